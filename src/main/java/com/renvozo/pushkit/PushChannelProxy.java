/*
 * Loads per-vendor push channel classes by name and drives them through reflection, calling static
 * init, turnOnPush, turnOffPush, freshSelfWakeState, clearNotification and
 * requestNotificationPermission methods with the SDK context, a Bundle or a caller's context.
 * getPushChannelClass is the shared entry point: it filters channel ids and keeps successfully
 * loaded classes in a per-instance cache that the other instance methods reuse. Channels
 * registered as lazy are skipped by turnOnChannels and stay off until releaseLazyInit removes them
 * and turns each on if prefs mark it in use. Failures in the per-channel reflective calls are
 * caught and logged, while the invoke helpers unwrap and rethrow.
 */
package com.renvozo.pushkit;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.renvozo.pushkit.sdk.MeituPush;
import com.renvozo.pushkit.sdk.info.PushChannel;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class PushChannelProxy {
    /**
     * Cache from channel id to its loaded class; only successful loads are stored.
     */
    private SparseArray<Class> channelClasses = new SparseArray<>();
    /**
     * Channels whose turn-on is deferred; additions and removals lock on PushChannelProxy.class.
     * Duplicates are kept, so a channel added twice needs two releases before it is turned on.
     */
    private List<PushChannel> lazyChannels = new LinkedList<>();

    /**
     * Returns null after logging when Class.forName throws an Exception; callers treat null as
     * "channel not available".
     */
    public static Class loadPushChannelClass(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            return clazz;
        } catch (Exception e) {
            PushKitUtil.getLogger().error("loadPushChannelClass failed!" + e.getMessage());
            return null;
        }
    }

    /**
     * Looks up a public turnOffPush(Context) on the channel class; a missing method or a failure
     * inside it is logged at debug level and swallowed.
     */
    public static void reflectTurnOffPush(@NonNull Class pushChannelClass) {
        if (pushChannelClass == null) return;
        try {
            Method method = pushChannelClass.getMethod("turnOffPush", Context.class);
            // For a static method, Method.invoke ignores its target argument, so passing the class
            // here behaves like passing null.
            method.invoke(pushChannelClass, MeituPush.getContext());
        } catch (Exception e) {
            PushKitUtil.getLogger().debug("PushChannelProxy reflectTurnOffPush failed! " + pushChannelClass.getClass().getSimpleName(), e);
        }
    }

    /**
     * Same lookup as turnOffPush, but for turnOnPush(Context), invoked with a null target, so the
     * method must be static.
     */
    public static void reflectTurnOnPush(@NonNull Class pushChannelClass) {
        if (pushChannelClass == null) return;
        try {
            Method method = pushChannelClass.getMethod("turnOnPush", Context.class);
            method.invoke(null, MeituPush.getContext());
        } catch (Exception e) {
            PushKitUtil.getLogger().debug("PushChannelProxy reflectTurnOnPush failed! " + pushChannelClass.getClass().getSimpleName(), e);
        }
    }

    /**
     * Chooses the vendor from the device manufacturer alone. For example, "Xiaomi" lowercases to
     * "xiaomi" and selects XIAO_MI, while any manufacturer matching neither name returns without
     * doing anything.
     */
    public void clearNotification() {
        PushChannel target = PushChannel.NONE;
        int channelId = target.getPushChannelId();

        // Lowercasing plus contains makes the match case-insensitive and allows a substring match.
        String MANUFACTURER = Build.MANUFACTURER.toLowerCase();
        if (MANUFACTURER.contains("xiaomi")) {
            channelId = PushChannel.XIAO_MI.getPushChannelId();
        } else if (MANUFACTURER.contains("meizu")) {
            channelId = PushChannel.MEI_ZU.getPushChannelId();
        }

        // The NONE id is the sentinel for "no supported vendor on this device".
        if (channelId == target.getPushChannelId()) {
            return;
        }
        try {
            Class pushChannelClass = getPushChannelClass(channelId);
            Method method = pushChannelClass.getMethod("clearNotification", Context.class);
            method.invoke(null, MeituPush.getContext());
        } catch (Exception e) {
            PushKitUtil.getLogger().error("reflectClearNotification failed!", e);
        }
    }

    /**
     * Rejects ids at or below NONE, above VIVO, or equal to APNS, so the accepted range depends on
     * how the channel ids are ordered between NONE and VIVO.
     */
    public Class getPushChannelClass(int pushChannelId) {
        if (pushChannelId <= PushChannel.NONE.getPushChannelId() ||
                pushChannelId > PushChannel.VIVO.getPushChannelId() ||
                pushChannelId == PushChannel.APNS.getPushChannelId()) {
            return null;
        }
        // Channel implementations are loaded by name and cached per channel id
        Class c = channelClasses.get(pushChannelId);
        if (c == null) {
            // Channel classes are resolved by name with the numeric id appended, so a channel with
            // id 3 loads "com.renvozo.library.pushkit.PushChannel3". Failed loads are not cached and
            // will be retried on the next call.
            c = loadPushChannelClass("com.renvozo.library.pushkit.PushChannel" + pushChannelId);
            if (c != null) {
                channelClasses.put(pushChannelId, c);
            }
        }
        return c;
    }

    /**
     * Calls a static init(Bundle). A null class fails inside the try, and the log line then
     * reports "null" instead of a class name.
     */
    public void reflectInit(Class pushChannelClass, Bundle bundle) {
        try {
            Method method = pushChannelClass.getMethod("init", Bundle.class);
            method.invoke(null, bundle);
        } catch (Exception e) {
            PushKitUtil.getLogger().error("reflectInit failed! " + (pushChannelClass == null ? "null" : pushChannelClass.getClass().getSimpleName()), e);
        }
    }

    /**
     * The debug flag is read once, and a single Bundle is built and passed to every channel's
     * init. Null entries are skipped, and channels whose class cannot be loaded are only logged.
     */
    public void initChannels(PushChannel[] channels) {
        boolean isDebug = PushPrefs.getInstance().isDebug();

        Bundle bundle = new Bundle();
        bundle.putBoolean("debug", isDebug);

        for (PushChannel channel : channels) {
            if (channel != null) {
                int channelId = channel.getPushChannelId();

                Class pushChannelClass = getPushChannelClass(channelId);
                if (pushChannelClass != null) {
                    PushKitUtil.getLogger().debug("start to init " + channelId);
                    reflectInit(pushChannelClass, bundle);
                } else {
                    PushKitUtil.getLogger().debug("init failed " + channelId);
                }
            }
        }
    }

    /**
     * Null or empty lists are ignored.
     */
    public void addLazyChannels(List<PushChannel> channelList) {
        if (null != channelList && channelList.size() > 0) {
            synchronized (PushChannelProxy.class) {
                lazyChannels.addAll(channelList);
            }
        }
    }

    /**
     * Calls a static freshSelfWakeState(Context); failures are logged at debug level.
     */
    public void reflectFreshSelfWakeState(Class pushChannelClass) {
        if (pushChannelClass == null) return;
        try {
            Method method = pushChannelClass.getMethod("freshSelfWakeState", Context.class);
            method.invoke(null, MeituPush.getContext());
        } catch (Exception e) {
            PushKitUtil.getLogger().debug("PushChannelProxy freshSelfWakeState failed! " + pushChannelClass.getClass().getSimpleName(), e);
        }
    }

    /**
     * The channel must be non-null, because name() is called on it. Only a channel that was still
     * pending in the lazy list goes on to be turned on.
     */
    public void releaseLazyInit(PushChannel channel) {
        boolean lazyWaitRTurnOn = false;
        synchronized (PushChannelProxy.class) {
            // Only the removal runs under the lock; remove deletes a single occurrence and reports
            // whether one was found.
            lazyWaitRTurnOn = lazyChannels.remove(channel);
        }
        PushKitUtil.getLogger().debug("PushChannelProxy releaseLazyInit " + channel.name() + ":" + lazyWaitRTurnOn);
        if (!lazyWaitRTurnOn) {
            return;
        }
        // If the class cannot be resolved, getPushChannelClass returns null and reflectTurnOnPush
        // returns early.
        if (PushPrefs.getInstance().isChannelInUse(channel)) {
            reflectTurnOnPush(getPushChannelClass(channel.getPushChannelId()));
        } else {
            PushKitUtil.getLogger().debug("PushChannelProxy isStrategyChannel false. " + channel.name());
        }
    }

    /**
     * Always asks the OPPO channel class. Returns false when that class is missing, when the
     * result is not a Boolean (including null), or when any exception is thrown.
     */
    public boolean requestNotificationPermission(Context context) {
        try {
            Class pushChannelClass = getPushChannelClass(PushChannel.OPPO.getPushChannelId());
            if (pushChannelClass == null) {
                PushKitUtil.getLogger().warn("requestNotificationPermission failed! Class Not found.");
                return false;
            }
            // getDeclaredMethod finds only methods declared on that class itself, not inherited
            // ones.
            Method method = pushChannelClass.getDeclaredMethod("requestNotificationPermission", Context.class);
            Object result = method.invoke(null, context);
            if (result instanceof Boolean) {
                return (boolean) result;
            }
        } catch (Exception e) {
            PushKitUtil.getLogger().error("requestNotificationPermission failed!", e);
        }
        return false;
    }

    /**
     * A null array or null entries are skipped, and ids that cannot be loaded are ignored
     * silently.
     */
    public void turnOffChannels(PushChannel[] channels) {
        if (channels == null) {
            return;
        }
        for (PushChannel channel : channels) {
            if (channel != null) {
                int channelId = channel.getPushChannelId();

                Class pushChannelClass = getPushChannelClass(channelId);
                if (pushChannelClass != null) {
                    reflectTurnOffPush(pushChannelClass);
                }
            }
        }
    }

    /**
     * The array must be non-null here, because it is iterated directly. Lazy channels are skipped;
     * their turn-on happens later in releaseLazyInit.
     */
    public void turnOnChannels(PushChannel[] channels) {
        for (PushChannel channel : channels) {
            if (channel != null) {
                int channelId = channel.getPushChannelId();

                Class pushChannelClass = getPushChannelClass(channelId);
                if (pushChannelClass != null) {
                    if (lazyChannels.contains(channel)) {
                        PushKitUtil.getLogger().debug("PushChannelProxy skit turnOn wait for app call `releaseLazyInit4TurnOn` : " + channel.name());
                    } else {
                        reflectTurnOnPush(pushChannelClass);
                    }
                }
            }
        }
    }

    // The bodies of the woven calls around the push channels' reflective calls: each invokes its
    // method on its target.
    public static Object invokeTurnOn(PushChannelProxy proxy, Method method, Object target, Object[] args,
                                      org.aspectj.lang.JoinPoint joinPoint) {
        return invokeReflective(method, target, args);
    }

    public static Object invokeTurnOff(PushChannelProxy proxy, Method method, Object target, Object[] args,
                                       org.aspectj.lang.JoinPoint joinPoint) {
        return invokeReflective(method, target, args);
    }

    public static Object invokeInit(PushChannelProxy proxy, Method method, Object target, Object[] args,
                                    org.aspectj.lang.JoinPoint joinPoint) {
        return invokeReflective(method, target, args);
    }

    public static Object invokeNotificationPermission(PushChannelProxy proxy, Method method, Object target,
                                                      Object[] args, org.aspectj.lang.JoinPoint joinPoint) {
        return invokeReflective(method, target, args);
    }

    public static Object invokeFreshWakeState(Method method, Object target, Object[] args,
                                              org.aspectj.lang.JoinPoint joinPoint) {
        return invokeReflective(method, target, args);
    }

    public static Object invokeClearNotification(Method method, Object target, Object[] args,
                                                 org.aspectj.lang.JoinPoint joinPoint) {
        return invokeReflective(method, target, args);
    }

    /**
     * Runtime exceptions thrown inside the invoked method are rethrown unchanged, while checked
     * exceptions or errors are wrapped in IllegalStateException. For example, a
     * NullPointerException raised inside turnOnPush reaches the caller as that same exception
     * rather than as an InvocationTargetException. An IllegalArgumentException from invoke itself
     * is not caught and propagates as is.
     */
    private static Object invokeReflective(Method method, Object target, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
