/*
 * Overlays per-ad-slot settings from Firebase Remote Config onto a copy of the local Business and
 * passes the result to an OnLoadListener. loadRemoteConfig registers bundled defaults and starts a
 * fetch. On success, onFetchComplete activates the values and parses them on a background task. In
 * the "CN" branch the defaults are also parsed at once, so the listener can be called twice. Both
 * parse tasks lock on RemoteConfigHelper.class, so readFireBaseRemoteConfig never overlaps itself,
 * and each parsed copy is written to local storage before the listener receives it.
 */
package com.renvozo.hwbusinesskit.core.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.bean.Business;
import com.renvozo.hwbusinesskit.core.bean.Platform;
import com.renvozo.hwbusinesskit.core.bean.RemoteAdSlot;
import com.renvozo.hwbusinesskit.core.bean.RemotePlatform;
import com.renvozo.hwbusinesskit.core.listener.FirebaseListener;
import com.renvozo.hwbusinesskit.core.utils.SingleInstanceUtil;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;
import com.renvozo.hwbusinesskit.core.utils.thread.HwbThreadExecutor;
import com.renvozo.library.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteConfigHelper {



    /**
     * Called on the executor thread; the result is null when the local Business has no ad slots.
     */
    public interface OnLoadListener {
        void onSuccess(Business result);
    }

    public static void loadRemoteConfig(Activity activity, final Business business, final MTHWBusinessConfig config,
                                        final OnLoadListener onLoadListener, final FirebaseListener firebaseListener) {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(MTHWBusinessConfig.isDebug())
                .build();
        firebaseRemoteConfig.setConfigSettings(firebaseRemoteConfigSettings);
        // Only the "CN" branch parses straight from the defaults. Elsewhere, nothing reaches the
        // listener until a fetch succeeds. A zero resource id means no defaults are registered.
        if (MTHWBusinessConfig.getCountryCode().equals("CN")) {
            if (config.getFirebaseDefaultConfigCn() != 0) {
                TestLog.log("应用firebase中国区默认配置");
                firebaseRemoteConfig.setDefaults(config.getFirebaseDefaultConfigCn());
                // Runs while the fetch below is still pending, so the listener first gets
                // default-based values and later, if the fetch succeeds, the remote ones.
                HwbThreadExecutor.executorFastTask(new AbsNamedRunnable("HandleChinaConfigTask") {
                    @Override
                    public void execute() {
                        synchronized (RemoteConfigHelper.class) {
                            Business business1 = readFireBaseRemoteConfig(firebaseRemoteConfig, business);
                            if (onLoadListener != null) {
                                onLoadListener.onSuccess(business1);
                            }
                        }
                    }
                });
            }
        } else {
            if (config.getFirebaseDefaultConfig() != 0) {
                TestLog.log("应用firebase海外默认配置");
                firebaseRemoteConfig.setDefaults(config.getFirebaseDefaultConfig());
            }
        }
        // Cache expiry in seconds. With 0 in debug, every call goes to the network. With 3600,
        // values fetched less than an hour ago are reused. The completion listener is scoped to
        // the activity.
        firebaseRemoteConfig.fetch(MTHWBusinessConfig.isDebug() ? 0 : 3600)
                .addOnCompleteListener(activity, task -> onFetchComplete(firebaseRemoteConfig, firebaseListener, business, onLoadListener, task));
    }

    /**
     * Returns a merged clone and leaves localBusiness itself unchanged. Returns null when any
     * argument is null or the Business has no slots.
     */
    private static Business readFireBaseRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig, Business localBusiness) {
        if (firebaseRemoteConfig != null && localBusiness != null && localBusiness.getAds() != null) {
            Gson gson = SingleInstanceUtil.getGson();
            Business getFireBaseBusiness = localBusiness.clone();
            CopyOnWriteArrayList<AdSlot> allSlot = getFireBaseBusiness.getAds();
            if (allSlot != null && !allSlot.isEmpty()) {
                MTHWBusinessConfig.setWifiOnly(firebaseRemoteConfig.getBoolean("business_network_wifiOnly"));
                List<AdSlot> failedConfigs = new ArrayList<>();
                for (AdSlot slot : allSlot) {
                    RemoteAdSlot remoteAdSlot = null;
                    try {
                        // Each slot's JSON is stored under a key equal to its ad_slot_id. An empty
                        // string makes Gson return null, which lands in failedConfigs just like a
                        // parse exception.
                        remoteAdSlot = gson.fromJson(firebaseRemoteConfig.getString(slot.getAd_slot_id()),
                                RemoteAdSlot.class);
                    } catch (Exception e) {
                        TestLog.log(e);
                        TestLog.log("异常，fireBase数据异常；异常广告位：" + slot.getAd_slot_id() + "，内容：" + firebaseRemoteConfig.getString(slot.getAd_slot_id()));
                    }
                    if (remoteAdSlot == null) {
                        failedConfigs.add(slot);
                        continue;
                    }
                    readRemoteAdSlot(slot, remoteAdSlot);
                    // 打印服务器存储广告位数据
                    TestLog.logFirebase("fireBase配置：" + slot.getAd_slot_id(), remoteAdSlot, gson);
                }
                // Slots without a usable remote entry are dropped from the copy rather than kept
                // with local values. E.g. local s1, s2, s3 with s2 unparseable leaves s1 and s3,
                // which are saved and returned.
                allSlot.removeAll(failedConfigs);
                // 移除解析失败的广告位后，存储到本地
                LocalConfigHelper.writeLocalConfig(BaseApplication.getApplication(), gson, getFireBaseBusiness);
                return getFireBaseBusiness;
            }
            return null;
        }
        return null;
    }

    // 只接受缓存模式1和2
    private static boolean isValidCacheMode(RemoteAdSlot adSlot) {
        return  adSlot != null && (adSlot.getMode() == 1 || adSlot.getMode() == 2);
    }

    /**
     * Apart from mode, each listed field is overwritten with whatever the remote object holds. The
     * platform list is then rebuilt from scratch.
     */
    private static void readRemoteAdSlot(AdSlot slot, RemoteAdSlot adSlot) {
        if (slot == null || adSlot == null) {
            return;
        }
        if(isValidCacheMode(adSlot)) {
            slot.setMode(adSlot.getMode());
        }
        slot.setAd_switch(adSlot.isAd_switch());
        slot.setAd_config(adSlot.getAd_config());
        slot.setInterval_times(adSlot.getInterval_times());
        slot.setTag(adSlot.getTag());
        slot.setDiffTimeSecond(adSlot.getDiffTimeSecond());
        slot.setShowTimeSecond(adSlot.getShowTimeSecond());
        slot.setWaitTimeSecond(adSlot.getWaitTimeSecond());
        slot.setLink(adSlot.getLink());
        slot.setStyle(adSlot.getStyle());

        // Platforms come only from the remote list, in remote order, so a null remote list leaves
        // the slot with no platforms. Entries without a name, or whose name and type the slot
        // lacks, are skipped.
        ArrayList<Platform> newPlatforms = new ArrayList<>();
        List<RemotePlatform> remotePlatforms = adSlot.getPlatforms();
        if (remotePlatforms != null) {
            for (RemotePlatform remotePlatform : remotePlatforms) {
                if (remotePlatform == null || TextUtils.isEmpty(remotePlatform.getPlatform())) {
                    continue;
                }
                Platform platform = slot.getPlatform(remotePlatform.getPlatform(), remotePlatform.getType());
                if (platform == null) {
                    continue;
                }
                // 本地无该平台配置或下发的show_times不大于0（关闭配置）时，都不保存
                if (remotePlatform.getShow_times() > 0) {
                    // Cloning keeps the local platform's other settings; only these three values
                    // come from the server. E.g. local A and B, with remote A show_times 3, B 0
                    // and an unknown C, gives [A with show_times 3].
                    Platform newPlatform = platform.clone();
                    /** 下面几项为服务器下发*/
                    newPlatform.setShow_times(remotePlatform.getShow_times());
                    newPlatform.setMaxShowTimes(remotePlatform.getMaxShowTimes());
                    newPlatform.setNumber(remotePlatform.getNumber());
                    newPlatforms.add(newPlatform);
                }
            }
        }
        slot.setPlatforms(newPlatforms);
    }

    /**
     * The firebaseListener receives the activated config on the callback thread before parsing is
     * queued. A failed fetch only logs, and neither listener hears of it.
     */
    static void onFetchComplete(final FirebaseRemoteConfig firebaseRemoteConfig, final FirebaseListener firebaseListener, final Business business,
                                final OnLoadListener onLoadListener, Task<Void> task) {
        if (task.isSuccessful()) {
            TestLog.log("fireBase拉取成功，开始解析:");
            // Must come before parsing, or readFireBaseRemoteConfig would read the previously
            // active values.
            firebaseRemoteConfig.activateFetched();
            if (firebaseListener != null) {
                firebaseListener.onRemoteConfigFetched(firebaseRemoteConfig);
            }
            HwbThreadExecutor.executorFastTask(new AbsNamedRunnable("HandleRemoteConfigTask") {
                @Override
                public void execute() {
                    synchronized (RemoteConfigHelper.class) {
                        Business getFireBaseBusiness = readFireBaseRemoteConfig(firebaseRemoteConfig, business);
                        if (onLoadListener != null) {
                            onLoadListener.onSuccess(getFireBaseBusiness);
                        }
                    }
                }
            });
        } else {
            TestLog.log("异常，fireBase拉取失败");
        }
    }
}
