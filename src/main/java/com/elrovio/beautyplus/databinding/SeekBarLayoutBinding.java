/*
 * Binds a panel whose RelativeLayout root holds a FrameLayout, a RecyclerView, a seek bubble view
 * and an XSeekBar, and hands all of them except the root to the parent binding. There are no
 * variables. The constructor's invalidateAll sets bit 0x1. The next executeBindings pass then
 * sizes the frame and sets its margin from StudioLayoutSizes, gives it a white shape background,
 * and links the bubble to the seek bar. A later pass with the bit clear changes nothing.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.ANRTrace;

public class SeekBarLayoutBinding extends FragmentRelightAutoBinding {
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	
	static {
		ANRTrace.enter(36050);
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 3 and 4 come from these ids. Slots 1 and 2 come from the layout's own tags, and
		// slot 0 is the root, for five slots in all.
		sViewsWithIds.put(com.res.provider.ResID.xsb_auto, 3);
		sViewsWithIds.put(com.res.provider.ResID.rv, 4);
		ANRTrace.exit(36050);
	}
	
	// views
	@NonNull
	private final RelativeLayout rootLayout;
	
	private long dirtyFlags = -1L;
	
	public SeekBarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	
	private SeekBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[1]
				, (RecyclerView) bindings[4]
				, (XSeekBubbleView) bindings[2]
				, (XSeekBar) bindings[3]
		);
		this.frameLayout.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.seekBubble.setTag(null);
		setRootTag(root);
		// Sets the bit that makes the first executeBindings pass apply the sizes and the
		// background.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		ANRTrace.enter(36045);
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
		ANRTrace.exit(36045);
	}
	
	@Override
	public boolean hasPendingBindings() {
		ANRTrace.enter(36046);
		synchronized (this) {
			if (dirtyFlags != 0) {
				ANRTrace.exit(36046);
				return true;
			}
		}
		ANRTrace.exit(36046);
		return false;
	}
	
	public boolean setVariable(int variableId, @Nullable Object variable) {
		ANRTrace.enter(36047);
		ANRTrace.exit(36047);
		return true;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		ANRTrace.enter(36048);
		ANRTrace.exit(36048);
		return false;
	}
	
	@Override
	protected void executeBindings() {
		ANRTrace.enter(36049);
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are copied and cleared under the lock. An invalidateAll that arrives
			// during this pass therefore sets a fresh bit for the next pass instead of being wiped
			// out.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int frameLayoutHeight = 0;
		int pagingHeight = 0;
		boolean studioLayout0 = (dirtyFlags & 0x1L) != 0;
		
		if (studioLayout0) {
			// The frame height is taken from getFrameWidthLarge. The same page margin is applied
			// below to both the frame and the bubble.
			frameLayoutHeight = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getFrameWidthLarge();
			pagingHeight = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPageMargin();
		}
		
		if (studioLayout0) {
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
			// Only the arguments named radius10 and radius20 are nonzero, both 10. The white
			// colour resource is resolved through the frame's context before it is used.
			app.toast.ViewBindingAdapters.setShapeBackground(this.frameLayout, shadow_sides, colorsolid_color, radius00, outside, radius01, radius10, radius11, radius20, radius21);
			com.elrovio.util.ViewUtils2.bindXSeekBubble(this.seekBubble, this.seekBar);
			app.toast.ViewBindingAdapters.setLayoutMargin(this.seekBubble, pagingHeight);
		}
		ANRTrace.exit(36049);
	}
}
