/*
 * Makes simple textures and pixmaps in code: a solid-color texture from 0–255 RGBA components, a
 * dimming mask image, and a grayscale copy of part of a texture. creatLeMask reuses one lazily
 * built 1x1 black texture for every mask, stretching it to the Image size and fading it through
 * the actor's alpha tint.
 */
package com.sydavan.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LeTexture {
    public static int mRGB;
    private static Texture maskTexture;

    /**
     * 创建一个蒙版，即一个黑色画面
     * <p>
     * 直接加入到界面即可
     * 
     * @param alpha
     *            0~1 透明度
     * @param width
     *            宽度
     * @param height
     *            高度
     * 
     * @return Image
     */
    public static Image creatLeMask(float alpha, float width, float height) {
        if (maskTexture == null) {
            // Built once and shared by every mask, so each mask image draws the same texture.
            maskTexture = getTexturePixmap(0, 0, 0, 255, 1, 1);
        }
        Image image = new Image(maskTexture);
        // Tinting by white keeps the pixel black and only the alpha changes, e.g. 0.5 gives a
        // half-dark overlay.
        image.setColor(1, 1, 1, alpha);
        image.setSize(width, height);
        return image;
    }

    /**
     * 将原图转为灰度图，这个方法处理图片的每个像素RGB颜色值的运算，<br>
     * 效果会导致比较慢
     * 
     * @param texture
     * @param x
     * @param y
     * @param width
     * @param height
     * @return
     */
    public static Pixmap getGrayPixmap(Texture texture, int x, int y, int width, int height) {
        TextureData textureData = texture.getTextureData();
        textureData.prepare();
        Pixmap pixmap = textureData.consumePixmap();

        // A new RGBA8888 pixmap of the requested size receives the region starting at (x, y); the
        // caller owns it and must dispose it.
        Pixmap newPixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        newPixmap.drawPixmap(pixmap, 0, 0, x, y, width, height);
        // A file texture's pixmap was loaded for this call alone; a pixmap texture keeps its own.
        if (textureData.disposePixmap()) pixmap.dispose();

        Color color = new Color();
        for (int dx = 0; dx < newPixmap.getWidth(); dx++) {
            for (int dy = 0; dy < newPixmap.getHeight(); dy++) {
                int pixelColor = newPixmap.getPixel(dx, dy);
                // 按 RGB 加权求灰度值，透明度保持不变
                float gray = (((pixelColor & 0xff000000) >>> 24) * 0.299f
                        + ((pixelColor & 0x00ff0000) >>> 16) * 0.587f
                        + 0.114f * ((pixelColor & 0x0000ff00) >>> 8)) / 255.0f;
                color.set(gray, gray, gray, (pixelColor & 0x000000ff) / 255.0f);
                newPixmap.setColor(color);
                newPixmap.drawPixel(dx, dy);
            }
        }

        return newPixmap;
    }

    public static Texture getTexturePixmap(int r, int g, int b, int a, int x, int y) {
        Pixmap map = new Pixmap(x, y, Pixmap.Format.RGBA8888);
        // Components are divided into libGDX's 0–1 range; x and y are the pixmap width and height.
        map.setColor(r / 255f, g / 255f, b / 255f, a / 255f);
        map.fill();
        return new Texture(map);
    }
}
