/*
 * Draws a patch outline as a stroked rectangle, plus optional filled bars centred on chosen sides.
 * Callers reach it in two ways: as a BorderRenderer, through render with explicit bounds and side
 * flags, or as a Drawable, whose draw uses the canvas clip bounds and the flags stored by
 * setEdgeFlags. Both paths run drawEdges, which reuses one Rect field as scratch space on every
 * call. The setters return this for chaining; setColor changes both paints, while setStrokeWidth
 * changes only the outline paint.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.renvozo.library.device2.DeviceUtils;

/**
 * <h3>FrameBorderDrawable</h3>
 * <p>
 *     用于绘制{@link VisualPatch}边界的Drawable实现类
 * </p>
 */
public class FrameBorderDrawable extends Drawable implements BorderRenderer {
    private static final String TAG = FrameBorderDrawable.class.getSimpleName();

    /**
     * Each side bar leaves this fraction of the side's length uncovered at both ends, so a side
     * 100 px long gets a bar from 15 px to 85 px along it.
     */
    private static final float BORDER_RATIO = 0.15f; //四边上下各移除的比率

    private static final float edgeDistance = DeviceUtils.dpToPxInt(2.5f); //距拼图正方形边缘距离
    private static final float strokeWidth = DeviceUtils.dpToPxInt(2); //拼图正方形描边宽度

    private static final int RED = 0xFFFF0000;

    /**
     * Distance a side bar reaches outward past the rect edge.
     */
    private float innerOffset; //内偏移
    /**
     * Distance a side bar reaches inward from the rect edge.
     */
    private float tickExtent; //延伸

    private Paint strokePaint, fillPaint;
    private Rect bounds;

    private boolean drawLeft, drawTop, drawRight, drawBottom; //四条边是否可绘制


    public FrameBorderDrawable() {
        // With a hypothetical edgeDistance of 5 px and strokeWidth of 4 px, tickExtent is 7 and
        // innerOffset is 3, giving a 10 px thick bar that straddles the edge. These values are
        // computed once, so a later setStrokeWidth does not move the bars.
        tickExtent = edgeDistance + strokeWidth/2;
        innerOffset = edgeDistance - strokeWidth/2;
        bounds = new Rect();

        {
            this.strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(RED);
            strokePaint.setStrokeWidth(strokeWidth);
        }

        {
            this.fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(RED);
        }
    }

    @Override
    public void render(@NonNull Canvas canvas, @NonNull Rect bounds, boolean drawLeft, boolean drawTop, boolean drawRight, boolean drawBottom) {
        drawEdges(canvas, bounds, drawLeft, drawTop, drawRight, drawBottom);
    }
    /**
     * 绘制单个{@code rect}四个边的边线, 按照指定的bit值来
     * @param canvas 画布
     * @param rect 边界矩形
     * @param drawLeft 绘制左边线
     * @param drawTop 绘制上边线
     * @param drawRight 绘制右边线
     * @param drawBottom 绘制下边线
     */
    public void drawEdges(@NonNull Canvas canvas, @NonNull Rect rect, boolean drawLeft, boolean drawTop, boolean drawRight, boolean drawBottom) {
        // The rect is copied into the scratch field so that the caller's rect is never modified by
        // the inset below.
        this.bounds.set(rect);
        int strokeWidthInt = (int)(strokePaint.getStrokeWidth()/2);
        // A stroke is centred on its path, so insetting by half its width keeps the outline inside
        // rect. The int cast truncates, so a 5 px stroke is inset by 2 px.
        this.bounds.inset(strokeWidthInt, strokeWidthInt);
        // The outline is drawn whatever the side flags are; the flags only add bars.
        canvas.drawRect(this.bounds, strokePaint);

        if(drawLeft) {
            int innerValue = (int) (rect.height() * BORDER_RATIO);
            // The left bar spans from innerOffset outside the left edge to tickExtent inside it,
            // and vertically between the two 15% margins.
            canvas.drawRect(rect.left - innerOffset, rect.top + innerValue, rect.left + tickExtent, rect.bottom - innerValue, fillPaint);
        }
        if(drawTop) {
            int innerValue = (int) (rect.width() * BORDER_RATIO);
            canvas.drawRect(rect.left + innerValue, rect.top - innerOffset, rect.right - innerValue, rect.top + tickExtent,fillPaint);
        }
        if(drawRight) {
            int innerValue = (int) (rect.height() * BORDER_RATIO);
            canvas.drawRect(rect.right - tickExtent, rect.top + innerValue, rect.right + innerOffset, rect.bottom - innerValue,fillPaint);
        }
        if(drawBottom) {
            int innerValue = (int) (rect.width() * BORDER_RATIO);
            canvas.drawRect(rect.left + innerValue, rect.bottom - tickExtent, rect.right - innerValue, rect.bottom + innerOffset, fillPaint);
        }
    }

    /**
     * 设置默认绘制的边
     */
    public void setEdgeFlags(boolean drawLeft, boolean drawTop, boolean drawRight, boolean drawBottom) {
        this.drawLeft = drawLeft;
        this.drawTop = drawTop;
        this.drawRight = drawRight;
        this.drawBottom = drawBottom;
    }

    /**
     * Overrides the value derived in the constructor.
     */
    public FrameBorderDrawable setTickExtent(float tickExtent) {
        this.tickExtent = tickExtent;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Uses the canvas clip bounds rather than getBounds, so the border follows whatever region
        // the canvas is clipped to.
        drawEdges(canvas, canvas.getClipBounds(), drawLeft, drawTop, drawRight, drawBottom);
    }

    public FrameBorderDrawable setInnerOffset(float innerOffset) {
        this.innerOffset = innerOffset;
        return this;
    }

    public FrameBorderDrawable setColor(@ColorInt int color) {
        strokePaint.setColor(color);
        fillPaint.setColor(color);
        return this;
    }

    public FrameBorderDrawable setStrokeWidth(float strokeWidth) {
        this.strokePaint.setStrokeWidth(strokeWidth);
        return this;
    }

    /**
     * Alpha is ignored; a translucent border needs an ARGB value passed to setColor.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Only thin lines and bars are painted, so the pixels around them stay as they were.
        return PixelFormat.TRANSLUCENT;
    }
}
