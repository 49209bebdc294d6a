/*
 * FrameLayout that passes each scroll change to an optional Kotlin callback and caches views
 * looked up by id. findCachedView creates its HashMap on first use, serves cached entries, and
 * falls back to findViewById, storing the result. clearCachedViews empties that map so later
 * lookups search the hierarchy again.
 */
package com.elrovio.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

public final class StitchScrollView extends FrameLayout {

    private HashMap viewCache;

    @Nullable
    private Function2<? super Integer, ? super Integer, Unit> scrollChangeCallBack;

    public void clearCachedViews() {
        ANRTrace.e(18613);
        if (this.viewCache != null) {
            this.viewCache.clear();
            ANRTrace.a(18613);
        } else {
            ANRTrace.a(18613);
        }
    }

    public View findCachedView(int viewId) {
        ANRTrace.e(18612);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View foundView;
        View result = foundView = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A null lookup result is stored too, but reading it back gives null again, so a missing
        // id is searched on every call.
        if (result == null) {
            foundView = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), foundView);
            result = foundView;
        }

        ANRTrace.a(18612);
        return result;
    }

    @Nullable
    public final Function2<Integer, Integer, Unit> getScrollChangeCallBack() {
        ANRTrace.e(18609);
        Function2 callBack = this.scrollChangeCallBack;
        ANRTrace.a(18609);
        return callBack;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        ANRTrace.e(18611);
        super.onScrollChanged(l, t, oldl, oldt);
        Function2 callBack;
        if ((callBack = this.scrollChangeCallBack) != null) {
            Unit unit = (Unit) callBack.invoke(Integer.valueOf(l), Integer.valueOf(t));
        }

        ANRTrace.a(18611);
    }

    public final void setScrollChangeCallBack(@Nullable Function2<? super Integer, ? super Integer, Unit> callBack) {
        ANRTrace.e(18610);
        this.scrollChangeCallBack = callBack;
        ANRTrace.a(18610);
    }

    /**
     * The only constructor takes the two-argument Context and AttributeSet form that layout
     * inflation uses.
     */
    public StitchScrollView(@NonNull Context ctx, @NonNull AttributeSet attr) {
        super(ctx, attr);
    }
}
