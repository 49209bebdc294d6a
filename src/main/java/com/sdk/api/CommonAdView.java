/*
 * Hosts one ad in a RelativeLayout. loadAd or preLoad first checks network, API level and posId,
 * then asks an AdRequestController for up to adNum ads and gets the result back through
 * adLoadListener. In LOAD mode ads are taken one at a time from adList and handed to
 * CommonAdControllerCenter for preparation; a failed preparation moves on to the next ad until the
 * list runs out, and a prepared view replaces the layout's children. In PRELOAD mode a copy of the
 * whole list goes to preloadAds, and each preloaded id is reported to the PreLoadListener. The
 * loading flag, loadMode and adList are shared between the public calls and these callbacks, and
 * setPosId must come before a load or the prerequisite check fails with 129.
 */
package com.sdk.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.sdk.imp.CommonAdControllerCenter;
import com.sdk.imp.internal.loader.Ad;
import com.sdk.imp.request.AdEventReporter;
import com.sdk.imp.request.AdListResult;
import com.sdk.imp.request.AdRequestController;
import com.sdk.imp.request.AdShowReporter;

import app.network.AsyncRunner;
import app.network.DigestMethod;
import app.network.NetworkUtil;
import app.common.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonAdView extends RelativeLayout {

    public static final String TAG = "CommonAdView";
    /**
     * Does the per-ad preparation, preloading and lifecycle work; it is assigned only in the
     * constructor.
     */
    private CommonAdControllerCenter controllerCenter;
    private Context context;
    /**
     * Created on the first requestAd and kept for the view's life, so it keeps the posId it was
     * built with.
     */
    private AdRequestController adLoader;

    private AdRequestController.Listener adLoadListener;

    private LoadListener loadListener;

    /**
     * Queue of ads still to try in LOAD mode: loadNextAd removes from the front, and onSuccess
     * appends new results to the back.
     */
    private List<Ad> adList = new ArrayList<>();

    private WebViewReadyListener webViewReadyListener;
    private PreLoadListener preLoadListener;

    /**
     * Number of ads asked for per request, passed to setRequestCount before each request.
     */
    private int adNum = 10;
    /**
     * Ad most recently taken from adList; the getters read from it and fall back to defaults while
     * it is null.
     */
    private Ad currentAd = null;

    public CommonAdView(Context context) {
        this(context, null);
    }

    /**
     * Builds the controller center and the request listener once, so every later request reuses
     * the same callbacks.
     */
    public CommonAdView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        controllerCenter = new CommonAdControllerCenter(context);
        initListeners();
    }

    /**
     * Decides, when a request returns, whether the results go to one-at-a-time preparation (LOAD)
     * or to bulk preloading (PRELOAD); set by loadAd, loadAdList and preLoad.
     */
    private LoadMode loadMode = LoadMode.LOAD;
    /**
     * Passed to setLoadMode of the request controller on each request.
     */
    private int requestMode = 1;

    /**
     * 设置是否需要prepareView
     */
    public void setBannerNeedPrepareView(boolean prepareView) {
        controllerCenter.setBannerNeedPrepareView(prepareView);
    }

    /**
     * 通知预加载结果
     */
    private void notifyPreloadResult(final int what, final int failedCode, final int id) {
        if (preLoadListener == null) {
            return;
        }
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                if (what == PRELOAD_SUCCESS) {
                    preLoadListener.onPreloadSuccess(id);
                    DigestMethod.log(TAG, "CommonAd ad notifyPreloadResult success");
                } else if (what == PRELOAD_FAILED) {
                    preLoadListener.onPreloadFailed(failedCode);
                    DigestMethod.log(TAG, "CommonAd ad notifyPreloadResult failed:" + failedCode);
                }
            }
        });
    }

    /**
     * Checks in order: connectivity (fails with 115), API level below ICE_CREAM_SANDWICH (127),
     * then a null or empty posId (129). The first failing check reports LOAD_FAILED and stops.
     * Both loadAd and preLoad use it, so a rejected preload is reported to the LoadListener, not
     * the PreLoadListener.
     */
    private boolean checkLoadPrerequisites() {
        if (!NetworkUtil.isNetworkConnected(context)) {
            notifyResult(LOAD_FAILED, null, 115);
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            notifyResult(LOAD_FAILED, null, 127);
            return false;
        }
        if (TextUtils.isEmpty(posId)) {
            notifyResult(LOAD_FAILED, null, 129);
            return false;
        }
        return true;
    }

    /**
     * 分发加载结果及广告事件回调
     */
    private void notifyResult(final int what, final View view, final int failedCode) {
        if (loadListener == null) {
            return;
        }
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                if (what == LOAD_SUCCESS) {
                    CommonAdView.this.removeAllViews();
                    CommonAdView.this.addView(view);
                    loadListener.onLoadSuccess(CommonAdView.this);
                    AdEventReporter.report(Const.Event.BS_LOAD_SUCCESS, null, posId, failedCode, 0L);
                    DigestMethod.log(TAG, "CommonAd ad notifyResult view success");
                } else if (what == LOAD_FAILED) {
                    loadListener.onLoadFailed(CommonAdView.this, failedCode);
                    AdEventReporter.report(Const.Event.BS_LOAD_FAIL, null, posId, failedCode, 0L);
                    DigestMethod.log(TAG, "CommonAd ad notifyResult view failed:" + failedCode);
                } else if (what == AD_WEBVIEW_READY) {
                    if (webViewReadyListener != null) {
                        webViewReadyListener.onWebViewReady();
                    }
                } else if (what == AD_IMPRESSION) {
                    // Checked again because the runnable runs after posting, and destroy may have
                    // cleared the field in between.
                    if (loadListener != null) {
                        loadListener.onAdImpression();
                    }
                } else if (what == AD_CLICKED) {
                    if (loadListener != null) {
                        loadListener.onAdClicked();
                    }
                }
            }
        });
    }

    /**
     * 报告展示成功
     */
    private void setAdShowed(final Ad ad) {
        AsyncRunner.run(new Runnable() {
            @Override
            public void run() {
                AdShowReporter.report(posId, ad);
            }
        });
    }

    /**
     * 获取广告渠道包名
     *
     * @return 广告渠道包名
     */
    public String getPkg() {
        if (currentAd != null) {
            return currentAd.getPkg();
        }
        return "";
    }

    /**
     * 获取当前广告返回的广告位id
     *
     * @return 广告位id
     */
    public String getPosId() {
        // Reads the id from the current ad, not the posId field; "0" while no ad has been taken.
        if (currentAd != null) {
            return currentAd.getPosid();
        }
        return "0";
    }

    /**
     * 获取广告价格
     *
     * @return 广告价格
     */
    public float getPrice() {
        if (currentAd != null) {
            return currentAd.getPrice();
        }
        return 0f;
    }

    /** The ad being shown or prepared, null before the first load. */
    Ad getCurrentAd() {
        return currentAd;
    }

    /**
     * Readiness is decided entirely by the controller center.
     */
    public boolean isReady() {
        if (controllerCenter != null) {
            return controllerCenter.isReady();
        }
        return false;
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        if (!checkLoadPrerequisites()) {
            return;
        }
        // Checked after the prerequisites, so an offline call reports 115 even while a load is
        // running.
        if (loading) {
            notifyResult(LOAD_FAILED, null, 119);
            return;
        }
        DigestMethod.log(TAG, "CommonAd ad response loadAd start");
        // The flag is set here and cleared once the load ends. A second loadAd or preLoad while
        // it runs fails with 119.
        loading = true;
        loadMode = LoadMode.LOAD;
        controllerCenter.setViewPrepareListener(new ControllerListener());
        // The load-start event is reported before the request is sent.
        AdEventReporter.report(Const.Event.BS_LOAD, null, posId, 0, 0L);
        requestAd();
    }

    /**
     * Skips both the network request and the prerequisite checks: the given list becomes adList
     * and preparation starts with its first ad. ShowListener is installed only here, not in
     * loadAd.
     */
    public void loadAdList(ArrayList<Ad> lt) {
        loading = true;
        loadMode = LoadMode.LOAD;
        controllerCenter.setViewPrepareListener(new ControllerListener());
        controllerCenter.setPlayListener(new ShowListener());
        // The caller's list object itself is kept and is drained by loadNextAd.
        this.adList = lt;
        loadNextAd();
    }

    /**
     * Takes the front ad as currentAd, applies the Wi-Fi-only setting and starts preparation; the
     * outcome comes back through ControllerListener, which calls here again on failure. Example:
     * with three ads, if the first two fail to prepare, the third is tried; if it fails too, the
     * list is empty, so its own failure code is reported rather than 124.
     */
    private void loadNextAd() {
        if (adList == null || adList.isEmpty()) {
            // Reached with an empty or null list, so the load ends here with 124.
            loading = false;
            notifyResult(LOAD_FAILED, null, 124);
            return;
        }
        currentAd = adList.remove(0);
        currentAd.setVideoOnlyWifi(videoOnlyWifi);
        controllerCenter.prepareAd(currentAd);
    }

    /**
     * 开始预加载
     */
    public void preLoad() {
        // Unlike loadAd it sends no load event and installs no prepare listener; a successful
        // response goes to showAdList.
        if (!checkLoadPrerequisites()) {
            return;
        }
        if (loading) {
            notifyResult(LOAD_FAILED, null, 119);
            return;
        }
        DigestMethod.log(TAG, "CommonAd ad response preLoad start");
        loading = true;
        loadMode = LoadMode.PRELOAD;
        requestAd();
    }

    public void resume() {
        if (controllerCenter != null) {
            controllerCenter.resume();
        }
    }

    public void pause() {
        if (controllerCenter != null) {
            controllerCenter.pause();
        }
    }

    /**
     * Only loadListener is cleared; preLoadListener and webViewReadyListener stay set, and later
     * notifyResult calls return at once.
     */
    public void destroy() {
        if (controllerCenter != null) {
            controllerCenter.destroy();
        }
        if (loadListener != null) {
            loadListener = null;
        }
    }

    /**
     * Builds the single request listener that requestAd attaches; on failure it clears loading,
     * and on success it hands the results on according to loadMode.
     */
    private void initListeners() {
        adLoadListener = new AdRequestController.Listener() {
            @Override
            public void onFailure(AdListResult response) {
                int hc;
                if (response != null) {
                    hc = response.getErrorCode();
                    DigestMethod.log(TAG, "CommonAd ad response load error:" + hc + " loadmode:" + loadMode);
                } else {
                    // A null response carries no error code, so 124 is used, the same code
                    // reported for an empty list.
                    hc = 124;
                }
                // Cleared before dispatch, so a load started from the failure callback is not
                // rejected with 119.
                loading = false;
                switch (loadMode) {
                    case LOAD:
                        notifyResult(LOAD_FAILED, null, hc);
                        return;
                    case PRELOAD:
                        notifyPreloadResult(PRELOAD_FAILED, hc, 0);
                        return;
                }

            }

            @Override
            public void onSuccess(AdListResult response) {
                if (response != null) {
                    // Ads are appended to whatever adList already holds, so leftovers from an
                    // earlier request stay ahead of the new ones. An empty result is reported as
                    // a failure with code 124.
                    adList.addAll(response.getAds());
                    DigestMethod.log(TAG, "CommonAd ad response load success:" + adList.size() + " loadmode:" + loadMode);
                    // If the response has no ads, it is handled as a null-response failure.
                    if (adList.size() > 0) {
                        // On the LOAD path loading stays set until preparation ends; on the
                        // PRELOAD path showAdList clears it.
                        switch (loadMode) {
                            case LOAD:
                                loadNextAd();
                                return;
                            case PRELOAD:
                                showAdList();
                                return;
                        }
                    } else {
                        onFailure(null);
                    }
                } else {
                    onFailure(response);
                }
            }
        };
    }

    /**
     * Clears loading, then passes a copy of adList to the controller center, so adList itself
     * keeps its ads; each onPreloaded call reports one preloaded id.
     */
    private void showAdList() {
        loading = false;
        if (adList == null || adList.isEmpty()) {
            notifyPreloadResult(PRELOAD_FAILED, 124, 0);
            return;
        }
        controllerCenter.setPreloadListener(new CommonAdControllerCenter.PreloadListener() {
            @Override
            public void onPreloaded(int adId) {
                notifyPreloadResult(PRELOAD_SUCCESS, 0, adId);
            }
        });
        controllerCenter.preloadAds(new ArrayList<>(adList));
    }

    /**
     * The request controller is built once with the posId in place at that moment; count and mode
     * are set again on every call, and force refresh is set only when preloading.
     */
    private void requestAd() {
        if (adLoader == null) {
            adLoader = new AdRequestController(posId);
            adLoader.setListener(adLoadListener);
        }
        adLoader.setRequestCount(adNum);
        adLoader.setLoadMode(requestMode);
        if (loadMode == LoadMode.PRELOAD) {
            adLoader.setForceRefresh(true);
        }
        adLoader.load();
    }

    /**
     * Set at the start of loadAd, loadAdList and preLoad, and cleared when that load succeeds or
     * fails; loadAd and preLoad reject a call with 119 while it is set.
     */
    private boolean loading = false;
    private String posId;

    public void setPosId(String posId) {
        this.posId = posId;
        controllerCenter.setPosId(posId);
    }

    /**
     * LOAD prepares ads one at a time into this view; PRELOAD hands the whole result list to the
     * controller center.
     */
    enum  LoadMode {
        LOAD, PRELOAD
    }

    /**
     * Turns the controller center's played event into AD_WEBVIEW_READY.
     */
    private class ShowListener implements CommonAdControllerCenter.PlayListener {
        final CommonAdView outerView = CommonAdView.this;

        @Override
        public void onPlayed() {
            outerView.notifyResult(AD_WEBVIEW_READY, null, 0);
        }
    }

    /**
     * Receives per-ad preparation results and impression and click events, and advances the adList
     * queue.
     */
    private class ControllerListener implements CommonAdControllerCenter.ViewPrepareListener {
        final CommonAdView outerView = CommonAdView.this;

        @Override
        public void onViewPrepareFailed(int code) {
            DigestMethod.log(TAG, "CommonAd onViewPrepareFailed:" + code);
            // Only when no ads are left is the failure passed on, with the last ad's own code.
            if (outerView.adList == null || outerView.adList.isEmpty()) {
                outerView.loading = false;
                outerView.notifyResult(LOAD_FAILED, null, code);
            } else {
                outerView.loadNextAd();
            }
        }

        @Override
        public void onViewPrepared(View view) {
            DigestMethod.log(TAG, "CommonAd onViewPrepared");
            outerView.loading = false;
            outerView.notifyResult(LOAD_SUCCESS, view, 0);
        }

        @Override
        public void onImpression() {
            outerView.notifyResult(AD_IMPRESSION, null, 0);
        }

        @Override
        public void onAdClick() {
            outerView.notifyResult(AD_CLICKED, null, 0);
        }
    }

    public void setDefaultMute(boolean mute) {
        if (controllerCenter != null) {
            controllerCenter.setDefaultMute(mute);
        }
    }

    public void setWebViewReadyListener(WebViewReadyListener webViewReadyListener) {
        this.webViewReadyListener = webViewReadyListener;
    }

    public void setCommonAdLoadListener(LoadListener adListener) {
        this.loadListener = adListener;
    }
    public void setCommonAdPreLoadListener(PreLoadListener adListener) {
        this.preLoadListener = adListener;
    }

    public void setRequestMode(int requestMode) {
        this.requestMode = requestMode;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    /**
     * Copied onto each ad as loadNextAd takes it, so a change applies from the next ad on.
     */
    boolean videoOnlyWifi = false;
    public void setVideoOnlyWifi(boolean videoOnlyWifi) {
        this.videoOnlyWifi = videoOnlyWifi;
    }

    public interface PreLoadListener {
        /**
         * 预加载成功回调
         */
        void onPreloadSuccess(int id);

        /**
         * 预加载失败回调
         *
         * @param code 失败代码
         */
        void onPreloadFailed(int code);
    }

    public interface LoadListener {
        /**
         * 加载成功回调
         *
         * @param view 加载成功的view
         */
        void onLoadSuccess(CommonAdView view);

        /**
         * 加载失败回调
         *
         * @param view 加载失败的view
         * @param code 失败代码
         */
        void onLoadFailed(CommonAdView view, int code);

        /**
         * 广告展示回调
         */
        void onAdImpression();

        /**
         * 广告点击回调
         */
        void onAdClicked();
    }

    public interface WebViewReadyListener {
        void onWebViewReady();
    }

    /**
     * LOAD_* and AD_* values pick branches in notifyResult; PRELOAD_* reuse the values 1 and 2 but
     * are only read by notifyPreloadResult, so they do not clash.
     */
    public static final int LOAD_SUCCESS = 1;
    public static final int LOAD_FAILED = 2;
    public static final int AD_WEBVIEW_READY = 3;
    public static final int AD_IMPRESSION = 4;
    public static final int AD_CLICKED = 5;
    public static final int PRELOAD_SUCCESS = 1;
    public static final int PRELOAD_FAILED = 2;

}
