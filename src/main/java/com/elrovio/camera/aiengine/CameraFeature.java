/*
 * Joins a camera node with a face-result receiver and gives defaults for everything except
 * onFaceResult, so an implementer usually writes only that method.
 */
package com.elrovio.camera.aiengine;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.node.Node;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

/**
 * A camera feature fed with the face detection of each preview frame: the AI engine asks it as a
 * face receiver, whose flag leads to needFaceData (CameraNodeDispatcher also hands the result to
 * every feature added with addFaceListener).
 */
public interface CameraFeature extends Node, MTAiFaceReceiver {

    /** Whether face detection has to run for this feature. */
    default boolean needFaceData() {
        return true;
    }

    @Override
    default boolean isFaceEnabled() {
        // Because this routes through needFaceData, a feature can turn detection off by overriding
        // that one method.
        return needFaceData();
    }

    /** The faces of the last frame; null or empty when none was found. */
    void onFaceResult(@Nullable MTFaceResult faceResult);

    /** A feature keeps no node server unless it says otherwise. */
    @Nullable
    default NodeServer getNodesServer() {
        return null;
    }

    /** A feature keeps no node server unless it overrides both. */
    default void setNodesServer(@Nullable NodeServer nodeServer) {
    }

    /** Whether the feature takes face results now. */
    default boolean isEnabled() {
        // Independent of needFaceData, so a feature can need face data and still report itself
        // disabled.
        return true;
    }
}
