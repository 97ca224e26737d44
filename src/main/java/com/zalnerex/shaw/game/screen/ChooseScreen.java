/*
 * Level-selection screen. show loads sounds before the base show runs, and initGame starts the
 * menu music, loads the UI text atlas and adds a ChoosePage to the stage. hide disposes the screen
 * outright, and exit returns to MenuScreen.
 */
package com.zalnerex.shaw.game.screen;

import com.game.spine.GameTexture;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.ui.ChoosePage;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;

public class ChooseScreen extends LeScreen {
    public ChoosePage choosePage;
    public GameTexture uiText;

    @Override
    public void cleanGame() {
    }

    @Override
    public void exit() {
        MyGame.getInstance().setScreen(MenuScreen.class);
    }

    @Override
    public void initGame() {
        SoundManager.playBgm("sounds/menuBG");
        // A new GameTexture replaces whatever uiText held on every initGame.
        uiText = new GameTexture("uiText_en.txt");
        mStage.addActor(choosePage = new ChoosePage());
        MyGame.exitable.exit();
    }

    @Override
    public void updateBeforeRender(float delta) {

    }

    @Override
    public void updateAfterRender(float delta) {

    }

    @Override
    public void startGame() {

    }

    @Override
    public void hide() {
        dispose();
    }


    @Override
    public void show() {
        LoadingScreen.loadSound();
        super.show();
    }


}
