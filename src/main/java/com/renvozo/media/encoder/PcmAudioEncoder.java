/*
 * Feeds a MediaCodec AAC encoder from a pull-style PCM reader and hands the encoded frames to the
 * muxer that the record config shares with the video encoder. The constructor or reset configures
 * the codec. startRecording starts the codec and a worker thread whose loop alternates between
 * queueing one input buffer and draining one output buffer. The two volatile flags split shutdown:
 * clearing recording makes the next input buffer carry end of stream, while clearing running ends
 * the loop right away.
 */
package com.renvozo.media.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes 16-bit PCM from its reader as AAC into the record config's muxer, on its own thread:
 * startRecording starts reading, stopRecording ends the stream, and the thread runs until the end
 * of the stream is written or stopRunning is called.
 */
public class PcmAudioEncoder {
    private static final String TAG = "PcmAudioEncoder";
    private static final String MIME_TYPE = "audio/mp4a-latm";
    /**
     * Each dequeue waits up to 10 ms, so one loop pass can block about 20 ms before it sees a
     * cleared flag.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * The PCM source: fills buffer with up to size bytes and returns how many, or 0 when none are
     * ready.
     */
    public interface PcmReader {
        int read(byte[] buffer, int size);
    }

    private RecordConfig config;
    private MediaCodec codec;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * -1 until the output format arrives; writeSample drops samples for a negative track.
     */
    private int track = -1;
    private PcmReader reader;
    private Thread thread;
    private volatile boolean recording;
    private volatile boolean running;
    /**
     * Counts the PCM frames (one sample per channel) queued so far; input timestamps are derived
     * from it.
     */
    private long samplesRead;

    public PcmAudioEncoder(RecordConfig config) throws IOException {
        prepare(config);
    }

    /**
     * Sets up AAC-LC at the config's rate, channel count and bitrate, but the codec starts only in
     * startRecording. Track and sample count start over, so a reset gets a fresh timeline.
     */
    private void prepare(RecordConfig config) throws IOException {
        this.config = config;
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, config.getAudioSampleRate(), config.getAudioChannelCount());
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.getAudioBitrate());
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        track = -1;
        samplesRead = 0;
    }

    public void reset(RecordConfig config) throws IOException {
        // The thread is joined before the codec is released, so the loop never calls into a
        // released codec.
        stopRunning();
        codec.release();
        prepare(config);
    }

    public void setReader(PcmReader reader) {
        this.reader = reader;
    }

    public void startRecording() {
        // The codec starts before the thread, so the loop's first dequeue finds a started codec.
        codec.start();
        recording = true;
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                encodeLoop();
            }
        }, TAG);
        thread.start();
    }

    /**
     * Ends the stream: the thread writes what is left and stops.
     */
    public void stopRecording() {
        recording = false;
    }

    /**
     * Stops the thread, waiting for it.
     */
    public void stopRunning() {
        running = false;
        recording = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the thread reference is dropped even if the join
                // was cut short.
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    public boolean isRunning() {
        // Tracks the thread itself, so it stays true until encodeLoop has returned.
        return thread != null && thread.isAlive();
    }

    private void encodeLoop() {
        // Each read is capped at 4096 bytes and at the room left in the codec buffer.
        byte[] pcm = new byte[4096];
        boolean inputEnded = false;
        try {
            while (running) {
                if (!inputEnded) {
                    int index = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        ByteBuffer input = codec.getInputBuffer(index);
                        int size = 0;
                        // Once recording is off, nothing is read and an empty buffer is queued,
                        // flagged below as end of stream.
                        if (recording && reader != null && input != null) {
                            // A negative count from the reader is treated as 0.
                            size = Math.max(0, reader.read(pcm, Math.min(pcm.length, input.remaining())));
                            input.put(pcm, 0, size);
                        }
                        // Time of the buffer's first sample: at 44100 Hz after 2048 frames, it is
                        // 2048 * 1000000 / 44100 = 46439 µs, rounded down.
                        long timeUs = samplesRead * 1000000L / config.getAudioSampleRate();
                        // 16-bit samples take 2 bytes per channel, so 4096 bytes of stereo are
                        // 1024 frames.
                        samplesRead += size / (2 * config.getAudioChannelCount());
                        inputEnded = !recording;
                        codec.queueInputBuffer(index, 0, size, timeUs, inputEnded ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    }
                }
                // Drains on every pass, even after input has ended, until the end-of-stream buffer
                // is written.
                if (drain()) {
                    break;
                }
            }
            codec.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "audio encoding failed", e);
        }
        running = false;
    }

    /**
     * Writes out what the encoder has ready; true once the end of the stream is written.
     */
    private boolean drain() {
        int index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            track = config.getEncoderOptions().addTrack(config.getOutputPath(), codec.getOutputFormat());
        } else if (index >= 0) {
            ByteBuffer data = codec.getOutputBuffer(index);
            // Codec-config buffers are not written as samples; the format passed to addTrack
            // already carries that data.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && bufferInfo.size > 0 && data != null) {
                // Narrows the buffer to the sample bytes the codec reported.
                data.position(bufferInfo.offset);
                data.limit(bufferInfo.offset + bufferInfo.size);
                config.getEncoderOptions().writeSample(track, data, bufferInfo);
            }
            // Every output buffer goes back to the codec, written or not, so the codec does not
            // run out of buffers.
            codec.releaseOutputBuffer(index, false);
            return (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
        }
        return false;
    }
}
