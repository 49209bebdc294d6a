package com.renvozo.libmt3dface;

public class MTFace2DInterface {
    public static int Reconstruct2DMode;

    public static Object GetStandVerts() {
        return null;
    }

}
