/*
 * Wraps a HandlerThread running at foreground priority with a Handler subclass, giving subclasses
 * hooks around every dispatched message. Calls must run in order: createThread builds the thread,
 * start runs it and binds the handler to its Looper, and quitThread drops pending work and stops
 * it. post and sendEmpty do nothing while no handler exists, that is, before start or after
 * quitThread.
 */
package com.renvozo.library.egl.queue;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

/**
 * 基础线程类
 */
public class EglThread {
    private HandlerThread handlerThread = null;
    private ThreadHandler handler;
    private final String threadName;

    /**
     * 构造函数
     *
     * @param threadName 线程名
     */
    public EglThread(final String threadName) {
        this.threadName = threadName;
    }

    /**
     * 分发消息之后的回调
     *
     * @param msg 消息
     */
    public void afterDispatch(Message msg) {
    }

    /**
     * 分发消息之前的回调
     *
     * @param msg 消息
     */
    public void beforeDispatch(Message msg) {
    }

    /**
     * 获取当前线程的HANDLER
     *
     * @return ThreadHandler 线程的HANDLER
     */
    public ThreadHandler getThreadHandler() {
        return handler;
    }

    public Handler getHandler() {
        return handler;
    }

    public StackTraceElement[] getThreadStackTrace() {
        // Null when no thread exists, before createThread or after quitThread.
        return handlerThread != null ? handlerThread.getStackTrace() : null;
    }

    /**
     * @param msg 消息
     */
    public void onHandleMessage(Message msg) {
        // 消息处理函数
    }

    /**
     * 校验是否在当前的线程中执行
     *
     * @return true:当前线程
     */
    public boolean isCurrentThread() {
        // False before createThread and after quitThread, because handlerThread is then null.
        return Thread.currentThread() == handlerThread;
    }

    /**
     * 创建 Looper 线程
     */
    public void createThread() {
        handlerThread = new HandlerThread(threadName, Process.THREAD_PRIORITY_FOREGROUND);
    }

    /**
     * quit thread
     */
    public void quitThread() {
        // Pending work is removed first, so quitSafely has nothing left to drain; start must have
        // run first, since both handler and handlerThread are dereferenced.
        handler.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= 18) {
            handlerThread.quitSafely();
        } else {
            handlerThread.quit();
        }
        // After this, createThread and start must run again before the thread accepts work.
        handler = null;
        handlerThread = null;
    }

    /**
     * 发送 Runnable 到当前线程的 Looper
     *
     * @param runnable runnable
     */
    public void post(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * 发送 Empty 事件到当前线程的 Looper
     *
     * @param msg 信息
     */
    public void sendEmpty(final int msg) {
        if (handler != null) {
            handler.sendEmptyMessage(msg);
        }
    }

    /**
     * 启动 Looper
     */
    public void start() {
        handlerThread.start();
        // getLooper waits until the new thread has prepared its Looper, so the handler is bound to
        // a running loop.
        handler = new ThreadHandler(handlerThread.getLooper());
    }

    class ThreadHandler extends Handler {

        public ThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The hooks bracket every dispatch, including Runnables sent through post, not only
            // messages that reach handleMessage.
            beforeDispatch(msg);
            super.dispatchMessage(msg);
            afterDispatch(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only plain messages reach this point; posted Runnables are run by dispatchMessage
            // and skip onHandleMessage.
            onHandleMessage(msg);
        }
    }
}
