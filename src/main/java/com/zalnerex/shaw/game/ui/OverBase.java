/*
 * A game-over and pause panel. It shows the gold collected out of the total, then offers either
 * continue or restart buttons, depending on whether any lives and time remain. initialize() builds
 * two SwingButtonAction groups. show() picks one group, resets it, reports a failed level and
 * calls the reward() hook before super.show(). The show animation then starts the chosen group
 * swinging. It slides in from the right when reviveToThis is set and uses the TV-on effect
 * otherwise. Menu buttons go to ChooseScreen, and continue and restart are delegated to
 * LifeCycleUtils.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.SwingButtonAction;

import sdk.game.shaw.OpenGame;

public class OverBase extends PsdUISecondaryUI {

    LeLabel getGold;
    /**
     * Static, so it is shared by every panel of this type and its subclasses. It is reset to false
     * whenever the hidden action is built, so it affects only the next show.
     */
    public static boolean reviveToThis = false;
    /**
     * Assigned in show(). The show-action callbacks call beginSwing on it, so show() must have run
     * before they fire.
     */
    protected SwingButtonAction swingButtonAction;
    private SwingButtonAction swingButtonActionRestart;
    private SwingButtonAction swingButtonActionContinue;
    ToastDiamond toastDiamond;
    /**
     * Alias of this, so the anonymous Runnables below can hand the panel to LifeCycleUtils.
     */
    PsdUISecondaryUI overPsdUISecondaryUI = this;

    public OverBase(String name) {
        super(name);
        setOrigin(Align.center);
    }

    public void changeText() {
        // Collected versus total, e.g. resultGold 12 and gameTotalGold 40 show "12/40".
        getGold.setText(UserData.resultGold + "/" + UserData.gameTotalGold);
    }

    @Override
    public void hiddenOwn(boolean animated) {
        OpenGame.hideNativeAd();
        super.hiddenOwn(animated);
    }

    @Override
    public void initialize() {
        // The cast holds because statementUI declares groupToast as a ToastDiamond.
        toastDiamond = (ToastDiamond) findActor("groupToast");
        swingButtonActionRestart = new SwingButtonAction(this);
        swingButtonActionRestart.addButton(getButton("btnMenu"));
        swingButtonActionRestart.addButton(getButton("btnRestart"));

        swingButtonActionContinue = new SwingButtonAction(this);
        // The chained assignment gives both groups the same 0.6 delay.
        swingButtonActionContinue.delay = swingButtonActionRestart.delay = 0.6f;
        swingButtonActionContinue.addButton(getButton("btnMenu"));
        swingButtonActionContinue.addButton(getButton("btnContinue"));
        // Pause-layout buttons join the same two groups, so one group serves both the normal and
        // the pause layout.
        swingButtonActionRestart.addButton(getButton("btnPauseMenu"));
        swingButtonActionRestart.addButton(getButton("btnPauseRestart"));
        swingButtonActionContinue.addButton(getButton("btnPauseContinue"));
        getGold = (LeLabel) findActor("fntOverGold");
    }

    @Override
    public void initializeEvent() {
        getButton("btnPauseContinue").click(new Runnable() {
            @Override
            public void run() {
                LifeCycleUtils.continueGame(overPsdUISecondaryUI);
            }
        });

        getButton("btnContinue").click(new Runnable() {
            @Override
            public void run() {
                LifeCycleUtils.continueGame(overPsdUISecondaryUI);
            }
        });


        getButton("btnPauseRestart").click(new Runnable() {
            @Override
            public void run() {
                LifeCycleUtils.restartGame(overPsdUISecondaryUI);
            }
        });

        getButton("btnRestart").click(new Runnable() {
            @Override
            public void run() {
                LifeCycleUtils.restartGame(overPsdUISecondaryUI);
            }
        });

        getButton("btnPauseMenu").click(new Runnable() {
            @Override
            public void run() {
                MyGame.getInstance().setScreen(ChooseScreen.class);
                OverBase.this.hiddenOwn(false);
            }
        });

        getButton("btnMenu").click(new Runnable() {
            @Override
            public void run() {
                MyGame.getInstance().setScreen(ChooseScreen.class);
                OverBase.this.hiddenOwn(false);
            }
        });

        // ADOver subclasses with big ads enabled wire btnGoG; all others wire btnGo. Both play a
        // video.
        getButton(MyGame.useBigAD && this instanceof ADOver ? "btnGoG" : "btnGo").click(new Runnable() {
            @Override
            public void run() {
                OpenGame.playVideo();
            }
        });
    }

    @Override
    public Action initializeHiddenAction(Action action) {
        // The incoming action is ignored; the hide is a TV-off effect wrapped around an empty
        // runnable.
        Action action1 = LeFixedActions.turnOffTheTV(Actions.run(new Runnable() {
            @Override
            public void run() {

            }
        }));
        // Clearing the flag here means the next show uses the TV-on effect unless something sets
        // it again.
        reviveToThis = false;
        return action1;
    }

    @Override
    public Action initializeShowAction(Action action) {
        // Logs the revive flag with the current position and scale before choosing the animation.
        DeBug.Log(getClass(), "复活节界面到失败界面：" + reviveToThis +
                "       当前位置：X: " + getX() + "  Y:" + getY()
                + "     scaleX:" + getScaleX() + "    scaleY:" + getScaleY());
        // Revive path: jump right by one width and reset the scale to 1, then slide back over 0.3
        // s with sine easing.
        return reviveToThis ? Actions.sequence(
                Actions.moveBy(getWidth(), 0),
                Actions.scaleTo(1f, 1f),
                Actions.moveBy(-getWidth(), 0, 0.3f, Interpolation.sineOut),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        OverBase.this.swingButtonAction.beginSwing();
                    }
                })
        ) : Actions.sequence(
                LeFixedActions.turnOnTheTV(),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        OverBase.this.swingButtonAction.beginSwing();
                    }
                }));
    }

    @Override
    public boolean onBackKeyDown() {
        DeBug.Log(getClass(), "失败界面按返回");
        return true;
    }

    /**
     * Hook run by show() just before super.show(); empty here.
     */
    protected void reward() {

    }

    @Override
    public void show() {
        toastDiamond.setVisible(false);
        changeText();
        // Restart mode applies when lives or time have run out. For example, numLife 0 shows
        // Restart and hides Continue.
        boolean enableRestart = UserData.numLife <= 0 || UserData.gameTime <= 0;
        // Only the set whose menu button is shown gets toggled. A set hidden for good, such as the
        // pause buttons in OverWindow, stays hidden.
        if (getButton("btnPauseMenu").isVisible()) getButton("btnPauseContinue").setVisible(!enableRestart);
        if (getButton("btnMenu").isVisible()) getButton("btnContinue").setVisible(!enableRestart);
        if (getButton("btnMenu").isVisible()) getButton("btnRestart").setVisible(enableRestart);
        if (getButton("btnPauseMenu").isVisible()) getButton("btnPauseRestart").setVisible(enableRestart);

        if (enableRestart) {
            swingButtonAction = swingButtonActionRestart;
        } else {
            swingButtonAction = swingButtonActionContinue;
        }
        // Resets the chosen group before each show so the swing starts from its initial state.
        swingButtonAction.buttonInit();
        // After the swing ends, the pause continue and restart buttons pulse forever at 1.2 scale.
        swingButtonAction.setEndRun(new Runnable() {
            @Override
            public void run() {
                OverBase.this.findActor("btnPauseContinue").setOrigin(Align.center);
                OverBase.this.findActor("btnPauseRestart").setOrigin(Align.center);
                OverBase.this.findActor("btnPauseContinue").addAction(LeFixedActions.foreverScale(1.2f, 0.3f));
                OverBase.this.findActor("btnPauseRestart").addAction(LeFixedActions.foreverScale(1.2f, 0.3f));
            }
        });
        // A failed level is reported only in restart mode, not when the player can continue.
        if (enableRestart) OpenGame.failLevel();
        reward();
        super.show();
    }

    @Override
    public void statementUI() {
        // Declares the gold label's font; the placeholder text is replaced by changeText() on
        // every show.
        PsdUtils.ToLable("fntOverGold", G2dUtils.createLabelStyle("fnt/win.fnt")).setText("666");
        // Makes groupToast a ToastDiamond so the cast in initialize() works.
        PsdUtils.ToSpecifyActorClass("groupToast", ToastDiamond.class);
    }
}
