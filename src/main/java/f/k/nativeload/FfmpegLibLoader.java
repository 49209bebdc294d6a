/*
 * Loads the ffmpeg native library, then a C++ runtime, then mediarecord, at most once per process
 * under the class lock. Load failures are printed rather than thrown.
 */
package f.k.nativeload;

import com.res.ANRTrace;

public class FfmpegLibLoader {
    /**
     * Only the static initializer writes it and sets it false, so the loading branch always runs.
     */
    private static boolean nativeLoadDisabled;
    private static boolean nativeLoaded;

    static {
        ANRTrace.enter(59811);
        nativeLoadDisabled = false;
        ANRTrace.exit(59811);
    }

    public static void loadNativeLibs() {
        synchronized (FfmpegLibLoader.class) {
            ANRTrace.enter(59810);
            if (nativeLoaded) {
                ANRTrace.exit(59810);
                return;
            }
            // Marked before loading, so a failed load is not retried by later calls.
            nativeLoaded = true;
            if (nativeLoadDisabled) {
                System.out.println("Native loading is disabled.");
            } else {
                try {
                    System.loadLibrary("ffmpeg");
                    // gnustl_shared is tried first; c++_shared is loaded only if that fails.
                    boolean gnuStlLoaded = true;
                    try {
                        System.loadLibrary("gnustl_shared");
                    } catch (UnsatisfiedLinkError ex) {
                        gnuStlLoaded = false;
                    }

                    if (!gnuStlLoaded) {
                        System.loadLibrary("c++_shared");
                    }

                    System.loadLibrary("mediarecord");
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                }
            }
            ANRTrace.exit(59810);
            return;
        }
    }
}
