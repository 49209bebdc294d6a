/*
 * Stores and reads byte payloads, strings, bitmaps and downloaded URL resources in one
 * process-wide DiskLruCache. That cache lives in a folder under the app's files directory. Each
 * public entry point first calls openDiskLruCache, which opens the shared instance lazily, and
 * then turns the caller's key into an MD5 hex name with hashKeyForDisk before it touches the
 * cache. Writes either run on the caller's thread and return a result, or go through
 * cacheOnThread, which gives an editor to an ICacheProcessor on the HwbThreadExecutor pool.
 * Background URL downloads report to the single shared UrlCacheListener.
 */
package com.renvozo.hwbusinesskit.core.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.renvozo.hwbusinesskit.core.utils.thread.HwbThreadExecutor;
import com.renvozo.library.application.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import com.jakewharton.disklrucache.DiskLruCache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hwb 磁盘缓存工具类
 */
public class DiskCacheUtil {

    /**
     * 缓存文件夹名
     */
    private static final String TYPE_NAME_FILE = "file";

    /**
     * 每个 key 对应 value 的值的个数，一般设为 1
     */
    private static final int KEY_MAP_VALUE_COUNT = 1;

    /**
     * 缓存的最大容量：10M
     */
    private static final long CACHE_MAX_SIZE = 10 * 1024 * 1024;

    /**
     * 不随应用版本清空缓存时使用的版本号
     */
    private static final int IMMUTABLE_VERSION = 1;

    /**
     * 每个缓存项中 Value 的索引，只有一个 Value，所以为 0
     */
    private static final int VALUE_AT_INDEX = 0;

    /**
     * 磁盘缓存实例
     */
    volatile static DiskLruCache diskLruCache = null;

    /**
     * 用于监听URL缓存的结果
     */
    private volatile static UrlCacheListener urlCacheListener = null;

    /**
     * 将数据写入缓存编辑器的处理器
     */
    interface ICacheProcessor {
        /**
         * Receives an editor already opened for the hashed key and must commit or abort it.
         * cacheOnThread flushes the journal after this returns but never commits on its behalf.
         */
        void doCache(DiskLruCache.Editor editor);
    }

    /**
     * 用于监听URL缓存的结果
     */
    public interface UrlCacheListener {
        /**
         * Called from the background pool thread after a successful commit, with the original
         * unhashed URL.
         */
        void onCached(String url);

        /**
         * Called on the pool thread with a short reason, either when the download fails or when an
         * IOException is raised while writing the entry.
         */
        void onCacheFailed(String url, String reason);
    }

    /**
     * 通过 MD5 得到缓存键值
     *
     * @param s 键值
     *
     * @return s 对应的缓存键值
     */
    static String hashKeyForDisk(String s) {
        // Keys are hashed so that any caller string, such as a full URL, becomes a fixed
        // 32-character lowercase hex file name.
        String cacheKey;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same text hashes the same way
            // only while that charset stays the same.
            digest.update(s.getBytes());
            cacheKey = bytesToHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Fallback when MD5 is unavailable: the decimal hashCode, which can start with a minus
            // sign and can collide for different strings.
            cacheKey = String.valueOf(s.hashCode());
        }
        return cacheKey;
    }

    /**
     * 在线程池中执行缓存任务
     *
     * @param cacheKey 缓存key
     * @param cacheProcessor 写入缓存数据的处理器
     */
    private static void cacheOnThread(boolean isAppNeedClear, final String cacheKey, final ICacheProcessor cacheProcessor) {
        // The task only opens the cache and edits the entry; the string argument of doInBackground
        // is not used.
        HwbThreadExecutor.executorFastTask(new HwbThreadExecutor.AsyncTaskWithLog<String, Void, Void>("CacheDataTask") {
            @Override
            protected Void doInBackground(String... strings) {
                // Opening happens on the pool thread, so the first use of the cache from this path
                // does its disk I/O off the caller's thread.
                openDiskLruCache(isAppNeedClear, TYPE_NAME_FILE);
                if (diskLruCache != null) {
                    try {
                        final String key = hashKeyForDisk(cacheKey);
                        DiskLruCache.Editor editor = diskLruCache.edit(key);
                        // DiskLruCache returns a null editor while another edit of the same key is
                        // in progress, so the processor is skipped and this write is silently
                        // dropped.
                        if (editor != null) {
                            cacheProcessor.doCache(editor);
                        }
                        // Flushing after the processor runs writes the commit or abort to the
                        // journal even when no editor was obtained.
                        diskLruCache.flush();
                    } catch (IOException e) {
                        TestLog.log(e);
                    }
                }
                return null;
            }
        });
    }

    /**
     * 将线上 URL 资源缓存到磁盘缓存中，在当前线程完成，并返回缓存的结果
     * 如果 url 对应的资源在磁盘缓存中不存在，则进行下载并缓存
     *
     * @param url           线上资源的url
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     *
     * @return true：已经缓存过或者重新缓存成功了。false：缓存失败，还没有缓存过
     */
    public static boolean cacheUrlOnCurrentThread(boolean isAppNeedClear, String url) {
        openDiskLruCache(isAppNeedClear, TYPE_NAME_FILE);
        boolean result = false;
        if (diskLruCache != null) {
            final String key = hashKeyForDisk(url);
            try {
                // If an entry already exists, the URL is not downloaded again and the call reports
                // success at once.
                if (diskLruCache.get(key) == null) {
                    DiskLruCache.Editor editor = diskLruCache.edit(key);
                    if (editor != null) {
                        // newOutputStream writes to a temporary file, and downloadAndCacheToStream
                        // closes it before the commit or abort that follows.
                        if (downloadAndCacheToStream(url, editor.newOutputStream(VALUE_AT_INDEX))) {
                            editor.commit();
                            result = true;
                        } else {
                            // Aborting discards the partial temporary file, so no entry is created
                            // for a failed download.
                            editor.abort();
                        }
                    }
                    diskLruCache.flush();
                } else {
                    result = true;
                }
            } catch (IOException e) {
                TestLog.log(e);
            }
        }
        return result;
    }

    /**
     * 将线上 URL 资源缓存到磁盘缓存中，子线程中完成，不返回缓存的结果，结果通过 UrlCacheListener 通知
     *
     * @param isAppNeedClearCache 是否需要每次更新版本都清空缓存
     * @param url           线上资源的url
     */
    public static void cacheUrlOnThread(boolean isAppNeedClearCache, final String url) {
        // Unlike cacheUrlOnCurrentThread, this path does not check for an existing entry, so each
        // call downloads again and replaces the stored value.
        cacheOnThread(isAppNeedClearCache, url, editor -> {
            try {
                TestLog.log("缓存线上资源-开始缓存：" + url);
                if (downloadAndCacheToStream(url, editor.newOutputStream(VALUE_AT_INDEX))) {
                    editor.commit();
                    TestLog.log("缓存线上资源-缓存成功：" + url);
                    // The listener field is read again at each callback, so a listener released
                    // while the download runs is no longer notified.
                    if (urlCacheListener != null) {
                        urlCacheListener.onCached(url);
                    }
                } else {
                    editor.abort();
                    TestLog.log("缓存线上资源-缓存失败：" + url);
                    if (urlCacheListener != null) {
                        urlCacheListener.onCacheFailed(url, "缓存失败");
                    }
                }
            } catch (IOException e) {
                TestLog.log(e);
                TestLog.log("缓存线上资源-缓存异常：" + url);
                if (urlCacheListener != null) {
                    urlCacheListener.onCacheFailed(url, "缓存异常");
                }
            }
        });
    }

    /**
     * 将线上 URL 资源下载到输出流中，完成后关闭输出流
     *
     * @param urlString    传入的线上资源的url
     * @param outputStream 输出流
     *
     * @return true：下载成功。false：下载失败
     */
    private static boolean downloadAndCacheToStream(final String urlString, final OutputStream outputStream) {
        // These cheap checks reject a null stream, an empty string or a string OkHttp cannot parse
        // before any network work. The stream is left open in that case.
        if (outputStream == null || TextUtils.isEmpty(urlString) || HttpUrl.parse(urlString) == null) {
            return false;
        }
        // A new client is built on each call, and each phase of the request times out after 5
        // seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(urlString)
                .build();
        InputStream inputStream = null;
        try {
            Response response = client.newCall(request).execute();
            // Non-2xx responses fall through to return false. The body is then not read, but the
            // output stream is still closed in finally.
            if (outputStream != null && response.isSuccessful()) {
                inputStream = response.body().byteStream();
                final byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop. Chunks of up to 1024
                // bytes are copied.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                return true;
            }
        } catch (Exception e) {
            // Any exception, including a timeout or a failure partway through copying, is logged
            // and leads to false.
            TestLog.log(e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                // Closing the editor's stream here, before the caller commits, completes the
                // temporary file that DiskLruCache then renames into place.
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                TestLog.log(e);
            }
        }
        return false;
    }

    /**
     * 准备打开缓存文件
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param typeName       缓存文件夹名
     */
    static void openDiskLruCache(boolean isAppNeedClear, String typeName) {
        // Double-checked locking on the volatile field makes sure only one thread opens the cache.
        // Later calls skip the lock entirely.
        if (diskLruCache == null) {
            synchronized (DiskCacheUtil.class) {
                if (diskLruCache == null) {
                    // typeName and isAppNeedClear matter only for the call that opens the cache
                    // successfully. Later calls reuse that instance, whatever they pass.
                    final File cacheDir = getDiskCacheDir(typeName);
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                    try {
                        // DiskLruCache clears existing entries when the stored version differs
                        // from this one. With the flag set, an install upgraded from versionCode
                        // 22 to 23 therefore starts with an empty cache, while 1 keeps entries
                        // across upgrades.
                        int appVersion = 1;
                        if (isAppNeedClear) {
                            appVersion = getAppVersion();
                        }
                        // The limit is 10 * 1024 * 1024 = 10485760 bytes. Beyond it, DiskLruCache
                        // evicts the least recently used entries.
                        final long availableSpace = CACHE_MAX_SIZE;
                        diskLruCache = DiskLruCache.open(cacheDir, appVersion, KEY_MAP_VALUE_COUNT, availableSpace);
                    } catch (IOException e) {
                        // If opening fails, the field stays null, so every caller sees no cache
                        // and the next call tries to open it again.
                        TestLog.log(e);
                    }
                }
            }
        }
    }

    /**
     * 获取当前应用程序的版本号，获取失败时返回 1
     */
    private static int getAppVersion() {
        int versionCode;
        try {
            // versionCode is the integer build number. If the lookup fails, 1 is returned, which
            // matches the version used when clearing is off.
            final PackageInfo info = BaseApplication.getApplication().getPackageManager().getPackageInfo(BaseApplication.getApplication().getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            TestLog.log(e);
            versionCode = 1;
        }
        return versionCode;
    }

    /**
     * 释放缓存监听器
     */
    public static void releaseUrlCacheListener() {
        // Only one listener is held at a time, so clearing it stops callbacks for every URL
        // download still running.
        urlCacheListener = null;
    }

    /**
     * 设置缓存监听器
     *
     * @param urlCacheListener 监听器
     */
    public static void setUrlCacheListener(UrlCacheListener urlCacheListener) {
        // Replaces any listener set earlier; callbacks arrive on pool threads, not the caller's
        // thread.
        DiskCacheUtil.urlCacheListener = urlCacheListener;
    }

    /**
     * 将 bytes 缓存到磁盘文件中，在子线程中完成
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param bytes          资源的bytes字节码
     * @param cacheKey       缓存key
     */
    public static void cacheBytesOnThread(boolean isAppNeedClear, final byte[] bytes, final String cacheKey) {
        cacheOnThread(isAppNeedClear, cacheKey, editor -> {
            try {
                // The stream is written and then committed without being closed in this processor.
                OutputStream outputStream = editor.newOutputStream(VALUE_AT_INDEX);
                if (outputStream != null) {
                    outputStream.write(bytes);
                    // The entry becomes readable only after this commit; if write throws first,
                    // the editor is neither committed nor aborted here.
                    editor.commit();
                } else {
                    editor.abort();
                }
            } catch (IOException e) {
                TestLog.log(e);
            }
        });
    }

    /**
     * 将 bytes 缓存到磁盘文件中，在当前线程完成，并返回缓存的结果
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param bytes          资源的字节码
     * @param cacheKey  缓存key
     *
     * @return true：缓存成功了。 false：缓存失败了
     */
    public static boolean cacheBytesOnCurrentThread(boolean isAppNeedClear, final byte[] bytes, final String cacheKey) {
        // Writes replace any existing value for the key, so the result is true only when the new
        // bytes were committed.
        openDiskLruCache(isAppNeedClear, TYPE_NAME_FILE);
        boolean result = false;
        if (diskLruCache != null) {
            OutputStream boundaryOut = null;
            try {
                final String key = hashKeyForDisk(cacheKey);
                // A null editor, meaning another edit of this key is in progress, returns false
                // and skips the flush.
                DiskLruCache.Editor editor = diskLruCache.edit(key);
                if (editor != null) {
                    boundaryOut = editor.newOutputStream(VALUE_AT_INDEX);
                    if (boundaryOut != null) {
                        boundaryOut.write(bytes);
                        editor.commit();
                        result = true;
                    } else {
                        editor.abort();
                    }
                    diskLruCache.flush();
                }
            } catch (IOException e) {
                TestLog.log(e);
            } finally {
                try {
                    if (boundaryOut != null) {
                        // Closing after commit still runs when write throws, so the temporary file
                        // handle is released either way.
                        boundaryOut.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 将字符串缓存到磁盘文件中，在子线程中完成
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param string         要缓存的字符串
     * @param cacheKey  缓存key
     */
    public static void cacheStringOnThread(boolean isAppNeedClear, final String string, final String cacheKey) {
        // String.getBytes uses the default charset, which matches the decoding in getCachedString
        // on the same platform.
        cacheBytesOnThread(isAppNeedClear, string.getBytes(), cacheKey);
    }

    /**
     * 将字符串缓存到磁盘文件中，在当前线程完成
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param string         要缓存的字符串
     * @param cacheKey  缓存key
     */
    public static void cacheStringOnCurrentThread(boolean isAppNeedClear, final String string, final String cacheKey) {
        // The boolean result of the byte write is dropped, so callers cannot tell whether the
        // string was stored.
        cacheBytesOnCurrentThread(isAppNeedClear, string.getBytes(), cacheKey);
    }

    /**
     * 将字节数组转化为十六进制字符串
     *
     * @param bytes 字节数组
     *
     * @return 对应的十六进制字符串
     */
    private static String bytesToHexString(byte[] bytes) {
        final StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF turns the signed byte into 0 to 255. For example, byte -1 becomes
            // 255, giving "ff", and byte 10 becomes "a".
            final String hex = Integer.toHexString(0xFF & aByte);
            if (hex.length() == 1) {
                // Pads single digits so each byte always adds two characters. Byte 10 therefore
                // yields "0a", and a 16-byte MD5 digest yields 32 characters.
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 返回从 Disk 上读取的字节码
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param cacheKey  对应的缓存的key
     *
     * @return cacheKey 对应的缓存的 byte数组
     */
    public static byte[] getCachedBytes(boolean isAppNeedClear, String cacheKey) {
        final InputStream inputStream = getCachedStream(isAppNeedClear, cacheKey);
        // A missing entry or a closed cache gives null, while an entry of zero bytes gives an
        // empty array.
        if (inputStream != null) {
            ByteArrayOutputStream outputStream = null;
            byte[] data;
            try {
                outputStream = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                }
                data = outputStream.toByteArray();
            } catch (IOException e) {
                // A read failure partway through returns null rather than a truncated array.
                data = null;
                TestLog.log(e);
            } finally {
                try {
                    inputStream.close();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    TestLog.log(e);
                }
            }
            return data;
        }
        return null;
    }

    /**
     * 从 Disk 上获取缓存的输入流并返回
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param cacheKey  对应的缓存的key
     *
     * @return   cacheKey 对应的缓存的输入流
     */
    public static InputStream getCachedStream(boolean isAppNeedClear, String cacheKey) {
        openDiskLruCache(isAppNeedClear, TYPE_NAME_FILE);
        if (diskLruCache != null) {
            try {
                final String key = hashKeyForDisk(cacheKey);
                // get returns null when no committed entry exists for the hashed key.
                DiskLruCache.Snapshot snapShot = diskLruCache.get(key);
                if (snapShot == null) {
                    return null;
                }
                // The returned stream belongs to the caller, who must close it.
                return snapShot.getInputStream(VALUE_AT_INDEX);
            } catch (IOException e) {
                TestLog.log(e);
            }
        }
        return null;
    }

    /**
     * 从 Disk 上获取缓存的字符串
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param cacheKey  对应的缓存的key
     *
     * @return cacheKey 对应的缓存的字符串
     */
    public static String getCachedString(boolean isAppNeedClear, String cacheKey) {
        String result = null;
        byte[] data = getCachedBytes(isAppNeedClear, cacheKey);
        if (data != null) {
            // Decodes with the platform default charset, the same charset the string write methods
            // use to encode.
            result = new String(data);
        }
        return result;
    }

    /**
     * 读取图片文件
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param cacheKey  对应的缓存的key
     *
     * @return bitmap 缓存的图片
     */
    public static Bitmap getCachedImage(boolean isAppNeedClear, String cacheKey) {
        final InputStream inputStream = getCachedStream(isAppNeedClear, cacheKey);
        Bitmap bitmap = null;
        if (inputStream != null) {
            // decodeStream returns null when the stored bytes are not a decodable image, and the
            // full-size bitmap is decoded without sampling.
            bitmap = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException e) {
                TestLog.log(e);
            }
        }
        return bitmap;
    }

    /**
     * 获取cacheKey 对应的缓存的快照
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param cacheKey  对应的缓存的key
     * @return 资源缓存
     */
    public static DiskLruCache.Snapshot getCachedSnapshot(boolean isAppNeedClear, String cacheKey) {
        openDiskLruCache(isAppNeedClear, TYPE_NAME_FILE);
        if (diskLruCache != null) {
            try {
                final String key = hashKeyForDisk(cacheKey);
                // The caller receives an open snapshot and should close it to release its file
                // handles.
                return diskLruCache.get(key);
            } catch (IOException e) {
                TestLog.log(e);
            }
        }
        return null;
    }

    /**
     * cacheKey 是否命中缓存
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param cacheKey  对应的缓存的key
     * @return cacheKey 是否命中缓存
     */
    public static boolean hasCache(boolean isAppNeedClear, String cacheKey) {
        openDiskLruCache(isAppNeedClear, TYPE_NAME_FILE);
        if (diskLruCache != null) {
            DiskLruCache.Snapshot snapshot = null;
            try {
                final String key = hashKeyForDisk(cacheKey);
                snapshot = diskLruCache.get(key);
            } catch (IOException e) {
                TestLog.log(e);
                // An I/O failure on lookup counts as a miss.
                return false;
            }
            final boolean hit = snapshot != null;
            if (snapshot != null) {
                // The snapshot is only used to test for presence, so it is closed at once to
                // release its open value streams.
                snapshot.close();
            }
            return hit;
        }
        return false;
    }

    /**
     * 获取磁盘的缓存路径
     *
     * @return 缓存路径
     */
    private static File getDiskCacheDir(String cacheName) {
        final File filesDir = BaseApplication.getApplication().getFilesDir();
        final String filePath;
        if (filesDir != null) {
            // For example, cacheName "file" resolves to the "file" folder directly inside the
            // app's internal files directory.
            filePath = filesDir.getPath() + File.separator + cacheName;
        } else {
            final String packageName = BaseApplication.getApplication().getApplicationInfo().packageName;
            // Fallback used only when getFilesDir returns null; it builds the app's cache folder
            // path from the package name.
            filePath = "/data/data/" + packageName + "/cache/" + cacheName;
        }
        return new File(filePath);
    }

    /**
     * 在当前线程删除缓存的资源
     *
     * @param isAppNeedClear 是否需要每次更新版本都清空缓存
     * @param cacheKey  对应的缓存的key
     *
     * @return true：删除缓存成功。false：删除缓存失败
     */
    public static boolean removeCacheOnCurrentThread(boolean isAppNeedClear, final String cacheKey) {
        openDiskLruCache(isAppNeedClear, TYPE_NAME_FILE);
        boolean result = false;
        if (diskLruCache != null) {
            final String key = hashKeyForDisk(cacheKey);
            try {
                // remove returns false when no entry exists for the key or while it is being
                // edited. The flush records a successful removal in the journal.
                result = diskLruCache.remove(key);
                diskLruCache.flush();
            } catch (IOException e) {
                TestLog.log(e);
            }
        }
        return result;
    }


}
