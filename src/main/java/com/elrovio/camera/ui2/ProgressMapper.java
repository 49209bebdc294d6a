/*
 * Maps a zero-centred scale to a progress value centred on 50, and maps progress back to a level
 * or an offset.
 */
package com.elrovio.camera.ui2;

import com.res.ANRTrace;

public class ProgressMapper {
    public static final int DEFAULT_PROGRESS = 25;

    public static int scaleToProgress(int scale) {
        ANRTrace.e(19421);
        // The cast truncates, so scale 31 gives 65, which maps back to level 30.
        int progress = (int) (50 + scale / 2f);
        ANRTrace.a(19421);
        return progress;
    }

    public static int progressToLevel(int progress) {
        ANRTrace.e(19422);
        ANRTrace.a(19422);
        return (progress - 50) * 2;
    }

    public static int progressToOffset(int progress) {
        ANRTrace.e(19423);
        ANRTrace.a(19423);
        return progress - 50;
    }
}
