/*
 * Main-thread step posted by SelectMontageTask: passes the decoded bitmap to the montage view
 * model at the index chosen in the picker, with a last argument of 1.
 */
package com.elrovio.camera.xcamera.cover;

import android.graphics.Bitmap;

import com.res.ANRTrace;

/**
 * 将解码好的合拍图片交给合拍 ViewModel
 */
final class DrawMontageTask implements Runnable {
    final Bitmap bitmap;
    final SelectMontageTask parent;

    DrawMontageTask(Bitmap bitmap, SelectMontageTask parent) {
        this.bitmap = bitmap;
        this.parent = parent;
    }

    @Override
    public final void run() {
        ANRTrace.enter(25834);
        parent.owner.cover.getCreateMontageViewModel().setMontageBitmap(bitmap, parent.index, 1);
        ANRTrace.exit(25834);
    }
}
