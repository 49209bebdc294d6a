/*
 * Loads ffmpeg, ffmpegfilter and mmtools, then a C++ runtime chosen by CPU ABI, at most once per
 * process under the class lock.
 */
package f.k.nativeload.media;

import android.os.Build;

import com.renvozo.media.tools.utils.debug.Logger;
import com.res.ANRTrace;

public class MediaLibLoader {
    private static boolean nativeLoadDisabled;
    private static boolean nativeLoaded;

    static {
        ANRTrace.enter(58745);
        nativeLoadDisabled = false;
        ANRTrace.exit(58745);
    }

    public static void loadMediaLibs() {
        synchronized (MediaLibLoader.class) {
            ANRTrace.enter(58744);
            if (nativeLoaded) {
                ANRTrace.exit(58744);
                return;
            }
            // Marked before loading, so a failed load is not retried by later calls.
            nativeLoaded = true;
            if (nativeLoadDisabled) {
                System.out.println("Native loading is disabled.");
            } else {
                try {
                    // A failure here is logged and swallowed and skips the rest of these three
                    // libraries. The C++ runtime below is still loaded.
                    System.loadLibrary("ffmpeg");
                    System.loadLibrary("ffmpegfilter");
                    System.loadLibrary("mmtools");
                } catch (UnsatisfiedLinkError e) {
                    Logger.i("System.loadLibrary failed");
                    e.printStackTrace();
                }
                // On arm64-v8a, c++_shared is preferred and gnustl_shared is the fallback; other
                // ABIs load only gnustl_shared. An UnsatisfiedLinkError from gnustl_shared is not
                // caught and reaches the caller.
                if ("arm64-v8a".equals(Build.CPU_ABI)) {
                    try {
                        System.loadLibrary("c++_shared");
                    } catch (UnsatisfiedLinkError e) {
                        e.printStackTrace();
                        System.loadLibrary("gnustl_shared");
                    }
                } else {
                    System.loadLibrary("gnustl_shared");
                }
            }
            ANRTrace.exit(58744);
            return;
        }
    }
}
