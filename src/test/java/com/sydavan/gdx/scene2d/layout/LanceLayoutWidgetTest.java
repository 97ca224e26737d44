/*
 * Items are 100 by 100; act(0) after each index change applies the layout, and positions are read
 * straight from the actors, with no stage or GL.
 */
package com.sydavan.gdx.scene2d.layout;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.Test;

/** The carousel, as the world choice shows its cards: slots, background scroll, dots, children coming and going. */
public class LanceLayoutWidgetTest {

    private static Actor item() {
        Actor item = new Actor();
        item.setSize(100, 100);
        return item;
    }

    @Test
    public void backgroundScrollsItsWholeOverflowToTheLastItem() {
        LanceLayoutWidget widget = new LanceLayoutWidget(LanceLayoutWidget.Style.landscape, item(), item(), item());
        Actor background = new Actor();
        background.setSize(400, 100);
        // A 400-wide background in a 200-wide frame leaves 200 units of overflow, the x expected
        // once the last index is in front.
        widget.setSizePhotoFrameRectangle(0, 0, 200, 100).setBackground(background).setCenterPosition(300, 50);
        widget.setIndex(2).act(0);
        assertEquals("centre set after the items", 200, background.getX(), 0.01f);

        widget.setIndex(0).act(0);
        // setSubDistance is called while index 0 is in front, so the layout runs again from there
        // before index 2 is chosen.
        widget.setSubDistance(20);
        widget.setIndex(2).act(0);
        assertEquals("laid out again with the first item in front", 200, background.getX(), 0.01f);
    }

    @Test
    public void childrenComeAndGoWithoutSharingSlotsOrCrashing() {
        Actor first = item(), second = item(), third = item(), added = item();
        LanceLayoutWidget widget = new LanceLayoutWidget(LanceLayoutWidget.Style.landscape, first, second, third);
        widget.setBackground(new Actor()).setCenterPosition(300, 50);
        widget.removeActor(first);
        widget.act(0);
        widget.showPoint(new TextureRegion(), new TextureRegion());
        widget.addActor(added);
        widget.setIndex(2).act(0);
        // With the first item removed, second, third and added hold three slots; at index 2 the
        // added item sits at 250 and third 60 units to its left at 190.
        assertEquals("the added item takes the last slot", 250, added.getX(), 0);
        assertEquals("the item before it one step left", 190, third.getX(), 0);

        widget.removeActor(second);
        widget.removeActor(third);
        added.remove();
        widget.act(0);
        new Group().addActor(new LanceLayoutWidget());
    }
}
