package com.renvozo.library.camera.statistics.device;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Device facts that the device-info report carries: whether the device has an H.265 (HEVC)
 * encoder and decoder. Each answer is looked up once in the codec list and then kept.
 */
public class AbTestKey {

    private static final String MIME_HEVC = "video/hevc";

    /**
     * Null until first asked, then the cached answer, so each scan of the codec list runs at most
     * once.
     */
    private static Boolean encoderSupport;
    private static Boolean decoderSupport;

    /**
     * Synchronized so two first calls can't both scan the codec list and race on the cache.
     */
    public static synchronized boolean getH265EncoderSupport() {
        if (encoderSupport == null) {
            encoderSupport = hasCodec(true);
        }
        return encoderSupport;
    }

    public static synchronized boolean getH265DecoderSupport() {
        if (decoderSupport == null) {
            decoderSupport = hasCodec(false);
        }
        return decoderSupport;
    }

    private static boolean hasCodec(boolean encoder) {
        try {
            // REGULAR_CODECS leaves out codecs meant only for tunneled or secure playback.
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder() != encoder) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    // MIME types are matched ignoring case.
                    if (MIME_HEVC.equalsIgnoreCase(type)) {
                        return true;
                    }
                }
            }
        } catch (RuntimeException e) {
            // A codec list that fails to load counts as no support, and that false is cached like
            // any other answer.
            return false;
        }
        return false;
    }
}
