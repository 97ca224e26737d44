/*
 * Drives a pager of 100 by 50 pages directly through touch and act calls, with no stage, and reads
 * the scroll position after each move. A second test draws a view on a real stage while GL calls
 * are recorded, to see where scissor clipping starts and ends.
 */
package com.sydavan.gdx.scene2d;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sydavan.gdx.utils.Tools;
import com.zalnerex.shaw.game.GameHarness;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The horizontal pager: its stops through next()/last(), drags past its limits and layout changes, and its clip. */
public class LeScrollViewTest {

    private static LeScrollView pager(int pages) {
        LeScrollView view = new LeScrollView(100, 50);
        for (int i = 0; i < pages; i++) {
            Actor page = new Actor();
            page.setSize(100, 50);
            view.addActor(page);
        }
        return view;
    }

    /**
     * The first x is the touch-down point and the last x is also the release point; y stays at
     * mid-height, 25.
     */
    private static void drag(LeScrollView view, float... xs) {
        view.touchDown(xs[0], 25, 0);
        for (int i = 1; i < xs.length; i++) {
            view.touchDragged(xs[i], 25, 0);
        }
        view.touchUp(xs[xs.length - 1], 25, 0);
        settle(view);
    }

    /** Ends a move; the delay before a new drag may start ends one frame later. */
    private static void settle(LeScrollView view) {
        view.act(1);
        view.act(1);
    }

    @Test
    public void stopsFollowDragsPastTheLimitsAndLayoutChanges() {
        LeScrollView view = pager(3);
        view.next();
        settle(view);
        // Dragging from 50 to 250 moves 200 units right, two pages' worth, past the left limit.
        drag(view, 50, 250);
        view.next();
        assertEquals("released past the left limit, the view is on the first page", 100, view.nowScrollXY.x, 0);
        settle(view);
        // Dragging from 50 to -200 moves 250 units left, more than the pages beyond it.
        drag(view, 50, -200);
        view.last();
        assertEquals("released past the right limit, the view is on the last page", 100, view.nowScrollXY.x, 0);
        settle(view);
        view.addActor(new Actor());
        view.next();
        assertEquals("a new child takes the view back to the first page", 100, view.nowScrollXY.x, 0);

        view = pager(3);
        // On the first page any rightward drag is already past the left limit; two one-unit moves
        // leave the first page at x 2, no farther than the finger went.
        view.touchDown(50, 25, 0);
        view.touchDragged(51, 25, 0);
        view.touchDragged(52, 25, 0);
        assertEquals("a finger just past the limit pulls no faster than itself", 2, view.getChildren().first().getX(), 0);

        // No assertion: the release only has to finish without throwing when there is no page to
        // snap to.
        view = pager(0); // a release on an empty view
        view.touchDown(50, 25, 0);
        view.touchUp(50, 25, 0);
    }

    @Test
    public void drawClipsOnlyItsChildren() {
        new GameHarness(); // a GL and the game's textures
        List<String> calls = new ArrayList<>();
        GL20 gl = Gdx.gl;
        // Every GL call goes through to the real GL; only draw calls and scissor enable or disable
        // are recorded, in order.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (p, m, a) -> {
                    if (m.getName().startsWith("glDraw")
                            || m.getName().matches("glEnable|glDisable") && (Integer) a[0] == GL20.GL_SCISSOR_TEST) {
                        calls.add(m.getName());
                    }
                    return m.invoke(gl, a);
                });
        Stage stage = new Stage();
        try {
            stage.addActor(new Image(Tools.loadTexture("scenePoint.png")));
            LeScrollView view = new LeScrollView(100, 100);
            view.setPosition(200, 200);
            view.addActor(new Image(Tools.loadTexture("scenePoint.png")));
            stage.addActor(view);
            // A zero-width view adds nothing to the expected list: no draw and no scissor change.
            stage.addActor(new LeScrollView(0, 100));
            stage.draw();
            assertEquals("the image before the view is drawn unclipped", Arrays.asList(
                    "glDrawElements", "glEnable", "glDrawElements", "glDisable"), calls);
        } finally {
            // Both GL fields are restored together, because the harness keeps one GL for every
            // later test in the JVM.
            Gdx.gl = Gdx.gl20 = gl;
            stage.dispose();
        }
    }
}
