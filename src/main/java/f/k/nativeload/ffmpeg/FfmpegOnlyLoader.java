/*
 * Loads the ffmpeg native library under the class lock; with no loaded flag, every call repeats
 * System.loadLibrary.
 */
package f.k.nativeload.ffmpeg;

import com.res.ANRTrace;

public class FfmpegOnlyLoader {
    public static void loadFfmpeg() {
        synchronized (FfmpegOnlyLoader.class) {
            ANRTrace.enter(59764);
            System.loadLibrary("ffmpeg");
            ANRTrace.exit(59764);
        }
    }
}
