/*
 * Lays out its children in rows, one after another, and starts a new row when the next child would
 * pass the end padding edge. onMeasure and onLayout walk the visible children with the same
 * wrapping rule, the same margins and the same 10dp horizontal and vertical gaps, so the size that
 * is measured matches the positions that are placed. Children that are gone are skipped in both
 * passes. When the layout direction is right-to-left, onLayout mirrors each position.
 * Companion.resolveSize combines the content size with a measure spec to give each final
 * dimension.
 */
package com.elrovio.store.filter.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TagFlowLayout extends ViewGroup {
  /**
   * The gap in pixels between rows, converted from 10dp once when the view is constructed.
   */
  private int verticalSpacing = DeviceUtils.dpToPxInt(10.0F);
  /**
   * The gap in pixels added after every child on a row, including the last one.
   */
  private int horizontalSpacing = DeviceUtils.dpToPxInt(10.0F);
  private boolean singleLine;
  private HashMap viewCache;
  public static final Companion companion;

  static {
    ANRTrace.e(13524);
    companion = new Companion(null);
    ANRTrace.a(13524);
  }

  public TagFlowLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
    super(context, attrs);
    this.initAttributes(context, attrs);
  }

  private final void initAttributes(Context context, AttributeSet attrs) {
    ANRTrace.e(13521);
    ANRTrace.a(13521);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    ANRTrace.e(13522);
    int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
    int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
    int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
    int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
    // only AT_MOST and EXACTLY limit the width available for a line
    int availableWidth = sizeWidth;
    // -2147483648 is AT_MOST and 1073741824 is EXACTLY. Under UNSPECIFIED the width is unbounded,
    // so children never wrap.
    if (modeWidth != -2147483648) {
      if (modeWidth != 1073741824) {
        availableWidth = Integer.MAX_VALUE;
      } else {
        availableWidth = sizeWidth;
      }
    }

    int left = this.getPaddingLeft();
    int top = this.getPaddingTop();
    int right = this.getPaddingRight();
    int x = left;
    // lineTop is the top of the current line, y the bottom of the last placed child
    int lineTop = top;
    int y = top;
    int maxWidth = 0;

    // Wrapping moves x back to the left padding and starts the new row verticalSpacing below the
    // bottom of the previous child.
    for (int i = 0; i < this.getChildCount(); ++i) {
      View child = this.getChildAt(i);
      Intrinsics.checkNotNullExpressionValue(child, "child");
      if (child.getVisibility() != 8) {
        // measureChild subtracts padding but not margins, so a child can still be measured wider
        // than the space left on its row.
        this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
        LayoutParams layoutParams = child.getLayoutParams();
        int leftMargin;
        int rightMargin;
        if (layoutParams instanceof MarginLayoutParams) {
          MarginLayoutParams params = (MarginLayoutParams)layoutParams;
          leftMargin = params.leftMargin + 0;
          rightMargin = params.rightMargin + 0;
        } else {
          leftMargin = 0;
          rightMargin = 0;
        }

        // Example: available width 300, right padding 10, x 200, margin 5 and child width 100 give
        // 305, which is more than 290, so this child starts a new row.
        if (!this.singleLine && x + leftMargin + child.getMeasuredWidth() > availableWidth - right) {
          x = this.getPaddingLeft();
          lineTop = y + this.verticalSpacing;
        }

        int lineHeight = child.getMeasuredHeight();
        // maxWidth records the right edge of the widest line; for a 10px left padding, 5px margin
        // and 80px child it is 95; right padding is added when the width is resolved.
        int r = x + leftMargin + child.getMeasuredWidth();
        if (r > maxWidth) {
          maxWidth = r;
        }

        // The horizontal spacing is added after every child, but maxWidth uses only each child's
        // right edge, so trailing spacing never widens the view.
        x += leftMargin + rightMargin + child.getMeasuredWidth() + this.horizontalSpacing;
        // y follows the bottom of the most recent child, so the next row starts below that child
        // rather than below the tallest child in the row.
        y = lineTop + lineHeight;
      }
    }

    int measuredWidth = Companion.resolveSize(companion, sizeWidth, modeWidth, maxWidth + right);
    // The content height is y, the bottom of the last visible child placed.
    int measuredHeight = Companion.resolveSize(companion, sizeHeight, modeHeight, y);
    this.setMeasuredDimension(measuredWidth, measuredHeight);
    ANRTrace.a(13522);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    ANRTrace.e(13523);
    // With no children, nothing is positioned.
    if (this.getChildCount() != 0) {
      // 1 is ViewCompat.LAYOUT_DIRECTION_RTL. In that case, start and end padding swap sides.
      boolean isRtl = ViewCompat.getLayoutDirection(this) == 1;
      int left = isRtl ? this.getPaddingRight() : this.getPaddingLeft();
      int right = isRtl ? this.getPaddingLeft() : this.getPaddingRight();
      int top = this.getPaddingTop();
      int x = left;
      int lineTop = top;
      int y = top;
      // The wrap limit in this view's own coordinates: its width minus the end padding.
      int maxRight = r - l - right;

      for (int i = 0; i < this.getChildCount(); ++i) {
        View child = this.getChildAt(i);
        Intrinsics.checkNotNullExpressionValue(child, "child");
        if (child.getVisibility() != 8) {
          int marginStart = 0;
          int marginEnd = 0;
          ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
          if (layoutParams instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams)layoutParams;
            marginStart = MarginLayoutParamsCompat.getMarginStart(params);
            marginEnd = MarginLayoutParamsCompat.getMarginEnd(params);
          }

          if (!this.singleLine && x + marginStart + child.getMeasuredWidth() > maxRight) {
            x = isRtl ? this.getPaddingRight() : this.getPaddingLeft();
            lineTop = y + this.verticalSpacing;
          }

          int childLeft = x + marginStart;
          int childRight = x + marginStart + child.getMeasuredWidth();
          int childBottom = lineTop + child.getMeasuredHeight();
          if (isRtl) {
            // In right-to-left layout, x is measured from the end edge and mirrored against
            // maxRight. Example: maxRight 290, x 10, marginStart 5 and width 80 give left 195 and
            // right 275.
            child.layout(maxRight - childRight, lineTop, maxRight - x - marginStart, childBottom);
          } else {
            child.layout(childLeft, lineTop, childRight, childBottom);
          }

          int width = child.getMeasuredWidth();
          x += marginStart + marginEnd + width + this.horizontalSpacing;
          y = childBottom;
        }
      }
    }

    ANRTrace.a(13523);
  }

  /**
   * Searches the hierarchy only on a cache miss. An id that resolves to null is looked up again on
   * each call, because a stored null reads as a miss.
   */
  public View findCachedView(int id) {
    ANRTrace.e(13525);
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View result;
    View view = (View)this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }

    result = view;
    ANRTrace.a(13525);
    return result;
  }

  /**
   * Forces fresh lookups afterwards. It does nothing if the cache was never created.
   */
  public void clearViewCache() {
    ANRTrace.e(13526);
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
    ANRTrace.a(13526);
  }

  /**
   * A stateless helper. The single shared instance is built in the outer class's static block.
   */
  public static final class Companion {
    // AT_MOST caps the content size, EXACTLY keeps the spec size, any other mode uses the content size
    private final int computeSize(int size, int mode, int contentSize) {
      ANRTrace.e(16616);
      // Example: content 500 with AT_MOST 400 gives 400, with EXACTLY 400 gives 400, and with
      // UNSPECIFIED gives 500.
      if (mode != Integer.MIN_VALUE) {
        if (mode != 1073741824) {
          size = contentSize;
        }
      } else {
        size = Math.min(contentSize, size);
      }

      ANRTrace.a(16616);
      return size;
    }

    private Companion() {
    }

    /**
     * The marker argument is ignored. This constructor only lets the outer class create the
     * instance.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * A static entry point that forwards to the given instance's computeSize. onMeasure calls it
     * once for width and once for height.
     */
    public static final int resolveSize(Companion companion, int size, int mode, int contentSize) {
      ANRTrace.e(16617);
      int result = companion.computeSize(size, mode, contentSize);
      ANRTrace.a(16617);
      return result;
    }
  }
}
