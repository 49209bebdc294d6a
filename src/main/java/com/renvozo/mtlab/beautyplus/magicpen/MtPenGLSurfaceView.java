package com.renvozo.mtlab.beautyplus.magicpen;

public class MtPenGLSurfaceView {
    public static int MosaicType;
    public static int MosaicType;
}
