/*
 * Measures its children inside a box with a fixed width-to-height ratio. onMeasure finds the side
 * that limits the box, derives the other side from the ratio, and then measures as a
 * RelativeLayout with both sides exact. setAspectRatio stores the ratio and requests a new layout.
 */
package com.sdk.imp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that keeps a width/height ratio: the largest box of that ratio fitting the
 * measured space is used. A ratio of 0 or less measures like a plain RelativeLayout.
 */
public class AspectRatioRelativeLayout extends RelativeLayout {

    private float aspectRatio;

    public AspectRatioRelativeLayout(Context context) {
        super(context);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Width divided by height; relayouts when the value changes. */
    public void setAspectRatio(float ratio) {
        // An unchanged ratio skips requestLayout.
        if (ratio != aspectRatio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        boolean widthFree = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        boolean heightFree = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        // When both sides are unspecified, there is no size to derive the other side from.
        if (widthFree && heightFree) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // With ratio 2 and room of 400 by 300, 400/2 = 200 fits, so the height becomes 200. With a
        // height of 150, 200 does not fit, so the width becomes round(150*2) = 300.
        if (heightFree || (!widthFree && width / aspectRatio <= height)) {
            height = Math.round(width / aspectRatio);
        } else {
            width = Math.round(height * aspectRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
