/*
 * Menu screen: initGame starts the menu music, adds a Menu actor, shows its buttons and makes the
 * G+ control visible. hide disposes the screen and hides that control again, and exit closes the
 * game through OpenGame.
 */
package com.zalnerex.shaw.game.screen;

import com.zalnerex.shaw.game.ui.Menu;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;

import sdk.game.shaw.OpenGame;

public class MenuScreen extends LeScreen
{
	Menu menu;
	@Override
	public void initGame()
	{
		SoundManager.playBgm("sounds/menuBG");
		mStage.addActor(menu = new Menu());
		menu.asLoading();
		menu.showBtn();
		OpenGame.setGPlusVisibility(true);
	}

	@Override
	public void updateBeforeRender(float deltaTime)
	{
	}

	@Override
	public void updateAfterRender(float deltaTime)
	{		
	}
	
	@Override
	public void exit()
	{
		OpenGame.exit();
	}

	@Override
	public void hide()
	{
		dispose();
		OpenGame.setGPlusVisibility(false);
	}

	@Override
	public void startGame()
	{
	}

	@Override
	public void cleanGame()
	{		
	}

}
