/*
 * Wraps a native shader-parameter object. The static initializer loads the native libraries and
 * runs native_init once, the constructor creates the native side through native_setup, and every
 * setter forwards straight to native code. Graphics registers an instance by passing the handle
 * from getNativeContext. The owner must call release when done, because finalize throws if it was
 * never called.
 */
package com.renvozo.opengl;

import androidx.annotation.Keep;

import com.renvozo.flymedia.glx.utils.GlxNativesLoader;
import com.res.ANRTrace;

import java.security.InvalidParameterException;

/**
 * 成像过程参数，包含成像时使用的顶点着色器、片段着色器以及对应顶点着色器中 uniform 变量的数值
 */
public final class GLShaderParam {

    public static final int PARAM_TYPE_NONE = -1;
    public static final int PARAM_TYPE_0 = 0;
    public static final int PARAM_TYPE_1 = 1;
    public static final int PARAM_TYPE_2 = 2;
    public static final int PARAM_TYPE_3 = 3;
    public static final int PARAM_TYPE_4 = 4;
    public static final int PARAM_TYPE_5 = 5;
    public static final int PARAM_TYPE_6 = 6;
    public static final int PARAM_TYPE_7 = 7;
    public static final int PARAM_TYPE_8 = 8;
    public static final int PARAM_TYPE_9 = 9;

    @Keep
    private long mNativeContext;
    /**
     * Set by release and checked by finalize to choose between normal finalization and the leak
     * exception.
     */
    protected boolean released = false;

    /**
     * @param id the ID of this shader param, must not be negative
     * @param type glx Shader param type
     */
    public GLShaderParam(int id, int type) throws InvalidParameterException {
        // A negative id throws InvalidParameterException before any native object is created; zero
        // is accepted.
        if (id >= 0) {
            native_setup(id, type);
        } else {
            throw new InvalidParameterException("Shader ID is invalid !");
        }
    }

    static {
        ANRTrace.enter(57387);
        GlxNativesLoader.loadLibraries();
        native_init();
        ANRTrace.exit(57387);
    }

    final long getNativeContext() {
        ANRTrace.enter(57385);
        try {
            return mNativeContext;
        } finally {
            ANRTrace.exit(57385);
        }
    }

    /**
     * 释放 native 资源。如果不调用本方法，finalize 时将会抛出 RuntimeException。
     */
    public void release() {
        // Locks on the instance so that the native teardown and the released flag change together
        // with respect to other code synchronized on this object.
        synchronized (GLShaderParam.this) {
            ANRTrace.enter(57384);
            native_finalize();
            released = true;
            ANRTrace.exit(57384);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(57386);
        if (released) {
            super.finalize();
            ANRTrace.exit(57386);
        } else {
            RuntimeException e = new RuntimeException("GLShaderParam native res leak, please call func `release`");
            ANRTrace.exit(57386);
            throw e;
        }
    }

    public native int getId();

    public native int getType();

    public native void setVertShader(String vertexShader);

    public native void setFragShader(String fragmentShader);

    /**
     * Passes separate y, u and v planes to native code together with the frame size and a format
     * code.
     */
    public native void setTexture(byte[] y, byte[] u, byte[] v, int width, int height, int format);

    public native void setTexture(String texName, int texId, boolean flipY);

    public native void setUniformValue(String uniName, float v0);

    public native void setUniformValue(String uniName, float v0, float v1);

    public native void setUniformValue(String uniName, float v0, float v1, float v2);

    public native void setUniformValue(String uniName, float v0, float v1, float v2, float v3);

    public native void setUniformValue(String uniName, int v0);

    public native void setUniformValue(String uniName, int v0, int v1);

    public native void setUniformValue(String uniName, int v0, int v1, int v2);

    public native void setUniformValue(String uniName, int v0, int v1, int v2, int v3);

    public native void setUniformValue(String uniName, int paramType, int count, float[] values);

    private native void native_setup(int id, int type);

    private static native void native_init();

    private native void native_finalize();
}
