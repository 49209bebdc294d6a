/*
 * Computes and fills a rounded rectangle that spans from a start point to the current progress x
 * at the seek bar's configured bar height. The start is the left padding plus two stroke widths
 * when the center-point percent is 0, and the center point otherwise. The ends are swapped when
 * progress lies left of the center point. draw fills the rectangle unless expand mode is on.
 */
package com.elrovio.widget.part;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrovio.widget.BaseSeekBarPart;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;

import kotlin.ranges.RangesKt;

public final class ProgressRectPart extends BaseSeekBarPart {
    @NonNull
    private final RectF progressRect = new RectF();

    public ProgressRectPart(@NonNull XSeekBar xSeekBar) {
        super(xSeekBar);
    }

    @Override
    public void layout(boolean changed) {
        ANRTrace.begin(39414);
        float startX;
        if (getSeekBar().getCenterPointPercent() == 0f) {
            startX = ((View) getSeekBar()).getPaddingLeft() + getSeekBar().getStrokeWidth() * 2;
        } else {
            startX = getSeekBar().getCenterPointPositionX();
        }
        float endX;
        // Swapping here puts the progress x on the left when it lies before the center point.
        if (getSeekBar().getProgressX() < getSeekBar().getCenterPointPositionX()) {
            endX = startX;
            startX = getSeekBar().getProgressX();
        } else {
            endX = getSeekBar().getProgressX();
        }
        // Taking the min and max of the two ends keeps left ≤ right whichever order they arrive
        // in; for example, start 50 and end 30 give left 30 and right 50.
        progressRect.set(RangesKt.coerceAtMost(startX, endX),
                getSeekBar().getCustomHeight() / 2f - getSeekBar().getMSeekBarHeight() / 2,
                RangesKt.coerceAtLeast(startX, endX),
                getSeekBar().getCustomHeight() / 2f + getSeekBar().getMSeekBarHeight() / 2);
        ANRTrace.end(39414);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.begin(39413);
        boolean isEnableExpandMode = getSeekBar().isEnableExpandMode();
        // Expand mode skips this fill, and the end trace call must still run before the early
        // return.
        if (isEnableExpandMode) {
            ANRTrace.end(39413);
            return;
        }
        // 进度
        canvas.drawRoundRect(progressRect, 50, 50, getSeekBar().getMProgressPaint());
        ANRTrace.end(39413);
    }

    @NonNull
    public final RectF getProgressRect() {
        ANRTrace.begin(39412);
        RectF rectF = progressRect;
        ANRTrace.end(39412);
        return rectF;
    }
}
