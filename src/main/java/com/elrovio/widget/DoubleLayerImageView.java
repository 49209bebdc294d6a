/*
 * Cross-fades between two bitmaps. setFirstDrawable and setNextDrawable store them, setProgress
 * stores a fraction and requests a redraw, and onDraw paints the first bitmap fading out and the
 * second fading in as that fraction goes from 0 to 1. Nothing is drawn until both are set, and
 * each bitmap is drawn at the top-left corner at its own pixel size.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.res.ANRTrace;

public class DoubleLayerImageView extends View {


    /**
     * Created on first draw and then reused; its alpha is rewritten before each bitmap, so the two
     * layers share one paint.
     */
    private Paint paint;
    private BitmapDrawable bitmapDrawable;
    private BitmapDrawable loadedBimmapDrawable;
    private float progress;

    public DoubleLayerImageView(Context context) {
        super(context);
    }

    public DoubleLayerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleLayerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(1048);
        super.onDraw(canvas);
        if (bitmapDrawable == null || loadedBimmapDrawable == null) {
            ANRTrace.a(1048);
            return;
        }
        if (paint == null) {
            paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        }
        // The two alphas always add up to 255. Progress 0.25 gives round(191.25) = 191 for the
        // first layer and round(63.75) = 64 for the second; at exactly 0 or 1 the invisible layer
        // is skipped.
        if (progress != 1) {
            paint.setAlpha(Math.round(255 * (1 - progress)));
            canvas.drawBitmap(bitmapDrawable.getBitmap(), 0, 0, paint);
        }
        if (progress != 0) {
            paint.setAlpha(Math.round(255 * progress));
            canvas.drawBitmap(loadedBimmapDrawable.getBitmap(), 0, 0, paint);
        }
        ANRTrace.a(1048);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(1044);
        super.onSizeChanged(w, h, oldw, oldh);
        ANRTrace.a(1044);
    }

    public void setFirstDrawable(Drawable drawable) {
        ANRTrace.e(1045);
        // A drawable that is not a BitmapDrawable fails this cast with ClassCastException. No
        // redraw is requested here.
        this.bitmapDrawable = (BitmapDrawable) drawable;
        ANRTrace.a(1045);
    }

    public void setNextDrawable(Drawable drawable) {
        ANRTrace.e(1046);
        this.loadedBimmapDrawable = (BitmapDrawable) drawable;
        ANRTrace.a(1046);
    }

    @UiThread
    public void setProgress(float progress) {
        ANRTrace.e(1047);
        this.progress = progress;
        invalidate();
        ANRTrace.a(1047);
    }


}
