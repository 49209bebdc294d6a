/*
 * Builds a blurred skin mask from detected faces and keeps it until it is turned into a texture.
 * blurFaceRegions gets the contour skin image of each face and adds the later faces onto the first
 * with ADD blending. It stack-blurs the combined image, then stores it with its size. uploadBitmap
 * must run afterwards to load that bitmap into a TextureNoFbo and drop the bitmap reference.
 * getTextureId gives -1 before an upload and after release.
 */
package com.elrovio.camera.data;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.easyeditor.utils.opengl.TextureNoFbo;
import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

import app.ai.image.SegmentUtils;

public class FaceBlurTexture {
    private TextureNoFbo texture;
    private int width;
    private int height;

    private Bitmap bitmap;

    public FaceBlurTexture() {
    }

    public void blurFaceRegions(Bitmap sourceBitmap, MTFaceResult faceResult) {
        Bitmap resultBitmap;
        // With no faces, the contour image is fetched with a null result and index -1, and it is
        // not blurred.
        if (faceResult == null || faceResult.faces == null || faceResult.faces.length <= 0) {
            resultBitmap = SegmentUtils.getFaceContourSkinImage(sourceBitmap, null, -1);
        } else {
            Bitmap skinBitmap = SegmentUtils.getFaceContourSkinImage(sourceBitmap, faceResult, 0);
            // The loop starts at 1 because face 0's image is the canvas that the other faces are
            // drawn onto.
            for (int i = 1; i < faceResult.faces.length; i++) {
                Bitmap faceBitmap = SegmentUtils.getFaceContourSkinImage(sourceBitmap, faceResult, i);
                Paint paint = new Paint();
                // ADD sums the channels of both images, so overlapping face regions add up instead
                // of one replacing the other.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
                Canvas canvas = new Canvas(skinBitmap);
                Rect rtDest = new Rect(0, 0, skinBitmap.getWidth(), skinBitmap.getHeight());
                canvas.drawBitmap(faceBitmap, rtDest, rtDest, paint);
            }
            // blur radius: a sixth of the first face's width in pixels
            BlurProcessor.stackBlur_bitmap(skinBitmap, (int) (faceResult.faces[0].faceBounds.width() * sourceBitmap.getWidth()) / 6);
            // The blur above works in place on skinBitmap. faceBounds width is scaled by the
            // bitmap width, so it is taken as normalized. For example, 0.3 of a 1080-wide bitmap
            // gives 324 pixels, and 324 / 6 gives a radius of 54.
            resultBitmap = skinBitmap;
        }

        // A null result keeps the previous bitmap and size unchanged.
        if (null != resultBitmap) {
            this.bitmap = resultBitmap;
            this.width = resultBitmap.getWidth();
            this.height = resultBitmap.getHeight();
        }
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

    public void setHeight(int _height) {
        height = _height;
    }

    public void setTexture(TextureNoFbo texture) {
        this.texture = texture;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Does nothing until blurFaceRegions has stored a bitmap. Clearing the bitmap afterwards makes
     * a second call a no-op until the next blur.
     */
    public void uploadBitmap() {
        if (null == bitmap) {
            return;
        }
        texture = TextureHelper.loadTextureNoFbo(bitmap);
        bitmap = null;
    }
}
