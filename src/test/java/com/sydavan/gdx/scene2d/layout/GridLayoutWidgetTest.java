package com.sydavan.gdx.scene2d.layout;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sydavan.gdx.scene2d.LeScrollPane;
import com.zalnerex.shaw.game.GameHarness;
import org.junit.Test;

/** The grid in a scroll pane, as the level choice lays out its levels (the game's column-major style). */
public class GridLayoutWidgetTest {

    @Test
    public void gridOneCellHighPlacesItsCells() {
        new GameHarness(); // the game's style; the pane's gesture listener needs Gdx.app
        LeScrollPane pane = new LeScrollPane();
        pane.setSize(400, 300);
        GridLayoutWidget grid = new GridLayoutWidget(1, 3);
        pane.setWidget(grid);
        Actor first = new Actor(), second = new Actor();
        first.setSize(80, 60);
        second.setSize(80, 60);
        grid.addActor(first);
        grid.addActor(second);
        assertEquals(160, first.getX(), 0);
        assertEquals(0, first.getY(), 0);
        assertEquals(0, second.getX(), 0);
        assertEquals(0, second.getY(), 0);
    }
}
