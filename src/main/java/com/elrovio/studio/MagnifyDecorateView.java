/*
 * A plain View that draws nothing of its own: onDraw hands the canvas to an optional listener set
 * through setOnDrawListener, so the caller supplies all of its content. It is a top-level class
 * separate from the inner MagnifyDecorateView of MagnifyComponent, which does its own drawing.
 */
package com.elrovio.studio;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public final class MagnifyDecorateView extends View {
    private HashMap viewCache;
    @Nullable
    private Function1<? super Canvas, Unit> onDrawListener;



    public MagnifyDecorateView(@NonNull Context context) {
        this(context, null);
    }

    public MagnifyDecorateView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MagnifyDecorateView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Nullable
    public final Function1<Canvas, Unit> getOnDrawListener() {
        return (Function1<Canvas, Unit>) this.onDrawListener;
    }

    public final void setOnDrawListener(@Nullable Function1<? super Canvas, Unit> function1) {
        this.onDrawListener = function1;
    }

    @Nullable
    public View findCachedView(int i)  {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        // Without a listener the view stays blank. The listener gets the canvas as passed, which
        // may be null.
        Function1<? super Canvas, Unit> listener = this.onDrawListener;
        if (listener != null) {
            listener.invoke(canvas);
        }
    }
}
