/*
 * Shows the shop popup from the "Shop.pson" layout, with one PropListElement per propsStrings row
 * inside a scroll pane. initialize builds each element from the user's props JSON, and the
 * constructor then places those elements in a horizontal list. The beginGame flag, set before
 * show(), decides two things: whether the continue button appears and pulses, and which layout
 * position the shop group takes. Close hides the window, while continue switches to GameScreen and
 * removes the window from the stage.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.spine.GameTexture;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.json.JSONData;
import com.sydavan.gdx.json.JSONSet;
import com.sydavan.gdx.math.ValueConverter;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeScrollPane;
import com.sydavan.gdx.scene2d.layout.ListLayoutWidgetHorizontal;

public class ShopWindow extends PsdUISecondaryUI implements Constants {
    LeButton btnContinue;
    /**
     * Read by show() and by both show and hide actions, so it must be set through
     * beginGame(boolean) before the window is shown.
     */
    boolean beginGame;
    LeScrollPane scrollPane;

    public void beginGame(boolean beginGame) {
        this.beginGame = beginGame;
    }

    public ShopWindow() {
        super("Shop.pson");
        setOrigin(Align.center);
        Group group = (Group) findActor("groupLvChooseShop");

        // Reads propListElements as soon as super(...) returns, so the array filled by initialize
        // must already exist here. The pane copies the bounds of the "groupList" actor and its
        // style has no drawables. Horizontal scrolling is disabled, vertical scrolling stays
        // enabled and scroll percent X is set to 1.
        scrollPane = new LeScrollPane().setBounds(findActor("groupList"))
                .setWidget(((ListLayoutWidgetHorizontal) new ListLayoutWidgetHorizontal().setSpace(8)).setOffest(15)
                        .addActors(propListElements)
                ).setStyle(new LeScrollPane.LeScrollPaneStyle(null,null,null,null,null))
                .setScrollBarPositions(true,false)
                .setScrollingDisabled(true,false).setScrollPercentX(1).updateVisualScroll();
        group.addActor(scrollPane);

        // The scroll pane was just added on top of the group, so the frame pieces, shades and
        // close button are raised again in this order, which leaves btnClose topmost.
        group.findActor("patchLeft").toFront();
        group.findActor("patchRight").toFront();
        group.findActor("upLeft").toFront();
        group.findActor("upRight").toFront();
        group.findActor("effectShadeLeft").toFront();
        group.findActor("effectShadeRight").toFront();
        group.findActor("btnClose").toFront();
        // The shade overlays sit above the list, so they take no touches and hits pass to the list
        // beneath.
        group.findActor("effectShadeLeft").setTouchable(Touchable.disabled);
        group.findActor("effectShadeRight").setTouchable(Touchable.disabled);
    }

    public PropListElement[] propListElements;

    @Override
    public void initialize() {
        btnContinue = getButton("btnPauseContinue");
        // uiText comes only from GameScreen or ChooseScreen and is null on any other screen, so
        // initialize must run while one of those two is current.
        LeScreen leScreen = (LeScreen) MyGame.getInstance().getScreen();
        GameTexture uiText = leScreen instanceof GameScreen ? ((GameScreen) MyGame.getInstance().getScreen()).uiText : (
                leScreen instanceof ChooseScreen ? ((ChooseScreen) MyGame.getInstance().getScreen()).uiText : null
        );
        JSONSet jsonSet = UserData.getInstance().propsJsonSet;

        // Each propsStrings row holds three values: [0] the icon name, [1] the key into the props
        // JSON that also names the element, and [2] the uiText region for the prop's title.
        propListElements = new PropListElement[propsStrings.length];
        for (int i = 0; i < propListElements.length; i++) {
            String propKey = propsStrings[i][1];
            JSONData jsonData = jsonSet.get(propKey);
            // The "price" and "result" JSON arrays are converted element by element to int and
            // float arrays.
            propListElements[i] = new PropListElement(UserData.getInstance().getPropGoodsPropertie(propKey))
                    .setIcoImage(propsStrings[i][0])
                    .setPropName(uiText.findRegion(propsStrings[i][2]))
                    .setPrices(ValueConverter.toInt((Object[]) jsonData.get("price")))
                    .setResult(ValueConverter.toFloat((Object[]) jsonData.get("result")));
            propListElements[i].setName(propKey);
            propListElements[i].updateStar(true);
            propListElements[i].checkProp();
            propListElements[i].setShopWindow(this);
        }
    }

    @Override
    public void initializeEvent() {
        getButton("btnClose").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
            }
        });

        // hiddenOwn(false) is followed by clearActions, setVisible(false) and remove(), so any
        // pending show or hide animation is dropped along with the window.
        btnContinue.click(new Runnable() {
            @Override
            public void run() {
                MyGame.getInstance().setScreen(GameScreen.class);
                hiddenOwn(false);
                clearActions();
                setVisible(false);
                remove();
            }
        });
    }

    @Override
    public void statementUI() {
        PsdUtils.ignoreChildren("groupShopProp");
        PsdUtils.ignoreChildren("groupList");
        PsdUtils.ignoreChildren("groupNormalShop");
    }


    @Override
    public Action initializeHiddenAction(Action action) {
        btnContinue.clearActions();
        Action hidden = LeFixedActions.turnOffTheTV(null);

        return Actions.sequence(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (beginGame) {
                            btnContinue.addAction(Actions.scaleTo(0, 0, 0.2f, Interpolation.swingOut));
                        }
                    }
                }), hidden
        );
    }

    @Override
    public Action initializeShowAction(Action action) {
        btnContinue.clearActions();
        Action show = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (beginGame) {
                    btnContinue.toFront();
                    btnContinue.clearActions();
                    btnContinue.addAction(Actions.sequence(
                                    Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut), LeFixedActions.foreverScale(1.1f, 0.6f)
                            )
                    );
                }
            }
        });
        return LeFixedActions.turnOnTheTV(show);
    }


    @Override
    public void show() {
        // The button starts hidden unless beginGame is set and always starts at scale 0, which the
        // show action grows from.
        btnContinue.setVisible(beginGame);
        btnContinue.setScale(0);
        // Only "groupLvChooseShop" is moved; the layout info of "groupNormalShop" supplies just a
        // position when the shop is opened outside the game start.
        Info info = beginGame ? findInfo("groupLvChooseShop") : findInfo("groupNormalShop");
        Group group = (Group) findActor("groupLvChooseShop");
        group.setPosition(info.x, info.y);
        scrollPane.setScrollPercentY(0).updateVisualScroll();
        super.show();
    }
}
