/*
 * Scrolls a single-line TextView horizontally with a linear Scroller. setMarqueeText builds the
 * text from repeated copies, measures the distance to scroll and posts scrollStarter one second
 * later. start() launches the scroll, and computeScroll applies one step per draw until the
 * Scroller finishes. reset() and stop() cancel the pending starter and snap back to offset 0.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.res.ANRTrace;

@android.annotation.SuppressLint("AppCompatCustomView")
public class NewMarqueeTextView extends android.widget.TextView {
    public NewMarqueeTextView(Context context) {
        this(context, null);

    }

    public NewMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public NewMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context, attrs, defStyle);

    }

    /**
     * Field initializers run after the TextView constructor returns, so scroller is null during
     * that constructor; reset, computeScroll and stop null-check it for that case.
     */
    private Scroller scroller = new Scroller(getContext(), new LinearInterpolator());
    private int textWidth = 0;
    private int repeatCount = 0;
    private Runnable scrollStarter = new AdsorbentScrollListener(this);

    private void setupView(Context context, AttributeSet attrs, int defStyle) {
        ANRTrace.e(18804);
        // Single-line text with no ellipsis keeps the full repeated string on one line, so it can
        // extend beyond the view width and be scrolled.
        setSingleLine();
        setEllipsize(null);
        ANRTrace.a(18804);
    }

    /**
     * 设置滚动文字
     */
    public void setMarqueeText(String text, int repeat) {
        ANRTrace.e(18805);
        // Null text or a repeat of 0 or less leaves the current text and scroll untouched.
        if (text != null && repeat > 0) {
            this.repeatCount = repeat;
            reset();
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i <= repeat; i++) {
                builder.append(text);
                builder.append("    ");
            }
            // The width covers only the repeated part. For text "AB" and repeat 2, it measures "AB
            // AB    ", then the display becomes "AB    AB    AB". Scrolling by that width ends
            // with the last copy where the first began.
            textWidth = (int) getPaint().measureText(builder.toString());
            builder.append(text);
            setText(builder.toString());
            removeCallbacks(scrollStarter);
            // Any earlier pending starter is removed first, so only the latest text schedules a
            // scroll.
            postDelayed(scrollStarter, 1000);
        }
        ANRTrace.a(18805);
    }

    /**
     * 停止滚动，并重置
     */
    public void reset() {
        ANRTrace.e(18806);
        if (scroller == null) {
            ANRTrace.a(18806);
            return;
        }
        removeCallbacks(scrollStarter);
        scroller.forceFinished(true);
        scrollTo(0, 0);
        ANRTrace.a(18806);
    }

    /**
     * 开始滚动
     */
    public void start() {
        startScrolling();
    }

    private void startScrolling() {
        ANRTrace.e(18809);
        // The duration grows with the repeat count: 3000 ms per copy, e.g. 6000 ms for repeat 2.
        scroller.startScroll(0, 0, textWidth, 0, repeatCount * 3000);
        invalidate();
        ANRTrace.a(18809);
    }

    @Override
    public void computeScroll() {
        ANRTrace.e(18808);
        super.computeScroll();
        if (scroller != null) {
            // computeScrollOffset returns false once finished; until then each frame moves to the
            // current X and schedules another draw.
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
                postInvalidate();
            }
        }
        ANRTrace.a(18808);
    }


    /**
     * 停止滚动
     */
    public void stop() {
        ANRTrace.e(18807);
        if (scroller == null) {
            ANRTrace.a(18807);
            return;
        }
        removeCallbacks(scrollStarter);
        scroller.forceFinished(true);
        // Ends by calling reset, which also returns the view to scroll offset 0,0.
        reset();
        ANRTrace.a(18807);
    }
}
