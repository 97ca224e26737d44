/*
 * Combines a lazily created singleton with static per-run counters; the instance reads and writes
 * persistent values through a SharePreferenceUtil. initiailze loads the diamond balance, prop
 * definitions from props.json, level diamond data and login history. It then runs openGame, which
 * compares the stored last-login date with now, before saveLastLoginDate overwrites that date.
 * Level unlocks live only in an in-memory map that getStar fills as stars are read.
 */
package com.zalnerex.shaw.game.data;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.zalnerex.shaw.game.ui.StartUI;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.json.JSONData;
import com.sydavan.gdx.json.JSONSet;
import com.sydavan.gdx.math.ValueConverter;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.GoodsProperties;
import com.sydavan.gdx.utils.LeDate;
import com.sydavan.gdx.utils.SharePreferenceUtil;

import java.text.ParseException;

//用户数据类
public class UserData {
    public static int numLife = 3;
    public static int numGold = 0;

    public static int gameTotalGold = 0;//游戏累计金币
    public static int resultGold = 0;
    public static float gameTime = 0;
    public static float gameTimeCache = 0;
    public static float resultTime = 0;
    public static int lvID = 0;

    public static int sceneID = 0;
    public static int numBullet = 0;
    public static int numBulletCeiling = 0;
    public static int[] masks;

    private static UserData userData;
    /**
     * Sized from Constants.propsStrings.length; initiailze fills it in props.json key order, so
     * the file must not have more keys than this length or the fill index runs past the end.
     */
    GoodsProperties[] goodsProperties = new GoodsProperties[Constants.propsStrings.length];
    /**
     * Kept only in memory and not saved; saveUnLockLv writes to it and getUnLockLv reads it.
     */
    ObjectMap<String, Boolean> unlockLvIntMap = new ObjectMap<>();
    /**
     * Static and never saved, so showRate's count restarts at zero on each launch.
     */
    private static int winTime = 0;
    private SharePreferenceUtil shp = Global.getShp();

    public JSONSet propsJsonSet;
    public JSONSet lvDiamondsJsonSet;
    public static Array<MapLayer> mapLayerArray = new Array<>();

    private int diamondValue;

    int[] diamonds = new int[3];
    public int continuousLogin;//连续登录的天数
    private long lastLoginDate;//上次登录日期

    public int ReceiveAwardNum;

    public static void clearAll(){
        getInstance().shp.removeAllKey();
    }

    /**
     * The first call creates the instance, but nothing is loaded until initiailze is called.
     */
    public static UserData getInstance() {
        if (userData == null) {
            userData = new UserData();
        }
        return userData;
    }

    public void addDiamond(int value) {
        diamondValue += value;
        DeBug.Log(getClass(), "增加" + value + "   " + diamondValue);
        saveDiamondValue();
    }

    /**
     * true restarts the streak at 1 and false adds one day; either way the new value is saved at
     * once.
     */
    public void continuousLogin(boolean isInterrupt) {
        if (isInterrupt) {
            continuousLogin = 1;
        } else {
            continuousLogin++;
        }
        shp.saveSharedPreferences("continuousLogin", continuousLogin);
    }

    public int getDiamondValue() {
        return diamondValue;
    }

    /**
     * Reads the entry for the current scene and lvID. The same diamonds array is refilled and
     * returned on every call, so an earlier result changes after a later call. lvDiamondsJsonSet
     * must have been loaded by initiailze.
     */
    public int[] getLvDiamond() {
        String key = "level_" + StartUI.getString(SceneUtils.getSceneValue()) + "_0" + StartUI.getString(lvID);
        JSONData jsonData = lvDiamondsJsonSet.get(key);
        diamonds[0] = jsonData.getInt("astar");
        diamonds[1] = jsonData.getInt("bstar");
        diamonds[2] = jsonData.getInt("cstar");
        return diamonds;
    }

    public boolean getNoAD() {
        return shp.loadBooleanSharedPreference("NoAD", false);
    }
    public double getPay() {
        // Stored as a float and widened to double here.
        return shp.loadFloatSharedPreference("pay", 0);
    }

    public long getPiggyBankStartTime() {
        return shp.loadLongSharedPreference("piggystartTime");
    }

    public boolean getPlot() {
        return true;
    }

    /**
     * Linear search by name. It returns 0 when no prop matches and truncates the float result to
     * an int.
     */
    public int getPropCurrentResult(String propName) {
        int currentResult = 0;
        for (GoodsProperties propertie : goodsProperties) {
            if (propertie.getName().equals(propName)) {
                currentResult = (int) propertie.getCurrentResult();
                break;
            }
        }
        return currentResult;
    }

    /**
     * Returns null when no prop has that name.
     */
    public GoodsProperties getPropGoodsPropertie(String propName) {
        GoodsProperties goodsPropertie = null;
        for (GoodsProperties propertie : goodsProperties) {
            if (propertie.getName().equals(propName)) {
                goodsPropertie = propertie;
                break;
            }
        }
        return goodsPropertie;
    }

    public int getPropsLv(String propsName) {
        return shp.loadIntSharedPreference(propsName);
    }

    /**
     * The key is the scene string with the index appended, so stars and unlocks are tracked per
     * scene.
     */
    public String getSceneLvIndexKey(int lvIndex) {
        return SceneUtils.getScene() + lvIndex;
    }

    /**
     * Reading a positive star count also unlocks the next level in memory, so the unlock map fills
     * up as star values are read.
     */
    public int getStar(int lvIndex) {
        int lvStar = shp.loadIntSharedPreference(getSceneLvIndexKey(lvIndex));
        if (lvStar > 0) saveUnLockLv(lvIndex);
        return lvStar;
    }

    /**
     * Level 1 is always unlocked. With loadMapFormLocal or openAllLevel set, levels below 20 are
     * unlocked too. For example, openAllLevel with index 25 still falls through to the map lookup,
     * which defaults to false.
     */
    public boolean getUnLockLv(int lvIndex) {
        boolean r = true;
        if (!(Bool.loadMapFormLocal || Bool.openAllLevel) || lvIndex >= 20) {
            if (lvIndex != 1) {
                String k = getSceneLvIndexKey(lvIndex);
                r = unlockLvIntMap.get(k, false);
            }
        }
        return r;
    }

    public boolean getUnLockScene(String scene) {
        return shp.loadBooleanSharedPreference(scene, false);
    }

    public int getWIN() {
        return shp.loadIntSharedPreference("WinGalopen");
    }

    public int getWatchVideoTime() {
        return shp.loadIntSharedPreference("WatchVideoTime");
    }

    public void guide() {
        shp.saveSharedPreferences("uiguide", true);
    }

    public void initiailze() {
        diamondValue = loadDiamondValue();
        propsJsonSet = new JSONSet("props.json");
        int index = 0;
        for (String key : propsJsonSet.keySet()) {
            JSONData jsonData = propsJsonSet.get(key);
            // The price and result arrays from the JSON entry are converted to int[] and float[]
            // before they are stored on the prop.
            int[] prices = ValueConverter.toInt((Object[]) jsonData.get("price"));
            float[] result = ValueConverter.toFloat((Object[]) jsonData.get("result"));
            goodsProperties[index] = new GoodsProperties();
            goodsProperties[index].setName(key);
            goodsProperties[index].setPrices(prices);
            goodsProperties[index].setResult(result);
            // The upgrade level is read from preferences under the prop's own name, which
            // savePropsLv increments.
            goodsProperties[index].setStarLv(getPropsLv(key));
            index++;
        }

        lvDiamondsJsonSet = new JSONSet("lvDiamond.json");

        // The previous login date must be read before openGame, which compares it with the current
        // time.
        continuousLogin = loadContinuousLogin();
        lastLoginDate = loadLastLoginDate();
        openGame();
        // Loaded after openGame, which may already have reset and saved the count, so this reads
        // the updated value.
        ReceiveAwardNum = loadReceiveAwardNum();
        // Saved last, so the next launch measures its gap from this session.
        saveLastLoginDate();
    }

    public boolean isGetTheRewards() {
        return shp.loadBooleanSharedPreference("gettherewards" + SceneUtils.getScene(), false);
    }

    public boolean isGuide() {
        return shp.loadBooleanSharedPreference("uiguide", false);
    }

    public int loadContinuousLogin() {
        return shp.loadIntSharedPreference("continuousLogin", 1);
    }

    public int loadDiamondValue() {
        return shp.loadIntSharedPreference("diamondValue");
    }

    public long loadLastLoginDate() {
        return shp.loadLongSharedPreference("lastLoginDate");
    }

    public long loadNextReceiveAwardDate() {
        return shp.loadLongSharedPreference("NextReceiveAwardDate");
    }

    public int loadReceiveAwardNum() {
        return shp.loadIntSharedPreference("ReceiveAwardNum", 0);
    }

    /**
     * The first call with no stored end time saves now, so the gap is 0 and the result is false. A
     * gap of at least 30 minutes (1 with DeBug on) checks calendar days, computed from the first
     * eight digits of each timestamp. One or more days resets the watch count. The method then
     * returns true while fewer than 3 videos are counted. A ParseException leaves minutes at 0,
     * which also gives false.
     */
    public boolean moreThanHalfAnHour() {
        long start = shp.loadLongSharedPreference("VideoEndTime");
        long currentTime = LeDate.currentTime();
        if (start == 0) {
            setVideoEndTime();
            start = currentTime;
        }
        int minutes = 0;
        int days = 0;
        try {
            minutes = LeDate.minuteBetween(String.valueOf(start), String.valueOf(currentTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (minutes >= (DeBug.DeBug ? 1 : 30)) {
            try {
                days = LeDate.daysBetween(String.valueOf(start).substring(0, 8), String.valueOf(currentTime).substring(0, 8));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (days >= 1) {
                setWatchVideoTime(true);
            }
            return getWatchVideoTime() < 3;
        } else {
            return false;
        }
    }

    /**
     * On first launch (stored date 0) the award count is reset. With a streak of 4, a one-day gap
     * resets awards and raises the streak to 5. A three-day gap resets awards and the streak
     * becomes 1. A same-day gap (0) changes nothing.
     */
    public void openGame() {
        long currentTime = LeDate.currentTime();
        if (lastLoginDate == 0) {
            saveReceiveAwardNum(true);
        } else {
            try {
                int daysBetween = LeDate.daysBetween(String.valueOf(lastLoginDate).substring(0, 8), String.valueOf(currentTime).substring(0, 8));
                System.out.println("最后一次登录和本次登录的间隔时间：" + daysBetween);
                if (daysBetween == 1) {//只间隔一天
                    saveReceiveAwardNum(true);
                    continuousLogin(false);
                } else if (daysBetween > 1) {//间隔大于一天
                    saveReceiveAwardNum(true);
                    continuousLogin(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the two gold counters are cleared; lives, time and the other statics keep their values.
     */
    public void reset() {
        numGold = 0;
        gameTotalGold = 0;
    }

    public void saveDiamondValue() {
        shp.saveSharedPreferences("diamondValue", diamondValue);
    }

    public void saveLastLoginDate() {
        shp.saveSharedPreferences("lastLoginDate", LeDate.currentTime());
    }

    public void saveNextReceiveAwardDate() {
        shp.saveSharedPreferences("NextReceiveAwardDate", LeDate.currentTime());
    }

    /**
     * Adds one to the stored level. The starLv already set on the in-memory GoodsProperties is not
     * updated here.
     */
    public void savePropsLv(String propsName) {
        shp.saveSharedPreferences(propsName, getPropsLv(propsName) + 1);
    }

    /**
     * A reset also clears the piggy bank start time to 0; otherwise the count goes up by one. Both
     * cases are saved.
     */
    public void saveReceiveAwardNum(boolean reset) {
        if (reset) {
            setPiggyBankStartTime(0);
            ReceiveAwardNum = 0;
        } else {
            ReceiveAwardNum++;
        }
        shp.saveSharedPreferences("ReceiveAwardNum", ReceiveAwardNum);
    }

    /**
     * Writes the star count only when shp.hasBigger reports false for this key, so a stored count
     * it reports as bigger is not replaced.
     */
    public void saveStar(int lvIndex, int star) {
        String key = getSceneLvIndexKey(lvIndex);
        if (!shp.hasBigger(key, star)) {
            shp.saveSharedPreferences(key, star);
        }
    }

    /**
     * Marks the following level. For example, stars on level 3 unlock the key for level 4.
     */
    public void saveUnLockLv(int lvIndex) {
        DeBug.Log(getClass(), "存入的：" + (lvIndex + 1));
        String k = getSceneLvIndexKey(lvIndex + 1);
        unlockLvIntMap.put(k, true);
    }

    public void saveUnLockScene(String scene) {
        shp.saveSharedPreferences(scene, true);
    }

    public void setGetTheRewards() {
        shp.saveSharedPreferences("gettherewards" + SceneUtils.getScene(), true);
    }

    public void setNoAD() {
        shp.saveSharedPreferences("NoAD", true);
    }
    /**
     * Payments accumulate. For example, 1.99 + 1.99 = 3.98 reaches the threshold of 3 and sets
     * NoAD, which no method here clears.
     */
    public float setPay(double pay) {
        double payL = getPay() + pay;
        shp.saveSharedPreferences("pay", (float) payL);

        if (payL >= 3) setNoAD();

        return (float) payL;
    }
    public void setPiggyBankStartTime(long startTime) {
        shp.saveSharedPreferences("piggystartTime", startTime);
    }

    public void setPlot() {
        shp.saveSharedPreferences("plot", true);
    }

    public void setRate() {
        shp.saveSharedPreferences("rate", true);
    }

    public void setVideoEndTime() {
        shp.saveSharedPreferences("VideoEndTime", LeDate.currentTime());
    }

    public void setWIN(int i) {
        shp.saveSharedPreferences("WinGalopen", i);
    }

    public void setWatchVideoTime(boolean reset) {
        // true sets the saved count to 0; false adds one to it.
        shp.saveSharedPreferences("WatchVideoTime", reset ? 0 : getWatchVideoTime() + 1);
    }

    /**
     * Returns true on the 5th, 10th, 15th and later multiples of five calls in a session, unless
     * the rate flag has been saved.
     */
    public boolean showRate() {
        winTime++;
        return ((winTime % 5 == 0) && !shp.loadBooleanSharedPreference("rate", false));
    }

    /**
     * Subtracts with no lower bound and saves the new balance at once.
     */
    public void subDiamond(int value) {
        diamondValue -= value;
        saveDiamondValue();
    }
}
