/*
 * Reacts to a chosen AR material and index by storing the index on the transaction, watermarking
 * the current screenshot and writing it as a JPEG to a new share path. Once the file exists, it
 * shows a share dialog and logs an impression event. Nothing happens when the pair or the view
 * model's photo data is null. The dialog configurator gets the path, the watermarked bitmap, the
 * pair and this observer, so later share handling works from the same file.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.beauty.WaterMarkHelper;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import kotlin.Pair;

import framework.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

final class ArShareObserver<T> implements Observer<Pair<? extends ArMaterial, ? extends Integer>> {
    final ConfirmTransaction transaction;

    ArShareObserver(ConfirmTransaction confirmTransaction) {
        this.transaction = confirmTransaction;
    }

    @Override
    public final void onChanged(Pair<? extends ArMaterial, ? extends Integer> pair) {
        ANRTrace.e(11598);
        if (pair != null) {
            SelfiePhotoData selfiePhotoData = ConfirmTransaction.accessConfirmViewModel(transaction).getSelfiePhotoData();
            if (selfiePhotoData != null) {
                // The index is stored before any save, so it changes even when the write below
                // fails.
                ConfirmTransaction.accessSetSelectedIndex(this.transaction, ((Number) pair.getSecond()).intValue());
                // Watermark 1001 is looked up and applied to the screenshot, and the photo data's
                // own AR watermark flag is passed along.
                Bitmap applyWatermark = WaterMarkHelper.applyWatermark(selfiePhotoData.getScreenShotBitmap(), WaterMarkHelper.findWaterEntityById(1001), true, selfiePhotoData.isArNeedWaterMark());
                String createArSharePath = StoragePaths.createArSharePath();
                if (!BitmapUtils.saveBitmapToFile(applyWatermark, createArSharePath, 100, Bitmap.CompressFormat.JPEG)) {
                    // The trace opened at entry is also closed on this early exit, so every path
                    // out of the method pairs e with a; no dialog or event follows a failed write.
                    ANRTrace.a(11598);
                    return;
                }
                // Even after a reported success, the dialog and event are skipped if no file is
                // found at the path.
                if (FileUtils.isFileExist(createArSharePath)) {
                    DelegateDialogFragment dialog = new DelegateDialogFragment();
                    XDialogKt.showVideoPictureTips(dialog, new ArShareObserverShareDialogConfigurator(createArSharePath, applyWatermark, pair, this));
                    ((BaseDialog) dialog).showDialog();
                    Map hashMap = new HashMap(4);
                    // The material id is logged as a decimal string.
                    hashMap.put("AR素材ID", String.valueOf(pair.getFirst().getId().longValue()));
                    AnalyticsAgent2.logEventInternal("ARshare_imp", hashMap);
                }
            }
        }
        ANRTrace.a(11598);
    }
}
