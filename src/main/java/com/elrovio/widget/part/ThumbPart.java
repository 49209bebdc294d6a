/*
 * Caches the thumb centre at the current progress x and the vertical middle of the view on layout.
 * draw fills a circle of the thumb radius there with the progress paint, then adds an outline
 * circle when stroke is enabled. Unlike the indicator dot, the filled circle is drawn
 * unconditionally. The setters overwrite the cached centre until the next layout.
 */
package com.elrovio.widget.part;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.elrovio.widget.BaseSeekBarPart;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;

public final class ThumbPart extends BaseSeekBarPart {
    private float thumbX;
    private float thumbY;

    public ThumbPart(@NonNull XSeekBar xSeekBar) {
        super(xSeekBar);
    }

    @Override
    public void layout(boolean changed) {
        ANRTrace.begin(42267);
        thumbX = getSeekBar().getProgressX();
        thumbY = getSeekBar().getCustomHeight() / 2f;
        ANRTrace.end(42267);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.begin(42266);
        // 小圆点
        canvas.drawCircle(thumbX, thumbY, getSeekBar().getMThumbRadius(), getSeekBar().getMProgressPaint());
        // 描边
        boolean isEnableStroke = getSeekBar().isEnableStroke();
        if (isEnableStroke) {
            // The outline radius is the thumb radius plus half the stroke width, so a radius of 8
            // with a stroke of 2 gives 9.
            canvas.drawCircle(thumbX, thumbY, getSeekBar().getMThumbRadius() + getSeekBar().getStrokeWidth() / 2f, getSeekBar().getMStrokePaint());
        }
        ANRTrace.end(42266);
    }

    public final float getThumbX() {
        ANRTrace.begin(42262);
        float thumbX = this.thumbX;
        ANRTrace.end(42262);
        return thumbX;
    }

    public final float getThumbY() {
        ANRTrace.begin(42264);
        float thumbY = this.thumbY;
        ANRTrace.end(42264);
        return thumbY;
    }

    public final void setThumbX(float thumbX) {
        ANRTrace.begin(42263);
        this.thumbX = thumbX;
        ANRTrace.end(42263);
    }

    public final void setThumbY(float thumbY) {
        ANRTrace.begin(42265);
        this.thumbY = thumbY;
        ANRTrace.end(42265);
    }
}
