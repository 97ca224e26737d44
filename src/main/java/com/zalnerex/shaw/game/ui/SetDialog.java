/*
 * One dialog serving two modes, chosen through asSet before show: a settings panel and an in-game
 * pause menu. Pause mode sets MessageCenter.gamePause, and after the open transition it swings its
 * four buttons in. Hiding always clears gamePause. Initialisation replaces the static sound and
 * music bar images with ProgressBar widgets that write volumes straight to SoundManager. A
 * smoothing toggle flips a Global setting and swaps its on and off groups.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.widget.ProgressBar;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.SwingButtonAction;

public class SetDialog extends PsdUISecondaryUI {
    /**
     * True shows the settings group and false shows the pause group; show and initializeShowAction
     * both read it, so it must be set before show.
     */
    boolean asSet;
    SwingButtonAction swingButtonAction;

    public SetDialog() {
        super("Set.pson");
    }

    private void changeSmooth() {
        boolean b = Global.getSmooth();
        findActor("groupPopOff").setVisible(!b);
        findActor("groupPopOn").setVisible(b);
    }

    public void asSet(boolean asSet) {
        this.asSet = asSet;
    }

    @Override
    public void hiddenOwn(boolean animated) {
        MessageCenter.gamePause = false;
        super.hiddenOwn(animated);
    }

    @Override
    public void initialize() {
        // The swing effect covers the three pause buttons and close, each delayed 0.3 s.
        swingButtonAction = new SwingButtonAction(this);
        swingButtonAction.delay = 0.3f;
        swingButtonAction.addButton(getButton("btnPauseMenu"), getButton("btnPauseRestart"), getButton("btnPauseContinue"), getButton("btnClose"));
        findActor("groupPause").setTouchable(Touchable.childrenOnly);
        findActor("groupSet").setTouchable(Touchable.childrenOnly);
        changeSmooth();
        setOrigin(Align.center);
        // Each bar's layout images are hidden and a ProgressBar takes their place. The bar's parts
        // are sized from the infos named progressBG, progressNode and progress, but it is placed
        // at the position of its own group's progressBG image.
        Group group = (Group) findActor("groupSound");
        Image progressBG = (Image) group.findActor("progressBG");
        Image progress = (Image) group.findActor("progress");
        group.findActor("progressNode").setVisible(false);
        progressBG.setVisible(false);
        progress.setVisible(false);
        ProgressBar progressbar = new ProgressBar(findInfo("progressBG"), findInfo("progressNode"), findInfo("progress"));
        progressbar.setValue(Global.getSoundPercent());
        group.addActor(progressbar);

        progressbar.setPosition(progressBG.getX(), progressBG.getY());
        progressbar.setOnProgressbarListener(new ProgressBar.OnProgressbarListener() {
            @Override
            public void onValueChange(ProgressBar progressBar, float percent) {
                SoundManager.setSoundVolume(percent);
            }
        });
        Group groupMusic = (Group) findActor("groupMusic");
        Image progressBGM = (Image) groupMusic.findActor("progressBG");
        Image progressM = (Image) groupMusic.findActor("progress");
        groupMusic.findActor("progressNode").setVisible(false);
        progressBGM.setVisible(false);
        progressM.setVisible(false);
        ProgressBar progressMusic = new ProgressBar(findInfo("progressBG"), findInfo("progressNode"), findInfo("progress"));
        progressMusic.setValue(Global.getMusicPercent());
        groupMusic.addActor(progressMusic);
        progressMusic.setPosition(progressBGM.getX(), progressBGM.getY());
        progressMusic.setOnProgressbarListener(new ProgressBar.OnProgressbarListener() {
            @Override
            public void onValueChange(ProgressBar progressBar, float percent) {
                SoundManager.setMusicVolume(percent);
            }
        });
    }

    @Override
    public void initializeEvent() {
        // Flips the global smoothing setting and then shows whichever of groupPopOn or groupPopOff
        // matches the new value; a touch plays the button sound as soon as it goes down.
        findActor("groupSmooth").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Global.changeSmooth();
                changeSmooth();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundManager.playSound("sounds/btn");
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        getButton("btnClose").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
                MessageCenter.gamePause = false;
            }
        });
        getButton("btnPauseContinue").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
                MessageCenter.gamePause = false;
            }
        });
        getButton("btnPauseMenu").click(new Runnable() {
            @Override
            public void run() {
                // The screen switch to ChooseScreen follows an unanimated hide, which also clears
                // gamePause whatever this toggle set.
                MessageCenter.gamePause = !MessageCenter.gamePause;
                hiddenOwn(false);
                MyGame.getInstance().setScreen(ChooseScreen.class);
            }
        });
        getButton("btnPauseRestart").click(new Runnable() {
            @Override
            public void run() {
                // Assumes the current screen is the GameScreen; the game is torn down,
                // reinitialised and started in that order.
                hiddenOwn(false);
                GameScreen gameScreen = (GameScreen) MyGame.getInstance().getScreen();
                gameScreen.hide();
                gameScreen.initGame();
                gameScreen.startGame();
            }
        });
    }

    @Override
    public Action initializeHiddenAction(Action action) {
        return LeFixedActions.turnOffTheTV(null);
    }

    @Override
    public Action initializeShowAction(Action action) {
        // Groups are chosen here because the show action is built each time the dialog opens.
        // Pause mode then starts the button swing only after the TV-on transition ends.
        findActor("groupPause").setVisible(!asSet);
        findActor("groupSet").setVisible(asSet);
        return Actions.sequence(LeFixedActions.turnOnTheTV(), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (!asSet) {
                    swingButtonAction.beginSwing();
                }
            }
        }));
    }

    @Override
    public void show() {
        // Pause mode resets the buttons for the swing and pauses the game; settings mode just
        // restores the close button's scale to 1.
        if (!asSet) {
            swingButtonAction.buttonInit();
            MessageCenter.gamePause = true;
        } else {
            getButton("btnClose").setScale(1);
        }
        super.show();
    }

    @Override
    public void statementUI() {

    }
}
