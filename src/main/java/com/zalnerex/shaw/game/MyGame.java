/*
 * Entry point of the game, built on LeGame, keeping a static reference to the constructed
 * instance. onCreate() sets up file access, the default button sound, user data, pools and PSD
 * settings, then builds the screens with the loading screen shown first. It also starts the menu
 * music and the ad timer. render() delegates to the base class and toggles Bool.loadMapFormLocal
 * whenever left Alt is pressed.
 */
package com.zalnerex.shaw.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.seldavex.scene.util.FileManage;
import com.zalnerex.shaw.game.able.Exitable;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.manager.PoolsManager;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.screen.LoadingScreen;
import com.zalnerex.shaw.game.screen.MenuScreen;
import com.sydavan.gdx.LeGame;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.ScreenStyle;

import sdk.game.shaw.ADAgent;

public class MyGame extends LeGame {
    private static MyGame myGame;
    public static boolean useBigAD=true;

    public static Exitable exitable;
    public MyGame() {
        super(ScreenStyle.special);
        // getInstance() returns null until this runs; constructing a second instance replaces the
        // stored one.
        myGame=this;
    }

    private void PSDstatement() {
        PsdUtils.ignoreScale("btnClose");
    }
    public static MyGame getInstance(){
        return myGame;
    }

    @Override
    public void OnFirstTimePlayTheGameInitData() {

    }

    @Override
    public void onCreate() {
        // The second argument is true only when running on Android.
        FileManage.init("encipher code",Gdx.app.getType()== Application.ApplicationType.Android);
        long currentTimeMillis = System.currentTimeMillis();


        //统一恢复默认button音效
        LeButton.setDefaultSound("sounds/btn");
        Global.getSmooth();


        UserData.getInstance().initiailze();

        //各种游戏参数初始化
        PoolsManager.init();

        //PSD相关声明
        PSDstatement();

        createScreen(LoadingScreen.class);
        // The loading screen becomes the current screen before the menu, game and choose screens
        // are created.
        setScreen(LoadingScreen.class);
        createScreen(MenuScreen.class);
        createScreen(GameScreen.class);
        createScreen(ChooseScreen.class);

        currentTimeMillis = System.currentTimeMillis();
        SoundManager.playBgm("sounds/menuBG");
        SoundManager.loadSound("sounds/btn");
        currentTimeMillis = System.currentTimeMillis();
        ADAgent.overAd.startTime();
    }
    @Override
    public void render() {
        super.render();
        // isKeyJustPressed is true only on the frame the key goes down, so holding Alt flips the
        // flag once per press.
        if (Gdx.input.isKeyJustPressed(Input.Keys.ALT_LEFT)) {
            Bool.loadMapFormLocal = !Bool.loadMapFormLocal;
        }
    }
}
