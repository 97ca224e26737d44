package com.zalnerex.shaw.utils;

/**
 * Game-wide tables: sound groups, shop props, level file names, IAP packs and star thresholds.
 */
public interface Constants {

	/**
	 * Sound names under sounds/, without extension. LoadingScreen.loadSound loads one group per
	 * call: groups 0 to 3 while loading, group 4 on the first ChooseScreen show.
	 */
	String[][] sounds = {
			{"getDiamond", "upgrade", "fireworks", "starHit", "gamewin", "gameover", "remindTime"},
			{"getCoin02", "getBullet", "getGravity", "getJumpShoe", "getLife", "getMagnet", "getNiubility",
					"getRunShoe", "getTime", "getTreasureChest", "goldDrop"},
			{"brickBroken", "collisionSpring", "collisionSunkens", "spawnPoints", "woodHide", "gear", "trampleMonster"},
			{"biu", "bullethit", "touchGround"},
			{"jump", "jumpBuff", "magnet", "headCollision", "playerHurt"}
	};

	/**
	 * Shop rows: {icon image, prop key in props.json, name region in the uiText atlas}.
	 */
	String[][] propsStrings = {
			{"icoShopNiubility.png", "niubility", "uiTextPropNiubility"},
			{"icoShopMagnet.png", "magnet", "uiTextPropMagnet"},
			{"icoShopJumpShoe.png", "jump", "uiTextPropJump"},
			{"icoShopRunShoe.png", "run", "uiTextPropRun"},
			{"icoShopTime.png", "time", "uiTextPropTime"},
			{"icoShopLife.png", "life", "uiTextPropLife"},
			{"icoShopBullet.png", "bullet", "uiTextPropBullet"}
	};

	/**
	 * Prop descriptions: {icon image, prop key, description image, prop name image}.
	 */
	String[][] propsintroduce = {
			{"icoShopNiubility.png", "niubility", "introduceShield.png", "propNameShield.png"},
			{"icoShopMagnet.png", "magnet", "introduceMagnet.png", "propNameMagnet.png"},
			{"icoShopJumpShoe.png", "jump", "introduceJump.png", "propNameJump.png"},
			{"icoShopRunShoe.png", "run", "introduceSpeed.png", "propNameSpeed.png"},
			{"icoShopTime.png", "time", "introduceTime.png", "propNameTime.png"},
			{"icoShopLife.png", "life", "introduceLife.png", "propNameLife.png"},
			{"icoShopBullet.png", "bullet", "introduceBullet.png", "propNameBullet.png"}
	};

	/**
	 * Map file stem of each world, by sceneID - 1: map/MAP_1_Forest/forest1.tmx.
	 */
	String[] sceneLvString = {"forest", "desert", "ice", "night", "volcano"};

	/**
	 * IAP packs, one per groupBtnBuyDiamond button: diamonds granted and the price in dollars.
	 */
	int[] diamonds = {100, 330, 600, 1300};

	double[] dollars = {0.99, 2.99, 4.99, 9.99};

	/**
	 * Percent of the level's gold to exceed for 1, 2 and 3 stars.
	 */
	float[] ratios = {0, 50, 80};
}
