/*
 * Shows or hides a text tip based on the face count from the camera view model and the AR material
 * currently applied. onAttach observes the face count, and each update asks shouldShowArTip, which
 * reads the current applied-material value. The tip appears only when the count is 0 and the
 * material matches. Otherwise it is hidden and its text cleared. Both view models are resolved
 * lazily, and the layout is inflated only when the tip is first shown.
 */
package com.elrovio.camera.xcamera.cover.tips;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverArTipsBinding;
import com.elrovio.camera.xcamera.BaseBpCameraViewModel;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsLazyCover;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.util.ViewUtils;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FaceDetectTipsCover extends AbsLazyCover<CoverArTipsBinding> {

    private final Lazy arViewModel$delegate = LazyKt.lazy(() -> {
        ANRTrace.e(3988);
        ArGroupViewModel viewModel = getViewModel(ArGroupViewModel.class);
        ANRTrace.a(3988);
        return viewModel;
    });

    private final Lazy bpCameraViewModel$delegate = LazyKt.lazy(() -> {
        ANRTrace.e(26986);
        BpCameraViewModel viewModel = getViewModel(BpCameraViewModel.class);
        ANRTrace.a(26986);
        return viewModel;
    });

    private final ArGroupViewModel getArViewModel() {
        ANRTrace.e(14664);
        ArGroupViewModel value = (ArGroupViewModel) this.arViewModel$delegate.getValue();
        ANRTrace.a(14664);
        return value;
    }

    private final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.e(14665);
        BpCameraViewModel value = (BpCameraViewModel) this.bpCameraViewModel$delegate.getValue();
        ANRTrace.a(14665);
        return value;
    }

    /**
     * Returns true only when a material is applied, its tip type is 1 (a null type counts as 0
     * through orDefault) and its core type is 0. For example, tip type 1 with core type 0 gives
     * true, and a null tip type gives false. It reads a snapshot, so changing the material alone
     * does not re-evaluate the tip until the next face count update.
     */
    private final boolean shouldShowArTip() {
        ANRTrace.e(14669);
        LiveData applyArEvent = this.getArViewModel().getApplyArEvent();
        Intrinsics.checkNotNullExpressionValue(applyArEvent, "arViewModel.applyArEvent");
        ArMaterial it = (ArMaterial) applyArEvent.getValue();
        boolean result = false;
        if (ViewUtils.orDefault(it != null ? it.getArTipType() : null, 0) == 1) {
            if (it != null) {
                if (it.getArCoreType() == 0) {
                    result = true;
                }
            }
        }

        ANRTrace.a(14669);
        return result;
    }

    @Override
    public void onAttach() {
        ANRTrace.e(14670);
        ((LiveData) ((BaseBpCameraViewModel) this.getBpCameraViewModel()).getFaceCountLiveData()).observe(this.getCoverGroup().getMActivity(), new Observer<Integer>() {
            public final void updateTipVisibility(Integer it) {
                ANRTrace.e(38073);
                // A null count falls through to the hide branch. Only a count of exactly 0
                // combined with a matching material shows the tip.
                if (it != null && ViewUtils.orDefault(it, 0) == 0 && FaceDetectTipsCover.this.shouldShowArTip()) {
                    // Inflation happens only in this branch, so the layout is never created unless
                    // a tip is actually needed.
                    FaceDetectTipsCover.this.inflateLazily();
                    CoverArTipsBinding lazyBinding = (CoverArTipsBinding) FaceDetectTipsCover.this.getLazyBinding();
                    if (lazyBinding != null) {
                        TextView tvTips = lazyBinding.tvTips;
                        if (tvTips != null) {
                            tvTips.setText(ResSTRING.selfie_unface_tips);
                        }
                    }
                    lazyBinding = (CoverArTipsBinding) FaceDetectTipsCover.this.getLazyBinding();
                    if (lazyBinding != null) {
                        TextView tvTips = lazyBinding.tvTips;
                        if (tvTips != null) {
                            // 0 is View.VISIBLE.
                            tvTips.setVisibility(0);
                        }
                    }
                } else {
                    // If the layout was never inflated, the binding is null and hiding does
                    // nothing.
                    CoverArTipsBinding lazyBinding = (CoverArTipsBinding) FaceDetectTipsCover.this.getLazyBinding();
                    if (lazyBinding != null) {
                        TextView tvTips = lazyBinding.tvTips;
                        if (tvTips != null) {
                            // 8 is View.GONE, so the hidden tip takes no layout space.
                            tvTips.setVisibility(8);
                        }
                    }
                    lazyBinding = (CoverArTipsBinding) FaceDetectTipsCover.this.getLazyBinding();
                    if (lazyBinding != null) {
                        TextView tvTips = lazyBinding.tvTips;
                        if (tvTips != null) {
                            // The text is cleared so a later show always sets it again.
                            tvTips.setText((CharSequence) null);
                        }
                    }
                }
                ANRTrace.a(38073);
            }

            @Override
            public void onChanged(Integer value) {
                ANRTrace.e(38072);
                updateTipVisibility(value);
                ANRTrace.a(38072);
            }
        });
        ANRTrace.a(14670);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.e(14666);
        ANRTrace.a(14666);
        return ResLAYOUT.cover_ar_tips;
    }

    @Override
    public void initView() {
        ANRTrace.e(14667);
        ANRTrace.a(14667);
    }

    @Override
    public void initData() {
        ANRTrace.e(14668);
        ANRTrace.a(14668);
    }
}
