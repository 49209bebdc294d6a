package com.renvozo.library.imagereader;

import android.graphics.RectF;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.render.core.listener.ProcessListener;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;

public interface PreviewSource {

    void setMirror(boolean enabled);

    void setCallback(CameraProducer cameraProducer);

    void release();

    void stopCurrentDetect();

    void stop();

    void start(FrameProcessor detector, FrameState frameData, FrameSize pictureSize, FrameSize detectedSize, boolean keepAspectRatio, int surfaceWidth, int surfaceHeight, RectF previewBounds, boolean flipped, boolean mirrored);

    void setKeepAspectRatio(boolean keepAspectRatio);

    void setTimeCollector(TimeConsumingCollector timeCollector);

    void setListener(ProcessListener l);

    void update(boolean force);

    void setTimeConsumingCollector(TimeConsumingCollector timing);

    void setProcessListener(ProcessListener listener);
}
