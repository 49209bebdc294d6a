/*
 * Main-thread work posted by ShareCaptureCallback: watermarks the captured mask bitmap and saves
 * it as a JPEG to an AR share path. Only when saving succeeds and the file exists does it show a
 * picture dialog configured by ShareDialogConfigurer and log an impression event. Nothing happens
 * once the activity is destroyed, and the trace exit is called on both branches.
 */
package com.elrovio.camera.xcamera.cover;

import android.graphics.Bitmap;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.beauty.WaterMarkHelper;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.elrovio.camera.xcamera.cover.confirmbottomfunction.WaterEntity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import framework.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享任务
 */
final class ShareBitmapTask implements Runnable {
    final ShareCaptureCallback callback;
    final FaceFrameData captureBean;

    ShareBitmapTask(ShareCaptureCallback callback, FaceFrameData faceFrameData) {
        this.callback = callback;
        this.captureBean = faceFrameData;
    }

    @Override
    public final void run() {
        ANRTrace.enter(10546);
        if (!AppTools.isActivityDestroyed(((AbsBaseCover) callback.cover).getCoverGroup().getMActivity())) {
            Bitmap maskBitmap = captureBean.getMaskBitmap();
            WaterEntity waterEntity = WaterMarkHelper.findWaterEntityById(1001);
            ArMaterial material = this.callback.material;
            // The last flag is true only when a material is set and its watermark field equals 1;
            // a null material gives false.
            Bitmap shareBitmap = WaterMarkHelper.applyWatermark(
                    maskBitmap,
                    waterEntity,
                    true,
                    material != null && material.getIsNeedWaterMark() == 1
            );
            String shareImagePath = StoragePaths.createArSharePath();
            // Quality 100 is passed. If saving fails or the file is missing afterwards, no dialog
            // is shown and no event is logged.
            if (BitmapUtils.saveBitmapToFile(shareBitmap, shareImagePath, 100, Bitmap.CompressFormat.JPEG) && FileUtils.isFileExists(shareImagePath)) {
                DelegateDialogFragment dialog = new DelegateDialogFragment();
                // The configurer receives the saved path and the bitmap, so the dialog can preview
                // the image and share the file.
                XDialogKt.showVideoPictureTips(dialog, new ShareDialogConfigurer(this, shareImagePath, shareBitmap));
                ((BaseDialog) dialog).show();

                Map<String, String> eventParams = new HashMap<>(4);
                ArMaterial material2 = this.callback.material;
                // The impression event is logged only when a material is set. The dialog has
                // already been shown at that point.
                if (material2 != null) {
                    // The material id is converted with longValue, so the map value is its decimal
                    // text.
                    eventParams.put("AR素材ID", String.valueOf(material2.getId().longValue()));
                    AnalyticsAgent2.logEventInternal("ARshare_imp", eventParams);
                }
            }
            ANRTrace.exit(10546);
        } else {
            ANRTrace.exit(10546);
        }
    }
}
