/*
 * A level-select tile that shows the level number, a lock cover and star images. index is the
 * displayed level number; with loadMapFormLocal it is mapped through SceneUtils.lvIDs. id is the
 * tile's zero-based position. updateStar() refreshes lock state, touchability and stars from
 * UserData and returns the star count.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Tools;

public class PointElement extends PsdUI {
    boolean unLock;
    int index;
    int id;
    Image[] stars;

    public PointElement(int index) {
        super("PointElement.pson");
        this.index = index;
        if (Bool.loadMapFormLocal) {
            // The 1-based constructor argument selects the list entry, e.g. 1 reads lvIDs.get(0).
            this.index = SceneUtils.lvIDs.get(index - 1);
        }
        // Taken from the constructor argument, not the remapped index, so argument 3 gives id 2.
        this.id = index - 1;
        ((LeLabel) findActor("fntLvID")).setText("" + this.index);
    }

    @Override
    public void initialize() {
        Group group = (Group) findActor("groupPointStar");
        // One image per child of groupPointStar; child order sets the star order.
        stars = new Image[group.getChildren().size];
        for (int i = 0; i < stars.length; i++) {
            stars[i] = (Image) group.getChildren().get(i);
        }
    }

    @Override
    public void initializeEvent() {
    }

    public boolean isUnLock() {
        return unLock;
    }

    @Override
    public void statementUI() {
        PsdUtils.ToLable("fntLvID", G2dUtils.createLabelStyle("fnt/fntLvIndex.fnt")).setAlign(Align.center);
    }

    public int updateStar() {
        boolean unLock;
        if (Bool.loadMapFormLocal) {
            // The mapping is re-read on each update, so the tile follows the current contents of
            // lvIDs.
            index = SceneUtils.lvIDs.get(id);
            ((LeLabel) findActor("fntLvID")).setText("" + index);
        }
        int star = UserData.getInstance().getStar(index);
        unLock = UserData.getInstance().getUnLockLv(index);
        if (Bool.loadMapFormLocal) {
            // With local map loading every tile counts as unlocked, whatever UserData says.
            unLock = true;
        }
        this.unLock = unLock;
        findActor("rectPointLock").setVisible(!unLock);
        if (!unLock) {
            // Locked tiles ignore touch, and their star images are not refreshed.
            setTouchable(Touchable.disabled);
        } else {
            setTouchable(Touchable.enabled);
            for (int i = 0; i < stars.length; i++) {
                // The first star images are filled, e.g. star 2 with three images gives filled,
                // filled, empty.
                stars[i].setDrawable(Tools.loadDrawable((i < star ? "icoLvStarPositive.png" : "icoLvStarNegative.png")));
            }
        }
        // Locked levels report no stars
        return unLock ? star : 0;
    }
}
