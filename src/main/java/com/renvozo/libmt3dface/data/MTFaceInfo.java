package com.renvozo.libmt3dface.data;

/**
 * One tracked face handed to the 3D library: its 106 points (x, y pairs, in pixels or normalized),
 * its id and its size in pixels.
 */
public class MTFaceInfo {
    /**
     * 106 points as x, y pairs make 212 floats.
     */
    public float[] Face2DPoints;
    public int FaceID;
    public int FaceWidth;
    public int FaceHeight;
}
