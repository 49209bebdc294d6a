/*
 * Prepares audio and native components before camera use: it builds and releases a one-stream
 * SoundPool, hands the context to the yuvutil ContextHolder, then loads the YUV native library,
 * timing the whole sequence. Any Throwable is caught and logged, so a failed load never reaches
 * the caller.
 */
package com.renvozo.library.camera.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import com.renvozo.library.camera.yuvutil.YuvUtils;
import com.renvozo.library.trace.EngineClock;
import com.res.ANRTrace;

public class NativeLibraryPreloader {

    /**
     * Uses the deprecated constructor below Lollipop and the Builder from API 21, then releases
     * the pool at once without loading any sound.
     */
    @SuppressWarnings("deprecation")
    private static void warmUpSoundPool() {
        ANRTrace.e(44962);
        final SoundPool pool;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            pool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
        } else {
            pool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
        }

        pool.release();
        ANRTrace.a(44962);
    }

    public static void preloadNativeLibraries(Context context){
        ANRTrace.e(44961);
        final String TAG = "Helper";
        long s = EngineClock.nowNanos();
        try {
            warmUpSoundPool();
            // The context is stored before loadNativeLibrary runs, so it is already set during the
            // load.
            com.renvozo.library.camera.yuvutil.ContextHolder.setContext(context);
            YuvUtils.loadNativeLibrary();
        } catch (Throwable t) {
            Log.e(TAG, "load exception", t);
        }
        // The elapsed time is logged even when loading failed.
        Log.d(TAG, "cost time:" + EngineClock.nanosToMillis(EngineClock.nowNanos() - s));
        ANRTrace.a(44961);
    }
}
