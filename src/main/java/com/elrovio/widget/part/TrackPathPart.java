/*
 * Builds a capsule path for the full track and draws it only in expand mode, the opposite
 * condition to TrackBackgroundPart. layout spans the path from the left padding to the right
 * padding, each moved inward by two stroke widths. The left cap is sized from the bar height and
 * the right cap from the content height, and each is enlarged by two stroke widths when stroke is
 * enabled. draw fills the path with the background paint and outlines it with the stroke paint if
 * stroke is enabled.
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

public final class TrackPathPart extends BaseSeekBarPart {
    @NonNull
    private final Path path = new Path();
    @NonNull
    private final RectF startCapRect = new RectF();
    @NonNull
    private final RectF endCapRect = new RectF();
    /**
     * The starting value includes the stroke allowance; layout recomputes it from the current
     * stroke setting.
     */
    private float barHeight = getSeekBar().getContentHeight() + getSeekBar().getStrokeWidth() * 2;

    public TrackPathPart(@NonNull XSeekBar xSeekBar) {
        super(xSeekBar);
    }

    @Override
    public void layout(boolean changed) {
        ANRTrace.begin(10516);
        float startCapHeight;
        // With stroke enabled, a bar height of 4 and a stroke width of 2 give a left cap of 8; a
        // content height of 12 gives a right cap of 16.
        if (getSeekBar().isEnableStroke() == true) {
            startCapHeight = getSeekBar().getMSeekBarHeight() + getSeekBar().getStrokeWidth() * 2;
        } else {
            startCapHeight = getSeekBar().getMSeekBarHeight();
        }
        if (getSeekBar().isEnableStroke() == true) {
            barHeight = getSeekBar().getContentHeight() + getSeekBar().getStrokeWidth() * 2;
        } else {
            barHeight = getSeekBar().getContentHeight();
        }
        float startX = ((View) getSeekBar()).getPaddingLeft() + getSeekBar().getStrokeWidth() * 2;
        float endX = getSeekBar().getCustomWidth() - (((View) getSeekBar()).getPaddingRight() + getSeekBar().getStrokeWidth() * 2);
        // 路径
        path.reset();
        // 左边开始
        path.moveTo(startX + startCapHeight, getSeekBar().getCustomHeight() / 2f - startCapHeight / 2);
        startCapRect.set(startX, getSeekBar().getCustomHeight() / 2f - startCapHeight / 2, startX + startCapHeight, getSeekBar().getCustomHeight() / 2f + startCapHeight / 2);
        // 左半圆
        path.arcTo(startCapRect, 270, -180, false);
        // The right cap uses barHeight rather than the left cap height, so the bottom edge slopes
        // whenever the two heights differ.
        path.lineTo(endX - barHeight, getSeekBar().getCustomHeight() / 2f + barHeight / 2);
        endCapRect.set(endX - barHeight, getSeekBar().getCustomHeight() / 2f - barHeight / 2, endX, getSeekBar().getCustomHeight() / 2f + barHeight / 2);
        // 右半圆
        path.arcTo(endCapRect, 90, -180, false);
        // 关闭路径
        path.close();
        ANRTrace.end(10516);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.begin(10515);
        boolean isEnableExpandMode = getSeekBar().isEnableExpandMode();
        // This part returns early when expand mode is off, which is the reverse of the other track
        // and progress parts.
        if (!isEnableExpandMode) {
            ANRTrace.end(10515);
            return;
        }
        // 背景
        canvas.drawPath(path, getSeekBar().getMBackgroundPaint());
        boolean isEnableStroke = getSeekBar().isEnableStroke();
        if (isEnableStroke == true){
            // 描边
            canvas.drawPath(path, getSeekBar().getMStrokePaint());
        }
        ANRTrace.end(10515);
    }

    @NonNull
    public final Path getPath() {
        ANRTrace.begin(10510);
        Path drawPath = path;
        ANRTrace.end(10510);
        return drawPath;
    }

    @NonNull
    public final RectF getStartCapRect() {
        ANRTrace.begin(10511);
        RectF rectF = startCapRect;
        ANRTrace.end(10511);
        return rectF;
    }

    public final float getBarHeight() {
        ANRTrace.begin(10513);
        float barHeight = this.barHeight;
        ANRTrace.end(10513);
        return barHeight;
    }

    @NonNull
    public final RectF getEndCapRect() {
        ANRTrace.begin(10512);
        RectF rectF = endCapRect;
        ANRTrace.end(10512);
        return rectF;
    }

    public final void setBarHeight(float barHeight) {
        ANRTrace.begin(10514);
        this.barHeight = barHeight;
        ANRTrace.end(10514);
    }
}
