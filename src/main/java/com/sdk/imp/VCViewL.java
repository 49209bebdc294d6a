/*
 * Plays a video ad described by a VAST model inside an inflated card layout, and keeps its overlay
 * controls (skip, countdown, mute, learn more, replay, progress bar) in step with playback. bindAd
 * must run first. It stores the ad, the model and a new VastAgent, points the Mp4Viewer at a URL
 * looked up in htmlMap, registers this view for state and progress callbacks and applies the
 * ViewConfig rules. The player then drives onProgress and onStateChanged, which update the shared
 * currentPosition, totalLength and playerState fields and send tracking events through the
 * VastAgent and callbacks to the ViewEventListener. Clicks go through onClick to skip,
 * click-through, mute toggling and replay, and a background task puts a bitmap from the video
 * behind the end card.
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
import com.sdk.imp.player.Mp4Player;
import com.sdk.imp.player.Mp4Viewer;

import app.network.AsyncRunner;
import app.network.StringUtils;

import java.util.HashMap;

public class VCViewL extends VCViewBase implements Mp4Player.StateListener,
		View.OnClickListener, Mp4Player.ProgressListener {
	private static final String logTag = VideoCardAd.class.getSimpleName()
			+ " : " + VCViewL.class.getSimpleName();
	private Mp4Viewer mp4Viewer;
	private AspectRatioRelativeLayout aspectLayout;
	private TextView skipView, countDownView;
	private TextView learnMoreView;
	private TextView sponsoredText;
	private ImageButton muteButton;
	private ProgressBar progressBar;
	private RelativeLayout replayView;
	private View endCardView;
	private VastAgent vastAgent;
	private String adId;
	private Ad adData;
	private View.OnClickListener viewClickListener;
	private VideoCardAd.ViewEventListener listener;
	/**
	 * Stays 0 until bindAd replaces it with ViewUtils.getVideoSeconds(url); it is compared against
	 * positions divided by 1000 and against currentPosition checked against skipOffsetSeconds *
	 * 1000.
	 */
	private int skipOffsetSeconds = 0;
	private int totalLength;
	private int currentPosition;
	/**
	 * Last state passed to onStateChanged; 3 is treated as playing and 5 as finished throughout
	 * this class.
	 */
	private int playerState;
	private boolean muted;
	/**
	 * Set when state 3 arrives mid-video while the viewer's target state is not 3; while true,
	 * pause reporting is suppressed.
	 */
	private boolean resumePending;
	/**
	 * Cleared on resume and on replay so that the next accepted progress callback fires
	 * listener.onPlay again.
	 */
	private boolean playReported;
	private boolean started;
	private boolean skipReported;
	private VastModel vastModel;
	private String videoUrl;
	private ViewConfig styles;
	private View finishView;
	private VideoCardAd videoCard;

	/**
	 * Posted 100 ms after a mid-video state 3. It re-checks playerState, which onStateChanged has
	 * set by then, and seeks back to the last accepted position.
	 */
	private Runnable resumeRunnable = new Runnable() {
		@Override
		public void run() {
			if (playerState == 3) {
				vastAgent.trackEvent(VastAgent.ReportEvent.RESUME, totalLength, currentPosition);
				Log.d(logTag, "onStateInUiThread: seekTo = " + currentPosition);
				mp4Viewer.seekTo(currentPosition);
				resumePending = false;
				playReported = false;
			}
		}
	};
	/*
	 * for ad reporting
	 */
	private boolean firstQuartileReported = false;
	private boolean midpointReported = false;
	private boolean thirdQuartileReported = false;
	/**
	 * Lets onWindowVisibilityChanged report the impression only on the first VISIBLE change.
	 */
	private boolean impressionPending = true;

	/**
	 * @param context
	 * @param styles
	 *            view configuration; a default one is used when null
	 */
	public VCViewL(Context context, ViewConfig styles) {
		super(context);
		if (styles != null) {
			this.styles = styles;
		} else {
			this.styles = new ViewConfig();
		}

		initViews(context);
	}

	/**
	 * The VAST quartile event is sent on every progress call whose ratio falls in a band, but each
	 * listener percentage fires once through its flag. Example: totalLength 20000 and position
	 * 6000 give a ratio of 0.3, so FIRSTQUARTILE is sent. Ratios below 0.25 or above 1 send
	 * nothing.
	 */
	private void trackQuartile(int totalLength, int currentPosition) {
		if (totalLength > 0 && currentPosition > 0) {
			float progress = computeProgressRatio(currentPosition, totalLength);
			if (progress >= 0.25 && progress < 0.5) {
				vastAgent.trackEvent(VastAgent.ReportEvent.FIRSTQUARTILE, totalLength, currentPosition);
				if (!firstQuartileReported) {
					firstQuartileReported = true;
					if (listener != null) {
						listener.onKeyPercentProgress(0.25f);
					}
				}
			} else if (progress >= 0.5 && progress < 0.75) {
				vastAgent.trackEvent(VastAgent.ReportEvent.MIDPOINT, totalLength, currentPosition);
				if (!midpointReported) {
					midpointReported = true;
					if (listener != null) {
						listener.onKeyPercentProgress(0.5f);
					}
				}
			} else if (progress >= 0.75 && progress <= 1f) {
				vastAgent.trackEvent(VastAgent.ReportEvent.THIRDQUARTILE, totalLength, currentPosition);
				if (!thirdQuartileReported) {
					thirdQuartileReported = true;
					if (listener != null) {
						listener.onKeyPercentProgress(0.75f);
					}
				}
			}
		}
	}

	private void startPlayback() {
		Log.d(logTag, "startMp4: ");
		if (mp4Viewer != null) {
			mp4Viewer.start();
		}
	}

	private void stopPlayback() {
		Log.d(logTag, "stopMp4: ");
		if (mp4Viewer != null) {
			mp4Viewer.stop();
		}
	}

	/**
	 * With a visible rule and a VISIBLE default, the view is shown only once currentPosition
	 * reaches rule.showAfter; before that its visibility is left unchanged. A margin of -1 in the
	 * rule keeps the margin from the layout. The cast requires the view's parent to be a
	 * RelativeLayout.
	 */
	private void applyStyle(View view, ViewConfig.ViewRule rule, int defVisibility) {
		if (view == null || rule == null) return;

		if (rule.visible) {
			if (defVisibility == View.VISIBLE) {
				if (currentPosition >= rule.showAfter) {
					view.setVisibility(View.VISIBLE);
				}
			} else {
				view.setVisibility(defVisibility);
			}

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			if (layoutParams != null) {
				int left = (rule.leftMargin == -1 ? layoutParams.leftMargin : rule.leftMargin);
				int top = (rule.topMargin == -1 ? layoutParams.topMargin : rule.topMargin);
				int right = (rule.rightMargin == -1 ? layoutParams.rightMargin : rule.rightMargin);
				int bottom = (rule.bottomMargin == -1 ? layoutParams.bottomMargin : rule.bottomMargin);
				layoutParams.setMargins(left, top, right, bottom);
			}
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Does nothing without a click-through URL. The agent opens the URL itself only when skipping
	 * is disabled; the listener is told in both cases. Playback stops whenever a URL exists, even
	 * if vastAgent is null.
	 */
	private void openClickThrough() {
		if (!hasClickThrough()) return;

		if (vastAgent != null) {
			if(listener != null) {
				listener.onLearnMore(vastModel.getClickThrough());
			}
			if(!videoCard.isSkipEnabled()) {
				this.vastAgent.handleClickThrough(getContext());
			}
			vastAgent.trackEvent(VastAgent.ReportEvent.CLICK_TRACKING, totalLength, currentPosition);

			videoCard.reportEvent(Const.Event.CLICKED, 0, currentPosition);
		}

		adData.getMtType();
		stopPlayback();
	}

	private boolean hasClickThrough() {
		// Reads vastModel, so it may only be called after bindAd has set it.
		return !TextUtils.isEmpty(vastModel.getClickThrough());
	}

	private void initViews(Context context) {
		// With attachToRoot, inflate returns this view. Its touch listener returns true, so
		// touches that no child consumes stop here.
		LayoutInflater.from(context).inflate(ResourceIds.Layout2.video_card, this)
				.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});

		mp4Viewer = (Mp4Viewer) findViewById(ResourceIds.Id.video_view);
		skipView = (TextView) findViewById(ResourceIds.Id.skip);
		countDownView = (TextView) findViewById(ResourceIds.Id.count_down);
		learnMoreView = (TextView) findViewById(ResourceIds.Id.learn_more);
		progressBar = (ProgressBar) findViewById(ResourceIds.Id.progress_bar);
		sponsoredText = (TextView) findViewById(ResourceIds.Id.sponsored);
		muteButton = (ImageButton) findViewById(ResourceIds.Id.mute);
		replayView = (RelativeLayout) findViewById(ResourceIds.Id.replay_layout);
		endCardView = findViewById(ResourceIds.Id.end_card);
		finishView = findViewById(ResourceIds.Id.finish_layer);
		aspectLayout = (AspectRatioRelativeLayout) findViewById(ResourceIds.Id.aspect_layout);

		findViewById(ResourceIds.Id.replay).setOnClickListener(this);
		learnMoreView.setOnClickListener(this);
		muteButton.setOnClickListener(this);
		skipView.setOnClickListener(this);
		mp4Viewer.setOnClickListener(this);

		mp4Viewer.setOnSystemVolumeChangedListener(new Mp4Viewer.VolumeChangeListener() {
			@Override
			public void onSystemVolumeChanged() {
				// The ratio of current to maximum system volume decides the state: zero mutes, and
				// anything else goes through unmute.
				float v = ViewUtils.getCurrentVolume(getContext())
						/ ViewUtils.getMaxVolume(getContext());
				if (v == 0) {
					mute();
				} else {
					unmute();
				}
			}
		});

		mp4Viewer.setMp4ErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				if (videoCard != null) {
					videoCard.reportEvent(Const.Event.BS_PLAYBACK_ERROR, what,
							0L);
				}

				if(listener != null) {
					listener.onMediaPlayerError(what, extra);
				}
				// Returning false tells the media player that the error was not handled here.
				return false;
			}
		});
	}

	/**
	 * Whether the media is playing now.
	 */
	private boolean isPlaying() {
		return playerState == 3;
	}

	/**
	 * The two divisions by 1000 cancel out, so the result is currentPosition / totalLength; 15000
	 * / 20000 gives 0.75. Callers ensure that totalLength is positive.
	 */
	private float computeProgressRatio(int currentPosition, int totalLength) {
		return currentPosition * 1.0f / 1000f / (totalLength * 1.0f / 1000f);
	}

	@Override
	public void onProgress(int totalLength, int currentPosition) {
		Log.d(logTag, "onProgressInUiThread: totalLength = " + totalLength
				+ "; currentPosition = " + currentPosition);

		this.totalLength = totalLength;

		// Once a position is stored, a smaller one is dropped. Replay resets the stored position
		// to 0 so that a restart is accepted.
		if (this.currentPosition != 0 && currentPosition < this.currentPosition) {
			// ignore a smaller position
			return;
		}

		// A first reading above 500 ms is dropped; for example, 800 arriving while the stored
		// position is 0 is ignored until a smaller first value comes.
		if (this.currentPosition == 0 && currentPosition > 500) {
			// ignore an abnormally large first position
			return;
		}

		this.currentPosition = currentPosition;
		trackQuartile(totalLength, currentPosition);

		// started is never reset, so CREATE_VIEW and the start event are tracked only once, even
		// across replays.
		if (!started) {
			started = true;
			// only report initialization once
			vastAgent.trackEvent(VastAgent.ReportEvent.CREATE_VIEW, totalLength, 0);
			vastAgent.trackStart(totalLength, 0);

			if(listener != null) {
				listener.onStart();
			}
		}
		if (!playReported) {
			playReported = true;
			if(listener != null) {
				listener.onPlay();
			}
		}
		if (playerState == 3 || playerState == 5) {
			this.vastAgent.trackProgress(totalLength, currentPosition);
		}

		if (currentPosition != 0) {
			// Example: with an offset of 5 and a position of 2300, leftSec is 5 - 2 = 3, shown as
			// "3s". Once leftSec reaches 0, this method stops updating the countdown and does not
			// hide it.
			int leftSec = skipOffsetSeconds - currentPosition / 1000;
			if (leftSec > 0) {
				countDownView.setText(String.format("%ds", leftSec));
				applyStyle(countDownView, styles.countDown, View.VISIBLE);
			}
		}

		if (totalLength > 0) {
			progressBar.setMax(totalLength);
			progressBar.setProgress(currentPosition);
		}
	}

	@Override
	public void onStateChanged(int state) {
		Log.d(logTag, "onStateInUiThread: state = " + state);

		if (state == 3) {
			if (currentPosition == 0) {
				resumePending = false;
			} else {
				// If the viewer already aims to play, the seek back is deferred through
				// resumeRunnable. Otherwise only resumePending is set.
				if (mp4Viewer.getTargetState() == 3) {
					this.postDelayed(resumeRunnable, 100);
				} else {
					resumePending = true;
				}
			}
		}

		// A pause is reported only on a move from playing to 4, 6, 7 or 8, mid-video and not
		// during a pending resume. VAST PAUSE is skipped once the agent reports it has finished.
		if (playerState == 3 && !resumePending) {
			if (state == 8
					|| state == 4
					|| state == 7
					|| state == 6) {
				if (totalLength != currentPosition && currentPosition > 0) {
					if (!vastAgent.isFinished()) {
						vastAgent.trackEvent(VastAgent.ReportEvent.PAUSE, totalLength, currentPosition);
					}
					if (listener != null) {
						listener.onPaused();
					}
				}
			}
		}

		// playback finished
		if (state == 5) {
			// State 5 counts as completion: the agent records it and the finish overlay is shown.
			vastAgent.trackComplete(true, totalLength, true);
			if (listener != null) {
				listener.onFinished();
			}

			applyStyle(replayView, styles.replay, View.VISIBLE);
			applyStyle(muteButton, styles.mute, View.GONE);
			applyStyle(skipView, styles.skip, View.GONE);
			if (hasClickThrough()) {
				applyStyle(learnMoreView, styles.learnMore, View.VISIBLE);
			}
			applyStyle(countDownView, styles.countDown, View.GONE);
			finishView.setVisibility(View.VISIBLE);
		}

		playerState = state;
	}

	@Override
	public void release() {
		if (mp4Viewer != null) {
			mp4Viewer.stop();
		}
	}

	@Override
	public void mute() {
		// The muted flag makes repeated calls no-ops, so MUTE is tracked once per mute.
		if (muted) {
			return;
		}

		mp4Viewer.setVolume(0f, 0f);
		muted = true;
		muteButton.setImageResource(ResourceIds.Drawable2.ic_volume_off);
		vastAgent.trackEvent(VastAgent.ReportEvent.MUTE, totalLength, currentPosition);
	}

	@Override
	public void onPause() {
		Log.d(logTag, "onPause: ");
		stopPlayback();
	}

	@Override
	public void onResume() {
		Log.d(logTag, "onResume: ");

		// Playback restarts if nothing has played yet or the position is short of the model's
		// duration. Otherwise the finish overlay from state 5 is shown again without tracking
		// completion.
		long assetDuration = (vastModel != null) ? vastModel.getDuration() : 0;
		if (totalLength == 0 || currentPosition < assetDuration) {
			startPlayback();
		} else if (currentPosition > 0 && currentPosition >= assetDuration) {
			applyStyle(replayView, styles.replay, View.VISIBLE);
			applyStyle(muteButton, styles.mute, View.GONE);
			applyStyle(skipView, styles.skip, View.GONE);
			if (hasClickThrough()) {
				applyStyle(learnMoreView, styles.learnMore, View.VISIBLE);
			}
			applyStyle(countDownView, styles.countDown, View.GONE);
			finishView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void unmute() {
		// When already unmuted, this only reapplies the system volume ratio. When muted, the flag
		// clears only if the ratio is positive, and only then do the icon and the UNMUTE event
		// change.
		if (!muted) {
			float v = ViewUtils.getCurrentVolume(getContext())
					/ ViewUtils.getMaxVolume(getContext());
			mp4Viewer.setVolume(v, v);
		} else {
			float v = ViewUtils.getCurrentVolume(getContext())
					/ ViewUtils.getMaxVolume(getContext());
			mp4Viewer.setVolume(v, v);
			muted = !(v > 0);
			if (!muted) {
				muteButton.setImageResource(ResourceIds.Drawable2.ic_volume_on);
				vastAgent.trackEvent(VastAgent.ReportEvent.UNMUTE, totalLength, currentPosition);
			}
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
		return sponsoredText;
	}

	@Override
	public VastAgent getVastAgent() {
		return vastAgent;
	}

	@Override
	public void onClick(View v) {
		// The external listener sees every click before the id-based handling below.
		if (this.viewClickListener != null) {
			viewClickListener.onClick(v);
		}

		int id = v.getId();

		if (id == ResourceIds.Id.skip) {// skipView clicked
			// Before the skip offset, skipping is ignored unless replay is enabled; with an offset
			// of 5, a click at 4000 ms returns here. onSkip fires on every accepted click, but
			// SKIP is tracked once through skipReported.
			if (!videoCard.isReplayEnabled()
					&& currentPosition < skipOffsetSeconds * 1000) {
				return;
			} else {
				if (listener != null) {
					listener.onSkip();
				}

				if (!skipReported) {
					vastAgent.trackEvent(VastAgent.ReportEvent.SKIP, totalLength, currentPosition);
					videoCard.reportEvent(Const.Event.BS_SKIP, 0, currentPosition);
					skipReported = true;
				}

				stopPlayback();
			}
		} else if (id == ResourceIds.Id.learn_more) {// learnMoreView clicked
			openClickThrough();
		} else if (id == ResourceIds.Id.mute) {// muteButton clicked
			// Mute toggling works only while the last state is 3.
			if (isPlaying()) {
				if (muted) {
					unmute();
				} else {
					mute();
				}
			}
		} else if (id == ResourceIds.Id.replay) {// replay clicked
			// The pending seek is removed so that it cannot jump back to the old position. The
			// quartile flags are not reset, so the listener's key percentages do not fire again on
			// replay, while VAST quartile events are still sent.
			removeCallbacks(resumeRunnable);
			currentPosition = 0;
			endCardView.setVisibility(View.GONE);
			finishView.setVisibility(View.GONE);
			playReported = false;

			startPlayback();
			applyStyle(replayView, styles.replay, View.GONE);
			applyStyle(learnMoreView, styles.learnMore, View.GONE);
			applyStyle(muteButton, styles.mute, View.VISIBLE);
			if (listener != null) {
				listener.onReplay();
			}
		} else if (id == ResourceIds.Id.video_view) {// mp4Viewer clicked
			openClickThrough();
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);

		Log.d(logTag, "onWindowVisibilityChanged: visibility = " + visibility);

		// Relies on bindAd having set videoCard, which is dereferenced here on every visibility
		// change. The impression also marks the VAST model as used.
		if (visibility == View.VISIBLE && impressionPending) {
			impressionPending = false;
			videoCard.reportEvent(Const.Event.GET_VIEW, 0, 0L);
			if (vastModel != null) {
				vastModel.setIsUsed(true);
			}
			if (listener != null) {
				listener.onImpression();
			}
		}

		// honor current setting always
		setVideoAspectRatio(videoCard.getVideoAspectRatio());
	}

	/**
	 * Set the listener to receive events: for example, if the media player has
	 * been finished playing.
	 *
	 * @param listener
	 *            receives the playback events
	 */
	public void setListener(VideoCardAd.ViewEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void setOnViewClickListener(View.OnClickListener listener) {
		this.viewClickListener = listener;
	}

	@Override
	public void setVideoAspectRatio(float ratio) {
		aspectLayout.setAspectRatio(ratio);
	}

	/**
	 * Returns false if ad, htmlMap or vast is null, if the looked-up URL is invalid, or if the
	 * viewer rejects it. The ad, model and agent fields are already assigned before the URL
	 * checks. Playback starts muted whatever the system volume is.
	 */
	public boolean bindAd(VideoCardAd videoCard, String adid, Ad ad,
			HashMap<String, String> htmlMap, VastModel vast, String adTagUrl) {
		if (ad == null || htmlMap == null || vast == null)
			return false;

		this.videoCard = videoCard;
		this.adData = ad;
		this.adId = adid;
		this.vastModel = vast;
		this.vastAgent = new VastAgent(vast);
		this.vastAgent.setAdTagUrl(adTagUrl);
		String url = htmlMap.get(ad.getHtml());
		if (!StringUtils.isValid(url)) {
			return false;
		}
		if (!mp4Viewer.setDataSource(url)) {
			return false;
		}

		this.videoUrl = url;
		mp4Viewer.setSupportAudio(true);
		mp4Viewer.setDuration((int) this.vastModel.getDuration());
		mp4Viewer.setVolume(0f, 0f);
		muted = true;
		muteButton.setImageResource(ResourceIds.Drawable2.ic_volume_off);

		{// styles and visibility;
			mp4Viewer.setMp4StateListener(this);
			mp4Viewer.setMp4ProgressListener(this);

			if (hasClickThrough()) {
				String learnText = vast.getButtonTxt();
				if (TextUtils.isEmpty(learnText)) {
					try {
						learnText = getContext().getString(
								ResourceIds.Strings.learn_more);
					} catch (Exception ignored) {
						learnText = "LEARN MORE";
					}
				}

				learnMoreView.setText(learnText);
			}

			// Gives the video length from the URL, in seconds, which becomes both the skip offset
			// and the initial countdown text.
			int sec = ViewUtils.getVideoSeconds(url);
			skipOffsetSeconds = sec;
			countDownView.setText(String.format("%ds", sec));

			// rules without a delay fall back to the video length
			if (styles.replay.showAfter == -1)
				styles.replay.showAfter = sec;
			if (styles.learnMore.showAfter == -1)
				styles.learnMore.showAfter = sec;

			applyStyle(replayView, styles.replay, View.GONE);
			applyStyle(learnMoreView, styles.learnMore, View.GONE);
			applyStyle(muteButton, styles.mute, View.VISIBLE);
			applyStyle(progressBar, styles.progress, View.VISIBLE);
			applyStyle(sponsoredText, styles.sponsored, View.VISIBLE);
			applyStyle(skipView, styles.skip, View.VISIBLE);
			applyStyle(countDownView, styles.countDown, View.VISIBLE);
		}

		// The bitmap is fetched off the UI thread. Any Throwable yields null, which leaves the end
		// card background unchanged; onPostExecute runs on the UI thread.
		AsyncRunner.execute(new AsyncTask<Object, Object, Object>() {
			@Override
			protected Object doInBackground(Object... params) {
				try {
					Bitmap bitmap = ViewUtils.getVideoFrame(videoUrl);
					return bitmap;
				} catch (Throwable ignored) {

				}

				return null;
			}

			@Override
			protected void onPostExecute(Object bitmap) {
				if (bitmap != null && (bitmap instanceof Bitmap)) {
					// setBackground exists only from API 16, so older devices use
					// setBackgroundDrawable.
					if (Build.VERSION.SDK_INT >= 16) {
						endCardView.setBackground(new BitmapDrawable(
								(Bitmap) bitmap));
					} else {
						endCardView.setBackgroundDrawable(new BitmapDrawable(
								(Bitmap) bitmap));
					}
				}
			}
		});

		return true;
	}
}
