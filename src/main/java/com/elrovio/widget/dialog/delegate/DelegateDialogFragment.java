/*
 * Hosts a DialogDelegate inside a dialog fragment: the delegate supplies the theme and attaches
 * its content into the binding's content frame, and its DialogConfig sets whether the dialog is
 * cancelable and whether a touch outside cancels it. The config also receives cancel and dismiss
 * events. setDelegate must be called before the dialog is created and bound, because
 * getDialogTheme, onCreateDialog and bindDelegate read the delegate and fall back to defaults or
 * self-dismissal without it. On view destruction the delegate is released and the view lookup
 * cache is emptied.
 */
package com.elrovio.widget.dialog.delegate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.DialogContentBinding;
import com.elrovio.widget.dialog.delegate.tips.DialogConfig;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import framework.dialog.BaseDialog;

import java.util.HashMap;

public class DelegateDialogFragment
	extends BaseDialog<DialogContentBinding> {

	public static final int TYPE_NONE = 0;
	public static final int TYPE_ONE = 1;
	public static final int TYPE_TWO = 2;

	public static final Companion companion;

	@Nullable
	private DialogDelegate<?, ?> dialogDelegate;

	/**
	 * Maps view ids to views found under getView(); it is emptied in onDestroyView so views from a
	 * destroyed hierarchy are not handed out later.
	 */
	private HashMap viewCache;

	static {
		ANRTrace.e(40420);
		companion = new Companion(null);
		ANRTrace.a(40420);
	}

	@Override
	protected void bindDelegate() {
		ANRTrace.e(40416);
		// Without a delegate there is nothing to show, so the dialog closes itself and returns
		// before the binding is touched.
		if (dialogDelegate == null) {
			dismissAllowingStateLoss();
			ANRTrace.a(40416);
			return;
		}

		// A missing config counts as false, so such a dialog cannot be cancelled by back press.
		setCancelable(dialogDelegate != null
			&& dialogDelegate.getConfig() != null
			&& dialogDelegate.getConfig().getCancelable());
		if (dialogDelegate != null) {
			dialogDelegate.attachToRoot(mBinding.contentFrame);
		}
		ANRTrace.a(40416);
	}

	@Override
	protected int getDialogTheme() {
		ANRTrace.e(40415);
		int result;
		if (dialogDelegate != null) {
			result = dialogDelegate.getConfigType();
		} else {
			result = super.getDialogTheme();
		}
		ANRTrace.a(40415);
		return result;
	}

	@Override
	protected int getLayoutId() {
		ANRTrace.e(40414);
		ANRTrace.a(40414);
		return ResLAYOUT.dialog_content;
	}

	public void clearViewCache() {
		ANRTrace.e(40422);
		if (viewCache != null) {
			viewCache.clear();
		}
		ANRTrace.a(40422);
	}

	/**
	 * Serves repeat lookups from the cache and otherwise searches the root view and caches the
	 * result. A null result is stored too, but a cached null reads as a miss, so the next call
	 * searches again. Returns null without caching when the fragment has no view.
	 */
	public View getViewById(int id) {
		View v;
		ANRTrace.e(40421);
		View view;
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		view = (View) viewCache.get(id);
		if (view == null) {
			View rootView = getView();
			if (rootView == null) {
				ANRTrace.a(40421);
				return null;
			}
			v = rootView.findViewById(id);
			viewCache.put(id, v);
		} else {
			v = view;
		}
		ANRTrace.a(40421);
		return v;
	}

	@Nullable
	public final DialogDelegate<?, ?> getDelegate() {
		ANRTrace.e(40411);
		DialogDelegate dialogDelegate = this.dialogDelegate;
		ANRTrace.a(40411);
		return dialogDelegate;
	}

	public final void setDelegate(@Nullable DialogDelegate<?, ?> dialogDelegate) {
		ANRTrace.e(40412);
		this.dialogDelegate = dialogDelegate;
		ANRTrace.a(40412);
	}

	public void onCancel(@Nullable DialogInterface dialogInterface) {
		ANRTrace.e(40418);
		super.onCancel(dialogInterface);
		// The delegate's cancel listener runs after the base handling, and only when both a
		// delegate and a config exist.
		if (dialogDelegate != null) {
			DialogConfig config = dialogDelegate.getConfig();
			if (config != null) {
				DialogInterface.OnCancelListener onCancelListener = config.getOnCancelListener();
				if (onCancelListener != null) {
					onCancelListener.onCancel(dialogInterface);
				}
			}
		}
		ANRTrace.a(40418);
	}

	@NonNull
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		ANRTrace.e(40413);
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
		// Read only once, here, so changing canceledOnTouchOutside on the config after the dialog
		// exists has no effect on it.
		dialog.setCanceledOnTouchOutside(dialogDelegate != null && dialogDelegate.getConfig() != null
			&& dialogDelegate.getConfig().getCanceledOnTouchOutside());
		ANRTrace.a(40413);
		return dialog;
	}

	public void onDestroyView() {
		ANRTrace.e(40417);
		super.onDestroyView();
		// The delegate is released before the cache is cleared, so it can still reach views
		// through getViewById during release.
		if (dialogDelegate != null) {
			dialogDelegate.onRelease();
		}
		clearViewCache();
		ANRTrace.a(40417);
	}

	public void onDismiss(@Nullable DialogInterface dialogInterface) {
		ANRTrace.e(40419);
		super.onDismiss(dialogInterface);
		if (dialogDelegate != null) {
			DialogConfig config = dialogDelegate.getConfig();
			if (config != null) {
				DialogInterface.OnDismissListener onDismissListener = config.getOnDismissListener();
				if (onDismissListener != null) {
					onDismissListener.onDismiss(dialogInterface);
				}
			}
		}
		// Runs even when there is no delegate or config, because it is owned by the fragment and
		// not by the config.
		if (dismissListener != null) {
			dismissListener.onDismiss(dialogInterface);
		}
		ANRTrace.a(40419);
	}

	public static final class Companion{
		private Companion() {
		}

		public /* synthetic */ Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/** Told after the delegate's own dismiss listener, whatever closed the dialog. */
	@Nullable
	private DialogInterface.OnDismissListener dismissListener;

	public void setDismissListener(@Nullable DialogInterface.OnDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}
}
