/*
 * Draws a standard watermark and an AR watermark over the filtered picture unless hiding is on.
 * Both marks get rects in picture pixels: the standard one comes from
 * WaterMarkHelper.computeMarkRect with the picture and mark sizes, and the AR one is sized from
 * the picture's shorter side and anchored bottom-right. A touch rect maps the standard mark
 * through the image matrix and is rebuilt when the matrix or a mark bitmap changes. The view also
 * stores an image-mode bit flag and reports each set to a listener.
 */
package com.elrovio.camera.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.IntDef;

import com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.renvozo.library.device2.DeviceUtils;

public class WaterMarkImageView extends RealtimeFilterImageView{

    private Bitmap waterMarkBitmap;

    private Bitmap arWaterMarkBitmap;

    public RectF getmPictureWaterMarkRectF() {
        return mPictureWaterMarkRectF;
    }

    public void setmPictureWaterMarkRectF(RectF mPictureWaterMarkRectF) {
        this.mPictureWaterMarkRectF = mPictureWaterMarkRectF;
    }

    /**
     * Standard mark rect in picture pixels. Replacing it through the setter leaves
     * waterMarkTouchRect unchanged until updateWaterMarkTouchRect runs.
     */
    private RectF mPictureWaterMarkRectF = new RectF();
    /**
     * Null until both the picture and the AR mark bitmap are known; onDraw skips the AR mark while
     * it is null.
     */
    private RectF arWaterMarkRectF;

    /** When set, neither watermark is drawn (the picture is shown as it will be saved without one). */
    private boolean hideWaterMark;

    public boolean isHideWaterMark() {
        return hideWaterMark;
    }

    public void setHideWaterMark(boolean hide) {
        if (this.hideWaterMark != hide) {
            this.hideWaterMark = hide;
            invalidate();
        }
    }

    @Override
    public void setFilterBitmap(Bitmap bitmap, boolean reCompute) {
        if (bitmap != null && waterMarkBitmap != null) {
            mPictureWaterMarkRectF = WaterMarkHelper.computeMarkRect(
                    bitmap.getWidth(), bitmap.getHeight(),
                    waterMarkBitmap.getWidth(), waterMarkBitmap.getHeight()
            );
        }
        updateArWaterMarkRect(bitmap);
        super.setFilterBitmap(bitmap, reCompute);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hideWaterMark) {
            if (waterMarkBitmap != null) {
                canvas.drawBitmap(waterMarkBitmap, null, mPictureWaterMarkRectF, null);
            }

            if (arWaterMarkBitmap != null && arWaterMarkRectF != null) {
                canvas.drawBitmap(arWaterMarkBitmap, null, arWaterMarkRectF, null);
            }
        }


    }

    public void setWaterMarkBitmap(Bitmap bitmap) {
        waterMarkBitmap = bitmap;
        // 计算真正的rectF
        if (getFilterBitmap() != null && waterMarkBitmap != null) {
            mPictureWaterMarkRectF = WaterMarkHelper.computeMarkRect(
                    getFilterBitmap().getWidth(), getFilterBitmap().getHeight(),
                    waterMarkBitmap.getWidth(), waterMarkBitmap.getHeight()
            );
        }
        updateWaterMarkTouchRect();
        invalidate();
    }

    /**
     * Leaves the previous rect in place when either bitmap is null.
     */
    public void updateArWaterMarkRect(Bitmap bitmap) {
        if (bitmap != null && arWaterMarkBitmap != null) {
            // Sized from the shorter side. For 1080x1920 the width is 1080*160/750 = 230.4 and the
            // height is 230.4*130/160 = 187.2, inset from the bottom-right corner by 5dp in
            // pixels; at 15 px this gives left 834.6 and top 1717.8.
            int tempWidth = bitmap.getWidth() < bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
            float markWidth = tempWidth * 160f / 750f;
            float markHeight = markWidth * 130f / 160f;
            int offset = DeviceUtils.dpToPxInt(5f);
            arWaterMarkRectF = new RectF(bitmap.getWidth() - markWidth - offset,
                    bitmap.getHeight() - markHeight - offset,
                    bitmap.getWidth() - offset, bitmap.getHeight() - offset);
        }
    }

    public void setArWaterMarkBitmap(Bitmap bitmap) {
        arWaterMarkBitmap = bitmap;
        // Recomputes the AR rect against the current picture, so a mark set after the picture
        // still lands in place.
        updateArWaterMarkRect(getFilterBitmap());
        updateWaterMarkTouchRect();
        invalidate();
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        updateWaterMarkTouchRect();
    }

    private @ImageModeDef
    int cachedMode;

    /**
     * Bit flags: MODE_AR is 2 and MODE_WATERMARK_AR is 1 | 2 = 3, so each mark can be tested with
     * a bit mask.
     */
    @IntDef({ImageModeDef.MODE_NORMAL, ImageModeDef.MODE_WATERMARK, ImageModeDef.MODE_AR, ImageModeDef.MODE_WATERMARK_AR})
    public @interface ImageModeDef {
        int MODE_NORMAL = 0;
        int MODE_WATERMARK = 1;
        int MODE_AR = 1 << 1;
        int MODE_WATERMARK_AR = MODE_WATERMARK | MODE_AR;
    }

    private @ImageModeDef
    int imageMode;

    public int getImageMode() {
        return imageMode;
    }

    public WaterMarkImageView(Context context) {
        this(context, null);
    }

    public WaterMarkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterMarkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageMode(@ImageModeDef int mode) {
        // The listener hears every call, even one that sets the same mode again.
        imageMode = mode;
        if (null != onModeChangeListener) {
            onModeChangeListener.onModeChanged(mode);
        }
    }

    public interface ModeChangeListener {
        void onModeChanged(@ImageModeDef int mode);
    }

    public ModeChangeListener onModeChangeListener;

    public void setOnModeChangeListener(ModeChangeListener listener) {
        this.onModeChangeListener = listener;
    }

    /**
     * Reports hits only while getCurrentScaleY() is exactly 1, so any zoom makes this false. Only
     * the standard mark's area counts, not the AR mark's.
     */
    public boolean isTouchInWaterMark(MotionEvent event) {
        if (null == event) {
            return false;
        }
        boolean gestureEffect = false;
        if (getCurrentScaleY() == 1f) {
            gestureEffect = waterMarkTouchRect.contains(event.getX(), event.getY());
        }
        return gestureEffect;
    }

    private RectF waterMarkTouchRect = new RectF();

    public void updateWaterMarkTouchRect() {
        // Copies first because mapRect rewrites its argument in place, which keeps
        // mPictureWaterMarkRectF in picture coordinates.
        waterMarkTouchRect.set(mPictureWaterMarkRectF);
        this.getImageMatrix().mapRect(waterMarkTouchRect);
    }
}
