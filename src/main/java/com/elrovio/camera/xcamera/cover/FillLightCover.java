/*
 * Shows a fill-light view while the capture state is busy, the camera is front-facing and the
 * fill-light option is on, and hides it when the state returns to idle. Both view models are
 * fetched through getViewModel only on first access. onAttach observes the capture state with the
 * group's activity as lifecycle owner. The layout is inflated only the first time the light
 * qualifies, so a session that never qualifies never inflates it.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.CoverFillLightBinding;
import com.elrovio.camera.xcamera.BaseBpCameraViewModel;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * @cover.description 补光指示
 */
public final class FillLightCover extends AbsLazyCover<CoverFillLightBinding> {
    /**
     * Resolved on the first getBpCameraViewModel call rather than at construction.
     */
    @NonNull
    private final Lazy bpCameraViewModel = LazyKt.lazy(new Function0<BpCameraViewModel>() {
        @Override
        @NonNull
        public final BpCameraViewModel invoke() {
            ANRTrace.begin(38982);
            BpCameraViewModel model = getViewModel(BpCameraViewModel.class);
            ANRTrace.end(38982);
            return model;
        }
    });
    @NonNull
    private final Lazy configViewModel= LazyKt.lazy(new Function0<CameraConfigViewModel>() {
        @Override
        @NonNull
        public final CameraConfigViewModel invoke() {
            ANRTrace.begin(22956);
            CameraConfigViewModel model = getViewModel(CameraConfigViewModel.class);
            ANRTrace.end(22956);
            return model;
        }
    });

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.begin(39511);
        BpCameraViewModel value = (BpCameraViewModel) bpCameraViewModel.getValue();
        ANRTrace.end(39511);
        return value;
    }

    @NonNull
    public final CameraConfigViewModel getConfigViewModel() {
        ANRTrace.begin(39512);
        CameraConfigViewModel value = (CameraConfigViewModel) configViewModel.getValue();
        ANRTrace.end(39512);
        return value;
    }

    @Override
    public void onAttach() {
        ANRTrace.begin(39514);
        // 监听相机状态
        getBpCameraViewModel().getCaptureStateLiveData()
                .observe(getCoverGroup().getMActivity(), new Observer<Integer>() {
                    @Override
                    public final void onChanged(Integer state) {
                        ANRTrace.begin(9149);
                        if (state != null) {
                            // Re-evaluated on every state change. If the camera or option no
                            // longer qualifies, the update is skipped and a view already shown
                            // keeps its current visibility.
                            final boolean showFillLight = getBpCameraViewModel().isFrontFacing() && getConfigViewModel().isFillLightOn();

                            if (showFillLight) {
                                // Must run before any getLazyBinding access below.
                                inflateLazily();

                                BaseBpCameraViewModel.StateCodes companion = BaseBpCameraViewModel.COMPANION;
                                if (state == companion.getBusyState()) {
                                    // A running animation is cancelled and alpha reset to 1 first,
                                    // so a leftover fade cannot leave the view dim once it is made
                                    // visible.
                                    getLazyBinding().mVFillLight.animate().cancel();
                                    getLazyBinding().mVFillLight.setAlpha(1f);
                                    ViewUtils.visible(getLazyBinding().mVFillLight);
                                } else if (state == companion.getIdleState()) {
                                    ViewUtils.gone(getLazyBinding().mVFillLight);
                                }
                            }
                        }
                        ANRTrace.end(9149);
                    }
                });
        ANRTrace.end(39514);
    }

    @Override
    public int getLayoutId() {
        ANRTrace.begin(39513);
        ANRTrace.end(39513);
        return ResLAYOUT.cover_fill_light;
    }

    /**
     * Empty because the view is set up on demand inside the onAttach observer.
     */
    @Override
    public void initView() {
        ANRTrace.begin(39515);
        ANRTrace.end(39515);
    }

    @Override
    public void initData() {
        ANRTrace.begin(39516);
        ANRTrace.end(39516);
    }
}
