/*
 * Wraps a map polyline as a bridge path; the agent receives the Polyline alone, so properties are
 * read through getPolylineMapObject.
 */
package com.zalnerex.shaw.game.bridge;

import com.badlogic.gdx.maps.objects.PolylineMapObject;

/** 移动桥梁的路径，保留地图对象以读取它的属性 */
public class BridgePathPolyline extends PolylineMapObjectAgent {

	private PolylineMapObject polylineMapObject;

	public BridgePathPolyline(PolylineMapObject polylineMapObject) {
		super(polylineMapObject.getPolyline());
		this.polylineMapObject = polylineMapObject;
	}

	public PolylineMapObject getPolylineMapObject() {
		return polylineMapObject;
	}
}
