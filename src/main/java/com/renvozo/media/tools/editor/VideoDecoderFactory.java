package com.renvozo.media.tools.editor;

import android.content.Context;

public class VideoDecoderFactory {

    public static VideoEditor createDecoder(Context context) {
        return null;
    }

    public static VideoEditor createDurationDecoder(Context context) {
        return null;
    }
}
