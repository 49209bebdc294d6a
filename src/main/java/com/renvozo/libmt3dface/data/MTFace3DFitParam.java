package com.renvozo.libmt3dface.data;

public class MTFace3DFitParam {
    public static int ANRTrace;
}
