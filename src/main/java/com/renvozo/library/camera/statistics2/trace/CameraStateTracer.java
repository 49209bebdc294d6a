package com.renvozo.library.camera.statistics2.trace;

import com.renvozo.library.camera.MTCamera;
import java.util.Map;
import org.json.JSONObject;

public interface CameraStateTracer {

    void setCaptureType(boolean captureOrigin, boolean captureEffect);

    void setOutputType(boolean fboOutput);

    void setRatio(MTCamera.AspectRatio ratio);

    void setPictureSize(int width, int height);

    void onCameraOpened(boolean isSuccess, boolean isBack);

    void onCameraSwitched(boolean isBack);

    void onAspectRatioSet(MTCamera.AspectRatio ratio);

    void onPreviewSizeSet(int width, int height);

    void start();

    boolean isStarted();

    void beginTrace(String key);

    long endTrace(String key);

    void reset();

    boolean report(Map<String, String> params, Map<String, Long> durationParams, Map<String, String> violationParams);

    void putParams(JSONObject params);

    void clear();

    void close();

    void open();

    void startItem(int type);

    boolean isItemStarted(int type);

    long endItemWithInfo(String key, int type, String id);

    long endItem(String key, int type);

    long endItemAt(String key, int type, String id, Long duration);

    long endItemWithResult(String key, int type, boolean success, String id, Long duration);
}
