/*
 * Shows a tip popup that pauses the game through MessageCenter.gamePause while it is shown and
 * unpauses it when hidden or clicked. setTip picks which named child is visible, alongside the
 * "tipBG" background.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zalnerex.shaw.game.MessageCenter;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.utils.DeBug;

public class Tip extends PsdUISecondaryUI {



    public Tip() {
        super("Tip.pson");
        // A click anywhere on the popup closes it and clears the pause flag at once, without
        // waiting for the hide action.
        addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                hiddenOwn(true);
                MessageCenter.gamePause = false;
            }
        });
    }



    @Override
    public void addActor(Actor actor) {
        super.addActor(actor);
        DeBug.Log(getClass(),"          引导中添加的演员："+actor.getName());
    }


    @Override
    public void initialize() {
    }


    @Override
    public void initializeEvent() {

    }

    @Override
    public void statementUI() {

    }


    @Override
    public Action initializeHiddenAction(Action action) {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                MessageCenter.gamePause = false;
            }
        });
    }

    @Override
    public Action initializeShowAction(Action action) {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                MessageCenter.gamePause = true;
            }
        });
    }


    /**
     * 设置需要显示内容的ID
     */
    public void setTip(String name) {
        DeBug.Log(getClass(),"选中的帮助---："+name);
        // Children with a null name are left as they are; if no child matches name, only "tipBG"
        // stays visible.
        for (Actor actor : getChildren()) {
            String actorName = actor.getName();
            if (actorName != null) {
                actor.setVisible(actorName.equals(name) || actorName.equals("tipBG"));
            }
        }
    }
}
