package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A destination for log lines (logcat, a file, ...). {@link Logger#addPrinter} registers one;
 * the printer hands every formatted line to each destination that accepts its priority and tag.
 */
public interface LogRecord {

    /** Whether lines of this priority and tag are written here. */
    boolean isLoggable(int priority, @Nullable String tag);

    /** Writes one formatted line. */
    void log(int priority, @Nullable String tag, @NonNull String message);
}
