/*
 * Sends log records to logcat: isLoggable lets a record through when its priority is at or above
 * the minimum given at construction, whatever its tag, and log picks the record's tag or the
 * default, then writes the message as consecutive pieces of at most CHUNK_SIZE characters.
 */
package app.log.printer;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.LogRecord;

/**
 * Writes log lines to logcat, split into chunks logcat accepts (about 4000 bytes per entry).
 * Lines without a tag use {@link #DEFAULT_TAG}.
 */
public class LogcatPrinter implements LogRecord {

    public static final String DEFAULT_TAG = "BeautyPlus";
    private static final int CHUNK_SIZE = 4000;

    private final String defaultTag;
    private final int minPriority;

    public LogcatPrinter() {
        this(DEFAULT_TAG, Log.VERBOSE);
    }

    public LogcatPrinter(@NonNull String defaultTag, int minPriority) {
        this.defaultTag = defaultTag;
        this.minPriority = minPriority;
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        return priority >= minPriority;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        String t = tag == null || tag.isEmpty() ? defaultTag : tag;
        // The loop slices by characters: a 9000-character message goes out as three entries (0 to
        // 4000, 4000 to 8000, 8000 to 9000), and an empty message writes no entry at all.
        for (int start = 0; start < message.length(); start += CHUNK_SIZE) {
            Log.println(priority, t, message.substring(start, Math.min(message.length(), start + CHUNK_SIZE)));
        }
    }
}
