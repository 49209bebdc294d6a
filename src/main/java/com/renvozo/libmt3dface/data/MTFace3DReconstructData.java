package com.renvozo.libmt3dface.data;

public class MTFace3DReconstructData {
    public Object Mesh3D;
    public boolean Posture;
    public Object FitParam;
    public int LandMarkInfo;
    public static int ANRTrace;
}
