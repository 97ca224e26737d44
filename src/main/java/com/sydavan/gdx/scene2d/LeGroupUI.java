/*
 * Keeps a group's secondary UIs as children, shows one at a time and keeps a back stack of earlier
 * ones. addDialog adds and shows a UI, hides every other tracked one and, when asked, pushes the
 * previous current UI onto the stack. revertToPreviousUI pops that stack and shows the popped UI
 * again without pushing it back. A shared mask image is created with the first dialog and kept
 * behind all children while any tracked UI remains. changeSecondaryUI hands the UI to the screen's
 * own dialog layer when global is set or the screen has no dialog, and to this group otherwise.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.able.SecondaryUI;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.utils.Global;

import java.util.ArrayList;

public class LeGroupUI extends LeGroup {
    boolean blur;
    protected SecondaryUI currrentUI;
    Image maskImage;
    ArrayList<SecondaryUI> secondaryUIs = new ArrayList();
    private Array<SecondaryUI> secondaryUIStack = new Array();

    /**
     * The screen hosts the UI when global is true or it shows no dialog yet; otherwise this group
     * hosts it.
     */
    private void changeSecondaryUI(SecondaryUI ui, boolean stack, boolean global) {
        if (global || Global.getScreen().haveNoDialog()) {
            Global.getScreen().addDialog(ui, stack);
        } else {
            addDialog(ui, stack);
        }
    }

    public void addActor(Actor actor) {
        super.addActor(actor);
        // The contains check keeps a re-added UI from being tracked twice. The mask is added only
        // when this group's parent is not another LeGroupUI, and toBack puts it under every child.
        if ((actor instanceof SecondaryUI) && !this.secondaryUIs.contains(actor)) {
            this.secondaryUIs.add((SecondaryUI) actor);
            if (!(this.maskImage == null || (getParent() instanceof LeGroupUI) || this.secondaryUIs.size() <= 0)) {
                addActor(this.maskImage);
                this.maskImage.toBack();
            }
        }
    }

    public void addDialog(SecondaryUI ui, boolean stack) {
        if (this.maskImage == null) {
            // The mask is made before addActor below so the first dialog already brings it in; its
            // size comes from that first dialog only.
            this.maskImage = LeTexture.creatLeMask(0.6f, ((Actor) ui).getWidth(), ((Actor) ui).getHeight());
        }
        if (stack && this.currrentUI != null) {
            this.secondaryUIStack.add(this.currrentUI);
        }
        addActor((Actor) ui);
        ui.show();
        this.blur = true;
        this.currrentUI = ui;
        // Every other tracked UI is hidden, so only the new one stays visible.
        for (SecondaryUI dialog : this.secondaryUIs) {
            if (!dialog.equals(ui)) {
                dialog.hidden(true);
            }
        }
    }

    public void changeSecondaryUI(SecondaryUI ui) {
        changeSecondaryUI(ui, false);
    }

    public void changeSecondaryUI(SecondaryUI ui, boolean global) {
        changeSecondaryUI(ui, true, global);
    }

    /**
     * Pushes the current UI so revertToPreviousUI can bring it back; nothing is hidden here.
     */
    public void changeToNone() {
        if (this.currrentUI != null) {
            this.secondaryUIStack.add(this.currrentUI);
        }
        this.currrentUI = null;
        this.blur = false;
    }

    public void clear() {
        super.clear();
        clearStack();
    }

    /**
     * The mask image is kept, so a later first dialog reuses it.
     */
    public void clearStack() {
        this.secondaryUIStack.clear();
        this.secondaryUIs.clear();
        this.currrentUI = null;
    }

    public SecondaryUI getCurrrentUI() {
        return this.currrentUI;
    }

    public SecondaryUI getPreviousUI() {
        // Peeks without popping; returns null when the stack is empty.
        return this.secondaryUIStack.size == 0 ? null : this.secondaryUIStack.peek();
    }

    public ArrayList<SecondaryUI> getSecondaryUIs() {
        return this.secondaryUIs;
    }

    public void hiddenAllSecondary() {
        for (SecondaryUI item : this.secondaryUIs) {
            if (item.isShow()) {
                item.hidden(false);
            }
        }
        this.currrentUI = null;
    }

    public boolean onBackKeyDown() {
        if (this.currrentUI != null) {
            return this.currrentUI.onBackKeyDown();
        }
        return false;
    }

    public boolean onMenuKeyDown() {
        if (this.currrentUI != null) {
            this.currrentUI.onMenuKeyDown();
        }
        // Returns false even when the current UI handles the key.
        return false;
    }

    public void proportion() {
        float proportion = LeApplicationConfiguration.proportion;
        // Multiplies the current size, so each call scales again.
        setSize(getWidth() * proportion, getHeight() * proportion);
    }

    public boolean removeActor(Actor actor, boolean unfocus) {
        if (actor instanceof SecondaryUI) {
            this.secondaryUIs.remove(actor);
            // The mask leaves only when the last tracked UI is removed.
            if (!(this.maskImage == null || this.secondaryUIs.size() > 0)) {
                removeActor(this.maskImage);
            }
        }
        return super.removeActor(actor, unfocus);
    }

    public boolean revertToPreviousUI() {
        boolean goBack = false;
        if (this.secondaryUIStack.size == 0) {
            this.currrentUI = null;
        } else {
            goBack = true;
            SecondaryUI previous = this.secondaryUIStack.pop();
            // stack is false so the popped UI is not pushed back onto the stack.
            changeSecondaryUI(previous, false, false);
        }
        return goBack;
    }
}
