/*
 * Holds the static screen settings that the game reads at startup. initialze() classifies the
 * device by aspect ratio, fixes the virtual size at 768 by 1536 and derives proportion. Screens
 * take getScaling() for their viewports.
 */
package com.sydavan.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Scaling;
import com.sydavan.gdx.utils.ScreenStyle;

/**
 * 游戏屏幕方向与大小  配置
 */
public class LeApplicationConfiguration {

	public static boolean debug = false;

	public static ScreenStyle screenStyle = ScreenStyle.normal;
	
	public static float screenwidth,screenhight;

	public static float proportion = 1f;
	
	public static boolean isPad = false;
	/** 图片所在路径  **/
	public static String psonPath = "";
	
	public static int widthPixels=0;
	public static int heightPixels=0;
	protected static float xdpi=0,ydpi=0;
	
	Scaling scaling ;
	
	
	public static float getHight(){
		return screenhight;
	}
	
	public static Scaling getScaling(){
		return Scaling.fillX;
	}
	
	public static float getWidth(){
		return screenwidth;
	}
	
	public static void initialze(){
		widthPixels = Gdx.graphics.getWidth();
		heightPixels = Gdx.graphics.getHeight();
		
		// A device counts as a pad below a 1.5 height-to-width ratio. For example, 768x1024 gives
		// 1.33 (pad), while 720x1280 gives 1.78 (not a pad).
		if((float)heightPixels / (float)widthPixels < 1.5f ){
			isPad = true;
		}
		
		//使用psonPad文件夹中的图片
		psonPath = "psonPad/";
		screenwidth = 768;
		screenhight = 1536;
		
		// With the fixed sizes this is min(1536/1136, 768/768) = min(1.35, 1) = 1.
		proportion = Math.min(screenhight/1136, screenwidth /768);
		
	}
}
