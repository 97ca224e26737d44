/*
 * Same layout as ListLayoutWidgetVertical with the two branches swapped: in normal ScreenStyle
 * children run left to right, centred vertically; otherwise they run top to bottom. Cell size
 * comes from the first child, with space between cells and offest at both ends.
 */
package com.sydavan.gdx.scene2d.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.utils.ScreenStyle;

/**
 * 横排listview
 * @see ScreenStyle 在normal模式，子项从左往右排列；在其他模式，子项从上往下排列。
 * 不要对本类的场景做旋转操作。
 * */
public class ListLayoutWidgetHorizontal extends ListLayoutWidgetVertical{

    @Override
    protected void childPositionUpdate() {
        int size = getChildren().size;
        if(size>0){
            final Actor first = getChildren().first();
            Array<Actor> children = getChildren();
            if(screenStyle==ScreenStyle.normal){
                // For example, three children 100 wide, space 10 and offest 5 give width 3 * 110 -
                // 10 + 10 = 330, and x positions 5, 115, 225.
                setSize(size*(first.getWidth()+space)-space+offest*2,first.getHeight());
                for (int i = 0; i < children.size; i++) {
                    Actor actor = children.get(i);
                    actor.setPosition((actor.getWidth()+space)*i+offest, getHeight()*0.5f-actor.getHeight()*0.5f);
                }
            }
            else{
                setSize(first.getWidth(),size*(first.getHeight()+space)-space+offest*2);
                for (int i = 0; i < children.size; i++) {
                    Actor actor = children.get(i);
                    actor.setPosition(getWidth()*0.5f-actor.getWidth()*0.5f,getHeight()+space-(actor.getHeight()+space)*(i+1)- offest);//顶部对齐
                }
            }

        }
    }

}
