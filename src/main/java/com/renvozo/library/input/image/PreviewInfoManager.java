/*
 * Keeps the preview's orientation, camera facing, texture size and a normalized crop rectangle,
 * and turns them into a crop size and offsets stored in a reused CropInfo. Callers set state
 * through processOrientation, setPreviewTextureSize or applyPreviewTextureSize, setFacing,
 * setCropRect and setCropOutputEnabled. Then they call updateTransform, which puts in a full-frame
 * rectangle when the stored one is empty and runs applyCropTransform. Setters only store values,
 * so getCropWidth, getCropHeight and getCropInfo show a change only after the next
 * updateTransform. Each method brackets its body in ANRTrace enter/exit calls with its own number,
 * and early returns call exit before leaving.
 */
package com.renvozo.library.input.image;

import android.graphics.RectF;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.engine.CropInfo;
import com.renvozo.library.camera.engine.FrameSize;
import com.res.ANRTrace;

public class PreviewInfoManager {
    // flip and rotate
    private int orientation;
    /**
     * Set only by correctOrientation, which copies orientation unchanged, so it always equals
     * orientation.
     */
    private int correctedOrientation;
    /**
     * Compared only with 2 in applyCropTransform, which picks one of two mapping tables; any other
     * value uses the second table.
     */
    private int facing;

    // preview info
    private FrameSize layoutSize = new FrameSize();
    private FrameSize outputSize = new FrameSize();
    private FrameSize textureSize = new FrameSize();

    // crop
    private RectF cropRect = new RectF();
    private float[] transformMatrix;
    /**
     * Cache written by applyCropTransform and read through getCropWidth and getCropHeight.
     */
    private int cropWidth;
    private int cropHeight;
    /**
     * One instance mutated in place on each transform; getCropInfo hands out this same object, so
     * holders see later updates.
     */
    private CropInfo cropInfo = new CropInfo();
    /**
     * Read only when applyCropTransform runs; when false, the crop covers the whole texture.
     */
    private boolean cropOutputEnabled;

    /**
     * Rotates or flips the normalized crop rectangle into texture space for the current facing and
     * orientation, then caches the crop size and the CropInfo offsets and dimensions.
     */
    private void applyCropTransform(final FrameSize textureSize, final RectF rect, final int orientation) {
        ANRTrace.enter(45111);
        int textureW;
        int textureH;
        // Quarter turns swap the axes, so a 1280x720 texture at 90 gives textureW 720 and textureH
        // 1280.
        if (orientation == 270 || orientation == 90) {
            textureW = textureSize.height;
            textureH = textureSize.width;
        } else {
            textureW = textureSize.width;
            textureH = textureSize.height;
        }

        float left = 0, right = 0, top = 0, bottom = 0;

        // The non-2 table equals the facing-2 table shifted by one quarter turn: its case 0
        // matches facing 2 at 270, 90 matches 0, 180 matches 90, and 270 matches 180. For example,
        // facing 2 at 90 with rect (0.1, 0.2, 0.5, 0.6) gives left 0.4, right 0.8, top 0.1 and
        // bottom 0.5.
        if (facing == 2) {
            switch (orientation) {
                case 0:
                    left = rect.left;
                    right = rect.right;
                    top = rect.top;
                    bottom = rect.bottom;
                    break;
                case 90:
                    left = 1 - rect.bottom;
                    right = 1 - rect.top;
                    top = rect.left;
                    bottom = rect.right;
                    break;
                case 180:
                    left = 1 - rect.right;
                    right = 1 - rect.left;
                    top = 1 - rect.bottom;
                    bottom = 1 - rect.top;
                    break;
                case 270:
                    left = rect.top;
                    right = rect.bottom;
                    top = 1 - rect.right;
                    bottom = 1 - rect.left;
                    break;
                default:
                    // Any orientation other than 0, 90, 180 or 270 returns here and leaves
                    // cropWidth, cropHeight and cropInfo at their previous values.
                    if (CameraLog.isEnabled()) {
                        CameraLog.error("CameraPreviewInfoManager", "invalid orientation");
                    }
                    ANRTrace.exit(45111);
                    return;
            }
        } else {
            switch (orientation) {
                case 0:
                    left = rect.top;
                    right = rect.bottom;
                    top = 1 - rect.right;
                    bottom = 1 - rect.left;
                    break;
                case 90:
                    left = rect.left;
                    right = rect.right;
                    top = rect.top;
                    bottom = rect.bottom;
                    break;
                case 180:
                    left = 1 - rect.bottom;
                    right = 1 - rect.top;
                    top = rect.left;
                    bottom = rect.right;
                    break;
                case 270:
                    left = 1 - rect.right;
                    right = 1 - rect.left;
                    top = 1 - rect.bottom;
                    bottom = 1 - rect.top;
                    break;
                default:
                    if (CameraLog.isEnabled()) {
                        CameraLog.error("CameraPreviewInfoManager", "invalid orientation");
                    }
                    ANRTrace.exit(45111);
                    return;
            }
        }
        // With crop output off, the mapped edges are ignored: the crop is the full axis-swapped
        // texture with zero offsets.
        if (!cropOutputEnabled) {
            //store to cache;
            cropWidth = textureW;
            cropHeight = textureH;
            cropInfo.offsetX = 0;
            cropInfo.offsetY = 0;
        } else {
            //纹理坐标相反，所以left-top一起取反
            int targetW = Math.round((float) textureW * (right - left));
            int targetH = Math.round((float) textureH * (bottom - top));
            //store to cache;
            cropWidth = targetW;
            cropHeight = targetH;
            // Offsets are negative shifts. X counts from left and Y from the bottom edge: offsetX
            // = -round(720 * 0.4) = -288 and offsetY = -round(1280 * 0.5) = -640.
            cropInfo.offsetX = -Math.round((float) textureW * left);
            cropInfo.offsetY = -Math.round((float) textureH * (1 - bottom));
        }
        // Holds the full texture size in both modes; only the crop size and the offsets depend on
        // the flag.
        cropInfo.width = textureW;
        cropInfo.height = textureH;
        ANRTrace.exit(45111);
    }

    /**
     * 纠正旋转角度
     */
    private void correctOrientation() {
        // Both fields start at 0 and change together here, so getCorrectedOrientation and
        // getOrientation return the same value.
        ANRTrace.enter(45101);
        correctedOrientation = orientation;
        if (CameraLog.isEnabled()) {
            CameraLog.debug("CameraPreviewInfoManager", "corrected orientation:" + correctedOrientation);
        }
        ANRTrace.exit(45101);
    }

    public void processOrientation(final int value) {
        ANRTrace.enter(45100);
        // A repeated value returns without logging or recomputing. A new value does not rerun the
        // crop mapping; that waits for updateTransform.
        if (orientation == value) {
            ANRTrace.exit(45100);
            return;
        }
        if (CameraLog.isEnabled()) {
            CameraLog.debug("CameraPreviewInfoManager", "new processOrientation:" + value);
        }
        this.orientation = value;
        correctOrientation();
        ANRTrace.exit(45100);
    }

    public void setPreviewTextureSize(final int w, final int h) {
        ANRTrace.enter(45102);
        if (CameraLog.isEnabled()) {
            CameraLog.debug("CameraPreviewInfoManager", "setPreviewTextureSize width:" + w + " height:" + h);
        }
        // Writes into the existing FrameSize, so a reference from getTextureSize sees the new
        // size.
        this.textureSize.width = w;
        this.textureSize.height = h;
        ANRTrace.exit(45102);
    }

    public void setCropRect(final RectF rect) {
        ANRTrace.enter(45107);
        // Copies the four edges, so later changes to the caller's RectF have no effect here.
        this.cropRect.set(rect);
        ANRTrace.exit(45107);
    }

    public void applyPreviewTextureSize(final FrameSize size) {
        ANRTrace.enter(45103);
        // Copies the numbers rather than keeping the caller's FrameSize object.
        setPreviewTextureSize(size.width, size.height);
        ANRTrace.exit(45103);
    }

    public void setCropOutputEnabled(final boolean cropOutputEnabled) {
        ANRTrace.enter(45113);
        this.cropOutputEnabled = cropOutputEnabled;
        if (CameraLog.isEnabled()) {
            CameraLog.debug("CameraPreviewInfoManager", "CameraPreviewInfoManager setEnableCropOutputTexture :" + cropOutputEnabled);
        }
        ANRTrace.exit(45113);
    }

    public boolean isCropOutputEnabled() {
        ANRTrace.enter(45094);
        boolean enabled = cropOutputEnabled;
        ANRTrace.exit(45094);
        return enabled;
    }

    public FrameSize getLayoutSize() {
        ANRTrace.enter(45095);
        FrameSize size = layoutSize;
        ANRTrace.exit(45095);
        return size;
    }

    public void setFacing(final int facing) {
        ANRTrace.enter(45112);
        this.facing = facing;
        ANRTrace.exit(45112);
    }

    public int getCorrectedOrientation() {
        ANRTrace.enter(45096);
        int value = correctedOrientation;
        ANRTrace.exit(45096);
        return value;
    }

    public int getOrientation() {
        ANRTrace.enter(45097);
        int value = orientation;
        ANRTrace.exit(45097);
        return value;
    }

    public int getCropWidth() {
        ANRTrace.enter(45098);
        int width = cropWidth;
        ANRTrace.exit(45098);
        return width;
    }

    public int getCropHeight() {
        ANRTrace.enter(45099);
        int height = cropHeight;
        ANRTrace.exit(45099);
        return height;
    }

    public FrameSize getOutputSize() {
        ANRTrace.enter(45104);
        FrameSize size = outputSize;
        ANRTrace.exit(45104);
        return size;
    }

    public float[] getTransformMatrix() {
        ANRTrace.enter(45105);
        float[] matrix = transformMatrix;
        ANRTrace.exit(45105);
        return matrix;
    }

    public void updateTransform() {
        ANRTrace.enter(45106);
        // A zero-width or zero-height rectangle, including a RectF that was never set, becomes the
        // whole frame 0..1. It is written back into cropRect, so it persists.
        if (cropRect.width() == 0 || cropRect.height() == 0) {
            // 当没有设置crop信息时，默认采用crop整个画面
            cropRect.left = 0.0f;
            cropRect.right = 1.0f;
            cropRect.top = 0.0f;
            cropRect.bottom = 1.0f;
        }

        // Uses the raw orientation, not the corrected one; the two hold the same value here.
        final int orientation = getOrientation();
        final RectF rect = getCropRect();
        applyCropTransform(getTextureSize(), rect, orientation);
        ANRTrace.exit(45106);
    }

    public CropInfo getCropInfo() {
        ANRTrace.enter(45108);
        CropInfo info = cropInfo;
        ANRTrace.exit(45108);
        return info;
    }

    public FrameSize getTextureSize() {
        ANRTrace.enter(45109);
        FrameSize size = textureSize;
        ANRTrace.exit(45109);
        return size;
    }

    public RectF getCropRect() {
        ANRTrace.enter(45110);
        RectF rect = cropRect;
        ANRTrace.exit(45110);
        return rect;
    }
}
