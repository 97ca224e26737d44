/*
 * Lays children out in one row (landscape) or one column (portrait) as a carousel, stepping by the
 * largest child size minus subDistance, with the item at currentIndex parked on centerRectangle. A
 * ClickListener drives it: touchDown stops running moves and records the point, touchDragged
 * shifts every child by the drag delta along the axis, and touchUp or a tap snaps everything back
 * through correct(true). Each act() frame rescales and fades the children by their distance from
 * the centre, which can also move currentIndex mid-drag. It then shifts the optional background by
 * how far the first item has travelled, and moves the check mark of the optional dot column. Each
 * child's user object holds its insertion index 0..size-1, and positioning reads it instead of
 * array order, which toFront() and sort() change.
 */
package com.sydavan.gdx.scene2d.layout;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.math.ValueConverter;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Tools;

import java.util.Comparator;

/**<p> 魔性滚轮widget,可用于显示在屏幕中间，实现轮播登功能。
 * <p> 注意，请尽量不要去使用此类。因为它的各种操作，可能会有不确定残留动作存在。使用了这个控件，不建议再在里面进行其他action操作。
 * */
public class LanceLayoutWidget extends Group {
    /**
     * Not a child of the group; draw() paints it first and changeBackgroundPosition moves it.
     */
    Actor background;
    public enum Style {landscape, portrait}
    /** landscape样式:横版，portrait样式:竖版 ,其中，横版代表子控件排放在同一条水平线上，竖版代表子控件排放在同一条垂直线上。*/
    Style style = Style.landscape;
    /**
     * A user-object index, not an array index; click, drag scaling, setIndex and setNextIndex
     * change it, and every relayout in changedChildrenPosition resets it to 0.
     */
    int currentIndex;
    /** 中心点坐标x轴*/
    float centerX = Float.MAX_VALUE;
    /** 中心点坐标y轴*/
    float centerY = Float.MAX_VALUE;
    /**
     * Set in changed() to the centre of the last-added child, the far end of the layout;
     * changeBackgroundPosition measures background progress against it.
     */
    float lastCenterX = Float.MAX_VALUE;
    float lastCenterY = Float.MAX_VALUE;

    /** 相邻子项之间的间距从子项尺寸中减去的像素距离 */
    float subDistance = 40;

    /** 未选中缩放参数 */
    float uncheckScale = 0.60f;
    /** 选中最大缩放倍数 */
    float maxScale = 1f;
    /** 非选中透明值 */
    float uncheckColorAlpha = 0.4f;

    /**
     * Last touch point in widget coordinates, set on touchDown and after each drag step so each
     * drag delta is measured from the previous event.
     */
    final Vector2 cachePosition = new Vector2();
    final Vector2 currentPosition = new Vector2();
    /**  滑动方向缓存*/
    final Vector2 slidingDir = new Vector2();
    /**
     * Sized to the first child in the array by changedSize and centred on (centerX, centerY) by
     * setCenterPosition; correct anchors the current item at its x or y, and click and
     * changeChildrenScale measure against it.
     */
    final Rectangle centerRectangle = new Rectangle();
    /**
     * Only ever grow: updateMaxSize takes the maximum with the old value, so removing the largest
     * child does not shrink the layout step.
     */
    float maxWidth, maxHigth;
    /**
     * The dot indicator built by showPoint; like the background it is drawn by draw() rather than
     * added as a child, so it is not laid out or hit-tested.
     */
    Group point;
    Image checkImage;
    public static boolean debugRenderCenter = true;

    public LanceLayoutWidget() {
        setTouchable(Touchable.enabled);
        addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                click(event);
                correct(true);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stops any snap-back moveTo still running so it cannot fight the drag that
                // follows.
                for (Actor sub : getChildren())
                    sub.clearActions();
                cachePosition.set(x, y);
                // ClickListener's touchDown accepts the press, which is what makes the drag and
                // touchUp events reach this listener.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                touchDargged(event, x, y, pointer);
                // While set, hit() returns null, so no new touch can land on the widget or its
                // items until touchUp.
                isMoveing=true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                correct(true);
                // A tap reaches clicked() from inside super.touchUp, so in that case correct(true)
                // runs a second time with the same targets.
                isMoveing=false;
            }

        });
    }

    /***
     * @param style 样式
     * @param actors
     */
    public LanceLayoutWidget(Style style, Actor... actors) {
        // this() installs the touch listener before the actors are added.
        this();
        this.style = style;
        addActors(actors);
    }

    /**
     * Compares the touch in stage coordinates with centerRectangle; only touches inside its band
     * across the axis count, and the index is clamped to 0..size-1.
     */
    private void click(InputEvent event) {
        float touchX = event.getStageX();
        float touchY = event.getStageY();
        if (style==Style.landscape)
        {
            if (touchY > centerRectangle.y&&touchY < centerRectangle.y + centerRectangle.height)
            {

                if (touchX < centerRectangle.x)
                {
                    if (currentIndex > 0)
                        currentIndex--;
                }
                if (touchX > centerRectangle.x + centerRectangle.width)
                {
                    if (currentIndex < getChildren().size - 1)
                        currentIndex++;
                }
            }
        }
        else if (style==Style.portrait)
        {
            if (touchX > centerRectangle.x && touchX < centerRectangle.x + centerRectangle.width)
            {
                // Higher indices sit below the centre in portrait (changedChildrenPosition
                // subtracts), so a touch below advances and one above goes back.
                if(touchY < centerRectangle.y)
                {
                    if (currentIndex < getChildren().size - 1)
                        currentIndex++;
                }
                if(touchY > centerRectangle.y + centerRectangle.height)
                {
                    if (currentIndex > 0)
                        currentIndex--;
                }
            }
        }
    }

    /**
     * 位置矫正
     *
     * @param animation
     */
    private void correct(boolean animation) {
        // Places each child (index - currentIndex) steps from the centre anchor along the style's
        // axis, keeping its other coordinate, either as a 0.2 s moveTo or at once.
        Array<Actor> children = getChildren();
        int size = children.size;
        for (int i = 0; i < size; i++) {
            Actor subChild = children.get(i);
            int index = ValueConverter.getInt(subChild.getUserObject());
            // Clearing first makes a new call replace a move still in progress instead of queuing
            // behind it.
            subChild.clearActions();
            int offsetCurrentIndex = index - currentIndex;
            float repairPositionX = subChild.getX();
            float repairPositionY = subChild.getY();
            if (style == Style.landscape) {
                // The step is the layout's. For example, with x 100, maxWidth 200 and subDistance
                // 40, an item two places after the current one goes to 100 + 2 * 160 = 420.
                repairPositionX = centerRectangle.x + offsetCurrentIndex * (maxWidth -subDistance);
            } else if (style == Style.portrait) {
                // Portrait subtracts, so the item two after the current one ends up 2 * (maxHigth
                // - subDistance) below centerRectangle.y.
                repairPositionY = centerRectangle.y - offsetCurrentIndex * (maxHigth -subDistance);
            }
            if (animation)
                subChild.addAction(Actions.sequence(Actions.moveTo(repairPositionX, repairPositionY, 0.2f), Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        subChild.clearActions();
                    }
                })));
            else
                subChild.setPosition(repairPositionX, repairPositionY);
        }
    }

    /**
     * Sign of the delta: 3.5 gives 1, -0.2 gives -1, 0 gives 0.
     */
    private int getDir(float deltaValue) {
        return (deltaValue > 0 ? 1 : (deltaValue < 0 ? -1 : 0));
    }

    /**
     * Scales are taken from the positions before super.act advances this frame's moves, and the
     * dot is updated last so it follows any currentIndex change made while scaling.
     */
    @Override
    public void act(float delta) {
        changeChildrenScale();
        changeBackgroundPosition();
        super.act(delta);
        updatePointPosition();
    }
    /** add进来的Actor ，UserObject值应该唯一,为防止用户不规范,这里会替换之前填入参数 */
    @Override
    public void addActor(Actor actor) {
        // The user object is the child count before the add, so the first child gets 0 and the
        // next 1; changed() then relays every child and resets currentIndex to 0.
        actor.setUserObject(getChildren().size);
        super.addActor(actor);
        changed();
        changeChildrenScale();
    }

    public void addActors(Actor... actor) {
        for (Actor child : actor) {
            addActor(child);
            updateMaxSize();
        }
    }

    /** 根据第一个子项的位置移动背景 */
    protected void changeBackgroundPosition() {
        if (background==null||getChildren().size==0)
            return;
        // 找到第一个添加的子项
        Actor firstChild = null;
        // The first-added child is found by user object 0 because toFront() and sort() reorder the
        // array.
        for (Actor actor : getChildren()) {
            if (ValueConverter.getInt(actor.getUserObject())==0) {
                firstChild = actor;
                break;
            }
        }
        float currentX=0;
        float lastX=0;
        float childCenter=0;
        float g=0;
        if (style==Style.landscape)
        {
            currentX=centerX;
            lastX=lastCenterX;
            childCenter=firstChild.getX(Align.center);
        }
        else
        if (style==Style.portrait)
        {
            currentX=centerY;
            lastX=lastCenterY;
            childCenter=firstChild.getY(Align.center);
        }
        // Fraction of the run from the centre to the last item's start that the first item has
        // moved. For example, with centerX 400 and lastCenterX 880, a first item centred at 240
        // gives (240 - 400) / (400 - 880) = 1/3, so the background moves by a third of
        // redundantSize.
        g=(childCenter-currentX)/(currentX-lastX);
        if (g<=0)
            g=0;
        else
        if (g>=1)
            g=1;
        // Only the coordinate along the style's axis is offset from the position cached by
        // setBackgroundPosition.
        float x=cacheBackgroundPosition.x;
        if (style==Style.landscape)
            x+=redundantSize*g;
        float y=cacheBackgroundPosition.y;
        if (style==Style.portrait)
            y+=redundantSize*g;
        background.setPosition(x,y);
    }

    /** 改变非选中item的图片状态 */
    protected void changeChildrenScale() {
        // Every child is first reset to the unchecked scale and alpha, then children whose near
        // edge lies within one centre size of the centre's edge are interpolated toward maxScale
        // and full alpha.
        for (Actor actor : getChildren()) {
            actor.setScale(uncheckScale);
            actor.setColor(1, 1, 1, uncheckColorAlpha);
            float childPosition = 0;//子项位置
            float childSize = 0;
            float centerPosition = 0;
            float centerSize = 0;
            // Sign of the last drag step; it keeps its value after touchUp, so the snap-back
            // animation is still tested against it.
            int dir=0;
            if (style == Style.landscape) {
                childPosition = actor.getX();
                childSize = actor.getWidth();
                centerPosition = centerRectangle.getX();
                centerSize = centerRectangle.width;
                dir=(int)this.slidingDir.x;
            } else if (style == Style.portrait) {
                childPosition = actor.getY();
                childSize = actor.getHeight();
                centerPosition = centerRectangle.getY();
                centerSize = centerRectangle.height;
                dir=(int)this.slidingDir.y;
            }
            float distance = Math.abs(childPosition - centerPosition);//与中心的差值
            int userRef = ValueConverter.getInt(actor.getUserObject());
            if (distance < centerSize) {
                // Linear in the distance; with centre width 200, distance 50, maxScale 1 and
                // uncheckScale 0.6, scale is 1 - 0.25 * 0.4 = 0.9 and alpha (with 0.4) is 1 - 0.25
                // * 0.6 = 0.85.
                actor.setScale(maxScale - distance / centerSize * (maxScale - uncheckScale));
                actor.setColor(1, 1, 1, 1 - distance / centerSize * (1 - uncheckColorAlpha));
                if (currentIndex != userRef) {
                    if(dir > 0)
                    {
                        // Moving forward, an item becomes current once its far edge is in the
                        // upper half of the centre span; moving back, once its near edge is in the
                        // lower half.
                        if (childPosition + childSize >= centerPosition+0.5f * centerSize && (childPosition + childSize) <= centerPosition + centerSize)
                            currentIndex = userRef;
                    }
                    else if(dir < 0)
                    {
                        if (childPosition <= centerPosition+0.5f * centerSize && childPosition >= centerPosition)
                            currentIndex = userRef;
                    }
                }else
                    actor.toFront();
            }
            // isCheck needs scaleX exactly equal to maxScale, which the interpolation gives only
            // at distance 0 (or when uncheckScale equals maxScale), so normally only an item
            // resting on the centre accepts touches.
            if(isCheck(actor))
                actor.setTouchable(Touchable.enabled);
            else
                actor.setTouchable(Touchable.disabled);
        }
    }

    /** 子项变化后重新计算尺寸和位置 */
    protected void changed() {
        // changedSize must run first: the positions use maxWidth or maxHigth and the new widget
        // size.
        changedSize();
        changedChildrenPosition();
        // The last-added child has the highest user object; toFront() and sort() may have moved it
        // anywhere in the array.
        for (Actor last : getChildren())
            if (ValueConverter.getInt(last.getUserObject()) == getChildren().size - 1) {
                lastCenterX=last.getX(Align.center);
                lastCenterY=last.getY(Align.center);
            }
    }

    /** 改变所有子项位置，第一张显示在中心 */
    protected void changedChildrenPosition() {
        // The child with user object k goes k steps from the centre along the axis and is centred
        // across it at half the widget's height or width; the origin is centred so scaling happens
        // about the middle.
        int size = getChildren().size;
        Actor subChild;
        if (style == Style.landscape) {
            for (int i = 0; i < size; i++) {
                subChild = getChildren().get(i);
                int userRef=ValueConverter.getInt(subChild.getUserObject());
                subChild.setPosition(centerX + userRef  * (maxWidth-subDistance), getHeight() * 0.5f, Align.center);
                subChild.setOrigin(Align.center);
                // User object 0 keeps its current scale here; the next changeChildrenScale
                // recomputes every child anyway.
                if(userRef>0)
                    subChild.setScale(uncheckScale);
            }
        } else if (style == Style.portrait) {
            for (int i = 0; i < size; i++) {
                subChild = getChildren().get(i);
                int userRef=ValueConverter.getInt(subChild.getUserObject());
                subChild.setPosition(getWidth() * 0.5f, centerY - userRef * (maxHigth-subDistance), Align.center);
                subChild.setOrigin(Align.center);
                if(userRef>0)
                    subChild.setScale(uncheckScale);
            }
        }
        currentIndex=0;
    }

    /** 改变大小*/
    protected void changedSize(){
        // Sets the widget to maxWidth times the child count by maxHigth in landscape, or the
        // transpose in portrait; four children of at most 200x150 give 800x150 in landscape.
        updateMaxSize();
        // Without children the centre rectangle keeps its size.
        if (getChildren().size > 0) {
            final Actor first = getChildren().first();
            // Uses the first child in array order, which after toFront() need not be user object
            // 0.
            centerRectangle.setSize(first.getWidth(), first.getHeight());
        }
        int size = getChildren().size;
        float w = 1;
        float h = 1;
        if (style == Style.landscape) {
            w = size;
        } else if (style == Style.portrait) {
            h = size;
        }
        setSize(maxWidth * w, maxHigth * h);
    }

    /**
     * Group applies its transform only around drawChildren, so the background and dots are drawn
     * in the parent's coordinates; showPoint places the dots at (centerX, centerY) in that space.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(background!=null)
            background.draw(batch,parentAlpha);
        super.draw(batch, parentAlpha);
        if (point != null)
            point.draw(batch, parentAlpha);
    }
    /**
     * Only its width, height and area are read, by setBackgroundPosition.
     */
    final Rectangle photoFrameRectangle=new Rectangle();
    public Rectangle getSizePhotoFrameRectangle(){return photoFrameRectangle;}

    /** 图片在移动时，点击失效 */
    boolean isMoveing;
    @Override
    public Actor hit(float hitAreaX, float hitAreaY, boolean touchable) {
        // Returning null hides the widget and all its items from hit tests during a drag; events
        // for the ongoing touch still arrive through the listener's touch focus.
        return isMoveing?null:super.hit(hitAreaX, hitAreaY, touchable);
    }

    public LanceLayoutWidget setSizePhotoFrameRectangle(float x,float y,float width,float height){
        this.photoFrameRectangle.set(x,y,width,height);
        setBackgroundPosition();
        return this;
    }

    public LanceLayoutWidget setSizePhotoFrameRectangle(Rectangle rectangle){
        this.photoFrameRectangle.set(rectangle);
        setBackgroundPosition();
        return this;
    }
    /***
     * 必须在每次background 确认位置后，设置cacheBackgroundPosition，以便Frame的偏移处理
     */
    final Vector2 cacheBackgroundPosition=new Vector2();
    /**
     * Portrait pins the background's top-left to the frame's top, landscape pins it to the origin,
     * and redundantSize becomes the excess beyond the frame. For example, a background 1200 wide
     * over a frame 800 wide gives 400, the most changeBackgroundPosition will shift it. Nothing
     * happens without a background or with a zero-area frame.
     */
    private void setBackgroundPosition(){
        float stretch=0;
        if (background==null||photoFrameRectangle.area()==0)
            return;
        if (style==Style.portrait){
            background.setPosition(0,photoFrameRectangle.height, Align.topLeft);
            stretch=background.getHeight()-photoFrameRectangle.height;
        }
        else if (style==Style.landscape){
            background.setPosition(0,0);
            stretch=background.getWidth()-photoFrameRectangle.width;
        }
        stretch=(stretch>0)?stretch:0;
        redundantSize=stretch;
        cacheBackgroundPosition.set(background.getX(),background.getY());

    }
    float redundantSize;//在portrait模式，表示背景高度比frame的高度多出的部分，在landscape模式，表示多出的宽度。
    public boolean isCheck(Actor actor){
        return actor.getScaleX()==maxScale;
    }

    private void updateMaxSize() {
        for (Actor actor : getChildren()) {
            maxWidth = Math.max(maxWidth, actor.getWidth());
            maxHigth = Math.max(maxHigth, actor.getHeight());
        }
    }

    @Override
    public boolean removeActor(Actor actor) {
        // Group's one-argument removeActor goes through the two-argument override below, so
        // relayout runs there and again here.
        boolean isRemove = super.removeActor(actor);
        changed();
        changeChildrenScale();
        return isRemove;
    }

    @Override
    public boolean removeActor(Actor actor, boolean unfocus) {
        boolean isRemove = super.removeActor(actor, unfocus);
        // The children after the removed one move up a place, so the user objects stay 0..size-1.
        // removeActor(Actor) comes through here.
        if (isRemove)
            for (Actor child : getChildren())
                if (ValueConverter.getInt(child.getUserObject()) > ValueConverter.getInt(actor.getUserObject()))
                    child.setUserObject(ValueConverter.getInt(child.getUserObject()) - 1);
        // For example, removing user object 1 from 0..3 turns 2 and 3 into 1 and 2 before the
        // relayout, which also resets currentIndex to 0.
        changed();
        changeChildrenScale();
        return isRemove;
    }

    public LanceLayoutWidget setBackground(Actor background){
        this.background=background;
        setBackgroundPosition();
        return this;
    }
    /**
     * 设置子控件切换点坐标
     *
     * @param pointX
     * @param pointY
     * @return
     */
    public LanceLayoutWidget setCenterPosition(float pointX, float pointY) {
        // Resizes first so getWidth and getHeight are current, then puts the widget at x 0 and
        // centred on centerY in landscape, or at y 0 and centred on centerX in portrait. A
        // landscape centerY of 300 with height 150 gives y = 225.
        changedSize();
        centerX = pointX;
        centerY = pointY;
        centerRectangle.setCenter(centerX, centerY);
        setPosition(style == Style.landscape ? 0 : centerX - getWidth() * 0.5f, style == Style.portrait ? 0 : centerY - getHeight() * 0.5f);
        // Lays the children out around the new centre and takes the new far end for the background.
        changed();
        return this;
    }

    /**
     * 设置当前选中index
     *
     * @param currentIndex
     * @return
     */
    public LanceLayoutWidget setIndex(int currentIndex) {
        DeBug.Log(getClass(),"下一个 场景55555:  "+currentIndex);
        // Jumps without animation; the value is used as given.
        this.currentIndex = currentIndex;
        correct(false);
        return this;
    }

    /**
     * 设置图片放大的最大比例
     *
     * @param maxScale
     * @return
     */
    public LanceLayoutWidget setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        return this;
    }

    /**
     * 下一个
     * @param isReset 如果是最后一个，是否返回第一个，否则会停留在最后一个
     * @return
     */
    public LanceLayoutWidget setNextIndex(boolean isReset) {
        // With three children and currentIndex 2, the next index 3 wraps to 0 when isReset is true
        // and stays at 2 otherwise; the move is immediate.
        currentIndex++;
        DeBug.Log(getClass(),"下一个 场景666666:  "+currentIndex+"           总场景大小："+getChildren().size);
        if(currentIndex>=getChildren().size)
        {
            if(isReset)
                currentIndex=0;
            else
                currentIndex=getChildren().size-1;
        }
        correct(false);
        return this;
    }

    @Override
    protected void setParent(Group parent) {
        super.setParent(parent);
        // Centres on the parent only while no centre has been set yet.
        if (centerX == Float.MAX_VALUE || centerY == Float.MAX_VALUE)
            setCenterPosition(parent.getWidth() * 0.5f, parent.getHeight() * 0.5f);//未初始化位置时，默认放在父控件中心
    }

    /**
     * @Deprecated 请使用本类自己的方法      setCenterPosition
     */
    @Override
    @Deprecated
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
    }

    /**
     * @Deprecated 请使用本类自己的方法      setCenterPosition
     */
    @Override
    @Deprecated
    public void setPosition(float x, float y, int alignment) {
        super.setPosition(x, y, alignment);
    }

    public void setStyle(Style style) {
        // Re-centres on the stored centre so the children are re-laid along the new axis.
        this.style = style;
        updateMaxSize();
        setCenterPosition(centerX,centerY);
    }

    /** 设置相邻子项之间减去的距离 */
    public LanceLayoutWidget setSubDistance(float subDistance) {
        // changed() relays the children with the new step and resets currentIndex to 0.
        this.subDistance = subDistance;
        changed();
        return this;
    }

    /**
     * 设置未选中下标图片透明值
     *
     * @param uncheckColorAlpha 范围0~1
     * @return
     */
    public LanceLayoutWidget setUncheckColorAlpha(float uncheckColorAlpha) {
        // Read by changeChildrenScale on every act, so it applies from the next frame.
        this.uncheckColorAlpha = uncheckColorAlpha;
        return this;
    }

    /**
     * 设置未选中下标图片缩放值
     *
     * @param uncheckScale
     * @return
     */
    public LanceLayoutWidget setUncheckScale(float uncheckScale) {
        // Applies from the next frame through changeChildrenScale, and also at the next relayout.
        this.uncheckScale = uncheckScale;
        return this;
    }

    /**
     * 设置小红点相对中心点的偏移，showPoint默认在中间
     * @param offestX
     * @param offestY
     * @return
     */
    public LanceLayoutWidget setPointOffest(float offestX,float offestY){
        // Needs showPoint to have run first; the offsets are multiplied by
        // LeApplicationConfiguration.proportion and measured from the centre in the parent's
        // coordinates.
        point.setPosition(centerX + offestX*LeApplicationConfiguration.proportion, centerY + offestY*LeApplicationConfiguration.proportion, Align.center);
        return this;
    }
    private void updatePointPosition(){
        if (point == null || checkImage == null)
            return;
        // Dots are named so that the name equals the item index; the check mark is moved onto the
        // dot for currentIndex.
        Actor child=point.findActor(currentIndex+"");
        // A child added after showPoint has no dot; the mark then stays where it was.
        if (child != null)
            checkImage.setPosition(child.getX(),child.getY());
    }
    /**
     * 显示小红点
     * @param checkTexture
     * @param unCheckTexture
     * @return
     */
    public LanceLayoutWidget showPoint(Texture checkTexture,Texture unCheckTexture) {
        return showPoint(new TextureRegion(checkTexture),new TextureRegion(unCheckTexture));
    }

    public LanceLayoutWidget showPoint(TextureRegion checkTexture,TextureRegion unCheckTexture) {
        // Builds a column of unchecked dots scaled by LeApplicationConfiguration.proportion, with
        // the check image added last so it draws on top, and centres the group on (centerX,
        // centerY).
        Group group = new Group();
        checkImage = new Image(checkTexture);
        checkImage.setSize(checkImage.getWidth() * LeApplicationConfiguration.proportion, checkImage.getHeight() * LeApplicationConfiguration.proportion);
        final int size = getChildren().size;
        for (int i = 0; i < getChildren().size; i++) {
            Image image = new Image(unCheckTexture);
            image.setSize(image.getWidth() * LeApplicationConfiguration.proportion, image.getHeight() * LeApplicationConfiguration.proportion);
            group.addActor(image);
            // Dot i sits at i * (height + 3), so neighbouring dots are 3 apart.
            image.setPosition(0,i*(image.getHeight()+3));
            // Names run opposite to stacking, so the top dot is item 0: with three children the
            // dots at i = 0, 1, 2 are named "2", "1", "0".
            image.setName(size - i - 1 + "");
        }
        group.addActor(checkImage);
        checkImage.setPosition(0,0);
        Rectangle rectangle = Tools.groupMaxSize(group);
        group.setSize(rectangle.width, rectangle.height);
        group.setPosition(centerX, centerY, Align.center);
        this.point = group;
        return this;
    }

    /**
     * 显示小红点
     * @param checkPath
     * @param unCheckPath
     * @return
     */
    public LanceLayoutWidget showPoint(String checkPath,String unCheckPath) {
        return showPoint(Tools.loadTexture(checkPath),Tools.loadTexture(unCheckPath));
    }

    /**
     * Orders the array by y, highest first; children draw in array order, so lower items are drawn
     * on top. User objects and positions are unchanged.
     */
    public void sort(){
        getChildren().sort(new Comparator<Actor>() {
            @Override
            public int compare(Actor actor1, Actor actor2) {
                return actor1.getY()>actor2.getY()?-1:actor1.getY()<actor2.getY()?1:0;
            }
        });
    }

    /**
     * Moves every child by the delta since the previous event along the style's axis only, and
     * stores the sign of the delta on both axes. Dragging x from 300 to 290 gives delta -10,
     * slidingDir.x -1, and in landscape each child moves 10 left.
     */
    protected void touchDargged(InputEvent event, float x, float y, int pointer) {

        currentPosition.set(x, y);
        Vector2 deltaPosition = currentPosition.cpy().sub(cachePosition);
        cachePosition.set(currentPosition);
        slidingDir.set(getDir(deltaPosition.x), getDir(deltaPosition.y));
        for (Actor actor : getChildren()) {
            float currentX = actor.getX() + (style == Style.landscape ? deltaPosition.x : 0);
            float currentY = actor.getY() + (style == Style.portrait ? deltaPosition.y : 0);
            actor.setPosition(currentX, currentY);
        }
    }
}
