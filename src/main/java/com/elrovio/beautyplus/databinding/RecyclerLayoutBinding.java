/*
 * Binds a layout whose root FrameLayout contains a RecyclerView. The list goes to the parent
 * binding, and the root is kept here in mboundView0. No variables or expressions are bound, so a
 * single dirty flag passes between invalidateAll, which sets it and requests a rebind, and
 * executeBindings, which clears it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.res.ANRTrace;

public class RecyclerLayoutBinding extends FragmentFilterChildStoreBinding {
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	
	static {
		ANRTrace.enter(32153);
		sViewsWithIds = new android.util.SparseIntArray();
		// Only the rv view is looked up by id, into slot 1; the root fills slot 0 of the two-slot
		// array.
		sViewsWithIds.put(com.res.provider.ResID.rv, 1);
		ANRTrace.exit(32153);
	}
	
	// views
	@NonNull
	private final android.widget.FrameLayout mboundView0;
	
	private long mDirtyFlags = -1L;
	
	public RecyclerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	
	private RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.recyclerview.widget.RecyclerView) bindings[1]
		);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		// Clears the tag the layout placed on the root once the view has been mapped.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		ANRTrace.enter(32148);
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
		ANRTrace.exit(32148);
	}
	
	@Override
	public boolean hasPendingBindings() {
		ANRTrace.enter(32149);
		synchronized (this) {
			if (mDirtyFlags != 0) {
				ANRTrace.exit(32149);
				return true;
			}
		}
		ANRTrace.exit(32149);
		return false;
	}
	
	public boolean setVariable(int variableId, @Nullable Object variable) {
		ANRTrace.enter(32150);
		ANRTrace.exit(32150);
		// Stores nothing and returns true for every id.
		return true;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		ANRTrace.enter(32151);
		ANRTrace.exit(32151);
		// Returning false means that no observed field change ever triggers a rebind.
		return false;
	}
	
	@Override
	protected void executeBindings() {
		ANRTrace.enter(32152);
		synchronized (this) {
			mDirtyFlags = 0;
		}
		ANRTrace.exit(32152);
	}
}
