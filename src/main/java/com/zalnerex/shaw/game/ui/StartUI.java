/*
 * Shows the level-start splash with the level, lives, bullets and game time over a translucent
 * mask, then hands control to the GameUI. One second after construction, the GameUI fades in over
 * 0.3 s and this splash fades out over the same 0.3 s. After that the static show flag is cleared,
 * the guide starts if the user has not seen it, the splash removes itself and MessageCenter.fps
 * records the current frame rate. The stage must be a PlayerController, because gameUI is reached
 * through a cast of getStage().
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.player.PlayerController;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.LeDate;

public class StartUI extends PsdUI {
    LeLabel lvLabel, lifeLabel, bulletLabel, gameTime;

    Image maskImage;

    public StartUI() {
        super("StarUI.pson");
        // Static, so other code can check StartUI.show; it is true while the splash is up and
        // cleared at the end of its timeline.
        show = true;
        Group group = (Group) findActor("groupStartUIMain");
        // The mask is 70% of this UI's width and its full height, centred, and is sent to the back
        // so the labels draw over it.
        maskImage = LeTexture.creatLeMask(0.7f, getWidth() * 0.7f, getHeight());
        maskImage.setPosition(getWidth() * 0.5f, getHeight() * 0.5f, Align.center);
        addActor(maskImage);
        maskImage.toBack();
        addAction(
                Actions.delay(1f, Actions.sequence(Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                GameUI gameUI = ((PlayerController) getStage()).gameUI;
                                                // This action runs on gameUI itself, so its 0.3 s
                                                // fade-in overlaps this splash's own 0.3 s fade-out.
                                                gameUI.addAction(Actions.sequence(
                                                                Actions.alpha(0),
                                                                Actions.alpha(1, 0.3f),
                                                                Actions.run(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // gameUI takes touches on its children only once its
                                                                        // fade-in has finished.
                                                                        gameUI.setTouchable(Touchable.childrenOnly);
                                                                    }
                                                                })
                                                        )
                                                );
                                            }
                                        }),
                                        Actions.alpha(0, 0.3f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                show = false;
                                                // The guide is reached through getStage(), so this
                                                // call must come before remove() detaches the splash
                                                // from the stage.
                                                if (!UserData.getInstance().isGuide()) {
                                                    ((PlayerController) getStage()).gameUI.guide();
                                                }
                                                remove();
                                                // Samples the frame rate once, about 1.3 s after
                                                // construction.
                                                MessageCenter.fps = Gdx.graphics.getFramesPerSecond();
                                                DeBug.Log(getClass(), "    获取到的FPS：" + MessageCenter.fps);
                                            }
                                        })
                                )
                        )

        );
    }

    @Override
    public boolean onBackKeyDown() {
        return true;
    }

    public static boolean show;

    @Override
    public void initialize() {
        lvLabel = (LeLabel) findActor("fntLvValue");
        lifeLabel = (LeLabel) findActor("fntGameStartLifeNum");
        bulletLabel = (LeLabel) findActor("fntGameStartBulletNum");
        gameTime = (LeLabel) findActor("fntGameStartTime");

        // Example: scene 3, level 7 gives "03-07".
        lvLabel.setText(getString(SceneUtils.getSceneValue()) + "-" + getString(UserData.lvID));
        int life = UserData.numLife;
        int bullet = UserData.numBullet;

        // Same zero padding as getString: 5 becomes "05" and 12 stays "12".
        lifeLabel.setText(life < 10 ? "0" + life : life + "");
        bulletLabel.setText(bullet < 10 ? "0" + bullet : bullet + "");
        this.gameTime.setText(LeDate.getTimeFormat((int) UserData.gameTime));
    }

    /**
     * Pads any value below 10 with a leading zero, so 7 becomes "07", 10 stays "10" and -2 becomes
     * "0-2".
     */
    public static String getString(int number) {
        return number < 10 ? "0" + number : "" + number;
    }


    @Override
    public void initializeEvent() {

    }

    @Override
    public void statementUI() {
        // Turns the layout's text layers into bitmap-font labels with placeholder text; initialize
        // later casts these same actors to LeLabel.
        Label.LabelStyle labelStyle = new Label.LabelStyle(G2dUtils.creatBitmapFont("fnt/fntStartUI.fnt"), Color.WHITE);
        PsdUtils.ToLable("fntLvValue", labelStyle).setText("00-00");

        Label.LabelStyle bg = new Label.LabelStyle(G2dUtils.creatBitmapFont("fnt/fntBegin.fnt"), Color.WHITE);
        PsdUtils.ToLable("fntGameStartLifeNum", bg).setText("00");
        PsdUtils.ToLable("fntGameStartBulletNum", bg).setText("00");
        PsdUtils.ToLable("fntGameStartTime", bg).setText("00:00");
    }


}
