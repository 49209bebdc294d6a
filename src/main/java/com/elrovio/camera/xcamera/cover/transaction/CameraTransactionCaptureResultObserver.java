/*
 * Reacts to each FaceFrameData from the camera transaction. When a frame arrives and the
 * fast-capture view model has a current SelfiePhotoData, it copies the frame's bitmaps and face
 * results into that data and tallies faces by gender. If fast capture applies, it then builds a
 * CameraTransactionSaveCaptureAction and sends it down one of three paths: a save delegate for
 * photos that need payment, a share tips dialog for pending-share AR materials, or an immediate
 * run. Every other outcome ends by applying the AR material held by the AR view model's apply
 * event. The transaction field is the only state, and each path closes the trace it opened.
 */
package com.elrovio.camera.xcamera.cover.transaction;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.face.FaceUtil;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.camera.beauty.WaterMarkHelper;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.SpmCategoryHelper;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.util.delegate.process.SelfieSaveDelegate;
import com.elrovio.util.AppTools;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.renvozo.library.hwanalytics.spm.SpmParamTracker;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;

import framework.dialog.BaseDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Observes face frame results. Each result fills the pending selfie data, counts faces by gender,
 * then routes the capture to save, share or direct processing.
 */
final class CameraTransactionCaptureResultObserver<T> implements Observer<FaceFrameData> {
    /**
     * All view models and the activity are reached through this transaction, by way of
     * CameraTransaction's static accessors.
     */
    final CameraTransaction transaction;

    /**
     * LiveData calls this for each new value, including null, which handleAttachResult routes to
     * the AR apply.
     */
    public void onChanged(FaceFrameData t) {
        ANRTrace.e(18953);
        handleAttachResult(t);
        ANRTrace.a(18953);
    }

    CameraTransactionCaptureResultObserver(CameraTransaction $outer) {
        transaction = $outer;
    }

    /**
     * A null frame skips straight to applying the pending AR material.
     */
    public final void handleAttachResult(FaceFrameData it) {
        ANRTrace.e(18954);
        if (it != null) {
            // Only a photo already pending in the fast-capture view model is filled; with none,
            // the frame is ignored apart from the AR apply.
            SelfiePhotoData selfieData = CameraTransaction.fastCaptureViewModelOf(transaction).getCurrentPhotoData();
            if (selfieData != null) {
                selfieData.setGlOriBitmap(it.getSourceBitmap());
                // The mask bitmap is stored as both the effect bitmap and the screenshot bitmap.
                selfieData.setGlEffectBitmap(it.getMaskBitmap());
                selfieData.setScreenOrientation(it.getFaceCount());
                selfieData.setScreenShotBitmap(it.getMaskBitmap());
                selfieData.setFaceData(it.getFaceData());
                selfieData.setAiFaceData(it.getFaceResult());

                // Reads back the face result just stored, so the tally uses this frame's faces.
                MTFaceResult aiFaceData = selfieData.getAiFaceData();
                if (aiFaceData != null) {
                    // A result with a null or empty faces array is treated as having no faces, so
                    // neither count changes.
                    MTFaceResult it1 = aiFaceData.faces == null || aiFaceData.faces.length == 0 ? null : aiFaceData;
                    if (it1 != null) {
                        // Example: stored counts of 1 female and 0 male, plus faces with genders
                        // 0, 1 and 0, leave 3 female and 1 male.
                        for (MTFace face : it1.faces) {
                            // Counts add to the values already stored on selfieData and are not
                            // reset here. Genders other than 0 or 1 are ignored.
                            switch (FaceUtil.getGender(face)) {
                                // female
                                case 0:
                                    selfieData.setFemaleCount(selfieData.getFemaleCount() + 1);
                                    break;

                                // male
                                case 1:
                                    selfieData.setMaleCount(selfieData.getMaleCount() + 1);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                // Capture handling runs only when fast capture is enabled and the capture view
                // model is neither busy nor locked. If any check fails, control falls through to
                // the pending AR apply below.
                if (CameraTransaction.fastCaptureViewModelOf(transaction).isFastCaptureEnabled()
                        && !transaction.getCameraCaptureViewModel().isBurstOrVideoMode()
                        && !transaction.getCameraCaptureViewModel().isCaptureLocked()) {

                    //核心处理流程
                    final Function0 successAction =
                            new CameraTransactionSaveCaptureAction(selfieData, it, this);

                    // When a save is required, the save delegate takes over and the share dialog
                    // is skipped. successAction runs only through CaptureProcessCallback.
                    if (SelfieSaveDelegate.Companion.needsPayment(selfieData)) {
                        SpmParamTracker.INSTANCE.putParam("source_click_position", "保存");

                        // Keys carry a type prefix plus an id. For example, a subscribed AR
                        // material numbered 12 gives "1ARR12". The set collapses duplicate keys.
                        HashSet<String> reportFeatures = new HashSet<>(4);
                        // Each paid feature adds a key only when its own check passes, so a photo
                        // with none of them still reports an empty set.
                        ArMaterial arMaterial = selfieData.getArMaterial();
                        if (arMaterial != null && arMaterial.isNeedSubscribe()) {
                            reportFeatures.add("1ARR" + selfieData.getArMaterial().getNumber());
                        }
                        if (FilterUtils.isPremiumGroupUnlockable(selfieData.getFilter())) {
                            reportFeatures.add("1FIL" + selfieData.getFilter().getFilterId());
                        }
                        // The look comes from the look view model's current material LiveData and
                        // is cast to LookMaterial; a null value adds no key.
                        LookMaterial lookMaterial = (LookMaterial) CameraTransaction.lookViewModelOf(transaction).getCurrentMaterial().getValue();
                        if (lookMaterial != null && lookMaterial.isPayLook()) {
                            reportFeatures.add("2LOK" + String.valueOf(lookMaterial.getOnlineId()));
                        }

                        // Paid makeup keys are merged into the same set so a single report covers
                        // every paid feature in the photo.
                        reportFeatures.addAll(MakeupMaterialHelper.Companion.collectMaterialIds(
                                selfieData.getMakeupWrappers(), selfieData.getMakeupStyleMaterials()));

                        SpmCategoryHelper.reportSourceFeatures(reportFeatures);

                        DelegateHolder holder = new DelegateHolder(transaction.getCoverGroup().getMActivity());
                        // The holder is bound to the cover group's activity, and the callback
                        // receives the selfie data in two of its arguments.
                        holder.dispatch(new CameraTransaction$onAttachTransaction$2$CaptureProcessCallback(successAction, selfieData, selfieData));

                        // Every early return closes the trace opened with the same id at entry, so
                        // the e/a calls stay paired on all paths.
                        ANRTrace.a(18954);
                        return;
                    }

                    // A pending-share AR material shows a tips dialog instead of running
                    // successAction directly. The dialog callback is given successAction to carry
                    // on.
                    if (ArMaterialUtils.isPendingShare(selfieData.getArMaterial())) {
                        // Bail out before building bitmaps or dialogs for an activity that is
                        // already gone.
                        if (AppTools.isActivityDestroyed(transaction.getCoverGroup().getMActivity())) {
                            ANRTrace.a(18954);
                            return;
                        }
                        boolean needWatermark = false;
                        ArMaterial arMaterial = selfieData.getArMaterial();
                        // Only the value 1 turns the watermark on; 0, any other value or a null
                        // material leaves it off.
                        if (arMaterial != null && arMaterial.getIsNeedWaterMark() == 1) {
                            needWatermark = true;
                        }
                        // The watermark is drawn on the frame's mask bitmap, not the source
                        // bitmap, and the file and the dialog preview both use the result.
                        Bitmap resultBitmap = WaterMarkHelper.applyWatermark(it.getMaskBitmap(), WaterMarkHelper.findWaterEntityById(1001), true, needWatermark);
                        String path = StoragePaths.createArSharePath();
                        // The dialog is shown only if the JPEG is written and the file exists
                        // afterwards. If the save fails, nothing further happens and successAction
                        // is not run.
                        if (BitmapUtils.saveBitmapToFile(resultBitmap, path, 100, Bitmap.CompressFormat.JPEG)
                            && FileUtils.isFileExists(path)) {
                            // The dialog is built and shown here; its config action receives the
                            // path and bitmap just written, plus successAction to run after
                            // sharing.
                            DelegateDialogFragment dialog = new DelegateDialogFragment();
                            XDialogKt.showVideoPictureTips(dialog,
                                    new CameraTransactionShareDialogAction(selfieData,
                                            successAction, path, resultBitmap, it, this));
                            ((BaseDialog) dialog).show();

                            Map<String, String> param = new HashMap<>(4);
                            // The event is logged once the dialog is shown; getId() is unboxed
                            // with longValue(), so a material without an id throws here.
                            param.put("AR素材ID", String.valueOf(selfieData.getArMaterial().getId().longValue()));
                            AnalyticsAgent2.logEventInternal("ARshare_imp", param);
                            ANRTrace.a(18954);
                            return;
                        }
                        ANRTrace.a(18954);
                        return;
                    }

                    // Plain case: no save is required and there is no pending share, so processing
                    // continues at once.
                    successAction.invoke();
                    // successAction has just submitted the photo and cleared the current photo
                    // data, so the next frame finds no pending photo until a new one is set.
                    ANRTrace.a(18954);
                    return;
                }
            }
        }

        // This step runs only when the frame is null, there is no selfie data, or the fast capture
        // conditions fail. Every other branch returns early. It applies any AR material still held
        // by the apply event.
        LiveData liveData = CameraTransaction.arViewModelOf(transaction).getApplyArEvent();
        // Reading the value does not clear it, so the same material is applied again each time
        // this step runs until the event changes.
        ArMaterial it2 = (ArMaterial) liveData.getValue();
        if (it2 != null) {
            CameraTransaction.applyArMaterialOf(transaction, it2);
        }
        ANRTrace.a(18954);
    }

}
