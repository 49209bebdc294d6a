/*
 * Reacts to the capture button. It first tells the AR, look and makeup view models about the
 * click, then takes either a single-face montage photo or a regular picture. Each path disables
 * the capture button before requesting the shot and relies on a callback to enable it again:
 * CaptureResultHandler for the montage photo, or a runnable passed with the picture request
 * otherwise.
 */
package com.elrovio.camera.xcamera.cover;

import android.view.View;

import com.elrovio.beautyplus.advert.ArUrlManager;
import com.elrovio.beautyplus.databinding.CoverCameraCaptureBinding;
import com.elrovio.camera.xcamera.BaseBpCameraViewModel;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.CaptureState;
import com.elrovio.camera.xcamera.widget.CameraCaptureView;
import com.elrovio.util.ResourceUtil;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Intrinsics;

import app.core.context.AppContext;
import app.toast.ToastUtils;

/**
 * 监听拍摄事件
 */
public final class ShutterListener implements CameraCaptureView.OnCameraModeListener {
    final CameraCaptureCover owner;

    ShutterListener(CameraCaptureCover cover) {
        this.owner = cover;
    }

    @Override
    public void onModeSelected(int mode) {
        boolean mirrorFrontCapture = true;
        ANRTrace.enter(41572);
        owner.getArViewModel().onCaptureClick();
        owner.getLookViewModel().onCaptureClick();
        owner.getMakeupViewModel().onCaptureClick();
        if (owner.getCameraCaptureViewModel().isMode5()) {
            // 只有检测到一张人脸时才拍照, 否则提示
            Integer value = owner.getBpCameraViewModel().getFaceCountLiveData().getValue();
            if (value == null || value.intValue() != 1) {
                // For a value of 2 this test is true and the multi-face tip is shown; for null or
                // 0 it is false and the no-face tip below is shown instead.
                if ((value == null || value.intValue() != 0) && value != null) {
                    ToastUtils.showShortFormatted(ResourceUtil.getString(ResSTRING.montage_multi_face_try_again));
                    ANRTrace.exit(41572);
                    return;
                }
                ToastUtils.showShortFormatted(ResourceUtil.getString(ResSTRING.montage_take_face_failed_tip));
                ANRTrace.exit(41572);
                return;
            }
            View view = ((CoverCameraCaptureBinding) ((AbsCover) owner).getMViewBinding()).cb;
            Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.cb");
            // Stays disabled until CaptureResultHandler re-enables it after the frame arrives.
            view.setEnabled(false);
            owner.getBpCameraViewModel().takePhotoWithFlag(false, new CaptureResultHandler(this));
        } else {
            View view2 = ((CoverCameraCaptureBinding) ((AbsCover) owner).getMViewBinding()).cb;
            Intrinsics.checkNotNullExpressionValue(view2, "mViewBinding.cb");
            view2.setEnabled(false);
            BpCameraViewModel bpCameraViewModel = owner.getBpCameraViewModel();
            CaptureState captureState = new CaptureState();
            captureState.setMode(mode);
            // False only when fast capture is enabled and movie mode is off. For example, fast
            // capture on with movie mode off gives false, while fast capture off gives true.
            boolean mirrored = !owner.getFastCaptureViewModel().isFastCaptureEnabled() || owner.getCameraCaptureViewModel().isMovieMode();
            captureState.setMirrored(mirrored);
            Runnable enableCaptureRunnable = new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.enter(8453);
                    View view = ((CoverCameraCaptureBinding) ((AbsCover) owner).getMViewBinding()).cb;
                    Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.cb");
                    view.setEnabled(true);
                    ANRTrace.exit(8453);
                }
            };
            // mirrorFrontCapture stays true only when front mirroring is enabled and the camera is
            // front facing; if either condition fails, it is set to false.
            if (!owner.getCameraConfigViewModel().isFrontMirrorEnabled() || !((BaseBpCameraViewModel) owner.getBpCameraViewModel()).isFrontFacing()) {
                mirrorFrontCapture = false;
            }
            // The runnable is handed over with the request, so re-enabling the button depends on
            // the view model running it.
            bpCameraViewModel.takePictureWithDelay(captureState, enableCaptureRunnable, mirrorFrontCapture);
            ArMaterial material = owner.getBpCameraViewModel().getMaterialState().getArMaterial();
            if (material != null) {
                // Started only when a material is set, after the picture has been requested, using
                // the material number.
                ArUrlManager.getInstance().start(AppContext.getContext(), material.getNumber());
            }
        }
        ANRTrace.exit(41572);
    }
}
