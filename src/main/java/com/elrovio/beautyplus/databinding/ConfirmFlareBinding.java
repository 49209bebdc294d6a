/*
 * Binds the views of this layout to the typed fields of CoverIdCardConfirmBinding. sViewsWithIds
 * assigns slots 1 to 7, and mapBindings fills an 8-slot array with the root FrameLayout in slot 0.
 * The private constructor then casts each slot into the superclass. The layout has no variables,
 * so invalidateAll, hasPendingBindings and executeBindings only raise, test and clear one dirty
 * flag.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.widget.CameraSaveLoadingView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressStrokeTextView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ConfirmFlareBinding extends CoverIdCardConfirmBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		ANRTrace.e(6668);
		sViewsWithIds = new SparseIntArray();
		// The super call takes the views in its own order, not slot order: slot 5 is passed first,
		// as the IconFrontView. Any slot change must be matched by index there.
		sViewsWithIds.put(ResID.iv_confirm, 1);
		sViewsWithIds.put(ResID.fl_confirm_bottom, 2);
		sViewsWithIds.put(ResID.slv, 3);
		sViewsWithIds.put(ResID.ll_back, 4);
		sViewsWithIds.put(ResID.back_btn, 5);
		sViewsWithIds.put(ResID.back_text, 6);
		sViewsWithIds.put(ResID.flare_container, 7);
		ANRTrace.a(6668);
	}

	private long mDirtyFlags = -1;

	public ConfirmFlareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 is the highest slot, 7, plus one.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private ConfirmFlareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (IconFrontView) bindings[5]
				, (PressStrokeTextView) bindings[6]
				, (ConstraintLayout) bindings[2]
				, (FrameLayout) bindings[0]
				, (RelativeLayout) bindings[7]
				, (ImageView) bindings[1]
				, (RelativeLayout) bindings[4]
				, (CameraSaveLoadingView) bindings[3]
		);
		// flConfirmContent is the root cast from slot 0; clearing its tag removes the marker
		// mapBindings used.
		this.flConfirmContent.setTag(null);
		setRootTag(root);
		// Leaves the flag at 0x1, so hasPendingBindings is true until the first scheduled pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		try {
			ANRTrace.e(6663);
			synchronized (this) {
				mDirtyFlags = 0x1L;
			}
			requestRebind();
		} finally {
			ANRTrace.a(6663);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		try {
			ANRTrace.e(6664);
			synchronized (this) {
				if (mDirtyFlags != 0) {
					return true;
				}
			}
			return false;
		} finally {
			ANRTrace.a(6664);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		try {
			ANRTrace.e(6665);
			// Any id is reported as set, but nothing is stored or rebound.
			return true;
		} finally {
			ANRTrace.a(6665);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		try {
			ANRTrace.e(6666);
			return false;
		} finally {
			ANRTrace.a(6666);
		}
	}

	@Override
	protected void executeBindings() {
		try {
			ANRTrace.e(6667);
			synchronized (this) {
				// Clearing the flag is the whole pass and ends the pending state.
				mDirtyFlags = 0;
			}
		} finally {
			ANRTrace.a(6667);
		}
	}
}
