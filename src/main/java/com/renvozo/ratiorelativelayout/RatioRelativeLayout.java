/*
 * Lays out children as a RelativeLayout, but before each measure pass rewrites the margins and
 * height of children whose LayoutParams carry ratio values, using the size this layout was
 * offered. onMeasure hands the spec sizes to each child's LayoutParams.applyRatio and then lets
 * RelativeLayout measure with the adjusted values. The generateLayoutParams overrides and
 * checkLayoutParams make children end up with this class's LayoutParams, since applyRatio is only
 * called for those.
 */
package com.renvozo.ratiorelativelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children may size and place themselves in proportion to it: a child with
 * ratioWidth and ratioHeight keeps that aspect (its height follows its measured width), and the
 * ratio margins are fractions of this layout's width (left, right) or height (top, bottom).
 * They are read from the layout_ratio* attributes or set in code (ViewUtils2.setRatio*).
 */
public class RatioRelativeLayout extends RelativeLayout {

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getSize is taken whatever the spec mode is. Under AT_MOST or UNSPECIFIED the fractions
        // therefore apply to the offered bound, not to the final size of this layout.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof LayoutParams) {
                ((LayoutParams) params).applyRatio(parentWidth, parentHeight);
            }
        }
        // Must come after the loop: RelativeLayout reads margins and height while it measures, so
        // ratios applied afterwards would only show on the next pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // A MarginLayoutParams source keeps its margins when converted; any other source keeps
        // only its width and height.
        if (lp instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // When a child is added with any other params type, the framework converts it through
        // generateLayoutParams, so applyRatio can reach every child.
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        /** Aspect of the child: height = width * ratioHeight / ratioWidth, when both are set. */
        public int ratioWidth;
        public int ratioHeight;
        /** Margins as fractions of the parent's size; 0 leaves the margin as it is. */
        public float ratioLeft;
        public float ratioTop;
        public float ratioRight;
        public float ratioBottom;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs == null) {
                return;
            }
            // Attributes are matched by local name, so the namespace prefix does not matter. Ratio
            // values that are absent from the XML stay 0, and applyRatio then ignores them.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("layout_ratioWidth".equals(name)) {
                    ratioWidth = attrs.getAttributeIntValue(i, 0);
                } else if ("layout_ratioHeight".equals(name)) {
                    ratioHeight = attrs.getAttributeIntValue(i, 0);
                } else if ("layout_ratioMarginLeft".equals(name)) {
                    ratioLeft = attrs.getAttributeFloatValue(i, 0f);
                } else if ("layout_ratioMarginTop".equals(name)) {
                    ratioTop = attrs.getAttributeFloatValue(i, 0f);
                } else if ("layout_ratioMarginRight".equals(name)) {
                    ratioRight = attrs.getAttributeFloatValue(i, 0f);
                } else if ("layout_ratioMarginBottom".equals(name)) {
                    ratioBottom = attrs.getAttributeFloatValue(i, 0f);
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        /**
         * Runs for each child on every measure pass and overwrites margins each time. Any margin
         * set directly in code is replaced whenever the matching ratio field is positive.
         */
        void applyRatio(int parentWidth, int parentHeight) {
            if (ratioLeft > 0) {
                leftMargin = Math.round(parentWidth * ratioLeft);
            }
            if (ratioRight > 0) {
                rightMargin = Math.round(parentWidth * ratioRight);
            }
            if (ratioTop > 0) {
                topMargin = Math.round(parentHeight * ratioTop);
            }
            if (ratioBottom > 0) {
                bottomMargin = Math.round(parentHeight * ratioBottom);
            }
            if (ratioWidth > 0 && ratioHeight > 0) {
                // An explicit positive width wins. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
                // negative, so the width falls back to the parent width minus both margins.
                // Example: with a parent of 1080 and ratioLeft and ratioRight of 0.05, each margin
                // becomes 54, giving w = 972; ratioWidth 16 and ratioHeight 9 then give height
                // round(972 * 9 / 16) = 547.
                int w = width > 0 ? width : parentWidth - leftMargin - rightMargin;
                // When the margins take up the whole parent width, w is not positive and the
                // height is left as it was.
                if (w > 0) {
                    // The float cast avoids integer division. Only the height changes; the width
                    // stays as it was set.
                    height = Math.round(w * (float) ratioHeight / ratioWidth);
                }
            }
        }
    }
}
