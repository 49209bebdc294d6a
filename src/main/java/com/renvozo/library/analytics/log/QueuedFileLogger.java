/*
 * Sink that batches formatted lines in a shared static list and appends them to the context's log
 * file. log adds each line under a lock. When the list reaches 20 lines, it is copied out, cleared
 * and posted to the AnalyticsExecutor as a WriteTask. An idle handler registered in the
 * constructor drains smaller batches between those writes. Both paths end in writeLines, which
 * finds the file lazily and returns without writing when no context, file or writer is available.
 */
package com.renvozo.library.analytics.log;

import android.os.MessageQueue.IdleHandler;
import android.text.format.DateFormat;

import com.renvozo.library.analytics.file.FileHelper;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.app.util.StreamUtil;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class QueuedFileLogger implements LogSink {
    private static final String FORMAT = "%s [%s][%s] %s";
    /**
     * Defaults to 6, so only errors are queued until setLevels changes it; it is static, so every
     * instance shares it.
     */
    static int minLevel;
    /**
     * Fetched from the context on the first write and kept afterwards; it stays null, and writing
     * is skipped, while the context provides no file.
     */
    private FileHelper fileSink;

    static {
        ANRTrace.e(54648);
        minLevel = 6;
        ANRTrace.a(54648);
    }

    // Flushes pending lines to the log file whenever the executor's queue goes idle.
    private class IdleFlushHandler implements IdleHandler {
        IdleFlushHandler() {
        }

        @Override
        public boolean queueIdle() {
            String[] lines;
            ANRTrace.e(54286);
            synchronized (LogTimestamp.LOCK) {
                List<String> list = LogTimestamp.pending;
                // Draining under the same lock as log means each line lands in exactly one batch,
                // either this one or a later one.
                lines = list.size() > 0 ? QueuedFileLogger.accessToArrayAndClear(QueuedFileLogger.this, list) : null;
            }
            if (lines != null) {
                QueuedFileLogger.accessWriteLines(QueuedFileLogger.this, lines);
            }
            ANRTrace.a(54286);
            // Returning true keeps the handler registered for later idle periods.
            return true;
        }
    }

    /**
     * Holds the lock and the pending list shared by all instances, plus one Calendar that is
     * reused for every timestamp.
     */
    private static final class LogTimestamp {
        static final Object LOCK;
        static final List<String> pending;
        private static Calendar calendar;

        static {
            ANRTrace.e(54293);
            LOCK = new Object();
            pending = new ArrayList<>(20);
            calendar = Calendar.getInstance();
            ANRTrace.a(54293);
        }

        LogTimestamp() {
        }

        static String timestamp() {
            ANRTrace.e(54292);
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The pattern gives a two-digit year, month and day, followed by a 24-hour time.
            String obj = DateFormat.format("yyMMdd HH:mm:ss", calendar).toString();
            ANRTrace.a(54292);
            return obj;
        }
    }

    private class WriteTask implements Runnable {
        final String[] lines;

        WriteTask(String[] tasks) {
            this.lines = tasks;
        }

        @Override
        public void run() {
            ANRTrace.e(54280);
            QueuedFileLogger.accessWriteLines(QueuedFileLogger.this, this.lines);
            ANRTrace.a(54280);
        }
    }

    static void accessWriteLines(QueuedFileLogger queuedFileLogger, String[] strArr) {
        ANRTrace.e(54646);
        queuedFileLogger.writeLines(strArr);
        ANRTrace.a(54646);
    }

    static String[] accessToArrayAndClear(QueuedFileLogger queuedFileLogger, List<String> list) {
        ANRTrace.e(54647);
        String[] toArrayAndClear = queuedFileLogger.toArrayAndClear(list);
        ANRTrace.a(54647);
        return toArrayAndClear;
    }

    /**
     * Each instance registers its own idle handler, but every handler drains the same static list.
     */
    QueuedFileLogger() {
        AnalyticsExecutor.addIdleHandler(new IdleFlushHandler());
    }

    private String[] toArrayAndClear(List<String> tasks) {
        ANRTrace.e(54644);
        // Copying before clearing gives the caller an array that later additions to the list
        // cannot change.
        String[] objArr = tasks.toArray(new String[tasks.size()]);
        tasks.clear();
        ANRTrace.a(54644);
        return objArr;
    }

    private void writeLines(String[] tasks) {
        ANRTrace.e(54645);
        TeemoContext context = TeemoContext.getInstance();
        if (context == null) {
            ANRTrace.a(54645);
            return;
        }
        if (this.fileSink == null) {
            this.fileSink = context.getLogFile();
            if (this.fileSink == null) {
                ANRTrace.a(54645);
                return;
            }
        }
        PrintWriter writer = this.fileSink.openWriter();
        if (writer == null) {
            ANRTrace.a(54645);
            return;
        }
        // Each line is followed by a newline. An Exception stops the loop and logs a warning, and
        // the writer is then closed below; any other Throwable closes the writer and is rethrown.
        try {
            int i = 0;
            while (i < tasks.length) {
                String line = tasks[i];
                writer.print(line);
                writer.println();
                i++;
            }
        } catch (Exception e) {
            AnalyticsLog.warn("bf", "failure");
        } catch (Throwable th) {
            StreamUtil.closeQuietly(writer);
            ANRTrace.a(54645);
            throw th;
        }
        StreamUtil.closeQuietly(writer);
        ANRTrace.a(54645);
    }

    @Override
    public void log(int level, String tag, String message) {
        ANRTrace.e(54642);
        if (level >= minLevel) {
            // The line holds the timestamp, the level as a number, the tag and the message; for
            // example, level 6 with tag "bf" gives "<timestamp> [6][bf] message".
            String line = String.format(FORMAT, new Object[]{LogTimestamp.timestamp(), Integer.valueOf(level), tag, message});
            List<String> list = LogTimestamp.pending;
            String[] content;
            synchronized (LogTimestamp.LOCK) {
                list.add(line);
                // Adds 1 to 19 only wait; the 20th add empties the list into content for an
                // immediate write.
                content = list.size() >= 20 ? toArrayAndClear(list) : null;
            }
            // Without a context the drained batch is dropped rather than posted, since writeLines
            // would return without writing anyway.
            if (!(content == null || TeemoContext.getInstance() == null)) {
                AnalyticsExecutor.getInstance().post(new WriteTask(content));
            }
            ANRTrace.a(54642);
            return;
        }
        ANRTrace.a(54642);
    }

    @Override
    public int getMinLevel() {
        ANRTrace.e(54643);
        int i = minLevel;
        ANRTrace.a(54643);
        return i;
    }
}
