package com.renvozo.library.media.render.pipeline;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.elrovio.util.NamedTask;
import com.renvozo.library.consumer.mtcamera.FrameListener;
import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * A pipeline stage with its own GL thread: start() prepares it there ("STATE_PREPARE_FINISH",
 * then onPrepare), stop() releases it (onRelease, then "STATE_NOT_PREPARED"). Tasks posted before
 * start run in order once the thread has them; frames go on to the frame listeners.
 */
public abstract class BasePipeline {

    public static final String STATE_NOT_PREPARED = "STATE_NOT_PREPARED";
    public static final String STATE_PREPARE_FINISH = "STATE_PREPARE_FINISH";

    protected volatile String state = STATE_NOT_PREPARED;
    protected volatile boolean stopped;
    private final Handler handler;
    private final List<FrameListener> frameListeners = new CopyOnWriteArrayList<>();

    protected BasePipeline() {
        // The thread bears the subclass's name and starts here; stop() only posts a release, so
        // the same thread serves a later start().
        HandlerThread thread = new HandlerThread(getClass().getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    protected abstract void onPrepare();

    protected abstract void onRelease();

    public abstract String getStateName();

    public void start() {
        stopped = false;
        // stopped changes at once, but state changes only when this task runs on the pipeline
        // thread, so for a while the two can disagree.
        post(new NamedTask("prepare") {
            @Override
            public void execute() {
                // Set before onPrepare, so code that onPrepare calls already sees the prepared
                // state.
                state = STATE_PREPARE_FINISH;
                onPrepare();
            }
        });
    }

    public void stop() {
        stopped = true;
        post(new NamedTask("release") {
            @Override
            public void execute() {
                // onRelease runs while state still says prepared; it drops only afterwards.
                onRelease();
                state = STATE_NOT_PREPARED;
            }
        });
    }

    public void addFrameListener(FrameListener listener) {
        // Duplicates are skipped; the copy-on-write list lets dispatchFrame go through the
        // listeners while others are added.
        if (listener != null && !frameListeners.contains(listener)) {
            frameListeners.add(listener);
        }
    }

    /**
     * Queues the task on the pipeline's thread; false when the thread is gone.
     */
    protected boolean post(NamedTask task) {
        return handler.post(task);
    }

    /**
     * Runs the task on the pipeline's thread and waits for it; on that thread it runs at once.
     */
    protected void postSync(final NamedTask task) {
        // On the pipeline's own thread the task runs inline; posting would wait on a latch that
        // the same thread could never count down.
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        boolean posted = handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    // Counted down in finally, so a task that throws doesn't leave the caller
                    // waiting.
                    done.countDown();
                }
            }
        });
        // post fails once the looper has quit; returning then avoids waiting forever.
        if (!posted) {
            return;
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the task may still run after the caller has returned.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Hands a prepared frame to each frame listener.
     */
    protected void dispatchFrame(int result, ControllerState frame) {
        // result is not passed on; listeners get only the frame.
        for (FrameListener listener : frameListeners) {
            listener.onFrameAvailable(frame);
        }
    }
}
