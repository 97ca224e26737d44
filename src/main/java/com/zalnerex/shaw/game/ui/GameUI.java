/*
 * The in-game heads-up screen, built from the "GameUI.pson" layout. statementUI turns named layout
 * actors into labels and a BuffIcoGroup, initialize looks up the widgets and resets UserData, and
 * initializeEvent wires the left, right, jump, attack and pause controls to the PlayerActor. Each
 * frame, act calls updateUI. updateUI runs the countdown while the game is unpaused and no
 * secondary UI or start screen is up, refreshes the counters, flashes the time tips, enables or
 * disables attack, and calls gameOver when time runs out or a pass is forced. gameOver then opens
 * the crash, revive or end window. All of these share state through the static fields of
 * MessageCenter and UserData.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.ScreenOffest;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.manager.DynamicParseMap;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.player.PlayerBullet;
import com.zalnerex.shaw.game.ui.widget.BuffIcoGroup;
import com.sydavan.gdx.able.SecondaryUI;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.ClickListenerSL;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.LeDate;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;

/** 游戏页面
*/
public class GameUI extends PsdUI {

	public BuffIcoGroup buffIcoGroup;
	/**显示的数字*/
	public LeLabel fntGameGoldNum,fntBulletNum,fntTime;
	public LeLabel fntLifeNum;
	/**射击键*/
	LeButton attackButton,btnAttackHidden,btnAttackDisplay;
	/**
	 * gameOver sets this to true so it acts at most once. initialize and restartGame set it back
	 * to false.
	 */
	boolean result=false;
	/**是否已使用复活窗口*/
	private boolean useReviveWindow;

	/**
	 * Holds UserData.gameTime as it stands just after UserData is reset in initialize.
	 */
	public float cacheTime;
	/**是否胜利*/
	public static boolean isWin=false;
	/** 玩家角色 */
	PlayerActor playerActor;
	/** 操作按钮组 */
	Group operate;

	/**获取结束类，分广告和非广告,win分胜利失败*/
	public static Class<?> getOverClass(boolean win){
		GameUI.isWin=win;
		Class<?> class1;
		// ADAgent.setOver chooses between the ad and plain window, and win chooses win or loss,
		// giving four possible classes.
		if(ADAgent.setOver(win)){
			if(win){
				class1=ADWin.class;
			}else {
				class1=ADOver.class;
			}
		}else{
			if(win){
				class1=WinWindow.class;
			}else {
				class1=OverWindow.class;
			}
		}
		// Every end-window choice made through this method also hides the banner.
		OpenGame.hideBanner();
		System.out.println("界面类："+class1+"???"+win);
		return class1;
	}
	/**获取视频点击后面的结束类,win分胜利失败*/
	public static Class<?> getOverVideoClass(boolean win){
		// Same choice as getOverClass, but through setOverChangeADSize; this does not update the
		// static isWin flag or hide the banner.
		if(ADAgent.setOverChangeADSize(win,true)){
			if(win){
				return ADWin.class;
			}else {
				return ADOver.class;
			}
		}else {
			if(win){
				return WinWindow.class;
			}else {
				return OverWindow.class;
			}
		}
	}
	public GameUI() {
		super("GameUI.pson");
	}
	public GameUI(PlayerActor playerActor) {
		this();
		this.playerActor=playerActor;
		this.playerActor.setGameUI(this);
	}

	/**
	 * Runs one guide step, each part taking 0.2s: `out` fades to alpha 0 and is then hidden, `in`
	 * is shown, brought to the front and faded to alpha 1, `touch` shrinks to scale 0 and `show`
	 * grows to scale 1 about its center. Any argument passed as null is skipped.
	 */
	private void guideAction(final Actor out,final Actor in,final Actor touch, final Actor show){
		if(out!=null)
			out.addAction(Actions.sequence(Actions.alpha(0, 0.2f),Actions.run(new Runnable() {
				@Override
				public void run() {
					out.setVisible(false);
				}
			})));
		if(in!=null){
			in.setVisible(true);
			in.toFront();
			in.addAction(Actions.alpha(1, 0.2f));
		}
		if(touch!=null){
			touch.setOrigin(Align.center);
			touch.addAction(Actions.scaleTo(0, 0, 0.2f,Interpolation.swingOut));
		}
		if(show!=null){
			show.setOrigin(Align.center);
			show.addAction(Actions.scaleTo(1, 1, 0.2f,Interpolation.swingOut));
		}
	}

	/**
	 * Holds only the left and right buttons, filled in initialize. resetDirBtn clears their touch
	 * state so a held direction does not stay pressed after the game ends or restarts.
	 */
	Array<LeButton>  btnsArray;
	private void resetDirBtn(){
		for(LeButton btn:btnsArray){btn.resetTouch();}
	}

	/**
	 * Moves the guide copy to the stage coordinates of the real button, so the hint sits over the
	 * control it teaches.
	 */
	private void setGuideBtnPosition(Actor btnDiagram,Actor btnActual){
		Vector2 pv=Tools.getActorStageVector2(btnActual);
		btnDiagram.setPosition(pv.x,pv.y);
	}
	private void timeToTip(){
		// Each tip raises timeTip, which lowers the threshold in updateUI by 2 seconds.
		timeTip++;
		SoundManager.playSound("sounds/remindTime");
		Actor icoTime=findActor("icoTime");
		icoTime.setOrigin(Align.center);
		icoTime.toFront();
		// The wiggle lasts 0.1 + 5 x 0.2 + 0.1 + 0.1 = 1.3s, shorter than the 2s between tips in
		// updateUI, so tips do not overlap.
		icoTime.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
						Actions.repeat(5, Actions.sequence(Actions.rotateTo(15, 0.1f),Actions.rotateTo(-15, 0.1f))),
						Actions.rotateTo(0, 0.1f),Actions.scaleTo(1, 1, 0.1f)));
	}
	/**
	 * The count of time tips shown since gameTime last rose above 11.
	 */
	private int timeTip;
//===========================重写======================================================
	@Override
	public void act(float delta) {
		// Timers, labels and game-over checks are updated before the children act.
		updateUI(delta);
		super.act(delta);
	}
	public void changeLifeNum(boolean add){
		// Pulses the life icon up to 1.5x and back over 0.4s.
		findActor("icoShopLife").addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.2f),Actions.scaleTo(1, 1, 0.2f)));

		// numLife has no bounds here; the label value written below is replaced on the next
		// updateUI by numLife-1.
		UserData.numLife=add?++UserData.numLife:--UserData.numLife;
		fntLifeNum.setText(UserData.numLife+"");

	}
	@Override
	public void changeSecondaryUI(SecondaryUI secondaryUI) {
		super.changeSecondaryUI(secondaryUI);
		// guiHasChild stops the clock in updateUI while a secondary UI is open.
		MessageCenter.guiHasChild=true;

	}

	@Override
	public void changeToNone() {
		// Clears both gamePause and guiHasChild, so the clock in updateUI resumes once the
		// secondary UI is gone.
		super.changeToNone();
		MessageCenter.gamePause=false;
		MessageCenter.guiHasChild=false;

	}
	@Override
	public void clear() {
		// Drops the widget references. btnsArray is created in initialize, so this expects
		// initialize to have run first.
		super.clear();
		playerActor=null;
		buffIcoGroup=null;
		fntGameGoldNum=null;
		fntBulletNum=null;
		fntLifeNum=null;
		fntTime=null;


		btnAttackHidden=null;
		btnAttackDisplay=null;
		attackButton=null;
		btnsArray.clear();
	}
	/**游戏结束，游戏胜利*/
	public void gameOver(final boolean win) {
		// Ignores repeat calls, for example when updateUI calls this every frame while
		// ImmediatelyPass stays set.
		if(MessageCenter.gameOver || result)return;
		if(win){
			SoundManager.playSound("sounds/gamewin");
		}else {
			SoundManager.playSound("sounds/gameover");
		}
		SoundManager.pauseBgm();
		result=true;
		// Copies the gold collected in this run into the value shown by the result windows.
		UserData.resultGold=UserData.numGold;
		MessageCenter.gameOver=true;
		resetDirBtn();

		/***坠机页面**/
		if(!win && UserData.numLife >0 && UserData.gameTime>0){
			changeSecondaryUI(UIUtils.obtain(DropDie.class));
			return;
		}/***复活页面**/
		else if(!useReviveWindow && !win && UserData.numLife==0){
			useReviveWindow=true;
			changeSecondaryUI(UIUtils.obtain(Revive.class));
		}
		/***游戏结束**/
		else {
			PsdUISecondaryUI overUi=UIUtils.obtain(getOverClass(win));
			// Skips the change if the chosen window is already showing.
			if(overUi!=null && !overUi.isShow()){
				changeSecondaryUI(overUi);
			}
		}
	}
	/** 引导 */
	public void guide() {
		// Pauses the game and walks through the tutorial in order. Left and right appear with the
		// move hint. Tapping either one hides both and shows jump, jump then shows attack, and
		// attack closes the guide, records it in UserData and unpauses.
		MessageCenter.gamePause=true;
		MessageCenter.isGuide = true;
		final Group groupGuide = (Group) findActor("groupGuide");
		groupGuide.setVisible(true);
		// A full-size mask at 0.8 alpha, sent to the back so the guide buttons draw above it.
		Image image = LeTexture.creatLeMask(0.8f,getWidth(),getHeight());
		image.setPosition(0,0);
		groupGuide.addActor(image);
		image.toBack();
		final Image movelrImage = (Image) groupGuide.findActor("movelr");
		final Image jumpl = (Image) groupGuide.findActor("jumpl");
		final Image shootl = (Image) groupGuide.findActor("shootl");
		final LeButton btnLeftGuide = (LeButton) groupGuide.findActor("btnLeft");
		final LeButton btnRightGuide = (LeButton) groupGuide.findActor("btnRight");
		final LeButton btnJumpGuide = (LeButton) groupGuide.findActor("btnJump");
		final LeButton btnAttackGuide = (LeButton) groupGuide.findActor("btnAttackDisplay");

		// The hints start at scale 0 so guideAction can grow them in.
		movelrImage.setScale(0);
		jumpl.setScale(0);
		shootl.setScale(0);

		btnLeftGuide.setVisible(false);
		btnRightGuide.setVisible(false);
		btnJumpGuide.setVisible(false);
		btnAttackGuide.setVisible(false);

		// The buttons start hidden and fully transparent, so the 0.2s fade in guideAction starts
		// from alpha 0.
		btnLeftGuide.setColor(1,1,1,0);
		btnRightGuide.setColor(1,1,1,0);
		btnJumpGuide.setColor(1,1,1,0);
		btnAttackGuide.setColor(1,1,1,0);

		guideAction(null, btnLeftGuide,null,movelrImage);
		guideAction(null, btnRightGuide,null,null);

		btnLeftGuide.click(new Runnable() {
			@Override
			public void run() {
				guideAction(btnLeftGuide, btnJumpGuide,movelrImage, jumpl);
				guideAction(btnRightGuide, null,null,null);
			}
		});
		btnRightGuide.click(new Runnable() {
			@Override
			public void run() {
				guideAction(btnLeftGuide, null,null,null);
				guideAction(btnRightGuide, btnJumpGuide,movelrImage,jumpl);
			}
		});
		btnJumpGuide.click(new Runnable() {
			@Override
			public void run() {
				guideAction(btnJumpGuide, btnAttackGuide,jumpl,shootl);
			}
		});
		btnAttackGuide.click(new Runnable() {
			@Override
			public void run() {
				groupGuide.setVisible(false);
				UserData.getInstance().guide();
				MessageCenter.gamePause=false;
				MessageCenter.isGuide = false;
			}
		});
	}



	@Override
	public void initialize() {
		// Both flags reset here, so a fresh initialize allows one more revive and one more
		// gameOver.
		useReviveWindow=false;
		result=false;
		buffIcoGroup=(BuffIcoGroup) findActor("groupBuff");
		buffIcoGroup.initialize();

		fntBulletNum=(LeLabel) findActor("fntBulletNum");
		fntGameGoldNum=(LeLabel) findActor("fntGameGoldNum");
		fntLifeNum=(LeLabel) findActor("fntLifeNum");
		fntLifeNum.setText(UserData.numLife+"");
		fntTime=(LeLabel) findActor("fntTime");

		// Only the "haveAD" control group is used. The "noAD" group is hidden.
		findActor("noAD").setVisible(false);

		Group operate=(Group) findActor("haveAD");
		btnAttackHidden=(LeButton) operate.findActor("btnAttackHidden");
		btnAttackDisplay=(LeButton) operate.findActor("btnAttackDisplay");
		// The hidden attack image never takes touches; updateUI only toggles its visibility.
		btnAttackHidden.setTouchable(Touchable.disabled);
		btnAttackHidden.setVisible(false);

		LeButton btnLeft=(LeButton) operate.findActor("groupBtnLeft");
		LeButton btnRight=(LeButton) operate.findActor("groupBtnRight");
		LeButton btnJump=(LeButton) operate.findActor("groupBtnJump");
		LeButton btnAttack=(LeButton) operate.findActor("groupBtnAttack");
		ScreenOffest.changePosition(btnLeft, true);
		ScreenOffest.changePosition(btnRight, true);
		ScreenOffest.changePosition(btnJump, false);
		ScreenOffest.changePosition(btnAttack, false);

		// The real controls are drawn at 60% opacity.
		btnLeft.setColor(1, 1, 1, 0.6f);
		btnRight.setColor(1, 1, 1, 0.6f);
		btnJump.setColor(1, 1, 1, 0.6f);
		btnAttack.setColor(1, 1, 1, 0.6f);
		Group groupGuide=(Group) findActor("groupGuide");
		groupGuide.setVisible(false);
		// The guide buttons are placed over the real controls only while the guide has not yet
		// been completed.
		if(!UserData.getInstance().isGuide()){
		LeButton btnLeftGuide=(LeButton) groupGuide.findActor("btnLeft");
		LeButton btnRightGuide=(LeButton) groupGuide.findActor("btnRight");
		LeButton btnJumpGuide=(LeButton) groupGuide.findActor("btnJump");
		LeButton btnAttackGuide=(LeButton) groupGuide.findActor("btnAttackDisplay");

		/**设置引导按钮的位置*/
		setGuideBtnPosition(btnLeftGuide, btnLeft.findActor("btnLeft"));
		setGuideBtnPosition(btnRightGuide, btnRight.findActor("btnRight"));
		setGuideBtnPosition(btnJumpGuide, btnJump.findActor("btnJump"));
		setGuideBtnPosition(btnAttackGuide, btnAttack.findActor("btnAttackDisplay"));
		}

		// reset runs before cacheTime is read, so cacheTime holds the reset value of gameTime.
		UserData.getInstance().reset();
		cacheTime=UserData.gameTime;

		btnsArray=new Array<LeButton>();
		btnsArray.add((LeButton) operate.findActor("groupBtnLeft"));
		btnsArray.add((LeButton) operate.findActor("groupBtnRight"));
	}
	@Override
	public void initializeEvent() {
		// Stores the group in the operate field. initialize used a local variable of the same
		// name.
		operate=(Group) findActor("haveAD");
		((LeButton) operate.findActor("groupBtnLeft")).setSoundNone().setRub(true).setClickType(LeButton.ClickType.alpha).addListener(new ClickListenerSL(){
			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				super.enter(event, x, y, pointer, fromActor);
				playerActor.leftBtnState.btnDown();
			}
			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
				super.exit(event, x, y, pointer, toActor);
				playerActor.leftBtnState.btnUp();
			}
		});
		((LeButton) operate.findActor("groupBtnRight")).setSoundNone().setRub(true).setClickType(LeButton.ClickType.alpha).addListener(new ClickListenerSL(){
			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				super.enter(event, x, y, pointer, fromActor);
				playerActor.rightBtnState.btnDown();
			}
			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
				super.exit(event, x, y, pointer, toActor);
				playerActor.rightBtnState.btnUp();
			}
		});

		((LeButton) operate.findActor("groupBtnJump")).setClickType(LeButton.ClickType.alpha).setSoundNone().addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// No jump starts while isSecondJump is set, but the release below is always
				// forwarded so the pressed state clears.
				if(!playerActor.isSecondJump){
					playerActor.jumpBtnState.btnDown();
					playerActor.jump();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				playerActor.jumpBtnState.btnUp();
				super.touchUp(event, x, y, pointer, button);
			}
		});


		attackButton=((LeButton) operate.findActor("groupBtnAttack"));
		attackButton.setClickType(LeButton.ClickType.alpha).setSoundType("sounds/biu").addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// Fires only while bullets remained at the last updateUI. The bullet is created
				// inside LeBox2DWorld.run, and numBullet drops only if the player is still on a
				// stage.
				if(!btnAttackHidden.isVisible())
				LeBox2DWorld.run(new Runnable() {
					@Override
					public void run() {
						Stage stage=playerActor.getStage();
						if(stage!=null){
							stage.addActor(new PlayerBullet(playerActor));
							UserData.numBullet--;
						}
					}
				});
				return super.touchDown(event, x, y, pointer, button);
			}
		});


		// Dims the button on press and restores it on release. The pause window opens on release
		// only.
		final Actor pause=findActor("gamePause");
		pause.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				LeFixedActions.touchDown_Alpha(pause);
				SoundManager.playSound("sounds/btn");
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				super.touchUp(event, x, y, pointer, button);
				LeFixedActions.touchUp_Alpha(pause);

				// Nothing opens if a dialog is already on screen. ADAgent.setPause chooses between
				// the ad pause window and the settings dialog, which opens with asSet(false).
				if(Global.getScreen().haveNoDialog()){
				if(ADAgent.setPause()){
					ADPause adPause= UIUtils.obtain(ADPause.class);
					changeSecondaryUI(adPause);
				}else {
					SetDialog setDialog= UIUtils.obtain(SetDialog.class);
					setDialog.asSet(false);
					changeSecondaryUI(setDialog);
				}
					DeBug.Log(getClass(), "点击暂停   暂停");
				}

			}
		});
	}


	@Override
	public boolean onBackKeyDown() {
		// Both paths return true, so the back key is always reported as handled.
		if(!StartUI.show && MessageCenter.isGuide) return true;
		return true;
	}
	public void restartGame(){
		// Releases held directions and clears result, so a later loss can call gameOver again.
		resetDirBtn();
		MessageCenter.rebirth=true;
		DynamicParseMap.initScreenArray();
		result=false;
		buffIcoGroup.clearBuff();
		MessageCenter.init();
		playerActor.hasLifeRestar();

	}
	@Override
	public void statementUI() {
		// Turns the named layout actors into labels using a big or a small bitmap font. groupBuff
		// becomes a BuffIcoGroup whose children are ignored, and rectBg is ignored.
		Label.LabelStyle styleBig=G2dUtils.createLabelStyle("fnt/gamebig.fnt", Color.WHITE);
		Label.LabelStyle styleSmall=G2dUtils.createLabelStyle("fnt/gamelittle.fnt", Color.WHITE);

		PsdUtils.ignoreChildren("groupBuff");
		PsdUtils.ToSpecifyActorClass("groupBuff", BuffIcoGroup.class);
		PsdUtils.ToLable("fntTime", styleBig).setText("00:00").setAlign(Align.left);
		PsdUtils.ToLable("fntBulletNum", styleSmall).setAlign(Align.bottom);
		PsdUtils.ToLable("fntGameGoldNum", styleSmall).setAlign(Align.bottom);
		PsdUtils.ToLable("fntLifeNum", styleBig).setAlign(Align.bottom);
		PsdUtils.ignoreActor("rectBg");
	}
	/** 更新UI */
	public void updateUI(float delta){
		// The clock runs only when there is no pause, no game over, no open secondary UI and no
		// start screen.
		if(!MessageCenter.gamePause&& !MessageCenter.gameOver
				&& !MessageCenter.guiHasChild&&!StartUI.show)

		{
			UserData.gameTime-=delta;
			UserData.resultTime+=delta;
		}
		fntBulletNum.setText(UserData.numBullet+"/"+UserData.numBulletCeiling);
		fntGameGoldNum.setText(UserData.numGold+"/"+UserData.gameTotalGold);
		// Shows one fewer than numLife, floored at 0. For example, numLife 3 shows 2, and numLife
		// 1 or 0 shows 0.
		int life=UserData.numLife-1;
		fntLifeNum.setText((life<=0?0:life)+"");
		// The cast truncates toward zero, so 9.7 seconds formats as 9.
		String time=LeDate.getTimeFormat((int)UserData.gameTime);
		fntTime.setText(time);

		// The tip threshold is 11 - 2*timeTip, so tips fire at or below 11, 9, 7 and so on, 2
		// seconds apart. If gameTime rises above 11 again, the count resets.
		if(UserData.gameTime<=10+1-(timeTip*2)){
			timeToTip();
		}else if(UserData.gameTime>11){
			timeTip=0;
		}
		if(UserData.gameTime<=0&& !MessageCenter.gameOver){gameOver(false);}
		if(MessageCenter.ImmediatelyPass){
			gameOver(true);
		}
		// Keeps the attack image and touch state in step with the bullet count. The attack
		// listener reads btnAttackHidden's visibility to decide whether to fire.
		if(UserData.numBullet<=0){
			btnAttackDisplay.setVisible(false);
			btnAttackHidden.setVisible(true);
			attackButton.setTouchable(Touchable.disabled);
		}else {
			btnAttackDisplay.setVisible(true);
			btnAttackHidden.setVisible(false);
			attackButton.setTouchable(Touchable.enabled);
		}
		// Pressing P forces a pass. updateUI calls gameOver(true) on the next frame.
		if(Gdx.input.isKeyJustPressed(Keys.P)){
			MessageCenter.ImmediatelyPass=true;
		}
	}
}
