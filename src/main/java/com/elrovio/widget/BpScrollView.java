/*
 * A ScrollView that passes each change of scroll position to one optional listener, after the base
 * class has handled it.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.res.ANRTrace;

/**
 * Scroll视图
 * <p>
 * 添加了滚动监听的支持
 */

public class BpScrollView extends ScrollView {
    private OnScrollChangeCompatListener scrollListener;

    public BpScrollView(Context context) {
        super(context);
    }

    public BpScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        ANRTrace.enter(16158);
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            // l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
            // previous ones.
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
        }
        ANRTrace.exit(16158);
    }

    public void setOnScrollChangeCompatListener(OnScrollChangeCompatListener l) {
        ANRTrace.enter(16157);
        // Only one listener is kept: a new one replaces the old, and null stops the callbacks.
        scrollListener = l;
        ANRTrace.exit(16157);
    }

    public interface OnScrollChangeCompatListener {
        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }

}
