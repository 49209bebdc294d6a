/*
 * Passes the ad SDK's callbacks on to a StartupAdvertViewModel, reading and writing its state
 * through that class's static accessor helpers. When an ad shows, it stores the ad data and type,
 * routes the ad, starts a skip countdown for types other than interstitial and video, and logs a
 * load-timing event. Later click, close and time-up callbacks decide whether the startup screen
 * finishes. They use the local clicked flag and the view model's shown and clicked state to make
 * that choice.
 */
package com.elrovio.beautyplus.start;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.PageDurationManager;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.util.Debug.Debug;

import java.util.HashMap;

class AdListener extends OnAdListener {

    /**
     * Set on the first line of onClick, before any early return. After any click, even one with
     * null data, closing an interstitial skips the skip report.
     */
    private boolean clicked = false;

    final StartupAdvertViewModel viewModel;

    AdListener(StartupAdvertViewModel model) {
        super();
        this.viewModel = model;
    }

    @Override
    public void onShowed(AdData adData) {
        StartupAdvertViewModel.setAdDataFrom(viewModel, adData);
        Debug.warn("StartupAdvertViewModel", "onShowed = " + StartupAdvertViewModel.getAdDataFrom(viewModel));
        StartupAdvertViewModel.setAdTypeFrom(viewModel, adData.getAdType());
        StartupAdvertViewModel.routeAdByTypeFrom(viewModel, adData);
        //插屏和视频广告之外的广告才启动跳过倒计时
        if (!"interstitial".equals(StartupAdvertViewModel.getAdTypeFrom(viewModel))
                && !"video".equals(StartupAdvertViewModel.getAdTypeFrom(viewModel))) {
            startCountdown(adData);
        }

        // The last argument is true for a show; onClick reports the same ad with false.
        StartupAdvertViewModel.reportFullScreenAdFrom(viewModel, adData, StartupAdvertViewModel.isInvokeFrom(viewModel), true);
        PageDurationManager.getInstance().setActive(true);


        // 统计加载广告开始显示的时间
        HashMap<String, String> statisticsParams = StartupAdvertViewModel.getStatisticsParamsFrom(viewModel);
        statisticsParams.put("\u662f\u5426\u52a0\u8f7d\u5e7f\u544a", "\u662f");
        statisticsParams.put("\u52a0\u8f7d\u5e7f\u544a\u662f\u5426\u8d85\u65f6", "\u5426");
        // Elapsed milliseconds since the view model's start time; for example, a start of 1000 and
        // a current time of 3500 give "2500".
        statisticsParams.put("time",
                String.valueOf(System.currentTimeMillis() - StartupAdvertViewModel.getStartTimeFrom(viewModel)));
        // The first value is chosen when either the invoke flag or the back-launch flag is set;
        // otherwise the second is used.
        statisticsParams.put("\u542f\u52a8\u65b9\u5f0f",
                (StartupAdvertViewModel.isInvokeFrom(viewModel) || StartupAdvertViewModel.isBackLaunchFrom(viewModel))
                        ? "\u70ed\u542f\u52a8" : "\u51b7\u542f\u52a8");
        AnalyticsAgent2.logEventInternal("ad_start_loading_time", statisticsParams);

        // Retags the top SPM position only while it still belongs to the startup advert page.
        PositionModel topModel = SPMManager.Companion.getInstance().getTopModel();
        if (null != topModel) {
            if (StartUpAdvertActivity.class.getSimpleName().equals(topModel.getPageId())) {
                topModel.setPage("1010");
            }
        }

    }

    /**
     * Seeds the countdown from the ad's show-time seconds and shows it. With a count of 3, ticks
     * at 1, 2 and 3 seconds show 2, 1 and 0, and the last tick sets dismiss to true. With a count
     * of zero or less, only the text is shown and no timer starts.
     */
    private void startCountdown(AdData adData) {
        StartupAdvertViewModel.setSkipCountdownFrom(viewModel, adData.getShowTimeSecond());
        StartupAdvertViewModel.showSkipTextFrom(viewModel, StartupAdvertViewModel.getSkipCountdownFrom(viewModel), adData);
        if (StartupAdvertViewModel.getSkipCountdownFrom(viewModel) > 0) {
            if ("video".equals(StartupAdvertViewModel.getAdTypeFrom(viewModel))) {
                viewModel.getDismissLiveData().setValue(false);
            }
            StartupAdvertViewModel.getHandlerFrom(viewModel).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each tick first decrements the count, then reposts itself while the count is
                    // still above zero. The skip text is refreshed on every tick, including the
                    // final zero.
                    StartupAdvertViewModel.setSkipCountdownFrom(viewModel, StartupAdvertViewModel.getSkipCountdownFrom(viewModel) - 1);
                    if (StartupAdvertViewModel.getSkipCountdownFrom(viewModel) > 0) {
                        //继续检查跳过
                        StartupAdvertViewModel.getHandlerFrom(viewModel).postDelayed(this, 1000);
                    } else {
                        viewModel.getDismissLiveData().setValue(true);
                    }
                    //显示跳过按钮
                    StartupAdvertViewModel.showSkipTextFrom(viewModel, StartupAdvertViewModel.getSkipCountdownFrom(viewModel), adData);
                }
            }, 1000);
        }
    }

    @Override
    public void onAddThirdPartyNativeAdView(AdData adData, View view) {
        Debug.warn("StartupAdvertViewModel", "onAddThirdPartyNativeAdView");
        StartupAdvertViewModel.setAdDataFrom(viewModel, adData);
        // Only video ads from this one platform hand their view over. postValue lets this run off
        // the main thread.
        if ("meitu_adx".equalsIgnoreCase(adData.getPlatform())) {
            if ("video".equalsIgnoreCase(adData.getAdType())) {
                viewModel.getAdViewLiveData().postValue(view);
            }
        }
    }

    /**
     * An interstitial finishes the screen whatever its platform. Other ad types finish only for
     * the "mt" platform, and they never report a skip.
     */
    @Override
    public void onClosed(String platform) {
        if ("interstitial".equals(StartupAdvertViewModel.getAdTypeFrom(viewModel))) {
            StartupAdvertViewModel.finishFrom(viewModel);
            if (!clicked) {
                StartupAdvertViewModel.reportAwakeSkipFrom(viewModel,
                        !StartupAdvertViewModel.isBackLaunchFrom(viewModel) && !StartupAdvertViewModel.isInvokeFrom(viewModel));
            }
        } else if ("mt".equalsIgnoreCase(platform)) {
            StartupAdvertViewModel.finishFrom(viewModel);
        }
    }

    @Override
    public void onClick(AdData adData) {
        Debug.warn("StartupAdvertViewModel", "onClick");
        clicked = true;
        // A null ad still counts as a click for onClosed, but nothing else is handled.
        if (null == adData) {
            return;
        }
        // The shown flag acts as a once-only guard, so repeated clicks are handled just once per
        // view model.
        if (StartupAdvertViewModel.isAdShownFrom(viewModel)) {
            return;
        }
        StartupAdvertViewModel.setAdShownFrom(viewModel, true);
        StartupAdvertViewModel.handleAdClickFrom(viewModel, adData.getUrl(), adData.getAction(), adData.getPlatform(), adData.getAdId());

        Log.d("xyz log", "mIsInvoke:" + StartupAdvertViewModel.isInvokeFrom(viewModel) + "," + StartupAdvertViewModel.isBackLaunchFrom(viewModel) + "," + StartupAdvertViewModel.getFinishedLiveDataFrom(viewModel));
        // The finished LiveData value is cast and unboxed, so it must hold a Boolean by the time a
        // click reaches here.
        if (StartupAdvertViewModel.isInvokeFrom(viewModel)
                || StartupAdvertViewModel.isBackLaunchFrom(viewModel)
                || (Boolean) ((LiveData) StartupAdvertViewModel.getFinishedLiveDataFrom(viewModel)).getValue()) {
            viewModel.getFinishLiveData().setValue(true);
        }

        StartupAdvertViewModel.reportFullScreenAdFrom(viewModel, adData, StartupAdvertViewModel.isInvokeFrom(viewModel), false);
        // For "mt" clicks, the top position's content records the ad id with a fixed prefix.
        if ("mt".equals(adData.getPlatform())) {
            PositionModel topModel = SPMManager.Companion.getInstance().getTopModel();
            if (null != topModel) {
                if (StartUpAdvertActivity.class.getSimpleName().equals(topModel.getPageId())) {
                    topModel.setContent("LBD" + adData.getAdId());
                }
            }
        }

    }

    @Override
    public void onShowTimeUp() {
        Debug.warn("StartupAdvertViewModel", "onShowTimeUp");
        //插屏或者视频广告不在此处结束
        if (!"interstitial".equals(StartupAdvertViewModel.getAdTypeFrom(viewModel))
                && !"video".equals(StartupAdvertViewModel.getAdTypeFrom(viewModel))
                && !StartupAdvertViewModel.isAdClickedFrom(viewModel)) {
            StartupAdvertViewModel.finishFrom(viewModel);
        }
    }

    @Override
    public void onFailed(int errorCode) {
        Debug.warn("StartupAdvertViewModel", "onFailed");
        // Only logs, then defers to the base listener's failure handling.
        super.onFailed(errorCode);

    }
}
