package com.elrovio.camera.xcamera;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * Test stand-in for the device's video encoder (the host has no codecs): an H.264 encoder fed by its input surface.
 * Each time its output is drained while it runs (the recorder drains it after each frame it draws on that surface) it
 * has encoded one frame, a one-byte sample at the time since its start; once its input has ended it gives the end of
 * the stream. Other codecs (the audio encoder) pass their input buffers through, as Robolectric's codec does.
 */
@Implements(MediaCodec.class)
public class ShadowVideoEncoder extends ShadowMediaCodec {

    private boolean surfaceInput;
    private boolean inputEnded;
    private boolean endQueued;
    private long startNanos;
    private long lastPresentationUs = -1;
    private boolean drained = true;

    /** The device's encoders: H.264 video, listed among its codecs, and an audio encoder taking a second of sound at once. */
    public static void install() {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new CodecConfig(88_200, 88_200, (in, out) -> out.put(in)));
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("video.encoder.avc").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720))
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());
    }

    @Implementation
    protected Surface createInputSurface() {
        surfaceInput = true;
        startNanos = System.nanoTime();
        return new Surface(new SurfaceTexture(0));
    }

    @Implementation
    protected void signalEndOfInputStream() {
        inputEnded = true;
    }

    @Implementation
    @Override
    protected int native_dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
        // Unlike a device's encoder, which puts out a frame for each frame drawn, this one encodes
        // a frame per drain, once the last drain came up empty.
        if (surfaceInput && !endQueued && drained) {
            int input = native_dequeueInputBuffer(0);
            if (input >= 0) {
                drained = false;
                endQueued = inputEnded;
                lastPresentationUs = Math.max(lastPresentationUs + 1, (System.nanoTime() - startNanos) / 1000);
                native_queueInputBuffer(input, 0, inputEnded ? 0 : 1, lastPresentationUs,
                        inputEnded ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
            }
        }
        int output = super.native_dequeueOutputBuffer(info, timeoutUs);
        drained |= output == MediaCodec.INFO_TRY_AGAIN_LATER;
        return output;
    }
}
