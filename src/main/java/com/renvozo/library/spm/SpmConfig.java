/*
 * Process-wide SPM settings held in static fields and reached through the INSTANCE singleton, so
 * every instance method reads or writes class-wide state. Defaults come from the static
 * initializer and field declarations. loadConfig can then overwrite the event and parameter merge
 * flags and extend the not-merge list from a JSON asset. The app can change any value through the
 * setters at any time.
 */
package com.renvozo.library.spm;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.library.hwanalytics.spm.split.SpmSplitter;
import com.renvozo.library.device.util.SpmLogger;
import com.res.ANRTrace;

import kotlin.text.StringsKt;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Spm配置类
 */
public final class SpmConfig {

    /**
     * Value that marks a JSON flag as on in loadConfig: an int equal to 1 becomes true, and any
     * other int becomes false.
     */
    private static final int LEVEL_DEFAULT = 1;
    private static final String CONFIG_FILE_NAME = "spm_config.json";
    public static final SpmConfig INSTANCE;

    private static boolean debugEnabled;
    private static boolean mergeEnabled;
    private static boolean switchEnabled;
    @Nullable
    private static String currentSessionId;

    private static int maxMergeCount;
    private static boolean mergeEvents;
    @NonNull
    private static CopyOnWriteArrayList<String> notMergeEvents;
    private static boolean mergeParams;
    private static boolean resetUserProperty;
    private static int mergeIndex;

    static {
        ANRTrace.e(49614);
        INSTANCE = new SpmConfig();
        // Fields not set here keep Java defaults: the boolean flags are false, gidStatus is 0, and
        // currentSessionId and channel are null; enabled gets true from its own declaration.
        maxMergeCount = 20;
        notMergeEvents = new CopyOnWriteArrayList<>();
        mergeParams = true;
        mergeIndex = -1;
        ANRTrace.a(49614);
    }

    private SpmConfig() {
    }

    /**
     * 获取 debugEnabled 标记
     */
    public final boolean isDebugEnabled() {
        ANRTrace.e(49611);
        boolean z = debugEnabled;
        ANRTrace.a(49611);
        return z;
    }

    /**
     * 获取 mergeEnabled 标记
     */
    public final boolean isLevelDefault() {
        // Returns mergeEnabled, the flag written by setMergeEnabled.
        ANRTrace.e(49593);
        boolean z = mergeEnabled;
        ANRTrace.a(49593);
        return z;
    }

    /**
     * 获取 switchEnabled 标记
     */
    public final boolean isMergeEnabled() {
        // Returns switchEnabled, the flag written by setSwitchEnabled.
        ANRTrace.e(49605);
        boolean z = switchEnabled;
        ANRTrace.a(49605);
        return z;
    }

    /**
     * 获取合并索引
     */
    public final int getMergeIndex() {
        ANRTrace.e(49607);
        int i = mergeIndex;
        ANRTrace.a(49607);
        return i;
    }

    /**
     * 获取当前会话id
     */
    @Nullable
    public final String getCurrentSessionId() {
        ANRTrace.e(49609);
        String str = currentSessionId;
        ANRTrace.a(49609);
        return str;
    }

    /**
     * 获取最大合并数量
     */
    public final int getMaxMergeCount() {
        ANRTrace.e(49595);
        int i = maxMergeCount;
        ANRTrace.a(49595);
        return i;
    }

    /**
     * 是否合并事件
     */
    public final boolean isMergeEvents() {
        ANRTrace.e(49597);
        boolean z = mergeEvents;
        ANRTrace.a(49597);
        return z;
    }

    /**
     * 不合并的事件列表
     */
    @NonNull
    public final CopyOnWriteArrayList<String> getNotMergeEvents() {
        ANRTrace.e(49599);
        // Returns the live list, not a copy, so additions by a caller change the configuration
        // itself. Because it is copy-on-write, it can be iterated while another thread adds to it.
        CopyOnWriteArrayList<String> copyOnWriteArrayList = notMergeEvents;
        ANRTrace.a(49599);
        return copyOnWriteArrayList;
    }

    /**
     * 是否合并参数
     */
    public final boolean isMergeParams() {
        ANRTrace.e(49601);
        boolean z = mergeParams;
        ANRTrace.a(49601);
        return z;
    }

    /**
     * 是否重置用户属性
     */
    public final boolean isResetUserProperty() {
        ANRTrace.e(49603);
        boolean z = resetUserProperty;
        ANRTrace.a(49603);
        return z;
    }

    /**
     * 设置 debugEnabled 标记
     */
    public final void setDebugEnabled(boolean z) {
        ANRTrace.e(49612);
        debugEnabled = z;
        ANRTrace.a(49612);
    }

    /**
     * 设置 mergeEnabled 标记
     */
    public final void setMergeEnabled(boolean z) {
        ANRTrace.e(49594);
        mergeEnabled = z;
        ANRTrace.a(49594);
    }

    /**
     * 设置 switchEnabled 标记
     */
    public final void setSwitchEnabled(boolean z) {
        ANRTrace.e(49606);
        switchEnabled = z;
        ANRTrace.a(49606);
    }

    /**
     * 设置合并索引
     */
    public final void setMergeIndex(int i) {
        ANRTrace.e(49608);
        mergeIndex = i;
        ANRTrace.a(49608);
    }

    /**
     * 设置当前sessionID
     */
    public final void setCurrentSessionId(@Nullable String str) {
        ANRTrace.e(49610);
        currentSessionId = str;
        ANRTrace.a(49610);
    }

    /**
     * 设置最大数量
     */
    public final void setMaxMergeCount(int i) {
        ANRTrace.e(49596);
        maxMergeCount = i;
        ANRTrace.a(49596);
    }

    /**
     * 设置事件是否合并
     */
    public final void setMergeEvents(boolean z) {
        ANRTrace.e(49598);
        mergeEvents = z;
        ANRTrace.a(49598);
    }

    /**
     * 设置不合并的事件列表
     */
    public final void setNotMergeEvents(@NonNull CopyOnWriteArrayList<String> copyOnWriteArrayList) {
        ANRTrace.e(49600);
        // Replaces the list object. loadConfig adds into whichever list is current when it runs,
        // and callers still holding the old list from getNotMergeEvents no longer see changes.
        notMergeEvents = copyOnWriteArrayList;
        ANRTrace.a(49600);
    }

    /**
     * 设置是否合并参数
     */
    public final void setMergeParams(boolean z) {
        ANRTrace.e(49602);
        mergeParams = z;
        ANRTrace.a(49602);
    }

    /**
     * 设置是否需要重置
     */
    public final void setResetUserProperty(boolean z) {
        ANRTrace.e(49604);
        resetUserProperty = z;
        ANRTrace.a(49604);
    }

    /**
     * Unlike the fields above, these four are volatile, so a write on one thread is visible to the
     * next read on any other.
     */
    private static volatile boolean enabled = true;
    private static volatile boolean offlineMode;
    @Nullable
    private static volatile String channel;
    private static volatile int gidStatus;

    /**
     * Whether SPM tracking runs in this process (on unless the app turns it off).
     */
    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        SpmConfig.enabled = enabled;
    }

    /**
     * Offline mode: events are kept locally and not sent.
     */
    public final boolean isOfflineMode() {
        return offlineMode;
    }

    public final void setOfflineMode(boolean offlineMode) {
        SpmConfig.offlineMode = offlineMode;
    }

    /**
     * Distribution channel reported with SPM events; null until the app sets it.
     */
    @Nullable
    public final String getChannel() {
        return channel;
    }

    public final void setChannel(@Nullable String channel) {
        SpmConfig.channel = channel;
    }

    /**
     * Status of the device's gid when SPM was set up (as the gid provider reports it).
     */
    public final int getGidStatus() {
        return gidStatus;
    }

    public final void setGidStatus(int gidStatus) {
        SpmConfig.gidStatus = gidStatus;
    }

    /**
     * Same as {@link #setDebugEnabled(boolean)}.
     */
    public final void setDebug(boolean debug) {
        setDebugEnabled(debug);
    }

    /**
     * 加载配置文件
     */
    @WorkerThread
    public final void loadConfig(@NonNull Context context) {
        ANRTrace.e(49613);
        // Null or empty asset text returns at once, leaving every field as it was and logging
        // nothing.
        String readAssetText = SpmSplitter.INSTANCE.readAssetText(context, CONFIG_FILE_NAME);
        if (TextUtils.isEmpty(readAssetText)) {
            ANRTrace.a(49613);
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(readAssetText);
            // Example:
            // {"is_merge_event":1,"not_merge_event":"a,b","is_merge_params":0,"is_reset_user_property":1}
            // sets mergeEvents to true, appends a and b to notMergeEvents, sets mergeParams to
            // false and sets resetUserProperty to true.
            boolean z = jSONObject.getInt("is_merge_event") == LEVEL_DEFAULT;
            mergeEvents = z;
            if (z) {
                String string = jSONObject.getString("not_merge_event");
                // The not_merge_event key is read only when merging is on. Entries are appended
                // without clearing or trimming, so loading twice repeats entries, and "a, b"
                // yields "a" and " b".
                notMergeEvents.addAll(StringsKt.split(string, new String[] {","}, false, 0));
            }
            // Fields are assigned one at a time. If a later key is missing or is not an int,
            // getInt throws; earlier assignments stay in effect and the remaining fields keep
            // their old values.
            mergeParams = jSONObject.getInt("is_merge_params") == LEVEL_DEFAULT;
            resetUserProperty = jSONObject.getInt("is_reset_user_property") == LEVEL_DEFAULT;
        } catch (Exception unused) {
            SpmLogger.INSTANCE.logError("param config json error");
        }
        // Reached on both the success path and the error path; only the early return for empty
        // text skips it.
        SpmLogger.INSTANCE.logInfo("config success");
        ANRTrace.a(49613);
    }
}
