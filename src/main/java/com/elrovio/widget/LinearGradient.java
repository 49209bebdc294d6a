/*
 * Fills the view with a rounded rectangle painted by a fixed horizontal gradient whose first and
 * last stops share one color, with a different color at the midpoint. The gradient's length comes
 * from DeviceUtils.getMinScreenSide(). onSizeChanged records the size through updateSize, and
 * onDraw rebuilds the rectangle from that size on every draw, shifts it against offsetX and can
 * square off the bottom corners. The corner radius starts at 6dp and changes through setCorner.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import java.util.HashMap;

public final class LinearGradient extends View {
    @NonNull
    private RectF rect;
    @NonNull
    private RectF bottomRect;
    private boolean bottomNotCornerRadius;
    private float cornerRadius;

    /**
     * Horizontal length of the gradient in pixels. Beyond it, CLAMP extends the edge color, so a
     * wider view shows a flat color past that point.
     */
    private final int gradientWidth;
    private int viewWidth;
    private int viewHeight;
    private float offsetX;

    private HashMap viewCache;

    /**
     * Returns early when the radius is unchanged, which avoids a redundant redraw. postInvalidate
     * also accepts calls made off the UI thread.
     */
    public final void setCorner(float radius) {
        ANRTrace.e(36110);
        if (this.cornerRadius == radius) {
            ANRTrace.a(36110);
            return;
        }
        this.cornerRadius = radius;
        postInvalidate();
        ANRTrace.a(36110);
    }

    private final void updateSize(int width, int height) {
        ANRTrace.e(36108);
        // A zero width or height is ignored and the last non-zero size is kept. Until one arrives,
        // viewWidth and viewHeight are 0 and onDraw draws an empty rectangle.
        if (width != 0 && height != 0) {
            this.viewWidth = width;
            this.viewHeight = height;
            this.rect.set(0.0F, 0.0F, (float) width, (float) height);
        }
        ANRTrace.a(36108);
    }

    @kotlin.jvm.JvmOverloads
    public LinearGradient(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rect = new RectF();
        bottomRect = new RectF();
        cornerRadius = DeviceUtils.dpToPx(6f);
        gradientWidth = DeviceUtils.getMinScreenSide();
        initShader(gradientWidth);
    }

    private android.graphics.LinearGradient shader;
    private Paint paint;

    /**
     * The gradient runs from x 0 to x width along y 0, so its color varies only horizontally.
     */
    private final void initShader(int width) {
        ANRTrace.e(36109);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shader = new android.graphics.LinearGradient(
                0f, 0f, (float) width, 0f,
                new int[]{(int) 4279900698L, (int) 4281348144L, (int) 4279900698L},
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP);
        Paint paint1 = this.paint;
        if (paint1 != null) {
            paint1.setShader((Shader) this.shader);
        }
        ANRTrace.a(36109);
    }

    public final boolean isNoCornerRadius() {
        ANRTrace.e(36104);
        boolean noCornerRadius = bottomNotCornerRadius;
        ANRTrace.a(36104);
        return noCornerRadius;
    }

    public final void setBottomNotCornerRadius(boolean isNoCornerRadius) {
        ANRTrace.e(36105);
        bottomNotCornerRadius = isNoCornerRadius;
        ANRTrace.a(36105);
    }


    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        ANRTrace.e(36107);
        super.onDraw(canvas);
        Paint paint = this.paint;
        if (paint != null) {
            // The canvas shift moves the shader; the opposite rect offset keeps the shape in place
            if (canvas != null) {
                canvas.translate(this.offsetX, 0.0F);
            }
            rect.set(0f, 0f, viewWidth, viewHeight);

            // With offsetX 10 the rectangle spans -10..w-10 on the translated canvas, which is
            // 0..w on screen, while the gradient appears 10 pixels further right.
            rect.offset(-offsetX, 0);
            if (canvas != null) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
            // Draws a plain rectangle over a bottom strip one radius tall, covering the rounded
            // bottom corners while the top corners stay rounded. With height 100 and radius 18,
            // the strip covers y 82 to 100.
            if (bottomNotCornerRadius) {

                bottomRect.set(rect);
                bottomRect.top = viewHeight - cornerRadius;

                if (canvas != null) {
                    canvas.drawRect(bottomRect, paint);
                }
            }

        }
        ANRTrace.a(36107);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(36106);
        super.onSizeChanged(w, h, oldw, oldh);
        updateSize(w, h);
        ANRTrace.a(36106);
    }

    @kotlin.jvm.JvmOverloads
    public LinearGradient(@NonNull Context context) {
        this(context, null, 0);
    }

    @kotlin.jvm.JvmOverloads
    public LinearGradient(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void clearViewCache() {
        ANRTrace.e(36112);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(36112);
    }

    /**
     * Same lazy id cache as findCachedView in IndicatorView; a null lookup result is stored but
     * still looked up again on the next call.
     */
    public View findCachedView(int i2) {
        ANRTrace.e(36111);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            ANRTrace.a(36111);
            return view;
        }
        View findViewById = findViewById(i2);
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        ANRTrace.a(36111);
        return findViewById;
    }
}
