/*
 * Describes a loading dialog: a DialogConfig whose theme slot holds a progress layout resource and
 * whose other base fields take their defaults. It adds a showCancel flag and an optional click
 * action that receives the hosting fragment. equals, hashCode, toString and copy cover only these
 * two added fields.
 */
package com.elrovio.widget.dialog.delegate.tips;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class LoadingDialogConfig extends DialogConfig {
	private boolean showCancel;

	@Nullable
	private Function1<? super DelegateDialogFragment, Unit> onClick;

	public LoadingDialogConfig() {
		// Mask 3 defaults both arguments, giving showCancel false and onClick null.
		this(false, (Function1) null, 3, (DefaultConstructorMarker) null);
	}

	public LoadingDialogConfig(boolean showCancel,
		@Nullable Function1<? super DelegateDialogFragment, Unit> onClick) {
		// Mask 65534 defaults every base field except theme, so the zeros, falses and nulls passed
		// here are ignored and only the progress layout value is kept.
		super(ResLAYOUT.dialog_progress, 0, 0, 0, false, false, false, null, null, 0, 0, 0, 0,
			null, null, null, 65534, null);
		this.showCancel = showCancel;
		this.onClick = onClick;
	}

	public LoadingDialogConfig(boolean showCancel,
		Function1 onClick, int mask, DefaultConstructorMarker marker) {
		// Bit 1 replaces showCancel with false and bit 2 replaces onClick with null.
		this((mask & 1) != 0 ? false : showCancel, (mask & 2) != 0 ? null : onClick);
	}

	/**
	 * Bit 1 takes showCancel from source and bit 2 takes onClick from source. copy then builds a
	 * fresh config, so base fields changed on source, such as title or cancelable, go back to
	 * their defaults in the result.
	 */
	public static LoadingDialogConfig copyWithDefaults(LoadingDialogConfig source,
		boolean showCancel, Function1 onClick, int mask, Object marker) {
		ANRTrace.e(6024);
		if ((mask & 1) != 0) {
			showCancel = source.showCancel;
		}

		if ((mask & 2) != 0) {
			onClick = source.onClick;
		}

		LoadingDialogConfig result = source.copy(showCancel, onClick);
		ANRTrace.a(6024);
		return result;
	}

	public final boolean getShowCancel() {
		ANRTrace.e(6021);
		boolean showCancel = this.showCancel;
		ANRTrace.a(6021);
		return showCancel;
	}

	@Nullable
	public final Function1<DelegateDialogFragment, Unit> getOnClick() {
		ANRTrace.e(6022);
		Function1 onClick = this.onClick;
		ANRTrace.a(6022);
		return onClick;
	}

	@NonNull
	public final LoadingDialogConfig copy(boolean showCancel,
		@Nullable Function1<? super DelegateDialogFragment, Unit> onClick) {
		ANRTrace.e(6023);
		LoadingDialogConfig config = new LoadingDialogConfig(showCancel, (Function1) onClick);
		ANRTrace.a(6023);
		return config;
	}

	/**
	 * Same field as getOnClick, and isShowCancel below matches getShowCancel.
	 */
	@Nullable
	public final Function1<DelegateDialogFragment, Unit> getOnClickListener() {
		ANRTrace.e(6019);
		Function1 onClick = this.onClick;
		ANRTrace.a(6019);
		return onClick;
	}

	public final boolean isShowCancel() {
		ANRTrace.e(6017);
		boolean result = this.showCancel;
		ANRTrace.a(6017);
		return result;
	}

	public final void setOnClick(@Nullable Function1<? super DelegateDialogFragment, Unit> onClick) {
		ANRTrace.e(6020);
		this.onClick = onClick;
		ANRTrace.a(6020);
	}

	public final void setShowCancel(boolean showCancel) {
		ANRTrace.e(6018);
		this.showCancel = showCancel;
		ANRTrace.a(6018);
	}

	/**
	 * Only showCancel and onClick are compared, so two loading configs with different titles or
	 * buttons are still equal.
	 */
	public boolean equals(@Nullable Object other) {
		boolean result;
		ANRTrace.e(6027);
		if (this != other) {
			if (other instanceof LoadingDialogConfig) {
				LoadingDialogConfig that = (LoadingDialogConfig) other;
				if (this.showCancel == that.showCancel
					&& Intrinsics.areEqual(this.onClick, that.onClick)) {
					result = true;
				} else {
					result = false;
				}
			} else {
				result = false;
			}
		} else {
			result = true;
		}
		ANRTrace.a(6027);
		return result;
	}

	public int hashCode() {
		int result;
		ANRTrace.e(6026);
		// Maps showCancel to 1 or 0. For example, true with a null onClick hashes to 1*31+0 = 31.
		int showCancelHash = this.showCancel ? 1 : 0;
		if (showCancelHash != 0) {
			showCancelHash = 1;
		}

		Function1 click = this.onClick;
		if (click != null) {
			result = click.hashCode();
		} else {
			result = 0;
		}
		ANRTrace.a(6026);
		return showCancelHash * 31 + result;
	}

	@NonNull
	public String toString() {
		ANRTrace.e(6025);
		StringBuilder builder = new StringBuilder();
		builder.append("LoadingDialogConfig(showCancel=");
		builder.append(this.showCancel);
		builder.append(", onClick=");
		builder.append(this.onClick);
		builder.append(")");
		String result = builder.toString();
		ANRTrace.a(6025);
		return result;
	}

}
