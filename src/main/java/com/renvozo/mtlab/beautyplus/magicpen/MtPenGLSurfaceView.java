package com.renvozo.mtlab.beautyplus.magicpen;

public class MtPenGLSurfaceView {

    public Object queueEvent(Runnable value) {
        return null;
    }

    public static class MosaicType {
        public static MtPenGLSurfaceView.MosaicType MOSAIC_VIVA;
        public Object type;
        public static MtPenGLSurfaceView.MosaicType MOSAIC_IMAGE;
        public static MtPenGLSurfaceView.MosaicType MOSAIC_ALGORITHM;
        public static MtPenGLSurfaceView.MosaicType MOSAIC_ERASE;
        public static MtPenGLSurfaceView.MosaicType MOSAIC_TRANSPARENT_IMAGE;
    }
}
