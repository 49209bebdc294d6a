/*
 * View model holding the doodle tool's on/off flag and two slider values, progress and strength,
 * each starting at 50. It stores whatever callers set, with no range check. Step sizes are
 * computed once at class load from the device's shorter screen side and exposed through COMPANION.
 */
package com.elrovio.studio.doodle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.renvozo.library.device2.DeviceUtils;

public final class DoodleViewModel extends AndroidViewModel {
    private boolean enabled;

    public DoodleViewModel(@NonNull Application application) {
        super(application);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private int progress = 50;

    public final int getProgress() {
        return progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    private int strength = 50;

    public final int getStrength() {
        return strength;
    }

    public final void setStrength(int strength) {
        this.strength = strength;
    }

    public static final class Companion {
        private Companion() {
        }

        public final float getSmallStep() {
            return smallStep;
        }

        public final float getLargeStep() {
            return largeStep;
        }
    }

    public static final Companion COMPANION;

    static {
        COMPANION = new DoodleViewModel.Companion();
        // The steps are 1% and 5% of the shorter side; for 1080 px that gives 10.8 and 54.
        smallStep = (float) DeviceUtils.getMinScreenSide() * 0.01F;
        largeStep = (float) DeviceUtils.getMinScreenSide() * 0.05F;
    }

    private static final float smallStep;
    private static final float largeStep;
}
