/*
 * Loads a fullscreen video ad's materials in callback steps. It checks the show type, resolves a
 * VAST model from the cache or by parsing, downloads the video, then downloads the companion
 * static resources and the icon one at a time. Only after that does it report success. Each step
 * continues in the listener of the step before it, and failures end the chain except during
 * companion downloads. LoadListener results go through ThreadUtil.post. Download and parse start
 * times are held in static fields shared by every call.
 */
package com.sdk.imp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.common.util.KeyUtil;
import app.network.NetworkUtil;
import app.common.util.PackageUtil;
import app.common.util.ThreadUtil;

import com.sdk.api.ApiConfig;
import com.sdk.api.Const;
import com.sdk.api.InternalAdError;
import com.sdk.api.VideoCardAd;
import com.sdk.imp.cache.AdConfig;
import com.sdk.imp.download.FileDownloader;
import com.sdk.imp.internal.loader.Ad;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FullscreenVideoLoader {

    private static final String TAG = VideoCardAd.class.getSimpleName() + ":" + FullscreenVideoLoader.class.getSimpleName();

    public static final String KEY_FIRST_FRAME_BITMAP = "key_first_frame_bitmap";
    public static final String KEY_FIRST_FRAME_BITMAP_BLURED = "key_first_frame_bitmap_blured";

    /**
     * Only ads with app show type 3 are handled; any other type fails before any parsing or
     * download. The try block only catches exceptions raised before loadFullscreenVideo returns,
     * not those thrown later inside callbacks.
     */
    public static void loadMaterial(final VideoCardAd videoCardAd, final Context context, final Ad ad, final LoadListener loadListener) {
        Log.d(TAG, "loadMaterialInternal: ad title = " + ad.getTitle());
        // Starts empty and gets one entry (the ad's raw html mapped to the local video path) once
        // the video download completes; this same map is handed to LoadListener.onSuccess.
        final HashMap<String, String> result = new HashMap<>();
        if (ad.getAppShowType() != 3) {
            Log.e(TAG, "loadMaterialInternal: invalid app show type = " + ad.getAppShowType());
            postFailure(loadListener, InternalAdError.UNKNOWN_ERROR.withMessage("invalid app show type [" + ad.getAppShowType() + "]"));
            return;
        }

        try {
            loadFullscreenVideo(videoCardAd, context, ad, loadListener, result);
        } catch (Exception e) {
            postFailure(loadListener, InternalAdError.EXCEPTION_ERROR.withMessage(e.getMessage()));
        }
    }

    private static void loadFullscreenVideo(final VideoCardAd videoCardAd, final Context context, final Ad ad, final LoadListener loadListener, final HashMap<String, String> result) {
        Log.d(TAG, "loadMaterialInternal: AD type: FULLSCREEN VIDEO");
        // A non-empty test VAST tag from ApiConfig overrides the extracted tag when test mode is
        // on; otherwise the tag pulled from the ad html is parsed.
        String html = ViewUtils.extractVastTag(ad.getHtml());
        // In test mode a configured vast tag replaces the one from the ad
        if (ApiConfig.isTestMode() && !TextUtils.isEmpty(ApiConfig.getTestVastTag())) {
            html = ApiConfig.getTestVastTag();
        }
        Log.d(TAG, "loadMaterialInternal: start to parse vast tag: ");
        parseVastTag(videoCardAd, context, ad, html, new VastParseListener() {
            @Override
            public void onFailed(InternalAdError error) {
                Log.e(TAG, "onFailed: vast tag parse failed. error = " + error.getErrorMessage());
                notifyFailure(loadListener, error);
            }

            @Override
            public void onSuccess(final VastModel vastModel) {
                Log.d(TAG, "onSuccess: vast tag parsed successfully");

                // Because && binds tighter than ||, this fires for a null model, or for mtType 1
                // when the package is already installed; the null case must exit here before
                // getVideolUrl is dereferenced.
                if (vastModel == null || vastModel.getMtType() == 1 && PackageUtil.isInstalled(context, ad.getPkg(), true)) {
                    Log.e(TAG, "onSuccess: app already installed");
                    notifyFailure(loadListener, InternalAdError.APP_EXISTED_ERROR);
                    return;

                }

                final String videolUrl = vastModel.getVideolUrl(context);
                if (!vastModel.isMediaUrlAvailable()) {
                    Log.e(TAG, "onSuccess: invalid media type");
                    notifyFailure(loadListener, InternalAdError.MEDIA_TYPE_ERROR);
                    return;
                }

                // Stored statically so the DOWNLOAD_FAIL and DOWNLOAD_SUCCESS reports can compute
                // elapsed time from it.
                setDownloadStartTime(System.currentTimeMillis());
                videoCardAd.reportEvent(Const.Event.DOWNLOAD_START, 0, 0);
                Log.d(TAG, "onSuccess: start to download video, url = " + videolUrl);
                // The third argument is true when the ad is muted and wifi is not connected (see
                // isMobileNetworkBlocked).
                FileDownloader.download(context, videolUrl, shouldBlockDownload(context, videoCardAd), new FileDownloader.DownloadListener() {
                    @Override
                    public void onFailed(String url, InternalAdError error) {
                        Log.e(TAG, "onFailed: vast video download failed");
                        notifyFailure(loadListener, error);
                        // A null error is reported with code -1.
                        videoCardAd.reportEventWithVideo(Const.Event.DOWNLOAD_FAIL, error != null ? error.getErrorCode() : -1, System.currentTimeMillis() - getDownloadStartTime(), 0, url);
                    }

                    @Override
                    public void onComplete(String url, String localPath, boolean cached) {
                        Log.d(TAG, "onComplete: vast video downloaded");
                        result.put(ad.getHtml(), localPath);
                        File file = new File(localPath);
                        long downloadVideoSize = file.exists() ? file.length() : 0;
                        // A cache hit is reported with a download time of 0 rather than the
                        // elapsed time.
                        long downloadVideoTime = cached ? 0 : System.currentTimeMillis() - getDownloadStartTime();
                        videoCardAd.reportEventWithVideo(Const.Event.DOWNLOAD_SUCCESS, 0, downloadVideoTime, downloadVideoSize, url);
                        // Success is posted only after every companion file and the icon have been
                        // attempted, whether or not those downloads succeeded.
                        preloadCompanionAssets(context, vastModel, new FinishCallback() {
                            @Override
                            public void onFinished() {
                                notifySuccess(loadListener, result, vastModel);
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Signals the end of the companion download chain; takes no result because individual download
     * outcomes are ignored.
     */
    private interface FinishCallback {
        void onFinished();
    }

    static void preloadCompanionAssets(Context context, VastModel VastModel, FinishCallback FinishCallback) {
        preloadCompanionResources(context, VastModel, FinishCallback);
    }

    /**
     * Set just before the video download begins and read when it fails or completes.
     */
    private static long downloadStartTime;

    static String getTag() {
        return TAG;
    }

    static long getDownloadStartTime() {
        return downloadStartTime;
    }

    /**
     * Returns the stored value so a caller can set and read the start time in one expression.
     */
    static long setDownloadStartTime(long _S) {
        downloadStartTime = _S;
        return downloadStartTime;
    }

    static boolean shouldBlockDownload(Context context, VideoCardAd videoCardAd) {
        return isMobileNetworkBlocked(context, videoCardAd);
    }

    static void finishLoad(FinishCallback FinishCallback) {
        invokeFinish(FinishCallback);
    }

    static void notifyFailure(LoadListener LoadListener, InternalAdError error) {
        postFailure(LoadListener, error);
    }

    static void notifySuccess(LoadListener LoadListener, HashMap<String, String> result, VastModel vastModel) {
        postSuccess(LoadListener, result, vastModel);
    }

    /**
     * Re-enters downloadSequentially; used from inside a download listener to continue with the
     * shortened list.
     */
    static void downloadNextFiles(final Context context, final ArrayList<String> urls, final FinishCallback FinishCallback) {
        downloadSequentially(context, urls, FinishCallback);
    }

    static long getParseStartTime() {
        return parseStartTime;
    }

    /**
     * Set at the start of parseVastTag and used for the PARSE_SUCCESS and PARSE_FAIL durations.
     */
    private static long parseStartTime = 0;

    /**
     * Consumes the list by removing its head before each download, so the caller's list is emptied
     * as it goes. For [a, b]: a is removed and downloaded, then b, and after b's callback the list
     * is empty and the callback fires. An empty or null list finishes at once.
     */
    private static void downloadSequentially(final Context context, final ArrayList<String> urls, final FinishCallback FinishCallback) {
        if (urls == null || urls.isEmpty()) {
            invokeFinish(FinishCallback);
            return;
        }

        String url = urls.remove(0);
        // Companion files pass false for the block flag, unlike the video download.
        FileDownloader.download(context, url, false, new FileDownloader.DownloadListener() {
            private void downloadNext() {
                if (urls.isEmpty()) {
                    finishLoad(FinishCallback);
                } else {
                    downloadNextFiles(context, urls, FinishCallback);
                }
            }

            @Override
            public void onFailed(String url, InternalAdError error) {
                // A failed companion download does not stop the chain; it moves on exactly like a
                // completed one.
                downloadNext();
            }

            @Override
            public void onComplete(String url, String localPath, boolean cached) {
                downloadNext();
            }
        });

    }

    /**
     * Gathers every companion static resource URL, then the icon URL, into one list and downloads
     * them in that order. A null model finishes immediately with nothing downloaded.
     */
    private static void preloadCompanionResources(Context context, VastModel VastModel, FinishCallback FinishCallback) {
        if (VastModel == null) {
            invokeFinish(FinishCallback);
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        List<VastModel.CompanionAds>
                companionAdsList = VastModel.getCompanionAds();

        if (companionAdsList != null && companionAdsList.size() > 0) {

            for (VastModel.CompanionAds companionAds : companionAdsList) {
                // size() is never negative, so only a null list is skipped; an empty list adds
                // nothing through addAll anyway.
                if (companionAds.getStaticResourceList() == null || companionAds.getStaticResourceList().size() < 0) {
                    continue;
                }
                urls.addAll(companionAds.getStaticResourceList());
            }
        }
        // Appended unconditionally after the companion resources, so the icon is downloaded last.
        urls.add(VastModel.getIconUrl());

        downloadNextFiles(context, urls, FinishCallback);
    }

    /**
     * Returns the text after the last dot, trimmed: "clip.mp4" gives "mp4", "abc" gives "abc".
     * Since split drops trailing empty strings, "a." gives "a" and "." gives an empty array and so
     * "". Null or empty input returns "".
     */
    public static String lastDotSegment(String suffix) {
        String tail = "";
        if (TextUtils.isEmpty(suffix)) {
            return tail;
        }
        String[] suffixArray = suffix.split("\\.");
        if (suffixArray.length > 0) {
            tail = suffixArray[suffixArray.length - 1];
        }
        return tail.trim();
    }

    /**
     * True only when the ad is muted and wifi is not connected.
     */
    private static boolean isMobileNetworkBlocked(Context context, VideoCardAd videoCardAd) {
        return videoCardAd.isMuted() && !NetworkUtil.isWifiConnected(context);
    }

    /**
     * Hands the error to the listener through ThreadUtil.post instead of calling it directly.
     */
    private static void postFailure(@NonNull final LoadListener callback, final InternalAdError error) {
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    /**
     * A null callback is ignored, so callers may pass null to mean no completion notice.
     */
    private static void invokeFinish(FinishCallback FinishCallback) {
        if (FinishCallback != null) {
            FinishCallback.onFinished();
        }
    }

    private static void postSuccess(@NonNull final LoadListener callback, @NonNull final HashMap<String, String> result, VastModel vastModel) {
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result, vastModel);
            }
        });
    }

    /**
     * Looks up a cached VastModel under the tag plus position id. A readable, unexpired entry is
     * returned straight away, marked as from cache. Otherwise the entry is removed and, unless the
     * network check blocks it, the tag is parsed fresh and the result saved under the same key.
     * The listener is called directly here; the implementation in loadFullscreenVideo does the
     * posting.
     */
    public static void parseVastTag(final VideoCardAd videoCardAd, @NonNull final Context context, final Ad ad, @NonNull final String vastTag, @NonNull final VastParseListener listener) {
        parseStartTime = System.currentTimeMillis();
        final String key = vastTag+ad.getPosid();
        AdConfig.read(key, new AdConfig.ReadListener() {
            @Override
            public void onRead(String _key, InputStream inputStream) {
                if (inputStream != null && !TextUtils.isEmpty(_key)) {
                    Object object = ViewUtils.readObject(inputStream);
                    if (object != null && object instanceof VastModel) {
                        VastModel vastModel = (VastModel) object;
                        boolean expired = vastModel.hasExpired(_key);
                        Log.d(TAG, "vast:model has expired:" + expired+",key ="+KeyUtil.toCacheKey(_key));
                        if (!expired) {
                            // A cache hit still reports both parse events so event counts match a
                            // fresh parse, but with a duration of 0.
                            videoCardAd.reportEvent(Const.Event.PARSE_START, 0, 0);
                            videoCardAd.reportEvent(Const.Event.PARSE_SUCCESS, 0, 0);
                            vastModel.setIsXmlFromCache(true);
                            vastModel.setAd(ad);
                            listener.onSuccess(vastModel);
                            return;
                        }

                    }
                }
                Log.d(TAG, "vast:to remove this key:"+KeyUtil.toCacheKey(_key));
                // Runs for a missing stream, an object that is not a VastModel, or an expired
                // model, so a stale entry is never read again.
                AdConfig.remove(_key);

                // Resource type 80 skips the muted and non-wifi check and is always parsed; for
                // other types the failure is reported with code 100.
                if (ad.getResType() != 80 && shouldBlockDownload(context, videoCardAd)) {
                    Log.d(TAG, "brand:is not wifi, do not parse xml");
                    listener.onFailed(InternalAdError.NOT_WIFI_ERROR);
                    videoCardAd.reportEvent(Const.Event.PARSE_FAIL, 100, 0);
                    return;
                }

                videoCardAd.reportEvent(Const.Event.PARSE_START, 0, 0);
                VastParser vastParser = new VastParser();
                vastParser.setAd(ad);
                vastParser.parse(vastTag, new VastParser.ParseListener() {
                    @Override
                    public void onFailed(VastModel vastModel, InternalAdError internalAdError, int redirectCount) {
                        // The video URL is only known when the parser returned a partial model;
                        // otherwise null is reported.
                        String url = vastModel != null ? vastModel.getVideolUrl(context) : null;
                        if (vastModel != null)
                            VastAgent.recordRedirectCount(vastModel, redirectCount);
                        videoCardAd.reportEventWithVideo(Const.Event.PARSE_FAIL, internalAdError.getErrorCode(), System.currentTimeMillis() - getParseStartTime(), 0, url);
                        listener.onFailed(internalAdError);
                    }

                    @Override
                    public void onSuccess(final VastModel vastModel) {
                        videoCardAd.reportEvent(Const.Event.PARSE_SUCCESS, 0, System.currentTimeMillis() - getParseStartTime());
                        vastModel.setAd(ad);
                        vastModel.setIsXmlFromCache(false);
                        // The listener is called without waiting for the save to finish, so a
                        // failed save only means the next load parses again.
                        AdConfig.save(key, vastModel, new AdConfig.SaveListener() {
                            @Override
                            public void onSaved(String url, int status) {
                                if (status == 1) {
                                    // A timestamp is recorded only for status 1, keyed by the
                                    // cache key of the saved URL.
                                    ViewUtils.saveTimestamp(KeyUtil.toCacheKey(url), System.currentTimeMillis());
                                }
                            }
                        });

                        listener.onSuccess(vastModel);
                    }
                });
            }
        });

    }

    /**
     * Internal result of the cached or parsed VAST lookup; loadFullscreenVideo turns its outcomes
     * into download steps or LoadListener errors.
     */
    private interface VastParseListener {
        void onFailed(InternalAdError error);

        void onSuccess(VastModel vastModel);
    }

    /**
     * Receives the final outcome; on success the map holds the ad html mapped to the downloaded
     * video's local path.
     */
    public interface LoadListener {
        void onError(InternalAdError error);

        void onSuccess(HashMap<String, String> result, VastModel vastModel);
    }
}
