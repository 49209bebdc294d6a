package com.renvozo.library.camera;

import android.graphics.Rect;

import java.util.List;

/**
 * A camera info that works out the focus and metering areas for a touch on the preview; the
 * Camera1 and Camera2 infos each do it their way.
 */
public interface CameraInfoImpl extends MTCamera.CameraInfo {

    /**
     * The areas around the point (x, y) of the view rect, the touch box width x height, each
     * weighted by weight.
     */
    List<MTCamera.FocusArea> createAreas(int x, int y, Rect rect, int width, int height, int weight);
}
