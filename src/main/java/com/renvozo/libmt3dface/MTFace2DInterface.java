package com.renvozo.libmt3dface;

public class MTFace2DInterface {

    public static Object GetStandVerts() {
        return null;
    }

}
