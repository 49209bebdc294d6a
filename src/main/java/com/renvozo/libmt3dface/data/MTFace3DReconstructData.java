package com.renvozo.libmt3dface.data;

public class MTFace3DReconstructData {
    public static int ANRTrace;
}
