/*
 * Gives the pen's mosaic type constants; queueEvent ignores its Runnable and returns null.
 */
package com.renvozo.mtlab.beautyplus.magicpen;

public class MtPenGLSurfaceView {

    public Object queueEvent(Runnable value) {
        return null;
    }

    /** The pen's mosaic kinds, each with the int the native pen is initialised with. */
    public static class MosaicType {
        /**
         * The five constants carry the ints 0 through 4, in the order VIVA, IMAGE, ALGORITHM,
         * ERASE, TRANSPARENT_IMAGE.
         */
        public static MtPenGLSurfaceView.MosaicType MOSAIC_VIVA = new MosaicType(0);
        public final int type;
        public static MtPenGLSurfaceView.MosaicType MOSAIC_IMAGE = new MosaicType(1);
        public static MtPenGLSurfaceView.MosaicType MOSAIC_ALGORITHM = new MosaicType(2);
        public static MtPenGLSurfaceView.MosaicType MOSAIC_ERASE = new MosaicType(3);
        public static MtPenGLSurfaceView.MosaicType MOSAIC_TRANSPARENT_IMAGE = new MosaicType(4);

        /**
         * The private constructor means only the constants declared here exist.
         */
        private MosaicType(int type) {
            this.type = type;
        }
    }
}
