package com.elrovio.camera.ardata;

import com.renvozo.template.bean.ArMaterialGroup;

import java.util.List;

/**
 * Runs on the main thread after the AR groups were merged: preloads the rewarded ad when the
 * surviving groups hold an IP group or the montage group.
 */
final class ArGroupUpdateRunnable implements Runnable {
    private final List<ArMaterialGroup> groups;

    ArGroupUpdateRunnable(List<ArMaterialGroup> groups) {
        this.groups = groups;
    }

    @Override
    public void run() {
        // Uses the list as it stands when run, since only the reference was kept.
        ArRequestTask.preloadRewardedAd(groups);
    }
}
