/*
 * Carries an engine's settings, with the remote switch and the camera strategy config set through
 * Builder. The builder's setters return the builder for chaining, and build copies the values into
 * a new instance, so later setter calls don't change configs already built.
 */
package com.renvozo.library.egl.core;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.config.StrategyConfig;

public class EngineConfig {
    private boolean remoteEnabled;
    private boolean previewScaleEnabled;

    public boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    public boolean isPreviewScaleEnabled() {
        return previewScaleEnabled;
    }

    public MTCamera.Area pickPreviewRenderTextureSize(Object value, Object value2) {
        return null;
    }

    /** The camera strategy the engine was configured from. */
    private StrategyConfig config;

    public StrategyConfig getConfig() {
        return config;
    }

    public static class Builder {
        private boolean remoteEnabled;
        private StrategyConfig config;

        public Builder setRemoteEnabled(boolean remoteEnabled) {
            this.remoteEnabled = remoteEnabled;
            return this;
        }

        public Builder setConfig(StrategyConfig config) {
            this.config = config;
            return this;
        }

        /**
         * Each call makes a fresh EngineConfig, so one builder can yield several configs from the
         * values set so far.
         */
        public EngineConfig build() {
            EngineConfig engineConfig = new EngineConfig();
            engineConfig.remoteEnabled = remoteEnabled;
            engineConfig.config = config;
            return engineConfig;
        }
    }
}
