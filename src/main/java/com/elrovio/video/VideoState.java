/*
 * Defines the player state codes idle 0, playing 1 and paused 2 as int constants on an annotation
 * kept at runtime, which can mark int values that hold one of them.
 */
package com.elrovio.video;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface VideoState {
    VideoStateValues DEFAULT_VALUE = VideoStateValues.DEFAULT;
    int STATE_IDLE = VideoStateValues.IDLE;
    int STATE_PLAYING = VideoStateValues.PLAYING;
    int STATE_PAUSED = VideoStateValues.PAUSED;

    /**
     * Holds the raw values; DEFAULT is its only instance, because the constructor is private.
     */
    final class VideoStateValues {
        static final VideoStateValues DEFAULT;
        public static final int IDLE = 0;
        public static final int PLAYING = 1;
        public static final int PAUSED = 2;

        static {
            ANRTrace.begin(24639);
            DEFAULT = new VideoStateValues();
            ANRTrace.end(24639);
        }

        private VideoStateValues() {}
    }
}
