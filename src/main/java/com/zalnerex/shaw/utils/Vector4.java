/*
 * Holds two corner points and keeps a Rectangle in step with them. Whenever set runs, the
 * rectangle spans from (x1,y1) with width x2-x1 and height y2-y1. Assigning the public fields
 * directly does not update the rectangle.
 */
package com.zalnerex.shaw.utils;

import com.badlogic.gdx.math.Rectangle;

public class Vector4 {
    
    public float x1, y1;
    public float x2, y2;
    
    Rectangle rectangle = new Rectangle();
    
    public Vector4 () {
         
    }
    
    public Vector4(int x1,int y1,int x2,int y2){
        set(x1,y1,x2,y2);
    }
    
    public Vector4(Vector4 vector4){
        set(vector4);
    }
    
    public Vector4 cpy(){
        return new Vector4(this);
    }
    
    /**
     * 获取x1,y1,x2,y2的矩形 
     * 
     * @return
     */
    public Rectangle getRectangle() {
        
        // Returns the internal instance, not a copy; the next set overwrites it, and a caller's
        // edits change this object's rectangle.
        return this.rectangle;
    }
    
    public boolean isZero () {
        return x1==0 && y1==0 && x2 ==0 && y2 ==0;
    }
    
    public Vector4 set (float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        // For example, (10,20,40,60) gives a rectangle at (10,20) with width 30 and height 40; if
        // x2 < x1 the width is negative.
        this.rectangle.set(x1, y1, x2-x1, y2-y1);
        return this;
    }
    
    public Vector4 set(Vector4 v) {
        this.set(v.x1, v.y1, v.x2, v.y2);
        return this;
    }
    
    public Vector4 setZero () {
        this.x1 = 0;
        this.y1 = 0;
        this.x2 = 0;
        this.y2 = 0;
        this.set(this.x1, this.y1, this.x2, this.y2);
        return this;
    }
    
    public String toString() {
        return x1 + "," + y1 + "," + x2  + "," + y2;
    }

}
