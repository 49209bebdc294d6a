/*
 * An append-only CacheStore that writes records into the first 5 MB of a memory-mapped file in the
 * app cache directory. The first four bytes of the mapping hold the end offset of the last record.
 * save appends a record at the buffer position and updates that offset, while loadByTag walks the
 * records from byte 4 without moving the write position. Each record is a four-byte header length,
 * then that many bytes of header text "tag-time-dataLength", then the raw data bytes. save and
 * loadByTag share the buffer position, so both lock on this instance.
 */
package com.renvozo.library.optimus.apm.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.optimus.apm.ApmClient;
import com.renvozo.library.optimus.apm.util.ApmLogger;
import com.res.ANRTrace;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class MappedFileCacheStore extends CacheStore {

    /**
     * Stays open for the life of the store; its channel backs mappedBuffer.
     */
    private RandomAccessFile cacheFile;
    private MappedByteBuffer mappedBuffer;

    /**
     * Sentinel that readEntry returns for a record whose tag does not match. It is compared by
     * identity, so the scan continues without adding it, while null ends the scan.
     */
    private static final CacheEntry SKIPPED_ENTRY = new CacheEntry(new byte[0], 0L, "");

    public MappedFileCacheStore() {
        openCacheFile();
    }

    private void openCacheFile() {
        ANRTrace.e(55301);
        String filePath = cacheFilePath();
        // An empty path, returned when there is no context or the file cannot be created, leaves
        // both fields null.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                cacheFile = new RandomAccessFile(new File(filePath), "rw");
                //文件大小初始为 10M
                cacheFile.setLength(1024 * 1024 * 10);
                //高性能缓存方式，MappedByteBuffer
                //读写上限为 5m
                mappedBuffer = cacheFile.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, 1024 * 1024 * 5);

                // The first int is read as a write offset, updated by save after each record, so a
                // reopened file resumes after the last record written.
                int len = mappedBuffer.getInt();
                // A value of zero or less keeps position 4, where getInt left it, so writing
                // starts right after the offset slot; a stored 21 resumes writing at byte 21.
                if (len > 0) {
                    mappedBuffer.position(len);
                }
            } catch (Throwable t) {
                ApmLogger.warn("apm open cache file field!", t);
            }
        }
        ANRTrace.a(55301);
    }

    @Override
    public boolean save(String tag, byte[] data) {
        synchronized (this) {
            ANRTrace.e(55302);
            long time = System.currentTimeMillis();
            // Example: tag "net", time 1000 and 3 data bytes give the 10-byte header "net-1000-3",
            // so the record takes 4 + 10 + 3 = 17 bytes.
            byte[] tagInfo = String.format(Locale.ENGLISH, "%s-%s-%d", tag, time, data.length).getBytes();
            ByteBuffer buffer = ByteBuffer.allocate(4 + tagInfo.length + data.length);
            buffer.putInt(tagInfo.length);
            buffer.put(tagInfo);
            buffer.put(data);
            // A record that does not fit in the remaining mapped space is refused whole, with
            // false, so no part of it is written.
            if (mappedBuffer.remaining() < buffer.capacity()) {
                ANRTrace.a(55302);
                return false;
            }
            mappedBuffer.put(buffer.array());
            // The absolute put stores the record's end as the resume offset without moving the
            // position; a first 17-byte record at byte 4 stores 21. force then writes the change
            // to the file.
            mappedBuffer.putInt(0, mappedBuffer.position());
            mappedBuffer.force();
            ANRTrace.a(55302);
        }
        return true;
    }

    @Override
    public List<CacheEntry> loadByTagLimit(@Nullable String tag, int count) {
        ANRTrace.e(55303);
        ANRTrace.a(55303);
        return null;
    }

    @Override
    public List<CacheEntry> loadByTag(@Nullable String tag) {
        synchronized (this) {
            ANRTrace.e(55304);
            // The write position is saved and restored, so reading does not move where the next
            // save appends.
            int index = mappedBuffer.position();
            mappedBuffer.position(0);
            // Skips the offset slot to reach the first record, at byte 4.
            mappedBuffer.getInt();
            List<CacheEntry> result = new LinkedList<>();
            CacheEntry entry;
            // Stops at the first record that is absent or unreadable; records filtered out by tag
            // are skipped.
            do {
                entry = readEntry(mappedBuffer, tag);
                if (entry != null && entry != SKIPPED_ENTRY) {
                    result.add(entry);
                }
            } while (entry != null);
            mappedBuffer.position(index);
            ANRTrace.a(55304);
            return result;
        }
    }

    private CacheEntry readEntry(ByteBuffer buffer, String tag) {
        ANRTrace.e(55305);
        CacheEntry cacheEntry = null;
        // A length of zero or less marks the end of the written records and returns null.
        int length = buffer.getInt();
        if (length > 0) {
            try {
                byte[] tagInfo = new byte[length];
                buffer.get(tagInfo, 0, length);
                // The header splits on '-' into tag, time and data length, the order in which save
                // formats them.
                String[] tags = new String(tagInfo).split("-");
                String cacheTag = tags[0];
                long dataTime = Long.valueOf(tags[1]);
                int dataLen = Integer.valueOf(tags[2]);
                byte[] data = new byte[dataLen];
                buffer.get(data, 0, dataLen);
                // A null filter accepts every record.
                if (tag == null || tag.equals(cacheTag)) {
                    cacheEntry = new CacheEntry(data, dataTime, cacheTag);
                } else {
                    cacheEntry = SKIPPED_ENTRY;
                }
            } catch (Throwable t) {
                ApmLogger.error("apm read cache one failed!", t);
            }
        }
        ANRTrace.a(55305);
        return cacheEntry;
    }

    @Override
    public void remove(@NonNull CacheEntry entry) {
        ANRTrace.e(55307);
        ANRTrace.a(55307);
    }

    /**
     * 读取最近的apm缓存数据
     *
     * @return apm数据集合
     */
    @Override
    public List<CacheEntry> loadRecent() {
        synchronized (this) {
            ANRTrace.e(55306);
            // Returns every readable record in the order it was written, with no count limit.
            List<CacheEntry> entries = loadByTag(null);
            ANRTrace.a(55306);
            return entries;
        }
    }

    /**
     * 获取缓存文件路径
     *
     * @return 文件路径
     */
    public String cacheFilePath() {
        ANRTrace.e(55308);
        String result = "";
        Context context = ApmClient.getAppContext();
        if (context != null) {
            try {
                // The file is named apm inside the app cache directory, and createNewFile is tried
                // only when it is missing.
                File cacheFile = new File(context.getCacheDir(), "apm");
                if (!cacheFile.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    cacheFile.createNewFile();
                }
                // On any failure the method returns the empty string, which openCacheFile treats
                // as no file.
                result = cacheFile.getAbsolutePath();
            } catch (Throwable e) {
                ApmLogger.debug("apm create cache file failed!", e);
            }
        }
        ANRTrace.a(55308);
        return result;
    }
}
