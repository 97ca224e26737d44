/*
 * Builds the game objects of a Tiled level. startGame re-reads the current map and physics world,
 * has DynamicParseMap.parseObject act on this generator, then turns each visible, named object
 * layer into actors through the CreateObject callback and creatObject. createObject(CellBox) is
 * the second path: it handles batches of tile cells inside LeBox2DWorld.run. It sorts each batch
 * so some brick IDs come first, then either re-attaches an actor stored on a cell or passes the
 * cell's ID through the brick, prop, monster, bridge and obstacle creators in a fixed order.
 * Created actors go into the groups of the shared TiledStage.
 */
package com.zalnerex.shaw.game.manager;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.brick.Brick;
import com.zalnerex.shaw.game.bridge.Bridge;
import com.zalnerex.shaw.game.bridge.BridgeMove;
import com.zalnerex.shaw.game.bridge.PolylineMapObjectAgent;
import com.zalnerex.shaw.game.data.TiledID;
import com.zalnerex.shaw.game.monster.MonsterBasis;
import com.zalnerex.shaw.game.monster.SpiderObject;
import com.zalnerex.shaw.game.monster.SwitchSensor;
import com.zalnerex.shaw.game.obstacles.OrganBasis;
import com.zalnerex.shaw.game.obstacles.Sign;
import com.zalnerex.shaw.game.obstacles.SpawnPointActor;
import com.zalnerex.shaw.game.obstacles.Thorns39;
import com.zalnerex.shaw.game.obstacles.Thorns41;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.props.PropInfo;
import com.zalnerex.shaw.game.props.PropsBasis;
import com.zalnerex.shaw.game.props.TiledProps;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.Tip;
import com.zalnerex.shaw.tiled.utils.CellBox;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.tiled.utils.MapObjectLayer;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.Box2DBasisModel;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;

import java.util.Comparator;

/**
 * 地图对象生成器
 */
public class MapObjectGenerator implements Constants, TiledID {
    
    //游戏窗口
    GameScreen gameScreen;
    //当前地图
    TiledMap tiledMap;
    //物理世界
    World world;
    /**
     * Shared player set by createPlayer. createBridge does not read this field; it passes
     * gameScreen.playerActor instead.
     */
    public static PlayerActor playerActor;
    //游戏舞台
    TiledStage tiledStage;
    /**
     * Cells with IDs 3, 16, 17 and 18 sort ahead of all others so they are created first. Cells of
     * the same kind compare as equal.
     */
    Comparator<CellInfo> comparator = new Comparator<CellInfo>() {
        // Sorts in the special IDs by returning a negative value when only o1 is special. For
        // example, o1 = 16 and o2 = 23 gives Boolean.compare(false, true) = -1. Bricks of these
        // IDs then claim their connected prop cells before createProp sees those cells.
        @Override
        public int compare(CellInfo o1, CellInfo o2) {
            //这些ID的物体排到前面创建
            boolean first1 = o1.getID() == 3 || o1.getID() == 16
                    || o1.getID() == 17 || o1.getID() == 18;
            boolean first2 = o2.getID() == 3 || o2.getID() == 16
                    || o2.getID() == 17 || o2.getID() == 18;
            return Boolean.compare(first2, first1);
        }
    };

    /**
     * Copies the static map and world references as they are at construction time. startGame reads
     * them again before it builds anything.
     */
    public MapObjectGenerator(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
        this.tiledMap = TiledMapManager.tiledMap;
        this.world = LeBox2DWorld.world;
        this.tiledStage = gameScreen.tiledStage;
    }
    
    /**
     * Calls the callback once for each object in the layer. A null result is skipped. The type
     * checks are separate ifs, and scene2d's addActor takes an actor out of its old parent, so an
     * actor that matches several types ends up in the last matching group. An actor that matches
     * none of these types is created but is not added to the stage here.
     */
    private void creatObject(MapLayer mapLayer, CreateObject createObject) {
        for (MapObject mapObject : mapLayer.getObjects()) {
            Actor actor = createObject.createObject(mapObject);
            if (actor != null) {
                if (actor instanceof Sign || actor instanceof BridgeMove) {
                    gameScreen.tiledStage.brickGroup.addActor(actor);
                } 
                if (actor instanceof MonsterBasis)
                    gameScreen.tiledStage.monsterGroup.addActor(actor);
                if (actor instanceof OrganBasis) {
                    gameScreen.tiledStage.obstaclesGroup.addActor(actor);
                }
            }
        }
    }
    
    /**
     * Only the listed IDs make a brick; every other ID falls through with no effect.
     */
    private void createBrick(CellInfo cellInfo) {
        switch (cellInfo.getID()) {
            case 3:
            case 16:
            case 17:
            case 18:
            case 33:
            case 34:
            case 40:
                int id = cellInfo.getID();
                CellBox tempCellBox = getCellBox(cellInfo);
                CellBox hasCheckedCellBox = new CellBox();
                // Works on a copy of the connected cells, so clearing the copy afterwards leaves
                // the box returned by MapObjectLayer unchanged.
                hasCheckedCellBox.addAll(tempCellBox);
                PropInfo propInfo = null;
                // Each connected cell is visited in order: its tile is removed and it is marked
                // used until a cell yields a prop. Cells after that one keep their tile and stay
                // unused. Marking cells used stops createProp, which runs next, from also spawning
                // them as loose props.
                for(CellInfo cell : hasCheckedCellBox) {
                    propInfo = getPropInfo(cell);
                    cell.setCell2Null();
                    cell.setHasBeUsed(true);
                    if(propInfo != null) break;
                }
                hasCheckedCellBox.clear();
                // If no connected cell held a prop, IDs 16 and 17 still get a prop, picked at
                // random from the assist props. Other IDs get a brick with no prop.
                if (propInfo == null && (id == 16 || id == 17))
                    propInfo = (PropInfo) Tools.newInstance(randomPropInfo(id), cellInfo);
                tiledStage.brickGroup.addActor(new Brick(cellInfo, propInfo));
                
                TiledMapTileLayer barrierLayer = (TiledMapTileLayer) TiledMapManager.tiledMap.getLayers().get("障碍");
                int x = cellInfo.getX();
                int y = cellInfo.getY();
                // Writes the brick's tile into the "障碍" layer only where that position is empty,
                // so an existing barrier tile is never replaced.
                if(barrierLayer.getCell(x , y) == null)
                    barrierLayer.setCell(x, y, cellInfo.getCell());
                break;
        }
    }

    /**
     * 创建桥
     * @param cellInfo
     */
    private void createBridge(CellInfo cellInfo) {
        switch (cellInfo.getID()){
            case 20:
            case 21:
            case 22:
                Bridge bridge = new Bridge(cellInfo, gameScreen.playerActor);
                tiledStage.sceneGroup.addActor(bridge);
                break;
        }
    }

    /**
     * 创建怪物
     * @param cellInfo
     */
    private void createMonster(CellInfo cellInfo) {
        int id = cellInfo.getID();
        switch (id){
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 36:
            case 37:
                // These IDs are looked up in the monster class map and built with the cell as the
                // constructor argument.
                tiledStage.monsterGroup.addActor((Actor) Tools.newInstance(HashMapManager.getMonsterMap(id), cellInfo));
                break;
            case 28:
                Actor jawActor = (Actor) Tools.newInstance(HashMapManager.getMonsterMap(id), cellInfo);
                tiledStage.brickGroup.addActor(jawActor);
                // ID 28 goes into the brick group and is moved behind the bricks already there, so
                // it draws under them.
                jawActor.toBack();
                break;
            case 29:
                tiledStage.sceneGroup.addActor((Actor) Tools.newInstance(HashMapManager.getMonsterMap(id), cellInfo));
                break;
            case 30:
                // ID 30 adds no actor here; the sensor is set up through the static SwitchSensor
                // call.
                SwitchSensor.switchSensorGround(cellInfo);
                break;
        }
    }

    /**
     * Each creator switches on the same ID, so most IDs are handled by at most one of them.
     * createBrick must run before createProp, because it marks consumed cells as used and
     * createProp then skips them.
     */
    private void createObject(CellInfo cellInfo) {
        createBrick(cellInfo);
        
        createProp(cellInfo);
        
        createMonster(cellInfo);
        
        createBridge(cellInfo);
        
        createObstacles(cellInfo);
        
    }

    /**
     * 创建其他的障碍物
     * @param cellInfo
     */
    private void createObstacles(CellInfo cellInfo) {
        int id = cellInfo.getID();
        switch (id){
            case 4:
            case 14:
            case 15:
            case 31:
            case 32:
                // Each listed ID is turned into an obstacle through the obstacle class map. Only
                // ID 31 is also registered with MessageCenter as a spawn point, which assumes that
                // class is a SpawnPointActor.
                Actor organBasis = (Actor) Tools.newInstance(HashMapManager.getObstaclesMap(id), cellInfo);
                tiledStage.obstaclesGroup.addActor(organBasis);
                if(id == 31) MessageCenter.addSpawnPointArray((SpawnPointActor)organBasis);
                break;
            case 35:
                // ID 35 comes from the obstacle map but is placed in the props group.
                tiledStage.propsGroup.addActor((Actor) Tools.newInstance(HashMapManager.getObstaclesMap(id), cellInfo));
                break;
        }
    }

    /**
     * 创建道具
     * @param cellInfo
     */
    private void createProp(CellInfo cellInfo) {
        // Cells already taken by a brick are skipped. IDs found in the life or assist maps become
        // TiledProps. IDs 1, 2 and 6 become PropsBasis, with ID 1 using the two-argument
        // constructor. Any other ID makes no prop.
        if (!cellInfo.isHasBeUsed()) {
            int id = cellInfo.getID();
            if (HashMapManager.lifePropMap.containsKey(id) || HashMapManager.assistPropMap.containsKey(id)) {
                tiledStage.propsGroup.addActor(new TiledProps(cellInfo));
            } else {
                switch (id) {
                    case 1:
                        tiledStage.propsGroup.addActor(new PropsBasis(cellInfo, 47));
                        break;
                    case 2:
                    case 6:
                        tiledStage.propsGroup.addActor(new PropsBasis(cellInfo));
                        break;
                }
            }
        }
    }

    /**
     * 获取与cell连接的单元格
     * @param cellInfo
     * @return
     */
    private CellBox getCellBox(CellInfo cellInfo) {
        return MapObjectLayer.getInstance().getCellBox(cellInfo.getX(), cellInfo.getY());
    }

    /**
     * 获取道具对象
     * @param cellInfo
     * @return
     */
    private PropInfo getPropInfo(CellInfo cellInfo) {
        int id = cellInfo.getID();
        // Looks up the life map first, then the assist map, then the coin map. The first class
        // found is built with the cell. createBrick treats a null result as meaning no prop on
        // that cell.
        Class clazz = HashMapManager.lifePropMap.get(id);
        if(clazz == null) clazz = HashMapManager.assistPropMap.get(id);
        return (PropInfo) Tools.newInstance(clazz == null ? HashMapManager.coinPropMap.get(id) : clazz, cellInfo);
    }

    /**
     * 随机获取一个道具信息
     * @param cellInfoID
     * @return
     */
    private Class<?> randomPropInfo(int cellInfoID) {
        switch (cellInfoID) {
            case 16:
            case 17:
                // MathUtils.random(n) is inclusive of n, so length - 1 keeps the index valid. With
                // four assist classes, the index is one of 0 to 3.
                Object[] propinfos = HashMapManager.assistPropMap.values().toArray();
                return (Class<?>) propinfos[MathUtils.random(propinfos.length - 1)];
        }
        // Any ID other than 16 or 17 returns null; createBrick only calls this for those two.
        return null;
    }

    /**
     * 此处接受一个类型为CellInfo的集合，我们需要在这里操作地形块和物体的创建
     * @param cellInfos
     */
    public void createObject(CellBox cellInfos) {
        // All of the work is handed to LeBox2DWorld.run as a Runnable, not run directly in this
        // call.
        LeBox2DWorld.run(new Runnable() {
            @Override
            public void run() {
                if (cellInfos != null) {
                    //这句是对层级进行排序，让一些比较特殊的物体层级达到一个合理位置
                    cellInfos.sort(comparator);
                    for(CellInfo cellInfo : cellInfos) {
                        Object object = cellInfo.getUserData();
                        Group parent = cellInfo.getUserDataParent();
                        // A cell whose user data is a Box2DBasisModel already has its actor. That
                        // actor is put back into the stored parent group and its body is created
                        // with bodyInstance(0). Any other cell is built from scratch by its ID.
                        if (object == null || !(object instanceof Box2DBasisModel)) {
                            createObject(cellInfo);
                        }else {
                            parent.addActor((Actor) object);
                            ((Box2DBasisModel)object).bodyInstance(0);
                        }
                    }
                    // Empties the caller's box once every cell has been handled.
                    cellInfos.clear();

                }
            }
        });
       
    }
    
    /**
     * 创建玩家人物
     * @return
     */
    public PlayerActor createPlayer() {
        // Uses the first object of the "玩家" layer as the spawn object and stores the result in the
        // shared static field.
        playerActor = new PlayerActor(tiledMap.getLayers().get("玩家").getObjects().get(0), world);
        return playerActor;
    }
    
    /**
     * 开始游戏
     */
    public void startGame() {
        
        // Reads the map and world again, so a level loaded after construction is the one that gets
        // parsed.
        tiledMap = TiledMapManager.tiledMap;
        world = LeBox2DWorld.world;
        
        DynamicParseMap.parseObject(this);
        
        // Hidden layers are skipped, and layers with names not listed below are ignored.
        for (MapLayer mapLayer : tiledMap.getLayers()) {
            if (mapLayer.isVisible()) {
                switch (mapLayer.getName()) {
                    case "引导":
                        creatObject(mapLayer, new CreateObject() {
                            
                            @Override
                            public Actor createObject(MapObject mapObject) {
                                // Obtains a Tip through UIUtils before each sign is built.
                                UIUtils.obtain(Tip.class);
                                return new Sign((TextureMapObject)mapObject);
                            }
                        }); break;
                    case "蜘蛛":
                        creatObject(mapLayer, new CreateObject() {

                            @Override
                            public Actor createObject(MapObject mapObject) {
                                return new SpiderObject((TextureMapObject)mapObject);
                            }
                        });break;
                    case "飞行怪物移动范围":
                        creatObject(mapLayer, new CreateObject() {

                            @Override
                            public Actor createObject(MapObject mapObject) {
                                // Rectangles in this layer only set up a switch sensor and return
                                // null, so creatObject adds nothing for them. Every other object
                                // is cast to PolylineMapObject, and the cast throws for any other
                                // shape. Its BridgeMove path is registered with the debug
                                // renderer.
                                if(mapObject instanceof RectangleMapObject) {
                                    SwitchSensor.switchSensor((RectangleMapObject)mapObject);
                                }else {
                                    BridgeMove bridgeMove = new BridgeMove((PolylineMapObject) mapObject);
                                    PolylineMapObjectAgent.PolylineMapObjectAgentDebugRenderer.add(bridgeMove.bridgePathPolyline);
                                    return bridgeMove;
                                }
                                return null;
                            }
                        }); break;
                    case "长刺39":
                        creatObject(mapLayer, new CreateObject() {

                            @Override
                            public Actor createObject(MapObject mapObject) {
                                return new Thorns39((TextureMapObject)mapObject);
                            }
                        }); break;
                    case "长刺41":
                        creatObject(mapLayer, new CreateObject() {

                            @Override
                            public Actor createObject(MapObject mapObject) {
                                return new Thorns41((TextureMapObject)mapObject);
                            }
                        }); break;
                    default:
                        break;
                }
            }
        }

    }
    
    /**
     * Callback used by creatObject. It returns the actor to place, or null when the object needs
     * no actor.
     */
    private static interface CreateObject {
        /***
         * 创建物体
         * @param mapObject
         * @return
         */
        public Actor createObject(MapObject mapObject);
    }
    
}
