package com.sdk.api;

import android.content.Context;
import android.util.AttributeSet;

import com.sdk.imp.internal.loader.Ad;

/**
 * A banner: a {@link CommonAdView} with banner callbacks. It loads the position's html ads and
 * shows the first one that renders.
 */
public class BannerView extends CommonAdView {

    public interface BannerAdListener {
        /** @param type the res type of the ad that loaded */
        void onBannerLoaded(BannerView bannerView, int type);

        void onBannerFailed(BannerView bannerView, int error);

        /** The banner has been shown to the user. */
        void onBannerPrepared(BannerView bannerView);

        void onBannerClicked(BannerView bannerView);

        void onWebViewErrorMsg(String errorMsg);
    }

    public interface PrepareWebviewListener {
        void onWebViewPreparedSuccess();

        void onWebViewPreparedFailed(int error);
    }

    private BannerAdListener bannerAdListener;
    private PrepareWebviewListener prepareWebviewListener;
    private boolean needPrepareView;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listeners are read when each callback fires, so the setters may be called before or
        // after loading.
        setCommonAdLoadListener(new LoadListener() {
            @Override
            public void onLoadSuccess(CommonAdView view) {
                if (bannerAdListener != null) {
                    Ad ad = getCurrentAd();
                    // 0 is passed when no current ad is available.
                    bannerAdListener.onBannerLoaded(BannerView.this, ad != null ? ad.getResType() : 0);
                }
            }

            @Override
            public void onLoadFailed(CommonAdView view, int code) {
                // With needPrepareView on, a failure also ends the wait for the web view, so the
                // prepare listener hears of it as well.
                if (needPrepareView && prepareWebviewListener != null) {
                    prepareWebviewListener.onWebViewPreparedFailed(code);
                }
                if (bannerAdListener != null) {
                    bannerAdListener.onBannerFailed(BannerView.this, code);
                    // Each failure reaches the banner listener twice: the code first, then a
                    // message with the position and the code.
                    bannerAdListener.onWebViewErrorMsg("banner " + getPosId() + " failed with " + code);
                }
            }

            @Override
            public void onAdImpression() {
                if (bannerAdListener != null) {
                    bannerAdListener.onBannerPrepared(BannerView.this);
                }
            }

            @Override
            public void onAdClicked() {
                if (bannerAdListener != null) {
                    bannerAdListener.onBannerClicked(BannerView.this);
                }
            }
        });
        // The ready callback is forwarded whether or not needPrepareView is set.
        setWebViewReadyListener(new WebViewReadyListener() {
            @Override
            public void onWebViewReady() {
                if (prepareWebviewListener != null) {
                    prepareWebviewListener.onWebViewPreparedSuccess();
                }
            }
        });
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    public void setPrepareWebviewListener(PrepareWebviewListener listener) {
        this.prepareWebviewListener = listener;
    }

    /**
     * True: the banner reports loaded only after its page has rendered. False: as soon as the view
     * exists, with the page filling in afterwards.
     */
    public void setNeedPrepareView(boolean needPrepareView) {
        // The field is kept for onLoadFailed, and the view gets the same setting.
        this.needPrepareView = needPrepareView;
        setBannerNeedPrepareView(needPrepareView);
    }
}
