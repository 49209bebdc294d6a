package com.renvozo.core;

import android.content.Context;

import org.aspectj.lang.JoinPoint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The image engines' hold on the application: its context (assets, files, library extraction),
 * set once by init().
 */
public class MteApplication {

    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final MteApplication INSTANCE = new MteApplication();

    private Context context;

    public static MteApplication getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Prefers the application context so the static singleton does not hold an Activity passed
        // in. It falls back to the given context when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Null until init has been called.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Loads the engines' base libraries (NativeBaseClass does it when first used).
     */
    public static void loadLibrary() {
        NativeBaseClass.loadImageEffectsLibrary();
    }

    /**
     * The woven body of a reflective call: method on target with args.
     */
    public static Object invoke_aroundBody0(MteApplication self, Method method, Object target, Object[] args,
                                            JoinPoint joinPoint) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Unwraps the invoked method's own exception and rethrows it unchecked, so callers see
            // the real cause rather than the reflection wrapper.
            throw new IllegalStateException(e.getCause());
        }
    }
}
