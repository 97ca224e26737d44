/*
 * A snail version of the patrol monster: the first hurt pulls it into its shell (animation state
 * 1), and a second hurt kills it. While in the shell it stops moving. During the 3 s that hurt
 * stays true, it accepts only a player down-sensor contact with negative x velocity, and after
 * that delay it changes to state 2. Death goes through setDie(true), and the dieDrop set in the
 * constructor leaves only bullet contacts after death.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.monster.animation.SnailMonsterAnimation;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.sydavan.gdx.audio.SoundManager;

/**
 * 蜗牛
 *
 */
public class SnailMonster extends PatrolGroundMonsterActor {

	SnailMonsterAnimation snailMonsterAnimation;
	
	public SnailMonster(CellInfo cellInfo) {
		super(cellInfo);
		snailMonsterAnimation = (SnailMonsterAnimation) monsterAnimation;
		
		dieDrop = true;
	}
	
	@Override
	public void collision(Contact contact, ContactClassification.ContactState cs, PlayerActor playerActor) {
		if(!isDie()){
			if(hurt){
				// A stomp while hurt calls hurt again, which now finds state 1 and kills the
				// snail; any other player contact during that time is disabled.
				if(LeBox2DWorldListener.beginContactWith(contact, cs, "playerDownSensorFixture") != null && playerActor.getBody().getLinearVelocity().x < 0){
					//踩了一脚
					SoundManager.playSound("sounds/trampleMonster");
					playerActor.touchMonster();
					hurt();
				}else{
					contact.setEnabled(false);
				}
			}else{
				super.collision(contact, cs, playerActor);
			}
		}
	}

	boolean hurt;
	@Override
	public void hurt() {
		//状态1：缩进壳里
		if(snailMonsterAnimation.currentState != 1){
			hurt = true;
			addAction(Actions.delay(3,Actions.run(new Runnable() {
				@Override
				public void run() {
					hurt = false;
					snailMonsterAnimation.changeState(2);
				}
			})));
			snailMonsterAnimation.changeState(1);
		}else{
			// clearActions drops the pending 3 s reset, so a dead snail is never switched to state
			// 2.
			clearActions();
			setDie(true);
		}
	}

	@Override
	public void killWithPlayerNiubility() {
		clearActions();
		setDie(true);
	}
	
	@Override
	protected void update() {
		if(!isDie()){
			//不是移动状态不做移动操作
			if(snailMonsterAnimation.currentState == 0){
				super.update();
			}else if(body != null){
				body.setLinearVelocity(0, 0);
			}
		}
	}
}
