/*
 * Switches which fragment is shown in one container, keyed by each FunctionConfig's label.
 * showFunction hides the current fragment once it is visible, then finds the new one by using the
 * label as a fragment tag or creates it from its class. It runs the caller's action on the new
 * fragment right away, and shows or adds it once it is active. currentFunction and currentFragment
 * keep the selection between calls.
 */
package com.elrovio.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class XFunctionFragmentHelper {
	@NonNull
	private final FragmentManager fragmentManager;

	@Nullable
	private ViewCacheFragment currentFragment;

	@Nullable
	private FunctionConfig currentFunction;

	private final int containerId;

	public XFunctionFragmentHelper(@NonNull FragmentManager fm, int containerId) {
		// A null fm is rejected here with an exception.
		Intrinsics.checkNotNullParameter(fm, "fm");
		fragmentManager = fm;
		this.containerId = containerId;
	}

	/**
	 * A fragment already in the manager under the label is reused. Otherwise the class must have
	 * an accessible no-argument constructor; if creation fails, the error is only printed and null
	 * is returned. Any fragment type other than ViewCacheFragment throws ClassCastException at the
	 * cast.
	 */
	private final ViewCacheFragment obtainFragment(FunctionConfig function) {
		ANRTrace.e(19274);
		Fragment instance = fragmentManager.findFragmentByTag(function.getLabel());
		if (instance == null) {
			try {
				instance = (Fragment) function.getFgClazzType().newInstance();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (java.lang.InstantiationException e) {
				e.printStackTrace();
			}
		}
		ViewCacheFragment viewCacheFragment = (ViewCacheFragment) instance;
		ANRTrace.a(19274);
		return viewCacheFragment;
	}

	@NonNull
	public final FragmentManager getFragmentManager() {
		ANRTrace.e(19277);
		FragmentManager fragmentManager = this.fragmentManager;
		ANRTrace.a(19277);
		return fragmentManager;
	}

	@Nullable
	public final ViewCacheFragment getCurrentFragment() {
		ANRTrace.e(19270);
		ViewCacheFragment viewCacheFragment = this.currentFragment;
		ANRTrace.a(19270);
		return viewCacheFragment;
	}

	@Nullable
	public final FunctionConfig getCurrentFunction() {
		ANRTrace.e(19272);
		FunctionConfig functionConfig = this.currentFunction;
		ANRTrace.a(19272);
		return functionConfig;
	}

	public final int getContainerId() {
		ANRTrace.e(19278);
		int containerId = this.containerId;
		ANRTrace.a(19278);
		return containerId;
	}

	public final void setCurrentFragment(@Nullable ViewCacheFragment viewCacheFragment) {
		ANRTrace.e(19271);
		this.currentFragment = viewCacheFragment;
		ANRTrace.a(19271);
	}

	public final void setCurrentFunction(@Nullable FunctionConfig functionConfig) {
		ANRTrace.e(19273);
		this.currentFunction = functionConfig;
		ANRTrace.a(19273);
	}

	public static /* synthetic */ void showFunction$default(XFunctionFragmentHelper helper, FunctionConfig function, Function1 action, int mask, Object handler) {
		ANRTrace.e(19276);
		// When bit value 2 of mask is set, action counts as not supplied and is replaced by null;
		// handler is never used.
		if ((mask & 2) != 0) {
			action = null;
		}
		helper.showFunction(function, action);
		ANRTrace.a(19276);
	}

	public final void showFunction(@Nullable FunctionConfig function, @Nullable Function1<? super ViewCacheFragment, Unit> action) {
		ANRTrace.e(19275);
		// A second request for the function whose label is already current returns at once, so the
		// shown fragment is not hidden and shown again.
		if (function != null) {
			FunctionConfig functionConfig = this.currentFunction;
			if (functionConfig != null) {
				String str;
				if (functionConfig != null) {
					str = functionConfig.getLabel();
				} else {
					str = null;
				}
				if (Intrinsics.areEqual(str, function.getLabel())) {
					ANRTrace.a(19275);
					return;
				}
			}
		}
		ViewCacheFragment current = this.currentFragment;
		ViewCacheFragment previous = current;
		if (previous != null) {
			// The hide waits until the previous fragment is visible, but the fields are cleared at
			// once, so the new selection does not wait for the hide.
			previous.runWhenVisible(new Function0<Unit>() {
				@Override
				public Unit invoke() {
					ANRTrace.e(8305);
					hideFragment();
					ANRTrace.a(8305);
					return Unit.INSTANCE;
				}

				private void hideFragment() {
					ANRTrace.e(8306);
					getFragmentManager().beginTransaction().hide(previous).commitNowAllowingStateLoss();
					ANRTrace.a(8306);
				}
			});
			this.currentFragment = null;
			this.currentFunction = null;
		}
		// A null function only hides the current fragment and leaves nothing selected.
		if (function == null) {
			ANRTrace.a(19275);
			return;
		}
		// currentFunction is set before the fragment is obtained. If creation fails, it stays set
		// while currentFragment is null, and a later call with the same label returns early.
		this.currentFunction = function;
		ViewCacheFragment fragment = obtainFragment(function);
		final ViewCacheFragment newFragment = fragment;
		this.currentFragment = fragment;
		if (newFragment != null) {
			// action runs synchronously, before the fragment is added or shown.
			if (action != null) {
				Unit result = action.invoke(newFragment);
			}
			newFragment.runWhenActive(new Function0<Unit>() {
				@Override
				public Unit invoke() {
					ANRTrace.e(18622);
					showFragment();
					ANRTrace.a(18622);
					return Unit.INSTANCE;
				}

				private void showFragment() {
					ANRTrace.e(18623);
					// A fragment not yet in the manager is added under its label, which lets
					// obtainFragment find it by tag on the next call.
					if (fragment.isAdded()) {
						getFragmentManager().beginTransaction().show(fragment).commitNowAllowingStateLoss();
					} else {
						getFragmentManager().beginTransaction().add(getContainerId(), fragment, function.getLabel()).commitNowAllowingStateLoss();
					}
					ANRTrace.a(18623);
				}
			});
		}
		ANRTrace.a(19275);
	}
}
