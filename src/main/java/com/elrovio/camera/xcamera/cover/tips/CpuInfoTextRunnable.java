/*
 * Main-thread half of the CPU info display: it writes the two strings prepared by CpuInfoRunnable
 * into the cover's CPU frequency and CPU name views.
 */
package com.elrovio.camera.xcamera.cover.tips;

import com.res.ANRTrace;

final class CpuInfoTextRunnable implements Runnable {
    final CpuInfoRunnable owner;
    final String frequencyText;
    final String nameText;

    CpuInfoTextRunnable(CpuInfoRunnable owner, String frequencyText, String nameText) {
        this.owner = owner;
        this.frequencyText = frequencyText;
        this.nameText = nameText;
    }

    @Override
    public final void run() {
        ANRTrace.e(24956);
        // The binding is fetched through the owner's cover when this runs, and each view is
        // checked, so nothing is written while the binding or that view is null.
        if (owner.cover.getLazyBinding() != null && owner.cover.getLazyBinding().tvCpuFreq != null) {
            owner.cover.getLazyBinding().tvCpuFreq.setText(frequencyText);
        }
        if (owner.cover.getLazyBinding() != null && owner.cover.getLazyBinding().tvCpuName != null) {
            owner.cover.getLazyBinding().tvCpuName.setText(nameText);
        }
        ANRTrace.a(24956);
    }
}
