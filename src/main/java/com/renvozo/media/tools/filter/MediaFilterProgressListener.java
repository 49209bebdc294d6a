/*
 * Wraps a native progress-listener pointer and forwards each event method to MediaEditJNI. Each
 * call passes this listener's pointer, this object, and the given filter's pointer plus the filter
 * object. A null filter goes across as pointer 0 through MediaFilter.getHandle. Ownership follows
 * the MediaFilter scheme: release deletes only an owned pointer and then zeroes it, and finalize
 * calls release.
 */
package com.renvozo.media.tools.filter;

import com.res.ANRTrace;

/**
 * 视频处理传递的监听类
 * 负责传递视频处理状态信息
 */
public class MediaFilterProgressListener {
    protected transient boolean ownsNative;
    private transient long nativeHandle;

    /**
     * The only constructor, and it is protected. MediaFilter builds wrappers through it with
     * cMemoryOwn false, so those never delete the native listener.
     */
    protected MediaFilterProgressListener( final long cPtr, boolean cMemoryOwn) {
        this.ownsNative = cMemoryOwn;
        this.nativeHandle = cPtr;
    }

    /**
     * Maps null to 0, which lets MediaFilter.setListener and setProgressListener accept a null
     * listener.
     */
    protected static long getHandle( final MediaFilterProgressListener first) {
        ANRTrace.e(58807);
        long temp;
        if ( first == null ) {
            temp = 0;
        }
        else {
            temp = first.nativeHandle;
        }
        ANRTrace.a(58807);
        return temp;
    }

    public void onBegan( final MediaFilter str0) {
        ANRTrace.e(58810);
        MediaEditJNI.MediaFilterProgressListener_MediaFilterProgressBegan(nativeHandle, this, MediaFilter.getHandle(str0), str0);
        ANRTrace.a(58810);
    }

    public void onCanceled( final MediaFilter str0) {
        ANRTrace.e(58813);
        MediaEditJNI.MediaFilterProgressListener_MediaFilterProgressCanceled(nativeHandle, this, MediaFilter.getHandle(str0), str0);
        ANRTrace.a(58813);
    }

    /**
     * 进度 change 方法
     *
     * @param str0 当前MediaFilter的实例
     * @param value0 当前处理进度
     * @param value1 总量
     */
    public void onChanged( final MediaFilter str0, final double value0, final double value1) {
        ANRTrace.e(58811);
        MediaEditJNI.MediaFilterProgressListener_MediaFilterProgressChanged(nativeHandle, this, MediaFilter.getHandle(str0), str0, value0, value1);
        ANRTrace.a(58811);
    }

    /**
     * 编解码处理完成时 调用
     *
     * @param str0 当前MediaFilter的实例
     */
    public void onEnded( final MediaFilter str0) {
        ANRTrace.e(58812);
        MediaEditJNI.MediaFilterProgressListener_MediaFilterProgressEnded(nativeHandle, this, MediaFilter.getHandle(str0), str0);
        ANRTrace.a(58812);
    }

    /**
     * Uses the same synchronized clear-delete-zero order as MediaFilter.release, so repeated or
     * concurrent calls delete at most once.
     */
    public synchronized void release() {
        ANRTrace.e(58809);
        if (this.nativeHandle != 0) {
            if (this.ownsNative) {
                this.ownsNative = false;
                MediaEditJNI.delete_MediaFilterProgressListener(this.nativeHandle);
            }
            this.nativeHandle = 0;
        }
        ANRTrace.a(58809);
    }

    @Override
    protected void finalize() {
        ANRTrace.e(58808);
        release();
        ANRTrace.a(58808);
    }
}
