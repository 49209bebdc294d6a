/*
 * Provides the fill-light overlay used during capture. initView subscribes a FillLightObserver to
 * the take-screenshot live data, with the activity as lifecycle owner. On each emission the
 * observer reads the camera facing and the fill-light setting through the getters here, then
 * animates this cover's overlay view.
 */
package com.elrovio.camera.xcamera.idcard;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.databinding.CoverFillLightBinding;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.AbsCover;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class IDCardFillLightCover extends AbsCover<CoverFillLightBinding> {

    /**
     * Both view models are fetched through getViewModel on first access and reused afterwards, so
     * the observer pays for the lookup once.
     */
    @NonNull
    private final Lazy bpCameraViewModel = LazyKt.lazy(new Function0<BpCameraViewModel>() {
        @Override
        public BpCameraViewModel invoke() {
            ANRTrace.e(5269);
            BpCameraViewModel model = getViewModel(BpCameraViewModel.class);
            ANRTrace.a(5269);
            return model;
        }
    });

    @NonNull
    private final Lazy confitViewModel = LazyKt.lazy(new Function0<CameraConfigViewModel>() {
        @Override
        public CameraConfigViewModel invoke() {
            ANRTrace.e(884);
            CameraConfigViewModel model = getViewModel(CameraConfigViewModel.class);
            ANRTrace.a(884);
            return model;
        }
    });

    /**
     * The cast is needed because the field is declared as a raw Lazy.
     */
    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.e(18634);
        BpCameraViewModel value = (BpCameraViewModel) bpCameraViewModel.getValue();
        ANRTrace.a(18634);
        return value;
    }

    @NonNull
    public final CameraConfigViewModel getConfitViewModel() {
        ANRTrace.e(18635);
        CameraConfigViewModel value = (CameraConfigViewModel) confitViewModel.getValue();
        ANRTrace.a(18635);
        return value;
    }

    @Override
    public int getLayoutId() {
        ANRTrace.e(18636);
        ANRTrace.a(18636);
        return ResLAYOUT.cover_fill_light;
    }

    @Override
    public void initView() {
        ANRTrace.e(18637);
        // Observation is tied to the activity's lifecycle, so no flashes are delivered after it is
        // destroyed.
        getBpCameraViewModel().getTakeScreenShotLiveData().observe(getCoverGroup().getMActivity(), new FillLightObserver<>(this));
        ANRTrace.a(18637);
    }

    @Override
    public void initData() {
        ANRTrace.e(18638);
        ANRTrace.a(18638);
    }
}
