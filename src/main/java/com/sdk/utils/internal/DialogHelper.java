/*
 * Shows a confirm dialog and reports the user's choice through DialogCallback; every early exit
 * after the null check calls onCancel without showing a dialog. A null context or callback returns
 * with no callback at all. The window type depends on the SDK level and on
 * SdkUtils.isOverlayRestricted.
 */
package com.sdk.utils.internal;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.Toast;

import com.sdk.api.ResourceIds;

import app.network.NetworkUtil;
import app.network.SdkUtils;

public class DialogHelper {

	public static void showConfirmDialog(final Context app, final DialogCallback callback) {
		final int version = Build.VERSION.SDK_INT;
		if (app == null || callback == null) {
			return;
		}
		
		// On a slow network the flow is declined at once, with no UI.
		if (!NetworkUtil.isNetworkFast(app)) {
			callback.onCancel();
			return;
		}
		
		// When overlays are restricted on API 23 or later and the context is an Application, the
		// user gets a toast instead of a dialog.
		if (SdkUtils.isOverlayRestricted() && version > Build.VERSION_CODES.LOLLIPOP_MR1 && app instanceof Application) {
			Toast.makeText(app, app.getString(ResourceIds.string.confirm_toast), Toast.LENGTH_LONG).show();
			callback.onCancel();
			return;
		}
		
		final AlertDialog dialog = new AlertDialog.Builder(app).setTitle(ResourceIds.string.confirm_title).setMessage(ResourceIds.string.confirm_message)
				.setNegativeButton(ResourceIds.string.confirm_negative, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						dialog.dismiss();
						callback.onConfirm();
					}
				}).setPositiveButton(ResourceIds.string.confirm_positive, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						dialog.dismiss();
						callback.onCancel();
					}
				}).create();
		// 1 = FEATURE_NO_TITLE; window types 2003 = TYPE_SYSTEM_ALERT, 2005 = TYPE_TOAST
		dialog.getWindow().requestFeature(1);
		// Restricted on API 22 or lower: 2005. Restricted on 23 or later: the default type is
		// kept, which is reached only with a non-Application context. Not restricted: 2003 on 22
		// or lower and 2005 after.
		if (SdkUtils.isOverlayRestricted()) {
			if (version <= Build.VERSION_CODES.LOLLIPOP_MR1) {
				dialog.getWindow().setType(2005);
			}
		} else if (version <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			dialog.getWindow().setType(2003);
		} else {
			dialog.getWindow().setType(2005);
		}
		// Any exception from show() ends in onCancel, so the caller still gets an answer.
		try {
			dialog.show();
		} catch (Exception e) {
			if (callback != null) {
				callback.onCancel();
			}
		}
	}

	public interface DialogCallback {
		void onConfirm();

		void onCancel();
	}
}
