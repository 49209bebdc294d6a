/*
 * Wraps a native CPU segmentation engine whose handle lives in mNativeInstance. The constructor
 * creates the engine, the Run methods pass frame data to one shared native entry point, and
 * release or finalize frees it. Class initialization builds the AspectJ static part, then sets the
 * ReLinker logger, then loads the native libraries; this order matters because loading uses both.
 * Loading needs an application Context. When none is given, it reflects
 * ActivityThread.currentApplication through MethodAspect's around advice, with
 * MTRealtimeSegmentCPU$InvokeClosure carrying the call. If creation finds the native code
 * unlinked, the libraries are loaded and creation is retried once.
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

public class MTRealtimeSegmentCPU {

    /**
     * Native handle; 0 means no live instance. release and finalize both reset it to 0, so
     * whichever runs first frees the instance and the other then does nothing.
     */
    public long mNativeInstance = 0;

    private native static long nativeCreate(String model_file,
                                            AssetManager ass);

    private native static void nativeRelease(long instance);

    private native static void nativeFinalizer(long instance);

    /**
     * Single native entry point shared by all Run methods. RGBA input arrives either as rgba_bytes
     * or as rgba_bytebuffer, and callers pass null for the one they do not use.
     */
    private native static void nativeRunWithRgbaYuv( long instance,
                                                     byte[] rgba_bytes,
                                                     java.nio.ByteBuffer rgba_bytebuffer,
                                                     int rgba_start,
                                                     byte[] yuv_bytes,
                                                     int yuv_start,
                                                     int width,
                                                     int height,
                                                     int rgba_stride_in_byte,
                                                     int yuv_stride_in_byte,
                                                     boolean mirror_horizontally,
                                                     int left,
                                                     int top,
                                                     int crop_height,
                                                     boolean autoInit,
                                                     int enhancement_level,
                                                     float min_prob,
                                                     float smooth_factor);

    /**
     * Feeds a YUV frame alone: both RGBA inputs are null and rgba_start is 0.
     */
    public void RunWithNV21(byte[] yuv_bytes,
                            int yuv_start,
                            int width,
                            int height,
                            int yuv_stride_in_byte,
                            int rgba_stride_in_byte,
                            boolean mirror_horizontally,
                            int left,
                            int top,
                            int crop_height,
                            boolean autoInit,
                            int enhancement_level,
                            float min_prob,
                            float smooth_factor) {
        ANRTrace.e(56685);
        nativeRunWithRgbaYuv(
                mNativeInstance,
                null,
                null,
                0,
                yuv_bytes,
                yuv_start,
                width,
                height,
                yuv_stride_in_byte,
                rgba_stride_in_byte,
                mirror_horizontally,
                left,
                top,
                crop_height,
                autoInit,
                enhancement_level,
                min_prob,
                smooth_factor);
        ANRTrace.a(56685);
    }

    /**
     * The parameter order differs from the native signature, but each value is passed in its own
     * native slot: width, height, then the rgba and yuv strides.
     */
    public void RunWithRGBA(byte[] rgba_bytes,
                            int rgba_start,
                            int width,
                            int height,
                            byte[] yuv_bytes,
                            int yuv_start,
                            int rgba_stripe_in_byte,
                            int yuv_stripe_in_byte,
                            boolean mirror_horizontally,
                            int left,
                            int top,
                            int crop_height,
                            boolean autoInit,
                            int enhancement_level,
                            float min_prob,
                            float smooth_factor) {
        ANRTrace.e(56686);
        nativeRunWithRgbaYuv(
                mNativeInstance,
                rgba_bytes,
                null,
                rgba_start,
                yuv_bytes,
                yuv_start,
                width,
                height,
                rgba_stripe_in_byte,
                yuv_stripe_in_byte,
                mirror_horizontally,
                left,
                top,
                crop_height,
                autoInit,
                enhancement_level,
                min_prob,
                smooth_factor);
        ANRTrace.a(56686);
    }

    /**
     * Chooses how the RGBA buffer reaches native code. A null buffer sends neither an array nor a
     * buffer. A direct buffer is handed over as is. A heap buffer is unwrapped with array(), which
     * returns the whole backing array regardless of position or arrayOffset. array() throws for
     * read-only buffers or for buffers without an accessible array.
     */
    public void RunWithRgbaBuffer(java.nio.ByteBuffer rgba_bytes,
                                  int rgba_stripe_in_byte,
                                  int width,
                                  int height,
                                  byte[] yuv_bytes,
                                  int yuv_start,
                                  int yuv_stripe_in_byte,
                                  int start_process_stripe_in_byte,
                                  boolean mirror_horizontally,
                                  int left,
                                  int top,
                                  int crop_height,
                                  boolean autoInit,
                                  int enhancement_level,
                                  float min_prob,
                                  float smooth_factor) {
        ANRTrace.e(56687);
        if (rgba_bytes == null) {
            nativeRunWithRgbaYuv(
                    mNativeInstance,
                    null,
                    null,
                    rgba_stripe_in_byte,
                    yuv_bytes,
                    yuv_start,
                    yuv_stripe_in_byte,
                    width,
                    height,
                    start_process_stripe_in_byte,
                    mirror_horizontally,
                    left,
                    top,
                    crop_height,
                    autoInit,
                    enhancement_level,
                    min_prob,
                    smooth_factor);
        }
        else if (rgba_bytes.isDirect()) { // buffer 如果是direct 申请的, 则直接使用堆外内存}
            nativeRunWithRgbaYuv(
                    mNativeInstance,
                    null,
                    rgba_bytes,
                    rgba_stripe_in_byte,
                    yuv_bytes,
                    yuv_start,
                    yuv_stripe_in_byte,
                    width,
                    height,
                    start_process_stripe_in_byte,
                    mirror_horizontally,
                    left,
                    top,
                    crop_height,
                    autoInit,
                    enhancement_level,
                    min_prob,
                    smooth_factor);
        }
        else { // buffer 如果是heap 申请的, 则用array的方式拷贝过去}
            // array() returns the backing array itself rather than a copy, so the native call sees
            // the buffer's current contents.
            nativeRunWithRgbaYuv(
                    mNativeInstance,
                    rgba_bytes.array(),
                    null,
                    rgba_stripe_in_byte,
                    yuv_bytes,
                    yuv_start,
                    yuv_stripe_in_byte,
                    width,
                    height,
                    start_process_stripe_in_byte,
                    mirror_horizontally,
                    left,
                    top,
                    crop_height,
                    autoInit,
                    enhancement_level,
                    min_prob,
                    smooth_factor);

        }
        ANRTrace.a(56687);
    }


    static {
        ANRTrace.e(56690);
        // Must run before loadSegmentLibrary, which builds its join point from invokeStaticPart.
        initStaticParts();
        // Assigned before loading as well, because every ReLinker call below passes this logger.
        logger = new ReLinker.Logger() {
            @Override
            public void log(String s) {
                ANRTrace.e(56713);
                Log.d("relinker", s);
                ANRTrace.a(56713);
            }
        };

        // A null context makes loadSegmentLibrary look up the current Application itself. This
        // runs once, when the class is first initialized.
        loadSegmentLibrary(null);
        ANRTrace.a(56690);
    }

    private static void initStaticParts() {
        ANRTrace.e(56692);
        Factory factory = new Factory("MTRealtimeSegmentCPU.java", MTRealtimeSegmentCPU.class);
        // Describes the Method.invoke call site as an AspectJ static join point.
        // loadSegmentLibrary uses it when it wraps the reflective lookup of the application.
        invokeStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
                "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                "java.lang.Object"), 25);
        ANRTrace.a(56692);
    }

    /**
     * Runs when the around advice proceeds through the closure: performs the reflective call and
     * returns its result. Any Throwable, including an InvocationTargetException wrapping an error
     * from the target, is rethrown unchanged through rethrow, so checked exceptions escape without
     * a throws clause.
     */
    static final Object invokeAroundBody(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.e(56691);
            Object result = method.invoke(target, args);
            ANRTrace.a(56691);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Loads the native libraries through ReLinker when a Context is available and falls back to
     * System.loadLibrary when none can be found.
     */
    private static void loadSegmentLibrary(Context context) {
        ANRTrace.e(56684);
        Context real_context = context;
        // With no caller Context, the current Application comes from the static
        // ActivityThread.currentApplication. The null target and null argument array in the
        // closure state fit a static method with no parameters.
        if (real_context == null) {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method method = activityThreadClass.getMethod("currentApplication");
                // the reflective call runs through MethodAspect's around advice
                JoinPoint joinPoint = Factory.makeJP(invokeStaticPart, null, method, null, null);
                real_context = (Application) MethodAspect.aspectOf()
                        .aroundInvoke(new MTRealtimeSegmentCPU$InvokeClosure(new Object[]{method, null, null, joinPoint})
                        .linkClosureAndJoinPoint(16));
            } catch (Throwable e){
                // Reflection failures are only logged; real_context stays null and the
                // System.loadLibrary branch below is used.
                Log.e("mtphotosegment", String.format("getApplicationContext errors. %s", e.getMessage()));
            }
        }
        // A null result from currentApplication also falls through to the else branch. Here each
        // library is loaded in the listed order, and every call re-attaches the shared logger.
        if (real_context != null) {
            ReLinker.log(logger).loadLibrary(real_context, "mtnn");
            ReLinker.log(logger).loadLibrary(real_context, "yuv");
            ReLinker.log(logger).loadLibrary(real_context, "mtcvlite");
            ReLinker.log(logger).loadLibrary(real_context, "mtimage");
            ReLinker.log(logger).loadLibrary(real_context, "Manis");
            ReLinker.log(logger).loadLibrary(real_context, "mtphotosegment");
        }
        else {
            // A library that cannot be found throws UnsatisfiedLinkError, which escapes to the
            // caller. During class initialization, that leaves the class unusable.
            System.loadLibrary("yuv");
            System.loadLibrary("mtcvlite");
            System.loadLibrary("mtimage");
            System.loadLibrary("Manis");
            System.loadLibrary("mtphotosegment");
        }
        ANRTrace.a(56684);
    }

    // Rethrows checked exceptions from the reflective call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original Throwable is thrown as is.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Assigned by initStaticParts in the static block above. It has no initializer on purpose: an
     * initializer here would run after that block and overwrite the value.
     */
    private static JoinPoint.StaticPart invokeStaticPart;

    /**
     * Left without an initializer for the same reason, since the earlier static block has already
     * assigned it.
     */
    public static ReLinker.Logger logger;

    /**
     * Creates the native engine. If the native method is not linked yet, the libraries are loaded
     * with the given context (a null context falls back to the current Application) and creation
     * is retried once. A second UnsatisfiedLinkError propagates and leaves mNativeInstance at 0.
     */
    public MTRealtimeSegmentCPU(String model_file,
                                AssetManager ass,
                                Context context) {
        try {
            mNativeInstance = nativeCreate(model_file, ass);
        } catch (UnsatisfiedLinkError e) {
            loadSegmentLibrary(context);
            mNativeInstance = nativeCreate(model_file, ass);
        }
    }

    /**
     * Frees instances that were never released, using nativeFinalizer rather than nativeRelease,
     * and only when release has not already zeroed the handle.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(56689);
        if (0 != mNativeInstance) {
            nativeFinalizer(mNativeInstance);
            mNativeInstance = 0;
        }
        super.finalize();
        ANRTrace.a(56689);
    }

    /**
     * Explicit counterpart to finalize. Repeated calls do nothing because the handle is reset to 0
     * after the first.
     */
    public void release() {
        ANRTrace.e(56688);
        if (0 != mNativeInstance) {
            nativeRelease(mNativeInstance);
            mNativeInstance = 0;
        }
        ANRTrace.a(56688);
    }
    
}
