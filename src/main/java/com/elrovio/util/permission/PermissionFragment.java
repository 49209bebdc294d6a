/*
 * A retained, headless fragment that sorts permissions into already granted and still pending,
 * requests the pending ones, and reports PermissionResult lists to one callback. It has two modes.
 * In batch mode one request covers all pending permissions, and the callback gets their results
 * plus the granted ones in one list. In single mode each permission is requested and reported
 * alone, and the next one is requested when its result arrives. Callers set the mode and callback,
 * add permissions, then call requestNext(). reset() clears everything once a round ends.
 */
package com.elrovio.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.res.ANRTrace;

import java.util.ArrayList;

public class PermissionFragment extends Fragment {

	/**
	 * Permissions not yet granted, waiting to be requested. In single mode they leave from the
	 * front.
	 */
	private ArrayList<String> pendingRequests = new ArrayList<>();
	/**
	 * Permissions already granted when they were added. They are reported as successful without
	 * being requested.
	 */
	private ArrayList<String> grantedPermissions = new ArrayList<>();
	private PermissionCallback callback;
	private static final int REQUEST_CODE = 200;
	private boolean singleMode = false;

	public PermissionFragment() {
		// Retaining the instance keeps the queues and callback alive across configuration changes
		// while a request is open.
		setRetainInstance(true);
	}

	protected void setSingleMode(boolean singleMode) {
		ANRTrace.e(8272);
		this.singleMode = singleMode;
		ANRTrace.a(8272);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
			grantResults) {
		ANRTrace.e(8277);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results for other request codes, or arriving with no callback, are ignored.
		if (requestCode == REQUEST_CODE && callback != null) {
			ArrayList<PermissionResult> pendingResults = new ArrayList<>();
			for (int i = 0; i < permissions.length; i++) {
				String permission = permissions[i];
				// permissions[i] and grantResults[i] belong together, so each result pairs a name
				// with its grant flag.
				pendingResults.add(new PermissionResult(permission, grantResults[i] == PackageManager.PERMISSION_GRANTED));
			}

			//提取悬而未决的结果和callback
			if (singleMode) {
				// In single mode the granted list was already reported and emptied by
				// notifyCallback() during requestNext(), so only the just-requested result goes
				// out here.
				callback.onResult(pendingResults);
				if (hasPendingRequests()) {
					requestNext();
					ANRTrace.a(8277);
					// The early return skips reset(), so the callback is kept for the next
					// permission's result.
					return;
				}
			} else {
				for (String permission : grantedPermissions) {
					// Example for batch mode: CAMERA was already granted and LOCATION was
					// requested. The callback then receives LOCATION's result followed by
					// CAMERA=true.
					pendingResults.add(new PermissionResult(permission, true));
				}
				callback.onResult(pendingResults);
			}
			reset();
		}
		ANRTrace.a(8277);
	}

	public void reset() {
		ANRTrace.e(8280);
		this.callback = null;
		grantedPermissions.clear();
		pendingRequests.clear();
		ANRTrace.a(8280);
	}

	private void notifyCallback() {
		ANRTrace.e(8278);
		if (callback != null) {
			ArrayList<PermissionResult> pendingResults = new ArrayList<>();
			for (String permission : grantedPermissions) {
				if (singleMode) {
					// In single mode the same list object is cleared and refilled for each granted
					// permission, so the callback gets one call per permission. A callback that
					// keeps the list sees it change.
					pendingResults.clear();
					pendingResults.add(new PermissionResult(permission, true));
					callback.onResult(pendingResults);
				} else {
					pendingResults.add(new PermissionResult(permission, true));
				}
			}

			if (!singleMode) {
				callback.onResult(pendingResults);
			}
			// Clearing keeps granted permissions from being reported again when the round ends.
			grantedPermissions.clear();
		}
		ANRTrace.a(8278);
	}

	protected void addPermission(String permission) {
		ANRTrace.e(8273);
		Preconditions.checkNotNull(permission);
		// A permission already queued or already known to be granted is ignored.
		if (!grantedPermissions.contains(permission) &&
				!pendingRequests.contains(permission)) {
			// The grant check runs when the permission is added, so the fragment must already be
			// attached to an activity.
			if (!isGranted(permission)) {
				pendingRequests.add(permission);
			} else {
				grantedPermissions.add(permission);
			}
		}
		ANRTrace.a(8273);
	}

	protected void requestNext() {
		ANRTrace.e(8274);
		if (pendingRequests.isEmpty()) {
			// With nothing left to request, the granted permissions are reported once as one list,
			// in either mode, and the round ends.
			if (!grantedPermissions.isEmpty()) {
				ArrayList<PermissionResult> pendingResults = new ArrayList<>();
				for (String permission : grantedPermissions) {
					pendingResults.add(new PermissionResult(permission, true));
				}
				callback.onResult(pendingResults);
			}
			reset();
			ANRTrace.a(8274);
			return;
		}
		if (singleMode) {
			// Granted permissions are reported before the first request goes out.
			notifyCallback();
			doRequest(pendingRequests.remove(0));
		} else {
			doRequest(pendingRequests.toArray(new String[pendingRequests.size()]));
			// The queue is cleared only after toArray has copied it into the request.
			pendingRequests.clear();
		}
		ANRTrace.a(8274);
	}

	private void doRequest(String... permissions) {
		ANRTrace.e(8275);
		Preconditions.checkNotNull(getActivity());
		requestPermissions(permissions, REQUEST_CODE);
		ANRTrace.a(8275);
	}

	private boolean hasPendingRequests() {
		ANRTrace.e(8279);
		boolean z = !pendingRequests.isEmpty();
		ANRTrace.a(8279);
		return z;
	}

	private boolean isGranted(String permission) {
		boolean res;
		ANRTrace.e(8276);
		Activity activity = getActivity();
		Preconditions.checkNotNull(activity);
		// Before API 23 there are no runtime permissions, so a declared permission counts as
		// granted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			res = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
			ANRTrace.a(8276);
			return res;
		}
		res = true;
		ANRTrace.a(8276);
		return res;
	}

	public void setCallback(PermissionCallback callback) {
		ANRTrace.e(8271);
		this.callback = callback;
		ANRTrace.a(8271);
	}
}
