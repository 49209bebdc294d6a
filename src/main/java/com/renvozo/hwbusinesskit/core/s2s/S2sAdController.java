/*
 * Fetches ads for an ad slot from a remote HTTP endpoint, filters them by the slot's accepted
 * types, keeps the result in a static per-slot map backed by a disk cache, and makes sure image or
 * video assets are downloaded before an ad is reported as loaded. The public entry points check
 * the slot on the caller's thread and hand the work to a slow-task executor. The task classes call
 * back in through the package-private wrappers near the end to read the cache, check expiry and
 * assets, or start an online request. Each online request is built by getBaseHttpRequest, signed
 * by addTimestampSecret and executed synchronously, so it must run off the main thread.
 * Interstitial ads take a separate path that does not use the slot cache and may retry once with a
 * different extra flag. Every method wraps its body in ANRTrace.begin and end with the same id,
 * and calls end before each early return as well.
 */
package com.renvozo.hwbusinesskit.core.s2s;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.s2s.bean.S2sAd;
import com.renvozo.hwbusinesskit.core.s2s.bean.S2sAdCollection;
import com.renvozo.hwbusinesskit.core.s2s.bean.S2sInterstitialAd;
import com.renvozo.hwbusinesskit.core.s2s.bean.S2sInterstitialAdCollection;
import com.renvozo.hwbusinesskit.core.utils.DiskCacheUtil;
import com.renvozo.hwbusinesskit.core.utils.GlideUtil;
import com.renvozo.hwbusinesskit.core.utils.SingleInstanceUtil;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.utils.thread.HwbThreadExecutor;
import com.renvozo.library.application.BaseApplication;
import app.util2.Md5Utils;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.secret.MtSecret;
import com.res.ANRTrace;

import app.http.HttpClientManager;
import app.http.HttpRequest;
import app.http.HttpResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Sends ad requests to the S2S interface and parses the returned data into ads, caching them locally.
 */
public class S2sAdController {

    /**
     * Endpoint set by getBaseHttpRequest for both regular and interstitial requests; all
     * parameters are attached to it as form fields.
     */
    private static final String S2S_URL = "https://api.ads.example/s2s/data";
    private static final String S2S_URL_TEST = "http://pre.api.ads.example/s2s/data";
    /**
     * Sent as preferCounter. Only the first ad left after filtering is passed to the listener; the
     * rest are preloaded.
     */
    private static final String S2S_AD_COUNT = "3";
    private static final String S2S_OS_ANDROID = "android";

    /**
     * Prefix of the disk cache key, with the slot id appended, so every slot gets its own disk
     * entry.
     */
    private static final String KEY_CACHE = "hw_business_s2s_ad_data";

    /**
     * Kiip 插屏广告数据缓存过期时间，40分钟
     */
    private static final long KIIP_AD_EXPIRATION_TIME = 40 * 60 * 1000;

    /**
     * In-memory layer over the disk cache, keyed by slot id. getLocalAdData fills it lazily from
     * disk, and setLocalData overwrites it after each successful online load. The collections
     * stored here are the same objects that recordAdShowed changes in place, so a showed flag is
     * visible to later reads without reloading from disk.
     */
    private static Map<String, S2sAdCollection> mS2sAdCollections;

    static {
        ANRTrace.begin(60919);
        mS2sAdCollections = new HashMap<>();
        ANRTrace.end(60919);
    }

    /**
     * 加载广告位的广告任务
     *
     * @param adSlot   广告位信息
     * @param listener 加载广告的监听回调
     */
    public static void loadAd(@Nullable final AdSlot adSlot, @Nullable final S2sAdListener listener) {
        ANRTrace.begin(60895);
        // A null slot or an empty slot id fails synchronously on the calling thread, before any
        // task is queued; with a null listener the call does nothing.
        if (adSlot == null || TextUtils.isEmpty(adSlot.getAd_slot_id())) {
            if (listener != null) {
                listener.onFailed("广告位不存在");
            }
            ANRTrace.end(60895);
            return;
        }
        // The request made later in loadOnlineAd blocks, so the work is queued on the slow-task
        // executor instead of running here; listener callbacks may therefore arrive on a thread
        // other than the caller's.
        HwbThreadExecutor.executorSlowTask(new LoadCachedAdTask("LoadS2SAdTask", adSlot, listener));
        ANRTrace.end(60895);
    }

    /**
     * load s2s interstitial ad
     *
     * @param adSlot
     * @param listener
     */
    public static void loadInterstitialAd(@Nullable final AdSlot adSlot, @Nullable final S2sAdListener listener) {
        ANRTrace.begin(60896);
        // Same check as loadAd, but the work goes to the interstitial task and follows the
        // separate interstitial path.
        if (adSlot == null || TextUtils.isEmpty(adSlot.getAd_slot_id())) {
            if (listener != null) {
                listener.onFailed("广告位不存在");
            }
            ANRTrace.end(60896);
            return;
        }
        HwbThreadExecutor.executorSlowTask(new LoadS2SInterstitialAdTask("LoadS2SInterstitialAdTask", adSlot, listener));
        ANRTrace.end(60896);
    }

    /**
     * 从在线接口获取广告数据
     *
     * @param adSlot   广告位信息
     * @param listener 加载广告的监听回调
     */
    private static void loadOnlineAd(final AdSlot adSlot, @Nullable final S2sAdListener listener) {
        ANRTrace.begin(60898);
        // 请求线上广告数据
        TestLog.log("开始获取线上s2s广告数据，广告位：" + adSlot.getAd_slot_id());
        // Without a configured s2s_app_id the softid form field would be empty, so the load fails
        // before any network work is done.
        if (TextUtils.isEmpty(MTHWBusinessConfig.getPlatformAppKey("s2s_app_id"))) {
            if (listener != null) {
                listener.onFailed("未设置s2s AppId");
            }
            ANRTrace.end(60898);
            return;
        }
        HttpRequest httpRequest = getBaseHttpRequest(adSlot.getAd_slot_id());
        // The request is signed just before it is executed, because the token, the hour part of
        // the key and the timestamp are all read from the clock at this moment.
        addTimestampSecret(httpRequest);
        HttpResponse response = null;
        try {
            // Runs synchronously on the current thread. Any exception, such as a network failure,
            // ends the load with onFailed, and nothing is cached.
            response = HttpClientManager.getInstance().execute(httpRequest);
        } catch (Exception e) {
            TestLog.log(e);
            if (listener != null) {
                listener.onFailed("s2s服务器数据获取异常");
            }
            ANRTrace.end(60898);
            return;
        }
        analyzeOnlineData(adSlot, response, listener);
        ANRTrace.end(60898);
    }

    /**
     * 获取基本的Http请求参数
     *
     * @param adSlotId 广告位id
     * @return
     */
    private static HttpRequest getBaseHttpRequest(String adSlotId) {
        ANRTrace.begin(60912);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(S2S_URL);
        httpRequest.putFormString("softid", MTHWBusinessConfig.getPlatformAppKey("s2s_app_id"));
        httpRequest.putFormString("slotid", adSlotId);
        httpRequest.putFormString("preferCounter", S2S_AD_COUNT);
        httpRequest.putFormString("gaid", MTHWBusinessConfig.getGaid());
        httpRequest.putFormString("brand", DeviceUtils.getBrand());
        httpRequest.putFormString("model", DeviceUtils.getModel());
        httpRequest.putFormString("os", S2S_OS_ANDROID);
        httpRequest.putFormString("osv", DeviceUtils.getReleaseVersion());
        // Locale.toString joins language and country with an underscore, for example en_US.
        httpRequest.putFormString("language", Locale.getDefault().toString());
        httpRequest.putFormString("area", MTHWBusinessConfig.getCountryCode());
        // Any state other than a Wi-Fi connection, including no network at all, is reported as
        // mobile.
        httpRequest.putFormString("network", NetworkUtils.isWifiConnected(BaseApplication.getApplication()) ? "wifi" : "mobile");
        httpRequest.putFormString("appversion", AppUtils.getVersionName());
        // dnt is "1" when limit-ad-tracking is on and "0" otherwise.
        httpRequest.putFormString("dnt", MTHWBusinessConfig.isIsLimitAdTrackingEnabled() ? "1" : "0");
        if (MTHWBusinessConfig.isIsLimitAdTrackingEnabled()) {
            TestLog.log("用户限制广告跟踪");
        }
        httpRequest.putFormString("gender", MTHWBusinessConfig.getUserGender());
        ANRTrace.end(60912);
        return httpRequest;
    }

    /**
     * 分析线上接口获取到的广告数据
     *
     * @param adSlot
     * @param response 线上接口返回
     * @param adListener
     */
    private static void analyzeOnlineData(AdSlot adSlot, HttpResponse response, S2sAdListener adListener) {
        ANRTrace.begin(60899);
        S2sAdCollection adCollection = null;
        if (response == null) {
            if (adListener != null) {
                adListener.onFailed("s2s服务器数据异常，广告位：" + adSlot.getAd_slot_id() + "，无响应内容");
            }
            ANRTrace.end(60899);
            return;
        }
        // 解析
        try {
            String result = response.getBodyString();
            TestLog.log("s2s服务端返回数据，广告位：" + adSlot.getAd_slot_id() + "，内容：" + result);
            // A body that does not match the collection's JSON shape throws here and is reported
            // as a parse failure.
            adCollection = SingleInstanceUtil.getGson().fromJson(result, S2sAdCollection.class);
        } catch (Exception e) {
            TestLog.log(e);
            if (adListener != null) {
                adListener.onFailed("s2s服务器数据解析异常");
            }
            ANRTrace.end(60899);
            return;
        }
        // 解析失败
        if (adCollection == null) {
            if (adListener != null) {
                adListener.onFailed("s2s服务器数据解析异常");
            }
            ANRTrace.end(60899);
            return;
        }
        // 筛选合适类型的广告
        filterAndPackingAd(adSlot, adCollection);
        ArrayList<S2sAd> adList = adCollection.getData();
        if (adList == null || adList.isEmpty()) {
            if (adListener != null) {
                adListener.onFailed("s2s服务器数据异常");
            }
            ANRTrace.end(60899);
            return;
        }
        // 存储到缓存中
        setLocalData(adSlot.getAd_slot_id(), adCollection);
        // 立即回调广告加载成功（如果无缓存，则会去下载素材，下载完成后再回调）
        S2sAd s2sAd = adList.get(0);
        // The collection was saved to memory and disk just above, before any callback, so a showed
        // flag recorded from onLoaded finds the entry. If the first ad's assets are already in the
        // Glide cache, the listener fires at once. Otherwise downloadAdImg reports the result when
        // the download finishes. After that the whole list is passed to preloadAdImg.
        if (checkAdResourceAvailable(s2sAd)) {
            TestLog.logGlide("S2sAdController", "analyzeOnlineData():广告有缓存 " + s2sAd.getAd_id());
            if (adListener != null) {
                adListener.onLoaded(s2sAd);
            }
        } else {
            TestLog.logGlide("S2sAdController", "analyzeOnlineData():广告无缓存 " + s2sAd.getAd_id());
            // 下载广告图片素材
            downloadAdImg(s2sAd, adListener, true);
        }
        // 预加载其他广告素材图片
        preloadAdImg(adList);
        ANRTrace.end(60899);
    }

    /**
     * Unlike the regular path, nothing is filtered or cached here. A missing listener stops the
     * method before parsing, because the result would have nowhere to go.
     */
    private static void analyzeOnlineInterstitialAdData(AdSlot adSlot, HttpResponse response, S2sAdListener adListener, int extra) {
        ANRTrace.begin(60903);
        S2sInterstitialAdCollection adCollection = null;
        if (adListener == null) {
            ANRTrace.end(60903);
            return;
        }

        if (response == null) {
            adListener.onFailed("s2s服务器数据异常，广告位：" + adSlot.getAd_slot_id() + "，无响应内容");
            ANRTrace.end(60903);
            return;
        }

        // 解析
        try {
            String result = response.getBodyString();
            TestLog.log("s2s服务端返回数据，广告位：" + adSlot.getAd_slot_id() + "，内容：" + result);
            adCollection = SingleInstanceUtil.getGson().fromJson(result, S2sInterstitialAdCollection.class);
        } catch (Exception e) {
            TestLog.log(e);
            adListener.onFailed("s2s服务器数据解析异常");
            ANRTrace.end(60903);
            return;
        }

        // 解析失败
        if (adCollection == null) {
            adListener.onFailed("s2s服务器数据解析异常");
            ANRTrace.end(60903);
            return;
        }

        // Only code 0 counts as success. Any other code is reported with the same message as a
        // parse failure.
        if (adCollection.getCode() == 0) {

            S2sInterstitialAd ad = adCollection.getData();
            if (ad == null) {

                // The first empty answer (extra 0) triggers one more request with extra 1. An
                // empty answer to that request fails, so a load makes at most two requests.
                if (extra == 0) {
                    // 没有广告数据时，以 extra 为 1 重新请求
                    loadOnlineInterstitialAd(adSlot, adListener, 1);
                } else {
                    adListener.onFailed("s2s服务器数据异常");
                }
            } else {
                // For this platform value, the expiration is set locally to the current time in
                // milliseconds plus 2,400,000. Ads from other platforms keep whatever
                // expiration_time the server sent.
                if ("kiip_api".equals(adCollection.getPlatform())) {
                    // 广告数据有效时长
                    ad.setExpiration_time(System.currentTimeMillis() + KIIP_AD_EXPIRATION_TIME);
                }
                adListener.onInterstitialAdLoaded(ad);
            }

        } else {
            adListener.onFailed("s2s服务器数据解析异常");
        }
        ANRTrace.end(60903);
    }

    /**
     * 按广告位需求进行筛选广告，并封装使用格式
     *
     * @param adSlot     广告位信息
     * @param adCollection 原始封装的广告集合
     */
    private static void filterAndPackingAd(AdSlot adSlot, S2sAdCollection adCollection) {
        ANRTrace.begin(60906);
        ArrayList<S2sAd> adList = adCollection.getData();
        if (adList != null) {
            ArrayList<S2sAd> removeAds = new ArrayList<S2sAd>();
            // Removals are collected first and applied after the loop, because removing from an
            // ArrayList during a for-each over it throws ConcurrentModificationException.
            for (S2sAd ad : adList) {
                // Interstitial ads are dropped even when the slot accepts that type, because this
                // path only serves non-interstitial ads.
                if (!adSlot.containsType(ad.getAd_type())) {
                    // 去掉不存在的类型的广告
                    removeAds.add(ad);
                } else if ("interstitial".equals(ad.getAd_type())) {
                    // 去掉插屏广告
                    removeAds.add(ad);
                } else {
                    // 过期时间转换为毫秒
                    if (ad.getExpiration_time() != 0) {
                        // Only ads that are kept get converted; a value of 1500 becomes 1500000,
                        // which isUnexpired then compares with System.currentTimeMillis. Zero is
                        // left alone because it means no expiry. The collection stored by
                        // setLocalData is already in milliseconds, and getLocalAdData does not
                        // convert it again.
                        ad.setExpiration_time(ad.getExpiration_time() * 1000);
                    }
                }
            }
            adList.removeAll(removeAds);
        }
        ANRTrace.end(60906);
    }

    /**
     * 判断广告中的媒体、图标等资源是否全部缓存了
     *
     * @param s2sAd
     * @return
     */
    private static boolean checkAdResourceAvailable(S2sAd s2sAd) {
        ANRTrace.begin(60907);
        boolean available = false;
        if (s2sAd == null) {
            ANRTrace.end(60907);
            return available;
        }

        // Each type needs different assets: native needs logo and image, both banner variants need
        // the logo, and brand and video need the image. Any other type, including interstitial,
        // counts as not available.
        if ("native".equals(s2sAd.getAd_type())) {
            if (GlideUtil.hasCached(s2sAd.getLogo_url())
                    && GlideUtil.hasCached(s2sAd.getImage_url())) {
                available = true;
            }
            ANRTrace.end(60907);
            return available;
        } else if ("banner".equals(s2sAd.getAd_type()) || "banner_320*50".equals(s2sAd.getAd_type())) {
            if (GlideUtil.hasCached(s2sAd.getLogo_url())) {
                available = true;
            }
            ANRTrace.end(60907);
            return available;
        } else if ("brand".equals(s2sAd.getAd_type())) {
            if (GlideUtil.hasCached(s2sAd.getImage_url())) {
                available = true;
            }
            ANRTrace.end(60907);
            return available;
        } else if ("video".equals(s2sAd.getAd_type())) {
            // For video, this check also starts a background video cache when none exists.
            // Availability depends only on the cover image, so an ad can be reported ready before
            // its video is on disk.
            if (!hasVideoCache(s2sAd)) {
                // 异步缓存视频
                cacheVideo(s2sAd);
            }
            if (GlideUtil.hasCached(s2sAd.getImage_url())) {
                available = true;
            }
            ANRTrace.end(60907);
            return available;
        }

        ANRTrace.end(60907);
        return available;
    }

    /**
     * 下载广告图片和视频
     *
     * @param ad         广告
     * @param adListener 广告监听
     * @param onLoaded   是否同步下载，仅用于日志
     */
    private static void downloadAdImg(final S2sAd ad, final S2sAdListener adListener, boolean onLoaded) {
        ANRTrace.begin(60908);
        TestLog.log("下载广告图片和视频-广告类型：" + ad.getAd_type() + " 是否同步下载：" + onLoaded + " 广告视频链接：" + ad.getVideo_url());
        // Both callbacks return true, which in Glide marks the event as handled so the target is
        // not notified; the listener is the only consumer of the result.
        RequestListener<File> glideRequestListener = new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<File> target, boolean isFirstResource) {
                ANRTrace.begin(61006);
                TestLog.logGlide("S2sAdController", "downloadAdImg()->onLoadFailed()");
                if (adListener != null) {
                    adListener.onFailed("s2s广告图片下载失败");
                }
                ANRTrace.end(61006);
                return true;
            }

            @Override
            public boolean onResourceReady(File resource, Object model,
                                           Target<File> target, DataSource dataSource,
                                           boolean isFirstResource) {
                ANRTrace.begin(61007);
                TestLog.logGlide("S2sAdController", "downloadAdImg()->onResourceReady():file = " + resource);
                if (adListener != null) {
                    adListener.onLoaded(ad);
                }
                ANRTrace.end(61007);
                return true;
            }
        };

        // For native ads only the image download carries the listener. Success is therefore
        // reported when the image arrives, whatever happens to the logo download.
        if ("native".equals(ad.getAd_type())) {
            GlideUtil.downloadOnly(ad.getLogo_url());
            GlideUtil.downloadOnly(ad.getImage_url(), glideRequestListener);
        } else if ("banner".equals(ad.getAd_type()) || "banner_320*50".equals(ad.getAd_type())) {
            GlideUtil.downloadOnly(ad.getLogo_url(), glideRequestListener);
        } else if ("brand".equals(ad.getAd_type())) {
            GlideUtil.downloadOnly(ad.getImage_url(), glideRequestListener);
        } else if ("interstitial".equals(ad.getAd_type())) {
            // 插屏广告不下载素材
        } else if ("video".equals(ad.getAd_type())) {
            // Video ads report completion on the cover image alone. The video is cached
            // separately, and its result never reaches the listener.
            GlideUtil.downloadOnly(ad.getImage_url(), glideRequestListener);
            if (!hasVideoCache(ad)) {
                // 异步缓存视频
                cacheVideo(ad);
            }
        }
        ANRTrace.end(60908);
    }

    /**
     * 预加载广告图片和视频
     *
     * @param adList 广告列表
     */
    private static void preloadAdImg(ArrayList<S2sAd> adList) {
        ANRTrace.begin(60909);
        if (adList != null) {
            for (S2sAd ad : adList) {
                // Ads whose assets are already cached are skipped, though the check may start a
                // video cache. The rest are downloaded with a null listener, so failures here go
                // unreported.
                if (ad != null && !checkAdResourceAvailable(ad)) {
                    TestLog.logGlide("S2sAdController", "preloadAdImg():无缓存所以进行预加载");
                    // 注意是否使用缓存
                    downloadAdImg(ad, null, false);
                }
            }
        }
        ANRTrace.end(60909);
    }

    /**
     * 缓存视频
     *
     * @param ad 广告
     */
    private static void cacheVideo(S2sAd ad) {
        ANRTrace.begin(60910);
        // Caching happens only for a video ad with a URL, and only when the wifi-only setting is
        // off or Wi-Fi is connected. Otherwise nothing happens, and the next availability check
        // tries again.
        if ("video".equals(ad.getAd_type())
                && !TextUtils.isEmpty(ad.getVideo_url())
                && (!MTHWBusinessConfig.isWifiOnly() || NetworkUtils.isWifiConnected(BaseApplication.getApplication()))) {

            // 缓存视频
            DiskCacheUtil.cacheUrlOnThread(false, ad.getVideo_url());
        }
        ANRTrace.end(60910);
    }

    /**
     * 视频是否已经缓存过了
     *
     * @param ad 广告
     * @return
     */
    private static boolean hasVideoCache(S2sAd ad) {
        ANRTrace.begin(60911);
        boolean hasCache = false;
        // An empty URL counts as not cached.
        if (!TextUtils.isEmpty(ad.getVideo_url()) && DiskCacheUtil.hasCache(false, ad.getVideo_url())) {
            // 已经缓存过了
            hasCache = true;
        }
        ANRTrace.end(60911);
        return hasCache;
    }

    /**
     * 对比下 线上数据和本地缓存数据 并复制相关属性
     *
     * @param onlineAdList 线上获取的广告列表（含最新的属性值）
     * @param localAdList  本地缓存数据
     */
    private static void compareOnlineAndLocal(ArrayList<S2sAd> onlineAdList, ArrayList<S2sAd> localAdList) {
        ANRTrace.begin(60905);
        if (localAdList == null || onlineAdList == null) {
            ANRTrace.end(60905);
            return;
        }
        for (S2sAd adL : localAdList) {
            for (S2sAd adO : onlineAdList) {
                String adIdO = adO.getAd_id();
                if (!TextUtils.isEmpty(adIdO) && adIdO.equals(adL.getAd_id())) {
                    // 复制新值到本地缓存数据中

                    // 修改是否显示过标志值
                    adL.setShowed(adO.isShowed());
                }
            }
        }
        ANRTrace.end(60905);
    }

    /**
     * 记录广告显示了
     *
     * @param adSlotId 广告位
     * @param ad       广告
     */
    public static void recordAdShowed(String adSlotId, S2sAd ad) {
        ANRTrace.begin(60904);
        if (TextUtils.isEmpty(adSlotId)) {
            ANRTrace.end(60904);
            return;
        }
        // Reads through getLocalAdData, so the collection may be the object held in the memory
        // map; setting the flag below changes it there too.
        final S2sAdCollection s2sAdCollection = getLocalAdData(adSlotId);
        if (s2sAdCollection == null) {
            ANRTrace.end(60904);
            return;
        }
        final ArrayList<S2sAd> s2sAdList = s2sAdCollection.getData();
        if (s2sAdList != null) {
            boolean needSaveToDisk = false;
            // Stops at the first entry with the same id that is not yet marked; if that ad is
            // already marked, nothing is written.
            for (S2sAd ad2 : s2sAdList) {
                String adIdO = ad2.getAd_id();
                if (!TextUtils.isEmpty(adIdO)
                        && adIdO.equals(ad.getAd_id())
                        && !ad2.isShowed()) {
                    needSaveToDisk = true;
                    // 修改是否显示过标志值
                    ad2.setShowed(true);
                    break; // 前面已经处理过了，这里直接退出循环
                }
            }

            // 本地缓存有改变，重新缓存
            if (needSaveToDisk) {
                // The disk copy is rewritten synchronously only when a disk entry already exists;
                // otherwise only the in-memory flag changes.
                if (DiskCacheUtil.hasCache(false, KEY_CACHE + adSlotId)) {
                    String value = SingleInstanceUtil.getGson().toJson(s2sAdCollection);
                    DiskCacheUtil.cacheStringOnCurrentThread(false, value, KEY_CACHE + adSlotId);
                }
            }
        }
        ANRTrace.end(60904);
    }

    /**
     * 设置本地缓存数据
     *
     * @param adSlotId
     * @param s2sAdCollection
     */
    private static void setLocalData(String adSlotId, S2sAdCollection s2sAdCollection) {
        ANRTrace.begin(60901);
        if (TextUtils.isEmpty(adSlotId) || s2sAdCollection == null) {
            ANRTrace.end(60901);
            return;
        }
        // The map is updated first. The disk write then runs synchronously on the calling thread,
        // which on the load path is the thread that made the request.
        mS2sAdCollections.put(adSlotId, s2sAdCollection);
        String cacheValue = SingleInstanceUtil.getGson().toJson(s2sAdCollection);
        // 在当前线程缓存数据到磁盘
        DiskCacheUtil.cacheStringOnCurrentThread(false, cacheValue, KEY_CACHE + adSlotId);
        ANRTrace.end(60901);
    }

    /**
     * 获取本地缓存数据
     *
     * @param adSlotId
     * @return
     */
    @Nullable
    private static S2sAdCollection getLocalAdData(String adSlotId) {
        ANRTrace.begin(60900);
        if (TextUtils.isEmpty(adSlotId)) {
            ANRTrace.end(60900);
            return null;
        }
        // On a memory miss, the disk copy is read and put into the map, so later calls for the
        // same slot use the memory copy without reading from disk.
        S2sAdCollection s2sAdCollection = mS2sAdCollections.get(adSlotId);
        if (s2sAdCollection == null) {
            try {
                s2sAdCollection = SingleInstanceUtil.getGson().fromJson(
                        DiskCacheUtil.getCachedString(false, KEY_CACHE + adSlotId),
                        S2sAdCollection.class);
                mS2sAdCollections.put(adSlotId, s2sAdCollection);
            } catch (Exception e) {
                TestLog.log(e);
                ANRTrace.end(60900);
                return null;
            }
        }
        ANRTrace.end(60900);
        return s2sAdCollection;
    }

    /**
     * 判断是否未过期
     *
     * @param expiration_time 过期时间，0 表示不过期
     * @return
     */
    private static boolean isUnexpired(long expiration_time) {
        // Zero means no expiry; any other value is an absolute time in milliseconds. With an
        // expiration of 5,000 and a clock at 6,000 the ad is expired; a clock exactly equal to the
        // expiration still counts as unexpired.
        ANRTrace.begin(60897);
        boolean unexpired = true;
        if (expiration_time != 0 && System.currentTimeMillis() > expiration_time) {
            // 过期了
            unexpired = false;
        }
        ANRTrace.end(60897);
        return unexpired;
    }

    /**
     * extra is 0 on the first request and 1 on the single retry issued by
     * analyzeOnlineInterstitialAdData.
     */
    private static void loadOnlineInterstitialAd(AdSlot adSlot, S2sAdListener adListener, int extra) {
        ANRTrace.begin(60902);

        if (adListener == null) {
            ANRTrace.end(60902);
            return;
        }

        TestLog.log("开始获取线上s2s插屏广告数据，广告位：" + adSlot.getAd_slot_id());
        if (TextUtils.isEmpty(MTHWBusinessConfig.getPlatformAppKey("s2s_app_id"))) {
            adListener.onFailed("未设置s2s AppId");
            ANRTrace.end(60902);
            return;
        }

        // The smaller screen side always comes first, so a 1080 by 2340 screen sends 1080x2340 in
        // either orientation.
        int height = DeviceUtils.getMinScreenSide();
        int width = DeviceUtils.getMaxScreenSide();
        String resolution = height + "x" + width;

        HttpRequest httpRequest = getBaseHttpRequest(adSlot.getAd_slot_id());
        httpRequest.putFormString("resolution", resolution);
        httpRequest.putFormString("extra", String.valueOf(extra));

        addTimestampSecret(httpRequest);
        HttpResponse response = null;
        try {
            response = HttpClientManager.getInstance().execute(httpRequest);
        } catch (Exception e) {
            TestLog.log(e);
            adListener.onFailed("s2s服务器数据获取异常");
            ANRTrace.end(60902);
            return;
        }
        analyzeOnlineInterstitialAdData(adSlot, response, adListener, extra);
        ANRTrace.end(60902);
    }

    /* The tasks' entry points (LoadCachedAdTask, LoadS2SInterstitialAdTask). */

    static S2sAdCollection getCacheAd(String adSlotId) {
        // These package-private wrappers give the task classes access to the private helpers
        // without making those helpers public.
        return getLocalAdData(adSlotId);
    }

    /**
     * Goes straight to the online request; this method itself does not check the cache.
     */
    static void loadAdAfterCache(AdSlot adSlot, S2sAdListener listener) {
        loadOnlineAd(adSlot, listener);
    }

    static boolean checkExpirationTime(long expirationTime) {
        return isUnexpired(expirationTime);
    }

    static boolean checkResourceExist(S2sAd ad) {
        return checkAdResourceAvailable(ad);
    }

    static void loadInterstitialAdOnline(AdSlot adSlot, S2sAdListener listener) {
        // Always starts with extra 0, so the one retry with extra 1 stays available.
        loadOnlineInterstitialAd(adSlot, listener, 0);
    }

    private static void addTimestampSecret(HttpRequest httpRequest) {
        ANRTrace.begin(60913);
        // 用 token 的哈希值中的几位加上东八区小时数作为密钥，加密 token
        String token = String.valueOf(System.currentTimeMillis());
        httpRequest.putFormString("token", token);
        String s = Md5Utils.md5(token);
        // The key prefix is six characters taken from the MD5 string at positions 2, 4, 7, 9, 12
        // and 22, so the digest string must have at least 23 characters or charAt throws.
        String tempSecret = String.valueOf(s.charAt(2)) + s.charAt(4) + s.charAt(7) + s.charAt(9) + s.charAt(12) + s.charAt(22);
        long utcTimes = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("HH", new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        // HH gives the two-digit hour, 00 to 23, in the GMT+08 zone whatever the device's time
        // zone. Together with the six characters above, the key is eight characters long.
        String HH = sdf.format(new Date(utcTimes));
        String secret = MtSecret.DesEnCrypt(token, tempSecret + HH);
        httpRequest.putFormString("secret", secret);
        // The clock is read again for utcTimes, so the timestamp, in whole seconds, can differ
        // slightly from the token; a clock of 12,345 ms gives a timestamp of 12.
        httpRequest.putFormString("timestamp", String.valueOf(utcTimes / 1000));
        ANRTrace.end(60913);
    }
}
