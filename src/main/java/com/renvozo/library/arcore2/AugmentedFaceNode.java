package com.renvozo.library.arcore2;

import com.google.ar.core.AugmentedFace;

import java.util.List;

/**
 * A node that takes ARCore's augmented faces and, when it asks for them, the camera's matrices.
 * The faces provider runs face detection only while some node is active, that is, needs faces,
 * and hands the detected faces to each node.
 */
public interface AugmentedFaceNode {

    boolean needAugmentedFaces();

    void onAugmentedFaces(List<AugmentedFace> faces);

    boolean needCameraMatrices();

    /**
     * The camera's two matrices of the current frame, as the provider reads them.
     */
    void onCameraMatrices(float[] first, float[] second);

    /**
     * isActive defaults to needAugmentedFaces. Override it as well only if activity should differ.
     */
    default boolean isActive() {
        return needAugmentedFaces();
    }

    /**
     * This only forwards to onAugmentedFaces, so implement that method instead.
     */
    default void onFacesDetected(List<AugmentedFace> faces) {
        onAugmentedFaces(faces);
    }
}
