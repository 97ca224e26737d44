/*
 * Builds a clickable group that draws an optional background drawable under any child actors and
 * shows press feedback, either shrinking its scale by 0.1 or drawing at half alpha. One
 * ClickListener, added at construction, keeps the shared pressed flag and plays the click sound on
 * touch down. Each frame, draw reads that flag to pick the effect. Handlers added through click go
 * through a 100 ms throttle unless quick clicking is enabled. Sounds come from a per-button type,
 * and the static default replaces the "null" placeholder value.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sydavan.gdx.able.PsdIndexable;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.DeBug;

/**
 * 通用按钮
 * 
 */
public class LeButton extends LeGroupUI implements PsdIndexable {
	/**
	 * Placeholder value. playSound swaps it for the static default current at press time, so
	 * buttons built before setDefaultSound still pick up the later default.
	 */
	private static String defaultSound = "null";

	private final String noneSound = "none";
	/**
	 * Time in milliseconds of the last click that clickrun let through.
	 */
	private long clickDelay;
	private int clickType = ClickType.scale;
	private ClickListener clickListener;
	/** 真实子节点 */
	private boolean hasChildren;
	boolean lostFocusL;
	private int parentPsdIndex, psdIndex;
	/**
	 * Set by the listener, and by entry when rub is on, then read by draw to choose the pressed
	 * look; resetTouch clears it.
	 */
	private boolean pressed;
	private String soundType = defaultSound;
	/**
	 * The scale last set through setScale, which draw restores once the press shrink ends.
	 */
	private float cacheScaleX = 1, cacheScaleY = 1;
	private boolean enableClickQuickly = false;
	private boolean rub = false;
	TextureRegionDrawable normal_texture_region;

	/**
	 * 默认构造
	 */
	public LeButton() {
		super();
		initialize();
	}

	/**
	 * 以actor为子节点
	 */
	public LeButton(Actor actor) {
		super();
		addActor(actor);
		initialize();
	}

	public LeButton(TextureRegionDrawable normal_texture_region) {
		super();
		this.normal_texture_region = normal_texture_region;
		setSize(normal_texture_region.getMinWidth(), normal_texture_region.getMinHeight());
		setOrigin(Align.center);
		initialize();
	}

	/**
	 * Drops a click that comes within 100 ms of the last accepted one. The stamp is not updated on
	 * a drop, so clicks at 1000, 1050 and 1120 ms run the first and third. Math.abs also drops a
	 * click when the clock reads up to 100 ms before the stamp.
	 */
	private void clickrun(Runnable runnable) {
		if (!enableClickQuickly) {
			long currentTimeMillis = System.currentTimeMillis();
			if (Math.abs(clickDelay - currentTimeMillis) < 100)
				return;
			clickDelay = currentTimeMillis;
		}
		runnable.run();
	}

	public static String getDefaultSound() {
		return defaultSound;
	}

	private void initialize() {
		setTouchable(Touchable.enabled);

		addListener(clickListener = new ClickListener() {

			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				super.enter(event, x, y, pointer, fromActor);
				// With rub on, sliding onto the button counts as a press, with no touch down and
				// no sound.
				if (rub) {
					pressed = true;
					DeBug.Log(this.getClass(), getName() + "     按钮enter" + pressed);
				}
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				super.exit(event, x, y, pointer, fromActor);
				if (rub) {
					pressed = false;
					DeBug.Log(this.getClass(), getName() + "     按钮exit" + pressed);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// While already pressed, this returns false, so the listener does not track a
				// second touch and the sound does not play twice. A touch the click listener
				// refuses (another mouse button) gets no touchUp, so it leaves the button unpressed.
				if (pressed || !super.touchDown(event, x, y, pointer, button)) {
					return false;
				}
				pressed = true;
				DeBug.Log(this.getClass(), getName() + "     按钮按下" + pressed);
				playSound();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				super.touchDragged(event, x, y, pointer);
				// Keeps the pressed look only while the drag stays over the button.
				pressed = isOver(event.getListenerActor(), x, y);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				pressed = false;
				DeBug.Log(this.getClass(), getName() + "     按钮抬起" + pressed);
			}
		});
	}

	private void playSound() {
		if (!soundType.equals(noneSound)) {
			// Once replaced, the default is kept in soundType, so a later setDefaultSound does not
			// reach this button.
			if (soundType.equals("null")) {
				soundType = LeButton.defaultSound;
			}
			SoundManager.playSound(soundType);
		}
	}

	/** 设置点击缩放效果比例 */
	private void setClickScale(float scaleX, float scaleY) {
		if (clickType == ClickType.scale) {
			super.setScale(scaleX, scaleY);
		}
	}

	public static void setDefaultSound(String defaultSound) {
		LeButton.defaultSound = defaultSound;
	}

	@Override
	public void addActor(Actor actor) {
		super.addActor(actor);
		// Children are made untouchable so hits land on the button itself. The button grows to the
		// largest child width and height and does not take child positions into account.
		actor.setTouchable(Touchable.disabled);
		setSize(Math.max(getWidth(), actor.getWidth()), Math.max(getHeight(), actor.getHeight()));
		setOrigin(Align.center);
		hasChildren = true;
	}

	/**
	 * Each call adds another listener, so handlers add up rather than replace one another.
	 */
	public void click(final Runnable runnable) {
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				clickrun(runnable);
				super.clicked(event, x, y);
			}
		});
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// In alpha mode a press halves the alpha. Colour alpha 0.8 under parent alpha 1 draws the
		// background at 0.4, and the children get parent alpha 0.5.
		boolean applyAlpha = clickType == ClickType.alpha && pressed;

		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, parentAlpha * color.a
				* (applyAlpha ? .5f : 1));

		// The background goes first, in the button's colour, so the children draw over it.
		if (normal_texture_region != null) {
			normal_texture_region.draw(batch, getX(), getY(), getOriginX(), getOriginY(), getWidth(),
					getHeight(), getScaleX(), getScaleY(), getRotation());
		}
		if (hasChildren)
			super.draw(batch, applyAlpha ? parentAlpha * .5f : parentAlpha);
		// The scale is set after drawing, so the press shrink shows from the next frame: a cached
		// scale of 1 gives 0.9 while pressed.
		if (clickType == ClickType.scale)
			if (pressed) {
				setClickScale(cacheScaleX - .1f, cacheScaleY - .1f);
			} else
				setClickScale(cacheScaleX, cacheScaleY);
	}

	public float getCacheScaleX() {
		return cacheScaleX;
	}

	public float getCacheScaleY() {
		return cacheScaleY;
	}

	public ClickListener getClickListener() {
		return clickListener;
	}

	@Override
	public int getParentPsdIndex() {
		return parentPsdIndex;
	}

	@Override
	public int getPsdIndex() {
		return psdIndex;
	}

	public TextureRegionDrawable getTextureRegionDrawable() {
		return normal_texture_region;
	}

	public boolean isRub() {
		return rub;
	}

	/**
	 * 重置touch事件
	 */
	public void resetTouch() {
		pressed = false;
	}

	/**
	 * 设置点击时的效果 {@link ClickType}
	 */
	public LeButton setClickType(int clickType) {
		this.clickType = clickType;
		return this;
	}

	/**
	 * Replaces the size with the drawable's minimum size, even if children had made the button
	 * larger.
	 */
	public void setDrawable(TextureRegionDrawable normal_texture_region) {
		this.normal_texture_region = normal_texture_region;
		setSize(this.normal_texture_region.getMinWidth(), this.normal_texture_region.getMinHeight());
		setOrigin(Align.center);
	}

	/**
	 * 设置按钮是否允许快速点击(默认不允许), 不允许是说100ms内不允许累计被处理
	 * 
	 * @param enableClickQuickly if has set true, then every click event work
	 *            alone
	 */
	public LeButton setEnableClickQuickly(boolean enableClickQuickly) {
		this.enableClickQuickly = enableClickQuickly;
		return this;
	}

	@Override
	public void setParentPsdIndex(int parentPsdIndex) {
		this.parentPsdIndex = parentPsdIndex;
	}

	@Override
	public void setPsdIndex(int psdIndex) {
		this.psdIndex = psdIndex;
	}

	public LeButton setRub(boolean rub) {
		this.rub = rub;
		return this;
	}

	/**
	 * Both setScale forms record the requested scale so draw can restore it after a press.
	 */
	@Override
	public void setScale(float scale) {
		cacheScaleX = cacheScaleY = scale;
		super.setScale(scale);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		cacheScaleX = scaleX;
		cacheScaleY = scaleY;
		super.setScale(scaleX, scaleY);
	}

	public LeButton setSoundNone() {
		soundType = noneSound;
		return this;
	}

	/** 设置按钮点击音效, 默认使用{@link #setDefaultSound(String)} 统一设置的音效 */
	public LeButton setSoundType(String soundType) {
		this.soundType = soundType;
		return this;
	}

	/**
	 * Values for setClickType; any other value turns off both press effects.
	 */
	public static interface ClickType {
		/** 透明 */
		int alpha = 1;
		/** 变大变小 */
		int scale = 0;
	}
}
