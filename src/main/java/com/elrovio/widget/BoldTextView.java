/*
 * Makes text look heavier by drawing it with FILL_AND_STROKE at the stroke width kept in
 * strokeWidthValue. onDraw applies that width to the paint before each draw of the AutoFitTextView
 * base. The width comes from a styled attribute, defaulting to 0.8, and can be changed through
 * setStrokeWidth or setTabSelect, which pairs a width with a text colour for selected and
 * unselected tabs. A lazily created map caches findViewById lookups by id.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTYLEABLE;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BoldTextView extends AutoFitTextView {

    public static final float DEFAULT_STROKE_WIDTH = 0.8F;

    /**
     * Stroke width for a selected tab; an unselected tab uses 0.
     */
    public static final float BOLD_STROKE_WIDTH = 1.2F;

    public static final Companion Companion;

    private float strokeWidthValue;

    /**
     * Maps a view id to the view found for it; the map is created on the first findCachedView
     * call.
     */
    private HashMap viewCache;

    static {
        ANRTrace.enter(20963);
        Companion = new Companion(null);
        ANRTrace.exit(20963);
    }

    public BoldTextView(@NonNull Context context) {
        this(context, null);
    }

    public BoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Throws if context is null.
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray a = context.obtainStyledAttributes(attrs, ResSTYLEABLE.BoldTextView);

        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr\u2026R.styleable.BoldTextView)");
        // Reads the float attribute at index 0 of the styleable array, falling back to
        // DEFAULT_STROKE_WIDTH when it is absent.
        float i = a.getFloat(0, DEFAULT_STROKE_WIDTH);
        setStrokeWidth(i);

        a.recycle();
    }

    // Default-argument bridge: bit 2 of mask defaults boldColor, bit 4 defaults defColor
    public static void setTabSelect$default(BoldTextView view, boolean bold, int boldColor, int defColor, int mask, Object marker) {
        ANRTrace.enter(20962);
        // Only a null marker is accepted. For example, mask 6 sets both bits, so both colours come
        // from the Gray_A and Gray_B resources and the passed values are ignored.
        if (marker == null) {
            if ((mask & 2) != 0) {
                boldColor = ResourceUtil.getColor(ResCOLOR.Gray_A);
            }
            if ((mask & 4) != 0) {
                defColor = ResourceUtil.getColor(ResCOLOR.Gray_B);
            }
            view.setTabSelect(bold, boldColor, defColor);
            ANRTrace.exit(20962);
            return;
        }
        UnsupportedOperationException e = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setTabSelect");
        ANRTrace.exit(20962);
        throw e;
    }

    public void clearViewCache() {
        ANRTrace.enter(20965);
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
        ANRTrace.exit(20965);

    }

    public View findCachedView(int id) {
        ANRTrace.enter(20964);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        View result;
        // A lookup that found nothing stores null, which reads as a miss, so that id is searched
        // again next time.
        if (cached == null) {
            result = this.findViewById(id);
            this.viewCache.put(id, result);
        } else {
            result = cached;
        }
        ANRTrace.exit(20964);
        return result;
    }


    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        ANRTrace.enter(20960);
        TextPaint paint = this.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "paint");
        // Style and width are applied to the TextPaint right before the base draw, so a width set
        // at any time takes effect on the next draw.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint = this.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "paint");
        paint.setStrokeWidth(this.strokeWidthValue);
        super.onDraw(canvas);
        ANRTrace.exit(20960);
    }

    public final void setTabSelect(boolean bold, int boldColor, int defColor) {
        ANRTrace.enter(20961);
        if (bold) {
            // setStrokeWidth also calls invalidate, so the new weight shows on the next draw.
            setStrokeWidth(BOLD_STROKE_WIDTH);
            this.setTextColor(boldColor);
        } else {
            setStrokeWidth(0.0F);
            this.setTextColor(defColor);
        }
        ANRTrace.exit(20961);
    }

    public final void setStrokeWidth(float width) {
        ANRTrace.enter(20959);
        this.strokeWidthValue = width;
        this.invalidate();
        ANRTrace.exit(20959);
    }

    public final float getStrokeWidth() {
        ANRTrace.enter(20958);
        float value = this.strokeWidthValue;
        ANRTrace.exit(20958);
        return value;
    }

    /**
     * Holds no members besides its constructors; the marker constructor only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
