/*
 * Binds a save-button layout that declares no variables to its views. The public constructor maps
 * the inflated tree into eight slots, and the private constructor hands all of them to the
 * superclass. Rebinding state is one pending-flags value under the instance lock: invalidateAll
 * sets it to 1 and requests a pass, and executeBindings sets it back to 0. Because no variables or
 * observed fields exist, a pass changes no view.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class SaveButtonBinding extends ComponentSaveBtnBinding {


	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

	@Nullable
	private static final android.util.SparseIntArray VIEW_ID_MAP;

	static {
		ANRTrace.e(8604);
		INCLUDED_LAYOUTS = null;
		VIEW_ID_MAP = new android.util.SparseIntArray();
		// Ids get slots 1 to 7 in this order; slot 0 is the root, which is tagged in the layout
		// rather than found through this map.
		VIEW_ID_MAP.put(ResID.fl_background, 1);
		VIEW_ID_MAP.put(ResID.prp_prompt, 2);
		VIEW_ID_MAP.put(ResID.v_background, 3);
		VIEW_ID_MAP.put(ResID.ll_btn, 4);
		VIEW_ID_MAP.put(ResID.iv_save, 5);
		VIEW_ID_MAP.put(ResID.tv_save, 6);
		VIEW_ID_MAP.put(ResID.tv_pro, 7);
		ANRTrace.a(8604);
	}

	/**
	 * Initial -1 makes hasPendingBindings true until the first executeBindings.
	 */
	private long pendingFlags = -1;

	public SaveButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Eight slots hold the root plus the seven mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEW_ID_MAP
		));
	}

	private SaveButtonBinding(DataBindingComponent bindingComponent,
							  View root,
							  Object[] bindings) {
		// The arguments follow the superclass constructor's order, not slot order; for example,
		// slot 1 comes first and slot 0 second, so reordering the map means rechecking these
		// casts.
		super(bindingComponent, root, 0
				, (android.widget.FrameLayout) bindings[1]
				, (android.widget.FrameLayout) bindings[0]
				, (android.widget.ImageView) bindings[5]
				, (android.widget.LinearLayout) bindings[4]
				, (android.widget.TextView) bindings[2]
				, (com.elrovio.widget.AutoFitTextView) bindings[7]
				, (com.elrovio.widget.AutoFitTextView) bindings[6]
				, (android.view.View) bindings[3]
		);
		// Clearing this tag and calling setRootTag associates the binding with the root view
		// before the first rebind is scheduled.
		this.flRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
        ANRTrace.e(8599);
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
        ANRTrace.a(8599);
	}

	@Override
	public boolean hasPendingBindings() {
        ANRTrace.e(8600);
        synchronized (this) {
            if (pendingFlags != 0) {
                ANRTrace.a(8600);
                return true;
            }
        }
        ANRTrace.a(8600);
        return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(8601);
        boolean variableSet = true;
        ANRTrace.a(8601);
        return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(8602);
        // Returning false means no field change ever triggers a rebind.
        ANRTrace.a(8602);
        return false;
	}

	@Override
	protected void executeBindings() {
        ANRTrace.e(8603);
        synchronized (this) {
            // Clearing the flag is the whole pass, because no view property depends on a variable.
            pendingFlags = 0;
        }
        ANRTrace.a(8603);
	}
}
