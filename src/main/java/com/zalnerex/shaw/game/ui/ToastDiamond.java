/*
 * Shows the diamond reward toast. setValue sets the count text and plays a sound. show(hiddenOwn,
 * end) resets state and pops the background in with a TV-on animation. It then calls showDiamond,
 * which flies the diamond from the stage centre at 5x scale to its layout spot while spinning,
 * plays a pooled UpgradeEffect and reveals the count. Finally, it either closes after one second
 * and then runs end, or runs end at once and leaves the toast open.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.game.ui.widget.UpgradeEffect;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Tools;

public class ToastDiamond extends PsdUISecondaryUI {
    Image bg, diamondImage;
    /**
     * The diamond's layout centre, captured in initialize before anything moves it; it is the
     * target of the fly-in.
     */
    Vector2 vector2;
    LeLabel value;

    public ToastDiamond() {
        super("ToastDiamond.pson");
        setOrigin(Align.center);
    }

    @Override
    public void initialize() {
        value = (LeLabel) findActor("fntMindDiamondNum");
        bg = (Image) findActor("ui21");
        diamondImage = (Image) findActor("icoDiamond0");
        vector2 = new Vector2(diamondImage.getX(Align.center), diamondImage.getY(Align.center));
        bg.setOrigin(Align.center);
        diamondImage.setOrigin(Align.center);
    }

    @Override
    public void initializeEvent() {

    }

    @Override
    public Action initializeHiddenAction(Action action) {
        return null;
    }

    @Override
    public Action initializeShowAction(Action action) {
        return null;
    }

    public void setValue(int v) {
        SoundManager.playSound("sounds/getDiamond");
        value.setText("x" + v);
    }


    public void show(final boolean hiddenOwn, final Runnable end) {
        // Clears every pending action and resets rotation, scale and visibility, so a repeated
        // call starts from a clean state. The diamond and count stay hidden until the background
        // has finished opening.
        clearActions();
        diamondImage.clearActions();
        bg.clearActions();
        diamondImage.setRotation(0);
        setScale(1);
        setVisible(true);

        diamondImage.setVisible(false);
        value.setVisible(false);
        bg.setScale(0);
        bg.addAction(Actions.sequence(
                LeFixedActions.turnOnTheTV(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        showDiamond(hiddenOwn, end);
                    }
                }))));
    }

    public void showDiamond(final boolean hiddenOwn, final Runnable end) {
        diamondImage.setVisible(true);
        diamondImage.setScale(5);
        Stage stage = getStage();
        // Requires the toast to be on a stage, because the diamond starts at the stage centre.
        diamondImage.setPosition(stage.getWidth() * 0.5f, stage.getHeight() * 0.5f, Align.center);

        // With hiddenOwn true, the toast waits 1 s and plays TV-off, and only then runs end if end
        // is non-null. With hiddenOwn false, end, or an empty runnable when end is null, is queued
        // as its own action and the toast stays open.
        Action action = hiddenOwn ?
                Actions.delay(1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        addAction(
                                LeFixedActions.turnOffTheTV(end == null ? null : Actions.run(end))
                        );
                    }
                })) : Actions.run(new Runnable() {
            @Override
            public void run() {
                Runnable runnable = end == null ? new Runnable() {
                    @Override
                    public void run() {

                    }
                } : end;
                addAction(Actions.run(
                        runnable
                ));
            }
        });

        SequenceAction sequenceAction = Actions.sequence(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The effect is taken from the pool, added to this group and centred on
                        // the diamond once the diamond is back at its layout position.
                        UpgradeEffect effect = Pools.obtain(UpgradeEffect.class);
                        addActor(effect);
                        effect.play();
                        Tools.setCenter(findActor("icoDiamond0"), effect);
                        value.setVisible(true);
                    }
                }), action);
        // Over 0.3 s the diamond moves with exp10Out easing, scales from 5 to 1 and turns to 180
        // degrees before snapping to 0. The effect and the closing step then run in order.
        diamondImage.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.moveToAligned(vector2.x, vector2.y, Align.center, 0.3f, Interpolation.exp10Out),
                        Actions.scaleTo(1, 1, 0.3f),
                        Actions.sequence(Actions.rotateTo(180, 0.3f), Actions.rotateTo(0))
                ), sequenceAction
        ));
    }


    @Override
    public void statementUI() {
        Label.LabelStyle value = G2dUtils.createLabelStyle("fnt/shopshuzi.fnt");
        // Left alignment makes the count grow rightward from its fixed left edge, for example "x5"
        // to "x50".
        PsdUtils.ToLable("fntMindDiamondNum", value).setAlign(Align.left);
    }
}
