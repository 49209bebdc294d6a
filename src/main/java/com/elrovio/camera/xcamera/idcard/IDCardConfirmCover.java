/*
 * Shows the captured ID photo for confirmation and lets the user dismiss or save it. Its two view
 * models come from the activity's ViewModel scope, so it shares state with the other covers and
 * the activity. initView wires every flow. The bottom layout height sizes the root. Each capture
 * result fills the image, reports a page entry and reveals the content. A tap on the bottom layout
 * hides the content and reports the page leave. A tap on the save view runs SaveClickListener.
 */
package com.elrovio.camera.xcamera.idcard;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.databinding.CoverIdCardConfirmBinding;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.camera.xcamera.cover.AbsCover;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * 拍照结果确认cover
 *
 */
public final class IDCardConfirmCover extends AbsCover<CoverIdCardConfirmBinding> {

    /**
     * Resolved on first getValue, so the cover group must already hold its activity by then; later
     * calls reuse the same instance.
     */
    @NonNull
    private final Lazy bpCameraViewModel = LazyKt.lazy(new Function0<BpCameraViewModel>() {
        @Override
        public BpCameraViewModel invoke() {
            ANRTrace.e(40844);
            BpCameraViewModel model = ViewModelProviders.of(getCoverGroup().getMActivity()).get(BpCameraViewModel.class);
            ANRTrace.a(40844);
            return model;
        }
    });

    @NonNull
    private final Lazy bottomFunctionViewModel = LazyKt.lazy(new Function0<BottomFunctionViewModel>() {
        @Override
        public BottomFunctionViewModel invoke() {
            ANRTrace.e(6408);
            BottomFunctionViewModel model = ViewModelProviders.of(getCoverGroup().getMActivity()).get(BottomFunctionViewModel.class);
            ANRTrace.a(6408);
            return model;
        }
    });

    @NonNull
    public final BottomFunctionViewModel getBottomFunctionViewModel() {
        ANRTrace.e(12061);
        BottomFunctionViewModel value = (BottomFunctionViewModel) bottomFunctionViewModel.getValue();
        ANRTrace.a(12061);
        return value;
    }

    @NonNull
    public final BpCameraViewModel getBpCameraViewModel() {
        ANRTrace.e(12060);
        BpCameraViewModel value = (BpCameraViewModel) bpCameraViewModel.getValue();
        ANRTrace.a(12060);
        return value;
    }

    @Override
    public int getLayoutId() {
        ANRTrace.e(12062);
        ANRTrace.a(12062);
        return ResLAYOUT.cover_id_card_confirm;
    }

    /**
     * Sizes the confirm image to the camera viewport height and moves it down to the viewport top
     * so it lines up with the preview. Example: a viewport with top 200 and height 1440 gives a
     * 1440-pixel-tall image shifted 200 pixels down.
     */
    @Override
    public void onFocusAreaChanged(@NonNull Rect fullRect, @NonNull Rect cameraViewPort) {
        ANRTrace.e(12064);
        super.onFocusAreaChanged(fullRect, cameraViewPort);
        ViewUtils2.setViewHeight(getMViewBinding().ivConfirm, cameraViewPort.height());
        getMViewBinding().ivConfirm.setTranslationY(cameraViewPort.top);
        ANRTrace.a(12064);
    }

    @Override
    public void initView() {
        ANRTrace.e(12063);
        getMViewBinding().backText.setStroke(false);
        getMViewBinding().saveLoadingView.applyState(false);
        // Each new bottom layout height resizes the root layout, so the confirm panel tracks the
        // bottom bar.
        getBottomFunctionViewModel().getLayoutLiveData().observe(getCoverGroup().getMActivity(), new Observer<BottomFunctionViewModel.BottomLayout>() {
            @Override
            public void onChanged(BottomFunctionViewModel.BottomLayout bottomLayout) {
                ANRTrace.e(33771);
                ViewUtils2.setViewHeight(getMViewBinding().rootLayout, bottomLayout.bottomHeight);
                ANRTrace.a(33771);
            }
        });
        // SaveClickListener later reads this same live data value and saves its mask bitmap.
        getBpCameraViewModel().getCaptureResultLiveData().observe(getCoverGroup().getMActivity(), new Observer<FaceFrameData>() {
            @Override
            public void onChanged(FaceFrameData faceFrameData) {
                ANRTrace.e(7351);
                getMViewBinding().ivConfirm.setImageBitmap(faceFrameData.getMaskBitmap());
                final PositionModel model = new PositionModel();
                model.setPageId(IDCardConfirmCover.class.getSimpleName());
                model.setPageObject(IDCardConfirmCover.this);
                // Every capture result reports a page entry; the bottom-layout tap reports the
                // matching page leave, while a successful save pops the model instead.
                SPMManager.Companion.getInstance().onPageEnter(model);
                ViewUtils.visible(getMViewBinding().flConfirmContent);
                ANRTrace.a(7351);
            }
        });

        getMViewBinding().bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ANRTrace.e(1349);
                // Hides the confirm content but leaves the capture result in the live data.
                ViewUtils.gone(getMViewBinding().flConfirmContent);
                SPMManager.Companion.getInstance().onPageLeave();
                ANRTrace.a(1349);
            }
        });

        // Loading-state changes of the save view are ignored.
        getMViewBinding().saveLoadingView.setOnLoadingListener(new EmptyLoadingListener());

        getMViewBinding().saveLoadingView.setOnClickListener(new SaveClickListener(this));
        ANRTrace.a(12063);
    }

    @Override
    public void initData() {
        ANRTrace.e(12065);
        ANRTrace.a(12065);
    }
}
