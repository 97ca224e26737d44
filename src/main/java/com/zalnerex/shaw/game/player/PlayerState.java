/*
 * Drives the player's movement as a two-state machine. GROUNDED plays run or idle according to the
 * actor's dir and clears second-jump state while on the ground. It hands over to AIRBORN only
 * after 0.15 seconds without ground contact. AIRBORN clears justPressJump, plays jump and returns
 * to GROUNDED on contact. Each state forces the body's gravity scale on every update, and the
 * shared enter resets jump and button state on landing.
 */
package com.zalnerex.shaw.game.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.zalnerex.shaw.ai.State;
import com.zalnerex.shaw.ai.Telegram;
import com.sydavan.gdx.audio.SoundManager;

public enum PlayerState implements State<PlayerActor>{

	GROUNDED{
		// Seconds spent off the ground while still GROUNDED; an enum constant holds one value for
		// every actor that uses it.
		float update=0f;
		@Override
		public void update(PlayerActor actor) {
			Body body=actor.getbody();
			if(body.getGravityScale()!=actor.gravityFall)body.setGravityScale(actor.gravityFall);
			if(actor.isTouchingGround){
				update=0f;
				switch (actor.dir){
					case 1:
					case -1:
						actor.play("run",false);
					break;
					case 0:
						actor.play("idle",false);
					break;
				}
				
				if(actor.jumpTime!=0&&actor.isSecondJump){
					actor.jumpTime=0;
				}
					
				actor.isSecondJump=false;
			}else{
				update+=Gdx.graphics.getDeltaTime();
				// Grace period so a brief loss of contact does not count as airborne; at 60 frames
				// per second this is about nine frames.
				if(update>=0.15f){
					actor.stateMachine.changeState(AIRBORN);
				}
			}
		}
		@Override
		public void exit(PlayerActor entity)  {
		}
		@Override
		public boolean onMessage(PlayerActor entity, Telegram telegram) {
			return false;
		}

	},
	AIRBORN{
		@Override
		public void update(PlayerActor actor) {
			Body body=actor.getbody();
			if(body.getGravityScale()!=actor.gravityJump)body.setGravityScale(actor.gravityJump);
			actor.justPressJump=false;
			if(actor.isTouchingGround){
				actor.stateMachine.changeState(GROUNDED);
			}else{
				actor.play("jump",false);
			}
		}
		@Override
		public void exit(PlayerActor entity)  {
		}
		@Override
		public boolean onMessage(PlayerActor entity, Telegram telegram) {
			return false;
		}
	};

	@Override
	public void enter(PlayerActor entity)  {
		// Branches on the machine's current state at the moment enter runs, so the landing reset
		// happens only when that state is GROUNDED.
		if(entity.stateMachine.getCurrentState()==GROUNDED){
			entity.jumpBuffGhost(false);
			entity.touchMonster=false;
			// The landing sound and dust play only when horizontal speed is under 1, which
			// includes any leftward speed.
			if(entity.getbody().getLinearVelocity().x<1f){
				SoundManager.playSound("sounds/touchGround");
				entity.yanwuAnimation.play(new Runnable() {
					
					@Override
					public void run() {
						entity.yanwuAnimation.setVisible(true);
						entity.yanwuAnimation.setColor(1, 1, 1,1);
					}
				});
			}
			
			entity.leftBtnState.resume();
			entity.rightBtnState.resume();
			entity.jumpTime=0;
			entity.jumpBtnState.btnUp();
			entity.isSecondJump=false;
		}else{
			entity.jumpBuffGhost(true);
		}
	}

}
