/*
 * Switches the makeup panel between a collapsed state, which shows the rvMakeup list and the reset
 * button, and an expanded state, which shows the rvTitle list, the vp pager and the shrink button;
 * getItemOffsets is its only layout work. onGroupSelected drives the switch: a non-null group
 * expands and null collapses. On a change, each FloatValuer gets the view's current value as start
 * and the new state's target as end, then titleAnimator and makeupAnimator run, staggered by 150
 * ms. Both listeners read isExpanded() on every callback, so the expanded field set before the
 * start decides each frame's direction and which views show or hide.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautyplus.databinding.FragmentNewMakeupBinding;
import com.elrovio.camera.animation.AnimatorCallbacks;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.SmoothInterpolator;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MakeupItemDecoration extends RecyclerView.ItemDecoration {
    public static final Companion Companion;
    /**
     * Computed once at class load from 3 dp, then copied into spacing by each constructor;
     * setSpacing changes only that instance.
     */
    private static final int defaultSpacing;
    private final MakeupAdapter adapter;
    @NonNull
    private final FragmentNewMakeupBinding binding;
    /**
     * False until onGroupSelected gets a non-null group or setExpanded is called; the listeners
     * read it on every callback.
     */
    private boolean expanded;
    private final FloatAnimator makeupAnimator;
    @NonNull
    private final FloatValuer makeupAlphaValuer;
    @NonNull
    private final FloatValuer pagerAlphaValuer;
    @NonNull
    private final FloatValuer pagerTranslationValuer;
    /**
     * Stored on every onGroupSelected call, null included, even when expanded does not change.
     */
    @Nullable
    private MakeupGroup selectedGroup;
    private int spacing;
    private final FloatAnimator titleAnimator;
    @NonNull
    private final FloatValuer titleTranslationValuer;
    @NonNull
    private final MakeupViewModel viewModel;

    static {
        ANRTrace.e(29494);
        Companion = new Companion(null);
        defaultSpacing = ViewUtils.dpToPx(3);
        ANRTrace.a(29494);
    }

    /**
     * Both animators are built before the four FloatValuer fields are assigned. This works because
     * the listeners reach the valuers through getters only when a callback runs, after the
     * constructor has finished.
     */
    public MakeupItemDecoration(@NonNull FragmentNewMakeupBinding fragmentNewMakeupBinding, @NonNull MakeupViewModel makeupViewModel, @NonNull MakeupAdapter makeupAdapter) {
        Intrinsics.checkNotNullParameter(fragmentNewMakeupBinding, "mViewBinding");
        Intrinsics.checkNotNullParameter(makeupViewModel, "makeupViewModel");
        Intrinsics.checkNotNullParameter(makeupAdapter, "mAdapter");
        this.binding = fragmentNewMakeupBinding;
        this.viewModel = makeupViewModel;
        this.adapter = makeupAdapter;
        this.spacing = defaultSpacing;
        // Drives rvTitle and vp over 400 ms; onGroupSelected swaps in a fresh SmoothInterpolator
        // before each start it makes.
        this.titleAnimator = FloatAnimator.ofFloat(0.0f, 1.0f).setDuration(400L).setInterpolator(new SmoothInterpolator()).setListener(new FloatAnimator.AnimationListener() {
            @Override
            public void onAnimationCancel(@Nullable FloatAnimator animator) {
                ANRTrace.e(15889);
                ANRTrace.a(15889);
            }

            @Override
            public void onAnimationStart(@Nullable FloatAnimator animator) {
                ANRTrace.e(15890);
                // When expanding, the pager and title list must be made visible before the first
                // frame, since this animator's end callback may have set them gone after a
                // collapse.
                if (MakeupItemDecoration.this.isExpanded()) {
                    ViewPager2 viewPager2 = MakeupItemDecoration.this.getBinding().vp;
                    Intrinsics.checkNotNullExpressionValue(viewPager2, "mViewBinding.vp");
                    ViewUtils.visible(viewPager2);
                    RecyclerView recyclerView = MakeupItemDecoration.this.getBinding().rvTitle;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvTitle");
                    ViewUtils.visible(recyclerView);
                }
                ANRTrace.a(15890);
            }

            @Override
            public void onAnimationRepeat(FloatAnimator animator) {
                AnimatorCallbacks.onAnimationRepeat(this, animator);
            }

            @Override
            public void onAnimationEnd(@Nullable FloatAnimator animator) {
                ANRTrace.e(15888);
                // Hides whichever side has finished fading out: rvMakeup after an expand, vp and
                // rvTitle after a collapse.
                if (MakeupItemDecoration.this.isExpanded()) {
                    RecyclerView recyclerView = MakeupItemDecoration.this.getBinding().rvMakeup;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvMakeup");
                    ViewUtils.gone(recyclerView);
                } else {
                    ViewPager2 viewPager2 = MakeupItemDecoration.this.getBinding().vp;
                    Intrinsics.checkNotNullExpressionValue(viewPager2, "mViewBinding.vp");
                    ViewUtils.gone(viewPager2);
                    RecyclerView recyclerView = MakeupItemDecoration.this.getBinding().rvTitle;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvTitle");
                    ViewUtils.gone(recyclerView);
                }
                ANRTrace.a(15888);
            }

            @Override
            public void onAnimationUpdate(float fraction, float value) {
                ANRTrace.e(15891);
                // rvTitle takes its translation from titleTranslationValuer but its alpha from
                // pagerAlphaValuer, so it fades over the same range as vp. Expanding drives it
                // with computeScaled(fraction, 1.2f) and collapsing with evaluate(fraction).
                if (MakeupItemDecoration.this.isExpanded()) {
                    RecyclerView recyclerView = MakeupItemDecoration.this.getBinding().rvTitle;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvTitle");
                    recyclerView.setTranslationY(MakeupItemDecoration.this.getTitleTranslationValuer().computeScaled(fraction, 1.2f));
                    RecyclerView recyclerView2 = MakeupItemDecoration.this.getBinding().rvTitle;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "mViewBinding.rvTitle");
                    recyclerView2.setAlpha(MakeupItemDecoration.this.getPagerAlphaValuer().computeScaled(fraction, 1.2f));
                } else {
                    RecyclerView recyclerView = MakeupItemDecoration.this.getBinding().rvTitle;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvTitle");
                    recyclerView.setTranslationY(MakeupItemDecoration.this.getTitleTranslationValuer().evaluate(fraction));
                    RecyclerView recyclerView2 = MakeupItemDecoration.this.getBinding().rvTitle;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "mViewBinding.rvTitle");
                    recyclerView2.setAlpha(MakeupItemDecoration.this.getPagerAlphaValuer().evaluate(fraction));
                }
                // vp uses the opposite pairing, evaluate while expanding and
                // computeScaled(fraction, 1.2f) while collapsing, so title and pager never go
                // through the same FloatValuer method in one frame.
                if (MakeupItemDecoration.this.isExpanded()) {
                    ViewPager2 viewPager2 = MakeupItemDecoration.this.getBinding().vp;
                    Intrinsics.checkNotNullExpressionValue(viewPager2, "mViewBinding.vp");
                    viewPager2.setAlpha(MakeupItemDecoration.this.getPagerAlphaValuer().evaluate(fraction));
                    ViewPager2 viewPager22 = MakeupItemDecoration.this.getBinding().vp;
                    Intrinsics.checkNotNullExpressionValue(viewPager22, "mViewBinding.vp");
                    viewPager22.setTranslationY(MakeupItemDecoration.this.getPagerTranslationValuer().evaluate(fraction));
                } else {
                    ViewPager2 viewPager2 = MakeupItemDecoration.this.getBinding().vp;
                    Intrinsics.checkNotNullExpressionValue(viewPager2, "mViewBinding.vp");
                    viewPager2.setAlpha(MakeupItemDecoration.this.getPagerAlphaValuer().computeScaled(fraction, 1.2f));
                    ViewPager2 viewPager22 = MakeupItemDecoration.this.getBinding().vp;
                    Intrinsics.checkNotNullExpressionValue(viewPager22, "mViewBinding.vp");
                    viewPager22.setTranslationY(MakeupItemDecoration.this.getPagerTranslationValuer().computeScaled(fraction, 1.2f));
                }
                ANRTrace.a(15891);
            }
        });
        // Fades rvMakeup over 300 ms; onGroupSelected replaces the DecelerateInterpolator set here
        // with a SmoothInterpolator before each start it makes.
        this.makeupAnimator = FloatAnimator.ofFloat(0.0f, 1.0f).setDuration(300L).setInterpolator(new DecelerateInterpolator()).setListener(new FloatAnimator.AnimationListener() {
            @Override
            public void onAnimationCancel(@Nullable FloatAnimator animator) {
                ANRTrace.e(31292);
                ANRTrace.a(31292);
            }

            @Override
            public void onAnimationStart(@Nullable FloatAnimator animator) {
                ANRTrace.e(31293);
                // On a collapse rvMakeup is made visible before its alpha rises. titleAnimator's
                // end callback hides it after an expand, and this is the only place that shows it
                // again.
                if (!MakeupItemDecoration.this.isExpanded()) {
                    RecyclerView recyclerView = MakeupItemDecoration.this.getBinding().rvMakeup;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvMakeup");
                    ViewUtils.visible(recyclerView);
                }
                ANRTrace.a(31293);
            }

            @Override
            public void onAnimationRepeat(FloatAnimator animator) {
                AnimatorCallbacks.onAnimationRepeat(this, animator);
            }

            // Does nothing: hiding rvMakeup after an expand is left to titleAnimator's end
            // callback.
            @Override
            public void onAnimationEnd(@Nullable FloatAnimator animator) {
                ANRTrace.e(31291);
                ANRTrace.a(31291);
            }

            @Override
            public void onAnimationUpdate(float fraction, float value) {
                ANRTrace.e(31294);
                RecyclerView recyclerView = MakeupItemDecoration.this.getBinding().rvMakeup;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvMakeup");
                // Only alpha changes; rvMakeup keeps its translation throughout.
                recyclerView.setAlpha(MakeupItemDecoration.this.getMakeupAlphaValuer().evaluate(fraction));
                ANRTrace.a(31294);
            }
        });
        this.makeupAlphaValuer = new FloatValuer();
        this.titleTranslationValuer = new FloatValuer();
        this.pagerTranslationValuer = new FloatValuer();
        this.pagerAlphaValuer = new FloatValuer();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getDefaultSpacing() {
            ANRTrace.e(25433);
            int value = MakeupItemDecoration.access$getDefaultSpacing$cp();
            ANRTrace.a(25433);
            return value;
        }
    }

    /**
     * Static bridge that the Companion's getDefaultSpacing reads through.
     */
    public static final int access$getDefaultSpacing$cp() {
        ANRTrace.e(29495);
        int value = defaultSpacing;
        ANRTrace.a(29495);
        return value;
    }

    /**
     * Does nothing for a null group. The first block only picks a candidate: for a slider type it
     * is the beauty wrapper, or the overlay wrapper when the beauty wrapper exists but is
     * disabled; for any other type it is the beauty wrapper. The second block then fetches the
     * wrapper again to pass to updateSelectedWrapperWithDefaults, so the candidate decides the
     * branch, not the value passed.
     */
    private final void applyGroupSelection(MakeupGroup makeupGroup) {
        ANRTrace.e(29490);
        MakeupMaterial makeupMaterial = null;
        if (makeupGroup != null) {
            MakeupMaterialHelper.Companion companion = MakeupMaterialHelper.Companion;
            if (companion.isSliderType(makeupGroup.getType())) {
                MakeupMaterial beautyWrapper = this.viewModel.getBeautyWrapper(makeupGroup.getType());
                // A null beauty wrapper takes the else branch, so a slider type with no beauty
                // wrapper ends with makeupMaterial null and the overlay is never looked up.
                if (beautyWrapper != null && !beautyWrapper.isEnabledState()) {
                    makeupMaterial = this.viewModel.getOverlayWrapper(makeupGroup.getType());
                } else {
                    makeupMaterial = beautyWrapper;
                }
            } else {
                makeupMaterial = this.viewModel.getBeautyWrapper(makeupGroup.getType());
            }
            // No candidate clears the selection by passing null.
            if (makeupMaterial == null) {
                MakeupViewModel.updateSelectedWrapperWithDefaults(this.viewModel, null, false, 2, null);
            } else if (makeupMaterial.isEnabledState()) {
                MakeupViewModel makeupViewModel = this.viewModel;
                MakeupViewModel.updateSelectedWrapperWithDefaults(makeupViewModel, makeupViewModel.getBeautyWrapper(makeupGroup.getType()), false, 2, null);
            } else if (companion.isSliderType(makeupGroup.getType())) {
                MakeupViewModel makeupViewModel2 = this.viewModel;
                MakeupViewModel.updateSelectedWrapperWithDefaults(makeupViewModel2, makeupViewModel2.getOverlayWrapper(makeupGroup.getType()), false, 2, null);
            } else {
                MakeupViewModel makeupViewModel3 = this.viewModel;
                MakeupViewModel.updateSelectedWrapperWithDefaults(makeupViewModel3, makeupViewModel3.getBeautyWrapper(makeupGroup.getType()), false, 2, null);
            }
        }
        ANRTrace.a(29490);
    }

    /**
     * Traced expand from collapsed with a group: expanded becomes true, and ranges run from the
     * current values to title −50 dp, rvMakeup alpha 0, vp translation 0 and vp alpha 1. The
     * group's wrapper is selected, reset hides and shrink shows, then makeupAnimator starts at
     * once and titleAnimator after 150 ms. Calling again with another group while expanded skips
     * all of that and only reselects; calling with null while already collapsed only stores null.
     */
    public final void onGroupSelected(@Nullable MakeupGroup makeupGroup) {
        ANRTrace.e(29489);
        boolean z = makeupGroup != null;
        this.selectedGroup = makeupGroup;
        // Only a change of state rebuilds the ranges and restarts the animation; a prior
        // setExpanded call can make this test false and skip the transition.
        if (this.expanded != z) {
            this.expanded = z;
            this.adapter.setBeautyMode(z);
            if (this.expanded) {
                // Each range starts from the view's present value, not a fixed one, so a
                // transition that interrupts an unfinished one continues from where the views were
                // left instead of jumping.
                FloatValuer floatValuer = this.titleTranslationValuer;
                RecyclerView recyclerView = this.binding.rvTitle;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rvTitle");
                floatValuer.setRange(recyclerView.getTranslationY(), (float) (-DeviceUtils.dpToPx(50.0f)));
                FloatValuer floatValuer2 = this.makeupAlphaValuer;
                RecyclerView recyclerView2 = this.binding.rvMakeup;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "mViewBinding.rvMakeup");
                floatValuer2.setRange(recyclerView2.getAlpha(), 0.0f);
                FloatValuer floatValuer3 = this.pagerTranslationValuer;
                ViewPager2 viewPager2 = this.binding.vp;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "mViewBinding.vp");
                floatValuer3.setRange(viewPager2.getTranslationY(), 0.0f);
                FloatValuer floatValuer4 = this.pagerAlphaValuer;
                ViewPager2 viewPager22 = this.binding.vp;
                Intrinsics.checkNotNullExpressionValue(viewPager22, "mViewBinding.vp");
                floatValuer4.setRange(viewPager22.getAlpha(), 1.0f);
                MakeupGroup makeupGroup2 = this.selectedGroup;
                if (makeupGroup2 == null) {
                    Intrinsics.throwNpe();
                }
                applyGroupSelection(makeupGroup2);
                LinearLayout linearLayout = this.binding.flMakeupReset;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "mViewBinding.flMakeupReset");
                ViewUtils.gone(linearLayout);
                FrameLayout frameLayout = this.binding.flMakeupShrink;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "mViewBinding.flMakeupShrink");
                ViewUtils.visible(frameLayout);
            } else {
                // Collapse targets mirror the expand ones: title back to 0, rvMakeup alpha 1, vp
                // moved down by 50 dp and faded to 0.
                FloatValuer floatValuer5 = this.titleTranslationValuer;
                RecyclerView recyclerView3 = this.binding.rvTitle;
                Intrinsics.checkNotNullExpressionValue(recyclerView3, "mViewBinding.rvTitle");
                floatValuer5.setRange(recyclerView3.getTranslationY(), 0.0f);
                FloatValuer floatValuer6 = this.makeupAlphaValuer;
                RecyclerView recyclerView4 = this.binding.rvMakeup;
                Intrinsics.checkNotNullExpressionValue(recyclerView4, "mViewBinding.rvMakeup");
                floatValuer6.setRange(recyclerView4.getAlpha(), 1.0f);
                FloatValuer floatValuer7 = this.pagerTranslationValuer;
                ViewPager2 viewPager23 = this.binding.vp;
                Intrinsics.checkNotNullExpressionValue(viewPager23, "mViewBinding.vp");
                floatValuer7.setRange(viewPager23.getTranslationY(), (float) DeviceUtils.dpToPx(50.0f));
                FloatValuer floatValuer8 = this.pagerAlphaValuer;
                ViewPager2 viewPager24 = this.binding.vp;
                Intrinsics.checkNotNullExpressionValue(viewPager24, "mViewBinding.vp");
                floatValuer8.setRange(viewPager24.getAlpha(), 0.0f);
                LinearLayout linearLayout2 = this.binding.flMakeupReset;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "mViewBinding.flMakeupReset");
                ViewUtils.visible(linearLayout2);
                FrameLayout frameLayout2 = this.binding.flMakeupShrink;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "mViewBinding.flMakeupShrink");
                ViewUtils.gone(frameLayout2);
                // Collapsing clears the view model's selected wrapper by passing null.
                MakeupViewModel.updateSelectedWrapperWithDefaults(this.viewModel, null, false, 2, null);
            }
            this.adapter.setBeautyMode(z);
            // Both animators are cancelled before restarting so a run from the earlier transition
            // stops writing into the views once the new ranges are in place.
            this.titleAnimator.cancel();
            this.makeupAnimator.cancel();
            // The order is mirrored. On expand, rvMakeup fades from 0 to 300 ms and title and
            // pager follow from 150 to about 550 ms. On collapse, title and pager move from 0 to
            // 400 ms and rvMakeup fades in from 150 to about 450 ms.
            if (z) {
                this.makeupAnimator.setInterpolator(new SmoothInterpolator());
                this.makeupAnimator.start();
                this.titleAnimator.setInterpolator(new SmoothInterpolator());
                this.titleAnimator.startDelayed(150L);
            } else {
                this.titleAnimator.setInterpolator(new SmoothInterpolator());
                this.titleAnimator.start();
                this.makeupAnimator.setInterpolator(new SmoothInterpolator());
                this.makeupAnimator.startDelayed(150L);
            }
            // Asks the adapter to refresh its rows so they can read the beautyMode just set.
            this.adapter.refreshAll();
        } else if (z) {
            // Already expanded: only apply the newly selected group.
            if (makeupGroup == null) {
                Intrinsics.throwNpe();
            }
            applyGroupSelection(makeupGroup);
        }
        ANRTrace.a(29489);
    }

    public final void setSelectedGroup(@Nullable MakeupGroup makeupGroup) {
        ANRTrace.e(29487);
        this.selectedGroup = makeupGroup;
        ANRTrace.a(29487);
    }

    /**
     * Stores the flag without touching views, ranges or animators. The next onGroupSelected
     * compares against this value, and running listeners read it on their next callback.
     */
    public final void setExpanded(boolean z) {
        ANRTrace.e(29479);
        this.expanded = z;
        ANRTrace.a(29479);
    }

    /**
     * Used the next time RecyclerView asks for offsets; this setter requests no relayout itself.
     */
    public final void setSpacing(int i) {
        ANRTrace.e(29477);
        this.spacing = i;
        ANRTrace.a(29477);
    }

    public final boolean isExpanded() {
        ANRTrace.e(29478);
        boolean value = this.expanded;
        ANRTrace.a(29478);
        return value;
    }

    @Nullable
    public final MakeupGroup getSelectedGroup() {
        ANRTrace.e(29486);
        MakeupGroup value = this.selectedGroup;
        ANRTrace.a(29486);
        return value;
    }

    @NonNull
    public final MakeupViewModel getViewModel() {
        ANRTrace.e(29492);
        MakeupViewModel value = this.viewModel;
        ANRTrace.a(29492);
        return value;
    }

    public final int getSpacing() {
        ANRTrace.e(29476);
        int value = this.spacing;
        ANRTrace.a(29476);
        return value;
    }

    @NonNull
    public final FloatValuer getMakeupAlphaValuer() {
        ANRTrace.e(29482);
        FloatValuer value = this.makeupAlphaValuer;
        ANRTrace.a(29482);
        return value;
    }

    @NonNull
    public final FloatValuer getTitleTranslationValuer() {
        ANRTrace.e(29483);
        FloatValuer value = this.titleTranslationValuer;
        ANRTrace.a(29483);
        return value;
    }

    @NonNull
    public final FloatValuer getPagerTranslationValuer() {
        ANRTrace.e(29484);
        FloatValuer value = this.pagerTranslationValuer;
        ANRTrace.a(29484);
        return value;
    }

    @NonNull
    public final FloatValuer getPagerAlphaValuer() {
        ANRTrace.e(29485);
        FloatValuer value = this.pagerAlphaValuer;
        ANRTrace.a(29485);
        return value;
    }

    public final FloatAnimator getTitleAnimator() {
        ANRTrace.e(29480);
        FloatAnimator value = this.titleAnimator;
        ANRTrace.a(29480);
        return value;
    }

    public final FloatAnimator getMakeupAnimator() {
        ANRTrace.e(29481);
        FloatAnimator value = this.makeupAnimator;
        ANRTrace.a(29481);
        return value;
    }

    @NonNull
    public final MakeupAdapter getAdapter() {
        ANRTrace.e(29493);
        MakeupAdapter value = this.adapter;
        ANRTrace.a(29493);
        return value;
    }

    @NonNull
    public final FragmentNewMakeupBinding getBinding() {
        ANRTrace.e(29491);
        FragmentNewMakeupBinding value = this.binding;
        ANRTrace.a(29491);
        return value;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        ANRTrace.e(29488);
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Overwrites whatever super produced: no left, top or bottom offset, and spacing pixels on
        // the right of every item, the last one included; that is 3 dp unless setSpacing changed
        // it.
        rect.set(0, 0, this.spacing, 0);
        ANRTrace.a(29488);
    }
}
