/*
 * Decodes the picked montage image to a size taken from the camera config and posts the result to
 * the main thread as a DrawMontageTask. The index is kept so that task can place the bitmap.
 */
package com.elrovio.camera.xcamera.cover;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.AppTools;
import com.elrovio.util.MainThread2;
import com.elrovio.util.common.BitmapUtils;
import com.res.ANRTrace;

import app.core.context.AppContext;

/**
 * 基于CAImageInfo解码合拍图片
 */
final class SelectMontageTask implements Runnable {
    final OnMontageSelectedAction owner;
    final CAImageInfo info;
    final int index;

    SelectMontageTask(OnMontageSelectedAction onMontageSelectedAction, CAImageInfo cAImageInfo, int index) {
        this.owner = onMontageSelectedAction;
        this.info = cAImageInfo;
        this.index = index;
    }

    @Override
    public final void run() {
        ANRTrace.enter(29162);
        // Nothing is decoded or posted once the activity is destroyed.
        if (!AppTools.isActivityDestroyed(((AbsBaseCover) owner.cover).getCoverGroup().getMActivity())) {
            String imagePath = info.getImagePath();
            Rect rect = new Rect();
            owner.cover.getCameraConfigViewModel().calculateRect(1, rect);
            // The height and width of the rectangle filled by calculateRect are passed in that
            // order; a null result means nothing is posted.
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(AppContext.getContext(), imagePath, rect.height(), rect.width(), false, false);
            if (bitmap != null) {
                MainThread2.runOnMainThread(new DrawMontageTask(bitmap, this));
            }
        }
        ANRTrace.exit(29162);
    }
}
