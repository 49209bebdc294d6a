/*
 * Reads the CPU's maximum frequency and name off the main thread, formats each as a labelled line,
 * and posts both strings to the main thread inside a CpuInfoTextRunnable.
 */
package com.elrovio.camera.xcamera.cover.tips;

import com.elrovio.util.CpuNameUtils;
import com.elrovio.util.MainThread2;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

final class CpuInfoRunnable implements Runnable {
    final TestTipsCover cover;

    CpuInfoRunnable(TestTipsCover cover) {
        this.cover = cover;
    }

    @Override
    public final void run() {
        ANRTrace.e(25458);
        String frequencyText = "CPU最大频率\t:\t" + DeviceUtils.getCpuMaxFreq();
        String nameText = "CPU Name\t:\t" + CpuNameUtils.getCpuName();
        // This run only builds the text; all view writes are deferred to the main thread.
        MainThread2.runOnMainThread(new CpuInfoTextRunnable(this, frequencyText, nameText));
        ANRTrace.a(25458);
    }
}
