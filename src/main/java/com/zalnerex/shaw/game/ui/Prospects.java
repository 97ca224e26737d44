/*
 * Shows a layout named at construction, with no widgets or events; pack textures are off, though
 * the pack name swaps .pson for .txt.
 */
package com.zalnerex.shaw.game.ui;

import com.sydavan.gdx.psd.PsdUI;

public class Prospects extends PsdUI {


    public Prospects(String name){
        super(name);

    }

    @Override
    public void initialize() {

    }

    @Override
    public void initializeEvent() {

    }

    @Override
    protected String packTextureName() {
        return name.replace(".pson",".txt");
    }

    @Override
    public void statementUI() {

    }

    @Override
    protected boolean usePackTexture() {
        return false;
    }
}
