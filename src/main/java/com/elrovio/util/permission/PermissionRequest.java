/*
 * The entry point for a permission request. It finds or adds a PermissionFragment under a fixed
 * tag, either in a fragment's child manager or in an activity's support manager, and holds that
 * fragment through a weak reference. addPermissions passes names to the fragment, and requestAll
 * or requestOneByOne picks the mode, sets the callback and starts the first request. Static
 * helpers check one permission against the application context and open the system write-settings
 * screen.
 */
package com.elrovio.util.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.res.ANRTrace;

import java.lang.ref.WeakReference;

import app.core.context.AppContext;

public class PermissionRequest {

	private final String mFragmentTag;
	private WeakReference<PermissionFragment> delegateRef;

	public PermissionRequest(Fragment fragment) {
		mFragmentTag = "delegate_permission_tag";
		Preconditions.checkNotNull(fragment);
		// A child fragment manager ties the helper fragment's lifetime to the given fragment
		// rather than to its activity.
		delegateRef = obtainFragment(fragment.getChildFragmentManager());
	}

	public PermissionRequest(FragmentActivity activity) {
		mFragmentTag = "delegate_permission_tag";
		Preconditions.checkNotNull(activity);
		delegateRef = obtainFragment(activity.getSupportFragmentManager());
	}

	private WeakReference<PermissionFragment> obtainFragment(FragmentManager fragmentManager) {
		ANRTrace.e(10888);
		if (fragmentManager == null) {
			ANRTrace.a(10888);
			// A null reference makes every later instance method a no-op.
			return null;
		}

		// Reusing the tagged fragment means all requests on the same host share one
		// PermissionFragment and its queues.
		Fragment fragment = fragmentManager.findFragmentByTag(mFragmentTag);
		boolean isEmpty = fragment == null;
		if (isEmpty) {
			fragment = new PermissionFragment();
			// The commit is synchronous, so the fragment is attached before addPermission needs
			// getActivity(). Allowing state loss lets this run even after the host has saved its
			// state.
			fragmentManager.beginTransaction().add(fragment, mFragmentTag).commitNowAllowingStateLoss();
		}
		WeakReference<PermissionFragment> weakReference = new WeakReference<>((PermissionFragment) fragment);
		ANRTrace.a(10888);
		return weakReference;
	}

	public static boolean hasPermission(String permission) {
		ANRTrace.e(10887);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Checks against the application context, so no activity is needed.
			boolean res = AppContext.getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
			ANRTrace.a(10887);
			return res;
		}
		ANRTrace.a(10887);
		return true;
	}

	/**
	 * 判断是否具有修改系统设置权限
	 */
	public static void openWriteSettings(Context context) {
		ANRTrace.e(10892);
		// The condition is strictly greater than M, so the settings screen opens only on API 24
		// and up, and only when writing is not already allowed.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			if (!Settings.System.canWrite(context)) {
				// 打开对应权限设置界面
				Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
				// The package: URI opens this app's own entry. NEW_TASK allows starting from a
				// context that is not an activity.
				intent.setData(Uri.parse("package:" + context.getPackageName()));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
		ANRTrace.a(10892);
	}

	public void requestAll(PermissionCallback callback) {
		ANRTrace.e(10890);
		if (delegateRef != null) {
			// The mode and callback must be set before requestNext(), which reads both.
			// Permissions must already be added through addPermissions.
			delegateRef.get().setSingleMode(false);
			delegateRef.get().setCallback(callback);
			delegateRef.get().requestNext();
		}
		ANRTrace.a(10890);
	}

	public void requestOneByOne(PermissionCallback callback) {
		ANRTrace.e(10891);
		if (delegateRef != null) {
			delegateRef.get().setSingleMode(true);
			delegateRef.get().setCallback(callback);
			delegateRef.get().requestNext();
		}
		ANRTrace.a(10891);
	}

	public PermissionRequest addPermissions(String... permissions) {
		ANRTrace.e(10889);
		if (delegateRef != null) {
			for(String permission : permissions) {
				delegateRef.get().addPermission(permission);
			}
		}
		ANRTrace.a(10889);
		// Returning this allows chaining addPermissions(...).requestAll(callback).
		return this;
	}
}
