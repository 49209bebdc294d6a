/*
 * Connects the studio screen's views to an optional FragmentActivity and to fixed sizes read from
 * StudioLayoutSizes. The constructor maps the inflated tree into 39 slots, passes most of them to
 * the parent class, registers the two includes and the sticker stub, and marks everything dirty.
 * setActivity and the includes' field callbacks set bits in one shared mask, always under the
 * object lock. executeBindings takes and clears that mask. On bit 4 or 8 it re-wires the four
 * components with the activity, and on bit 8 it reapplies sizes, elevations and shape backgrounds.
 * It then always flushes the includes and any inflated stub binding.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentActivity;

import app.toast.ViewBindingAdapters;

import com.elrovio.studio.LayerSelectGuideView;
import com.elrovio.studio.PictureSelectView;
import com.elrovio.studio.PictureTransitionView;
import com.elrovio.studio.StudioCanvasContainer;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.StudioTabLayout;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.SaveBtnComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.gesture.LayerAdjustComponent;
import com.elrovio.studio.gesture.LayerSelectComponent;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.ProView;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binding for the studio panel layout: it holds 39 view slots, two included layouts and one view
 * stub, and it tracks its own pending changes in a bit mask.
 */
public class ActivityImageStudioBindingImpl extends ActivityImageStudioBinding {

	/**
	 * Built once in the static block and shared by every instance. mapBindings uses it to place
	 * the two included bindings in their slots.
	 */
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
	/**
	 * An id-to-slot lookup read only by mapBindings. Slots 2 to 25 are absent from it because
	 * those views are found through their binding tags, which the constructor later clears.
	 */
	@Nullable
	private static final SparseIntArray VIEW_ID_MAP;
	/**
	 * Filled from slot 0, and the same object as the root view passed to the constructor.
	 */
	@NonNull
	private final com.renvozo.ratiorelativelayout.RatioRelativeLayout rootLayout;
	/**
	 * Filled from slot 1. Its bottom margin is set to the default item height on every full pass.
	 */
	@NonNull
	private final android.widget.FrameLayout containerLayout;
	// Dirty bits: 1 bubble tips include, 2 formula version include, 4 activity, 8 all views.
	private long pendingFlags = -1;

	static {
		// Every ANRTrace.e call is paired with an ANRTrace.a call using the same number on each
		// exit path, including early returns.
		ANRTrace.e(31799);
		// The slot count 39 must match the size passed to mapBindings and every index that the
		// constructor reads.
		INCLUDED_LAYOUTS = new IncludedLayouts(39);
		// The two includes sit in slots 26 and 27 under the root slot 0. The string, slot and
		// layout arrays are parallel and must stay the same length.
		INCLUDED_LAYOUTS.setIncludes(0
				, new String[]{"bubble_tips_formula", "formula_version_tips"}
				, new int[]{26, 27}
				, new int[]{2131492972, 2131493080});
		// These IDs are views with no binding expression, placed in slots 28 to 38, after the
		// bound views and the includes.
		VIEW_ID_MAP = new SparseIntArray();
		// The slot numbers only have to agree with the constructor's casts. For example, slot 28
		// is cast to StudioCanvasContainer, so mapping a view of another type to it fails with
		// ClassCastException.
		VIEW_ID_MAP.put(ResID.canvas_container, 28);
		VIEW_ID_MAP.put(ResID.fake_background, 29);
		VIEW_ID_MAP.put(ResID.rv_bottom_tab, 30);
		VIEW_ID_MAP.put(ResID.tv_top_tips, 31);
		VIEW_ID_MAP.put(ResID.tv_multi_select_cancel, 32);
		VIEW_ID_MAP.put(ResID.proView, 33);
		VIEW_ID_MAP.put(ResID.vs_sticker_guider, 34);
		VIEW_ID_MAP.put(ResID.layerSelectGuideView, 35);
		VIEW_ID_MAP.put(ResID.layerSelectComponent, 36);
		VIEW_ID_MAP.put(ResID.layerAdjustComponent, 37);
		VIEW_ID_MAP.put(ResID.fragmentContainer, 38);
		ANRTrace.a(31799);
	}

	/**
	 * Returns only after the whole tree is mapped and invalidateAll has requested the first
	 * rebind.
	 */
	public ActivityImageStudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a 39-entry array by slot index, and the private constructor casts each
		// entry to its view type.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, INCLUDED_LAYOUTS, VIEW_ID_MAP
		));
	}

	/**
	 * bindings must be the 39-entry array from mapBindings. An entry left null at a slot that
	 * later gets setTag would throw NullPointerException in this constructor.
	 */
	private ActivityImageStudioBindingImpl(DataBindingComponent bindingComponent,
								View root,
								Object[] bindings) {
		// The 2 is the number of observed local fields, the two included bindings. These are field
		// IDs 0 and 1 in onFieldChange.
		super(bindingComponent, root, 2
				, (StudioCanvasContainer) bindings[28]
				, (ConfirmCancelComponent) bindings[9]
				, (ContrastComponent) bindings[15]
				, (android.view.View) bindings[29]
				, (android.widget.LinearLayout) bindings[3]
				, (android.widget.FrameLayout) bindings[8]
				, (android.widget.FrameLayout) bindings[17]
				, (android.widget.LinearLayout) bindings[18]
				, (android.widget.FrameLayout) bindings[10]
				, (android.widget.FrameLayout) bindings[7]
				, (android.widget.FrameLayout) bindings[6]
				, (android.widget.FrameLayout) bindings[4]
				, (BubbleTipsFormulaBinding) bindings[26]
				, (FormulaVersionTipsBinding) bindings[27]
				, (android.widget.FrameLayout) bindings[38]
				, (android.widget.FrameLayout) bindings[20]
				, (PressImageView) bindings[12]
				, (android.widget.ImageView) bindings[25]
				, (IconFrontView) bindings[16]
				, (LayerAdjustComponent) bindings[37]
				, (LayerSelectComponent) bindings[36]
				, (LayerSelectGuideView) bindings[35]
				, (android.widget.LinearLayout) bindings[13]
				, (PictureTransitionView) bindings[2]
				, (ProView) bindings[33]
				, (PictureSelectView) bindings[24]
				, (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[11]
				, (StudioTabLayout) bindings[30]
				, (SaveBtnComponent) bindings[23]
				, (android.widget.Space) bindings[5]
				, (android.widget.TextView) bindings[22]
				, (android.widget.LinearLayout) bindings[21]
				, (android.widget.TextView) bindings[19]
				, (PressTextView) bindings[32]
				, (android.widget.TextView) bindings[31]
				, (UndoRedoComponent) bindings[14]
				, new ViewStubProxy((ViewStub) bindings[34])
		);
		// Clearing the binding tags on the bound views keeps them from being mapped again when the
		// binding is recreated.
		this.confirmCancelComponent.setTag(null);
		this.contrastComponent.setTag(null);
		this.roundedPanel.setTag(null);
		this.confirmCancelFrame.setTag(null);
		this.toolFrame.setTag(null);
		this.roundedBar.setTag(null);
		this.topBarFrame.setTag(null);
		this.flMultiSelectMask.setTag(null);
		this.panelFrame.setTag(null);
		this.bottomPanelFrame.setTag(null);
		// Registering the includes lets this binding receive their field changes and drive their
		// rebinds.
		setContainedBinding(this.formulaTip);
		setContainedBinding(this.formulaVersionBinding);
		this.rlAdjustBar.setTag(null);
		this.ivBack.setTag(null);
		this.ivUpdatePrompt.setTag(null);
		this.iconFrontView.setTag(null);
		this.llAddAlbum.setTag(null);
		// Slots 0 and 1 are only held here, not by the parent class, so they are assigned after
		// super returns.
		this.rootLayout = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.containerLayout = (android.widget.FrameLayout) bindings[1];
		this.containerLayout.setTag(null);
		this.pictureTransitionView.setTag(null);
		this.pictureSelectView.setTag(null);
		this.topBarLayout.setTag(null);
		this.saveBtn.setTag(null);
		this.bottomPanelSpace.setTag(null);
		this.tipsBubbleView.setTag(null);
		this.flMultiSelect.setTag(null);
		this.tvMultiSelect.setTag(null);
		this.undoRedoComponent.setTag(null);
		// The stub proxy needs the containing binding to bind its layout once inflated.
		this.vsStickerGuider.setContainingBinding(this);
		// setRootTag links the root view to this binding, so the binding can later be found from
		// that view.
		setRootTag(root);
		// A freshly built binding starts fully dirty, so the first executeBindings applies every
		// size and background.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		ANRTrace.e(31790);
		// The lock covers only the mask. The include invalidations and requestRebind run outside
		// it.
		synchronized (this) {
			// Bit 8 forces a full pass. It replaces the initial -1 rather than OR-ing into it.
			pendingFlags = 8;
		}
		// The includes are invalidated separately because their own flags are independent of this
		// binding's mask.
		this.formulaTip.invalidateAll();
		this.formulaVersionBinding.invalidateAll();
		// requestRebind schedules executeBindings rather than binding at once, so several
		// invalidations before the pass cost one run.
		requestRebind();
		ANRTrace.a(31790);
	}

	@Override
	public boolean hasPendingBindings() {
		ANRTrace.e(31791);
		// The include checks run after the lock is released. A true result from this binding's own
		// mask returns without asking the includes.
		synchronized (this) {
			// Any pending bit here, or in either include, means a rebind is still due.
			if (pendingFlags != 0) {
				ANRTrace.a(31791);
				return true;
			}
		}
		if (formulaTip.hasPendingBindings()) {
			ANRTrace.a(31791);
			return true;
		}
		if (formulaVersionBinding.hasPendingBindings()) {
			ANRTrace.a(31791);
			return true;
		}
		ANRTrace.a(31791);
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		ANRTrace.e(31792);
		// variableSet starts true, and only the unknown-id branch clears it.
		boolean variableSet = true;
		// 1 is the id of the activity variable
		if (1 == variableId) {
			// A variable that is not a FragmentActivity throws ClassCastException here. Other IDs
			// are refused with false.
			setActivity((FragmentActivity) variable);
		} else {
			variableSet = false;
		}
		ANRTrace.a(31792);
		return variableSet;
	}

	@Override
	public void setActivity(@Nullable FragmentActivity Activity) {
		// The field is written before the lock is taken, and executeBindings reads it after taking
		// the flags. Example: with only bit 4 set, dirtyFlags is 4, so 4 & 0xc is nonzero and the
		// components are re-wired, while 4 & 8 is 0 and sizes and backgrounds are skipped.
		ANRTrace.e(31793);
		this.activity = Activity;
		synchronized (this) {
			// Bit 4 only re-runs the component activity wiring and leaves sizes and backgrounds
			// alone.
			pendingFlags |= 4;
		}
		// Id 1 matches the id accepted by setVariable, so observers of this binding hear of the
		// activity change.
		notifyPropertyChanged(1);
		super.requestRebind();
		ANRTrace.a(31793);
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		ANRTrace.e(31794);
		// The lifecycle owner is passed down so the included layouts observe with the same owner.
		super.setLifecycleOwner(lifecycleOwner);
		this.formulaTip.setLifecycleOwner(lifecycleOwner);
		this.formulaVersionBinding.setLifecycleOwner(lifecycleOwner);
		ANRTrace.a(31794);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		ANRTrace.e(31795);
		// Local field 0 is the bubble tips include and 1 is the formula version include, following
		// the order given in super.
		switch (localFieldId) {
			case 0:
				boolean bubbleTipsChanged = onBubbleTipsChange((BubbleTipsFormulaBinding) object, fieldId);
				ANRTrace.a(31795);
				return bubbleTipsChanged;
			case 1:
				boolean formulaVersionTipsChanged = onFormulaVersionTipsChange((FormulaVersionTipsBinding) object, fieldId);
				ANRTrace.a(31795);
				return formulaVersionTipsChanged;
		}
		ANRTrace.a(31795);
		// An unknown local field id returns false, so the base class requests no rebind for it.
		return false;
	}

	/**
	 * The BubbleTips argument is never read. Only fieldId decides the result, and true makes the
	 * base class request a rebind.
	 */
	private boolean onBubbleTipsChange(BubbleTipsFormulaBinding BubbleTips, int fieldId) {
		ANRTrace.e(31796);
		// Only field ID 0, a whole-object change, marks the include dirty. Other field IDs return
		// false and trigger no rebind.
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 1;
			}
			ANRTrace.a(31796);
			return true;
		}
		ANRTrace.a(31796);
		return false;
	}

	/**
	 * Follows the same rule with bit 2. executeBindings never tests bits 1 or 2. They only keep
	 * hasPendingBindings true and cause a pass, and every pass flushes both includes anyway.
	 */
	private boolean onFormulaVersionTipsChange(FormulaVersionTipsBinding FormulaVersionTips, int fieldId) {
		ANRTrace.e(31797);
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 2;
			}
			ANRTrace.a(31797);
			return true;
		}
		ANRTrace.a(31797);
		return false;
	}

	@Override
	protected void executeBindings() {
		ANRTrace.e(31798);
		long dirtyFlags;
		synchronized (this) {
			// Flags are taken and cleared under the lock, so changes made during binding set fresh
			// bits for the next pass.
			dirtyFlags = pendingFlags;
			pendingFlags = 0;
		}
		// The activity is read once per pass. A setActivity during binding sets bit 4 again, so
		// the newer value is applied on the next pass.
		androidx.fragment.app.FragmentActivity activityJavaLangObjectNull = this.activity;
		// By the calls below, the first local holds the page margin used for every elevation. The
		// second holds the bottom panel height used for two layout heights, and the third holds
		// the default item height used as containerLayout's bottom margin.
		int ratioBlurCacheSize = 0;
		int dimensionJavaLangObjectPageMargin = 0;
		int resultSave = 0;
		// The layout sizes are read only on a full pass (bit 8). Otherwise they stay 0 and are
		// never used.
		if ((dirtyFlags & 0x8L) != 0) {
			ratioBlurCacheSize = StudioLayoutSizes.INSTANCE.getPageMargin();
			dimensionJavaLangObjectPageMargin = StudioLayoutSizes.INSTANCE.getBottomPanelHeight();
			resultSave = StudioLayoutSizes.INSTANCE.getItemHeightDefault();
		}
		// Mask 0xc covers bit 4 (activity) and bit 8 (all views). A null activity is passed
		// through as is.
		if ((dirtyFlags & 0xcL) != 0) {

			ViewUtils2.bindComponentActivity(this.confirmCancelComponent, activityJavaLangObjectNull);

			ViewUtils2.bindComponentActivity(this.contrastComponent, activityJavaLangObjectNull);

			ViewUtils2.bindComponentActivity(this.saveBtn, activityJavaLangObjectNull);

			ViewUtils2.bindComponentActivity(this.undoRedoComponent, activityJavaLangObjectNull);
		}
		// This second test of bit 8 comes after the component wiring, so on a full pass the
		// components get their activity before any view is resized or restyled.
		if ((dirtyFlags & 0x8L) != 0) {

			ViewBindingAdapters.setElevation(this.roundedPanel, ratioBlurCacheSize);

			// The trailing numbers are corner or stroke values forwarded to the adapter without
			// change.
			ViewBindingAdapters.setShapeBackground(this.roundedPanel, 0
					, getColorFromResource(this.roundedPanel, ResCOLOR.white), 0
					, 0, 0, 10, 0, 10, 0);

			ViewBindingAdapters.setElevation(this.confirmCancelFrame, ratioBlurCacheSize);

			ViewBindingAdapters.setElevation(this.toolFrame, ratioBlurCacheSize);

			ViewBindingAdapters.setShapeBackground(this.roundedBar, 0
					, getColorFromResource(this.roundedBar, ResCOLOR.white), 0
					, 0, 25, 0, 0, 0, 0);

			ViewBindingAdapters.setElevation(this.topBarFrame, ratioBlurCacheSize);

			ViewBindingAdapters.setElevation(this.flMultiSelectMask, ratioBlurCacheSize);

			ViewBindingAdapters.setElevation(this.panelFrame, ratioBlurCacheSize);

			// bottomPanelFrame and bottomPanelSpace both take the bottom panel height, so their
			// heights stay equal after every full pass.
			ViewBindingAdapters.setLayoutHeight(this.bottomPanelFrame, dimensionJavaLangObjectPageMargin);

			ViewBindingAdapters.setElevation(this.rlAdjustBar, ratioBlurCacheSize);

			// Colours come from getColorFromResource through each view itself, so they are looked
			// up again on every full pass rather than cached.
			ViewBindingAdapters.setShapeBackground(this.ivBack, 1
					, 0, 0.5F
					, getColorFromResource(this.ivBack, ResCOLOR.Gray_Dashline), 0, 0, 0, 0, 0);

			ViewBindingAdapters.setElevation(this.ivUpdatePrompt, ratioBlurCacheSize);

			ViewBindingAdapters.setShapeBackground(this.iconFrontView, 1
					, getColorFromResource(this.iconFrontView, ResCOLOR.color_b3333333), 0
					, 0, 0, 0, 0, 0, 0);

			ViewBindingAdapters.setShapeBackground(this.llAddAlbum, 0
					, getColorFromResource(this.llAddAlbum, ResCOLOR.white), 0.5F
					, getColorFromResource(this.llAddAlbum, ResCOLOR.Gray_Dashline), 15, 0, 0, 0, 0);

			// Only containerLayout uses the default item height, and it uses it as a bottom margin
			// rather than a height.
			ViewBindingAdapters.setMarginBottom(this.containerLayout, resultSave);

			ViewBindingAdapters.setElevation(this.pictureTransitionView, ratioBlurCacheSize);

			ViewBindingAdapters.setElevation(this.pictureSelectView, ratioBlurCacheSize);

			ViewBindingAdapters.setElevation(this.topBarLayout, ratioBlurCacheSize);

			ViewBindingAdapters.setElevation(this.saveBtn, ratioBlurCacheSize);

			ViewBindingAdapters.setLayoutHeight(this.bottomPanelSpace, dimensionJavaLangObjectPageMargin);

			ViewBindingAdapters.setShapeBackground(this.tipsBubbleView, 0
					, getColorFromResource(this.tipsBubbleView, ResCOLOR.color_fa64b0), 0
					, 0, 20, 0, 0, 0, 0);

			ViewBindingAdapters.setElevation(this.flMultiSelect, ratioBlurCacheSize);

			// Example: on a screen 1080 pixels wide at density 3, dip2px(140) gives 420, so the
			// max width is 660 pixels.
			this.tvMultiSelect.setMaxWidth(DeviceUtils.getScreenWidth() - DeviceUtils.dip2px(140));
		}
		// The includes and the inflated stub are flushed on every pass, whatever this binding's
		// own flags are.
		executeBindingsOn(this.formulaTip);
		// The includes are flushed in the order they were registered, before the sticker stub.
		executeBindingsOn(this.formulaVersionBinding);
		// The stub's binding exists only after inflation, so it is skipped until then.
		if (this.vsStickerGuider.getBinding() != null) {
			// getBinding is read twice, once for the null check and once for the flush.
			executeBindingsOn(this.vsStickerGuider.getBinding());
		}
		ANRTrace.a(31798);
	}
}
