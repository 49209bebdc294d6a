package com.renvozo.media.tools.editor;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodec.BufferInfo;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import com.renvozo.media.tools.utils.debug.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The hardware editor's output: an H.264 encoder fed through its input surface (FrameWriter draws
 * into it) and an MP4 muxer that takes the encoded video and the copied audio samples. The muxer
 * starts once the encoder's format is known and, when the source has audio, the audio track is
 * added.
 */
public class VideoMuxer {
    private static final String TAG = "VideoMuxer";
    private static final String MIME_VIDEO = "video/avc";
    /**
     * Each dequeue waits at most 10 ms.
     */
    private static final int TIMEOUT_US = 10000;

    /** Waiting for the tracks. */
    public static final int STATUS_PREPARED = 0;
    /** Muxing. */
    public static final int STATUS_STARTED = 1;
    /** Released. */
    public static final int STATUS_RELEASED = 2;

    private final MediaCodec encoder;
    private final MediaMuxer muxer;
    private final Surface inputSurface;
    private final BufferInfo bufferInfo = new BufferInfo();
    private final boolean audioExpected;
    /**
     * -1 until the matching track is added to the muxer.
     */
    private int videoTrack = -1;
    private int audioTrack = -1;
    private boolean started;
    /**
     * Starts at STATUS_PREPARED. Moves to STATUS_STARTED with started, and to STATUS_RELEASED in
     * release.
     */
    private int status = STATUS_PREPARED;

    public VideoMuxer(Context context, int width, int height, int bitrate, File file, int rotation,
                      int frameRate, TrackFormat audioTrackInfo) throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_VIDEO, width, height);
        // The surface color format lets the encoder take its frames from createInputSurface
        // instead of from byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        // A frame rate of 0 or less falls back to 30.
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate > 0 ? frameRate : 30);
        // One key frame every second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        encoder = MediaCodec.createEncoderByType(MIME_VIDEO);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec requires the input surface to be made after configure and before start.
        inputSurface = encoder.createInputSurface();
        encoder.start();
        muxer = new MediaMuxer(file.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // MediaMuxer takes the hint only before it starts, and only as 0, 90, 180 or 270. Any
        // other value throws IllegalArgumentException.
        muxer.setOrientationHint(rotation);
        // Only whether there is audio is kept. That decides whether start waits for addAudioTrack.
        audioExpected = audioTrackInfo != null;
    }

    /**
     * The encoder's input surface, which FrameWriter draws the frames into.
     */
    public Surface getInputSurface() {
        return inputSurface;
    }

    public boolean isStarted() {
        return started;
    }

    public int getStatus() {
        return status;
    }

    /**
     * MediaMuxer accepts tracks only before it starts. With no audio expected it can start without
     * this call, and a later addTrack throws IllegalStateException.
     */
    public void addAudioTrack(MediaFormat format) {
        audioTrack = muxer.addTrack(format);
        startIfReady();
    }

    private void startIfReady() {
        // Starts once: the video track is needed, plus the audio track when audio is expected.
        if (!started && videoTrack >= 0 && (audioTrack >= 0 || !audioExpected)) {
            muxer.start();
            started = true;
            status = STATUS_STARTED;
        }
    }

    /**
     * Writes a copied audio sample; samples that come before the muxer starts are the caller's
     * to keep.
     */
    public void writeSampleData(ByteBuffer data, BufferInfo info) {
        // Returns without writing and without telling the caller, so the caller checks isStarted
        // to know whether to keep the sample. Empty samples are skipped.
        if (!started || audioTrack < 0 || info.size <= 0) {
            return;
        }
        // Sets the buffer's window to exactly the sample: offset 100 with size 400 gives position
        // 100 and limit 500.
        data.position(info.offset);
        data.limit(info.offset + info.size);
        muxer.writeSampleData(audioTrack, data, info);
    }

    /**
     * Moves what the encoder has made into the muxer. At the end of the stream the encoder is
     * told so and drained until its last buffer.
     */
    public void drainEncoder(boolean endOfStream) {
        if (status == STATUS_RELEASED) {
            return;
        }
        if (endOfStream) {
            // A surface-input encoder is told the input has ended this way, not by a flagged input
            // buffer.
            encoder.signalEndOfInputStream();
        }
        // Refreshed below when the codec reports that its output buffers changed.
        ByteBuffer[] outputs = encoder.getOutputBuffers();
        while (true) {
            int index = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            // Without end of stream, the loop stops when nothing is ready. At end of stream it
            // keeps polling until the buffer flagged as last comes out.
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                outputs = encoder.getOutputBuffers();
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The first format change adds the video track. It may also start the muxer if
                // audio is already in or not expected.
                if (videoTrack < 0) {
                    videoTrack = muxer.addTrack(encoder.getOutputFormat());
                    startIfReady();
                }
            } else if (index >= 0) {
                ByteBuffer encoded = outputs[index];
                // Codec config data reaches the muxer through the track format, so it is not
                // written as a sample.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                // Until the muxer starts, encoded frames are given back to the encoder without
                // being written.
                if (bufferInfo.size != 0 && started) {
                    encoded.position(bufferInfo.offset);
                    encoded.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(videoTrack, encoded, bufferInfo);
                }
                // Every dequeued buffer must go back to the codec, or the encoder runs out of
                // output buffers.
                encoder.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    public void release() {
        // A second call returns at once.
        if (status == STATUS_RELEASED) {
            return;
        }
        status = STATUS_RELEASED;
        try {
            // Stop can throw in some codec states. The error is logged so that release still frees
            // the codec, the surface and the muxer.
            encoder.stop();
        } catch (IllegalStateException e) {
            Logger.i("[" + TAG + "]encoder stop failed " + e);
        }
        encoder.release();
        inputSurface.release();
        try {
            // MediaMuxer.stop throws if the muxer was never started, so it is only called after
            // start.
            if (started) {
                muxer.stop();
            }
        } catch (IllegalStateException e) {
            Logger.i("[" + TAG + "]muxer stop failed " + e);
        }
        muxer.release();
        started = false;
    }
}
