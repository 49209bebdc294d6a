/*
 * A Java wrapper around one native color-correction object, reached through nativeHandle. create
 * must run first: it stores the handle from nCreate, and an UnsatisfiedLinkError there is caught
 * and printed, which leaves the handle at its previous value. Every public operation checks for a
 * non-zero handle and otherwise quietly does nothing, and renderToTexture returns the input
 * texture id untouched in that case. release frees the native GL resources but keeps the handle.
 * finalize passes the handle to nFinalizer without the zero check.
 */
package com.renvozo.render;

import androidx.annotation.WorkerThread;

import com.res.ANRTrace;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 色彩矫正
 */
public class MTBPColorRender {
    /**
     * 底层native对象的指针
     */
    private long nativeHandle = 0L;

    /**
     * 添加滤镜
     *
     * @param handle        native对象指针
     * @param filterName    过滤器名称
     * @param filterContent 过滤器内容
     */
    private native void nAddFilter(long handle, String filterName, String filterContent);

    private native void nChangeUniformParam(long handle, String filterName,
            String[] keys, float[] values);

    private native void nChangeUniformValue(long handle, String key, float value);

    private native long nCreate(int isNormal);

    private native void nFinalizer(long handle);

    private native void nGLRelease(long handle);

    private native int nRenderToOutTexture(long handle, int textureType, int InTextureId,
            int outTextureId, int outFrameBufferId, int width, int height);

    /**
     * 添加指定名称和内容的滤镜
     *
     * @param filterName    过滤器名称
     * @param filterContent 过滤的内容
     */
    public void addFilter(String filterName, String filterContent) {
        ANRTrace.e(48940);
        if (nativeHandle != 0) {
            nAddFilter(nativeHandle, filterName, filterContent);
        }
        ANRTrace.a(48940);
    }

    /**
     * 改变指定过滤器参数
     *
     * @param filterName 过滤器名称
     * @param paramorder 参数名到数值的映射
     */
    public void changeUniformParams(final String filterName, final JSONObject paramorder) {
        ANRTrace.e(48942);
        if (nativeHandle != 0 && filterName != null && paramorder != null) {
            try {
                // The keys and values arrays are filled in parallel, in the order the iterator
                // yields the keys. For example, {"a":0.5,"b":1} becomes keys [a, b] and values
                // [0.5, 1.0].
                int size = paramorder.length();
                String[] keys = new String[size];
                float[] values = new float[size];
                int index = 0;
                Iterator<String> iterator = paramorder.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    keys[index] = key;
                    // getDouble throws on a value it can't read as a number. The catch below then
                    // skips the native call, so no parameter from the object is applied.
                    values[index] = (float) paramorder.getDouble(key);
                    index++;
                }
                nChangeUniformParam(nativeHandle, filterName, keys, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ANRTrace.a(48942);
    }

    /**
     * 彩色矫正渲染色彩，就单独变一个变量
     *
     * @param key   参数名
     * @param value 值
     */
    public void changeUniformValue(String key, float value) {
        ANRTrace.e(48941);
        if (nativeHandle != 0) {
            nChangeUniformValue(nativeHandle, key, value);
        }
        ANRTrace.a(48941);
    }

    /**
     * 释放native层的GL资源
     */
    public void release() {
        ANRTrace.e(48944);
        if (nativeHandle != 0) {
            // The handle isn't cleared afterwards, so later calls still reach the native object.
            nGLRelease(nativeHandle);
        }
        ANRTrace.a(48944);
    }

    /**
     * 创建native对象
     */
    @WorkerThread
    public void create(int kNormalColor) {
        ANRTrace.e(48938);
        try {
            nativeHandle = nCreate(kNormalColor);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        ANRTrace.a(48938);
    }

    /**
     * 渲染到输出纹理；native对象未创建时直接返回输入纹理ID
     */
    public int renderToTexture(int inputTextureType, int inputTextureId,
            int outTextureId, int outFrameBufferId, int texWidth, int texHeight) {
        ANRTrace.e(48943);
        if(nativeHandle != 0){
            // When a native object exists, its return value replaces the input id as the result.
            inputTextureId = nRenderToOutTexture(nativeHandle, inputTextureType, inputTextureId, outTextureId, outFrameBufferId, texWidth, texHeight);
        }
        ANRTrace.a(48943);
        return inputTextureId;
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(48939);
        try {
            // nFinalizer runs even when the handle is still 0, and super.finalize runs in finally
            // even if the native call throws.
            nFinalizer(nativeHandle);
        } finally {
            super.finalize();
            ANRTrace.a(48939);
        }
    }
}
