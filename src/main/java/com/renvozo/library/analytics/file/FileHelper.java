/*
 * Wraps a single file with whole-file read and write helpers and an optional change watch. The
 * constructor makes sure the file and its parent directories exist. Writes made through write,
 * writeBytes or copyFrom refresh the cached lastModified value. watch attaches a
 * FileChangeObserver, which reschedules changeChecker on AnalyticsExecutor; when the checker runs,
 * it calls the listener only if the file's time differs from the cache. Because the helper's own
 * writes refresh the cache, the checker normally finds no difference for them, while changes from
 * elsewhere reach the listener.
 */
package com.renvozo.library.analytics.file;

import android.os.FileObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.app.util.StreamUtil;
import com.res.ANRTrace;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

@WorkerThread
public class FileHelper {
    private static final String CHARSET_NAME = "UTF-8";
    private static final int DEFAULT_DELAY_MS = 3000;
    private static final String TAG = "FileHelper";
    final File file;
    private FileChangeListener listener;
    private FileObserver observer;
    /**
     * Cached modification time; package-private because FileChangeObserver reads it to decide
     * whether to reschedule the check.
     */
    long lastModified;
    /**
     * Shared with FileChangeObserver, which removes and re-posts this same instance; using one
     * shared Runnable is what lets removeCallbacks cancel the pending check.
     */
    final Runnable changeChecker = new ChangeCheckRunnable();

    // Notifies the listener once the file's modification time differs from the last known one
    class ChangeCheckRunnable implements Runnable {
        ChangeCheckRunnable() {
        }

        @Override
        public void run() {
            ANRTrace.begin(54426);
            // Read into a local once, so the null check and the call use the same listener;
            // without a listener the cache is not updated.
            FileChangeListener listener = FileHelper.this.listener;
            if (listener != null) {
                if (FileHelper.this.file.lastModified() != FileHelper.this.lastModified) {
                    FileHelper.this.lastModified = FileHelper.this.file.lastModified();
                    listener.onFileChanged(FileHelper.this);
                }
            }
            ANRTrace.end(54426);
        }
    }

    public interface FileChangeListener {
        void onFileChanged(FileHelper fileHelper);
    }

    public FileHelper(@NonNull String pathname) {
        this(new File(pathname));
    }

    public FileHelper(@NonNull File pathname, @NonNull String child) {
        this(new File(pathname, child));
    }

    /**
     * A false result from mkdirs or createNewFile, or an IOException from createNewFile, is only
     * logged, so a missing file shows up later in reads and writes. The cache is read after
     * creation; File.lastModified gives 0 if the file still does not exist.
     */
    public FileHelper(@NonNull File file) {
        this.file = file;
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                if (!parent.mkdirs()) {
                    AnalyticsLog.error(TAG, "Failed mkdirs:" + parent.getAbsolutePath());
                }
            }
            try {
                if (!file.createNewFile()) {
                    AnalyticsLog.error(TAG, "Failed createNewFile:" + file.getAbsolutePath());
                }
            } catch (IOException e) {
                AnalyticsLog.errorFormat(TAG, "Failed createNewFile io error:%s %s", file.getAbsolutePath(), e.getMessage());
            }
        }
        this.lastModified = file.lastModified();
    }

    public void appendUtf8(CharSequence value) throws IOException {
        ANRTrace.begin(54670);
        write("UTF-8", value, true);
        ANRTrace.end(54670);
    }

    public String getAbsolutePath() {
        try {
            ANRTrace.begin(54662);
            return this.file.getAbsolutePath();
        } finally {
            ANRTrace.end(54662);
        }
    }

    public long getLastModified() {
        try {
            ANRTrace.begin(54663);
            return this.lastModified;
        } finally {
            ANRTrace.end(54663);
        }
    }

    /**
     * Opens the file for appending in UTF-8 with auto-flush on println, and returns null instead
     * of throwing if it cannot be opened. The caller owns the writer and must close it. Writes
     * through it do not refresh lastModified, so a watcher reports them as changes.
     */
    @Nullable
    public PrintWriter openWriter() {
        try {
            ANRTrace.begin(54672);
            try {
                return new PrintWriter(new OutputStreamWriter(new FileOutputStream(this.file, true), "UTF-8"), true);
            } catch (FileNotFoundException e) {
                AnalyticsLog.warn(TAG, "Can't save to file：" + this.file.getAbsolutePath());
                return null;
            } catch (UnsupportedEncodingException e2) {
                AnalyticsLog.warn(TAG, "Encoding error, Can't save to file：" + this.file.getAbsolutePath());
                return null;
            }
        } finally {
            ANRTrace.end(54672);
        }
    }

    /**
     * Replaces this file's contents with the source file's bytes, truncating first. Both streams
     * are closed even when the copy fails, and the cache is refreshed only on success.
     */
    public void copyFrom(FileHelper source) throws IOException {
        ANRTrace.begin(54673);
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source.file);
            out = new FileOutputStream(this.file);
            StreamUtil.copy(in, out);
            this.lastModified = this.file.lastModified();
        } finally {
            StreamUtil.closeQuietly(in, out);
            ANRTrace.end(54673);
        }
    }

    public byte[] readBytes() throws IOException {
        ANRTrace.begin(54665);
        byte[] bytes = readBytesAndClose(new FileInputStream(this.file));
        ANRTrace.end(54665);
        return bytes;
    }

    public String readString(String charsetName) throws IOException {
        ANRTrace.begin(54668);
        String value = readStringAndClose(new InputStreamReader(new FileInputStream(this.file), charsetName));
        ANRTrace.end(54668);
        return value;
    }

    public String readUtf8() throws IOException {
        ANRTrace.begin(54667);
        String value = readString("UTF-8");
        ANRTrace.end(54667);
        return value;
    }

    /**
     * Only the first call takes effect; later calls return early and their listener is ignored.
     * Keeping the observer in a field also keeps it reachable, since an Android FileObserver stops
     * delivering events once it is garbage collected.
     */
    public void watch(FileChangeListener listener) {
        ANRTrace.begin(54664);
        if (this.observer != null) {
            ANRTrace.end(54664);
            return;
        }
        this.listener = listener;
        FileObserver fileObserver = new FileChangeObserver(this, this.file.getAbsolutePath(), FileObserver.MODIFY);
        fileObserver.startWatching();
        this.observer = fileObserver;
        ANRTrace.end(54664);
    }

    /**
     * Truncates, then writes the bytes; the cache is refreshed in finally, so even a failed write
     * leaves lastModified matching the file's current time.
     */
    public void writeBytes(byte[] bytes) throws IOException {
        ANRTrace.begin(54666);
        OutputStream stream = new FileOutputStream(this.file);
        try {
            stream.write(bytes);
        } finally {
            StreamUtil.closeQuietly(stream);
            this.lastModified = this.file.lastModified();
            ANRTrace.end(54666);
        }
    }

    /**
     * append chooses between adding to the end and truncating first; an unknown charset name
     * throws UnsupportedEncodingException.
     */
    public void write(String charsetName, CharSequence value, boolean append) throws IOException {
        ANRTrace.begin(54671);
        try {
            writeAndClose(new OutputStreamWriter(new FileOutputStream(this.file, append), charsetName), value);
        } finally {
            this.lastModified = this.file.lastModified();
            ANRTrace.end(54671);
        }
    }

    public void overwriteUtf8(CharSequence value) throws IOException {
        ANRTrace.begin(54669);
        write("UTF-8", value, false);
        ANRTrace.end(54669);
    }

    private byte[] readBytesAndClose(InputStream in) throws IOException {
        ANRTrace.begin(54677);
        try {
            ByteArrayOutputStream total = new ByteArrayOutputStream();
            StreamUtil.copy(in, total);
            return total.toByteArray();
        } finally {
            StreamUtil.closeQuietly(in);
            ANRTrace.end(54677);
        }
    }

    /**
     * Reads in 4096-char chunks until read returns -1; an empty file yields an empty string.
     */
    private String readAllChars(Reader reader) throws IOException {
        ANRTrace.begin(54674);
        char[] cbuf = new char[4096];
        StringBuilder builder = new StringBuilder();
        while (true) {
            int len = reader.read(cbuf);
            if (len == -1) {
                String value = builder.toString();
                ANRTrace.end(54674);
                return value;
            }
            builder.append(cbuf, 0, len);
        }
    }

    private String readStringAndClose(Reader reader) throws IOException {
        ANRTrace.begin(54676);
        try {
            return readAllChars(reader);
        } finally {
            StreamUtil.closeQuietly(reader);
            ANRTrace.end(54676);
        }
    }

    private void writeAndClose(Writer writer, CharSequence value) throws IOException {
        ANRTrace.begin(54675);
        try {
            writer.append(value);
        } finally {
            StreamUtil.closeQuietly(writer);
            ANRTrace.end(54675);
        }
    }
}
