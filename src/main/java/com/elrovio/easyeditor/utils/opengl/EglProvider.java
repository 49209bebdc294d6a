package com.elrovio.easyeditor.utils.opengl;

import com.elrovio.camera.dispatch.FrameCallbackListener;

/**
 * Runs work on a GL thread. Each provider implements the calls it serves; the others hand on to
 * them: queueEvent and postTask to each other (a provider implements one of the two), runOnGLThread
 * and runOnThread likewise, the rest to those. A provider can also serve as a render proxy's render
 * thread.
 */
public interface EglProvider extends FrameCallbackListener {

    @Override
    default void runOnRenderThread(Runnable r) {
        runOnGLThread(r);
    }


    /** Runs r on the GL thread after the work already queued. */
    default void queueEvent(Runnable r) {
        postTask(r);
    }

    default void postTask(Runnable r) {
        queueEvent(r);
    }

    /** Runs r at once when called on the GL thread, else queues it. */
    default void runOnGLThread(Runnable r) {
        runOnThread(r);
    }

    default void runOnThread(Runnable r) {
        runOnGLThread(r);
    }

    default void postEvent(Runnable r) {
        queueEvent(r);
    }

    default void queueEventDelayed(Runnable r) {
        postEvent(r);
    }

    default void queueEventAtFront(Runnable r) {
        runOnGLThread(r);
    }

    default void postTaskIdle(Runnable r) {
        postTask(r);
    }

    @Override
    default void postRunnable(Runnable r) {
        runOnGLThread(r);
    }

    /** Draws a new frame; a provider with no surface has nothing to draw. */
    default void requestRender() {
    }

    /** Runs r on the GL thread, then draws a new frame. */
    default void requestRenderAndRun(Runnable r) {
        if (r != null) {
            queueEvent(r);
        }
        requestRender();
    }

    default void startThread() {
    }

    default void onPause() {
    }

    default void release() {
    }

    /** Runs r on the GL thread after the work already queued (true: it was queued), as View.post. */
    default boolean post(Runnable r) {
        queueEvent(r);
        return true;
    }
}
