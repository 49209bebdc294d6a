/*
 * Stateless static helpers shared by the log package: null and empty checks, stack trace and array
 * rendering, priority names, and a search of a throwable's cause chain.
 */
package app.log;

import android.util.Log;

import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;

/** Helpers for the log classes. */
final class Utils {

    private Utils() {
    }

    /**
     * Throws a NullPointerException with no message. The printer's log calls it, so a null
     * destination is rejected when it is registered, not later when a line is printed.
     */
    static <T> T checkNotNull(@Nullable T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Like Log.getStackTraceString, but also for UnknownHostException, which Log hides. */
    static String getStackTraceString(@Nullable Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        // printStackTrace writes the whole cause chain into the buffer, and no exception type is
        // filtered out.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Maps android.util.Log priorities to their names; any other int, such as 0, gives "UNKNOWN".
     */
    static String logLevel(int priority) {
        switch (priority) {
            case Log.VERBOSE: return "VERBOSE";
            case Log.DEBUG: return "DEBUG";
            case Log.INFO: return "INFO";
            case Log.WARN: return "WARN";
            case Log.ERROR: return "ERROR";
            case Log.ASSERT: return "ASSERT";
            default: return "UNKNOWN";
        }
    }

    /** Readable text for any object, arrays included. */
    static String toString(@Nullable Object object) {
        if (object == null) {
            return "null";
        }
        // Non-arrays use their own toString. Arrays need the Arrays helpers, because an array's
        // own toString shows only its type and hash.
        if (!object.getClass().isArray()) {
            return object.toString();
        }
        if (object instanceof boolean[]) return Arrays.toString((boolean[]) object);
        if (object instanceof byte[]) return Arrays.toString((byte[]) object);
        if (object instanceof char[]) return Arrays.toString((char[]) object);
        if (object instanceof short[]) return Arrays.toString((short[]) object);
        if (object instanceof int[]) return Arrays.toString((int[]) object);
        if (object instanceof long[]) return Arrays.toString((long[]) object);
        if (object instanceof float[]) return Arrays.toString((float[]) object);
        if (object instanceof double[]) return Arrays.toString((double[]) object);
        // deepToString also expands nested arrays, so new Object[]{new int[]{1, 2}} gives "[[1,
        // 2]]".
        if (object instanceof Object[]) return Arrays.deepToString((Object[]) object);
        return "Couldn't find a correct type for the object";
    }

    /** Kept for callers that want to know why a host lookup failed without a stack trace. */
    static boolean isNetworkUnavailable(@Nullable Throwable throwable) {
        // Follows getCause until it reaches null, so an UnknownHostException wrapped at any depth
        // counts. A null throwable gives false.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException) {
                return true;
            }
        }
        return false;
    }
}
