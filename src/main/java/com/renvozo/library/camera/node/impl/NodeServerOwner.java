/*
 * Gives every preview-node callback an empty default: render start and stop, preview creation,
 * resume, pause and stop, camera attach and detach, container destruction and reset. The
 * createLayout override returns null. An implementer overrides only the events it needs.
 */
package com.renvozo.library.camera.node.impl;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.camera.component.preview.MTSurfaceView;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.CameraContainer;
import android.os.Bundle;

/** The preview node: its lifecycle with the camera container, and the camera layout it makes. */
public interface NodeServerOwner extends CameraLayoutCreator {

    default void onStopped(EngineFrame frame) {
    }

    default void onRenderStart() {
    }

    default void onPreviewCreated(CameraContainer cameraContainer, Bundle bundle) {
    }

    default void onCameraAttached(CameraContainer cameraContainer) {
    }

    default void onPreviewResumed(CameraContainer cameraContainer, Bundle bundle) {
    }

    default void onCameraDetached(CameraContainer cameraContainer) {
    }

    default void onPreviewPaused(CameraContainer cameraContainer, Bundle bundle) {
    }

    default void onPreviewStopped(CameraContainer cameraContainer) {
    }

    default void onContainerDestroyed(CameraContainer cameraContainer) {
    }

    default void onReset() {
    }

    /**
     * Restates createLayout from CameraLayoutCreator with a default, so a node that makes no
     * layout gets null without writing the method.
     */
    @Override
    default MTCameraLayout createLayout(MTSurfaceView sysPreviewView) {
        return null;
    }
}
