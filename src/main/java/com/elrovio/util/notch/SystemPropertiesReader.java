/*
 * Reads Android system properties by reflectively calling android.os.SystemProperties.get(String).
 * A lazily created singleton resolves that Method once. getProperty wraps each call in a
 * GetPropertyClosure and hands it to MethodAspect.aroundReflectInvoke, and the closure's run calls
 * invokeMethod, which does the actual Method.invoke. The JoinPoint.StaticPart is built in the
 * static initializer, so it exists before any getProperty call.
 */
package com.elrovio.util.notch;

import android.util.Log;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

/**
 * 功能描述：反射方法设备中拿的数据
 */

public class SystemPropertiesReader {
    /**
     * Static but assigned by the private constructor, so it is set only once getInstance has built
     * the singleton. It stays null when the lookup fails, and getProperty then returns an empty
     * string for every key.
     */
    private static Method getPropMethod = null;
    private final static String logTag = SystemPropertiesReader.class.getSimpleName();

    private static SystemPropertiesReader instance = null;

    private SystemPropertiesReader() {
        Class<?> sysProvider = findClass("android.os.SystemProperties");
        getPropMethod = findGetMethod(sysProvider);
    }

    static {
        ANRTrace.e(36456);
        initJoinPoints();
        ANRTrace.a(36456);
    }

    private static JoinPoint.StaticPart joinPoint;

    /**
     * Describes the call site as a call to Method.invoke(Object, Object[]) with its declared
     * exceptions; every getProperty call shares this StaticPart.
     */
    private static void initJoinPoints() {
        ANRTrace.e(36458);
        Factory factory = new Factory("SystemProperties.java", SystemPropertiesReader.class);
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 65);
        ANRTrace.a(36458);
    }

    /**
     * Tries Class.forName first and falls back to the system class loader, logging each failure
     * and returning null if both fail.
     */
    private Class<?> findClass(String fullClassName) {
        ANRTrace.e(36453);
        Class<?> clazz;
        try {
            clazz = Class.forName(fullClassName);
        } catch (ClassNotFoundException cnfe) {
            Log.e(logTag, cnfe.getMessage());
            try {
                clazz = ClassLoader.getSystemClassLoader().loadClass(fullClassName);
            } catch (ClassNotFoundException cnfe2) {
                Log.e(logTag, cnfe2.getMessage());
                ANRTrace.a(36453);
                return null;
            }
        }
        ANRTrace.a(36453);
        return clazz;
    }

    public static SystemPropertiesReader getInstance() {
        ANRTrace.e(36452);
        // The unlocked test skips locking once the instance exists, and the second test inside the
        // lock stops two threads from both constructing it; a constructor failure propagates to
        // the caller.
        if (instance == null) {
            synchronized (SystemPropertiesReader.class) {
                try {
                    if (instance == null) {
                        instance = new SystemPropertiesReader();
                    }
                } catch (Throwable t) {
                    ANRTrace.a(36452);
                    throw t;
                }
            }
        }
        SystemPropertiesReader systemPropertiesReader = instance;
        ANRTrace.a(36452);
        return systemPropertiesReader;
    }

    private Method findGetMethod(Class<?> clazz) {
        ANRTrace.e(36454);
        Method method = null;
        if (clazz != null) {
            try {
                method = clazz.getMethod("get", String.class);
            } catch (Exception ex) {
                Log.e(logTag, ex.getMessage());
            }
        }
        ANRTrace.a(36454);
        return method;
    }

    /**
     * Returns the property value trimmed of surrounding whitespace, e.g. " 1 " becomes "1". It
     * returns "" for a null key, an unresolved method or a null result, and also when an Exception
     * reaches the catch below.
     */
    public final String getProperty(String key) {
        ANRTrace.e(36455);
        if (key == null) {
            ANRTrace.a(36455);
            return "";
        }

        try {
            if (getPropMethod != null) {
                Object[] param = new Object[1];
                param[0] = key;

                Method m1 = getPropMethod;
                // The receiver stays null because SystemProperties.get is static.
                Object bindThis = null;

                JoinPoint joinPoint2 = Factory.makeJP(joinPoint, this, getPropMethod, null, (Object[]) param);


                // The array order here must match the indexes GetPropertyClosure reads.
                Object ajc$result = (Object) MethodAspect.getInstance().aroundReflectInvoke(new GetPropertyClosure(new Object[]{this, m1, bindThis, (Object[]) param, joinPoint2}).linkClosureAndJoinPoint(4112));

                if (ajc$result != null) {
                    String propStr = ((String) ajc$result).trim();
                    ANRTrace.a(36455);
                    return propStr;
                }
            }
        } catch (Exception e) {
            // 读取失败时返回空字符串
        }
        ANRTrace.a(36455);
        return "";
    }

    /**
     * Method.invoke wraps anything thrown by the target in InvocationTargetException. Whatever is
     * caught here is rethrown unchanged, and an Exception that gets back to getProperty becomes an
     * empty string.
     */
    static final Object invokeMethod(SystemPropertiesReader reader, Method ajc$m, Object ajc$o, Object[] ajc$a, JoinPoint ajc$jp) {
        try {
            ANRTrace.e(36457);
            Object ajc$result = ajc$m.invoke(ajc$o, ajc$a);
            ANRTrace.a(36457);
            return ajc$result;
        } catch (Throwable ajc$t) {
            throw SystemPropertiesReader.sneakyThrow(ajc$t);
        }
    }

    // 不包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked exceptions leave undeclared. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
