/*
 * Displays the values of BpCameraViewModel's time-lapse LiveData in a round text view through a
 * CountdownHelper. onAttach observes that LiveData. Each change inflates the lazy layout, creates
 * the helper around the text view on first use, and passes the count to showCount. The helper is
 * kept in a field so that onPause can cancel it; onPause runs because initView registers the cover
 * with the activity lifecycle. Rotation updates from the preview are applied to the same text
 * view.
 */
package com.elrovio.camera.xcamera.cover.window;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.beautyplus.databinding.CoverTimeCountDownBinding;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.CountdownHelper;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TimeCountDownCover extends AbsLazyCover<CoverTimeCountDownBinding> {
    @NonNull
    private final Lazy bpCameraViewModel;
    /**
     * Created on the first count and reused afterwards; it stays null until a count arrives, and
     * onPause cancels it.
     */
    @Nullable
    private CountdownHelper countDownHelper;

    public TimeCountDownCover() {
        bpCameraViewModel = LazyKt.lazy(new BpCameraViewModelProvider(this));
    }

    @NonNull
    public final BpCameraViewModel getMBpCameraViewModel() {
        ANRTrace.e(24815);
        BpCameraViewModel value = (BpCameraViewModel) bpCameraViewModel.getValue();
        ANRTrace.a(24815);
        return value;
    }

    @Nullable
    public final CountdownHelper getCountDownHelper() {
        ANRTrace.e(24816);
        CountdownHelper countdownHelper = countDownHelper;
        ANRTrace.a(24816);
        return countdownHelper;
    }

    public final void setCountDownHelper(@Nullable CountdownHelper countdownHelper) {
    	ANRTrace.e(24817);
        countDownHelper = countdownHelper;
        ANRTrace.a(24817);
    }

    /**
     * After the base class handles the change, passes the first argument to setRotation on the
     * round text view, in degrees; this does nothing while there is no binding.
     */
    @Override
    public void onPreviewScaleChanged(float f, float f2) {
    	ANRTrace.e(24823);
        super.onPreviewScaleChanged(f, f2);
        CoverTimeCountDownBinding lazyBinding = getLazyBinding();
        if (lazyBinding != null) {
            TextView textView = lazyBinding.roundTextView;
            if (textView != null) {
                textView.setRotation(f);
            }
        }
        ANRTrace.a(24823);
    }

    @Override
    public void onAttach() {
    	ANRTrace.e(24818);
        getMBpCameraViewModel().getTimeLapseLiveData().observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
            public final void onCountChanged(Integer count) {
            	ANRTrace.e(35124);
                // Inflating first gives getLazyBinding a layout before the helper captures its
                // text view.
                inflateLazily();
                CountdownHelper countDownHelper = getCountDownHelper();
                // The helper is created only once, so later counts reuse it and it keeps the text
                // view bound at that time.
                if (countDownHelper == null) {
                    CoverTimeCountDownBinding lazyBinding = getLazyBinding();
                    setCountDownHelper(new CountdownHelper(lazyBinding != null ? lazyBinding.roundTextView : null));
                }
                CountdownHelper countDownHelper2 = getCountDownHelper();
                if (countDownHelper2 != null) {
                    // A null count from the LiveData throws here instead of reaching showCount.
                    Intrinsics.checkNotNullExpressionValue(count, "it");
                    countDownHelper2.showCount(count);
                }
                ANRTrace.a(35124);
            }

            @Override
            public void onChanged(Integer count) {
                ANRTrace.e(35123);
                onCountChanged(count);
                ANRTrace.a(35123);
            }
        });
        ANRTrace.a(24818);
    }

    @Override
    public int getLayoutId() {
    	ANRTrace.e(24819);
    	ANRTrace.a(24819);
        return ResLAYOUT.cover_time_count_down;
    }

    @Override
    public void initView() {
    	ANRTrace.e(24820);
        // Registering with the activity lifecycle is what makes the annotated onPause run.
        getCoverGroup().getMActivity().getLifecycle().addObserver(this);
        ANRTrace.a(24820);
    }

    @Override
    public void initData() {
    	ANRTrace.e(24821);
    	ANRTrace.a(24821);
    }

    /**
     * Cancels any running countdown when the activity pauses, and does nothing if no count has
     * arrived yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
    	ANRTrace.e(24822);
        CountdownHelper countdownHelper = this.countDownHelper;
        if (countdownHelper != null) {
            countdownHelper.cancel();
        }
        ANRTrace.a(24822);
    }

    /**
     * Resolves the cover's BpCameraViewModel on the first getValue of the bpCameraViewModel field.
     */
    private static final class BpCameraViewModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        final TimeCountDownCover cover;

        BpCameraViewModelProvider(TimeCountDownCover timeCountDownCover) {
            super(0);
            this.cover = timeCountDownCover;
        }

        @NonNull
        public final BpCameraViewModel resolve() {
        	ANRTrace.e(42026);
            BpCameraViewModel bpCameraViewModel = cover.getViewModel(BpCameraViewModel.class);
            ANRTrace.a(42026);
            return bpCameraViewModel;
        }

        @Override
        public Object invoke() {
        	ANRTrace.e(42025);
            BpCameraViewModel resolve = resolve();
            ANRTrace.a(42025);
            return resolve;
        }
    }
}
