/*
 * Abstract screen with a game stage and a UI stage that share one input multiplexer. The first
 * show() builds the stages, multiplexer and dialog group. Every show() then rebinds input and
 * calls initGame() followed by startGame(). render() clears the screen and runs
 * updateBeforeRender, the game stage and updateAfterRender, then the UI stage. While any dialog is
 * open, the game stage stops taking touches. The back key goes first to the topmost dialog;
 * otherwise exit() returns to lastScreen or ends the app.
 */
package com.sydavan.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.sydavan.gdx.able.SecondaryUI;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.GraphicsRender;
import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;

public abstract class LeScreen implements Screen{
	/** 游戏主舞台  **/
	public Stage mStage;
	public Stage uiStage;
	public LeInputMultiplexer multiplexer;
	private Screen lastScreen;
	protected boolean isHave;
	public LeGroupUI dialogUi;
	/**
	 * State codes for drawUIStage. blurState starts at −1 so that the first frame applies one of
	 * them.
	 */
	int idle = 0;
	int blur = 1;
	int normal = 2;
	int blurState = -1;
	
	/**
	 * 加载初始化的资源，数据。
	 */
	@Override
	public void show() {
		
		// The isHave flag makes construction one-time, so a cached screen shown again reuses its
		// stages and input objects.
		if(!isHave){
			isHave = true;
			//舞台
			mStage = new Stage(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeGame.SCREEN_WIDTH, LeGame.SCREEN_HIGHT));
			uiStage = new Stage(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeGame.SCREEN_WIDTH, LeGame.SCREEN_HIGHT));
			//输入管理
			multiplexer = new LeInputMultiplexer();
			multiplexer.setKeyBackRunnable(new Runnable() {
				@Override
				public void run() {
					onBackKeyDown();
				}
			});
			
			multiplexer.setKeyMenuRunnable(new Runnable() {
				@Override
				public void run() {
					onMenuKeyDown();
				}
			});
			
			//初始化弹窗
			dialogUi = new LeGroupUI();
		}
		
		((ScalingViewport)mStage.getViewport()).setScaling(LeApplicationConfiguration.getScaling());
		//设置输入处理
		setInputProcessor();
		
		//初始化游戏数据，关卡信息
		initGame();
		startGame();
		
		mStage.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				DeBug.Log(getClass(), "    点击到的舞台位置：  "+event.getStageX()+"      "+event.getStageY());
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	protected void setInputProcessor(){
		multiplexer.reset();
		// The stages join once; a later call (a cached screen shown again, GameScreen.startGame)
		// finds them there.
		if (!multiplexer.getProcessors().contains(mStage, true)) {
			multiplexer.addProcessor(mStage);
			multiplexer.addProcessor(uiStage);
		}
		// Catching the back key delivers it to the multiplexer as Keys.BACK instead of letting the
		// system handle it.
		Gdx.input.setInputProcessor(multiplexer);
		Gdx.input.setCatchBackKey(true);
	}
	
	/**
	 * 初始化游戏 数据
	 */
	public abstract void initGame();
	
	public abstract void startGame();
	/**
	 * 渲染之前
	 * @param delta
	 */
	public abstract void updateBeforeRender(float delta);
	/**
	 * 渲染之后
	 * @param delta
	 */
	public abstract void updateAfterRender(float delta);
	
	
	@Override
	public void resume() {
		DeBug.Log(getClass(), "resume");
	}
	
	@Override
	public void render(float delta) {
		GraphicsRender.clearInt(0, 0, 0, 0);
		updateBeforeRender(delta);
		// Stage.act() with no argument uses the frame delta from Gdx.graphics.
		mStage.act();
		mStage.draw();
		updateAfterRender(delta);
		//UI 层
		drawUIStage(mStage);
	}
	
	/**
	 * Touchability is switched only when the state changes. Opening the first dialog disables the
	 * given stages' roots, and closing the last one re-enables them. render passes only mStage, so
	 * uiStage, which holds the dialogs, stays touchable.
	 */
	public void drawUIStage(Stage... stages) {
		if (dialogUi.getChildren().size > 0) {
			if (blurState != blur) {
				blurState = blur;
				for ( Stage stage: stages) {
					Group root = stage.getRoot();
					Touchable touchable = root.getTouchable();
					if (!touchable.equals(Touchable.disabled)) root.setTouchable(Touchable.disabled) ;
				}
			}
		} else {
			if (blurState != normal) {
				blurState = normal;
				for ( Stage stage: stages) {
					Group root = stage.getRoot();
					Touchable touchable = root.getTouchable();
					if (!touchable.equals(Touchable.enabled)) root.setTouchable(Touchable.enabled);
				}
			}
		}
		uiStage.act();
		uiStage.draw();
	}
	
	public abstract void cleanGame();
	
	/** 有弹窗执行弹窗的返回键事件  返回true ，就代表执行了 **/
	public boolean onBackKeyDown() {
		if(dialogUi.getChildren().size > 0 ){
			// peek() returns the last child, which is the dialog drawn on top.
			LeGroupUI currrentUI = (LeGroupUI) dialogUi.getChildren().peek();
			if(currrentUI.onBackKeyDown()){
				return true;
			}
		}
		DeBug.Log(getClass(),"退出当前Screen进入："+lastScreen);
		// exit() runs here whenever the top dialog does not consume the key or no dialog is open.
		exit();
		return false;
	}

	public boolean onMenuKeyDown(){
		if(dialogUi.getChildren().size > 0 ){
			LeGroupUI currrentUI = (LeGroupUI) dialogUi.getChildren().peek();
			if(currrentUI.onMenuKeyDown()){
				return true;
			}
		}
		return false;
	}
	
	public void exit(){
		DeBug.Log(getClass(), "exit");
		if (lastScreen != null) Global.game.setScreen(lastScreen);
		else {
			// Without a previous screen, the app exits, then System.exit(0) ends the process at
			// once.
			Gdx.app.exit();
			System.exit(0);
		}
	}

	
	@Override
	public void resize(int width, int height) {
		DeBug.Log(getClass(), "resize");
		// Passing true re-centres each stage camera on the virtual size.
		mStage.getViewport().update(width, height, true);
		uiStage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
		DeBug.Log(getClass(), "pause");
		mStage.unfocusAll();
		uiStage.unfocusAll();
		// Background music is paused along with clearing stage focus.
		SoundManager.pauseBgmB();
	}

	@Override
	public abstract void hide();

	@Override
	public void dispose() {
		DeBug.Log(getClass(), "dispose");
		// Clears the dialog children, the game stage actors and the multiplexer processors.
		dialogUi.clear();
		mStage.clear();
		multiplexer.clear();
	}
	
	/**
	 * 添加一个弹窗
	 * 
	 * @param ui 要加的弹窗
	 * @param stack  传给弹窗层的清理标志
	 */
	public void addDialog(SecondaryUI ui,boolean stack){
		// The dialog group goes on uiStage. Adding an actor in libGDX removes it from its old
		// parent first, so each call moves the group to the top.
		getStage().addActor(dialogUi);
		dialogUi.addDialog(ui,stack);
	};

	public void setLastScreen(Screen lastScreen) {
		// Only the first value sticks; later calls leave the back target unchanged.
		if (this.lastScreen == null) this.lastScreen = lastScreen;
	}

	public Screen getLastScreen() {
		return lastScreen;
	}
	
	/**
	 * 是否没有前台弹窗 
	 * @return true 没有前台弹窗
	 */
	public boolean haveNoDialog(){
		if(dialogUi.getChildren().size==0){
			return true;
		}
		return false;
	};
	
	public SecondaryUI getCurrrentUI(){
		return dialogUi.getCurrrentUI();
	}
	
	/**
	 * Returns the UI stage, not the game stage, so dialogs added here draw above the game.
	 */
	public Stage getStage(){
		return uiStage;
	}
	
	protected void loadSound(String... keys) {
		for (String string : keys) {
			SoundManager.loadSound(string);
		}
	}
	
}
