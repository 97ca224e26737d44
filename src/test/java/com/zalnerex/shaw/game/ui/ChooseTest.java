/*
 * Tests run from the menu into the choose screen with stored values seeded through toChoose, then
 * cover the world carousel and its locks, the level grid's stars and locks, the trophy, the prop
 * shop, diamond packs, the free video offer and the piggy bank. The preferences named "yo" hold
 * what is saved, while UserData.getInstance() holds what is in memory, and several tests compare
 * the two. The fields h and choose are set by toChoose and tapStart, and the find and locked
 * helpers read them. recordSdk swaps in a proxy SDK that records each method name with its
 * arguments.
 */
package com.zalnerex.shaw.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cydarix.engine.AbsSDK;
import com.cydarix.engine.SDK;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.GameHarness;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.MenuScreen;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

/** The choose screen: worlds, levels, the shop and the diamond offers, reached from the menu's Start. */
public class ChooseTest {
    /**
     * The harness and the current choose screen; tapStart reassigns choose each time, so after a
     * trip to the menu and back the helpers see the screen now shown.
     */
    GameHarness h;
    ChooseScreen choose;

    /**
     * Passes the consumer to GameHarness.startToMenu to seed stored values, then goes on into the
     * choose screen.
     */
    private void toChoose(Consumer<Preferences> prefs) {
        h = GameHarness.startToMenu(prefs);
        tapStart();
    }

    private void tapStart() {
        Actor start = GameHarness.find("btnStart", ((MenuScreen) h.game.getScreen()).mStage);
        // Waits until Start has scaled in to full size before tapping it.
        h.framesUntil(() -> start.getScaleX() >= 1, 5);
        h.tap(start);
        h.framesUntil(() -> h.game.getScreen() instanceof ChooseScreen, 5);
        choose = (ChooseScreen) h.game.getScreen();
        // Ten more frames let the choose screen's own entrance run before the tests read it.
        h.frames(10);
    }

    private <T extends Actor> T find(String name) {
        // Both stages are passed, so a name resolves whether its actor sits on the UI stage or on
        // the main stage.
        return GameHarness.find(name, choose.uiStage, choose.mStage);
    }

    private boolean locked(String world) {
        // A world card's lock state is the visibility of its "imgLock" child.
        return GameHarness.<Group>find(world, choose.mStage).findActor("imgLock").isVisible();
    }

    @Test
    public void lockedWorldsOpenNothingUntilAllLevelsAreOpened() {
        toChoose(p -> p.putInteger("diamondValue", 120));
        assertEquals("120", this.<LeLabel>find("fntDiamondNum").getText());
        assertFalse("the first look at the video offer only starts its clock", find("btnVideo").isVisible());
        assertFalse(locked("groupForest"));
        assertTrue(locked("groupDesert"));
        Actor desert = find("groupDesert");
        h.tap(desert);
        h.frames(10);
        // The first tap on a card that is not centred only turns the carousel to it; the centred
        // card stands at scale 1.2.
        assertEquals("the carousel steps on to the tapped card", 1.2f, desert.getScaleX(), 0.01f);
        h.tap(desert);
        h.frames(10);
        // The second tap lands on the now centred desert, which is locked, so no dialog opens.
        assertTrue("a locked world opens nothing", choose.haveNoDialog());

        Actor forest = find("groupForest");
        // The carousel now stands on the desert, so the forest also takes two taps: one to turn
        // back, one to open.
        h.tap(forest);
        h.frames(10);
        h.tap(forest);
        h.frames(30);
        assertTrue(UIUtils.<LvChooseWindow>obtain(LvChooseWindow.class).isShow());
        // Back closes the level window, then btnBack leaves for the menu, and the count of 120
        // diamonds must survive the round trip.
        h.key(Input.Keys.BACK);
        h.frames(30);
        h.tap(find("btnBack"));
        h.framesUntil(() -> h.game.getScreen() instanceof MenuScreen, 5);
        tapStart();
        assertEquals("120", this.<LeLabel>find("fntDiamondNum").getText());

        // Bool.openAllLevel is static, so the finally block resets it and later tests in the same
        // JVM see it false.
        Bool.openAllLevel = true;
        try {
            choose.choosePage.unlockNewScene();
            assertFalse(locked("groupVolcano"));
        } finally {
            Bool.openAllLevel = false;
        }
    }

    /**
     * The forest stands centred on entry, so one tap opens its level window here.
     */
    private LvChooseWindow openForest(Consumer<Preferences> prefs) {
        toChoose(prefs);
        h.tap(find("groupForest"));
        LvChooseWindow window = UIUtils.obtain(LvChooseWindow.class);
        h.framesUntil(window::isShowComplete, 3);
        return window;
    }

    /**
     * Compares textures by reference with Tools.loadTexture("icoLvStarPositive.png"), so a star
     * counts only when it uses that same Texture instance.
     */
    private static int filledStars(PointElement point) {
        int filled = 0;
        for (Image star : point.stars) {
            if (((TextureRegionDrawable) star.getDrawable()).getRegion().getTexture() == Tools.loadTexture("icoLvStarPositive.png")) {
                filled++;
            }
        }
        return filled;
    }

    @Test
    public void levelGridShowsStarsAndLocksAndStartsTheChosenMap() throws Exception {
        // Star counts are stored per level under the world name plus the level number: level 1 has
        // 3, level 2 has 1.
        LvChooseWindow window = openForest(p -> p.putInteger("groupForest1", 3).putInteger("groupForest2", 1));
        assertEquals(20, window.pointElements.size);
        assertEquals(3, filledStars(window.pointElements.get(0)));
        assertEquals(1, filledStars(window.pointElements.get(1)));
        PointElement third = window.pointElements.get(2), fourth = window.pointElements.get(3);
        // The level after the last starred one is open with no stars; the one after it is still
        // locked.
        assertFalse(third.findActor("rectPointLock").isVisible());
        assertEquals(0, filledStars(third));
        assertTrue(fourth.findActor("rectPointLock").isVisible());
        // 3 + 1 = 4 stars out of 20 levels × 3 = 60.
        assertEquals("4/60", window.fntTotal.getText());

        ShopWindow shop = UIUtils.obtain(ShopWindow.class);
        h.tap(fourth);
        h.frames(10);
        // A tap on the locked fourth level opens no shop, while the open third level brings in the
        // pre-level ShopWindow.
        assertFalse("a locked level opens nothing", shop.isShow());
        h.tap(third);
        h.framesUntil(shop::isShowComplete, 3);
        // tmxPath is a private static field, read by reflection with a null owner; choosing level
        // 3 of the forest sets it to forest3.tmx.
        Field path = TiledMapManager.class.getDeclaredField("tmxPath");
        path.setAccessible(true);
        assertEquals("map/MAP_1_Forest/forest3.tmx", path.get(null));
        assertTrue(shop.findActor("btnPauseContinue").isVisible());
    }

    @Test
    public void fullyStarredWorldGivesTheTrophyOnceWithoutDiamonds() {
        // All 20 forest levels at 3 stars give 60/60, which makes the trophy touchable.
        LvChooseWindow window = openForest(p -> {
            p.putInteger("diamondValue", 10);
            for (int lv = 1; lv <= 20; lv++) {
                p.putInteger("groupForest" + lv, 3);
            }
        });
        assertEquals("60/60", window.fntTotal.getText());
        Actor trophy = window.findActor("icoTrophy");
        assertEquals(Touchable.enabled, trophy.getTouchable());
        h.tap(trophy);
        // The claim is saved as "gettherewardsgroupForest", the diamonds stay at 10 and the trophy
        // turns untouchable, so it can be claimed only once.
        assertTrue(Gdx.app.getPreferences("yo").getBoolean("gettherewardsgroupForest"));
        assertEquals(10, UserData.getInstance().getDiamondValue());
        assertTrue(window.findActor("groupRewardDiamond").isVisible());
        assertEquals(Touchable.disabled, trophy.getTouchable());
    }

    private static Texture texture(Actor image) {
        return ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion().getTexture();
    }

    @Test
    public void shopUpgradeSpendsDiamondsOrOffersMore() throws InterruptedException {
        // Seeds 150 diamonds and 5 under "niubility"; with these values the first prop already
        // shows only its max group.
        LvChooseWindow window = openForest(p -> p.putInteger("diamondValue", 150).putInteger("niubility", 5));
        h.tap(window.pointElements.first());
        ShopWindow shop = UIUtils.obtain(ShopWindow.class);
        h.framesUntil(shop::isShowComplete, 3);
        PropListElement shield = shop.propListElements[0], magnet = shop.propListElements[1];
        assertTrue(shield.findActor("groupBtnMax").isVisible());
        assertFalse(shield.findActor("groupBtnBuy").isVisible());
        List<String> sdk = recordSdk();
        h.tap(magnet.findActor("groupBtnBuy"));
        // A buy that the player can pay for is still reported to the SDK, with the prop name as
        // its argument.
        assertEquals(Arrays.asList("onBuy[magnet]"), sdk);
        assertEquals(6, UserData.getInstance().getPropCurrentResult("magnet"));
        // The upgrade costs 150 − 50 = 100 diamonds, taken from memory and from preferences alike,
        // and the saved magnet level becomes 1.
        assertEquals(50, UserData.getInstance().getDiamondValue());
        assertEquals(50, Gdx.app.getPreferences("yo").getInteger("diamondValue"));
        assertEquals(1, Gdx.app.getPreferences("yo").getInteger("magnet"));
        assertEquals("6so7s", magnet.maxLabel.getText());
        // The next upgrade is priced at 200, more than the 50 left, which the second tap below
        // relies on.
        assertEquals("200", magnet.priceLabel.getText());
        Levelup levelup = UIUtils.obtain(Levelup.class);
        assertTrue(levelup.isShow());
        assertEquals("6s", levelup.maxLabel.getText());
        // After 75 frames the Levelup popup has gone while the shop stays shown.
        h.frames(75);
        assertFalse(levelup.isShow());
        assertTrue(shop.isVisible());

        Thread.sleep(100); // LeButton drops a second click within 100 ms of wall-clock time
        h.tap(magnet.findActor("groupBtnBuy"));
        // With 50 diamonds against a price of 200, the buy opens BuyDiamond and changes neither
        // diamonds nor the saved magnet level.
        BuyDiamond buyDiamond = UIUtils.obtain(BuyDiamond.class);
        h.framesUntil(buyDiamond::isShowComplete, 3);
        assertEquals(50, UserData.getInstance().getDiamondValue());
        assertEquals(1, Gdx.app.getPreferences("yo").getInteger("magnet"));
        // Back closes BuyDiamond and returns to the fully shown shop.
        h.key(Input.Keys.BACK);
        h.framesUntil(shop::isShowComplete, 3);

        // Tapping the prop icon opens PropIntroduce, whose three images must all use the magnet
        // textures.
        h.tap(magnet.icoImage);
        PropIntroduce introduce = UIUtils.obtain(PropIntroduce.class);
        assertTrue(introduce.isShow());
        assertEquals(Tools.loadTexture("introduceMagnet.png"), texture(introduce.introduce));
        assertEquals(Tools.loadTexture("propNameMagnet.png"), texture(introduce.propNameImage));
        assertEquals(Tools.loadTexture("icoShopMagnet.png"), texture(introduce.iconImage));
    }

    private static long minutesAgo(int minutes) {
        // Builds a yyyyMMddHHmmss timestamp as a long, the form these tests store times in; 24 *
        // 60 minutes gives 86,400,000 ms, one day back.
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - minutes * 60000L)));
    }

    private static List<String> recordSdk() {
        List<String> calls = new ArrayList<>();
        SDK.init((AbsSDK) Proxy.newProxyInstance(AbsSDK.class.getClassLoader(), new Class<?>[]{AbsSDK.class},
                (proxy, method, args) -> {
                    // args is null for methods without parameters, so those record only their
                    // name; onBuy with 2 records "onBuy[2]".
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
        return calls;
    }

    @Test
    public void diamondPackGoesToTheSdkAndGrantsNothingUnpaid() {
        toChoose(p -> p.putInteger("diamondValue", 30));
        List<String> sdk = recordSdk();
        h.tap(find("groupDiamond"));
        BuyDiamond buyDiamond = UIUtils.obtain(BuyDiamond.class);
        h.framesUntil(buyDiamond::isShowComplete, 3);
        h.tap(buyDiamond.findActor("groupBtnBuyDiamond2"));
        h.frames(30);
        // The pack tap only asks the SDK to buy pack 2; the recorder calls nothing back, so no
        // diamonds arrive and no toast shows.
        assertEquals(Arrays.asList("onBuy[2]"), sdk);
        assertEquals(30, UserData.getInstance().getDiamondValue());
        assertFalse(buyDiamond.findActor("groupToast").isVisible());
    }

    @Test
    public void freeDiamondOfferPlaysAVideoThatRewardsNothing() {
        // A VideoEndTime 40 minutes back makes the video offer visible on entry, unlike the
        // unseeded first look.
        toChoose(p -> p.putLong("VideoEndTime", minutesAgo(40)));
        Actor btnVideo = find("btnVideo");
        assertTrue(btnVideo.isVisible());
        List<String> sdk = recordSdk();
        h.tap(btnVideo);
        GetFreeDiamond offer = UIUtils.obtain(GetFreeDiamond.class);
        h.framesUntil(offer::isShowComplete, 3);
        h.tap(offer.findActor("btnFree"));
        h.frames(30);
        // The offer asks the SDK for a video; with no call back from the recorder, neither
        // diamonds nor the watch count change.
        assertEquals(Arrays.asList("onShowVideo"), sdk);
        assertEquals(0, UserData.getInstance().getDiamondValue());
        assertEquals(0, UserData.getInstance().getWatchVideoTime());
        // Writing 3 to WatchVideoTime, then running one frame, hides the offer button.
        Gdx.app.getPreferences("yo").putInteger("WatchVideoTime", 3);
        h.frame();
        assertFalse("three videos a day at most", btnVideo.isVisible());
    }

    @Test
    public void piggyBankPaysTheLoginStreakFourTimesADay() {
        // A last login one day back with a streak of 3 makes this start count as the next day, so
        // the stored streak rises to 4.
        toChoose(p -> p.putLong("lastLoginDate", minutesAgo(24 * 60))
                .putInteger("continuousLogin", 3).putInteger("ReceiveAwardNum", 4));
        Preferences prefs = Gdx.app.getPreferences("yo");
        assertEquals(4, prefs.getInteger("continuousLogin"));
        Actor get = find("groupBtnGet");
        LeLabel time = find("fntTime"), award = find("fntAwared");
        assertEquals("50", award.getText());
        h.tap(get);
        assertEquals(50, UserData.getInstance().getDiamondValue());
        // The claim count seeded at 4 reads 1 after this first claim, so the old day's count does
        // not carry over.
        assertEquals(1, prefs.getInteger("ReceiveAwardNum"));
        assertTrue(time.isVisible());
        // The wait is two hours, allowing a second or so of drift: 02:00:00 or 01:59:5x.
        assertTrue(time.getText(), time.getText().matches("02:00:00|01:59:5\\d"));
        assertEquals(Touchable.disabled, get.getTouchable());
        for (int claim = 2; claim <= 4; claim++) {
            // Moving piggystartTime six hours back ends the two-hour wait; one frame lets the
            // screen notice before the next claim.
            prefs.putLong("piggystartTime", minutesAgo(6 * 60));
            h.frame();
            h.tap(get);
        }
        // Four claims from zero: 50 + 70 + 120 + 160 = 400 diamonds saved.
        assertEquals(50 + 70 + 120 + 160, prefs.getInteger("diamondValue"));
        // After the fourth claim of the day the award group hides.
        assertFalse(find("groupAwared").isVisible());
    }
}
