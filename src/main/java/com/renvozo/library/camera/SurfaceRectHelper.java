/*
 * Lays out a camera preview inside a host view in three steps. It fits a box of the configured
 * aspect ratio into the padded view (the display rect), scales the camera surface so it covers
 * that box (the preview rect), and expresses the box as a 0–1 window over the preview for the
 * listener. Inputs arrive through setViewSize, updateCameraConfig and setSurfaceSize, and each
 * recomputes the display rect before the preview rect because the latter is placed relative to the
 * former. Change flags come from comparing each new rect with a saved copy of the previous one.
 */
package com.renvozo.library.camera;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.util.ThrottledCameraLog;

public class SurfaceRectHelper {

    static String TAG = "MTCameraSurfaceRectHelper";

    private MTCamera.PreviewParams cameraConfig;

    /**
     * Decides in updatePreviewRect whether the surface's width and height are swapped; a change
     * only takes effect on the next recompute.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    private MTCamera.PictureInfo surfaceSize;

    private int viewHeight;
    private int viewWidth;

    /**
     * Box inside the view, in view pixels, where the preview is shown; it keeps its last value
     * whenever updateDisplayRect returns early.
     */
    private Rect displayRect = new Rect();

    /**
     * Surface content scaled to cover displayRect, so it is usually larger than that box and may
     * extend past the view edges.
     */
    private Rect previewRect = new Rect();

    /**
     * Handed to the listener by reference and overwritten in place on every recompute, so a
     * listener that keeps it will see later values.
     */
    private RectF normalizedRect = new RectF(0, 0, 1, 1);

    /**
     * Never modified here; it is sent in place of the computed window while auto update is off.
     */
    private RectF fullNormalizedRect = new RectF(0, 0, 1, 1);

    private RectListener callback;
    /**
     * Copies used only to decide the changed flags; reset zeroes them, so the next non-empty rect
     * reports a change.
     */
    private Rect lastPreviewRect = new Rect();
    private Rect lastDisplayRect = new Rect();

    private boolean autoUpdateEnabled = true;

    public interface RectListener {
        /**
         * 区域更新时回调
         *
         * @param validRect            0-1之间的有效区域
         * @param isDisplayRectChanged displayRect 是否变化
         * @param displayRect          预览框的显示区域
         * @param isRectChanged        previewRect 是否变化
         * @param previewRect          预览画面的实际区域
         */
        void onRectsUpdated(RectF validRect, boolean isDisplayRectChanged, Rect displayRect, boolean isRectChanged, Rect previewRect);

        /*
         * 有效区域重新计算后回调
         * */
        void onDisplayRectChanged(RectF validRect, Rect displayRect);
    }

    public SurfaceRectHelper(@NonNull RectListener callback) {
        this.callback = callback;
    }

    private void notifyRectChanged(boolean IsDisplayRectChanged, boolean IsRectChanged) {
        updateValidRectF(IsDisplayRectChanged, IsRectChanged, true);
    }

    /**
     * With auto update off, the listener first gets the full 0–1 window through onRectsUpdated and
     * sees the computed window only through onDisplayRectChanged. When isNeedNotify is false,
     * normalizedRect is still recomputed but nobody is told.
     */
    private void updateValidRectF(boolean IsDisplayRectChanged, boolean IsRectChanged, boolean isNeedNotify) {
        if (!autoUpdateEnabled && isNeedNotify) {
            callback.onRectsUpdated(fullNormalizedRect, IsDisplayRectChanged, displayRect, IsRectChanged, previewRect);
        }

        Rect p = previewRect;
        Rect d = displayRect;

        // Until both rects exist, the stale window is reported as is and onDisplayRectChanged is
        // skipped.
        if ((p.isEmpty() || d.isEmpty()) && isNeedNotify) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.log(TAG, "updateValidRectF but neither displayRect nor previewSizeRect is ready");
            }
            callback.onRectsUpdated(normalizedRect, IsDisplayRectChanged, displayRect, IsRectChanged, previewRect);
            return;
        }

        float left = 0;
        float right = 1;
        float top = 0;
        float bottom = 1;

        // If the preview does not enclose the display box, the window falls back to the whole
        // preview. Example: a 1080x1440 preview whose top is 180 px above a 1080x1080 box gives
        // top 180/1440 = 0.125 and bottom 1260/1440 = 0.875. Left and right stay 0 and 1 because
        // the widths match.
        if (p.contains(d)) {
            float pWidth = p.width();
            float pHeight = p.height();
            float dWidth = d.width();
            float dHeight = d.height();

            float offsetX = d.left - p.left;// previewRect 在 displayRect左侧(上侧)的距离
            float offsetY = d.top - p.top;
            if (dWidth != pWidth) {
                left = offsetX / pWidth;
                right = (offsetX + dWidth) / pWidth;
            }
            if (dHeight != pHeight) {
                top = offsetY / pHeight;
                bottom = (offsetY + dHeight) / pHeight;
            }
        }

        normalizedRect.set(left, top, right, bottom);

        if (isNeedNotify) {
            callback.onDisplayRectChanged(normalizedRect, displayRect);
            if (autoUpdateEnabled) {
                callback.onRectsUpdated(normalizedRect, IsDisplayRectChanged, displayRect, IsRectChanged, previewRect);
            }
        }
    }

    void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Stores the new size and reports the display and preview changes together in one
     * notification.
     */
    void setViewSize(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        boolean isDisplayRectChange = updateDisplayRect();
        boolean isRectChanged = updatePreviewRect();
        notifyRectChanged(isDisplayRectChange, isRectChanged);
    }

    void setAutoUpdateEnabled(boolean enable) {
        autoUpdateEnabled = enable;
    }


    /**
     * Clears all inputs and rects without notifying; until a new config arrives, both update
     * methods return false.
     */
    public void reset() {
        cameraConfig = null;
        surfaceSize = null;
        lastPreviewRect.set(0, 0, 0, 0);
        lastDisplayRect.set(0, 0, 0, 0);
        displayRect.set(0, 0, 0, 0);
        previewRect.set(0, 0, 0, 0);
        normalizedRect.set(0, 0, 1, 1);
    }

    public boolean updateCameraConfig(MTCamera.PreviewParams config) {
        return updateCameraConfigAndNotify(config, true);
    }

    /**
     * Returns only whether the display rect changed; the preview change is passed only to the
     * listener.
     */
    public boolean updateCameraConfigAndNotify(MTCamera.PreviewParams config, boolean isNeedNotify) {
        cameraConfig = config;

        // The config's surface size replaces the view size only when both sides are positive;
        // otherwise the size from setViewSize is kept.
        if (config.surfaceHeight > 0 && config.surfaceWidth > 0) {
            viewWidth = config.surfaceWidth;
            viewHeight = config.surfaceHeight;
        }

        final boolean IsDisplayRectChanged = updateDisplayRect();
        final boolean IsRectChanged = updatePreviewRect();
        updateValidRectF(IsDisplayRectChanged, IsRectChanged, isNeedNotify);
        return IsDisplayRectChanged;
    }

    /**
     * Only the preview rect is recomputed here, so the display-changed flag sent is always false.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setSurfaceSize(MTCamera.PictureInfo surfaceSize) {
        this.surfaceSize = surfaceSize;

        final boolean IsRectChanged = updatePreviewRect();
        notifyRectChanged(false, IsRectChanged);
    }

    /**
     * Returns false without touching displayRect while the config, the view size or the aspect
     * ratio is missing.
     */
    private boolean updateDisplayRect() {
        if (this.cameraConfig == null || viewWidth == 0 || viewHeight == 0) {
            return false;
        }

        final MTCamera.PreviewParams config = this.cameraConfig;

        if (config.aspectRatio == null) {
            // ratio still not ready
            return false;
        }

        int left;

        int top;

        int right;

        int bottom;

        int wWidth = this.viewWidth;
        int wHeight = this.viewHeight;
        int gravity = config.displayGravity;

        // padding values
        final int pLeft = config.paddingLeft;
        final int pTop = config.paddingTop;
        final int pRight = config.paddingRight;
        final int pBottom = config.paddingBottom;

        // 可用区域的下边界
        final int maxBottom = wHeight - pBottom;

        // displayRect values
        final int dWidth = wWidth - pRight - pLeft;
        final int dHeight = maxBottom - pTop;

        // 目标宽高比
        MTCamera.AspectRatio aspectRatio = config.aspectRatio;
        if (aspectRatio == MTCamera.AspectRatios.FULL_SCREEN) {
            MTCamera.AspectRatios.fromSize(wWidth, wHeight);
        }
        // 高宽比
        float disRatio;
        // The ratio is applied along the longer side of the free area: in a tall area value() is
        // used as height over width, and in a wide one it is inverted.
        if (dHeight > dWidth) {
            disRatio = aspectRatio.value();
        } else {
            disRatio = 1f / aspectRatio.value();
        }

        // Width is tried first and height derived from it; only if that height does not fit is the
        // full height taken and the width derived. Example: a 1080x1920 free area with a ratio
        // value of 4/3 gives height 1440 and width 1080, and centred gravity puts top at
        // (1920-1440)/2 = 240.
        int dHeightNew = (int) (dWidth * disRatio + 0.5f);
        int dWidthNew;
        if (dHeightNew > dHeight) {
            // 高度不够
            dHeightNew = dHeight;
            dWidthNew = (int) (dHeightNew / disRatio + 0.5f);
        } else {
            dWidthNew = dWidth;
        }

        // 水平方向始终居中
        left = pLeft + (dWidth - dWidthNew) / 2;
        right = left + dWidthNew;

        switch (gravity) {
            case 1: // top
                top = pTop;
                bottom = pTop + dHeightNew;
                break;
            case 2: // bottom
                bottom = maxBottom;
                top = bottom - dHeightNew;
                break;
            default:
                top = pTop + (dHeight - dHeightNew) / 2;
                bottom = top + dHeightNew;
                break;
        }

        // The vertical offset can push the box out of the free area; the check below slides it
        // back while keeping its height, testing the top edge first.
        top = top + config.displayOffsetY;
        bottom = bottom + config.displayOffsetY;

        // 如果超出可用区域，调整到可用区域内
        if (top < pTop) {
            bottom += (pTop - top);
            top = pTop;
        } else if (bottom > maxBottom) {
            top += (maxBottom - bottom);
            bottom = maxBottom;
        }


        // Rect.equals compares all four edges, so a pure move also counts as a change.
        displayRect.set(left, top, right, bottom);
        boolean IsDisplayRectChanged = !displayRect.equals(this.lastDisplayRect);
        if (IsDisplayRectChanged) {
            lastDisplayRect.set(displayRect);
        }

        return IsDisplayRectChanged;
    }

    /**
     * Fits the surface around displayRect as a centre crop. Both axes use the same scale, the
     * result is centred horizontally and aligned vertically by previewGravity and previewOffsetY,
     * then nudged so it still covers the box vertically.
     */
    private boolean updatePreviewRect() {
        MTCamera.Area dstSize = this.surfaceSize;
        MTCamera.PreviewParams config;
        if ((config = cameraConfig) == null) {
            return false;
        }

        Rect displayRect = this.displayRect;
        int gravity = config.previewGravity;

        int dWidth = 0;
        int dHeight = 0;
        if (dstSize != null) {
            // Outside landscape the surface is treated as rotated, so its height becomes the
            // horizontal extent.
            if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                dWidth = dstSize.width;
                dHeight = dstSize.height;
            } else {
                dWidth = dstSize.height;
                dHeight = dstSize.width;
            }
        }
        float ratioW = (float) dWidth / displayRect.width();
        float ratioH = (float) dHeight / displayRect.height();
        // Dividing by the smaller ratio gives the larger scale, so the preview covers the box on
        // both axes. Example: a 1440x1080 surface in portrait over a 1080x1080 box gives ratios 1
        // and 1.333 and scale 1. The preview is then 1080x1440, and centred gravity puts its top
        // 180 px above the box.
        float scaleFactor = Math.min(ratioW, ratioH);

        int pWidth = (int) (dWidth / scaleFactor + 0.5f);
        int pHeight = (int) (dHeight / scaleFactor + 0.5f);

        int pLeft = displayRect.left;
        int pTop = displayRect.top;
        int deltaLeft = (pWidth - displayRect.width()) / 2;
        int deltaTop = 0;

        switch (gravity) {
            case 1: // top
                break;
            case 2: // bottom
                deltaTop = pHeight - displayRect.height();
                break;
            default:
                deltaTop = (pHeight - displayRect.height()) / 2;
                break;
        }

        pTop = pTop - deltaTop + config.previewOffsetY;
        pLeft = pLeft - deltaLeft;

        int pRight = pLeft + pWidth;
        int pBottom = pTop + pHeight;

        // A gap left above the box moves the preview up to align the tops, and a gap below moves
        // it down to align the bottoms; pLeft and pRight are not changed.
        if (pTop > displayRect.top) {
            int delta = pTop - displayRect.top;
            pBottom -= delta;
            pTop -= delta;
        } else if (pBottom < displayRect.bottom) {
            pBottom = displayRect.bottom;
            pTop = pBottom - pHeight;
        }

        previewRect.set(pLeft, pTop, pRight, pBottom);
        boolean IsRectChanged = !previewRect.equals(this.lastPreviewRect);

        if (IsRectChanged) {
            lastPreviewRect.set(previewRect);
        }
        return IsRectChanged;
    }
}
