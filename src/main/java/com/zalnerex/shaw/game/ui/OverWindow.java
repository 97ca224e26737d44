/*
 * A game-over window loaded from Over.pson. It hides the pause buttons and offers a rewarded video
 * that grants a diamond bonus and shows a toast.
 */
package com.zalnerex.shaw.game.ui;

import com.sydavan.gdx.psd.Info;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class OverWindow extends OverBase {

    public OverWindow() {
        super("Over.pson");
    }

    @Override
    public void initialize() {
        super.initialize();
        // Hiding these means the isVisible checks in OverBase.show() keep the whole pause set
        // hidden.
        findActor("btnPauseMenu").setVisible(false);
        findActor("btnPauseRestart").setVisible(false);
        findActor("btnPauseContinue").setVisible(false);
    }


    private void setGroupWinPosition(boolean videoEnabled, boolean forcible) {
        findActor("groupGetFreeDiamonds").setVisible(videoEnabled);
        Info info = findInfo("groupLose");
        // When neither the video offer nor the forced toast is shown, groupLose shifts 40 units
        // left of its layout position.
        findActor("groupLose").setPosition(info.x - (!videoEnabled && !forcible ? 40 : 0),
                info.y);
        if (forcible) {
            toastDiamond.setValue(50);
            toastDiamond.show(false, null);
        } else {
            toastDiamond.setVisible(false);
        }
    }

    @Override
    protected void reward() {
        // Set on every show. When the reward arrives it pays the bonus, hides the offer and shows
        // the 50-diamond toast.
        OpenGame.setRewardListener(new GameRewardListener() {
            @Override
            public void reward() {
                OpenGame.bonus(50, 4);
                findActor("groupGetFreeDiamonds").setVisible(false);
                setGroupWinPosition(false, true);
            }
        });
        // The initial layout shows the free-diamond offer only if a video can be played now.
        setGroupWinPosition(OpenGame.canPlayVideo(), false);
    }
}
