package com.renvozo.hwbusinesskit.core.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The cover image of an ad: as wide as it is laid out, and as high as its picture's aspect asks,
 * but never flatter than the minimum aspect (width / height) allows.
 */
public class AdvertCoverView extends ImageView {

    private float mMinAspect;

    public AdvertCoverView(Context context) {
        super(context);
    }

    public AdvertCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A value of 0 or below turns the limit off.
     */
    public void setMinAspect(float minAspect) {
        mMinAspect = minAspect;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        int width = getMeasuredWidth();
        // Without a picture of known size, the size from super.onMeasure stays.
        if (drawable == null || width <= 0 || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float aspect = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        // Example: with a minimum of 1.5, a 400*400 picture (aspect 1.0) at width 300 gets height
        // 200 instead of 300.
        if (mMinAspect > 0 && aspect < mMinAspect) {
            aspect = mMinAspect;
        }
        setMeasuredDimension(width, Math.round(width / aspect));
    }
}
