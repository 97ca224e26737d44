/*
 * Builds the description of one brick fragment rather than a body. It takes a pooled BrickBatActor
 * for the broken brick's ID and places it beside the brick body according to batIndex. It returns
 * a BodyInfo carrying that actor, a push force, an angular impulse and the brick's stage group.
 */
package com.zalnerex.shaw.game.manager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.box2d.utils.BodyInfo;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.game.brick.Brick;
import com.zalnerex.shaw.game.brick.BrickBatActor;
import com.zalnerex.shaw.utils.Constants;

public class GameObjectManager implements Constants {


    /**
     * 砖块击碎后产生的碎屑特效
     */
    public static BodyInfo createBrickBatBodyInfo(Body body, int batIndex){
        Vector2 applyVector2 = null;
        float impulse = 0f;
        float pushX = 3.6f;
        float pushY = 2.5f;
        BrickBatActor brickBatActor = Pools.obtain(BrickBatActor.class);
        // The body's user data must be a Brick, or this cast throws ClassCastException.
        Brick brick = (Brick) body.getUserData();
        brickBatActor.init(brick.getId());
        // Actor size minus 5, times 0.03125: an actor 37 wide gives a width of 1.0.
        float width = (brickBatActor.getWidth()-5) * 0.03125f;
        float height = (brickBatActor.getHeight()-5) * 0.03125f;
        Vector2 position = body.getPosition();
        float x = position.x;
        float y = position.y;

        // Indices 0 to 3 place pieces above, upper right, lower right and below the body position,
        // and every push points toward +x. For example, index 1 uses (3.6+1.5, 2.5-1.5) = (5.1,
        // 1.0). Any other index leaves applyVector2 null, and the y check below throws
        // NullPointerException.
        switch (batIndex){
            case 0:
                x = x + width * 0.5f ;
                y = y + height ;
                applyVector2 = new Vector2( pushX , pushY);
                break;
            case 1:
                x = x + width * 1 ;
                y = y + height * 0.5f ;
                applyVector2 = new Vector2( pushX + 1.5f, pushY - 1.5f);
                break;
            case 2:
                x = x + width * 1 ;
                y = y - height * 0.5f ;
                applyVector2 = new Vector2( pushX + 1.5f, -(pushY - 1.5f));
                break;
            case 3:
                x = x + width * 0.5f ;
                y = y - height;
                applyVector2 = new Vector2( pushX , -pushY);
                break;
        }
        // The spin sign follows the push: upward pieces get +0.009, and downward pieces get
        // -0.009.
        impulse = 0.009f;
        if (applyVector2.y<=0){
            impulse = -0.009f;
        }
        BodyInfo brickbat = BodyInfo.createBodyInfo(true,x, y, width, height,  new FixtureInfo("brickBatFixture").setRestitution(0.3f));
        brickbat.applyForceVector2 = applyVector2;
        brickbat.angularImpulse = impulse;

        brickbat.group = LeBox2DBody.getBodyStage(body);
        brickbat.actor = brickBatActor;
        return brickbat;
    }
}
