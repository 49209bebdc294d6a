/*
 * Stores the push SDK's settings, identity values, channel choice and per-channel device tokens as
 * key-value entries through SpUtils under the single config name "InnerConfig", and keeps a
 * separate in-memory map of pending tokens. The combine type (-1 never set, 0 single channel, 1
 * MT_PUSH plus a combine channel) decides which channels getChannels returns and which stored
 * tokens hasValidToken checks. Most setters for identity and environment values first read the
 * stored value and raise the persisted reupload flag only when it changes; uid, gid and imei
 * changes also raise the rebind-alias flag. Callers reach the shared state through getInstance,
 * and every read goes straight to the store, so a value is seen by other callers as soon as it is
 * written.
 */
package com.renvozo.pushkit;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;
import com.renvozo.pushkit.sdk.info.TokenInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushPrefs {
    public static String sdkVersion = "2.3.17";
    private static final String configName = "InnerConfig";
    /**
     * In memory only, keyed by channel id and never persisted; setPendingTokenInfo and
     * clearPendingTokens change it while holding this instance's lock, and getPendingTokenInfo
     * reads it directly.
     */
    private SparseArray<TokenInfo> pendingTokens = new SparseArray();
    private static final String keyDebug = "key_debug";

    private static final String keyStartHour = "key_start_hour";
    private static final String keyEndHour = "key_end_hour";
    private static final String keySelfWake = "key_self_wake";
    private static final String keySelfWakeInterval = "key_self_wake_interval";

    /**
     * Drawn once when the class loads: nextInt(3600) gives 0 to 3599, so the value lies between
     * 25200 and 28799 inclusive.
     */
    private static final int randomOffset = new Random().nextInt(3600) + 25200;

    /**
     * Created eagerly when the class loads, so getInstance normally returns this object.
     */
    private static PushPrefs instance = new PushPrefs();
    private static final String keyAppLang = "key_app_lang";
    private static final String keyHost = "key_host";
    private static final String keyDeviceId = "key_device_id";
    private static final String keyChannelArray = "key_channel_array";
    private static final String keyLang = "key_lang";
    private static final String keyUidLong = "key_uid_long";
    private static final String keyUidLongUn = "key_uid_long_un";
    private static final String keyGid = "key_gid";
    private static final String keyGidUn = "key_gid_un";
    private static final String keyImei = "key_imei";
    private static final String keyImeiUn = "key_imei_un";
    private static final String keyCountry = "key_country";
    private static final String keyFlavor = "key_flavor";
    private static final String keyVersion = "key_version";
    private static final String keyOsVersion = "key_os_version";
    public static final String keyTokenInfo = "key_token_info";
    private static final String keyCombine = "key_combine";  // 0：未合并； 1：合并通道；
    private static final String keySingleChannel = "key_single_channel";
    private static final String keyCombineChannel = "key_combine_channel";
    private static final String keyReuploadFlag = "key_reupload_flag";
    private static final String keyReBindAliasFlag = "key_re_bind_alias_flag";
    private static final String keyBindTokenLastTime = "key_bind_token_last_time";
    private static final String keyShowNewNotification = "key_show_new_notification";
    private static final String keySilent = "key_silent";
    private static final String keyBeenWake = "key_been_wake";
    private static final String keyToWake = "key_to_wake";
    private static final String keyToWakeSuccess = "key_to_wake_success";
    private static final String keyLatestWakePrefix = "key_latest_wake_";
    private static final String keySelfWakeTime = "key_self_wake_time";
    private static final String keyNotificationPermission = "key_notification_permission";

    /**
     * Builds the channel list from the stored combine type. Type 1 puts MT_PUSH first and adds the
     * combine channel only if its id is valid; for example, an unset combine channel (NONE id)
     * gives just {MT_PUSH}. Type 0 gives a one-element array with the single channel, or null if
     * that id is invalid. Type -1 or any other value returns null, so callers must handle null.
     */
    public static PushChannel[] getChannels() {
        PushChannel[] array = null;
        int type = getInstance().getCombineType();
        if (type == 1) {
            PushChannel chnelChannel = null;
            int id = getInstance().getCombineChannel();
            if (PushChannel.isValid(id)) {
                chnelChannel = PushChannel.getPushChannel(id);
                array = new PushChannel[]{PushChannel.MT_PUSH, chnelChannel};
            } else {
                array = new PushChannel[]{PushChannel.MT_PUSH};
            }
        } else if (type == 0) {
            int id = getInstance().getSingleChannelId();
            if (PushChannel.isValid(id)) {
                PushChannel chnelChannel = PushChannel.getPushChannel(id);
                array = new PushChannel[]{chnelChannel};
            }
        }
        return array;
    }

    /**
     * Returns null when no pending token was recorded for this channel id or after
     * clearPendingTokens.
     */
    public TokenInfo getPendingTokenInfo(int id) {
        return this.pendingTokens.get(id);
    }

    /**
     * The null branch creates a fresh instance only if the static field is null; it takes no lock.
     */
    public static PushPrefs getInstance() {
        if (instance == null) {
            instance = new PushPrefs();
        }
        return instance;
    }

    public void setSelfWake(boolean selfWake) {
        SpUtils.putBoolean(PushConstants.APP_CONTEXT, configName, keySelfWake, selfWake);
    }

    /**
     * Returns false when the key has never been written.
     */
    public Boolean getSelfWake() {
        return SpUtils.getBoolean(PushConstants.APP_CONTEXT, configName, keySelfWake, false);
    }

    public void setSelfWakeTime(long time) {
        SpUtils.putLong(PushConstants.APP_CONTEXT, configName, keySelfWakeTime, time);
    }

    public long getSelfWakeTime() {
        return SpUtils.getLong(PushConstants.APP_CONTEXT, configName, keySelfWakeTime, 0L);
    }

    public void setSelfWakeInterval(long interval) {
        SpUtils.putLong(PushConstants.APP_CONTEXT, configName, keySelfWakeInterval, interval);
    }

    /**
     * Returns 0 when no interval has been stored.
     */
    public long getSelfWakeInterval() {
        return SpUtils.getLong(PushConstants.APP_CONTEXT, configName, keySelfWakeInterval, 0);
    }

    public void setNotificationPermission(boolean set) {
        SpUtils.putBoolean(PushConstants.APP_CONTEXT, configName, keyNotificationPermission, set);
    }

    public Boolean getNotificationPermission() {
        return SpUtils.getBoolean(PushConstants.APP_CONTEXT, configName, keyNotificationPermission, false);
    }

    public PushPrefs setDebug(boolean debug) {
        SpUtils.putBoolean(PushConstants.APP_CONTEXT, configName, keyDebug, debug);
        return this;
    }

    public void setShowLog(boolean showLog) {
        SpUtils.putBoolean(PushConstants.APP_CONTEXT, configName, "key_show_log", showLog);
    }

    public boolean isDebug() {
        return SpUtils.getBoolean(PushConstants.APP_CONTEXT, configName, keyDebug, false);
    }

    /**
     * Unlike setLang and the other setters below, this one has no emptiness check. For example,
     * with "en" stored, passing "" stores "" and raises reupload; passing the stored value again
     * does nothing.
     */
    public PushPrefs setAppLang(String appLang) {
        if (!getAppLang().equals(appLang)) {
            setReupload(true);
            SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyAppLang, appLang);
        }
        return this;
    }

    public String getAppLang() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyAppLang, "");
    }

    /**
     * Stores the channel id, then switches the combine type to 0 so that getChannels and
     * hasValidToken use this channel. The combine channel id stays stored, and unlike
     * setCombineChannel this does not raise the reupload flag.
     */
    public PushPrefs setSingleChannel(int channelId) {
        PushKitUtil.getLogger().debug("set single channel id=" + channelId);
        SpUtils.putInt(PushConstants.APP_CONTEXT, configName, keySingleChannel, channelId);
        getInstance().setCombine(0);
        return this;
    }

    /**
     * Falls back to PushChannel.NONE's id when nothing has been stored.
     */
    private int getSingleChannelId() {
        return SpUtils.getInt(PushConstants.APP_CONTEXT, configName, keySingleChannel, PushChannel.NONE.getPushChannelId());
    }

    /**
     * Returns null when the single channel id is invalid or no token has been saved for it.
     */
    public TokenInfo getSingleChannelToken() {
        TokenInfo token = null;
        int channelId = getSingleChannelId();
        if (PushChannel.isValid(channelId)) {
            token = getTokenInfo(channelId);
        }
        return token;
    }

    public PushPrefs setDeviceId(String deviceId) {
        SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyDeviceId, deviceId);
        return this;
    }

    public String getDeviceId() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyDeviceId, "");
    }

    public PushPrefs setHost(String host) {
        String suffixHost = host;
        if (!TextUtils.isEmpty(host)) {
            if (!host.endsWith("/")) {
                suffixHost = new StringBuilder().append(host).append("/").toString();
            }
        }
        SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyHost, suffixHost);
        return this;
    }

    /**
     * The debug flag selects which built-in push URL PushConstants returns.
     */
    public String getDefaultHost() {
        return PushConstants.getPushUrl(isDebug());
    }

    /**
     * Only a stored http or https URL is used, with a trailing slash appended if it is missing.
     * Anything else, including the "" default, yields the default host for the current debug
     * setting.
     */
    public String getHost() {
        String oldUrl = SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyHost, "");
        String host = null;
        if (URLUtil.isNetworkUrl(oldUrl)) {
            host = oldUrl;
            if (!host.endsWith("/")) {
                host = new StringBuilder().append(host).append("/").toString();
            }
        } else {
            host = getDefaultHost();
        }
        return host;
    }

    public PushPrefs setChannelArray(String channelString) {
        SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyChannelArray, channelString);
        return this;
    }

    public String getChannelArray() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyChannelArray, "");
    }

    /**
     * Stores the channel id. The type is switched to 1 and reupload raised only when the current
     * type is not already 1, so a second combine channel set in combined mode changes the id
     * without raising reupload.
     */
    public PushPrefs setCombineChannel(int channel) {
        SpUtils.putInt(PushConstants.APP_CONTEXT, configName, keyCombineChannel, channel);
        if (getCombineType() != 1) {
            getInstance().setCombine(1);
            getInstance().setReupload(true);
        }
        return this;
    }

    public int getCombineChannel() {
        return SpUtils.getInt(PushConstants.APP_CONTEXT, configName, keyCombineChannel, PushChannel.NONE.getPushChannelId());
    }

    /**
     * Returns null when the combine channel id is invalid or no token has been saved for it.
     */
    public TokenInfo getCombineChannelToken() {
        TokenInfo token = null;
        int channelId = getCombineChannel();
        if (PushChannel.isValid(channelId)) {
            token = getTokenInfo(channelId);
        }
        return token;
    }

    public TokenInfo getChannelTokenInfo(@NonNull PushChannel channel) {
        if (channel == null) {
            return null;
        }
        int id = channel.getPushChannelId();
        return getTokenInfo(id);
    }

    /**
     * The key is the channel id appended to keyTokenInfo, e.g. channel 5 reads "key_token_info_5".
     * An invalid id returns null without reading the store.
     */
    public TokenInfo getTokenInfo(int channelId) {
        if (!PushChannel.isValid(channelId)) {
            return null;
        }
        String key = new StringBuilder().append(keyTokenInfo).append("_").append(Integer.toString(channelId)).toString();
        return parseTokenInfo(key);
    }

    // Stored value has the form "<channelId>_<deviceToken>"
    public TokenInfo parseTokenInfo(String key) {
        // Splits at the first underscore only, so a token may itself contain underscores:
        // "5_ab_cd" gives channel "5" and token "ab_cd". The channel comes from the value, not the
        // key. A number that fails to parse, or any exception from getPushChannel, is logged and
        // returns null.
        String value = SpUtils.getString(PushConstants.APP_CONTEXT, configName, key, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        int index = value.indexOf('_');
        String channelStr = value.substring(0, index);
        String token = value.substring(index + 1);
        try {
            return new TokenInfo(PushChannel.getPushChannel(Integer.parseInt(channelStr)), token);
        } catch (Exception e) {
            PushKitUtil.getLogger().error("getTokenInfo parse failed ", e);
            return null;
        }
    }

    /**
     * Silently ignores a null info, channel or token, or an invalid channel id. An empty token is
     * still saved, unlike in setPendingTokenInfo. The value repeats the channel id so that
     * parseTokenInfo can rebuild the channel from it.
     */
    public void saveTokenInfo(TokenInfo tokenInfo) {
        if (tokenInfo == null) return;
        if (tokenInfo.pushChannel == null || tokenInfo.deviceToken == null) return;
        int channelId = tokenInfo.pushChannel.getPushChannelId();
        if (!PushChannel.isValid(channelId)) return;

        String channelIdStr = Integer.toString(channelId);
        String key = new StringBuilder().append(keyTokenInfo).append("_").append(channelIdStr).toString();
        SpUtils.putString(PushConstants.APP_CONTEXT, configName, key, new StringBuilder().append(channelIdStr).append("_").append(tokenInfo.deviceToken).toString());
    }

    /**
     * Null or empty input is ignored. Otherwise the value is written and reupload raised only on
     * change: with "1.0" stored, "1.1" stores and flags; a second "1.1" does nothing.
     * setOsVersion, setCountry, setFlavor and setLang follow the same rule.
     */
    public PushPrefs setVersion(String version) {
        String current = getVersion();
        if (!TextUtils.isEmpty(version) && !current.equals(version)) {
            setReupload(true);
            SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyVersion, version);
        }
        return this;
    }

    private String getVersion() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyVersion, "");
    }

    public PushPrefs setOsVersion(String version) {
        String current = getOsVersion();
        if (!TextUtils.isEmpty(version) && !current.equals(version)) {
            setReupload(true);
            SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyOsVersion, version);
        }
        return this;
    }

    private String getOsVersion() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyOsVersion, "");
    }

    public PushPrefs setCountry(String country) {
        String current = getCountry();
        if (!TextUtils.isEmpty(country) && !current.equals(country)) {
            setReupload(true);
            SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyCountry, country);
        }
        return this;
    }

    public String getCountry() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyCountry, "");
    }

    public PushPrefs setFlavor(String flavor) {
        String current = getFlavor();
        if (!TextUtils.isEmpty(flavor) && !current.equals(flavor)) {
            setReupload(true);
            SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyFlavor, flavor);
        }
        return this;
    }

    public String getFlavor() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyFlavor, "");
    }

    public PushPrefs setLang(String lang) {
        String current = getLang();
        if (!TextUtils.isEmpty(lang) && !current.equals(lang)) {
            setReupload(true);
            SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyLang, lang);
        }
        return this;
    }

    public String getLang() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyLang, "");
    }

    /**
     * Zero acts as a clear: a non-zero old uid is copied to the "un" key and no flags change. For
     * example, with old 42, setUid(0) stores un=42 and uid=0. A different non-zero uid such as 7
     * raises rebind-alias and reupload and leaves the "un" key untouched. In every case the new
     * uid is written and the legacy string key is removed. getUidLong runs first, so any legacy
     * value is migrated before the comparison.
     */
    public PushPrefs setUid(long uidLong) {
        long oldUid = getUidLong();
        if (uidLong == 0) {
            if (oldUid != 0) {
                SpUtils.putLong(PushConstants.APP_CONTEXT, configName, keyUidLongUn, oldUid);
            }
        } else {
            if (oldUid != uidLong) {
                setReBindAlias(true);
                setReupload(true);
            }
        }
        SpUtils.putLong(PushConstants.APP_CONTEXT, configName, keyUidLong, uidLong);
        SpUtils.removeKey(PushConstants.APP_CONTEXT, configName, "key_uid");
        return this;
    }

    // Migrates the legacy string "key_uid" value into the long key
    public long getUidLong() {
        // Cases: a non-zero stored long just drops the legacy key. If the long is 0 and the legacy
        // string is empty, nothing changes. Otherwise the string is parsed: a non-zero result is
        // written to the long key, and an unparseable string leaves uid at 0 because the exception
        // is swallowed. The finally block removes the legacy key either way.
        long uid = SpUtils.getLong(PushConstants.APP_CONTEXT, configName, keyUidLong, 0);
        if (uid == 0) {
            String uidStr = SpUtils.getString(PushConstants.APP_CONTEXT, configName, "key_uid", "");
            if (!TextUtils.isEmpty(uidStr)) {
                try {
                    uid = Long.parseLong(uidStr);
                    if (uid != 0) {
                        SpUtils.putLong(PushConstants.APP_CONTEXT, configName, keyUidLong, uid);
                    }
                } catch (Exception e) {
                } finally {
                    SpUtils.removeKey(PushConstants.APP_CONTEXT, configName, "key_uid");
                }
            }
        } else {
            SpUtils.removeKey(PushConstants.APP_CONTEXT, configName, "key_uid");
        }
        return uid;
    }

    /**
     * Holds the uid that was cleared by setUid(0); 0 if none, or after clearUnIds.
     */
    public long getUidLongUn() {
        return SpUtils.getLong(PushConstants.APP_CONTEXT, configName, keyUidLongUn, 0);
    }

    /**
     * Follows the same rules as setUid, with an empty or null gid meaning cleared: a previous
     * non-empty gid goes to the "un" key, and the given value (even null) is then stored.
     */
    public PushPrefs setGid(String gid) {
        String oldGid = SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyGid, "");
        if (TextUtils.isEmpty(gid)) {
            if (!TextUtils.isEmpty(oldGid)) {
                SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyGidUn, oldGid);
            }
        } else {
            if (!oldGid.equals(gid)) {
                setReBindAlias(true);
                setReupload(true);
            }
        }
        SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyGid, gid);
        return this;
    }

    public String getGid() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyGid, "");
    }

    public String getGidUn() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyGidUn, "");
    }

    /**
     * Same clear/change rules as setGid, with the previous non-empty imei kept in the "un" key.
     */
    public PushPrefs setImei(String imei) {
        String oldImei = SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyImei, "");
        if (TextUtils.isEmpty(imei)) {
            if (!TextUtils.isEmpty(oldImei)) {
                SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyImeiUn, oldImei);
            }
        } else {
            if (!oldImei.equals(imei)) {
                setReBindAlias(true);
                setReupload(true);
            }
        }
        SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyImei, imei);
        return this;
    }

    public String getImei() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyImei, "");
    }

    public String getImeiUn() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyImeiUn, "");
    }

    /**
     * Only setSingleChannel (type 0) and setCombineChannel (type 1) call this.
     */
    private PushPrefs setCombine(int type) {
        PushKitUtil.getLogger().debug("setCombine type=" + type);
        SpUtils.putInt(PushConstants.APP_CONTEXT, configName, keyCombine, type);
        return this;
    }

    /**
     * -1 means neither channel setter has run yet; getChannels then returns null and hasValidToken
     * returns false.
     */
    public int getCombineType() {
        return SpUtils.getInt(PushConstants.APP_CONTEXT, configName, keyCombine, -1);
    }

    /**
     * getToWakeList parses this value with Gson as a JSON array of strings, so a value in any
     * other form makes that call throw.
     */
    public void setToWake(@NonNull String toWake) {
        SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyToWake, toWake);
    }

    public void setToWakeSuccess(@NonNull String toWakeSuccess) {
        SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyToWakeSuccess, toWakeSuccess);
    }

    /**
     * Returns null when nothing is stored, unlike getBeenWakeList, which returns an empty list.
     */
    public List<String> getToWakeList() {
        List<String> list = null;
        String toWakeSp = SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyToWake, "");
        if (!TextUtils.isEmpty(toWakeSp)) {
            Gson gson = new Gson();
            list = gson.fromJson(toWakeSp, new TypeToken<List<String>>() {
            }.getType());
        }
        return list;
    }

    public List<String> getToWakeSuccessList() {
        List<String> list = null;
        String toWakeDone = SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyToWakeSuccess, "");
        if (!TextUtils.isEmpty(toWakeDone)) {
            Gson gson = new Gson();
            list = gson.fromJson(toWakeDone, new TypeToken<List<String>>() {
            }.getType());
        }
        return list;
    }

    public void setBeenWake(@NonNull String beenWake) {
        SpUtils.putString(PushConstants.APP_CONTEXT, configName, keyBeenWake, beenWake);
    }

    /**
     * Never returns null: an empty stored value, or JSON that Gson reads as null, gives a new
     * empty LinkedList.
     */
    public List<String> getBeenWakeList() {
        List<String> list = null;
        String toWakeDone = SpUtils.getString(PushConstants.APP_CONTEXT, configName, keyBeenWake, "");
        if (!TextUtils.isEmpty(toWakeDone)) {
            Gson gson = new Gson();
            list = gson.fromJson(toWakeDone, new TypeToken<List<String>>() {
            }.getType());
        }
        if (list == null) {
            list = new LinkedList<>();
        }
        return list;
    }

    /**
     * The key is the prefix followed by the package name, so each package keeps its own timestamp;
     * getLatestWake returns 0 for a package never recorded.
     */
    public void setLatestWake(String packageName, long now) {
        SpUtils.putLong(PushConstants.APP_CONTEXT, configName, keyLatestWakePrefix + packageName, now);
    }

    public long getLatestWake(String packageName) {
        return SpUtils.getLong(PushConstants.APP_CONTEXT, configName, keyLatestWakePrefix + packageName, 0);
    }

    /**
     * Raised by many setters on a change; the only way to lower it is an explicit
     * setReupload(false).
     */
    public PushPrefs setReupload(boolean reupload) {
        SpUtils.putBoolean(PushConstants.APP_CONTEXT, configName, keyReuploadFlag, reupload);
        return this;
    }

    public boolean isReupload() {
        return SpUtils.getBoolean(PushConstants.APP_CONTEXT, configName, keyReuploadFlag, false);
    }

    public PushPrefs setReBindAlias(boolean rebind) {
        SpUtils.putBoolean(PushConstants.APP_CONTEXT, configName, keyReBindAliasFlag, rebind);
        return this;
    }

    public boolean isReBindAlias() {
        return SpUtils.getBoolean(PushConstants.APP_CONTEXT, configName, keyReBindAliasFlag, false);
    }

    public PushPrefs setBindTokenLastTime(long time) {
        SpUtils.putLong(PushConstants.APP_CONTEXT, configName, keyBindTokenLastTime, time);
        return this;
    }

    public long getBindTokenLastTime() {
        return SpUtils.getLong(PushConstants.APP_CONTEXT, configName, keyBindTokenLastTime, 0);
    }

    /**
     * The literal keys match keyGidUn, keyUidLongUn and keyImeiUn, so this drops every value saved
     * when an identity was cleared.
     */
    public void clearUnIds() {
        SpUtils.removeKey(PushConstants.APP_CONTEXT, configName, "key_gid_un");
        SpUtils.removeKey(PushConstants.APP_CONTEXT, configName, "key_uid_long_un");
        SpUtils.removeKey(PushConstants.APP_CONTEXT, configName, "key_imei_un");
    }

    /**
     * Compares against the stored ids whatever the combine type, so the stored combine channel
     * counts as in use even in single mode, and MT_PUSH is always in use.
     */
    public boolean isChannelInUse(PushChannel channel) {
        int id = channel.getPushChannelId();
        if (id == getCombineChannel()) {
            return true;
        }
        if (id == getSingleChannelId()) {
            return true;
        }
        if (id == PushChannel.MT_PUSH.getPushChannelId()) {
            return true;
        }
        return false;
    }

    public boolean setPendingTokenInfo(TokenInfo tokenInfo) {
        // Stricter than saveTokenInfo: an empty token is rejected as well. A later token for the
        // same channel replaces the earlier one, and false tells the caller nothing was stored.
        synchronized (this) {
            if (tokenInfo == null) return false;
            if (tokenInfo.pushChannel == null) return false;
            if (TextUtils.isEmpty(tokenInfo.deviceToken)) return false;
            int channelId = tokenInfo.pushChannel.getPushChannelId();
            if (!PushChannel.isValid(channelId)) return false;
            PushKitUtil.getLogger().debug("setPendingTokenInfo " + tokenInfo.pushChannel.name());
            this.pendingTokens.put(channelId, tokenInfo);
            return true;
        }
    }

    public void clearPendingTokens() {
        // Holds the same lock as setPendingTokenInfo so a clear and a put do not interleave.
        synchronized (this) {
            PushKitUtil.getLogger().debug("clearPendingTokenInfo");
            this.pendingTokens.clear();
        }
    }

    /**
     * Type 1 needs non-empty tokens for both MT_PUSH and the combine channel; for example,
     * combined mode with only the MT_PUSH token saved returns false. Type 0 needs the single
     * channel's token, and type -1 returns false.
     */
    public boolean hasValidToken() {
        int type = getCombineType();
        boolean hasValidToken = false;
        if (type == 1) {
            TokenInfo mtPushToken = getChannelTokenInfo(PushChannel.MT_PUSH);
            TokenInfo combineToken = getCombineChannelToken();
            hasValidToken = mtPushToken != null && !TextUtils.isEmpty(mtPushToken.deviceToken)
                    && combineToken != null && !TextUtils.isEmpty(combineToken.deviceToken);
        } else if (type == 0) {
            TokenInfo singleToken = getSingleChannelToken();
            hasValidToken = singleToken != null && !TextUtils.isEmpty(singleToken.deviceToken);
        }
        return hasValidToken;
    }

    public void clearLightPush() {
        // Also called by setLightPush when given a null or empty list.
        SpUtils.removeKey(PushConstants.APP_CONTEXT, configName, "key_light_push");
    }

    public void setUseHttpSig(boolean use) {
        SpUtils.putBoolean(PushConstants.APP_CONTEXT, configName, "key_use_httpSig", use);
    }

    public boolean isUseHttpSig() {
        return SpUtils.getBoolean(PushConstants.APP_CONTEXT, configName, "key_use_httpSig", false);
    }

    public void setUseJpush(boolean use) {
        SpUtils.putBoolean(PushConstants.APP_CONTEXT, configName, "key_use_jpush", use);
    }

    public boolean isUseJpush() {
        return SpUtils.getBoolean(PushConstants.APP_CONTEXT, configName, "key_use_jpush", false);
    }

    /**
     * Neither hour is checked for range or order.
     */
    public void setSelfWakeHours(int startHour, int endHour) {
        SpUtils.putInt(PushConstants.APP_CONTEXT, configName, keyStartHour, startHour);
        SpUtils.putInt(PushConstants.APP_CONTEXT, configName, keyEndHour, endHour);
    }

    /**
     * Each hour defaults on its own, to 0 and 24, so with nothing stored the window spans the
     * whole day.
     */
    public Pair<Integer, Integer> getWakeHours() {
        return new Pair<Integer, Integer>(
                SpUtils.getInt(PushConstants.APP_CONTEXT, configName, keyStartHour, 0),
                SpUtils.getInt(PushConstants.APP_CONTEXT, configName, keyEndHour, 24));
    }

    public void setNoWake(int channelId) {
        // The channel id is appended with no separator, e.g. channel 5 uses "key_NO_wake5". No
        // method in this class writes it back to 0.
        SpUtils.putInt(PushConstants.APP_CONTEXT, configName, "key_NO_wake" + Integer.toString(channelId), 1);
    }

    public boolean isNoWake(int channelId) {
        return SpUtils.getInt(PushConstants.APP_CONTEXT, configName, "key_NO_wake" + Integer.toString(channelId), 0) == 1;
    }

    /**
     * A null or empty list stores "", for which getInstallList gets null from Gson rather than an
     * empty list.
     */
    public void setInstallList(List<String> list) {
        String json = "";
        if (list != null && list.size() != 0) {
            Gson gson = new Gson();
            json = gson.toJson(list);
        }
        SpUtils.putString(PushConstants.APP_CONTEXT, configName, "key_install", json);
    }

    public List<String> getInstallList() {
        String json = SpUtils.getString(PushConstants.APP_CONTEXT, configName, "key_install", "");
        Gson gson = new Gson();
        List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list;
    }

    /**
     * Each pair becomes {"payload": ..., "channelId": id} in a JSON array. A null or empty list
     * removes the key instead of storing "[]". On a JSONException the error is logged and nothing
     * is written, so the previous cache stays.
     */
    public void setLightPush(List<Pair<PushInfo, PushChannel>> list) {
        if (list == null || list.size() == 0) {
            clearLightPush();
            return;
        }
        try {
            JSONArray array = new JSONArray();
            for (Pair<PushInfo, PushChannel> pair : list) {
                JSONObject object = new JSONObject();
                object.put("payload", pair.first.payload);
                object.put("channelId", pair.second.getPushChannelId());
                array.put(object);
            }
            String arrayString = array.toString();
            SpUtils.putString(PushConstants.APP_CONTEXT, configName, "key_light_push", arrayString);
        } catch (JSONException e) {
            PushKitUtil.getLogger().error("set light push cache", e);
        }
    }

    /**
     * Returns the raw JSON array text, or "" when no cache is stored.
     */
    public String getLightPush() {
        return SpUtils.getString(PushConstants.APP_CONTEXT, configName, "key_light_push", "");
    }

    /**
     * A null or empty map stores "", so getMonitor then returns null from Gson.
     */
    public void setMonitor(Map<String, String> map) {
        String json = "";
        if (map != null && !map.isEmpty()) {
            Gson gson = new Gson();
            json = gson.toJson(map);
        }
        SpUtils.putString(PushConstants.APP_CONTEXT, configName, "key_monitor", json);
    }

    public Map<String, String> getMonitor() {
        String json = SpUtils.getString(PushConstants.APP_CONTEXT, configName, "key_monitor", "");
        Gson gson = new Gson();
        Map<String, String> list = gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        return list;
    }

    /**
     * The stored default is -1, so the first call with any other value writes it and raises
     * reupload. Returns true only when the value changed.
     */
    public boolean setSilent(int silent) {
        int last = SpUtils.getInt(PushConstants.APP_CONTEXT, configName, keySilent, -1);
        if (last != silent) {
            SpUtils.putInt(PushConstants.APP_CONTEXT, configName, keySilent, silent);
            getInstance().setReupload(true);
            PushKitUtil.getLogger().debug("set new silent : " + silent + " and reupload true.");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Defaults to 1, so a first call with 1 returns false and writes nothing; a call with 0 stores
     * it and raises reupload.
     */
    public boolean setShowNewNotification(int show) {
        int last = getShowNewNotification();
        if (last != show) {
            SpUtils.putInt(PushConstants.APP_CONTEXT, configName, keyShowNewNotification, show);
            getInstance().setReupload(true);
            PushKitUtil.getLogger().debug("set show new notification : " + show + " and reupload true.");
            return true;
        } else {
            return false;
        }
    }

    public int getShowNewNotification() {
        int last = SpUtils.getInt(PushConstants.APP_CONTEXT, configName, keyShowNewNotification, 1);
        return last;
    }


}
