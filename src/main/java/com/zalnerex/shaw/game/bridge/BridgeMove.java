/*
 * Moving bridge built from a map polyline: the path's first point sets its place, a fixed texture
 * sets its size, and a PlatformMove supplies the body. With more than two points, the actor is
 * driven by forever-looping moveTo actions out along the path and back, and updatePosition pushes
 * the actor's centre into the body. Otherwise the body moves on its own and the actor copies it.
 * Off screen, bodyDestory records the last position in a synthetic cell with ID 19, hands it to
 * MapObjectLayer and removes the actor.
 */
package com.zalnerex.shaw.game.bridge;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.box2d.module.PlatformEntity;
import com.zalnerex.shaw.box2d.module.PlatformMove;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.tiled.utils.LeMapProperties;
import com.zalnerex.shaw.tiled.utils.MapObjectLayer;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.Box2DBasisModel;
import com.sydavan.gdx.utils.Tools;

public class BridgeMove extends Box2DBasisModel implements Constants,
		Collisionable {

	public BridgePathPolyline bridgePathPolyline;

	private TextureRegion textureRegion;
	private Vector2 size;
	
	private boolean isActive;
	
	private Vector2 position;
	PlatformMove platformMove;
	CellInfo cellInfo;
	
	private Vector2 lastVector2 = new Vector2();
	boolean updatePositionFromActor = false;
	
	/**
	 * Divisor for the last PlatformMove argument: a 200 pixel distance between the first and last
	 * points gives 2.
	 */
	final int unitSpeed = 100;// 单位长度的速度
	BridgeStyle bridgeStyle;

	public BridgeMove(PolylineMapObject polylineMapObject) {
		this.bridgePathPolyline = new BridgePathPolyline(polylineMapObject);
		bridgeStyle = new BridgeStyle(bridgePathPolyline);
		position = bridgeStyle.position;
		
		textureRegion = new TextureRegion(Tools.loadTexture("object/da19.png"));
		size = new Vector2(textureRegion.getRegionWidth(),textureRegion.getRegionHeight());
		
		updatePositionFromActor = bridgeStyle.updatePositionFromActor;
		isActive = bridgeStyle.isActive;

		// Size must be set before addAction, because the moveTo targets subtract half of getWidth
		// and getHeight.
		setSize(size.x, size.y);
		if (updatePositionFromActor) {
			setPosition(position.x, position.y);
			addAction(bridgeStyle.getBridgePathPolyline());
		}
		
		TiledMapTileLayer.Cell cell = new TiledMapTileLayer.Cell();
		StaticTiledMapTile tile = new StaticTiledMapTile(textureRegion);
		tile.getProperties().put("编号", 19);
		cell.setTile(tile);
		// Synthetic cell carrying ID 19 in both the tile property and setID; bodyDestory later
		// fills in its position.
		this.cellInfo = new CellInfo(0, 0, cell, null);
		this.cellInfo.setCell(cell);
		this.cellInfo.setID(19);
		
		platformMove = new PlatformMove(position, size,
				bridgeStyle.verticalAxis, bridgeStyle.distance,bridgeStyle.distance / unitSpeed);
		platformMove.setAlwaysMove(true);
		body = platformMove.platformBody;
		body.setUserData(this);
	}
	
	
	@Override
	public void act(float delta) {
		platformMove.update(delta);
		super.act(delta);
	}
	
	/**
	 * Speed acts as the total time of one leg: dt = speed / total length, and each segment takes
	 * length * dt. With the default 5 and segments of 30 and 70 pixels, dt is 0.05 and the
	 * segments take 1.5 s and 3.5 s, 5 s each way.
	 */
	public void addAction(BridgePathPolyline bridgePathPolyline) {
		float speed = LeMapProperties.getFloat(
				bridgePathPolyline.getPolylineMapObject(), "speed", 5f);
		float bridgePath = 0;// 桥梁路径距离
		{
			for (int i = 0; i < bridgePathPolyline.polylineArray.size - 1; i++) {
				Vector2 from = bridgePathPolyline.polylineArray.get(i);
				Vector2 to = bridgePathPolyline.polylineArray.get(i + 1);
				float x = to.x - from.x;
				float y = to.y - from.y;
				bridgePath += new Vector2(x, y).len();
			}
		}
		float dt = speed / bridgePath;// 每单位长度消耗的时间

		Vector3[] vector3 = new Vector3[bridgePathPolyline.polylineArray.size - 1];
		Vector3[] vector3array = new Vector3[bridgePathPolyline.polylineArray.size - 1];
		Array<Vector3> array = new Array<Vector3>();
		for (int i = 0, n = vector3.length; i < n; i++) {// 去的
			Vector2 from = bridgePathPolyline.polylineArray.get(i);
			Vector2 to = bridgePathPolyline.polylineArray.get(i + 1);
			float x = to.x - from.x;
			float y = to.y - from.y;
			float dt1 = new Vector2(x, y).len();
			float timestep = dt1 * dt;
			// Targets are shifted by half the actor size so that the actor's centre, not its
			// corner, lands on each vertex.
			vector3[i] = new Vector3(to.x - getWidth() * 0.5f, to.y - getHeight() * 0.5f, timestep);
			array.add(vector3[i]);
		}
		// Walks the points in reverse; with three points it goes p2 to p1, then p1 to p0, ending
		// at the first point so the loop closes.
		for (int i = 0, n = vector3array.length; i < n; i++) {// 回来
			Vector2 from = bridgePathPolyline.polylineArray
					.get(bridgePathPolyline.polylineArray.size - 1 - i);
			Vector2 to = bridgePathPolyline.polylineArray
					.get(bridgePathPolyline.polylineArray.size - 1 - (i + 1));
			float x = to.x - from.x;
			float y = to.y - from.y;
			float dt1 = new Vector2(x, y).len();
			float timestep = dt1 * dt;
			vector3array[i] = new Vector3(to.x - getWidth() * 0.5f, to.y - getHeight() * 0.5f,  timestep);
			array.add(vector3array[i]);
		}
		MoveToAction[] actionarray = new MoveToAction[array.size];
		for (int i = 0; i < array.size; i++) {
			Vector3 vector3dt = array.get(i);
			actionarray[i] = Actions.moveTo(vector3dt.x, vector3dt.y, vector3dt.z);
		}
		addAction(actionarray);
		array.clear();
	}

	public void addAction(MoveToAction... actions) {
		this.addAction(Actions.forever(Actions.sequence(actions)));
	}

	@Override
	public void draw(Batch spriteBatch, float alpha) {
		Color color = getColor();
		spriteBatch.setColor(color.r, color.g, color.b, color.a * alpha);
		if (textureRegion != null) {
			spriteBatch.draw(textureRegion, getX(), getY(), getOriginX(),
					getOriginY(), getWidth(), getHeight(), getScaleX(),
					getScaleY(), getRotation());
		}
	}

	@Override
	public void bodyInstance(float delta) {
		// Rebuilds the body with the constructor's arguments plus the platform's stored
		// finishAngle.
		platformMove.create(position, size, bridgeStyle.verticalAxis,
				bridgeStyle.distance,bridgeStyle.distance / unitSpeed, platformMove.finishAngle);
		body = platformMove.platformBody;
		body.setUserData(this);
	}

	@Override
	public void bodyDestory(float delta) {
		platformMove.destorySelf();
		// Stores the actor's current pixel position in the synthetic cell, so the bridge is
		// registered with MapObjectLayer where it left the screen.
		this.cellInfo.setPixX(getX());
		this.cellInfo.setPixY(getY());
		this.cellInfo.setUserData(this);
		MapObjectLayer.getInstance().setCellBox(cellInfo);
		remove();
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState contactState) {
		PlatformEntity.getPlatformEntity().collision(contact, contactState);
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState contactState,
			PlayerActor playerActor) {
		PlatformEntity.getPlatformEntity().collision(contact, contactState,
				playerActor);
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState contactState,
			Object object) {
		
	}
	
	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public float getBodyX() {
		return body.getPosition().x;
	}

	@Override
	public float getBodyY() {
		return body.getPosition().y;
	}

	@Override
	public void setTransform(Vector2 position, float angle) {
		body.setTransform(position, angle);
	}
	
	@Override
	public void setUpdatePositionFromActor(boolean updatePositionFromActor) {
		this.updatePositionFromActor = updatePositionFromActor;
	}
	
	@Override
	public void updatePosition() {
		if (body != null) {
			if (updatePositionFromActor) {
				// Actor pixels convert to body units by dividing by 32; the body centre is the
				// actor corner plus half its size, so x 100 with width 64 gives 132 / 32 = 4.125.
				Vector2 oldposition = new Vector2(getX(), getY());
				setTransform(new Vector2((getX() + getWidth() * 0.5f)
						/ 32f, (getY() + getHeight() * 0.5f) / 32f), getRotation());
				// The velocity is the actor's pixel movement since the previous call, so the body
				// reports the motion that the actions produced.
				body.setLinearVelocity(oldposition.x - lastVector2.x,
						oldposition.y - lastVector2.y);
				lastVector2 = oldposition;
			} else {
				// When the actor is not driving, the body leads, and the actor's corner is derived
				// from the body centre by the inverse conversion.
				setPosition(body.getPosition().x * 32f - getWidth() * 0.5f,
						body.getPosition().y * 32f - getHeight() * 0.5f);
			}
		}
	}
	
	@Override
	public void updateSize() {
		setSize(textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
	}
}
