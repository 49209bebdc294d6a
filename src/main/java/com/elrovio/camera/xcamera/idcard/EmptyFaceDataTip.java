/*
 * Shows a fixed short toast when run; SaveClickListener posts the shared INSTANCE to the main
 * thread when a capture has no usable face data.
 */
package com.elrovio.camera.xcamera.idcard;

import com.res.ANRTrace;

import app.toast.ToastUtils;

final class EmptyFaceDataTip implements Runnable {
    public static final EmptyFaceDataTip INSTANCE;

    static {
        ANRTrace.e(17919);
        INSTANCE = new EmptyFaceDataTip();
        ANRTrace.a(17919);
    }

    @Override
    public final void run() {
        ANRTrace.e(17918);
        ToastUtils.showShortFormatted("无面部数据 无法保存");
        ANRTrace.a(17918);
    }
}
