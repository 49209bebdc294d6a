/*
 * Holds one ad object from the ad SDK (a banner view, a video card ad or a native ad), chosen by
 * the constructor used, and passes the host's lifecycle calls on to it. Callers route pause,
 * resume and destroy events to onPause, onResume and onDestroy, and only the video card ad reacts
 * to pause and resume. onDestroy destroys each non-null ad and clears its field, so a second call
 * does nothing and the getters return null afterwards.
 */
package com.renvozo.hwbusinesskit.meituadx;

import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.res.ANRTrace;
import com.sdk.api.BannerView;
import com.sdk.api.VideoCardAd;
import com.sdk.api.NativeAd;

public class AdxContainer {

    /**
     * Each constructor fills exactly one of these fields and leaves the other two null; the
     * setters can later add a native or banner ad alongside it.
     */
    private NativeAd mNativeAd;
    private BannerView mBannerView;
    private VideoCardAd mVideoCardAd;

    public AdxContainer(BannerView bannerView) {
        mBannerView = bannerView;
    }

    public AdxContainer(VideoCardAd videoCardAd) {
        mVideoCardAd = videoCardAd;
    }

    public AdxContainer(NativeAd nativeAd) {
        mNativeAd = nativeAd;
    }

    public BannerView getBannerView() {
        ANRTrace.e(61683);
        BannerView bannerView = mBannerView;
        ANRTrace.a(61683);
        return bannerView;
    }

    public NativeAd getNativeAd() {
        ANRTrace.e(61682);
        NativeAd nativeAd = mNativeAd;
        ANRTrace.a(61682);
        return nativeAd;
    }

    public VideoCardAd getVideoCardAd() {
        ANRTrace.e(61684);
        VideoCardAd videoCardAd = mVideoCardAd;
        ANRTrace.a(61684);
        return videoCardAd;
    }

    /**
     * 销毁广告
     */
    public void onDestroy() {
        // Each ad is null-checked on its own, so a container given extra ads through the setters
        // releases all of them, and clearing each field makes repeat calls harmless.
        ANRTrace.e(61688);
        if (mNativeAd != null) {
            TestLog.log("Destroy meitu adx native ad.");
            mNativeAd.destroy();
            mNativeAd = null;
        }
        if (mBannerView != null) {
            TestLog.log("Destroy meitu adx banner ad.");
            mBannerView.destroy();
            mBannerView = null;
        }
        if (mVideoCardAd != null) {
            TestLog.log("Destroy meitu adx video card ad.");
            mVideoCardAd.resumePlayback();
            mVideoCardAd.destroy();
            mVideoCardAd = null;
        }
        ANRTrace.a(61688);
    }

    /**
     * 暂停
     */
    public void onPause() {
        ANRTrace.e(61686);
        // Only the video card ad reacts to pause and resume; banner and native ads are left alone.
        if (mVideoCardAd != null) {
            mVideoCardAd.pausePlayback();
        }
        ANRTrace.a(61686);
    }

    /**
     * 继续播放
     */
    public void onResume() {
        ANRTrace.e(61687);
        // Calls startPlayback, not resumePlayback, to continue after onPause; without a video card
        // ad this does nothing.
        if (mVideoCardAd != null) {
            mVideoCardAd.startPlayback();
        }
        ANRTrace.a(61687);
    }

    /**
     * Only the reference is replaced: a banner already held is not destroyed here, and the same
     * holds for setNativeAd.
     */
    public void setBannerView(BannerView bannerView) {
        ANRTrace.e(61685);
        mBannerView = bannerView;
        ANRTrace.a(61685);
    }

    public void setNativeAd(NativeAd nativeAd) {
        ANRTrace.e(61681);
        mNativeAd = nativeAd;
        ANRTrace.a(61681);
    }
}
