/*
 * Builds an anti-aliased outline Paint in the Primary_A color, with a stroke width equal to
 * CameraCaptureView's ring width, and exposes it through Function0 so a lazy property creates it
 * once. invoke delegates to createPaint, and the static block creates INSTANCE.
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
 * Lazy initializer for the ring paint used when a segment is ready to delete.
 */
final class CameraCaptureViewReadyDeletePaintInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewReadyDeletePaintInitializer INSTANCE;

    static {
        ANRTrace.enter(35589);
        INSTANCE = new CameraCaptureViewReadyDeletePaintInitializer();
        ANRTrace.exit(35589);
    }

    CameraCaptureViewReadyDeletePaintInitializer() {
        super(0);
    }

    @NonNull
    public final Paint createPaint() {
        ANRTrace.enter(35588);
        // Flag 1 is ANTI_ALIAS_FLAG. STROKE draws only the outline, with a width set from the
        // shared dimension.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        // Primary_A is also the recording-progress paint's color; the two paints differ only in
        // being separate instances.
        paint.setColor(ResourceUtil.getColor(ResCOLOR.Primary_A));
        paint.setStrokeWidth(CameraCaptureView.companion.getRingWidth());
        ANRTrace.exit(35588);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(35587);
        // Every call returns a new Paint, so changes a caller makes to one instance never reach
        // another.
        Paint paint = createPaint();
        ANRTrace.exit(35587);
        return paint;
    }
}
