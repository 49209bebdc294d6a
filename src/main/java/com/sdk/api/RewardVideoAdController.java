/*
 * Loads and plays one rewarded video ad built on VideoCardAd. load creates a new card with fixed
 * display settings and reports through loadCallback, which stores the ad view and clears the
 * loading flag; play then starts IncentiveVideoPlayActivity with this controller once isReady
 * holds. loadWithAttempts is a separate preload path that also replaces videoCard and reports
 * through the RewardPlayListener. All callbacks go through postCallback, which picks the listener
 * by action code.
 */
package com.sdk.api;

import android.content.Context;
import android.view.View;

import com.sdk.imp.IncentiveVideoPlayActivity;

import app.common.util.ThreadUtil;

public class RewardVideoAdController {
    private View adView;
    private VideoCardAd videoCard;
    private Context context;
    private RewardAdListener adListener;
    private RewardPlayListener playListener;

    private String posId;
    private boolean loading;
    private static final int ACTION_LOAD_FAILED = 1;
    private static final int ACTION_LOADED = 2;
    private static final int ACTION_PLAY_FAILED = 11;
    private static final int ACTION_PLAY_REWARDED = 12;

    public RewardVideoAdController(Context context, String posId) {
        // Both arguments are required; a null fails at construction rather than at load time.
        if (context == null || posId == null) {
            throw new RuntimeException("context or posId can not be null.");
        }
        this.context = context;
        this.posId = posId;
    }

    /**
     * Shortcut for callbacks that carry a code and no id.
     */
    private void notifyListener(int action, int code) {
        postCallback(action, code, 0);
    }

    /**
     * Runs the dispatch through ThreadUtil.execute. Load actions (1, 2) go to adListener and play
     * actions (11, 12) to playListener; an action whose listener is unset is dropped.
     */
    private void postCallback(final int action, final int code, final int id) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                switch (action) {
                    case ACTION_LOADED:
                        if (adListener != null) {
                            adListener.onAdLoaded(id);
                        }
                        break;
                    case ACTION_LOAD_FAILED:
                        if (adListener != null) {
                            adListener.onAdLoadFailed(code);
                        }
                        break;
                    case ACTION_PLAY_REWARDED:
                        if (playListener != null) {
                            playListener.onPlayRewarded(code);
                        }
                        break;
                    case ACTION_PLAY_FAILED:
                        if (playListener != null) {
                            playListener.onPlayFailed(code);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 广告是否已经加载完成
     *
     * @return true:已经准备好
     */
    public boolean isReady() {
        // All four conditions must hold; adView is set only by the success callback of load.
        return (context != null) && (videoCard != null) && videoCard.isAdReady() && getAdView() != null;
    }

    /**
     * 获取加载完成的广告view
     *
     * @return 广告view
     */
    public View getAdView() {
        return adView;
    }

    public String getAdTitle() {
        if (videoCard != null) {
            return videoCard.getPkg();
        }
        return "";
    }

    public float getAdPrice() {
        if (videoCard != null) {
            return videoCard.getPrice();
        }
        return 0;
    }

    public RewardCloseListener getCloseListener() {
        return closeListener;
    }

    public VideoCardAd getVideoCardAd() {
        return videoCard;
    }

    /**
     * 开始加载广告
     */
    public void load() {
        // A second load while one is running is ignored, with no callback.
        if (loading) {
            return;
        }
        loading = true;
        // Each load replaces videoCard, so the getters report on the newest card even before it
        // finishes loading.
        videoCard = new VideoCardAd(context, posId, null);
        videoCard.setRewardType(3000);
        videoCard.setLearnMoreVisible(false);
        videoCard.setSkipVisible(false);
        videoCard.setProgressVisible(false);
        videoCard.setReplayVisible(false);
        videoCard.setAdType(requestMode);
        videoCard.setMuted(videoOnlyWifi);
        videoCard.load(loadCallback);
    }

    /**
     * 预加载广告
     *
     * @param cardCallback 相关回调
     */
    public void loadWithAttempts(int count, RewardPlayListener cardCallback) {
        // Unlike load it neither checks nor sets the loading flag and does not touch adView;
        // preload success is forwarded as onPlayRewarded with the value received, and failure as
        // onPlayFailed.
        this.playListener = cardCallback;
        videoCard = new VideoCardAd(context, posId, null);
        videoCard.setMaxAttempts(count);
        videoCard.setRewardType(3000);
        videoCard.preload(new VideoCardAd.PreloadListener() {
            @Override
            public void onPreloadSuccess(int url) {
                notifyListener(ACTION_PLAY_REWARDED, url);
            }

            @Override
            public void onFailed(int code) {
                notifyListener(ACTION_PLAY_FAILED, code);
            }
        });
    }

    /**
     * 播放激励视频
     *
     * @return 播放是否成功
     */
    public boolean play() {
        // Returns false without starting anything while a load is running or before the card is
        // ready.
        if (loading || !isReady() || videoCard == null) {
            return false;
        }
        return IncentiveVideoPlayActivity.start(context, this, fullScreen);
    }

    private boolean fullScreen = false;

    public void setFullScreen(boolean flag) {
        fullScreen = flag;
    }

    public void setAdListener(RewardAdListener adListener) {
        this.adListener = adListener;
        // Also passes the listener to IncentiveVideoPlayActivity through that class's static
        // setter.
        IncentiveVideoPlayActivity.setAdListener(adListener);
    }

    /**
     * Both outcomes clear loading first, so a new load can be started from inside the callback; on
     * success the view is kept for getAdView and slotId is reported as the loaded id.
     */
    private VideoCardAd.LoadSuccessListener loadCallback = new VideoCardAd.LoadSuccessListener() {

        @Override
        public void onFailed(int p1) {
            loading = false;
            notifyListener(ACTION_LOAD_FAILED, p1);
        }

        @Override
        public void onLoadSuccess(View vv, int posid, int slotId) {
            loading = false;
            adView = vv;
            postCallback(ACTION_LOADED, 0, slotId);

        }
    };

    /**
     * Passed to setAdType on the next load.
     */
    private int requestMode = 1;

    public void setRequestMode(int requestMode) {
        this.requestMode = requestMode;
    }

    private RewardCloseListener closeListener;

    public void setCloseListener(RewardCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    boolean videoOnlyWifi = false;

    public void setVideoOnlyWifi(boolean videoOnlyWifi) {
        this.videoOnlyWifi = videoOnlyWifi;
    }

    public interface RewardAdListener {
        /**
         * 加载成功回调
         */
        void onAdLoaded(int id);

        /**
         * 加载失败回调
         *
         * @param code 失败的代码
         */
        void onAdLoadFailed(int code);

        /**
         * 播放结束
         */
        void onFinished();

        /**
         * 奖励回调
         *
         * @param info 奖励信息
         */
        void onRewardInfo(String info);

        /**
         * 播放广告回调
         */
        void onAdPlayed();
    }

    public interface RewardPlayListener {
        void onPlayRewarded(int url);

        void onPlayFailed(int code);
    }

    public interface RewardCloseListener {
        /**
         * 关闭回调
         */
        void onClosed();
    }
}
