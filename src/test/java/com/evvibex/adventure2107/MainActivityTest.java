/*
 * Robolectric tests that launch the Android activity, run the game's renderer on a fake GL thread,
 * and check the Android glue around the game: screen and audio handling, how SDK calls map to ads,
 * dialogs, the debug options menu and the reminder service. launch() runs before each test and
 * records the ad counter, so ad assertions count only ads shown during the test itself. close()
 * ends the activity's lifecycle first and the GL thread last.
 */
package com.evvibex.adventure2107;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.dorvalia.jabbersuperjump.AndroidLauncher;
import com.evvibex.adventure2107.device.FakeGLThread;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.DeBug;
import com.zalnerex.android.audio.GDXSoundAndroid;
import com.zalnerex.audio.GDXAudio;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.LoadingScreen;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.Pay;
import sdk.game.shaw.able.Payable;
import sdk.gplus.push.pushService;

/** Starts the Android app (MainActivity) under Robolectric with the game rendering on a fake GL thread. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    FakeGLThread glThread;
    /**
     * StartAppAd.shown as it stood after launch; each assertion adds the ads the test expects to
     * this base.
     */
    int ads;

    @Before
    public void launch() throws Throwable {
        // setup() drives the activity through create, start and resume, so the game is already
        // installed before rendering begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        glThread = render(activity);
        controller.windowFocusChanged(true);
        ads = StartAppAd.shown;
    }

    /** Drives the set-up activity's renderer from a fake GL thread until the game has drawn 10 frames; rethrows its crash. */
    public static FakeGLThread render(AndroidApplication application) throws Throwable {
        // Every media source reports a 1000 ms length and no preparation delay, so the audio
        // backend's players can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A 384x768 surface, matching the portrait orientation the activity requests.
        FakeGLThread glThread = new FakeGLThread((AndroidGraphics) application.getGraphics(), 384, 768);
        glThread.start();
        // Polls every 10 ms up to 6000 times, about 60 s, and stops early when the thread dies or
        // frame 10 is reached.
        for (int i = 0; i < 6000 && glThread.isAlive() && application.getGraphics().getFrameId() < 10; i++) {
            Thread.sleep(10);
        }
        // A thread that died before frame 10 is finished here, so its crash propagates out of
        // launch().
        if (!glThread.isAlive()) {
            glThread.finish();
        }
        return glThread;
    }

    @After
    public void close() throws Throwable {
        if (glThread != null) { // after a renderer crash in launch() no GL thread would answer destroy
            activity.finish();
            // The lifecycle calls run before the GL thread is finished, so the game's pause and
            // dispose still have a renderer to run on.
            controller.pause().stop().destroy();
            glThread.finish();
        }
    }

    @Test
    public void launchStartsTheGameOnTheLoadingScreen() {
        // The render loop can also stop on its time limit, so this check proves that ten frames
        // were really drawn.
        assertTrue(Gdx.graphics.getFrameId() >= 10);
        assertTrue(MyGame.getInstance().getScreen() instanceof LoadingScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Failing a level is expected to show exactly one ad.
        OpenGame.failLevel();
        assertEquals(ads + 1, StartAppAd.shown);
    }

    @Test
    public void musicPausesWithTheActivityAndResumesOnFocus() throws Exception {
        GDXAudio audio = audio();
        assertTrue(audio.isPlayingMusic());
        controller.pause();
        glThread.awaitRenderers(); // the game's pause() runs on whichever renderer took the hand-off
        assertFalse(audio.isPlayingMusic());
        // Music only has to be playing again once both resume and focus have been delivered.
        controller.resume().windowFocusChanged(true);
        assertTrue(audio.isPlayingMusic());
    }

    @Test
    public void changingTheTrackReleasesThePreviousPlayer() throws Exception {
        // The backend's private playerback field is read by reflection to hold on to the menu
        // track's MediaPlayer before switching tracks.
        Field player = GDXSoundAndroid.class.getDeclaredField("playerback");
        player.setAccessible(true);
        GDXAudio audio = audio();
        MediaPlayer menuMusic = (MediaPlayer) player.get(audio);
        SoundManager.playBgm("sounds/gameBG");
        // A player in the END state has been released, so the old track no longer holds its
        // resources.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(menuMusic).getState());
        assertTrue(audio.isPlayingMusic());
    }

    /** The audio backend AndroidLauncher installed. */
    static GDXAudio audio() throws ReflectiveOperationException {
        // gdxAudio is a static field, so get(null) reads it without an instance.
        Field field = SoundManager.class.getDeclaredField("gdxAudio");
        field.setAccessible(true);
        return (GDXAudio) field.get(null);
    }

    @Test
    public void gameSdkCallsEndInAnAdExceptTheBanner() {
        OpenGame.exit();
        OpenGame.startLevel("forest_01");
        OpenGame.showGameAd(null);
        OpenGame.playVideo();
        OpenGame.buy("magnet", 1, 100);
        OpenGame.showBanner();
        OpenGame.showNative(0, 0, 10, 10, false);
        // Only the total is asserted: seven calls add five ads.
        assertEquals(ads + 5, StartAppAd.shown);
    }

    @Test
    public void countersShowAnAdOnEverySecondWinThirdBannerHideAndFourthPause() {
        OpenGame.victoryLevel(3);
        assertEquals(ads, StartAppAd.shown);
        // appVictory counts as the second win after victoryLevel, so the ad appears here and not
        // on the first call.
        OpenGame.appVictory("00:30", 3);
        assertEquals(ads + 1, StartAppAd.shown);
        OpenGame.hideBanner();
        OpenGame.hideBanner();
        assertEquals(ads + 1, StartAppAd.shown);
        // The third hide is the first to show an ad.
        OpenGame.hideBanner();
        assertEquals(ads + 2, StartAppAd.shown);
        for (int i = 0; i < 3; i++) {
            activity.onGamePause();
        }
        assertEquals(ads + 2, StartAppAd.shown);
        // Only the fourth pause shows an ad.
        activity.onGamePause();
        assertEquals(ads + 3, StartAppAd.shown);
    }

    @Test
    public void buyingDiamondsAsksForAVideoAndGrantsNothing() {
        // The balance before the dialogs, to prove that neither button grants diamonds.
        int diamonds = UserData.getInstance().getDiamondValue();
        // The test fails if either callback runs, so the purchase flow must report neither success
        // nor failure.
        Payable.PayResultsListening listener = new Payable.PayResultsListening() {
            public void payOk(int id) { fail(); }
            public void payFail(int id) { fail(); }
        };
        // Each pass opens a fresh dialog through Pay.pay; the two presses together must add two
        // ads.
        for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
            Pay.pay(0, listener);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Are You Watch Video To Buy Item Game ?", shadowOf(dialog).getTitle());
            // A dialog that can't be cancelled ignores back and outside touches, so only a button
            // ends it.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(button).performClick();
            // Runs the work the click posted to the main looper, so the dialog is closed and any
            // ad is shown before the checks.
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
        }
        assertEquals(ads + 2, StartAppAd.shown);
        assertEquals(diamonds, UserData.getInstance().getDiamondValue());
    }

    @Test
    public void rateOpensTheStorePageThenAnAd() {
        OpenGame.rateApp();
        // Robolectric records the started activity instead of launching it, so the intent can be
        // inspected.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.evvibex.adventure2107", intent.getDataString());
        assertEquals(ads + 1, StartAppAd.shown);
    }

    @Test
    public void unlockAllDialogUnlocksOnConfirmOnly() {
        // Starting from false lets the final assertion prove that the confirm button set the flag.
        Bool.openAllLevel = false;
        // Negative goes first: the in-loop check on the second pass proves cancel left the flag
        // false, then positive sets it.
        for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
            MessageCenter.dialogListener.showDialog();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("解锁全部关卡", shadowOf(dialog).getMessage());
            assertFalse(Bool.openAllLevel);
            dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(Bool.openAllLevel);
    }

    @Test
    public void optionsMenuIsEmptyAndItsHandlersChangeTheGame() {
        RoboMenu menu = new RoboMenu(activity);
        // Creating the menu returns true but adds no items, so the handlers are reached only by
        // calling onOptionsItemSelected with a titled item.
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(0, menu.size());
        UserData user = UserData.getInstance();
        int diamonds = user.getDiamondValue(), lives = UserData.numLife;
        float time = UserData.gameTime;
        boolean box2d = TiledStage.debugBox2dRender;
        Bool.openAllLevel = false;
        MessageCenter.ImmediatelyPass = false;
        for (String title : new String[] { "增加1000钻石", "增加20生命", "增加1分钟", "显示/隐藏FPS", "显示/隐藏Box2D调试",
                "log输出", "去广告", "解锁所有关卡", "立即过关" }) {
            // The handler is chosen by title text, so each title must match exactly.
            activity.onOptionsItemSelected(new RoboMenuItem(activity).setTitle(title));
        }
        assertEquals(diamonds + 1000, user.loadDiamondValue());
        assertEquals(lives + 20, UserData.numLife);
        // A delta of 0 requires exactly 60 seconds to have been added.
        assertEquals(time + 60, UserData.gameTime, 0);
        assertTrue(MyGame.getInstance().showFps && DeBug.DeBug && user.getNoAD() && Bool.openAllLevel && MessageCenter.ImmediatelyPass);
        // The Box2D debug item toggles, so only the change from the earlier value is checked.
        assertNotEquals(box2d, TiledStage.debugBox2dRender);
        // Cleared after the check, since the flag is static and no teardown resets it.
        MessageCenter.ImmediatelyPass = false;
    }

    @Test
    public void openServiceSchedulesThePiggyBankReminder() {
        // The award count is expected to come back as the alarm's timeNum extra.
        UserData.getInstance().ReceiveAwardNum = 1;
        AndroidLauncher.openService();
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(pushService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the started service, so it is built and its startCommand is run
        // by hand.
        Robolectric.buildService(pushService.class, started).create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // Expects a wake-up alarm 7,200,000 ms ahead, within 1 s of the shadow clock.
        assertEquals(ShadowSystem.currentTimeMillis() + 2 * 3600 * 1000, alarm.triggerAtTime, 1000);
        // The pending intent's saved intent carries the extras checked below.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(1, fired.getIntExtra("timeNum", -1));
        // remainingTime is in seconds, 2 * 3600 = 7200, which matches the alarm's two-hour delay.
        assertEquals(2 * 3600, fired.getIntExtra("remainingTime", 0));
    }
}
