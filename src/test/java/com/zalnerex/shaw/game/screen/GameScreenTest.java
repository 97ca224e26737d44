/*
 * Plays forest level 1 from the menu through GameHarness and checks the intro card, the HUD, the
 * first-time guide, key and on-screen controls, shooting, time-out, the back key, falling off the
 * map, walls and a one-way bridge, and how the cover layer is drawn. startLevel() follows the
 * player's path and sets the h, game and ui fields, so each test must call it, or
 * playAfterIntro(), first. Input goes as key or touch events to the current Gdx input processor.
 */
package com.zalnerex.shaw.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthoCachedTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.IntArray;
import com.zalnerex.shaw.game.GameHarness;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.player.PlayerBullet;
import com.zalnerex.shaw.game.ui.DropDie;
import com.zalnerex.shaw.game.ui.GameUI;
import com.zalnerex.shaw.game.ui.OverWindow;
import com.zalnerex.shaw.game.ui.PointElement;
import com.zalnerex.shaw.game.ui.SetDialog;
import com.zalnerex.shaw.game.ui.StartUI;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Global;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.widget.TmxWidget;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Forest level 1 (assets/map/MAP_1_Forest/forest1.tmx) played through the real MyGame. */
public class GameScreenTest {
    private GameHarness h;
    private GameScreen game;
    private GameUI ui;

    /** Menu → Start → forest card → level 1 → shop → Start; without guided, "uiguide" is set first. */
    private void startLevel(boolean guided) {
        h = GameHarness.startToMenu();
        // Skipping guide() lets the first-time guide appear, which the intro test relies on.
        if (!guided) UserData.getInstance().guide();
        LeScreen menu = (LeScreen) h.game.getScreen();
        h.frames(30);
        h.tap(GameHarness.find("btnStart", menu.mStage));
        h.framesUntil(() -> h.game.getScreen() instanceof ChooseScreen, 5);
        LeScreen choose = (LeScreen) h.game.getScreen();
        h.frames(30);
        h.tap(GameHarness.find("levelForest", choose.mStage, choose.uiStage).getParent());
        h.frames(30);
        // No map is chosen before Start, so the shop's Start plays the level that this point
        // opens.
        h.tap(visible(choose.uiStage.getRoot(), PointElement.class));
        h.frames(30);
        h.tap(GameHarness.find("btnPauseContinue", choose.uiStage));
        h.framesUntil(() -> h.game.getScreen() instanceof GameScreen, 5);
        game = (GameScreen) h.game.getScreen();
        ui = game.playerController.gameUI;
    }

    private void playAfterIntro() {
        startLevel(false);
        h.framesUntil(() -> !StartUI.show && ui.getTouchable() == Touchable.childrenOnly, 3);
    }

    private static <T extends Actor> T visible(Group group, Class<T> type) {
        // Depth-first in child order. Only the actor's own visibility is checked, so a visible
        // child of a hidden group can match. Returns null when nothing matches.
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor) && actor.isVisible()) return type.cast(actor);
            T found = actor instanceof Group ? visible((Group) actor, type) : null;
            if (found != null) return found;
        }
        return null;
    }

    private void touch(Actor actor, boolean down) {
        // The actor's centre goes through stage and then screen coordinates, which is what the
        // input processor takes.
        Vector2 p = actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        // Pointer 0 with the left button; a down without its up keeps the button held across
        // frames.
        if (down) Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
        else Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
    }

    private void hold(int keycode, int frames) {
        Gdx.input.getInputProcessor().keyDown(keycode);
        h.frames(frames);
        Gdx.input.getInputProcessor().keyUp(keycode);
    }

    private Actor control(String name) {
        // On-screen controls sit in the HUD's "haveAD" group; the cast fails if that actor is not
        // a Group.
        return ((Group) ui.findActor("haveAD")).findActor(name);
    }

    private boolean showing(Class<?> dialog) {
        return dialog.isInstance(Global.getScreen().getCurrrentUI());
    }

    @Test
    public void levelIntroThenHudAndFirstTimeGuide() {
        startLevel(true);
        assertTrue(StartUI.show);
        // While StartUI is up, the level label and start time are read from the player
        // controller's root; 01:40 is 100 s.
        assertEquals("01-01", ((LeLabel) game.playerController.getRoot().findActor("fntLvValue")).getText().toString());
        assertEquals("01:40", ((LeLabel) game.playerController.getRoot().findActor("fntGameStartTime")).getText().toString());

        h.framesUntil(() -> !StartUI.show, 3);
        Group guide = ui.findActor("groupGuide");
        // After the intro the guide is shown and the game paused, so the clock below still reads
        // 01:40.
        assertTrue(MessageCenter.isGuide && MessageCenter.gamePause && guide.isVisible());
        assertEquals("01:40", ui.fntTime.getText().toString());
        assertEquals("0/3", ui.fntGameGoldNum.getText().toString());
        assertEquals(UserData.numBullet + "/" + UserData.numBulletCeiling, ui.fntBulletNum.getText().toString());
        // Lives show one fewer than numLife, floored at 0: 3 lives read "2".
        assertEquals(Math.max(0, UserData.numLife - 1) + "", ui.fntLifeNum.getText().toString());

        for (String step : new String[] {"btnRight", "btnJump", "btnAttackDisplay"}) {
            h.frames(10);
            h.tap(guide.findActor(step));
        }
        assertTrue(UserData.getInstance().isGuide());
        assertFalse(MessageCenter.isGuide || MessageCenter.gamePause || guide.isVisible());
        h.frames(30);
        // 01:38 after 30 frames shows the clock runs again once the guide ends.
        assertEquals("01:38", ui.fntTime.getText().toString());
    }

    @Test
    public void keysAndButtonsMoveTheHeroAlongTheRun() {
        playAfterIntro();
        float y = game.playerActor.getY();
        // D moves the hero along Y, the run axis, by more than a 54 px tile in 30 frames; LEFT
        // moves it back.
        hold(Input.Keys.D, 30);
        assertTrue(game.playerActor.getY() > y + 54);
        y = game.playerActor.getY();
        hold(Input.Keys.LEFT, 30);
        assertTrue(game.playerActor.getY() < y - 54);

        y = game.playerActor.getY();
        touch(control("groupBtnRight"), true);
        h.frames(30);
        touch(control("groupBtnRight"), false);
        assertTrue(game.playerActor.getY() > y + 54);
        h.frames(30);
        y = game.playerActor.getY();
        h.frames(10);
        assertEquals("released button stops the hero", y, game.playerActor.getY(), 10);
    }

    @Test
    public void jumpRaisesTheHeroAndItLands() {
        playAfterIntro();
        // X is height here, so the ground level is the hero's X before the jump.
        float ground = game.playerActor.getX();
        for (Runnable jump : new Runnable[] {() -> hold(Input.Keys.W, 5), () -> {
            touch(control("groupBtnJump"), true);
            h.frames(5);
            touch(control("groupBtnJump"), false);
        }}) {
            jump.run();
            h.frames(5);
            // Each jump must rise more than one 54 px tile within 10 frames, then land within 2 px
            // of where it started.
            assertTrue(game.playerActor.getX() > ground + 54);
            h.framesUntil(() -> game.playerActor.isTouchingGround && Math.abs(game.playerActor.getX() - ground) < 2, 3);
        }
    }

    @Test
    public void shootingSpendsABulletAndFiresOne() {
        playAfterIntro();
        int bullets = UserData.numBullet;
        h.key(Input.Keys.SPACE);
        // The key spends a bullet at once and leaves a PlayerBullet on the tiled stage.
        assertEquals(bullets - 1, UserData.numBullet);
        assertNotNull(visible(game.tiledStage.getRoot(), PlayerBullet.class));
        h.tap(control("groupBtnAttack"));
        assertEquals(bullets - 2, UserData.numBullet);
    }

    @Test
    public void timeRunningOutEndsTheLevel() {
        playAfterIntro();
        UserData.gameTime = 0.5f;
        h.framesUntil(() -> showing(OverWindow.class), 2);
        assertTrue(MessageCenter.gameOver);
    }

    @Test
    public void backKeyWithNoPauseAdOpensThePauseDialog() {
        playAfterIntro();
        h.key(Input.Keys.BACK);
        assertTrue(showing(SetDialog.class));
    }

    @Test
    public void fallingBelowTheMapCostsALifeAndRespawnsAtTheStart() {
        playAfterIntro();
        int lives = UserData.numLife;
        Vector2 start = game.playerActor.getBody().getPosition().cpy();
        hold(Input.Keys.D, 20);
        // D was held first so the hero is away from the start. -4 m on X is 128 px below zero
        // height, while Y keeps the start's run position.
        game.playerActor.getBody().setTransform(-4, start.y, 0);
        h.frames(2);
        assertEquals(lives - 1, UserData.numLife);
        assertTrue(showing(DropDie.class));
        h.framesUntil(() -> Global.getScreen().haveNoDialog(), 4);
        // 0.1 m is 3.2 px at 32 px per metre.
        assertEquals(start.y, game.playerActor.getBody().getPosition().y, 0.1f);
    }

    @Test
    public void wallsHoldTheLevelStartAndTheHeroJumpsUpThroughAOneWayBridge() {
        playAfterIntro();
        hold(Input.Keys.A, 45);
        assertEquals("stopped by the wall at the level start", 0, game.playerActor.getY(), 2);

        // The body centre goes to height 108 px and 37 tiles along the run, plus 27 px from corner
        // to centre: (4.21875, 63.28125) m.
        game.playerActor.getBody().setTransform((108 + 27) / 32f, (37 * 54 + 27) / 32f, 0);
        h.frames(10);
        hold(Input.Keys.W, 8);
        h.framesUntil(() -> game.playerActor.isTouchingGround && game.playerActor.getX() > 200, 2);
        h.frames(30);
        // X + 1 within 2 of 216 px, four 54 px rows.
        assertEquals("stands on the bridge's line, 216 px up", 216, game.playerActor.getX() + 1, 2);
    }

    @Test
    public void theCoverLayerIsDrawnAboveTheHeroAndFadesWhileTheHeroRunsUnderIt() throws ReflectiveOperationException {
        playAfterIntro();
        int cover = TiledMapManager.tiledMap.getLayers().getIndex("地面遮盖");
        TiledMapTileLayer layer = (TiledMapTileLayer) TiledMapManager.tiledMap.getLayers().get(cover);
        List<String> drawn = new ArrayList<>();
        // The private mapRenderer of the stage's TmxWidget is replaced by reflection; if that
        // field is renamed, getDeclaredField throws and the test fails.
        Field renderer = TmxWidget.class.getDeclaredField("mapRenderer");
        renderer.setAccessible(true);
        // Unit scale 1 and a cache of 8191. Each render call logs "cover" when its layers include
        // the cover index and "map" otherwise.
        renderer.set(game.tiledStage.sceneActor, new OrthoCachedTiledMapRenderer(TiledMapManager.tiledMap, 1, 8191) {
            @Override
            public void render(int[] layers) {
                drawn.add(IntArray.with(layers).contains(cover) ? "cover" : "map");
                super.render(layers);
            }
        });
        // This probe in playerGroup logs "hero" when drawn, marking where the player group falls
        // between the two render calls.
        game.tiledStage.playerGroup.addActor(new Actor() {
            @Override
            public void draw(Batch batch, float parentAlpha) {
                drawn.add("hero");
            }
        });
        h.frame();
        assertEquals(Arrays.asList("map", "hero", "cover"), drawn);

        assertEquals(1f, layer.getOpacity(), 0);
        Gdx.input.getInputProcessor().keyDown(Input.Keys.D);
        // Opacity must equal 0.3f exactly, and at that moment the hero must overlap 216 to 432 px
        // along the run.
        h.framesUntil(() -> layer.getOpacity() == 0.3f, 3);
        assertTrue("under the cover, 216 to 432 px along the run", game.playerActor.getTop() > 216 && game.playerActor.getY() < 432);
        h.framesUntil(() -> game.playerActor.getY() > 432, 4);
        Gdx.input.getInputProcessor().keyUp(Input.Keys.D);
        // Once the hero passes 432 px and D is released, opacity must return to exactly 1.
        h.framesUntil(() -> layer.getOpacity() == 1f, 1);
    }
}
