/*
 * Binds a layout whose two text views show the title and subtitle strings, and passes the
 * ScrollView and dismiss TextView to DialogAbtestRemoteBinding. Each setter stores its string in
 * the superclass field, sets its dirty bit, notifies property listeners and schedules a rebind.
 * executeBindings snapshots and clears the bits under the lock. It then rewrites only the texts
 * whose own bit, or the full-rebind bit, is set. The mboundView fields hold slots 0 to 2, which
 * have no entry in sViewsWithIds.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class RemoteDismissBinding extends DialogAbtestRemoteBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		ANRTrace.e(24358);
		sViewsWithIds = new SparseIntArray();
		// Only slots 3 and 4 are listed here; slots 0 to 2 are the root and the two text views
		// written by executeBindings.
		sViewsWithIds.put(ResID.sv_remote, 3);
		sViewsWithIds.put(ResID.tv_dismiss, 4);
		ANRTrace.a(24358);
	}

	// bit 0: subtitle, bit 1: title, bit 2: full rebind
	private long mDirtyFlags = -1;
	@NonNull
	private final RelativeLayout mboundView0;
	@NonNull
	private final TextView mboundView1;
	@NonNull
	private final TextView mboundView2;

	public RemoteDismissBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 5 slots, numbered 0 to 4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private RemoteDismissBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ScrollView) bindings[3]
				, (TextView) bindings[4]
		);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		try {
			ANRTrace.e(24351);
			synchronized (this) {
				// 0x4 matches both masks in executeBindings, so the next pass rewrites both title
				// and subtitle.
				mDirtyFlags = 0x4L;
			}
			requestRebind();
		} finally {
			ANRTrace.a(24351);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		try {
			ANRTrace.e(24352);
			synchronized (this) {
				if (mDirtyFlags != 0) {
					return true;
				}
			}
			return false;
		} finally {
			ANRTrace.a(24352);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		try {
			ANRTrace.e(24353);
			boolean variableSet = true;
			// Id 11 goes to setSubtitle and 7 to setTitle; any other id returns false. A
			// non-String value makes the cast throw ClassCastException.
			if (11 == variableId) {
				setSubtitle((String) variable);
			} else if (7 == variableId) {
				setTitle((String) variable);
			} else {
				variableSet = false;
			}
			return variableSet;
		} finally {
			ANRTrace.a(24353);
		}
	}

	@Override
	public void setSubtitle(@Nullable String Subtitle) {
		try {
			ANRTrace.e(24354);
			this.subtitle = Subtitle;
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			// Listeners on this binding hear of the change before the scheduled rebind runs.
			notifyPropertyChanged(11);
			super.requestRebind();
		} finally {
			ANRTrace.a(24354);
		}
	}

	@Override
	public void setTitle(@Nullable String Title) {
		try {
			ANRTrace.e(24355);
			this.title = Title;
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(7);
			super.requestRebind();
		} finally {
			ANRTrace.a(24355);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		try {
			ANRTrace.e(24356);
			return false;
		} finally {
			ANRTrace.a(24356);
		}
	}

	@Override
	protected void executeBindings() {
		try {
			ANRTrace.e(24357);
			long dirtyFlags = 0;
			synchronized (this) {
				// The bits are snapshotted and cleared under the lock. A setter called after this
				// point sets a fresh bit and schedules another pass instead of being wiped.
				dirtyFlags = mDirtyFlags;
				mDirtyFlags = 0;
			}
			String dialogAbtestRemoteContent = super.subtitle;
			String dialogAbtestRemoteTitle = super.title;
			// After only setTitle the flags are 0x2. 0x2 & 0x6 is nonzero, so the title is
			// written; 0x2 & 0x5 is zero, so the subtitle text is left alone.
			if ((dirtyFlags & 0x6L) != 0) {
				TextViewBindingAdapter.setText(this.mboundView1, dialogAbtestRemoteTitle);
			}
			if ((dirtyFlags & 0x5L) != 0) {
				TextViewBindingAdapter.setText(this.mboundView2, dialogAbtestRemoteContent);
			}
		} finally {
			ANRTrace.a(24357);
		}
	}
}
