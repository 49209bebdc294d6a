package com.renvozo.library.render.dispatch;

import com.renvozo.library.camera.engine.CropInfo;

import java.nio.FloatBuffer;

/**
 * One camera texture handed to the detect/copy pass: which texture, the part of it to use, and the
 * coordinates and matrices to draw it by. Reused frame after frame on the GL thread.
 */
public class DetectRequest {
    /**
     * Reused across frames: a field left unset keeps the previous frame's value.
     */
    public int[] textureIds;
    public int textureTarget;
    /**
     * cropRegion is this same object, so writing through either name changes both.
     */
    public final CropInfo cropInfo = new CropInfo();
    /** The same crop under the name texture nodes read. */
    public final CropInfo cropRegion = cropInfo;
    public FloatBuffer textureBuffer;
    public float[] textureMatrix;
    public float[] mvpMatrix;
    /** Rotation of the camera image, in degrees. */
    public int rotation;
    public boolean imageReaderMode;
    /** Picks the dispatch node that handles the request; null for the plain copy. */
    public Object tag;
    /** Set when texture nodes may draw over this frame. */
    public boolean shouldProcess;
}
