package com.renvozo.library.rendercore.engine.input;

import android.graphics.Rect;
import android.graphics.RectF;
import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.imagereader.FrameProducer;
import com.renvozo.library.renderarch.arch.data.frame.InputConfig;
import com.renvozo.library.renderarch.arch.data.frame.info.FrameData;

public class CameraInputSource implements InputSource {
    private boolean featureEnabled;
    private FrameProducer producer;
    private String tag;
    private InputConfig inputConfig;
    private int displayRotation;
    private boolean inputModeEnabled;
    private int dataOrientation;

    public void capture(Object value, Object value2, int value3, com.renvozo.library.camera.engine.FrameSize frameInfo, boolean enabled) {
    }

    public void setFeatureEnabled(boolean enabled) {
        this.featureEnabled = enabled;
    }

    public void setSurfaceTextureSize(int value, int value2) {
    }

    public void setProducer(FrameProducer frameProducer) {
        this.producer = frameProducer;
    }

    public void recycleFrame(FrameData frameData) {
    }

    public String getTag() {
        return tag;
    }

    public void requestFrame() {
    }

    public void setValidRect(RectF rectF, Rect rect) {
    }

    public void setInputConfig(InputConfig inputConfig) {
        this.inputConfig = inputConfig;
    }

    public void setDisplayRotation(int value) {
        this.displayRotation = value;
    }

    public void setInputModeEnabled(boolean enabled) {
        this.inputModeEnabled = enabled;
    }

    public void setInputSize(int value, int value2) {
    }

    public void setDataOrientation(int value) {
        this.dataOrientation = value;
    }

    private final java.util.List<com.renvozo.library.renderarch.arch.input.camerainput.CameraInputFlow.FrameFlowListener> frameFlowListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    private com.renvozo.library.renderarch.arch.input.camerainput.RenderFpsManager fpsManager;

    public void addFrameFlowListener(com.renvozo.library.renderarch.arch.input.camerainput.CameraInputFlow.FrameFlowListener listener) {
        if (listener != null && !frameFlowListeners.contains(listener)) {
            frameFlowListeners.add(listener);
        }
    }

    /**
     * The FPS manager the input's frames are counted into.
     */
    public void setDetectConfig(com.renvozo.library.renderarch.arch.input.camerainput.RenderFpsManager fpsManager) {
        this.fpsManager = fpsManager;
    }
}
