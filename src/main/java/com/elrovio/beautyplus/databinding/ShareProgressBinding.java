/*
 * Concrete binding that locates ten views by resource ID, plus the root ConstraintLayout, and
 * passes them cast to the ViewProcessShareLinkBinding constructor. A static table assigns each ID
 * a slot in the array filled by mapBindings, and slot 0 is the root. Binding state is a single
 * dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings tests, all
 * under the binding's own lock. setVariable and onFieldChange change nothing, and every method
 * pairs ANRTrace.e with ANRTrace.a under one number, the latter in finally.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class ShareProgressBinding extends ViewProcessShareLinkBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Root view taken from slot 0 and kept privately, because the base constructor call receives
	 * only slots 1 to 10.
	 */
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout layout;
	/**
	 * -1 sets every bit, so the binding is pending from construction until executeBindings first
	 * runs.
	 */
	private long mDirtyFlags = -1L;

	static {
		ANRTrace.e(27183);
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// For example, loading_container goes to slot 1, which becomes the second view argument, a
		// ConstraintLayout.
		ShareProgressBinding.sViewsWithIds.put(ResID.loading_container, 1);
		ShareProgressBinding.sViewsWithIds.put(ResID.loadingPrompt, 2);
		ShareProgressBinding.sViewsWithIds.put(ResID.progress_percent, 3);
		ShareProgressBinding.sViewsWithIds.put(ResID.progressBar_container, 4);
		ShareProgressBinding.sViewsWithIds.put(ResID.process_progress, 5);
		ShareProgressBinding.sViewsWithIds.put(ResID.share_container, 6);
		ShareProgressBinding.sViewsWithIds.put(ResID.share_this, 7);
		ShareProgressBinding.sViewsWithIds.put(ResID.share_more, 8);
		ShareProgressBinding.sViewsWithIds.put(ResID.copy_link, 9);
		ShareProgressBinding.sViewsWithIds.put(ResID.process_prompt, 10);
		ANRTrace.a(27183);
	}

	public ShareProgressBinding(@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root) {
		// 11 slots: 0 for the root and 1 through 10 for the mapped IDs.
		this(bindingComponent, root,
			ViewDataBinding.mapBindings(bindingComponent, root, 11, ShareProgressBinding.sIncludes,
				ShareProgressBinding.sViewsWithIds));
	}

	private ShareProgressBinding(final DataBindingComponent bindingComponent,
		final View root,
		final Object[] bindings) {
		// Order follows the base parameters, not the slots: slot 9 (copy_link) comes first as a
		// TextView and slot 10 (process_prompt) fifth as an AutoFitTextView.
		super(bindingComponent, root, 0, (TextView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (TextView) bindings[2],
			(ProgressBar) bindings[5],
			(com.elrovio.widget.AutoFitTextView) bindings[10],
			(RelativeLayout) bindings[4],
			(TextView) bindings[3],
			(androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
			(TextView) bindings[8],
			(TextView) bindings[7]);
		this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's tag before setRootTag stores this binding on the root view for later
		// lookup.
		this.layout.setTag((Object) null);
		this.setRootTag(root);

		// Sets the dirty flag and schedules a rebind, so executeBindings runs on the next pass.
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		try {
			ANRTrace.e(27182);
			// Clears the flag under the same lock that invalidateAll and hasPendingBindings use.
			synchronized (this) {
				mDirtyFlags = 0;
			}
		} finally {
			ANRTrace.a(27182);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		try {
			ANRTrace.e(27179);
			synchronized (this) {
				// Any nonzero flag, including the initial -1, reports pending work.
				if (mDirtyFlags != 0) {
					return true;
				}
			}
			return false;
		} finally {
			ANRTrace.a(27179);
		}
	}

	@Override
	public void invalidateAll() {
		try {
			ANRTrace.e(27178);
			synchronized (this) {
				// Only zero versus nonzero is ever tested, so 1 is enough.
				mDirtyFlags = 1;
			}
			requestRebind();
		} finally {
			ANRTrace.a(27178);
		}
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
		try {
			ANRTrace.e(27181);
			// No observed field is ever treated as changed, so nothing triggers a rebind from
			// here.
			return false;
		} finally {
			ANRTrace.a(27181);
		}
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		try {
			ANRTrace.e(27180);
			// Accepts any variableId and discards the value while still returning true.
			return true;
		} finally {
			ANRTrace.a(27180);
		}
	}
}
