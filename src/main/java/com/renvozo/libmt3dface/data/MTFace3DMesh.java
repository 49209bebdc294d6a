package com.renvozo.libmt3dface.data;

public class MTFace3DMesh {
    public static int ANRTrace;
}
