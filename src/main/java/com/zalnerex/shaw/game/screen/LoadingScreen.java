/*
 * Shows a background and a progress widget, then spreads start-up work over about nine seconds.
 * initGame queues eight Loading.LoadingListener tasks in loadArray, and updateAfterRender calls
 * load() on every task whose time threshold has passed. The tasks alternate between loading one
 * batch of sounds through loadSound and preloading dialogs with UIUtils.obtain; the last one also
 * records ad slot info into ADAgent.adSizeHashMap. Once the final threshold passes, the screen
 * switches to MenuScreen.
 */
package com.zalnerex.shaw.game.screen;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.ScreenOffest;
import com.zalnerex.shaw.game.ui.ADOver;
import com.zalnerex.shaw.game.ui.ADPause;
import com.zalnerex.shaw.game.ui.ADWin;
import com.zalnerex.shaw.game.ui.BuyDiamond;
import com.zalnerex.shaw.game.ui.GetFreeDiamond;
import com.zalnerex.shaw.game.ui.LvChooseWindow;
import com.zalnerex.shaw.game.ui.OverWindow;
import com.zalnerex.shaw.game.ui.SetDialog;
import com.zalnerex.shaw.game.ui.WinWindow;
import com.zalnerex.shaw.game.ui.widget.Loading;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;

public class LoadingScreen extends LeScreen{

	Loading loading;
	float time;

	/**
	 * Tasks run in insertion order, and index i is paired with TimeSet[i] in updateAfterRender, so
	 * no more than 11 tasks may be queued.
	 */
	Array<Loading.LoadingListener> loadArray = new Array<Loading.LoadingListener>();

	@Override
	public void initGame()
	{
		ScreenOffest.init(mStage);
		OpenGame.setGPlusVisibility(false);
		loading = new Loading();
		mStage.addActor(G2dUtils.createActor("background.jpg"));
		mStage.addActor(loading);
		loading.setPosition(180, mStage.getHeight() / 2, Align.center);
		loadArray.add(new Loading.LoadingListener(new Runnable()
		{
			@Override
			public void run(){
				loadSound();
			}
		}));

		loadArray.add(new Loading.LoadingListener(new Runnable()
		{
			@Override
			public void run(){
				UIUtils.obtain(BuyDiamond.class);
				UIUtils.obtain(GetFreeDiamond.class);
			}
		}));

		loadArray.add(new Loading.LoadingListener(new Runnable()
		{
			@Override
			public void run()
			{
				loadSound();
			}
		}));

		loadArray.add(new Loading.LoadingListener(new Runnable()
		{
			@Override
			public void run()
			{
				PsdUtils.loadPSDResource("Choose.pson");
				UIUtils.obtain(LvChooseWindow.class);
				UIUtils.obtain(OverWindow.class);
			}
		}));

		loadArray.add(new Loading.LoadingListener(new Runnable(){
			@Override
			public void run()
			{
				loadSound();
			}
		}));

		loadArray.add(new Loading.LoadingListener(new Runnable(){
			@Override
			public void run()
			{
				PsdUtils.loadPSDResource("Shop.pson");
				UIUtils.obtain(SetDialog.class);
				UIUtils.obtain(WinWindow.class);
			}
		}));
		loadArray.add(new Loading.LoadingListener(new Runnable()
		{
			@Override
			public void run()
			{
				loadSound();
			}
		}));

		// The last task reads the "ad" slot info from the three ad dialogs into
		// ADAgent.adSizeHashMap under over, pause and win. The "ad2" slots for over and win are
		// stored only when MyGame.useBigAD is false.
		loadArray.add(new Loading.LoadingListener(new Runnable()
		{
			@Override
			public void run()
			{
				//这里设置广告的大小
				ADOver ado = UIUtils.obtain(ADOver.class);
				ADPause adp = UIUtils.obtain(ADPause.class);
				ADWin adw = UIUtils.obtain(ADWin.class);

				System.out.println("测试：" + ado.getInfoMap());
				ADAgent.adSizeHashMap.put("over", ado.findInfo("ad"));
				ADAgent.adSizeHashMap.put("pause", adp.findInfo("ad"));
				ADAgent.adSizeHashMap.put("win", adw.findInfo("ad"));

				if(!MyGame.useBigAD)
				{
					ADAgent.adSizeHashMap.put("over2", ado.findInfo("ad2"));
					ADAgent.adSizeHashMap.put("win2", adw.findInfo("ad2"));
				}
			}
		}));

	}

	/**
	 * Counts loadSound calls and selects the next row of Constants.sounds; it is static, so the
	 * count is shared across instances.
	 */
	public static int loadTime = 0;

	/**
	 * Loads every row of Constants.sounds in one pass, without reading or advancing loadTime.
	 */
	private void initSound()
	{
		for(String[] array:Constants.sounds)
		{
			for(String name:array)
			{
			SoundManager.loadSound("sounds/"+name);
			}
		}
	}

	/**
	 * Loads row loadTime of Constants.sounds and then advances the counter; past the last row it
	 * loads nothing but still counts. With four calls queued in initGame, rows 0 to 3 are loaded,
	 * for example the third call loads row 2.
	 */
	public static void loadSound()
	{
		if(loadTime < Constants.sounds.length)
		{
			for(int i = 0; i < Constants.sounds[loadTime].length; i++)
			{
				SoundManager.loadSound("sounds/"+Constants.sounds[loadTime][i]);
			}
		}
		loadTime++;
	}

	@Override
	public void updateBeforeRender(float deltaTime)
	{
	}

	@Override
	public void updateAfterRender(float deltaTime)
	{
		// Threshold in seconds for each task: task i runs once time exceeds i + 2, so the eighth
		// task (index 7) is reached after 9 seconds.
		int[] TimeSet = new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
		time += deltaTime;
		for(int i = 0; i < loadArray.size; i++)
		{
			if(time > TimeSet[i])
			{
				loadArray.get(i).load();
				// Reaching the last index means every earlier threshold has also passed, so all
				// tasks have been triggered before the menu is requested.
				if (i == loadArray.size - 1)
				{
					//	最后一个加载完毕后进入菜单界面
					MyGame.getInstance().setScreen(MenuScreen.class);
				}
			}
		}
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
	public boolean onBackKeyDown()
	{
		return true;
	}

	@Override
	public void cleanGame()
	{	
	}
}
