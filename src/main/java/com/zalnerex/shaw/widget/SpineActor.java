/*
 * Group whose only child is a SpineWidget built from the one passed in. It forwards animation
 * calls to that child and tints it with the group's colour on every draw. It also caches the
 * group's position after each act.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.esotericsoftware.spine.AnimationState;
import com.game.spine.SpineWidget;

public class SpineActor extends Group {

	public SpineWidget spineWidget;
	
	private Vector2 cachePosition = new Vector2();
	
	public SpineActor(SpineWidget spineWidget) {
		
		// A new widget built from the argument is added as the child, not the argument itself.
		this.spineWidget = new SpineWidget(spineWidget);
		addActor(this.spineWidget);
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// The position is cached after super.act so actions run this frame are included;
		// setCachePosition holds until the next act overwrites it.
		cachePosition.set(getX(), getY());
	}

	@Override
	public void clear() {
		super.clear();
		// After clear, every play, isPlay, getCurrentAnimName and setTimeScale call throws; draw
		// skips the widget, whose batch is freed.
		if (spineWidget != null) spineWidget.dispose();
		spineWidget = null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The null check covers the state after clear, which nulls the widget.
		if (spineWidget != null) spineWidget.setColor(getColor());
		super.draw(batch, parentAlpha);
	}

	public Vector2 getCachePosition() {
		return cachePosition;
	}

	public String getCurrentAnimName() {
		return spineWidget.getCurrentAnimName();
	}
	
	public boolean isPlay(String animationName) {
		return spineWidget.isPlay(animationName);
	}

	public void play(String animationName, boolean refresh) {
		spineWidget.play(animationName, refresh);
	}

	public void play(String animationName, boolean refresh, AnimationState.AnimationStateListener listener) {
		// Only this overload sets the widget's refresh flag to true before playing, whatever
		// refresh is passed.
		spineWidget.setRefresh(true);
		spineWidget.play(animationName, refresh, listener);
	}
	
	public void play(String animationName, boolean refresh, boolean listener) {
		spineWidget.play(animationName, refresh, listener);
	}

	public void setCachePosition(float x, float y) {
		cachePosition.set(x, y);
	}

	public void setTimeScale(float timeScale) {
		spineWidget.setTimeScale(timeScale);
	}
	
	

}
