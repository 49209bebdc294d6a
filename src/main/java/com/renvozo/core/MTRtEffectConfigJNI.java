/*
 * loadLibrary loads the native library once, guarded by the class lock and the loaded flag.
 * ndkInit and setLogLevel each call it first, so their native methods are bound before use.
 * ndkInit prefers the application context and falls back to the given one when that is null.
 */
package com.renvozo.core;

import android.content.Context;

import org.aspectj.lang.JoinPoint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Set-up of the real-time effect library: loading it, handing it the application context (its
 * assets and files) and its log level.
 */
public class MTRtEffectConfigJNI {

    public enum MTRtEffectLogLevel {
        MTRTEFFECT_LOG_LEVEL_VERBOSE(2),
        MTRTEFFECT_LOG_LEVEL_DEBUG(3),
        MTRTEFFECT_LOG_LEVEL_INFO(4),
        MTRTEFFECT_LOG_LEVEL_WARN(5),
        MTRTEFFECT_LOG_LEVEL_ERROR(6);

        /**
         * The number sent to nativeSetLogLevel; WARN sends 5.
         */
        public final int value;

        MTRtEffectLogLevel(int value) {
            this.value = value;
        }
    }

    /**
     * Set only after System.loadLibrary returns, so a throw leaves it false and the next call
     * tries again.
     */
    private static boolean loaded;

    public static synchronized void loadLibrary() {
        if (!loaded) {
            System.loadLibrary("MTRtEffectCore");
            loaded = true;
        }
    }

    public static void ndkInit(Context context) {
        loadLibrary();
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        nativeInit(app, app.getAssets());
    }

    public static void setLogLevel(MTRtEffectLogLevel level) {
        loadLibrary();
        nativeSetLogLevel(level.value);
    }

    /**
     * The woven body of a reflective call: method on target with args.
     */
    public static Object invoke_aroundBody0(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Rethrows the invoked method's own exception as the cause, not the reflection
            // wrapper.
            throw new IllegalStateException(e.getCause());
        }
    }

    private static native void nativeInit(Context context, android.content.res.AssetManager assets);

    private static native void nativeSetLogLevel(int level);
}
