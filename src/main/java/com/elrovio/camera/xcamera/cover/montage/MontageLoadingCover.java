/*
 * Drives the montage loading overlay from the montage view model's LiveData. A state observer,
 * registered in onAttach, inflates the layout on demand when the state equals the loading code. It
 * then sizes the overlay to the camera preview rectangle and plays a looping Lottie animation; any
 * other state hides the overlay and stops the animation. A bitmap observer, registered in
 * initData, shows the avatar and clears the value it consumed. Processing is cancelled with true
 * when the loading text is tapped and with false on activity pause, which works only because
 * initView registers this cover as a lifecycle observer.
 */
package com.elrovio.camera.xcamera.cover.montage;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.elrovio.beautyplus.databinding.CoverMontageLoadingBinding;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.CircleImageView;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.context.AppContext;

public final class MontageLoadingCover extends AbsLazyCover<CoverMontageLoadingBinding> implements View.OnClickListener {
    /**
     * Kotlin Lazy holders: each initializer runs once, on the first getValue through its getter,
     * and later calls return the same view model.
     */
    @NonNull
    private final Lazy montageViewModel = LazyKt.lazy(new MontageViewModelInitializer(this));
    @NonNull
    private final Lazy bpCameraViewModel = LazyKt.lazy(new BpCameraViewModelInitializer(this));
    @NonNull
    private final Lazy cameraCaptureViewModel = LazyKt.lazy(new CameraCaptureViewModelInitializer(this));
    @NonNull
    private final Lazy cameraConfigViewModel = LazyKt.lazy(new CameraConfigViewModelInitializer(this));

    /**
     * Function0 passed to LazyKt.lazy. invoke is what Lazy calls, and it forwards to create, which
     * asks the cover for a MontageViewModel.
     */
    final class MontageViewModelInitializer extends Lambda implements Function0 {
        final MontageLoadingCover this$0;

        MontageViewModelInitializer(MontageLoadingCover montageLoadingCover) {
            super(0);
            this.this$0 = montageLoadingCover;
        }

        @NonNull
        public final MontageViewModel create() {
            ANRTrace.enter(19429);
            MontageViewModel montageViewModel = this.this$0.getViewModel(MontageViewModel.class);
            ANRTrace.exit(19429);
            return montageViewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.enter(19428);
            MontageViewModel create = create();
            ANRTrace.exit(19428);
            return create;
        }
    }

    /**
     * Same lazy-initializer pattern as above, here resolving the BpCameraViewModel.
     */
    final class BpCameraViewModelInitializer extends Lambda implements Function0 {
        final MontageLoadingCover this$0;

        BpCameraViewModelInitializer(MontageLoadingCover montageLoadingCover) {
            super(0);
            this.this$0 = montageLoadingCover;
        }

        @NonNull
        public final BpCameraViewModel create() {
            ANRTrace.enter(6423);
            BpCameraViewModel bpCameraViewModel = this.this$0.getViewModel(BpCameraViewModel.class);
            ANRTrace.exit(6423);
            return bpCameraViewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.enter(6422);
            BpCameraViewModel create = create();
            ANRTrace.exit(6422);
            return create;
        }
    }

    /**
     * Reacts to montage state codes. The layout is inflated lazily, so the binding may be null
     * until inflateLazily runs, and every access re-fetches it and checks for null.
     */
    final class LoadingStateObserver implements Observer<Integer> {
        final MontageLoadingCover this$0;

        LoadingStateObserver(MontageLoadingCover montageLoadingCover) {
            this.this$0 = montageLoadingCover;
        }

        public final void onStateChanged(Integer num) {
            ANRTrace.enter(4952);
            // The loading code is read on each change, not cached, and is compared by value
            // against the posted Integer; a null state counts as not loading.
            int loadingState = MontageViewModel.stateCodes.getLoadingState();
            // The loading view is shown only while the montage is in the loading state
            if (num != null && num.intValue() == loadingState) {
                // Must come before any binding access in this branch; without it getLazyBinding
                // may still return null and nothing would be shown.
                this.this$0.inflateLazily();
                CoverMontageLoadingBinding coverMontageLoadingBinding = (CoverMontageLoadingBinding) this.this$0.getLazyBinding();
                if (coverMontageLoadingBinding != null) {
                    RelativeLayout ratioContainer = coverMontageLoadingBinding.ratioContainer;
                    if (ratioContainer != null) {
                        // 0 is View.VISIBLE.
                        ratioContainer.setVisibility(0);
                    }
                }
                CoverMontageLoadingBinding coverMontageLoadingBinding2 = (CoverMontageLoadingBinding) this.this$0.getLazyBinding();
                RelativeLayout relativeLayout = null;
                // Matches the overlay to the preview: for a preview rect with top 120 and bottom
                // 1560, the height becomes 1440 and the top margin below becomes 120.
                ViewUtils2.setHeight(coverMontageLoadingBinding2 != null ? coverMontageLoadingBinding2.overlayContainer : null, this.this$0.getCameraConfigViewModel().getPreviewRect().height());
                coverMontageLoadingBinding2 = (CoverMontageLoadingBinding) this.this$0.getLazyBinding();
                if (coverMontageLoadingBinding2 != null) {
                    relativeLayout = coverMontageLoadingBinding2.overlayContainer;
                }
                ViewUtils2.setTopMargin(relativeLayout, this.this$0.getCameraConfigViewModel().getPreviewRect().top);
                // The animation asset is parsed asynchronously on each entry into the loading
                // state, and the listener applies it once it is ready.
                LottieCompositionFactory.fromAsset(AppContext.getContext(), "lottie/montage_loading.json").addListener(new LottieListener() {
                    @Override
                    public void onResult(Object obj) {
                        ANRTrace.enter(10450);
                        applyComposition((LottieComposition) obj);
                        ANRTrace.exit(10450);
                    }

                    // Sets the composition, starts playback and then sets the repeat count,
                    // looking the binding up again before each step in case it is gone.
                    public final void applyComposition(@Nullable LottieComposition composition) {
                        ANRTrace.enter(10451);
                        CoverMontageLoadingBinding coverMontageLoadingBinding = (CoverMontageLoadingBinding) LoadingStateObserver.this.this$0.getLazyBinding();
                        if (coverMontageLoadingBinding != null) {
                            LottieAnimationView lottieAnimationView = coverMontageLoadingBinding.loadingAnimation;
                            if (lottieAnimationView != null) {
                                // A null composition throws a NullPointerException here, so it is
                                // never passed to the view.
                                if (composition == null) {
                                    Intrinsics.throwNpe();
                                }
                                lottieAnimationView.setComposition(composition);
                            }
                        }
                        coverMontageLoadingBinding = (CoverMontageLoadingBinding) LoadingStateObserver.this.this$0.getLazyBinding();
                        if (coverMontageLoadingBinding != null) {
                            LottieAnimationView lottieAnimationView = coverMontageLoadingBinding.loadingAnimation;
                            if (lottieAnimationView != null) {
                                lottieAnimationView.playAnimation();
                            }
                        }
                        coverMontageLoadingBinding = (CoverMontageLoadingBinding) LoadingStateObserver.this.this$0.getLazyBinding();
                        if (coverMontageLoadingBinding != null) {
                            LottieAnimationView lottieAnimationView = coverMontageLoadingBinding.loadingAnimation;
                            if (lottieAnimationView != null) {
                                // -1 is Lottie's infinite repeat count, so the animation loops
                                // until cancelAnimation in the non-loading branch stops it.
                                lottieAnimationView.setRepeatCount(-1);
                            }
                        }
                        ANRTrace.exit(10451);
                    }
                });
            } else {
                // Any non-loading state, or a null one, hides the overlay. If the layout was never
                // inflated the binding is null and nothing happens.
                CoverMontageLoadingBinding coverMontageLoadingBinding3 = (CoverMontageLoadingBinding) this.this$0.getLazyBinding();
                if (coverMontageLoadingBinding3 != null) {
                    RelativeLayout ratioContainer = coverMontageLoadingBinding3.ratioContainer;
                    if (ratioContainer != null) {
                        // 8 is View.GONE, so the hidden container takes no layout space.
                        ratioContainer.setVisibility(8);
                    }
                }
                coverMontageLoadingBinding3 = (CoverMontageLoadingBinding) this.this$0.getLazyBinding();
                if (coverMontageLoadingBinding3 != null) {
                    LottieAnimationView lottieAnimationView = coverMontageLoadingBinding3.loadingAnimation;
                    if (lottieAnimationView != null) {
                        // Stops the looping animation started in the loading branch, which
                        // otherwise would keep running.
                        lottieAnimationView.cancelAnimation();
                    }
                }
            }
            ANRTrace.exit(4952);
        }

        /**
         * LiveData entry point, which delegates to onStateChanged.
         */
        public void onChanged(Integer obj) {
            ANRTrace.enter(4951);
            onStateChanged(obj);
            ANRTrace.exit(4951);
        }
    }

    /**
     * Shows a posted bitmap in the avatar view and re-aligns the overlay with the current preview
     * rectangle, the same way the loading branch does.
     */
    static final class BitmapObserver<T> implements Observer<Bitmap> {
        final MontageLoadingCover this$0;

        BitmapObserver(MontageLoadingCover montageLoadingCover) {
            this.this$0 = montageLoadingCover;
        }

        public final void onBitmapChanged(Bitmap bitmap) {
            ANRTrace.enter(5655);
            // Clearing the LiveData at the end of this block re-delivers null to this observer,
            // and this check makes that call do nothing.
            if (bitmap != null) {
                CoverMontageLoadingBinding coverMontageLoadingBinding = (CoverMontageLoadingBinding) this.this$0.getLazyBinding();
                ViewUtils2.setHeight(coverMontageLoadingBinding != null ? coverMontageLoadingBinding.overlayContainer : null, this.this$0.getCameraConfigViewModel().getPreviewRect().height());
                coverMontageLoadingBinding = (CoverMontageLoadingBinding) this.this$0.getLazyBinding();
                ViewUtils2.setTopMargin(coverMontageLoadingBinding != null ? coverMontageLoadingBinding.overlayContainer : null, this.this$0.getCameraConfigViewModel().getPreviewRect().top);
                coverMontageLoadingBinding = (CoverMontageLoadingBinding) this.this$0.getLazyBinding();
                if (coverMontageLoadingBinding != null) {
                    CircleImageView avatarImage = coverMontageLoadingBinding.avatarImage;
                    if (avatarImage != null) {
                        avatarImage.setImageBitmap(bitmap);
                    }
                }
                // Clear the consumed bitmap so it is not shown again
                this.this$0.getMontageViewModel().getBitmapLiveData().setValue(null);
            }
            ANRTrace.exit(5655);
        }

        /**
         * LiveData entry point, which delegates to onBitmapChanged.
         */
        public void onChanged(Bitmap obj) {
            ANRTrace.enter(5654);
            onBitmapChanged(obj);
            ANRTrace.exit(5654);
        }
    }

    /**
     * Lazy initializer for the CameraCaptureViewModel, used by onFocusAreaChanged to check the
     * capture mode.
     */
    final class CameraCaptureViewModelInitializer extends Lambda implements Function0 {
        final MontageLoadingCover this$0;

        CameraCaptureViewModelInitializer(MontageLoadingCover montageLoadingCover) {
            super(0);
            this.this$0 = montageLoadingCover;
        }

        @NonNull
        public final CameraCaptureViewModel create() {
            ANRTrace.enter(24967);
            CameraCaptureViewModel cameraCaptureViewModel = this.this$0.getViewModel(CameraCaptureViewModel.class);
            ANRTrace.exit(24967);
            return cameraCaptureViewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.enter(24966);
            CameraCaptureViewModel create = create();
            ANRTrace.exit(24966);
            return create;
        }
    }

    /**
     * Lazy initializer for the CameraConfigViewModel, whose preview rectangle sets the overlay's
     * height and top margin.
     */
    final class CameraConfigViewModelInitializer extends Lambda implements Function0 {
        final MontageLoadingCover this$0;

        CameraConfigViewModelInitializer(MontageLoadingCover montageLoadingCover) {
            super(0);
            this.this$0 = montageLoadingCover;
        }

        @NonNull
        public final CameraConfigViewModel create() {
            ANRTrace.enter(32697);
            CameraConfigViewModel cameraConfigViewModel = this.this$0.getViewModel(CameraConfigViewModel.class);
            ANRTrace.exit(32697);
            return cameraConfigViewModel;
        }

        @Override
        public Object invoke() {
            ANRTrace.enter(32696);
            CameraConfigViewModel create = create();
            ANRTrace.exit(32696);
            return create;
        }
    }

    /**
     * Each getter reads its Lazy field and casts the value, creating the view model on first use.
     */
    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.enter(14157);
        BpCameraViewModel bpCameraViewModel = (BpCameraViewModel) this.bpCameraViewModel.getValue();
        ANRTrace.exit(14157);
        return bpCameraViewModel;
    }

    @NonNull
    public final CameraCaptureViewModel getCameraCaptureViewModel() {
        ANRTrace.enter(14158);
        CameraCaptureViewModel cameraCaptureViewModel = (CameraCaptureViewModel) this.cameraCaptureViewModel.getValue();
        ANRTrace.exit(14158);
        return cameraCaptureViewModel;
    }

    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        ANRTrace.enter(14159);
        CameraConfigViewModel cameraConfigViewModel = (CameraConfigViewModel) this.cameraConfigViewModel.getValue();
        ANRTrace.exit(14159);
        return cameraConfigViewModel;
    }

    @NonNull
    public final MontageViewModel getMontageViewModel() {
        ANRTrace.enter(14156);
        MontageViewModel montageViewModel = (MontageViewModel) this.montageViewModel.getValue();
        ANRTrace.exit(14156);
        return montageViewModel;
    }

    /**
     * Observes the montage state with the activity as lifecycle owner, so updates stop once that
     * activity is no longer active.
     */
    @Override
    public void onAttach() {
        ANRTrace.enter(14165);
        getMontageViewModel().getStateLiveData().observe(getCoverGroup().getMActivity(), new LoadingStateObserver(this));
        ANRTrace.exit(14165);
    }

    /**
     * Only a tap on the loading text has an effect. A null binding gives a null view to compare,
     * so no click matches before inflation.
     */
    @Override
    public void onClick(@Nullable View view) {
        ANRTrace.enter(14160);
        TextView textView;
        CoverMontageLoadingBinding coverMontageLoadingBinding = (CoverMontageLoadingBinding) getLazyBinding();
        if (coverMontageLoadingBinding != null) {
            textView = coverMontageLoadingBinding.loadingText;
        } else {
            textView = null;
        }
        if (Intrinsics.areEqual(view, textView)) {
            // true marks a cancel that the user asked for, unlike the false passed from onPause.
            getMontageViewModel().cancelProcessing(true);
        }
        ANRTrace.exit(14160);
    }

    /**
     * Called on the activity's ON_PAUSE only because initView adds this cover to the activity
     * lifecycle; without that registration processing would not be cancelled on pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        ANRTrace.enter(14161);
        getMontageViewModel().cancelProcessing(false);
        ANRTrace.exit(14161);
    }

    /**
     * Layout resource id that this cover supplies through the base-class override.
     */
    @Override
    public int getLayoutId() {
        ANRTrace.enter(14162);
        int i = ResLAYOUT.cover_montage_loading;
        ANRTrace.exit(14162);
        return i;
    }

    /**
     * Both rects are checked for null first, then the base handling runs. The overlay follows the
     * camera viewport only while isMode5 is true; in other modes its size and margin stay as they
     * were.
     */
    @Override
    public void onFocusAreaChanged(@NonNull Rect rect, @NonNull Rect rect2) {
        ANRTrace.enter(14166);
        Intrinsics.checkNotNullParameter(rect, "fullRect");
        Intrinsics.checkNotNullParameter(rect2, "cameraViewPort");
        super.onFocusAreaChanged(rect, rect2);
        if (getCameraCaptureViewModel().isMode5()) {
            CoverMontageLoadingBinding coverMontageLoadingBinding = (CoverMontageLoadingBinding) getLazyBinding();
            RelativeLayout relativeLayout = null;
            // Uses the viewport rect passed in rather than the config view model's preview rect,
            // so the overlay follows the viewport that was just reported.
            ViewUtils2.setHeight(coverMontageLoadingBinding != null ? coverMontageLoadingBinding.overlayContainer : null, rect2.height());
            coverMontageLoadingBinding = (CoverMontageLoadingBinding) getLazyBinding();
            if (coverMontageLoadingBinding != null) {
                relativeLayout = coverMontageLoadingBinding.overlayContainer;
            }
            ViewUtils2.setTopMargin(relativeLayout, rect2.top);
        }
        ANRTrace.exit(14166);
    }

    /**
     * Registers this cover with the activity lifecycle for the ON_PAUSE callback and wires the
     * loading-text click. If the binding is still null, no click listener is set.
     */
    @Override
    public void initView() {
        ANRTrace.enter(14163);
        ((ComponentActivity) getCoverGroup().getMActivity()).getLifecycle().addObserver(this);
        CoverMontageLoadingBinding coverMontageLoadingBinding = (CoverMontageLoadingBinding) getLazyBinding();
        if (coverMontageLoadingBinding != null) {
            TextView textView = coverMontageLoadingBinding.loadingText;
            if (textView != null) {
                textView.setOnClickListener(this);
            }
        }
        ANRTrace.exit(14163);
    }

    /**
     * Starts observing the bitmap LiveData with the activity as owner; each non-null bitmap goes
     * through BitmapObserver.
     */
    @Override
    public void initData() {
        ANRTrace.enter(14164);
        getMontageViewModel().getBitmapLiveData().observe(getCoverGroup().getMActivity(), new BitmapObserver(this));
        ANRTrace.exit(14164);
    }
}
