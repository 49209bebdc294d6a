/*
 * Binds a studio panel whose RatioRelativeLayout root holds component views, a frame, a seek
 * bubble and an XSeekBar; its one variable is a Fragment. Two dirty bits divide the work in
 * executeBindings. Bit 0x1, set by setFragment, passes the fragment to the contrast,
 * free-use-times, confirm-cancel and preview components. Bit 0x2, set by invalidateAll, also does
 * that, and in addition sizes the frame, gives it a white background and links the bubble to the
 * seek bar.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.ANRTrace;

public class StudioPanelBinding extends FragmentStudioAutoBinding {
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	
	static {
		ANRTrace.enter(35464);
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.res.provider.ResID.rl_auto, 7);
		// Slots 7 and 8 come from these ids. Of the nine slots, slot 0 is the root and slots 1 to
		// 6 come from the layout's own tags.
		sViewsWithIds.put(com.res.provider.ResID.xsb_auto, 8);
		ANRTrace.exit(35464);
	}
	
	// views
	@NonNull
	private final com.renvozo.ratiorelativelayout.RatioRelativeLayout rootLayout;
	@NonNull
	private final com.elrovio.studio.component.FreeUseTimesComponent freeUseTimes;
	@NonNull
	private final com.elrovio.studio.component.ConfirmCancelComponent confirmCancel;
	
	private long dirtyFlags = -1L;
	
	public StudioPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	
	private StudioPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (com.elrovio.studio.component.ContrastComponent) bindings[5]
				, (FrameLayout) bindings[1]
				, (com.elrovio.studio.component.PreviewComponent) bindings[4]
				, (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[7]
				, (XSeekBubbleView) bindings[6]
				, (XSeekBar) bindings[8]
		);
		this.contrast.setTag(null);
		this.frameLayout.setTag(null);
		this.rootLayout = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.freeUseTimes = (com.elrovio.studio.component.FreeUseTimesComponent) bindings[2];
		this.freeUseTimes.setTag(null);
		this.confirmCancel = (com.elrovio.studio.component.ConfirmCancelComponent) bindings[3];
		this.confirmCancel.setTag(null);
		this.preview.setTag(null);
		this.seekBubble.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		ANRTrace.enter(35458);
		synchronized (this) {
			// This assigns rather than ORs, so a pending 0x1 is dropped. The fragment is still
			// rebound, because the 0x3 mask in executeBindings also matches 0x2.
			dirtyFlags = 0x2L;
		}
		requestRebind();
		ANRTrace.exit(35458);
	}
	
	@Override
	public boolean hasPendingBindings() {
		ANRTrace.enter(35459);
		synchronized (this) {
			if (dirtyFlags != 0) {
				ANRTrace.exit(35459);
				return true;
			}
		}
		ANRTrace.exit(35459);
		return false;
	}
	
	public boolean setVariable(int variableId, @Nullable Object variable) {
		ANRTrace.enter(35460);
		boolean variableSet = true;
		// Id 5 is the same id that setFragment reports through notifyPropertyChanged. A value that
		// is not a Fragment fails the cast here, while null passes and is stored. Any other id
		// returns false.
		if (5 == variableId) {
			setFragment((Fragment) variable);
		} else {
			variableSet = false;
		}
		ANRTrace.exit(35460);
		return variableSet;
	}
	
	@Override
	public void setFragment(@Nullable Fragment Fragment) {
		ANRTrace.enter(35461);
		this.fragment = Fragment;
		synchronized (this) {
			// ORing keeps any pending 0x2, so a full layout pass that was queued earlier still
			// runs.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
		ANRTrace.exit(35461);
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		ANRTrace.enter(35462);
		ANRTrace.exit(35462);
		return false;
	}
	
	@Override
	protected void executeBindings() {
		ANRTrace.enter(35463);
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int frameLayoutHeight = 0;
		int pagingHeight = 0;
		// The fragment is read after the flags are taken, so the pass binds whichever fragment is
		// current, even one set after its bit was raised.
		androidx.fragment.app.Fragment fragment = this.fragment;
		// For example, after setFragment alone the flags are 0x1. Then 0x1 & 0x3 is nonzero, so
		// the components are rebound, while 0x1 & 0x2 is zero, so the frame is left as it is.
		// After invalidateAll the flags are 0x2, and both tests pass.
		boolean studioLayout0 = (dirtyFlags & 0x3L) != 0;
		boolean studioLayout1 = (dirtyFlags & 0x2L) != 0;
		
		if (studioLayout1) {
			// Here the frame height comes from getItemHeight. The page margin goes to both the
			// frame and the bubble.
			frameLayoutHeight = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getItemHeight();
			pagingHeight = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPageMargin();
		}
		
		if (studioLayout0) {
			com.elrovio.util.ViewUtils2.bindComponentFragment(this.contrast, fragment);
			com.elrovio.util.ViewUtils2.bindComponentFragment(this.freeUseTimes, fragment);
			com.elrovio.util.ViewUtils2.bindComponentFragment(this.confirmCancel, fragment);
			com.elrovio.util.ViewUtils2.bindComponentFragment(this.preview, fragment);
		}
		if (studioLayout1) {
			app.toast.ViewBindingAdapters.setLayoutHeight(this.frameLayout, frameLayoutHeight);
			app.toast.ViewBindingAdapters.setLayoutMargin(this.frameLayout, pagingHeight);
			
			float radius00 = 0;
			float radius01 = 0;
			float radius10 = 10;
			float radius11 = 0;
			float radius20 = 10;
			float radius21 = 0;
			int shadow_sides = 0;
			int outside = 0;
			int solid_color = com.res.provider.ResCOLOR.white;
			int colorsolid_color = getColorFromResource(this.frameLayout, solid_color);
			app.toast.ViewBindingAdapters.setShapeBackground(this.frameLayout, shadow_sides, colorsolid_color, radius00, outside, radius01, radius10, radius11, radius20, radius21);
			com.elrovio.util.ViewUtils2.bindXSeekBubble(this.seekBubble, this.seekBar);
			app.toast.ViewBindingAdapters.setLayoutMargin(this.seekBubble, pagingHeight);
		}
		ANRTrace.exit(35463);
	}
}
