/*
 * Plays an MP4 video ad described by a VAST model inside a card view, and drives overlay controls,
 * end card and tracking from the player's callbacks. bindAd must run first: it picks the MP4
 * source, creates the VastAgent, starts muted, sets up the overlay views through ViewConfig rules,
 * and loads a preview frame for the background off the UI thread. After that, onStateChanged and
 * onProgress share the position, length, player state and one-shot flags. They send VAST events,
 * listener callbacks, countdown and progress updates. onClick handles skip, learn more, mute,
 * replay and taps on the video. Many members use vastModel, vastAgent or videoCardAd without null
 * checks, so they depend on a successful bindAd.
 */
package com.sdk.imp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.network.AsyncRunner;
import app.network.StringUtils;
import com.sdk.api.Const;
import com.sdk.api.ResourceIds;
import com.sdk.api.VideoCardAd;
import com.sdk.imp.internal.loader.Ad;
import com.sdk.imp.player.Mp4Player;
import com.sdk.imp.player.Mp4Viewer;

import java.util.HashMap;

/**
 * Video card view that plays a VAST MP4 creative.
 */
public class VCViewP extends VCViewBase implements Mp4Player.StateListener, View.OnClickListener, Mp4Player.ProgressListener {
    private static final String TAG = VideoCardAd.class.getSimpleName() + " : " + VCViewP.class.getSimpleName();

    private VideoCardAd.ViewEventListener listener;
    private VideoCardAd videoCardAd;

    private ViewConfig viewConfig;

    private Mp4Viewer mp4Viewer;
    private TextView countDownView,
            skipView;
    private ImageButton muteButton;
    private TextView learnMoreView;
    private RelativeLayout replayView;

    private ProgressBar progressBar;
    private TextView sponsoredView;

    /**
     * playStarted makes onPlay fire once per playback run; it is cleared again by replay and by
     * resumeRunnable. waitingForResume is set when the player returns to state 3 with a saved
     * position but is not targeting state 3, and while it is set, pause reporting is held back.
     */
    private boolean playStarted;
    private boolean waitingForResume;

    // Seeks back to the saved position once playback has restarted.
    private Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            // Acts only if the player is still in state 3 after the 100 ms delay. Clearing
            // playStarted lets the next progress tick fire onPlay again.
            if (playerState == 3) {
                vastAgent.reportEvent(VastAgent.ReportEvent.RESUME, totalLength, currentPosition);
                Log.d(TAG, "onStateInUiThread: seekTo = " + currentPosition);
                mp4Viewer.seekTo(currentPosition);
                waitingForResume = false;
                playStarted = false;
            }
        }
    };

    /**
     * Seconds, from ViewUtils.getVideoDuration in bindAd; used for the countdown text and,
     * multiplied by 1000, for the skip gate.
     */
    private int durationSeconds = 0;
    /**
     * totalLength and currentPosition come from onProgress in milliseconds. currentPosition only
     * moves forward, except when replay resets it to 0.
     */
    private int totalLength;
    private int currentPosition;
    private boolean muted;
    private boolean viewCreated;
    /**
     * Last state passed to onStateChanged; 3 is treated as playing and 5 as completed.
     */
    private int playerState;
    private boolean skipReported;

    private VastModel vastModel;
    private VastAgent vastAgent;

    /**
     * These flags keep listener.onKeyPercentProgress to one call per quartile; replay does not
     * reset them.
     */
    private boolean firstQuartileSent = false,
            midpointSent = false,
            thirdQuartileSent = false;

    /**
     * Cleared on the first visible window so the impression is counted once.
     */
    private boolean firstWindowVisible = true;

    private View backgroundView,
            endCardView;
    private String htmlContent;

    private Ad ad;
    private String adSourceId;
    private OnClickListener viewClickListener;

    /**
     * Constructor
     */
    public VCViewP(Context context, ViewConfig config) {
        super(context);

        if (config != null) {
            viewConfig = config;
        } else {
            viewConfig = new ViewConfig();
        }

        initViews(context);
    }

    /**
     * Example: totalLength 20000 and currentPosition 6000 give ratio 0.3, which is the
     * first-quartile band. The VAST event is sent on every tick inside a band, but the listener is
     * told only once per band. Ratios below 0.25 or above 1.0 report nothing.
     */
    private void reportQuartile(int totalLength, int currentPosition) {
        // Also keeps progressRatio from dividing by a zero length.
        if (totalLength <= 0 || currentPosition <= 0) {
            return;
        }

        float progress = progressRatio(currentPosition, totalLength);

        if ((progress >= 0.25F) && (progress < 0.5F)) {
            vastAgent.reportEvent(VastAgent.ReportEvent.FIRSTQUARTILE, totalLength, currentPosition);

            if (!firstQuartileSent) {
                firstQuartileSent = true;
                if (listener != null) {
                    listener.onKeyPercentProgress(0.25F);
                }
            }

        } else if ((progress >= 0.5F) && (progress < 0.75F)) {
            vastAgent.reportEvent(VastAgent.ReportEvent.MIDPOINT, totalLength, currentPosition);

            if (!midpointSent) {
                midpointSent = true;
                if (listener != null) {
                    listener.onKeyPercentProgress(0.5F);
                }
            }

        } else if ((progress >= 0.75F) && (progress <= 1.0F)) {
            vastAgent.reportEvent(VastAgent.ReportEvent.THIRDQUARTILE, totalLength, currentPosition);

            if (!thirdQuartileSent) {
                thirdQuartileSent = true;
                if (listener != null) {
                    listener.onKeyPercentProgress(0.75F);
                }
            }
        }
    }

    private void startMp4() {
        Log.d(TAG, "startMp4: ");
        if (mp4Viewer != null) {
            mp4Viewer.start();
        }
    }

    private void stopMp4() {
        Log.d(TAG, "stopMp4: ");
        if (mp4Viewer != null) {
            mp4Viewer.complete();
        }
    }

    /**
     * If the rule is not visible, the view is always hidden. If it is visible, a VISIBLE request
     * takes effect only once currentPosition has reached rule.showAfter; otherwise the view is
     * left as it is. Other visibilities apply at once. A margin of -1 keeps the existing one. The
     * cast assumes the parent is a RelativeLayout.
     */
    private void applyRule(View v, ViewConfig.ViewRule rule, int visibility) {
        if (v == null || rule == null) {
            return;
        }

        if (rule.visible) {
            if (visibility == View.VISIBLE) {
                if (currentPosition >= rule.showAfter) {
                    v.setVisibility(View.VISIBLE);
                }
            } else {
                v.setVisibility(visibility);
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();

            if (params != null) {
                int left = rule.leftMargin == -1 ? params.leftMargin : rule.leftMargin;
                int top = rule.topMargin == -1 ? params.topMargin : rule.topMargin;
                int right = rule.rightMargin == -1 ? params.rightMargin : rule.rightMargin;
                int bottom = rule.bottomMargin == -1 ? params.bottomMargin : rule.bottomMargin;

                params.setMargins(left, top, right, bottom);
            }

        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * VideoCardAdのイベント通知リスナをセット
     */
    public void setListener(VideoCardAd.ViewEventListener listener) {
        this.listener = listener;
    }

    /**
     * hasClickThrough reads vastModel directly, so this must not be called before bindAd has set
     * it. When skip is enabled, vastAgent.handleClick is not called, but the click is still
     * tracked and playback is stopped.
     */
    private void handleLearnMoreClick() {
        if (!hasClickThrough()) {
            return;
        }

        if (vastAgent != null) {
            if (listener != null) {
                listener.onLearnMore(vastModel.getClickThrough());
            }

            if (!videoCardAd.isSkipEnabled()) {
                vastAgent.handleClick(getContext());
            }

            vastAgent.reportEvent(VastAgent.ReportEvent.CLICK_TRACKING, totalLength, currentPosition);
            videoCardAd.reportEvent(Const.Event.CLICKED, 0, currentPosition);
        }

        ad.getMtType();

        stopMp4();
    }

    private boolean hasClickThrough() {
        return !TextUtils.isEmpty(vastModel.getClickThrough());
    }

    private void initViews(Context context) {
        // inflate with a root and attachToRoot returns that root, so this listener sits on this
        // view itself. Returning true consumes any touch that no child handled.
        LayoutInflater.from(context).inflate(ResourceIds.Layout2.video_card_player, this).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mp4Viewer = (Mp4Viewer) findViewById(ResourceIds.Id.mp4_viewer);
        skipView = (TextView) findViewById(ResourceIds.Id.skip);
        countDownView = (TextView) findViewById(ResourceIds.Id.count_down);
        learnMoreView = (TextView) findViewById(ResourceIds.Id.learn_more);
        progressBar = (ProgressBar) findViewById(ResourceIds.Id.progress_bar);
        sponsoredView = (TextView) findViewById(ResourceIds.Id.sponsored);
        muteButton = (ImageButton) findViewById(ResourceIds.Id.mute);
        replayView = (RelativeLayout) findViewById(ResourceIds.Id.replay_layout);
        backgroundView = findViewById(ResourceIds.Id.background);
        endCardView = findViewById(ResourceIds.Id.end_card);

        // Every clickable child sends its clicks to onClick, which dispatches on the view id.
        findViewById(ResourceIds.Id.replay).setOnClickListener(this);
        learnMoreView.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        skipView.setOnClickListener(this);
        mp4Viewer.setOnClickListener(this);

        mp4Viewer.setOnSystemVolumeChangedListener(new Mp4Viewer.VolumeChangeListener() {
            @Override
            public void onSystemVolumeChanged() {
                // A system volume of zero mutes; any other level unmutes to the matching fraction
                // of the maximum.
                float rate = ViewUtils.getCurrentVolume(getContext()) / ViewUtils.getMaxVolume(getContext());
                if (rate == 0) {
                    mute();
                } else {
                    unmute();
                }
            }
        });

        // Reports the playback error to the ad and the listener. Returning false tells the player
        // the error was not handled here.
        mp4Viewer.setMp4ErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (videoCardAd != null) {
                    videoCardAd.reportEvent(Const.Event.BS_PLAYBACK_ERROR, what, 0);
                }

                if (listener != null) {
                    listener.onMediaPlayerError(what, extra);
                }

                return false;
            }
        });
    }

    private boolean isPlaying() {
        return playerState == 3;
    }

    /**
     * The two divisions by 1000 cancel out. For example, 5000 and 20000 give 5.0 / 20.0 = 0.25.
     */
    private float progressRatio(int currentPosition, int totalLength) {
        return ((1.0F * currentPosition / 1000) / (1.0F * totalLength / 1000));
    }

    @Override
    public void onProgress(int totalLength, int currentPosition) {
        Log.d(TAG, "onProgressInUiThread: totalLength = " + totalLength + "; currentPosition = " + currentPosition);

        this.totalLength = totalLength;

        // Once a position is stored, ticks that go backwards are dropped. For example, with 8000
        // stored, a tick at 7500 is ignored.
        if (this.currentPosition != 0 && currentPosition < this.currentPosition) {
            return;
        }

        // With no position stored (at first or after replay), a first tick above 500 ms is
        // dropped. A stale 15000 ms tick after replay therefore waits until a tick of 500 ms or
        // less arrives.
        if (this.currentPosition == 0 && currentPosition > 500) {
            return;
        }

        this.currentPosition = currentPosition;

        reportQuartile(totalLength, currentPosition);

        // Fires once for the life of this view; replay does not reset viewCreated.
        if (!viewCreated) {
            viewCreated = true;
            vastAgent.reportEvent(VastAgent.ReportEvent.CREATE_VIEW, this.totalLength, 0);
            vastAgent.reportEvent(VastAgent.ReportEvent.FULL_SCREEN, this.totalLength, 0);
            vastAgent.reportPlayStart(this.totalLength, 0);
            if (listener != null) {
                listener.onStart();
            }
        }

        if (!playStarted) {
            playStarted = true;
            if (listener != null) {
                listener.onPlay();
            }
        }

        // Uses the state saved by the previous onStateChanged, so progress is only reported while
        // playing or completed.
        if (playerState == 3 || playerState == 5) {
            vastAgent.reportProgress(totalLength, currentPosition);
        }

        // Example: durationSeconds 15 and position 4200 give 15 - 4 = 11, shown as "11s". Once 0
        // or fewer seconds are left, the text is no longer updated.
        if (currentPosition != 0) {
            int leftSeconds = durationSeconds - currentPosition / 1000;
            if (leftSeconds > 0) {
                countDownView.setText(String.format("%ds", leftSeconds));
                applyRule(countDownView, viewConfig.countDownRule, View.VISIBLE);
            }
        }

        if (this.totalLength > 0) {
            progressBar.setMax(this.totalLength);
            progressBar.setProgress(currentPosition);
        }
    }

    /**
     * Each check compares against the previous playerState, which is only replaced at the end of
     * this method.
     */
    @Override
    public void onStateChanged(int newState) {
        Log.d(TAG, "onStateInUiThread: state = " + newState);
        // Reaching state 3 with a saved position means a resume. If the player also targets state
        // 3, the seek is posted after 100 ms; otherwise waitingForResume holds back pause
        // reporting.
        if (newState == 3) {
            if (currentPosition == 0) {
                waitingForResume = false;
            } else if (mp4Viewer.getTargetState() == 3) {
                postDelayed(resumeRunnable, 100);
            } else {
                waitingForResume = true;
            }
        }

        // A pause is reported only on a move out of playing into state 8, 4, 7 or 6, and only when
        // the position is past the start and not equal to the full length.
        if (playerState == 3 && !waitingForResume && (newState == 8 ||
                newState == 4 ||
                newState == 7 ||
                newState == 6)) {
            if (totalLength != currentPosition && currentPosition > 0) {
                if (!vastAgent.isCompleted()) {
                    vastAgent.reportEvent(VastAgent.ReportEvent.PAUSE, totalLength, currentPosition);
                }
                if (listener != null) {
                    listener.onPaused();
                }
            }
        }

        // On completion this shows the same end-card layout as the finished branch of onResume.
        if (newState == 5) {
            vastAgent.reportComplete(true, totalLength, true);
            if (listener != null) {
                listener.onFinished();
            }
            applyRule(replayView, viewConfig.replayRule, View.VISIBLE);
            applyRule(muteButton, viewConfig.muteRule, View.GONE);
            applyRule(skipView, viewConfig.skipRule, View.GONE);
            if (hasClickThrough()) {
                applyRule(learnMoreView, viewConfig.learnMoreRule, View.VISIBLE);
            }
            applyRule(countDownView, viewConfig.countDownRule, View.GONE);
            endCardView.setVisibility(VISIBLE);
        }

        playerState = newState;
    }

    @Override
    public void release() {
        if (mp4Viewer != null) {
            mp4Viewer.stop();
        }
    }

    /**
     * 音量をミュートにします。
     */
    @Override
    public void mute() {
        // Does nothing if already muted, so the MUTE event is sent only once per mute.
        if (muted) {
            return;
        }

        mp4Viewer.setVolume(0, 0);
        muted = true;
        muteButton.setImageResource(ResourceIds.Drawable2.volume_off);
        vastAgent.reportEvent(VastAgent.ReportEvent.MUTE, totalLength, currentPosition);
    }

    /**
     * 音量をミュート時のボリュームにアンミュートします。
     */
    @Override
    public void unmute() {
        // When not muted, this just reapplies the system volume and sends no event. When muted and
        // the system volume is zero, the view stays muted and no UNMUTE event is sent.
        if (!muted) {
            float volume = ViewUtils.getCurrentVolume(getContext()) / ViewUtils.getMaxVolume(getContext());
            mp4Viewer.setVolume(volume, volume);

            return;
        }

        float volume = ViewUtils.getCurrentVolume(getContext()) / ViewUtils.getMaxVolume(getContext());
        mp4Viewer.setVolume(volume, volume);

        muted = !(volume > 0.0F);

        if (!muted) {
            muteButton.setImageResource(ResourceIds.Drawable2.volume_on);
            vastAgent.reportEvent(VastAgent.ReportEvent.UNMUTE, totalLength, currentPosition);
        }
    }

    /**
     * カウントダウンビューを返却します。
     */
    @Override
    public View getCountDownVIew() {
        return countDownView;
    }

    /**
     * Learn moreビューを返却します。
     */
    @Override
    public View getLearnMoreView() {
        return learnMoreView;
    }

    /**
     * ミュートボタンを返却します。
     */
    @Override
    public View getMuteView() {
        return muteButton;
    }

    /**
     * プログレスバーを返却します。
     */
    @Override
    public View getProgressBarView() {
        return progressBar;
    }

    /**
     * リプレイボタンを返却します。
     */
    @Override
    public View getReplayView() {
        return replayView;
    }

    /**
     * スキップボタンを返却します。
     */
    @Override
    public View getSkipView() {
        return skipView;
    }

    /**
     * スポンサービューを返却します。
     */
    @Override
    public View getSponsoredView() {
        return sponsoredView;
    }

    /**
     * VAST Agentを返却します。
     */
    @Override
    public VastAgent getVastAgent() {
        return vastAgent;
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause: ");
        stopMp4();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        // The local value is the VAST model duration and hides the field. A field value of 0 means
        // no progress has arrived yet, so playback starts. Otherwise a position short of the model
        // duration restarts playback, and a position at or past it shows the end card.
        final long totalLength = vastModel != null ? vastModel.getDuration() : 0;
        if (this.totalLength == 0 || currentPosition < totalLength) {
            startMp4();
        } else if (currentPosition > 0 && currentPosition >= totalLength) {
            applyRule(replayView, viewConfig.replayRule, View.VISIBLE);
            applyRule(muteButton, viewConfig.muteRule, View.GONE);
            applyRule(skipView, viewConfig.skipRule, View.GONE);
            if (hasClickThrough()) {
                applyRule(learnMoreView, viewConfig.learnMoreRule, View.VISIBLE);
            }
            applyRule(countDownView, viewConfig.countDownRule, View.GONE);
            endCardView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The outside click listener hears every click before this dispatch.
        if (viewClickListener != null) {
            viewClickListener.onClick(v);
        }

        int id = v.getId();

        // When replay is disabled, skip is ignored until the position reaches the full duration.
        // For example, with durationSeconds 15, clicks before 15000 ms do nothing. onSkip fires on
        // each accepted click, but the SKIP events are sent only once.
        if (id == ResourceIds.Id.skip) {
            if (!videoCardAd.isReplayEnabled()) {
                if (currentPosition < durationSeconds * 1000) {
                    return;
                }
            }

            if (listener != null) {
                listener.onSkip();
            }

            if (!skipReported) {
                vastAgent.reportEvent(VastAgent.ReportEvent.SKIP, totalLength, currentPosition);
                videoCardAd.reportEvent(Const.Event.BS_SKIP, 0, currentPosition);
                skipReported = true;
            }

            stopMp4();
        } else if (id == ResourceIds.Id.learn_more) {
            handleLearnMoreClick();
        } else if (id == ResourceIds.Id.mute) {
            // Mute only toggles while the player is in state 3.
            if (isPlaying()) {
                if (muted) {
                    unmute();
                } else {
                    mute();
                }
            }
        } else if (id == ResourceIds.Id.replay) {
            // Removing the pending seek stops the old position from being restored. Setting
            // currentPosition to 0 lets onProgress accept the new early ticks, and clearing
            // playStarted makes onPlay fire again.
            removeCallbacks(resumeRunnable);
            currentPosition = 0;
            backgroundView.setVisibility(GONE);
            endCardView.setVisibility(GONE);
            playStarted = false;
            startMp4();
            applyRule(replayView, viewConfig.replayRule, View.GONE);
            applyRule(learnMoreView, viewConfig.learnMoreRule, View.GONE);
            applyRule(muteButton, viewConfig.muteRule, View.VISIBLE);
            if (listener != null) {
                listener.onReplay();
            }
        } else if (id == ResourceIds.Id.mp4_viewer) {
            // A tap on the video is treated the same as the learn-more button.
            handleLearnMoreClick();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        Log.d(TAG, "onWindowVisibilityChanged: visibility = " + visibility);

        // Only the first time the window becomes visible sends GET_VIEW, marks the model as used
        // and calls onImpression.
        if (visibility == VISIBLE) {
            if (firstWindowVisible) {
                firstWindowVisible = false;
                videoCardAd.reportEvent(Const.Event.GET_VIEW, 0, 0);
                if (vastModel != null) {
                    vastModel.setIsUsed(true);
                }
                if (listener != null) {
                    listener.onImpression();
                }
            }
        }
    }

    @Override
    public void setOnViewClickListener(OnClickListener listener) {
        viewClickListener = listener;
    }

    @Override
    public void setVideoAspectRatio(float ratio) {
        // NO_OP
    }

    /**
     * Returns false when ad, contentMap or vastModel is null, when no valid MP4 is found, or when
     * the player rejects the source. The ad, model and agent fields are already set before the
     * last two checks.
     */
    public boolean bindAd(VideoCardAd videoCardAd, String name, final Ad ad, HashMap<String, String> contentMap, VastModel vastModel, String extraData) {
        if (ad == null || contentMap == null || vastModel == null) {
            return false;
        }

        this.videoCardAd = videoCardAd;
        this.ad = ad;
        this.adSourceId = name;
        this.vastModel = vastModel;
        this.vastAgent = new VastAgent(vastModel);
        vastAgent.setExtraData(extraData);

        // The MP4 source is looked up in contentMap under the value of ad.getHtml().
        final String mp4 = contentMap.get(ad.getHtml());

        if (!StringUtils.isValid(mp4)) {
            return false;
        }

        if (!mp4Viewer.setDataSource(mp4)) {
            return false;
        }

        htmlContent = mp4;

        mp4Viewer.setSupportAudio(true);
        mp4Viewer.setDuration((int) vastModel.getDuration());
        if(viewConfig != null){
            mp4Viewer.setScaleType(viewConfig.scaleType);
        }
        // Playback always starts muted, with the volume-off icon to match.
        mp4Viewer.setVolume(0, 0);
        muted = true;
        muteButton.setImageResource(ResourceIds.Drawable2.volume_off);
        mp4Viewer.setMp4StateListener(this);
        mp4Viewer.setMp4ProgressListener(this);

        // The button text comes from the model, then the string resource, then a fixed literal if
        // the resource lookup throws.
        if (hasClickThrough()) {
            String buttonText = vastModel.getButtonTxt();
            if (TextUtils.isEmpty(buttonText)) {
                try {
                    buttonText = getContext().getString(ResourceIds.Strings.learn_more);
                } catch (Exception e) {
                    buttonText = "LEARN MORE";
                }
            }
            learnMoreView.setText(buttonText);
        }

        int duration = ViewUtils.getVideoDuration(mp4);
        durationSeconds = duration;
        countDownView.setText(String.format("%ds", duration));

        // Replayを設定されていなければ動画時間終了後に出現する
        ViewConfig.ViewRule rule = viewConfig.replayRule;
        // A showAfter of -1 means unset and is replaced by the duration in seconds. This changes
        // the rule object held by viewConfig.
        if (rule.showAfter == -1) {
            rule.showAfter = duration;
        }

        // Learn Moreは設定されていなければ動画時間終了後に出現する
        ViewConfig.ViewRule rule2 = viewConfig.learnMoreRule;
        if (rule2.showAfter == -1) {
            rule2.showAfter = duration;
        }

        // Replay and learn more start hidden. The other controls ask to be visible, still gated by
        // their showAfter.
        applyRule(replayView, rule, View.GONE);
        applyRule(learnMoreView, viewConfig.learnMoreRule, View.GONE);
        applyRule(muteButton, viewConfig.muteRule, View.VISIBLE);
        applyRule(progressBar, viewConfig.progressBarRule, View.VISIBLE);
        applyRule(sponsoredView, viewConfig.sponsoredRule, View.VISIBLE);
        applyRule(skipView, viewConfig.skipRule, View.VISIBLE);
        applyRule(countDownView, viewConfig.countDownRule, View.VISIBLE);

        // The frame is extracted in the background; any Throwable gives null, and the background
        // is then left unchanged. onPostExecute applies the bitmap on the UI thread.
        AsyncRunner.execute(new AsyncTask<Object, Object, Object>() {

            @Override
            protected Object doInBackground(Object... params) {
                try {
                    return ViewUtils.getVideoFrame(htmlContent);
                } catch (Throwable e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Object bitmap) {
                if (bitmap != null && bitmap instanceof Bitmap) {
                    // setBackground exists from API 16; older versions use setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= 16) {
                        backgroundView.setBackground(new BitmapDrawable((Bitmap) bitmap));
                    } else {
                        backgroundView.setBackgroundDrawable(new BitmapDrawable((Bitmap) bitmap));
                    }
                }
            }
        });

        return true;
    }
}
