/*
 * Buffered LogPrinter that appends formatted lines to the GID log file. log formats each line and
 * adds it to a shared list under that list's lock; once 20 lines collect, it drains them and posts
 * a FlushTask to GidThreadExecutor. A FlushOnIdleHandler registered in the constructor drains
 * whatever remains whenever its queue goes idle. Draining happens inside the lock and file writing
 * outside it, so logging callers do not wait on file I/O.
 */
package com.renvozo.library.gid.base;

import com.renvozo.library.storage.IoUtils;
import android.os.MessageQueue;
import android.text.format.DateFormat;

import com.renvozo.library.gid.base.file.FileHelper;
import com.renvozo.library.gid.base.thread.GidThreadExecutor;
import com.res.ANRTrace;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 文件日志打印器。将日志缓存起来，批量保存到指定的日志文件。
 */
class FileLogger implements LogPrinter {

    private static final String LINE_FORMAT = "%s [%s][%s] %s";
    private static final int BUFFER_SIZE = 20;
    static int minLevel = 0;

    static {
        ANRTrace.e(50059);
        // Only ERROR and ASSERT pass the threshold check in log.
        minLevel = android.util.Log.ERROR;
        ANRTrace.a(50059);
    }

    FileLogger() {
        // Each instance registers its own idle handler, so several loggers mean several flushers
        // draining the same static buffer.
        GidThreadExecutor.addIdleHandler(new FlushOnIdleHandler());
    }

    @Override
    public void log(int level, String tag, String msg) {
        ANRTrace.e(50053);
        if (level < minLevel) {
            ANRTrace.a(50053);
            return;
        }
        // The level is printed as its number, so an ERROR entry reads "<yyMMdd HH:mm:ss> [6][tag]
        // msg".
        String line = String.format(LINE_FORMAT,
                LogBuffer.formatTimestamp(),
                level,
                tag,
                msg);

        String[] linesToFlush = null;
        List<String> buffer = LogBuffer.buffer;
        synchronized (buffer) {
            buffer.add(line);
            // Reaching 20 lines empties the buffer inside the lock, so each line lands in exactly
            // one flush batch.
            if (buffer.size() >= BUFFER_SIZE) {
                linesToFlush = drainBuffer(buffer);
            }
        }
        if (linesToFlush != null) {
            GidThreadExecutor.getInstance().post(new FlushTask(linesToFlush));
        }
        ANRTrace.a(50053);
    }

    @Override
    public int getLevel() {
        ANRTrace.e(50054);
        int level = minLevel;
        ANRTrace.a(50054);
        return level;
    }

    /**
     * 待写入的日志缓冲区及时间戳格式化
     */
    private static final class LogBuffer {
        static final List<String> buffer;

        /**
         * One Calendar instance is reused and reset to the current time on each formatTimestamp
         * call.
         */
        private static Calendar calendar;

        static {
            ANRTrace.e(49810);
            buffer = new ArrayList<>(BUFFER_SIZE);
            calendar = Calendar.getInstance();
            ANRTrace.a(49810);
        }

        static String formatTimestamp() {
            ANRTrace.e(49809);
            calendar.setTimeInMillis(System.currentTimeMillis());
            CharSequence charSequence = DateFormat.format("yyMMdd HH:mm:ss", calendar);
            String result = charSequence.toString();
            ANRTrace.a(49809);
            return result;
        }
    }

    /**
     * The caller must hold the buffer's lock; copies the lines out in insertion order, then clears
     * the list.
     */
    private String[] drainBuffer(List<String> buffer) {
        ANRTrace.e(50055);
        String[] result = new String[buffer.size()];
        result = buffer.toArray(result);
        buffer.clear();
        ANRTrace.a(50055);
        return result;
    }

    private void writeLines(String[] lines) {
        ANRTrace.e(50056);
        GidContext gidContext = GidContext.getInstance();
        FileHelper logFile;
        logFile = gidContext.getLogFile();
        // Without a log file or writer the batch is dropped, because its lines have already been
        // removed from the buffer.
        if (logFile == null) {
            ANRTrace.a(50056);
            return;
        }

        PrintWriter writer = logFile.openAppendWriter();
        if (writer == null) {
            ANRTrace.a(50056);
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
            // The writer is closed on every path, including after a write error.
            IoUtils.close(writer);
            ANRTrace.a(50056);
        }
    }

    private class FlushTask implements Runnable {

        final String[] lines;

        FlushTask(String[] lines) {
            this.lines = lines;
        }

        @Override
        public void run() {
            ANRTrace.e(49760);
            writeLines(lines);
            ANRTrace.a(49760);
        }
    }

    private class FlushOnIdleHandler implements MessageQueue.IdleHandler {

        @Override
        public boolean queueIdle() {
            ANRTrace.e(50014);
            String[] linesToFlush = null;
            List<String> buffer = LogBuffer.buffer;
            synchronized (buffer) {
                if (buffer.size() > 0) {
                    linesToFlush = drainBuffer(buffer);
                }
            }
            if (linesToFlush != null) {
                writeLines(linesToFlush);
            }
            ANRTrace.a(50014);
            // Returning true keeps this handler registered, so it runs again on every idle period.
            return true;
        }
    }

}
