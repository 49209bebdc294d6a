/*
 * Builds a native tail factory from plist-style material. The constructor creates the native
 * object and hands its handle to BaseTailFactory, after which setEffect and addMaterial send paths
 * to it through mNativeContext. Both throw IllegalArgumentException for a null or empty path
 * before any native call.
 */
package com.renvozo.media.mtmvcore;

public class PlistTailFactory extends BaseTailFactory {
    private static native long createPlistTailFactory();

    private static native void addTailMaterial(long nativePtr, String path, int frameWidth,
                                               int frameHeight, int frameCountPerRow);

    private static native void setTailEffect(long nativePtr, String effectWorkPath);

    public PlistTailFactory() {
        super(createPlistTailFactory());
    }

    /**
     * set the effect for tail.
     */
    public void setEffect(String effectWorkPath) {
        if (effectWorkPath == null || effectWorkPath.isEmpty() || effectWorkPath.equals("")) {
            throw new IllegalArgumentException("tail effect file can not be null");
        }

        setTailEffect(mNativeContext, effectWorkPath);
    }

    /**
     * add a tail material
     */
    public void addMaterial(String path, int frameWidth, int frameHeight, int frameCountPerRow) {
        // frameWidth, frameHeight and frameCountPerRow are passed on unchecked.
        if (path == null || path.isEmpty() || path.equals("")) {
            throw new IllegalArgumentException("tail material file can not be null");
        }

        addTailMaterial(mNativeContext, path, frameWidth, frameHeight, frameCountPerRow);
    }
}
