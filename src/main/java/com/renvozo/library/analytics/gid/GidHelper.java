/*
 * Keeps a stored device identifier record (GidInfo) in session storage and refreshes it from a
 * server on AnalyticsExecutor. Callers reach it through the static provider or getGidInfo, which
 * return the stored record from a weakly held cache and, when asked, call refreshIfNeeded. That
 * gate posts a new instance's updater unless GDPR, a record version above 1, a running refresh, an
 * active retry sequence or a one-second throttle stops it. The updater checks permissions and the
 * Android id; doUpdate then loads the local record, builds a current one, asks needsUpdate whether
 * to post to the server, and on failure reschedules itself through GidRetryPolicy. The static
 * fields (refreshing, lastRefreshTime, retryCount, the cache) are shared by all instances, while
 * each instance holds its own two records for one update pass.
 */
package com.renvozo.library.analytics.gid;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.analytics.core.id.IdProvider.GidListener;
import com.renvozo.library.analytics.core.id.IdProvider.GidProvider;
import com.renvozo.library.analytics.core.id.IdProvider.IdInfo;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.net.OkHttpClientFactory;
import com.renvozo.library.analytics.net.HttpClient.HttpResponse;
import com.renvozo.library.analytics.permission.PermissionHelper;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.app.util.GsonHelper;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventDeviceInfoHelper;
import com.res.ANRTrace;

import java.lang.ref.WeakReference;

public class GidHelper {
    private static final String TAG = "GidHelper";

    private static final int DEFAULT_STATUS = 1;
    private static String ads;
    private static boolean refreshing = false;
    private static long lastRefreshTime = 0;
    private static final int DELAY_UNIT_MS = 1000;

    /**
     * Passes isRefresh through only when the session is local-only; otherwise it becomes false, so
     * the call just returns the stored record and never starts a refresh.
     */
    private static final GidProvider sProvider = new GidProvider() {
        @Override
        public IdInfo provide(TeemoContext session, boolean isRefresh) {
            ANRTrace.enter(52475);
            isRefresh = isRefresh && session.isLocalOnly();
            GidInfo gidInfo = getGidInfo(session, isRefresh);
            ANRTrace.exit(52475);
            return gidInfo;
        }
    };

    private final TeemoContext session;

    /**
     * Record read from the cache or storage by prepare; needsUpdate checks it for age and change,
     * and postToServer sends it together with currentGidInfo.
     */
    private GidInfo localGidInfo;
    /**
     * Record built fresh from the session by prepare for every update pass, including retries of
     * the same instance.
     */
    private GidInfo currentGidInfo;
    private int updateState = DEFAULT_STATUS;

    /**
     * Shared by all instances; the garbage collector may clear it, and saveGidInfo and clearCache
     * drop it, so the next read rebuilds the record from storage.
     */
    private static WeakReference<GidInfo> cachedGidInfo;

    private GidHelper(@NonNull TeemoContext session) {
        this.session = session;
    }

    /**
     * Always returns true, so the failure branch in doUpdate is never taken from here. It must run
     * before needsUpdate and postToServer, which read both records it sets.
     */
    private boolean prepare() {
        ANRTrace.enter(52446);
        localGidInfo = getOrCreateGidInfo(session);
        AnalyticsLog.debug(TAG, "mLocalGidInfo -> " + localGidInfo);
        currentGidInfo = new GidInfo(session);
        AnalyticsLog.debug(TAG, "mCurGidInfo -> " + currentGidInfo);
        updateState = DEFAULT_STATUS;
        ANRTrace.exit(52446);
        return true;
    }

    /**
     * Forces the next getOrCreateGidInfo call to rebuild the record from storage.
     */
    public static void clearCache() {
        ANRTrace.enter(52444);
        cachedGidInfo = null;
        ANRTrace.exit(52444);
    }

    /**
     * 防止GID循环太频繁的尝试。
     *
     * @param runnable 要循环重试的内容
     */
    private static void retryWithDelay(Runnable runnable) {
        // The shared policy is advanced first and then checked: while its state is still valid,
        // the runnable is posted after the policy's interval; once it is not, the sequence is
        // reset and nothing is posted, which ends the retries.
        ANRTrace.enter(52456);
        GidRetryPolicy.getInstance().advanceState();
        if (GidRetryPolicy.getInstance().isStateValid()) {
            AnalyticsLog.debug(TAG, "retryGid currentNum:" + GidRetryPolicy.getInstance().getState());
            long delay = GidRetryPolicy.getInstance().getRetryInterval();
            AnalyticsExecutor.getInstance().postDelayed(runnable, delay);
        } else {
            GidRetryPolicy.getInstance().reset();
        }
        ANRTrace.exit(52456);
    }

    /**
     * Stores the record's binary form, or null to clear the stored value. It then drops the cache
     * so readers reload from storage, and hands the same object, possibly null, to the switcher
     * listener and to local broadcast receivers.
     */
    private void saveGidInfo(@Nullable GidInfo gidInfo) {
        ANRTrace.enter(52453);
        final String value = (null == gidInfo) ? null : gidInfo.getBinaryString();
        session.getStorage().setValue(StorageKey.KEY_GID, value);
        cachedGidInfo = null;
        GidListener listener = session.getSwitcherListener();
        if (listener != null) {
            listener.onChanged(gidInfo);
        }
        broadcastGidInfo(gidInfo);
        ANRTrace.exit(52453);
    }

    public static void setAds(String adsKey) {
        ANRTrace.enter(52440);
        ads = adsKey;
        ANRTrace.exit(52440);
    }

    private void doUpdate() {
        ANRTrace.enter(52455);
        if (!prepare()) {
            AnalyticsLog.error(TAG, "Gid prepare Failed.");
            ANRTrace.exit(52455);
            return;
        }

        // A record that is present, fresh and matches the device ends the pass. Resetting the
        // policy also lets refreshIfNeeded start new refreshes, because an active retry state
        // blocks it.
        if (!needsUpdate()) {
            AnalyticsLog.info(TAG, "Gid need not update on check.");
            GidRetryPolicy.getInstance().reset();// 清0
            ANRTrace.exit(52455);
            return;
        }

        // On failure this instance's own updater is scheduled again, so the retry rebuilds both
        // records in prepare before checking again.
        if (!postToServer()) {//重试
            AnalyticsLog.error(TAG, "Gid update Failed! try refresh.");
            retryWithDelay(updater);
        } else {//成功就重置
            GidRetryPolicy.getInstance().reset();
            AnalyticsLog.info(TAG, "Gid update completed.");
        }
        ANRTrace.exit(52455);
    }

    @NonNull
    private static GidInfo getOrCreateGidInfo(TeemoContext session) {
        ANRTrace.enter(52445);
        GidInfo cacheInfo;
        if (cachedGidInfo != null) {
            cacheInfo = cachedGidInfo.get();
            if (cacheInfo != null) {
                ANRTrace.exit(52445);
                return cacheInfo;
            }
        }

        final String binaryString = session.getStorage().getValue(StorageKey.KEY_GID);
        cacheInfo = new GidInfo(binaryString, session.isDebugEnabled());
        cachedGidInfo = new WeakReference<>(cacheInfo);
        ANRTrace.exit(52445);
        return cacheInfo;
    }

    /**
     * IMEI and ICC id are written to storage only when the values read now differ from the stored
     * ones; the comparison treats two nulls as equal.
     */
    private void checkIdentifiers() {
        ANRTrace.enter(52457);
        if (session == null) {
            ANRTrace.exit(52457);
            return;
        }
        // IMEI
        String prevImei = (String) session.getStorage().getValue(StorageKey.KEY_D_IMEI);
        String imei = DeviceUtil.DeviceIds.getImei(session.getContext(), "");
        if (!TextUtils.equals(imei, prevImei)) {
            AnalyticsLog.debug(TAG, "IMEI change!");
            session.getStorage().setValue(StorageKey.KEY_D_IMEI, imei);
        }
        // ICC_ID
        String oldIccId = (String) session.getStorage().getValue(StorageKey.KEY_D_ICC_ID);
        String iccId = DeviceUtil.DeviceIds.getIccid(session.getContext(), "");
        if (!TextUtils.equals(oldIccId, iccId)) {
            AnalyticsLog.debug(TAG, "ICC_ID change!");
            session.getStorage().setValue(StorageKey.KEY_D_ICC_ID, iccId);
        }

        // GUUID
        GidInfo info = getOrCreateGidInfo(session);
        if (info != null && !TextUtils.isEmpty(info.mDeviceModel)
                && !TextUtils.equals(info.mDeviceModel, android.os.Build.MODEL)) {
            AnalyticsLog.debug(TAG, "Guuid change!");
            session.getStorage().setValue(StorageKey.KEY_D_G_UUID,
                    DeviceUtil.DeviceIds.getOrCreateGuuid(session.getContext(), null, true));
        }
        ANRTrace.exit(52457);
    }

    /**
     * The first failing check wins, so each call reports at most one code: 1001 when
     * PermissionHelper refuses a refresh, or 1005 when the C_GID privacy control is off.
     */
    private boolean hasPermissions(@NonNull TeemoContext session) {
        ANRTrace.enter(52458);
        if (!PermissionHelper.canRefresh(session, TAG)) {
            GidReporter.reportFailure(1001, 2, GidRetryPolicy.getInstance().getState(), "");
            ANRTrace.exit(52458);
            return false;
        }
        if (!session.isPrivacyControlEnabled(PrivacyControl.C_GID)) {
            GidReporter.reportFailure(1005, 2, GidRetryPolicy.getInstance().getState(), "");
            ANRTrace.exit(52458);
            return false;
        }
        ANRTrace.exit(52458);
        return true;
    }

    public static void refreshIfNeeded(TeemoContext session) {
        //gdprCheck
        ANRTrace.enter(52443);
        if (session.isGdprEnabled()) {
            ANRTrace.exit(52443);
            return;
        }
        final GidInfo gidInfo = getOrCreateGidInfo(session);

        // Records with a version above 1 are never refreshed here; version 1 or lower may be.
        if (gidInfo.getVersion() > 1) {
            AnalyticsLog.infoFormat(TAG, "Cancel refresh current version(%s) " +
                    "less than local(%s).", 1, gidInfo.getVersion());
            ANRTrace.exit(52443);
            return;
        }

        // An update already running or a retry sequence still in progress blocks a new one; code
        // 1003 is reported only if there is still no id.
        if (refreshing || GidRetryPolicy.getInstance().isStateValid()) {
            //判断gid有效性
            if (TextUtils.isEmpty(gidInfo.getId())) {
                GidReporter.reportFailure(1003,
                        2,
                        GidRetryPolicy.getInstance().getState(), "");
            }
            ANRTrace.exit(52443);
            return;
        }
        // Throttle refreshes that come in too quickly after the previous one.
        if (System.currentTimeMillis() - lastRefreshTime < DELAY_UNIT_MS) {
            if (TextUtils.isEmpty(gidInfo.getId())) {
                GidReporter.reportFailure(1002,
                        2,
                        GidRetryPolicy.getInstance().getState(), "");
            }
            ANRTrace.exit(52443);
            return;
        }
        // The timestamp is set before posting, so a second call within the same second is
        // throttled even before the updater runs. Each refresh gets a new instance, so its records
        // are not shared with other passes.
        lastRefreshTime = System.currentTimeMillis();
        AnalyticsExecutor.getInstance().post(new GidHelper(session).updater);
        ANRTrace.exit(52443);
    }

    /**
     * The record is read before any refresh starts, so the caller gets the stored value even if
     * the refresh later replaces it.
     */
    public static GidInfo getGidInfo(TeemoContext session, boolean isRefresh) {
        ANRTrace.enter(52442);
        final GidInfo info = getOrCreateGidInfo(session);
        if (isRefresh) {
            refreshIfNeeded(session);
        }
        ANRTrace.exit(52442);
        return info;
    }

    /**
     * Within this class the value is only written to a log line in needsUpdate.
     */
    public static String getAds() {
        ANRTrace.enter(52441);
        String gidKey = ads;
        ANRTrace.exit(52441);
        return gidKey;
    }

    public static GidProvider getProvider() {
        ANRTrace.enter(52439);
        GidProvider provider = sProvider;
        ANRTrace.exit(52439);
        return provider;
    }

    // 5 minutes, used as the refresh interval in test mode.
    private long getRefreshInterval() {
        ANRTrace.enter(52448);
        ANRTrace.exit(52448);
        return 300000L;
    }

    /**
     * Uses the global TeemoContext rather than this instance's session, and does nothing if that
     * context or its Android context is null. The same JSON is sent twice under two actions, both
     * with the extra keyed by EVENT_GID_INFO_CHANGED, so receivers of either action read the same
     * key.
     */
    private void broadcastGidInfo(GidInfo info) {
        ANRTrace.enter(52454);
        TeemoContext session = TeemoContext.getInstance();
        if (session == null) {
            ANRTrace.exit(52454);
            return;
        }
        final Context context = session.getContext();
        if (context == null) {
            ANRTrace.exit(52454);
            return;
        }
        String infoJson = GsonHelper.toJson6(info);
        Intent intent = new Intent();
        intent.setAction(GidEvents.EVENT_GID_INFO_CHANGED);
        intent.putExtra(GidEvents.EVENT_GID_INFO_CHANGED, infoJson);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        Intent intentOld = new Intent();
        intentOld.setAction(GidEvents.ACTION_GID_INFO_CHANGED);
        intentOld.putExtra(GidEvents.EVENT_GID_INFO_CHANGED, infoJson);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentOld);
        ANRTrace.exit(52454);
    }

    /**
     * Returns false only when the server should be asked again: no response body, status 100,
     * status 202 or an unknown status. An empty request, a parse failure and statuses 1 and 2
     * return true, so doUpdate resets the retry policy instead of retrying.
     */
    private boolean postToServer() {
        ANRTrace.enter(52452);
        AnalyticsLog.info(TAG, "Post: started.");
        final TeemoContext session = this.session;
        boolean updateSucc = true;
        GidNetWrapper netWrapper = new GidNetWrapper(session, currentGidInfo, getLocalInfo());
        byte[] requestData = netWrapper.buildRequestData();
        // A missing or empty request reports 1007 and counts as done rather than failed.
        if (requestData == null || requestData.length == 0) {
            GidReporter.reportFailure(1007, 2,
                    GidRetryPolicy.getInstance().getState(), "");
            AnalyticsLog.error(TAG, "Post: failed build request data.");
            ANRTrace.exit(52452);
            return true;
        }
        AnalyticsLog.debug(TAG, "Post: request data len:" + requestData.length);
        final String url = session.getGidUrl();
        // The client is chosen for the session's GID URL, and the request bytes are posted as the
        // body.
        final HttpResponse response = OkHttpClientFactory.newHttpClientForUrl(url).post3(url, requestData);
        final byte[] responseData = response.getBody();
        if (null == responseData) {
            AnalyticsLog.error(TAG, "Post: h ttp response data is null. code:" + response.getMaxBufferSize());
            updateSucc = false;
        } else {
            AnalyticsLog.debug(TAG, "Post: http response code:" + response.getMaxBufferSize());
            GidInfo gidInfo;
            try {
                // Any exception from parsing is handled the same way as a null result.
                gidInfo = netWrapper.parseResponseData(responseData);
            } catch (Exception ignored) {
                ignored.printStackTrace();
                gidInfo = null;
            }
            // Reports 1009 but leaves updateSucc true, so no retry follows a parse failure.
            if (gidInfo == null) {
                // Report parse error metrics.
                GidReporter.reportFailure(1009, 1,
                        GidRetryPolicy.getInstance().getState(), "Post: http response data parse error, length=" + responseData.length);
                AnalyticsLog.error(TAG, "Post: http response data parse error, length=" + responseData.length);
            } else {
                final int status = gidInfo.getStatus();
                AnalyticsLog.debug(TAG, "Post: http response gid status:" + status);

                switch (status) {
                    // Both statuses carry a usable record, which replaces the stored one and is
                    // announced.
                    case 1:
                    case 2:
                        saveGidInfo(gidInfo);
                        AnalyticsLog.debug(TAG, "Post: updated local info:" + gidInfo.toString());
                        break;

                    case 100:
                        GidReporter.reportFailure(100,
                                1, GidRetryPolicy.getInstance().getState(), "");
                        updateSucc = false;
                        break;

                    // Clears the stored record, announces null and returns false, so the update is
                    // retried.
                    case 202:
                        saveGidInfo(null);
                        AnalyticsLog.info(TAG, "Post: cleared local info and try again.");
                        GidReporter.reportFailure(202,
                                1, GidRetryPolicy.getInstance().getState(), "");
                        updateSucc = false;
                        break;

                    default:
                        GidReporter.reportFailure(1008,
                                1, GidRetryPolicy.getInstance().getState(), "http code: " + response.getMaxBufferSize());
                        AnalyticsLog.error(TAG, "Post: other error, do self~~");
                        updateSucc = false;
                        break;
                }
            }
        }
        ANRTrace.exit(52452);
        return updateSucc;
    }

    /**
     * Check that client has to update gid.
     *      1. Local gid is missing, or older than 1 day (5 minutes in test mode).
     *      2. The basic device infos are changed.
     *
     * @return 需要主动拉取最新的 GID 为,{@code true};否则 {@code false}
     */
    boolean needsUpdate() {
        ANRTrace.enter(52447);
        final TeemoContext session = getSession();
        AnalyticsLog.info(TAG, "Check: started with ads:" + getAds());
        final GidInfo localInfo = getLocalInfo();//不会存在null，如果不存在直接new
        if (TextUtils.isEmpty(localInfo.getId())) {
            AnalyticsLog.info(TAG, "Check: not find!");
            ANRTrace.exit(52447);
            return true;
        }

        long refreshInterval;
        if (session.isTestMode()) {
            refreshInterval = getRefreshInterval();
        } else {
            refreshInterval = 86400000L;
        }

        long lastUpdateTime = localInfo.getUpdateAt();
        // The comparison is strictly greater than, so a record exactly one interval old still
        // counts as fresh.
        boolean shouldUpdate = (System.currentTimeMillis() - lastUpdateTime) > refreshInterval;
        if (shouldUpdate) {
            AnalyticsLog.info(TAG, "Check: timed out!");
            ANRTrace.exit(52447);
            return true;
        }


        // Compares the record built from the session in prepare with the stored one.
        if (GidNetWrapper.isInfoChanged(getCurrentGidInfo(), localInfo)) {
            AnalyticsLog.info(TAG, "Check: device changed!");
            ANRTrace.exit(52447);
            return true;
        }
        ANRTrace.exit(52447);
        return false;
    }

    GidInfo getCurrentGidInfo() {
        ANRTrace.enter(52450);
        GidInfo gidInfo = currentGidInfo;
        ANRTrace.exit(52450);
        return gidInfo;
    }

    GidInfo getLocalInfo() {
        ANRTrace.enter(52451);
        GidInfo gidInfo = localGidInfo;
        ANRTrace.exit(52451);
        return gidInfo;
    }

    TeemoContext getSession() {
        ANRTrace.enter(52449);
        TeemoContext teemoContext = session;
        ANRTrace.exit(52449);
        return teemoContext;
    }

    // Checks permissions and the Android id, then refreshes the gid if needed.
    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            ANRTrace.enter(52483);
            AnalyticsLog.debug(TAG, "Gid updater started with "
                    + "LAST_ACTIVE_TIME:" + getLastRefreshTime());
            final TeemoContext session = TeemoContext.getInstance();
            if (session == null) {//未初始化直接1004
                GidReporter.reportFailure(1004, 2, GidRetryPolicy.getInstance().getState(), "");
                GidRetryPolicy.getInstance().reset();
                ANRTrace.exit(52483);
                return;
            } else if (!canUpdate(GidHelper.this, session)) {//1.具有权限 2. PrivacyControl.C_GID为true
                // A permission or privacy refusal joins the shared retry sequence, which ends by
                // itself once the policy state is no longer valid.
                scheduleRetry(this);
                ANRTrace.exit(52483);
                return;
            }
            // When the Android id is readable, it is stored if it changed and the count is
            // cleared. When it is empty, the update waits with growing delays: count 0 becomes 1
            // with a 1000 ms delay, then 2000 ms, then 3000 ms. On the fourth empty read the count
            // resets to 0, and the update goes ahead without an Android id.
            if (session.isPrivacyControlEnabled(PrivacyControl.C_ANDROID_ID)
                    && EventDeviceInfoHelper.isEnabled()) {
                String oldAndroidId = DeviceUtil.DeviceIds.getAndroidId(getSessionOf(GidHelper.this).getContext(), null);
                if (oldAndroidId != null && !oldAndroidId.equals("")) {
                    setUpdateCount(0);
                    if (!oldAndroidId.equals(getSessionOf(GidHelper.this).getStorage().getValue(StorageKey.KEY_D_ANDROID_ID))) {
                        getSessionOf(GidHelper.this).getStorage().setValue(StorageKey.KEY_D_ANDROID_ID, oldAndroidId);
                    }
                    AnalyticsLog.error(TAG, "mUpdater Android id != null" + " updateCount = " + getUpdateCount());
                } else if (getUpdateCount() < 3) {
                    incrementUpdateCount();//retry
                    getSessionOf(GidHelper.this).getStorage().setValue(StorageKey.KEY_N_ANDROID_UPDATE_COUNT, String.valueOf(getUpdateCount()));
                    AnalyticsLog.error(TAG, "mUpdater Android id == null" + " updateCount = " + getUpdateCount() + "delayTime = " + getUpdateCount() * DELAY_UNIT_MS);
                    // The retry runs on a new instance. This run then skips the update below,
                    // because the count is no longer 0.
                    AnalyticsExecutor.getInstance().postDelayed(getUpdater(new GidHelper(getSessionOf(GidHelper.this))), getUpdateCount() * DELAY_UNIT_MS);
                } else {
                    setUpdateCount(0);
                }
            }
            // refreshing is true only while runUpdate runs, which makes refreshIfNeeded skip.
            // lastRefreshTime is set at the start and again at the end, so the one-second throttle
            // counts from when the update finished.
            if (getUpdateCount() == 0) {
                verifyIdentifiers(GidHelper.this);
                AnalyticsLog.debug(TAG, "====== updateCount == 0");
                setRefreshing(true);
                setLastRefreshTime(System.currentTimeMillis());
                runUpdate(GidHelper.this);
                setRefreshing(false);
                setLastRefreshTime(System.currentTimeMillis());
            }
            ANRTrace.exit(52483);
        }
    };

    static long getLastRefreshTime() {
        ANRTrace.enter(52459);
        long j = lastRefreshTime;
        ANRTrace.exit(52459);
        return j;
    }

    static long setLastRefreshTime(long lastRefreshTime) {
        ANRTrace.enter(52469);
        GidHelper.lastRefreshTime = lastRefreshTime;
        ANRTrace.exit(52469);
        return lastRefreshTime;
    }

    static boolean canUpdate(GidHelper gidHelper, TeemoContext session) {
        ANRTrace.enter(52460);
        boolean hasPermissions = gidHelper.hasPermissions(session);
        ANRTrace.exit(52460);
        return hasPermissions;
    }

    /**
     * Returns the instance's own updater, so a posted runnable always works on that instance's
     * records.
     */
    static Runnable getUpdater(GidHelper gidHelper) {
        ANRTrace.enter(52461);
        Runnable runnable = gidHelper.updater;
        ANRTrace.exit(52461);
        return runnable;
    }

    static void scheduleRetry(Runnable runnable) {
        ANRTrace.enter(52462);
        retryWithDelay(runnable);
        ANRTrace.exit(52462);
    }

    static TeemoContext getSessionOf(GidHelper gidHelper) {
        ANRTrace.enter(52463);
        TeemoContext teemoContext = gidHelper.session;
        ANRTrace.exit(52463);
        return teemoContext;
    }

    static void verifyIdentifiers(GidHelper gidHelper) {
        ANRTrace.enter(52467);
        gidHelper.checkIdentifiers();
        ANRTrace.exit(52467);
    }

    /**
     * Returns its argument; the flag is static, so every instance and refreshIfNeeded see the same
     * value.
     */
    static boolean setRefreshing(boolean refreshing) {
        ANRTrace.enter(52468);
        GidHelper.refreshing = refreshing;
        ANRTrace.exit(52468);
        return refreshing;
    }

    static void runUpdate(GidHelper gidHelper) {
        ANRTrace.enter(52470);
        gidHelper.doUpdate();
        ANRTrace.exit(52470);
    }

    /**
     * Shared count of Android id retries. It is also written to storage under
     * KEY_N_ANDROID_UPDATE_COUNT when incremented, but only this field is read back here.
     */
    private static int retryCount = 0;

    static int getUpdateCount() {
        ANRTrace.enter(52464);
        int i = retryCount;
        ANRTrace.exit(52464);
        return i;
    }

    /**
     * Returns the value from before the increment, like a postfix ++; the updater ignores it and
     * reads getUpdateCount afterwards.
     */
    static int incrementUpdateCount() {
        ANRTrace.enter(52465);
        int i = retryCount;
        retryCount = i + 1;
        ANRTrace.exit(52465);
        return i;
    }

    static int setUpdateCount(int updateCount) {
        ANRTrace.enter(52466);
        retryCount = updateCount;
        ANRTrace.exit(52466);
        return updateCount;
    }

}
