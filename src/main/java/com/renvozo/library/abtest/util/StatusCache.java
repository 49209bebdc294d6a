/*
 * Keeps the A/B module's on/off switch as a JSON object, held in memory and mirrored in an
 * app-private file. isEnabled loads the file once, lazily, using double-checked locking. It treats
 * a "status" of 1, or no status at all, as on. requestStatus fetches fresh JSON, swaps it into
 * memory under the same class lock, then writes it back to the file so a later process start reads
 * it. Both paths share the volatile statusJson field.
 */
package com.renvozo.library.abtest.util;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.http.AbTestApi;
import com.renvozo.library.abtest.http.HttpCallback;
import com.renvozo.library.abtest.log.Logger;
import com.res.ANRTrace;

import java.nio.charset.Charset;

import org.json.JSONObject;

/**
 * 状态信息的缓存和读取的工具类。
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class StatusCache {
    private static final String tag;

    /**
     * Both the read and the write resolve this name through getFileStreamPath, so renaming it
     * strands any state already saved on the device.
     */
    private static final String STATUS_FILE_NAME = "teemo_ab_stz.dat";
    public static final Charset CHARSET;

    private static final String KEY_STATUS = "status";

    private static final int DEFAULT_STATUS = 1;

    /**
     * Null means not loaded yet; volatile lets the unlocked check in isEnabled see an object fully
     * published by another thread.
     */
    private static volatile JSONObject statusJson;

    static {
        ANRTrace.e(50193);
        tag = StatusCache.class.getSimpleName();
        CHARSET = Charset.forName("UTF-8");
        statusJson = null;
        ANRTrace.a(50193);
    }

    private StatusCache() {
        // Do Nothing.
    }

    static String getTag() {
        ANRTrace.e(50191);
        String tag = StatusCache.tag;
        ANRTrace.a(50191);
        return tag;
    }

    static JSONObject setStatusJson(JSONObject statusJson) {
        ANRTrace.e(50192);
        StatusCache.statusJson = statusJson;
        ANRTrace.a(50192);
        return statusJson;
    }

    /**
     * 判断模块是否处于开启状态。首次调用时从文件读取缓存的状态并保存在内存中，
     * 之后不再重复读取。文件不存在、读取失败或未配置状态时按开启处理。
     *
     * @return true为开启，false为关闭也就是不处理。
     */
    @WorkerThread
    public static boolean isEnabled() {
        ANRTrace.e(50190);
        // The outer check skips the lock once the object is loaded; the inner check stops two
        // threads from both reading the file.
        if (statusJson == null) {
            synchronized (StatusCache.class) {
                if (statusJson == null) {
                    ABTestCore core = ABTestCore.getInstance();
                    // Returns true without caching anything, so the file is read on a later call
                    // once a core instance exists.
                    if (core == null) {
                        ANRTrace.a(50190);
                        return true;
                    }

                    try {
                        byte[] data = ByteUtils.readFile(core.getContext().getFileStreamPath(STATUS_FILE_NAME));
                        // A null read caches an empty object, so the status falls back to the
                        // default and the module reads as on.
                        if (data != null) {
                            statusJson = new JSONObject(new String(data, CHARSET));
                        } else {
                            statusJson = new JSONObject();
                        }
                    } catch (Exception e) {
                        Logger.errorFormat(tag, "", e);
                        statusJson = new JSONObject();
                    }
                }
            }
        }

        // For example, {"status":0} gives 0 != 1, so false; {} gives the default 1, so true;
        // {"status":2} gives false.
        boolean result = statusJson.optInt(KEY_STATUS, DEFAULT_STATUS) == DEFAULT_STATUS;

        if (!result) {
            Logger.warn(tag, "ab is off");
        }

        ANRTrace.a(50190);
        return result;
    }

    /**
     * 获取最新配置
     */
    public static void requestStatus() {
        ANRTrace.e(50189);
        AbTestApi.fetchCustom(new HttpCallback() {
            @Override
            public void onError(Exception e) {
                ANRTrace.e(50225);
                Logger.errorFormat(StatusCache.getTag(), "", e);
                ANRTrace.a(50225);
            }

            @Override
            public void onResponse(ResponseData responseData) {
                ANRTrace.e(50226);
                // An empty or missing body leaves both the memory copy and the file unchanged.
                if (responseData == null || responseData.getBody() == null || responseData.getBody().length <= 0) {
                    Logger.error(tag, "can't get response code = "
                            + (responseData != null ? responseData.getCode() : "null"));
                    ANRTrace.a(50226);
                    return;
                }

                JSONObject statusJson;
                try {
                    statusJson = new JSONObject(new String(responseData.getBody(), CHARSET));
                } catch (Exception e) {
                    Logger.errorFormat(StatusCache.getTag(), "response data exception!", e);
                    ANRTrace.a(50226);
                    return;
                }

                // Holding the class lock means a lazy load already in progress finishes first, so
                // it cannot overwrite this newer value with stale file content.
                synchronized (StatusCache.class) {
                    setStatusJson(statusJson);
                }

                ABTestCore core = ABTestCore.getInstance();
                // Memory is updated even when the write is skipped, so this process uses the new
                // status while the next start reads the old file.
                if (core != null) {
                    Context context = core.getContext();
                    if (context != null) {
                        ByteUtils.writeFile(statusJson.toString().getBytes(CHARSET),
                                context.getFileStreamPath(STATUS_FILE_NAME));

                        Logger.debug(tag, "status update:" + statusJson.toString());
                    } else {
                        Logger.error(tag, "save status data failure context null");
                    }
                } else {
                    Logger.error(tag, "save status data failure tcontext null");
                }
                ANRTrace.a(50226);
            }
        }, false);
        ANRTrace.a(50189);
    }
}
