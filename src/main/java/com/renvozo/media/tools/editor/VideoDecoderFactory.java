package com.renvozo.media.tools.editor;

import android.content.Context;

/**
 * Makes the video editor of this device: the MediaCodec one.
 */
public class VideoDecoderFactory {

    /**
     * Each factory method returns a new HardwareVideoEditor; the other three only call this one.
     */
    public static VideoEditor create(Context context) {
        return new HardwareVideoEditor(context);
    }

    public static VideoEditor createVideoEditor(Context context) {
        return create(context);
    }

    public static VideoEditor createDecoder(Context context) {
        return create(context);
    }

    /**
     * For reading durations only.
     */
    public static VideoEditor createDurationDecoder(Context context) {
        return create(context);
    }
}
