/*
 * BaseEglThread whose public TAG constant serves both as the name given to the base constructor
 * and as the tag it reports.
 */
package com.renvozo.library.egl.queue;

/**
 * 渲染GL线程
 */
public class RenderEglEngine extends BaseEglThread {
    public static final String TAG = "MTRenderEglEngine";

    public RenderEglEngine() {
        super(TAG);
    }

    /**
     * 获取TAG
     *
     * @return TAG
     */
    @Override
    public String getTag() {
        return TAG;
    }

}
