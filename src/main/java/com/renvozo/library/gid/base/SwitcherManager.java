/*
 * Holds the on/off state of Switcher flags as JSON kept in StorageManager under
 * StorageKey.switcher, plus an in-memory set of pending names. A switch reads as on if its name is
 * pending or the JSON holds true for it; otherwise its default applies. Enable and disable post
 * work to GidThreadExecutor. That work reloads the JSON if the stored text changed, then edits the
 * pending set and, when the flag is true, the JSON. On any change it writes the JSON back and
 * notifies the bound listener. Both edit paths skip cloud-control-only switchers.
 */
package com.renvozo.library.gid.base;

import com.renvozo.library.gid.base.storage.StorageKey;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.app.util.JsonStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.renvozo.library.gid.base.proxy.HolderBinder;
import com.renvozo.library.gid.base.proxy.ObserverContract;
import com.renvozo.library.gid.base.storage.StorageManager;
import com.renvozo.library.gid.base.thread.BaseManager;
import com.renvozo.library.gid.base.thread.GidThreadExecutor;
import com.renvozo.library.gid.base.thread.Initializable;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class SwitcherManager extends BaseManager implements Initializable,
        HolderBinder<SwitcherManager.SwitcherListener> {
    private static final boolean DEBUG = false;

    private final StorageManager store;
    /**
     * The parsed JSON editor, null until resetStore runs; isStoreMissing and isInitialized test
     * exactly this.
     */
    private volatile JsonStore.Editor switcherStore;
    /**
     * The raw JSON text last loaded, compared with storage to decide whether to reparse.
     */
    private volatile String cachedJson;

    /**
     * Names turned on in memory; they read as on whatever the JSON says, and persistStore does not
     * write them.
     */
    private volatile Set<String> pendingSwitchers = new HashSet<>();

    private final boolean networkDefault;

    private ObserverContract<SwitcherListener> listenerHolder;

    public SwitcherManager(@NonNull final StorageManager storage, final boolean defaultOfNetwork) {
        this.store = storage;
        this.networkDefault = defaultOfNetwork;
    }

    @WorkerThread
    private void reloadIfChanged() {
        String newValue = store.get(StorageKey.switcher);
        // Empty storage text never triggers a reload, and text equal to cachedJson skips
        // reparsing.
        if (!TextUtils.isEmpty(newValue) && !StringUtil.isSame(newValue, cachedJson)) {
            resetStore();
        }
    }

    private boolean defaultValueOf(Switcher switcher) {
        // Only NETWORK can default to true, and only when the constructor flag was set; every
        // other switch defaults to off.
        return switcher == Switcher.NETWORK && networkDefault;
    }

    private void notifyListenersOf(Switcher... switchers) {
        // Copied to a local, so the check and the call use one read of the field.
        ObserverContract<SwitcherListener> holder = listenerHolder;
        if (holder != null && holder.count() > 0) {
            holder.getProxy().onSwitchersChanged(switchers);
        }
    }

    @Override
    public void init() {
        resetStore();
        super.init();
    }

    @Override
    public void bindHolder(final ObserverContract<SwitcherListener> holder) {
        this.listenerHolder = holder;
    }

    @Override
    public boolean isInitialized() {
        // Ready means only that switcherStore has been set, which resetStore does on both of its
        // paths.
        return !isStoreMissing();
    }

    /**
     * 忽略关闭的开关
     *
     * @return 是否有改变
     */
    boolean removeSwitchers(final boolean memoryOnly, @NonNull final Switcher... switchers) {
        boolean changed = false;
        for (Switcher key : switchers) {
            if (key.isCloudControlOnly()) {
                continue;
            }
            JsonStore.Editor store = this.switcherStore;
            // |= keeps an earlier true across the loop; this term is true when the name was
            // pending.
            changed |= pendingSwitchers.remove(key.getName());
            // With the flag true, a switch that reads on in the JSON or by default is written
            // false. For example, with NETWORK stored true and not pending, the removal returns
            // false, the write happens and changed becomes true.
            if (memoryOnly && store.getBoolean(key.getName(), defaultValueOf(key))) {
                store.putBoolean(key.getName(), false);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * 忽略开启的开关
     *
     * @return 表示是否需要刷新
     */
    boolean addSwitchers(final boolean memoryOnly, @NonNull final Switcher... switchers) {
        boolean changed = false;
        for (Switcher key : switchers) {
            if (key.isCloudControlOnly()) {
                continue;
            }
            JsonStore.Editor store = this.switcherStore;
            changed |= pendingSwitchers.add(key.getName());
            // Mirrors removeSwitchers: enabling a switch that is already on and already pending
            // reports no change, so repeat calls neither persist nor notify.
            if (memoryOnly && !store.getBoolean(key.getName(), defaultValueOf(key))) {
                store.putBoolean(key.getName(), true);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * 检查开关状态
     *
     * @param switcher 待检测调开关
     * @return 开关状态
     */
    public boolean isSwitcherOn(@NonNull Switcher switcher) {
        // 检查当前内存是否存在改变
        ensureInitialized();
        // Re-reads storage first, so a value written elsewhere is seen; the editor is read after
        // that so the reloaded instance answers.
        reloadIfChanged();
        JsonStore.Editor editor = this.switcherStore;
        // With networkDefault true and no JSON entry, NETWORK reads on; any other switch that has
        // no entry and is not pending reads off.
        return pendingSwitchers.contains(switcher.getName())
                || editor.getBoolean(switcher.getName(), defaultValueOf(switcher));
    }

    boolean isStoreMissing() {
        return this.switcherStore == null;
    }

    @WorkerThread
    void resetStore() {
        String newJson = store.get(StorageKey.switcher);
        // Non-empty text is parsed as it is. Otherwise a new object holding only NETWORK's default
        // is built and cached in memory, without being written to storage.
        if (!TextUtils.isEmpty(newJson)) {
            cachedJson = newJson;
            switcherStore = JsonStore.fromString(newJson);
        } else {
            JsonStore.Editor ret = JsonStore.fromJson(new JSONObject());
            ret.putBoolean(Switcher.NETWORK.getName(), defaultValueOf(Switcher.NETWORK));
            cachedJson = ret.toString();
            switcherStore = ret;
        }
    }

    @WorkerThread
    void persistStore() {
        // Nothing is written before the store exists, so an early call cannot write storage from
        // an absent editor.
        if (isStoreMissing()) return;
        JsonStore.Editor editor = this.switcherStore;
        JSONObject json = editor.get();
        store.put(StorageKey.switcher, json.toString());
    }

    void postDisable(final boolean persistence, @NonNull final Switcher... switchers) {
        // The work runs on the executor thread, where the @WorkerThread methods it calls belong;
        // persistence and listener calls happen only when something changed.
        GidThreadExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ensureInitialized();
                reloadIfChanged();
                if (removeSwitchers(persistence, switchers)) {
                    persistStore();
                    notifyListenersOf(switchers);
                }
            }
        });
    }

    void disable(@NonNull Switcher... switchers) {
        // disable and enable pass true, so the JSON is edited and persisted along with the pending
        // set.
        postDisable(true, switchers);
    }

    void postEnable(final boolean persistence, @NonNull final Switcher... switchers) {
        GidThreadExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ensureInitialized();
                reloadIfChanged();
                if (addSwitchers(persistence, switchers)) {
                    persistStore();
                    notifyListenersOf(switchers);
                }
            }
        });
    }

    void enable(@NonNull Switcher... switchers) {
        postEnable(true, switchers);
    }

    /**
     * Receives the same array that was passed to enable or disable, including switchers that were
     * skipped as cloud-only or left unchanged.
     */
    public interface SwitcherListener {
        void onSwitchersChanged(Switcher... switchers);
    }
}
