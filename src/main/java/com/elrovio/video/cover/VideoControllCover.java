/*
 * Runs a control bar with a play/pause button, a full-screen toggle, time labels and a seek bar,
 * all kept in step with player callbacks. A PeriodicTimer, built lazily, asks the UI group to
 * update the position on each tick while it runs, and onPositionChanged draws each position it is
 * given. Pressing the seek bar sets seeking, stops the timer and shows the controls. Dragging
 * previews a time in the label, and releasing it seeks the UI group and restarts its hide
 * countdown. duration, durationText and position are cached here so a seek bar percent can be
 * turned back into a time.
 */
package com.elrovio.video.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.elrovio.beautyplus.databinding.VideoCoverControlBinding;
import com.elrovio.util.ViewUtils;
import com.elrovio.video.TimeFormatter;
import com.elrovio.video.decoder.PeriodicTimer;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.SmoothInterpolator;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class VideoControllCover extends VideoCover<VideoCoverControlBinding> {
    /**
     * Last value given to onDurationChanged; it is 0 until the first call and feeds every
     * percent-to-time conversion.
     */
    private int duration;
    @Nullable
    private String durationText;
    /**
     * Local toggle flipped by the left button and then pushed to the UI group; it is never read
     * back from the group.
     */
    private boolean fullScreen;
    /**
     * Last position accepted by onPositionChanged, kept so that onDurationChanged can recompute
     * the seek bar.
     */
    private int position;
    @NonNull
    private final Lazy positionTimer;
    /**
     * True from seek bar touch-down until release; while it is set, onPositionChanged drops
     * incoming positions.
     */
    private boolean seeking;

    @Override
    public void onPlayingChanged(int playing) {
        ANRTrace.begin(40339);
        super.onPlayingChanged(playing);
        // Only value 1 is acted on, with the same steps as status 1 in onPlayStateChanged, so the
        // icon and timer match whichever callback arrives; other values leave the views alone.
        if (playing == 1) {
            VideoCoverControlBinding binding = getBinding();
            if (binding != null) {
                AppCompatImageView rightButton = binding.rightButton;
                if (rightButton != null) {
                    rightButton.setImageResource(ResDRAWABLE.app_icon_video_pause);
                }
            }
            getPositionTimer().restart();
            getUiGroup().resetHideTimer();
        }
        ANRTrace.end(40339);
    }

    @Override
    public void onPositionChanged(int newPosition) {
        ANRTrace.begin(40341);
        super.onPositionChanged(newPosition);
        // Positions that arrive during a drag would pull the thumb and time label away from the
        // finger, so they are dropped; ANRTrace.end still runs before the early return so the
        // begin/end pair stays matched.
        if (this.seeking) {
            ANRTrace.end(40341);
            return;
        }
        this.position = newPosition;
        String durationText = this.durationText;
        // The elapsed label is formatted with the duration's pattern, so nothing is written until
        // onDurationChanged has set one.
        if (durationText != null) {
            VideoCoverControlBinding binding = getBinding();
            if (binding != null) {
                TextView timeText = binding.timeText;
                if (timeText != null) {
                    timeText.setText(TimeFormatter.DEFAULT_INSTANCE.formatTime(durationText, newPosition));
                }
            }
        }
        if (Integer.valueOf(this.duration).intValue() != 0) {
        }
        VideoCoverControlBinding binding2 = getBinding();
        if (binding2 != null) {
            XSeekBar seekBar = binding2.seekBar;
            if (seekBar != null) {
                // Both values are cut to whole thousands by integer division before the ratio:
                // position 30500 and duration 120000 give 30 * 100.0 / 120 = 25.
                seekBar.setProgressAnimated((int) (newPosition / 1000 * 100.0f / (this.duration / 1000)), false);
            }
        }
        ANRTrace.end(40341);
    }

    @Override
    public void onDurationChanged(int newDuration) {
        ANRTrace.begin(40340);
        super.onDurationChanged(newDuration);
        this.duration = newDuration;
        TimeFormatter timeFormatter = TimeFormatter.DEFAULT_INSTANCE;
        long total = newDuration;
        // The pattern comes from the total length and is reused for the elapsed label, so both
        // labels share one format.
        String formatPattern = timeFormatter.formatPattern(total);
        this.durationText = formatPattern;
        if (formatPattern != null) {
            VideoCoverControlBinding binding = getBinding();
            if (binding != null) {
                TextView durationView = binding.durationText;
                if (durationView != null) {
                    durationView.setText(timeFormatter.formatTime(formatPattern, total));
                }
            }
        }
        if (Integer.valueOf(newDuration).intValue() != 0) {
        }
        VideoCoverControlBinding binding = getBinding();
        if (binding != null) {
            XSeekBar seekBar = binding.seekBar;
            if (seekBar != null) {
                // Recomputes the seek bar from the cached position without truncation: position
                // 30500 and duration 120000 give 3050000 / 120000 = 25.41, cast to 25.
                seekBar.setProgressAnimated((int) (this.position * 100.0f / newDuration), false);
            }
        }
        ANRTrace.end(40340);
    }

    @Override
    public void onPlayStateChanged(int status) {
        ANRTrace.begin(40338);
        super.onPlayStateChanged(status);
        inflateBinding();
        // Status 1 shows the pause icon and restarts both the position timer and the hide
        // countdown; statuses 0, 2 and 3 show the play icon and stop the timer; any other status
        // changes nothing after inflating.
        if (status != 1) {
            if (status != 0 && status != 2 && status != 3) {
                ANRTrace.end(40338);
                return;
            }
            VideoCoverControlBinding binding = getBinding();
            if (binding != null) {
                AppCompatImageView rightButton = binding.rightButton;
                if (rightButton != null) {
                    rightButton.setImageResource(ResDRAWABLE.app_icon_video_play);
                }
            }
            // Stopping the timer ends the periodic updatePosition requests until the next status 1
            // or playing 1.
            getPositionTimer().cancel();
            ANRTrace.end(40338);
            return;
        }
        VideoCoverControlBinding binding2 = getBinding();
        if (binding2 != null) {
            AppCompatImageView rightButton = binding2.rightButton;
            if (rightButton != null) {
                rightButton.setImageResource(ResDRAWABLE.app_icon_video_pause);
            }
        }
        getPositionTimer().restart();
        getUiGroup().resetHideTimer();
        ANRTrace.end(40338);
    }

    @Override
    public void onControlsVisibilityChanged(boolean visible) {
        ANRTrace.begin(40342);
        super.onControlsVisibilityChanged(visible);
        VideoCoverControlBinding binding = getBinding();
        if (binding != null) {
            RelativeLayout controlsLayout = binding.controlsLayout;
            if (controlsLayout != null) {
                // Shown slides the layout back to its resting offset and fades it in over 300;
                // hidden drops it 50dp and fades it out.
                if (visible) {
                    controlsLayout.animate().translationY(0.0f).alpha(1.0f).setDuration(300).setInterpolator(new SmoothInterpolator()).start();
                } else {
                    controlsLayout.animate().translationY(ViewUtils.dpToPx(50)).alpha(0.0f).setDuration(300).setInterpolator(new SmoothInterpolator()).start();
                }
            }
        }
        ANRTrace.end(40342);
    }

    @Override
    public void onBindingInflated() {
        ANRTrace.begin(40337);
        VideoCoverControlBinding binding = getBinding();
        if (binding != null) {
            PressImageView rightButton = binding.rightButton;
            if (rightButton != null) {
                rightButton.setZoomEnable(true);
            }
        }
        // The layout starts transparent and 50dp down, the same pose the hide animation ends in,
        // so the first show animates in from it.
        binding = getBinding();
        if (binding != null) {
            RelativeLayout controlsLayout = binding.controlsLayout;
            if (controlsLayout != null) {
                controlsLayout.setAlpha(0.0f);
            }
        }
        binding = getBinding();
        if (binding != null) {
            RelativeLayout controlsLayout = binding.controlsLayout;
            if (controlsLayout != null) {
                controlsLayout.setTranslationY(ViewUtils.dpToPx(50));
            }
        }
        binding = getBinding();
        if (binding != null) {
            ImageView rightButton = binding.rightButton;
            if (rightButton != null) {
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ANRTrace.begin(20046);
                        // Pausing asks the group to show the controls, while starting restarts the
                        // hide countdown instead.
                        if (VideoControllCover.this.getUiGroup().isPlaying()) {
                            VideoControllCover.this.getUiGroup().pause();
                            VideoControllCover.this.getUiGroup().showControls();
                        } else {
                            VideoControllCover.this.getUiGroup().start();
                            VideoControllCover.this.getUiGroup().resetHideTimer();
                        }
                        ANRTrace.end(20046);
                    }
                });
            }
        }
        binding = getBinding();
        if (binding != null) {
            ImageView leftButton = binding.leftButton;
            if (leftButton != null) {
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ANRTrace.begin(8964);
                        // The local flag is flipped first, and both the UI group call and the icon
                        // choice read the new value, so the icon shows the mode that the next tap
                        // switches to.
                        VideoControllCover.this.setFullScreen(!VideoControllCover.this.isFullScreen());
                        VideoControllCover.this.getUiGroup().setFullScreen(VideoControllCover.this.isFullScreen());
                        if (VideoControllCover.this.isFullScreen()) {
                            VideoCoverControlBinding binding = VideoControllCover.this.getBinding();
                            if (binding != null) {
                                AppCompatImageView appCompatImageView = binding.leftButton;
                                if (appCompatImageView != null) {
                                    appCompatImageView.setImageResource(ResDRAWABLE.icon_exit_fullscreen);
                                }
                            }
                        } else {
                            VideoCoverControlBinding binding = VideoControllCover.this.getBinding();
                            if (binding != null) {
                                AppCompatImageView appCompatImageView = binding.leftButton;
                                if (appCompatImageView != null) {
                                    appCompatImageView.setImageResource(ResDRAWABLE.icon_full_screen);
                                }
                            }
                        }
                        // Each toggle restarts the hide countdown, so the controls stay up for the
                        // full delay after a tap.
                        VideoControllCover.this.getUiGroup().resetHideTimer();
                        ANRTrace.end(8964);
                    }
                });
            }
        }
        binding = getBinding();
        if (binding != null) {
            XSeekBar seekBar = binding.seekBar;
            if (seekBar != null) {
                seekBar.addListener(new XSeekBar.ProgressListener() {
                    @Override
                    public void onTouchDown(int percent, float fraction) {
                        ANRTrace.begin(41230);
                        XSeekBar.ProgressListener.ListenerDefaults.onTouchDownDefault(this, percent, fraction);
                        // Setting seeking and cancelling the timer stop position updates from
                        // moving the thumb while the finger is down.
                        VideoControllCover.this.setSeeking(true);
                        VideoControllCover.this.getPositionTimer().cancel();
                        VideoControllCover.this.getUiGroup().showControls();
                        ANRTrace.end(41230);
                    }

                    @Override
                    public void onProgressChanged(int percent, float fraction, boolean isManual) {
                        ANRTrace.begin(41233);
                        XSeekBar.ProgressListener.ListenerDefaults.onProgressChangedDefault(this, percent, fraction, isManual);
                        ANRTrace.end(41233);
                    }

                    @Override
                    public void onProgressChanging(int percent, float fraction, boolean isManual) {
                        ANRTrace.begin(41232);
                        XSeekBar.ProgressListener.ListenerDefaults.onProgressChangedDefault(this, percent, fraction, isManual);
                        // Only user drags update the label: percent 25 with duration 120000 gives
                        // 0.25 * 120000 = 30000, formatted with the duration pattern; the actual
                        // seek waits for release.
                        if (isManual) {
                            float mPercent = percent / 100.0f;
                            float dTime = VideoControllCover.this.getDuration();
                            String durationText = VideoControllCover.this.getDurationText();
                            if (durationText != null) {
                                VideoCoverControlBinding binding = VideoControllCover.this.getBinding();
                                if (binding != null) {
                                    TextView timeText = binding.timeText;
                                    if (timeText != null) {
                                        timeText.setText(TimeFormatter.DEFAULT_INSTANCE.formatTime(durationText, (long) (mPercent * dTime)));
                                    }
                                }
                            }
                        }
                        ANRTrace.end(41232);
                    }

                    @Override
                    public void onTouchRelease(int percent, float fraction, boolean isManual) {
                        ANRTrace.begin(41231);
                        XSeekBar.ProgressListener.ListenerDefaults.onTouchReleaseDefault(this, percent, fraction, isManual);
                        // seeking is cleared before seekTo, so later positions are accepted again;
                        // the target uses the same formula, e.g. percent 40 and duration 120000
                        // seek to 48000; the timer is not restarted here, only by a status or
                        // playing value of 1.
                        VideoControllCover.this.setSeeking(false);
                        float mPercent = percent / 100.0f;
                        float dTime = VideoControllCover.this.getDuration();
                        VideoControllCover.this.getUiGroup().seekTo((int) (mPercent * dTime));
                        VideoControllCover.this.getUiGroup().resetHideTimer();
                        ANRTrace.end(41231);
                    }
                });
            }
        }
        ANRTrace.end(40337);
    }

    public final int getPosition() {
        ANRTrace.begin(40331);
        int current = this.position;
        ANRTrace.end(40331);
        return current;
    }

    public final int getDuration() {
        ANRTrace.begin(40329);
        int total = this.duration;
        ANRTrace.end(40329);
        return total;
    }

    @NonNull
    public final PeriodicTimer getPositionTimer() {
        ANRTrace.begin(40326);
        PeriodicTimer periodicTimer = (PeriodicTimer) this.positionTimer.getValue();
        ANRTrace.end(40326);
        return periodicTimer;
    }

    @Nullable
    public final String getDurationText() {
        ANRTrace.begin(40327);
        String text = this.durationText;
        ANRTrace.end(40327);
        return text;
    }

    public final boolean isFullScreen() {
        ANRTrace.begin(40335);
        boolean full = this.fullScreen;
        ANRTrace.end(40335);
        return full;
    }

    public final boolean isSeeking() {
        ANRTrace.begin(40333);
        boolean active = this.seeking;
        ANRTrace.end(40333);
        return active;
    }

    public final void setFullScreen(boolean fullScreen) {
        ANRTrace.begin(40336);
        this.fullScreen = fullScreen;
        ANRTrace.end(40336);
    }

    /**
     * Bypasses the seeking check in onPositionChanged and refreshes no view.
     */
    public final void setPosition(int position) {
        ANRTrace.begin(40332);
        this.position = position;
        ANRTrace.end(40332);
    }

    public final void setSeeking(boolean seeking) {
        ANRTrace.begin(40334);
        this.seeking = seeking;
        ANRTrace.end(40334);
    }

    public final void setDurationText(@Nullable String durationText) {
        ANRTrace.begin(40328);
        this.durationText = durationText;
        ANRTrace.end(40328);
    }

    public final void setDuration(int duration) {
        ANRTrace.begin(40330);
        this.duration = duration;
        ANRTrace.end(40330);
    }

    public VideoControllCover() {
        super(ResLAYOUT.video_cover_video_controll);
        // The timer is created on the first getPositionTimer call.
        this.positionTimer = LazyKt.lazy(new PositionTimerInitializer());
    }

    // Builds the timer on first access; each tick refreshes the playback position.
    private final class PositionTimerInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        PositionTimerInitializer() {
            super(0);
        }

        @NonNull
        public final PeriodicTimer createTimer() {
            ANRTrace.begin(36219);
            PeriodicTimer timer = new PeriodicTimer(950L) {
                @Override
                public void onTick() {
                    ANRTrace.begin(30792);
                    // A tick only asks the UI group to update the position; the timer touches no
                    // view itself.
                    VideoControllCover.this.getUiGroup().updatePosition();
                    ANRTrace.end(30792);
                }
            };
            ANRTrace.end(36219);
            return timer;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(36218);
            PeriodicTimer timer = createTimer();
            ANRTrace.end(36218);
            return timer;
        }
    }
}
