/*
 * Places and draws a circle that marks the seek bar's default position. layout derives the x
 * coordinate from the bar width, the default position fraction, the left padding, the thumb radius
 * and the stroke width. It writes that x back to the seek bar, then caches it along with the
 * vertical middle. draw paints at the cached point and skips drawing when the default progress is
 * 0. The setters overwrite the cached point until the next layout.
 */
package com.elrovio.widget.part;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrovio.widget.BaseSeekBarPart;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;

public final class DefaultThumbPart extends BaseSeekBarPart {
    private float positionX;
    private float positionY;

    public DefaultThumbPart(@NonNull XSeekBar xSeekBar) {
        super(xSeekBar);
    }

    @Override
    public void layout(boolean changed) {
        ANRTrace.begin(23848);
        // Example: bar width 200, default position 0.5, left padding 10, thumb radius 8, stroke
        // width 2 and default radius 4 give 100 + 10 + 12 + 4 - 4 = 122.
        float viewDefaultPositionX = getSeekBar().getBarWidth() * getSeekBar().getDefaultPosition()
                + ((View) getSeekBar()).getPaddingLeft() +
                (1 + getSeekBar().getDefaultPosition()) * getSeekBar().getMThumbRadius() +
                getSeekBar().getStrokeWidth() * 2 -
                getSeekBar().getDefaultRadius();
        getSeekBar().setDefaultPositionX(viewDefaultPositionX);
        // The value is read back from the seek bar rather than taken from the local, so the cached
        // x matches what the seek bar stores.
        positionX = getSeekBar().getDefaultPositionX();
        positionY = getSeekBar().getCustomHeight() / 2f;
        ANRTrace.end(23848);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.begin(23847);
        // A default progress of exactly 0 hides both the circle and its outline.
        if (getSeekBar().getDefaultProgress() != 0) {
            canvas.drawCircle(positionX, positionY, getSeekBar().getDefaultRadius(), getSeekBar().getMProgressPaint());
            boolean isStroke = getSeekBar().isEnableStroke();
            if (isStroke) {
                // The outline radius is the default radius plus half the stroke width, for example
                // 4 + 2 / 2 = 5.
                canvas.drawCircle(positionX, positionY, getSeekBar().getDefaultRadius() + getSeekBar().getStrokeWidth() / 2, getSeekBar().getMStrokePaint());
            }
        }
        ANRTrace.end(23847);
    }

    public final float getPositionX() {
        ANRTrace.begin(23843);
        float positionX = this.positionX;
        ANRTrace.end(23843);
        return positionX;
    }

    public final float getPositionY() {
        ANRTrace.begin(23845);
        float positionY = this.positionY;
        ANRTrace.end(23845);
        return positionY;
    }

    public final void setPositionX(float positionX) {
        ANRTrace.begin(23844);
        this.positionX = positionX;
        ANRTrace.end(23844);
    }

    public final void setPositionY(float positionY) {
        ANRTrace.begin(23846);
        this.positionY = positionY;
        ANRTrace.end(23846);
    }
}
