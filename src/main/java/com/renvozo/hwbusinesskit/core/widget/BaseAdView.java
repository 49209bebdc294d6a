package com.renvozo.hwbusinesskit.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The view an ad slot shows its ad in. A subclass inflates the ad layout (inflateContentView)
 * into mRlContainer and looks up its parts; a platform then either fills those parts, or puts its
 * own view in place of the layout (addThirdPartyNativeAdView).
 */
public abstract class BaseAdView extends RelativeLayout {

    protected RelativeLayout mRlContainer;
    protected RelativeLayout mRlBottomContainer;
    protected TextView mTvTitle;
    protected TextView mTvContent;
    protected TextView mTvButton;
    protected ImageView mIvIcon;
    protected ImageView mIvAdChoices;
    protected View mViewPlatformAdChoices;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Inflates the ad layout into mRlContainer, once. */
    public abstract void inflateContentView();

    /** Puts the inflated layout into this view, if it is not there yet. */
    public void addContentView() {
        // Nothing to do if the layout is already a child here. Otherwise it is first taken out of
        // its other parent, since addView throws IllegalStateException for a view that already has
        // one.
        if (mRlContainer == null || mRlContainer.getParent() == this) {
            return;
        }
        separateContentView();
        addView(mRlContainer);
    }

    /** Takes the inflated layout out of whatever holds it, so a platform's view can wrap it. */
    public void separateContentView() {
        if (mRlContainer != null && mRlContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRlContainer.getParent()).removeView(mRlContainer);
        }
    }

    /** Removes what an earlier ad left in this view; the current layout stays. */
    public void removeOldAdContentView() {
        // Counts down, so removing a child does not shift the children still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != mRlContainer) {
                removeViewAt(i);
            }
        }
    }

    /** Shows a platform's own ad view in place of the layout. */
    public void addThirdPartyNativeAdView(View view) {
        // Full width, and as high as the platform's view wants.
        addThirdPartyNativeAdView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addThirdPartyNativeAdView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }
        // A platform view may still sit in an earlier ad view, and addView would throw for a view
        // with a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // This also removes mRlContainer. addContentView puts it back for a later ad.
        removeAllViews();
        addView(view, params);
    }

    public RelativeLayout getRlContainer() {
        return mRlContainer;
    }

    public RelativeLayout getRlBottomContainer() {
        return mRlBottomContainer;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvContent() {
        return mTvContent;
    }

    public TextView getTvButton() {
        return mTvButton;
    }

    public ImageView getIvIcon() {
        return mIvIcon;
    }

    public ImageView getIvAdChoices() {
        return mIvAdChoices;
    }

    public View getViewPlatformAdChoices() {
        return mViewPlatformAdChoices;
    }
}
