package com.renvozo.library.rendercore.engine.input;

import android.graphics.Rect;
import android.graphics.RectF;

import com.renvozo.library.camera.engine.BaseProducer;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.camera.engine.ProducerListener;
import com.renvozo.library.imagereader.FrameProducer;
import com.renvozo.library.preview.pipeline.CaptureCallbacks;
import com.renvozo.library.preview.pipeline.PreviewPipeline;
import com.renvozo.library.renderarch.arch.data.frame.InputConfig;
import com.renvozo.library.renderarch.arch.data.frame.info.FrameData;
import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInputFlow;
import com.renvozo.library.renderarch.arch.input.camerainput.RenderFpsManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The camera input as the camera input engine drives it: its calls go to the input pipeline of the
 * render manager's engine (the camera's or ARCore's), which takes the camera's frames in. Without a
 * pipeline the settings are only kept.
 */
public class CameraInputSource implements InputSource {
    /**
     * May be null, so every use below is guarded.
     */
    private final PreviewPipeline pipeline;
    /**
     * This is copy-on-write, so listeners may be added while a pipeline callback iterates the
     * list.
     */
    private final List<CameraInputFlow.FrameFlowListener> frameFlowListeners = new CopyOnWriteArrayList<>();
    /**
     * Both flags must be true for the pipeline to be enabled and for requestFrame to draw.
     */
    private boolean featureEnabled = true;
    private boolean inputModeEnabled = true;
    private FrameProducer producer;
    private InputConfig inputConfig;
    private RenderFpsManager fpsManager;
    private int displayRotation;
    private int dataOrientation;

    public CameraInputSource(PreviewPipeline pipeline) {
        this.pipeline = pipeline;
        if (pipeline != null) {
            // The input is ready while its pipeline is prepared.
            pipeline.addListener(new ProducerListener() {
                @Override
                public void onProducerPrepared(BaseProducer producer) {
                    for (CameraInputFlow.FrameFlowListener listener : frameFlowListeners) {
                        listener.onPrepared();
                    }
                }

                @Override
                public void onProducerStopped(BaseProducer producer) {
                    for (CameraInputFlow.FrameFlowListener listener : frameFlowListeners) {
                        listener.onStopped();
                    }
                }

                /**
                 * The pipeline filled a frame (result 0): it goes on to the producer; a failed one
                 * is reported as the input's error.
                 */
                @Override
                public void onProducerFrameFinished(BaseProducer producer, int result, ControllerState state, String error) {
                    // of may give null, and a null frame counts as a failure even when result is
                    // 0.
                    FrameData frame = FrameData.of(state);
                    if (result == 0 && frame != null) {
                        // Restarted once, before any listener is told, so the frame's time
                        // tracking starts ahead of every onFrameStart.
                        frame.timeTracker.restart();
                    }
                    for (CameraInputFlow.FrameFlowListener listener : frameFlowListeners) {
                        // Each listener gets onFrameStart then onFinish for the same frame. No
                        // listener gets both an error and a finish for one frame.
                        if (result == 0 && frame != null) {
                            listener.onFrameStart(frame);
                            listener.onFinish(result, frame);
                        } else {
                            // frame may be null here, and result may be 0 when only the frame was
                            // missing.
                            listener.onError(result, frame, error);
                        }
                    }
                }
            });
        }
    }

    /**
     * The capture is taken from the next frame the pipeline draws, at the given size (null: the
     * preview's).
     */
    public void capture(CaptureCallbacks.CaptureListener listener, CaptureCallbacks.CaptureListener engineListener,
                        int type, FrameSize size, boolean runInGl) {
        // Without a pipeline the capture is dropped, and neither listener is called.
        if (pipeline != null) {
            pipeline.captureImage(listener, engineListener, type, size, runInGl);
        }
    }

    /** Prepares the input pipeline on its engine thread. */
    public void start() {
        if (pipeline != null) {
            pipeline.start();
        }
    }

    /** Releases the input pipeline on its engine thread. */
    public void stop() {
        if (pipeline != null) {
            pipeline.stop();
        }
    }

    public void setFeatureEnabled(boolean enabled) {
        this.featureEnabled = enabled;
        applyEnabled();
    }

    public void setInputModeEnabled(boolean enabled) {
        this.inputModeEnabled = enabled;
        applyEnabled();
    }

    private void applyEnabled() {
        if (pipeline != null) {
            // Either flag off disables the pipeline. Turning one back on enables it only if the
            // other is on too.
            pipeline.setEnabled(featureEnabled && inputModeEnabled);
        }
    }

    public void setSurfaceTextureSize(int width, int height) {
        if (pipeline != null) {
            pipeline.setPreviewTextureSize(width, height);
        }
    }

    public void setInputSize(int width, int height) {
        if (pipeline != null) {
            pipeline.setPreviewSize(width, height);
        }
    }

    public void setProducer(FrameProducer producer) {
        // Kept even without a pipeline. With one, the pipeline is given the same producer.
        this.producer = producer;
        if (pipeline != null) {
            pipeline.setProducer(producer);
        }
    }

    public void setValidRect(RectF validRect, Rect windowRect) {
        if (pipeline != null) {
            pipeline.setValidRect(validRect, windowRect);
        }
    }

    /**
     * The frame's orientation, as the pipeline corrects the device orientation with it.
     */
    public void setDataOrientation(int orientation) {
        this.dataOrientation = orientation;
        if (pipeline != null) {
            pipeline.setDeviceOrientation(orientation);
        }
    }

    public void setDisplayRotation(int rotation) {
        // This is only kept. The pipeline is not told.
        this.displayRotation = rotation;
    }

    public void setInputConfig(InputConfig inputConfig) {
        this.inputConfig = inputConfig;
    }

    /**
     * The producer wants a frame: the pipeline draws its next one.
     */
    public void requestFrame() {
        // Draws nothing unless both flags are on, the same condition applyEnabled gives the
        // pipeline.
        if (pipeline != null && featureEnabled && inputModeEnabled) {
            pipeline.onDrawFrame();
        }
    }

    /**
     * A frame that left the flow comes back: it no longer holds its output texture, and its state
     * goes back to the pipeline for the next camera image.
     */
    public void recycleFrame(FrameData frameData) {
        // A null frame is ignored.
        if (frameData != null) {
            // Cleared even without a pipeline. 0 is GL's name for no texture.
            frameData.output.texture.textureId = 0;
            if (pipeline != null) {
                pipeline.returnFrameBuffer(frameData.state);
            }
        }
    }

    /**
     * The id of the camera's stream now configured: the pipeline stamps each frame with it.
     */
    public void setStreamDataId(long id) {
        if (pipeline != null) {
            pipeline.setStreamDataId(id);
        }
    }

    public String getTag() {
        // Falls back to the class name when there is no pipeline.
        return pipeline != null ? pipeline.tag() : "CameraInputSource";
    }

    public void addFrameFlowListener(CameraInputFlow.FrameFlowListener listener) {
        // Null and duplicates are ignored.
        if (listener != null && !frameFlowListeners.contains(listener)) {
            frameFlowListeners.add(listener);
        }
    }

    /**
     * The FPS manager the input's frames are counted into.
     */
    public void setDetectConfig(RenderFpsManager fpsManager) {
        this.fpsManager = fpsManager;
    }
}
