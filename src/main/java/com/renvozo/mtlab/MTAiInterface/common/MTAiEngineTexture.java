/*
 * Wraps a native texture handle together with a Java-side copy of its id, width and height. Both
 * factories store width and height from their arguments, then, inside handleUnsatisfiedLinkError,
 * create the native instance and read its id back through nativeGetID. The byte-buffer factory
 * returns null for a null buffer and otherwise picks a direct-buffer or backing-array path.
 * release destroys the native instance and zeroes the handle, and finalize calls release. Clones
 * copy the Java fields but get a zero handle, so only the original holds the native instance.
 */
package com.renvozo.mtlab.MTAiInterface.common;

import com.res.ANRTrace;

import java.nio.ByteBuffer;

public class MTAiEngineTexture extends MTAiEngineNativeBase implements Cloneable {
    private int mHeight;
    /**
     * Handle returned by the native create calls; 0 after release, in clones, and in textures made
     * by the public constructor.
     */
    private long mNativeInstance;
    private int mTextureID;
    private int mWidth;

    public MTAiEngineTexture() {
        this.mTextureID = 0;
        this.mWidth = 0;
        this.mHeight = 0;
        this.mNativeInstance = 0;
    }

    /**
     * The zero assignments are overwritten at once by the arguments, so the result holds exactly
     * the given handle, id and size.
     */
    private MTAiEngineTexture(long nativeInstance, int textureID, int width, int height) {
        this.mTextureID = 0;
        this.mWidth = 0;
        this.mHeight = 0;
        this.mNativeInstance = 0;
        this.mNativeInstance = nativeInstance;
        this.mTextureID = textureID;
        this.mWidth = width;
        this.mHeight = height;
    }

    public static MTAiEngineTexture createTextureFromFormatByteArray(final int width, final int height, final byte[] data) {
        ANRTrace.e(48355);
        final MTAiEngineTexture texture = new MTAiEngineTexture();
        // Width and height are taken from the arguments before any native call, not read back
        // through nativeGetWidth or nativeGetHeight.
        texture.setWidth(width);
        texture.setHeight(height);
        handleUnsatisfiedLinkError(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(48423);
                texture.mNativeInstance = nativeCreateTextureFromFormatByteArray(width, height, data);
                // The id is read from the instance just created, so this must follow the create
                // call; if the create step never runs, the id stays 0.
                texture.setID(nativeGetID(texture.mNativeInstance));
                ANRTrace.a(48423);
            }
        });
        ANRTrace.a(48355);
        return texture;
    }

    public static MTAiEngineTexture createTextureFromFormatByteBuffer(final int width, final int height, final ByteBuffer buffer) {
        ANRTrace.e(48354);
        // Unlike the byte-array factory, a null input gives null rather than a texture object.
        if (buffer == null) {
            ANRTrace.a(48354);
            return null;
        }
        final MTAiEngineTexture texture = new MTAiEngineTexture();
        texture.setWidth(width);
        texture.setHeight(height);
        handleUnsatisfiedLinkError(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(48676);
                // direct buffers are passed as-is, heap buffers through their backing array
                if (buffer.isDirect()) {
                    texture.mNativeInstance = nativeCreateTextureFromFormatByteDirectBuffer(width, height, buffer);
                } else {
                    // array() returns the entire backing array, not just the bytes between the
                    // buffer's position and limit.
                    texture.mNativeInstance = nativeCreateTextureFromFormatByteArray(width, height, buffer.array());
                }
                texture.setID(nativeGetID(texture.mNativeInstance));
                ANRTrace.a(48676);
            }
        });
        ANRTrace.a(48354);
        return texture;
    }

    private static native long nativeCreateTextureFromFormatByteArray(int width, int height, byte[] data);

    private static native long nativeCreateTextureFromFormatByteDirectBuffer(int width, int height, ByteBuffer buffer);

    private static native void nativeDestroyInstance(long nativeInstance);

    private static native int nativeGetHeight(long nativeInstance);

    private static native int nativeGetID(long nativeInstance);

    private static native int nativeGetWidth(long nativeInstance);

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48356);
        MTAiEngineTexture tex = (MTAiEngineTexture) super.clone();
        if (tex != null) {
            tex.mTextureID = this.mTextureID;
            tex.mWidth = this.mWidth;
            tex.mHeight = this.mHeight;
            // The handle is zeroed so the clone does not share the original's native instance, and
            // releasing or finalizing the clone passes 0 rather than that handle.
            tex.mNativeInstance = 0;
        }
        ANRTrace.a(48356);
        return tex;
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48351);
        try {
            // super.finalize sits in finally, so it runs even if release throws.
            release();
        } finally {
            super.finalize();
            ANRTrace.a(48351);
        }
    }

    public int getHeight() {
        ANRTrace.e(48349);
        int height = this.mHeight;
        ANRTrace.a(48349);
        return height;
    }

    public int getID() {
        ANRTrace.e(48345);
        int id = this.mTextureID;
        ANRTrace.a(48345);
        return id;
    }

    public long getNativeInstance() {
        ANRTrace.e(48352);
        long nativeInstance = this.mNativeInstance;
        ANRTrace.a(48352);
        return nativeInstance;
    }

    public int getWidth() {
        ANRTrace.e(48347);
        int width = this.mWidth;
        ANRTrace.a(48347);
        return width;
    }

    public void release() {
        ANRTrace.e(48353);
        nativeDestroyInstance(this.mNativeInstance);
        // Zeroing after the destroy call means a second release passes 0, not the handle already
        // destroyed.
        this.mNativeInstance = 0;
        ANRTrace.a(48353);
    }

    public void setHeight(int height) {
        ANRTrace.e(48350);
        this.mHeight = height;
        ANRTrace.a(48350);
    }

    public void setID(int textureID) {
        ANRTrace.e(48346);
        this.mTextureID = textureID;
        ANRTrace.a(48346);
    }

    public void setWidth(int width) {
        ANRTrace.e(48348);
        this.mWidth = width;
        ANRTrace.a(48348);
    }
}
