/*
 * A mutable pair holding a permission name and whether it was granted, built by PermissionFragment
 * for each callback. toString gives, for example,
 * PermissionResult{permission='android.permission.CAMERA', isSuccess=true}.
 */
package com.elrovio.util.permission;

import com.res.ANRTrace;

public class PermissionResult {

	private String permission;
	private boolean success;

	public PermissionResult(String permission, boolean success) {
		this.permission = permission;
		this.success = success;
	}

	public String getPermission() {
		ANRTrace.e(12041);
		String str = permission;
		ANRTrace.a(12041);
		return str;
	}

	public boolean isSuccess() {
		ANRTrace.e(12043);
		boolean z = success;
		ANRTrace.a(12043);
		return z;
	}

	public void setPermission(String permission) {
		ANRTrace.e(12042);
		this.permission = permission;
		ANRTrace.a(12042);
	}

	public void setSuccess(boolean success) {
		ANRTrace.e(12044);
		this.success = success;
		ANRTrace.a(12044);
	}

	@Override
	public String toString() {
		ANRTrace.e(12045);
		final StringBuilder sb = new StringBuilder("PermissionResult{");
		sb.append("permission='").append(permission).append('\'');
		sb.append(", isSuccess=").append(success);
		sb.append('}');
		String stringBuilder = sb.toString();
		ANRTrace.a(12045);
		return stringBuilder;
	}
}
