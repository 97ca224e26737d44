package com.zalnerex.shaw.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.sydavan.gdx.scene2d.LeActor;

/**
 * Twinkling star for the effStar layer: it shrinks and fades, then grows back, forever.
 */
public class EffeStar extends LeActor {

    public EffeStar(Texture texture) {
        super(texture);
        addAction(Actions.forever(Actions.sequence(
                Actions.parallel(Actions.scaleTo(0.5f, 0.5f, 0.6f), Actions.alpha(0.3f, 0.6f)),
                Actions.parallel(Actions.scaleTo(1f, 1f, 0.6f), Actions.alpha(1f, 0.6f)))));
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // PsdUI sets the bounds after construction, so the pulse stays centred on the layer.
        setOrigin(Align.center);
    }
}
