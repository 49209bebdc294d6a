/*
 * Wraps one file for byte and text reads and writes, UTF-8 by default, and can report changes made
 * outside its own writes. cachedModified holds the last stamp the helper knows; the constructor,
 * copyFrom, writeBytes and writeText refresh it. startWatching attaches a FileChangeObserver,
 * which schedules modificationCheck on GidThreadExecutor; the check calls the listener only when
 * the disk stamp differs from cachedModified.
 */
package com.renvozo.library.gid.base.file;

import android.os.FileObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.library.storage.IoUtils;
import com.renvozo.library.gid.base.Logger;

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

/**
 * 文件帮助类
 */
@WorkerThread
public class FileHelper {
    /**
     * Tag passed to Logger for every failure reported by this class.
     */
    private static final String TAG = "FileHelper";
    private final File file;
    /**
     * Stamp last seen or written by this helper; modificationCheck compares the disk stamp with
     * it, and the observer reads it through getLastModified.
     */
    private long cachedModified;
    private FileObserver observer;
    private ChangeListener listener;
    private static final String CHARSET_NAME = "UTF-8";

    private static final int DELAY_MILLIS = 3000;

    public FileHelper(@NonNull File file) {
        this.file = file;
        // Creates the parent directories and an empty file when the file is missing; failures are
        // only logged, so the helper is still built and later reads or writes throw instead.
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (!parent.exists() && !parent.mkdirs()) {
                Logger.error(TAG, "Failed mkdirs:" + parent.getAbsolutePath());
            }
            try {
                if (!file.createNewFile()) {
                    Logger.error(TAG, "Failed createNewFile:" + file.getAbsolutePath());
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();

                Logger.errorFormat(TAG, "Failed createNewFile io error:%s %s", file.getAbsolutePath(), ioe
                        .getMessage());
            }
        }
        // Recorded after any creation so the new empty file's stamp is not mistaken for an outside
        // change.
        cachedModified = file.lastModified();
    }

    public FileHelper(@NonNull File parent, @NonNull String child) {
        this(new File(parent, child));
    }

    public FileHelper(@NonNull String path) {
        this(new File(path));
    }

    File getFile() {
        return file;
    }

    /**
     * Returns the one Runnable instance this helper holds, so removeCallbacks in the observer
     * matches the check it posted earlier.
     */
    Runnable getModificationCheck() {
        return modificationCheck;
    }

    /**
     * Reads the stream to its end into memory and closes it even when copying throws; an empty
     * file yields a zero-length array.
     */
    private byte[] readStreamBytes(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            IoUtils.copy(input, output);
            return output.toByteArray();
        } finally {
            IoUtils.closeQuietly(input);
        }
    }

    private String readTextFrom(Reader reader) throws IOException {
        char[] buf = new char[4096];
        StringBuilder sb = new StringBuilder();
        int i;
        // read returns how many chars it filled, up to 4096, so only that prefix is appended; -1
        // marks end of input.
        while ((i = reader.read(buf)) != -1) {
            sb.append(buf, 0, i);
        }
        return sb.toString();
    }

    private String readTextClosing(Reader reader) throws IOException {
        try {
            return readTextFrom(reader);
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    private void writeTextClosing(Writer writer, CharSequence text) throws IOException {
        try {
            writer.append(text);
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    /**
     * 获取文件路径
     */
    public String getFilePath() {
        return file.getAbsolutePath();
    }

    /**
     * 文件更新时间
     */
    public long getLastModified() {
        return cachedModified;
    }

    /**
     * 打开一个输出流，用于写入文本文件
     *
     * @return 返回可以用来写入文件的PrintWriter，出错时为null
     */
    @Nullable
    public PrintWriter openAppendWriter() {
        // Opens in append mode; the PrintWriter autoflushes on println, printf and format. Errors
        // are printed and give null, and cachedModified is not touched here.
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            final OutputStreamWriter outputSteamWriter = new OutputStreamWriter(fileOutputStream, CHARSET_NAME);
            return new PrintWriter(outputSteamWriter, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 拷贝文件
     *
     * @param source 原文件
     */
    public void copyFrom(FileHelper source) throws IOException {
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            input = new FileInputStream(source.file);
            output = new FileOutputStream(file);
            IoUtils.copy(input, output);
            // Updated only after the copy completes; if copying throws, the old stamp stays.
            cachedModified = file.lastModified();
        } finally {
            IoUtils.closeQuietly(input, output);
        }
    }

    /**
     * 读取字节数据
     *
     * @return 返回从文件读取的字节数组
     */
    public byte[] readBytes() throws IOException {
        return readStreamBytes(new FileInputStream(file));
    }

    /**
     * 以utf-8格式读取文本数据
     *
     * @return 返回从文件中读入的文本数据
     */
    public String readText() throws IOException {
        return readText(CHARSET_NAME);
    }

    /**
     * 监听文件更新
     *
     * @param listener 文件更新事件回调
     */
    public void startWatching(ChangeListener listener) {
        // Only the first call installs an observer; later calls return here and their listener is
        // ignored.
        if (observer != null) {
            return;
        }
        this.listener = listener;
        // Watches only MODIFY events on the absolute path; the observer keeps this helper to read
        // its stamps and schedule its check.
        FileObserver observer = new FileChangeObserver(this, file.getAbsolutePath(), FileObserver.MODIFY);
        observer.startWatching();
        this.observer = observer;
    }

    /**
     * 以指定编码读取文本数据
     *
     * @return 返回从文件中读入的文本数据
     */
    public String readText(String charsetName) throws IOException {
        return readTextClosing(new InputStreamReader(new FileInputStream(file), charsetName));
    }

    /**
     * 把字节数据写入文件
     *
     * @param bytes 字节数据
     */
    public void writeBytes(byte[] bytes) throws IOException {
        OutputStream o = new FileOutputStream(file);
        try {
            o.write(bytes);
        } finally {
            IoUtils.closeQuietly(o);
            // In finally so the stamp follows the file even when write throws after writing part
            // of the bytes.
            cachedModified = file.lastModified();
        }
    }

    /**
     * 写入文本内容到文件末尾
     *
     * @param text 输入文本
     */
    public void appendText(CharSequence text) throws IOException {
        writeText(CHARSET_NAME, text, true);
    }

    /**
     * 输出utf-8格式的文本数据到文件
     *
     * @param text 输入文本
     */
    public void writeUtf8(CharSequence text) throws IOException {
        writeText(CHARSET_NAME, text, false);
    }

    /**
     * 输出文本数据到文件
     *
     * @param charsetName 字符编码
     * @param text        输入文本
     * @param append      是否添加到文件末尾，否则覆盖内容
     */
    public void writeText(String charsetName, CharSequence text, boolean append) throws IOException {
        try {
            writeTextClosing(new OutputStreamWriter(new FileOutputStream(file, append), charsetName), text);
        } finally {
            // Refreshed even when writing fails, since opening without append has already
            // truncated the file or part of the text may be written.
            cachedModified = file.lastModified();
        }
    }

    public interface ChangeListener {
        void onChanged(FileHelper helper);
    }

    /**
     * 文件更改
     */
    private final Runnable modificationCheck = new Runnable() {
        @Override
        public void run() {
            if (listener != null && file.lastModified() != cachedModified) {
                // Stored before the callback so getLastModified inside the listener already
                // returns the new stamp.
                cachedModified = file.lastModified();
                listener.onChanged(FileHelper.this);
            }
        }
    };
}
