/*
 * Draws its content inside an off-screen layer and paints a soft-edged white panel over it. Two
 * masks the size of the view are built: a plain white rectangle covering the whole view, and a
 * white rectangle inset by shadowRadius with a shadowColor glow around it. layout and
 * onSizeChanged both call initBitmaps. It creates the shared paint once and rebuilds both masks
 * when the size is non-zero and differs from the stored masks. onDraw uses the plain mask only
 * when there is no drawable and draws the shadow mask on top whenever it exists.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.renvozo.library.image.bitmap.BitmapUtil;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTYLEABLE;

public class ShadowImageView extends ImageView {

    private Bitmap solidBitmap;
    private Bitmap shadowBitmap;
    private Paint paint;

    private Xfermode xfermode;

    /**
     * Read as an int attribute defaulting to 30; it stays 0 when the view is built without
     * attributes, and so does shadowColor.
     */
    private int shadowRadius;

    private int shadowColor;

    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, ResSTYLEABLE.T1);
            shadowRadius = array.getInt(1, 30);
            shadowColor = array.getColor(0, getResources().getColor(ResCOLOR.color_dedede));
            array.recycle();
        }
    }

    private Bitmap createMaskBitmap(int width, int height, boolean withShadow) {
        ANRTrace.e(29878);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        if (withShadow) {
            paint1.setShadowLayer(shadowRadius, 0f, 0f, shadowColor);
            // The rectangle is inset by the radius on every side so the glow fits inside the
            // bitmap. For example, a 200x100 view with radius 30 gets a white rectangle from
            // (30,30) to (170,70), and the shadow fills the 30 px margin.
            canvas.drawRect(new RectF(new Rect(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius)),
                    paint1);
        } else {
            canvas.drawRect(new RectF(new Rect(0, 0, width, height)), paint1);
        }
        ANRTrace.a(29878);
        return bitmap;
    }

    private void initBitmaps() {
        ANRTrace.e(29874);
        // The paint is built once; the bitmaps are rebuilt whenever the view size changes and is
        // non-zero.
        if (paint == null) {
            // SRC_OVER paints the masks over what is already in the layer, blending by their
            // alpha.
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);

            paint = new Paint();
            paint.setFilterBitmap(false);
            paint.setXfermode(xfermode);
        }
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0 && (solidBitmap == null || solidBitmap.getWidth() != width
                || solidBitmap.getHeight() != height)) {
            solidBitmap = createMaskBitmap(width, height, false);
            shadowBitmap = createMaskBitmap(width, height, true);
        }
        ANRTrace.a(29874);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        ANRTrace.e(29876);
        super.layout(l, t, r, b);
        initBitmaps();
        ANRTrace.a(29876);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(29875);
        super.onDraw(canvas);
        // The layer spans the view, and restoreToCount composites it back in one step after both
        // mask draws.
        int sc = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            if (BitmapUtil.isValid(solidBitmap)) {
                canvas.drawBitmap(solidBitmap, 0, 0, paint);
            }
        } else {
            // Stretches the drawable across the full view for this draw inside the layer.
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        // BitmapUtil.isValid guards both mask draws, so nothing is drawn from a mask before a
        // non-zero size has built it.
        if (BitmapUtil.isValid(shadowBitmap)) {
            canvas.drawBitmap(shadowBitmap, 0, 0, paint);
        }
        canvas.restoreToCount(sc);
        ANRTrace.a(29875);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(29877);
        super.onSizeChanged(w, h, oldw, oldh);
        initBitmaps();
        ANRTrace.a(29877);
    }


}
