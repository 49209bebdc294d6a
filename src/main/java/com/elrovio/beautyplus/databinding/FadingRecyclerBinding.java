/*
 * Binds a layout whose root FrameLayout holds a FadingRecyclerView, and hands both to the parent
 * binding as its frameLayout and list fields. No variables or expressions are bound, so the only
 * state is the dirty flag. invalidateAll sets the flag and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.res.ANRTrace;

public class FadingRecyclerBinding extends FragmentMakeupStyleBinding {
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	
	static {
		ANRTrace.enter(19774);
		// Puts the rv_right view into slot 1 of the array that mapBindings builds; slot 0 holds
		// the root.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.res.provider.ResID.rv_right, 1);
		ANRTrace.exit(19774);
	}
	
	private long mDirtyFlags = -1L;
	
	public FadingRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a two-slot array from the root view, and the private constructor casts
		// each slot to its view type.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	
	private FadingRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.FrameLayout) bindings[0]
				, (com.elrovio.util.FadingRecyclerView) bindings[1]
		);
		this.frameLayout.setTag(null);
		setRootTag(root);
		// The field initializer has already set the flag to -1, and this call replaces it with 1
		// so that a first pass is scheduled.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		ANRTrace.enter(19769);
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
		ANRTrace.exit(19769);
	}
	
	@Override
	public boolean hasPendingBindings() {
		ANRTrace.enter(19770);
		synchronized (this) {
			if (mDirtyFlags != 0) {
				ANRTrace.exit(19770);
				return true;
			}
		}
		ANRTrace.exit(19770);
		return false;
	}
	
	public boolean setVariable(int variableId, @Nullable Object variable) {
		ANRTrace.enter(19771);
		ANRTrace.exit(19771);
		return true;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		ANRTrace.enter(19772);
		ANRTrace.exit(19772);
		return false;
	}
	
	@Override
	protected void executeBindings() {
		ANRTrace.enter(19773);
		synchronized (this) {
			mDirtyFlags = 0;
		}
		ANRTrace.exit(19773);
	}
}
