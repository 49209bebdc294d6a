package com.renvozo.core;

import android.app.Activity;
import android.app.Application;
import java.lang.reflect.Method;
import org.aspectj.lang.JoinPoint;

public class MTRtEffectConfigJNI {
    public static int MTRtEffectLogLevel;

    public static void loadLibrary() {
    }

    public static void ndkInit(Application application) {
    }

    public static void ndkInit(Activity activity) {
    }

    public static Object invoke_aroundBody0(Method method, Object value, Object[] objects, JoinPoint joinPoint) {
        return null;
    }
}
