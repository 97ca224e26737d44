/*
 * Pooled group that plays a two-stage particle firework. A trail widget rises by a random
 * distance, then it is hidden and a burst widget plays at the point where the trail ended, in the
 * same random colour. When the burst reports complete, act returns the group to the pool. reset
 * then removes and clears the group, disposes both widgets and nulls them, so the next play
 * recreates them through init.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.scene2d.effect.ParticleEffectWidget;
import com.sydavan.gdx.utils.Tools;

public class Fireworks extends Group implements Pool.Poolable {

	private ParticleEffectWidget particleEffectWidget;
	private ParticleEffectWidget particleEffectWidgetBoom;
	
	public Fireworks() {
		// Pools.set replaces any pool already registered for Fireworks, and the pool's newObject
		// runs this constructor again.
		Pools.set(Fireworks.class,new Pool<Fireworks>() {

			@Override
			protected Fireworks newObject() {
				return new Fireworks();
			}
		});
		init();
	}
	
	private void init() {

		// The null checks let play rebuild the widgets after reset has nulled them.
		if (particleEffectWidget == null) {
			particleEffectWidget = new ParticleEffectWidget("particle/cuantianhou.particle");
			addActor(particleEffectWidget);
		}

		if (particleEffectWidgetBoom == null) {
			particleEffectWidgetBoom = new ParticleEffectWidget("particle/upgrade.particle");
			particleEffectWidgetBoom.setSprite(new Sprite(Tools.loadTexture("particle/particle.png")));
			addActor(particleEffectWidgetBoom);
		}
	}
	
	public Fireworks play(){
		
		init();
		addCuantianhou();
		
		return this;
	}
	
	private void addCuantianhou(){

		// x is random up to getHight(), and the rise height y is random between 200 and
		// getWidth().
		final float x = MathUtils.random(LeApplicationConfiguration.getHight());
		final float y = MathUtils.random(200f,LeApplicationConfiguration.getWidth());

		final Color color=new Color(MathUtils.random(1f),MathUtils.random(1f),MathUtils.random(1f),1);
		particleEffectWidget.setColor(color);
		// The trail starts at y=0 in this group's coordinates.
		particleEffectWidget.setPosition(x, 0);
		particleEffectWidget.play();

		// The parallel step lasts as long as its longest part, the 0.3–0.8 s move, so the empty
		// delayed runnable does not affect timing; moveBy ends the trail at (x, y), where the
		// burst is then placed.
		particleEffectWidget.addAction(Actions.sequence(
				Actions.parallel(
						Actions.delay(0.1f,Actions.run(new Runnable() {
							@Override
							public void run() {
							}
						})), 
						Actions.moveBy(0, y, MathUtils.random(0.3f,0.8f))), 
				Actions.run(new Runnable() {

					@Override
					public void run() {

						particleEffectWidget.setVisible(false);
						addBoom(x, y ,color);

					}
				})));
	}
	
	private void addBoom(float x, float y,Color color) {

		particleEffectWidgetBoom.setPosition(x, y);
		particleEffectWidgetBoom.setColor(color);
		particleEffectWidgetBoom.play();

	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// act checks this on every frame, so freeing happens on the first frame the burst reports
		// complete.
		if (particleEffectWidgetBoom.isComplete()) {
			free();
		}

	}

	public void free(){
		Pools.free(this);
	}
	
	@Override
	public void reset() {
		// clear removes the children and actions. The widgets' images are freed and the fields
		// nulled, so the next play() creates and loads fresh widgets.
		remove();
		// clear removes both widgets and all actions before they are disposed.
		clear();
		particleEffectWidget.dispose();
		particleEffectWidgetBoom.dispose();
		particleEffectWidget=null;
		particleEffectWidgetBoom=null;
	}

	
}
