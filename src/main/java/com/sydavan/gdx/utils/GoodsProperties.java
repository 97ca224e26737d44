package com.sydavan.gdx.utils;

public class GoodsProperties {

	int maxLv;
	/**
	 * string 道具名字
	 */
	String name;
	/**
	 * int[] 道具价格数组(基于星级价格)
	 */
	int[] prices;
	/**
	 * float[] 道具结果数字数组(基于星级显示的效果)
	 */
	float[] result;
	/**
	 * int 道具的星级
	 */
	int starLv;

	/**
	 * 获得当前星级的效果值
	 * @return 效果值
	 */
	public float getCurrentResult() {
		// Throws if starLv is past the end of result; upgrade does not clamp, so check isMax
		// before upgrading.
		return result[starLv];
	}

	/**
	 * 道具的最大等级
	 * @return 最大等级
	 */
	public int getMaxLv() {
		return maxLv;
	}

	/**
	 * 道具的名字
	 * @return 道具名字
	 */
	public String getName() {
		return name;
	}

	/**
	 * 获得下一星级的效果值,如果已经最大当前星级，则返回当前星级的值
	 * @return 效果值
	 */
	public float getNextResult() {
		int next = starLv + 1;
		// With 4 results, star 2 and star 3 both read result[3].
		if (next >= result.length - 1) {
			next = result.length - 1;
		}
		return result[next];
	}
	/**
	 * 获得当前星级下的价格，如果星级大于最大星级依然为最大星级的价格
	 * @return 价格
	 */
	public float getPrice() {
		int lv = starLv;
		// With maxLv 3, star 3 or above reads prices[2], so prices needs maxLv entries.
		if (lv >= maxLv) {
			lv = maxLv - 1;
		}
		return prices[lv];
	}

	/**
	 * 获得当前道具的星级
	 * @return 星级
	 */
	public int getStarLv() {
		return starLv;
	}

	/**
	 * 是否以及是最大星级
	 * 
	 * @return true：最大星级
	 */
	public boolean isMax() {
		return starLv >= result.length - 1;
	}

	/**
	 * 设置道具名称
	 * 
	 * @param name
	 *            道具名字
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 设置道具各星级的价格
	 * 
	 * @param prices
	 *            所有星级的价格
	 */
	public void setPrices(int[] prices) {
		this.prices = prices;
	}

	/**
	 * 设置道具所有星级的效果值
	 * 
	 * @param result
	 *            效果值数组
	 */
	public void setResult(float[] result) {
		this.result = result;
		// maxLv is set only here: 4 results give maxLv 3.
		maxLv = result.length - 1;
	}

	/**
	 * 设置道具当前星级
	 * @param lv 星级
	 */
	public void setStarLv(int lv) {
		this.starLv = lv;
	}

	/**
	 * 道具升级
	 */
	public void upgrade() {
		starLv++;
	}

}
