/*
 * Describes each collectible prop type for placement from map cells. Every nested subclass copies
 * the given CellInfo and lets the base constructor shift it 40 pixels right. It then calls init
 * with its id, frame width and image path, which stamps the id and a texture loaded from that path
 * onto the cell and records the animation class. The three-argument init passes
 * PropAnimation.class, so every subclass ends up with that class.
 */
package com.zalnerex.shaw.game.props;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zalnerex.shaw.game.props.animation.PropAnimation;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.sydavan.gdx.utils.Tools;

public class PropInfo {
	public static class PropCloverInfo extends PropInfo{
		public PropCloverInfo(CellInfo newCellInfo){
			// Copied so the 40-pixel shift in the base constructor lands on this prop's own cell
			// rather than on the caller's.
			super(newCellInfo.copy());
			init(0, 45, "object/da0.png", PropAnimation.class);
		}
	}
	//金币
	public static class CoinInfo extends PropInfo{
		public CoinInfo(CellInfo newCellInfo){
			super(newCellInfo.copy());
			init(1, 47, "object/da1.png");
		}
	}
	//子弹
	public static class BulletInfo extends PropInfo{
		public BulletInfo(CellInfo newCellInfo){
			super(newCellInfo.copy());
			init(2, 54, "object/da2.png");
		}
	}
	
	public static class DingInfo extends PropInfo{
		public DingInfo(CellInfo newCellInfo){
			super(newCellInfo.copy());
			init(6, 54, "object/da6.png");
		}
	}
	
	public static class PropMagnetInfo extends PropInfo{
		public PropMagnetInfo(CellInfo newCellInfo){
			super(newCellInfo.copy());
			init(12, 54, "object/da12.png");
		}
	}
	
	//喜事
	public static class PropInvincibleInfo extends PropInfo{
		public PropInvincibleInfo(CellInfo newCellInfo){
			super(newCellInfo.copy());
			init(9, 54, "object/da9.png",PropAnimation.class);
		}
	}
	
	//慢跑鞋
	public static class PropRunShoeInfo extends PropInfo{
		public PropRunShoeInfo(CellInfo newCellInfo){
			super(newCellInfo.copy());
			init(5, 54, "object/da5.png",PropAnimation.class);
		}
	}
	
	//跳跃鞋
	public static class PropJumpShoeInfo extends PropInfo{
		public PropJumpShoeInfo(CellInfo newCellInfo){
			super(newCellInfo.copy());
			init(10, 54, "object/da10.png",PropAnimation.class);
		}
	}
	
	//无重力
	public static class PropTuoInfo extends PropInfo{
		public PropTuoInfo(CellInfo newCellInfo){
			super(newCellInfo.copy());
			init(8, 54, "object/da8.png",PropAnimation.class);
		}
	}
	
	//加时
	public static class PropTimeInfo extends PropInfo{
		public PropTimeInfo(CellInfo newCellInfo){
			super(newCellInfo.copy());
			init(7, 54, "object/da7.png",PropAnimation.class);
		}
	}
	
	//加生命
	public static class ProplifeInfo extends PropInfo{
		public ProplifeInfo(CellInfo newCellInfo){
			super(newCellInfo.copy());
			init(11, 54, "object/da11.png",PropAnimation.class);
		}
	}
	
	public CellInfo 	cellInfo;
	//属性id
	public 	 int 	id;
	/**
	 * Width of one animation frame: 45 for id 0, 47 for id 1 and 54 for the rest.
	 */
	public 	int  		frameW;
	//属性动画
	public  Class<?>  	animationClass;
	
	public PropInfo(CellInfo newCellInfo) {
		cellInfo=newCellInfo;
		// Shifts in place, for example pixel X 100 becomes 140.
		cellInfo.setPixX(cellInfo.getPixX()+40);
	}
	
	void init(int newId,int newFrame,String path){
		init(newId,newFrame,path,PropAnimation.class);
	}
	
	void init(int newId,int newFrame,String path,Class<?> newClass){
		// The id is written to both the cell and the id field, so the two stay equal.
		cellInfo.setID(newId);
		cellInfo.setTextureRegion(new TextureRegion(Tools.loadTexture(path)));
		id=newId;
		frameW=newFrame;
		animationClass=newClass;
	}
	
}
