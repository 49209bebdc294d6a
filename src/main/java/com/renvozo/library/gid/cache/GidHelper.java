/*
 * Keeps the device's GID: it reads it from storage through a weakly held cache and refreshes it
 * from a server on a background executor. A refresh passes refresh's guards (privacy controls,
 * stored version, in-flight flag, 10 s throttle), then the updater runnable, which may wait for an
 * Android ID, then update, which runs prepare, needsUpdate and post in that order. On success or a
 * clear order, saveAndNotify writes storage, drops the cache and sends a local broadcast. The
 * in-flight flag, timestamps, counters and cache are static and shared, while each refresh works
 * on a new instance's own current, local and retry fields.
 */
package com.renvozo.library.gid.cache;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.gid.base.DeviceInfoUtil;
import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.gid.base.api.provider.GidProvider;
import com.renvozo.library.gid.base.api.provider.StatusInfo;
import com.renvozo.library.gid.base.http.HttpClient;
import com.renvozo.library.gid.base.http.OkHttpClientFactory;
import com.renvozo.library.gid.base.permission.PermissionChecker;
import com.renvozo.library.gid.base.storage.StorageKey;
import com.renvozo.library.gid.base.storage.StorageManager;
import com.renvozo.library.gid.base.thread.GidThreadExecutor;
import com.renvozo.library.gid.config.GsonUtils;
import com.renvozo.library.gid.config.RequestLimitChecker;

import java.lang.ref.WeakReference;

/**
 * 负责 GID 的获取/刷新
 */
public class GidHelper {
    private static final String LOG_TAG = "GidHelper";
    /**
     * Set by the updater only while update() runs; refresh returns early while it is true.
     */
    private static boolean isRefreshing = false;
    /**
     * Last refresh start or finish time in ms. refresh stamps it when it posts work, and the
     * updater stamps it before and after update. The 10 000 ms throttle in refresh is measured
     * from it.
     */
    private static long lastActiveTime = 0;
    private static final int MIN_REFRESH_INTERVAL = 10000;
    /**
     * Number of extra posts after a server-error status. post decrements retryCount before
     * retrying, so with 1 a cycle sends at most two requests.
     */
    private static final int DEFAULT_RETRY = 1;
    private static final GidProvider gidProvider;
    private static String adsId;
    /**
     * Weak so the decoded info may be collected, after which getCachedInfo decodes it from storage
     * again; saveAndNotify sets it to null to force that.
     */
    private static WeakReference<GidInfo> cachedInfo;
    /**
     * Counts delayed retries while the Android ID is empty. It is static so the count carries
     * across the fresh GidHelper instances that each retry posts.
     */
    private static int updateCount = 0;

    private final GidContext context;
    private GidInfo currentInfo;
    private GidInfo localInfo;
    private int retryCount = DEFAULT_RETRY;
    /**
     * Runs on the GID executor thread. Example with the Android ID control enabled and no ID
     * available: runs 1, 2 and 3 raise updateCount to 1, 2 and 3 and repost after 1000, 2000 and
     * 3000 ms, skipping update each time. The fourth run finds the count at 3, resets it to 0 and
     * goes on to update without an ID.
     */
    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            Logger.debug(LOG_TAG, "Gid updater started with LAST_ACTIVE_TIME:" + lastActiveTime);
            GidContext context = GidContext.getInstance();
            if (context == null) {
                return;
            }
            if (context.isPrivacyControlEnabled(PrivacyControl.C_ANDROID_ID)) {
                final String androidId = DeviceInfoUtil.DeviceUtil.getAndroidId(GidHelper.this.context.getContext(), null);
                if (androidId == null || androidId.equals("")) {
                    if (updateCount < 3) {
                        ++updateCount;
                        GidHelper.this.context.getDataCollector().put(StorageKey.androidUpdateCount, String.valueOf(updateCount));
                        Logger.error(LOG_TAG, "mUpdater Android id == null updateCount = " + updateCount + "delayTime = " + updateCount * 1000);
                        GidThreadExecutor.getInstance()
                                         .postDelayed(new GidHelper(GidHelper.this.context).updater, updateCount * 1000);
                    } else {
                        updateCount = 0;
                    }
                } else {
                    updateCount = 0;
                    StorageManager dataCollector = GidHelper.this.context.getDataCollector();
                    String itemId = (String) dataCollector.get(StorageKey.androidId);
                    // Writes the Android ID to storage only when it differs from the stored one.
                    if (!androidId.equals(itemId)) {
                        GidHelper.this.context.getDataCollector().put(StorageKey.androidId, androidId);
                    }
                    Logger.error(LOG_TAG, "mUpdater Android id != null updateCount = " + updateCount);

                }
            }
            // Zero here means the ID was found, the Android ID control is off, or the retries are
            // used up. A nonzero count means a delayed retry is pending and will reach update
            // itself.
            if (updateCount == 0) {
                Logger.error(LOG_TAG, "====== updateCount == 0");
                isRefreshing = true;
                lastActiveTime = System.currentTimeMillis();
                update();
                isRefreshing = false;
                lastActiveTime = System.currentTimeMillis();
            }
        }
    };

    static {
        // Exposed through getProvider. It returns the cached info at once and may start an
        // asynchronous refresh.
        gidProvider = new GidProvider() {
            @Override
            public StatusInfo getGidInfo(boolean force) {
                GidContext context = GidContext.getInstance();
                if (context == null) {
                    Logger.error(LOG_TAG, "GidContext is null, get Gid failed");
                    return null;
                }
                // If not in main process, force is ignored.
                force = force && context.isMainProcess();
                return getInfo(context, force);
            }
        };
    }

    private GidHelper(@NonNull GidContext context) {
        this.context = context;
    }

    /**
     * The checks run in order, and any failing one returns silently: consent and permission, both
     * GID privacy controls, a stored version not above 1, no refresh in flight, and at least 10
     * 000 ms since lastActiveTime.
     */
    public static void refresh(GidContext context) {
        if (context.isGdprAgreed() || !PermissionChecker.canRefresh(context, LOG_TAG)) {
            return;
        }
        if (!context.isPrivacyControlEnabled(PrivacyControl.C_GID) || !context.isPrivacyControlEnabled(PrivacyControl.C_GID_STATUS)) {
            return;
        }
        GidInfo current = getCachedInfo(context);
        if (current.getVersion() > 1) {
            Logger.infoFormat(LOG_TAG, "Cancel refresh current version(%s) less than local(%s).", 1, current.getVersion());
            return;
        }
        if (isRefreshing) {
            Logger.warn(LOG_TAG, "last gid request is in refresh, so return");
            return;
        }
        boolean shouldRequest = RequestLimitChecker.shouldRequest(lastActiveTime, MIN_REFRESH_INTERVAL);
        if (!shouldRequest) {
            return;
        }
        // Stamped before posting, so a second call within 10 s is throttled even though the
        // updater has not started yet.
        lastActiveTime = System.currentTimeMillis();
        GidThreadExecutor.getInstance().post(new GidHelper(context).updater);
    }

    /**
     * Returns the info read before refresh is triggered. The refresh runs on another thread, so
     * its result shows only in later calls.
     */
    public static GidInfo getInfo(GidContext context, boolean checkNeedsUpdate) {
        GidInfo info = getCachedInfo(context);
        if (checkNeedsUpdate) {
            refresh(context);
        }
        return info;
    }

    public static String getAdsId() {
        return adsId;
    }

    public static void setAdsId(String androidAdsId) {
        adsId = androidAdsId;
    }

    @NonNull
    private static GidInfo getCachedInfo(GidContext context) {
        GidInfo info;
        // The assignment inside the condition reads the referent once, so it cannot be collected
        // between the check and the return.
        if (cachedInfo != null && (info = cachedInfo.get()) != null) {
            return info;
        }
        // If the stored value is null or empty, the GidInfo constructor leaves id null, which
        // needsUpdate treats as no local GID.
        info = new GidInfo(context.getDataCollector().get(StorageKey.gid));
        cachedInfo = new WeakReference<>(info);
        return info;
    }

    public static GidProvider getProvider() {
        return gidProvider;
    }

    public static void init() {

    }

    /**
     * Returns true when the cycle should end: the result was saved, the server errors ran out, or
     * the request could not be built or parsed. It returns false after a clear-required status,
     * and update then restarts the whole flow. It needs prepare to have set currentInfo, localInfo
     * and retryCount.
     */
    private boolean post() {
        Logger.info(LOG_TAG, "Post: started.");
        GidContext context = this.context;
        GidNetWrapper netWrapper = new GidNetWrapper(context, currentInfo, localInfo);
        byte[] requestData = netWrapper.buildRequestData();
        if (requestData == null || requestData.length == 0) {
            Logger.error(LOG_TAG, "Post: failed build request data.");
            return true;
        }

        Logger.debug(LOG_TAG, "Post: request data len:" + requestData.length);
        String refreshUrl = context.getRefreshUrl();
        HttpClient.HttpResponse response = OkHttpClientFactory.createClientForUrl(refreshUrl)
                                                            .post(refreshUrl, requestData);
        byte[] responseData = response.getBody();
        if (responseData == null) {
            Logger.error(LOG_TAG, "Post: h ttp response data is null. code:" + response.getStatusCode());
            return true;
        }
        Logger.debug(LOG_TAG, "Post: http response code:" + response.getStatusCode());
        GidInfo info = null;
        try {
            // Parse exceptions are caught and handled like a null result below.
            info = netWrapper.parseResponse(responseData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            Logger.error(LOG_TAG, "Post: http response data parse error, length=" + responseData.length);
            return true;
        }
        int status = info.getStatus();
        Logger.debug(LOG_TAG, "Post: http response gid status:" + status);
        boolean stop;

        switch (status) {
            case GidInfo.STATUS_SUCCESS:
            case GidInfo.STATUS_CACHED: {
                saveAndNotify(info);
                stop = true;
                Logger.debug(LOG_TAG, "Post: updated local info:" + info.toString());
                break;
            }
            case GidInfo.STATUS_SERVER_ERROR:
                // Example with retryCount 1: the first server error makes it 0 and posts again,
                // and a second one makes it -1 and stops. The retry's result becomes this call's
                // result.
                if (--retryCount >= 0) {
                    Logger.info(LOG_TAG, "Post: server error, try again with count:" + retryCount);
                    stop = post();
                    break;
                }
                Logger.info(LOG_TAG, "Post: server error, do stop.");
                stop = true;
                break;
            case GidInfo.STATUS_CLEAR_REQUIRED:
                // Clears the stored GID, so the rerun sees no local id and needsUpdate asks for a
                // new one.
                saveAndNotify(null);
                stop = false;
                Logger.info(LOG_TAG, "Post: cleared local info and try again.");
                break;
            default:
                stop = true;
                Logger.error(LOG_TAG, "Post: other error, do self~~");
                break;
        }
        return stop;
    }

    /**
     * Always returns true. It snapshots the stored info as localInfo, builds currentInfo from the
     * device identifiers in storage, and resets the server-error retry budget for this cycle.
     */
    private boolean prepare() {
        localInfo = getCachedInfo(this.context);
        Logger.debug(LOG_TAG, "mLocalGidInfo -> " + localInfo);
        currentInfo = new GidInfo(this.context);
        Logger.debug(LOG_TAG, "mCurGidInfo -> " + currentInfo);
        retryCount = DEFAULT_RETRY;
        return true;
    }

    /**
     * A null info erases the stored GID. Resetting the cache makes the next getCachedInfo decode
     * what was just written. The broadcast carries the info as JSON under an extra named like the
     * action.
     */
    private void saveAndNotify(@Nullable GidInfo info) {
        String data = info != null ? info.toEncodedString() : null;
        this.context.getDataCollector().put(StorageKey.gid, data);
        cachedInfo = null;
        GidContext gidContext = GidContext.getInstance();
        if (gidContext == null || gidContext.getContext() == null) {
            Logger.error(LOG_TAG, "notify gid change failed");
            return;
        }
        Intent intent = new Intent();
        String serializedString = GsonUtils.toJson(info);
        intent.setAction(GidEvents.gidInfoChangedEvent);
        intent.putExtra(GidEvents.gidInfoChangedEvent, serializedString);
        LocalBroadcastManager.getInstance(gidContext.getContext()).sendBroadcast(intent);
    }

    /**
     * prepare must run first because needsUpdate and post read the fields it sets.
     */
    private void update() {
        if (!prepare()) {
            Logger.error(LOG_TAG, "Gid prepare Failed.");
            return;
        }

        if (!needsUpdate()) {
            Logger.warn(LOG_TAG, "Gid need not update on check.");
            return;
        }

        if (!post()) {
            // 请求未完成时，重新走一遍完整的刷新流程（包含检查）
            Logger.error(LOG_TAG, "Gid update Failed! try the second refresh.");
            // Runs the updater on this thread, so the Android ID wait, the checks and the
            // isRefreshing and lastActiveTime stamps all happen again. The rerun repeats this if
            // the server again answers with the clear status.
            updater.run();
        } else {
            Logger.info(LOG_TAG, "Gid update completed.");
        }
    }

    /**
     * Asks for an update in three cases, checked in order: there is no stored id;
     * RequestLimitChecker judges the stored updateAt older than the timeout; or
     * GidNetWrapper.isInfoChanged reports that the device identifiers differ between the current
     * and stored info.
     */
    boolean needsUpdate() {
        GidContext context = this.getContext();
        Logger.info(LOG_TAG, "Check: started with ads:" + getAdsId());
        GidInfo localInfo = getLocalInfo();
        if (TextUtils.isEmpty(localInfo.getId())) {
            // 本地没有 GID，请求更新
            Logger.info(LOG_TAG, "Check: not find!");
            return true;
        }
        int timeout;
        // Internal test mode takes the timeout from the context. Otherwise it is 86 400 000 ms,
        // that is 24 × 60 × 60 × 1000.
        if (context.isInternalTestMode()) {
            timeout = context.getTimeout();
        } else {
            // 默认一天
            timeout = 86400000;
        }
        boolean shouldRequest = RequestLimitChecker.shouldRequest(localInfo.getUpdateAt(), timeout);
        boolean needUpdate = shouldRequest;
        if (needUpdate) {
            Logger.info(LOG_TAG, "Check: timed out!");
            return true;
        }
        // 时间未到检查一次更新时间，如果关键设备信息有更改，更新
        GidInfo currentInfo = getCurrentInfo();
        needUpdate = GidNetWrapper.isInfoChanged(currentInfo, localInfo);
        if (needUpdate) {
            Logger.info(LOG_TAG, "Check: device changed!");
            return true;
        }
        return false;
    }

    GidInfo getCurrentInfo() {
        return currentInfo;
    }

    GidContext getContext() {
        return context;
    }

    GidInfo getLocalInfo() {
        return localInfo;
    }
}
