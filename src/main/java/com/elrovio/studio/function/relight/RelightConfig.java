/*
 * Holds the manual relight slider values in a single atmosphere config, which is created once and
 * returned by reference. Callers edit the warm or cold parameters in place through the getters,
 * and each set keeps its own values.
 */
package com.elrovio.studio.function.relight;

import androidx.annotation.NonNull;

/**
 * 手动打光的参数：氛围光的暖光、冷光各自保存色温、饱和度、强度（0..100 的滑竿值），切换冷暖时各自恢复。
 */
public final class RelightConfig {

    @NonNull
    private final AtmosphereConfig atmosphereConfig = new AtmosphereConfig();

    @NonNull
    public AtmosphereConfig getAtmosphereConfig() {
        return atmosphereConfig;
    }

    /** 氛围光：暖光和冷光两组参数。 */
    public static final class AtmosphereConfig {

        @NonNull
        private final AtmosphereParams warm = new AtmosphereParams();

        @NonNull
        private final AtmosphereParams cold = new AtmosphereParams();

        @NonNull
        public AtmosphereParams getWarm() {
            return warm;
        }

        @NonNull
        public AtmosphereParams getCold() {
            return cold;
        }
    }

    /** 一组氛围光滑竿值：色温、饱和度居中，强度为 0（未打光）。 */
    public static final class AtmosphereParams {

        /**
         * The setters store values as given with no range check, so the callers must keep them
         * within 0..100.
         */
        private int colorTemp = 50;
        private int saturation = 50;
        private int intensity = 0;

        public int getColorTemp() {
            return colorTemp;
        }

        public void setColorTemp(int colorTemp) {
            this.colorTemp = colorTemp;
        }

        public int getSaturation() {
            return saturation;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }

        public int getIntensity() {
            return intensity;
        }

        public void setIntensity(int intensity) {
            this.intensity = intensity;
        }
    }
}
