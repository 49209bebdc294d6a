/*
 * Provides a TextView that always reports itself as focused, with Kotlin-style default-argument
 * constructors and a lazily created, id-keyed cache of findViewById results.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class MarqueeTextView extends android.widget.TextView {

    @JvmOverloads

    public MarqueeTextView(@NonNull Context context) {
        this(context, null, 0, 6, null);

    }

    @JvmOverloads

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);

    }

    @JvmOverloads

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

    }

    /* synthetic */ public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        // Mask bits select defaults: bit 2 forces null attrs and bit 4 forces defStyleAttr 0. The
        // one-argument constructor passes 6 (2|4) to default both, and the two-argument one passes
        // 4 to default only defStyleAttr.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);

    }

    /**
     * Null until the first getCachedView call; clearViewCache on a null map does nothing.
     */
    private HashMap viewCache;


    /**
     * Reports focus regardless of the real focus state; TextView's marquee ellipsizing runs only
     * for focused or selected views, so a marquee on this view can scroll without it taking focus.
     */
    public boolean isFocused() {
        ANRTrace.e(23282);
        ANRTrace.a(23282);
        return true;
    }

    public void clearViewCache() {
        ANRTrace.e(23284);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(23284);
    }

    public View getCachedView(int viewId) {
        ANRTrace.e(23283);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        View tmp = view;
        // A null lookup result is also stored, but get() then returns null again, so missing ids
        // are searched on every call.
        if (tmp == null) {
            View findViewById = findViewById(viewId);
            tmp = findViewById;
            this.viewCache.put(viewId, findViewById);
        }
        ANRTrace.a(23283);
        return tmp;
    }
}
