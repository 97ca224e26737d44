/*
 * Lays the children in one column in normal ScreenStyle, first child at the top, or otherwise in
 * one row with the first child at the right. It resizes itself from the first child's size, adding
 * space between cells and offest at both ends. initializeChildrenPosition and refresh do nothing
 * here.
 */
package com.sydavan.gdx.scene2d.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.able.Checkable;
import com.sydavan.gdx.utils.ScreenStyle;

/**
 * 竖排listview
 * @see ScreenStyle 在normal模式，子项从上往下排列；在其他模式，子项从右往左排列。
 * 不要对本类的场景做旋转操作。
 * */
public class ListLayoutWidgetVertical extends BaseLayout{
    float offest;
    @Override
    protected void childPositionUpdate() {
        int size = getChildren().size;
        if(size>0){
            final Actor first = getChildren().first();
            Array<Actor> children = getChildren();
            if(screenStyle==ScreenStyle.normal){
                setSize(first.getWidth(),size*(first.getHeight()+space)-space+offest*2);
                for (int i = 0; i < children.size; i++) {
                    Actor actor = children.get(i);
                    // For example, three children 50 high, space 10 and offest 5 give height 180,
                    // and y positions 125, 65 and 5, so the first child's top is 5 below the
                    // widget's top.
                    actor.setPosition(getWidth()*0.5f-actor.getWidth()*0.5f,getHeight()+space-(actor.getHeight()+space)*(i+1)- offest);//顶部对齐
                }
            }
            else{
                setSize(size*(first.getWidth()+space)-space+offest*2,first.getHeight());
                for (int i = 0; i < children.size; i++) {
                    Actor actor = children.get(i);
                    actor.setPosition(getWidth()+space-(actor.getWidth()+space)*(i+1)-offest, getHeight()*0.5f-actor.getHeight()*0.5f);
                }
            }
        }
    }

    @Override
    protected void initializeChildrenPosition(Actor child) {

    }

    @Override
    public void refresh() {

    }

    public void setFirstCheck() {
        // The first child must implement Checkable; it is marked checked.
        Checkable checkable=(Checkable) getChildren().get(0);
        checkable.setCheck(true);
    }

    /**
     * Only stores the padding; it takes effect at the next childPositionUpdate.
     */
    public ListLayoutWidgetVertical setOffest(float offest){
        this.offest=offest;
        return this;
    }

}
