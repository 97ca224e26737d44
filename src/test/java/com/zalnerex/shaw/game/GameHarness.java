package com.zalnerex.shaw.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.desktop.DesktopLauncher;
import com.evvibex.adventure2107.device.FakeGL20;
import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.data.UserData;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

/**
 * Runs the real MyGame on libGDX's headless backend with the fake GL, driven frame by frame from the
 * test thread with a fixed frame time, so timed flows (loading steps, countdowns) are repeatable.
 */
public class GameHarness {
    public static final float FRAME = 1 / 30f;
    private static final CountDownLatch parked = new CountDownLatch(1);
    private static HeadlessApplication app;
    private static MyGame last;

    public final MyGame game;

    /** Starts a fresh MyGame (fresh preferences) and runs it until the main menu shows. */
    public static GameHarness startToMenu() {
        return startToMenu(prefs -> { });
    }

    /** As startToMenu(), with preferences stored before the game loads them. */
    public static GameHarness startToMenu(Consumer<Preferences> prefs) {
        GameHarness h = new GameHarness(prefs);
        h.framesUntil(() -> h.game.getScreen() instanceof com.zalnerex.shaw.game.screen.MenuScreen, 20);
        return h;
    }

    public GameHarness() {
        this(prefs -> { });
    }

    public GameHarness(Consumer<Preferences> prefs) {
        boot();
        // The app before this one ends as on a device (its screen hides), and its cached dialogs go.
        if (last != null) {
            // Work its last frame posted (e.g. a monster's death) runs while its world is still there.
            app.executeRunnables();
            last.dispose();
        }
        Gdx.app.getPreferences("yo").clear();
        prefs.accept(Gdx.app.getPreferences("yo"));
        Gdx.app.getPreferences("yo").flush();
        // As in a fresh process: no dialogs or user data kept from an earlier game in this JVM.
        UIUtils.freeAll();
        try {
            java.lang.reflect.Field userData = UserData.class.getDeclaredField("userData");
            userData.setAccessible(true);
            userData.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DesktopLauncher.initialize();
        game = last = new MyGame();
        game.create();
        game.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    private static synchronized void boot() {
        if (app != null) {
            return;
        }
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = "target/test-prefs/";
        // The headless loop thread parks in create(); the test thread drives the game alone.
        app = new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                parked.countDown();
                try {
                    new CountDownLatch(1).await();
                } catch (InterruptedException ignored) {
                }
            }
        }, config);
        try {
            parked.await();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        FakeGL20.install();
        // MockInput drops the processor it is given; this one keeps it so taps reach the screen.
        final Input mockInput = Gdx.input;
        final InputProcessor[] processor = {new com.badlogic.gdx.InputAdapter()};
        Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[]{Input.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        case "setInputProcessor":
                            processor[0] = (InputProcessor) a[0];
                            return null;
                        case "getInputProcessor":
                            return processor[0];
                        default:
                            return m.invoke(mockInput, a);
                    }
                });
        final Graphics mock = Gdx.graphics;
        Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[]{Graphics.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        case "getDeltaTime":
                        case "getRawDeltaTime":
                            return FRAME;
                        case "getWidth":
                        case "getBackBufferWidth":
                            return 480;
                        case "getHeight":
                        case "getBackBufferHeight":
                            return 960;
                        case "getFramesPerSecond":
                            return 30;
                        default:
                            return m.invoke(mock, a);
                    }
                });
    }

    /** Renders one frame after running what the game posted. */
    public void frame() {
        app.executeRunnables();
        game.render();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /** Renders frames until the condition holds, failing after the given simulated seconds. */
    public void framesUntil(java.util.function.BooleanSupplier condition, float seconds) {
        for (int i = 0; i < seconds / FRAME; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            frame();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in " + seconds + " s on " + game.getScreen());
        }
    }

    /** Taps an actor through the current input processor, as a finger would, then renders a frame. */
    public void tap(Actor actor) {
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        p = actor.getStage().stageToScreenCoordinates(p);
        InputProcessor input = Gdx.input.getInputProcessor();
        input.touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
        input.touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
        frame();
    }

    /** Drags a finger from the actor's centre by (dx, dy) in stage units, in a few moves, then renders a frame. */
    public void drag(Actor actor, float dx, float dy) {
        Vector2 from = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        Stage stage = actor.getStage();
        InputProcessor input = Gdx.input.getInputProcessor();
        Vector2 p = stage.stageToScreenCoordinates(from.cpy());
        input.touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
        for (int i = 1; i <= 4; i++) {
            p = stage.stageToScreenCoordinates(new Vector2(from.x + dx * i / 4, from.y + dy * i / 4));
            input.touchDragged((int) p.x, (int) p.y, 0);
        }
        input.touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
        frame();
    }

    public void key(int keycode) {
        Gdx.input.getInputProcessor().keyDown(keycode);
        Gdx.input.getInputProcessor().keyUp(keycode);
        frame();
    }

    /** Finds a named actor on any of the given stages. */
    public static <T extends Actor> T find(String name, Stage... stages) {
        for (Stage stage : stages) {
            T actor = stage.getRoot().findActor(name);
            if (actor != null) {
                return actor;
            }
        }
        throw new AssertionError("no actor " + name);
    }
}
