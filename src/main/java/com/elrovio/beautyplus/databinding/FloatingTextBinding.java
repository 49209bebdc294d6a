/*
 * Binds a floating-text layout that declares no variables to its views. The public constructor
 * maps the inflated view tree into four slots. The private constructor passes slots 1 to 3 to the
 * superclass and keeps slot 0 as the root frame. Rebinding is tracked by one pending-flags value:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it, all under the
 * same lock.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class FloatingTextBinding extends BeautyFilterTipsBinding {


	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

	@Nullable
	private static final android.util.SparseIntArray VIEW_ID_MAP;

	static {
		ANRTrace.e(5994);
		INCLUDED_LAYOUTS = null;
		// Each layout id maps to the slot index that the private constructor later casts; slot 0
		// holds the root, so the ids start at 1.
		VIEW_ID_MAP = new android.util.SparseIntArray();
		VIEW_ID_MAP.put(ResID.rl_floating, 1);
		VIEW_ID_MAP.put(ResID.tv_floating, 2);
		VIEW_ID_MAP.put(ResID.tv_floating2, 3);
		ANRTrace.a(5994);
	}

	// views
	@NonNull
	private final android.widget.FrameLayout rootFrame;
	/**
	 * Starts at -1, so hasPendingBindings reports true from construction until the first
	 * executeBindings sets it to 0.
	 */
	private long pendingFlags = -1;

	public FloatingTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The slot count 4 covers the root plus the three mapped ids; any index in VIEW_ID_MAP of
		// 4 or more would fall outside the array.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_ID_MAP
		));
	}

	private FloatingTextBinding(DataBindingComponent bindingComponent,
								View root,
								Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.LinearLayout) bindings[1]
				, (com.elrovio.comic.widget.StrokeTextView) bindings[2]
				, (com.elrovio.comic.widget.StrokeTextView) bindings[3]
		);
		this.rootFrame = (android.widget.FrameLayout) bindings[0];
		// Clearing the tag and then calling setRootTag ties this binding to the root view;
		// invalidateAll then schedules the first pass.
		this.rootFrame.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
        ANRTrace.e(5989);
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
        ANRTrace.a(5989);
	}

	@Override
	public boolean hasPendingBindings() {
        ANRTrace.e(5990);
        synchronized (this) {
            if (pendingFlags != 0) {
                ANRTrace.a(5990);
                return true;
            }
        }
        ANRTrace.a(5990);
        return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(5991);
        // Any variable id is reported as accepted, even though nothing is stored.
        boolean variableSet = true;
        ANRTrace.a(5991);
        return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(5992);
        ANRTrace.a(5992);
        return false;
	}

	@Override
	protected void executeBindings() {
        ANRTrace.e(5993);
        synchronized (this) {
            // Only resets the flag and writes no view property, so a pass just marks the bindings
            // as up to date.
            pendingFlags = 0;
        }
        ANRTrace.a(5993);
	}
}
