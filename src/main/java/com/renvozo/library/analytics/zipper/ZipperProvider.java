/*
 * Exposes this app's analytics state to other processes through a content provider whose authority
 * is the package name plus a fixed suffix. A query on pack_data returns a hex string of
 * Base64-encoded JSON holding device identifiers, app key and id, gid, switch state, cloud control
 * config and debug flags. Updates on two debug paths set the server debug switches. Both the
 * pack_data query and the updates require the caller to hold a permission named exactly like the
 * authority, and they wait briefly for the analytics context. Numbered internal_bridge paths
 * answer single-value lookups, but only for calls from this same app.
 */
package com.renvozo.library.analytics.zipper;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.app.util.AppUtil;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.app.util.GsonHelper;
import com.renvozo.library.analytics.app.util.HexUtil;
import com.renvozo.library.analytics.gid.GidRelatedInfo;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供打包数据、调试开关同步与内部桥接查询的Provider
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ZipperProvider extends ContentProvider {
    /**
     * Short JSON keys for the pack_data payload. buildPackData writes the same letters as
     * literals, so any change must be made in both places.
     */
    static final String PACK_KEY_IMEI = "a";
    static final String PACK_KEY_ANDROID_ID = "b";
    static final String PACK_KEY_ICCID = "c";
    static final String PACK_KEY_OAID = "d";
    static final String PACK_KEY_APP_KEY = "e";
    static final String PACK_KEY_APP_ID = "f";
    static final String PACK_KEY_GID = "g";
    static final String PACK_KEY_SWITCH_STATE = "h";
    static final String PACK_KEY_CLOUD_CONTROL = "i";
    static final String PACK_KEY_TEST_MODE = "j";
    static final String PACK_KEY_SERVER_DEBUG = "k";
    static final String PACK_KEY_AUTO_INIT = "l";
    /**
     * ContentValues keys that update reads for the debug switch and the test-environment switch.
     */
    static final String DEBUG_SWITCH_VALUE_KEY = "a";
    static final String DEBUG_TEST_ENV_SWITCH_VALUE_KEY = "b";
    static final String DEBUG_SWITCH_PATH = "debug_switch";
    static final String DEBUG_TEST_ENV_SWITCH_PATH = "debug_test_env_switch";
    /**
     * The # wildcard matches one numeric segment, which queryInternalBridge parses as a lookup
     * code from 401 to 407.
     */
    static final String INTERNAL_BRIDGE_PATH = "internal_bridge/#";
    static final String ANALYTICS_ZIPPER_SUFFIX = ".analytics.zipper";

    private static final String TAG = ZipperProvider.class.getSimpleName();
    /**
     * Up to six polls spaced 500 ms apart, so readiness waits at most about three seconds.
     */
    private static final int MAX_ENV_CHECK_RETRIES = 6;
    private static final int SLEEP_DELAY = 500;
    private static final int PACK_DATA_CODE = 1;
    static final String PACK_DATA_PATH = "pack_data";
    private static final int DEBUG_SWITCH_CODE = 2;
    private static final int DEBUG_TEST_ENV_CODE = 3;
    private static final int INTERNAL_BRIDGE_CODE = 4;
    private static final int SWITCH_STATE_CODE = 401;
    private static final int GID_CODE = 402;
    private static final int GID_STATUS_CODE = 403;
    private static final int OAID_CODE = 404;
    private static final int SDK_VERSION_NAME_CODE = 405;
    private static final int SDK_VERSION_CODE_CODE = 406;
    private static final int GID_INFO_CODE = 407;
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Set in onCreate and also used as the required permission name. If onCreate fails it stays
     * null, and hasValidPermission then rejects every caller.
     */
    private String authority;

    /**
     * Off the main thread, this polls until both the context instance and the switch state exist,
     * sleeping 500 ms between checks. For example, if both are ready after two sleeps, times is 2
     * and the result is true. If they never appear, times reaches 6 and the result is false. An
     * interrupted sleep is only logged and still counts as a try.
     */
    private boolean isEnvReady() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            int times = 0;
            while (times < MAX_ENV_CHECK_RETRIES && !(TeemoContext.getInstance() != null && EventStoreManager.getSwitchState() != null)) {
                try {
                    Thread.sleep(SLEEP_DELAY);
                } catch (InterruptedException e) {
                    AnalyticsLog.warn(TAG, "env check Thread Sleep Failed");
                }
                times++;
            }
            return times < MAX_ENV_CHECK_RETRIES;
        } else {
            AnalyticsLog.warn(TAG, "YOU SHOULD NOT USE THIS IN MAIN PROCESS AND IN MAIN THREAD!!!");
            // On the main thread there is no waiting, and only the context instance is checked,
            // not the switch state.
            return TeemoContext.getInstance() != null;
        }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Every path reports text/plain, whichever cursor a query returns.
        return "text/plain";
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        throw new UnsupportedOperationException("Not Support!");
    }

    @Override
    public boolean onCreate() {
        try {
            // URIs with any other authority match nothing and fall through to the unknown-code
            // branches.
            authority = getContext().getPackageName() + ANALYTICS_ZIPPER_SUFFIX;
            uriMatcher.addURI(authority, PACK_DATA_PATH, PACK_DATA_CODE);
            uriMatcher.addURI(authority, DEBUG_SWITCH_PATH, DEBUG_SWITCH_CODE);
            uriMatcher.addURI(authority, DEBUG_TEST_ENV_SWITCH_PATH, DEBUG_TEST_ENV_CODE);
            uriMatcher.addURI(authority, INTERNAL_BRIDGE_PATH, INTERNAL_BRIDGE_CODE);
        } catch (Exception e) {
            // A failure here can leave the matcher partly filled, and the provider reports that
            // creation failed.
            AnalyticsLog.error(TAG, "Can't init the zipper! " + e.toString());
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs,
            @Nullable String sortOrder) {
        int code = uriMatcher.match(uri);
        AnalyticsLog.debugFormat(TAG, "On Query:%s with:%s", code, uri);
        switch (code) {
            case PACK_DATA_CODE:
                // The permission is checked before readiness, so unauthorised callers are rejected
                // without waiting up to three seconds.
                if (!hasValidPermission()) {
                    AnalyticsLog.error(TAG, "Update permission check failure!");
                    return null;
                }
                if (!isEnvReady()) {
                    AnalyticsLog.error(TAG, "Teemo env is not ready!");
                    return null;
                }
                return buildPackData();
            case INTERNAL_BRIDGE_CODE:
                // Bridge queries skip the permission check and depend only on the caller being
                // this app. Any other caller gets null.
                if (AppUtil.isCallingFromSelf(getContext())) {
                    return queryInternalBridge(uri, projection, selection, selectionArgs, sortOrder);
                }
                AnalyticsLog.error(TAG, "unknown uid enter!" + Binder.getCallingUid());
                return null;
        }
        AnalyticsLog.warn(TAG, "query unknown code!");
        return null;
    }

    private Cursor queryInternalBridge(Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable
            String[] selectionArgs, @Nullable String sortOrder) {
        // The last path segment becomes the code, e.g. a URI ending internal_bridge/402 returns
        // the gid. Numbers outside 401 to 407 reach the warning below.
        switch ((int) ContentUris.parseId(uri)) {
            case SWITCH_STATE_CODE:
                // projection[0] carries a switch name rather than a column name. A missing or
                // empty projection yields null.
                if (projection == null || projection.length <= 0) {
                    return null;
                }
                String state = projection[0];
                final String networkName = Switcher.NETWORK.getName();
                if (TextUtils.equals(state, networkName)) {
                    return new SingleValueCursor(AnalyticsSdk.isSwitchOn(Switcher.NETWORK) ? 1 : 0);
                }
                final String locationName = Switcher.LOCATION.getName();
                if (TextUtils.equals(state, locationName)) {
                    return new SingleValueCursor(AnalyticsSdk.isSwitchOn(Switcher.LOCATION) ? 1 : 0);
                }
                final String wifiName = Switcher.WIFI.getName();
                if (TextUtils.equals(state, wifiName)) {
                    return new SingleValueCursor(AnalyticsSdk.isSwitchOn(Switcher.WIFI) ? 1 : 0);
                }
                if (TextUtils.equals(state, Switcher.APP_LIST.getName())) {
                    return new SingleValueCursor(AnalyticsSdk.isSwitchOn(Switcher.APP_LIST) ? 1 : 0);
                }
                // A switch name matching none of the four is reported as off (0) rather than null.
                return new SingleValueCursor(0);
            case GID_CODE:
                String gid = AnalyticsSdk.getGid();
                // A missing gid is returned as an empty string, so the cursor always holds a
                // string.
                String gidJS = gid != null ? gid : "";
                return new SingleValueCursor(gidJS);
            case GID_STATUS_CODE:
                return new SingleValueCursor(AnalyticsSdk.getGidStatus());
            case OAID_CODE:
                String oaid = AnalyticsSdk.getOaid2();
                // Like the gid, a missing oaid becomes an empty string.
                String oaidJS = oaid != null ? oaid : "";
                return new SingleValueCursor(oaidJS);
            case SDK_VERSION_NAME_CODE:
                return new SingleValueCursor("5.3.0-beta-1");
            case SDK_VERSION_CODE_CODE:
                return new SingleValueCursor(50300);
            case GID_INFO_CODE:
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    AnalyticsLog.debug("QXT", "测试测试!");
                }
                // The info is serialised to JSON when present. Otherwise the cursor wraps null.
                GidRelatedInfo gidInfo = AnalyticsSdk.getGidRelatedInfo();
                if (gidInfo != null) {
                    return new SingleValueCursor(GsonHelper.toJson6(gidInfo));
                }
                return new SingleValueCursor(null);
        }

        AnalyticsLog.warn(TAG, "internal bridge query unknown code! " + (int) ContentUris.parseId(uri));
        return null;
    }

    /**
     * Assumes readiness has already been checked, because the context instance is used without a
     * null check. For IMEI, Android ID and ICCID it first takes the stored value. When that is
     * empty, it reads the device and stores any non-null result, so later packs skip the device
     * lookup.
     */
    private Cursor buildPackData() {
        JSONObject object = new JSONObject();
        TeemoContext teemoContext = TeemoContext.getInstance();
        StorageManager storageManager = teemoContext.getStorage();
        Context context = getContext();
        try {
            String imei = storageManager.getValue(StorageKey.KEY_D_IMEI);
            if (TextUtils.isEmpty(imei)) {
                imei = DeviceUtil.DeviceIds.getImei(context, null);
                if (imei != null) {
                    storageManager.setValue(StorageKey.KEY_D_IMEI, imei);
                }
            }
            object.put("a", imei);
            String androidId = storageManager.getValue(StorageKey.KEY_D_ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                androidId = DeviceUtil.DeviceIds.getAndroidId(context, null);
                if (androidId != null) {
                    storageManager.setValue(StorageKey.KEY_D_ANDROID_ID, androidId);
                }
            }
            object.put("b", androidId);

            String iccid = storageManager.getValue(StorageKey.KEY_D_ICC_ID);
            if (TextUtils.isEmpty(iccid)) {
                iccid = DeviceUtil.DeviceIds.getIccid(context, null);
                if (iccid != null) {
                    storageManager.setValue(StorageKey.KEY_D_ICC_ID, iccid);
                }
            }
            object.put("c", iccid);

            // The OAID is only read from storage here and never fetched from the device.
            object.put("d", storageManager.getValue(StorageKey.KEY_DEVICE_ID_OAID));

            object.put("e", teemoContext.getAppKey());

            object.put("f", teemoContext.getAppId());

            object.put("g", AnalyticsSdk.getGid());

            object.put("h", EventStoreManager.getSwitchState());

            // Cloud control config is kept Base64-encoded and is decoded to text before packing.
            // Key i is left out when nothing is stored.
            String rawConfig = TeemoContext.getInstance().getStorage().getValue(StorageKey.KEY_CLOUD_CONTROL);
            if (rawConfig != null) {
                object.put("i", new String(Base64.decode(rawConfig, Base64.DEFAULT)));
            }

            Boolean serverDebugFlag = teemoContext.isServerDebugEnabled();
            object.put("j", teemoContext.isTestMode());
            // A null server debug flag is packed as false.
            object.put("k", serverDebugFlag != null && serverDebugFlag);
            object.put("l", teemoContext.isAutoInit());
        } catch (JSONException e) {
            // A JSON failure stops filling at the failing key, but the keys put so far are still
            // packed and returned.
            AnalyticsLog.error(TAG, "Pack Data error:" + e.toString());
        }
        String rawData = object.toString();
        // The JSON text is Base64-encoded with DEFAULT flags and the resulting bytes are turned
        // into hex. For example, "{}" becomes "e30=" plus a trailing newline before the hex step.
        String packData = HexUtil.bytesToHex(Base64.encode(rawData.getBytes(), Base64.DEFAULT));
        AnalyticsLog.debug(TAG, "Pack Data: " + rawData + "-" + packData);
        return new PackDataCursor(packData);
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        int code = uriMatcher.match(uri);
        AnalyticsLog.debugFormat(TAG, "On Update:%s with:%s", code, uri);
        // Unlike query, permission and readiness are checked before the code is examined, so an
        // authorised caller on an unknown path may still wait for readiness.
        if (!hasValidPermission()) {
            AnalyticsLog.warn(TAG, "Update permission check failure!");
            return 0;
        }
        if (!isEnvReady()) {
            AnalyticsLog.warn(TAG, "Teemo env is not ready!");
            return 0;
        }
        switch (code) {
            case DEBUG_SWITCH_CODE:
                // values must not be null. A missing entry under key a gives null, and the update
                // reports 0 rows.
                Boolean state = values.getAsBoolean("a");
                if (state == null) {
                    AnalyticsLog.error(TAG, "Send Null Value From Debug App!");
                    return 0;
                } else {
                    // Both switch writers lock on the same TAG string, so concurrent binder calls
                    // set the switches one at a time.
                    synchronized (TAG) {
                        TeemoContext.getInstance().setServerDebugSwitch(state);
                    }
                    AnalyticsLog.debug(TAG, "debug state change to " + state);
                    // Returns 1 to report that one value was applied.
                    return 1;
                }
            case DEBUG_TEST_ENV_CODE:
                // Same handling as the debug switch, with key b and the test-environment switch.
                Boolean state1 = values.getAsBoolean("b");
                if (state1 == null) {
                    AnalyticsLog.error(TAG, "Send Null Value From Debug App!");
                    return 0;
                } else {
                    synchronized (TAG) {
                        TeemoContext.getInstance().setServerDebugEnvSwitch(state1);
                    }
                    AnalyticsLog.debug(TAG, "debug test env state change to " + state1);
                    return 1;
                }
        }
        AnalyticsLog.warn(TAG, "update unknown code!");
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not Support!");
    }

    /**
     * Passes only when the context and authority exist and the caller holds the permission named
     * after the authority. In addition, any permission of that name declared by this package must
     * have the same protection level that PackageManager reports for the name. A mismatch returns
     * false.
     */
    private boolean hasValidPermission() {
        Context context = getContext();
        if (context == null || TextUtils.isEmpty(authority)) {
            AnalyticsLog.error(TAG, "init data null!");
            return false;
        }
        // checkCallingPermission reports denied when no IPC call is being handled, so direct
        // in-process calls fail this check too.
        if (context.checkCallingPermission(authority) != PackageManager.PERMISSION_GRANTED) {
            AnalyticsLog.error(TAG, "You Don't Get the permission!");
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // 声明的权限需与系统记录的保护级别一致
            for (PermissionInfo localPermission : pi.permissions) {
                if (authority.equals(localPermission.name)) {
                    PermissionInfo perm = pm.getPermissionInfo(localPermission.name, 0);
                    if (localPermission.protectionLevel != perm.protectionLevel) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            // Any lookup failure, such as a package or permission that cannot be found, ends here
            // and denies access.
            AnalyticsLog.error(TAG, "Permission deny\uff0c " + e.toString());
        }
        return false;
    }
}
