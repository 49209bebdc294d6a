package com.renvozo.library.renderarch.arch.data.frame.info;

import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One camera frame on its way from the input through the producer to the consumer: the pipeline's
 * state it travels in (state), its timings (timeTracker) and the texture the consumer rendered it
 * into (output). Each pipeline state keeps one FrameData for its life (of).
 */
public class FrameData {
    /**
     * Weak keys drop an entry once its state is collected. The FrameData refers to its state, so a
     * strong value would keep the key alive; the WeakReference prevents that.
     */
    private static final Map<ControllerState, WeakReference<FrameData>> FRAMES = new WeakHashMap<>();

    public final ControllerState state;
    public final TimeTracker timeTracker = new TimeTracker();
    public final Output output = new Output();
    public Object transformMatrix;
    public Object textureMatrix;
    public Object target;
    public Object textureIds;
    public int timestamp;
    public Object mirrored;

    private FrameData(ControllerState state) {
        this.state = state;
    }

    /**
     * The flow's frame for a pipeline state, null for none.
     */
    public static FrameData of(ControllerState state) {
        if (state == null) {
            return null;
        }
        // Locked so that two threads asking for the same state get one FrameData.
        synchronized (FRAMES) {
            WeakReference<FrameData> known = FRAMES.get(state);
            FrameData frame = known == null ? null : known.get();
            // The FrameData may have been collected while its state lives; a new one is made then,
            // with fresh timings.
            if (frame == null) {
                frame = new FrameData(state);
                FRAMES.put(state, new WeakReference<>(frame));
            }
            return frame;
        }
    }

    public static class Session {
    }

    public static class Frame {
    }

    public static class PointCloud {
    }

    public static class Trackable {
    }

    /**
     * The frame's timings: its start time (nanos) and the named marks set along the pipeline.
     */
    public static class TimeTracker {
        /**
         * Starts when the FrameData is made; restart resets it for each new frame.
         */
        private long timestamp = com.renvozo.library.trace.EngineClock.now();
        private final Map<String, Long> marks = new java.util.HashMap<>();

        public void mark(String name) {
            // Marks are offsets from timestamp, not absolute times; marking a name again
            // overwrites it.
            marks.put(name, com.renvozo.library.trace.EngineClock.now() - timestamp);
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * A new frame starts in the state: its timings start again from now.
         */
        public void restart() {
            timestamp = com.renvozo.library.trace.EngineClock.now();
            marks.clear();
        }
    }

    /**
     * The output texture of the frame and its size.
     */
    public static class Output {
        public final OutputTexture texture = new OutputTexture();
    }

    public static class OutputTexture {
        public int textureId;
        /**
         * Final and made once: writers fill this size in place.
         */
        public final com.renvozo.library.camera.engine.FrameSize size = new com.renvozo.library.camera.engine.FrameSize();
    }
}
