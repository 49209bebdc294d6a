/*
 * Extends RecyclerView so each edge can fade on its own, with four switches read once from layout
 * attributes, each on by default. The strength getters return 0 for a disabled edge and below API
 * 21, where overscroll is also turned off. A lazily made id-to-view map serves findCachedViewById
 * until clearViewCache empties it, and ensureBottomGlow builds a glow sized to the view.
 */
package com.elrovio.studio.doodle;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build.VERSION;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FadingEdgeRecycleView extends RecyclerView {
    private boolean fadeBottomEnabled;
    private boolean fadeLeftEnabled;
    private boolean fadeRightEnabled;
    private boolean fadeTopEnabled;
    private EdgeEffect bottomGlow;
    private HashMap viewCache;

    /**
     * Reads from the styleable which edges fade; all of them do by default.
     */
    public FadingEdgeRecycleView(@NonNull Context ctx, @NonNull AttributeSet attrs) {
        super(ctx, attrs);
        TypedArray a = ctx.obtainStyledAttributes(attrs, ResSTYLEABLE.FadingEdgeRecycleView);
        Intrinsics.checkNotNullExpressionValue(a, "ctx.obtainStyledAttribut…le.FadingEdgeRecycleView)");
        // Index 3 feeds the top switch, 0 the bottom, 1 the left and 2 the right, so the styleable
        // order must match.
        this.fadeTopEnabled = a.getBoolean(3, true);
        this.fadeBottomEnabled = a.getBoolean(0, true);
        this.fadeLeftEnabled = a.getBoolean(1, true);
        this.fadeRightEnabled = a.getBoolean(2, true);
        a.recycle();
        // Mode 2 is View.OVER_SCROLL_NEVER, which turns overscroll off on these older levels.
        if (VERSION.SDK_INT < 21) {
            setOverScrollMode(2);
        }
    }

    public void clearViewCache() {
        ANRTrace.begin(5160);
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

        ANRTrace.end(5160);
    }

    /**
     * A found view is cached by id, but a lookup returning null stores null, which reads back as
     * absent, so that id is searched again on the next call.
     */
    public View findCachedViewById(int i) {
        ANRTrace.begin(5159);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View found = this.findViewById(i);
            this.viewCache.put(i, found);
            view = found;
        }

        ANRTrace.end(5159);
        return view;
    }

    /**
     * Makes a new glow on every call, replacing the old one, sized to the measured size; before a
     * measure pass that size is 0 by 0.
     */
    public final void ensureBottomGlow() {
        ANRTrace.begin(5154);
        Context context = this.getContext();
        this.bottomGlow = new EdgeEffect(context);
        EdgeEffect glow = this.bottomGlow;
        if (glow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBottomGlow");
        }

        int width = this.getMeasuredWidth();
        glow.setSize(width, this.getMeasuredHeight());
        ANRTrace.end(5154);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        ANRTrace.begin(5156);
        float strength = this.fadeBottomEnabled && VERSION.SDK_INT >= 21 ? 1.0F : 0.0F;
        ANRTrace.end(5156);
        return strength;
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        ANRTrace.begin(5158);
        float strength = this.fadeLeftEnabled && VERSION.SDK_INT >= 21 ? 1.0F : 0.0F;
        ANRTrace.end(5158);
        return strength;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        ANRTrace.begin(5157);
        float strength = this.fadeRightEnabled && VERSION.SDK_INT >= 21 ? 1.0F : 0.0F;
        ANRTrace.end(5157);
        return strength;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        ANRTrace.begin(5155);
        // Unlike the other three edges, an enabled top edge uses the strength the superclass
        // computes rather than a fixed 1.
        float strength = this.fadeTopEnabled && VERSION.SDK_INT >= 21 ? super.getTopFadingEdgeStrength() : 0.0F;
        ANRTrace.end(5155);
        return strength;
    }
}
