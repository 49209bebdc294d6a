/*
 * Implements EglProvider by passing each call straight to one EglThread held in a replaceable
 * field, so callers depend only on the interface while the backing thread can be swapped; release
 * maps to the thread's quit.
 */
package com.elrovio.studio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.EglProvider;
import com.elrovio.easyeditor.utils.opengl.EglThread;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * Egl线程代理。
 */
public final class EglThreadDelegate implements EglProvider {
    /**
     * Never null: both the constructor and setEglThread reject null before storing it.
     */
    @NonNull
    private EglThread eglThread;

    @Override
    public void runOnThread(@Nullable Runnable task) {
        ANRTrace.e(24960);
        this.eglThread.runOnThread(task);
        ANRTrace.a(24960);
    }

    @Override
    public void postTask(@Nullable Runnable task) {
        ANRTrace.e(24961);
        this.eglThread.postTask(task);
        ANRTrace.a(24961);
    }

    @Override
    public void postTaskIdle(@Nullable Runnable task) {
        ANRTrace.e(24962);
        this.eglThread.postTask(task);
        ANRTrace.a(24962);
    }

    @Override
    public void release() {
        ANRTrace.e(24963);
        this.eglThread.quit();
        ANRTrace.a(24963);
    }

    @Override
    public void startThread() {
        ANRTrace.e(24959);
        this.eglThread.startThread();
        ANRTrace.a(24959);
    }

    @NonNull
    public final EglThread getEglThread() {
        ANRTrace.e(24964);
        EglThread eglThread = this.eglThread;
        ANRTrace.a(24964);
        return eglThread;
    }

    /**
     * Only the target of later calls changes; the replaced thread is not quit by this setter.
     */
    public final void setEglThread(@NonNull EglThread eglThread) {
        ANRTrace.e(24965);
        Intrinsics.checkNotNullParameter(eglThread, "<set-?>");
        this.eglThread = eglThread;
        ANRTrace.a(24965);
    }

    public EglThreadDelegate(@NonNull EglThread eglThread) {
        super();
        Intrinsics.checkNotNullParameter(eglThread, "eglThread");
        this.eglThread = eglThread;
    }
}
