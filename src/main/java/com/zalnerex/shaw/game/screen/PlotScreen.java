/*
 * Shows the story scene: initGame empties the stage, adds a single Plot actor and calls
 * UserData.setPlot; every other lifecycle hook does nothing.
 */
package com.zalnerex.shaw.game.screen;

import com.raltaria.slide.Plot;
import com.zalnerex.shaw.game.data.UserData;
import com.sydavan.gdx.LeScreen;

public class PlotScreen extends LeScreen
{
	@Override
	public void initGame()
	{
		mStage.clear();
		mStage.addActor(new Plot());
		UserData.getInstance().setPlot();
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
	public void hide()
	{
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
