/*
 * Fetches operation ads from the server and turns one response into three local caches: launch
 * ads, top banners and filter-center ads. requestOperationAd records the request time, then on a
 * successful reply calls the launch, top-banner and filter-center handlers in turn. Each handler
 * compares the server's update string with the stored one, drops ads whose version range, picture
 * or device level do not fit, sorts the rest by weight, and stores them. Launch ads go to
 * HWBusinessSDK, top banners are saved as JSON and posted through LiveData, and filter-center JSON
 * is saved only once its first pictures are in the Glide cache. The singleton's two ad lists are
 * replaced by each handled response and set to null when a cache is cleared.
 */
package app.operation.ad;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.elrovio.backend.bean.BaseOperationAd;
import com.elrovio.backend.bean.FilterCenterAd;
import com.elrovio.backend.bean.FilterCenterCollection;
import com.elrovio.backend.bean.LaunchAd;
import com.elrovio.backend.bean.LaunchCollection;
import com.elrovio.backend.bean.OperationAdResponse;
import com.elrovio.backend.bean.TopBannerAd;
import com.elrovio.backend.bean.TopBannerCollection;
import com.elrovio.beautyplus.adfilter.AdFilterManager;
import com.elrovio.beautyplus.adfilter.TimedAdFilter;
import com.elrovio.beautyplus.base.AdsorbentScrollListener;
import com.elrovio.util.AppTools;
import com.elrovio.util.GlideProxy;
import com.renvozo.http.api.OperationApi;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.mt.bean.HWBusinessMtAd;
import com.renvozo.hwbusinesskit.core.mt.bean.HWBusinessMtAdCollection;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.utils.GsonUtils;

import app.core.context.AppContext;
import app.net.ApiClient;
import app.net.ResponseCallback;
import app.settings.AdConfig;
import app.settings.AppSettings;
import app.settings.SubscribeManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 新运营广告的业务处理
 */

public class OperationAdManager {
    /**
     * Also used as the key under which the constructor registers its TimedAdFilter with
     * AdFilterManager.
     */
    public static final String TAG = "MTOperationAdManager";
    public static final String AD_TABLE_NAME = "TABLE_AD_ID";
    public static final String AD_ID_KEY = "KEY_AD_ID";
    //按照APP设备级别来区分投放
    private static final int LEVEL_ALL = 0;
    private static final int LEVEL_LOW = 1;
    private static final int LEVEL_MID = 2;
    private static final int LEVEL_HIGH = 3;
    private static final int LEVEL_TOP = 4;

    /**
     * 120 minutes, compared against the whole minutes elapsed in shouldRequestOperationAd.
     */
    private static final long REFRESH_INTERVAL_MINUTES = 2 * 60L;
    private static OperationAdManager instance;
    /**
     * Points at the list inside the last handled server collection, or null after
     * clearTopBannerCache, so readers must allow null.
     */
    private List<TopBannerAd> topBannerAds = new ArrayList<>();
    /**
     * Same life cycle as topBannerAds: set by handleFilterCenterResponse and nulled by
     * clearFilterCenterCache.
     */
    private List<FilterCenterAd> filterCenterAds = new ArrayList<>();
    /**
     * Receives the filtered top-banner collection, or null when the banner is cleared.
     */
    private MutableLiveData<TopBannerCollection> topBannerLiveData = new MutableLiveData<>();
    private AdsorbentScrollListener<List<TopBannerAd>> topBannerCallback;

    /**
     * The constructor is public, so every new instance registers a fresh TimedAdFilter under the
     * same TAG key.
     */
    public OperationAdManager() {
        AdFilterManager.getInstance().putCache(TAG, new TimedAdFilter(AD_TABLE_NAME, AD_ID_KEY));
    }

    public static OperationAdManager getInstance() {
        if (instance == null) {
            instance = new OperationAdManager();
        }
        return instance;
    }


    public MutableLiveData<TopBannerCollection> getTopBannerLiveData() {
        return topBannerLiveData;
    }

    public void setTopBannerCallback(AdsorbentScrollListener<List<TopBannerAd>> topBannerCallback) {
        this.topBannerCallback = topBannerCallback;
    }


    /**
     * Integer division truncates, so a request 119.9 minutes ago gives 119 and returns false,
     * while 120 minutes returns true.
     */
    public static boolean shouldRequestOperationAd(Context context) {
        long durationLastTime = AdConfig.getDurationLastTime(context);
        long minutes = (System.currentTimeMillis() - durationLastTime) / 1000 / 60;
        return minutes >= REFRESH_INTERVAL_MINUTES;
    }


    public void requestOperationAd(final Context context) {
        final String versionName = AppUtils.getVersionName();
        // The time is stored before the network call, so shouldRequestOperationAd already returns
        // false while this request is still pending.
        AdConfig.setDurationLastTime(context, System.currentTimeMillis());
        ApiClient.getService(OperationApi.class).fetchOperationAd(new ResponseCallback<OperationAdResponse>() {
            @Override
            public void onSuccess(OperationAdResponse adResponse) {
                if (adResponse == null) {
                    return;
                }
                if (adResponse.getCode() != 0) {
                    // Back-dating by one hour leaves only one hour of the two-hour interval, so a
                    // failed code allows a retry after 60 minutes instead of 120.
                    AdConfig.setDurationLastTime(context, System.currentTimeMillis() - 60 * 60 * 1000L);
                    return;
                }
                if (adResponse.getData() == null) {
                    // Empty data clears the launch ads and the filter center, but the top-banner
                    // cache is left as it is.
                    HWBusinessSDK.clearMtAdData();
                    clearFilterCenterCache(context);
                    return;
                }
                // All three handlers read adResponse.getData(), which the check above guarantees
                // is not null.
                handleLaunchResponse(context, adResponse, versionName);
                handleTopBannerResponse(context, adResponse.getData().getTopBanner(), versionName);
                handleFilterCenterResponse(context, adResponse, versionName);
            }

            @Override
            public void onFailure(Throwable reason) {
                // Same one-hour back-dating as a non-zero code, and the stored spread-advert JSON
                // is emptied as well.
                AdConfig.setDurationLastTime(context, System.currentTimeMillis() - 60 * 60 * 1000L);
                AdConfig.setSpreadAdvertJson(context, "");
            }
        });
    }


    /**
     * Turns the launch list into HWBusinessMtAd entries for HWBusinessSDK, or clears the SDK data
     * when the list is missing or empty.
     */
    private void handleLaunchResponse(final Context context, OperationAdResponse adResponse, String versionName) {
        LaunchCollection launch = adResponse.getData().getLaunch();
        //是否订阅会员
        boolean isSubscribeUser = SubscribeManager.isSubscribed();
        if (AppTools.isDebug()) {
            if (launch != null) {
                TestLog.log("Lumo开屏运营广告下发数据：" + GsonUtils.getGson().toJson(launch));
            }
        }
        // 数据为空，清除本地广告数据（开屏广告、开屏广告 md5值）
        if (launch == null || launch.getList() == null || launch.getList().isEmpty()) {
            // 清除缓存的 HWBusinessSDK 数据
            HWBusinessSDK.clearMtAdData();
            if (isSubscribeUser) {
                // The subscriber-ad flag is only reset for subscribed users; for others it keeps
                // its earlier value.
                AdConfig.setContainSubsUserAd(false);
            }
            //保存开屏广告md5
            AdConfig.setLaunchAdMd5(context, launch == null ? "" : launch.getUpdate());
            return;
        }
        //数据无更新，不处理
        if (!needsLaunchUpdate(launch.getUpdate())) {
            TestLog.log("开屏广告服务端数据无更新");
            return;
        }

        // filterAds and sortAds below change this server list in place.
        ArrayList<LaunchAd> launchAdList = launch.getList();
        // 过滤
        filterAds(launchAdList, versionName);
        //排序
        sortAds(launchAdList);

        HWBusinessMtAdCollection adCollection = new HWBusinessMtAdCollection();
        ArrayList<HWBusinessMtAd> businessAds = new ArrayList<>();
        // If BRAND is null the brand is empty, and contains("") is true for any list, so the
        // whitelist check passes and the blacklist check skips the ad.
        String deviceBrand = Build.BRAND != null ? Build.BRAND.toLowerCase() : "";
        //应对不同渠道的广告投放，和0特指所有渠道
        String channel = AppTools.getDeviceId(AppContext.getContext());
        if (channel == null) {
            channel = "";
        }
        boolean containSubsUserAdvert = false;
        for (LaunchAd launchAd : launchAdList) {
            //选择白名单时过滤，brand_list_type=1
            if (!TextUtils.isEmpty(launchAd.getBrandList()) && launchAd.getBrandListType() == 1 && !launchAd.getBrandList().toLowerCase().contains(deviceBrand)) {
                continue;
            }
            //选择黑名单时过滤，brand_list_type=2
            if (!TextUtils.isEmpty(launchAd.getBrandList()) && launchAd.getBrandListType() == 2 && launchAd.getBrandList().toLowerCase().contains(deviceBrand)) {
                continue;
            }
            //appChannel过滤
            if (!TextUtils.isEmpty(launchAd.getAppChannel()) && !"0".equals(launchAd.getAppChannel()) && !launchAd.getAppChannel().toLowerCase().contains(channel)) {
                continue;
            }
            // Becomes true only for a subscriber with at least one ad passing all three checks.
            if (isSubscribeUser) {
                containSubsUserAdvert = true;
            }
            // An ad without video is an image ad and uses getDelay as its loading time; a video ad
            // uses getVideo_delay.
            boolean isImg = TextUtils.isEmpty(launchAd.getVideo());
            HWBusinessMtAd businessAd = new HWBusinessMtAd();
            businessAd.setId(launchAd.getId());
            businessAd.setPicture(launchAd.getPicture());
            businessAd.setAfter_action(launchAd.getLinkTarget());
            businessAd.setUrl(launchAd.getLink());
            businessAd.setLoading_time(isImg ? launchAd.getDelay() : launchAd.getVideo_delay());
            businessAd.setVideo(launchAd.getVideo());
            businessAd.setShowTime(launchAd.getShowAdTime());
            //结束时间
            businessAd.setEndTime(launchAd.getEndAdTime());
            businessAds.add(businessAd);
        }
        adCollection.setLaunchAds(businessAds);
        HWBusinessSDK.setMtAdData(adCollection);
        AdConfig.setContainSubsUserAd(containSubsUserAdvert);
        // The update string is stored last, after the SDK data and flag are written.
        AdConfig.setLaunchAdMd5(context, launch.getUpdate());
    }

    /**
     * 比较开屏广告MD5
     *
     * @param updateMd5 服务端下发的开屏广告MD5
     */
    private boolean needsLaunchUpdate(String updateMd5) {
        // An empty local value needs an update only if the server sent a non-empty one. Otherwise
        // the comparison ignores case, and a null remote value gives true.
        String localSavaUpdateMd5 = AdConfig.getLaunchAdMd5(AppContext.getContext());
        TestLog.log("local  UpdateMd5:" + localSavaUpdateMd5);
        TestLog.log("remote UpdateMd5:" + updateMd5);
        if (TextUtils.isEmpty(localSavaUpdateMd5)) {
            return !TextUtils.isEmpty(updateMd5);
        }
        return !localSavaUpdateMd5.equalsIgnoreCase(updateMd5);
    }


    /**
     * A missing or empty banner list clears the cache; otherwise the banner is rebuilt only when
     * its update string changed.
     */
    private void handleTopBannerResponse(Context context, TopBannerCollection topBannerCollection, String versionName) {
        if (topBannerCollection == null || topBannerCollection.getList() == null || topBannerCollection.getList().isEmpty()) {
            clearTopBannerCache(context);
            return;
        }
        //topbanner 有更新才处理
        if (needsTopBannerUpdate(topBannerCollection.getUpdate())) {
            handleTopBanner(context, topBannerCollection, versionName);
        }
    }


    private void handleTopBanner(Context context, TopBannerCollection topBannerCollection, String versionName) {
        //topBanner集合数据
        topBannerAds = topBannerCollection.getList();
        filterAds(topBannerAds, versionName);
        //topBanner need sort
        sortAds(topBannerAds);
        //topBanner json 保存
        AdConfig.setTopBannerJson(context, GsonUtils.getGson().toJson(topBannerCollection));
        //发送数据
        postTopBanner(topBannerCollection);
    }


    private void postTopBanner(TopBannerCollection topBannerCollection) {
        // postValue rather than setValue, because LiveData then delivers the value on the main
        // thread, even when called from a network callback.
        getTopBannerLiveData().postValue(topBannerCollection);
    }


    private void handleFilterCenterResponse(Context context, OperationAdResponse operationAdResponse,
                                            String versionName) {
        FilterCenterCollection filterAdCollection = operationAdResponse.getData().getFilterCenter();
        if (filterAdCollection == null || filterAdCollection.getList() == null || filterAdCollection.getList().isEmpty()) {
            // 清除缓存的滤镜中心数据
            clearFilterCenterCache(context);
            return;
        }
        // 一级滤镜标签有更新
        if (needsFilterCenterUpdate(filterAdCollection.getUpdate())) {
            //滤镜集合数据
            filterCenterAds = filterAdCollection.getList();
            filterAds(filterCenterAds, versionName);
            //filterCenter need sort
            sortAds(filterCenterAds);
            // Stays empty when filtering removed every ad.
            String filterCenterCollectionJson = "";
            if (filterCenterAds != null && filterCenterAds.size() > 0) {
                filterCenterCollectionJson = GsonUtils.getGson().toJson(filterAdCollection);
            }

            // A picture counts as cached only if GlideProxy returns an existing file for its URL.
            boolean ad1Cached = false;
            if (filterCenterAds != null && filterCenterAds.size() > 0) {
                FilterCenterAd filterCenterAd = filterCenterAds.get(0);
                if (!TextUtils.isEmpty(filterCenterAd.getPicture())) {
                    File file = GlideProxy.getCacheFile(filterCenterAd.getPicture());
                    if (file != null && file.exists()) {
                        ad1Cached = true;
                        Debug.e("jdoe", "target = " + file.getAbsolutePath());
                    }
                }
            }

            boolean ad2Cached = false;
            if (filterCenterAds != null && filterCenterAds.size() > 1) {
                FilterCenterAd filterCenterAd = filterCenterAds.get(1);
                if (!TextUtils.isEmpty(filterCenterAd.getPicture())) {
                    File file = GlideProxy.getCacheFile(filterCenterAd.getPicture());
                    if (file != null && file.exists()) {
                        ad2Cached = true;
                        Debug.e("jdoe", "target = " + file.getAbsolutePath());
                    }
                }
            }

            //列表为空，或前一张/前两张广告图片均已缓存时才保存
            boolean adCachedSuccess = filterCenterAds == null || filterCenterAds.isEmpty() ||
                    (filterCenterAds.size() == 1 && ad1Cached) ||
                    (filterCenterAds.size() > 1 && ad1Cached && ad2Cached);
            // Example: three ads with only the first picture cached gives false, so nothing is
            // saved and the stored update string keeps the next response eligible. An empty list
            // saves "" right away.
            if (adCachedSuccess) {
                AdConfig.setFilterCenterJson(context, filterCenterCollectionJson);
                // Runs only after the JSON is saved, and asks GlideProxy to clear the entry for
                // each remaining picture.
                clearFilterCenterPictures();
            }
        }
    }


    /**
     * Removes through the iterator so the list can shrink during the loop; the list must be
     * mutable. An ad outside its version range is dropped first, and then one with no picture or
     * the wrong device level.
     */
    private <T extends BaseOperationAd> void filterAds(List<T> ads, String versionName) {
        if (ads == null || ads.size() == 0) {
            return;
        }
        Iterator<T> iterator = ads.iterator();
        while (iterator.hasNext()) {
            BaseOperationAd ad = iterator.next();
            if (!AppTools.isVersionInRange(ad.getVersionControl(), versionName,
                    ad.getMaxVersion(), ad.getMinVersion())) {
                iterator.remove();
                continue;
            }
            if (TextUtils.isEmpty(ad.getPicture()) || !isDeviceLevelMatch(ad.getDeviceLevel())) {
                iterator.remove();
            }
        }
    }

    /**
     * Example: an ad level of 2 on a device whose online level is 3 gives false; level 0 matches
     * every device.
     */
    private boolean isDeviceLevelMatch(int adDeviceLevel) {
        boolean match = false;
        int deviceLevel = AppSettings.getOnlineDeviceLevel(AppContext.getContext());
        if (adDeviceLevel == LEVEL_ALL) {
            //0代表全部投放
            match = true;
        } else if (adDeviceLevel == deviceLevel) {
            match = true;
        }

        return match;
    }


    private <T extends BaseOperationAd> void sortAds(List<T> ads) {
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // Sorts in place with compareByWeight: highest weight first.
        Collections.sort(ads, OperationAdManager::compareByWeight);
    }

    /**
     * 一级滤镜标签数据是否有更新
     */
    private boolean needsFilterCenterUpdate(String update) {
        // 当前本地一级滤镜数据
        FilterCenterCollection oldFilterCollection = AdConfig.getFilterCenterCollection();
        // Compares against the stored collection's update string, ignoring case; a null server
        // value then counts as changed.
        if (oldFilterCollection != null && oldFilterCollection.getUpdate() != null) {
            return !oldFilterCollection.getUpdate().equalsIgnoreCase(update);
        } else {

            // 不存在本地缓存，且服务端返回的 update 不为空
            return !TextUtils.isEmpty(update);
        }
    }

    private boolean needsTopBannerUpdate(String update) {
        TopBannerCollection oldCollection = AdConfig.getTopBannerCollection();
        // Same rule as needsFilterCenterUpdate, applied to the stored top-banner collection.
        if (oldCollection != null && oldCollection.getUpdate() != null) {
            return !oldCollection.getUpdate().equalsIgnoreCase(update);
        } else {
            // 不存在本地缓存，且服务端返回的 update 不为空
            return !TextUtils.isEmpty(update);
        }
    }

    private void clearTopBannerCache(Context context) {
        topBannerAds = null;
        AdConfig.setTopBannerJson(context, "");
        // needsTopBannerUpdate(null) is true only when a stored collection with a non-null update
        // is found, so null is posted only then.
        if (needsTopBannerUpdate(null)) {
            postTopBanner(null);
        }
    }


    private void clearFilterCenterCache(Context context) {
        // Only the list and stored JSON are reset; cached pictures are not touched here.
        filterCenterAds = null;
        //清空一级滤镜保存的数据
        AdConfig.setFilterCenterJson(context, "");
    }

    /**
     * 清楚滤镜中的图片资源
     */
    private void clearFilterCenterPictures() {
        // Nothing to do when the list was cleared or emptied by filtering.
        if (filterCenterAds == null) {
            return;
        }
        if (filterCenterAds.isEmpty()) {
            return;
        }
        for (FilterCenterAd filterCenterAd : filterCenterAds) {
            if (!TextUtils.isEmpty(filterCenterAd.getPicture())) {
                GlideProxy.clearCache(filterCenterAd.getPicture());
            }
        }
    }

    /**
     * Higher weight sorts first: weights 5 and 3 return -1. Equal weights sort by higher id first:
     * ids 7 and 9 give compare(9, 7) = 1, so id 9 comes first.
     */
    static int compareByWeight(BaseOperationAd ad1, BaseOperationAd ad2) {
        if (ad1.getWeight() == ad2.getWeight()) {
            return Integer.compare(ad2.getId(), ad1.getId());
        } else {
            return ad1.getWeight() > ad2.getWeight() ? -1 : 1;
        }
    }
}
