package com.zalnerex.shaw.game.manager;

import com.game.spine.SpineWidget;
import com.zalnerex.shaw.utils.Constants;

/**
 * Spine动画控件生成器
 */
public class SpineGenerator implements Constants {
    
    /**
     * Set by every constructor call, so a new SpineGenerator replaces the instance that
     * getInstance returns.
     */
    private static SpineGenerator spineManager;
    public SpineWidget playerSpineWidget;
    
    public SpineGenerator() {
        spineManager = this;
    }
    
    private SpineWidget createSpineWidget(String path, String name, float scaleMultiplier) {
        // path needs a trailing slash. For example, "spine/" + "role" loads spine/role.atlas and
        // spine/role.json.
        String fullPath = path + name;
        SpineWidget spineWidget = new SpineWidget(fullPath + ".atlas", fullPath + ".json",
                scaleMultiplier);
        spineWidget.setName(name);
        return spineWidget;
    }
    
    public static SpineGenerator getInstance() {
        // Created lazily on first use.
        if (spineManager == null) {
            spineManager = new SpineGenerator();
        }
        return spineManager;
    }
    
    public void initSpine(){
        // playerSpineWidget stays null until this runs. The last level's template frees its batch;
        // the atlas and skeleton data it shares are kept.
        if (playerSpineWidget != null) playerSpineWidget.dispose();
        playerSpineWidget = createSpineWidget("spine/", "role", 1);
    }
    
}
