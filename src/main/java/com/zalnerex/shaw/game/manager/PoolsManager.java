/*
 * Registers custom libGDX pools for six effect types, so that Pools.obtain for those classes
 * builds objects with these factories and not with default reflection pools. init has to run
 * before the first obtain of each type, because Pools.get would otherwise create and keep a
 * reflection pool for it. Pools.set replaces any pool already registered for that type. clear
 * empties the free lists of only the coin and hazelnut pools; objects that are in use are not
 * affected.
 */
package com.zalnerex.shaw.game.manager;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.game.animation.TriggerTypeAnimation;
import com.zalnerex.shaw.game.props.effects.PropEffectsCoinAnimation;
import com.zalnerex.shaw.game.props.effects.PropEffectsHazelnutAnimation;
import com.zalnerex.shaw.game.props.effects.PropEffectsParticle;
import com.zalnerex.shaw.game.ui.widget.UpgradeEffect;
import com.zalnerex.shaw.widget.SnowEffectParticle;
import com.sydavan.gdx.utils.Tools;

/**
 * 对象池管理
 */

public class PoolsManager {

    public static void clear(){
        Pools.get(PropEffectsCoinAnimation.class).clear();
        Pools.get(PropEffectsHazelnutAnimation.class).clear();
    }

    public static void init(){

        Pool<PropEffectsCoinAnimation> coinPool = new Pool<PropEffectsCoinAnimation>() {
            @Override
            protected PropEffectsCoinAnimation newObject() {
                TextureRegion region = new TextureRegion(Tools.loadTexture("object/eff0.png"));
                // newObject runs only when the pool has no free instance. The second argument is
                // the texture's longer side divided by 54, truncated; a 324 by 54 region gives 6.
                return new PropEffectsCoinAnimation(region, (int) (Math.max(region.getRegionWidth(), region.getRegionHeight()) / 54f));
            }
        };

        Pool<PropEffectsHazelnutAnimation> hazelnutPool = new Pool<PropEffectsHazelnutAnimation>() {
            @Override
            protected PropEffectsHazelnutAnimation newObject() {
                TextureRegion region = new TextureRegion(Tools.loadTexture("object/eff1.png"));
                return new PropEffectsHazelnutAnimation(region, (int) (Math.max(region.getRegionWidth(), region.getRegionHeight()) / 54f));
            }
        };

        Pool<TriggerTypeAnimation> triggerPool = new Pool<TriggerTypeAnimation>() {

            @Override
            protected TriggerTypeAnimation newObject() {
                // Each new instance loads its own region from the texture and passes a fixed 6.
                return new TriggerTypeAnimation(new TextureRegion(Tools.loadTexture("bulletYanwu.png")), 6);
            }
        };

        Pool<PropEffectsParticle> particlePool = new Pool<PropEffectsParticle>() {
            @Override
            protected PropEffectsParticle newObject() {
                return new PropEffectsParticle("particle/star.particle");
            }
        };

        Pool<UpgradeEffect> upgradePool = new Pool<UpgradeEffect>() {
            @Override
            protected UpgradeEffect newObject() {
                return new UpgradeEffect("particle/upgrade.particle");
            }
        };

        Pool<SnowEffectParticle> snowPool = new Pool<SnowEffectParticle>() {
            @Override
            protected SnowEffectParticle newObject() {
                return new SnowEffectParticle("particle/snow.particle");
            }
        };
        Pools.set(PropEffectsCoinAnimation.class, coinPool);
        Pools.set(PropEffectsHazelnutAnimation.class, hazelnutPool);
        Pools.set(SnowEffectParticle.class, snowPool);
        Pools.set(UpgradeEffect.class, upgradePool);
        Pools.set(PropEffectsParticle.class, particlePool);
        Pools.set(TriggerTypeAnimation.class, triggerPool);
    }
}
