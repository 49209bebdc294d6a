package com.renvozo.mtmvcore.backend.android.offscreen;

import android.os.Handler;
import android.os.Looper;

public class OffscreenRenderThread {
    private int viewWidth;
    private int viewHeight;
    private boolean sizeDirty;

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void resetSize(int value, int value2) {
    }

    public void setSizeDirty(boolean enabled) {
        this.sizeDirty = enabled;
    }

    public void destroyOffscreenThread() {
    }

    public void start() {
    }

    public void onInitialized(Looper looper, Handler handler) {
    }

    public static class InitCallback {

        public void onFailed(String cause) {
        }

        public String getId() {
            return null;
        }

        public int getStatus() {
            return 0;
        }
    }
}
