package com.renvozo.libmt3dface.data;

public class MTFace3DLandmarkInfo {
    public static int ANRTrace;
}
