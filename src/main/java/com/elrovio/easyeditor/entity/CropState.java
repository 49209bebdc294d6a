/*
 * Holds the crop-and-rotate settings of one picture: a crop rectangle in unit-square coordinates,
 * a rotation, an integer ratio pair, an aspect, a scale and a crop mode. The default constructor
 * and reset give the untouched state, and isCropped and isTransformed measure the distance from
 * it. The RectF is owned by the object: the copy constructor and setCropRect copy coordinates into
 * it, while getCropRect hands out that same instance. Most methods wrap their body in
 * ANRTrace.enter and exit with a fixed id, with exit in finally so it runs on return or throw.
 */
package com.elrovio.easyeditor.entity;

import android.graphics.RectF;

import com.elrovio.easyeditor.utils.opengl.Rotation;
import com.elrovio.util.common.GeometryUtils;
import com.res.ANRTrace;

import java.util.Objects;

public class CropState {
    private float scale;
    private Rotation rotation;
    private int ratioX;
    private int ratioY;
    private float aspect;
    /**
     * Created in each constructor and afterwards only changed in place, so setCropRect and reset
     * never replace the instance.
     */
    private RectF cropRect;
    private CropEnum cropMode;

    /**
     * scale is left at the Java default 0f, the same value reset writes and isTransformed treats
     * as unscaled.
     */
    public CropState(){
        aspect = 1f;
        rotation = Rotation.NORMAL;
        this.ratioX = 1;
        this.ratioY = 1;
        this.cropRect = new RectF(0,0,1f,1f);
        cropMode = CropEnum.Free;
    }

    public CropState(CropState source){
        // A fresh rectangle is made first so setCropRect below copies the source's coordinates
        // instead of sharing its RectF.
        this.cropRect = new RectF(0,0,1f,1f);
        scale = source.getScale();
        aspect = source.getAspect();
        rotation = source.getRotation();
        ratioX = source.getRatioX();
        ratioY = source.getRatioY();
        setCropRect(source.getCropRect());
        cropMode = source.getCropMode();
    }

    public CropEnum getCropMode() {
        ANRTrace.enter(39143);
        try {
            return cropMode;
        } finally {
            ANRTrace.exit(39143);
        }
    }

    /**
     * Returns the owned instance, not a copy; mutating it changes this state.
     */
    public RectF getCropRect() {
        ANRTrace.enter(39131);
        try {
            return cropRect;
        } finally {
            ANRTrace.exit(39131);
        }
    }

    public float getScale() {
        ANRTrace.enter(39127);
        try {
            return scale;
        } finally {
            ANRTrace.exit(39127);
        }
    }

    public void setScale(float scale) {
        ANRTrace.enter(39128);
        try {
            this.scale = scale;
        } finally {
            ANRTrace.exit(39128);
        }
    }

    public int getRatioX() {
        ANRTrace.enter(39135);
        try {
            return ratioX;
        } finally {
            ANRTrace.exit(39135);
        }
    }

    public int getRatioY() {
        ANRTrace.enter(39137);
        try {
            return ratioY;
        } finally {
            ANRTrace.exit(39137);
        }
    }

    @Override
    public boolean equals(Object o) {
        ANRTrace.enter(39142);
        try {
            if (this == o) return true;
            if (!(o instanceof CropState)) return false;
            CropState cropState = (CropState) o;
            return Float.compare(cropState.scale, scale) == 0
                    && ratioX == cropState.ratioX
                    && ratioY == cropState.ratioY
                    && rotation == cropState.rotation
                    && GeometryUtils.isRectEqual(cropRect, cropState.cropRect);
        } finally {
            ANRTrace.exit(39142);
        }

    }

    /**
     * Returns a new rectangle mapped into the rotated picture's frame, leaving the stored one
     * untouched; width and height swap for 90 and 270. Example for ROTATION_90 with left 0.1, top
     * 0.2, right 0.5, bottom 0.6: right = 1 - 0.2 = 0.8, left = 0.8 - 0.4 = 0.4, top = 0.1, bottom
     * = 0.1 + 0.4 = 0.5.
     */
    public RectF getRotatedRect() {
        ANRTrace.enter(39146);
        try {
            RectF srcRect = getCropRect();
            RectF newRect = new RectF();
            if (getRotation() == Rotation.ROTATION_90) {
                //如果裁剪过程中旋转了90度，则返回对应的旋转90度后的rect。

                newRect.right = 1.0f - srcRect.top;
                newRect.left = newRect.right - srcRect.height();
                newRect.top = srcRect.left;
                newRect.bottom = newRect.top + srcRect.width();
            } else if (getRotation() == Rotation.ROTATION_270) {
                // Same example at 270: left 0.2, right 0.6, bottom 1 - 0.1 = 0.9, top 0.5.
                newRect.left = srcRect.top;
                newRect.right = newRect.left + srcRect.height();
                newRect.bottom = 1.0f - srcRect.left;
                newRect.top = newRect.bottom - srcRect.width();
            } else if (getRotation() == Rotation.ROTATION_180) {
                // Same example at 180: left 1 - 0.5 = 0.5, right 0.9, bottom 1 - 0.2 = 0.8, top
                // 0.4.
                newRect.left = 1.0f - srcRect.right;
                newRect.right = newRect.left + srcRect.width();
                newRect.bottom = 1.0f - srcRect.top;
                newRect.top = newRect.bottom - srcRect.height();
            } else {
                newRect.set(srcRect);
            }
            return newRect;
        } finally {
            ANRTrace.exit(39146);
        }
    }

    public Rotation getRotation() {
        ANRTrace.enter(39129);
        try {
            return rotation;
        } finally {
            ANRTrace.exit(39129);
        }
    }

    public float getAspect() {
        ANRTrace.enter(39139);
        try {
            return aspect;
        } finally {
            ANRTrace.exit(39139);
        }
    }

    @Override
    public int hashCode() {
        ANRTrace.enter(39145);
        try {
            return Objects.hash(scale, rotation, ratioX, ratioY, cropRect);
        } finally {
            ANRTrace.exit(39145);
        }
    }

    public boolean isCropped() {
        ANRTrace.enter(39134);
        try {
            // Any edge off the unit rectangle counts; a null rectangle counts as not cropped.
            // Example: 0,0,1,0.9 is cropped because the bottom differs.
            return cropRect != null && (!GeometryUtils.isFloatEqual(cropRect.left,0) || !GeometryUtils.isFloatEqual(cropRect.top,0) || !GeometryUtils.isFloatEqual(cropRect.bottom,1.0f) || !GeometryUtils.isFloatEqual(cropRect.right,1.0f));
        } finally {
            ANRTrace.exit(39134);
        }
    }

    /** True when the picture is neither rotated, scaled nor flipped (the crop may still differ). */
    public boolean isDefault() {
        return !isTransformed();
    }

    // True when scale, rotation or ratio differ from their defaults.
    public boolean isTransformed() {
        ANRTrace.enter(39133);
        try {
            // Example: a default or reset state gives false; scale 0.5 or ratio 4:3 gives true.
            // Aspect, cropMode and the rectangle play no part.
            return scale != 0f || rotation != Rotation.NORMAL || ratioX != 1 || ratioY != 1;
        } finally {
            ANRTrace.exit(39133);
        }
    }

    /**
     * The RectF instance is kept and set to the full rectangle, so earlier holders of getCropRect
     * see the reset too.
     */
    public void reset() {
        ANRTrace.enter(39141);
        try {
            ratioX = ratioY = 1;
            scale = 0f;
            rotation = Rotation.NORMAL;
            cropRect.set(0,0,1f,1f);
            aspect = 1f;
            cropMode = CropEnum.Free;
        } finally {
            ANRTrace.exit(39141);
        }
    }

    public void setCropMode(CropEnum cropMode) {
        ANRTrace.enter(39144);
        try {
            this.cropMode = cropMode;
        } finally {
            ANRTrace.exit(39144);
        }
    }

    /**
     * Only the four coordinates are copied; the argument's RectF is not kept, and a null argument
     * throws.
     */
    public void setCropRect(RectF cropRect) {
        ANRTrace.enter(39132);
        try {
            this.cropRect.set(cropRect);
        } finally {
            ANRTrace.exit(39132);
        }
    }

    public void setRatioX(int ratioX) {
        ANRTrace.enter(39136);
        try {
            this.ratioX = ratioX;
        } finally {
            ANRTrace.exit(39136);
        }
    }

    public void setRatioY(int ratioY) {
        ANRTrace.enter(39138);
        try {
            this.ratioY = ratioY;
        } finally {
            ANRTrace.exit(39138);
        }
    }

    public void setRotation(Rotation rotation) {
        ANRTrace.enter(39130);
        try {
            this.rotation = rotation;
        } finally {
            ANRTrace.exit(39130);
        }
    }

    public void setAspect(float aspect) {
        ANRTrace.enter(39140);
        try {
            this.aspect = aspect;
        } finally {
            ANRTrace.exit(39140);
        }
    }
}
