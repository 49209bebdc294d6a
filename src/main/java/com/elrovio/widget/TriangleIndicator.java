/*
 * Draws a filled shape that rises from both bottom corners to a rounded peak at the top centre,
 * using a white paint with a drop shadow. onSizeChanged stores the new size and rebuilds the
 * shared Path, and onDraw then fills that Path. The Paint is built by TriangleIndicatorPaint on
 * first use and reused after that. A static companion exposes a 4dp offset computed once when the
 * class loads. Most methods wrap their bodies in ANRTrace begin/end calls, each with its own id.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

/**
 * 三角形指示器
 */
public final class TriangleIndicator extends View {
    /**
     * Holder whose getOffset returns OFFSET; it is created once in the static block.
     */
    public static final AdsorbentScrollListener Companion;
    /**
     * Set to 4dp in pixels by DeviceUtils when the class loads, so later density changes do not
     * update it.
     */
    private static final float OFFSET;
    @NonNull
    private final Lazy paint = LazyKt.lazy(TriangleIndicatorPaint.INSTANCE);
    /**
     * Last size passed to onSizeChanged, in pixels.
     */
    private int mWidth;
    private int mHeight;
    @NonNull
    private final Path path = new Path();
    private HashMap viewCache;

    static {
        ANRTrace.begin(19579);
        Companion = new AdsorbentScrollListener(null);
        OFFSET = DeviceUtils.dpToPx(4.0f);
        ANRTrace.end(19579);
    }

    /**
     * Bits in i pick defaults: bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with
     * 0. For example, the one-argument constructor passes 6, so both defaults are used.
     */
    public TriangleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public TriangleIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public TriangleIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public TriangleIndicator(@NonNull Context context) {
        this(context, null, 0, 6, null);
    }

    public static final float accessOffset() {
        ANRTrace.begin(19580);
        float offset = OFFSET;
        ANRTrace.end(19580);
        return offset;
    }

    public void clearFindViewByIdCache() {
        ANRTrace.begin(19582);
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
        ANRTrace.end(19582);
    }

    /**
     * The map is created on the first call. A missing id stores null, and because get then returns
     * null, findViewById runs again on later calls for that id.
     */
    public View findViewCached(int i) {
        ANRTrace.begin(19581);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        ANRTrace.end(19581);
        return view;
    }

    public final int getMHeight() {
        ANRTrace.begin(19576);
        int i = this.mHeight;
        ANRTrace.end(19576);
        return i;
    }

    public final int getMWidth() {
        ANRTrace.begin(19574);
        int i = this.mWidth;
        ANRTrace.end(19574);
        return i;
    }

    @NonNull
    public final Paint getPaint() {
        ANRTrace.begin(19571);
        Paint value = (Paint) this.paint.getValue();
        ANRTrace.end(19571);
        return value;
    }

    @NonNull
    public final Path getPath() {
        ANRTrace.begin(19572);
        Path path = this.path;
        ANRTrace.end(19572);
        return path;
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        ANRTrace.begin(19573);
        super.onDraw(canvas);
        // A null canvas draws nothing.
        if (canvas != null) {
            canvas.drawPath(this.path, getPaint());
        }
        ANRTrace.end(19573);
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        ANRTrace.begin(19578);
        super.onSizeChanged(i, i2, i3, i4);
        this.mWidth = i;
        this.mHeight = i2;
        // The path is cleared and rebuilt on each size change; the
        // outline starts at the bottom-left corner and runs up to a point 2dp left of centre and
        // 2dp below the top.
        this.path.reset();
        this.path.moveTo((float) 0, (float) this.mHeight);
        this.path.lineTo(((float) this.mWidth) / 2.0f - ViewUtils.dpToPx(2), (float) ViewUtils.dpToPx(2));
        // Curves through a control point at the top centre to the point 2dp right of centre,
        // mirroring the left side. If 2dp is 4px and the width is 40, the peak runs from (16,4)
        // through (20,0) to (24,4).
        this.path.quadTo(((float) this.mWidth) / 2.0f, (float) 0, (((float) this.mWidth) / 2.0f) + ViewUtils.dpToPx(2), (float) ViewUtils.dpToPx(2));
        // Runs to the bottom-right corner. close() then joins back to the bottom-left corner,
        // giving the base.
        this.path.lineTo((float) this.mWidth, (float) this.mHeight);
        this.path.close();
        ANRTrace.end(19578);
    }

    /**
     * Changing the stored size here does not rebuild path, so the drawing only changes on the next
     * onSizeChanged.
     */
    public final void setMHeight(int i) {
        ANRTrace.begin(19577);
        this.mHeight = i;
        ANRTrace.end(19577);
    }

    public final void setMWidth(int i) {
        ANRTrace.begin(19575);
        this.mWidth = i;
        ANRTrace.end(19575);
    }

    public static final class AdsorbentScrollListener {
        private AdsorbentScrollListener() {
        }

        public AdsorbentScrollListener(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final float getOffset() {
            ANRTrace.begin(14037);
            float offset = TriangleIndicator.accessOffset();
            ANRTrace.end(14037);
            return offset;
        }
    }
}
