/*
 * Rating prompt shown as a secondary panel that opens and closes with a TV-style transition.
 * Rating the app grants 1100 diamonds, marks the user as having rated, and shows a toast; the
 * panel closes one second after the toast finishes. On close, the actor registered through
 * setDialog is made visible again.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.UserData;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;

public class Rate extends PsdUISecondaryUI {
    Actor actor;

    public Rate() {
        super("Rate.pson");
    }

    /**
     * setDialog must have supplied an actor before this runs. When that actor is the ADWin dialog,
     * the over-screen ad is also resized and ended.
     */
    @Override
    public void hiddenOwn(boolean animated) {
        super.hiddenOwn(animated);
        actor.setVisible(true);
        if (actor instanceof ADWin) {
            ADAgent.setOverChangeADSize(true,false);
            ADAgent.overAd.end();
            ADAgent.overAd.winEnd();
        }
    }

    @Override
    public void initialize() {
        setOrigin(Align.center);
    }

    @Override
    public void initializeEvent() {
        getButton("btnRate").click(new Runnable() {
            @Override
            public void run() {
                // The main group is hidden so that only the reward toast remains, and hiding waits
                // one second after the toast's completion callback.
                OpenGame.rateApp();
                OpenGame.bonus(1100,10);
                UserData.getInstance().setRate();
                findActor("groupMainRate").setVisible(false);
                final ToastDiamond diamond = findActor("groupToast");
                diamond.setValue(1100);
                diamond.show(false, new Runnable() {
                    @Override
                    public void run() {
                        addAction(Actions.delay(1, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                hiddenOwn(true);
                            }
                        })));
                    }
                });
            }
        });
        getButton("btnClose").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
            }
        });
    }

    @Override
    public Action initializeHiddenAction(Action action) {
        return LeFixedActions.turnOffTheTV(null);
    }

    @Override
    public Action initializeShowAction(Action action) {
        return LeFixedActions.turnOnTheTV();
    }

    @Override
    public boolean onBackKeyDown() {
        return true;
    }

    public void setDialog(Actor actor) {
        this.actor = actor;
    }

    /**
     * Resets the main group and toast, because the same instance can be shown again after a
     * previous rating hid them.
     */
    @Override
    public void show() {
        findActor("groupMainRate").setVisible(true);
        findActor("groupToast").setVisible(false);
        OpenGame.hideNativeAd();
        super.show();
    }

    @Override
    public void statementUI() {
        PsdUtils.ToSpecifyActorClass("groupToast", ToastDiamond.class);
    }
}
