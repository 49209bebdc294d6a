/*
 * Lays out and fills the full-width rounded track behind the progress when expand mode is off.
 * layout pulls the track in from each side by the padding plus two stroke widths and centres it
 * vertically at the bar height. It then derives an outline rect that is half a stroke width
 * larger. draw fills with the background paint and, if stroke is enabled, outlines with the stroke
 * paint.
 */
package com.elrovio.widget.part;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrovio.widget.BaseSeekBarPart;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;

public final class TrackBackgroundPart extends BaseSeekBarPart {
    @NonNull
    private final RectF backgroundRect = new RectF();
    @NonNull
    private final RectF strokeRect = new RectF();

    public TrackBackgroundPart(@NonNull XSeekBar xSeekBar) {
        super(xSeekBar);
    }

    @Override
    public void layout(boolean changed) {
        ANRTrace.begin(17745);
        float left = ((View) getSeekBar()).getPaddingLeft() + getSeekBar().getStrokeWidth() * 2;
        float y = getSeekBar().getCustomHeight() / 2f - getSeekBar().getMSeekBarHeight() / 2f;
        // Example: custom width 300, stroke width 2 and right padding 10 give a right edge of 286;
        // a left padding of 10 gives a left edge of 14.
        float right = getSeekBar().getCustomWidth() - getSeekBar().getStrokeWidth() * 2 - ((View) getSeekBar()).getPaddingRight();
        float y2 = getSeekBar().getCustomHeight() / 2f + getSeekBar().getMSeekBarHeight() / 2f;
        backgroundRect.set(left, y, right, y2);
        strokeRect.set(backgroundRect);
        // The negative inset grows the outline rect by half a stroke width on every side.
        strokeRect.inset(-getSeekBar().getStrokeWidth() / 2f, - getSeekBar().getStrokeWidth() / 2f);
        ANRTrace.end(17745);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.begin(17744);
        boolean isEnableExpandMode = getSeekBar().isEnableExpandMode();
        // In expand mode the track is left to TrackPathPart, which draws only in that mode.
        if (isEnableExpandMode) {
            ANRTrace.end(17744);
            return;
        }
        // 背景
        canvas.drawRoundRect(backgroundRect, 50, 50, getSeekBar().getMBackgroundPaint());
        boolean isEnableStroke = getSeekBar().isEnableStroke();
        if (isEnableStroke) {
            // 描边
            getSeekBar().getMStrokePaint().setStrokeWidth(getSeekBar().getStrokeWidth());
            canvas.drawRoundRect(strokeRect, 50, 50, getSeekBar().getMStrokePaint());
            // 恢复画笔状态
            getSeekBar().getMStrokePaint().setStrokeWidth(getSeekBar().getStrokeWidth());
        }
        ANRTrace.end(17744);
    }

    @NonNull
    public final RectF getBackgroundRect() {
        ANRTrace.begin(17742);
        RectF rectF = backgroundRect;
        ANRTrace.end(17742);
        return rectF;
    }

    @NonNull
    public final RectF getStrokeRect() {
        ANRTrace.begin(17743);
        RectF rectF = strokeRect;
        ANRTrace.end(17743);
        return rectF;
    }
}
