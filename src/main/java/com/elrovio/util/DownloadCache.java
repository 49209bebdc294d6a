/*
 * Downloads a URL into a file under the app's storage subdirectory and returns the local path, or
 * null on failure. If the target file already exists, no request is made. existenceCache holds one
 * entry per path only while downloadTo runs: recordExistence fills it and the finally block
 * removes it. A file created by a failed download is deleted so that later calls do not mistake it
 * for a cached copy.
 */
package com.elrovio.util;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.elrovio.beautyplus.util.StoragePaths;
import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import app.net.ApiClient;
import app.core.context.AppContext;
import okhttp3.Request;
import okhttp3.Response;

/**
 * webService的网络缓存
 * <p>
 * **注意**
 * 调用该缓存系统， 调用方要注意自行考虑是否使用多线程 否则会出错
 */
public class DownloadCache {

    /**
     * Maps a cache path to whether the file existed when it was checked. Each downloadTo call adds
     * its own entry and removes it again.
     */
    private static Map<String, Boolean> existenceCache = new HashMap<>(16);

    /**
     * 缓存文件存在性
     *
     * @param filePath 文件路径
     */
    private static void recordExistence(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            existenceCache.put(filePath, true);
        } else {
            existenceCache.put(filePath, false);
        }
    }

    /**
     * 创建文件
     *
     * @param newFilePath 文件路径
     */
    public static boolean createFile(String newFilePath) {
        try {
            // Returns false when the parent directory cannot be made or the file already exists,
            // since createNewFile only succeeds for a new file.
            File distFile = new File(newFilePath);
            // mkdirs returns false when the directory already exists, so an existing directory is
            // accepted as well.
            if (!distFile.getParentFile().mkdirs() && !distFile.getParentFile().isDirectory()) {
                return false;
            }

            return distFile.createNewFile();
        } catch (IOException e) {
            Debug.logException(e);
        }
        return false;
    }

    /**
     * 下载url对应的文件到本地缓存
     * @param url 下载url
     * @return 文件已存在或下载成功返回本地文件路径，否则返回null
     */
    public static String download(String url){
        // A null directory name places the file under ".cache/".
        return downloadTo(url, null);
    }

    /**
     * 下载url对应的文件到本地缓存
     * @param url 下载url
     * @param relativeDirName 本地保存目录名，为空时使用.cache，不以.开头时自动补上.
     * @return 文件已存在或下载成功返回本地文件路径，否则返回null
     */
    public static String downloadTo(String url, String relativeDirName){

        String filePath = null;
        InputStream inputstream = null;
        FileOutputStream fileOut = null;
        boolean downloading = false;
        try {
            filePath = buildCachePath(url, relativeDirName);
            recordExistence(filePath);
            Boolean exist = existenceCache.get(filePath);
            // The unboxing is sound because recordExistence has just stored a value for this exact
            // path.
            if (!exist) {
                // Marks that this call created the file, so the catch deletes only files it made
                // and never a file that was already cached.
                downloading = true;
                // 创建缓存文件
                createFile(filePath);
                Request request = new Request.Builder().url(url).build();
                // A non-success status is treated as a failed download.
                Response response = ApiClient.getInstance().getClient().newCall(request).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP status " + response.code());
                }
                // The body is streamed to disk in chunks of 1024 bytes until read reports the end.
                inputstream = response.body().byteStream();

                File distFile = new File(filePath);
                fileOut = new FileOutputStream(distFile);
                byte[] by = new byte[1024];
                int len;
                while ((len = inputstream.read(by)) > 0) {
                    fileOut.write(by, 0, len);
                }

                fileOut.close();
                inputstream.close();
            }

        } catch (Exception e) {
            Debug.logException(e);
            if (downloading) {
                // Removes the partial file. Without this, the next call would find it and return
                // it as a finished download.
                new File(filePath).delete();
            }
            return null;
        } finally {
            if (inputstream != null) {
                try {
                    inputstream.close();
                } catch (IOException e) {
                    Debug.logException(e);
                }
            }

            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    Debug.logException(e);
                }
            }

            //保证每次使用后都移除映射
            if (!TextUtils.isEmpty(filePath) && existenceCache != null) {
                existenceCache.remove(filePath);
            }
        }

        // The same path is returned whether the file was already present or was just downloaded.
        return filePath;
    }

    /**
     * 根据url和目录名生成缓存文件路径
     */
    private static String buildCachePath(String url, String relativeDirName) {
        String filePath;
        String parentPath = StoragePaths.getSubDir(AppContext.getContext(), ".beautyplus/");
        if (TextUtils.isEmpty(relativeDirName)) { //放在.cache/下
            filePath = parentPath + ".cache/" + URLUtil.guessFileName(url, null, null);
        } else {
            if (relativeDirName.startsWith(".")) {//放在relativeDirName/下
                filePath = parentPath + relativeDirName + '/' + URLUtil.guessFileName(url, null, null);
            } else { //放在.relativeDirName/下
                filePath = parentPath + '.' + relativeDirName + '/' + URLUtil.guessFileName(url, null, null);
            }
        }
        return filePath;
    }
}
