/*
 * Reduces the raw angles from OrientationEventListener to one of 0, 90, 180 or 270 and calls the
 * optional listener only when that value changes. The last reported value is kept in orientation,
 * and angles that fall in a buffer near each 45-degree border keep the previous value instead of
 * flipping back and forth.
 */
package com.elrovio.camera;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceOrientationListener extends OrientationEventListener {
    @Deprecated
    public static final Companion Companion;
    private static final int ANGLE_45 = 45;
    private static final int ANGLE_135 = 135;
    private static final int ANGLE_225 = 225;
    private static final int ANGLE_315 = 315;

    private final OrientationChangeListener listener;
    /**
     * Starts at ORIENTATION_UNKNOWN (-1); a first angle inside a buffer, such as 47, keeps -1 and
     * reports nothing until an angle outside the buffers arrives.
     */
    private int orientation = OrientationEventListener.ORIENTATION_UNKNOWN;

    static {
        ANRTrace.e(21875);
        Companion = new Companion(null);
        ANRTrace.a(21875);
    }

    public DeviceOrientationListener(@NonNull Context context, @Nullable OrientationChangeListener listener) {
        super(context);
        this.listener = listener;
    }

    // 各方向边界留出 5 度缓冲，落在缓冲区内时保持上次的方向
    private final int roundOrientation(int orientation, int orientationHistory) {
        ANRTrace.e(21874);
        int result = orientationHistory;
        // Example: 0 to 40 and 320 to 359 give 0, 50 to 130 give 90, 140 to 220 give 180, and 230
        // to 310 give 270, while 41 to 49, 131 to 139, 221 to 229 and 311 to 319 return
        // orientationHistory unchanged.
        if ((orientation >= 0 && orientation <= (ANGLE_45 - 5)) || (orientation < 360 && orientation >= ANGLE_315 + 5)) {
            result = 0;
        } else if (orientation >= (ANGLE_45 + 5) && orientation <= ANGLE_135 - 5) {
            result = 90;
        } else if (orientation >= (ANGLE_135 + 5) && orientation <= ANGLE_225 - 5) {
            result = 180;
        } else if (orientation >= (ANGLE_225 + 5) && orientation <= ANGLE_315 - 5) {
            result = 270;
        }
        ANRTrace.a(21874);
        return result;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        ANRTrace.e(21873);
        // Unknown readings are ignored, so a flat device keeps the last value.
        if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
            int retOrientation = roundOrientation(orientation, this.orientation);
            // A new angle that rounds to the stored value triggers no callback.
            if (this.orientation != retOrientation) {
                this.orientation = retOrientation;
                if (listener != null) {
                    listener.onRotationChanged(retOrientation);
                }
            }
        }
        ANRTrace.a(21873);
    }

    public interface OrientationChangeListener {
        /**
         * 旋转回调
         *
         * @param rotation 旋转角度
         */
        void onRotationChanged(int rotation);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
