/*
 * Singleton that loads, caches and serves the subscription config. refreshStatus starts a
 * background fetch when the shared status is idle or failed. ConfigFetchCallback then stores the
 * parsed SubConfigInfo through setCachedConfigInfo and calls ListenerRegistry.notifyListeners,
 * which hands each listener the Config that resolveConfig picks for its router entity. All state
 * is static, so every caller shares one cache, one status and one listener list.
 */
package com.elrovio.billing.pro;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterEntityKt;
import com.elrovio.billing.bean.subsconfig.Config;
import com.elrovio.billing.bean.subsconfig.Countdown;
import com.elrovio.billing.bean.subsconfig.SubConfigInfo;
import com.elrovio.util.TaskExecutor;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class SubsConfigManager {

    private static final String TAG = "SubsManager";

    /**
     * Values of the shared AtomicInteger: idle before the first request, loading once a task is
     * queued, then success or failed as set by ConfigFetchCallback.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;

    /**
     * Entry type codes that resolveConfig compares with the router entity type.
     */
    @NonNull
    public static final String TYPE_NORMAL = "0";
    @NonNull
    public static final String TYPE_PROMOTION = "1";
    @NonNull
    public static final String TYPE_ACTIVITY = "2";

    public static final SubsConfigManager INSTANCE;
    private static final int TIMEOUT_MS = 1000;
    private static final int RETRY_DELAY_MS = 200;
    /**
     * Created on first access through StatusHolderFactory. kotlin.LazyKt.lazy with a single
     * argument synchronizes initialization, so concurrent callers share one counter.
     */
    private static final Lazy<AtomicInteger> statusHolder;
    @Nullable
    private static SubConfigInfo cachedConfigInfo;
    private static final ListenerRegistry listenerRegistry;
    /**
     * Written by resolveConfig only when it falls back to the promotion config, and read by
     * getMainTitlePic.
     */
    private static Config selectedConfig;

    static {
        ANRTrace.begin(18606);
        INSTANCE = new SubsConfigManager();
        statusHolder = LazyKt.lazy(StatusHolderFactory.INSTANCE);
        listenerRegistry = new ListenerRegistry();
        ANRTrace.end(18606);
    }

    private SubsConfigManager() {
    }

    /**
     * The manager argument is not read; the same static registry is returned for any argument.
     */
    public static final ListenerRegistry getListenersOf(SubsConfigManager manager) {
        ANRTrace.begin(18607);
        ListenerRegistry registry = listenerRegistry;
        ANRTrace.end(18607);
        return registry;
    }

    /**
     * Static route through which ConfigFetchCallback updates the shared status.
     */
    public static final AtomicInteger getStatusOf(SubsConfigManager manager) {
        ANRTrace.begin(18608);
        AtomicInteger status = manager.getStatus();
        ANRTrace.end(18608);
        return status;
    }

    private AtomicInteger getStatus() {
        ANRTrace.begin(18597);
        AtomicInteger status = statusHolder.getValue();
        ANRTrace.end(18597);
        return status;
    }

    /**
     * @see #setCachedConfigInfo(SubConfigInfo)
     */
    @Nullable
    public SubConfigInfo getCachedConfigInfo() {
        ANRTrace.begin(18595);
        SubConfigInfo info = cachedConfigInfo;
        ANRTrace.end(18595);
        return info;
    }

    /**
     * @see #getCachedConfigInfo()
     */
    public void setCachedConfigInfo(@Nullable SubConfigInfo cachedConfigInfo) {
        ANRTrace.begin(18596);
        SubsConfigManager.cachedConfigInfo = cachedConfigInfo;
        ANRTrace.end(18596);
    }

    /**
     * @see #removeConfigListener(ConfigListener)
     */
    public void addConfigListener(@Nullable ConfigListener l) {
        ANRTrace.begin(18598);
        if (listenerRegistry != null)
            listenerRegistry.addListener(l);
        ANRTrace.end(18598);
    }

    /**
     * @see #addConfigListener(ConfigListener)
     */
    public void removeConfigListener(@Nullable ConfigListener l) {
        ANRTrace.begin(18599);
        listenerRegistry.removeListener(l);
        ANRTrace.end(18599);
    }

    /**
     * The two compareAndSet calls let only one caller move idle or failed to loading, so
     * concurrent calls queue one task per round. From loading or success, nothing is queued.
     * Example: from failed (3) the status becomes loading (1) and a task is queued; from success
     * (2) the call just returns 2.
     */
    public int refreshStatus() {
        ANRTrace.begin(18600);
        if (getStatus().compareAndSet(STATUS_IDLE, STATUS_LOADING)
                || getStatus().compareAndSet(STATUS_FAILED, STATUS_LOADING)) {
            TaskExecutor.execute(new FetchConfigTask("GetSubsConfigInfoTask"));
        }
        // The value is read after the task is submitted, so it may already be success or failed if
        // the task has finished.
        int status = getStatus().get();
        ANRTrace.end(18600);
        return status;
    }

    @Nullable
    public String getMainTitlePic() {
        ANRTrace.begin(18601);
        Config selected = selectedConfig;
        // Uses the config recorded by the last resolveConfig fallback; otherwise it looks up the
        // promotion config again without storing it.
        Config config = selected == null ? findPromotionConfig() : selected;
        String mainTitlePic = null;
        if (config != null)
            mainTitlePic = config.getMainTitlePic();
        ANRTrace.end(18601);
        return mainTitlePic;
    }

    /**
     * 若activityConfig不为null，则返回activityConfig。activityConfig为null，则返回促销配置。
     * 若返回null，则表示没有可用的配置。
     *
     * @param entity RouterEntity
     */
    @Nullable
    public Config resolveConfig(@Nullable RouterEntity entity) {
        ANRTrace.begin(18602);
        // With no entity or no type, type becomes the integer 0, which never equals the string
        // TYPE_ACTIVITY, so the promotion path is taken.
        Object type = entity == null ? null : RouterEntityKt.getType(entity);
        if (type == null)
            type = 0;
        String activityId = null;
        if (entity != null)
            activityId = RouterEntityKt.getContent(entity);
        Config config = null;
        // The activity lookup happens only for the activity type with non-empty entity content,
        // and that content serves as the activity id.
        if (Intrinsics.areEqual(TYPE_ACTIVITY, type) && !TextUtils.isEmpty(activityId))
            config = findActivityConfig(activityId);
        // 如果没法针对这个入口匹配到合适的活动配置，则匹配默认配置
        if (config == null) {
            config = findPromotionConfig();
            // Only the fallback path records selectedConfig; a matched activity config leaves the
            // previous selection in place.
            selectedConfig = config;
        }
        ANRTrace.end(18602);
        return config;
    }

    /**
     * 遍历{@link SubConfigInfo#activityConfigs}，筛选"id"字段和activityId相同，
     * 即当前入口配置的活动id 的Config对象
     *
     * @param activityId 当前入口配置的活动id
     */
    @Nullable
    private Config findActivityConfig(String activityId) {
        ANRTrace.begin(18603);
        // Returns null when nothing is cached or when no activity config id equals activityId;
        // when several match, the first in list order wins.
        SubConfigInfo info = cachedConfigInfo;
        if (info != null) {
            Config found = null;
            if (info.activityConfigs != null) {
                for (Config config : info.activityConfigs) {
                    if (Intrinsics.areEqual(config.getId(), activityId)) {
                        found = config;
                        break;
                    }
                }
            }
            Debug.log(TAG, "使用活动配置");
            ANRTrace.end(18603);
            return found;
        }
        ANRTrace.end(18603);
        return null;
    }

    /**
     * 筛选促销配置。
     */
    @Nullable
    private Config findPromotionConfig() {
        ANRTrace.begin(18604);
        SubConfigInfo info = cachedConfigInfo;
        if (info != null) {
            Debug.log(TAG, ">>>筛选促销配置<<<");
            // Which entry counts as the promotion config is decided by
            // SubConfigInfo.getPromotionConfig.
            Config config = info.getPromotionConfig();
            if (config != null) {
                Debug.log(TAG, "使用促销配置:" + config.getId());
                ANRTrace.end(18604);
                return config;
            }
        }
        Debug.log(TAG, "已过滤所有订阅配置，无有效订阅配置");
        ANRTrace.end(18604);
        return null;
    }

    /**
     * 获取倒计时剩余时间的毫秒数，未启用倒计时或不在倒计时区间内时为0
     */
    public long getRemainingMillis(@NonNull Config config) {
        ANRTrace.begin(18605);
        long r = 0L;
        @Nullable
        Countdown countdown = config.getCountdown();
        // The countdown is used only when it is present and enabled; otherwise the result stays 0.
        if (countdown != null && (countdown = countdown.isEnable() ? countdown : null) != null) {
            long now = System.currentTimeMillis();
            // Start and end are multiplied by 1000 to compare them with the millisecond clock.
            // Example: with start 100, end 200 and now at 150000 ms, the result is 200000 - 150000
            // = 50000 ms.
            long start = countdown.getStartTime() * 1000L;
            long end = countdown.getEndTime() * 1000L;
            // The window is half-open: before the start or at exactly the end time, the result is
            // 0.
            if (start <= now && end > now)
                r = end - now;
        }
        ANRTrace.end(18605);
        return r;
    }

    /**
     * Listeners live in a CopyOnWriteArrayList, so notifyListeners iterates over a snapshot. A
     * listener may add or remove listeners during its callback without a
     * ConcurrentModificationException.
     */
    static final class ListenerRegistry {

        private final CopyOnWriteArrayList<ConfigListener> listeners = new CopyOnWriteArrayList<>();

        @SuppressWarnings("RedundantForeachBoxing")
        public final void notifyListeners() {
            ANRTrace.begin(6191);
            CopyOnWriteArrayList<ConfigListener> listeners;
            {
                @NonNull
                CopyOnWriteArrayList<ConfigListener> lis = this.listeners;
                listeners = lis.isEmpty() ? null : lis;
            }
            if (listeners != null) {
                for (ConfigListener listener : listeners) {
                    // Each listener gets a config resolved for its own entity, so different
                    // listeners can receive different configs. resolveConfig may also update
                    // selectedConfig as a side effect.
                    listener.onConfigLoaded(INSTANCE.resolveConfig(listener.getEntity()));
                }
            }
            ANRTrace.end(6191);
        }

        public final void addListener(@Nullable ConfigListener l) {
            ANRTrace.begin(6189);
            if (l != null) {
                CopyOnWriteArrayList<ConfigListener> listeners = this.listeners;
                // Null is ignored and a listener already present by equals is dropped, so adding
                // the same listener twice registers it once.
                l = listeners.contains(l) ? null : l;
                if (l != null) {
                    listeners.add(l);
                }
            }
            ANRTrace.end(6189);
        }

        public final void removeListener(@Nullable ConfigListener l) {
            ANRTrace.begin(6190);
            if (l != null) {
                // remove deletes the first equal entry, and since addListener blocks duplicates
                // there is at most one.
                this.listeners.remove(l);
            }
            ANRTrace.end(6190);
        }

    }
}
