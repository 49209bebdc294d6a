package com.renvozo.libmt3dface.data;

public class MTFace3DReconstructData {
    public static int ANRTrace;
    public Object Mesh3D;
    public boolean Posture;
    public Object FitParam;
    public int LandMarkInfo;
}
