/*
 * RecyclerView whose four fading-edge strengths can be fixed from code instead of coming from the
 * view's scroll-based default. Each setter stores a value that the matching protected getter
 * returns, and the View framework reads that getter while drawing faded edges. The class also
 * keeps a lazily built map from view id to child view, which lets repeated lookups skip the tree
 * search until the map is cleared.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FadingEdgeRecyclerView extends RecyclerView {
    
    /**
     * Left, top and bottom start at -1, so they follow the framework default until a setter is
     * called.
     */
    private float leftStrength = -1f;
    
    /**
     * Unlike the other three edges, this one starts at 0f rather than -1, so the right edge draws
     * with zero strength until setRightStrength is given another value.
     */
    private float rightStrength;
    
    private float topStrength = -1f;
    
    private float bottomStrength = -1f;
    
    
    public FadingEdgeRecyclerView(@NonNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }
    
    
    public FadingEdgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
    
    
    public FadingEdgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
    }
    
    
    public final float getLeftStrength() {
        ANRTrace.begin(29305);
        float strength = leftStrength;
        ANRTrace.end(29305);
        return strength;
    }
    
    
    /**
     * A new value takes effect the next time the view is drawn. This setter does not itself
     * request a redraw.
     */
    public final void setLeftStrength(float strength) {
        ANRTrace.begin(29306);
        leftStrength = strength;
        ANRTrace.end(29306);
    }
    
    
    public final float getRightStrength() {
        ANRTrace.begin(29307);
        float strength = rightStrength;
        ANRTrace.end(29307);
        return strength;
    }
    
    
    public final void setRightStrength(float strength) {
        ANRTrace.begin(29308);
        rightStrength = strength;
        ANRTrace.end(29308);
    }
    
    
    public final float getTopStrength() {
        ANRTrace.begin(29309);
        float strength = topStrength;
        ANRTrace.end(29309);
        return strength;
    }
    
    
    public final void setTopStrength(float strength) {
        ANRTrace.begin(29310);
        topStrength = strength;
        ANRTrace.end(29310);
    }
    
    
    public final float getBottomStrength() {
        ANRTrace.begin(29311);
        float strength = bottomStrength;
        ANRTrace.end(29311);
        return strength;
    }
    
    
    public final void setBottomStrength(float strength) {
        ANRTrace.begin(29312);
        bottomStrength = strength;
        ANRTrace.end(29312);
    }
    
    
    // -1 means "use the default strength of the view"
    @Override
    protected float getLeftFadingEdgeStrength() {
        ANRTrace.begin(29313);
        float strength = leftStrength == -1f ? super.getLeftFadingEdgeStrength() : leftStrength;
        ANRTrace.end(29313);
        return strength;
    }
    
    
    @Override
    protected float getRightFadingEdgeStrength() {
        ANRTrace.begin(29314);
        // Only the exact value -1f falls back to the superclass. Any other value, including 0f or
        // numbers outside 0 to 1, is returned unchanged.
        float strength = rightStrength == -1f ? super.getRightFadingEdgeStrength() : rightStrength;
        ANRTrace.end(29314);
        return strength;
    }
    
    
    @Override
    protected float getTopFadingEdgeStrength() {
        ANRTrace.begin(29315);
        float strength = topStrength == -1f ? super.getTopFadingEdgeStrength() : topStrength;
        ANRTrace.end(29315);
        return strength;
    }
    
    
    @Override
    protected float getBottomFadingEdgeStrength() {
        ANRTrace.begin(29316);
        float strength = bottomStrength == -1f ? super.getBottomFadingEdgeStrength() : bottomStrength;
        ANRTrace.end(29316);
        return strength;
    }
    
    
    /**
     * The first lookup for an id searches the view tree and stores the result. Later calls return
     * the stored view even if that child was removed or replaced, so clearViewCache must be called
     * after such changes. A null result is stored too, but a stored null reads back as a miss, so
     * ids that are absent trigger a new search on every call.
     */
    public View findCachedViewById(int id) {
        ANRTrace.begin(29317);
        // The map is created on first use, so a view that never does a lookup allocates none.
        if (viewCache == null) {
           viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
           view = this.findViewById(id);
           viewCache.put(id, view);
        }
        
        ANRTrace.end(29317);
        return view;
    }
    
    
    /**
     * Empties the map without discarding it. Later lookups search the tree again and repopulate
     * it.
     */
    public void clearViewCache() {
        ANRTrace.begin(29318);
        if (viewCache != null) {
            viewCache.clear();
        }
        ANRTrace.end(29318);
    }
    
    private HashMap viewCache;
}
