package com.renvozo.libmt3dface.data;

public class MTFace3DPosture {
    public static int ANRTrace;
}
