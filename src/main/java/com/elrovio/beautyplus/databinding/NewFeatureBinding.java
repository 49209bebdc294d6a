/*
 * Binds the views of this layout to the typed fields of DialogNewFeatureTestBinding. sViewsWithIds
 * assigns slots 1 to 14, and mapBindings fills a 15-slot array with the RatioConnerRelativeLayout
 * root in slot 0. The private constructor then casts each slot into the superclass in that class's
 * own parameter order. There are no variables, so the only state is one dirty flag: invalidateAll
 * raises it and executeBindings clears it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.CountDownView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.RatioConnerRelativeLayout;
import com.elrovio.widget.VideoPlayView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class NewFeatureBinding extends DialogNewFeatureTestBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		ANRTrace.e(4318);
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResID.dialog_video_view, 1);
		sViewsWithIds.put(ResID.iv_show, 2);
		sViewsWithIds.put(ResID.iv_new_feature, 3);
		sViewsWithIds.put(ResID.cdv_count, 4);
		sViewsWithIds.put(ResID.iv_feature_title, 5);
		sViewsWithIds.put(ResID.content_scroll, 6);
		sViewsWithIds.put(ResID.tv_feature_content, 7);
		sViewsWithIds.put(ResID.ll_interest, 8);
		sViewsWithIds.put(ResID.ll_view, 9);
		sViewsWithIds.put(ResID.ps_feature_former, 10);
		sViewsWithIds.put(ResID.ps_feature_latter, 11);
		// Slots 10 to 13 are all PressTextView, and the super call passes 13 before 12. A wrong
		// index among them would still compile but would bind the wrong view.
		sViewsWithIds.put(ResID.tv_feature_tryit, 12);
		sViewsWithIds.put(ResID.tv_feature_skip, 13);
		sViewsWithIds.put(ResID.tv_beta, 14);
		ANRTrace.a(4318);
	}

	private long mDirtyFlags = -1;

	public NewFeatureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 15 is the highest slot, 14, plus one.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	private NewFeatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (CountDownView) bindings[4]
				, (ScrollView) bindings[6]
				, (VideoPlayView) bindings[1]
				, (AutoFitTextView) bindings[5]
				, (CircleImageView) bindings[3]
				, (ImageView) bindings[2]
				, (RelativeLayout) bindings[8]
				, (TextView) bindings[9]
				, (PressTextView) bindings[10]
				, (PressTextView) bindings[11]
				, (RatioConnerRelativeLayout) bindings[0]
				, (TextView) bindings[14]
				, (AutoFitTextView) bindings[7]
				, (PressTextView) bindings[13]
				, (PressTextView) bindings[12]
		);
		// ratioLayout is the root from slot 0; its tag is cleared once mapBindings has used it.
		this.ratioLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		try {
			ANRTrace.e(4313);
			synchronized (this) {
				mDirtyFlags = 0x1L;
			}
			// Schedules executeBindings; it does not run it here.
			requestRebind();
		} finally {
			ANRTrace.a(4313);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		try {
			ANRTrace.e(4314);
			synchronized (this) {
				// The flag stays nonzero from construction until the first pass, and again after
				// each invalidateAll.
				if (mDirtyFlags != 0) {
					return true;
				}
			}
			return false;
		} finally {
			ANRTrace.a(4314);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		try {
			ANRTrace.e(4315);
			// Any variable id is accepted and ignored, since this layout declares none.
			return true;
		} finally {
			ANRTrace.a(4315);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		try {
			ANRTrace.e(4316);
			// No observable fields are tracked, so this never asks for a rebind.
			return false;
		} finally {
			ANRTrace.a(4316);
		}
	}

	@Override
	protected void executeBindings() {
		try {
			ANRTrace.e(4317);
			synchronized (this) {
				// The pass has nothing to write and only clears the flag.
				mDirtyFlags = 0;
			}
		} finally {
			ANRTrace.a(4317);
		}
	}
}
