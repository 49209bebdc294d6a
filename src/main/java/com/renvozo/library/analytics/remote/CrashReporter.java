/*
 * Acts as an uncaught-exception handler that chains to whatever default handler existed when it
 * was constructed. On each crash it passes the throwable through a fingerprint step. It then asks
 * a content provider's "crash" URI to delete a record keyed by the current process id, with the
 * message and stack trace attached when both are available. Finally it forwards the throwable to
 * the previous handler.
 */
package com.renvozo.library.analytics.remote;

import android.content.ContentResolver;
import android.net.Uri;

import com.renvozo.library.analytics.core.provider.ProviderUris;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * This is the handler in place when this object was built; every crash is forwarded to it
     * afterwards.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        ANRTrace.e(52352);
        // The throwable returned here replaces the original; it is the one recorded and passed on.
        ex = app.crash.CrashReporter.attachFingerprintIfDefault(this, ex);

        TeemoContext context = TeemoContext.getInstance();
        // With no context, no provider request is made, but the previous handler still runs.
        if (context != null) {
            clearCrashRecord(context, ex);
        }

        if (defaultHandler != null) {
            // Anything the previous handler throws is caught and printed, so this method returns
            // normally.
            try {
                defaultHandler.uncaughtException(t, ex);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        ANRTrace.a(52352);
    }

    /**
     * Builds a URI with key=pid and calls ContentResolver.delete on it; any provider failure is
     * printed and swallowed so the crash path continues.
     */
    public static void clearCrashRecord(TeemoContext context, Throwable cause) {
        ANRTrace.e(52353);
        String summary = null;
        String detail = null;
        int pid = android.os.Process.myPid();

        String queryUrl = ProviderUris.buildUri(context.getContext(), "crash");

        if (cause != null) {
            ByteArrayOutputStream baos = null;
            PrintWriter pw = null;
            try {
                summary = cause.getMessage();
                baos = new ByteArrayOutputStream();
                // The full stack trace written through this writer becomes the detail parameter.
                pw = new PrintWriter(baos, true);
                cause.printStackTrace(pw);
                pw.flush();
                detail = new String(baos.toByteArray());
                pw.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    baos.close();
                } catch (IOException ex) {
                    //ignore
                }
            }
        }

        Uri.Builder builder = Uri.parse(queryUrl).buildUpon().appendQueryParameter("key", String.valueOf(pid));
        // Both parameters are required: a throwable with a null message, such as new
        // NullPointerException(), yields a URI that carries only the key.
        if (summary != null && detail != null) {
            builder.appendQueryParameter("summary", summary).appendQueryParameter("detail", detail);
        }
        Uri uri = builder.build();

        try {
            ContentResolver contentResolver = context.getContext().getContentResolver();
            if (contentResolver != null) {
                contentResolver.delete(uri, null, null);
            } else {
                AnalyticsLog.error("UncaughtExceptionHandler", "contentResolver is null, abort");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ANRTrace.a(52353);
    }
}
