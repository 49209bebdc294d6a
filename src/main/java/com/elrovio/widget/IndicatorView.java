/*
 * Draws a horizontal row of dots centered in the view, one per count, with the dot at selectIndex
 * in selectColor and the rest in normalColor. setCount derives totalWidth from count, pointRadius
 * and pointMargin, and onDraw uses totalWidth to find where the row starts. The row is therefore
 * centered only while totalWidth matches the current radius and margin. One Paint is reused for
 * every dot, and its color is rewritten before each circle.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import java.util.HashMap;

public final class IndicatorView extends View {
    private float pointRadius = DeviceUtils.dpToPx(1.5f);
    private int pointMargin = DeviceUtils.dpToPxInt(5f);
    private int normalColor = 0x80FFFFFF;
    private int selectColor = 0xFFFFFFFF;
    /**
     * Index of the highlighted dot; a value outside 0..count-1 leaves every dot in normalColor.
     */
    private int selectIndex = 0;
    private int count = 0;

    public IndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Created lazily by findCachedView; maps a view id to the result of findViewById and is
     * emptied by clearViewCache.
     */
    private HashMap viewCache;

    public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void clearViewCache() {
        ANRTrace.e(3205);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(3205);
    }

    /**
     * Checks the cache first and, on a miss, calls findViewById and stores the result, even when
     * it is null. A stored null is returned by get just like a miss, so that id is looked up again
     * on every call. Because this is a plain View, findViewById only matches the view itself.
     */
    public View findCachedView(int i2) {
        ANRTrace.e(3204);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            ANRTrace.a(3204);
            return view;
        }
        View findViewById = findViewById(i2);
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        ANRTrace.a(3204);
        return findViewById;
    }

    private int totalWidth;

    public final int getCount() {
        ANRTrace.e(3199);
        int count = this.count;
        ANRTrace.a(3199);
        return count;
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        ANRTrace.e(3203);
        super.onDraw(canvas);
        if (this.count != 0) {
            // The first center x is the left edge of a centered row plus one radius. For width
            // 300, count 3, radius 3 and margin 10 (totalWidth 38) it is 150 - 19 + 3 = 134, and
            // the centers are 134, 150 and 166. Integer halving can move the row by a pixel.
            float width = ((float) ((getWidth() / 2) - (this.totalWidth / 2))) + this.pointRadius;
            float height = ((float) getHeight()) / 2.0f;
            int i2 = this.count;
            for (int i3 = 0; i3 < i2; i3++) {
                if (this.selectIndex == i3) {
                    this.paint.setColor(this.selectColor);
                } else {
                    this.paint.setColor(this.normalColor);
                }
                if (canvas != null) {
                    canvas.drawCircle(width, height, this.pointRadius, this.paint);
                }
                width += (this.pointRadius * 2.0f) + ((float) this.pointMargin);
            }
        }
        ANRTrace.a(3203);
    }

    @NonNull
    private Paint paint;

    /**
     * invalidate only schedules a redraw, so calling it before the field update still draws the
     * new count. The total width is (count - 1) gaps plus count diameters: with count 3, margin 10
     * and radius 3 that is 20 + 18 = 38. For count 0 the result is minus one margin, which goes
     * unused because onDraw then draws nothing.
     */
    public final void setCount(int i2) {
        ANRTrace.e(3200);
        invalidate();
        this.count = i2;
        setTotalWidth((int) ((((float) (i2 - 1)) * ((float) this.pointMargin)) + ((float) (i2 * 2) * this.pointRadius)));
        ANRTrace.a(3200);
    }

    @NonNull
    public final Paint getMPaint() {
        ANRTrace.e(3201);
        Paint paint = this.paint;
        ANRTrace.a(3201);
        return paint;
    }

    /**
     * Replaces the paint that onDraw uses. onDraw overwrites its color for every dot, so only its
     * other settings carry over. No redraw is requested here.
     */
    public final void setMPaint(@NonNull Paint paint2) {
        ANRTrace.e(3202);
        this.paint = paint2;
        ANRTrace.a(3202);
    }

    public final int getNormalColor() {
        ANRTrace.e(3193);
        int normalColor = this.normalColor;
        ANRTrace.a(3193);
        return normalColor;
    }

    public final void setNormalColor(int i2) {
        ANRTrace.e(3194);
        this.normalColor = i2;
        ANRTrace.a(3194);
    }

    public final int getPointMargin() {
        ANRTrace.e(3191);
        int pointMargin = this.pointMargin;
        ANRTrace.a(3191);
        return pointMargin;
    }

    public final void setPointMargin(int i2) {
        ANRTrace.e(3192);
        this.pointMargin = i2;
        invalidate();
        ANRTrace.a(3192);
    }

    public final float getPointRadius() {
        ANRTrace.e(3189);
        float pointRadius = this.pointRadius;
        ANRTrace.a(3189);
        return pointRadius;
    }

    public final void setPointRadius(float f2) {
        ANRTrace.e(3190);
        this.pointRadius = f2;
        invalidate();
        ANRTrace.a(3190);
    }

    public final int getSelectColor() {
        ANRTrace.e(3195);
        int selectColor = this.selectColor;
        ANRTrace.a(3195);
        return selectColor;
    }

    public final void setSelectColor(int i2) {
        ANRTrace.e(3196);
        this.selectColor = i2;
        ANRTrace.a(3196);
    }

    public final int getSelectIndex() {
        ANRTrace.e(3197);
        int selectIndex = this.selectIndex;
        ANRTrace.a(3197);
        return selectIndex;
    }

    public final void setSelectIndex(int i2) {
        ANRTrace.e(3198);
        invalidate();
        this.selectIndex = i2;
        ANRTrace.a(3198);
    }

    public final int getTotalWidth() {
        ANRTrace.e(3187);
        int totalWidth = this.totalWidth;
        ANRTrace.a(3187);
        return totalWidth;
    }

    public final void setTotalWidth(int i2) {
        ANRTrace.e(3188);
        this.totalWidth = i2;
        invalidate();
        ANRTrace.a(3188);
    }
}
