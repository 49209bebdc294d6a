/*
 * Loads and shows Google Mobile Ads for one configured slot, filling in BaseAdManager's load, show
 * and destroy steps. The platform type picks the path: the three banner types build an AdView on
 * the calling thread; any other type builds an AdLoader on a slow-task thread, which delivers a
 * UnifiedNativeAd; interstitials use InterstitialAd. Every load path first checks Google service
 * availability and initializes the SDK, and adds a restricted-processing extra when CCPA consent
 * is withheld. Loaded ads are wrapped in AdMobModelContainer, passed to onAdLoadSuccess, handed
 * back to doShowAdvert as that container, and released in destroyNativeAd.
 */
package com.renvozo.hwbusinesskit.admob;

import android.content.Context;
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.utils.thread.AbsNamedRunnable;
import com.renvozo.hwbusinesskit.core.utils.thread.HwbThreadExecutor;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;

import java.util.Map;

public class GoogleAdManager extends BaseAdManager {

    /**
     * Stored as mMediationPlatform when the custom-event adapter served the ad but its extras
     * carry no platform name.
     */
    private static final String MEDIATION_PLATFORM_UNKNOW = "mediation_platform_unknow";

    /**
     * Bundle key that checkMediationPlatform reads from a native ad's extras to learn which
     * network served a custom-event mediated ad.
     */
    public static final String MEDIATION_PLATFORM = "mediation_platform";

    //Google 源码中的自定义Adapter类名
    private static final String CUSTOM_EVENT_MEDIATION_ADAPTER_CLASS_NAME
            = "com.google.android.gms.ads.mediation.customevent.CustomEventAdapter";

    /**
     * Kept as a field so that checkMediationPlatform can ask the loader for its adapter class name
     * once the ad arrives; each native load replaces it.
     */
    private AdLoader mAdLoader;

    public GoogleAdManager() {
    }

    @Override
    protected void doLoadAdvert(Context context) {
        // Both load entry points stop here, before any SDK call, when Google services are not
        // usable on the device.
        if (!mConfig.isGoogleServiceAvailable()) {
            onAdLoadFail(1200, "谷歌服务问题机型");
            return;
        }
        GoogleAdInitializer.init(context);
        final String advertId = getAdvertId();
        // An empty ad unit id returns without calling either onAdLoadSuccess or onAdLoadFail.
        if (TextUtils.isEmpty(advertId)) {
            return;
        }
        // These three type strings are checked again in doShowAdvert, so the load path and the
        // show path stay paired; any other type, including "video", takes the native loader.
        if ("banner".equals(mPlatform.getType())
                || "banner_300*250".equals(mPlatform.getType()) || "banner_320*50".equals(mPlatform.getType())) {
            doLoadBannerAd(context, advertId);
        } else {
            // Only the native request is built off the calling thread; context and advertId are
            // captured by the runnable.
            HwbThreadExecutor.executorSlowTask(new AbsNamedRunnable
                    ("LoadGoogleNativeAdTask") {
                @Override
                public void execute() {
                    doLoadNativeAd(context, advertId);
                }
            });
        }
    }

    /**
     * Reports opening as a click, onAdLoaded as success with a container that wraps this AdView,
     * and failure as code 1202 with the SDK error code as its message.
     */
    private void doLoadBannerAd(Context context, String advertId) {
        AdView adView = new AdView(context);
        final AdMobModelContainer container = new AdMobModelContainer(adView);
        // "banner" and "banner_320*50" both get AdSize.BANNER (320x50), and "banner_300*250" gets
        // MEDIUM_RECTANGLE (300x250); the container is made first so the listener below can hand
        // it to onAdLoadSuccess.
        if ("banner".equals(mPlatform.getType()) || "banner_320*50".equals(mPlatform.getType())) {
            adView.setAdSize(AdSize.BANNER);
        } else if ("banner_300*250".equals(mPlatform.getType())) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        }
        adView.setAdUnitId(advertId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                onAdClick();
            }

            @Override
            public void onAdLoaded() {
                onAdLoadSuccess(container);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onAdLoadFail(1202, String.valueOf(errorCode));
            }

            @Override
            public void onAdClosed() {
                GoogleAdManager.this.onAdClosed();
            }
        });
        // Consent is read at each load, so a changed setting applies to the next request; when it
        // is not allowed, the plain request is replaced by one whose AdMobAdapter extras carry
        // rdp=1, which asks for restricted data processing.
        boolean isCCPAAllowed = MTHWBusinessConfig.isCCPAAllowed();
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!isCCPAAllowed) {
            Bundle param = new Bundle();
            param.putInt("rdp", 1);
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, param).build();
        }
        TestLog.log("CCPA admob banner是否同意CCPA：" + (isCCPAAllowed ? "同意" : "不同意"));
        adView.loadAd(adRequest);
    }

    /**
     * Success arrives only through the forUnifiedNativeAd callback, which is why this listener
     * overrides just opening and failure.
     */
    private void doLoadNativeAd(Context context, final String advertId) {

        AdLoader.Builder builder = new AdLoader.Builder(context, advertId);
        builder.forUnifiedNativeAd(unifiedNativeAd -> processUnifiedNativeAd(unifiedNativeAd));

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                onAdClick();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onAdLoadFail(1202, String.valueOf(errorCode));
            }
        });


        // Defaults to 1; a per-slot map entry overrides it only when it is 0, 2 or 3. For example,
        // a map of {"slotA": 3} with slot "slotA" gives 3, while a value of 7, or a slot missing
        // from the map, leaves 1.
        int adChoicesPlacement = 1;

        Map<String, Integer> adChoicesPlacementMap = mConfig.getGoogleAdChoicesPlacementMap();
        if (adChoicesPlacementMap != null && !adChoicesPlacementMap.isEmpty()
                && adChoicesPlacementMap.containsKey(mAdData.getAdSlotId())) {
            // ADCHOICES_TOP_RIGHT        = 1;
            // ADCHOICES_TOP_LEFT         = 0;
            // ADCHOICES_BOTTOM_RIGHT     = 2;
            // ADCHOICES_BOTTOM_LEFT      = 3;
            int place = adChoicesPlacementMap.get(mAdData.getAdSlotId());
            if (place == 0) {
                adChoicesPlacement = 0;
            } else if (place == 2) {
                adChoicesPlacement = 2;
            } else if (place == 3) {
                adChoicesPlacement = 3;
            }
        }


        NativeAdOptions nativeAdOptions;
        // Only the "video" type asks for video that starts muted; both branches set the same
        // AdChoices placement.
        if ("video".equals(mPlatform.getType())) {
            nativeAdOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                    .setAdChoicesPlacement(adChoicesPlacement)
                    .build();
        } else {
            nativeAdOptions = new NativeAdOptions.Builder()
                    .setAdChoicesPlacement(adChoicesPlacement)
                    .build();
        }

        builder.withNativeAdOptions(nativeAdOptions);
        // Assigned before loadAd, so that checkMediationPlatform reads this loader when the ad
        // callback fires.
        mAdLoader = builder.build();
        boolean isCCPAAllowed = MTHWBusinessConfig.isCCPAAllowed();
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!isCCPAAllowed) {
            Bundle param = new Bundle();
            param.putInt("rdp", 1);
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, param).build();
        }
        TestLog.log("CCPA admob native是否同意CCPA：" + (isCCPAAllowed ? "同意" : "不同意"));
        mAdLoader.loadAd(adRequest);
    }

    /**
     * checkMediationPlatform runs before onAdLoadSuccess so mMediationPlatform is already set when
     * doShowNativeAd copies it. Headline, body and call-to-action are copied into mAdData before
     * success is reported.
     */
    private void processUnifiedNativeAd(UnifiedNativeAd unifiedNativeAd) {
        AdMobModelContainer container = new AdMobModelContainer(unifiedNativeAd);
        checkMediationPlatform(unifiedNativeAd.getExtras());
        mAdData.setTitle(unifiedNativeAd.getHeadline());
        mAdData.setContent(unifiedNativeAd.getBody());
        mAdData.setBtnText(unifiedNativeAd.getCallToAction());
        onAdLoadSuccess(container);
    }

    private void checkMediationPlatform(Bundle bundle) {
        // Runs only for the "admob_mediation" platform name; for any other name,
        // mMediationPlatform is left untouched.
        if ("admob_mediation".equals(mPlatformName) && mAdLoader != null) {
            // Trace: if the adapter is the custom-event adapter and the extras hold
            // mediation_platform "x", the result is "x"; if the key is empty or missing, it is
            // MEDIATION_PLATFORM_UNKNOW; any other adapter name, or none, gives "admob".
            String adapterName = mAdLoader.getMediationAdapterClassName();
            if (!TextUtils.isEmpty(adapterName)) {
                if (CUSTOM_EVENT_MEDIATION_ADAPTER_CLASS_NAME.equals(adapterName)) {
                    String platformName = bundle.getString(MEDIATION_PLATFORM);
                    if (!TextUtils.isEmpty(platformName)) {
                        mMediationPlatform = platformName;
                    } else {
                        mMediationPlatform = MEDIATION_PLATFORM_UNKNOW;
                    }
                } else {
                    mMediationPlatform = "admob";
                }
            } else {
                mMediationPlatform = "admob";
            }
            TestLog.log("该聚合广告是" + mMediationPlatform + "平台");
        }
    }

    /**
     * Uses the same service guard and SDK init as doLoadAdvert. mInterstitialAd is stored untyped,
     * so every use here casts it to InterstitialAd.
     */
    @Override
    protected void doLoadInterstitialAdvert(Context context) {
        if (!mConfig.isGoogleServiceAvailable()) {
            onAdLoadFail(1200, "谷歌服务问题机型");
            return;
        }
        GoogleAdInitializer.init(context);

        mInterstitialAd = new InterstitialAd(context);

        ((InterstitialAd) mInterstitialAd).setAdUnitId(getAdvertId());
        ((InterstitialAd) mInterstitialAd).setAdListener(new AdListener() {
            // A click is reported when the ad sends the user out of the app; onAdOpened below does
            // nothing, so showing the interstitial does not count as a click.
            @Override
            public void onAdLeftApplication() {
                onAdClick();
            }

            @Override
            public void onAdClosed() {
                GoogleAdManager.this.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onAdLoadFail(1202, String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                // Unlike banners and native ads, no container is passed; the ad stays in
                // mInterstitialAd until doShowInterstitialAdvert.
                onInterstitialAdLoadSuccess();
            }

            @Override
            public void onAdOpened() {
            }
        });

        boolean isCCPAAllowed = MTHWBusinessConfig.isCCPAAllowed();
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!isCCPAAllowed) {
            Bundle param = new Bundle();
            param.putInt("rdp", 1);
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, param).build();
        }
        TestLog.log("CCPA admob interstial是否同意CCPA：" + (isCCPAAllowed ? "同意" : "不同意"));
        ((InterstitialAd) mInterstitialAd).loadAd(adRequest);
    }

    @Override
    protected void doShowAdvert(Context context, BaseAdView contentView, Object container) {
        // Bridges the base class's untyped container to the typed overload; any object other than
        // an AdMobModelContainer throws ClassCastException here.
        doShowAdvert(context, contentView, (AdMobModelContainer) container);
    }

    protected void doShowAdvert(Context context, BaseAdView contentView, AdMobModelContainer container) {
        // A null argument returns with no show-success or show-failure callback.
        if (context == null || contentView == null || container == null) {
            return;
        }
        // Uses the same type strings as doLoadAdvert, so a banner container is expected to hold an
        // AdView and a native container a UnifiedNativeAd.
        if ("banner".equals(mPlatform.getType()) || "banner_320*50".equals(mPlatform.getType())
                || "banner_300*250".equals(mPlatform.getType())) {
            doShowBannerAd(contentView, container);
        } else {
            doShowNativeAd(context, contentView, container);
        }
    }

    private void doShowBannerAd(BaseAdView contentView, AdMobModelContainer container) {
        NativeAdView nativeAdView = (NativeAdView) contentView;
        contentView.inflateContentView();
        contentView.addContentView();
        contentView.removeOldAdContentView();
        AdView adView = container.getAdView();
        if (adView != null) {
            // Small banners clear the layout and add the AdView at wrap-content size, centred
            // horizontally. The 300x250 banner is instead passed to the three-argument
            // onAdShowSuccess without being added here.
            if ("banner".equals(mPlatform.getType()) || "banner_320*50".equals(mPlatform.getType())) {
                ((RelativeLayout) contentView).removeAllViews();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup
                        .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                contentView.addThirdPartyNativeAdView(adView, params);
                onAdShowSuccess(container, nativeAdView);
            } else if ("banner_300*250".equals(mPlatform.getType())) {
                onAdShowSuccess(container, nativeAdView, adView);
            }
        } else {
            onAdShowFailed(1001, "Banner控件不存在");
        }
    }

    private void doShowNativeAd(Context context, BaseAdView contentView, AdMobModelContainer container) {
        // Passes on the mediated network that was found at load time as the sub-platform.
        if ("admob_mediation".equals(mPlatformName)) {
            mAdData.setSubPlatform(mMediationPlatform);
        }
        NativeAdView nativeAdView = null;
        if (contentView instanceof NativeAdView) {
            nativeAdView = (NativeAdView) contentView;
        }
        //inflate 布局
        contentView.inflateContentView();
        contentView.separateContentView();
        //删掉万一存在的ContentView
        contentView.removeOldAdContentView();

        RelativeLayout rlContainer = contentView.getRlContainer();
        TextView tvTitle = contentView.getTvTitle();
        TextView tvContent = contentView.getTvContent();
        TextView tvButton = contentView.getTvButton();
        ImageView ivIcon = contentView.getIvIcon();

        ImageView ivCover = nativeAdView.getIvCover();

        ImageView ivAdChoices = contentView.getIvAdChoices();
        View viewPlatformAdChoices = contentView.getViewPlatformAdChoices();

        UnifiedNativeAd unifiedNativeAd = container.getUnifiedNativeAd();
        // The UnifiedNativeAdView wraps the layout container, and every asset view that exists is
        // registered on it (media, headline, call-to-action, body, icon); null views are skipped
        // and not registered.
        UnifiedNativeAdView unifiedNativeAdView = new UnifiedNativeAdView(context);
        if (rlContainer != null) {
            unifiedNativeAdView.addView(rlContainer);
        }

        View viewMedia = nativeAdView.getGoogleMediaView();
        if (viewMedia != null && viewMedia instanceof MediaView) {
            MediaView mediaView = (MediaView) viewMedia;
            mediaView.setVisibility(View.VISIBLE);
            unifiedNativeAdView.setMediaView(mediaView);
        }


        if (tvTitle != null) {
            tvTitle.setText(unifiedNativeAd.getHeadline());
            tvTitle.setVisibility(View.VISIBLE);
            unifiedNativeAdView.setHeadlineView(tvTitle);
        }
        if (tvButton != null) {
            tvButton.setText(unifiedNativeAd.getCallToAction());
            tvButton.setVisibility(View.VISIBLE);
            unifiedNativeAdView.setCallToActionView(tvButton);
        }
        if (tvContent != null) {
            tvContent.setText(unifiedNativeAd.getBody());
            tvContent.setVisibility(View.VISIBLE);
            unifiedNativeAdView.setBodyView(tvContent);
        }
        // The icon is shown and registered only when the ad supplies a drawable; otherwise it is
        // set to INVISIBLE, so it keeps its layout space.
        if (ivIcon != null && unifiedNativeAd.getIcon() != null && unifiedNativeAd.getIcon().getDrawable() != null) {
            ivIcon.setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            ivIcon.setVisibility(View.VISIBLE);
            unifiedNativeAdView.setIconView(ivIcon);
        } else if (ivIcon != null) {
            ivIcon.setVisibility(View.INVISIBLE);
        }

        // The platform AdChoices view is hidden and the layout's own AdChoices image is shown, and
        // the cover image is hidden because the MediaView carries the media.
        if (viewPlatformAdChoices != null) {
            viewPlatformAdChoices.setVisibility(View.GONE);
        }

        if (ivAdChoices != null) {
            ivAdChoices.setVisibility(View.VISIBLE);
        }

        if (ivCover != null) {
            ivCover.setVisibility(View.INVISIBLE);
        }
        // setNativeAd follows registration of all asset views, and the wrapper is attached before
        // success is reported; success is reported with the UnifiedNativeAd itself, not the
        // container.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        nativeAdView.addGoogleNativeAdView(unifiedNativeAdView);
        onAdShowSuccess(unifiedNativeAd, contentView);
    }

    @Override
    protected void doShowInterstitialAdvert() {
        // Show success is reported right after show() with a null view, so it does not wait for
        // any SDK display callback.
        if (mInterstitialAd != null && ((InterstitialAd) mInterstitialAd).isLoaded()) {
            ((InterstitialAd) mInterstitialAd).show();
            onAdShowSuccess(mInterstitialAd, null);
        } else {
            onAdShowFailed(1013, "插屏广告未准备好");
        }
    }

    @Override
    protected boolean isInterstitialAdPrepared() {
        // The same readiness test that doShowInterstitialAdvert applies before showing.
        return mInterstitialAd != null && ((InterstitialAd) mInterstitialAd).isLoaded();
    }

    @Override
    public void destroyInterstitialAd() {
        // Only drops the reference; no SDK teardown is called on the interstitial.
        this.mInterstitialAd = null;
    }

    @Override
    public void destroyNativeAd() {
        // The container may hold a native ad or a banner, so both are destroyed and cleared. A
        // container still held elsewhere can then no longer be shown, and a banner one would fail
        // with 1001. The base class's own cleanup runs last, even when nothing was held.
        if (this.mNativeAd != null) {
            UnifiedNativeAd unifiedNativeAd = ((AdMobModelContainer) mNativeAd).getUnifiedNativeAd();
            AdView adView = ((AdMobModelContainer) mNativeAd).getAdView();
            if (unifiedNativeAd != null) {
                unifiedNativeAd.destroy();
                ((AdMobModelContainer) mNativeAd).setUnifiedNativeAd(null);
            }
            if (adView != null) {
                adView.destroy();
                ((AdMobModelContainer) mNativeAd).setAdView(null);
            }
            this.mNativeAd = null;
            TestLog.log(this + ":NativeAd置空");
        }
        super.destroyNativeAd();
    }
}
