/*
 * Two-state slide switch made of a background, an off strip, an on strip and a knob, placed at
 * positions that subclasses supply. The constructor reads those positions from the abstract
 * methods, adds the pieces in drawing order and places the knob through setBool. A touch flips the
 * state, slides the knob to the other end in 0.1 s and only then reports the new state to the
 * listener. Each draw sets the on strip's progress from how far the knob has travelled, so the
 * strip follows the knob during the slide. In normal screen style the knob moves along x, in
 * special style along y.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.utils.ScreenStyle;
import com.sydavan.gdx.utils.Tools;

public abstract class SlideButton extends Group {

    public static interface SlideButtonListener {
        /**
         * Receives the new state after each touch-driven slide ends.
         */
        public void click(boolean bool);
    }

    protected Image bg;
    protected LeProgress stripOn;
    protected Image stripOff;
    protected Image point;

    protected final Vector2 stripOnPosition = new Vector2();
    protected final Vector2 stripOffPosition = new Vector2();

    /**
     * Values from the subclass; init copies them into onPosition, offPosition and staticPosition,
     * which the rest of the class uses.
     */
    protected float pointOnPosition = 0, pointOffPosition = 0, pointFixedPosition = 0;
    /**
     * True means on, with the knob at onPosition.
     */
    protected boolean bool;
    protected float offPosition;
    protected float onPosition;
    protected float staticPosition;

    protected SlideButtonListener listener;
    protected ScreenStyle screenStyle;

    public SlideButton(String bgPath, String stripOnPath, String stripOffPath, String pointPath, ScreenStyle screenStyle) {
        this(Tools.loadTexture(bgPath), Tools.loadTexture(stripOnPath), Tools.loadTexture(stripOffPath), Tools
                .loadTexture(pointPath), screenStyle);
    }

    public SlideButton(Texture bg, Texture stripOn, Texture stripOff, Texture point, ScreenStyle screenStyle) {
        this(new TextureRegion(bg), stripOn, new TextureRegion(stripOff), new TextureRegion(point), screenStyle);
    }

    public SlideButton(TextureRegion bg, Texture stripOn, TextureRegion stripOff, TextureRegion point,
            final ScreenStyle screenStyle) {
        this.bg = new Image(bg);
        this.stripOn = new LeProgress(stripOn, screenStyle);
        this.stripOff = new Image(stripOff);
        this.point = new Image(point);
        this.screenStyle = screenStyle;
        // These abstract methods run inside the superclass constructor, before the subclass's
        // field initializers, so they must not rely on subclass instance fields.
        stripOnPosition.set(stripOnPosition());
        stripOffPosition.set(stripOffPosition());
        pointOnPosition = pointOnPosition();
        pointOffPosition = pointOffPosition();
        pointFixedPosition = pointFixPosition();
        init();
        this.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                super.clicked(event, x, y);
                Actor point = SlideButton.this.point;
                float pointX = point.getX();
                float pointY = point.getY();
                if (screenStyle == ScreenStyle.normal) {
                    // The target comes from the state before the flip: a switch that is on slides
                    // to offPosition, while the other axis keeps the knob's current coordinate.
                    pointX = bool ? offPosition : onPosition;
                } else if (screenStyle == ScreenStyle.special) {
                    pointY = bool ? offPosition : onPosition;
                }
                bool = !bool;
                // The listener is called by this action after the slide, not at touch time, and a
                // missing listener throws only then.
                point.addAction(Actions.sequence(
                        Actions.moveTo(pointX, pointY, 0.1f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (listener == null) {
                                    throw new NullPointerException("ProgressButton.ProgressButtonListener con't be null");
                                } else {
                                    listener.click(bool);
                                }
                            }
                        })
                        ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    private void init() {
        setSize(bg.getWidth(), bg.getHeight());
        // Added in this order so the knob draws over the strips and the on strip over the off
        // strip.
        addActor(bg);
        addActor(stripOff);
        addActor(stripOn);
        addActor(point);
        stripOff.setPosition(stripOffPosition.x, stripOffPosition.y);
        stripOn.setPosition(stripOnPosition.x, stripOnPosition.y);
        offPosition = pointOffPosition;
        onPosition = pointOnPosition;
        staticPosition = pointFixedPosition;
        // Places the knob at the end for the initial state, with no animation and no listener
        // call.
        setBool(bool);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        float progress = 0 ;
        if(screenStyle==ScreenStyle.normal){
        	// Knob travel from off to on as a fraction: off 10, on 50, knob at 30 gives 0.5;
        	// recomputed every frame so the strip tracks the slide animation.
        	progress = (point.getX()-offPosition)  / (onPosition-offPosition);
        }else if(screenStyle==ScreenStyle.special){
        	progress = (point.getY()-offPosition)  / (onPosition-offPosition);
        }
        stripOn.setProgress(progress);
    }

    public abstract float pointFixPosition();

    public abstract float pointOffPosition();

    public abstract float pointOnPosition();

    public void setBool(boolean bool) {
        // Moves the knob straight to the matching end, without animation and without calling the
        // listener.
        this.bool = bool;
        if (this.screenStyle == ScreenStyle.normal) {
            point.setPosition(bool ? onPosition : offPosition, staticPosition);
        } else if (this.screenStyle == ScreenStyle.special) {
            point.setPosition(staticPosition, bool ? onPosition : offPosition);
        }
    }

    public void setListener(SlideButtonListener listener) {
        this.listener = listener;
    }

    /**
     * 1.按info中的width和height设置scale<br>
     * 2.设置名字为info中的名字<br>
     * 3.设置位置为info中的位置
     *
     * @param info
     *            {@link Info}信息对象
     */
    public void setPosition(Info info) {
        //--- 设置控件等同于素材尺寸
        float scaleX = info.width / getWidth();
        float scaleY = info.height / getHeight();
        // Scaling about the bottom-left corner makes the drawn size match info's width and height:
        // a 200 wide background with info.width 100 gives scaleX 0.5.
        setOrigin(Align.bottomLeft);
        setScale(scaleX, scaleY);
        setName(info.getName());
        // This goes to the float overload inherited from Actor, not back to this method.
        setPosition(info.getX(), info.getY());
    }

    public abstract Vector2 stripOffPosition();

    public abstract Vector2 stripOnPosition();

}
