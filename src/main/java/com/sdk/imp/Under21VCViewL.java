/*
 * Plays a video ad inside a card view and reports its playback milestones to a VastAgent and an
 * optional event listener. bindAd must run first: it creates the VastAgent, loads the video into
 * the Mp4 viewer muted, registers this view for the viewer's state and progress callbacks, lays
 * out the controls by ViewConfig rules and loads a thumbnail in the background. After that, the
 * player's onProgress and onStateChanged calls keep the shared fields position, duration and
 * playbackState up to date. Those fields drive the quartile, pause, resume and completion reports,
 * while onClick handles skip, learn more, mute and replay. onResume uses how far position has got
 * to choose between restarting playback and showing the end card.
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

import com.sdk.api.Const;
import com.sdk.api.ResourceIds;
import com.sdk.api.VideoCardAd;
import com.sdk.imp.internal.loader.Ad;
import com.sdk.imp.player.Mp4Viewer;
import com.sdk.imp.player.Under21Mp4Viewer;
import com.sdk.imp.player.Mp4Player.ProgressListener;
import com.sdk.imp.player.Mp4Player.StateListener;
import app.network.AsyncRunner;
import app.network.StringUtils;

import java.util.HashMap;

public class Under21VCViewL extends VCViewBase implements StateListener, View.OnClickListener,
		ProgressListener {

	private TextView countDownView;

	private TextView skipView;

	private TextView learnMoreView;

	private ImageButton muteButton;

	private RelativeLayout replayView;

	private TextView sponsoredView;

	private ProgressBar progressBar;

	private Under21Mp4Viewer mp4Viewer;

	private VastModel vastModel;

	private VideoCardAd.ViewEventListener listener;

	/**
	 * Each of these three flags lets its listener.onKeyPercentProgress call happen once, while the
	 * matching VastAgent report is sent on every progress tick inside that quarter; replay does
	 * not reset them.
	 */
	private boolean firstQuartileSent = false;

	private boolean midpointSent = false;

	private boolean thirdQuartileSent = false;

	/**
	 * Last accepted playback position in milliseconds; replay resets it to 0.
	 */
	private int position;

	private boolean muted;

	private boolean skipped;

	/**
	 * Last state passed to onStateChanged; 3 is playing and 5 is completed.
	 */
	private int playbackState;

	private int duration;

	/**
	 * Seconds before skipping is allowed, read from the video URL in bindAd.
	 */
	private int skipSeconds = 0;

	private View.OnClickListener viewClickListener;

	private AspectRatioRelativeLayout aspectRatioLayout;

	private ViewConfig viewConfig;

	/**
	 * Makes the GET_VIEW report and the impression callback happen only on the first time the
	 * window becomes visible.
	 */
	private boolean firstVisibility = true;

	private View backgroundView;

	private String htmlContent;

	private View endCardView;

	/**
	 * Set when a playing state arrives while the viewer's target state is not playing; while it is
	 * set, pause reports are suppressed.
	 */
	private boolean resumeWaiting;

	private boolean started;

	private VideoCardAd videoCardAd;

	private String sessionId;

	private Ad adItem;

	/**
	 * Makes onPlay fire once per run; the resume runnable and replay clear it so it fires again.
	 */
	private boolean playEventSent;
	
	private VastAgent vastAgent;

	/**
	 * A null config is replaced by a default ViewConfig, and the views are inflated at once, so
	 * every view field is set before bindAd runs.
	 */
	public Under21VCViewL(Context context, ViewConfig viewConfig) {
		super(context);
		if (viewConfig != null) {
			this.viewConfig = viewConfig;
		} else {
			this.viewConfig = new ViewConfig();
		}
		initViews(context);

	}

	private void startPlayback() {
		Log.d(LOG_TAG, "startMp4: ");
		if (mp4Viewer != null)
			mp4Viewer.start();
	}

	/**
	 * Asks the viewer to complete rather than stop; release is the path that calls stop.
	 */
	private void stopPlayback() {
		Log.d(LOG_TAG, "stopMp4: ");
		if (mp4Viewer != null)
			mp4Viewer.complete();
	}

	/**
	 * A rule with visible false forces GONE. Otherwise a VISIBLE default is applied only once
	 * position has reached rule.showAfter, and any other default is applied at once. For example,
	 * with showAfter 5 the view is left unchanged while position is below 5.
	 */
	private void applyViewStyle(View view, ViewConfig.ViewRule rule, int defaultVisibility) {
		if (view == null || rule == null)
			return;

		if (rule.visible) {
			if (defaultVisibility == View.VISIBLE) {
				if (position >= rule.showAfter) {
					view.setVisibility(defaultVisibility);
				}
			} else {
				view.setVisibility(defaultVisibility);
			}

			// A margin of -1 in the rule keeps the current margin, so leftMargin -1 with topMargin
			// 8 keeps the left margin and sets the top margin to 8.
			RelativeLayout.LayoutParams params = (LayoutParams) view
					.getLayoutParams();
			if (params != null) {
				int left = rule.leftMargin != -1 ? rule.leftMargin
						: params.leftMargin;
				int top = rule.topMargin != -1 ? rule.topMargin
						: params.topMargin;
				int right = rule.rightMargin != -1 ? rule.rightMargin
						: params.rightMargin;
				int bottom = rule.bottomMargin != -1 ? rule.bottomMargin
						: params.bottomMargin;
				params.setMargins(left, top, right, bottom);
			}
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Does nothing without a click-through URL. The listener receives the URL, and the browser is
	 * opened only when skipping is disabled. Click tracking and CLICKED are then reported, and
	 * playback is stopped in every case that gets past the URL check.
	 */
	private void handleClickThrough() {
		if (!hasClickThrough())
			return;
		if (null != vastAgent) {
			if (null != listener){
				listener.onLearnMore(vastModel.getClickThrough());
			}
			if (!videoCardAd.isSkipEnabled()) {
				vastAgent.openClickThrough(getContext());
			}
            vastAgent.reportEvent(VastAgent.ReportEvent.CLICK_TRACKING, duration, position);
			videoCardAd.reportEvent(Const.Event.CLICKED, 0, position);
		}
		adItem.getMtType();
		stopPlayback();

	}

	/**
	 * Needs vastModel, so it can only be used after a successful bindAd.
	 */
	private boolean hasClickThrough() {
		return !TextUtils.isEmpty(vastModel.getClickThrough());
	}

	private void initViews(Context context) {
		View rootView = LayoutInflater.from(context).inflate(
                ResourceIds.Layout.under21_video_card_view, this);
		// Consumes every touch on the root so none reach views beneath the card.
		rootView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		mp4Viewer = (Under21Mp4Viewer) findViewById(ResourceIds.Id.mp4_viewer);
		skipView = (TextView) findViewById(ResourceIds.Id.skip_view);
		countDownView = (TextView) findViewById(ResourceIds.Id.count_down_view);
		learnMoreView = (TextView) findViewById(ResourceIds.Id.learn_more_view);
		progressBar = (ProgressBar) findViewById(ResourceIds.Id.progress_bar);
		sponsoredView = (TextView) findViewById(ResourceIds.Id.sponsored_view);
		muteButton = (ImageButton) findViewById(ResourceIds.Id.mute_button);
		replayView = (RelativeLayout) findViewById(ResourceIds.Id.replay_layout);
		backgroundView = findViewById(ResourceIds.Id.background_view);
		endCardView = findViewById(ResourceIds.Id.end_card_view);
		aspectRatioLayout = (AspectRatioRelativeLayout) findViewById(ResourceIds.Id.aspect_ratio_layout);
		View replayImgView = findViewById(ResourceIds.Id.replay_button);

		replayImgView.setOnClickListener(this);
		learnMoreView.setOnClickListener(this);
		muteButton.setOnClickListener(this);
		skipView.setOnClickListener(this);
		mp4Viewer.setOnClickListener(this);
		// Uses the ratio of system volume to maximum volume: zero mutes, and anything else goes to
		// unmute, which also applies the ratio as the player volume.
		mp4Viewer
				.setOnSystemVolumeChangedListener(new Mp4Viewer.VolumeChangeListener() {
					@Override
					public void onSystemVolumeChanged() {
						float volumePercent = (ViewUtils
								.getCurrentVolume(getContext()) / ViewUtils
								.getMaxVolume(getContext()));
						if (volumePercent == 0) {
							mute();
						} else {
							unmute();
						}
					}
				});
		// Returning false marks the error as unhandled, which on Android lets the MediaPlayer
		// completion listener run.
		mp4Viewer.setMp4ErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				if (videoCardAd != null)
					videoCardAd.reportEvent(Const.Event.BS_PLAYBACK_ERROR,
							what, 0L);
				if (listener != null) {
					listener.onMediaPlayerError(what, extra);
				}
				return false;
			}
		});
	}

	// player state 3 means playing
	private boolean isPlaying() {
		return playbackState == 3;
	}

	/**
	 * The two divisions by 1000 cancel out, so 7500 ms of 30000 ms gives 0.25. Callers must keep
	 * duration above 0.
	 */
	private float computeProgressRatio(int progress, int duration) {
		return progress * 1.0f / 1000 / (duration * 1.0f / 1000);
	}

	/**
	 * Example: duration 20000 and progress 12000 give a ratio of 0.6, which reports MIDPOINT. A
	 * ratio above 1 reports nothing.
	 */
	private void reportQuartiles(int duration, int progress) {
		if (duration <= 0 || progress <= 0)
			return;
		float ratio = computeProgressRatio(progress, duration);
		if (ratio >= 0.25f && ratio < 0.5f) {
			vastAgent.reportEvent(VastAgent.ReportEvent.FIRSTQUARTILE, duration, progress);
			if (!firstQuartileSent) {
				firstQuartileSent = true;
				if (listener != null) {
					listener.onKeyPercentProgress(0.25f);
				}
			}
		} else if (ratio >= 0.5f && ratio < 0.75f) {
			vastAgent.reportEvent(VastAgent.ReportEvent.MIDPOINT, duration, progress);
			if (!midpointSent) {
				midpointSent = true;
				if (listener != null) {
					listener.onKeyPercentProgress(0.5f);
				}
			}
		} else if (ratio >= 0.75f && ratio <= 1f) {
			vastAgent.reportEvent(VastAgent.ReportEvent.THIRDQUARTILE, duration, progress);
			if (!thirdQuartileSent) {
				thirdQuartileSent = true;
				if (listener != null) {
					listener.onKeyPercentProgress(0.75f);
				}
			}
		}

	}

	@Override
	public void onProgress(int duration, int progress) {
		this.duration = duration;
		// ignore progress that goes backwards, or a first report far from the start
		if (position != 0 && progress < position) {
			return;
		}
		// With position still 0, a first report of 800 ms is dropped and one of 300 ms is
		// accepted; after replay the same filter applies again.
		if (position == 0 && progress > 500) {
			return;
		}
		position = progress;
		reportQuartiles(duration, progress);
		// Only the first accepted progress reports CREATE_VIEW and start, and replay does not
		// clear started.
		if (!started) {
			started = true;
			vastAgent.reportEvent(VastAgent.ReportEvent.CREATE_VIEW, this.duration, 0);
			vastAgent.reportStart(this.duration, 0);
			if (null != listener) {
				listener.onStart();
			}
		}
		if (!playEventSent) {
			playEventSent = true;
			if (listener != null) {
				listener.onPlay();
			}
		}
		// Progress is reported only while the previous state is 3 or 5, because playbackState is
		// updated only at the end of onStateChanged.
		if (playbackState == 3 || playbackState == 5) {
			vastAgent.reportProgress(duration, progress);
		}

		if (progress != 0) {
			// Example: skipSeconds 5 and progress 2300 give 5 - 2 = 3, shown as "3s". Once
			// timeLeft reaches 0 the text and visibility are no longer touched here.
			int timeLeft = skipSeconds - progress / 1000;
			if (timeLeft > 0) {
				countDownView.setText(String.format("%ds", timeLeft));
				applyViewStyle(countDownView, viewConfig.countDownRule,
						View.VISIBLE);
			}
		}
		if (this.duration > 0) {
			progressBar.setMax(this.duration);
			progressBar.setProgress(progress);
		}
	}

	@Override
	public void onStateChanged(int state) {
		// state 3: playing, state 5: completed
		if (state == 3) {
			// Position 0 means a fresh start. Otherwise this is a resume: if the viewer also
			// targets playing, resumeRunnable runs after 100 ms; if not, the resume is held as
			// waiting.
			if (position == 0) {
				resumeWaiting = false;
			} else if (mp4Viewer.getTargetState() == 3) {
				this.postDelayed(resumeRunnable, 100);
			} else {
				resumeWaiting = true;
			}
		}
		// A pause is reported when the previous state was playing and the new state is 4, 6, 7 or
		// 8, but not while a resume is waiting, before any progress, or when position equals
		// duration.
		if (playbackState == 3
				&& !resumeWaiting
				&& (state == 8
						|| state == 4
						|| state == 7
						|| state == 6)) {
			if (duration != position && position > 0) {
				if (!vastAgent.isCompleted()) {
					vastAgent.reportEvent(VastAgent.ReportEvent.PAUSE, duration, position);
				}
				if (null != listener) {
					listener.onPaused();
				}
			}
		}
		// On completion the end card and replay are shown, mute, skip and countdown are hidden,
		// and learn more is shown only if there is a click-through URL.
		if (state == 5) {
			vastAgent.reportComplete(true, duration, true);
			if (null != listener) {
				listener.onFinished();
			}
			applyViewStyle(replayView, viewConfig.replayRule, View.VISIBLE);
			applyViewStyle(muteButton, viewConfig.muteRule, View.GONE);
			applyViewStyle(skipView, viewConfig.skipRule, View.GONE);
			if (hasClickThrough())
				applyViewStyle(learnMoreView, viewConfig.learnMoreRule,
						View.VISIBLE);
			applyViewStyle(countDownView, viewConfig.countDownRule,
					View.GONE);
			endCardView.setVisibility(View.VISIBLE);
		}

		playbackState = state;
	}

	@Override
	public void release() {
		if (mp4Viewer != null)
			mp4Viewer.stop();
	}

	/**
	 * Acts only if still playing when it fires. It reports RESUME, seeks back to the saved
	 * position and clears playEventSent so onPlay fires on the next accepted progress.
	 */
	private Runnable resumeRunnable = new Runnable() {

		@Override
		public void run() {
			if (playbackState == 3) {
				vastAgent.reportEvent(VastAgent.ReportEvent.RESUME, duration, position);
				mp4Viewer.seekTo(position);
				resumeWaiting = false;
				playEventSent = false;
			}
		}
	};

	@Override
	public void mute() {
		// Returns early when already muted, so MUTE is reported once per change.
		if (muted) {
			return;
		}
		mp4Viewer.setVolume(0, 0);
		muted = true;
		muteButton.setImageResource(ResourceIds.Drawable.ic_muted);
		vastAgent.reportEvent(VastAgent.ReportEvent.MUTE, duration, position);
	}

	@Override
	public void onPause() {
		Log.d(LOG_TAG, "onPause: ");
		stopPlayback();
	}

	@Override
	public void onResume() {
		Log.d(LOG_TAG, "onResume: ");

		// realDuration stays 0 when no model is bound.
		long realDuration = 0;
		if (vastModel != null) {
			realDuration = vastModel.getDuration();
		}
		// if the ad has no played before
		if (duration == 0 || position < realDuration) {

			startPlayback();
		} else if (position > 0 && position >= realDuration) {
			applyViewStyle(replayView, viewConfig.replayRule, View.VISIBLE);
			applyViewStyle(muteButton, viewConfig.muteRule, View.GONE);
			applyViewStyle(skipView, viewConfig.skipRule, View.GONE);
			if (hasClickThrough())
				applyViewStyle(learnMoreView, viewConfig.learnMoreRule,
						View.VISIBLE);
			applyViewStyle(countDownView, viewConfig.countDownRule,
					View.GONE);
			endCardView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void unmute() {
		if (!muted) {
			float volumePercent = (ViewUtils.getCurrentVolume(getContext()) / ViewUtils
					.getMaxVolume(getContext()));
			mp4Viewer.setVolume(volumePercent, volumePercent);

			return;
		}

		float volumePercent = (ViewUtils.getCurrentVolume(getContext()) / ViewUtils
				.getMaxVolume(getContext()));
		mp4Viewer.setVolume(volumePercent, volumePercent);
		muted = volumePercent > 0 ? false : true;
		if (!muted) {
			muteButton.setImageResource(ResourceIds.Drawable.ic_unmuted);
			vastAgent.reportEvent(VastAgent.ReportEvent.UNMUTE, duration, position);
		}
	}

	@Override
	public View getCountDownVIew() {
		return countDownView;
	}

	@Override
	public View getLearnMoreView() {
		return learnMoreView;
	}

	@Override
	public View getMuteView() {
		return muteButton;
	}

	@Override
	public View getProgressBarView() {
		return progressBar;
	}

	@Override
	public View getReplayView() {
		return replayView;
	}

	@Override
	public View getSkipView() {
		return skipView;
	}

	@Override
	public View getSponsoredView() {
		return sponsoredView;
	}

	@Override
	public VastAgent getVastAgent() {
		return vastAgent;
	}

	@Override
	public void onClick(View v) {
		// The external click listener sees every click before dispatch by id.
		if (viewClickListener != null) {
			viewClickListener.onClick(v);
		}
		int id = v.getId();

		if (id == ResourceIds.Id.skip_view) {
			// Skipping is allowed when replay is enabled or position has reached skipSeconds*1000;
			// for example, skipSeconds 5 allows it from 5000 ms. onSkip fires on each accepted
			// tap, but SKIP is reported once.
			if (videoCardAd.isReplayEnabled()
					|| position >= (skipSeconds * 1000)) {
				if (listener != null) {
					listener.onSkip();
				}
				if (!skipped) {
					vastAgent.reportEvent(VastAgent.ReportEvent.SKIP, duration,
							position);
					videoCardAd.reportEvent(Const.Event.BS_SKIP, 0, position);
					skipped = true;
				}

				stopPlayback();
			}
		} else if (id == ResourceIds.Id.learn_more_view) {
			handleClickThrough();
		} else if (id == ResourceIds.Id.mute_button) {
			// The mute toggle works only while playing; taps in other states are ignored.
			if (isPlaying()) {
				if (muted) {
					unmute();
				} else {
					mute();
				}
			}
		} else if (id == ResourceIds.Id.replay_button) {
			// Cancels any pending resume and resets position so the next progress is treated as a
			// fresh start. The started and quartile flags are kept, so onStart and the quartile
			// callbacks do not repeat.
			removeCallbacks(resumeRunnable);
			position = 0;
			backgroundView.setVisibility(View.GONE);
			endCardView.setVisibility(View.GONE);

			playEventSent = false;
			startPlayback();

			this.applyViewStyle(replayView, viewConfig.replayRule, View.GONE);
			applyViewStyle(learnMoreView, viewConfig.learnMoreRule, View.GONE);
			applyViewStyle(muteButton, viewConfig.muteRule, View.VISIBLE);
			if (listener != null) {
				listener.onReplay();
			}
		} else if (id == ResourceIds.Id.mp4_viewer) {
			handleClickThrough();
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == View.VISIBLE && firstVisibility) {
			firstVisibility = false;
			videoCardAd.reportEvent(Const.Event.GET_VIEW, 0, 0L);
			if (vastModel != null) {
				vastModel.setIsUsed(true);
			}
			if (listener != null) {
				listener.onImpression();
			}
		}
		setVideoAspectRatio(videoCardAd.getVideoAspectRatio());
	}

	public void setListener(VideoCardAd.ViewEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void setOnViewClickListener(View.OnClickListener listener) {
		viewClickListener = listener;

	}

	@Override
	public void setVideoAspectRatio(float videoAspectRatio) {
		aspectRatioLayout.setAspectRatio(videoAspectRatio);
	}

	/**
	 * Returns false on null inputs, a missing video URL or a rejected data source. The fields and
	 * vastAgent are assigned before those checks, so a later failure leaves them set. The video
	 * URL is looked up in htmlMap under adItem.getHtml().
	 */
	public boolean bindAd(VideoCardAd videoCardAd, String session, Ad adItem,
			HashMap<String, String> htmlMap, VastModel vastModel,
			String cdnUrl) {
		if (adItem == null || htmlMap == null || vastModel == null)
			return false;

		this.videoCardAd = videoCardAd;
		this.adItem = adItem;
		this.sessionId = session;
		this.vastModel = vastModel;
		vastAgent = new VastAgent(vastModel);
		vastAgent.setCdnUrl(cdnUrl);

		String mp4 = htmlMap.get(adItem.getHtml());
		if (!StringUtils.isNotEmpty(mp4))
			return false;

		if (!mp4Viewer.setDataSource(mp4))
			return false;
		htmlContent = mp4;
		mp4Viewer.setSupportAudio(true);
		mp4Viewer.setDuration((int) vastModel.getDuration());

		// Playback starts muted, matching the muted flag and icon.
		mp4Viewer.setVolume(0, 0);
		muted = true;
		muteButton.setImageResource(ResourceIds.Drawable.ic_muted);

		mp4Viewer.setMp4StateListener(this);
		mp4Viewer.setMp4ProgressListener(this);
		if (hasClickThrough()) {
			String learnMoreText = vastModel.getButtonTxt();
			if (TextUtils.isEmpty(learnMoreText)) {
				String defaultLearnMore = "LEARN MORE";
				try {
					defaultLearnMore = getContext().getString(
                            ResourceIds.Strings.learn_more);
				} catch (Exception e) {
				}
				learnMoreText = defaultLearnMore;
			}
			learnMoreView.setText(learnMoreText);
		}

		// If the replay and learn-more rules have showAfter -1, they default to the skip delay;
		// this changes the shared viewConfig itself.
		int canSkip = ViewUtils.getSkipSeconds(mp4);
		skipSeconds = canSkip;
		countDownView.setText(String.format("%ds", canSkip));
		if (viewConfig.replayRule.showAfter == -1) {
			viewConfig.replayRule.showAfter = canSkip;
		}

		if (viewConfig.learnMoreRule.showAfter == -1) {
			viewConfig.learnMoreRule.showAfter = canSkip;
		}
		applyViewStyle(replayView, viewConfig.replayRule, View.GONE);
		applyViewStyle(learnMoreView, viewConfig.learnMoreRule, View.GONE);
		applyViewStyle(muteButton, viewConfig.muteRule, View.VISIBLE);
		applyViewStyle(progressBar, viewConfig.progressRule, View.VISIBLE);
		applyViewStyle(sponsoredView, viewConfig.sponsoredRule, View.VISIBLE);
		applyViewStyle(skipView, viewConfig.skipRule, View.VISIBLE);
		applyViewStyle(countDownView, viewConfig.countDownRule, View.VISIBLE);
		// Extracts a thumbnail off the UI thread, turning any error into null. On the UI thread it
		// becomes the background; API 16 and above use setBackground, older versions
		// setBackgroundDrawable.
		AsyncTask<Object, Object, Object> task = new AsyncTask<Object, Object, Object>() {

			@Override
			protected Object doInBackground(Object... params) {

				try {
					return ViewUtils.createVideoThumbnail(htmlContent);
				} catch (Throwable e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Object output) {
				if (output == null || !(output instanceof Bitmap)) {
					return;
				}
				int sdkVersion = Build.VERSION.SDK_INT;
				if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
					backgroundView.setBackground(new BitmapDrawable(
							(Bitmap) output));
				} else {
					backgroundView.setBackgroundDrawable(new BitmapDrawable(
							(Bitmap) output));
				}
			}

		};
		AsyncRunner.execute(task);
		return true;
	}
	
	private static final String LOG_TAG = VideoCardAd.class.getSimpleName()
			+ " : " + Under21VCViewL.class.getSimpleName();
}
