/*
 * Base Game that sets up shared state in create() and then hands off to the subclass through
 * onCreate(). create() runs the configuration, copies its virtual size into the static
 * SCREEN_WIDTH/SCREEN_HIGHT that LeScreen viewports read, initialises Global and sound volumes,
 * and prepares the FPS overlay. Screens are cached per class in screenMap, so setScreen(Class)
 * reuses one instance. setScreen(LeScreen) records the outgoing screen as the back target.
 * render() draws the active screen, then the FPS label when showFps is set.
 */
package com.sydavan.gdx;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.ScreenStyle;
import com.sydavan.gdx.utils.Tools;

/**
 * 游戏类  在该类上创建Srceen添加到游戏类 Game
 */
public abstract class LeGame<T extends Screen> extends Game{
	/**宽**/
	public static float SCREEN_WIDTH = 768;
	/**高**/
	public static float SCREEN_HIGHT = 1136;
	
	/**
	 * Keyed by each screen's runtime class. Registering another instance of the same class
	 * replaces the cached one.
	 */
	protected ObjectMap<Class<T>, Screen> screenMap = new ObjectMap<Class<T>, Screen>();
	protected SpriteBatch batch;
	
	/**
	 * 游戏 入口
	 */
	public LeGame(ScreenStyle screenStyle) {
		LeApplicationConfiguration.screenStyle = screenStyle;
	}


	@Override
	public void create() {
		
		// Must run before the two reads below, because initialze() sets the width and height they
		// return: 768 and 1536.
		LeApplicationConfiguration.initialze();
		SCREEN_WIDTH = LeApplicationConfiguration.getWidth();
		SCREEN_HIGHT = LeApplicationConfiguration.getHight();
		
		DeBug.Log(getClass(), "是否是平板："+LeApplicationConfiguration.isPad+"          "+SCREEN_WIDTH+"                     "+SCREEN_HIGHT);
		Global.initialize(this);
		
		DeBug.Log(getClass(), "GdxVersion:1.6.1");
		SoundManager.setMusicVolume(Global.getMusicPercent());
		SoundManager.setSoundVolume(Global.getSoundPercent());
		//首次运行游戏时，调用该方法
		Global.firstLoginGame(new Runnable() {
			@Override
			public void run() {
				OnFirstTimePlayTheGameInitData();
			}
		});

		// The FPS label must exist before setFpsPosition, which measures it. The batch is used
		// only to draw that label.
		batch = new SpriteBatch();
		fpsLabel = DeBug.FPSLabel(Color.WHITE);
		setFpsPosition(Align.bottom | Align.left);
		
		// Called last, so subclasses can rely on Global, the batch and the FPS label being ready.
		onCreate();
	}
	
	public abstract void OnFirstTimePlayTheGameInitData();
	
	public abstract void onCreate();

	@Override
	@Deprecated
	public void setScreen(Screen screen) {
		super.setScreen(screen);
	}
	
	//记录上一个screen
	public void setScreen(LeScreen screen) {
		Screen current = getScreen();
		//存放当前的screen
		if (current != null){
			screen.setLastScreen(current);
		}
		// The cast selects the Screen overload and avoids calling this method again.
		setScreen((Screen)screen);
	}
	
	public void setScreen(Class<T> screenCls) {
		setScreen(createScreen(screenCls));
	}
	
	@Override
	public void dispose() {
		// Hides the active screen before the batch is released.
		if (getScreen()  != null) getScreen().hide();
		batch.dispose();
	}
	
	/**
	 * Returns the cached instance when present; otherwise it creates one by reflection and caches
	 * it. Showing it is left to setScreen.
	 */
	public LeScreen createScreen(Class<T> screenCls) {
		LeScreen screen = (LeScreen) screenMap.get(screenCls);
		if (screen == null){
			//通过类创建实例
			screen = (LeScreen) Tools.newInstance(screenCls);
			createScreen(screen);
		}
		return screen;
	}
	
	public void createScreen(LeScreen screen){
		screenMap.put((Class<T>) screen.getClass(), screen);
	}
	
	protected void showFps() {
		showFps(Align.bottom | Align.left);
	}

	protected void showFps(int align) {
		showFps = true;
		setFpsPosition(align);
	}
	
	public Screen getScreen(Class<T> clazz){
		return createScreen(clazz);
	}
	
	public void createScreen(Screen... screen){
		for (Screen lScreen : screen) {
			screenMap.put((Class<T>) lScreen.getClass(), lScreen);
		}
	}
	
	
	LeLabel fpsLabel;
	public boolean showFps = false;

	/**
	 * In normal style, left/right give x = 10 or width − labelWidth − 10, top/bottom give y =
	 * height − labelHeight − 10 or 10, and otherwise the label is centred. For example,
	 * bottom|left puts it at (10, 10). The special style swaps the axes: left and right act on y,
	 * and top and bottom act on x.
	 */
	public void setFpsPosition(int align) {
		float x = 10;
		float wh = Gdx.graphics.getWidth() * 0.5f - fpsLabel.getWidthSee() * 0.5f;
		float y = Gdx.graphics.getHeight() * 0.5f - fpsLabel.getHeightSee() * 0.5f;
		
		if(LeApplicationConfiguration.screenStyle == ScreenStyle.special){
			//此样式下横纵方向互换
			if ((align & Align.left) != 0) {
				y = Gdx.graphics.getHeight() - fpsLabel.getHeightSee() - 10;
			} else if ((align & Align.right) != 0) {
				y = 10;
			}
			
			if ((align & Align.top) != 0) {
				x = Gdx.graphics.getWidth() - fpsLabel.getWidthSee() - 10;
			} else if ((align & Align.bottom) == 0) {
				x = wh;
			}
		}else{
			if ((align & Align.left) != 0) {
				wh = 10;
			} else if ((align & Align.right) != 0) {
				wh = Gdx.graphics.getWidth() - fpsLabel.getWidthSee() - 10;
			}
			if ((align & Align.top) != 0) {
				y = Gdx.graphics.getHeight() - fpsLabel.getHeightSee() - 10;
			} else if ((align & Align.bottom) != 0) {
				y = 10;
			}
			x = wh;
		}
		fpsLabel.setPosition(x, y);
	}

	@Override
	public void render() {
		super.render();
		if (showFps){
			batch.begin();
			fpsLabel.draw(batch, 1f);
			// The text is updated after drawing, so the drawn value is the one set on the previous
			// frame.
			fpsLabel.setText(DeBug.FPS());
			batch.end();
		}
	}

}
