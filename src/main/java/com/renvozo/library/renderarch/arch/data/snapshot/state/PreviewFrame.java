package com.renvozo.library.renderarch.arch.data.snapshot.state;

import android.graphics.RectF;

import com.renvozo.library.camera.engine.CropInfo;
import com.renvozo.library.camera.engine.FrameSize;

import java.nio.FloatBuffer;

/**
 * What the camera input wrote about one preview frame: its sizes and time, the regions to show,
 * and the texture with the matrices to draw it by (for display and for detection).
 */
public class PreviewFrame {
    /** Size of the camera texture. */
    public final FrameSize size = new FrameSize();
    /** The input's 2x2 transform (mirror/rotation) of the texture. */
    public float[] matrix;
    /** Camera timestamp, in nanoseconds. */
    public long timestamp;
    /**
     * The rects and sizes are final and made once, so inputs write into them in place; the arrays
     * and buffers may be replaced.
     */
    public final RectF clipRect = new RectF();
    public boolean active;
    /** Size of the preview the frame is shown at. */
    public final FrameSize previewSize = new FrameSize();
    public final RectF displayRect = new RectF();
    /**
     * flip and mirrored are separate fields; setting one leaves the other unchanged.
     */
    public boolean flip;
    /** Texture coordinates; null means the full-frame default. */
    public FloatBuffer textureBuffer;
    /**
     * cropInfo and cropTransform are separate objects, unlike size and frameSize.
     */
    public final CropInfo cropInfo = new CropInfo();
    public int[] textureIds;
    public int textureTarget;
    /**
     * Detection has its own pair of matrices, apart from the display pair below.
     */
    public float[] detectMvpMatrix;
    public float[] detectTextureMatrix;
    public float[] textureMatrix;
    public float[] mvpMatrix;
    /** The crop of the camera texture in preview coordinates. */
    public final CropInfo cropTransform = new CropInfo();
    public final RectF outputRect = new RectF();
    /** Set when only the cropped part of the texture goes out. */
    public boolean cropOutputTexture;
    /** Size of the camera sensor's preview stream. */
    public final FrameSize sensorSize = new FrameSize();

    // Written by the other inputs (ARCore, the SurfaceTexture input, the still-image input).
    /** The camera texture size seen by the ARCore input: the same object as {@link #size}. */
    public final FrameSize frameSize = size;
    public float[] defaultTexCoords;
    public float[] rotatedTexCoords;
    public float[] mirroredTexCoords;
    public FloatBuffer vertexBuffer;
    /** False when {@link #timestamp} is wall-clock time rather than the camera's. */
    public boolean hasCameraTimestamp;
    /** The SurfaceTexture's transform matrix. */
    public float[] transformMatrix;
    public boolean mirrored;
    public float[] previewMatrix;
    public float[] displayMatrix;
    /** Size of the view the still image is laid out in. */
    public final FrameSize layoutSize = new FrameSize();
}
