/*
 * Reacts to fast-capture results. On attach it observes FastCaptureViewModel's result LiveData
 * with the activity as lifecycle owner. A mode-1 result counts toward the rating dialog; a mode-2
 * result inflates the cover layout and plays a scale-fade intro. The animator and the view model
 * are Kotlin lazy values, each created once on first access.
 */
package com.elrovio.camera.xcamera.cover;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.elrovio.beautymain.utils.RatingDialogHelper;
import com.elrovio.beautyplus.databinding.CoverFastCaptureBinding;
import com.elrovio.camera.fastcapture.model.CaptureRecord;
import com.elrovio.camera.mvp.helper.ScaleFadeAnimator;
import com.elrovio.camera.xcamera.FastCaptureViewModel;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FastCaptureTransitionCover extends AbsLazyCover<CoverFastCaptureBinding> {

    /**
     * Holds a ScaleFadeAnimator built on the first getValue from the activity and the binding's
     * coverView.
     */
    @NonNull
    private final Lazy fastAnimationController;

    @NonNull
    private final Lazy fastCaptureViewModel;

    public FastCaptureTransitionCover() {
        super();
        // Initializer for the animator lazy. It uses whatever getLazyBinding returns at first
        // access, so a null binding at that moment gives the animator a null view for good.
        final class FastAnimationControllerInit extends Lambda<ScaleFadeAnimator> implements Function0<ScaleFadeAnimator> {
            final FastCaptureTransitionCover owner;

            FastAnimationControllerInit(FastCaptureTransitionCover owner) {
                super(0);
                this.owner = owner;
            }

            @NonNull
            public final ScaleFadeAnimator createAnimator() {
                CoverFastCaptureBinding binding = owner.getLazyBinding();
                View coverView = binding != null ? binding.coverView : null;
                return new ScaleFadeAnimator(owner.getCoverGroup().getMActivity(),(View)coverView, null);
            }

            @NonNull
            public ScaleFadeAnimator invoke() {
                return this.createAnimator();
            }

        }

        this.fastAnimationController = LazyKt.lazy(new FastAnimationControllerInit(this));
        final class FastCaptureViewModelInit extends Lambda<FastCaptureViewModel> implements Function0<FastCaptureViewModel> {
            final FastCaptureTransitionCover owner;

            FastCaptureViewModelInit(FastCaptureTransitionCover owner) {
                super(0);
                this.owner = owner;
            }

            @NonNull
            public final FastCaptureViewModel createViewModel() {
                // Resolved through the cover's getViewModel on first access and cached by the lazy
                // after that.
                return (FastCaptureViewModel) owner.getViewModel(FastCaptureViewModel.class);
            }

            @NonNull
            public FastCaptureViewModel invoke() {
                return this.createViewModel();
            }
        }

        this.fastCaptureViewModel = LazyKt.lazy(new FastCaptureViewModelInit(this));
    }

    @NonNull
    public final ScaleFadeAnimator getFastAnimationController() {
        return (ScaleFadeAnimator)this.fastAnimationController.getValue();
    }

    @NonNull
    public final FastCaptureViewModel getFastCaptureViewModel() {
        return (FastCaptureViewModel)this.fastCaptureViewModel.getValue();
    }

    @Override
    public void onAttach() {
        ((FastCaptureViewModel)this.getFastCaptureViewModel()).getResultLiveData().observe(this.getCoverGroup().getMActivity(),new Observer<CaptureRecord>() {
            @Override
            public void onChanged(CaptureRecord captureRecord) {
                // A null record fails this check and throws NullPointerException before reaching
                // the switch.
                Intrinsics.checkNotNullExpressionValue(captureRecord, "it");
                // Only modes 1 and 2 are acted on; any other mode is ignored.
                switch(captureRecord.getMode()) {
                    case 1:
                        RatingDialogHelper.getInstance().incrementShowCount();
                        break;
                    case 2:
                        // Inflating before the first getFastAnimationController call lets the lazy
                        // animator find coverView in the binding instead of null.
                        inflateLazily();
                        FastCaptureTransitionCover.this.getFastAnimationController().playIntro(true);
                }

            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return ResLAYOUT.cover_fast_capture;
    }


}
