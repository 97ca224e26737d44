/*
 * Plays forest level 1 in the real game to reach its end-of-level windows (win, rating, revive,
 * game over, drop death, pause) and checks stars, diamonds, unlocks, SDK and ad-slot calls, and
 * that graphics are released. start seeds preferences, installs one recording proxy as both the
 * SDK and the ad slots, resets the static win count, then walks menu, choose screen, forest and
 * level 1 through enter. The proxy records each method name into sdk and answers boolean methods
 * with ads, so ad tests set ads before calling start. button, settled and find walk the UI stage
 * for visible actors and wait out entrance animations before taps, while tests set UserData and
 * MessageCenter statics directly to force outcomes.
 */
package com.zalnerex.shaw.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.game.spine.SpineWidget;
import com.cydarix.engine.AbsSDK;
import com.cydarix.engine.SDK;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.GameHarness;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.obstacles.SpawnPointActor;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.widget.Fireworks;
import com.zalnerex.shaw.widget.SpineActor;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.able.GameAdable;

/** The windows that close forest level 1, played through the real MyGame. */
public class LevelEndTest {
    /**
     * Set by start and enter; ui is read again after a restart because the game UI is rebuilt.
     */
    private GameHarness h;
    private GameScreen game;
    private GameUI ui;
    /** SDK and ad-slot calls by name; the ad slots show an ad when ads is set. */
    private final List<String> sdk = new ArrayList<>();
    /**
     * Read by the proxy on every call, so a change takes effect on the next ad-slot question.
     */
    private boolean ads;

    private void start(Consumer<Preferences> prefs) {
        h = GameHarness.startToMenu(p -> {
            // Set before the caller's consumer runs, so a test's own values can override it.
            p.putBoolean("uiguide", true);
            prefs.accept(p);
        });
        Object recorder = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AbsSDK.class, GameAdable.class},
                (p, m, a) -> {
                    sdk.add(m.getName());
                    // Methods returning boolean get ads; all others get null.
                    return m.getReturnType() == boolean.class ? ads : null;
                });
        SDK.init((AbsSDK) recorder);
        // The same recorder fills both ad-slot arguments.
        ADAgent.onCreate((GameAdable) recorder, (GameAdable) recorder);
        winsThisSession(0); // a fresh process has no wins yet; the count is static
        h.frames(30);
        h.tap(GameHarness.find("btnStart", ((LeScreen) h.game.getScreen()).mStage));
        h.framesUntil(() -> h.game.getScreen() instanceof ChooseScreen, 5);
        h.frames(30);
        // The forest's named actor sits inside its card, so the tap goes to the card group.
        h.tap(GameHarness.find("levelForest", ((LeScreen) h.game.getScreen()).mStage).getParent());
        h.frames(30);
        enter(1);
    }

    /** From the open level window: the level, the pre-level shop's Start, the intro. */
    private void enter(int level) {
        ChooseScreen choose = (ChooseScreen) h.game.getScreen();
        h.tap(point(level));
        h.frames(30);
        Actor go = button("btnPauseContinue");
        sleep(100); // LeButton drops a click within 100 ms of wall-clock time of its last one
        h.tap(go);
        h.framesUntil(() -> h.game.getScreen() instanceof GameScreen, 5);
        game = (GameScreen) h.game.getScreen();
        ui = game.playerController.gameUI;
        // The intro is over once StartUI.show is cleared and the game UI passes touches to its
        // children.
        h.framesUntil(() -> !StartUI.show && ui.getTouchable() == Touchable.childrenOnly, 3);
    }

    private PointElement point(int level) {
        LvChooseWindow window = (LvChooseWindow) Global.getScreen().getCurrrentUI();
        // The scroll pane's first child holds the level elements in order, so level n is at index
        // n − 1.
        return (PointElement) ((Group) window.scrollPane.getChildren().first()).getChildren().get(level - 1);
    }

    private void touchFlag() {
        // Places the hero at (135 / 32, 2349 / 32) = (4.21875, 73.40625), then holds D until a win
        // window shows and releases it.
        game.playerActor.getBody().setTransform((108 + 27) / 32f, (43 * 54 + 27) / 32f, 0);
        Gdx.input.getInputProcessor().keyDown(Input.Keys.D);
        h.framesUntil(() -> showing(WinBase.class), 5);
        Gdx.input.getInputProcessor().keyUp(Input.Keys.D);
    }

    private void fall() {
        // Moves the body to x = −4 at its current height, which these tests treat as a fall, then
        // runs two frames for it to register.
        game.playerActor.getBody().setTransform(-4, game.playerActor.getBody().getPosition().y, 0);
        h.frames(2);
    }

    /** Until the dialogs are gone and the screen takes touches again (the frame after). */
    private void closed() {
        h.framesUntil(() -> Global.getScreen().haveNoDialog(), 4);
        h.frame();
    }

    private boolean showing(Class<?> dialog) {
        // True when the screen's current dialog is of that class.
        return dialog.isInstance(Global.getScreen().getCurrrentUI());
    }

    /** The shown button of that name, once it and its dialog have come in. */
    private Actor button(String name) {
        Group root = ((LeScreen) h.game.getScreen()).uiStage.getRoot();
        // Waits for a visible match that has settled, then returns the first visible match by that
        // name.
        h.framesUntil(() -> find(root, a -> name.equals(a.getName()) && settled(a)) != null, 6);
        return find(root, a -> name.equals(a.getName()));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean settled(Actor actor) {
        // The actor must be at full scale and each PsdUISecondaryUI above it must have finished
        // showing; a scaled-in button inside a dialog still sliding in is not settled.
        boolean settled = actor.getScaleX() >= 1;
        for (; actor != null; actor = actor.getParent()) {
            settled &= !(actor instanceof PsdUISecondaryUI) || ((PsdUISecondaryUI) actor).isShowComplete();
        }
        return settled;
    }

    private void tapInto(String name, Class<?> screen) {
        h.tap(button(name));
        h.framesUntil(() -> screen.isInstance(h.game.getScreen()), 2);
        h.frames(30);
    }

    private static void winsThisSession(int wins) {
        try {
            Field winTime = UserData.class.getDeclaredField("winTime");
            winTime.setAccessible(true);
            // winTime is static, so it is set with a null owner.
            winTime.setInt(null, wins);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void winStarsTheGoldAndPaysDiamondsOnlyOnARecord() {
        start(p -> { });
        // Two of the level's three gold give 67%, which must rate two stars.
        UserData.numGold = 2;
        touchFlag();
        button("btnContinue");
        assertEquals("2/3", ((LeLabel) GameHarness.find("fntWinGold", game.uiStage)).getText().toString());
        assertEquals("67% of the gold: two stars", 2, UserData.getInstance().getStar(1));
        assertEquals("bstar of level_01_001", 10, UserData.getInstance().getDiamondValue());
        // One win must bring exactly two onGameNextLevel calls.
        assertEquals(2, Collections.frequency(sdk, "onGameNextLevel"));
        tapInto("btnContinue", ChooseScreen.class);
        assertTrue("continue reopens the level window", showing(LvChooseWindow.class));
        assertTrue("the next level opens", point(2).isUnLock());

        enter(1);
        // ImmediatelyPass makes the level pass at once, without reaching the flag.
        MessageCenter.ImmediatelyPass = true;
        h.framesUntil(() -> showing(WinBase.class), 2);
        button("btnMenu");
        assertEquals(3, UserData.getInstance().getStar(1));
        // The record rises from 2 to 3 stars and the diamonds from 10 to 30.
        assertEquals("cstar added", 30, UserData.getInstance().getDiamondValue());
        assertNotNull("a new record sets off fireworks", find(game.uiStage.getRoot(), a -> a instanceof Fireworks));
        tapInto("btnMenu", ChooseScreen.class);
        assertTrue(Global.getScreen().haveNoDialog());

        h.tap(GameHarness.find("levelForest", ((LeScreen) h.game.getScreen()).mStage).getParent());
        h.frames(30);
        enter(1);
        touchFlag();
        button("btnContinue");
        // A later win with fewer gold keeps the best count of 3 and pays nothing.
        assertEquals("the best count is kept", 3, UserData.getInstance().getStar(1));
        assertEquals("no record, no diamonds", 30, UserData.getInstance().getDiamondValue());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void spentFireworksAndALeftLevelsHeroFreeTheirGraphics() throws ReflectiveOperationException {
        start(p -> { });
        // The first burst loads and caches its shared image, so the texture count is taken only
        // after it.
        Pools.free(Pools.obtain(Fireworks.class).play()); // the burst's shared image stays cached from here on
        int textures = Texture.getNumManagedTextures();
        Pools.free(Pools.obtain(Fireworks.class).play());
        assertEquals("a spent firework frees the images it loaded", textures, Texture.getNumManagedTextures());

        // Private fields are read to reach the mesh behind the hero's Spine batch, held before the
        // level ends.
        SpineWidget skeleton = ((SpineActor) field(PlayerActor.class, "spineActor", game.playerActor)).spineWidget;
        Object batch = field(SpineWidget.class, "polygonSpriteBatch", skeleton);
        Object mesh = field(batch.getClass(), "mesh", batch);
        touchFlag();
        tapInto("btnContinue", ChooseScreen.class);
        Map<?, Array<Object>> meshes = (Map<?, Array<Object>>) field(Mesh.class, "meshes", null);
        // Mesh keeps its meshes per application in a static map; after leaving the level the
        // hero's mesh must be gone from it.
        assertFalse("the hero's skeleton batch is freed", meshes.get(Gdx.app).contains(mesh, true));
    }

    private static Object field(Class<?> type, String name, Object owner) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void winningTheLastLevelOpensTheNextWorldAndTurnsTheCarouselToIt() {
        start(p -> { });
        // lvID 20 makes the current level the forest's last one.
        UserData.lvID = 20;
        touchFlag();
        tapInto("btnContinue", ChooseScreen.class);
        assertTrue(Gdx.app.getPreferences("yo").getBoolean("groupDesert"));
        Group desert = GameHarness.find("groupDesert", ((LeScreen) h.game.getScreen()).mStage);
        assertFalse(desert.findActor("imgLock").isVisible());
        // Scale 1.2 marks the centred card, as on the choose screen.
        assertEquals("the carousel stands on the desert", 1.2f, desert.getScaleX(), 0.01f);
        assertTrue(Global.getScreen().haveNoDialog());
    }

    @Test
    public void everyFifthWinAsksForARatingUntilRated() {
        ads = true;
        start(p -> { });
        // Four earlier wins make this the fifth; 9 and 14 below make the tenth and fifteenth.
        winsThisSession(4);
        MessageCenter.ImmediatelyPass = true;
        h.framesUntil(() -> showing(ADWin.class), 2);
        WinBase win = (WinBase) Global.getScreen().getCurrrentUI();
        Rate rate = (Rate) UIUtils.obtain(Rate.class);
        // The rating dialog is on stage while the win window is hidden.
        h.framesUntil(() -> rate.getStage() != null && !win.isVisible(), 6);
        sdk.clear();
        h.tap(button("btnClose"));
        assertTrue("closing shows the win window again", win.isVisible());
        // Closing the rating dialog calls winEnd and shows the win window again.
        assertTrue(sdk.contains("winEnd"));
        h.framesUntil(() -> rate.getStage() == null, 2);

        tapInto("btnPauseContinue", ChooseScreen.class);
        enter(1);
        winsThisSession(9);
        touchFlag();
        h.framesUntil(() -> rate.getStage() != null && !win.isVisible(), 6);
        h.tap(button("btnRate"));
        assertTrue(sdk.contains("onRate"));
        // Rating calls the SDK and saves "rate" as true.
        assertTrue(Gdx.app.getPreferences("yo").getBoolean("rate"));
        h.framesUntil(() -> win.isVisible() && rate.getStage() == null, 4);

        tapInto("btnPauseMenu", ChooseScreen.class);
        h.tap(GameHarness.find("levelForest", ((LeScreen) h.game.getScreen()).mStage).getParent());
        h.frames(30);
        enter(1);
        winsThisSession(14);
        touchFlag();
        button("btnPauseContinue");
        h.frames(30);
        // After the rating, the fifteenth win shows the win window with no rating dialog.
        assertTrue("rated: no more asking", win.isVisible() && rate.getStage() == null);
    }

    @Test
    public void deathWithLivesLeftRespawnsAtTheLastCheckpoint() {
        start(p -> { });
        SpawnPointActor checkpoint = null;
        // Scans upward at x = 9 in steps of 5, up to 20 heights, until a visible SpawnPointActor
        // is on the map.
        for (int y = 0; checkpoint == null && y < 100; y += 5) {
            game.playerActor.getBody().setTransform(9, y, 0);
            h.frames(2);
            checkpoint = (SpawnPointActor) find(game.tiledStage.getRoot(), a -> a instanceof SpawnPointActor);
        }
        game.playerActor.getBody().setTransform(checkpoint.getBody().getPosition(), 0);
        h.frames(5);
        // Copied so that later changes to MessageCenter.spawnPoint do not move the saved point.
        Vector2 spawn = MessageCenter.spawnPoint.cpy();
        // The spawn point is the checkpoint's x plus 50.
        assertEquals(checkpoint.getX() + 50, spawn.x, 0.1f);
        int lives = UserData.numLife;
        fall();
        assertEquals(lives - 1, UserData.numLife);
        assertTrue(showing(DropDie.class));
        closed();
        // The respawn body position is the spawn point plus 27, divided by 32, with a looser bound
        // on x.
        assertEquals((spawn.y + 27) / 32, game.playerActor.getBody().getPosition().y, 0.1f);
        assertEquals((spawn.x + 27) / 32, game.playerActor.getBody().getPosition().x, 0.5f);
    }

    @Test
    public void lastLifeRevivesOnceFor500DiamondsThenTheGameIsOverAndRestarts() {
        start(p -> p.putInteger("diamondValue", 600));
        UserData.numLife = 1;
        // The revive must put gameTime back to gameTimeCache, so it is set away from it first.
        UserData.gameTime = 30;
        fall();
        assertTrue(showing(Revive.class));
        tapIn("btnYes");
        // 600 − 500 = 100 diamonds, and the life is restored to 1.
        assertEquals(100, UserData.getInstance().getDiamondValue());
        assertEquals(1, UserData.numLife);
        assertEquals(UserData.gameTimeCache, UserData.gameTime, 0.5f);
        assertTrue(sdk.contains("onBuy"));
        closed();
        assertFalse(MessageCenter.gameOver);

        h.frames(30);
        fall();
        // A second fall on the last life skips the revive and goes straight to OverWindow.
        assertTrue("the revive is offered once", showing(OverWindow.class));
        assertTrue("a failed level is reported", sdk.contains("onGameOver"));
        sdk.clear();
        tapIn("btnRestart");
        h.frames(2);
        // Restart resets the lives to the "life" prop's result and the time to its cache, and
        // shows an ad.
        assertEquals(UserData.getInstance().getPropCurrentResult("life"), UserData.numLife);
        assertEquals(UserData.gameTimeCache, UserData.gameTime, 0.1f);
        assertTrue(sdk.contains("onShowAd"));
        assertTrue(Global.getScreen().haveNoDialog());
    }

    @Test
    public void reviveWithoutDiamondsSlidesInTheShopAndItsCountdownEndsTheGame() {
        start(p -> { });
        UserData.numLife = 1;
        fall();
        tapIn("btnYes");
        // With no diamonds, Yes opens BuyDiamond with reviveToThis set.
        assertTrue("slides in", showing(BuyDiamond.class) && BuyDiamond.reviveToThis);
        h.frames(30);
        tapIn("btnClose");
        // Once the shop is closed, the revive's countdown brings OverWindow within 11.
        h.framesUntil(() -> showing(OverWindow.class), 11);
        tapInto("btnMenu", ChooseScreen.class);
        assertTrue(Global.getScreen().haveNoDialog());
    }

    @Test
    public void gameOverWithLivesLeftOffersContinueAndLaterRestart() {
        start(p -> { });
        // as the revive's countdown opens it, here with lives and time left
        Global.getScreen().addDialog(UIUtils.obtain(OverWindow.class), false);
        tapIn("btnContinue");
        closed();
        UserData.numLife = 1;
        fall();
        // Cancelling the revive on the last life opens OverWindow with a visible btnRestart.
        tapIn("btnCancle");
        assertTrue(showing(OverWindow.class) && button("btnRestart").isVisible());
    }

    @Test
    public void cancelledReviveShowsTheAdGameOverWhoseRestartRebuildsTheLevel() {
        ads = true;
        start(p -> { });
        UserData.numLife = 1;
        fall();
        tapIn("btnCancle");
        // With ads on, the cancelled revive shows ADOver in place of OverWindow.
        assertTrue(showing(ADOver.class));
        tapIn("btnPauseRestart");
        h.frames(2);
        assertTrue(Global.getScreen().haveNoDialog());
        assertEquals(UserData.getInstance().getPropCurrentResult("life"), UserData.numLife);
    }

    @Test
    public void pauseDialogsContinueRestartAndLeaveForTheWorldChoice() {
        // Each pass calls start again: without ads the gamePause button opens SetDialog, with ads
        // Back opens ADPause.
        for (boolean ad : new boolean[]{false, true}) {
            ads = ad;
            start(p -> { });
            Class<?> dialog = ad ? ADPause.class : SetDialog.class;
            Runnable pause = ad ? () -> h.key(Input.Keys.BACK) : () -> h.tap(ui.findActor("gamePause"));
            pause.run();
            assertTrue(showing(dialog) && MessageCenter.gamePause);
            tapIn("btnPauseContinue");
            closed();
            assertFalse(MessageCenter.gamePause);

            UserData.gameTime = 50;
            pause.run();
            tapIn("btnPauseRestart");
            h.frames(2);
            assertEquals(UserData.gameTimeCache, UserData.gameTime, 0.1f);
            // Restart clears every dialog and replays the intro, resetting the time to its cache.
            assertTrue(Global.getScreen().haveNoDialog() && StartUI.show);

            // Restart rebuilds the game UI, so ui is read again before waiting for the intro to
            // end.
            ui = game.playerController.gameUI;
            h.framesUntil(() -> !StartUI.show && ui.getTouchable() == Touchable.childrenOnly, 3);
            pause.run();
            tapInto("btnPauseMenu", ChooseScreen.class);
            assertTrue(Global.getScreen().haveNoDialog());
        }
    }

    private void tapIn(String name) {
        h.tap(button(name));
    }

    /** The first shown actor that matches. */
    private static Actor find(Group group, Predicate<Actor> match) {
        // Depth-first over visible children only; a hidden group is skipped with everything inside
        // it.
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) continue;
            if (match.test(actor)) return actor;
            Actor found = actor instanceof Group ? find((Group) actor, match) : null;
            if (found != null) return found;
        }
        return null;
    }
}
