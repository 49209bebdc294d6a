/*
 * Paints a single filled dot under the current block of a segmented button group. The dot's color
 * depends on whether the group's forward position is even or odd. The Paint is created lazily with
 * the anti-alias flag, and both colors are resolved once in the constructor, so draw only sets the
 * color and draws.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.miniapp.SegmentButtonPainter;
import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResCOLOR;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LookIndicator extends SegmentButtonPainter {
    @NonNull
    private final Lazy paint;
    private final int colorLightValue;
    private final int colorPrimary;

    public final int getColorLight() {
        return this.colorLightValue;
    }

    @NonNull
    public final Paint getPaint() {
        return (Paint)this.paint.getValue();
    }

    public final int getColorPrimary() {
        return this.colorPrimary;
    }

    @Override
    public void draw(@Nullable XSegmentButtonGroup group, @Nullable Canvas canvas) {
        // Draws nothing when the group is null; a null canvas still updates the paint color but
        // skips drawing.
        if (group != null) {
            float x = group.getPosition();
            float width = group.getBlockWidth();
            float mid = group.getBlockWidth() / (float)2;
            // Cast to LinearLayout to read its height, so the group must be one.
            float viewH = (float)((LinearLayout)group).getHeight();
            float y = (float)DeviceUtils.dpToPxInt(3.0F);
            // Even forward positions use the primary color, and odd ones use the light color.
            if (group.getForwardPosition() % 2 == 0) {
                this.getPaint().setColor(this.colorPrimary);
            } else {
                this.getPaint().setColor(this.colorLightValue);
            }

            if (canvas != null) {
                // Center x is position times block width plus half a block, so position 1.5 with
                // width 100 gives 200; the dot sits 3 dp above the bottom edge with a 3 dp radius.
                canvas.drawCircle(x * width + mid, viewH - y, DeviceUtils.dpToPx(3.0F), this.getPaint());
            }
        }

    }

    public LookIndicator(@Nullable Context context) {
        super(context);
        this.paint = LazyKt.lazy(new Function0<Paint>() {
            @NonNull
            @Override
            public final Paint invoke() {
                return new Paint(1);
            }
        });
        this.colorLightValue = ResourceUtil.getColor(ResCOLOR.color_61dae4);
        this.colorPrimary = ResourceUtil.getColor(ResCOLOR.Primary_A);
        this.getPaint().setStyle(Paint.Style.FILL);
    }
}
