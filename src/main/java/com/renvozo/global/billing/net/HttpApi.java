/*
 * Static helpers for the HTTP layer, held in process-wide static state. They cover
 * register-then-getApi caching of ApiService instances, a shared map of default request headers,
 * and streaming a ResponseBody to disk. getApi falls back to a new OkHttpDataFetcher for classes
 * that were never registered or that fail to instantiate. A download is written to a "_bak"
 * sibling file first and renamed to the requested name only after the whole body is copied.
 * Progress and completion are reported through the optional DownloadCallback.
 */
package com.renvozo.global.billing.net;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.renvozo.global.billing.net.http.AppInfo;
import com.res.ANRTrace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class HttpApi {

    private static final String TAG = "HttpApi";
    /**
     * TreeMap keeps header names sorted; getCommonParams returns this same map, so changes made by
     * one caller are seen by every later caller.
     */
    private static Map<String, String> defaultHeaders;
    private static final Set<Class<? extends ApiService>> registeredClasses;
    private static final Map<Class<? extends ApiService>, ApiService> instances;

    static {
        ANRTrace.enter(50818);
        defaultHeaders = new TreeMap<>();
        registeredClasses = new LinkedHashSet<>();
        instances = new HashMap<>();
        // Fixed default headers; getCommonParams adds apiKey and applicationId on each call.
        defaultHeaders.put("Content-Type", "text/html; charset=UTF-8");
        defaultHeaders.put("Accept-Encoding", "*");
        defaultHeaders.put("Connection", "keep-alive");
        defaultHeaders.put("Accept", "*/*");
        ANRTrace.exit(50818);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public @NonNull
    static <V, T extends ApiService<V>> T getApi(Class<T> clazz) {
        ANRTrace.enter(50815);
        T t;
        try {
            if (instances.get(clazz) != null) {
                t = (T) instances.get(clazz);
            } else if (registeredClasses.contains(clazz)) {
                t = clazz.newInstance();
                instances.put(clazz, t);
            } else {
                t = (T) new OkHttpDataFetcher();
            }
        } catch (InstantiationException e) {
            Log.e(TAG, e.getMessage());
            t = (T) new OkHttpDataFetcher();
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
            t = (T) new OkHttpDataFetcher();
        }
        ANRTrace.exit(50815);
        return t;
    }



    public static Map<String, String> getCommonParams() {
        ANRTrace.enter(50816);
        // apiKey and applicationId are refreshed from AppInfo on every call, overwriting the
        // previous values.
        defaultHeaders.put("apiKey", AppInfo.getInstance().getChannel());
        defaultHeaders.put("applicationId", AppInfo.getInstance().getDeviceModel());
        ANRTrace.exit(50816);
        return defaultHeaders;
    }

    public static void downloadToFile(String filePath, String fileName, ResponseBody body, DownloadCallback downloadCallback) {
        ANRTrace.enter(50817);
        // A missing path, name or body ends the call silently without invoking the callback.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileName) || body == null) {
            ANRTrace.exit(50817);
            return;
        }

        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        StringBuilder destFileName = new StringBuilder();
        // Appends a separator so that path "/data/dl" and name "a.apk" join as "/data/dl/a.apk"
        // rather than "/data/dla.apk".
        if (!filePath.endsWith("/")) {
            filePath += "/";
        }

        destFileName.append(filePath).append(fileName);
        String realName = destFileName.toString();
        // The body is written to the name plus "_bak" so that a partial download never sits under
        // the final name; a leftover file from an earlier run is deleted first.
        File bakFile = new File(destFileName.append("_bak").toString());

        if (bakFile.exists()) {
            bakFile.delete();
        }

        byte[] buffer = new byte[2048];
        int readLen = -1;
        long readTotal = 0;
        long totalLen = 0;

        InputStream ist = null;
        FileOutputStream fos = null;
        try {
            ist = body.byteStream();

            fos = new FileOutputStream(bakFile);
            // contentLength is -1 when the length is unknown, and that value goes unchanged to
            // onProgress.
            totalLen = body.contentLength();
            while ((readLen = ist.read(buffer)) != -1) {
                readTotal += readLen;
                fos.write(buffer, 0, readLen);
                if (downloadCallback != null) {
                    downloadCallback.onProgress(readTotal, totalLen);
                }
            }
            fos.flush();
            bakFile.renameTo(new File(realName));
            if (downloadCallback != null) {
                downloadCallback.onComplete(true, HttpConstant.ErrorMsg.SUCCESS, realName);
            }
        } catch (Exception e) {
            // Any failure while opening, reading or writing reports IO_ERROR with an empty path,
            // and the partial _bak file stays on disk.
            if (downloadCallback != null) {
                downloadCallback.onComplete(false, HttpConstant.ErrorMsg.IO_ERROR, "");
            }
        } finally {
            try {
                ist.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ANRTrace.exit(50817);
        }
    }


    public static <V, T extends ApiService<V>> void register(Class<T> clazz) {
        ANRTrace.enter(50814);
        registeredClasses.add(clazz);
        ANRTrace.exit(50814);
    }
}
