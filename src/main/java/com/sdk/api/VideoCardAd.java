/*
 * Loads and drives a full-screen video card ad for one placement id. A public load, loadForApp or
 * preload call checks the network, platform level and parameters. The private load() then requests
 * an ad list, drops ads that fail isAdValid or the optional package filter, and hands the rest to
 * loadNextMaterial. That method tries ads one at a time through FullscreenVideoLoader until one
 * succeeds or the list runs out. In LOAD mode a successful material builds a VCViewBase, which the
 * playback methods, view getters and event reports then use; in PRELOAD mode successes are only
 * counted up to maxAttempts. Results reach listeners through MainThread.post, and once loadState
 * leaves IDLE, load() rejects any further list request on this instance.
 */
package com.sdk.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sdk.imp.AdEventType;
import com.sdk.imp.FullscreenVideoLoader;
import com.sdk.imp.VCViewBase;
import com.sdk.imp.VCViewFactory;
import com.sdk.imp.VastAgent;
import com.sdk.imp.VastModel;
import com.sdk.imp.ViewConfig;
import com.sdk.imp.cache.AdConfig;
import com.sdk.imp.internal.loader.AdCacheManager;
import com.sdk.imp.internal.loader.Ad;
import com.sdk.imp.request.AdEventReporter;
import com.sdk.imp.request.AdListResult;
import com.sdk.imp.request.AdRequestController;
import com.sdk.imp.request.AdShowReporter;
import com.sdk.imp.request.AdShowReporter.AdStatus;

import app.network.AsyncRunner;
import app.network.MainThread;
import app.network.NetworkUtil;
import app.network.SdkLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoCardAd {
    private static final String TAG = "VideoCardAd";
    /**
     * Default number of ads asked for per list request; setMaxAdCount replaces it with any
     * positive value.
     */
    private static final int DEFAULT_AD_LIMIT = 5;
    /**
     * Cache lifetime in seconds registered for this placement in the constructor; 3600 seconds is
     * one hour.
     */
    private static final long CACHE_EXPIRE_SECONDS = 3600;
    /**
     * Used as the starting maxAttempts, so by default a preload reports success after its first
     * successful material.
     */
    private static final int DEFAULT_PRIORITY = 1;
    /**
     * Default adType, which is passed to AdRequestController.setLoadMode; setAdType can replace
     * it.
     */
    public static final int STATE_PRIMARY = 1;
    public static final int STATE_SECONDARY = 2;
    private String posId;
    private Context context;
    private LoadSuccessListener loadListener;
    private PreloadListener preloadListener;
    private ViewEventListener eventListener;
    private VastModel vastModel;
    private VCViewBase view;
    private Ad ad;
    private int adType;
    /**
     * Counts successful material loads across the whole instance and is never reset; a preload
     * reports it to its listener.
     */
    private int attemptCount = 0;
    private int maxAttempts = DEFAULT_PRIORITY;
    private int adCount = DEFAULT_AD_LIMIT;
    private boolean muted = false;
    private boolean skipEnabled = false;
    private boolean replayEnabled = true;
    private boolean impressed = false;
    private boolean finished = false;
    /**
     * In isAdValid this blocks type-3 ads whose width is at least their height; htmlPreloadBlocked
     * below covers the taller-than-wide ones.
     */
    private boolean htmlBlocked = false;
    private boolean htmlPreloadBlocked = false;
    /**
     * Only the value 3000 changes the request, adding reward=1 to its extra parameters.
     */
    private int rewardType = 0;
    /**
     * Visibility and style flags written by the setters further down and handed to
     * VCViewFactory.create when a view is built.
     */
    private ViewConfig settings = new ViewConfig();
    private int loadTimeout = 20;
    private float videoAspectRatio = 0;
    private LoadMode loadMode = LoadMode.LOAD;
    /**
     * Moves from IDLE through LOADING_AD, AD_LOADED, LOADING_MATERIAL and MATERIAL_LOADED to
     * READY, or to ERROR; load() refuses to start from any state but IDLE.
     */
    private LoadState loadState = LoadState.IDLE;
    private long preloadStartTime;
    private long loadStartTime;
    private long adLoadStartTime;
    /**
     * When non-empty, an ad is kept only if its extension's app list includes this package or has
     * no usable list at all.
     */
    private String lockerPkgName;

    /**
     * The int values set the order that bigThan compares; they follow declaration order, so ERROR
     * ranks highest.
     */
    private enum LoadState {
        IDLE(0), LOADING_AD(1), AD_LOADED(2), LOADING_MATERIAL(3), MATERIAL_LOADED(4), READY(5), ERROR(6);

        private LoadState(int value) {
            mValue = value;
        }

        // a null state counts as lower than any state
        private boolean bigThan(LoadState other) {
            return other == null || mValue > other.mValue;
        }

        private int mValue;
    }

    enum LoadMode {
        LOAD, PRELOAD, ;
    }

    /**
     * Registers the cache lifetime for the placement and, if AdConfig is not yet initialized,
     * starts its init on a background thread; nothing here waits for that init to finish.
     */
    public VideoCardAd(Context context, String posId, ViewEventListener listener) {
        this.adType = STATE_PRIMARY;
        this.context = context;
        this.posId = posId;
        this.eventListener = listener;
        AdCacheManager.setCacheExpireTime(this.posId, CACHE_EXPIRE_SECONDS);
        if (!AdConfig.initialized) {
            AsyncRunner.runOnBackground(new Runnable() {
                @Override
                public void run() {
                    AdConfig.init(VideoCardAd.this.context);
                }
            });
        }
    }

    /**
     * Issues the single ad-list request for this instance. Its failures go through
     * notifyLoadFailed, using the mode the public caller already set; on success it filters the
     * list and starts trying materials.
     */
    private void load() {
        Log.d(TAG, "loadAdList: ");
        if (!NetworkUtil.isNetworkConnected(context)) {
            Log.e(TAG, "loadAdList: network unavailable");
            notifyLoadFailed(115);
            return;
        }
        // Every state past IDLE, including READY and ERROR, rejects the call with 119, so one
        // instance requests an ad list at most once.
        if (loadState.bigThan(LoadState.IDLE)) {
            Log.e(TAG, "loadAdList: load/preload can only be called one time");
            notifyLoadFailed(119);
            return;
        }
        loadState = LoadState.LOADING_AD;
        adLoadStartTime = System.currentTimeMillis();
        reportEvent(Const.Event.LOAD_PICKS_AD_START, 0, 0);
        AdRequestController requestController = new AdRequestController(posId);
        // adType is forwarded as the controller's load mode, which is separate from this class's
        // LoadMode.
        requestController.setLoadMode(adType);
        requestController.setRequestCount(adCount);
        if (rewardType == 3000) {
            Map<String, String> params = new HashMap<>();
            params.put("reward", "1");
            requestController.setExtraParams(params);
        }
        // A preload sets the controller's force-refresh flag; a plain load leaves that flag at the
        // controller's default.
        if (loadMode == LoadMode.PRELOAD) {
            requestController.setForceRefresh(true);
        }
        requestController.setListener(new AdRequestController.Listener() {
            @Override
            public void onSuccess(AdListResult result) {
                Log.d(TAG, "onAdLoaded: ");
                loadState = LoadState.AD_LOADED;
                // Copies the result into a fresh list because the filters below and
                // loadNextMaterial remove entries from it.
                ArrayList<Ad> list = new ArrayList<>(result.getAds());
                // An empty response fails with 124 without sending LOAD_PICKS_AD_SUCCESS, and the
                // state stays AD_LOADED.
                if (list.isEmpty()) {
                    notifyLoadFailed(124);
                    return;
                }
                reportEvent(Const.Event.LOAD_PICKS_AD_SUCCESS, 0, System.currentTimeMillis() - adLoadStartTime);
                Log.d(TAG, "onAdLoaded: loaded ad count = " + list.size());
                // Invalid ads are removed and reported as abandoned; the package filter runs only
                // when loadForApp or preloadForApp gave a package.
                ArrayList<Ad> adList = filterInvalidAds(list);
                if (lockerPkgName != null && !lockerPkgName.isEmpty()) {
                    adList = filterByAppLocker(adList);
                }
                // For example, suppose 5 ads come back: 3 have a show type other than 3 and the
                // package filter rejects the other 2. The empty list then reports subtype 108 and
                // fails with 120.
                if (adList.isEmpty()) {
                    reportEvent(Const.Event.LOAD_PICKS_AD_FAIL, 108, System.currentTimeMillis() - adLoadStartTime);
                    Log.e(TAG, "onAdLoaded: no valid ad after filtered(adList == null)");
                    notifyLoadFailed(120);
                    return;
                }
                continueMaterialLoad(adList);
            }

            @Override
            public void onFailure(AdListResult result) {
                Log.e(TAG, "onFailed: loadAdList error = " + result.getErrorCode());
                loadState = LoadState.ERROR;
                reportEvent(Const.Event.LOAD_PICKS_AD_FAIL, result.getErrorCode(), System.currentTimeMillis() - adLoadStartTime);
                notifyLoadFailed(result.getErrorCode());
                return;
            }
        });
        requestController.load();
    }

    /**
     * Takes the head of the remaining list and loads its material, removing that ad so each retry
     * moves forward; a null or empty list ends the chain with 124. For example, with ads [A, B], A
     * is loaded with [B] left; if A fails, B is loaded with an empty list left.
     */
    private void loadNextMaterial(List<Ad> remaining) {
        Log.d(TAG, "loadAdMaterial: ");
        loadState = LoadState.LOADING_MATERIAL;
        if (remaining == null || remaining.isEmpty()) {
            notifyLoadFailed(124);
            return;
        }
        loadAdMaterial(remaining.remove(0), remaining);
        return;
    }

    /**
     * Loads one ad's material and decides what follows. When called from loadAd the remaining list
     * is null, so an error or a missing view leads to loadNextMaterial(null), which fails with 124
     * rather than with the loader's own error code.
     */
    private void loadAdMaterial(final Ad ad, final List<Ad> remaining) {
        FullscreenVideoLoader.loadMaterial(this, context, ad, new FullscreenVideoLoader.LoadListener() {
            @Override
            public void onError(InternalAdError e) {
                // A failure while Wi-Fi is connected is treated as a fault of the ad itself and
                // reported as abandoned; on other networks nothing is reported.
                if (NetworkUtil.isWifiConnected(context)) {
                    Log.d(TAG, "onFailed: network is ok, so we consider that the ad data has error");
                    reportAbandoned(ad);
                }
                switch (loadMode) {
                    case LOAD:
                        // An empty list means this was the last candidate, so the loader's error
                        // code is passed on; a non-empty or null list goes back to
                        // loadNextMaterial.
                        if (remaining == null || !remaining.isEmpty()) {
                            Log.e(TAG, "onFailed: last ad failed to load material, try to load next, errorcode=" + e.getErrorCode());
                            continueMaterialLoad(remaining);
                        } else {
                            Log.e(TAG, "onFailed: load material failed");
                            loadState = LoadState.ERROR;
                            notifyLoadFailed(e.getErrorCode());
                        }
                        break;
                    case PRELOAD:
                        if (remaining == null || !remaining.isEmpty()) {
                            continueMaterialLoad(remaining);
                        } else {
                            // A preload that already had at least one successful material still
                            // ends in success, and attemptCount then carries that count.
                            if (attemptCount > 0) {
                                notifyPreloadSuccess();
                            } else {
                                notifyLoadFailed(e.getErrorCode());
                            }
                        }
                        break;
                }
            }

            @Override
            public void onSuccess(HashMap<String, String> map, VastModel vastModel) {
                // Counted before the mode split, so it also includes LOAD successes whose view
                // could not be built.
                attemptCount++;
                switch (loadMode) {
                    case LOAD:
                        ViewEventListener eventListener = createEventListener();
                        // The view and vastModel fields are overwritten even when the factory
                        // returns null.
                        VCViewBase view = VCViewFactory.create(context, VideoCardAd.this, ad, map, vastModel, eventListener, settings, lockerPkgName);
                        VideoCardAd.this.view = view;
                        VideoCardAd.this.vastModel = vastModel;
                        if (view == null) {
                            Log.d(TAG, "onSuccess: create splash view failed, will try to load next ad");
                            if (remaining == null || !remaining.isEmpty()) {
                                continueMaterialLoad(remaining);
                            } else {
                                notifyLoadFailed(124);
                            }
                        } else {
                            loadState = LoadState.MATERIAL_LOADED;
                            VideoCardAd.this.ad = ad;
                            // Orientation is 0 for wider-than-tall ads and 1 otherwise: 1280 by
                            // 720 gives 0, and 720 by 720 gives 1. notifyLoadSuccess then moves
                            // the state on to READY.
                            notifyLoadSuccess(view, ad.getWidth() > ad.getHeight() ? 0 : 1, VideoCardAd.this.ad.getPcache());
                        }
                        break;
                    case PRELOAD:
                        if (remaining == null || !remaining.isEmpty()) {
                            // With the default maxAttempts of 1, the first success gives
                            // attemptCount 1, which is not below 1, so the preload ends. With 3,
                            // up to three materials load before success is reported, or fewer if
                            // the list runs out.
                            if (attemptCount < maxAttempts) {
                                continueMaterialLoad(remaining);
                            } else {
                                notifyPreloadSuccess();
                            }
                        } else {
                            notifyPreloadSuccess();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Wraps the caller's ViewEventListener for the built view. Impression, skip, replay, finish
     * and learn-more are sent as events before being forwarded. Each callback reads the
     * eventListener field at call time, so setEventCallback or destroy change where later events
     * go.
     */
    private ViewEventListener createEventListener() {
        return new ViewEventListener() {
            @Override
            public void onStart() {
                if (eventListener != null) {
                    eventListener.onStart();
                }
            }

            @Override
            public void onImpression() {
                Log.d(TAG, "onImpression: ");
                // Once this is set, isAdReady returns false for the rest of this instance's life.
                impressed = true;
                reportEvent(Const.Event.BS_IMPRESSION, AdEventType.IMPRESSION, 0);
                if (eventListener != null) {
                    eventListener.onImpression();
                }
            }

            @Override
            public void onSkip() {
                Log.d(TAG, "splash ad view on skip clicked");
                reportEvent(Const.Event.BS_SKIP, AdEventType.SKIP, 0);
                if (eventListener != null) {
                    eventListener.onSkip();
                }
            }

            @Override
            public void onReplay() {
                Log.d(TAG, "splash ad view on replay");
                reportEvent(Const.Event.BS_REPLAY, AdEventType.REPLAY, 0);
                if (eventListener != null) {
                    eventListener.onReplay();
                }
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "splash ad view end impression");
                reportEvent(Const.Event.BS_FINISHED, AdEventType.FINISHED, 0);
                if (eventListener != null) {
                    eventListener.onFinished();
                }
            }

            @Override
            public void onLearnMore(String url) {
                Log.d(TAG, "splash ad view on clicked: url = " + url);
                reportEvent(Const.Event.BS_LEARN_MORE, AdEventType.LEARN_MORE, 0);
                if (eventListener != null) {
                    eventListener.onLearnMore(url);
                }
            }

            @Override
            public void onPlay() {
                if (eventListener != null) {
                    eventListener.onPlay();
                }
            }

            @Override
            public void onPaused() {
                if (eventListener != null) {
                    eventListener.onPaused();
                }
            }

            @Override
            public void onKeyPercentProgress(float percent) {
                Log.d(TAG, "splash ad view onKeyPercentProgress");
                if (eventListener != null) {
                    eventListener.onKeyPercentProgress(percent);
                }
            }

            @Override
            public void onMediaPlayerError(int errorType, int errorCode) {
                if (eventListener != null) {
                    eventListener.onMediaPlayerError(errorType, errorCode);
                }
            }
        };
    }

    /**
     * On failure it reports 129 through notifyLoadFailed; the public callers have already set
     * loadMode and the listener, and sent their start event, before calling it.
     */
    private boolean checkParameter() {
        if (TextUtils.isEmpty(posId) || context == null) {
            Log.e(TAG, "checkParameter: invalid parameter");
            notifyLoadFailed(129);
            return false;
        }
        return true;
    }

    /**
     * Removes entries in place and returns the same list; each removed ad is reported as abandoned
     * on a worker thread.
     */
    private ArrayList<Ad> filterInvalidAds(ArrayList<Ad> src) {
        Iterator<Ad> iterator = src.iterator();
        while (iterator.hasNext()) {
            Ad ad = iterator.next();
            if (!isAdValid(ad)) {
                Log.d(TAG, "filterAdList: filter invalid ad, title = " + ad.getTitle());
                reportAbandoned(ad);
                iterator.remove();
            }
        }
        return src;
    }

    /**
     * Removes, in place, the ads whose extension does not allow lockerPkgName; unlike
     * filterInvalidAds, these are not reported as abandoned.
     */
    private ArrayList<Ad> filterByAppLocker(ArrayList<Ad> src) {
        Iterator<Ad> iterator = src.iterator();
        while (iterator.hasNext()) {
            Ad ad = iterator.next();
            SdkLog.debug(TAG, "app locker get ad:" + ad.getPkg());
            if (!isPkgAllowed(ad.getExtension(), lockerPkgName)) {
                iterator.remove();
            }
        }
        return src;
    }

    /**
     * The extension is a JSON object whose app field is read as text and parsed as a JSON array of
     * package names. For example, with app set to ["com.a","com.b"], package com.b passes and
     * com.c does not. An empty package or an empty list allows the ad, and bad JSON rejects it.
     */
    private boolean isPkgAllowed(String extensionStr, String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        if (isAppListEmpty(extensionStr)) {
            return true;
        }
        JSONArray jsonArray = null;
        try {
            JSONObject jb = new JSONObject(extensionStr);
            String app = jb.optString("app","");
            jsonArray = new JSONArray(app);
            for (int i = 0; i < jsonArray.length(); i++) {
                Log.d(TAG,"check app pkgName:"+str+",app str:"+jsonArray.get(i));
                // Compares with equals on the raw array element, so only string entries can match.
                if (str.equals(jsonArray.get(i))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Returns true when the extension is empty, has no app text, or its array has no non-empty
     * entry, as with ["", ""]. A parse failure, or a non-string entry that fails the cast, returns
     * false; isPkgAllowed then parses the text itself and decides.
     */
    private boolean isAppListEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        JSONArray jsonArray = null;
        try {
            JSONObject jb = new JSONObject(str);
            String app = jb.optString("app","");
            Log.d(TAG,"extension app:"+app);
            if (TextUtils.isEmpty(app)) {
                return true;
            }
            jsonArray = new JSONArray(app);
            if(jsonArray.length()<=0){
                return true;
            } else {
                for (int i = 0; i < jsonArray.length(); i++) {
                    if(!TextUtils.isEmpty((String)jsonArray.get(i))){
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Only show type 3 with non-empty HTML can pass: wider-or-square ads are gated by htmlBlocked
     * and taller ones by htmlPreloadBlocked. For example, a 1280 by 720 type-3 ad with HTML passes
     * unless setHtmlBlocked(true) was called.
     */
    private boolean isAdValid(Ad ad) {
        if (ad == null) {
            Log.e(TAG, "checkAdIsValid: ad == null");
            return false;
        }
        switch (ad.getAppShowType()) {
            case 3:
                if (ad.getWidth() >= ad.getHeight()) {
                    return canShowHtml(ad);
                } else {
                    return canPreloadHtml(ad);
                }
            default:
                return false;
        }
    }

    private boolean canShowHtml(Ad ad) {
        return !TextUtils.isEmpty(ad.getHtml()) && !htmlBlocked;
    }

    private boolean canPreloadHtml(Ad ad) {
        return !TextUtils.isEmpty(ad.getHtml()) && !htmlPreloadBlocked;
    }

    private void continueMaterialLoad(List<Ad> remaining) {
        loadNextMaterial(remaining);
    }

    /**
     * Marks READY and reports the time since the public load call. The runnable rereads
     * loadListener on the main thread, so a destroy() before it runs drops the callback.
     */
    private void notifyLoadSuccess(final View view, final int orientation, final int pcache) {
        loadState = LoadState.READY;
        reportEvent(Const.Event.BS_LOAD_SUCCESS, 0, System.currentTimeMillis() - loadStartTime);
        if (loadListener != null) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (loadListener != null) {
                        loadListener.onLoadSuccess(view, orientation, pcache);
                    }
                }
            });
        }
    }

    /**
     * attemptCount is read when the runnable runs on the main thread, not when it is posted.
     */
    private void notifyPreloadSuccess() {
        loadState = LoadState.READY;
        reportEvent(Const.Event.BS_PRELOAD_SUCCESS, 0, System.currentTimeMillis() - preloadStartTime);
        if (preloadListener != null) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (preloadListener != null) {
                        preloadListener.onPreloadSuccess(attemptCount);
                    }
                }
            });
        }
    }

    /**
     * Picks the listener and the failure event from the current loadMode. The listener is captured
     * at the moment this is called, so a destroy() after posting does not stop the onFailed
     * callback, unlike the success paths.
     */
    private void notifyLoadFailed(final int errorCode) {
        LoadFailListener listener = null;
        switch (loadMode) {
            case LOAD:
                listener = loadListener;
                reportEvent(Const.Event.BS_LOAD_FAIL, errorCode, System.currentTimeMillis() - loadStartTime);
                break;
            case PRELOAD:
                listener = preloadListener;
                reportEvent(Const.Event.BS_PRELOAD_FAIL, errorCode, System.currentTimeMillis() - preloadStartTime);
                break;
        }
        if (listener != null) {
            final LoadFailListener l = listener;
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (l != null) {
                        l.onFailed(errorCode);
                    }
                }
            });
        }
    }

    /**
     * Runs on a worker thread and passes the ad's own getPosid() rather than this instance's
     * posId.
     */
    private void reportAbandoned(final Ad ad) {
        AsyncRunner.runOnWorker(new Runnable() {
            @Override
            public void run() {
                AdShowReporter.report(ad.getPosid(), ad, AdStatus.ABANDON);
            }
        });
    }

    public View getView() {
        return view == null ? null : view;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isSkipEnabled() {
        return skipEnabled;
    }

    public void setSkipEnabled(boolean skipEnabled) {
        this.skipEnabled = skipEnabled;
    }

    public boolean isReplayEnabled() {
        return replayEnabled;
    }

    public void setReplayEnabled(boolean replayEnabled) {
        this.replayEnabled = replayEnabled;
    }

    public void setHtmlBlocked(boolean htmlBlocked) {
        this.htmlBlocked = htmlBlocked;
    }

    public void setHtmlPreloadBlocked(boolean htmlPreloadBlocked) {
        this.htmlPreloadBlocked = htmlPreloadBlocked;
    }

    /**
     * Non-positive counts are ignored; returns this so calls can be chained.
     */
    public VideoCardAd setMaxAdCount(int count) {
        if (count > 0) {
            this.adCount = count;
        }
        return this;
    }

    public float getVideoAspectRatio() {
        return videoAspectRatio;
    }

    /**
     * Stores the ratio and also pushes it to the current view, if there is one.
     */
    public void setVideoAspectRatio(float videoAspectRatio) {
        this.videoAspectRatio = videoAspectRatio;
        if (view != null) {
            view.setVideoAspectRatio(videoAspectRatio);
        }
    }

    /**
     * Negative values are ignored. 0 is accepted and then acts like 1, because a preload checks
     * its limit only after attemptCount has been incremented.
     */
    public void setMaxAttempts(int attempts) {
        if (attempts >= 0) {
            maxAttempts = attempts;
        }
    }

    public boolean isReady() {
        return loadState.bigThan(LoadState.IDLE) && LoadState.READY.bigThan(loadState);
    }

    /**
     * True only while a material-loaded ad is still available, no impression has happened and the
     * network is connected.
     */
    public boolean isAdReady() {
        return ad != null && ad.isAvailAble() && !impressed && NetworkUtil.isNetworkConnected(context);
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * The network and SDK-level checks run before loadMode and loadListener are set. Their
     * failures are therefore routed by whatever mode and listeners are already stored; on a fresh
     * instance that means LOAD with no listener, so only the failure event is reported. Level 14
     * is Android 4.0.
     */
    public void load(LoadSuccessListener loadSuccessListener) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            notifyLoadFailed(115);
            return;
        }
        if (Build.VERSION.SDK_INT < 14) {
            notifyLoadFailed(127);
            return;
        }
        Log.d(TAG, "load: ");
        loadMode = LoadMode.LOAD;
        this.loadListener = loadSuccessListener;
        loadStartTime = System.currentTimeMillis();
        reportEvent(Const.Event.BS_LOAD, 0, 0);
        if (!checkParameter()) {
            return;
        }
        load();
    }

    /**
     * 专门定制 for app locker
     */
    public void loadForApp(LoadSuccessListener loadSuccessListener, String pkgName) {
        // The package stays set on this instance and drives filterByAppLocker inside load().
        this.lockerPkgName = pkgName;
        load(loadSuccessListener);
    }

    /**
     * Loads the material of an already fetched ad.
     */
    public void loadAd(Ad ad, VideoCardAd.LoadSuccessListener loadSuccessListener) {
        // Skips the ad-list request and the IDLE guard and loads this one ad's material directly,
        // with no fallback list. posId is replaced by the ad's own placement id before the checks
        // and events.
        this.ad = ad;
        loadMode = LoadMode.LOAD;
        this.loadListener = loadSuccessListener;
        this.posId = ad.getPosid();
        loadStartTime = System.currentTimeMillis();
        if (!NetworkUtil.isNetworkConnected(context)) {
            notifyLoadFailed(115);
            return;
        }
        if (Build.VERSION.SDK_INT < 14) {
            notifyLoadFailed(127);
            return;
        }
        Log.d(TAG, "load: ");
        reportEvent(Const.Event.BS_LOAD, 0, 0);
        if (!checkParameter()) {
            return;
        }
        loadAdMaterial(ad, null);
    }

    /**
     * Runs the same checks as load(LoadSuccessListener), in the same order and with the same
     * routing of early failures. Results go to onPreloadSuccess with the count of materials
     * loaded, and no view is built.
     */
    public void preload(PreloadListener preloadSuccessListener) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            notifyLoadFailed(115);
            return;
        }
        if (Build.VERSION.SDK_INT < 14) {
            notifyLoadFailed(127);
            return;
        }
        Log.d(TAG, "preload: ");
        loadMode = LoadMode.PRELOAD;
        this.preloadListener = preloadSuccessListener;
        preloadStartTime = System.currentTimeMillis();
        reportEvent(Const.Event.BS_PRELOAD, 0, 0);
        if (!checkParameter()) {
            return;
        }
        load();
    }

    /**
     * 专门定制 for app locker
     */
    public void preloadForApp(PreloadListener loadSuccessListener, String pkgName) {
        this.lockerPkgName = pkgName;
        preload(loadSuccessListener);
    }

    public void pausePlayback() {
        if (view != null) {
            view.pause();
        }
    }

    public void resumePlayback() {
        if (view != null) {
            view.resume();
        }
    }

    public void startPlayback() {
        if (view != null) {
            view.start();
        }
    }

    /**
     * These setters only write fields of settings, which is handed to VCViewFactory.create when a
     * material loads in LOAD mode.
     */
    public void setAutoCloseVisible(boolean visible) {
        settings.autoClose.visible = visible;
    }

    public void setSkipVisible(boolean visible) {
        settings.skip.visible = visible;
    }

    public void setMuteVisible(boolean visible) {
        settings.mute.visible = visible;
    }

    public void setReplayVisible(boolean visible) {
        settings.replay.visible = visible;
    }

    public void setLearnMoreVisible(boolean visible) {
        settings.learnMore.visible = visible;
    }

    public void setProgressVisible(boolean visible) {
        settings.progress.visible = visible;
    }

    public void setSponsoredVisible(boolean visible) {
        settings.sponsored.visible = visible;
    }

    public void setVisualStyle(int style) {
        settings.style = style;
    }

    /**
     * Clears all three listeners, so pending success callbacks and later view events are dropped,
     * then destroys the view; loadState is not reset to IDLE.
     */
    public void destroy() {
        Log.d(TAG, "destroy: ");
        eventListener = null;
        loadListener = null;
        preloadListener = null;
        if (view != null) {
            view.destroy();
            view = null;
        }
    }

    public int getAppShowType() {
        // 0 means no ad is held; isAdValid accepts only type 3.
        return ad != null ? ad.getAppShowType() : 0;
    }

    /**
     * Tags the event with the current ad, which stays null until a material loads in LOAD mode
     * unless loadAd set it, and sends empty video fields; reportEventWithVideo fills them in.
     */
    public void reportEvent(Const.Event id, int subType, long time) {
        Map<String, String> exParams = new HashMap<>();
        exParams.put("video_length", "");
        exParams.put("video_url", "");
        AdEventReporter.report(id, ad, posId, subType, time, exParams);
    }

    /**
     * videoDuration is sent as its decimal text, so 15000 becomes "15000".
     */
    public void reportEventWithVideo(Const.Event id, int subType, long time, long videoDuration, String videoUrl) {
        Map<String, String> exParams = new HashMap<>();
        exParams.put("video_length", "" + videoDuration);
        exParams.put("video_url", videoUrl);
        AdEventReporter.report(id, ad, posId, subType, time, exParams);
    }

    public String getPkg() {
        return ad != null ? ad.getPkg() : "";
    }

    public String getExtension() {
        return ad == null ? "" : ad.getExtension();
    }

    public String getPosId() {
        return posId;
    }

    public float getPrice() {
        return ad != null ? ad.getPrice() : 0;
    }

    public VastAgent getVastAgent() {
        return view != null ? view.getVastAgent() : null;
    }

    public View getMuteView() {
        if (view != null) {
            return view.getMuteView();
        }
        return null;
    }

    public View getSkipView() {
        if (view != null) {
            return view.getSkipView();
        }
        return null;
    }

    public View getReplayView() {
        if (view != null) {
            return view.getReplayView();
        }
        return null;
    }

    public View getLearnMoreView() {
        if (view != null) {
            return view.getLearnMoreView();
        }
        return null;
    }

    public View getSponsoredView() {
        if (view != null) {
            return view.getSponsoredView();
        }
        return null;
    }

    public View getProgressBarView() {
        if (view != null) {
            return view.getProgressBarView();
        }
        return null;
    }

    public VastModel getVastModel() {
        return vastModel;
    }

    public void relayoutView() {
        if (view != null) {
            view.relayout();
        }
    }

    public void setRewardType(int type) {
        rewardType = type;
    }

    public View getCountDownView() {
        return view != null ? view.getCountDownVIew() : null;
    }

    public void setAdType(int type) {
        this.adType = type;
    }

    /**
     * Takes effect only while no listener is set, that is when the constructor got null or after
     * destroy().
     */
    public void setEventCallback(ViewEventListener listener) {
        if (eventListener == null) {
            eventListener = listener;
        }
    }

    public int getAdCount() {
        return adCount;
    }

    public void markFinished(boolean finished) {
        this.finished = true;
    }

    /**
     * Callbacks from the built view, forwarded through the wrapper from createEventListener.
     */
    public interface ViewEventListener {
        void onStart();

        void onImpression();

        void onSkip();

        void onReplay();

        void onFinished();

        void onLearnMore(String url);

        void onPlay();

        void onPaused();

        void onKeyPercentProgress(float percent);

        void onMediaPlayerError(int errorType, int errorCode);
    }

    /**
     * Shared by both listener kinds so that notifyLoadFailed can deliver to either one.
     */
    public interface LoadFailListener {
        void onFailed(final int errorCode);
    }

    public interface LoadSuccessListener extends LoadFailListener {
        void onLoadSuccess(final View view, final int orientation, final int pcache);
    }

    public interface PreloadListener extends LoadFailListener {
        /**
         * attemptCount is the instance's total of successful material loads, for example 1 with
         * the default maxAttempts.
         */
        void onPreloadSuccess(final int attemptCount);
    }
}
