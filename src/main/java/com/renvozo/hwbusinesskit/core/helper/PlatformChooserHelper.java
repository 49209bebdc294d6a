/*
 * Rotates ad display among the platforms configured for each ad slot, keeping two counters per
 * slot and platform index in the preferences store: a remaining rotation quota and a count of
 * shows already made, which a platform's max show times can cap. chooseAdPlatform asks
 * choosePlatformOrder for an index. That method first resets the counters if the slot's platform
 * list differs from the last recorded or old config, then picks the first eligible index in list
 * order. The record methods update the counters after a show or a load failure, and
 * resetIfDayChanged clears the shown counts once per day. Created managers are cached per slot id,
 * and most public methods synchronize on this instance.
 */
package com.renvozo.hwbusinesskit.core.helper;

import android.text.TextUtils;

import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.bean.Business;
import com.renvozo.hwbusinesskit.core.bean.Platform;
import com.renvozo.hwbusinesskit.core.config.HWBusinessSPConfig;
import com.renvozo.hwbusinesskit.core.config.StartUpAdvertConfig;
import com.renvozo.hwbusinesskit.core.listener.OnVideoLifecycleListener;
import com.renvozo.hwbusinesskit.core.manager.AdManagerFactory;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * 功    能：广告平台轮播逻辑处理
 */

public class PlatformChooserHelper {
    /**
     * Every stored key is a prefix, then the slot id, then the platform index, with no separator;
     * for slot "a1" and index 2 the shown-count key is "KEY_HAS_SHOW_TIMESa12".
     */
    private static final String KEY_HAS_SHOW_TIMES = "KEY_HAS_SHOW_TIMES";
    private static final String KEY_PLATFORM_SHOW_TIMES = "KEY_PLATFORM_SHOW_TIMES";
    /**
     * Written into the remaining-quota counter when a load fails; because it is not positive, both
     * choosers skip the index, and isAllPlatformLoadFailed treats any quota at or below it as
     * failed.
     */
    private static final int LOAD_FAILED_RECORD = -1;

    /**
     * Holds all counters under string keys, so the counters belong to the store rather than to
     * this helper instance.
     */
    private HWBusinessSPConfig mSpConfig;
    // 平台管理类
    private Map<String, BaseAdManager> mAdManagers;
    // 用于判断拉取到新配置时，是否更新轮播顺序
    private Business mOldData;
    /**
     * The latest config passed to updateData; when another one arrives, this value moves into
     * mOldData.
     */
    private Business mNewData;
    // 记录老矩阵广告位数据
    private Map<String, AdSlot> mRecordAdSlots;
    // SDK 配置
    private MTHWBusinessConfig mSdkConfig;


    /**
     * oldData is the baseline for the first comparison of each slot, so counters are reset only if
     * that slot's platforms differ from it.
     */
    public PlatformChooserHelper(HWBusinessSPConfig spConfig,
                                 MTHWBusinessConfig sdkConfig,
                                 Business oldData) {
        mAdManagers = new HashMap<>();
        mRecordAdSlots = new HashMap<>();
        mSpConfig = spConfig;
        mSdkConfig = sdkConfig;
        mOldData = oldData;
    }

    /**
     * 从配置选择应该展示的平台
     *
     * @param adSlot 广告位
     * @return 选择结果
     */
    private int choosePlatformOrder(final AdSlot adSlot) throws Exception {
        // Callers turn this plain exception into either a logged rethrow or a null result.
        if (adSlot == null || TextUtils.isEmpty(adSlot.getAd_slot_id())) {
            // 广告位异常，选择失败
            throw new Exception();
        }

        // 先比较，判断是否需要重置展示次数
        updatePlatformShowInfo(adSlot);

        // Read after updatePlatformShowInfo, which may already have rewritten the counters for
        // this list.
        final ArrayList<Platform> platforms = adSlot.getPlatforms();
        if (platforms == null || platforms.isEmpty()) {
            throw new Exception();
        }
        // The waterfall path looks only at remaining quota; the normal path also enforces each
        // platform's max show times.
        if (adSlot.isAd_waterfall()) {
            return getWaterfallPlatformOrder(adSlot, platforms);
        }
        return getNormalPlatformOrder(adSlot, platforms);
    }

    /**
     * 创建平台管理类
     *
     * @param adSlot    广告位
     * @param adPlatform 广告平台
     */
    private BaseAdManager createAdManager(
            final AdSlot adSlot,
            final String adPlatform,
            final String platformKey,
            final int order,
            final BaseAdManager.AdManagerListener listener) {
        // Returns null without caching anything when the slot id or platform name is missing.
        if (adSlot == null || TextUtils.isEmpty(adSlot.getAd_slot_id())
                || TextUtils.isEmpty(adPlatform)) {
            return null;
        }
        BaseAdManager manager = AdManagerFactory.createAdManager(adPlatform, platformKey);
        if (manager != null) {
            manager.init(adSlot, order, mSdkConfig);
            manager.setAdManagerListener(listener);
            // The manager is cached only when a listener is given, so calls with a null listener
            // get a new, uncached manager every time, because getAdManager finds nothing.
            if (listener != null) {
                // Replaces any manager already cached under the same slot id.
                mAdManagers.put(adSlot.getAd_slot_id(), manager);
            }
        }

        return manager;
    }

    /**
     * Count of shows already made at this index; 0 when nothing has been stored yet.
     */
    private int getAdHasShowTimes(AdSlot adSlot, int order) {
        return mSpConfig.getInt(
                KEY_HAS_SHOW_TIMES + adSlot.getAd_slot_id() + order,
                0
        );
    }

    /**
     * Remaining rotation quota; an index never written reads as 0, which counts as exhausted and
     * leads to a reset.
     */
    private int getAdShowTimes(AdSlot adSlot, int order) {
        return mSpConfig.getInt(
                KEY_PLATFORM_SHOW_TIMES + adSlot.getAd_slot_id() + order,
                0
        );
    }

    private int getNormalPlatformOrder(AdSlot adSlot, ArrayList<Platform> platforms) throws Exception {
        // 首先判断是否没有有效轮播，重置
        boolean needReset = true;
        // A reset is needed only when no index has a positive quota and is also under its cap (a
        // cap of 0 or less means uncapped). Example: show_times [2,1], caps [0,3], quotas worn
        // down to [0,0] gives no match, so both are reset to [2,1].
        for (int i = 0; i < platforms.size(); i++) {
            if (getAdShowTimes(adSlot, i) > 0) {
                int maxShowTimes = platforms.get(i).getMaxShowTimes();
                if (maxShowTimes <= 0
                        || getAdHasShowTimes(adSlot, i) < maxShowTimes) {
                    needReset = false;
                    break;
                }
            }
        }

        // 重置
        if (needReset) {
            // Only quotas are restored; shown counts remain, so a platform that reached its cap
            // stays skipped until the day changes or the config changes.
            for (int i = 0; i < platforms.size(); i++) {
                setAdShowTimes(adSlot, i, platforms.get(i).getShow_times());
            }
        }

        // 执行轮播选择
        for (int i = 0; i < platforms.size(); i++) {
            // The first index in list order with a positive quota and, if capped, shown count
            // below the cap wins. Example: quotas [0,1] with index 1 uncapped returns 1. If
            // nothing qualifies even after the reset, for instance every show_times is 0, the
            // method throws.
            int maxShowTimes = platforms.get(i).getMaxShowTimes();
            if (maxShowTimes > 0) {
                if (getAdHasShowTimes(adSlot, i) < maxShowTimes
                        && getAdShowTimes(adSlot, i) > 0) {
                    return i;
                }
            } else {
                if (getAdShowTimes(adSlot, i) > 0) {
                    return i;
                }
            }
        }

        // 未找到合适的广告
        throw new Exception();
    }

    private int getWaterfallPlatformOrder(AdSlot adSlot, ArrayList<Platform> platforms) throws Exception {
        // 首先判断是否没有有效轮播，重置
        boolean needReset = true;
        // Unlike the normal path, the reset happens only when every quota is 0 or less, whatever
        // the shown counts are.
        for (int i = 0; i < platforms.size(); i++) {
            if (getAdShowTimes(adSlot, i) > 0) {
                needReset = false;
                break;
            }
        }

        // 重置
        if (needReset) {
            for (int i = 0; i < platforms.size(); i++) {
                setAdShowTimes(adSlot, i, platforms.get(i).getShow_times());
            }
        }

        // 执行轮播选择
        for (int i = 0; i < platforms.size(); i++) {
            // Returns the first index with a positive quota; caps are never checked here.
            if (getAdShowTimes(adSlot, i) > 0) {
                return i;
            }
        }

        // 未找到合适的广告
        throw new Exception();
    }

    /**
     * 打印信息
     */
    private void logPlatformInfo(AdSlot adSlot) {
        // Runs only in debug mode and writes each platform as "name:quota,shown", e.g. " x:2,0".
        if (MTHWBusinessConfig.isDebug()) {
            if (adSlot == null) {
                return;
            }
            ArrayList<Platform> platforms = adSlot.getPlatforms();
            if (platforms == null || platforms.isEmpty()) {
                TestLog.log("异常，丢失记录：" + adSlot.getAd_slot_id());
                return;
            }
            StringBuilder builder = new StringBuilder();
            builder.append("轮播信息：");
            builder.append(adSlot.getAd_slot_id());
            builder.append("：");
            for (int i = 0; i < platforms.size(); i++) {
                builder.append(" ");
                builder.append(platforms.get(i).getPlatform());
                builder.append(":");
                builder.append(getAdShowTimes(adSlot, i));
                builder.append(",");
                builder.append(getAdHasShowTimes(adSlot, i));
            }
            TestLog.log(builder.toString());
        }
    }

    /**
     * 判断是否需要重置，如果是，则重置并返回 true
     *
     * @param adSlot adSlot
     */
    private boolean resetAdShowTimes(AdSlot adSlot) {
        // Assumes a non-null platform list; it is called only from recordAdShowed. It uses the
        // same eligibility test as getNormalPlatformOrder.
        ArrayList<Platform> platforms = adSlot.getPlatforms();
        // 首先判断是否需要重置
        boolean needReset = true;
        for (int i = 0; i < platforms.size(); i++) {
            if (getAdShowTimes(adSlot, i) > 0) {
                final int maxShowTimes = platforms.get(i).getMaxShowTimes();
                if (maxShowTimes <= 0
                        || getAdHasShowTimes(adSlot, i) < maxShowTimes) {
                    needReset = false;
                    break;
                }
            }
        }

        // 重置
        if (needReset) {
            for (int i = 0; i < platforms.size(); i++) {
                setAdShowTimes(adSlot, i, platforms.get(i).getShow_times());
            }
        }
        return needReset;
    }

    private void setAdHasShowTimes(AdSlot adSlot, int order, int times) {
        mSpConfig.putValue(
                KEY_HAS_SHOW_TIMES + adSlot.getAd_slot_id() + order,
                times
        );
    }

    private void setAdShowTimes(AdSlot adSlot, int order, int times) {
        mSpConfig.putValue(
                KEY_PLATFORM_SHOW_TIMES + adSlot.getAd_slot_id() + order,
                times
        );
    }

    /**
     * 判断是否需要重置，如果是，则重置并返回 true
     *
     * @param adSlot 广告位
     * @return true 表示需要重置
     */
    private boolean updatePlatformShowInfo(AdSlot adSlot) {
        // A slot recorded earlier by this helper takes precedence over the slot found in mOldData.
        AdSlot oldAdSlot = mRecordAdSlots.get(adSlot.getAd_slot_id());
        if (oldAdSlot == null && mOldData != null) {
            oldAdSlot = mOldData.getAdSlotById(adSlot.getAd_slot_id());
        }

        // When the platform config differs, this slot becomes the new reference, so later calls
        // with the same config do not reset again.
        if (!adSlot.hasSamePlatform(oldAdSlot)) {
            mRecordAdSlots.put(adSlot.getAd_slot_id(), adSlot);
            // 轮播配置不同，重置
            final ArrayList<Platform> platforms = adSlot.getPlatforms();
            if (platforms != null) {
                for (int i = 0; i < platforms.size(); i++) {
                    // Both counters restart: the quota goes back to the configured show_times and
                    // the shown count goes to 0.
                    setAdShowTimes(adSlot, i, platforms.get(i).getShow_times());
                    setAdHasShowTimes(adSlot, i, 0);
                }
            }
            TestLog.log("更新广告位轮播信息：");
            logPlatformInfo(adSlot);
            return true;
        }

        return false;
    }

    /**
     * 选择平台
     */
    public int chooseAdPlatform(AdSlot adSlot) throws Exception {
        // Returns only the index; it neither creates a manager nor records a show, so a caller
        // must report the outcome through the record methods.
        synchronized (this) {
            if (adSlot == null || TextUtils.isEmpty(adSlot.getAd_slot_id())) {
                throw new Exception();
            }
            // 检查平台列表
            final ArrayList<Platform> platforms = adSlot.getPlatforms();
            if (platforms == null || platforms.isEmpty()) {
                // 广告位不包含广告平台，跳过
                TestLog.log("异常，该广告位不包含广告平台信息：" + adSlot.getAd_slot_id());
                throw new Exception();
            }

            // 获取平台
            try {
                // Any failure inside is logged with the slot id and rethrown as a new plain
                // Exception.
                return choosePlatformOrder(adSlot);
            } catch (Exception e) {
                TestLog.log("异常，该广告位未找到下一个轮播平台："
                        + adSlot.getAd_slot_id());
                throw new Exception();
            }
        }
    }

    /**
     * 根据广告位选择平台管理类
     * @param adSlot 广告位
     * @param listener 平台管理结果，可以为空
     * @param videoLifecycleListener 视频播放结果，可以为空
     * @return 广告平台管理类
     */
    @SuppressWarnings("WeakerAccess")
    public BaseAdManager chooseAdPlatform(AdSlot adSlot,
                                          BaseAdManager.AdManagerListener listener,
                                          OnVideoLifecycleListener videoLifecycleListener) {
        synchronized (this) {
            if (adSlot == null || TextUtils.isEmpty(adSlot.getAd_slot_id())) {
                return null;
            }

            // A cached manager is returned as is, without recomputing the order, so the counters
            // are not consulted while it stays cached.
            BaseAdManager adManager = getAdManager(adSlot.getAd_slot_id());
            if (adManager == null) {
                // 检查平台列表
                final ArrayList<Platform> platforms = adSlot.getPlatforms();
                if (platforms == null || platforms.isEmpty()) {
                    // 广告位不包含广告平台，跳过
                    TestLog.log("异常，该广告位不包含广告平台信息：" + adSlot.getAd_slot_id());
                    return null;
                }

                // 获取平台
                int availablePlatformOrder;
                try {
                    availablePlatformOrder = choosePlatformOrder(adSlot);
                } catch (Exception e) {
                    TestLog.log("异常，该广告位未找到下一个轮播平台："
                            + adSlot.getAd_slot_id());
                    return null;
                }

                Platform platform = null;
                // Keeps the chosen index inside the current list before it is read.
                if (platforms.size() > availablePlatformOrder) {
                    platform = platforms.get(availablePlatformOrder);
                }
                if (platform == null) {
                    TestLog.log("异常，该广告位未找到下一个轮播平台："
                            + adSlot.getAd_slot_id());
                    return null;
                }

                // platform.getType() is passed as the factory's platform key, together with the
                // chosen order, which the manager keeps through init.
                adManager = createAdManager(adSlot,
                        platform.getPlatform(),
                        platform.getType(),
                        availablePlatformOrder,
                        listener);
                if (adManager != null && videoLifecycleListener != null) {
                    adManager.setVideoLifecycleListener(videoLifecycleListener);
                }
            } else {
                // On a cache hit, listeners are replaced only when non-null values are given;
                // existing ones are otherwise kept.
                if (listener != null) {
                    adManager.setAdManagerListener(listener);
                }
                if (videoLifecycleListener != null) {
                    adManager.setVideoLifecycleListener(videoLifecycleListener);
                }
            }

            return adManager;
        }
    }

    /**
     * 通过广告位 ID 从缓存中查找平台管理类
     *
     * @param adSlotId 广告位 ID
     * @return BaseAdManager
     */
    @SuppressWarnings("WeakerAccess")
    public BaseAdManager getAdManager(String adSlotId) {
        synchronized (this) {
            // An empty or null id returns null instead of querying the map.
            if (!TextUtils.isEmpty(adSlotId)) {
                return mAdManagers.get(adSlotId);
            }

            return null;
        }
    }

    /**
     * 判断是否全部广告均提示加载失败
     *
     * @param adSlot 广告位
     * @return true 表示全部提示加载失败
     */
    public boolean isAllPlatformLoadFailed(AdSlot adSlot) {
        synchronized (this) {
            if (adSlot == null) {
                return true;
            }

            ArrayList<Platform> platforms = adSlot.getPlatforms();
            if (platforms == null || platforms.isEmpty()) {
                return true;
            }
            // 所有平台均未配置展示次数，则返回 true
            boolean needReset = true;
            // A slot whose platforms all have show_times of 0 or less counts as entirely failed.
            for (Platform platform : platforms) {
                if (platform.getShow_times() > 0) {
                    needReset = false;
                    break;
                }
            }
            if (needReset) {
                return true;
            }

            // Returns false at the first index that is not marked failed (quota above -1), has
            // positive show_times and is uncapped or under its cap. Example: quotas [-1,0],
            // show_times [1,1], no caps: index 0 is skipped, and index 1 with quota 0 gives false.
            for (int i = 0; i < platforms.size(); i++) {
                Platform platform = platforms.get(i);
                if (getAdShowTimes(adSlot, i) <= LOAD_FAILED_RECORD) {
                    continue;
                }
                if (platform.getShow_times() <= 0) {
                    continue;
                }
                if (platform.getMaxShowTimes() <= 0
                        || getAdHasShowTimes(adSlot, i)
                        < platform.getMaxShowTimes()) {
                    return false;
                }
            }

            return true;
        }
    }

    public void recordAdHasShowTimes(AdSlot adSlot, int order) {
        synchronized (this) {
            if (adSlot == null) {
                return;
            }
            // Increments only the shown count; the rotation quota is left unchanged.
            setAdHasShowTimes(adSlot, order, getAdHasShowTimes(adSlot, order) + 1);
            logPlatformInfo(adSlot);
        }
    }

    /**
     * 记录广告加载失败
     *
     * @param adSlot adSlot
     */
    public void recordAdLoadFailed(AdSlot adSlot, int order) {
        synchronized (this) {
            TestLog.log("记录加载失败");
            if (adSlot == null) {
                return;
            }
            // Marks the index with -1 so the choosers skip it until some reset rewrites its quota.
            setAdShowTimes(adSlot, order, LOAD_FAILED_RECORD);
            logPlatformInfo(adSlot);
        }
    }

    /**
     * 记录广告展示成功
     *
     * @param adSlot    广告位
     * @param adPlatform 广告平台
     */
    public void recordAdShowed(AdSlot adSlot, int adPlatform) {
        synchronized (this) {
            if (adSlot == null) {
                return;
            }

            // When the quota is already 0 or -1, resetAdShowTimes may restore all quotas before
            // the decrement. Example: quotas [0,1] and a show at index 0: index 1 is still
            // eligible, so nothing resets and index 0 becomes -1.
            if (getAdShowTimes(adSlot, adPlatform) - 1 < 0) {
                // 重置展示轮播
                resetAdShowTimes(adSlot);
            }
            // Re-reads the quota so that a reset just made is the value decremented.
            setAdShowTimes(adSlot, adPlatform, getAdShowTimes(adSlot, adPlatform) - 1);
            setAdHasShowTimes(adSlot, adPlatform, getAdHasShowTimes(adSlot, adPlatform) + 1);
            logPlatformInfo(adSlot);
        }
    }

    /**
     * 释放平台管理类
     *
     * @param adSlotId adSlotId
     */
    public void releaseAdManager(String adSlotId) {
        synchronized (this) {
            // The listener is cleared before removal so that the released manager stops calling
            // back into its old listener.
            BaseAdManager adManager = mAdManagers.get(adSlotId);
            if (adManager != null) {
                adManager.setAdManagerListener(null);
                mAdManagers.remove(adSlotId);
            }
        }
    }

    /**
     * 根据广告位 ID 从缓存中移除平台管理类
     * @param adSlotId 广告位 ID
     */
    @SuppressWarnings("WeakerAccess")
    public void removeAdManager(String adSlotId) {
        synchronized (this) {
            // Unlike releaseAdManager, this only drops the cache entry and leaves the manager's
            // listener attached.
            BaseAdManager adManager = mAdManagers.get(adSlotId);
            if (adManager != null) {
                mAdManagers.remove(adSlotId);
            }
        }
    }

    /**
     * 重置广告位轮播
     *
     * @param adSlot adSlot
     */
    public void resetAdShowTimesBefore(AdSlot adSlot, int order) {
        // Order 0 means there is nothing before it to reset; a negative order stands for the whole
        // list.
        if (order == 0 || adSlot == null
                || adSlot.getPlatforms() == null
                || adSlot.getPlatforms().size() == 0) {
            return;
        }
        final ArrayList<Platform> platforms = adSlot.getPlatforms();

        int loopTime = order;
        if (loopTime < 0) {
            loopTime = platforms.size();
        }
        // Restores quotas for indices below order, e.g. order 2 restores indices 0 and 1; shown
        // counts are untouched. The order must not exceed the number of platforms, or get throws.
        for (int i = 0; i < loopTime; i++) {
            setAdShowTimes(adSlot, i, platforms.get(i).getShow_times());
        }
    }

    /**
     * 如果跨天，重置广告位已经展示过的次数
     *
     * @param business 矩阵配置
     */
    public void resetIfDayChanged(Business business) {
        try {
            // When isAnotherDay is false, nothing happens, including the day record below.
            if (StartUpAdvertConfig.getInstance().isAnotherDay()) {
                TestLog.log("第二天，重置广告位已展示次数");
                if (business != null) {
                    final CopyOnWriteArrayList<AdSlot> adSlots = business.getAds();
                    if (adSlots != null) {
                        for (AdSlot adSlot : adSlots) {
                            // 检查平台列表
                            final ArrayList<Platform> platforms = adSlot.getPlatforms();
                            if (platforms == null || platforms.size() <= 0) {
                                // 广告位不包含广告平台，跳过
                                continue;
                            }

                            int pSize = platforms.size();
                            // Clears only the shown counts, so capped platforms become eligible
                            // again while the remaining quotas are kept.
                            for (int i = 0; i < pSize; i++) {
                                // 设置播放次数为 0
                                mSpConfig.putValue(KEY_HAS_SHOW_TIMES + adSlot.getAd_slot_id() + i, 0);
                            }
                        }
                        TestLog.log("重置成功");
                    }
                }
                // 记录今天
                final Calendar today = Calendar.getInstance();
                // Stores today's day of year even when business is null, so the reset is not
                // repeated for the same day.
                StartUpAdvertConfig.getInstance().setCurrentDay(today.get(Calendar.DAY_OF_YEAR));
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so callers never see a failure from this
            // method.
            Debug.printThrowable(e);
        }
    }

    /**
     * 更新配置数据
     *
     * @param newData 新拉取到的矩阵配置数据
     */
    public void updateData(Business newData) {
        synchronized (this) {
            // The first call only sets mNewData and keeps the constructor's oldData as the
            // baseline; each later call shifts the previous new data into mOldData.
            if (mNewData == null) {
                mNewData = newData;
            } else {
                mOldData = mNewData;
                mNewData = newData;
            }
        }
    }
}
