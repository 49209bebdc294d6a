/*
 * Builds the anti-aliased outline Paint for recording progress, in Primary_A and with a stroke
 * width equal to CameraCaptureView's ring width, and exposes it through Function0 so a lazy
 * property creates it on first use. invoke delegates to createPaint, and the static block creates
 * INSTANCE.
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
 * Lazy initializer for the paint that draws recording progress as an outline.
 */
final class CameraCaptureViewRecordingProgressPaintInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewRecordingProgressPaintInitializer INSTANCE;

    static {
        ANRTrace.enter(13324);
        INSTANCE = new CameraCaptureViewRecordingProgressPaintInitializer();
        ANRTrace.exit(13324);
    }

    CameraCaptureViewRecordingProgressPaintInitializer() {
        super(0);
    }

    @NonNull
    public final Paint createPaint() {
        ANRTrace.enter(13323);
        // Flag 1 is ANTI_ALIAS_FLAG. It has the same style, color and width as the ready-delete
        // paint, but is a separate instance, so changing one leaves the other as it is.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ResourceUtil.getColor(ResCOLOR.Primary_A));
        // The width comes from the same ring dimension that the parting-line and ready-delete
        // paints use.
        paint.setStrokeWidth(CameraCaptureView.companion.getRingWidth());
        ANRTrace.exit(13323);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(13322);
        // Because invoke delegates to createPaint, a new instance comes back on every call.
        Paint paint = createPaint();
        ANRTrace.exit(13322);
        return paint;
    }
}
