/*
 * Checks that setting the widget's colour overwrites a two-point tint gradient.
 */
package com.sydavan.gdx.scene2d.effect;

import static org.junit.Assert.assertArrayEquals;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.zalnerex.shaw.game.GameHarness;
import org.junit.Test;

import java.util.Arrays;

public class ParticleEffectWidgetTest {

    @Test
    public void colourReplacesAGradientTintAtEveryPoint() {
        new GameHarness();
        ParticleEffectWidget effect = new ParticleEffectWidget("particle/star.particle");
        ParticleEmitter.GradientColorValue tint = effect.particleEffect.getEmitters().first().getTint();
        tint.setTimeline(new float[]{0, 1});
        // Red at 0 and blue at 1 would sample to (0.5, 0, 0.5) at the midpoint; the expected (0.2,
        // 0.4, 0.6) holds there only if both points now carry the new colour.
        tint.setColors(new float[]{1, 0, 0, 0, 0, 1});
        effect.setColor(0.2f, 0.4f, 0.6f, 1);
        assertArrayEquals(new float[]{0.2f, 0.4f, 0.6f}, Arrays.copyOf(tint.getColor(0.5f), 3), 0);
    }
}
