/*
 * Produces a one-byte-per-pixel gray buffer from a hair segmentation image, plus an optional GL
 * texture. loadBitmap runs hair segmentation on the given bitmap and records its size. It converts
 * the RGBA pixels to gray in yuvBuffer and keeps the bitmap for uploadBitmap. updateFromBitmap
 * converts another bitmap using the size recorded earlier. createTexture wraps an existing texture
 * id instead of uploading one.
 */
package com.elrovio.camera.data;

import android.graphics.Bitmap;

import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.easyeditor.utils.opengl.TextureNoFbo;
import com.renvozo.library.camera.yuvutil.YuvUtils;

import java.nio.ByteBuffer;

import app.ai.image.SegmentUtils;

public class FaceYuvFrame {
    private ByteBuffer yuvBuffer;
    private TextureNoFbo texture;
    private Bitmap bitmap;
    private int width;
    private int height;

    public FaceYuvFrame() {

    }

    public void loadBitmap(Bitmap skinBmp) {
        Bitmap hairBmp = SegmentUtils.getHairImage(skinBmp);
        // With no hair image, size, buffer and bitmap keep their previous values.
        if (hairBmp != null) {
            width = hairBmp.getWidth();
            height = hairBmp.getHeight();
            // Four bytes per pixel, with a row stride of width * 4. For example, 720x1280 needs
            // 3,686,400 bytes, and the gray buffer needs 921,600.
            ByteBuffer rgbaBuffer = ByteBuffer.allocateDirect(width * height * 4);
            hairBmp.copyPixelsToBuffer(rgbaBuffer);
            bitmap = hairBmp;
            yuvBuffer = ByteBuffer.allocateDirect(width * height);
            YuvUtils.rgba8888ToGray(rgbaBuffer, width * 4, yuvBuffer, width, height);
            // clear only resets position and limit.
            rgbaBuffer.clear();
        }
    }

    public ByteBuffer getYuvBuffer() {
        return yuvBuffer;
    }

    public int getHeight() {
        return height;
    }

    public int getTextureId() {
        return texture == null ? -1 : texture.textureId;
    }

    public int getWidth() {
        return width;
    }

    public void release() {
        if (null != texture) {
            texture.release();
        }
        texture = null;
    }

    public void setYuvBuffer(ByteBuffer yuvBuffer) {
        this.yuvBuffer = yuvBuffer;
    }

    public void updateFromBitmap(Bitmap bmpSegHair) {
        if (null != bmpSegHair) {
            // Buffers are sized from the stored width and height, not from bmpSegHair.
            // copyPixelsToBuffer throws if the bitmap holds more bytes than that, so the bitmap
            // must not exceed the recorded size.
            ByteBuffer rgbaBuffer = ByteBuffer.allocateDirect(width * height * 4);
            bmpSegHair.copyPixelsToBuffer(rgbaBuffer);
            yuvBuffer = ByteBuffer.allocateDirect(width * height);
            YuvUtils.rgba8888ToGray(rgbaBuffer, width * 4, yuvBuffer, width, height);
            rgbaBuffer.clear();
        }
    }

    public void setHeight(int _height) {
        height = _height;
    }

    public void createTexture(int textureId) {
        // Uses the current width and height, so set or load them first.
        texture = new TextureNoFbo(textureId, width, height);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void uploadBitmap() {
        // Clearing bitmap after the upload makes repeat calls no-ops until the next loadBitmap.
        if (null == bitmap) {
            return;
        }
        texture = TextureHelper.loadTextureNoFbo(bitmap);
        bitmap = null;
    }
}
