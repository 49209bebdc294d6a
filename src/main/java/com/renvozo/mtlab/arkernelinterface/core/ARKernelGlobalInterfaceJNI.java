/*
 * Exposes process-wide native settings as static methods: version query, global GL thread start
 * and stop, log level, SDK directory, and a sound service that can be started, paused, stopped and
 * queried. Each of these first calls ARKernelInterfaceNativeBasicClass.tryLoadLibrary so the
 * native library is loaded before its native method is reached. The class also keeps the Context
 * given to setContext and returns its AssetManager, falling back to a reflective lookup when no
 * context was set. That reflective call goes through an AspectJ around advice, using a join point
 * built once in the static initializer and a ReflectInvokeClosure whose run ends in invokeReflect.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.res.ANRTrace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ARKernelGlobalInterfaceJNI {

    //! 获取当前版本
    public static String getCurrentVersion() {
        ANRTrace.e(59047);
        ARKernelInterfaceNativeBasicClass.tryLoadLibrary();

        String version = nativeGetCurrentVersion();
        ANRTrace.a(59047);
        return version;
    }

    // 开启全局GL线程
    public static void StartGlobalGLThread() {
        ANRTrace.e(59045);
        ARKernelInterfaceNativeBasicClass.tryLoadLibrary();

        nativeStartGlobalGLThread();
        ANRTrace.a(59045);
        return;
    }

    // 关闭全局GL线程
    public static void StopGlobalGLThread() {
        ANRTrace.e(59046);
        ARKernelInterfaceNativeBasicClass.tryLoadLibrary();

        nativeStopGlobalGLThread();
        ANRTrace.a(59046);
        return;
    }

    //! AndroidContext
    private static android.content.Context applicationContext = null;
    /**
     * Stores the application context rather than the given one, so a short-lived context such as
     * an Activity is not held by the static field; the native side receives the context exactly as
     * passed.
     */
    public static void setContext(final Context context){
        ANRTrace.e(59038);
        applicationContext = context.getApplicationContext();
        ARKernelInterfaceNativeBasicClass.setContext(context);
        ANRTrace.a(59038);
    }

    //! 获取AssetManager
    public static AssetManager getAssetManager() {
        ANRTrace.e(59039);
        // Taken only while no context is stored; a successful lookup caches the context in
        // applicationContext, so later calls skip reflection.
        if (applicationContext == null) {
            // 保证在还没有调用setContext的情况下，通过反射获取context
            try {
                // getApplication on BaseApplication is looked up by name; if the class or method
                // is absent, the exception is swallowed and the method returns null.
                final java.lang.Class<?> clazz = Class.forName
                        ("com.renvozo.library.application.BaseApplication");
                if (null != clazz) {
                    java.lang.reflect.Method method = clazz.getMethod("getApplication");
                    if (null != method) {
                        // 通过切面执行Method.invoke
                        Object[] args = new Object[0];
                        // Builds the runtime join point for a static call (null receiver) with no
                        // arguments, from invokeStaticPart, which the static initializer sets when
                        // the class loads.
                        JoinPoint joinPoint = Factory.makeJP(invokeStaticPart, null, method, null, args);
                        // The closure's state array must keep the order method, receiver, args,
                        // joinPoint, because ReflectInvokeClosure.run reads it by those positions
                        // before calling invokeReflect.
                        final Application app = (Application) MethodAspect.aspectOf()
                                .aroundMethodInvoke(new ReflectInvokeClosure(new Object[]{method, null, args,
                                        joinPoint}).linkClosureAndJoinPoint(16));
                        if (null != app) {
                            // Keeps the base context of the returned Application, unlike
                            // setContext, which keeps getApplicationContext.
                            applicationContext = app.getBaseContext();
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                // 忽略
            } catch (NoSuchMethodException e) {
                // 忽略
            } catch (IllegalAccessException e) {
                // 忽略
            } catch (InvocationTargetException e) {
                // 忽略
            }
        }

        // Returns null when neither setContext nor the reflective lookup produced a context, so
        // callers must handle a null AssetManager.
        if (applicationContext != null) {
            AssetManager assets = applicationContext.getAssets();
            ANRTrace.a(59039);
            return assets;
        } else {
            ANRTrace.a(59039);
            return null;
        }
    }

    //! 设置所有内部库的日志等级
    public static void setInternalLogLevel(int logLevel) {
        ANRTrace.e(59037);
        ARKernelInterfaceNativeBasicClass.tryLoadLibrary();

        nativeSetInternalLogLevel(logLevel);
        ANRTrace.a(59037);
    }

    //! 获取当前版本
    private static native String nativeGetCurrentVersion();

    //! 设置所有内部库的日志等级
    private static native void nativeSetInternalLogLevel(int logLevel);

    // 开启全局GL线程
    private static native void nativeStartGlobalGLThread();

    // 关闭全局GL线程
    private static native void nativeStopGlobalGLThread();

    /**
     * 设置当前sdk的文件路径
     *
     * @param dir 设置的目录路径
     */
    public static void setDirectory(String dir, int dirType) {
        ANRTrace.e(59040);
        ARKernelInterfaceNativeBasicClass.tryLoadLibrary();

        // dir and dirType are passed through unchanged; the native side decides what each dirType
        // value means.
        nativeSetDirectory(dir, dirType);
        ANRTrace.a(59040);
    }

    // 开启音效服务功能
    private static native boolean nativeStartSoundService();

    // 停留音效服务功能
    private static native void nativeStopSoundService();

    // 暂停音效服务功能
    private static native void nativePauseSoundService(boolean pause_service);

    // 判断音效服务功能是否停留
    private static native boolean nativeIsStopedSoundService();

    // 设置当前sdk的文件路径
    private static native void nativeSetDirectory(String dir, int dirType);

    // 暂停音效服务功能
    public static void pauseSoundService(boolean pause) {
        ANRTrace.e(59042);
        ARKernelInterfaceNativeBasicClass.tryLoadLibrary();

        nativePauseSoundService(pause);
        ANRTrace.a(59042);
    }

    /**
     * 开启音效服务功能
     *
     * @return 开启音效服务成功或者失败
     */
    public static boolean startSoundService() {
        ANRTrace.e(59041);
        ARKernelInterfaceNativeBasicClass.tryLoadLibrary();

        boolean started = nativeStartSoundService();
        ANRTrace.a(59041);
        return started;
    }

    /**
     * 停留音效服务功能
     */
    public static void stopSoundService() {
        ANRTrace.e(59043);
        ARKernelInterfaceNativeBasicClass.tryLoadLibrary();

        nativeStopSoundService();
        ANRTrace.a(59043);
    }

    /**
     * 判断音效服务功能是否停留
     *
     * @return 当前服务停留
     */
    public static boolean isStopedSoundService() {
        ANRTrace.e(59044);
        ARKernelInterfaceNativeBasicClass.tryLoadLibrary();

        boolean stopped = nativeIsStopedSoundService();
        ANRTrace.a(59044);
        return stopped;
    }

    private static JoinPoint.StaticPart invokeStaticPart;

    /**
     * Performs the Method.invoke that the closure stands for. Any Throwable from it, including
     * InvocationTargetException, is rethrown as the same object via sneakyThrow. In
     * getAssetManager the checked ones then reach its catch blocks.
     */
    static final Object invokeReflect(Method method, Object receiver,
                                      Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.e(59049);
            Object result = method.invoke(receiver, args);
            ANRTrace.a(59049);
            return result;
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw in front lets the compiler accept this path
            // without a return value.
            throw sneakyThrow(e);
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown without being
        // wrapped, even when it is a checked type this method does not declare.
        throw (T) thrown;
    }

    //! 静态初始化函数
    private static void initJoinPoints() {
        ANRTrace.e(59050);
        Factory factory = new Factory(
                "ARKernelGlobalInterfaceJNI.java", ARKernelGlobalInterfaceJNI.class);
        // Must be set before getAssetManager builds its join point from it; the static block below
        // sets it during class loading.
        invokeStaticPart
                = factory.makeSJP("method-call",
                factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method",
                    "java.lang.Object:[Ljava.lang.Object;",
                    "arg0:arg1",
                    "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                    "java.lang.Object"),65);
        ANRTrace.a(59050);
    }

    //! 在类加载的时候创建切点信息
    static {
        // Runs when the class is loaded, before any of its static methods can run, so
        // invokeStaticPart is already set when getAssetManager reads it.
        ANRTrace.e(59048);
        initJoinPoints();
        ANRTrace.a(59048);
    }
}
