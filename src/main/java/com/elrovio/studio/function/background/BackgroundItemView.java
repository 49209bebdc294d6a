/*
 * A View that hands its drawing and size changes to a GradientDrawer built around the view itself,
 * and keeps a lazily created id-to-view lookup cache.
 */
package com.elrovio.studio.function.background;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.JvmOverloads;

import java.util.HashMap;

/**
 * 使用 {@link GradientDrawer} 绘制背景的 {@link View}。
 */
public final class BackgroundItemView extends View {

    private final GradientDrawer gradientDrawer;

    /**
     * Stays null until the first findCachedView call.
     */
    private HashMap viewCache;

    @JvmOverloads
    public BackgroundItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.gradientDrawer = new GradientDrawer(this);
    }

    @NonNull
    public final GradientDrawer getGradientDrawer() {
        return this.gradientDrawer;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The gradient is drawn after the base View's own drawing.
        gradientDrawer.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the drawer's size in step with the view on every layout size change.
        gradientDrawer.setSize(w, h);
    }

    /**
     * Does nothing when the cache was never created.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * On a cache miss it falls back to findViewById and stores the result; a null result is stored
     * too but reads back as a miss, so that lookup repeats on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * These constructors chain to the three-argument one with default style 0.
     */
    @JvmOverloads
    public BackgroundItemView(@NonNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public BackgroundItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
