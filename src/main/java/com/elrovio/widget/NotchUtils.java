/*
 * Detects whether the screen has a notch or cutout by running several vendor-specific probes once
 * and caching the answer in a static field. hasNotch runs the probes in a fixed order. The
 * reflective probes build an AspectJ join point from the static parts made in initJoinPoints and
 * pass a closure (NotchCheckCall, CutoutCheckCall, FeatureCheckCall or SystemPropertyCall) to
 * MethodAspect, whose proceed ends in the matching invoke method here. A probe reports a found
 * notch by writing NOTCH_FOUND into a one-element array shared across the chain.
 */
package com.elrovio.widget;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import app.core.context.AppContext;
import android.annotation.SuppressLint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

public class NotchUtils {
	
	/**
	 * Values of notchState; NOTCH_UNKNOWN means no probe run has finished yet.
	 */
	private static final int NOTCH_UNKNOWN   = 0;
	private static final int NOTCH_NOT_FOUND = 1;
	private static final int NOTCH_FOUND     = 2;

	/**
	 * Cached detection result. It stays NOTCH_UNKNOWN while no Application is available, so the
	 * probes run again on later calls.
	 */
	private static int notchState;

	/**
	 * Static join-point descriptions, one for each reflective probe. They must exist before any
	 * probe runs, which the static initializer ensures.
	 */
	private static JoinPoint.StaticPart featureCheckPoint;
	private static JoinPoint.StaticPart notchCheckPoint;
	private static JoinPoint.StaticPart cutoutCheckPoint;
	private static JoinPoint.StaticPart systemPropertyCheckPoint;

	private static void initJoinPoints() {
		ANRTrace.enter(12640);
		// The signature strings describe Method.invoke(Object, Object[]) and its declared checked
		// exceptions in AspectJ's textual form.
		Factory factory = new Factory("DisplayExtension.java", NotchUtils.class);
		featureCheckPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 75);
		notchCheckPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 94);
		cutoutCheckPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 116);
		systemPropertyCheckPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 140);
		ANRTrace.exit(12640);
	}

	static {
		ANRTrace.enter(12635);
		initJoinPoints();
		notchState = NOTCH_UNKNOWN;
		ANRTrace.exit(12635);
	}

	@SuppressLint("MethodNameLowerCameCase")
	private static boolean hasHuaweiNotch(Application application, int[] state) {
		ANRTrace.enter(12631);
		try {
			ClassLoader classLoader = application.getClassLoader();
			Class<?> HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method hasNotchInScreen = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			Object[] argsInside = new Object[0];
			// The state array order must match what NotchCheckCall.run unpacks, and the Class
			// object itself serves as the invoke target.
			Object result = MethodAspect.getInstance().aroundReflectInvoke(new NotchCheckCall(new Object[]{hasNotchInScreen, HwNotchSizeUtil, argsInside, Factory.makeJP(notchCheckPoint, null, hasNotchInScreen, HwNotchSizeUtil, argsInside)}).linkClosureAndJoinPoint(16));
			// The cast unboxes the Object result; a null or non-Boolean result throws inside the
			// try and is caught, giving false.
			if ((boolean) result) {
				state[0] = NOTCH_FOUND;
				ANRTrace.exit(12631);
				return true;
			}
		} catch (Exception e) {
			ANRTrace.exit(12631);
			return false;
		}
		ANRTrace.exit(12631);
		return true;
	}

	/**
	 * Builds the helper through its Context constructor, made accessible in case it is not public,
	 * then asks isCutOutScreen through the aspect. Any failure along the way gives false.
	 */
	private static boolean hasMeituCutout(Application application, int[] state) {
		ANRTrace.enter(12632);
		try {
			ClassLoader classLoader = application.getClassLoader();
			Class<?> cutoutUtils = classLoader.loadClass("com.renvozo.mobile.cutout.CutOutUtils");
			Constructor<?> constructor = cutoutUtils.getDeclaredConstructor(Context.class);
			constructor.setAccessible(true);
			Object cutOutUtilsInstance = constructor.newInstance(application);
			Method isCutoutScreen = cutoutUtils.getMethod("isCutOutScreen");
			Object[] argsInside = new Object[0];
			Object result = MethodAspect.getInstance().aroundReflectInvoke(new CutoutCheckCall(new Object[]{isCutoutScreen, cutOutUtilsInstance, argsInside, Factory.makeJP(cutoutCheckPoint, null, isCutoutScreen, cutOutUtilsInstance, argsInside)}).linkClosureAndJoinPoint(16));
			if ((boolean) result) {
				state[0] = NOTCH_FOUND;
				ANRTrace.exit(12632);
				return true;
			}
		} catch (Exception e) {
			ANRTrace.exit(12632);
			return false;
		}
		ANRTrace.exit(12632);
		return true;
	}

	@SuppressLint("MethodNameLowerCameCase")
	private static boolean hasOppoNotch(Application application, int[] state) {
		ANRTrace.enter(12629);
		if (application.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
			state[0] = NOTCH_FOUND;
			ANRTrace.exit(12629);
			return true;
		}
		ANRTrace.exit(12629);
		return false;
	}

	/**
	 * Reads the framework string resource that describes the built-in display cutout; a non-empty
	 * value counts as a notch. getIdentifier returns 0 for an absent resource, which skips the
	 * lookup and gives false.
	 */
	private static boolean hasDisplayCutoutResource(Application application, int[] state) {
		ANRTrace.enter(12634);
		try {
			Resources resources = application.getResources();
			int resId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
			String value = null;
			if (resId > 0) {
				value = resources.getString(resId);
			}

			if (value != null && !TextUtils.isEmpty(value)) {
				state[0] = NOTCH_FOUND;
				ANRTrace.exit(12634);
				return true;
			}
		} catch (Exception e) {
			Debug.logException(e);
			ANRTrace.exit(12634);
			return false;
		}
		ANRTrace.exit(12634);
		return false;
	}

	@SuppressLint("MethodNameLowerCameCase")
	private static boolean hasFtFeatureNotch(Application application, int[] state) {
		ANRTrace.enter(12630);
		try {
			ClassLoader classLoader = application.getClassLoader();
			Class<?> FtFeatureClass = classLoader.loadClass("android.util.FtFeature");
			Method isFeatureSupport = FtFeatureClass.getMethod("isFeatureSupport", int.class);
			// The int is boxed into an Object array because Method.invoke takes its arguments as
			// objects.
			Object[] argsInside = new Object[1];
			argsInside[0]  = 32;
			Object result = MethodAspect.getInstance().aroundReflectInvoke(new FeatureCheckCall(new Object[]{isFeatureSupport, FtFeatureClass, argsInside, Factory.makeJP(featureCheckPoint, null, isFeatureSupport, FtFeatureClass, argsInside)}).linkClosureAndJoinPoint(16));
			if ((boolean) result) {
				state[0] = NOTCH_FOUND;
				ANRTrace.exit(12630);
				return true;
			}
		} catch (Exception e) {
			ANRTrace.exit(12630);
			return false;
		}
		ANRTrace.exit(12630);
		return true;
	}

	/**
	 * Runs only when the manufacturer name contains the vendor name, compared case-insensitively.
	 * It then reads a system property through the hidden SystemProperties.getInt, with 0 as the
	 * default.
	 */
	private static boolean hasXiaomiNotch(Application application, int[] state) {
		ANRTrace.enter(12633);
		String manufacturer = Build.MANUFACTURER;
		if (!TextUtils.isEmpty(manufacturer)) {
			if (manufacturer.toLowerCase().contains("Xiaomi".toLowerCase())) {
				try {
					ClassLoader classLoader = application.getClassLoader();
					Class<?> SystemPropertiesClass = classLoader.loadClass("android.os.SystemProperties");
					Method getInt = SystemPropertiesClass.getMethod("getInt", String.class, int.class);
					Object[] argsInside = new Object[]{"ro.miui.notch", 0};
					Object result = MethodAspect.getInstance().aroundReflectInvoke(new SystemPropertyCall(new Object[]{getInt, SystemPropertiesClass, argsInside, Factory.makeJP(systemPropertyCheckPoint, null, getInt, SystemPropertiesClass, argsInside)}).linkClosureAndJoinPoint(16));
					// Only the value 1 marks a notch; an absent property returns the default 0 and
					// leaves the state as it was.
					if ((int) result == 1) {
						state[0] = NOTCH_FOUND;
					}
					ANRTrace.exit(12633);
					return true;
				} catch (Exception e) {
					ANRTrace.exit(12633);
					return false;
				}
			} else {
				ANRTrace.exit(12633);
				return false;
			}
		}
		ANRTrace.exit(12633);
		return false;
	}

	/**
	 * Runs the probe chain at most once per process, and only while an Application is available,
	 * then caches the outcome. DeviceUtils.isLongScreen is evaluated on every call and makes the
	 * result true even when no notch was found.
	 */
	public static boolean hasNotch() {
		ANRTrace.enter(12628);
		Application application = AppContext.getApplication();
		if (application != null) {
			if (notchState == NOTCH_UNKNOWN) {
				// Starts as not found, and only a probe that detects a notch overwrites it, so
				// after the chain notchState is either found or not found.
				int[] state = new int[]{NOTCH_NOT_FOUND};
				// The probes run left to right, and || stops at the first one that returns true.
				// Later probes, including the cutout resource check, therefore run only when every
				// earlier one returned false.
				if (!(hasOppoNotch(application, state) || hasFtFeatureNotch(application, state) || hasHuaweiNotch(application, state) || hasMeituCutout(application, state) || hasXiaomiNotch(application, state) || hasDisplayCutoutResource(application, state))) {
					notchState = NOTCH_NOT_FOUND;
				} else {
					notchState = state[0];
				}
			}
		}

		boolean isOK = notchState == NOTCH_FOUND || DeviceUtils.isLongScreen();
		ANRTrace.exit(12628);
		return isOK;
	}

	/**
	 * Final step of the feature-probe closure. It performs the reflective call and rethrows
	 * whatever it throws without wrapping, so InvocationTargetException and the other exceptions
	 * reach the probe's catch unchanged.
	 */
	final static Object invokeFeatureCheck(Method method, Object target, Object[] args, JoinPoint joinPoint) {
		try {
			ANRTrace.enter(12636);
			Object result = method.invoke(target, args);
			ANRTrace.exit(12636);
			return result;
		} catch (Throwable thrown) {
			// rethrowUnchecked never returns; the throw statement only tells the compiler that the
			// method ends here.
			throw rethrowUnchecked(thrown);
		}
	}


	/**
	 * Same unwrapped rethrow path, reached from NotchCheckCall.
	 */
	final static Object invokeNotchCheck(Method method, Object target, Object[] args, JoinPoint joinPoint) {
		try {
			ANRTrace.enter(12637);
			Object result = method.invoke(target, args);
			ANRTrace.exit(12637);
			return result;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Reached from CutoutCheckCall; the helper instance built in the probe is the target here.
	 */
	final static Object invokeCutoutCheck(Method method, Object target, Object[] args, JoinPoint joinPoint) {
		try {
			ANRTrace.enter(12638);
			Object result = method.invoke(target, args);
			ANRTrace.exit(12638);
			return result;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Reached from SystemPropertyCall; the result is the boxed int that the property probe
	 * compares with 1.
	 */
	final static Object invokeSystemPropertyCheck(Method method, Object target, Object[] args, JoinPoint joinPoint) {
		try {
			ANRTrace.enter(12639);
			Object result = method.invoke(target, args);
			ANRTrace.exit(12639);
			return result;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	// 将异常原样抛出，调用方无需声明受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// Generic erasure removes the cast at runtime, so the original Throwable, checked or not,
		// is thrown unchanged; no RuntimeException is ever actually returned.
		throw (T) thrown;
	}

}
