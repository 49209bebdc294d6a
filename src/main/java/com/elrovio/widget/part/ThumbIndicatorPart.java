/*
 * Caches the thumb centre (the progress x and the vertical middle of the view) on layout and draws
 * a small dot there when the thumb indicator is enabled. draw only reads the cached point, and the
 * setters override it until the next layout recomputes it.
 */
package com.elrovio.widget.part;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;
import com.elrovio.widget.BaseSeekBarPart;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;

public final class ThumbIndicatorPart extends BaseSeekBarPart {
    private float thumbX;
    private float thumbY;

    public ThumbIndicatorPart(@NonNull XSeekBar xSeekBar) {
        super(xSeekBar);
    }

    @Override
    public void layout(boolean changed) {
        ANRTrace.begin(28075);
        thumbX = getSeekBar().getProgressX();
        thumbY = getSeekBar().getCustomHeight() / 2f;
        ANRTrace.end(28075);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.begin(28074);
        boolean isEnableThumbIndicator = getSeekBar().isEnableThumbIndicator();
        if (isEnableThumbIndicator) {
            // 指示点
            canvas.drawCircle(thumbX, thumbY, ViewUtils.dpToPx(3), getSeekBar().getMThumbIndicatorPaint());
        }
        ANRTrace.end(28074);
    }

    public final float getThumbX() {
        ANRTrace.begin(28070);
        float thumbX = this.thumbX;
        ANRTrace.end(28070);
        return thumbX;
    }

    public final float getThumbY() {
        ANRTrace.begin(28072);
        float thumbY = this.thumbY;
        ANRTrace.end(28072);
        return thumbY;
    }

    public final void setThumbX(float thumbX) {
        ANRTrace.begin(28071);
        this.thumbX = thumbX;
        ANRTrace.end(28071);
    }

    public final void setThumbY(float thumbY) {
        ANRTrace.begin(28073);
        this.thumbY = thumbY;
        ANRTrace.end(28073);
    }
}
