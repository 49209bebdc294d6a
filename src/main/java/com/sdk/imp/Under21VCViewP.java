/*
 * A video ad card that inflates its own layout, plays an MP4 through an Under21Mp4Viewer and turns
 * player callbacks into VAST tracking events, SDK reports and ViewEventListener calls. bindAd must
 * succeed before playback, because onProgress, onStateChanged, mute and the click handlers use
 * vastAgent, vastModel and videoCardAd directly. onProgress filters positions and drives
 * quartiles, the countdown and the progress bar, while onStateChanged detects resume, pause and
 * completion by comparing the incoming state with the stored playerState. Overlay controls are
 * shown, hidden and repositioned only through applyViewRule, using the per-control rules in
 * viewConfig.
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
import com.sdk.imp.player.Under21Mp4Viewer;

import java.util.HashMap;

public class Under21VCViewP extends VCViewBase implements Mp4Player.StateListener, View.OnClickListener, Mp4Player.ProgressListener
{
    private final static String TAG = VideoCardAd.class.getSimpleName() + " : " + Under21VCViewP.class.getSimpleName();
    private RelativeLayout replayView;
    private View endCardView;
    private TextView countDownText;
    /**
     * Video length in whole seconds from ViewUtils.getVideoSeconds in bindAd; drives the countdown
     * text, skip gating (times 1000 to compare with millisecond positions) and the default
     * showAfter of the replay and learn-more rules.
     */
    private int countDownSeconds = 0;
    private ImageButton muteButton;
    private TextView skipButton;
    private Under21Mp4Viewer mp4Viewer;
    private ProgressBar progressBar;
    private TextView learnMoreView;
    private TextView sponsoredLabel;
    private String mp4Url;
    private ViewConfig viewConfig;
    private Ad ad;
    private String adId;
    private VideoCardAd videoCardAd;
    private VideoCardAd.ViewEventListener listener;
    private boolean viewStarted;
    private boolean muted;
    private VastModel vastModel;
    private VastAgent vastAgent;
    private OnClickListener clickListener;
    /**
     * Both in milliseconds from onProgress; position only moves forward there and is reset to 0
     * only by the replay click.
     */
    private int duration;
    private int position;
    /**
     * Starts true and is cleared on the first visible window, so GET_VIEW and onImpression are
     * reported once per view.
     */
    private boolean impressionPending;
    /**
     * Last state passed to onStateChanged; 3 is what isPlayingState tests, and 5 is handled as the
     * end of playback.
     */
    private int playerState;

    /**
     * Set when state 3 arrives mid-video while the viewer's target state is not 3; while true, a
     * later drop out of state 3 is not treated as a pause.
     */
    private boolean waitingForBuffer;
    /**
     * Guards listener.onPlay; resumeRunnable clears it so onPlay fires again after a resume.
     */
    private boolean playStarted;
    private View endView;
    /**
     * Keeps SKIP tracking and the BS_SKIP report to the first accepted skip tap.
     */
    private boolean skipped;

    public Under21VCViewP(Context context, ViewConfig viewConfig)
    {
        super(context);
        impressionPending = true;

        // A null config is replaced by a default ViewConfig so later reads of viewConfig rules
        // have an object to read from.
        if (viewConfig != null)
        {
            this.viewConfig = viewConfig;
        }
        else
        {
            this.viewConfig = new ViewConfig();
        }
        initViews(context);

    }

    private void startMp4()
    {
        Log.d(TAG, "startMp4: ");
        if (mp4Viewer != null)
        {
            mp4Viewer.start();
        }
    }

    private void stopMp4()
    {
        Log.d(TAG, "stopMp4: ");
        if (mp4Viewer != null)
        {
            mp4Viewer.stop();
        }
    }

    /**
     * A rule with visible false hides the view (GONE). With visible true, a VISIBLE default shows
     * the view only once position >= showAfter and otherwise leaves its visibility unchanged,
     * while any other default is applied directly. A margin of -1 keeps the current layout margin:
     * leftMargin -1 keeps, say, 8, while 16 replaces it.
     */
    private void applyViewRule(View view, ViewConfig.ViewRule viewRule, int defaultVisibility)
    {
        if (view == null || viewRule == null)
        {
            return;
        }
        if (viewRule.visible)
        {
            if (defaultVisibility == View.VISIBLE)
            {
                if (position >= viewRule.showAfter)
                {
                    view.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                view.setVisibility(defaultVisibility);
            }
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            if (layoutParams != null)
            {
                int leftMargin = viewRule.leftMargin == -1 ? layoutParams.leftMargin : viewRule.leftMargin;
                int topMargin = viewRule.topMargin == -1 ? layoutParams.topMargin : viewRule.topMargin;
                int rightMargin = viewRule.rightMargin == -1 ? layoutParams.rightMargin : viewRule.rightMargin;
                int bottomMargin = viewRule.bottomMargin == -1 ? layoutParams.bottomMargin : viewRule.bottomMargin;
                layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            }
        }
        else
        {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing without a click-through URL. The listener gets the URL, but the view opens it
     * itself only when skip is disabled on the ad; click tracking and the CLICKED report follow,
     * and playback stops in every case that passes the first check.
     */
    private void handleLearnMore()
    {
        if (!hasClickThrough())
        {
            return;
        }

        if (vastAgent != null)
        {
            if (listener != null)
            {
                listener.onLearnMore(vastModel.getClickThrough());
            }

            if (!videoCardAd.isSkipEnabled())
            {
                vastAgent.openClickThrough(getContext());
            }

            vastAgent.trackEvent(VastAgent.ReportEvent.CLICK_TRACKING, duration, position);

            videoCardAd.reportEvent(Const.Event.CLICKED, 0, position);
        }

        ad.getMtType();
        stopMp4();
    }

    /**
     * Reads vastModel, so this only works after bindAd has stored a model.
     */
    private boolean hasClickThrough()
    {
        return !TextUtils.isEmpty(vastModel.getClickThrough());
    }

    private void initViews(Context context)
    {
        // Inflating with a parent returns that parent, so the listener is on this view; returning
        // true consumes every touch no child has taken, keeping it from reaching views behind the
        // card.
        LayoutInflater.from(context).inflate(ResourceIds.Layout2.under21VideoCard, this).setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });
        mp4Viewer = (Under21Mp4Viewer) findViewById(ResourceIds.Id.mp4Viewer);
        skipButton = (TextView) findViewById(ResourceIds.Id.skip);
        countDownText = (TextView) findViewById(ResourceIds.Id.countDown);
        learnMoreView = (TextView) findViewById(ResourceIds.Id.learnMore);
        progressBar = (ProgressBar) findViewById(ResourceIds.Id.progressBar);
        sponsoredLabel = (TextView) findViewById(ResourceIds.Id.sponsored);
        muteButton = (ImageButton) findViewById(ResourceIds.Id.mute);
        replayView = (RelativeLayout) findViewById(ResourceIds.Id.replayLayout);
        endCardView = findViewById(ResourceIds.Id.endCard);
        endView = findViewById(ResourceIds.Id.endView);

        // All clickable controls share onClick, which dispatches on the view id.
        findViewById(ResourceIds.Id.replay).setOnClickListener(this);
        learnMoreView.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        mp4Viewer.setOnClickListener(this);

        mp4Viewer.setOnSystemVolumeChangedListener(new Mp4Viewer.VolumeChangeListener()
        {
            @Override
            public void onSystemVolumeChanged()
            {
                // A system volume of zero mutes the player; any other level calls unmute, which
                // reapplies the current-to-max volume ratio.
                float volume = ViewUtils.getCurrentVolume(getContext()) / ViewUtils.getMaxVolume(getContext());

                if (volume == 0)
                {
                    mute();
                }
                else
                {
                    unmute();
                }
            }
        });

        // Register mp4 player error callback
        mp4Viewer.setMp4ErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra)
            {
                // Reports the error code to the SDK and the listener; returning false means
                // MediaPlayer goes on to call its completion listener, as Android documents.
                if (videoCardAd != null)
                {
                    videoCardAd.reportEvent(Const.Event.BS_PLAYBACK_ERROR, what, 0);
                }
                if (listener != null)
                {
                    //Only inform exterior about mp4 error when listener has been set.
                    listener.onMediaPlayerError(what, extra);
                }
                return false;
            }
        });
    }

    /**
     * Largest position in milliseconds accepted as the first progress value after position is 0.
     */
    private static final int PROGRESS_DISCREPANCY = 500;

    private boolean isPlayingState()
    {
        return playerState == 3;
    }

    /**
     * These flags make each onKeyPercentProgress fire once, while the matching trackEvent is
     * called on every tick within the band; nothing resets them on replay.
     */
    private boolean firstQuartileReported = false;

    private boolean midpointReported = false;

    private boolean thirdQuartileReported = false;

    private float computeProgressRatio(int currentPosition, int duration)
    {

        // Dividing both values by 1000 cancels out, so this is position over duration: 7500 of
        // 30000 ms gives 0.25.
        return (1.0f * currentPosition / 1000) / (1.0f * duration / 1000);
    }

    /**
     * Picks one band per tick: 10000 of 20000 ms gives 0.5, which tracks MIDPOINT; ratios below
     * 0.25 or above 1.0, and zero values, track nothing.
     */
    private void reportQuartiles(int duration, int position)
    {
        if (duration > 0 && position > 0)
        {
            float positionRatio = computeProgressRatio(position, duration);

            if (positionRatio >= 0.25f && positionRatio < 0.5f)
            {
                vastAgent.trackEvent(VastAgent.ReportEvent.FIRSTQUARTILE, duration, position);

                if (!firstQuartileReported)
                {
                    firstQuartileReported = true;
                    if (listener != null)
                    {
                        listener.onKeyPercentProgress(0.25f);
                    }
                }
            }
            else if (positionRatio >= 0.5f && positionRatio < 0.75f)
            {
                vastAgent.trackEvent(VastAgent.ReportEvent.MIDPOINT, duration, position);
                if (!midpointReported)
                {
                    midpointReported = true;
                    if (listener != null)
                    {
                        listener.onKeyPercentProgress(0.5f);
                    }
                }
            }
            else if (positionRatio >= 0.75f && positionRatio <= 1.0f)
            {
                vastAgent.trackEvent(VastAgent.ReportEvent.THIRDQUARTILE, duration, position);
                if (!thirdQuartileReported)
                {
                    thirdQuartileReported = true;
                    if (listener != null)
                    {
                        listener.onKeyPercentProgress(0.75f);
                    }
                }
            }
        }
    }

    @Override
    public void onProgress(int durationNew, int positionNew)
    {
        // Duration is stored even when the position below is rejected.
        duration = durationNew;

        // Backward reports are dropped once playback has a position: at 4000 ms, a report of 3900
        // is ignored.
        if (position != 0 && positionNew < position)
        {
            return;
        }

        //Discard value at begin
        if (position == 0 && positionNew > PROGRESS_DISCREPANCY)
        {
            return;
        }

        position = positionNew;
        reportQuartiles(durationNew, positionNew);
        // viewStarted is never cleared, so CREATE_VIEW, FULL_SCREEN, the start event and onStart
        // happen once per view, even across replays.
        if (!viewStarted)
        {
            viewStarted = true;

            vastAgent.trackEvent(VastAgent.ReportEvent.CREATE_VIEW, duration, 0);

            vastAgent.trackEvent(VastAgent.ReportEvent.FULL_SCREEN, duration, 0);

            vastAgent.trackStart(duration, 0);

            if (listener != null)
            {
                listener.onStart();
            }
        }

        if (!playStarted)
        {
            playStarted = true;
            if (listener != null)
            {
                listener.onPlay();
            }
        }

        // Tests the state stored by the last onStateChanged, so progress is tracked only after
        // state 3 or 5 was reported.
        if (this.playerState == 3 || this.playerState == 5)
        {
            vastAgent.trackProgress(durationNew, positionNew);
        }

        if (positionNew != 0)
        {
            // Integer division truncates: with 15 seconds and 4300 ms, 15 - 4 gives "11s". At zero
            // or below the text is left as it was.
            int currentSeconds = countDownSeconds - (positionNew / 1000);
            if (currentSeconds > 0)
            {
                countDownText.setText(String.format("%ds", currentSeconds));
                applyViewRule(countDownText, viewConfig.countDownRule, View.VISIBLE);
            }
        }

        if (durationNew > 0)
        {
            // Max and progress both use milliseconds, so the bar fills in proportion to playback.
            progressBar.setMax(durationNew);
            progressBar.setProgress(positionNew);
        }
    }

    // resume playing 100 ms later
    private Runnable resumeRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (playerState == 3)
            {
                vastAgent.trackEvent(VastAgent.ReportEvent.RESUME, duration, position);
                mp4Viewer.seekTo(position);
                waitingForBuffer = false;
                playStarted = false;
            }
        }
    };

    @Override
    public void onStateChanged(int playerState)
    {
        // A return to state 3 at position 0 is a fresh start; mid-video with the viewer aiming for
        // state 3 it schedules the resume; otherwise it marks the player as buffering.
        if (playerState == 3)
        {
            if (position == 0)
            {
                waitingForBuffer = false;
            }
            else if (mp4Viewer.getTargetState() == 3)
            {
                postDelayed(resumeRunnable, 100);
            }
            else
            {
                waitingForBuffer = true;
            }
        }

        // The old state is still in the field here, so this detects a move from 3 into 4, 6, 7 or
        // 8. It counts as a pause only between the first position and the end, and PAUSE is not
        // tracked once the agent reports completion.
        if (this.playerState == 3
                && !waitingForBuffer
                && (playerState == 8
                || playerState == 4
                || playerState == 7
                || playerState == 6))
        {
            if (duration != position && position > 0)
            {
                if (!vastAgent.isCompleted())
                {
                    vastAgent.trackEvent(VastAgent.ReportEvent.PAUSE, duration, position);
                }

                if (listener != null)
                {
                    listener.onPaused();
                }
            }
        }

        // On completion the end overlay appears: replay follows its rule, mute, skip and countdown
        // end up GONE whichever way their rules are set, and learn more is considered only with a
        // click-through URL.
        if (playerState == 5)
        {
            vastAgent.trackComplete(true, duration, true);

            if (listener != null)
            {
                listener.onFinished();
            }

            applyViewRule(replayView, viewConfig.replayRule, View.VISIBLE);
            applyViewRule(muteButton, viewConfig.muteRule, View.GONE);
            applyViewRule(skipButton, viewConfig.skipRule, View.GONE);
            if(hasClickThrough())
                applyViewRule(learnMoreView, viewConfig.learnMoreRule, View.VISIBLE);
            applyViewRule(countDownText, viewConfig.countDownRule, View.GONE);

            endView.setVisibility(View.VISIBLE);
        }

        // Stored last so every check above compares the new state with the previous one.
        this.playerState = playerState;
    }

    @Override
    public void release()
    {
        // Stops the viewer but leaves listeners and tracking state in place.
        if (mp4Viewer != null)
        {
            mp4Viewer.stop();
        }
    }

    @Override
    public void mute()
    {
        // Repeated calls are ignored, so MUTE is tracked only on an actual change.
        if (muted)
        {
            return;
        }

        mp4Viewer.setVolume(0.0f, 0.0f);

        muted = true;

        muteButton.setImageResource(ResourceIds.Drawable2.muted);

        vastAgent.trackEvent(VastAgent.ReportEvent.MUTE, duration, position);
    }

    @Override
    public void unmute()
    {
        // Already unmuted: only re-syncs player volume to the system level, with no tracking or
        // icon change.
        if (!muted)
        {
            float volume = ViewUtils.getCurrentVolume(getContext()) / ViewUtils.getMaxVolume(getContext());
            mp4Viewer.setVolume(volume, volume);
            return;
        }

        float volume = ViewUtils.getCurrentVolume(getContext()) / ViewUtils.getMaxVolume(getContext());
        mp4Viewer.setVolume(volume, volume);
        // With the system volume at zero the player stays muted, and neither the icon nor UNMUTE
        // tracking changes.
        muted = volume > 0 ? false : true;

        if (muted)
        {
            return;
        }

        muteButton.setImageResource(ResourceIds.Drawable2.unmuted);

        vastAgent.trackEvent(VastAgent.ReportEvent.UNMUTE, duration, position);
    }

    @Override
    public View getCountDownVIew()
    {
        return countDownText;
    }

    @Override
    public View getLearnMoreView()
    {
        return learnMoreView;
    }

    @Override
    public View getMuteView()
    {
        return muteButton;
    }

    @Override
    public View getProgressBarView()
    {
        return progressBar;
    }

    @Override
    public View getReplayView()
    {
        return replayView;
    }

    @Override
    public View getSkipView()
    {
        return skipButton;
    }

    @Override
    public View getSponsoredView()
    {
        return sponsoredLabel;
    }

    @Override
    public VastAgent getVastAgent()
    {
        return vastAgent;
    }

    @Override
    public void onPause()
    {
        Log.d(TAG, "onPause: ");
        stopMp4();
    }

    @Override
    public void onResume()
    {
        Log.d(TAG, "onResume: ");
        // Without a model, videoDuration is 0, so only the duration == 0 case (no progress yet)
        // restarts playback.
        long videoDuration = vastModel != null ? vastModel.getDuration() : 0;

        if (duration == 0 || (position < videoDuration))
        {
            startMp4();
        }
        else if (position > 0 && position >= videoDuration)
        {
            applyViewRule(replayView, viewConfig.replayRule, View.VISIBLE);
            applyViewRule(muteButton, viewConfig.muteRule, View.GONE);
            applyViewRule(skipButton, viewConfig.skipRule, View.GONE);
            if(hasClickThrough())
                applyViewRule(learnMoreView, viewConfig.learnMoreRule, View.VISIBLE);
            applyViewRule(countDownText, viewConfig.countDownRule, View.GONE);

            endView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v)
    {

        // The external click listener sees every click before the id dispatch below.
        if (clickListener != null)
        {
            clickListener.onClick(v);
        }

        int id = v.getId();

        if (id == ResourceIds.Id.skip)
        {
            // Unless replay is enabled, skip taps before the countdown ends are ignored: with 15
            // seconds, a tap at 12000 ms is dropped.
            if (!videoCardAd.isReplayEnabled() && position < countDownSeconds * 1000)
            {
                return;
            }

            if (listener != null)
            {
                listener.onSkip();
            }

            if (!skipped)
            {
                vastAgent.trackEvent(VastAgent.ReportEvent.SKIP, duration, position);

                videoCardAd.reportEvent(Const.Event.BS_SKIP, 0, position);

                skipped = true;
            }

            stopMp4();
        }
        else if (id == ResourceIds.Id.learnMore)
        {
            handleLearnMore();
        }
        else if (id == ResourceIds.Id.mute)
        {
            // Mute toggling works only while playing; taps in any other state do nothing.
            if (isPlayingState())
            {
                if (muted)
                {
                    unmute();
                }
                else
                {
                    mute();
                }
            }
        }
        else if (id == ResourceIds.Id.replay)
        {
            // Cancels a pending resume seek and zeroes position so onProgress accepts the small
            // positions of the restart again.
            removeCallbacks(resumeRunnable);
            position = 0;

            endCardView.setVisibility(GONE);
            endView.setVisibility(GONE);

            startMp4();

            applyViewRule(replayView, viewConfig.replayRule, View.GONE);
            applyViewRule(learnMoreView, viewConfig.learnMoreRule, View.GONE);
            // With position now 0, the mute button appears only if its rule's showAfter is 0 or
            // less.
            applyViewRule(muteButton, viewConfig.muteRule, View.VISIBLE);
            if (listener != null)
            {
                listener.onReplay();
            }
        }
        else if (id == ResourceIds.Id.mp4Viewer)
        {
            handleLearnMore();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);

        // Uses videoCardAd unguarded, so bindAd must run before the window first becomes visible.
        if (visibility == VISIBLE && impressionPending)
        {
            impressionPending = false;

            videoCardAd.reportEvent(Const.Event.GET_VIEW, 0, 0);

            if (vastModel != null)
            {
                // Marks the model as used once the card has been seen.
                vastModel.setIsUsed(true);
            }

            if (listener != null)
            {
                listener.onImpression();
            }
        }
    }

    public void setListener(VideoCardAd.ViewEventListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void setOnViewClickListener(View.OnClickListener onClickListener)
    {
        clickListener = onClickListener;
    }

    @Override
    public void setVideoAspectRatio(float aspectRatio)
    {
        return;
    }

    public boolean bindAd(final VideoCardAd videoCardAd, String adId, final Ad ad,
                           HashMap<String, String> htmlMap, final VastModel vastModel, String trackingParams)
    {
        // Fields below are assigned before the URL check, so they stay set even when this returns
        // false.
        if (ad == null || htmlMap == null || vastModel == null)
        {
            return false;
        }

        this.videoCardAd = videoCardAd;
        this.ad = ad;
        this.adId = adId;
        this.vastModel = vastModel;
        vastAgent = new VastAgent(vastModel);
        vastAgent.setTrackingParams(trackingParams);
        // The MP4 location is looked up in htmlMap using the ad's html value as the key.
        String mp4Url = htmlMap.get(ad.getHtml());
        // Fails when the URL is not valid for StringUtils or the viewer rejects it as a data
        // source.
        if (!StringUtils.isValid(mp4Url) || !mp4Viewer.setDataSource(mp4Url))
        {
            return false;
        }
        this.mp4Url = mp4Url;

        mp4Viewer.setSupportAudio(true);
        mp4Viewer.setDuration((int) vastModel.getDuration());
        // Playback always starts muted, with the icon to match, whatever the system volume is.
        mp4Viewer.setVolume(0.0f, 0.0f);
        muted = true;
        muteButton.setImageResource(ResourceIds.Drawable2.muted);
        // Listeners are registered only after a data source is accepted, so a failed bind gets no
        // player callbacks.
        mp4Viewer.setMp4StateListener(this);
        mp4Viewer.setMp4ProgressListener(this);

        if (hasClickThrough())
        {
            String buttonText = vastModel.getButtonTxt();

            // Button text falls back from the VAST text to the string resource, then to a fixed
            // label if the lookup throws.
            if (TextUtils.isEmpty(buttonText))
            {
                try
                {
                    buttonText = getContext().getString(ResourceIds.Strings.learnMore);
                }
                catch (Exception e)
                {
                    buttonText = "LEARN MORE";
                }

            }

            learnMoreView.setText(buttonText);
        }

        countDownSeconds = ViewUtils.getVideoSeconds(mp4Url);
        countDownText.setText(String.format("%ds", countDownSeconds));

        // A showAfter of -1 means the rule takes the video's length in seconds from
        // countDownSeconds.
        if (viewConfig.replayRule.showAfter == -1)
        {
            viewConfig.replayRule.showAfter = countDownSeconds;
        }
        if (viewConfig.learnMoreRule.showAfter == -1)
        {
            viewConfig.learnMoreRule.showAfter = countDownSeconds;
        }

        // Replay and learn more start GONE whatever their rules say; the others appear only if
        // their showAfter is at most the current position.
        applyViewRule(replayView, viewConfig.replayRule, View.GONE);
        applyViewRule(learnMoreView, viewConfig.learnMoreRule, View.GONE);
        applyViewRule(muteButton, viewConfig.muteRule, View.VISIBLE);
        applyViewRule(progressBar, viewConfig.progressRule, View.VISIBLE);
        applyViewRule(sponsoredLabel, viewConfig.sponsoredRule, View.VISIBLE);
        applyViewRule(skipButton, viewConfig.skipRule, View.VISIBLE);
        applyViewRule(countDownText, viewConfig.countDownRule, View.VISIBLE);

        // Extracts a video frame off the UI thread; any Throwable yields null, and the end card
        // then keeps its existing background.
        AsyncRunner.execute(new AsyncTask<Object, Object, Object>()
        {

            @Override
            protected Object doInBackground(Object... params)
            {

                Object obj = null;

                try
                {
                    obj = ViewUtils.getVideoFrame(Under21VCViewP.this.mp4Url);

                }
                catch (Throwable t)
                {

                }

                return obj;
            }

            @Override
            protected void onPostExecute(Object bitmap)
            {

                if (bitmap != null && bitmap instanceof Bitmap)
                {
                    // setBackground exists only from API 16; older devices use
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= 16)
                    {
                        endCardView.setBackground(new BitmapDrawable((Bitmap) bitmap));
                    }
                    else
                    {
                        endCardView.setBackgroundDrawable(new BitmapDrawable((Bitmap) bitmap));
                    }
                }

            }

        });

        return true;
    }
}
