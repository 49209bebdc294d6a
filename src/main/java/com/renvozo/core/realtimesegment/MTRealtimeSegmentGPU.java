/*
 * Wraps a native GPU segmentation engine that reads an OpenGL texture plus a YUV buffer. The
 * constructor creates the handle in mNativeInstance, and release or finalize frees it. Creation,
 * shader preparation and the GL3 check catch UnsatisfiedLinkError, load the libraries and retry on
 * the calling thread. Class initialization builds the AspectJ static part, sets the ReLinker
 * logger and loads the libraries. It uses MTRealtimeSegmentGPU$InvokeClosure to fetch the current
 * Application when no Context is known. checkGL3Support probes the device once and keeps the
 * answer in a static status field.
 */
package com.renvozo.core.realtimesegment;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.getkeepsafe.relinker.ReLinker;
import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MTRealtimeSegmentGPU {

    private native static long nativeCreate(String model_file,
                                            String shader_filepath,
                                            AssetManager ass);

    private native static void nativeRelease(long instance);

    private native static void nativeFinalizer(long instance);

    private native static void nativeRunWithGlTextureAndY(long instance,
                                                          int gl_texture,
                                                          int width,
                                                          int height,
                                                          int stripe_width,
                                                          int the_gl_texture,
                                                          byte[] yuv_bytes,
                                                          int yuv_start,
                                                          boolean mirror_horizontally,
                                                          int left,
                                                          int top,
                                                          int crop_height,
                                                          boolean autoInit,
                                                          int enhancement_level,
                                                          float min_prob,
                                                          float smooth_factor);

    private native static boolean nativePrepareShader(String model_file,
                                                      String shader_filepath,
                                                      AssetManager asset_manager);

    private native static boolean nativeGl3stubInit();

    private native static boolean nativeCheckGL3Support();

    /**
     * Prepares shaders without an engine instance. On a first UnsatisfiedLinkError, the libraries
     * are loaded with the given context and the call is retried once; a second failure propagates
     * to the caller.
     */
    public static boolean PrepareShader(String model_file,
                                        String shader_filepath,
                                        AssetManager asset_manager,
                                        Context context) {
        ANRTrace.e(56697);
        try {
            boolean prepared = nativePrepareShader(model_file, shader_filepath, asset_manager);
            ANRTrace.a(56697);
            return prepared;
        }
        catch (UnsatisfiedLinkError e) {
            loadSegmentLibrary(context);
            boolean prepared = nativePrepareShader(model_file, shader_filepath, asset_manager);
            ANRTrace.a(56697);
            return prepared;
        }
    }

    /**
     * Runs the task on the calling thread. If the task hits UnsatisfiedLinkError, the libraries
     * are loaded, resolving the current Application because no Context is passed. The task then
     * runs again from the start, so it must tolerate a partial first run.
     */
    public static void trySyncRunNativeMethod(Runnable runnable) {
        ANRTrace.e(56701);
        try {
            runnable.run();
        }
        catch (UnsatisfiedLinkError e) {
            loadSegmentLibrary(null);
            runnable.run();
        }
        ANRTrace.a(56701);
    }

    /**
     * Returns the cached probe result. While the status is kUnchecked, nativeGl3stubInit runs
     * first and nativeCheckGL3Support runs only if it returns true. Once the status is set, it is
     * never written back to kUnchecked, so later calls skip native work.
     */
    public static boolean checkGL3Support() {
        ANRTrace.e(56698);
        trySyncRunNativeMethod(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(56694);
                if (kUnchecked == check_status_) {
                    if (nativeGl3stubInit() && nativeCheckGL3Support()) {
                        check_status_ = kSupport;
                    }
                    else {
                        check_status_ = kNotSupport;
                    }
                }
                ANRTrace.a(56694);
            }
        });

        boolean supported = (kSupport == check_status_);
        ANRTrace.a(56698);
        return supported;
    }

    /**
     * Forwards every argument unchanged and in order; gl_target goes into the native slot that
     * follows the stride.
     */
    public void RunWithGlTextureAndY(int gl_texture,
                                     int width,
                                     int height,
                                     int stripe_width_in_bytes,
                                     int gl_target,
                                     byte[] yuv_bytes,
                                     int yuv_start,
                                     boolean mirror_horizontally,
                                     int left,
                                     int top,
                                     int crop_height,
                                     boolean autoInit,
                                     int enhancement_level,
                                     float min_prob,
                                     float smooth_factor) {
        ANRTrace.e(56696);
        nativeRunWithGlTextureAndY(
                mNativeInstance,
                gl_texture,
                width,
                height,
                stripe_width_in_bytes,
                gl_target,
                yuv_bytes,
                yuv_start,
                mirror_horizontally,
                left,
                top,
                crop_height,
                autoInit,
                enhancement_level,
                min_prob,
                smooth_factor);
        ANRTrace.a(56696);
    }

    /**
     * Frees an instance that was never released, using nativeFinalizer, and only while the handle
     * is still nonzero.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(56700);
        if (0 != mNativeInstance) {
            nativeFinalizer(mNativeInstance);
            mNativeInstance = 0;
        }
        super.finalize();
        ANRTrace.a(56700);
    }

    /**
     * Repeated calls do nothing, because the handle is zeroed after the first nativeRelease.
     */
    public void release() {
        ANRTrace.e(56699);
        if (0 != mNativeInstance) {
            nativeRelease(mNativeInstance);
            mNativeInstance = 0;
        }
        ANRTrace.a(56699);
    }


    /**
     * Native handle, 0 when absent. release and finalize reset it, so a second release or a later
     * finalize does nothing.
     */
    public long mNativeInstance = 0;

    /**
     * The three states of check_status_: not yet probed, GL3 supported, GL3 not supported.
     */
    private static final int kUnchecked = 0;
    private static final int kSupport = 1;
    private static final int kNotSupport = 2;
    /**
     * Static, so one probe result serves every caller.
     */
    private static int check_status_ = kUnchecked;

    /**
     * Has no initializer; the static block assigns it through initStaticParts before
     * loadSegmentLibrary reads it.
     */
    private static JoinPoint.StaticPart invokeStaticPart;

    static {
        ANRTrace.e(56708);
        // initStaticParts and the logger must both be set before loadSegmentLibrary, which uses
        // both.
        initStaticParts();
        logger = new ReLinker.Logger() {
            @Override
            public void log(String s) {
                ANRTrace.e(56712);
                Log.d("relinker", s);
                ANRTrace.a(56712);
            }
        };

        loadSegmentLibrary(null);
        ANRTrace.a(56708);
    }

    private static void initStaticParts() {
        ANRTrace.e(56710);
        Factory factory = new Factory("MTRealtimeSegmentGPU.java", MTRealtimeSegmentGPU.class);
        // Static join point for the Method.invoke call made inside loadSegmentLibrary.
        invokeStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 40);
        ANRTrace.a(56710);
    }

    /**
     * Called by the closure when the advice proceeds. Any failure of the reflective call,
     * including InvocationTargetException, is rethrown unchanged.
     */
    static final Object invokeAroundBody(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.e(56709);
            Object result = method.invoke(target, args);
            ANRTrace.a(56709);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Loads through ReLinker when a Context is available and otherwise through System.loadLibrary.
     * With a null argument, the current Application is looked up reflectively, and failures there
     * are only logged.
     */
    private static void loadSegmentLibrary(Context context) {
        ANRTrace.e(56695);
        Context real_context = context;
        if (real_context == null) {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method method = activityThreadClass.getMethod("currentApplication");
                // the reflective call runs through MethodAspect's around advice
                JoinPoint joinPoint = Factory.makeJP(invokeStaticPart, null, method, null, null);
                real_context = (Application) MethodAspect.aspectOf()
                        .aroundInvoke(new MTRealtimeSegmentGPU$InvokeClosure(new Object[]{method, null, null, joinPoint})
                        .linkClosureAndJoinPoint(16));
            } catch (Throwable e){
                Log.e("mtphotosegment", String.format("getApplicationContext errors. %s", e.getMessage()));
            }
        }

        if (real_context != null) {
            ReLinker.log(logger).loadLibrary(real_context, "mtnn");
            ReLinker.log(logger).loadLibrary(real_context, "yuv");
            ReLinker.log(logger).loadLibrary(real_context, "mtcvlite");
            ReLinker.log(logger).loadLibrary(real_context, "mtimage");
            ReLinker.log(logger).loadLibrary(real_context, "Manis");
            ReLinker.log(logger).loadLibrary(real_context, "mtphotosegment");
        }
        else {
            System.loadLibrary("yuv");
            System.loadLibrary("mtcvlite");
            System.loadLibrary("mtimage");
            System.loadLibrary("Manis");
            System.loadLibrary("mtphotosegment");
        }
        ANRTrace.a(56695);
    }

    // Rethrows checked exceptions from the reflective call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original Throwable is thrown; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Has no initializer because the earlier static block has already assigned it, and an
     * initializer here would overwrite it.
     */
    public static ReLinker.Logger logger;

    /**
     * Creation nests two retries. The inner catch loads the libraries with the given context and
     * calls nativeCreate again. If that also fails, trySyncRunNativeMethod loads them with a null
     * context and reruns the whole task. As a result, nativeCreate can be tried four times, and
     * only the last failure reaches the caller.
     */
    public MTRealtimeSegmentGPU(final String model_file,
                                final String shader_filepath,
                                final AssetManager ass,
                                final Context context) {
        trySyncRunNativeMethod(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(56711);
                try {
                    mNativeInstance = nativeCreate(model_file, shader_filepath, ass);
                } catch (UnsatisfiedLinkError e) {
                    loadSegmentLibrary(context);
                    mNativeInstance = nativeCreate(model_file, shader_filepath, ass);
                }
                ANRTrace.a(56711);
            }
        });
    }
}
