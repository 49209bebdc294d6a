/*
 * Turns a bitmap into the inputs a GL effect needs: a skin image taken from SegmentUtils, a
 * one-byte-per-pixel gray buffer, and an average luminance between 0 and 1. loadBitmap,
 * processFrameWithFaces, or setBitmap followed by analyze each fill width, height, bitmap and the
 * gray buffer. uploadBitmapToTexture then moves the bitmap into a TextureNoFbo and drops the
 * bitmap reference, so analysis has to run before the upload. releaseTexture frees the GL texture,
 * and getTextureId returns -1 whenever there is none.
 */
package com.elrovio.camera.data;

import android.graphics.Bitmap;

import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.easyeditor.utils.opengl.TextureNoFbo;
import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.core.processor.MteBaseEffectUtil;
import com.renvozo.library.camera.yuvutil.YuvUtils;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.res.ANRTrace;

import java.nio.ByteBuffer;

import app.ai.image.SegmentUtils;

public class FrameProcessor {

    private int width;
    private int height;
    private TextureNoFbo texture;
    private ByteBuffer yuvBuffer;
    private Bitmap bitmap;
    /**
     * Only processFrameWithFaces updates this value, so after loadBitmap it still holds the last
     * computed luminance, or 0.
     */
    private float luminance = 0;

    public void loadBitmap(Bitmap bm) {
        ANRTrace.enter(39234);
        Bitmap bitmapTemp = SegmentUtils.getSkinImage(bm);
        // When no skin image comes back, the earlier bitmap, buffer and size all stay as they
        // were.
        if (bitmapTemp == null) {
            ANRTrace.exit(39234);
            return;
        }
        width = bitmapTemp.getWidth();
        height = bitmapTemp.getHeight();
        // RGBA8888 takes four bytes per pixel, so a 100x50 image needs 20000 bytes.
        ByteBuffer rgb = ByteBuffer.allocateDirect(width * height * 4);
        bitmapTemp.copyPixelsToBuffer(rgb);
        bitmap = bitmapTemp;
        // The gray output has one byte per pixel, 5000 bytes for the same 100x50 image, and the
        // RGBA row stride passed next is width * 4.
        yuvBuffer = ByteBuffer.allocateDirect(width * height);
        YuvUtils.rgba8888ToGray(rgb, width * 4, yuvBuffer, width, height);
        // clear only resets position and limit; the direct buffer itself is left for the garbage
        // collector.
        rgb.clear();
        ANRTrace.exit(39234);
    }

    public void processFrameWithFaces(Bitmap bitmapTemp, MTFaceResult result) {
        ANRTrace.enter(39235);
        Bitmap bitmapCopy = SegmentUtils.getSkinImage(bitmapTemp);
        if (result != null && result.faces != null && result.faces.length > 0) {
            // The blur radius is the first face's bounds width, scaled by the source bitmap width,
            // divided by 6 with integer division: a width of 0.3 on a 1200-pixel image gives (int)
            // 360 / 6 = 60. A null result, as analyze passes, skips the blur.
            BlurProcessor.stackBlur_bitmap(bitmapCopy, (int) (result.faces[0].faceBounds.width() * bitmapTemp.getWidth()) / 6);
        }
        if (bitmapCopy == null) {
            ANRTrace.exit(39235);
            return;
        }
        width = bitmapCopy.getWidth();
        height = bitmapCopy.getHeight();
        ByteBuffer rgb = ByteBuffer.allocateDirect(width * height * 4);
        bitmapCopy.copyPixelsToBuffer(rgb);
        bitmap = bitmapCopy;
        yuvBuffer = ByteBuffer.allocateDirect(width * height);
        YuvUtils.rgba8888ToGray(rgb, width * 4, yuvBuffer, width, height);
        rgb.clear();
        // Copying moves the buffer position to its limit, so it is rewound afterwards for
        // getYuvBuffer consumers.
        byte[] imageData = new byte[yuvBuffer.limit() - yuvBuffer.position()];
        yuvBuffer.get(imageData);
        yuvBuffer.rewind();
        // The average of the 0 to 255 gray bytes is divided by 255, so an average of 127.5 becomes
        // 0.5.
        luminance = MteBaseEffectUtil.luminanceAverageThread(imageData, width, height, null) / 255f;
        ANRTrace.exit(39235);
    }

    public void uploadBitmapToTexture() {
        ANRTrace.enter(39236);
        if (bitmap == null) {
            ANRTrace.exit(39236);
            return;
        }
        texture = TextureHelper.loadTextureNoFbo(bitmap);
        // Clearing the reference means getBitmap returns null and analyze does nothing until a new
        // bitmap is set.
        bitmap = null;
        ANRTrace.exit(39236);
    }

    public void releaseTexture() {
        ANRTrace.enter(39237);
        if (texture != null) {
            texture.release();
        }
        // Setting null after release makes repeated calls harmless and makes getTextureId return
        // -1.
        texture = null;
        ANRTrace.exit(39237);
    }

    public int getHeight() {
        ANRTrace.enter(39229);
        int height = this.height;
        ANRTrace.exit(39229);
        return height;
    }

    public void setHeight(int height) {
        ANRTrace.enter(39230);
        this.height = height;
        ANRTrace.exit(39230);
    }

    public ByteBuffer getYuvBuffer() {
        ANRTrace.enter(39231);
        ByteBuffer yuvBuffer = this.yuvBuffer;
        ANRTrace.exit(39231);
        return yuvBuffer;
    }

    public Bitmap getBitmap() {
        ANRTrace.enter(39232);
        Bitmap bitmap = this.bitmap;
        ANRTrace.exit(39232);
        return bitmap;
    }

    public float getLuminance() {
        ANRTrace.enter(39233);
        float luminance = this.luminance;
        ANRTrace.exit(39233);
        return luminance;
    }

    public int getTextureId() {
        ANRTrace.enter(39225);
        if (texture == null) {
            int invalid = -1;
            ANRTrace.exit(39225);
            return invalid;
        }
        int id = texture.textureId;
        ANRTrace.exit(39225);
        return id;
    }

    public void createTexture(int textureId) {
        ANRTrace.enter(39226);
        // Wraps an existing GL texture id with the current width and height, so those must be set
        // first.
        texture = new TextureNoFbo(textureId, width, height);
        ANRTrace.exit(39226);
    }

    public int getWidth() {
        ANRTrace.enter(39227);
        int width = this.width;
        ANRTrace.exit(39227);
        return width;
    }

    public void setWidth(int width) {
        ANRTrace.enter(39228);
        this.width = width;
        ANRTrace.exit(39228);
    }

    /** The source that analyze reads. */
    public void setBitmap(Bitmap bm) {
        this.bitmap = bm;
    }

    /** Builds the gray skin buffer and the average luminance from the bitmap set before. */
    public void analyze() {
        if (bitmap != null) {
            processFrameWithFaces(bitmap, null);
        }
    }
}
