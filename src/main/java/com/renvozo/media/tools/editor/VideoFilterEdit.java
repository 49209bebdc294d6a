/*
 * Reads a video file's stream facts with MediaExtractor and keeps them in fields for the getters,
 * which report zeros until open succeeds. Each track is classified by its mime prefix. A video
 * track fills the size, rotation, frame rate, bit rate and stream duration. An audio track fills
 * only its own duration. The listener and the abort flag are only stored here.
 */
package com.renvozo.media.tools.editor;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.IOException;

/**
 * The software (FFmpeg) video editor. Opening a file reads its video and audio stream facts with
 * Android's extractor; the software re-encode itself belongs to the native engine, which is not
 * here, so {@link #cutVideo} reports failure as the engine does when it cannot encode.
 */
public class VideoFilterEdit {
    private final Context context;
    private int videoRotation;
    private int videoWidth;
    private int videoHeight;
    /** Seconds. */
    private double videoDuration;
    /** Microseconds. */
    private long videoStreamDuration;
    private long audioStreamDuration;
    private long videoBitrate;
    private float averFrameRate;
    private Object listener;
    private volatile boolean aborted;

    public VideoFilterEdit(Context context) {
        this.context = context;
    }

    /**
     * Fields are not cleared first, so a second open keeps earlier values for any key the new file
     * lacks. When a file has several video tracks, the last one read wins.
     */
    public boolean open(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // A track without a duration key counts as 0 µs.
                long duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
                if (mime != null && mime.startsWith("video/")) {
                    videoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                    videoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                    videoStreamDuration = duration;
                    // KEY_ROTATION is read only on API 23 and up. Otherwise rotation keeps its
                    // prior value, which is 0 on a fresh object.
                    if (Build.VERSION.SDK_INT >= 23 && format.containsKey(MediaFormat.KEY_ROTATION)) {
                        videoRotation = format.getInteger(MediaFormat.KEY_ROTATION);
                    }
                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        averFrameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    }
                    if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                        videoBitrate = format.getInteger(MediaFormat.KEY_BIT_RATE);
                    }
                } else if (mime != null && mime.startsWith("audio/")) {
                    audioStreamDuration = duration;
                }
            }
            // Takes the longer of the two streams, so video at 10,000,000 µs and audio at
            // 10,500,000 µs give 10.5 seconds.
            videoDuration = Math.max(videoStreamDuration, audioStreamDuration) / 1000000.0;
            // Zero means the track format gave no bit rate, so the container metadata is tried
            // instead.
            if (videoBitrate == 0) {
                videoBitrate = readBitrate(path);
            }
            // Success needs a video track with a positive width and height. An audio-only file
            // returns false, though its audio duration is still stored.
            return videoWidth > 0 && videoHeight > 0;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            extractor.release();
        }
    }

    /**
     * Returns the container's bit rate in bits per second, or 0 when the value is absent, not a
     * number, or the file cannot be opened.
     */
    private static long readBitrate(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            return bitrate != null ? Long.parseLong(bitrate) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Release is guarded on its own so that an exception there cannot replace the value
            // already being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }

    public int getVideoRotation() {
        return videoRotation;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public long getVideoStreamDuration() {
        return videoStreamDuration;
    }

    public long getAudioStreamDuration() {
        return audioStreamDuration;
    }

    public long getVideoBitrate() {
        return videoBitrate;
    }

    public float getAverFrameRate() {
        return averFrameRate;
    }

    public void close() {
    }

    /**
     * Drops only the listener; the stream facts read by open stay available through the getters.
     */
    public void release() {
        listener = null;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void abort() {
        // The field is volatile, so a value set from another thread is seen at once by any thread
        // that reads it.
        aborted = true;
    }

    /** The software encode needs the native engine: without it the cut fails. */
    public boolean cutVideo(VideoSetParams videoSetParams) {
        return false;
    }
}
