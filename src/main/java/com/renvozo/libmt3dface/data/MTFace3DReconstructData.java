package com.renvozo.libmt3dface.data;

/**
 * What one 3D reconstruction gives: the mesh, the pose, the fitting parameters and the landmarks.
 */
public class MTFace3DReconstructData {
    /**
     * Each part is null until set; this class creates none of them.
     */
    public MTFace3DMesh Mesh3D;
    public MTFace3DPosture Posture;
    public MTFace3DFitParam FitParam;
    public MTFace3DLandmarkInfo LandMarkInfo;
}
