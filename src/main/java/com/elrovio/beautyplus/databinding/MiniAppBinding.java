/*
 * Concrete binding that finds nineteen views by resource ID and passes them, cast to their widget
 * types, to the MiniAppActivityBinding constructor. A static table maps each view ID to a slot in
 * the array that mapBindings fills, and slot 0 holds the root. setVariable stores nothing and
 * onFieldChange never reports a change, so binding work reduces to a dirty flag: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is set. Each method brackets its body with ANRTrace.e and ANRTrace.a calls under one number,
 * with the a call in finally so it runs even on an early return.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class MiniAppBinding extends MiniAppActivityBinding {

	/**
	 * null, so mapBindings has no included layouts to resolve.
	 */
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps a view's resource ID to its slot in the array that mapBindings returns.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts at -1 with every bit set, so a new binding counts as pending even before the
	 * constructor's invalidateAll sets it to 1.
	 */
	private long mDirtyFlags = -1L;

	static {
		ANRTrace.e(20556);
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// For example, bottomDivider lands in slot 1, which the private constructor passes as its
		// last View argument.
		MiniAppBinding.sViewsWithIds.put(ResID.bottomDivider, 1);
		MiniAppBinding.sViewsWithIds.put(ResID.rl_mini_content, 2);
		MiniAppBinding.sViewsWithIds.put(ResID.rl_top_bar, 3);
		MiniAppBinding.sViewsWithIds.put(ResID.iv_mini_logo, 4);
		MiniAppBinding.sViewsWithIds.put(ResID.tv_mini_app, 5);
		MiniAppBinding.sViewsWithIds.put(ResID.moreButton, 6);
		MiniAppBinding.sViewsWithIds.put(ResID.btg_change_mode, 7);
		MiniAppBinding.sViewsWithIds.put(ResID.rv_feature, 8);
		MiniAppBinding.sViewsWithIds.put(ResID.bottom_bar, 9);
		MiniAppBinding.sViewsWithIds.put(ResID.bottom_bar_bg, 10);
		MiniAppBinding.sViewsWithIds.put(ResID.line, 11);
		MiniAppBinding.sViewsWithIds.put(ResID.closeButton, 12);
		MiniAppBinding.sViewsWithIds.put(ResID.toolbar, 13);
		MiniAppBinding.sViewsWithIds.put(ResID.go_album, 14);
		MiniAppBinding.sViewsWithIds.put(ResID.tv_go_album, 15);
		MiniAppBinding.sViewsWithIds.put(ResID.contentLayout, 16);
		MiniAppBinding.sViewsWithIds.put(ResID.go_mini, 17);
		MiniAppBinding.sViewsWithIds.put(ResID.tv_go_mini, 18);
		MiniAppBinding.sViewsWithIds.put(ResID.iv_click_animator, 19);
		ANRTrace.a(20556);
	}

	public MiniAppBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
		@NonNull final View root) {
		// 20 is the array length, covering slots 0 through 19 (the highest mapped slot plus one);
		// a slot of 20 or more would not fit.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20,
			MiniAppBinding.sIncludes, MiniAppBinding.sViewsWithIds));
	}

	private MiniAppBinding(final DataBindingComponent bindingComponent,
		final View root,
		final Object[] bindings) {
		// Arguments follow the base constructor's parameter order, not slot order. Slot 9, mapped
		// from ResID.bottom_bar, comes first as a ConstraintLayout, and slot 0, the root, is
		// passed as a RatioRelativeLayout. A local field count of 0 means no observable fields are
		// tracked.
		super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
			(android.view.View) bindings[10],
			(com.elrovio.beautyplus.miniapp.XSegmentButtonGroup) bindings[7],
			(com.elrovio.widget.PressImageView) bindings[14],
			(android.widget.LinearLayout) bindings[13],
			(com.elrovio.widget.PressImageView) bindings[12],
			(com.elrovio.widget.PressImageView) bindings[17],
			(androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
			(android.widget.ImageView) bindings[19],
			(com.elrovio.widget.PressImageView) bindings[6], (android.widget.ImageView) bindings[4],
			(android.view.View) bindings[11],
			(com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[2],
			(com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[3],
			(com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0],
			(androidx.recyclerview.widget.RecyclerView) bindings[8],
			(com.elrovio.widget.PressAutoFitTextView) bindings[15],
			(com.elrovio.widget.PressAutoFitTextView) bindings[18],
			(TextView) bindings[5],
			(android.view.View) bindings[1]);
		// Resets ratioLayout3's tag to null; setRootTag then stores this binding on root so the
		// library can later retrieve it from the view.
		this.ratioLayout3.setTag((Object) null);
		this.setRootTag(root);

		// Marks the binding dirty and requests a rebind, so executeBindings runs on the next pass.
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		try {
			ANRTrace.e(20555);
			// The lock is the binding itself, shared with hasPendingBindings and invalidateAll, so
			// the flag is read and written consistently across threads.
			synchronized (this) {
				mDirtyFlags = 0;
			}
		} finally {
			ANRTrace.a(20555);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		try {
			ANRTrace.e(20552);
			synchronized (this) {
				// Any nonzero value counts as pending, including the initial -1.
				if (mDirtyFlags != 0) {
					return true;
				}
			}
			return false;
		} finally {
			ANRTrace.a(20552);
		}
	}

	@Override
	public void invalidateAll() {
		try {
			ANRTrace.e(20551);
			synchronized (this) {
				// A single bit is enough, because the code only tests for zero versus nonzero.
				mDirtyFlags = 1;
			}
			// requestRebind is called after the lock is released, not while holding it.
			requestRebind();
		} finally {
			ANRTrace.a(20551);
		}
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
		try {
			ANRTrace.e(20554);
			// Always false, so no field change ever triggers a rebind.
			return false;
		} finally {
			ANRTrace.a(20554);
		}
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		try {
			ANRTrace.e(20553);
			// Returns true for any variableId without keeping the value, so every variable is
			// reported as accepted.
			return true;
		} finally {
			ANRTrace.a(20553);
		}
	}
}
