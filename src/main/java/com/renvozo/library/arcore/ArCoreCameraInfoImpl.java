/*
 * Caches camera details read from an ARCore Session so callers can query them without going back
 * to the session. refresh, also reached through setSession, reads the session's facing, the
 * distinct texture sizes of its supported configs, and its active texture size; the getters hand
 * back these fields as stored. findCameraConfig maps a chosen size back to a supported
 * CameraConfig with the same facing, using the configs and facing label kept by the last refresh.
 * The aspect ratio is only stored and returned.
 */
package com.renvozo.library.arcore;

import androidx.annotation.RequiresApi;

import com.google.ar.core.CameraConfig;
import com.google.ar.core.Session;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs API 21 or higher. Holds ArCore camera state in several pieces: a facing label, the
 * texture sizes of the last refresh, the supported configs from the last refresh, and a current
 * size. None of these are set until refresh runs.
 */
@RequiresApi(21)
public class ArCoreCameraInfoImpl implements ArCoreCamera.CameraProvider {
    /**
     * Used by findCameraConfig when the facing label matches neither known string, for example
     * while it is still null before the first refresh.
     */
    public static final CameraConfig.FacingDirection defaultFacing;
    private String facingDirection = null;
    private List<MTCamera.PictureInfo> previewSizes = new ArrayList<>();
    private List<CameraConfig> cameraConfigs;
    private MTCamera.PictureInfo currentPreviewSize;
    private MTCamera.AspectRatio callback;

    static {
        // Each method brackets its body with ANRTrace.enter and exit using one id per method, and
        // exit is called before every return, early returns included.
        ANRTrace.enter(43138);
        defaultFacing = CameraConfig.FacingDirection.FRONT;
        ANRTrace.exit(43138);
    }

    /**
     * Exact width and height match; lets loadSupportedPreviewSizes add one entry when several
     * configs share a texture size.
     */
    private boolean containsPreviewSize(int width, int height) {
        ANRTrace.enter(43131);
        for (int i = 0; i < this.previewSizes.size(); ++i) {
            MTCamera.Size size = this.previewSizes.get(i);
            if (size.height == height && size.width == width) {
                ANRTrace.exit(43131);
                return true;
            }
        }
        ANRTrace.exit(43131);
        return false;
    }

    private void updateFacingDirection(Session session) {
        ANRTrace.enter(43128);
        CameraConfig config = session.getCameraConfig();
        // A facing other than BACK or FRONT leaves the previous label unchanged, which is null
        // before any refresh.
        if (config.getFacingDirection() == CameraConfig.FacingDirection.BACK) {
            this.facingDirection = "BACK_FACING";
        } else if (config.getFacingDirection() == CameraConfig.FacingDirection.FRONT) {
            this.facingDirection = "FRONT_FACING";
        }
        ANRTrace.exit(43128);
    }

    /**
     * previewSizes is cleared and refilled on each call, so it holds only the sizes of the current
     * session. cameraConfigs is likewise replaced on each call.
     */
    private void loadSupportedPreviewSizes(Session session) {
        ANRTrace.enter(43129);
        this.previewSizes.clear();
        this.cameraConfigs = session.getSupportedCameraConfigs();
        // If the session gives null, previewSizes stays empty after the clear and findCameraConfig
        // later finds no configs.
        if (this.cameraConfigs != null) {
            for (int i = 0; i < this.cameraConfigs.size(); ++i) {
                int width = this.cameraConfigs.get(i).getTextureSize().getWidth();
                int height = this.cameraConfigs.get(i).getTextureSize().getHeight();
                if (!this.containsPreviewSize(width, height)) {
                    this.previewSizes.add(new MTCamera.PictureInfo(width, height));
                }
            }
        }
        ANRTrace.exit(43129);
    }

    private void updateCurrentPreviewSize(Session session) {
        ANRTrace.enter(43130);
        // Comes from the session's active config; findCameraConfig later overwrites it with
        // whatever size the caller passes.
        this.currentPreviewSize = new MTCamera.PictureInfo(session.getCameraConfig().getTextureSize().getWidth(), session.getCameraConfig().getTextureSize().getHeight());
        ANRTrace.exit(43130);
    }

    @Override
    public String getName() {
        ANRTrace.enter(43132);
        String name = this.facingDirection;
        ANRTrace.exit(43132);
        return name;
    }

    @Override
    public MTCamera.PictureInfo getCameraSpec() {
        ANRTrace.enter(43134);
        MTCamera.PictureInfo previewSize = this.currentPreviewSize;
        ANRTrace.exit(43134);
        return previewSize;
    }

    /**
     * Returns the live list, not a copy; each refresh clears and refills it.
     */
    @Override
    public List<MTCamera.PictureInfo> getCameraSpecs() {
        ANRTrace.enter(43133);
        List<MTCamera.PictureInfo> sizes = this.previewSizes;
        ANRTrace.exit(43133);
        return sizes;
    }

    @Override
    public MTCamera.AspectRatio getCameraConfig() {
        ANRTrace.enter(43135);
        MTCamera.AspectRatio callback = this.callback;
        ANRTrace.exit(43135);
        return callback;
    }

    CameraConfig findCameraConfig(MTCamera.PictureInfo pictureInfo) {
        ANRTrace.enter(43137);
        // Stored before the search, so the current size changes even when no config matches and
        // null is returned.
        this.currentPreviewSize = pictureInfo;
        if (this.cameraConfigs != null) {
            // The stored label is turned back into the enum, e.g. "BACK_FACING" gives BACK, so
            // only back-facing configs whose texture is exactly that width and height qualify, and
            // the first such config in list order is returned.
            CameraConfig.FacingDirection facing = defaultFacing;
            if ("FRONT_FACING".equals(this.facingDirection)) {
                facing = CameraConfig.FacingDirection.FRONT;
            } else if ("BACK_FACING".equals(this.facingDirection)) {
                facing = CameraConfig.FacingDirection.BACK;
            }

            for (int i = 0; i < this.cameraConfigs.size(); ++i) {
                CameraConfig cameraConfig = this.cameraConfigs.get(i);
                if (cameraConfig.getFacingDirection() == facing && cameraConfig.getTextureSize().getWidth() == pictureInfo.width && cameraConfig.getTextureSize().getHeight() == pictureInfo.height) {
                    ANRTrace.exit(43137);
                    return cameraConfig;
                }
            }
        } else if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("ArCoreCameraInfoImpl", "setCurrentPreviewSize mCameraConfigList is null");
        }
        ANRTrace.exit(43137);
        return null;
    }

    void refresh(Session session) {
        ANRTrace.enter(43127);
        // Each step reads the session on its own, so facing, sizes and current size all reflect
        // this one session after the call.
        this.updateFacingDirection(session);
        this.loadSupportedPreviewSizes(session);
        this.updateCurrentPreviewSize(session);
        ANRTrace.exit(43127);
    }

    public void setCallback(MTCamera.AspectRatio callback) {
        ANRTrace.enter(43136);
        this.callback = callback;
        ANRTrace.exit(43136);
    }

    // The same under the names the AR camera calls.
    public MTCamera.PictureInfo getPreviewSize() {
        return getCameraSpec();
    }

    public MTCamera.AspectRatio getAspectRatio() {
        return getCameraConfig();
    }

    public void setAspectRatio(MTCamera.AspectRatio aspectRatio) {
        setCallback(aspectRatio);
    }

    /** Reads the new session's facing, sizes and current size. */
    void setSession(Session session) {
        refresh(session);
    }

    /**
     * Delegates to findCameraConfig, so it also sets the current preview size.
     */
    CameraConfig getCameraConfig(MTCamera.PictureInfo previewSize) {
        return findCameraConfig(previewSize);
    }
}
