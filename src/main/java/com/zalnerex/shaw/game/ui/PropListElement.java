/*
 * Builds one shop row for a single upgradable prop, pairing a GoodsProperties record with a layout
 * loaded from PropListElement.pson. The owner wires the row through its chained setters. setResult
 * lays out two columns of star images, updateStar grows the bright column up to the level saved in
 * UserData, and setShopWindow supplies the window that hosts the row's side panels. A purchase
 * goes through ShopUtils.onBuy. On success the row saves the new level, animates the stars,
 * refreshes its labels and opens a Levelup panel; otherwise it opens the diamond shop.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Scaling;
import com.game.spine.GameTexture;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.widget.UpgradeEffect;
import com.zalnerex.shaw.game.utils.ShopUtils;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.GoodsProperties;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.OpenGame;

public class PropListElement extends PsdUI {
    GoodsProperties goodsProperties;
    Image icoImage, propName;
    LeLabel maxLabel, priceLabel;
    /**
     * Host for the Levelup and PropIntroduce panels; setShopWindow must run before either button
     * is pressed, since both clicks call changeSecondaryUI on it.
     */
    ShopWindow shopWindow;

    public PropListElement(GoodsProperties goodsProperties) {
        super("PropListElement.pson");
        this.goodsProperties = goodsProperties;
    }

    /**
     * Fills the named group with one star per level up to getMaxLv: dim stars for groupStarBG,
     * bright ones otherwise. Both groups are centred on the groupStar layout box, so the two
     * columns overlap star for star. The bright column starts at scale 0 so that updateStar can
     * grow each star as it is earned.
     */
    private void initializeStar(String formGroup) {
        Group group = (Group) findActor(formGroup);
        group.setTouchable(Touchable.disabled);
        group.clearChildren();
        group.setBounds(0, 0, 0, 0);
        int maxLv = goodsProperties.getMaxLv();
        // The first pass stacks stars upward from y = 0 only so that Tools.groupMaxSize can
        // measure the column's extent.
        for (int i = 0; i < maxLv; i++) {
            Image img = (Image) G2dUtils.createActor(formGroup.equals("groupStarBG") ? "icoShopStarNegative.png" : "icoShopStarPositive.png", true);
            group.addActor(img);
            img.setPosition(0, i * (img.getHeight() + 5) + (i == 0 ? 0 : 2));
        }

        Info info = findInfo("groupStar");
        float x = info.getX() + info.getWidth() * 0.5f;
        float y = info.getY() + info.getHeight() * 0.5f;

        Rectangle rectangle = Tools.groupMaxSize(group);
        group.setSize(rectangle.width, rectangle.height);
        group.setPosition(x, y, Align.center);

        boolean hideStars = formGroup.equals("groupStar");
        // The second pass places the stars from the top down. Star i sits i + 1 steps (star height
        // plus 5) below the group's top edge, plus 2 for every star after the first. Index 0 is
        // therefore the highest star, and updateStar lights the stars from the top.
        for (int i = 0; i < maxLv; i++) {
            Image img = (Image) group.getChildren().get(i);
            img.setPosition(0, group.getHeight() - (img.getHeight() + 5) * (i + 1) + (i == 0 ? 0 : 2));
            if (hideStars)
                img.setScale(0);
        }
    }

    private boolean isCeiling(String n) {
        return n.equals("life") || n.equals("bullet");
    }

    /**
     * Builds the value text for the Levelup panel after upgrade has run, truncating to int; a
     * result of 12.5 on a prop other than life or bullet gives 12s.
     */
    private String levelUp() {
        String ss = isCeiling(getName()) ? "" : "s";
        return (int) getGoodsProperties().getCurrentResult() + ss;
    }

    /**
     * Refreshes the labels from goodsProperties. At max, the effect label shows only the next
     * result; otherwise it shows current and next joined by the letter o, so current 5 and next 8
     * on a row named shield reads 5so8s. At max the buy group is hidden and the untouchable max
     * group is shown.
     */
    public void checkProp() {
        boolean max = getGoodsProperties().isMax();
        String ss = isCeiling(getName()) ? "" : "s";
        priceLabel.setText((int) getGoodsProperties().getPrice() + "");
        if (max) {
            maxLabel.setText((int) getGoodsProperties().getNextResult() + ss);
        } else {
            String c = (int) getGoodsProperties().getCurrentResult() + ss;
            String n = (int) getGoodsProperties().getNextResult() + ss;
            maxLabel.setText(c + "o" + n);
        }
        Actor actor = findActor("groupBtnMax");
        actor.setVisible(max);
        actor.setScale(1);
        actor.setTouchable(Touchable.disabled);
        Actor actor1 = findActor("groupBtnBuy");
        actor1.setVisible(!max);
        actor1.setScale(1);
    }

    public GoodsProperties getGoodsProperties() {
        return goodsProperties;
    }

    @Override
    public void initialize() {
        icoImage = (Image) findActor("icoShopNiubility");
        maxLabel = (LeLabel) findActor("fntShopMaxTime");
        priceLabel = (LeLabel) findActor("fntShopPrice");
        findActor("tipPropHelp").setTouchable(Touchable.disabled);
    }

    @Override
    public void initializeEvent() {
        getButton("groupBtnBuy").click(new Runnable() {
            @Override
            public void run() {
                // Price and level are captured before the purchase, so the purchase report carries
                // what was paid and the level it was paid at, not the upgraded values.
                final int price = (int) getGoodsProperties().getPrice();
                final int star = getGoodsProperties().getStarLv();
                ShopUtils.onBuy(price, new Runnable() {
                    @Override
                    public void run() {
                        SoundManager.playSound("sounds/upgrade");
                        upgrade();
                        checkProp();
                        OpenGame.buy(getName(), star, (double) price);
                        Levelup levelup = UIUtils.obtain(Levelup.class);
                        levelup.setIcoImage(icoImage.getDrawable());
                        levelup.setValue(levelUp());
                        shopWindow.changeSecondaryUI(levelup);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        Global.getScreen().addDialog(UIUtils.obtain(BuyDiamond.class), true);
                    }
                });
            }
        });
        findActor("rectShopPropSmall").addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                PropIntroduce introduce = UIUtils.obtain(PropIntroduce.class);
                introduce.setProp(PropListElement.this);
                shopWindow.changeSecondaryUI(introduce);
            }
        });
    }

    public PropListElement setIcoImage(String fileName) {
        icoImage.setScaling(Scaling.fit);
        icoImage.setTouchable(Touchable.disabled);
        icoImage.setDrawable(new TextureRegionDrawable(new TextureRegion(Tools.loadTexture(fileName))));
        return this;
    }

    /**
     * Besides naming the actor, which level storage, the buy report and isCeiling all key on, this
     * restyles life and bullet rows. Their function image is stretched and replaced by a region
     * from the uiText atlas of the active GameScreen or ChooseScreen: uiTextCeiling for bullet,
     * uiTextLife for life.
     */
    @Override
    public void setName(String name) {
        super.setName(name);
        Image img = (Image) findActor("fntShopFunction");
        if (isCeiling(name)) {
            img.setScaling(Scaling.stretch);
            LeScreen screen = (LeScreen) MyGame.getInstance().getScreen();
            GameTexture gdxUITexture = null;
            if (screen instanceof GameScreen) {
                gdxUITexture = ((GameScreen) MyGame.getInstance().getScreen()).uiText;
            } else if (screen instanceof ChooseScreen) {
                gdxUITexture = ((ChooseScreen) MyGame.getInstance().getScreen()).uiText;
            }
            String n = name.equals("bullet") ? "uiTextCeiling" : "uiTextLife";
            img.setDrawable(new TextureRegionDrawable(gdxUITexture.findRegion(n)));
        }
    }

    public PropListElement setPrices(int prices[]) {
        goodsProperties.setPrices(prices);
        return this;
    }

    /**
     * Adds a new title image centred on the fntPropName box, which statementUI keeps out of the
     * layout, scaled about its centre by the global proportion; each call adds another image.
     */
    public PropListElement setPropName(TextureRegion region) {
        propName = new Image(region);
        addActor(propName);
        Info info = findInfo("fntPropName");
        propName.setPosition(info.getX(Align.center), info.getY(Align.center), Align.center);
        propName.setOrigin(Align.center);
        propName.setScale(LeApplicationConfiguration.proportion);
        return this;
    }

    /**
     * Must precede updateStar, which indexes the bright column's children up to the same getMaxLv
     * count that is rebuilt here.
     */
    public PropListElement setResult(float results[]) {
        goodsProperties.setResult(results);
        initializeStar("groupStarBG");
        initializeStar("groupStar");
        return this;
    }

    public void setShopWindow(ShopWindow shopWindow) {
        this.shopWindow = shopWindow;
    }

    @Override
    public void statementUI() {
        PsdUtils.ignoreActor("fntPropName");
        PsdUtils.ToLable("fntShopMaxTime", G2dUtils.createLabelStyle("fnt/zuanshishuzi.fnt")).setText("00s").setAlign(Align.center);
        PsdUtils.ToLable("fntShopPrice", G2dUtils.createLabelStyle("fnt/bigblue.fnt"));
    }

    /**
     * Copies the saved level for this row's name into goodsProperties and grows stars 0 through
     * level - 1 to full size. With imm true this happens at once. Otherwise each star not already
     * at scale 1 gets a 0.1 s swing-out scale followed by a pooled UpgradeEffect centred on it in
     * stage coordinates. Stars at or above the level are never shrunk.
     */
    public PropListElement updateStar(boolean imm) {
        goodsProperties.setStarLv(UserData.getInstance().getPropsLv(getName()));
        int maxLv = goodsProperties.getMaxLv();
        final Group group = (Group) findActor("groupStar");
        for (int i = 0; i < maxLv; i++) {
            final Image im = (Image) group.getChildren().get(i);
            if (i <= goodsProperties.getStarLv() - 1) {
                if (imm) {
                    im.setScale(1);
                } else {
                    if (im.getScaleX() != 1) {
                        im.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.1f, Interpolation.swingOut), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                UpgradeEffect effect = Pools.obtain(UpgradeEffect.class);
                                getStage().addActor(effect);
                                effect.play();
                                Vector2 point = Tools.getActorStageVector2(im);
                                effect.setPosition(point.x + im.getWidth() * 0.5f - effect.getWidth() * 0.5f, point.y + im.getHeight() * 0.5f - effect.getHeight() * 0.5f);
                            }
                        })));
                    }
                }
            }
        }
        return this;
    }

    public PropListElement upgrade() {
        UserData.getInstance().savePropsLv(getName());
        updateStar(false);
        return this;
    }
}
