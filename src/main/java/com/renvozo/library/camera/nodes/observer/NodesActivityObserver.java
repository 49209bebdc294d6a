/*
 * Maps the camera's onCamera* lifecycle callbacks onto a second set of plain-named hooks, all
 * empty by default. Start, resume, pause, stop and destroy each call the public hook first and
 * then the internal one, so an implementer that overrides both sees onStart before
 * onInternalStart. Create and save-state have no internal counterpart. The remaining hooks, such
 * as the aspect-ratio pair, onRestoreInstanceState and onViewCreated, are not reached by these
 * forwards and do nothing unless overridden.
 */
package com.renvozo.library.camera.nodes.observer;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.CameraContainer;
import android.os.Bundle;

public interface NodesActivityObserver extends com.renvozo.library.camera.node.NodeServerBinder,
        com.renvozo.library.camera.node.impl.LifecycleListener {

    // The camera tells its data nodes of the host's lifecycle under the onCamera* names; an
    // observer takes each under its own name and, where it has one, its internal one.

    @Override
    default void onCameraCreate(CameraContainer container, Bundle savedInstanceState) {
        onCreate(container, savedInstanceState);
    }

    @Override
    default void onCameraStart(CameraContainer container) {
        // The public hook always runs first, so an exception thrown from onStart means
        // onInternalStart is never called.
        onStart(container);
        onInternalStart(container);
    }

    @Override
    default void onCameraResume(CameraContainer container) {
        onResume(container);
        onInternalResume(container);
    }

    @Override
    default void onCameraPause(CameraContainer container) {
        onPause(container);
        onInternalPause(container);
    }

    @Override
    default void onCameraStop(CameraContainer container) {
        onStop(container);
        onInternalStop(container);
    }

    @Override
    default void onCameraDestroy(CameraContainer container) {
        onDestroy(container);
        onInternalDestroy(container);
    }

    @Override
    default void onCameraSaveInstanceState(CameraContainer container, Bundle outState) {
        // onRestoreInstanceState has no onCamera* counterpart here, so only saving is forwarded.
        onSaveInstanceState(container, outState);
    }

    default void onResume(CameraContainer container) {
    }

    default void setEventReporter(EventReporter reporter) {
    }

    default void onStart(CameraContainer container) {
    }

    default void onSaveInstanceState(CameraContainer container, Bundle bundle) {
    }

    default void onRestoreInstanceState(CameraContainer container, Bundle bundle) {
    }

    default void onPause(CameraContainer container) {
    }

    default void onInternalResume(CameraContainer container) {
    }

    default void onStop(CameraContainer container) {
    }

    default void onInternalStart(CameraContainer container) {
    }

    default void onDestroy(CameraContainer container) {
    }

    default void beforeAspectRatioChanged(MTCamera.AspectRatio ratio) {
    }

    default void onPostCreate(CameraContainer container, Bundle bundle) {
    }

    default void onInternalStop(CameraContainer container) {
    }

    default void onInternalDestroy(CameraContainer container) {
    }

    /**
     * By default no server is returned, even after bindServer, since nothing in this interface
     * stores it.
     */
    default NodeServer getNodesServer() {
        return null;
    }

    /**
     * Defaults to false, so an observer counts as invalid unless it overrides this.
     */
    default boolean isValid() {
        return false;
    }

    default void onActivityCreated(CameraContainer container, Bundle bundle) {
    }

    default void afterAspectRatioChanged(MTCamera.AspectRatio from, MTCamera.AspectRatio to) {
    }

    default void onCreate(CameraContainer container, Bundle bundle) {
    }

    default void onInternalPause(CameraContainer container) {
    }

    default void onViewCreated(CameraContainer container, Bundle bundle) {
    }
}
