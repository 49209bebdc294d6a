/*
 * Builds and fills a closed capsule-shaped path for the progress span, whose right end grows
 * taller as progress rises. layout picks the span between a start point and the current progress
 * x, and swaps the ends when progress lies left of the center point. It then joins a left
 * half-circle at the bar height to a right half-circle whose height is scaled by progress. draw
 * fills the stored path unless expand mode is on.
 */
package com.elrovio.widget.part;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrovio.widget.BaseSeekBarPart;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;

public final class ProgressPathPart extends BaseSeekBarPart {
    @NonNull
    private final Path path = new Path();
    @NonNull
    private final RectF startCapRect = new RectF();
    @NonNull
    private final RectF endCapRect = new RectF();
    /**
     * Starts at the content height and is replaced on every layout with the right cap's height.
     */
    private float barHeight = 0f;

    public ProgressPathPart(@NonNull XSeekBar xSeekBar) {
        super(xSeekBar);
        barHeight = xSeekBar.getContentHeight();
    }

    @Override
    public void layout(boolean changed) {
        ANRTrace.begin(4514);
        float startX;
        // A center-point percent of exactly 0 starts the span at the left padding plus three
        // stroke widths; any other value starts it at the center point.
        if (getSeekBar().getCenterPointPercent() == 0f) {
            startX = ((View) getSeekBar()).getPaddingLeft() + getSeekBar().getStrokeWidth() * 3;
        } else {
            startX = getSeekBar().getCenterPointPositionX();
        }
        float endX;
        // When progress lies left of the center point, the progress x becomes the left end and the
        // previous start becomes the right end, so the path is still built left to right.
        if (getSeekBar().getProgressX() < getSeekBar().getCenterPointPositionX()) {
            endX = startX;
            startX = getSeekBar().getProgressX();
        } else {
            endX = getSeekBar().getProgressX();
        }
        float startCapHeight = getSeekBar().getMSeekBarHeight();
        float fraction = getSeekBar().progressToFraction(getSeekBar().getProgress());
        // Linear blend from the bar height toward the content height: bar height 4, content height
        // 12 and fraction 0.25 give 4 + 0.25 × 8 = 6.
        float actualEndHeight = (startCapHeight + fraction * (getSeekBar().getContentHeight() - startCapHeight));
        barHeight = actualEndHeight;
        // 路径
        path.reset();
        // 左边开始
        path.moveTo(startX + startCapHeight, getSeekBar().getCustomHeight() / 2f - startCapHeight / 2);
        // The left cap is a square as wide as the bar height, vertically centred. Because arcTo is
        // called with forceMoveTo false, it also adds a line from the move point to the top of
        // this arc.
        startCapRect.set(startX, getSeekBar().getCustomHeight() / 2f - startCapHeight / 2, startX + startCapHeight, getSeekBar().getCustomHeight() / 2f + startCapHeight / 2);
        // 左半圆
        path.arcTo(startCapRect, 270, -180, false);
        // The bottom edge runs to the right cap's box. When the right cap is taller than the left
        // one, this edge slopes and the shape widens toward the right.
        path.lineTo(endX - actualEndHeight, getSeekBar().getCustomHeight() / 2f + actualEndHeight / 2);
        endCapRect.set(endX - actualEndHeight, getSeekBar().getCustomHeight() / 2f - actualEndHeight / 2, endX, getSeekBar().getCustomHeight() / 2f + actualEndHeight / 2);
        // 右半圆
        path.arcTo(endCapRect, 90, -180, false);
        // 关闭路径
        path.close();
        ANRTrace.end(4514);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.begin(4513);
        boolean isEnableExpandMode = getSeekBar().isEnableExpandMode();
        // In expand mode this part draws nothing, and TrackPathPart draws the track instead.
        if (isEnableExpandMode) {
            ANRTrace.end(4513);
            return;
        }
        // 进度
        canvas.drawPath(path, getSeekBar().getMProgressPaint());
        ANRTrace.end(4513);
    }

    @NonNull
    public final RectF getStartCapRect() {
        ANRTrace.begin(4509);
        RectF rectF = startCapRect;
        ANRTrace.end(4509);
        return rectF;
    }

    @NonNull
    public final Path getPath() {
        ANRTrace.begin(4508);
        Path path = this.path;
        ANRTrace.end(4508);
        return path;
    }

    public final float getBarHeight() {
        ANRTrace.begin(4511);
        float barHeight = this.barHeight;
        ANRTrace.end(4511);
        return barHeight;
    }

    @NonNull
    public final RectF getEndCapRect() {
        ANRTrace.begin(4510);
        RectF rectF = endCapRect;
        ANRTrace.end(4510);
        return rectF;
    }

    public final void setBarHeight(float barHeight) {
        ANRTrace.begin(4512);
        this.barHeight = barHeight;
        ANRTrace.end(4512);
    }
}
