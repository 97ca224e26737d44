/*
 * Takes the game from its menu into a chosen shipped level the way a player would, then hands
 * tests the running GameScreen and its hero. The constructor follows that path in order, waiting
 * after each tap for the screen it needs, and swaps in the requested map just before the shop's
 * Start tap. Afterwards actors() and actor() search the tiled stage, put() and hold() drive the
 * hero, and showing() reads the current dialog.
 */
package com.zalnerex.shaw.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.Tools;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.PointElement;
import com.zalnerex.shaw.game.ui.StartUI;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A shipped level (e.g. "forest5") entered as a player does: menu, world card, level, shop, Start. */
public class Level {
    /**
     * The order matters: a world's index plus one is the MAP_ number that path() builds.
     */
    public static final String[] WORLDS = {"Forest", "Desert", "Ice", "Night", "Volcano"};
    public final GameHarness h;
    public final GameScreen game;
    public final PlayerActor hero;

    public Level(String name) {
        this(name, prefs -> { });
    }

    /** As Level(name), with preferences (e.g. shop levels) stored before the game starts. */
    public Level(String name, Consumer<Preferences> prefs) {
        h = GameHarness.startToMenu(prefs);
        // Marking the guide done here stops the first-time guide from pausing the level;
        // GameScreenTest skips this call and gets the guide.
        UserData.getInstance().guide();
        h.frames(30);
        h.tap(GameHarness.find("btnStart", ((LeScreen) h.game.getScreen()).mStage));
        h.framesUntil(() -> h.game.getScreen() instanceof ChooseScreen, 5);
        LeScreen choose = (LeScreen) h.game.getScreen();
        h.frames(30);
        h.tap(GameHarness.find("levelForest", choose.mStage).getParent());
        h.frames(30);
        // Only the first visible PointElement the walk meets is tapped.
        for (Actor actor : Tools.getGroupAllChildren(choose.uiStage.getRoot())) {
            if (actor instanceof PointElement && actor.isVisible()) {
                h.tap(actor);
                break;
            }
        }
        h.frames(30);
        // The unlocked level 1 opens the shop; Start then plays the map asked for.
        TiledMapManager.choose(path(name));
        h.tap(GameHarness.find("btnPauseContinue", choose.uiStage));
        h.framesUntil(() -> h.game.getScreen() instanceof GameScreen, 5);
        game = (GameScreen) h.game.getScreen();
        hero = game.playerActor;
        // Tests begin only once the intro is gone and the HUD passes touches to its children, so
        // the first key or tap reaches the controls.
        h.framesUntil(() -> !StartUI.show && game.playerController.gameUI.getTouchable() == Touchable.childrenOnly, 3);
    }

    /** "ice7" gives map/MAP_3_Ice/ice7.tmx, the path LvChooseWindow builds. */
    public static String path(String name) {
        // Names match by lowercase prefix in WORLDS order: "volcano12" stops at index 4 and gives
        // map/MAP_5_Volcano/volcano12.tmx, while "Forest5" matches nothing and throws
        // IllegalArgumentException.
        for (int i = 0; i < WORLDS.length; i++) {
            if (name.startsWith(WORLDS[i].toLowerCase())) return "map/MAP_" + (i + 1) + "_" + WORLDS[i] + "/" + name + ".tmx";
        }
        throw new IllegalArgumentException(name);
    }

    public <T> List<T> actors(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Actor actor : Tools.getGroupAllChildren(game.tiledStage.getRoot())) {
            if (type.isInstance(actor)) found.add(type.cast(actor));
        }
        return found;
    }

    public <T> T actor(Class<T> type) {
        List<T> found = actors(type);
        // With several actors of the type, the first one found is returned; with none, the calling
        // test fails with "no <type>".
        if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName());
        return found.get(0);
    }

    /** Puts the hero's bottom-left corner at (x, y) px, at rest. */
    public void put(float x, float y) {
        // Box2D here uses 32 px per metre, and 27 px moves from the corner to the body's centre,
        // so put(108, 108) puts the centre at (4.21875, 4.21875) m. With velocity zeroed and the
        // body woken, the hero starts still and is simulated on the next frame.
        hero.getBody().setTransform((x + 27) / 32f, (y + 27) / 32f, 0);
        hero.getBody().setLinearVelocity(0, 0);
        hero.getBody().setAwake(true);
        hero.updatePosition();
    }

    public void hold(int keycode, int frames) {
        Gdx.input.getInputProcessor().keyDown(keycode);
        h.frames(frames);
        // keyUp must follow, or the key stays held in later frames.
        Gdx.input.getInputProcessor().keyUp(keycode);
    }

    public boolean showing(Class<?> dialog) {
        return dialog.isInstance(Global.getScreen().getCurrrentUI());
    }
}
