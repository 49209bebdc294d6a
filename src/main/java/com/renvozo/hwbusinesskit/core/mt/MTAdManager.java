/*
 * Serves brand splash ads from a collection kept both in the static field and as JSON in a disk
 * cache. setMtData brings in online data: it copies each ad's shown flag from the disk copy, drops
 * video caches that no longer match, saves the data, then prefetches pictures and videos.
 * doLoadAdvert picks one ad on a slow-task thread through getAdToShow, which rotates by shown
 * flag, time window and cache state. doShowAdvert then plays a cached video or loads the picture.
 * A successful show marks the ad as shown in memory and on disk and calls the show tracker URL.
 * Writes to the shared collection take the MTAdManager.class lock; interstitial calls only report
 * that they are unsupported.
 */
package com.renvozo.hwbusinesskit.core.mt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.mt.bean.HWBusinessMtAd;
import com.renvozo.hwbusinesskit.core.mt.bean.HWBusinessMtAdCollection;
import com.renvozo.hwbusinesskit.core.utils.DateUtil;
import com.renvozo.hwbusinesskit.core.utils.DiskCacheUtil;
import com.renvozo.hwbusinesskit.core.utils.GlideUtil;
import com.renvozo.hwbusinesskit.core.utils.SingleInstanceUtil;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;
import com.renvozo.hwbusinesskit.core.utils.thread.HwbThreadExecutor;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.net.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 美图广告管理类
 */
public class MTAdManager extends BaseAdManager {
    /**
     * Disk cache key for the collection's JSON; setMtData, recordAdShowed, getLocalData and
     * clearMtAdData all read or write this one entry.
     */
    private static final String KEY_CACHE = "mt_ad_data";
    /**
     * Static, so every manager instance shares it. doLoadAdvert fills it lazily from disk,
     * setMtData replaces it and clearMtAdData nulls it, each while holding MTAdManager.class.
     */
    private static HWBusinessMtAdCollection mMTAdCollection;
    /**
     * Ad start and end times are in seconds; this turns them into milliseconds to compare with
     * System.currentTimeMillis(), e.g. 1,000 s becomes 1,000,000 ms.
     */
    private static final long ONE_MILLISECOND = 1000L;

    @Override
    protected void setExpirationTime() {
        mExpirationTime = 0L;
    }

    @Override
    protected void doLoadAdvert(final Context context) {
        // Runs off the caller's thread because getLocalData reads the disk, and getAdToShow checks
        // caches and may start downloads.
        HwbThreadExecutor.executorSlowTask(new AbsNamedRunnable("LoadMtAdTask") {
            @Override
            public void execute() {
                // Holding the class lock stops setMtData, clearMtAdData or a recordAdShowed task
                // from swapping or changing the collection while an ad is being chosen.
                synchronized (MTAdManager.class) {
                    // The disk is read only while memory is empty; after clearMtAdData the key is
                    // gone too, so this stays null.
                    if (mMTAdCollection == null) {
                        mMTAdCollection = getLocalData();
                    }
                    // getAdsByType gives a list only for "launch_ad", so any other slot type falls
                    // through to the failure below.
                    if (mMTAdCollection != null && getAdsByType(mMTAdCollection, mAdSlot.getMt_ad_type()) != null) {
                        final HWBusinessMtAd adModel = getAdToShow(mMTAdCollection, mAdSlot.getMt_ad_type());
                        if (adModel != null) {
                            TestLog.log("美图待展示广告id：" + adModel.getId());
                            //更新显示时间
                            mAdData.setShowTimeSecond(adModel.getLoading_time());
                            onAdLoadSuccess(adModel);
                            return;
                        }
                    }
                }
                // Reached when there is no collection, no list for the type, or no ad that
                // getAdToShow can use; it is called after the lock is released.
                onAdLoadFail(1205, "无缓存广告");
            }
        });
    }

    /**
     * Fills mAdData, then shows the cached video when there is one and otherwise the picture. If
     * any argument is null it returns without any callback.
     */
    protected void doShowAdvert(Context context, BaseAdView adView, HWBusinessMtAd adModel) {
        if (context == null || adView == null || adModel == null) {
            return;
        }
        mAdData.setAction(String.valueOf(adModel.getAfter_action()));
        mAdData.setAdId(String.valueOf(adModel.getId()));
        mAdData.setUrl(adModel.getUrl());
        mAdData.setAdType("brand");
        // Only NativeAdView holds the texture and image views used below; any other BaseAdView is
        // reported as a load failure 1202.
        NativeAdView nativeAdView = adView instanceof NativeAdView ? (NativeAdView) adView : null;
        if (nativeAdView == null) {
            onAdLoadFail(1202, "View is empty.");
            return;
        }
        // The content view must be inflated and attached before the child views below are fetched.
        adView.inflateContentView();
        adView.addContentView();
        adView.removeOldAdContentView();

        // This check also deletes a cached video of 10240 bytes or less, so a partial download
        // sends the show down the picture path.
        final boolean hasVideoCache = hasVideoCache(adModel.getVideo());

        ImageView ivAdChoices = adView.getIvAdChoices();
        ImageView ivBackground = null;
        ImageView ivCover = null;
        ImageView ivBottom = null;
        if (nativeAdView != null) {
            ivBackground = nativeAdView.getIvBackground();
            ivCover = nativeAdView.getIvCover();
            ivBottom = nativeAdView.getIvBottom();
        }

        //美图广告不显示广告标识图
        if (ivAdChoices != null) {
            ivAdChoices.setVisibility(View.GONE);
        }

        //有视频缓存时才显示底部图
        if (ivBottom != null) {
            ivBottom.setVisibility(hasVideoCache ? View.VISIBLE : View.GONE);
        }

        // Falls back to the cover image when the layout has no background view.
        if (ivBackground == null) {
            ivBackground = ivCover;
        }
        final TextureView textureView = nativeAdView.getTextureView();
        // The video path needs both a valid cached video and a TextureView; if either is missing
        // the picture path is used.
        if (hasVideoCache && textureView != null) {
            //有预加载过的视频
            TestLog.log("nativeAdView.getHeight() = " + nativeAdView.getHeight());
            //获取屏幕长边和短边
            int maxScreenSide = DeviceUtils.getMaxScreenSide();
            int minScreenSide = DeviceUtils.getMinScreenSide();
            //视频区域高度
            int dpValue = (int) (maxScreenSide * 0.8359375f + 0.5f);
            float screenWidthDp = minScreenSide;
            float screenHeightDp = dpValue;
            //视频区域宽高比
            float dpBfb = screenWidthDp / screenHeightDp;
            //按视频宽高比 0.74303406 缩放
            ViewGroup.LayoutParams params = textureView.getLayoutParams();
            // If the area is narrower than the video, it fits the height and lets the width spill
            // over: 1605 × 0.74303406 gives 1192, and (1192 − 1080) / 2 = 56, so both side margins
            // become −56 and the video is cropped evenly on both sides.
            if (0.74303406f > dpBfb) {
                //按区域高度缩放
                params.height = dpValue;
                //根据比例获取
                params.width = (int) (screenHeightDp * 0.74303406f);

                //如果比标准宽，则计算左右负间距
                int minusWidth = 0;
                if (params.width > minScreenSide) {
                    minusWidth = (params.width - minScreenSide) / 2;
                }
                // Negative margins take effect only when the parent uses MarginLayoutParams;
                // otherwise only the size is changed.
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).leftMargin = -minusWidth;
                    ((ViewGroup.MarginLayoutParams) params).rightMargin = -minusWidth;
                }

            } else {
                //根据标准宽度缩放
                params.width = minScreenSide;
                //根据比例获取
                params.height = (int) (screenWidthDp / 0.74303406f);

                //如果比标准高，则计算顶部负间距
                int minusHeight = 0;
                if (params.height > dpValue) {
                    minusHeight = (params.height - dpValue) / 2;
                }
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).topMargin = -minusHeight;
                }
            }
            textureView.setLayoutParams(params);
            // When the video ends, the ad closes through onAdClosed.
            nativeAdView.setOnVideoCompletionListener(() -> handleVideoCompleted());
            nativeAdView.startPlayVideo(adModel.getVideo());
            textureView.setOnClickListener(v -> handleTextureClick(adModel, v));
            // On the video path, success, the shown flag and the show tracker all fire right after
            // playback starts, without waiting for a frame.
            recordAdShowed(adModel.getId());
            onAdShowSuccess(adModel, adView);
            accessTrackerUrl(adModel.getBlock_show());
        } else if (ivBackground != null) {//无预加载的视频 显示背景
            nativeAdView.setVisibility(View.VISIBLE);
            ivBackground.setVisibility(View.VISIBLE);
            ivBackground.setOnClickListener(v -> handleCoverClick(adModel, v));
            TestLog.logGlide("MTAdManager", "load():thread = " + Thread.currentThread().getName() + ", url = " + adModel.getPicture());
            // Uses the current activity while it is alive and not finishing, so the Glide request
            // follows that activity's lifecycle; otherwise it uses the given context.
            Context showContext = mCurrentActivity != null && mCurrentActivity.get() != null && !mCurrentActivity.get().isFinishing() ? mCurrentActivity.get() : context;
            GlideUtil.show(showContext, adModel.getPicture(), ivBackground, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    TestLog.logGlide("MTAdManager", "doShowAdvert()->onLoadFailed(): e = " + e);
                    onAdShowFailed(1010, "图片加载失败");
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    TestLog.logGlide("MTAdManager", "doShowAdvert()->onResourceReady():drawable = " + drawable);
                    recordAdShowed(adModel.getId());
                    onAdShowSuccess(adModel, adView);
                    accessTrackerUrl(adModel.getBlock_show());
                    // Returning false lets Glide put the drawable into the ImageView itself.
                    return false;
                }
            });
        } else {
            // Neither a background view nor a cover view exists, so there is nowhere to show the
            // picture.
            onAdShowFailed(1006, "图片控件不存在");
        }
    }

    @Override
    protected void doShowAdvert(Context context, BaseAdView adView, Object adModel) {
        // Narrows the base-class signature; an object that is not an HWBusinessMtAd throws
        // ClassCastException here.
        doShowAdvert(context, adView, (HWBusinessMtAd) adModel);
    }

    @Override
    protected void doLoadInterstitialAdvert(Context context) {
        // Interstitials are not offered, so a load fails at once with 1209.
        onAdLoadFail(1209, "未支持插屏广告");
    }

    @Override
    protected boolean isInterstitialAdPrepared() {
        // Always false, since no interstitial is ever loaded.
        return false;
    }

    @Override
    protected void doShowInterstitialAdvert() {
        onAdShowFailed(1012, "未支持插屏广告");
    }

    @Override
    public void destroyNativeAd() {
        // After the base cleanup, the completion listener is removed so a video still playing
        // cannot call handleVideoCompleted on a destroyed ad.
        super.destroyNativeAd();
        if (mAdView != null) {
            BaseAdView baseAdView = (BaseAdView) mAdView.get();
            if (baseAdView instanceof NativeAdView) {
                ((NativeAdView) baseAdView).setOnVideoCompletionListener(null);
            }
        }
    }

    @Override
    public void destroyInterstitialAd() {
    }

    /**
     * 记录广告显示
     */
    private void recordAdShowed(int adId) {
        // The shown flag is written outside the show call because it rereads and rewrites the disk
        // cache.
        HwbThreadExecutor.executorFastTask(new AbsNamedRunnable("RecordMtAdShowedTask") {
            @Override
            public void execute() {
                // The flag is written into mMTAdCollection and into a fresh copy read from disk
                // and saved back. The disk copy carries the flag across restarts.
                synchronized (MTAdManager.class) {
                    // Updating memory lets the next getAdToShow in this process skip this ad at
                    // once.
                    ArrayList<HWBusinessMtAd> memAds = getAdsByType(mMTAdCollection, mAdSlot.getMt_ad_type());
                    if (memAds != null) {
                        for (HWBusinessMtAd ad : memAds) {
                            if (ad.getId() == adId) {
                                ad.setShowed(true);
                                break;
                            }
                        }
                    }
                    HWBusinessMtAdCollection localData = getLocalData();
                    // With no disk copy, only the memory flag changes; it is lost on restart.
                    if (localData == null || getAdsByType(localData, mAdSlot.getMt_ad_type()) == null) {
                        return;
                    }
                    ArrayList<HWBusinessMtAd> ads = getAdsByType(localData, mAdSlot.getMt_ad_type());
                    if (ads == null || ads.isEmpty()) {
                        return;
                    }
                    for (HWBusinessMtAd ad : ads) {
                        if (ad.getId() == adId) {
                            ad.setShowed(true);
                            break;
                        }
                    }
                    // Writes on this worker thread while the lock is still held, so a concurrent
                    // setMtData cannot interleave its own save.
                    DiskCacheUtil.cacheStringOnCurrentThread(false, SingleInstanceUtil.getGson().toJson(localData), KEY_CACHE);
                }
            }
        });
    }

    /**
     * 更新美图广告数据
     */
    public static void setMtData(HWBusinessMtAdCollection adData) {
        synchronized (MTAdManager.class) {
            if (adData == null || adData.getLaunchAds() == null) {
                return;
            }
            TestLog.log("更新美图开屏广告缓存数据");
            ArrayList<HWBusinessMtAd> launchAds = adData.getLaunchAds();
            HWBusinessMtAdCollection localData = getLocalData();
            if (localData != null) {
                // Must run before the save below, so the new list carries the old shown flags and
                // stale video entries are dropped.
                compareOnlineAndLocal(localData.getLaunchAds(), launchAds);
            }
            mMTAdCollection = adData;
            DiskCacheUtil.cacheStringOnCurrentThread(false, SingleInstanceUtil.getGson().toJson(adData), KEY_CACHE);
            // Prefetching runs under the lock; cacheVideo checks each video's disk cache before it
            // asks for a download.
            cacheAdPicture(launchAds);
            cacheVideo(launchAds);
        }
    }

    /**
     * 找出一个要展示的广告
     */
    private HWBusinessMtAd getAdToShow(HWBusinessMtAdCollection adCollection, String type) {
        if (adCollection == null) {
            return null;
        }
        ArrayList<HWBusinessMtAd> launchAds = getAdsByType(adCollection, type);
        if (launchAds == null || launchAds.isEmpty()) {
            return null;
        }
        long currentTime = System.currentTimeMillis();
        // This stays true when no ad is active at all, which only clears flags on an empty set.
        boolean allShowed = true;
        for (HWBusinessMtAd ad : launchAds) {
            if (isIgnoreAd(ad, currentTime)) {
                continue;
            }
            if (!ad.isShowed()) {
                allShowed = false;
                break;
            }
        }
        //重置展示状态
        if (allShowed) {
            for (HWBusinessMtAd ad : launchAds) {
                if (isIgnoreAd(ad, currentTime)) {
                    continue;
                }
                ad.setShowed(false);
            }
        }

        //检查有没有已经缓存但未展示的广告
        for (HWBusinessMtAd ad : launchAds) {
            if (isIgnoreAd(ad, currentTime)) {
                //过期和未开始的广告忽略
                continue;
            }
            if (ad.isShowed()) {
                continue;
            }
            boolean hasImageCache = GlideUtil.hasCached(ad.getPicture());
            boolean hasVideoCache = hasVideoCache(ad.getVideo());
            // Starts caching an uncached video when Wi-Fi is not required or Wi-Fi is connected;
            // the ad is still judged by the cache state read above.
            if (!TextUtils.isEmpty(ad.getVideo())
                    && !hasVideoCache
                    && (!MTHWBusinessConfig.isWifiOnly() || NetworkUtils.isWifiConnected(BaseApplication.getApplication()))) {
                //缓存视频
                DiskCacheUtil.cacheUrlOnThread(false, ad.getVideo());
                TestLog.log("缓存美图广告视频：url = " + ad.getVideo());
            }
            if (hasImageCache || hasVideoCache) {
                TestLog.logGlide("MTAdManager", "getAdToShow():未展示-有缓存 url = " + ad.getPicture());
                ad.setShowFailed(false);
                return ad;
            }
            TestLog.logGlide("MTAdManager", "getAdToShow():未展示-无缓存 url = " + ad.getPicture());
            // Marking the ad shown and failed keeps it out of both this pass and the fallback
            // until the next reset, giving its download time to finish.
            ad.setShowFailed(true);
            ad.setShowed(true);
            GlideUtil.downloadOnly(ad.getPicture());
            //重新缓存图片
            TestLog.log("广告图片未加载完成，重新尝试下载图片，广告id:" + ad.getId()
                    + ", 图片地址：" + ad.getPicture());
        }
        //从已展示的广告中找出有缓存的
        for (HWBusinessMtAd ad : launchAds) {
            if (isIgnoreAd(ad, currentTime)) {
                //过期和未开始的广告忽略
                continue;
            }
            // Skips ads that failed in an earlier pass; the failed flag clears only when the ad is
            // returned with a cache.
            if (ad.isShowFailed()) {
                continue;
            }
            if (!GlideUtil.hasCached(ad.getPicture())
                    && !hasVideoCache(ad.getVideo())) {
                continue;
            }
            TestLog.logGlide("MTAdManager", "getAdToShow():已展示-有缓存 url = " + ad.getPicture());
            ad.setShowFailed(false);
            return ad;
        }
        return null;
    }

    /**
     * 广告是否过期\未开始
     */
    private boolean isIgnoreAd(HWBusinessMtAd ad, long currentTime) {
        // Zero means no limit. The ad counts as ended when compareTimestamp reports its end time
        // as before the current time.
        if (ad.getEndTime() != 0 && DateUtil.compareTimestamp(ad.getEndTime() * ONE_MILLISECOND, currentTime) < 0) {
            TestLog.log("广告：" + ad.getId() + "已过截止时间，略过");
            return true;
        }
        // It counts as not yet started when compareTimestamp reports its start time as after the
        // current time.
        if (ad.getShowTime() != 0 && DateUtil.compareTimestamp(ad.getShowTime() * ONE_MILLISECOND, currentTime) > 0) {
            TestLog.log("广告：" + ad.getId() + "未到开始时间，略过");
            return true;
        }
        return false;
    }

    /**
     * Requests a picture download for every ad, whatever the network type.
     */
    private static void cacheAdPicture(List<HWBusinessMtAd> launchAds) {
        if (launchAds != null) {
            for (HWBusinessMtAd launchAd : launchAds) {
                GlideUtil.downloadOnly(launchAd.getPicture());
            }
        }
    }

    /**
     * 缓存视频
     */
    private static void cacheVideo(List<HWBusinessMtAd> launchAds) {
        //是否仅在wifi下缓存
        boolean wifiOnly = MTHWBusinessConfig.isWifiOnly();
        // The network state is read once, so the whole loop uses the same Wi-Fi decision.
        boolean networkConnectedByWifi = NetworkUtils.isWifiConnected(BaseApplication.getApplication());
        if (launchAds != null) {
            for (HWBusinessMtAd launchAd : launchAds) {
                if (TextUtils.isEmpty(launchAd.getVideo())) {
                    continue;
                }
                if (wifiOnly && !networkConnectedByWifi) {
                    //仅允许在wifi网络下缓存视频
                    continue;
                }
                //缓存视频
                if (!hasVideoCache(launchAd.getVideo())) {
                    DiskCacheUtil.cacheUrlOnThread(false, launchAd.getVideo());
                    TestLog.log("缓存美图广告视频：url = " + launchAd.getVideo());
                }
            }
        }
    }

    /**
     * 是否有视频缓存
     */
    private static boolean hasVideoCache(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return false;
        }
        com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot = null;
        InputStream inputStream = null;
        try {
            snapshot = DiskCacheUtil.getCachedSnapshot(false, videoUrl);
            if (snapshot != null) {
                inputStream = snapshot.getInputStream(0);
                int available = inputStream.available();
                TestLog.log("videoUrl: " + videoUrl + ", size: " + available);
                // The size comes from available() on the snapshot stream; 10240 bytes or less
                // counts as incomplete.
                boolean hasCache = available > 10240;
                if (!hasCache) {
                    //文件过小，可能不完整
                    DiskCacheUtil.removeCacheOnCurrentThread(false, videoUrl);
                }
                return hasCache;
            }
            return false;
        } catch (IOException e) {
            TestLog.log(e);
            return false;
        } finally {
            // The snapshot and the stream are closed on every path, including an IOException,
            // which counts as no cache.
            if (snapshot != null) {
                snapshot.close();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    TestLog.log(e);
                }
            }
        }
    }

    /**
     * 清除美图数据
     */
    public static void clearMtAdData() {
        // Clears memory and the JSON entry only; cached pictures and videos stay on disk.
        synchronized (MTAdManager.class) {
            TestLog.log("线上无美图开屏广告，清除本地缓存和内存缓存数据");
            mMTAdCollection = null;
            DiskCacheUtil.removeCacheOnCurrentThread(false, KEY_CACHE);
        }
    }

    /**
     * 根据广告类型分类
     */
    private ArrayList<HWBusinessMtAd> getAdsByType(HWBusinessMtAdCollection adCollection, String mtAdType) {
        if (adCollection == null) {
            return null;
        }
        ArrayList<HWBusinessMtAd> adList = null;
        // Any type other than "launch_ad", null included, gives null.
        if ("launch_ad".equals(mtAdType)) {
            adList = adCollection.getLaunchAds();
        }
        return adList;
    }

    /**
     * 比较线上线下广告，是否需要删除本地视频缓存
     */
    private static void compareOnlineAndLocal(List<HWBusinessMtAd> localAds, List<HWBusinessMtAd> onlineAds) {
        // Ads are matched by id, and the first match wins if ids repeat.
        if (onlineAds == null || localAds == null) {
            return;
        }
        //保持原有的展示状态
        for (HWBusinessMtAd onlineAd : onlineAds) {
            for (HWBusinessMtAd localAd : localAds) {
                if (localAd.getId() == onlineAd.getId()) {
                    onlineAd.setShowed(localAd.isShowed());
                    break;
                }
            }
        }

        //是否需要删除本地视频缓存
        for (HWBusinessMtAd localAd : localAds) {
            if (TextUtils.isEmpty(localAd.getVideo())) {
                //没有视频
                continue;
            }
            boolean needDelete = true;
            for (HWBusinessMtAd onlineAd : onlineAds) {
                if (localAd.getId() != onlineAd.getId()) {
                    continue;
                }
                //相同的广告 视频不同，需要删除
                needDelete = !localAd.getVideo().equalsIgnoreCase(onlineAd.getVideo());
                break;
            }
            if (needDelete) {
                //删除本地视频缓存
                DiskCacheUtil.removeCacheOnCurrentThread(false, localAd.getVideo());
                TestLog.log("删除美图广告视频：url = " + localAd.getVideo());
            }
        }
    }

    /**
     * 获取本地缓存数据
     */
    private static HWBusinessMtAdCollection getLocalData() {
        // A missing or empty entry and unparseable JSON both give null, so callers treat all of
        // them as having no data.
        String json = DiskCacheUtil.getCachedString(false, KEY_CACHE);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = SingleInstanceUtil.getGson();
        HWBusinessMtAdCollection collection = null;
        try {
            collection = gson.fromJson(json, HWBusinessMtAdCollection.class);
        } catch (Exception e) {
            TestLog.log(e);
            return null;
        }
        return collection;
    }

    private void handleVideoCompleted() {
        TestLog.log("美图广告：视频播放结束");
        onAdClosed();
    }

    private void handleTextureClick(HWBusinessMtAd adModel, View v) {
        // The click tracker is called before onAdClick; the cover click does the same.
        accessTrackerUrl(adModel.getBlock_click());
        onAdClick();
    }

    private void handleCoverClick(HWBusinessMtAd adModel, View v) {
        accessTrackerUrl(adModel.getBlock_click());
        onAdClick();
    }

    /**
     * 访问第三方地址
     */
    private void accessTrackerUrl(String block_click) {
        if (TextUtils.isEmpty(block_click)) {
            return;
        }
        // Sends a GET through a new OkHttpClient; Request.Builder throws IllegalArgumentException
        // for a malformed URL.
        Request request = new Request.Builder().url(block_click).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Failures are ignored, and the response is closed so its connection is released.
                response.close();
            }
        });
    }

    // What the mark-shown task reads: the cached ads, this manager's slot, and the ads of a type.

    HWBusinessMtAdCollection getCacheAds() {
        // Returns the shared collection without taking the class lock.
        return mMTAdCollection;
    }

    com.renvozo.hwbusinesskit.core.bean.AdSlot getSlot() {
        return mAdSlot;
    }

    /**
     * Delegates to getAdsByType, so it gives a list only for "launch_ad".
     */
    ArrayList<HWBusinessMtAd> getAdsIfHaveCache(HWBusinessMtAdCollection adCollection, String mtAdType) {
        return getAdsByType(adCollection, mtAdType);
    }
}
