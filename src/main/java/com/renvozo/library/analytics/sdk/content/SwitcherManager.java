/*
 * Tracks on/off states for Switcher flags by combining three sources: the defaults map given to
 * the constructor, a JSON object kept in storage under KEY_SWITCHER, and an in-memory set of
 * enabled names. isSwitcherEnabled first calls ensureInitialized, then reloads the JSON whenever
 * the stored text differs from the last text loaded. Enable and disable requests are posted to the
 * analytics executor. There they change the name set and the JSON editor, write the JSON back and
 * notify the subscribed listener bus, but only if something changed. Switchers marked
 * cloud-control-only are skipped by both add and remove.
 */
package com.renvozo.library.analytics.sdk.content;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.renvozo.library.analytics.observer.EventBus;
import com.renvozo.library.analytics.observer.EventSubscriber;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.app.thread.BaseComponent;
import com.renvozo.library.analytics.thread.InitializableComponent;
import com.renvozo.library.analytics.thread.TaskExecutor;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.app.util.StringUtil;
import com.res.ANRTrace;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class SwitcherManager extends BaseComponent implements InitializableComponent, EventSubscriber<SwitcherManager.SwitcherListener> {

    private static final boolean DEBUG = false;
    /**
     * Fallback state for any switcher missing from the JSON config; a missing or null entry counts
     * as off.
     */
    private final ArrayMap<Switcher, Boolean> switcherStates;
    // 运行期开启的开关，不写入持久化配置
    private volatile Set<String> switcherNames = new HashSet<>();
    private final StorageManager storage;
    /**
     * Editable JSON view of the persisted states; while it is null, isConfigEmpty is true and
     * isInitialized is false.
     */
    private volatile JsonStore.JsonStoreEditor config;
    /**
     * Raw JSON text last loaded, or built from defaults, compared against storage to detect
     * outside changes.
     */
    private volatile String cachedConfig;
    /**
     * Set through subscribe; until then, notifyListeners does nothing.
     */
    private EventBus<SwitcherListener> listenerProvider;

    /**
     * A null map becomes an empty one. A given map is changed in place so that NETWORK defaults to
     * on unless the caller set it.
     */
    SwitcherManager(@NonNull StorageManager storage, ArrayMap<Switcher, Boolean> switcherStates) {
        this.storage = storage;
        if (switcherStates == null) {
            switcherStates = new ArrayMap<>(0);
        }
        this.switcherStates = switcherStates;
        //network 默认为true
        if (switcherStates.get(Switcher.NETWORK) == null) {
            switcherStates.put(Switcher.NETWORK, true);
        }
    }

    /**
     * Rebuilds config only when storage holds non-empty text that differs from cachedConfig; empty
     * stored text leaves the current config in place.
     */
    @WorkerThread
    private void reloadIfChanged() {
        ANRTrace.enter(54597);
        String value = storage.getValue(StorageKey.KEY_SWITCHER);
        if (!TextUtils.isEmpty(value) && !StringUtil.equalsIgnoreEmpty(value, cachedConfig)) {
            loadDefaultConfig();
        }
        ANRTrace.exit(54597);
    }

    /**
     * A switcher absent from the defaults map reads as false, except NETWORK, which the
     * constructor set to true.
     */
    private boolean getSwitcherState(Switcher t) {
        ANRTrace.enter(54589);
        Boolean r = this.switcherStates.get(t);
        boolean state = r != null && r;
        ANRTrace.exit(54589);
        return state;
    }

    private void notifyListeners(Switcher... s) {
        ANRTrace.enter(54601);
        // Read into a local so that a concurrent subscribe cannot swap the bus between the check
        // and the call.
        EventBus<SwitcherListener> listenerProvider = this.listenerProvider;
        if (listenerProvider != null && listenerProvider.getObserverCount() > 0) {
            listenerProvider.getObserverProxy().onSwitchersChanged(s);
        }
        ANRTrace.exit(54601);
    }

    /**
     * 关闭多个开关
     *
     * @param ss 开关列表
     */
    void disableSwitchers(@NonNull Switcher... ss) {
        // Posts with persistent set to true, so any switcher whose stored value is on is also
        // written as false.
        ANRTrace.enter(54592);
        setSwitchersAsyncOff(true, ss);
        ANRTrace.exit(54592);
    }

    /**
     * Returns at once; the change and its notification happen later on the executor thread, so a
     * read made right after this call may still see the old state.
     */
    void setSwitchersAsync(final boolean persistent, @NonNull final Switcher... ss) {
        ANRTrace.enter(54591);
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(54728);
                ensureInitialized();
                reloadIfChanged();
                // Saving and notifying are skipped when addSwitchers reports no change, for
                // example when every switcher is already enabled or is cloud-control-only.
                if (addSwitchers(persistent, ss)) {
                    saveConfig();
                    notifyListeners(ss);
                }
                ANRTrace.exit(54728);
            }
        });
        ANRTrace.exit(54591);
    }

    /**
     * 启动多个开关
     *
     * @param ss 开关列表
     */
    void enableSwitchers(@NonNull Switcher... ss) {
        ANRTrace.enter(54591);
        setSwitchersAsync(true, ss);
        ANRTrace.exit(54591);
    }

    @Override
    public void initialize() {
        ANRTrace.enter(54602);
        loadDefaultConfig();
        super.initialize();
        ANRTrace.exit(54602);
    }

    @Override
    public void subscribe(EventBus<SwitcherListener> listenerProvider) {
        ANRTrace.enter(54604);
        this.listenerProvider = listenerProvider;
        ANRTrace.exit(54604);
    }

    @Override
    public boolean isInitialized() {
        ANRTrace.enter(54603);
        boolean empty = isConfigEmpty();
        ANRTrace.exit(54603);
        return !empty;
    }

    /**
     * Notifies listeners directly, without touching the config or the name set.
     */
    public void fireSwitchersChanged(Switcher... s) {
        ANRTrace.enter(54600);
        notifyListeners(s);
        ANRTrace.exit(54600);
    }

    /**
     * Returns true if any name left the runtime set or any stored value was turned off.
     */
    boolean removeSwitchers(boolean restoreOff, @NonNull Switcher... ss) {
        ANRTrace.enter(54595);
        boolean r = false;
        for (Switcher s : ss) {
            if (!s.isCloudControlOnly()) {
                JsonStore.JsonStoreEditor config = this.config;
                r |= switcherNames.remove(s.getName());
                // Only writes false when the effective stored value is true, counting the
                // defaults-map fallback, so a switcher already off gives no change.
                if (restoreOff && config.getBoolean(s.getName(), getSwitcherState(s))) {
                    config.putBoolean(s.getName(), false);
                    r = true;
                }
            }
        }
        ANRTrace.exit(54595);
        return r;
    }

    /**
     * Returns true if any name was newly added to the runtime set or any stored value was turned
     * on.
     */
    boolean addSwitchers(boolean persistent, @NonNull Switcher... ss) {
        ANRTrace.enter(54594);
        boolean r = false;
        for (Switcher s : ss) {
            if (!s.isCloudControlOnly()) {
                JsonStore.JsonStoreEditor config = this.config;
                r |= this.switcherNames.add(s.getName());
                // When not persistent, only the runtime set changes, and the JSON keeps its old
                // value.
                if (persistent && !config.getBoolean(s.getName(), getSwitcherState(s))) {
                    config.putBoolean(s.getName(), true);
                    r = true;
                }
            }
        }
        ANRTrace.exit(54594);
        return r;
    }

    /**
     * 获取处理任务的线程
     *
     * @return 指定执行任务的线程
     */
    @VisibleForTesting
    TaskExecutor getHandler() {
        ANRTrace.enter(54593);
        TaskExecutor handler = AnalyticsExecutor.getInstance();
        ANRTrace.exit(54593);
        return handler;
    }

    /**
     * 获取开关对应的动态开关状态
     *
     * @param switcher 要查询的开关
     * @return true-开启 ；false-关闭
     */
    boolean isSwitcherEnabled(@NonNull Switcher switcher) {
        ANRTrace.enter(54590);
        ensureInitialized();
        reloadIfChanged();
        JsonStore.JsonStoreEditor config = this.config;
        // The runtime set takes priority. With an empty set and no NETWORK key in the JSON, the
        // result falls back to the defaults map, which gives true.
        boolean enabled = switcherNames.contains(switcher.getName()) || config.getBoolean(switcher.getName(), getSwitcherState(switcher));
        ANRTrace.exit(54590);
        return enabled;
    }

    boolean isConfigEmpty() {
        ANRTrace.enter(54596);
        boolean empty = config == null;
        ANRTrace.exit(54596);
        return empty;
    }

    /**
     * With nothing stored, only NETWORK, LOCATION, WIFI and APP_LIST get explicit entries, each
     * seeded from the defaults map. Other switchers stay absent and fall back at read time.
     */
    @WorkerThread
    void loadDefaultConfig() {
        ANRTrace.enter(54598);
        String json = storage.getValue(StorageKey.KEY_SWITCHER);
        if (!TextUtils.isEmpty(json)) {
            cachedConfig = json;
            config = JsonStore.fromJson(json);
        } else {
            JsonStore.JsonStoreEditor switchers = JsonStore.fromJsonObject(new JSONObject());
            //初始化一些有效的switcher
            {
                //网络，硬开关默认开启
                switchers.putBoolean(Switcher.NETWORK.getName(), getSwitcherState(Switcher.NETWORK));
                switchers.putBoolean(Switcher.LOCATION.getName(), getSwitcherState(Switcher.LOCATION));
                switchers.putBoolean(Switcher.WIFI.getName(), getSwitcherState(Switcher.WIFI));
                switchers.putBoolean(Switcher.APP_LIST.getName(), getSwitcherState(Switcher.APP_LIST));
            }
            // Only cachedConfig is set here, and storage is not written, so a later
            // reloadIfChanged sees empty storage and keeps this config until saveConfig runs.
            cachedConfig = switchers.toString();
            config = switchers;
        }
        ANRTrace.exit(54598);
    }

    @WorkerThread
    void saveConfig() {
        ANRTrace.enter(54599);
        // Without a loaded config there is nothing to write, so storage is left untouched.
        if (isConfigEmpty()) {
            ANRTrace.exit(54599);
            return;
        }
        JSONObject data = config.get();
        storage.setValue(StorageKey.KEY_SWITCHER, data.toString());
        ANRTrace.exit(54599);
    }

    /**
     * Works like setSwitchersAsync, but removes the switchers; persistent is passed on as
     * removeSwitchers' restoreOff flag.
     */
    void setSwitchersAsyncOff(final boolean persistent, @NonNull final Switcher... ss) {
        ANRTrace.enter(54592);
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(54609);
                ensureInitialized();
                reloadIfChanged();
                if (removeSwitchers(persistent, ss)) {
                    saveConfig();
                    notifyListeners(ss);
                }
                ANRTrace.exit(54609);
            }
        });
        ANRTrace.exit(54592);
    }

    /**
     * Receives the same switchers that were passed to the enable, disable or fire call that caused
     * the change.
     */
    public interface SwitcherListener {
        void onSwitchersChanged(Switcher... s);
    }
}
