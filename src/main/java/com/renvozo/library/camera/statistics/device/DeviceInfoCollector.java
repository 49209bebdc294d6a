/*
 * Stores the GL version, the fps ranges and whether Camera2 is used. It leaves collectInfo and the
 * GPU, ZSL/ZSD and flash setters as empty hooks, and hasInfo answers false for every key.
 * Subclasses must take the preview and picture size lists for each camera facing.
 */
package com.renvozo.library.camera.statistics.device;

import com.renvozo.library.camera.MTCamera;

import android.content.Context;
import java.util.List;

public abstract class DeviceInfoCollector {
    private String applicationGlVersion;
    private List<int[]> fpsRange;
    private boolean useCamera2;

    public void collectInfo(Context context) {
    }

    public void setApplicationGlVersion(String text) {
        this.applicationGlVersion = text;
    }

    public void setGpuInfo(String text, String text2) {
    }

    public void setZslAndZsd(String text, String text2, String text3, String text4, String text5, String text6) {
    }

    public void setFpsRange(List<int[]> list) {
        // Stores the caller's list reference, so later changes the caller makes to that list show
        // through here.
        this.fpsRange = list;
    }

    public void setUseCamera2(boolean enabled) {
        this.useCamera2 = enabled;
    }

    public boolean hasInfo(String text) {
        return false;
    }

    public void setFlashMode(String text, List<String> list) {
    }

    public abstract void setPreviewSize(String facing, List<MTCamera.PictureInfo> sizes);

    public abstract void setPictureSize(String facing, List<MTCamera.FrameInfo> sizes);

}
