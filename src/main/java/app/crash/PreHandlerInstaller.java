/*
 * Installs an uncaught-exception pre-handler through Thread's hidden
 * getUncaughtExceptionPreHandler and setUncaughtExceptionPreHandler methods. The new pre-handler
 * keeps the one it replaced and forwards each tagged throwable to it. Each reflective call is
 * handed to MethodAspect.aroundReflectInvoke as a ReflectInvoke closure holding the Method,
 * target, arguments and JoinPoint, and the closure's run method performs the real Method.invoke
 * through the matching invokeReflected helper. The static initializer fills the four JoinPoint
 * static parts before installPreHandler can use them.
 */
package app.crash;

import android.os.Build;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

final class PreHandlerInstaller implements Thread.UncaughtExceptionHandler {
    /**
     * One static part per reflective call site: the getter lookup, setter lookup, getter
     * invocation and setter invocation. All four describe Method.invoke and differ only in their
     * last argument.
     */
    private static JoinPoint.StaticPart findGetterPoint;
    private static JoinPoint.StaticPart findSetterPoint;
    private static JoinPoint.StaticPart invokeGetterPoint;
    private static JoinPoint.StaticPart invokeSetterPoint;
    /**
     * The pre-handler that was in place at install time; it may be null.
     */
    private final Thread.UncaughtExceptionHandler wrappedHandler;

    private PreHandlerInstaller(Thread.UncaughtExceptionHandler handler) {
        this.wrappedHandler = handler;
    }

    /**
     * Runs the getter lookup for ReflectInvokeOne. Any throwable from invoke, checked or not, is
     * rethrown unwrapped, so InvocationTargetException reaches the catch in installPreHandler.
     */
    static final Object invokeReflectedOne(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.e(42713);
            Object result = method.invoke(target, args);
            ANRTrace.a(42713);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as invokeReflectedOne, for the setter lookup carried by ReflectInvokeTwo.
     */
    static final Object invokeReflectedTwo(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.e(42714);
            Object result = method.invoke(target, args);
            ANRTrace.a(42714);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as invokeReflectedOne, for the static getter call carried by ReflectInvokeThree, whose
     * target is null.
     */
    static final Object invokeReflectedThree(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.e(42715);
            Object result = method.invoke(target, args);
            ANRTrace.a(42715);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as invokeReflectedOne, for the static setter call carried by ReflectInvokeFour.
     */
    static final Object invokeReflectedFour(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.e(42716);
            Object result = method.invoke(target, args);
            ANRTrace.a(42716);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true only after the setter call completes; any Exception in a lookup or call returns
     * false, and nothing is changed before the final setter call.
     */
    static boolean installPreHandler() {
        ANRTrace.e(42711);

        try {
            Method getterMethod;
            Method setterMethod;
            if (Build.VERSION.SDK_INT >= 28) {
                // the hidden Thread methods are looked up through a reflected Class.getDeclaredMethod
                Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
                // A null parameter-type array stands for no parameters, which selects the
                // no-argument getter.
                Object[] getterLookupArgs = new Object[]{"getUncaughtExceptionPreHandler", null};
                // The JoinPoint mirrors getDeclaredMethod.invoke(Thread.class, args): the Method
                // is the target, and the two invoke arguments follow it.
                JoinPoint getterLookupPoint = Factory.makeJP(findGetterPoint, null, getDeclaredMethod, Thread.class, getterLookupArgs);
                // The closure's state order (method, target, args, join point) must match the
                // casts in ReflectInvokeOne.run.
                getterMethod = (Method) MethodAspect.getInstance().aroundReflectInvoke((new ReflectInvokeOne(new Object[]{getDeclaredMethod, Thread.class, getterLookupArgs, getterLookupPoint})).linkClosureAndJoinPoint(16));
                Object[] setterLookupArgs = new Object[]{"setUncaughtExceptionPreHandler", new Class[]{Thread.UncaughtExceptionHandler.class}};
                JoinPoint setterLookupPoint = Factory.makeJP(findSetterPoint, null, getDeclaredMethod, Thread.class, setterLookupArgs);
                setterMethod = (Method) MethodAspect.getInstance().aroundReflectInvoke((new ReflectInvokeTwo(new Object[]{getDeclaredMethod, Thread.class, setterLookupArgs, setterLookupPoint})).linkClosureAndJoinPoint(16));
            } else {
                getterMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                setterMethod = Thread.class.getDeclaredMethod("setUncaughtExceptionPreHandler", Thread.UncaughtExceptionHandler.class);
            }

            Object[] getterArgs = new Object[0];
            // Both hidden methods are static, so the target is null and the getter takes an empty
            // argument array.
            JoinPoint getterPoint = Factory.makeJP(invokeGetterPoint, null, getterMethod, null, getterArgs);
            Thread.UncaughtExceptionHandler previousHandler = (Thread.UncaughtExceptionHandler) MethodAspect.getInstance().aroundReflectInvoke((new ReflectInvokeThree(new Object[]{getterMethod, null, getterArgs, getterPoint})).linkClosureAndJoinPoint(16));

            // The previous pre-handler is read before the setter runs, so the new one can forward
            // to it instead of losing it.
            PreHandlerInstaller preHandler = new PreHandlerInstaller(previousHandler);
            Object[] setterArgs = new Object[]{preHandler};
            JoinPoint setterPoint = Factory.makeJP(invokeSetterPoint, null, setterMethod, null, setterArgs);
            MethodAspect.getInstance().aroundReflectInvoke((new ReflectInvokeFour(new Object[]{setterMethod, null, setterArgs, setterPoint})).linkClosureAndJoinPoint(16));
        } catch (Exception e) {
            ANRTrace.a(42711);
            return false;
        }

        ANRTrace.a(42711);
        return true;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        ANRTrace.e(42710);
        Throwable throwable = CrashReporter.attachFingerprint(e);
        if (this.wrappedHandler != null) {
            this.wrappedHandler.uncaughtException(t, throwable);
        }
        ANRTrace.a(42710);
    }

    /**
     * Creates the static parts from a Factory bound to this class; it must finish before any
     * Factory.makeJP call in installPreHandler.
     */
    private static void ajc$preClinit() {
        ANRTrace.e(42717);
        Factory factory = new Factory("WrappedUncaughtExceptionPreHandler.java", PreHandlerInstaller.class);
        findGetterPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 39);
        findSetterPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 40);
        invokeGetterPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 42);
        invokeSetterPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 44);
        ANRTrace.a(42717);
    }

    // rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // rethrow(...) so that the compiler sees the path end.
        throw (T) thrown;
    }

    static {
        // Running this from the static initializer guarantees the static parts exist before the
        // first call to installPreHandler.
        ANRTrace.e(42712);
        ajc$preClinit();
        ANRTrace.a(42712);
    }
}
