/*
 * Persists advertising data in a preferences store named AdConfig: raw JSON for the spread,
 * top-banner and filter-center ads, a launch-ad flag and md5, a last-request time, a subscriber-ad
 * flag and a JSON list of downloaded video URLs. The top-banner and filter-center helpers read the
 * stored JSON through the application context and parse it with GsonUtils into collection beans,
 * returning null when nothing is stored. Most context-taking accessors fall back to empty, false
 * or 0 on a null context; the video-list pair has no such check. One lazily created instance,
 * guarded by a class-level lock, backs every call.
 */
package app.settings;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.backend.bean.FilterCenterAd;
import com.elrovio.backend.bean.FilterCenterCollection;
import com.elrovio.backend.bean.TopBannerAd;
import com.elrovio.backend.bean.TopBannerCollection;
import com.elrovio.util.common.SharedPrefStore;
import com.google.gson.reflect.TypeToken;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import com.renvozo.library.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class AdConfig extends SharedPrefStore {

    private static final String TAG = "AdConfig";

    /**
     * Not volatile; getInstance reads and writes it only inside synchronized (AdConfig.class),
     * which makes the write visible to later callers.
     */
    private static AdConfig instance;

    public static final String SPREAD_ADVERT_KEY = "spread_advert";

    public static final String TOP_BANNER_ADVERT_KEY = "top_banner_advert";

    public static final String FILTER_CENTER_ADVERT_KEY = "filter_center_banner_advert";

    //首页开屏广告是否需要显示的标记Key
    private static final String NEED_SHOW_LAUNCH_AD_KEY = "NEED_SHOW_LAUNCH_AD";

    //开屏广告更新的md5
    private static final String LAUNCH_AD_MD5_KEY = "KEY_LAUNCH_AD_UPDATE_MD5";

    //请求时长的上次请求的时间
    private static final String DURATION_LASTTIME_AD_KEY = "KEY_DURATION_LASTTIME_AD";

    //是否包含订阅用户的广告
    private static final String CONTAIN_SUBS_USER_AD_KEY = "KEY_CONTAIN_SUBS_USER_AD";

    //下载的视频链接
    private static final String VIDEO_DOWN_KEY = "KEY_VIDEO_DOWN";

    /**
     * The static accessors never call this directly; they go through getInstance, which passes the
     * fixed store name AdConfig.
     */
    public AdConfig(Context context, String name) {
        super(context, name);
    }

    /**
     * Takes the class lock on every call instead of checking first, so creation and later reads
     * are all serialized. The first caller's context is the one kept.
     */
    private static SharedPrefStore getInstance(Context context) {
        synchronized (AdConfig.class) {
            ANRTrace.e(11466);
            if (instance == null) {
                instance = new AdConfig(context, "AdConfig");
            }
            ANRTrace.a(11466);
            return instance;
        }
    }

    public static String getSpreadAdvertJson(Context context) {
        ANRTrace.e(11471);
        if (context == null) {
            ANRTrace.a(11471);
            return "";
        }
        String temp = getInstance(context).getString2(SPREAD_ADVERT_KEY, "");
        ANRTrace.a(11471);
        return temp;
    }

    public static void setSpreadAdvertJson(Context context, String jsonStr) {
        ANRTrace.e(11472);
        if (context == null) {
            ANRTrace.a(11472);
            return;
        }
        getInstance(context).putString2(SPREAD_ADVERT_KEY, jsonStr);
        ANRTrace.a(11472);
    }

    public static String getTopBannerJson(Context context) {
        ANRTrace.e(11475);
        if (context == null) {
            ANRTrace.a(11475);
            return "";
        }
        String temp = getInstance(context).getString2(TOP_BANNER_ADVERT_KEY, "");
        ANRTrace.a(11475);
        return temp;
    }

    public static void setTopBannerJson(Context context, String jsonStr) {
        ANRTrace.e(11476);
        if (context == null) {
            ANRTrace.a(11476);
            return;
        }
        getInstance(context).putString2(TOP_BANNER_ADVERT_KEY, jsonStr);
        ANRTrace.a(11476);
    }

    /**
     * Returns null, not an empty list, when nothing is stored or the collection is null, so
     * callers must check for null.
     */
    public static List<TopBannerAd> getTopBannerAds() {
        ANRTrace.e(11477);
        TopBannerCollection collection = getTopBannerCollection();
        List<TopBannerAd> temp = collection != null ? collection.getList() : null;
        ANRTrace.a(11477);
        return temp;
    }

    public static TopBannerCollection getTopBannerCollection() {
        ANRTrace.e(11478);
        // Uses BaseApplication's context rather than a parameter, so this helper needs no context
        // from its caller.
        String jsonStr = getTopBannerJson(BaseApplication.getAppContext());
        // TextUtils.isEmpty covers both null and empty, so an emptied value, for example after
        // clearAds, yields null without a parse attempt.
        TopBannerCollection temp = !TextUtils.isEmpty(jsonStr) ? GsonUtils.fromJson6(jsonStr, TopBannerCollection.class) : null;
        ANRTrace.a(11478);
        return temp;
    }

    public static String getFilterCenterJson(Context context) {
        ANRTrace.e(11479);
        if (context == null) {
            ANRTrace.a(11479);
            return "";
        }
        String temp = getInstance(context).getString2(FILTER_CENTER_ADVERT_KEY, "");
        ANRTrace.a(11479);
        return temp;
    }

    public static void setFilterCenterJson(Context context, String jsonStr) {
        ANRTrace.e(11480);
        if (context == null) {
            ANRTrace.a(11480);
            return;
        }
        getInstance(context).putString2(FILTER_CENTER_ADVERT_KEY, jsonStr);
        ANRTrace.a(11480);
    }

    public static List<FilterCenterAd> getFilterCenterAds() {
        ANRTrace.e(11481);
        FilterCenterCollection collection = getFilterCenterCollection();
        List<FilterCenterAd> temp = collection != null ? collection.getList() : null;
        ANRTrace.a(11481);
        return temp;
    }

    public static FilterCenterCollection getFilterCenterCollection() {
        ANRTrace.e(11482);
        String jsonStr = getFilterCenterJson(BaseApplication.getAppContext());
        FilterCenterCollection temp = !TextUtils.isEmpty(jsonStr) ? GsonUtils.fromJson6(jsonStr, FilterCenterCollection.class) : null;
        ANRTrace.a(11482);
        return temp;
    }

    /**
     * Empties only the spread and top-banner JSON; filter-center JSON, flags, md5, last time and
     * the video list stay as they are.
     */
    public static void clearAds(Context context) {
        ANRTrace.e(11483);
        setSpreadAdvertJson(context, "");
        setTopBannerJson(context, "");
        ANRTrace.a(11483);
    }

    public static void setNeedShowLaunchAd(Context context, boolean needShow) {
        ANRTrace.e(11468);
        if (context == null) {
            ANRTrace.a(11468);
            return;
        }
        getInstance(context).putBoolean2(NEED_SHOW_LAUNCH_AD_KEY, needShow);
        ANRTrace.a(11468);
    }

    public static boolean isNeedShowLaunchAd(Context context) {
        ANRTrace.e(11467);
        if (context == null) {
            ANRTrace.a(11467);
            return false;
        }
        // The stored default is true, so before any write the launch ad counts as needed; only the
        // null-context path returns false.
        boolean temp = getInstance(context).getBoolean2(NEED_SHOW_LAUNCH_AD_KEY, true);
        ANRTrace.a(11467);
        return temp;
    }

    /**
     * This pair always uses the application context, so it has no null-context guard.
     */
    public static void setContainSubsUserAd(boolean value) {
        ANRTrace.e(11470);
        getInstance(BaseApplication.getAppContext()).putBoolean2(CONTAIN_SUBS_USER_AD_KEY, value);
        ANRTrace.a(11470);
    }

    public static boolean isContainSubsUserAd() {
        ANRTrace.e(11469);
        boolean temp = getInstance(BaseApplication.getAppContext()).getBoolean2(CONTAIN_SUBS_USER_AD_KEY, false);
        ANRTrace.a(11469);
        return temp;
    }

    /**
     * 开屏广告更新的md5
     *
     * @return 缓存中的md5
     */
    public static String getLaunchAdMd5(Context context) {
        ANRTrace.e(11473);
        if (context == null) {
            ANRTrace.a(11473);
            return "";
        }
        String temp = getInstance(context).getString2(LAUNCH_AD_MD5_KEY, "");
        ANRTrace.a(11473);
        return temp;
    }

    public static void setLaunchAdMd5(Context context, String md5) {
        ANRTrace.e(11474);
        if (context == null) {
            ANRTrace.a(11474);
            return;
        }
        getInstance(context).putString2(LAUNCH_AD_MD5_KEY, md5);
        ANRTrace.a(11474);
    }

    /**
     * 请求时长上次时长
     *
     * @return 缓存中的上次请求时间
     */
    public static long getDurationLastTime(Context context) {
        ANRTrace.e(11484);
        if (context == null) {
            ANRTrace.a(11484);
            return 0;
        }
        // 0 comes back both for a null context and when no time has been stored, so callers cannot
        // tell the two apart.
        long temp = getInstance(context).getLong2(DURATION_LASTTIME_AD_KEY, 0);
        ANRTrace.a(11484);
        return temp;
    }

    public static void setDurationLastTime(Context context, long lastTime) {
        ANRTrace.e(11485);
        if (context == null) {
            ANRTrace.a(11485);
            return;
        }
        getInstance(context).putLong2(DURATION_LASTTIME_AD_KEY, lastTime);
        ANRTrace.a(11485);
    }

    public static List<String> getVideoDownList(Context context) {
        ANRTrace.e(11486);
        // No null-context check is made here. A null default is acceptable because
        // TextUtils.isEmpty below treats null and empty alike.
        String videoDown = getInstance(context).getString2(VIDEO_DOWN_KEY, null);
        if (!TextUtils.isEmpty(videoDown)) {
            // The anonymous TypeToken subclass keeps the List<String> element type, which
            // List.class alone would lose to erasure.
            List<String> temp = GsonUtils.fromJson6(videoDown, new TypeToken<List<String>>() {
            }.getType());
            ANRTrace.a(11486);
            return temp;
        }
        // Returns a new, mutable list when nothing is stored, so addVideoDownUrl can append to it
        // directly.
        List<String> temp = new ArrayList<>();
        ANRTrace.a(11486);
        return temp;
    }

    /**
     * Read, append, write back: loads the whole list, adds the URL, then stores the list again as
     * JSON. Duplicates are kept, so adding the same URL twice stores it twice.
     */
    public static void addVideoDownUrl(Context context, String url) {
        ANRTrace.e(11487);
        List<String> videoDowns = getVideoDownList(context);
        videoDowns.add(url);
        getInstance(context).putString2(VIDEO_DOWN_KEY, GsonUtils.getGson().toJson(videoDowns));
        ANRTrace.a(11487);
    }

}
