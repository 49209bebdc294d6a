package app.log.core;

import android.util.Log;

/**
 * Prints whole blocks of text (an HTTP exchange) to the log under a tag; long text is split into
 * lines the log keeps.
 */
public final class LogPrinter {

    /**
     * Chunk length in chars.
     */
    private static final int MAX_LINE = 4000;

    private final String tag;

    private LogPrinter(String tag) {
        this.tag = tag;
    }

    public static LogPrinter tag(String tag) {
        return new LogPrinter(tag);
    }

    public void print(String text) {
        // Null text logs nothing.
        if (text == null) {
            return;
        }
        // 9000 chars go out as 4000, 4000 and 1000; empty text logs nothing.
        for (int start = 0; start < text.length(); start += MAX_LINE) {
            Log.d(tag, text.substring(start, Math.min(text.length(), start + MAX_LINE)));
        }
    }
}
