/*
 * Shows and hides a loading overlay in step with the GaldaRix view model's event. A non-null
 * SelfiePhotoData inflates the layout, shows it, restarts the animation, arms the delayed hint and
 * sends the photo to a GaldaRixController created on first use. A null value cancels the hint,
 * clears the controller's handlers and hides the overlay. The close and cancel views only ask the
 * view model to cancel, so the overlay hides when the event later turns null. start and stop share
 * the showHint runnable and one Handler, which removeCallbacks needs in order to find what
 * postDelayed queued.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverGaldaRixLoadingBinding;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.res.provider.ResLAYOUT;

import app.galdarix.GaldaRixController;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Loading page of the confirm screen's AI beauty (GaldaRix) pass: shown while the pass runs on the
 * taken photo, with close and cancel; after a while it adds a hint that the pass takes time.
 */
public final class GaldaRixLoadingCover extends AbsLazyCover<CoverGaldaRixLoadingBinding> implements View.OnClickListener {
    /** The hint appears once the pass has run this long. */
    private static final long HINT_DELAY_MS = 5000L;

    private final Lazy<GaldaRixViewModel> galdaRixViewModel =
            LazyKt.lazy(() -> getViewModel(GaldaRixViewModel.class));
    /**
     * The lazy holder creates the Handler once, on the thread of first use, and returns that same
     * instance afterwards.
     */
    private final Lazy postDelayedHandler = LazyKt.lazy(GaldaRixLoadingCoverPostDelayedHandlerInitializer.INSTANCE);
    private final Runnable showHint = () -> {
        // Runs five seconds after start; if the layout was never inflated, the binding is null and
        // nothing is shown.
        CoverGaldaRixLoadingBinding binding = getLazyBinding();
        if (binding != null) {
            binding.hintText.setVisibility(View.VISIBLE);
        }
    };
    private GaldaRixController controller;

    @NonNull
    public GaldaRixViewModel getGaldaRixViewModel() {
        return galdaRixViewModel.getValue();
    }

    @NonNull
    private Handler getPostDelayedHandler() {
        return (Handler) postDelayedHandler.getValue();
    }

    @Override
    public int getLayoutId() {
        return ResLAYOUT.cover_ai_beauty_loading;
    }

    @Override
    public void initView() {
        CoverGaldaRixLoadingBinding binding = getLazyBinding();
        if (binding != null) {
            binding.closeIcon.setOnClickListener(this);
            binding.cancelText.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onAttach() {
        // The activity, not the cover, owns this observation, so it lasts as long as the
        // activity's lifecycle.
        getGaldaRixViewModel().getGaldaRixEvent().observe(getCoverGroup().getMActivity(), new Observer<SelfiePhotoData>() {
            @Override
            public void onChanged(SelfiePhotoData data) {
                if (data != null) {
                    start(data);
                } else {
                    stop();
                }
            }
        });
    }

    private void start(@NonNull SelfiePhotoData data) {
        inflateLazily();
        CoverGaldaRixLoadingBinding binding = getLazyBinding();
        if (binding == null) {
            // Without a binding the photo is never handed to the controller.
            return;
        }
        View root = binding.getRoot();
        root.setVisibility(View.VISIBLE);
        binding.hintText.setVisibility(View.GONE);
        binding.loadingAnimation.playAnimation();
        // Removing before posting restarts the timer: starts at 0 s and 3 s give one hint at 8 s,
        // not one at 5 s.
        getPostDelayedHandler().removeCallbacks(showHint);
        getPostDelayedHandler().postDelayed(showHint, HINT_DELAY_MS);
        // One controller is kept per cover; stop only clears its handlers, so a later start reuses
        // it.
        if (controller == null) {
            FragmentActivity activity = getCoverGroup().getMActivity();
            controller = new GaldaRixController(activity, activity, (ViewGroup) root, GaldaRixController.BeautyMode.SELFIE);
        }
        controller.requestBeauty(data.getGlEffectBitmap(), data.getFaceData(), data, false);
    }

    private void stop() {
        getPostDelayedHandler().removeCallbacks(showHint);
        if (controller != null) {
            controller.clearHandlers();
        }
        CoverGaldaRixLoadingBinding binding = getLazyBinding();
        if (binding != null) {
            binding.loadingAnimation.cancelAnimation();
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this listener, and v is not checked.
        getGaldaRixViewModel().cancelGaldaRix();
    }
}
