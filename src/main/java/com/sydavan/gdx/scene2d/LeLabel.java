/*
 * Wraps a scene2d Label in a group and places it by alignment, either upright (normal) or turned
 * 270 degrees about its bottom-right corner (special), where its on-screen width and height are
 * its height and width. originalRectangle holds the position from the last setPosition or
 * setBounds and the size from construction or setOriginalSize. setText resizes to the new text,
 * uses getNormal or getSpecial to find the alignment point of that rectangle, and then
 * setPositionI places the label on it, so changing the text keeps the chosen edge or centre fixed.
 * getPosition and the setPosition overloads fit the label inside an area by alignment. The public
 * setPosition and setBounds shift x left by the width in special style, while setX, setY and
 * setPositionO write the raw position.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.utils.ScreenStyle;

public class LeLabel extends LeGroup {
    int align;
    int alignment;
    Label label;
    /**
     * Anchor for setText; setText reads it but never updates it, so repeated text changes measure
     * from the same point.
     */
    final Rectangle originalRectangle;
    final Vector2 originalPosition;
    ScreenStyle mScreenStyle;

    public LeLabel(LeLabel copy) {
        this(copy.getText(), copy.getLabel().getStyle(), copy.getScreenStyle());
        setFontScale(copy.getLabel().getFontScaleX());
    }

    public LeLabel(String text, Label.LabelStyle style, ScreenStyle mScreenStyle) {
        // bottomLeft has no case in getNormal or getSpecial, so by default setText keeps the
        // bottom-left corner at the recorded position.
        this.align = Align.bottomLeft;
        this.alignment = this.align;
        this.originalRectangle = new Rectangle();
        this.originalPosition = new Vector2();
        this.mScreenStyle = mScreenStyle;
        if (style != null) {
            this.label = new Label(text, style);
        }
        setSize(this.label.getPrefWidth(), this.label.getPrefHeight());
        // Turning 270 degrees about the bottom-right corner draws the box from x + width to x +
        // width + height across and from y to y + width up.
        if (this.mScreenStyle == ScreenStyle.special) {
            setOrigin(Align.bottomRight);
            setRotation(270.0f);
        }
        addActor(this.label);
        // Only the size is recorded here; the position stays at 0,0 until setPosition or setBounds
        // runs.
        this.originalRectangle.setSize(getWidth(), getHeight());
    }

    /**
     * Returns the point of originalRectangle named by alignment; unlisted alignments return the
     * given point, and bottom and left keep one given coordinate. Example: center on rectangle
     * (10, 20, 100, 30) gives (60, 35).
     */
    private Vector2 getNormal(float _x, float _y) {
        float x = _x;
        float y = _y;
        switch (this.alignment) {
            case Align.center:
                y = this.originalRectangle.y + (this.originalRectangle.height * 0.5f);
                x = this.originalRectangle.x + (this.originalRectangle.width * 0.5f);
                break;
            case Align.top:
                y = this.originalRectangle.y + this.originalRectangle.height;
                x = this.originalRectangle.x + (this.originalRectangle.width * 0.5f);
                break;
            case Align.bottom:
                x = this.originalRectangle.x + (this.originalRectangle.width * 0.5f);
                break;
            case Align.left:
                y = this.originalRectangle.y + (this.originalRectangle.height * 0.5f);
                break;
            case Align.topLeft:
                y = this.originalRectangle.y + this.originalRectangle.height;
                break;
            case Align.right:
                y = this.originalRectangle.y + (this.originalRectangle.height * 0.5f);
                x = this.originalRectangle.x + this.originalRectangle.width;
                break;
            case Align.topRight:
                y = this.originalRectangle.y + this.originalRectangle.height;
                x = this.originalRectangle.x + this.originalRectangle.width;
                break;
            case Align.bottomRight:
                x = this.originalRectangle.x + this.originalRectangle.width;
                break;
        }
        return new Vector2(x, y);
    }

    /**
     * Special-style counterpart that mixes originalRectangle with the current width, which after
     * setText is the new text length and the on-screen height of the turned label. Unlisted
     * alignments return the given point. Example: topLeft with rectangle y 20 and width 80 gives y
     * 100.
     */
    private Vector2 getSpecial(float _x, float _y) {
        float x = _x;
        float y = _y;
        switch (this.alignment) {
            case Align.center:
                x = this.originalRectangle.x + (this.originalRectangle.height * 0.5f);
                y = (this.originalRectangle.y + getWidth()) - (this.originalRectangle.width * 0.5f);
                break;
            case Align.top:
                x = this.originalRectangle.x + (this.originalRectangle.height * 0.5f);
                y = ((this.originalRectangle.y + getWidth()) + (getWidth() * 0.5f)) - (this.originalRectangle.width * 0.5f);
                break;
            case Align.bottom:
                y = (this.originalRectangle.y + (getHeightSee() * 0.5f)) - (this.originalRectangle.width * 0.5f);
                x = this.originalRectangle.x + (getWidthSee() * 0.5f);
                break;
            case Align.left:
                x = this.originalRectangle.x;
                y = this.originalRectangle.y + (getWidth() * 0.5f);
                break;
            case Align.topLeft:
                y = this.originalRectangle.y + getWidth();
                break;
            case Align.right:
                x = this.originalRectangle.x + this.originalRectangle.height;
                y = ((this.originalRectangle.y + getWidth()) + (getWidth() * 0.5f)) - this.originalRectangle.width;
                break;
            case Align.topRight:
                x = this.originalRectangle.x + this.originalRectangle.height;
                y = (this.originalRectangle.y + (getWidth() * 2.0f)) - this.originalRectangle.width;
                break;
            case Align.bottomRight:
                x = this.originalRectangle.x + this.originalRectangle.height;
                y = (this.originalRectangle.y + getWidth()) - this.originalRectangle.width;
                break;
        }
        return new Vector2(x, y);
    }

    /**
     * In special style the alignment bits act on swapped sides: right or a horizontal centre
     * subtracts the height or half of it from x, top or a vertical centre subtracts the width or
     * half of it from y. Example: width 80, height 20, center at (100, 100) gives (90, 60).
     */
    private void setPositionI(float x, float y, int alignment) {
        float tempx = x;
        float tempy = y;
        if (this.mScreenStyle != ScreenStyle.special) {
            super.setPosition(x, y, alignment);
        } else {
            if ((alignment & Align.right) != 0) {
                tempx = x - getHeight();
            } else if ((alignment & Align.left) == 0) {
                tempx = x - (getHeight() / 2.0f);
            }
            if ((alignment & Align.top) != 0) {
                tempy = y - getWidth();
            } else if ((alignment & Align.bottom) == 0) {
                tempy = y - (getWidth() / 2.0f);
            }
            // Writes and notifies only when the position actually changes.
            if (!(getX() == tempx && getY() == tempy)) {
                setX(tempx);
                setY(tempy);
                positionChanged();
            }
        }
    }

    public int getAlignment() {
        return this.alignment;
    }

    /**
     * On-screen height: the width when turned, the height when upright.
     */
    public float getHeightSee() {
        return this.mScreenStyle == ScreenStyle.special ? getWidth() : getHeight();
    }

    public Label getLabel() {
        return this.label;
    }

    /**
     * Returns the bottom-left corner that places the label inside rectangle by alignment, using
     * on-screen sizes; styles other than normal and special return the rectangle's corner.
     * Example, normal center: rectangle (0, 0, 200, 50) and label 80 by 20 give (60, 15).
     */
    public Vector2 getPosition(Rectangle rectangle) {
        Rectangle tempPosition = new Rectangle(rectangle);
        // Each alignment is turned a quarter clockwise: top goes to the right edge, right to the
        // bottom, bottom to the left, left to the top, topLeft to top-right, bottomLeft to
        // top-left, topRight to bottom-right, and bottomRight, with no case, stays bottom-left.
        if (getScreenStyle() == ScreenStyle.special) {
            switch (getAlignment()) {
                case Align.center:
                    tempPosition.x += (tempPosition.width * 0.5f) - (getWidthSee() * 0.5f);
                    tempPosition.y += (tempPosition.height * 0.5f) - (getHeightSee() * 0.5f);
                    break;
                case Align.top:
                    tempPosition.x += tempPosition.width - getWidthSee();
                    tempPosition.y += (tempPosition.height * 0.5f) - (getHeightSee() * 0.5f);
                    break;
                case Align.bottom:
                    tempPosition.y += (tempPosition.height * 0.5f) - (getHeightSee() * 0.5f);
                    break;
                case Align.left:
                    tempPosition.x += (tempPosition.width * 0.5f) - (getWidthSee() * 0.5f);
                    tempPosition.y += tempPosition.height - getHeightSee();
                    break;
                case Align.topLeft:
                    tempPosition.x += tempPosition.width - getWidthSee();
                    tempPosition.y += tempPosition.height - getHeightSee();
                    break;
                case Align.bottomLeft:
                    tempPosition.y += tempPosition.height - getHeightSee();
                    break;
                case Align.right:
                    tempPosition.x += (tempPosition.width * 0.5f) - (getWidthSee() * 0.5f);
                    break;
                case Align.topRight:
                    tempPosition.x += tempPosition.width - getWidthSee();
                    break;
            }
        } else if (getScreenStyle() == ScreenStyle.normal) {
            switch (getAlignment()) {
                case Align.center:
                    tempPosition.x += (tempPosition.width * 0.5f) - (getWidthSee() * 0.5f);
                    tempPosition.y += (tempPosition.height * 0.5f) - (getHeightSee() * 0.5f);
                    break;
                case Align.top:
                    tempPosition.x += (tempPosition.width * 0.5f) - (getWidthSee() * 0.5f);
                    tempPosition.y += tempPosition.height - getHeightSee();
                    break;
                case Align.bottom:
                    tempPosition.x += (tempPosition.width * 0.5f) - (getWidthSee() * 0.5f);
                    break;
                case Align.left:
                    tempPosition.y += (tempPosition.height * 0.5f) - (getHeightSee() * 0.5f);
                    break;
                case Align.topLeft:
                    tempPosition.y += tempPosition.height - getHeightSee();
                    break;
                case Align.right:
                    tempPosition.x += tempPosition.width - getWidthSee();
                    tempPosition.y += (tempPosition.height * 0.5f) - (getHeightSee() * 0.5f);
                    break;
                case Align.topRight:
                    tempPosition.x += tempPosition.width - getWidthSee();
                    tempPosition.y += tempPosition.height - getHeightSee();
                    break;
                case Align.bottomRight:
                    tempPosition.x += tempPosition.width - getWidthSee();
                    break;
            }
        }
        return new Vector2(tempPosition.x, tempPosition.y);
    }

    public ScreenStyle getScreenStyle() {
        return this.mScreenStyle;
    }

    public String getText() {
        return this.label.getText().toString();
    }

    /**
     * On-screen width: the height when turned, the width when upright.
     */
    public float getWidthSee() {
        return this.mScreenStyle == ScreenStyle.special ? getHeight() : getWidth();
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
        // Also sets the inner Label's text alignment within its own bounds.
        this.label.setAlignment(this.alignment);
    }

    public void setBounds(float x, float y, float width, float height) {
        if (this.mScreenStyle == ScreenStyle.special) {
            // With the 270 degree turn the box starts on screen at x plus width, so subtracting
            // the current width, read before the new size applies, puts its left edge at x.
            x -= getWidth();
        }
        super.setBounds(x, y, width, height);
        this.originalRectangle.setPosition(getX(), getY());
    }

    public void setFontScale(float scale) {
        this.label.setFontScale(scale);
        // The group follows the scaled preferred size; originalRectangle keeps its size.
        setSize(this.label.getPrefWidth(), this.label.getPrefHeight());
    }

    /**
     * Sets the rectangle size that setText measures its anchor from.
     */
    public void setOriginalSize(float width, float height) {
        this.originalRectangle.setSize(width, height);
        setSize(width, height);
    }

    public LeLabel setPosition(Rectangle rectangle) {
        Vector2 p = getPosition(rectangle);
        setPosition(p.x, p.y);
        return this;
    }

    public LeLabel setPosition(Actor actor) {
        // The area starts at 0,0, so the result is relative to the actor's bottom-left corner
        // rather than its position.
        Vector2 p = getPosition(new Rectangle(0.0f, 0.0f, actor.getWidth(), actor.getHeight()));
        setPosition(p.x, p.y);
        return this;
    }

    public LeLabel setPosition(Info info) {
        Vector2 p = getPosition(new Rectangle(0.0f, 0.0f, info.getWidth(), info.getHeight()));
        setPosition(p.x, p.y);
        return this;
    }

    public void setPosition(float x, float y) {
        if (this.mScreenStyle == ScreenStyle.special) {
            x -= getWidth();
        }
        super.setPosition(x, y);
        this.originalRectangle.setPosition(getX(), getY());
    }

    public void setPosition(float x, float y, int alignment) {
        if (this.mScreenStyle == ScreenStyle.special) {
            x -= getWidth();
        }
        // After the special offset, setPositionI applies the alignment, and the resulting corner
        // is recorded as the new anchor.
        setPositionI(x, y, alignment);
        this.originalRectangle.setPosition(getX(), getY());
    }

    /**
     * Skips the special offset and leaves originalRectangle alone, so the next setText moves back
     * to the recorded anchor.
     */
    public void setPositionO(float x, float y) {
        super.setPosition(x, y);
    }

    public void setText(String text) {
        this.label.setText(text);
        // The inner label is sized here as well as the group, so its bounds match the new text.
        this.label.setSize(this.label.getPrefWidth(), this.label.getPrefHeight());
        setSize(this.label.getPrefWidth(), this.label.getPrefHeight());
        // Example, normal style and alignment right with rectangle (10, 20, 100, 30): anchor (110,
        // 35); with new text 60 by 30, x becomes 50 and y 20, so the right edge stays at 110.
        float _x = this.originalRectangle.x;
        float _y = this.originalRectangle.y;
        Vector2 temp = new Vector2(_x, _y);
        if (this.mScreenStyle == ScreenStyle.special) {
            temp.set(getSpecial(_x, _y));
        } else {
            temp.set(getNormal(_x, _y));
        }
        setPositionI(temp.x, temp.y, this.alignment);
    }

    /**
     * Writes the raw coordinate with no special offset and no recording; setPositionI relies on
     * this.
     */
    @Deprecated
    public void setX(float x) {
        super.setX(x);
    }

    @Deprecated
    public void setY(float y) {
        super.setY(y);
    }
}
