package com.sdk.imp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.api.RewardVideoAdController;
import com.sdk.api.VideoCardAd;

/**
 * Plays a loaded reward video full screen. The video counts as watched when it plays to the end:
 * the ad listener then gets onFinished and the reward. Leaving early gives no reward. A close
 * button shows once the video has finished; closing calls the controller's close listener.
 *
 * <p>The controller is handed over through a static slot because it cannot travel in an
 * Intent; only one reward video can be shown at a time.
 */
public class IncentiveVideoPlayActivity extends Activity {

    private static final String TAG = "IncentiveVideoPlay";
    private static final String EXTRA_FULL_SCREEN = "full_screen";

    /**
     * Filled by start() and emptied by onCreate(); holds at most one controller.
     */
    private static RewardVideoAdController pendingController;
    /**
     * This is static, so setAdListener replaces the listener for every controller.
     */
    private static RewardVideoAdController.RewardAdListener adListener;

    private RewardVideoAdController controller;
    private VideoCardAd videoCard;
    private View closeButton;
    private boolean finished;

    /** The listener all reward videos report to (shared by every controller). */
    public static void setAdListener(RewardVideoAdController.RewardAdListener listener) {
        adListener = listener;
    }

    /**
     * Starts playback of the controller's loaded video.
     *
     * @return false if the controller has no video ready or the activity could not be started
     */
    public static boolean start(Context context, RewardVideoAdController controller, boolean fullScreen) {
        if (context == null || controller == null || !controller.isReady()) {
            return false;
        }
        Intent intent = new Intent(context, IncentiveVideoPlayActivity.class);
        intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
        // A non-Activity context can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This is set before startActivity because onCreate reads it. It is cleared again on
        // failure so that a later launch cannot pick up a stale controller.
        pendingController = controller;
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "start: activity not declared in the manifest", e);
            pendingController = null;
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = pendingController;
        // Taking the slot and clearing it means a recreated instance finds it empty and finishes.
        pendingController = null;
        if (controller == null || controller.getAdView() == null || controller.getVideoCardAd() == null) {
            // Recreated after process death, or started without a loaded video.
            finish();
            return;
        }
        videoCard = controller.getVideoCardAd();
        if (getIntent().getBooleanExtra(EXTRA_FULL_SCREEN, false)) {
            // requestWindowFeature must run before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View adView = controller.getAdView();
        // The ad view may still be attached elsewhere, and a view can have only one parent.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        root.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));

        ImageView close = new ImageView(this);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // 40dp in pixels: at density 2.0 this is 80 px.
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size,
                android.view.Gravity.TOP | android.view.Gravity.END);
        root.addView(close, closeParams);
        // Shown only by onFinished, onSkip or a playback error.
        close.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        closeButton = close;
        setContentView(root);

        // The callback is installed before startPlayback so that early events reach it.
        videoCard.setEventCallback(new PlaybackEvents());
        videoCard.startPlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the end there is nothing left to resume.
        if (videoCard != null && !finished) {
            videoCard.resumePlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoCard != null && !finished) {
            videoCard.pausePlayback();
        }
    }

    @Override
    public void onBackPressed() {
        // Closing is only offered once the video has finished.
        if (finished) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoCard != null) {
            videoCard.destroy();
            videoCard = null;
        }
        if (controller != null && controller.getCloseListener() != null) {
            controller.getCloseListener().onClosed();
        }
        controller = null;
    }

    private final class PlaybackEvents implements VideoCardAd.ViewEventListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onImpression() {
            if (adListener != null) {
                adListener.onAdPlayed();
            }
        }

        @Override
        public void onSkip() {
            // A skip sets finished, so a later onFinished returns early and no reward is given.
            finished = true;
            closeButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReplay() {
        }

        @Override
        public void onFinished() {
            // The reward is granted once, and never after a skip or an error has already set
            // finished.
            if (finished) {
                return;
            }
            finished = true;
            closeButton.setVisibility(View.VISIBLE);
            if (adListener != null) {
                adListener.onFinished();
                // The position id is taken from the card, or "" once the card is gone.
                adListener.onRewardInfo(videoCard != null ? videoCard.getPosId() : "");
            }
        }

        @Override
        public void onLearnMore(String url) {
        }

        @Override
        public void onPlay() {
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onKeyPercentProgress(float percent) {
        }

        @Override
        public void onMediaPlayerError(int errorType, int errorCode) {
            Log.w(TAG, "playback error " + errorType + "/" + errorCode);
            // An error ends playback without a reward but lets the user close.
            finished = true;
            closeButton.setVisibility(View.VISIBLE);
        }
    }
}
