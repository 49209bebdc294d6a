package com.renvozo.library.renderarch.arch.data.frame.info;

/**
 * One camera frame on its way from the input through the producer to the consumer: its timings
 * (timeTracker) and the texture the consumer rendered it into (output).
 */
public class FrameData {
    public final TimeTracker timeTracker = new TimeTracker();
    public final Output output = new Output();
    public Object transformMatrix;
    public Object textureMatrix;
    public Object target;
    public Object textureIds;
    public int timestamp;
    public Object mirrored;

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
        private long timestamp = com.renvozo.library.trace.EngineClock.now();
        private final java.util.Map<String, Long> marks = new java.util.HashMap<>();

        public void mark(String name) {
            marks.put(name, com.renvozo.library.trace.EngineClock.now() - timestamp);
        }

        public long getTimestamp() {
            return timestamp;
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
        public final com.renvozo.library.camera.engine.FrameSize size = new com.renvozo.library.camera.engine.FrameSize();
    }
}
