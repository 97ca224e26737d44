/*
 * Revive offer shown when a run ends. It counts down the shared static timing each frame, and at
 * one second or less it hands off once to the game-over dialog. The player can pay 500 diamonds to
 * continue, falling back to the diamond shop when the balance is short. The player can also watch
 * a video whose reward listener grants 100 diamonds and shows a toast. setGroupWinPosition keeps
 * the free-diamond button, the main group's offset and the toast consistent with video
 * availability.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.utils.ShopUtils;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.LeDate;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class Revive extends PsdUISecondaryUI {
    /**
     * Seconds left, set outside this class before show; act decrements it while the panel acts.
     */
    public static float timing;
    LeLabel fntDiamondNum, fntTiming;
    private static boolean lose;
    public static boolean canPlayVideo;

    public Revive() {
        super("Revive.pson");
    }

    /**
     * The free-diamond group shows only when a video is both offered and not yet used. When it is
     * hidden and no reward was won, the main group shifts 30 left of its layout x; for example,
     * canfree true and canPlayVideo false with win false gives x - 30. A win shows a 100-diamond
     * toast.
     */
    private void setGroupWinPosition(boolean canfree, boolean win) {
        findActor("groupGetFreeDiamonds").setVisible(canfree && canPlayVideo);
        Info info = findInfo("groupReviveMain");
        Actor actor = findActor("groupReviveMain");
        actor.setPosition(info.x - ((!(canfree && canPlayVideo) && !win) ? 30 : 0), info.y);
        ToastDiamond toastDiamond = findActor("groupToast");
        toastDiamond.clearActions();
        if (win) {
            toastDiamond.setValue(100);
            toastDiamond.show(true, null);
        } else {
            toastDiamond.setVisible(false);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        fntDiamondNum.setText(UserData.getInstance().getDiamondValue() + "");
        timing -= delta;
        String tim = LeDate.getTimeFormat((int) timing);
        fntTiming.setText(tim);
        // lose makes the hand-off fire once per countdown. It clears whenever timing goes back
        // above 1, so resetting timing re-arms it.
        if (timing <= 1) {
            if (!lose) {
                lose = true;
                OverBase.reviveToThis = true;
                Global.getScreen().addDialog(UIUtils.obtain(GameUI.getOverClass(false)), false);
            }
        } else {
            lose = false;
        }
    }

    @Override
    public void initialize() {
        setOrigin(Align.center);
        fntDiamondNum = (LeLabel) findActor("fntDiamondNum");
        fntTiming = (LeLabel) findActor("fntTiming");
    }

    @Override
    public void initializeEvent() {
        getButton("btnCancle").click(new Runnable() {
            @Override
            public void run() {
                OverBase.reviveToThis = true;
                Global.getScreen().addDialog(UIUtils.obtain(GameUI.getOverClass(false)), false);
            }
        });

        getButton("btnYes").click(new Runnable() {
            @Override
            public void run() {
                final int price = 500;
                ShopUtils.onBuy(price, new Runnable() {
                    @Override
                    public void run() {
                        OpenGame.buy("revive", 1, (double) price);
                        UserData.numLife++;
                        UserData.gameTime = UserData.gameTimeCache;
                        LifeCycleUtils.continueGame(Revive.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        BuyDiamond.reviveToThis = true;
                        Global.getScreen().addDialog(UIUtils.obtain(BuyDiamond.class), true);
                    }
                });

            }
        });
        getButton("btnGo").click(new Runnable() {
            @Override
            public void run() {
                // Cleared before the video starts, so later layout passes hide the free-diamond
                // group.
                canPlayVideo = false;
                OpenGame.playVideo();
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

    @Override
    public void show() {
        findActor("groupToast").setVisible(false);
        fntDiamondNum.setText(UserData.getInstance().getDiamondValue() + "");
        // The listener is replaced on each show, and its reward relays the panel with the toast
        // and no free button.
        OpenGame.setRewardListener(new GameRewardListener() {
            @Override
            public void reward() {
                OpenGame.bonus(100, 3);
                setGroupWinPosition(false, true);
            }
        });
        setGroupWinPosition(OpenGame.canPlayVideo(), false);
        super.show();
    }

    @Override
    public void statementUI() {
        PsdUtils.ToSpecifyActorClass("groupToast", ToastDiamond.class);
        PsdUtils.ToLable("fntDiamondNum", G2dUtils.createLabelStyle("fnt/bigblue.fnt"));
        PsdUtils.ToLable("fntTiming", G2dUtils.createLabelStyle("fnt/fntBegin.fnt"));
    }
}
