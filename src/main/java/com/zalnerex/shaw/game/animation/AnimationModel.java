/*
 * Wraps a looping libGDX Animation in a scene2d Image so that it can be placed and transformed
 * like any actor. The constructor slices one strip region into equal frames and sizes the actor to
 * the first one. act advances stateTime. draw picks a key frame, either the pinned frameIndex or
 * the frame for stateTime, resizes the actor to that frame and draws it with the actor's color,
 * transform and flip flags. An animation built from a single frame is treated as a still image,
 * and pausing freezes on the last picked region.
 */
package com.zalnerex.shaw.game.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 *
 * 表示动画的角色演员<br>
 * 动画演员作用是把Animation封装在一个演员里面<br>
 * 演示动画过程<br>
 *
 */
public class AnimationModel extends Image {

	/** 贴图  */
	protected TextureRegion textureRegion;

	/**
	 * 状态时间，用来判断当前播放哪个帧
	 */
	protected float stateTime =0;

	/**
	 * Frames in strip order from split; tiles[0] is the still image and gives the starting size.
	 */
	protected TextureRegion[] tiles;

	protected Animation<TextureRegion> animation;

	/*** 是否翻转 */
	boolean filpX;

	/*** 是否翻转 */
	boolean filpY;

	/*** 是否暂停 */
	boolean pause;


	/**
	 * Integer.MAX_VALUE is the sentinel for "follow stateTime"; any other value pins that key
	 * frame, with no range check.
	 */
	int frameIndex = Integer.MAX_VALUE;

	/**
	 * True only when built with one frame; draw then always shows tiles[0] and never calls
	 * getKeyFrame.
	 */
	boolean chartlet;

	/**
	 *
	 * @param texture 贴图
	 * @param number   个数 1按照<br>
	 */
	public AnimationModel(TextureRegion texture, Integer number) {
		tiles=this.split(texture,number);
		// Each frame lasts 0.1 s, so 6 frames loop every 0.6 s; LOOP makes getKeyFrame wrap any
		// stateTime past the end.
		animation = new Animation(0.1f, tiles);
		animation.setPlayMode(Animation.PlayMode.LOOP);
		setSize(tiles[0].getRegionWidth(), tiles[0].getRegionHeight());
		chartlet = number==1;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
	}
	
	@Override
	public void clear() {
		animation = null;
		super.clear();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		// While paused, textureRegion keeps whatever was last picked; if nothing was picked before
		// pausing it stays null and nothing is drawn.
		if(!pause&&!chartlet)
			getKeyFrame();	
		

		if (chartlet) {
			textureRegion = tiles[0];
		}
		if (textureRegion != null) {
			// flip mutates the region itself, so it is flipped back after drawing to leave tiles
			// unchanged for the next frame.
			textureRegion.flip(filpX, filpY);

			batch.draw(textureRegion, getX(),getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
					getScaleY(), getRotation());

			textureRegion.flip(filpX, filpY);
		}

	}

	public Animation<TextureRegion> getAnimation() {
		return animation;
	}

	public int getFrameIndex() {
		return frameIndex;
	}

	protected void getKeyFrame() {

		// Example: setFrameIndex(2) shows getKeyFrames()[2] whatever stateTime is, until
		// resetFrameIndex.
		if (frameIndex != Integer.MAX_VALUE) {
			this.textureRegion = animation.getKeyFrames()[frameIndex];
		}else{
			this.textureRegion = animation.getKeyFrame(stateTime);
		}
		// The actor is resized to every picked frame, so frames of different sizes change the
		// actor's bounds.
		this.setSize(textureRegion.getRegionWidth(), textureRegion.getRegionHeight());

	}

	public void resetFrameIndex() {
		frameIndex = Integer.MAX_VALUE;
	}

	public void setFilp(boolean flipX, boolean flipY) {
		this.filpX = flipX;
		this.filpY = flipY;
	}
	public void setFilpX(boolean flipX) {
		this.filpX = flipX;
	}
	public void setFilpY(boolean flipY) {
		this.filpY = flipY;
	}

	public void setFrameDuration(float duration) {
		animation.setFrameDuration(duration);
	}

	public void setFrameIndex(int frameIndex) {
		this.frameIndex = frameIndex;
	}

	/**
	 * 暂停动画
	 * 
	 * @param ispause
	 */
	public void setPause(boolean ispause) {
		this.pause = ispause;
	}




	/**
	 * 设置动画为随机开始<br>
	 */
	public void setRandomStateTime() {
		// Picks a start anywhere in one full loop, so several copies do not play in step.
		stateTime = MathUtils.random(0f, this.animation.getAnimationDuration());
	}

	public void setStateTime(float statetime) {
		this.stateTime = statetime;
	}

	/**
	 * 切割
	 * 
	 * @param texture
	 * @param cell    数量
	 */
	protected TextureRegion[] split(TextureRegion texture, int cell) {
		// split cuts along the longer side: a wider region is divided in width and stepped in x,
		// otherwise (square included) in height and stepped in y; x and y are offsets inside the
		// given region. Example: 128x32 with cell 4 gives four 32x32 frames at x 0, 32, 64, 96.
		int offset_w = texture.getRegionWidth();
		int offset_h = texture.getRegionHeight();
		if(offset_w>offset_h){
			offset_w  = offset_w/cell;
		}
		if(texture.getRegionHeight()>=texture.getRegionWidth()){
			offset_h = offset_h/cell;
		}
		TextureRegion[] regions = new TextureRegion[cell];
		int x = 0, y = 0;
		for (int i = 0; i < regions.length; i++) {
			regions[i] = new TextureRegion(
					texture, x, y, offset_w, offset_h);
			if(texture.getRegionWidth()>texture.getRegionHeight()) {
				x += offset_w;
			}else{
				y+=offset_h;
			}
		}
		return regions;
	}
}
