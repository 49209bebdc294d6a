/*
 * Draws a rounded rectangle that fills the view, painted with a diagonal three-color gradient
 * built once in the constructor. onSizeChanged resizes the rectangle to the view bounds, and
 * onDraw paints it with a fixed 25dp corner radius. The gradient's geometry is fixed in dp and
 * does not follow the view size.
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

public final class LinearGradientView extends View {
    private final Paint paint;
    @Nullable
    private android.graphics.LinearGradient gradient;
    private final float radius;
    @NonNull
    private final RectF rect;

    @kotlin.jvm.JvmOverloads
    public LinearGradientView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        this.radius = (float) DeviceUtils.dpToPx(25.0F);
        this.rect = new RectF();
        // The gradient runs from the top-left corner to (234dp, 50dp), with stops at about 0.18,
        // 0.49 and 0.77 along that line. Under CLAMP, the first color fills everything before the
        // first stop and the last color fills everything after the last stop, including any area
        // beyond that box.
        this.gradient = new android.graphics.LinearGradient(0.0F, 0.0F, DeviceUtils.dpToPx(234.0F), DeviceUtils.dpToPx(50.0F),
                new int[]{(int) 4294793820L, (int) 4294857599L, (int) 4294920369L},
                new float[]{0.17549998F, 0.48650002F, 0.76559997F}, Shader.TileMode.CLAMP);
        this.paint.setShader(this.gradient);
        this.paint.setAntiAlias(true);
    }

    @Nullable
    public final android.graphics.LinearGradient getGradient() {
        ANRTrace.e(36057);
        android.graphics.LinearGradient gradient = this.gradient;
        ANRTrace.a(36057);
        return gradient;
    }

    /**
     * Replaces only the stored reference. The paint keeps the shader attached in the constructor,
     * and no redraw is requested.
     */
    public final void setGradient(@Nullable android.graphics.LinearGradient var1) {
        ANRTrace.e(36058);
        this.gradient = var1;
        ANRTrace.a(36058);
    }

    public final float getRadius() {
        ANRTrace.e(36059);
        float radius = this.radius;
        ANRTrace.a(36059);
        return radius;
    }

    /**
     * Returns the rectangle that onDraw uses rather than a copy, so changing it moves the drawn
     * shape until the next size change resets it.
     */
    @NonNull
    public final RectF getRect() {
        ANRTrace.e(36060);
        RectF rect = this.rect;
        ANRTrace.a(36060);
        return rect;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.e(36062);
        super.onDraw(canvas);
        canvas.drawRoundRect(this.rect, this.radius, this.radius, this.paint);
        ANRTrace.a(36062);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(36061);
        super.onSizeChanged(w, h, oldw, oldh);
        this.rect.set(0.0F, 0.0F, (float) getWidth(), (float) getHeight());
        ANRTrace.a(36061);
    }

    @kotlin.jvm.JvmOverloads
    public LinearGradientView(@NonNull Context context) {
        this(context, null, 0);
    }

    @kotlin.jvm.JvmOverloads
    public LinearGradientView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private HashMap viewCache;

    public void clearViewCache() {
        ANRTrace.e(36064);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(36064);
    }

    /**
     * Lazy id cache; a null findViewById result is stored but still looked up again on the next
     * call.
     */
    public View findCachedView(int i2) {
        ANRTrace.e(36063);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            ANRTrace.a(36063);
            return view;
        }
        View findViewById = findViewById(i2);
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        ANRTrace.a(36063);
        return findViewById;
    }
}
