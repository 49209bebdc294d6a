/*
 * Draws a rounded marker at the seek bar's center-point position, with an outline around it when
 * stroke is enabled. layout computes both rectangles from the seek bar's current center x, height
 * and marker size, and draw only reads them, so layout must run before draw for the marker to
 * match current sizes.
 */
package com.elrovio.widget.part;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.elrovio.widget.BaseSeekBarPart;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;

public final class CenterPointPart extends BaseSeekBarPart {
    /**
     * The box the marker fills; strokeRect copies it and then grows by half the stroke width on
     * each side.
     */
    private final RectF centerRect = new RectF();
    private final RectF strokeRect = new RectF();

    public CenterPointPart(@NonNull XSeekBar xSeekBar) {
        super(xSeekBar);
    }

    @Override
    public void layout(boolean changed) {
        ANRTrace.begin(16204);
        float cx = getSeekBar().getCenterPointPositionX();
        float cy = getSeekBar().getCustomHeight() / 2f;
        // The box is centred on (cx, cy), so a center x of 100 with a marker width of 8 gives left
        // 96 and right 104.
        float centerLeft = cx - getSeekBar().getMCenterPointWidth() / 2f;
        float centerTop = cy - getSeekBar().getMCenterPointHeight() / 2f;
        float centerRight = cx + getSeekBar().getMCenterPointWidth() / 2f;
        float centerBottom = cy + getSeekBar().getMCenterPointHeight() / 2f;
        centerRect.set(centerLeft, centerTop, centerRight, centerBottom);
        strokeRect.set(centerRect);
        // A negative inset enlarges the rect, so a stroke width of 2 pushes each edge outward by
        // 1.
        strokeRect.inset(-getSeekBar().getStrokeWidth() / 2f, - getSeekBar().getStrokeWidth() / 2f);
        ANRTrace.end(16204);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.begin(16203);
        boolean isEnableCenterPoint = getSeekBar().isEnableCenterPoint();
        // Nothing is drawn when the center point is disabled, not even the outline.
        if (isEnableCenterPoint){
            // 中心点
            canvas.drawRoundRect(centerRect, 50, 50, getSeekBar().getMProgressPaint());
            boolean isEnableStroke = getSeekBar().isEnableStroke();
            if (isEnableStroke) {
                // 描边
                canvas.drawRoundRect(strokeRect, 50, 50, getSeekBar().getMStrokePaint());
            }
        }
        ANRTrace.end(16203);
    }
}
