/*
 * Shows and hides the player controls when the user taps anywhere on the video cover, and hides
 * them again after a delay. A touch listener on the inflated layout passes each event to a gesture
 * detector that is built lazily. The detector's tap callback flips controlsVisible, reports the
 * new value to the UI group, and posts hideTask on the main thread with a 4000 delay. hideTask,
 * showControls and resetHideTimer all use the same flag and the same Runnable instance, so
 * cancelling or reposting acts on one pending hide.
 */
package com.elrovio.video.cover;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautymain.widget.gesturewidget.GestureWidget;
import com.elrovio.beautymain.widget.gesturewidget.OnTapListener;
import com.elrovio.beautyplus.databinding.GestureCoverBinding;
import com.elrovio.util.MainThread2;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class GestureVideoCover extends VideoCover<GestureCoverBinding> {
    /**
     * Set by taps, showControls and hideTask just before each dispatch to the UI group; it is read
     * to decide whether a hide may be pending.
     */
    private boolean controlsVisible;

    /**
     * One shared instance, so that removeFromMain can cancel a hide posted earlier; running it
     * clears the flag and pushes the hidden state to the UI group.
     */
    @NonNull
    private final Runnable hideTask = new Runnable() {
        @Override
        public final void run() {
            ANRTrace.begin(16701);
            GestureVideoCover.this.setControlsVisible(false);
            GestureVideoCover.this.getUiGroup().dispatchControlsVisibility(GestureVideoCover.this.isControlsVisible());
            ANRTrace.end(16701);
        }
    };

    private final Lazy gestureDetector;

    @Override
    public void onPlayStateChanged(int status) {
        ANRTrace.begin(40075);
        super.onPlayStateChanged(status);
        inflateBinding();
        ANRTrace.end(40075);
    }

    @Override
    public void onBindingInflated() {
        ANRTrace.begin(40074);
        GestureCoverBinding binding = getBinding();
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                root.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View v, MotionEvent event) {
                        ANRTrace.begin(16384);
                        // Returning true consumes every touch on the cover, so the view keeps
                        // getting the rest of each gesture; the detector itself is created on the
                        // first touch.
                        GestureVideoCover.gestureDetectorOf(GestureVideoCover.this).onTouchEvent(event);
                        ANRTrace.end(16384);
                        return true;
                    }
                });
            }
        }
        ANRTrace.end(40074);
    }

    public final void showControls() {
        ANRTrace.begin(40073);
        // When the controls are already visible, this only cancels the pending hide, so they stay
        // up with no hide scheduled until a tap or resetHideTimer posts one; when they are hidden,
        // it shows them without scheduling a hide.
        if (this.controlsVisible) {
            MainThread2.removeFromMain(this.hideTask);
        } else {
            this.controlsVisible = true;
            getUiGroup().dispatchControlsVisibility(true);
        }
        ANRTrace.end(40073);
    }

    @NonNull
    public final Runnable getHideTask() {
        ANRTrace.begin(40070);
        Runnable runnable = this.hideTask;
        ANRTrace.end(40070);
        return runnable;
    }

    public final boolean isControlsVisible() {
        ANRTrace.begin(40068);
        boolean visible = this.controlsVisible;
        ANRTrace.end(40068);
        return visible;
    }

    public GestureVideoCover() {
        super(ResLAYOUT.video_cover_gesture);
        // Deferring creation until the first touch means the UI group's context is read only once
        // touches arrive.
        this.gestureDetector = LazyKt.lazy(new GestureDetectorInitializer());
    }

    // Builds the gesture detector on first access; a tap toggles the controls.
    private final class GestureDetectorInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        GestureDetectorInitializer() {
            super(0);
        }

        @NonNull
        public final GestureWidget createDetector() {
            ANRTrace.begin(27158);
            // The UI group is cast to FrameLayout to get a Context, so it must be a FrameLayout
            // for this cast to succeed.
            GestureWidget detector = new GestureWidget(((FrameLayout) GestureVideoCover.this.getUiGroup()).getContext(), new OnTapListener() {
                @Override
                public boolean onTap(@Nullable MotionEvent e1, @Nullable MotionEvent e2) {
                    ANRTrace.begin(7032);
                    // Example: with the controls hidden, a tap flips them to visible, dispatches
                    // true and posts hideTask for 4000; a second tap first removes that post,
                    // flips them to hidden and posts nothing.
                    if (GestureVideoCover.this.isControlsVisible()) {
                        MainThread2.removeFromMain(GestureVideoCover.this.getHideTask());
                    }
                    GestureVideoCover cover = GestureVideoCover.this;
                    cover.setControlsVisible(!cover.isControlsVisible());
                    GestureVideoCover.this.getUiGroup().dispatchControlsVisibility(GestureVideoCover.this.isControlsVisible());
                    if (GestureVideoCover.this.isControlsVisible()) {
                        MainThread2.postToMainDelayed(GestureVideoCover.this.getHideTask(), 4000L);
                    }
                    boolean handled = super.onTap(e1, e2);
                    ANRTrace.end(7032);
                    return handled;
                }
            });
            ANRTrace.end(27158);
            return detector;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(27157);
            GestureWidget detector = createDetector();
            ANRTrace.end(27157);
            return detector;
        }
    }

    public static final GestureWidget gestureDetectorOf(GestureVideoCover cover) {
        ANRTrace.begin(40076);
        GestureWidget detector = cover.getGestureDetector();
        ANRTrace.end(40076);
        return detector;
    }

    private final GestureWidget getGestureDetector() {
        ANRTrace.begin(40071);
        GestureWidget gestureWidget = (GestureWidget) this.gestureDetector.getValue();
        ANRTrace.end(40071);
        return gestureWidget;
    }

    /**
     * Removing before reposting restarts the 4000 countdown rather than queueing a second hide;
     * while the controls are hidden the call does nothing.
     */
    public final void resetHideTimer() {
        ANRTrace.begin(40072);
        if (this.controlsVisible) {
            MainThread2.removeFromMain(this.hideTask);
            MainThread2.postToMainDelayed(this.hideTask, 4000L);
        }
        ANRTrace.end(40072);
    }

    /**
     * Changes only the flag; callers must dispatch the new value to the UI group themselves, as
     * the tap handler and hideTask do.
     */
    public final void setControlsVisible(boolean visible) {
        ANRTrace.begin(40069);
        this.controlsVisible = visible;
        ANRTrace.end(40069);
    }
}
