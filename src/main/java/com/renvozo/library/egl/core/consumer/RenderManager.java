/*
 * Provides a base Renderer whose lifecycle and drawing callbacks do nothing, so a subclass
 * overrides only what it needs; its size getters return 0.
 */
package com.renvozo.library.egl.core.consumer;

import com.elrovio.easyeditor.utils.opengl.EglProvider;

public class RenderManager {

    public static class Renderer {

        public void onDestroy() {
        }

        public void onAttach(EglProvider provider) {
        }

        public void onSizeChanged(int width, int height) {
        }

        public void onCreate() {
        }

        public void onSurfaceCreated() {
        }

        public void onDrawFrame() {
        }

        /**
         * The setting is ignored here, so isContinuousRendering stays false unless both methods
         * are overridden.
         */
        public void setContinuousRendering(boolean isContinuous) {
        }

        public void requestRender() {
        }

        public boolean isContinuousRendering() {
            return false;
        }

        public int getHeight() {
            return 0;
        }

        public int getWidth() {
            return 0;
        }
    }
}
