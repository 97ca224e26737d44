/*
 * Moves a scene2d actor along a quadratic Bézier curve over a fixed duration. TemporalAction feeds
 * the progress fraction into update, which evaluates the curve from startPos toward the control
 * point topPos and on to endPos, then places the actor's position there.
 */
package com.zalnerex.shaw.utils;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class BezierAction extends TemporalAction {

    private Vector2 startPos;
    private Vector2 endPos;
    private Vector2 topPos;
    private final Vector2 temp = new Vector2();

    public BezierAction(float duration, Vector2 startPos, Vector2 endPos, Vector2 topPos) {
        super(duration);
        // The vectors are stored by reference, so changing the caller's vectors during the action
        // changes the path.
        this.startPos = startPos;
        this.endPos = endPos;
        this.topPos = topPos;
    }

    public BezierAction(float duration, Vector2 startPos, Vector2 endPos, Vector2 topPos, Interpolation interpolation) {
        super(duration, interpolation);
        this.startPos = startPos;
        this.endPos = endPos;
        this.topPos = topPos;
    }

    //此处u是传入的参数，也是非常重要的参数，父类TemporalAction中见

    private void valueAt(Vector2 out,float u){

        // Computes (1-u)²·start + 2(1-u)u·top + u²·end, with the new vector as the scratch space
        // libGDX needs; at u=0.5 this gives 0.25·start + 0.5·top + 0.25·end, so the curve bends
        // toward topPos without passing through it.
        Bezier.quadratic(out,u,startPos,topPos,endPos,new Vector2());

    }

    /** 重写该方法实现连续运动 */
    @Override
    protected void update(float percent) {
        // The percent arrives already shaped by the interpolation, and 0 and 1 map to startPos and
        // endPos.
        valueAt(temp, percent);
        actor.setPosition(temp.x, temp.y);
    }

}
