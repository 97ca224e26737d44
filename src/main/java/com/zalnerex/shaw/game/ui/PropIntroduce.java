/*
 * A popup describing one shop prop over a 0.6 dimming mask. setProp() finds the prop's row in the
 * propsintroduce table from Constants by name. It then loads that row's description and name
 * images and copies the icon from the list element. The close button hides the panel, and both
 * animation hooks return null instead of building an action.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.utils.Tools;

public class PropIntroduce extends PsdUISecondaryUI implements Constants{

    /**
     * Field initializers run after super(...) returns, so the mask takes whatever size the
     * superclass constructor gave the panel.
     */
    Image maskImage = LeTexture.creatLeMask(0.6f, getWidth(), getHeight());
    Image introduce;
    Image iconImage;
    Image propNameImage;
    LeButton btnClose;

    public PropIntroduce() {
        super("PropIntroduce.pson");
        addActor(maskImage);
        // Sent to the back so the mask draws behind the popup content.
        maskImage.toBack();
    }

    @Override
    public void initialize() {
        btnClose = getButton("btnClose");
        introduce = (Image) findActor("introduceShield");
        // One image slot reused for every prop's icon.
        iconImage = (Image) findActor("icoShopNiubility");
        propNameImage = (Image) findActor("propNameShield");
    }

    @Override
    public void initializeEvent() {
        btnClose.click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
            }
        });
    }

    @Override
    public Action initializeHiddenAction(Action action) {
        return null;
    }

    @Override
    public Action initializeShowAction(Action action) {
        return null;
    }

    @Override
    public void statementUI() {

    }
    public void setProp(PropListElement ph){
        String propName = ph.getName();
        // Row layout: column 1 is the prop name, 2 the description image, 3 the name image. The
        // first match wins; with no match the previous images stay.
        for (int i = 0 ;i < propsintroduce.length; i++){
            if (propName.equals(propsintroduce[i][1])){
                setIntroduce(propsintroduce[i][2]);
                setPropNameImage(propsintroduce[i][3]);
                // The icon is taken from the list element's own image, not from the table.
                setIconImage(ph.icoImage.getDrawable());
                break;
            }
        }
    }
    public void setIconImage(Drawable icon) {
        // Scaling.none draws each image at its native size instead of fitting it to the actor.
        iconImage.setScaling(Scaling.none);
        iconImage.setDrawable(icon);
    }

    public void setIntroduce(String introduce) {
        this.introduce.setScaling(Scaling.none);
        this.introduce.setDrawable(Tools.loadDrawable(introduce));
    }

    public void setPropNameImage(String PropName) {
        this.propNameImage.setScaling(Scaling.none);
        this.propNameImage.setDrawable(Tools.loadDrawable(PropName));
    }

}
