/*
 * Fills in the post-capture share dialog when invoked with its VideoPictureTipsDialogConfig: it
 * makes the dialog cancelable, adds a close control and a share button, and sets the captured
 * bitmap as the preview. Tapping share dispatches an ImageShareDelegate for the saved image
 * through a DelegateHolder bound to the transaction's activity and dismisses the dialog at once.
 * When sharing finishes, the photo's AR material is refreshed and the deferred fast-capture action
 * runs, so on this path the capture is submitted only after a completed share. The capture
 * observer creates this action only after the image file has been written and found.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.util.delegate.process.ImageShareDelegate;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.elrovio.widget.dialog.delegate.tips.PictureConfig;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the post-capture tips dialog that shows the captured bitmap and offers sharing.
 */
final class CameraTransactionShareDialogAction extends Lambda implements Function1 {
    final FaceFrameData $captureResultBean;
    /**
     * The CameraTransactionSaveCaptureAction built by the capture observer; this class runs it
     * only from onShareFinished.
     */
    final Function0 $fastCaptureAction;
    final SelfiePhotoData $selfiePhotoData;
    /**
     * The watermarked bitmap that was saved to the path, reused here as the dialog preview.
     */
    final Bitmap $shareBitmap;
    /**
     * Points at the JPEG the capture observer wrote and checked before building this action.
     */
    final String $shareImagePath;
    final CameraTransactionCaptureResultObserver this$0;

    CameraTransactionShareDialogAction(SelfiePhotoData selfiePhotoData, Function0 fastCaptureAction, String shareImagePath, Bitmap bitmap, FaceFrameData faceFrameData, CameraTransactionCaptureResultObserver cameraTransactionCaptureResultObserver) {
        super(1);
        this.$selfiePhotoData = selfiePhotoData;
        this.$fastCaptureAction = fastCaptureAction;
        this.$shareImagePath = shareImagePath;
        this.$shareBitmap = bitmap;
        this.$captureResultBean = faceFrameData;
        this.this$0 = cameraTransactionCaptureResultObserver;
    }

    @Override
    public Object invoke(Object o) {
        ANRTrace.e(5431);
        // The cast means any argument other than a VideoPictureTipsDialogConfig throws
        // ClassCastException.
        invoke((VideoPictureTipsDialogConfig) o);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(5431);
        return unit;
    }

    public final void invoke(@NonNull VideoPictureTipsDialogConfig videoPictureTipsDialogConfig) {
        ANRTrace.e(5431);
        // Throws at once if the config is null, before any setting is applied.
        Intrinsics.checkNotNullParameter(videoPictureTipsDialogConfig, "$receiver");
        // Cancelable with a close button, so the user can leave without sharing; in that case the
        // fast-capture action here is not run.
        videoPictureTipsDialogConfig.setCancelable(true);
        videoPictureTipsDialogConfig.setShowClose(true);
        String string = ResourceUtil.getString(ResSTRING.share);
        // Fails fast if the share label resource resolves to null.
        Intrinsics.checkNotNullExpressionValue(string, "ResourcesUtils.getString(R.string.share)");
        XDialogKt.addPositiveButton(videoPictureTipsDialogConfig, string, new Function1() {
            @Override
            public Object invoke(Object o) {
                ANRTrace.e(2208);
                invoke((DelegateDialogFragment) o);
                Unit unit = Unit.INSTANCE;
                ANRTrace.a(2208);
                return unit;
            }

            public final void invoke(@NonNull DelegateDialogFragment delegateDialogFragment) {
                ANRTrace.e(2208);
                // The dialog argument is checked for null before anything is dispatched.
                Intrinsics.checkNotNullParameter(delegateDialogFragment, "_dialog");
                // Sharing is dispatched through a holder bound to the cover's activity using the
                // saved image path.
                new DelegateHolder(CameraTransactionShareDialogAction.this.this$0.transaction.getCoverGroup().getMActivity()).dispatch(new ImageShareDelegate(CameraTransactionShareDialogAction.this.$shareImagePath) {
                    @Override
                    public void onShareFinished() {
                        ANRTrace.e(35384);
                        // After sharing finishes, the photo's AR material is refreshed and then
                        // the deferred fast-capture action runs, in that order.
                        ArGroupDownloader.getInstance().refreshMaterial(CameraTransactionShareDialogAction.this.$selfiePhotoData.getArMaterial());
                        CameraTransactionShareDialogAction.this.$fastCaptureAction.invoke();
                        ANRTrace.a(35384);
                    }
                });
                ((CommonDialog) delegateDialogFragment).dismiss();
                // The dialog has already been dismissed here, right after the dispatch, so the
                // share callback runs with the dialog gone and relies only on this object's
                // fields. The dismiss cast throws if the fragment is not a CommonDialog.
                ANRTrace.a(2208);
            }
        });
        // Only the bitmap is set; the remaining picture fields use defaults chosen by the bit mask
        // 24.
        videoPictureTipsDialogConfig.setPictureConfig(new PictureConfig(null, null, this.$shareBitmap, 1.0f, null));
        XDialogKt.popupCenter(videoPictureTipsDialogConfig);
        ANRTrace.a(5431);
    }
}
