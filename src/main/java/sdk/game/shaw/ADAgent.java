/*
 * Positions and shows the pause and game-over ads held in static fields. onCreate must run first,
 * and adSizeHashMap must already hold an Info for each key looked up. Otherwise setOver,
 * setOverChangeADSize or setPause read a null field or null Info and throw.
 */
package sdk.game.shaw;

import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.ui.GameUI;
import com.sydavan.gdx.psd.Info;

import java.util.HashMap;

import sdk.game.shaw.able.GameAdable;

public class ADAgent {
	
	public static GameAdable overAd, pauseAD;
	public static final String winString = "win",pauseString="pause",overString = "over"; 
	public static void onCreate(GameAdable pause,GameAdable over){
		pauseAD = pause;
		overAd = over;
	}
	public static HashMap<String,Info> adSizeHashMap = new HashMap<String, Info>();
	public static boolean setOver(boolean isWin){
		// The suffix "2" selects a second layout entry such as "over2". With the OpenGame shown
		// here, canPlayVideo returns true, so the suffix comes out empty on both branches.
		String smallOrHuge;
		if(MyGame.useBigAD){
			smallOrHuge = "";
		}else{
			if(OpenGame.canPlayVideo()){
				smallOrHuge =  "";
			}else{
				smallOrHuge =  "2";
			}
		}
		Info info = adSizeHashMap.get(isWin?winString+smallOrHuge : overString+smallOrHuge);
		overAd.setSize((int)info.x,(int)info.y,(int)info.width,(int)info.height);
		// showHand is fixed to true, and GameUI.isWin is passed as the second flag.
		return overAd.show(true,GameUI.isWin);
	}
	
	public static boolean setOverChangeADSize(boolean isWin,boolean isS){
		String smallOrHuge;
		if(MyGame.useBigAD){
			smallOrHuge = "";
		}else{
			if(OpenGame.canPlayVideo()){
				smallOrHuge =  "";
			}else{
				smallOrHuge =  "2";
			}
		}
		Info info = adSizeHashMap.get(isWin?winString+smallOrHuge : overString+smallOrHuge);
		overAd.setSize((int)info.x,(int)info.y,(int)info.width,(int)info.height);
		return overAd.showNativeOnly();
	}
	public static boolean setPause(){
		Info info = adSizeHashMap.get(pauseString);
		pauseAD.setSize((int)info.x,(int)info.y,(int)info.width,(int)info.height);
		return pauseAD.show();
	}
}
