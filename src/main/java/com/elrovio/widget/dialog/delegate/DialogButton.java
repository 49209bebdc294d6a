/*
 * Holds a dialog button's UI state, label and click action, where the action receives the hosting
 * DelegateDialogFragment. It behaves as a mutable value type: equals and hashCode cover all three
 * fields, and copy or copyWithDefaults build a new button from given values or from an existing
 * one.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class DialogButton {
	private int uiState;

	@NonNull
	private String text;

	@NonNull
	private Function1<? super DelegateDialogFragment, Unit> onClick;

	public DialogButton(int uiState, @NonNull String text,
		@NonNull Function1<? super DelegateDialogFragment, Unit> onClick) {
		// A null text or onClick makes these checks throw, so both fields are non-null from
		// construction on.
		Intrinsics.checkNotNullParameter(text, "text");
		Intrinsics.checkNotNullParameter(onClick, "onClick");
		this.uiState = uiState;
		this.text = text;
		this.onClick = onClick;
	}

	/**
	 * Each bit in mask replaces one argument with the source's value: 1 for uiState, 2 for text, 4
	 * for onClick. marker is ignored. For example, mask 6 keeps the given uiState and takes text
	 * and onClick from source.
	 */
	public static DialogButton copyWithDefaults(DialogButton source, int uiState, String text,
		Function1 onClick, int mask, Object marker) {
		ANRTrace.e(2509);
		if ((mask & 1) != 0) {
			uiState = source.uiState;
		}

		if ((mask & 2) != 0) {
			text = source.text;
		}

		if ((mask & 4) != 0) {
			onClick = source.onClick;
		}

		DialogButton result = source.copy(uiState, text, onClick);
		ANRTrace.a(2509);
		return result;
	}

	public final int getUiState() {
		ANRTrace.e(2505);
		int uiState = this.uiState;
		ANRTrace.a(2505);
		return uiState;
	}

	@NonNull
	public final String getText() {
		ANRTrace.e(2506);
		String text = this.text;
		ANRTrace.a(2506);
		return text;
	}

	@NonNull
	public final Function1<DelegateDialogFragment, Unit> getOnClick() {
		ANRTrace.e(2507);
		Function1 onClick = this.onClick;
		ANRTrace.a(2507);
		return onClick;
	}

	@NonNull
	public final DialogButton copy(int uiState, @NonNull String text,
		@NonNull Function1<? super DelegateDialogFragment, Unit> onClick) {
		ANRTrace.e(2508);
		Intrinsics.checkNotNullParameter(text, "text");
		Intrinsics.checkNotNullParameter(onClick, "onClick");
		DialogButton dialogButton = new DialogButton(uiState, text, onClick);
		ANRTrace.a(2508);
		return dialogButton;
	}

	public boolean equals(@Nullable Object other) {
		boolean result;
		ANRTrace.e(2512);
		if (this != other) {
			if (other instanceof DialogButton) {
				DialogButton that = (DialogButton) other;
				if (this.uiState == that.uiState
					&& Intrinsics.areEqual(this.text, that.text)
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
		ANRTrace.a(2512);
		return result;
	}

	/**
	 * Returns the same field as getOnClick; the same pairing holds for getTextValue with getText
	 * and getUiStateValue with getUiState.
	 */
	@NonNull
	public final Function1<DelegateDialogFragment, Unit> getOnClickValue() {
		ANRTrace.e(2503);
		Function1 result = this.onClick;
		ANRTrace.a(2503);
		return result;
	}

	@NonNull
	public final String getTextValue() {
		ANRTrace.e(2501);
		String result = this.text;
		ANRTrace.a(2501);
		return result;
	}

	public final int getUiStateValue() {
		ANRTrace.e(2499);
		int result = this.uiState;
		ANRTrace.a(2499);
		return result;
	}

	public int hashCode() {
		int onClickHash = 0;
		ANRTrace.e(2511);
		int state = this.uiState;
		String currentText = this.text;
		int textHash;
		if (currentText != null) {
			textHash = currentText.hashCode();
		} else {
			textHash = 0;
		}
		Function1 click = this.onClick;
		if (click != null) {
			onClickHash = click.hashCode();
		}
		ANRTrace.a(2511);
		// Combines the fields with factor 31, consistent with equals. For example, uiState 1, text
		// hash 5 and callback hash 2 give (1*31+5)*31+2 = 1118.
		return (state * 31 + textHash) * 31 + onClickHash;
	}

	public final void setOnClick(
		@NonNull Function1<? super DelegateDialogFragment, Unit> onClick) {
		ANRTrace.e(2504);
		// Rejects null just as the constructor does, so the non-null rule holds after
		// construction.
		Intrinsics.checkNotNullParameter(onClick, "<set-?>");
		this.onClick = onClick;
		ANRTrace.a(2504);
	}

	public final void setText(@NonNull String text) {
		ANRTrace.e(2502);
		Intrinsics.checkNotNullParameter(text, "<set-?>");
		this.text = text;
		ANRTrace.a(2502);
	}

	public final void setUiState(int uiState) {
		ANRTrace.e(2500);
		this.uiState = uiState;
		ANRTrace.a(2500);
	}

	@NonNull
	public String toString() {
		ANRTrace.e(2510);
		StringBuilder stringBuilder = new StringBuilder();
		// This produces text such as "XDialogButton(uiState=1, text=OK, onClick=...)".
		stringBuilder.append("XDialogButton(uiState=");
		stringBuilder.append(this.uiState);
		stringBuilder.append(", text=");
		stringBuilder.append(this.text);
		stringBuilder.append(", onClick=");
		stringBuilder.append(this.onClick);
		stringBuilder.append(')');
		String result = stringBuilder.toString();
		ANRTrace.a(2510);
		return result;
	}
}
