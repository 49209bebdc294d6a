/*
 * Detects a cutout by reflectively asking the platform class android.util.FtFeature whether a
 * feature id is supported. The call goes to MethodAspect.aroundReflectInvoke as a
 * VivoFeatureClosure, whose run calls invokeMethod. A missing class or method, or any other throw,
 * makes hasCutout return false. getCutoutHeight reuses hasCutout and reports the status bar height
 * rather than a measured size, and enableCutoutMode changes no window state.
 */
package com.elrovio.util.notch;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

/**
 * 功能描述：vivo的刘海
 */
public class VivoNotch extends NotchStrategy {
    private static final String logTag = VivoNotch.class.getSimpleName();
    /**
     * Both reflection fields are reloaded on every hasCutout call and read nowhere else.
     */
    private Class featureClass;

    private Method featureSupportMethod;

    static {
        ANRTrace.e(455);
        initJoinPoints();
        ANRTrace.a(455);
    }

    /**
     * Built once at class load and shared by every hasCutout call as the static part of the invoke
     * join point.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoints() {
        ANRTrace.e(457);
        Factory factory = new Factory("VivoNotchScreen.java", VivoNotch.class);
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 37);
        ANRTrace.a(457);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean hasCutout(Window window) {
        ANRTrace.e(452);
        if (window == null) {
            ANRTrace.a(452);
            return false;
        }
        // FtFeature is loaded through the window context's class loader; where it does not exist,
        // ClassNotFoundException is caught below and false is returned.
        ClassLoader classLoader = window.getContext().getClassLoader();
        try {

            featureClass = classLoader.loadClass("android.util.FtFeature");
            featureSupportMethod = featureClass.getMethod("isFeatureSupport", int.class);
            Object[] param = new Object[1];
            // 刘海特性标识
            param[0] = 32;

            Method m1 = featureSupportMethod;
            // The Class object itself is passed as the receiver of the invoke.
            Object bindThis = featureClass;

            JoinPoint joinPoint2 = Factory.makeJP(joinPoint, this, featureSupportMethod, featureClass, (Object[]) param);


            // The result is unboxed to boolean, so a null or non-Boolean return throws and falls
            // into the Throwable catch, giving false.
            boolean ajc$result = (boolean) MethodAspect.getInstance().aroundReflectInvoke(new VivoFeatureClosure(new Object[]{this, m1, bindThis, (Object[]) param, joinPoint2}).linkClosureAndJoinPoint(4112));
            ANRTrace.a(452);
            return ajc$result;

        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Throwable e) {
        }
        ANRTrace.a(452);
        return false;
    }

    /**
     * Called from VivoFeatureClosure.run; anything Method.invoke throws, including
     * InvocationTargetException, is rethrown unchanged and swallowed by hasCutout's catch if it
     * gets back there.
     */
    static final Object invokeMethod(VivoNotch vivoNotchScreen, Method ajc$m, Object ajc$o, Object[] ajc$a, JoinPoint ajc$jp) {
        try {
            ANRTrace.e(456);
            Object ajc$result = ajc$m.invoke(ajc$o, ajc$a);
            ANRTrace.a(456);
            return ajc$result;
        } catch (Throwable ajc$t) {
            throw VivoNotch.sneakyThrow(ajc$t);
        }
    }

    @Override
    public void enableCutoutMode(Activity activity) {
        ANRTrace.e(454);
        // 暂时不做处理
        Debug.e("dev", "不做处理。");
        ANRTrace.a(454);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public int getCutoutHeight(Window window) {
        ANRTrace.e(453);
        if (!hasCutout(window)) {
            ANRTrace.a(453);
            return 0;
        }
        // Any detected cutout is reported as the status bar height from DeviceUtils.
        int height = DeviceUtils.getStatusBarHeight();
        ANRTrace.a(453);
        return height;
    }

    // 不包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased, unchecked cast lets checked exceptions leave undeclared; the
        // RuntimeException return type only serves the throw at the call site.
        throw (T) thrown;
    }
}
