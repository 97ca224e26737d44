/*
 * Turns a Tiled map's tile layers into per-cell object data, then spawns game objects for the
 * cells inside a screen range. parseObject(MapObjectGenerator) must run first: it stores the
 * generator, files every cell with a numeric "编号" property into MapObjectLayer and tallies gold.
 * generateObjectWithScreen() then hands each non-empty cell box in screenRect's range to that
 * generator. It skips a range equal to the cached last one.
 */
package com.zalnerex.shaw.game.manager;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.GameVariableUtils;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.tiled.utils.CellBox;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.tiled.utils.MapObjectLayer;
import com.zalnerex.shaw.tiled.utils.TileCellManager;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.utils.Vector4;
import com.sydavan.gdx.utils.DeBug;

import java.util.ArrayList;

/**
 * 解析 TiledMapManager 中瓦片地图的对象层，并按屏幕范围动态生成地图对象
 */
public class DynamicParseMap {

	public static boolean logScreen = false;

	public interface ParseCellListenering {
		/** 解析地图对象监听器 */
		boolean parseCell2Object(CellInfo cell);
	}


	/**
	 * Captures MessageCenter.objectScreenRect once at class initialization, so a later
	 * reassignment of that field is not seen here.
	 */
	public static ScreenRect screenRect = MessageCenter.objectScreenRect;
	public static ArrayList<TiledMapTileLayer> tiledMapTileLayers = new ArrayList<TiledMapTileLayer>();

	private static void debugLogTiledInScreen(int x1, int y1, int x2, int y2){
		DeBug.Log(DynamicParseMap.class, "-----------------------------");
		for (int y = y1; y <= y2; y++) {
			System.out.print("{");
			for (int x = x1; x <= x2; x++) {
				System.out.print("{" + y + "," + x + "},");
			}
			System.out.print("},");
			System.out.println("");
		}
	}

	public static MapObjectGenerator mapObjectGenerator;

	/**
	 * Truncates each float bound with an int cast (2.9 becomes 2). A range whose x2 and y2 are
	 * both 0 is treated as unset and raises IllegalAccessError.
	 */
	public static void generateObjectWithScreen() {
		Vector4 positionArray = screenRect.objectArrayRectangle;
		if (positionArray.x2 == 0 && positionArray.y2 == 0) {
			throw new IllegalAccessError("没有设定对象的存在范围");
		}
		int x1 = (int) positionArray.x1;
		int y1 = (int) positionArray.y1;
		int x2 = (int) positionArray.x2;
		int y2 = (int) positionArray.y2;

		generateObjectWithScreen(x1, y1, x2, y2);
		if (logScreen) {
			debugLogTiledInScreen(x1, y1, x2, y2);
		}
	}

	/**
	 * Last generated range. Starting at -1 makes the first call generate unless all four bounds
	 * are -1, and initScreenArray restores these values.
	 */
	private static int _x1 = -1;
	private static int _y2 = -1;
	private static int _y1 = -1;
	private static int _x2 = -1;

	private static void generateObjectWithScreen(int x1, int y1, int x2, int y2) {
		// 屏幕范围未变化时不重复生成
		if (_x1 != x1 || _y1 != y1 || _x2 != x2 || _y2 != y2) {
			// The x2 and y2 bounds are excluded: (2,3)-(5,4) visits (2,3), (3,3) and (4,3).
			// mapObjectGenerator is called without a null check, so parseObject must have set it.
			for (int y = y1; y < y2; y++) {
				for (int x = x1; x < x2; x++) {
					CellBox cellBox = MapObjectLayer.getInstance().getCellBox(x, y);
					if (cellBox != null && cellBox.isEmpty() == false) {
						mapObjectGenerator.createObject(cellBox);
					}
				}
			}
			// Updated only after the loop, so an exception from createObject keeps the old range
			// and the same range is tried again on the next call.
			_x1 = x1;
			_y2 = y2;
			_y1 = y1;
			_x2 = x2;
		}
	}

	public static void initScreenArray() {
		_x1 = -1;
		_y2 = -1;
		_y1 = -1;
		_x2 = -1;
	}

	public static boolean isDrawInScreen(Actor actor) {
		return MessageCenter.objectDrawScreenRect.isInScreenByArray(actor);
	}

	/*
	 * actor进入屏幕
	 */
	public static boolean isInScreen(Actor actor) {

		return screenRect.isInScreenByArray(actor);
	}

	private static void parseObject(TiledMapTileLayer tiledMapTileLayer) {
		// In layers whose name contains "地面", each tile's texture is cut in place to the top-left
		// 54×54 piece of a split, and these layers yield no objects.
		if (tiledMapTileLayer.getName().contains("地面遮盖") || tiledMapTileLayer.getName().contains("地面")) {
			for (int i = 0; i < tiledMapTileLayer.getWidth(); i++) {
				for (int j = 0; j < tiledMapTileLayer.getHeight(); j++) {
					TiledMapTileLayer.Cell cell = tiledMapTileLayer.getCell(i, j);

					if (cell != null) {
					TiledMapTile tiledMapTile = cell.getTile();
						if (tiledMapTile != null) {
							tiledMapTile.setTextureRegion(tiledMapTile.getTextureRegion().split(54, 54)[0][0]);
						}
					}
				}
			}
		} else {
			for (int i = 0; i < tiledMapTileLayer.getWidth(); i++) {
				for (int j = 0; j < tiledMapTileLayer.getHeight(); j++) {
					TiledMapTileLayer.Cell cell = tiledMapTileLayer.getCell(i, j);
					if (cell != null) {
						TiledMapTile tiledMapTile = cell.getTile();
						if (tiledMapTile != null) {
							CellInfo cellInfo = new CellInfo(i, j, cell, tiledMapTileLayer);
							String idValue = TileCellManager.getPropertieValue(cellInfo.getCell(), "编号");
							if (idValue != null) {
								cellInfo.setID(Integer.valueOf(idValue));

								cellInfo.setCell2Null();



								/**
								 * 统计金币总数
								 */
								if (cellInfo.getID()== 1){
									// Adds to the running total without resetting it: 10 cells
									// with ID 1 and 2 with ID 6 add 10 + 30 = 40, and parsing
									// again adds that again.
									UserData.gameTotalGold +=1;
								}else if (cellInfo.getID() == 6){
									UserData.gameTotalGold +=15;
								}



								MapObjectLayer.getInstance().setCellBox(cellInfo);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Bool.tiled_specified_objectLayer picks either the names in
	 * GameVariableUtils.tiledmap_tiledObjectLayer, skipping names with no layer, or every tile
	 * layer. A named layer that is not a tile layer throws ClassCastException at the cast.
	 */
	public static void parseObject(MapObjectGenerator mapObjectGenerator) {
		long startParse = System.currentTimeMillis();
		DeBug.Log(DynamicParseMap.class, "------------解析开始-----------");
		DynamicParseMap.mapObjectGenerator = mapObjectGenerator;
		tiledMapTileLayers.clear();
		TiledMap tiledMap = TiledMapManager.tiledMap;
		if (Bool.tiled_specified_objectLayer) {
			for (String layerName : GameVariableUtils.tiledmap_tiledObjectLayer) {
				TiledMapTileLayer tiledMapTileLayer = (TiledMapTileLayer) tiledMap.getLayers().get(layerName);
				if (tiledMapTileLayer != null) {
					// The list keeps one entry per layer, but a repeated configured name still
					// parses that layer again.
					if (!tiledMapTileLayers.contains(tiledMapTileLayer)) {
						tiledMapTileLayers.add(tiledMapTileLayer);
					}

					parseObject(tiledMapTileLayer);
				}
			}
		} else {
			for (MapLayer mapLayer : tiledMap.getLayers()) {
				if (mapLayer instanceof TiledMapTileLayer) {
					TiledMapTileLayer tiledMapTileLayer = (TiledMapTileLayer) mapLayer;
					if (!tiledMapTileLayers.contains(mapLayer)) {
						tiledMapTileLayers.add(tiledMapTileLayer);
					}
					parseObject(tiledMapTileLayer);
				}
			}
		}

		long endParse = System.currentTimeMillis();
		DeBug.Log(DynamicParseMap.class, "------------解析结束-----------");
		DeBug.Log(DynamicParseMap.class, "解析时间：" + (endParse - startParse));
	}
}
