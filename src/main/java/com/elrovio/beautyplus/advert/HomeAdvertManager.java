/*
 * Fetches home-screen adverts over HTTP, filters them by app version, channel and device level,
 * and picks one by weighted random choice. It also keeps a JSON file of share adverts whose images
 * are downloaded to disk, and rotates through them per page. requestAdverts builds a locale-aware
 * URL with buildAdvertUrl and enqueues the call. AdFetchCallback then filters the response three
 * ways, passes each result to dispatchAdChange and stores the old-picture result in mHomeAdverts
 * for randomWeightedAdvert. Share adverts pass through processShareAdverts, which downloads
 * images, keeps the shown state from the existing file and rewrites it; pickShareAdvert reads that
 * file back and persists updated shown flags.
 */
package com.elrovio.beautyplus.advert;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.beautyplus.PathDrawer;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.ApiRequestUtil;
import com.elrovio.util.AppTools;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.common.FileDownloader;
import com.elrovio.util.common.JsonHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvozo.countrylocation.Localizer;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.utils.GsonUtils;
import com.res.provider.ResSTRING;

import app.http.HttpResponse;
import app.net.ApiClient;
import app.settings.AdConfig;
import app.settings.AppSettings;
import app.core.context.AppContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import okhttp3.Request;

public class HomeAdvertManager extends PathDrawer {

    public static final float DEFAULT_RATIO = 0.6F;

    public static final String ENV_DEVELOP = "1";
    public static final String ENV_RELEASE = "2";

    public static final int CHANNEL_TYPE_ALL = 0;
    public static final int CHANNEL_TYPE_INCLUDE = 1;
    public static final int CHANNEL_TYPE_EXCLUDE = 2;

    private static final int MODE_ALL = 0;
    private static final int MODE_INCLUDE = 1;
    private static final int MODE_EXCLUDE = 2;

    public static final int SHOW_MODE_ONCE = 1;
    public static final int SHOW_MODE_REPEAT = 2;

    public static final int TYPE_HOME = 1;

    /**
     * Holds the last non-empty old-picture result of a fetch and is the only list
     * randomWeightedAdvert draws from; a fetch whose filtered list is empty leaves the previous
     * adverts in place.
     */
    private List<HomeAdvert> mHomeAdverts = new ArrayList<>();

    @Override
    public void requestAdverts(final Context context, final int pageId, final String channel) {

        // The request time is recorded before the call is even sent, so it is stored whether or
        // not the fetch later succeeds.
        AdConfig.setDurationLastTime(context, System.currentTimeMillis());

        String url = buildAdvertUrl(context);

        // The call runs asynchronously and this method returns at once; all filtering and
        // dispatching happen later in AdFetchCallback, which keeps a reference to this manager.
        ApiClient.getInstance().getClient().newCall(new Request.Builder()
                .url(ApiRequestUtil.appendDeviceIds(url))
                .build()).enqueue(new AdFetchCallback(this,context, channel,pageId));

    }

    /**
     * Uses the plain picture field as the image path, the variant for the old-picture lists.
     */
    private void filterHomeAdverts(List<HomeAdvert> list, int versionCode, String channel) {
        applyHomeFilterWithImage(list, versionCode, channel, false);
    }

    /**
     * Mutates the list in place and also changes each kept entry: negative weights are clamped to
     * zero and the after-show flag is cleared. An entry survives only if version and channel allow
     * it, it has an image path or ad_type 6, and its equipment type matches the device.
     */
    private void applyHomeFilterWithImage(final List<HomeAdvert> list, int versionCode, String channel, final boolean useNewPicture) {
        if (list == null || list.size() == 0) {
            return;
        }
        Iterator<HomeAdvert> iterator = list.iterator();
        while (iterator.hasNext()) {
            HomeAdvert homeAdvert = iterator.next();
            if (homeAdvert.getAdWeight() < 0) {
                homeAdvert.setAdWeight(0);
            }

            if (homeAdvert.getAdWeightAfter() < 0) {
                homeAdvert.setAdWeightAfter(0);
            }
            //刷新 每个 advert 权重值
            homeAdvert.setIsAfterShowWeight(false);

            int versionResult = homeAdvert.getAdVersion();
            int versionType = homeAdvert.getAdVersionType();
            String channelList = homeAdvert.getChannelList();
            int channelType = homeAdvert.getChannelType();
            // Removing through the iterator rather than the list is what allows deletion during
            // the loop without a ConcurrentModificationException.
            if (!isVersionAllowed(versionCode, versionResult, versionType)
                    || !isChannelAllowed(channel, channelList, channelType)) {
                iterator.remove();
            } else {
                setInternalAdvertType(homeAdvert);
                // The chosen picture overwrites imgPath, so the same object filtered twice with
                // different flags ends up with whichever image was set last.
                if(useNewPicture){
                    homeAdvert.setImgPath(homeAdvert.getPictureNew());
                }else {
                    homeAdvert.setImgPath(homeAdvert.getPicture());
                }
                if ((homeAdvert.ad_type == 6 || !TextUtils.isEmpty(homeAdvert.getImgPath()))
                        && isEquipmentTypeMatch(homeAdvert.getEquipmentType())) {
                } else {
                    iterator.remove();
                }
            }
        }
    }


    /**
     * Channel list is comma-separated and matched exactly. Example with list "a,b" and channel
     * "b": INCLUDE returns true, EXCLUDE returns false. With any restricted type an empty channel
     * is rejected, even under EXCLUDE, and an unknown channelType also yields false.
     */
    public static boolean isChannelAllowed(String channel, String channelList, int channelType) {
        if (channelType == CHANNEL_TYPE_ALL) {
            return true;
        } else {
            String[] appChannels = channelList.split(",");
            if (TextUtils.isEmpty(channel)) {
                return false;
            }
            if (channelType == CHANNEL_TYPE_INCLUDE) {
                for (String appChannel : appChannels) {
                    if (appChannel.equals(channel)) {
                        return true;
                    }
                }
            } else if (channelType == CHANNEL_TYPE_EXCLUDE) {
                for (String appChannel : appChannels) {
                    if (appChannel.equals(channel)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Pages are a comma-separated list of ids matched exactly, so pages "2,5" match target "5" but
     * not "52"; a null advert, empty page list or empty target always gives false.
     */
    public static boolean isShareAdvertForPage(ShareAdvert shareAdvert, String targetPageId) {
        if (shareAdvert == null || TextUtils.isEmpty(shareAdvert.getAdPage()) || TextUtils.isEmpty(targetPageId)) {
            return false;
        }

        String[] pages = shareAdvert.getAdPage().split(",");
        for (String page : pages) {
            if (page.equals(targetPageId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The sign of versionResult is ignored. Example with versionResult -300: type 1 admits app
     * version 310, because 310 >= 300, while type 2 rejects it. Type 0 admits every version and
     * any other type admits none.
     */
    public static boolean isVersionAllowed(int appVersion, int versionResult, int versionType) {
        if (versionType == 0) {
            return true;
        } else if (versionType == 1) {
            return appVersion >= Math.abs(versionResult);
        } else if (versionType == 2) {
            return appVersion < Math.abs(versionResult);
        } else {
            return false;
        }
    }

    private static void deleteAdvertFile() {
        FileUtils.deleteFile(StoragePaths.SHARE_ADVERT_DIR);
    }

    /**
     * Country comes from the SIM only when no location has been stored, and the localizer type is
     * then forced to SIM. A stored location whose lookup returns null falls back to "US".
     */
    public static String buildAdvertUrl(Context context) {

        String langCode = LanguageUtil.getLanguageCode(context);

        Localizer.Type localizerType = LocationUtils.getLocalizerType(context);
        String countryCode = "";
        if (AppSettings.getLocationBean(context) == null) {
            String simcountryCode = LocationUtils.getSimCountry(context);
            if (!TextUtils.isEmpty(simcountryCode)) {
                localizerType = Localizer.Type.SIM;
                countryCode = simcountryCode;
            }
        } else {
            LocationBean locationBean = LocationUtils.getLocation(context);
            if (locationBean != null) {
                countryCode = locationBean.getCountry_code();
            } else {
                countryCode = "US";
            }
        }


        // When this returns true the template gets "1", the value of ENV_DEVELOP; otherwise it
        // gets "2", the value of ENV_RELEASE.
        boolean isDevelop = AppTools.isTestFeatureDisabled();


        String url;
        // No country means the region-free template with two arguments. That covers a stored
        // location absent and an empty SIM country, which leaves countryCode as "". Otherwise the
        // regional template takes the country code as a third argument.
        if (localizerType == null || localizerType == Localizer.Type.TIMEZONE || TextUtils.isEmpty(countryCode)) {
            String template = context.getString(ResSTRING.all_advert_url_without_region);
            if (isDevelop) {
                url = String.format(template, langCode, "1");
            } else {
                url = String.format(template, langCode, "2");
            }
        } else {
            String template = context.getString(ResSTRING.all_advert_url);
            if (isDevelop) {
                url = String.format(template, langCode, "1", countryCode);
            } else {
                url = String.format(template, langCode, "2", countryCode);
            }
        }
        return url;
    }


    /**
     * Rotates through the adverts for one page. Once every one has been shown, all their flags are
     * reset; the unshown advert with the highest weight is picked. On equal weights the earlier
     * advert wins because the comparison is strict.
     */
    public static ShareAdvert pickShareAdvert(Context context, String targetPageId, String channelId) {
        ArrayList<ShareAdvert> advertsList = loadValidShareAdverts(context, channelId);
        ShareAdvert pickedAdvert = null;
        if (advertsList != null && !advertsList.isEmpty()) {
            ArrayList<ShareAdvert> pageAdverts = new ArrayList<>();
            for (ShareAdvert advert : advertsList) {
                if (isShareAdvertForPage(advert, targetPageId)) {
                    pageAdverts.add(advert);
                }
            }
            if (pageAdverts.isEmpty()) {
                return null;
            }
            boolean hasReset = true;
            for (ShareAdvert advert : pageAdverts) {
                if (!advert.isHasShowed()) {
                    hasReset = false;
                }
            }
            if (hasReset) {
                for (ShareAdvert advert : pageAdverts) {
                    advert.setHasShowed(false);
                }
            }
            for (ShareAdvert advert : pageAdverts) {
                if (!advert.isHasShowed()) {
                    if (pickedAdvert == null || pickedAdvert.getAdWeight() < advert.getAdWeight()) {
                        pickedAdvert = advert;
                    }
                }
            }

            if (pickedAdvert != null) {
                pickedAdvert.setHasShowed(true);
            }
            // The whole valid list is written back, not just this page's adverts. Shown flags of
            // other pages are therefore kept, while entries that failed loadValidShareAdverts are
            // left out of the file.
            writeFileText(StoragePaths.SHARE_ADVERT_DIR, new Gson().toJson(advertsList));
        }
        return pickedAdvert;
    }

    /**
     * Returns null when the file is missing, empty, not a JSON array or fails to parse, so callers
     * must handle null.
     */
    private static ArrayList<ShareAdvert> readShareAdverts() {
        ArrayList<ShareAdvert> shareAdvertList = null;
        String fileText = readFileText(StoragePaths.SHARE_ADVERT_DIR);
        if (!TextUtils.isEmpty(fileText) && JsonHelper.isJsonArray(fileText)) {
            try {
                shareAdvertList = new Gson().fromJson(fileText, new TypeToken<ArrayList<ShareAdvert>>() {
                }.getType());
            } catch (Exception e) {
                Debug.printException(e);
            }
        }
        return shareAdvertList;
    }

    /**
     * Never returns null. Adverts are kept only if version and channel allow them and both the
     * icon and image files still exist on disk.
     */
    private static ArrayList<ShareAdvert> loadValidShareAdverts(Context context, String channelId) {
        int versionCode = AppUtils.getVersionCode();
        ArrayList<ShareAdvert> shareAdvertList = readShareAdverts();
        ArrayList<ShareAdvert> shareList = new ArrayList<>();
        if (shareAdvertList != null) {
            for (ShareAdvert advert : shareAdvertList) {
                if (isVersionAllowed(versionCode, advert.getAdVersion(), advert.getAdVersionType())
                        && isChannelAllowed(channelId, advert.getChannelList(), advert.getChannelType())) {
                    if (!TextUtils.isEmpty(advert.getIconPath()) && !TextUtils.isEmpty(advert.getImgPath())) {
                        File iconFile = new File(advert.getIconPath());
                        File imgFile = new File(advert.getImgPath());
                        if (iconFile.exists() && imgFile.exists()) {
                            shareList.add(advert);
                        }
                    }
                }
            }
        }
        return shareList;
    }

    /**
     * Only MODE_INCLUDE reads mHomeAdverts; any other mode starts from an empty list and returns
     * null. Example with weights 3, 0, 5: the total is 8 and rand falls in 1..8. Values 1..3
     * select the first advert, and 4..8 pass the first and skip the zero weight before selecting
     * the third.
     */
    public HomeAdvert randomWeightedAdvert(int mode) {
        List<HomeAdvert> advertList = new ArrayList<>();
        if (mode == MODE_INCLUDE) {
            advertList = mHomeAdverts;
        }
        if (advertList == null || advertList.isEmpty()) {
            return null;
        } else if (advertList.size() == 1) {
            return advertList.get(0);
        }

        int totalWeight = 0;
        for (HomeAdvert advert : advertList) {
            if (advert.isAfterShowWeight()) {
                totalWeight += advert.getAdWeightAfter();
            } else {
                totalWeight += advert.getAdWeight();
            }
        }

        // If every current weight is zero, after-show flags are dropped and base weights are used.
        // If those are also all zero the pick is uniform, which keeps nextInt from receiving zero.
        if (totalWeight == 0) {
            for (HomeAdvert advert : advertList) {
                advert.setIsAfterShowWeight(false);
                totalWeight += advert.getAdWeight();
            }
            if(totalWeight == 0) return advertList.get(new Random().nextInt(advertList.size()));
        }

        int rand = new Random().nextInt(totalWeight) + 1;

        for (HomeAdvert advert : advertList) {
            int weight;
            if (advert.isAfterShowWeight()) {
                weight = advert.getAdWeightAfter();
            } else {
                weight = advert.getAdWeight();
            }
            // Zero weights are skipped so they can never be returned; negative weights are clamped
            // to zero by the filter.
            if (weight <= 0) {
                continue;
            }

            rand -= weight;
            if (rand <= 0) {
                return advert;
            }
        }
        // Reached only if the weights change between summing and walking, since rand never exceeds
        // the total.
        return null;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private static boolean mergeShowedState(ShareAdvert shareAdvert, ArrayList<ShareAdvert> localAdverts) {

        for (ShareAdvert localAdvert : localAdverts) {
            if (shareAdvert.getId() == localAdvert.getId()) {
                shareAdvert.setHasShowed(localAdvert.isHasShowed());
                if (shareAdvert.getPicture().equals(localAdvert.getPicture())) {
                    shareAdvert.setIconPath(localAdvert.getIconPath());
                    shareAdvert.setImgPath(localAdvert.getImgPath());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Links to the listed app screens mark the advert as type 2; other links and empty links leave
     * the type unchanged.
     */
    public static void setInternalAdvertType(HomeAdvert advert) {
        String adLink = advert.getUrl();

        if (TextUtils.isEmpty(adLink)) {
            return;
        }
        if (adLink.startsWith("beautyplus://zipai") ||
                "beautyplus://meiyan".equals(adLink) ||
                "beautyplus://video".equals(adLink) ||
                "beautyplus://magic".equals(adLink) ||
                "beautyplus://feedback".equals(adLink) ||
                adLink.startsWith("beautyplus://datoutie") ||
                adLink.startsWith("beautyplus://datoutiemuban")) {
            advert.setType(2);
        }
    }

    /**
     * Returns null for a missing file and "" for an empty one. Lines are joined with no separator,
     * which is harmless for JSON, and an IOException returns whatever was read before it.
     */
    public static String readFileText(final String filePath) {
        String content = "";
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream, Charset.defaultCharset());
            reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                content = content + line;
            }
        } catch (IOException e) {
            Debug.printException(e);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Debug.printException(e);
            }
        }
        return content;
    }

    /**
     * A null list deletes the stored share advert file; an empty list instead rewrites it as an
     * empty JSON array.
     */
    private static void processShareAdverts(ArrayList<ShareAdvert> shareAdvertList, Context context, String channel) {
        if (shareAdvertList != null) {
            downloadShareAdverts(context, channel, shareAdvertList);
        } else {
            deleteAdvertFile();
        }
    }

    /**
     * Existing local entries are loaded first so unchanged adverts keep their shown state and
     * cached images instead of being downloaded again.
     */
    private static void downloadShareAdverts(Context context, String channelId, ArrayList<ShareAdvert> shareAdvertList) {
        int versionCode = AppUtils.getVersionCode();
        ArrayList<ShareAdvert> downloadAdverts = new ArrayList<>();
        ArrayList<ShareAdvert> localAdverts = loadValidShareAdverts(context, channelId);

        for (ShareAdvert advert : shareAdvertList) {
            if (isVersionAllowed(versionCode, advert.getAdVersion(), advert.getAdVersionType()) &&
                    isChannelAllowed(channelId, advert.getChannelList(), advert.getChannelType())) {
                if (!mergeShowedState(advert, localAdverts)) {
                    String advertCacheDir = StoragePaths.ADVERT_CACHE_DIR;
                    String iconPath = FileDownloader.downloadFile(advert.getIcon(), advertCacheDir);
                    String picturePath = FileDownloader.downloadFile(advert.getPicture(), advertCacheDir);
                    advert.setIconPath(iconPath);
                    advert.setImgPath(picturePath);
                }

                // An advert whose icon or picture download gave no path is dropped from the file.
                if (!TextUtils.isEmpty(advert.getIconPath()) && !TextUtils.isEmpty(advert.getImgPath())) {
                    downloadAdverts.add(advert);
                }
            }
        }

        String json = GsonUtils.getGson().toJson(downloadAdverts);
        // Replaces the whole file, so adverts missing from the fetched list disappear from
        // storage.
        writeFileText(StoragePaths.SHARE_ADVERT_DIR, json);
    }

    /**
     * An empty string writes nothing and returns false. Parent directories are created when the
     * file is missing, existing content is overwritten, and true is returned only after the write
     * completed.
     */
    public static boolean writeFileText(final String filePath, final String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        File file = new File(filePath);
        FileOutputStream outputStream = null;
        boolean result = false;
        try {
            if (!file.exists()) {
                File parent = new File(file.getParent());
                parent.mkdirs();
            }
            outputStream = new FileOutputStream(file, false);
            outputStream.write(string.getBytes(Charset.defaultCharset()));
            result = true;
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Debug.printException(e);
            }
        }
        return result;

    }

    /**
     * Equipment type 0 matches every device; any other value must equal the stored online device
     * level, which is read again on each call.
     */
    private boolean isEquipmentTypeMatch(int msgEquipmentType) {
        int deviceLevel = AppSettings.getOnlineDeviceLevel(AppContext.getContext());
        if (msgEquipmentType == 0) {
            return true;
        } else if (msgEquipmentType == deviceLevel) {
            return true;
        }
        return false;
    }

    /**
     * Holds the context, channel and manager for use when the response arrives.
     */
    private static class AdFetchCallback extends BaseCallBack {


        private Context context;
        private String channel;
        private int pageId;
        private HomeAdvertManager advertManager;

        private AdFetchCallback(HomeAdvertManager advertManager, Context context, String channel, int pageId) {
            this.context = context;
            this.channel = channel;
            this.pageId = pageId;
            this.advertManager = advertManager;
        }

        @Override
        protected void onAsyncSuccess(HttpResponse response) {
            super.onAsyncSuccess(response);
            // An unsuccessful response returns without touching mHomeAdverts, so the previous
            // adverts stay available.
            if (!response.isSuccessful()) {
                return;
            }

            //首页广告 过滤图片
            ArrayList<HomeAdvert> list = response.parseJsonArrayList(HomeAdvert.class);
            //广告 全集
            ArrayList<HomeAdvert> temp = new ArrayList<>();
            // Shallow copy: temp holds the same objects as list, so filtering list also changes
            // the entries temp will later see.
            temp.addAll(list);

            //过滤图片
            List<HomeAdvert> newPicAdverts = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(list),
                    new TypeToken<ArrayList<HomeAdvert>>() {
                    }.getType());

            int versionCode = AppUtils.getVersionCode();


            //首页广告的过滤 - 老图片
            advertManager.filterHomeAdverts(list, versionCode, channel);
            // An empty filtered result is neither stored nor dispatched, unlike the other two
            // results below.
            if (!list.isEmpty()) {
                advertManager.mHomeAdverts = list;
                advertManager.dispatchAdChange(ADVERT_SOURCE_TYPE_INCLUDE,list);
            }

            //首页广告的过滤 - 新图片
            advertManager.applyHomeFilterWithImage(newPicAdverts,versionCode,channel,true);
            // Dispatched even when empty.
            advertManager.dispatchAdChange(ADVERT_SOURCE_TYPE_NEW,newPicAdverts);

            //广告的过滤
            advertManager.filterHomeAdverts(temp, versionCode, channel);

            advertManager.dispatchAdChange(ADVERT_SOURCE_TYPE_EXCLUDE,temp);
        }
    }

    /**
     * Package-level access to delete the share advert file.
     */
    static void clearCache() {
        deleteAdvertFile();
    }

    /**
     * Returns the live list itself, so changes made by the caller affect randomWeightedAdvert.
     */
    static List<HomeAdvert> getAdverts(HomeAdvertManager manager) {
        return manager.mHomeAdverts;
    }

    /**
     * Replaces the list randomWeightedAdvert draws from; a null value makes it return null.
     */
    static void setAdverts(HomeAdvertManager manager, List<HomeAdvert> adverts) {
        manager.mHomeAdverts = adverts;
    }

    static void handleShareAdverts(ArrayList<ShareAdvert> shareAdverts, Context context, String channel) {
        processShareAdverts(shareAdverts, context, channel);
    }

    /**
     * Filters the given list in place with the same rules as a fetch; useNewPicture selects the
     * new picture field as the image path.
     */
    static void applyHomeFilter(HomeAdvertManager manager, List<HomeAdvert> list, int versionCode, String channel, boolean useNewPicture) {
        manager.applyHomeFilterWithImage(list, versionCode, channel, useNewPicture);
    }
}
