/*
 * Builds an anti-aliased filled Paint whose only setting is a resource color, and exposes it
 * through Function0 for lazy creation. invoke delegates to createPaint, and the static block
 * creates the single INSTANCE when the class loads.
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
 * Lazy initializer for the filled paint used while recording.
 */
final class CameraCaptureViewRecordingPaintInitializer extends Lambda implements Function0 {
    public static final CameraCaptureViewRecordingPaintInitializer INSTANCE;

    static {
        ANRTrace.enter(5377);
        INSTANCE = new CameraCaptureViewRecordingPaintInitializer();
        ANRTrace.exit(5377);
    }

    CameraCaptureViewRecordingPaintInitializer() {
        super(0);
    }

    @NonNull
    public final Paint createPaint() {
        ANRTrace.enter(5376);
        // Flag 1 is ANTI_ALIAS_FLAG. No style is set, so the paint keeps Paint's default FILL and
        // fills shapes instead of outlining them.
        Paint paint = new Paint(1);
        // Only the color is set here, so stroke width and the other settings stay at Paint's
        // defaults.
        paint.setColor(ResourceUtil.getColor(ResCOLOR.color_f5f5f5));
        ANRTrace.exit(5376);
        return paint;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(5375);
        // invoke returns this paint as Object to match Function0.
        Paint paint = createPaint();
        ANRTrace.exit(5375);
        return paint;
    }
}
