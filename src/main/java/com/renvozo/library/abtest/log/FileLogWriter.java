/*
 * Writes log lines to a file in batches. write filters by the shared static level, stamps each
 * line with the time and appends it to a static buffer guarded by its own monitor. Once 20 lines
 * have collected they are drained and posted to the AnalyticsDispatcher as a FlushTask. An idle
 * handler registered in the constructor drains whatever is left whenever the queue goes idle, so
 * short bursts still reach the file.
 */
package com.renvozo.library.abtest.log;

import android.os.MessageQueue;
import android.text.format.DateFormat;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.thread.AnalyticsDispatcher;
import com.renvozo.library.abtest.util.FileHelper;
import com.renvozo.library.abtest.util.IoUtils;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class FileLogWriter implements LogSink {
    private static final String LOG_FORMAT = "%s [%s][%s] %s";
    private static final int BATCH_SIZE = 20;
    /**
     * The threshold is static and therefore shared by every instance; messages below it are
     * dropped before any formatting.
     */
    static int level = Logger.LEVEL_ERROR;

    FileLogWriter() {
        AnalyticsDispatcher.addIdleHandler(new IdleFlushHandler());
    }

    @Override
    public void write(int level, String tag, String message) {
        if (level < FileLogWriter.level) return;
        // The level is printed as its number.
        String log = String.format(LOG_FORMAT, LogBuffer.timestamp(), level, tag, message);
        String[] batch = null;
        synchronized (LogBuffer.entries) {
            LogBuffer.entries.add(log);
            if (LogBuffer.entries.size() >= BATCH_SIZE) {
                // The buffer is drained while the lock is held, but the file write is posted
                // outside the lock so callers never wait on I/O.
                batch = drainToArray(LogBuffer.entries);
            }
        }
        if (batch != null) {
            AnalyticsDispatcher.getInstance().post(new FlushTask(batch));
        }
    }

    @Override
    public int getLevel() {
        return level;
    }

    /**
     * The caller must hold the lock on logs. Copying and then clearing ensures no line is written
     * twice.
     */
    private String[] drainToArray(List<String> logs) {
        String[] result = logs.toArray(new String[logs.size()]);
        logs.clear();
        return result;
    }

    private void writeLines(String[] lines) {
        // If no log file is configured, or its writer cannot be opened, the batch is discarded.
        FileHelper fileHelper = ABTestCore.getInstance().getLogFile();
        if (fileHelper == null) {
            return;
        }
        PrintWriter writer = fileHelper.openWriter();
        if (writer == null) {
            return;
        }
        try {
            for (String line : lines) {
                writer.print(line);
                writer.println();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The writer is opened and closed once per batch, so each flush appends through a
            // fresh writer.
            IoUtils.closeQuietly(writer);
        }
    }

    private static final class LogBuffer {
        static final List<String> entries = new ArrayList<>(BATCH_SIZE);
        /**
         * One Calendar instance is reused for every timestamp.
         */
        private static Calendar calendar = Calendar.getInstance();

        static String timestamp() {
            calendar.setTimeInMillis(System.currentTimeMillis());
            return DateFormat.format("yyMMdd HH:mm:ss", calendar).toString();
        }
    }

    private class FlushTask implements Runnable {
        final String[] lines;

        FlushTask(String[] lines) {
            this.lines = lines;
        }

        @Override
        public void run() {
            writeLines(lines);
        }
    }

    private class IdleFlushHandler implements MessageQueue.IdleHandler {
        @Override
        public boolean queueIdle() {
            String[] result = null;
            synchronized (LogBuffer.entries) {
                if (LogBuffer.entries.size() > 0) {
                    result = drainToArray(LogBuffer.entries);
                }
            }
            if (result != null) {
                writeLines(result);
            }
            // Returning true keeps the handler registered for later idle periods.
            return true;
        }
    }
}
