package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.node.NodeServer;

import android.os.Bundle;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;

public interface FocusEventListener extends com.renvozo.library.camera.node.Node2 {

    default void onViewCreated(CameraContainer cameraContainer, Bundle bundle) {
    }

    default void onCreate(CameraContainer cameraContainer, Bundle bundle) {
    }

    default void onResume(CameraContainer cameraContainer) {
    }

    default void onPause(CameraContainer cameraContainer) {
    }

    default void onStart(CameraContainer cameraContainer) {
    }

    default void onStop(CameraContainer cameraContainer) {
    }

    default void onDestroy(CameraContainer cameraContainer) {
    }

    default void onSaveInstanceState(CameraContainer cameraContainer, Bundle bundle) {
    }

    default void setNodesServer(NodeServer nodesServer) {
    }

    default NodeServer getNodesServer() {
        return null;
    }

    default void onFocusEnd() {
    }

    default void onAutoFocusSuccess(MTCamera camera) {
    }

    default void onAutoFocusCanceled(MTCamera camera) {
    }

    default void onAutoFocusStart(MTCamera camera) {
    }

    default void onAutoFocusFailed(MTCamera camera) {
    }
}
