/*
 * Wraps one File for byte and text I/O, with UTF-8 as the default encoding, and creates the file
 * and its parent directories if they are missing. Each write and copy method refreshes the
 * recorded last-modified time after closing its stream. watch() registers a FileChangeObserver for
 * MODIFY events, and the observer posts checkTask after a delay. checkTask calls the listener only
 * when the file's time differs from the recorded one, so writes made through these write methods
 * are not reported back as changes.
 */
package com.renvozo.library.abtest.util;

import android.os.FileObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.renvozo.library.abtest.log.Logger;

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
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FileHelper {
    private static final String ENCODING = "UTF-8";
    private static final String TAG = "FileHelper";
    private static final int POLL_DELAY = 3000;
    /**
     * Runs on the dispatcher thread. It records the new time before notifying, so running it again
     * with no further change does nothing.
     */
    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            ChangeListener listener = FileHelper.this.listener;
            if (listener != null) {
                if (file.lastModified() != lastModified) {
                    lastModified = file.lastModified();
                    listener.onChanged(FileHelper.this);
                }
            }
        }
    };
    private final File file;
    private long lastModified;
    private FileObserver observer;
    private ChangeListener listener;

    /**
     * Creation failures are only logged, so the object is still built around a file that may not
     * exist.
     */
    public FileHelper(@NonNull File file) {
        this.file = file;
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (!parent.exists()){
                if(!parent.mkdirs()){
                    Logger.error(TAG,"Failed mkdirs:" + parent.getAbsolutePath());
                }
            }
            try {
                if(!file.createNewFile()){
                    Logger.error(TAG,"Failed createNewFile:" + file.getAbsolutePath());
                }
            } catch (IOException e) {
                e.printStackTrace();
                Logger.errorFormat(TAG, "Failed createNewFile io error:%s %s", file.getAbsolutePath(),e.getMessage());
            }
        }
        // Baseline time, so that only later modifications count as changes.
        this.lastModified = file.lastModified();
    }

    public FileHelper(@NonNull File dir, @NonNull String name) {
        this(new File(dir, name));
    }

    public FileHelper(@NonNull String path) {
        this(new File(path));
    }


    File getFile() {
        return file;
    }

    Runnable getCheckTask() {
        return checkTask;
    }

    /**
     * Closes the stream even when copying throws.
     */
    private byte[] readStream(InputStream stream) throws IOException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            IoUtils.copy(stream, bos);
            return bos.toByteArray();
        } finally {
            IoUtils.closeQuietly(stream);
        }

    }

    /**
     * Reads in 4096-char chunks until read returns -1. It leaves the reader open; readAllAndClose
     * closes it.
     */
    private String readAll(Reader reader) throws IOException {
        char[] charBuffer = new char[4096];
        StringBuilder buf = new StringBuilder();
        int numRead = 0;
        while ((numRead = reader.read(charBuffer)) != -1) {
            buf.append(charBuffer, 0, numRead);
        }
        return buf.toString();
    }

    private String readAllAndClose(Reader reader) throws IOException {
        try {
            return readAll(reader);
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    private void writeAndClose(Writer writer, CharSequence text) throws IOException {
        try {
            writer.append(text);
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    public void appendText(CharSequence text) throws IOException {
        writeText(ENCODING, text, true);
    }

    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    public long getLastModified() {
        return lastModified;
    }

    /**
     * Opens the file in append mode with an auto-flushing PrintWriter, and returns null if opening
     * fails. The caller owns the writer and must close it. lastModified is not updated here, so
     * writes through this writer look like outside changes to a watcher.
     */
    @Nullable
    public PrintWriter openWriter() {
        try {
            FileOutputStream fos = new FileOutputStream(file, true);
            OutputStreamWriter ow = new OutputStreamWriter(fos, ENCODING);
            return new PrintWriter(ow, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * Truncates this file and fills it with src's bytes. The recorded time is refreshed only when
     * the copy succeeds.
     */
    public void copyFrom(FileHelper src) throws IOException {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(src.file);
            fos = new FileOutputStream(file);
            IoUtils.copy(fis, fos);
            lastModified = file.lastModified();
        } finally {
            IoUtils.closeQuietly(fis, fos);
        }
    }

    public byte[] readBytes() throws IOException {
        return readStream(new FileInputStream(file));
    }

    public String readText(String encoding) throws IOException {
        return readAllAndClose(new InputStreamReader(new FileInputStream(file), encoding));
    }

    public String readText() throws IOException {
        return readText(ENCODING);
    }

    /**
     * Only the first call has effect; later calls are ignored along with their listener. The
     * observer stays referenced in a field for as long as this helper lives.
     */
    public void watch(ChangeListener listener) {
        if (observer != null) {
            return;
        }
        this.listener = listener;
        observer = new FileChangeObserver(this, file.getAbsolutePath(), FileObserver.MODIFY);
        observer.startWatching();
    }

    /**
     * Truncates the file. lastModified is refreshed in finally, so even a failed write is not
     * reported to the listener.
     */
    public void writeBytes(byte[] bytes) throws IOException {
        OutputStream stream = new FileOutputStream(file);
        try {
            stream.write(bytes);
        } finally {
            IoUtils.closeQuietly(stream);
            lastModified = file.lastModified();
        }
    }

    /**
     * append=false truncates the file first. The recorded time is updated even on failure, for the
     * same reason as writeBytes.
     */
    public void writeText(String encoding, CharSequence text, boolean append) throws IOException {
        try {
            writeAndClose(new OutputStreamWriter(new FileOutputStream(file, append),
                    encoding), text);
        } finally {
            lastModified = file.lastModified();
        }
    }

    public void writeText(CharSequence text) throws IOException {
        writeText(ENCODING, text, false);
    }

    public interface ChangeListener {
        void onChanged(FileHelper fileHelper);
    }
}
