/*
 * Adds a gap after the first list item and draws a small rounded bar centered in that gap, as a
 * RecyclerView item decoration. getItemOffsets widens only the item at adapter position 0, on its
 * right side, by endSpacing. onDraw then finds that item among the attached children and paints
 * the bar just past its right edge. setHighlighted switches dotPaint between a light and a dark
 * translucent color. Until it is called, the constructor's color is used.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class FirstItemDotDecoration extends RecyclerView.ItemDecoration {
  private int topOffset;
  private int endSpacing;
  private Paint dotPaint;
  private RectF dotRect = new RectF();
  private int cornerRadius;
  private boolean highlighted = true;

  public FirstItemDotDecoration() {
    this.topOffset = DeviceUtils.dpToPxInt(25f);
    this.endSpacing = DeviceUtils.dpToPxInt(15f);
    this.cornerRadius = DeviceUtils.dpToPxInt(2.5f);

    dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dotPaint.setColor(0x2affffff);
  }

  public void setHighlighted(boolean highlighted) {
    ANRTrace.e(37143);
    this.highlighted = highlighted;
    dotPaint.setColor(highlighted ? 0x4dffffff : 0x4d000000);
    ANRTrace.a(37143);
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    ANRTrace.e(37145);
    super.getItemOffsets(outRect, view, parent, state);
    // Views with no adapter position get RecyclerView.NO_POSITION, so they fall through with the
    // empty offsets left by super.
    int adapterPosition = parent.getChildAdapterPosition(view);
    if (adapterPosition == 0) {
      outRect.right = endSpacing;
    }
    ANRTrace.a(37145);
  }

  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    ANRTrace.e(37144);
    super.onDraw(c, parent, state);
    int childCount = parent.getChildCount();
    // Recomputed from the parent height on every draw, replacing the 25 dp set in the constructor.
    // The bar's vertical center sits 12.5 dp above the parent's middle; with 2 px per dp and a 200
    // px parent, that is 100 - 25 = 75.
    topOffset = parent.getHeight() / 2 - DeviceUtils.dpToPxInt(25 / 2f);
    // Only attached children are scanned, so nothing is drawn once item 0 scrolls out of view.
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      int childAdapterPosition = parent.getChildAdapterPosition(child);
      if (childAdapterPosition == 0) {
        int x = child.getRight();
        int y = topOffset;
        // Starts as a zero-size rectangle at the bar's center. With 2 px per dp and the child's
        // right edge at 300, x is 300 + 15 - 3 = 312. The inset below grows it by 1 dp each way
        // horizontally and 6.5 dp vertically, giving a bar spanning 310 to 314 and, with y at 75,
        // 62 to 88.
        dotRect.set(x + endSpacing / 2 - DeviceUtils.dpToPxInt(1.5f), y, x + endSpacing / 2 - DeviceUtils.dpToPxInt(1.5f), y);
        dotRect.inset(-DeviceUtils.dpToPxInt(1f), -DeviceUtils.dpToPxInt(6.5f));
        c.drawRoundRect(dotRect, cornerRadius, cornerRadius, dotPaint);
      }
    }
    ANRTrace.a(37144);
  }
}
