package com.renvozo.utils.system;

import java.lang.reflect.Method;
import org.aspectj.lang.JoinPoint;

public class SystemUtils {
    public static boolean isApi18OrLater;

    public static Object invokeAroundBody(Method method, Object value, Object[] objects, JoinPoint joinPoint) {
        return null;
    }
}
