/*
 * Builds the anti-aliased white Paint for parting lines, with its stroke width taken from
 * CameraCaptureView's ring width, and offers it through Function0 for lazy creation. invoke
 * delegates to createPaint, and the static block sets up the single INSTANCE.
 */
package com.elrovio.camera.xcamera.widget;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the white paint that draws parting lines on the capture ring.
 */
final class CameraCaptureViewPartingLinePaintInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewPartingLinePaintInitializer INSTANCE;

    static {
        ANRTrace.enter(19780);
        INSTANCE = new CameraCaptureViewPartingLinePaintInitializer();
        ANRTrace.exit(19780);
    }

    CameraCaptureViewPartingLinePaintInitializer() {
        super(0);
    }

    @NonNull
    public final Paint createPaint() {
        ANRTrace.enter(19779);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so line edges are smoothed.
        Paint paint = new Paint(1);
        // FILL_AND_STROKE makes the stroke width count for closed shapes as well as lines.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The color is looked up through ResourceUtil when the paint is built, and the paint keeps
        // that value afterwards.
        paint.setColor(ResourceUtil.getColor(ResCOLOR.white));
        // This is the same ring width used by the progress and ready-delete paints, so the lines
        // match the ring's thickness.
        paint.setStrokeWidth(CameraCaptureView.companion.getRingWidth());
        ANRTrace.exit(19779);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(19778);
        Paint paint = createPaint();
        ANRTrace.exit(19778);
        return paint;
    }
}
