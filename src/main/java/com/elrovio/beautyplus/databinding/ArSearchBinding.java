/*
 * Binds the views of this layout to the typed fields of FragmentArSearchBinding. The static block
 * fills sViewsWithIds, which gives each resource id a slot from 1 to 14. The public constructor
 * passes that map to mapBindings, which walks the inflated tree and fills a 15-slot array with the
 * root in slot 0. The private constructor then casts each slot into the superclass. No variables
 * are bound, so invalidateAll, hasPendingBindings and executeBindings only raise, test and clear
 * one dirty flag.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar.ArSeekComponent;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.round.RoundRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ArSearchBinding extends FragmentArSearchBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		ANRTrace.e(12760);
		sViewsWithIds = new SparseIntArray();
		// The private constructor reads these same slot numbers, so renumbering an entry here
		// means changing its cast there too.
		sViewsWithIds.put(ResID.arSeekbarComponent, 1);
		sViewsWithIds.put(ResID.rl_root, 2);
		sViewsWithIds.put(ResID.rl_search, 3);
		sViewsWithIds.put(ResID.iv_cancel_apply, 4);
		sViewsWithIds.put(ResID.et, 5);
		sViewsWithIds.put(ResID.tv_cancel, 6);
		sViewsWithIds.put(ResID.tv_empty, 7);
		sViewsWithIds.put(ResID.ll_content, 8);
		sViewsWithIds.put(ResID.rv_hot_word, 9);
		sViewsWithIds.put(ResID.rl_search_result, 10);
		sViewsWithIds.put(ResID.v_line, 11);
		sViewsWithIds.put(ResID.refresh, 12);
		sViewsWithIds.put(ResID.rv_ar, 13);
		sViewsWithIds.put(ResID.pb_loading, 14);
		ANRTrace.a(12760);
	}

	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
	 * any pass. It is only read or written under the instance lock.
	 */
	private long mDirtyFlags = -1;

	public ArSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 15 is the highest slot, 14, plus one; a smaller size would leave the array too short for
		// the indices read below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	private ArSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ArSeekComponent) bindings[1]
				, (EditText) bindings[5]
				, (IconFrontView) bindings[4]
				, (RelativeLayout) bindings[8]
				, (ProgressBar) bindings[14]
				, (SmartRefreshLayout) bindings[12]
				, (RoundRelativeLayout) bindings[2]
				, (RelativeLayout) bindings[3]
				, (RelativeLayout) bindings[10]
				, (FrameLayout) bindings[0]
				, (RecyclerView) bindings[13]
				, (RecyclerView) bindings[9]
				, (PressTextView) bindings[6]
				, (AutoFitTextView) bindings[7]
				, (View) bindings[11]
		);
		// contentLayout is the root from slot 0; clearing its tag removes the marker that
		// mapBindings looked for.
		this.contentLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		try {
			// The try/finally makes the matching ANRTrace.a call run after the work, even when the
			// body returns early or throws.
			ANRTrace.e(12755);
			synchronized (this) {
				mDirtyFlags = 0x1L;
			}
			// Called outside the lock; it schedules executeBindings instead of running it here.
			requestRebind();
		} finally {
			ANRTrace.a(12755);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		try {
			ANRTrace.e(12756);
			synchronized (this) {
				if (mDirtyFlags != 0) {
					return true;
				}
			}
			return false;
		} finally {
			ANRTrace.a(12756);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		try {
			ANRTrace.e(12757);
			// The layout has no variables. Any id is accepted and reported as set, yet nothing is
			// stored and no rebind is requested.
			return true;
		} finally {
			ANRTrace.a(12757);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		try {
			ANRTrace.e(12758);
			// Nothing observable is bound, so a field change never triggers a rebind.
			return false;
		} finally {
			ANRTrace.a(12758);
		}
	}

	@Override
	protected void executeBindings() {
		try {
			ANRTrace.e(12759);
			synchronized (this) {
				// With no expressions to apply, a pass only clears the flag, after which
				// hasPendingBindings returns false.
				mDirtyFlags = 0;
			}
		} finally {
			ANRTrace.a(12759);
		}
	}
}
