/*
 * Loads and displays Google Ad Manager ads for one ad slot, choosing between banner, custom
 * template, unified native video and interstitial formats. doLoadAdvert picks a loader from the
 * slot type in mPlatform and from whether a custom template id is set. Each loader's callbacks
 * report success, failure, clicks and closes to the base manager, wrapping loaded ads in a
 * DFPModelContainer. doShowAdvert later dispatches on the same slot type to a renderer that fills
 * the supplied BaseAdView from that container. destroyNativeAd and destroyInterstitialAd release
 * what was loaded.
 */
package com.renvozo.hwbusinesskit.admob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.utils.thread.HwbThreadExecutor;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.library.application.BaseApplication;
import com.res.ANRTrace;

import java.io.IOException;

/**
 * Works on state held by BaseAdManager: mNativeAd, mInterstitialAd, mPlatform, mAdData and
 * mConfig. Every method opens with ANRTrace.e and closes with ANRTrace.a using the same number.
 * Each early return calls ANRTrace.a first so the pair stays matched on every exit path; keep that
 * true when adding returns.
 */
public class DFPAdManager extends BaseAdManager {
    /**
     * Advertising id, written by loadAd after the load request has been issued and read by
     * setCallData to fill the URL placeholder. Only the slow-task path through loadAd sets it;
     * banner loads that go straight to doLoadBannerAd never refresh it.
     */
    private String mGaid;

    /**
     * Values the custom template's "fullScreen" text may hold. showLaunchAd also falls back to 0
     * when that text does not parse as an integer.
     */
    private static final int BG_TYPE_NO_FULL_SCREEN = 0;
    private static final int BG_TYPE_FULL_SCREEN = 1;

    /**
     * 播放视频
     */
    @Override
    public void play() {
        ANRTrace.e(61443);
        // Only a unified native ad has a video controller. Containers holding a custom template ad
        // or a banner return null here, so the call does nothing for them.
        if(mNativeAd != null){
            UnifiedNativeAd unifiedNativeAd = ((DFPModelContainer)mNativeAd).getUnifiedNativeAd();
            if(unifiedNativeAd != null){
                VideoController mediaContent = unifiedNativeAd.getVideoController();
                if(mediaContent != null){
                    mediaContent.play();
                }
            }
        }
        ANRTrace.a(61443);
    }

    /**
     * 暂停视频
     */
    @Override
    public void pause() {
        ANRTrace.e(61444);
        // Same chain as play, but it pauses; a no-op unless a unified native ad with a video
        // controller is loaded.
        if(mNativeAd != null){
            UnifiedNativeAd unifiedNativeAd = ((DFPModelContainer)mNativeAd).getUnifiedNativeAd();
            if(unifiedNativeAd != null){
                VideoController mediaContent = unifiedNativeAd.getVideoController();
                if(mediaContent != null){
                    mediaContent.pause();
                }
            }
        }
        ANRTrace.a(61444);
    }

    /**
     * 判断插屏广告是否准备好了
     */
    @Override
    protected boolean isInterstitialAdPrepared() {
        ANRTrace.e(61447);
        // Requires both an existing interstitial and a finished load. A freshly created
        // interstitial whose request is still pending reports false.
        boolean isPrepared = mInterstitialAd != null &&
                ((PublisherInterstitialAd) mInterstitialAd).isLoaded();
        ANRTrace.a(61447);
        return isPrepared;
    }

    /**
     * 加载插屏广告
     */
    @Override
    protected void doLoadInterstitialAdvert(Context context) {
        ANRTrace.e(61445);
        // Each call creates a new interstitial and replaces the previous reference, so only the
        // latest request's callbacks matter to callers of isInterstitialAdPrepared and
        // doShowInterstitialAdvert.
        mInterstitialAd = new PublisherInterstitialAd(context);
        ((PublisherInterstitialAd) mInterstitialAd).setAdUnitId(getAdvertId());
        ((PublisherInterstitialAd) mInterstitialAd)
                .setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ANRTrace.e(61518);
                // Interstitials report through onInterstitialAdLoadSuccess rather than
                // onAdLoadSuccess, and nothing is placed in mNativeAd.
                onInterstitialAdLoadSuccess();
                ANRTrace.a(61518);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                ANRTrace.e(61515);
                // Load failures from the SDK are reported with code 1202 and the SDK's numeric
                // error code as a string, for example error 3 becomes "3".
                onAdLoadFail(1202, String.valueOf(errorCode));
                ANRTrace.a(61515);
            }

            @Override
            public void onAdOpened() {
                ANRTrace.e(61517);
                ANRTrace.a(61517);
            }

            @Override
            public void onAdLeftApplication() {
                // Both leaving the application and an explicit click are reported through
                // onAdClick.
                ANRTrace.e(61516);
                onAdClick();
                ANRTrace.a(61516);
            }

            @Override
            public void onAdClosed() {
                ANRTrace.e(61514);
                // Qualified so it calls the manager's onAdClosed rather than recursing into this
                // listener method of the same name.
                DFPAdManager.this.onAdClosed();
                ANRTrace.a(61514);
            }

            @Override
            public void onAdClicked() {
                ANRTrace.e(61519);
                onAdClick();
                ANRTrace.a(61519);
            }
        });
        // An exception while building or sending the request is only printed, so no failure
        // callback reaches the base manager in that case.
        try {
            boolean isCCPAAllowance = MTHWBusinessConfig.isCCPAAllowed();
            PublisherAdRequest adRequest;
            // When CCPA consent is not given, the request carries an extras bundle for
            // AdMobAdapter with "rdp" set to 1; with consent it is a plain request. The custom and
            // video loaders build their requests the same way.
            if(isCCPAAllowance){
                adRequest = new PublisherAdRequest.Builder().build();
            } else{
                Bundle extras = new Bundle();
                extras.putInt("rdp", 1);
                adRequest = new PublisherAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).build();
            }
            TestLog.log("CCPA dfp interstial是否同意CCPA：" + (isCCPAAllowance ? "同意" : "不同意"));
            ((PublisherInterstitialAd) mInterstitialAd).loadAd(adRequest);
        } catch (Exception e){
            e.printStackTrace();
        }
        ANRTrace.a(61445);
    }

    /**
     * 销毁插屏广告控件
     */
    @Override
    public void destroyInterstitialAd() {
        ANRTrace.e(61448);
        mInterstitialAd = null;
        ANRTrace.a(61448);
    }

    /**
     * 显示广告
     */
    @Override
    protected void doShowAdvert(Context context, BaseAdView baseAdView, Object nativeData) {
        ANRTrace.e(61450);
        // Casts and forwards to the typed overload. A null nativeData passes the cast and is then
        // ignored by that overload's null check.
        doShowAdvert(context, baseAdView, (DFPModelContainer) nativeData);
        ANRTrace.a(61450);
    }

    @Override
    protected void doShowInterstitialAdvert() {
        ANRTrace.e(61446);
        // Shows only when the interstitial is loaded; otherwise it reports show failure 1013
        // without trying to load.
        if(mInterstitialAd != null &&
                ((PublisherInterstitialAd)mInterstitialAd).isLoaded()) {
            ((PublisherInterstitialAd)mInterstitialAd).show();
            onAdShowSuccess(mInterstitialAd, null);
        } else {
            onAdShowFailed(1013, "插屏广告未准备好");
        }
        ANRTrace.a(61446);
    }

    protected void doShowAdvert(Context context, BaseAdView baseAdView, DFPModelContainer modelContainer){
        ANRTrace.e(61436);
        // If any argument is null the method returns without reporting success or failure.
        if(context != null && baseAdView != null && modelContainer != null){
            NativeCustomTemplateAd customTemplateAd = modelContainer.getNativeCustomTemplateAd();
            UnifiedNativeAd unifiedNativeAd = modelContainer.getUnifiedNativeAd();
            // The slot type chooses the renderer and must match the loader doLoadAdvert used for
            // the same type. For example, "banner" with a custom id was loaded as a custom
            // template ad, so it goes to showFullBanner.
            String adType = mPlatform.getType();
            switch (adType){
                case "template":{
                    // A "template" slot is recorded in mAdData with the type "brand" and rendered
                    // as a launch ad.
                    mAdData.setAdType("brand");
                    setCallData(customTemplateAd);
                    showLaunchAd(context, baseAdView, customTemplateAd);
                    break;
                }
                case "native":{
                    mAdData.setAdType("native");
                    setCallData(customTemplateAd);
                    showNative(context, baseAdView, customTemplateAd);
                    break;
                }
                case "video":{
                    mAdData.setAdType("video");
                    showVideo(context, baseAdView, unifiedNativeAd);
                    break;
                }
                case "banner_300*250":{
                    mAdData.setAdType("banner_300*250");
                    setCallData(customTemplateAd);
                    showBannerAd(baseAdView, modelContainer);
                    break;
                }
                case "banner":
                case "banner_320*50":{
                    mAdData.setAdType(adType);
                    setCallData(customTemplateAd);
                    // With no custom id the container holds an AdView from doLoadBannerAd; with
                    // one, it holds a custom template ad rendered as a single image.
                    if(TextUtils.isEmpty(getCustomId())) {
                        showBannerAd(baseAdView, modelContainer);
                    } else {
                        showFullBanner(context, baseAdView, customTemplateAd);
                    }
                    break;
                }
                default:{
                    // Unknown slot types report show failure 1005.
                    onAdShowFailed(1005, "广告id没有对应的广告类型");
                    break;
                }
            }
        }
        ANRTrace.a(61436);
    }

    /**
     * 自定义模板广告的点击回调
     */
    private void onCustomClick(NativeCustomTemplateAd adData, String url) {
        // The clicked asset name and the ad itself are ignored; only a click event goes to the
        // base manager.
        ANRTrace.e(61435);
        onAdClick();
        ANRTrace.a(61435);
    }

    private void onCustomLoaded(NativeCustomTemplateAd adData) {
        ANRTrace.e(61434);
        // Wraps the template ad so doShowAdvert can read it back through
        // getNativeCustomTemplateAd.
        onAdLoadSuccess(new DFPModelContainer(adData));
        ANRTrace.a(61434);
    }

    /**
     * 广告加载接口
     */
    private void doLoadCustomAd(Context context, String adUnitId){
        ANRTrace.e(61433);
        String customId = getCustomId();
        // Without a custom template id nothing is requested and no callback is made.
        if(TextUtils.isEmpty(customId)){

            ANRTrace.a(61433);
            return;
        }
        // The loader is built with the application context, so the context argument is not used
        // for the request.
        AdLoader.Builder builder = new AdLoader.Builder(BaseApplication.getApplication(),adUnitId);
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        // Registers both a custom template handler and, below, a unified native handler on one
        // loader. Whichever format the server returns is wrapped in its own container and reported
        // through onAdLoadSuccess.
        builder.forCustomTemplateAd(customId, this::onCustomLoaded, this::onCustomClick);
        builder.withAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                ANRTrace.e(61495);
                ANRTrace.a(61495);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                ANRTrace.e(61496);
                onAdLoadFail(1202, String.valueOf(errorCode));
                ANRTrace.a(61496);
            }

            @Override
            public void onAdLoaded() {
                ANRTrace.e(61498);
                // Code to be executed when an ad finishes loading.
                ANRTrace.a(61498);
            }

            // Opening an overlay is counted as a click, as in the video loader.
            @Override
            public void onAdOpened() {
                ANRTrace.e(61497);
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                onAdClick();
                ANRTrace.a(61497);
            }
        });
        builder.withNativeAdOptions(nativeAdOptions);
        // A unified native ad from this loader goes through onUnifiedAdLoaded, while the video
        // loader uses onUnifiedAdLoadedAlt; both end in the same onAdLoadSuccess call.
        builder.forUnifiedNativeAd(this::onUnifiedAdLoaded);
        AdLoader adLoader = builder.build();
        try {
            boolean isCCPAAllowance = MTHWBusinessConfig.isCCPAAllowed();
            PublisherAdRequest adRequest;
            if(isCCPAAllowance){
                adRequest = new PublisherAdRequest.Builder().build();
            } else{
                Bundle extras = new Bundle();
                extras.putInt("rdp", 1);
                adRequest = new PublisherAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).build();
            }
            TestLog.log("CCPA dfp custom是否同意CCPA：" + (isCCPAAllowance ? "同意" : "不同意"));
            adLoader.loadAd(adRequest);
        } catch (Exception e){
            e.printStackTrace();
        }
        ANRTrace.a(61433);
    }

    /**
     * 广告加载接口
     */
    private void doLoadBannerAd(Context context, String adUnitId){
        ANRTrace.e(61432);
        AdView mAdView = new AdView(context);
        // The container is created before loading so that the listener's onAdLoaded reports the
        // same container that holds this AdView.
        DFPModelContainer modelContainer = new DFPModelContainer(mAdView);
        // "banner" and "banner_320*50" get the standard banner size, "banner_300*250" gets the
        // medium rectangle. doLoadAdvert only routes these three types here.
        if("banner".equals(mPlatform.getType()) ||
                "banner_320*50".equals(mPlatform.getType())) {
            mAdView.setAdSize(AdSize.BANNER);
        } else if("banner_300*250".equals(mPlatform.getType())){
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        }
        mAdView.setAdUnitId(adUnitId);
        // Unlike the other listeners, this one calls the AdListener super methods first and has no
        // ANRTrace pairs.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                onAdLoadFail(1202, String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                onAdLoadSuccess(modelContainer);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                onAdClick();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                DFPAdManager.this.onAdClosed();
            }
        });
        boolean isCCPAAllowance = MTHWBusinessConfig.isCCPAAllowed();
        // Uses AdRequest rather than PublisherAdRequest, adding the same "rdp" extras when CCPA
        // consent is missing. Nothing here catches exceptions, unlike the other loaders.
        AdRequest adRequest = new AdRequest.Builder().build();
        if(!isCCPAAllowance){
            Bundle extras = new Bundle();
            extras.putInt("rdp", 1);
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).build();
        }
        TestLog.log("CCPA dfp banner是否同意CCPA：" + (isCCPAAllowance ? "同意" : "不同意"));
        // Runs on the caller's thread, because doLoadAdvert does not send banner loads through the
        // slow-task executor.
        mAdView.loadAd(adRequest);
        ANRTrace.a(61432);
    }

    /**
     * 广告加载接口
     */
    private void doLoadVideoAd(String adUnitId){
        ANRTrace.e(61431);
        AdLoader.Builder builder = new AdLoader.Builder(BaseApplication.getApplication(),adUnitId);
        NativeAdOptions adOptions =
                new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build();
        builder.withAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                ANRTrace.e(61358);
                ANRTrace.a(61358);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                ANRTrace.e(61359);
                onAdLoadFail(1202, String.valueOf(errorCode));
                ANRTrace.a(61359);
            }

            @Override
            public void onAdLoaded() {
                ANRTrace.e(61361);
                // Code to be executed when an ad finishes loading.
                ANRTrace.a(61361);
            }

            @Override
            public void onAdOpened() {
                ANRTrace.e(61360);
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                onAdClick();
                ANRTrace.a(61360);
            }
        });
        builder.withNativeAdOptions(adOptions);
        // Loaded video ads are wrapped like other unified native ads; showVideo later reads them
        // back through getUnifiedNativeAd.
        builder.forUnifiedNativeAd(this::onUnifiedAdLoadedAlt);
        AdLoader adLoader = builder.build();
        try {
            boolean isCCPAAllowance = MTHWBusinessConfig.isCCPAAllowed();
            PublisherAdRequest adRequest;
            if(isCCPAAllowance){
                adRequest = new PublisherAdRequest.Builder().build();
            } else{
                Bundle extras = new Bundle();
                extras.putInt("rdp", 1);
                adRequest = new PublisherAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,extras).build();
            }
            TestLog.log("CCPA dfp video是否同意CCPA：" + (isCCPAAllowance ? "同意" : "不同意"));
            adLoader.loadAd(adRequest);
        } catch (Exception e){
            e.printStackTrace();
        }
        ANRTrace.a(61431);
    }

    @Override
    public void destroyNativeAd() {
        ANRTrace.e(61449);
        // Destroys whichever of the three held ad objects is present and clears each slot in the
        // container before dropping the container itself.
        if(mNativeAd != null) {
            NativeCustomTemplateAd customTemplateAd = ((DFPModelContainer)mNativeAd).getNativeCustomTemplateAd();
            UnifiedNativeAd unifiedNativeAd = ((DFPModelContainer)mNativeAd).getUnifiedNativeAd();
            AdView baseAdView = ((DFPModelContainer)mNativeAd).getAdView();
            if(customTemplateAd != null){
                customTemplateAd.destroy();
                ((DFPModelContainer) mNativeAd).setNativeCustomTemplateAd(null);
            }
            if(unifiedNativeAd != null){
                unifiedNativeAd.destroy();
                ((DFPModelContainer) mNativeAd).setUnifiedNativeAd(null);
            }
            if(baseAdView != null){
                baseAdView.destroy();
                ((DFPModelContainer) mNativeAd).setAdView(null);
            }
            mNativeAd = null;
            TestLog.log(this + ":NativeAd置空");
        }
        // Runs whether or not a native ad was held.
        super.destroyNativeAd();
        ANRTrace.a(61449);
    }

    @Override
    protected void doLoadAdvert(Context context) {
        ANRTrace.e(61429);
        // Without Google services the load fails at once with code 1200.
        if(!mConfig.isGoogleServiceAvailable()) {
            onAdLoadFail(1200, "谷歌服务问题机型");
            ANRTrace.a(61429);
            return;
        }
        final String advertId = getAdvertId();
        // An empty advert id ends the load silently, with no failure callback.
        if(TextUtils.isEmpty(advertId)){

            ANRTrace.a(61429);
            return;
        }
        // Custom template slots and video slots load on the slow-task executor through loadAd.
        // Banner types without a custom id load directly. Any other type with no custom id, such
        // as "native" with an empty id, starts no request and reports nothing.
        if(!TextUtils.isEmpty(getCustomId()) ||
                "video".equals(mPlatform.getType())) {
            // The task's execute receives a context from the executor and passes it to loadAd
            // along with the advert id captured above.
            HwbThreadExecutor.executorSlowTask(new HwbThreadExecutor.Task("LoadDFPAdTask",context) {
                @Override
                public void execute(Context context) {
                    loadAd(context, advertId);
                }
            });
        } else if("banner_300*250".equals(mPlatform.getType()) ||
                "banner".equals(mPlatform.getType()) ||
                "banner_320*50".equals(mPlatform.getType())){
            // Covers only the three banner types when no custom id is set, since a set custom id
            // is taken by the branch above.
            doLoadBannerAd(context, advertId);
        }
        ANRTrace.a(61429);
    }

    private void loadAd(Context context, String advertId) {
        ANRTrace.e(61430);
        // Video is checked first, so a video slot never goes to the custom template loader even
        // when a custom id is set.
        if("video".equals(mPlatform.getType())) {
            doLoadVideoAd(advertId);
        } else {
            doLoadCustomAd(context, advertId);
        }
        // Fetches the advertising id after the request is sent. It is a blocking call, which is
        // why it runs here on the worker task. Ads rendered before it returns see the previous
        // mGaid.
        mGaid = getIdThread(context);
        ANRTrace.a(61430);
    }


    /**
     * Callback for the custom template loader's unified native ads.
     */
    public void onUnifiedAdLoaded(UnifiedNativeAd unifiedNativeAd){
        notifyUnifiedAdLoaded(unifiedNativeAd);
    }

    /**
     * Callback for the video loader's unified native ads.
     */
    public void onUnifiedAdLoadedAlt(UnifiedNativeAd unifiedNativeAd){
        notifyUnifiedAdLoadedAlt(unifiedNativeAd);
    }

    private void notifyUnifiedAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        ANRTrace.e(61457);
        onAdLoadSuccess(new DFPModelContainer(unifiedNativeAd));
        ANRTrace.a(61457);
    }

    private void notifyUnifiedAdLoadedAlt(UnifiedNativeAd unifiedNativeAd) {
        ANRTrace.e(61458);
        onAdLoadSuccess(new DFPModelContainer(unifiedNativeAd));
        ANRTrace.a(61458);
    }

    /**
     * Places a loaded AdView into the slot's view. For the two small banner types the AdView is
     * added directly; for the medium rectangle it is handed to onAdShowSuccess.
     */
    private void showBannerAd(BaseAdView baseAdView, DFPModelContainer modelContainer) {
        ANRTrace.e(61439);
        NativeAdView customAdView = (NativeAdView) baseAdView;
        boolean isDefaultAdView = baseAdView instanceof NativeAdView;
        // Prepares the content view before reading the loaded AdView. showFullBanner, showLaunchAd
        // and showNative use the same three calls in the same order.
        baseAdView.inflateContentView();
        baseAdView.addContentView();
        baseAdView.removeOldAdContentView();
        AdView adView = modelContainer.getAdView();
        if(adView != null){
            if("banner".equals(mPlatform.getType()) ||
                    "banner_320*50".equals(mPlatform.getType())) {
                // The small banner path requires baseAdView to be a RelativeLayout. It removes
                // every child before adding the AdView, centred horizontally with wrap-content
                // size.
                RelativeLayout layout = (RelativeLayout)baseAdView;
                layout.removeAllViews();
                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                baseAdView.addThirdPartyNativeAdView(adView, layoutParams);
                onAdShowSuccess(modelContainer, customAdView);
            } else if("banner_300*250".equals(mPlatform.getType())){
                // The medium rectangle AdView goes to the three-argument onAdShowSuccess instead
                // of being added here.
                onAdShowSuccess(modelContainer, customAdView, adView);
            }
        } else {
            // A container without an AdView, such as one holding a custom template ad, reports
            // show failure 1001.
            onAdShowFailed(1001,"Banner控件不存在");
        }
        ANRTrace.a(61439);
    }

    private void showFullBanner(Context context, BaseAdView baseAdView, NativeCustomTemplateAd customAdView) {
        ANRTrace.e(61440);
    // Null arguments end the method with no show callback.
    if(context == null || baseAdView == null || customAdView == null){

            ANRTrace.a(61440);
            return;
        }
        try {
            // A missing "gadImage" asset makes getImage return nothing usable. The resulting
            // exception is caught below and reported as failure 1005.
            Drawable adSign = customAdView.getImage("gadImage").getDrawable();
            baseAdView.inflateContentView();
            baseAdView.addContentView();
            baseAdView.removeOldAdContentView();
            RelativeLayout rlContainer = baseAdView.getRlContainer();
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(adSign);
            // Clicks on the container and on the image both forward a click on the "gadImage"
            // asset to the SDK.
            rlContainer.setOnClickListener(view -> onGadImageClick(customAdView, view));
            imageView.setOnClickListener(view -> onGadImageTap(customAdView, view));
            // Records the impression before reporting success, so it is counted even though the
            // image is placed by onAdShowSuccess rather than here.
            customAdView.recordImpression();
            // The new ImageView is not added to a layout here; it is passed on with the ad and the
            // slot view.
            onAdShowSuccess(customAdView, baseAdView, imageView);
        } catch (Exception e){
            onAdShowFailed(1005, "加载不存在的dfp字段");
        }
        ANRTrace.a(61440);
    }

    /**
     * 显示开屏广告
     */
    private void showLaunchAd(Context context, BaseAdView baseAdView, NativeCustomTemplateAd customAdView) {
        ANRTrace.e(61438);
        if(context == null || baseAdView == null || customAdView == null){

            ANRTrace.a(61438);
            return;
        }
        NativeAdView customAdViewCache = null;
        boolean isDefaultAdView = baseAdView instanceof NativeAdView;
        if(isDefaultAdView){
            customAdViewCache = (NativeAdView) baseAdView;
        }
        try {
            // Reads required assets first, so a missing "gadImage" or "adType" throws before any
            // view is changed and ends in failure 1005.
            Drawable adSign = customAdView.getImage("gadImage").getDrawable();
            String adTypeString = customAdView.getText("adType").toString();
            // Empty "adType" text counts as 0; a non-numeric value throws and is reported as
            // failure 1005.
            int adType = TextUtils.isEmpty(adTypeString) ? 0 : Integer.parseInt(adTypeString);

            baseAdView.inflateContentView();
            baseAdView.addContentView();
            baseAdView.removeOldAdContentView();
            RelativeLayout rlContainer = baseAdView.getRlContainer();
            ImageView ivAdChoices = baseAdView.getIvAdChoices();
            int fullScreen;
            ImageView ivBottom = null;
            ImageView ivBackground ;
            ImageView ivContent = null;
            // Bottom, background and cover views exist only on NativeAdView; other BaseAdView
            // types leave them null.
            if(customAdViewCache != null) {
                ivBottom = customAdViewCache.getIvBottom();
                ivBackground = customAdViewCache.getIvBackground();
                ivContent = customAdViewCache.getIvCover();
            } else {
                ivBackground = null;
            }
            // Falls back to the cover view when there is no background view, so the image still
            // has a target.
            ivBackground = ivBackground == null ? ivContent : ivBackground;
            if(rlContainer != null) {
                if(ivBottom != null) {
                    // Empty or absent "fullScreen" text leaves the bottom view's visibility
                    // unchanged.
                    CharSequence isFullScreen = customAdView.getText("fullScreen");
                    if(!TextUtils.isEmpty(isFullScreen)) {
                        try {
                            // For example "0" shows the bottom view, "1" hides it, and "x" fails
                            // to parse, falls back to 0 and shows it.
                            fullScreen = Integer.parseInt(isFullScreen.toString());
                        } catch (Exception e) {
                            fullScreen = BG_TYPE_NO_FULL_SCREEN;
                        }
                        if(fullScreen == BG_TYPE_NO_FULL_SCREEN) {
                            ivBottom.setVisibility(View.VISIBLE);
                        } else {
                            ivBottom.setVisibility(View.GONE);
                        }
                    }
                }
                if(adSign != null && ivBackground != null) {
                    // Stops any animated drawable already in the view before it is replaced.
                    destroyImageLoaderGifAnim(ivBackground);
                    ivBackground.setImageDrawable(adSign);
                    ivBackground.setVisibility(View.VISIBLE);
                    // The impression is recorded only when the image was actually placed.
                    customAdView.recordImpression();
                    ivBackground.setOnClickListener(view -> onGadImagePress(customAdView, view));
                }
            }
            if(ivAdChoices != null) {
                // adType 0 hides the ad choices icon; any other value shows it.
                ivAdChoices.setVisibility(adType == 0 ? View.GONE : View.VISIBLE);
            }
            onAdShowSuccess(customAdView, baseAdView);
        } catch (Exception e){
            onAdShowFailed(1005, "加载不存在的dfp字段");
        }
        ANRTrace.a(61438);
    }

    /**
     * 显示贴片原生广告
     */
    private void showNative(Context context, BaseAdView baseAdView, NativeCustomTemplateAd customAdView) {
        ANRTrace.e(61441);
        if(context == null || baseAdView == null || customAdView == null){

            ANRTrace.a(61441);
            return;
        }
        // Text assets are read through getText and checked with isEmpty, so missing ones become
        // null instead of throwing; only the image reads need the try blocks below.
        baseAdView.inflateContentView();
        baseAdView.addContentView();
        baseAdView.removeOldAdContentView();
        RelativeLayout rlContainer = baseAdView.getRlContainer();
        TextView tvTitle = baseAdView.getTvTitle();
        TextView tvDesc = baseAdView.getTvContent();
        TextView tvButton = baseAdView.getTvButton();
        ImageView ivIcon = baseAdView.getIvIcon();
        ImageView ivFullScreen = ((NativeAdView)baseAdView).getIvCover();
        View adChoice = baseAdView.getViewPlatformAdChoices();
        ImageView ivAdChoices = baseAdView.getIvAdChoices();
        Drawable image = null;
        try {
            // A missing image asset leaves the drawable null instead of failing; the checks below
            // decide whether that matters.
            image = customAdView.getImage("gadImage").getDrawable();
        } catch (Exception e){
        }
        Drawable mainImage = null;
        try {
            mainImage = customAdView.getImage("logo").getDrawable();
        } catch (Exception e){
        }
        // Empty texts are stored as null, so the later checks treat missing and empty the same
        // way.
        String mainText = TextUtils.isEmpty(customAdView.getText("headLine")) ? null : customAdView.getText("headLine").toString();
        String body = TextUtils.isEmpty(customAdView.getText("describe")) ? null : customAdView.getText("describe").toString();
        String call2Action = TextUtils.isEmpty(customAdView.getText("callTitle")) ? null : customAdView.getText("callTitle").toString();
        // Set before validation, so the container keeps this listener even when validation hides
        // it.
        rlContainer.setOnClickListener(view -> onGadImageSelect(customAdView, view));
        // Each view present in the layout must have its asset. The first missing one reports
        // failure 1012 and hides the container. For example, a layout with a title view and empty
        // "headLine" fails here even if every other asset is present.
        if(tvTitle != null && TextUtils.isEmpty(mainText)){
            onAdShowFailed(1012, "展示title失败");
            rlContainer.setVisibility(View.GONE);

            ANRTrace.a(61441);
            return;
        }
        if(tvDesc != null && TextUtils.isEmpty(body)){
            onAdShowFailed(1012, "展示content失败");
            rlContainer.setVisibility(View.GONE);

            ANRTrace.a(61441);
            return;
        }
        if(ivIcon != null && mainImage == null){
            onAdShowFailed(1012, "展示logo失败");
            rlContainer.setVisibility(View.GONE);

            ANRTrace.a(61441);
            return;
        }
        if(ivFullScreen != null && image == null){
            onAdShowFailed(1012, "展示gadImage失败");
            rlContainer.setVisibility(View.GONE);

            ANRTrace.a(61441);
            return;
        }
        if(tvButton != null && TextUtils.isEmpty(call2Action)){
            onAdShowFailed(1012, "展示callTitle失败");
            rlContainer.setVisibility(View.GONE);

            ANRTrace.a(61441);
            return;
        }
        // Reached only after validation, so each view that exists now has its asset; the repeated
        // checks skip views the layout lacks.
        if(tvTitle != null && !TextUtils.isEmpty(mainText)) {
            tvTitle.setText(mainText);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if(tvDesc != null && !TextUtils.isEmpty(body)){
            tvDesc.setText(body);
            tvDesc.setVisibility(View.VISIBLE);
        }
        if(ivIcon != null && mainImage != null) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageDrawable(mainImage);
        }
        if(ivFullScreen != null && image != null){
            ivFullScreen.setVisibility(View.VISIBLE);
            ivFullScreen.setImageDrawable(image);
            ivFullScreen.setOnClickListener(view -> onGadImageTouch(customAdView, view));
        }
        if(tvButton != null && !TextUtils.isEmpty(call2Action)) {
            tvButton.setText(call2Action);
            tvButton.setVisibility(View.VISIBLE);
            tvButton.setOnClickListener(view -> onLogoClick(customAdView, view));
        }
        // The ad choices icon is shown and the platform ad choices view is hidden.
        if(ivAdChoices != null) {
            ivAdChoices.setVisibility(View.VISIBLE);
        }
        if(adChoice != null) {
            adChoice.setVisibility(View.GONE);
        }
        // The impression is recorded only after every present view has been filled.
        customAdView.recordImpression();
        onAdShowSuccess(customAdView,baseAdView);
        ANRTrace.a(61441);
    }

    /**
     * 视频广告
     */
    private void showVideo(Context context, BaseAdView baseAdView, UnifiedNativeAd unifiedNativeAd) {
        ANRTrace.e(61442);
        // Null arguments end the method with no show callback.
        if(context == null || baseAdView == null || unifiedNativeAd == null){

            ANRTrace.a(61442);
            return;
        }
        NativeAdView customAdViewCache = null;
        boolean isDefaultAdView = baseAdView instanceof NativeAdView;
        if(isDefaultAdView){
            customAdViewCache = (NativeAdView) baseAdView;
        }
        // Video needs a NativeAdView for its media and bottom views; other view types end the
        // method silently.
        if(customAdViewCache == null) {

            ANRTrace.a(61442);
            return;
        }

        baseAdView.inflateContentView();
        // Uses separateContentView where the other renderers use addContentView, before the
        // container is moved into the SDK's ad view.
        baseAdView.separateContentView();
        baseAdView.removeOldAdContentView();
        RelativeLayout rlContainer = baseAdView.getRlContainer();
        TextView tvTitle = baseAdView.getTvTitle();
        TextView tvDesc = baseAdView.getTvContent();
        TextView tvButton = baseAdView.getTvButton();
        ImageView ivIcon = baseAdView.getIvIcon();
        ImageView ivAdChoices = baseAdView.getIvAdChoices();
        ImageView ivBottom = customAdViewCache.getIvBottom();
        ImageView ivFullScreen = customAdViewCache.getIvCover();
        // The container is re-parented into a new UnifiedNativeAdView so the SDK can track the
        // asset views registered below.
        UnifiedNativeAdView unifiedNativeAdView = new UnifiedNativeAdView(context);
        if(rlContainer != null) {
            unifiedNativeAdView.addView(rlContainer);
        }
        // The media view is registered only if the slot provides a real MediaView.
        View videoContainer = customAdViewCache.getGoogleMediaView();
        if(videoContainer != null && videoContainer instanceof MediaView){
            ((MediaView) videoContainer).setVisibility(View.VISIBLE);
            unifiedNativeAdView.setMediaView((MediaView) videoContainer);
        }
        if(tvTitle != null) {
            tvTitle.setText(unifiedNativeAd.getHeadline());
            tvTitle.setVisibility(View.VISIBLE);
            unifiedNativeAdView.setHeadlineView(tvTitle);
        }
        if(tvButton != null) {
            tvButton.setText(unifiedNativeAd.getCallToAction());
            tvButton.setVisibility(View.VISIBLE);
            unifiedNativeAdView.setCallToActionView(tvButton);
        }
        if(tvDesc != null) {
            tvDesc.setText(unifiedNativeAd.getBody());
            tvDesc.setVisibility(View.VISIBLE);
            unifiedNativeAdView.setBodyView(tvDesc);
        }
        // The icon is registered only when the ad has a drawable. Otherwise it is made INVISIBLE,
        // which keeps its layout space.
        if(ivIcon != null && unifiedNativeAd.getIcon() != null && unifiedNativeAd.getIcon().getDrawable() != null) {
            ivIcon.setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            ivIcon.setVisibility(View.VISIBLE);
            unifiedNativeAdView.setIconView(ivIcon);
        } else if(ivIcon != null) {
            ivIcon.setVisibility(View.INVISIBLE);
        }
        if(ivAdChoices != null) {
            ivAdChoices.setVisibility(View.VISIBLE);
        }
        if(ivBottom != null) {
            ivBottom.setVisibility(View.VISIBLE);
        }
        // Hides the cover image so the media view is seen instead.
        if(ivFullScreen != null) {
            ivFullScreen.setVisibility(View.INVISIBLE);
        }

        // The callbacks look up mOnVideoLifecycleListener each time they fire, so a listener set
        // after showing still receives later events.
        VideoController videoController = unifiedNativeAd.getVideoController();
        if(videoController != null) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                /**
                 * Called when the video starts.
                 */
                @Override
                public void onVideoStart() {
                    ANRTrace.e(61504);
                    TestLog.log("DFP Video生命周期 ：onVideoStart" + (mOnVideoLifecycleListener !=null));
                    super.onVideoStart();
                    if(mOnVideoLifecycleListener !=null){
                        mOnVideoLifecycleListener.onVideoStart();
                    }
                    ANRTrace.a(61504);
                }

                /**
                 * Called when the video is paused.
                 */
                @Override
                public void onVideoPause() {
                    ANRTrace.e(61506);
                    TestLog.log("DFP Video生命周期 ：onVideoPause" + (mOnVideoLifecycleListener !=null));
                    super.onVideoPause();
                    if(mOnVideoLifecycleListener !=null){
                        mOnVideoLifecycleListener.onVideoPause();
                    }
                    ANRTrace.a(61506);
                }

                /**
                 * Called when the video playback is resumed or started.
                 */
                @Override
                public void onVideoPlay() {
                    ANRTrace.e(61505);
                    TestLog.log("DFP Video生命周期 ：onVideoPlay" + (mOnVideoLifecycleListener !=null));
                    super.onVideoPlay();
                    if(mOnVideoLifecycleListener !=null){
                        mOnVideoLifecycleListener.onVideoPlay();
                    }
                    ANRTrace.a(61505);
                }

                /**
                 * Called when the video playback has ended.
                 */
                @Override
                public void onVideoEnd() {
                    ANRTrace.e(61507);
                    TestLog.log("DFP Video生命周期 ：onVideoEnd" + (mOnVideoLifecycleListener !=null));
                    super.onVideoEnd();
                    if(mOnVideoLifecycleListener !=null){
                        mOnVideoLifecycleListener.onVideoEnd();
                    }
                    ANRTrace.a(61507);
                }
            });
        }
        // setNativeAd comes after every asset view and the media view are registered, so the SDK
        // binds the ad to those views.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        // The filled ad view is added to the slot only after it has been bound to the ad.
        customAdViewCache.addGoogleNativeAdView(unifiedNativeAdView);
        onAdShowSuccess(unifiedNativeAd,baseAdView);
        ANRTrace.a(61442);
    }

    /**
     * 广告素材点击事件
     */
    static void onLogoClick(NativeCustomTemplateAd bannerDataCache, View view) {
        ANRTrace.e(61451);
        // The call-to-action button reports its click as a click on the "logo" asset.
        bannerDataCache.performClick("logo");
        ANRTrace.a(61451);
    }

    /**
     * 广告素材点击事件
     */
    static void onGadImageTouch(NativeCustomTemplateAd bannerDataCache, View view) {
        ANRTrace.e(61452);
        // This and the three handlers below all report a click on the "gadImage" asset and differ
        // only in their trace number.
        bannerDataCache.performClick("gadImage");
        ANRTrace.a(61452);
    }

    /**
     * 广告素材点击事件
     */
    static void onGadImageSelect(NativeCustomTemplateAd bannerDataCache, View view) {
        ANRTrace.e(61453);
        bannerDataCache.performClick("gadImage");
        ANRTrace.a(61453);
    }

    /**
     * 广告素材点击事件
     */
    static void onGadImageTap(NativeCustomTemplateAd bannerDataCache, View view) {
        ANRTrace.e(61454);
        bannerDataCache.performClick("gadImage");
        ANRTrace.a(61454);
    }

    /**
     * 广告素材点击事件
     */
    static void onGadImageClick(NativeCustomTemplateAd bannerDataCache, View view) {
        ANRTrace.e(61455);
        bannerDataCache.performClick("gadImage");
        ANRTrace.a(61455);
    }

    /**
     * 广告素材点击事件
     */
    static void onGadImagePress(NativeCustomTemplateAd bannerDataCache, View view) {
        ANRTrace.e(61456);
        bannerDataCache.performClick("gadImage");
        ANRTrace.a(61456);
    }

    private void setCallData(NativeCustomTemplateAd dataCache){
        ANRTrace.e(61437);
        if(dataCache != null) {
            // Copies the template's "callType", "callToUrl" and "adId" texts into mAdData, with
            // empty texts stored as null. The video renderer does not call this, so it leaves
            // mAdData's action, URL and ad id as they were.
            mAdData.setAction(TextUtils.isEmpty(dataCache.getText("callType")) ? null : dataCache.getText("callType").toString());
            String url = TextUtils.isEmpty(dataCache.getText("callToUrl")) ? null : dataCache.getText("callToUrl").toString();
            TestLog.log("原始Url:" + url);
            if(!TextUtils.isEmpty(url)) {
                // Replaces every "mt_time_dfp" with the current time in milliseconds and every
                // "mt_gaid_dfp" with mGaid. For example "t=mt_time_dfp&g=mt_gaid_dfp" becomes
                // "t=<millis>&g=<id>". When mGaid is empty, "mt_gaid_dfp" is left unchanged.
                url = url.replace("mt_time_dfp", System.currentTimeMillis() + "");
                url = TextUtils.isEmpty(mGaid) ? url : url.replace("mt_gaid_dfp", mGaid);
            }
            TestLog.log("替换后Url:" + url);
            mAdData.setUrl(url);
            mAdData.setAdId(TextUtils.isEmpty(dataCache.getText("adId")) ? null : dataCache.getText("adId").toString());
        }
        ANRTrace.a(61437);
    }

    public String getIdThread(Context context) {
        ANRTrace.e(61450);
        AdvertisingIdClient.Info adInfo = null;
        try {
            // Any of the caught failures leaves adInfo null, so the method returns null.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException e) {
            // Unrecoverable error connecting to Google Play services (e.g., the old
            // version of the service doesn't support getting AdvertisingId).
        } catch (GooglePlayServicesNotAvailableException e) {
            // Google Play services is not available entirely.
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        // Returns the advertising id, or null when it could not be fetched.
        String result = adInfo != null ? adInfo.getId() : null;

        ANRTrace.a(61450);
        return result;
    }

    /**
     * Stops a GIF that the image loader left playing in the view before another image goes in.
     */
    private static void destroyImageLoaderGifAnim(ImageView imageView) {
        // Only drawables that implement Animatable are stopped; any other drawable is left alone.
        android.graphics.drawable.Drawable drawable = imageView.getDrawable();
        if (drawable instanceof android.graphics.drawable.Animatable) {
            ((android.graphics.drawable.Animatable) drawable).stop();
        }
    }

    // Accessors that the worker task and the banner listener classes call the manager through.

    static void _access$000(DFPAdManager manager, Context context, String advertId) {
        // Runs loadAd on whatever thread calls it, including the blocking advertising id lookup.
        manager.loadAd(context, advertId);
    }

    static void _access$300(DFPAdManager manager, DFPModelContainer modelContainer) {
        // Reports the container as loaded through the base manager.
        manager.onAdLoadSuccess(modelContainer);
    }

    static void _access$400(DFPAdManager manager, int code, String msg) {
        // Reports a load failure with the given code and message.
        manager.onAdLoadFail(code, msg);
    }

    static void _access$500(DFPAdManager manager) {
        // Reports a click through the base manager.
        manager.onAdClick();
    }

    static void _access$600(DFPAdManager manager) {
        // Calls the manager's own onAdClosed.
        manager.onAdClosed();
    }
}
