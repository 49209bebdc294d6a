/*
 * Reads facts and the first frame of a local video file through MediaMetadataRetriever, reads the
 * music-stream volume through AudioManager, pulls a VAST document out of ad html, deserializes a
 * stored object, and keeps save times in a private SharedPreferences file. Each video query opens
 * its own retriever, reads one value and releases it in a finally block, so asking for duration,
 * width and height opens the file three times. Retriever failures become null or 0 instead of
 * exceptions.
 */
package com.sdk.imp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;

import com.sdk.api.ApiConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Helpers of the video card ads: the video file's facts and frames, the device volume, the VAST
 * tag in an ad's html, and the cached documents' timestamps.
 */
public final class ViewUtils {

    /** A video may be skipped after this many seconds (or at its end, if shorter). */
    private static final int SKIP_AFTER_SECONDS = 5;

    private ViewUtils() {
    }

    /** The object stored in the stream (which is closed), or null. */
    public static Object readObject(InputStream in) {
        // Try-with-resources closes the ObjectInputStream and the wrapped stream with it; an
        // IOException or ClassNotFoundException gives null, the same result as a stored null.
        try (ObjectInputStream objectIn = new ObjectInputStream(in)) {
            return objectIn.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /** When the cached document under this key was saved, for its expiry. */
    public static void saveTimestamp(String key, long timeMillis) {
        // apply() writes to disk in the background, but the in-memory preferences already hold the
        // value, so a getTimestamp right after sees it.
        prefs().edit().putLong(key, timeMillis).apply();
    }

    public static long getTimestamp(String key) {
        // A key that was never saved reads as 0, which is older than any real save time.
        return prefs().getLong(key, 0L);
    }

    private static SharedPreferences prefs() {
        // Each call looks the preferences file up again from the context that
        // ApiConfig.getContext() returns.
        return ApiConfig.getContext().getSharedPreferences("ad_timestamps", Context.MODE_PRIVATE);
    }

    /** The VAST document in an ad's html, or the html itself (a VAST tag url). */
    public static String extractVastTag(String html) {
        if (html == null) {
            return null;
        }
        // The first "<VAST" and the last "</VAST>" are used, so for "x<VAST a>..</VAST>y" the
        // result runs from "<VAST" through the closing tag; a missing tag, or a closing tag before
        // the opening one, falls back to the trimmed html.
        int start = html.indexOf("<VAST");
        int end = html.lastIndexOf("</VAST>");
        if (start >= 0 && end > start) {
            return html.substring(start, end + "</VAST>".length());
        }
        return html.trim();
    }

    public static int getVideoDuration(String path) {
        String duration = metadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The duration key holds milliseconds as text; a missing key or a failed retriever gives
        // null, reported as 0.
        return duration == null ? 0 : Integer.parseInt(duration);
    }

    public static int getVideoSeconds(String path) {
        // Rounds up to whole seconds: 4001 ms gives (4001 + 999) / 1000 = 5, 4000 ms gives 4, and
        // 0 ms stays 0.
        return (getVideoDuration(path) + 999) / 1000;
    }

    public static int getSkipSeconds(String path) {
        int seconds = getVideoSeconds(path);
        // A 3 s video can be skipped after 3 s, a 12 s video after 5 s, and an unknown length (0)
        // also after 5 s.
        return seconds > 0 ? Math.min(SKIP_AFTER_SECONDS, seconds) : SKIP_AFTER_SECONDS;
    }

    public static int getVideoWidth(String path) {
        String width = metadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        return width == null ? 0 : Integer.parseInt(width);
    }

    public static int getVideoHeight(String path) {
        String height = metadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        return height == null ? 0 : Integer.parseInt(height);
    }

    /** The video's first frame. */
    public static Bitmap getVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // The time is in microseconds; with no option given, the frame returned is a sync
            // frame near that time.
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** A still of the video to show before it plays: its first frame. */
    public static Bitmap createVideoThumbnail(String path) {
        return getVideoFrame(path);
    }

    public static float getCurrentVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The volume is a step index of the music stream, not a 0..1 fraction, and is 0 when there
        // is no audio service; divide by getMaxVolume for a fraction.
        return am == null ? 0f : am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static float getMaxVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Math.max keeps the maximum at 1 or more, so current / max never divides by zero; for
        // example 7 of 15 steps gives about 0.47.
        return am == null ? 1f : Math.max(1, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    private static String metadata(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad or missing path makes setDataSource throw IllegalArgumentException, which is
            // caught below as a RuntimeException.
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            // An exception thrown from a finally block would replace the value being returned, so
            // any failure of release() is swallowed here.
            retriever.release();
        } catch (Exception e) {
            // Nothing more to free.
        }
    }
}
