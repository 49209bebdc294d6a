/*
 * Connects one ad platform's SDK to the shared BaseAdManager flow, loading and showing banner,
 * native, template, video and interstitial ads. Each load first checks the advert id and
 * reinitialises the SDK, then picks a path from mPlatform.getType(), wraps the SDK object in an
 * AdxContainer and reports back through onAdLoadSuccess or onAdLoadFail. Showing unwraps the same
 * container and places the SDK view into the host BaseAdView. The video path also leaves its
 * rendered view in mAdView, which showVideoAd requires and destroyNativeAd clears. Interstitials
 * bypass the container and live in the inherited mInterstitialAd.
 */
package com.renvozo.hwbusinesskit.meituadx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.utils.GlideUtil;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.sdk.api.AdxManagerFactory;
import com.sdk.api.BannerView;
import com.sdk.api.NativeAd;
import com.sdk.api.InterstitialAdListener;
import com.sdk.api.InterstitialAd;
import com.sdk.api.VideoCardAd;

import java.io.File;

/**
 * 描述：接入meituAdx广告平台
 * 该类负责实现广告的加载,展示。
 */
public class MeituAdxAdManager extends BaseAdManager {


    /**
     * Rendered video view from the last successful video load. Only doLoadVideo sets it, so for
     * banner and native ads it stays null.
     */
    private View mAdView = null;

    /**
     * Matching on the platform type ignores case. A type outside the three groups starts no
     * request and calls neither load callback.
     */
    @Override
    protected void doLoadAdvert(Context context) {
        //如果没有广告ID,不加载广告
        if (TextUtils.isEmpty(getAdvertId())) {
            // Fails before initIfNeed, so an empty id never touches the SDK.
            onAdLoadFail(1202, "Advert id is empty.");
            return;
        }
        // Runs on every load, not once, so SDK settings such as debug mode and the CCPA choice
        // follow the current config each time.
        initIfNeed(context);
        if ("banner".equalsIgnoreCase(mPlatform.getType())
                || "banner_320*50".equalsIgnoreCase(mPlatform.getType())
                || "banner_300*250".equalsIgnoreCase(mPlatform.getType())
        ) {
            doLoadBanner(context);
        } else if ("native".equalsIgnoreCase(mPlatform.getType())
                || "template".equalsIgnoreCase(mPlatform.getType())
        ) {
            doLoadNative();
        } else if ("video".equalsIgnoreCase(mPlatform.getType())) {
            doLoadVideo(context);
        }
    }


    /**
     * 初始化SDK，设置调试模式与CCPA隐私选项
     */
    private void initIfNeed(Context context) {
        // Runs the SDK setup calls in sequence, with init first so the calls after it act on an
        // initialised SDK.
        AdxManagerFactory.init(context, false, true);

        AdxManagerFactory.openCompliance(context, false);

        AdxManagerFactory.setDebugOn(MTHWBusinessConfig.isDebug());

        boolean isCCPAAllowed = MTHWBusinessConfig.isCCPAAllowed();
        // The two CCPA branches pass opposite flag pairs: (true, false) when the user has not
        // agreed, (false, true) when they have.
        if (!isCCPAAllowed) {// 美国隐私保护协议
            AdxManagerFactory.setCCPALocationApproximately(context, true, false);
        } else {
            AdxManagerFactory.setCCPALocationApproximately(context, false, true);
        }
        TestLog.log("CCPA meitu adx 是否同意CCPA：" + (isCCPAAllowed ? "同意" : "不同意"));

        // WebView detection is only attempted in debug builds.
        if (MTHWBusinessConfig.isDebug()) {
            AdxManagerFactory.tryToRunIfPossibleDetectWebView();
        }
    }


    private void doLoadVideo(Context context) {
        String adId = getAdvertId();
        // Repeats the id check and adds a null-context guard, because VideoCardAd needs a context
        // to be built.
        if (TextUtils.isEmpty(adId) || context == null) {
            onAdLoadFail(1202, "Advert id is empty.");
            return;
        }
        // The listener turns SDK playback events into mOnVideoLifecycleListener calls. Each call
        // is guarded because that listener may be unset. Impression, skip, replay and progress
        // events are ignored.
        VideoCardAd videoCardAd = new VideoCardAd(context, adId, new VideoCardAd.ViewEventListener() {
            @Override
            public void onImpression() {
            }

            @Override
            public void onSkip() {
            }

            // Only "learn more" counts as a click; taps elsewhere on the video report nothing.
            @Override
            public void onLearnMore(String content) {
                // 点击广告
                onAdClick();
            }

            @Override
            public void onFinished() {
                TestLog.log("Meitu adx video Video生命周期 ：onFinished" + (mOnVideoLifecycleListener != null));
                if (mOnVideoLifecycleListener != null) {
                    mOnVideoLifecycleListener.onVideoEnd();
                }
            }

            @Override
            public void onReplay() {

            }

            @Override
            public void onPaused() {
                TestLog.log("Meitu adx video Video生命周期 ：onPaused" + (mOnVideoLifecycleListener != null));
                if (mOnVideoLifecycleListener != null) {
                    mOnVideoLifecycleListener.onVideoPause();
                }
            }

            @Override
            public void onPlay() {
                TestLog.log("Meitu adx video Video生命周期 ：onPlay" + (mOnVideoLifecycleListener != null));
                if (mOnVideoLifecycleListener != null) {
                    mOnVideoLifecycleListener.onVideoPlay();
                }
            }

            @Override
            public void onStart() {
                TestLog.log("Meitu adx video Video生命周期 ：onStart" + (mOnVideoLifecycleListener != null));
                if (mOnVideoLifecycleListener != null) {
                    mOnVideoLifecycleListener.onVideoStart();
                }
            }

            @Override
            public void onKeyPercentProgress(float v) {

            }

            @Override
            public void onMediaPlayerError(int i, int i1) {
                TestLog.log("i = " + i + ", i1 = " + i1);
            }
        });

        // The container is made before load() so the success callback below can hand the same
        // object to onAdLoadSuccess.
        AdxContainer adModel = new AdxContainer(videoCardAd);
        // Turns off the SDK's progress, replay, auto-close, sponsored and skip controls and leaves
        // only "learn more" visible.
        videoCardAd.setAdType(2);
        videoCardAd.setProgressVisible(false);//进度条
        videoCardAd.setReplayVisible(false);//重播按钮
        videoCardAd.setAutoCloseVisible(false);//关闭视频按钮
        videoCardAd.setSponsoredVisible(false);//赞助的
        videoCardAd.setLearnMoreVisible(true);//学习更多
        videoCardAd.setSkipVisible(false);//跳过广告
        // The launch slot id is compared ignoring case, so "Business_Launch_Ad" also gets visual
        // style 1.
        if ("business_launch_ad".equalsIgnoreCase(mAdSlotId)) {
            //监测到开屏位，设置开屏样式
            videoCardAd.setVisualStyle(1);
        }
        videoCardAd.load(new VideoCardAd.LoadSuccessListener() {

            @Override
            public void onLoadSuccess(View view, int width, int height) {
                // Kept so showVideoAd can attach this exact view later; a show without a prior
                // successful load fails its mAdView check.
                mAdView = view;
                onAdLoadSuccess(adModel);
            }

            @Override
            public void onFailed(int errorCode) {
                onAdLoadFail(1202, "Meitu adx load video error " + errorCode);
            }
        });
    }


    /**
     * Native and template ads both use NativeAd; they split only after the data arrives.
     */
    private void doLoadNative() {
        NativeAd adRequest = new NativeAd(getAdvertId());
        AdxContainer adxContainer = new AdxContainer(adRequest);
        adRequest.setRequestMode(2);
        adRequest.setAdLoadListener(new NativeAd.AdLoadListener() {
            //这里是广告数据加载成功
            @Override
            public void onAdLoaded(NativeAd adRequest) {
                // For template ads the main image file is downloaded before success is reported,
                // so a download failure becomes a load failure even though the ad data arrived.
                if ("template".equalsIgnoreCase(mPlatform.getType())) {
                    GlideUtil.downloadOnly(adRequest.getImageUrl(), new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<File> target, boolean isFirstResource) {
                            onAdLoadFail(1202,
                                    "Meitu adx load template image error.");
                            // Returning true tells Glide the listener handled the result itself,
                            // as a download-only request has no view to update.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model,
                                                       Target<File> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            onAdLoadSuccess(adxContainer);
                            return true;
                        }
                    });
                } else {
                    onAdLoadSuccess(adxContainer);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                onAdLoadFail(1202, "Meitu adx load native error " + errorCode);
            }
        });
        // The callback names its own onAdClick, so the call below must say MeituAdxAdManager.this
        // to reach the manager's method rather than calling itself.
        adRequest.setShowCallback(new NativeAd.ShowCallback() {
            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdClick() {
                MeituAdxAdManager.this.onAdClick();
            }
        });
        adRequest.load();
    }


    /**
     * The banner is created on the given context and loaded straight away; its view is attached
     * only later in showBannerAd.
     */
    private void doLoadBanner(final Context context) {
        final BannerView bannerView = new BannerView(context);
        final AdxContainer adxContainer = new AdxContainer(bannerView);

        bannerView.setPosId(getAdvertId());//设置广告位
        bannerView.setRequestMode(2);
        // Only load success, load failure and click reach the manager; prepared events and WebView
        // prepare results are ignored or just logged.
        bannerView.setBannerAdListener(new BannerView.BannerAdListener() {//BannerView广告的监听器
            @Override
            public void onBannerLoaded(BannerView bannerView, int type) {
                //成功时回调
                onAdLoadSuccess(adxContainer);
            }

            @Override
            public void onBannerFailed(BannerView bannerView, int error) {
                onAdLoadFail(1202,
                        "Meitu adx load banner error " + error);
            }

            @Override
            public void onBannerPrepared(BannerView bannerView) {
            }

            @Override
            public void onBannerClicked(BannerView bannerView) {
                // 广告点击
                onAdClick();
            }

            @Override
            public void onWebViewErrorMsg(String errorMsg) {
                TestLog.log(errorMsg);
            }
        });
        bannerView.setPrepareWebviewListener(new BannerView.PrepareWebviewListener() {
            @Override
            public void onWebViewPreparedSuccess() {
                //资源加载成功
            }

            @Override
            public void onWebViewPreparedFailed(int error) {
                //资源加载失败
            }
        });
        // WebView pre-rendering is turned off, so the PrepareWebviewListener set above is not
        // expected to matter.
        bannerView.setNeedPrepareView(false);//是否需要渲染webview
        bannerView.loadAd();
    }

    @Override
    public void destroyInterstitialAd() {
        // Unhooks the listener before dropping the reference, so the ad object no longer points
        // back at this manager's callbacks.
        if (mInterstitialAd != null) {
            ((InterstitialAd) mInterstitialAd).setAdListener(null);
            mInterstitialAd = null;
            TestLog.log(this + ":InterstitialAd置空");
        }
    }

    @Override
    public void destroyNativeAd() {
        // The base cleanup runs first; the container is destroyed only if mNativeAd is still
        // non-null afterwards.
        super.destroyNativeAd();
        if (mNativeAd != null) {
            ((AdxContainer) mNativeAd).onDestroy();
        }
        // Cleared on every destroy so a later video show cannot reuse a view from a destroyed ad.
        mAdView = null;
    }

    @Override
    protected void doShowAdvert(Context context, BaseAdView adView, Object model) {
        // A model of any other class makes this cast throw; a null model passes the cast and the
        // overload returns quietly.
        doShowAdvert(context, adView, (AdxContainer) model);
    }

    protected void doShowAdvert(Context context, BaseAdView adView, AdxContainer adModel) {
        if (context == null || adView == null || adModel == null) {
            return;
        }
        // These comparisons are exact-case, unlike the load-side ones. Anything that is not banner
        // or video, template included, goes to showNativeAd.
        if ("banner".equals(mPlatform.getType())
                || "banner_320*50".equals(mPlatform.getType())
                || "banner_300*250".equals(mPlatform.getType())) {
            showBannerAd(adView, adModel);
        } else if ("video".equals(mPlatform.getType())) {
            showVideoAd(context, adView, adModel);
        } else {
            showNativeAd(context, adView, adModel);
        }
    }


    private void showBannerAd(BaseAdView adView, AdxContainer mAdModel) {
        if (adView == null) {
            return;
        }
        // Prepares the host view the same way the video and native paths do before their own
        // content is placed.
        adView.inflateContentView();
        adView.addContentView();
        adView.removeOldAdContentView();

        BannerView bannerView = mAdModel.getBannerView();
        if (bannerView == null) {
            onAdShowFailed(1001, "Banner控件不存在");
            return;
        }

        // The small banner sizes are added by this method, centred horizontally. The BaseAdView
        // must then be a RelativeLayout, or the cast throws.
        if ("banner".equals(mPlatform.getType())
                || "banner_320*50".equals(mPlatform.getType())) {
            RelativeLayout bannerContainer = (RelativeLayout) adView;
            bannerContainer.removeAllViews();
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adView.addThirdPartyNativeAdView(bannerView, params);
            onAdShowSuccess(mAdModel, adView);
        } else if ("banner_300*250".equals(mPlatform.getType())) {
            // For 300*250 nothing is attached here; the banner view is handed to onAdShowSuccess
            // to place.
            onAdShowSuccess(mAdModel, adView, bannerView);
        }
    }

    private void showVideoAd(Context context, BaseAdView adView, AdxContainer mAdModel) {
        if (adView == null || mAdModel == null) {
            // Problems found while showing video are reported through onAdLoadFail, not
            // onAdShowFailed.
            onAdLoadFail(1202, "Data or view is empty.");
            return;
        }
        VideoCardAd videoCardAd = mAdModel.getVideoCardAd();
        NativeAdView nativeAdView = adView instanceof NativeAdView ? (NativeAdView) adView : null;
        // All four checks must pass: a NativeAdView host, a VideoCardAd in the container, the SDK
        // reporting ready, and a view kept from load success.
        if (nativeAdView == null || videoCardAd == null || !videoCardAd.isAdReady() ||
                mAdView == null) {
            onAdLoadFail(1202, "Data or view is empty.");
            return;
        }
        nativeAdView.inflateContentView();
        nativeAdView.addContentView();
        nativeAdView.removeOldAdContentView();

        RelativeLayout videoAdView = (RelativeLayout) nativeAdView;

        // Empties the container after the standard prepare steps, so the video view ends up as its
        // only child.
        videoAdView.removeAllViews();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        videoAdView.addView(mAdView, params);

        // The launch slot gets a black background behind the video, which is sized to wrap its
        // content.
        if ("business_launch_ad".equalsIgnoreCase(mAdSlotId)) {
            videoAdView.setBackgroundColor(Color.BLACK);
        }
        onAdShowSuccess(mAdModel, nativeAdView, mAdView);
    }

    /**
     * 展示原生广告
     */
    private void showNativeAd(Context context, BaseAdView baseAdView, AdxContainer mAdModel) {
        if (baseAdView == null || mAdModel == null) {
            onAdLoadFail(1202, "Data or view is empty.");
            return;
        }
        NativeAd nativeAd = mAdModel.getNativeAd();
        NativeAdView nativeAdView =
                baseAdView instanceof NativeAdView ? (NativeAdView) baseAdView : null;
        if (nativeAdView == null || nativeAd == null) {
            onAdLoadFail(1202, "Data or view is empty.");
            return;
        }
        // Template ads show only a full background image with the bottom and AdChoices icons;
        // other native ads fill the title, text, button, icon and cover views.
        if ("template".equalsIgnoreCase(mPlatform.getType())) {
            baseAdView.inflateContentView();
            baseAdView.addContentView();
            baseAdView.removeOldAdContentView();

            nativeAdView.setVisibility(View.VISIBLE);
            ImageView ivBottom = nativeAdView.getIvBottom();
            if (ivBottom != null) {
                ivBottom.setVisibility(View.VISIBLE);
            }
            ImageView ivAdChoices = baseAdView.getIvAdChoices();
            if (ivAdChoices != null) {
                ivAdChoices.setVisibility(View.VISIBLE);
            }
            ImageView ivBackground = nativeAdView.getIvBackground();
            if (ivBackground != null) {
                // Glide is given the current activity when its reference is still alive, and the
                // passed context otherwise.
                Context activity = context;
                if (mCurrentActivity != null && mCurrentActivity.get() != null) {
                    activity = mCurrentActivity.get();
                }
                GlideUtil.show(activity, nativeAd.getImageUrl(), ivBackground, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        onAdShowFailed(1010, "Metitu adx " +
                                "图片加载失败");
                        // Returning false here and below also lets Glide apply its default
                        // handling to the target view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        ivBackground.setImageDrawable(drawable);
                        TestLog.logGlide("MeituAdxAdManager", "showNativeAd()" +
                                "->onResourceReady():drawable = " + drawable);
                        // For templates, show success waits for the background image, so a failed
                        // image yields onAdShowFailed with no success. With no background view,
                        // neither callback fires.
                        onAdShowSuccess(mAdModel, baseAdView);
                        return false;
                    }
                });
            }
            // Registration happens at once, before the background image finishes loading.
            nativeAd.registerView(nativeAdView);
        } else {
            baseAdView.inflateContentView();
            baseAdView.addContentView();
            baseAdView.removeOldAdContentView();

            nativeAdView.setVisibility(View.VISIBLE);
            TextView tvTitle = nativeAdView.getTvTitle();
            TextView tvContent = nativeAdView.getTvContent();
            TextView tvButton = nativeAdView.getTvButton();
            ImageView ivIcon = nativeAdView.getIvIcon();
            ImageView ivCover = nativeAdView.getIvCover();

            String title = nativeAd.getTitle();
            // Each text view is set and shown only when its value is non-empty; otherwise its
            // visibility is left as it was.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }

            String desc = nativeAd.getDescription();
            if (!TextUtils.isEmpty(desc)) {
                tvContent.setText(desc);
                tvContent.setVisibility(View.VISIBLE);
            }

            String callToAction = nativeAd.getButtonText();
            if (!TextUtils.isEmpty(callToAction)) {
                tvButton.setText(callToAction);
                tvButton.setVisibility(View.VISIBLE);
            }

            String iconImageUrl = nativeAd.getIconUrl();
            if (!TextUtils.isEmpty(iconImageUrl)) {
                // Icon and cover loads take no listener, so their failures are not reported.
                GlideUtil.show(context, iconImageUrl, ivIcon, null);
            }

            String imageUrl = nativeAd.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideUtil.show(context, imageUrl, ivCover, null);
            }
            nativeAd.registerView(nativeAdView);
            // Unlike the template path, success is reported right away, without waiting for the
            // images.
            onAdShowSuccess(mAdModel, baseAdView);
        }
    }

    @Override
    protected void doLoadInterstitialAdvert(Context context) {
        if (TextUtils.isEmpty(getAdvertId())) {
            onAdLoadFail(1202, "Advert id is empty.");
            return;
        }
        initIfNeed(context);

        // Each load makes a new InterstitialAd and replaces whatever mInterstitialAd held before.
        mInterstitialAd = new InterstitialAd(context, getAdvertId());
        ((InterstitialAd) mInterstitialAd).setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                // Load success goes to the interstitial-specific callback, while failures share
                // the general onAdLoadFail.
                onInterstitialAdLoadSuccess();
            }

            @Override
            public void onAdClicked() {
                onAdClick();
            }

            @Override
            public void onAdDisplayed() {

            }

            @Override
            public void onAdLoadFailed(int errorCode) {
                onAdLoadFail(1202,
                        "Meitu adx load interstitial error " + errorCode);
            }

            @Override
            public void onAdDismissed() {
                // Dismissal is what reports the ad as closed; onAdDisplayed is ignored.
                onAdClosed();
            }

        });
        ((InterstitialAd) mInterstitialAd).setRequestMode(2);
        //调用load方法
        ((InterstitialAd) mInterstitialAd).load();
    }

    @Override
    protected void doShowInterstitialAdvert() {

        // Show success is reported right after show() is called, not when the SDK confirms
        // display. No view is passed, since the SDK presents the ad itself.
        if (mInterstitialAd != null && ((InterstitialAd) mInterstitialAd).isReady()) {
            ((InterstitialAd) mInterstitialAd).show();//显示
            onAdShowSuccess(mInterstitialAd, null);
        } else {
            onAdShowFailed(1013, "插屏广告未准备好");
        }
    }

    @Override
    protected boolean isInterstitialAdPrepared() {
        // Same readiness test as doShowInterstitialAdvert, so a true result here means a show call
        // will take the success branch.
        return mInterstitialAd != null && ((InterstitialAd) mInterstitialAd).isReady();
    }
}
