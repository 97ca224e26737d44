/*
 * Handles power-up props by id. The first time the player overlaps one, its body is freed and a
 * sound plays. For most ids, a copy of the first animation frame then flies from the prop to a UI
 * icon before the effect is applied. Ids 5, 9, 10 and 12 then add a buff named after the icon, 7
 * adds game time and pulses the clock icon, 11 adds a life, and 8 changes the player's gravity at
 * once.
 */
package com.zalnerex.shaw.game.props;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.ui.GameUI;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.Tools;

public class TiledProps extends PropsBasis implements Constants{

	public TiledProps(CellInfo newCellInfo){
		super(newCellInfo);
	}
	
	@Override
	public void bodyInstance(float delta) {
		// The 0.8 scale is computed only once, so rebuilding the body does not shrink it again: a
		// width of 54 stays at 43.2.
		if(nwidth==0){
			nwidth=getWidth()*0.8f;
			nheight=getHeight()*0.8f;
		}
		setSize(nwidth, nheight);
		// Id 7 gets a 5 pixel x offset only when delta is -1.
		if(id==7&&delta==-1){
			offsetVector2.x=5f;
		}
		super.bodyInstance(delta);
	}
	
	boolean used=false;

	float nwidth,nheight;
	
	@Override
	public void collision(Contact contact, ContactClassification.ContactState contactState,final PlayerActor playerActor) {
		
	}
	
	@Override
	protected void collisionWithPlayer() {
		// used keeps a prop from firing twice while the player still overlaps it.
		if(Tools.isIntersection(this, playerActor)&&!used){
			used=true;
			LeBox2DWorld.freeBodies(body);
			// Forwards the icon name as the buff name.
			OnListenerBuff listener=new OnListenerBuff() {
				
				@Override
				public void addBuff(String buff) {
					TiledProps.this.playerActor.addBuff(buff);
				}
			};
			switch (getId()) {
			case 5:
				SoundManager.playSound("sounds/getRunShoe");
				movetoIco2(playerActor.gameUI.buffIcoGroup, "run",listener);
				break;
			case 7:
				SoundManager.playSound("sounds/getTime");
				movetoIco(playerActor.gameUI,"icoTime",new OnListenerBuff() {
					
					@Override
					public void addBuff(String buff) {
						UserData.gameTime+=UserData.getInstance().getPropCurrentResult("time");
						Actor actor=playerActor.gameUI.findActor("icoTime");
						actor.setOrigin(Align.center);
						actor.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f,0.2f),Actions.scaleTo(1f, 1f,0.2f)));
					}
				});
				break;
			case 8:
				SoundManager.playSound("sounds/getGravity");
				// Applies directly, with no icon flight.
				playerActor.setAwakeGarvity();
				break;
			case 9:
				SoundManager.playSound("sounds/getNiubility");
				movetoIco2(playerActor.gameUI.buffIcoGroup, "niubility",listener);
				break;
			case 10:
				SoundManager.playSound("sounds/getJumpShoe");
				movetoIco2(playerActor.gameUI.buffIcoGroup, "jump",listener);
				break;
			case 11:
				SoundManager.playSound("sounds/getLife");
				movetoIco(playerActor.gameUI, "icoShopLife",new OnListenerBuff() {
					
					@Override
					public void addBuff(String buff) {
						playerActor.gameUI.changeLifeNum(true);
					}
				});
				break;
			case 12:
				SoundManager.playSound("sounds/getMagnet");
				movetoIco2(playerActor.gameUI.buffIcoGroup, "magnet",listener);
				break;
			}
		}
	}
	
	private interface OnListenerBuff{
		public void addBuff(String string);
	}
	
	private void movetoIco(GameUI gameUI,String tname,OnListenerBuff listener){
		movetoIco2(gameUI, tname, listener);
	}
	
	private void movetoIco2(Group group,final String  tname,final OnListenerBuff listener){
		final Actor ico=group.findActor(tname);
		// The flying image shows the first key frame of this prop's animation.
		final Image newImage=new Image(animationModel.getAnimation().getKeyFrames()[0]);
		group.getStage().addActor(newImage);
		Viewport viewport=group.getStage().getViewport();
		
		// Scales the viewport's screen Y offset to a width of 768 units, for example screen width
		// 1024 and screen Y 40 give 30; this is subtracted both before and after conversion.
		float tempSY=768f/viewport.getScreenWidth()*viewport.getScreenY();
		
		Vector2 imagePosition=new Vector2(getX(),getY()-tempSY);
		// Converted from this prop's stage to screen coordinates and then into the UI group's
		// stage.
		imagePosition=getStage().stageToScreenCoordinates(imagePosition);
		imagePosition=group.getStage().screenToStageCoordinates(imagePosition);
		newImage.setPosition(imagePosition.x, imagePosition.y-tempSY);
		
		Vector2 vector2=Tools.getActorStageVector2(ico);
		// Takes half a second to reach the icon, then the image is removed and the listener
		// receives the icon name.
		newImage.addAction(Actions.sequence(Actions.moveTo(vector2.x, vector2.y,0.5f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				newImage.remove();
				if(listener!=null)listener.addBuff(tname);
			}
		})));
		
	}
}
