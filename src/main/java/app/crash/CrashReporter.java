/*
 * Tags uncaught exceptions with an extra stack frame. init reads the frame's method name from
 * string resources, builds one shared StackTraceElement and installs a hook once. On API 26+ it
 * first tries a pre-handler through PreHandlerInstaller, and otherwise wraps the default handler
 * with DefaultHandlerWrapper. Both hooks call back here, and the frame is appended to the
 * throwable's trace and to its cause chain before the previous handler sees it. Until init sets
 * the frame, both attach methods return the throwable untouched.
 */
package app.crash;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.res.ANRTrace;

import java.util.Arrays;

/**
 * 在UncaughtException中插入崩溃指纹
 */
public final class CrashReporter {
    static final String FINGERPRINT_KEY = "CrashFingerprint";
    /**
     * Set by the first init that finds a non-empty name, so later init calls refresh the frame but
     * never install a second hook.
     */
    private static volatile boolean fingerprintInstalled;
    /**
     * Null until init; each successful init replaces it with a new object, and tagging compares
     * frames by identity against it.
     */
    private static volatile StackTraceElement fingerprintElement;

    /**
     * Tags only while handler is still the process default, so a wrapper that was later replaced
     * and is reached through another handler passes the throwable on unchanged.
     */
    public static Throwable attachFingerprintIfDefault(Thread.UncaughtExceptionHandler handler, Throwable throwable) {
        ANRTrace.e(42719);
        if (fingerprintElement != null && throwable != null && Thread.getDefaultUncaughtExceptionHandler() == handler) {
            appendFingerprint(throwable, fingerprintElement);
        }
        ANRTrace.a(42719);
        return throwable;
    }

    /**
     * Makes the trace one slot longer with the frame last, so three frames become four with the
     * fingerprint at index 3, then does the same for the cause. Any Exception along the way is
     * swallowed, leaving the throwable as far as it got.
     */
    private static void appendFingerprint(Throwable throwable, StackTraceElement element) {
        ANRTrace.e(42721);
        if (throwable != null) {
            try {
                StackTraceElement[] stackTrace = throwable.getStackTrace();
                if (stackTrace == null) {
                    throwable.setStackTrace(new StackTraceElement[]{element});
                } else {
                    int length = stackTrace.length;
                    // The identity test on the last frame makes a repeat call a no-op, and it also
                    // stops the recursion when a cause chain loops back to a throwable already
                    // tagged.
                    if (length != 0 && stackTrace[length - 1] == element) {
                        // already tagged, causes are left as they are
                        ANRTrace.a(42721);
                        return;
                    }
                    StackTraceElement[] newStackTrace = Arrays.copyOf(stackTrace, length + 1);
                    newStackTrace[length] = element;
                    throwable.setStackTrace(newStackTrace);
                }

                Throwable cause = throwable.getCause();
                if (cause != null) {
                    appendFingerprint(cause, element);
                }
            } catch (Exception ignore) {
            }
        }
        ANRTrace.a(42721);
    }

    public static void init(Context context) {
        ANRTrace.e(42718);
        String elementName = context.getString(ResourceIds.StringIds.FINGERPRINT_ELEMENT);
        // Falls back to the second resource when the first is null or empty; if that one is empty
        // too, nothing is built or installed.
        if (TextUtils.isEmpty(elementName)) {
            elementName = context.getString(ResourceIds.StringIds.FINGERPRINT_ELEMENT_DEFAULT);
        }

        if (!elementName.isEmpty()) {
            fingerprintElement = new StackTraceElement(
                    "com.android.internal.crash",
                    elementName,
                    "crash.java",
                    1
            );

            // A false result from installPreHandler, meaning its reflection failed, drops through
            // to wrapping the default handler instead.
            if (!fingerprintInstalled) {
                if (Build.VERSION.SDK_INT >= 26 && PreHandlerInstaller.installPreHandler()) {
                    // pre-handler is in place, the default handler stays unwrapped
                } else {
                    DefaultHandlerWrapper.install();
                }
            }
            fingerprintInstalled = true;
        }
        ANRTrace.a(42718);
    }

    /**
     * Used by the pre-handler and, unlike attachFingerprintIfDefault, it does not check which
     * handler is the default.
     */
    static Throwable attachFingerprint(Throwable throwable) {
        ANRTrace.e(42720);
        if (fingerprintElement != null && throwable != null) {
            appendFingerprint(throwable, fingerprintElement);
        }
        ANRTrace.a(42720);
        return throwable;
    }
}
