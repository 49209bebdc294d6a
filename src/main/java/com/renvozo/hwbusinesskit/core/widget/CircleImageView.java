/*
 * Shows an image with rounded corners by drawing the image normally and then covering everything
 * outside a rounded rectangle with white. The corner radius is fixed in init from the dp constant,
 * and the rectangle is rebuilt from the view size in onSizeChanged. onDraw uses both to paint the
 * mask in an offscreen layer.
 */
package com.renvozo.hwbusinesskit.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {
    private static final int ROUND_SIZE = 6;    //圆角半径,单位dp
    private Paint mPaint;
    private RectF mRoundRectF;
    private int mTotalWidth = 0;
    private int mTotalHeight = 0;
    private float mCornerRound = 0;

    public CircleImageView(Context context) {
        this(context, null);

    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        ANRTrace.e(60710);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLEAR, drawing through this paint erases pixels to transparent instead of painting
        // them, which cuts the rounded hole in the white mask.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        float roundSize = ROUND_SIZE;
        mCornerRound = DeviceUtils.dpToPxWithContext(context, roundSize);
        ANRTrace.a(60710);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        ANRTrace.e(60711);
        super.onSizeChanged(w, h, oldW, oldH);
        mTotalHeight = h;
        mTotalWidth = w;
        // The rectangle stays null until the first size change, so onDraw shows the image without
        // the mask before then.
        mRoundRectF = new RectF(0, 0, mTotalWidth, mTotalHeight);
        ANRTrace.a(60711);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(60712);
        super.onDraw(canvas);
        // The mask is also skipped when either side is shorter than two radii. For example, with
        // an 18 px radius, a 30 px wide view keeps square corners.
        if (mTotalHeight < mCornerRound * 2 || mTotalWidth < mCornerRound * 2 || null == mPaint || null == mRoundRectF) {
            ANRTrace.a(60712);
            return;
        }
        // The white fill and the clear both happen in this separate layer, so CLEAR erases only
        // the layer and not the image beneath. Restoring then lays the white corners over the
        // image.
        int saveLayerRec = canvas.saveLayer(0, 0, mTotalWidth, mTotalHeight, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(Color.WHITE);
        canvas.drawRoundRect(mRoundRectF, mCornerRound, mCornerRound, mPaint);
        canvas.restoreToCount(saveLayerRec);
        ANRTrace.a(60712);
    }
}
