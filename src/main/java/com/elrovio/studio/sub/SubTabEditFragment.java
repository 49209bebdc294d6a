/*
 * Shows the beauty sub-modules as one scrolling row and routes taps on them to the shared studio
 * ViewModel. onViewCreated fills the SubTabEnum module list in one of two orders, chosen by an A/B
 * test and the new-user flag, and drops GaldaRix under privacy restriction. It then adds dot
 * dividers by module index and loads the adapter from that list. A tap publishes the module on
 * selectSubModuleEvent, whose observer scrolls to it when a Bundle came with it and clears its new
 * tag; guide tips for Makeup, BodyShape and Tones appear only while their item is fully on screen
 * and their guide is unshown.
 */
package com.elrovio.studio.sub;

import android.os.Bundle;
import com.elrovio.studio.ImageStudioViewModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;
import app.settings.BeautySettings;
import app.core.context.AppContext;
import com.elrovio.beautyplus.databinding.FragmentSubTabEditBinding;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.AbTestHelper;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.StudioConfig;
import com.elrovio.widget.PrivacyUtil;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SubTabEditFragment extends BaseSubTabFragment {

    /** The studio page's shared state, under the name this tab uses. */
    public final ImageStudioViewModel getViewModel() {
        // The tap interceptor posts to this ViewModel's selectSubModuleEvent, and the observer
        // below reads the same event through it.
        return getStudioViewModel();
    }

    // Distance an item must keep from both list edges to count as fully visible.
    private static final float EDGE_MARGIN;

    public static final Companion Companion;

    @NonNull
    public FragmentSubTabEditBinding viewBinding;

    /**
     * Created fresh in each onViewCreated, so positions in it follow the module list built in that
     * same call.
     */
    private MultiTypeAdapter functionAdapter;
    /**
     * Guide-tip holders; any may be null when its item is not laid out. Makeup and BodyShape are
     * looked up in attachSubLayers and Tones only by the scroll listener. The tap interceptor and
     * removeSubLayers hide tips through them.
     */
    private FunctionItemViewHolder makeupHolder;
    private FunctionItemViewHolder bodyShapeHolder;
    private FunctionItemViewHolder tonesHolder;

    /**
     * View lookups by id, created lazily by getCachedView and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;

    @NonNull
    public final FragmentSubTabEditBinding getViewBinding() {
        ANRTrace.begin(6210);
        FragmentSubTabEditBinding fragmentSubTabEditBinding = this.viewBinding;
        if (fragmentSubTabEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        ANRTrace.end(6210);
        return fragmentSubTabEditBinding;
    }

    public final void setViewBinding(@NonNull FragmentSubTabEditBinding fragmentSubTabEditBinding) {
        ANRTrace.begin(6211);
        Intrinsics.checkParameterIsNotNull(fragmentSubTabEditBinding, "<set-?>");
        this.viewBinding = fragmentSubTabEditBinding;
        ANRTrace.end(6211);
    }

    /**
     * Inflates without the container and stores the binding before returning its root, which
     * getView returns from then on.
     */
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ANRTrace.begin(6212);
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        FragmentSubTabEditBinding inflate = FragmentSubTabEditBinding.inflate(layoutInflater);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "FragmentSubTabEditBinding.inflate(inflater)");
        this.viewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        View root = inflate.getRoot();
        ANRTrace.end(6212);
        return root;
    }

    /**
     * Empties the view cache so lookups made for the old view are not returned for the next one.
     */
    @Override
    public void onDestroyView() {
        ANRTrace.begin(6231);
        super.onDestroyView();
        clearViewCache();
        ANRTrace.end(6231);
    }

    /**
     * Relies on viewBinding from onCreateView. The steps run in order: adapter, module list and
     * dividers, layout manager, items, tap interceptor, event observer, and last the scroll
     * listener.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ANRTrace.begin(6213);
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        this.functionAdapter = new MultiTypeAdapter(this.hostActivity);
        FragmentSubTabEditBinding fragmentSubTabEditBinding = this.viewBinding;
        if (fragmentSubTabEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        RecyclerView recyclerView = fragmentSubTabEditBinding.rvFunction;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "viewBinding.rvFunction");
        MultiTypeAdapter multiTypeAdapter = this.functionAdapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("functionAdapter");
        }
        recyclerView.setAdapter(multiTypeAdapter);
        // The second order is used only when the sort test is enabled and the user is new. If
        // either is false, the first order is used, which has a single divider.
        if (!AbTestHelper.isEnabled(ABTestDataEnum.BEAUTY_SUB_SORT_TEST.getCode()) || !AppSettings.isNewUser(AppContext.get())) {
            SubTabEnum.Companion companion = SubTabEnum.Companion;
            // The module list is held statically on SubTabEnum.Companion, so it is cleared before
            // refilling; without that, recreating the view would append a second copy.
            companion.getModules().clear();
            // Twenty-one modules; the other branch holds the same set in another order.
            companion.getModules().addAll(CollectionsKt.mutableListOf(SubModuleEnum.OneKeyBeauty, SubModuleEnum.GaldaRix, SubModuleEnum.Makeup, SubModuleEnum.Smooth, SubModuleEnum.Evenly, SubModuleEnum.CleanOil, SubModuleEnum.Slim, SubModuleEnum.Tones, SubModuleEnum.Remold, SubModuleEnum.Shrink, SubModuleEnum.Relight, SubModuleEnum.RemoveWrinkle, SubModuleEnum.EyeEnlarge, SubModuleEnum.Acne, SubModuleEnum.Countouring, SubModuleEnum.NoseSwing, SubModuleEnum.BodyShape, SubModuleEnum.DarkCircles, SubModuleEnum.EyeBrightness, SubModuleEnum.TeethCorrect, SubModuleEnum.TeethWhiten));
            // GaldaRix is removed after the list is built, so every divider index computed below
            // is taken from the final list and not from the literal above.
            if (PrivacyUtil.isRestricted(AppContext.get())) {
                companion.getModules().remove(SubModuleEnum.GaldaRix);
            }
            FragmentSubTabEditBinding fragmentSubTabEditBinding2 = this.viewBinding;
            if (fragmentSubTabEditBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            }
            // The dot divider is placed by the index of Makeup in the final list. Example: with
            // GaldaRix removed, Makeup moves from index 2 to 1.
            fragmentSubTabEditBinding2.rvFunction.addItemDecoration(new DotIndicatorDecoration(companion.getModules().indexOf(SubModuleEnum.Makeup)));
        } else {
            SubTabEnum.Companion companion2 = SubTabEnum.Companion;
            companion2.getModules().clear();
            // Same twenty-one modules, reordered; the privacy removal below again runs before any
            // index is read.
            companion2.getModules().addAll(CollectionsKt.mutableListOf(SubModuleEnum.OneKeyBeauty, SubModuleEnum.GaldaRix, SubModuleEnum.Makeup, SubModuleEnum.Smooth, SubModuleEnum.Evenly, SubModuleEnum.Remold, SubModuleEnum.Slim, SubModuleEnum.Tones, SubModuleEnum.RemoveWrinkle, SubModuleEnum.Acne, SubModuleEnum.Shrink, SubModuleEnum.Relight, SubModuleEnum.Countouring, SubModuleEnum.CleanOil, SubModuleEnum.NoseSwing, SubModuleEnum.EyeEnlarge, SubModuleEnum.BodyShape, SubModuleEnum.DarkCircles, SubModuleEnum.EyeBrightness, SubModuleEnum.TeethCorrect, SubModuleEnum.TeethWhiten));
            if (PrivacyUtil.isRestricted(AppContext.get())) {
                companion2.getModules().remove(SubModuleEnum.GaldaRix);
            }
            FragmentSubTabEditBinding fragmentSubTabEditBinding3 = this.viewBinding;
            if (fragmentSubTabEditBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            }
            // Three dividers, each placed by a module's index in the final list. Without
            // restriction Smooth, NoseSwing and DarkCircles sit at 3, 14 and 17; with GaldaRix
            // removed they sit at 2, 13 and 16.
            fragmentSubTabEditBinding3.rvFunction.addItemDecoration(new DotIndicatorDecoration(companion2.getModules().indexOf(SubModuleEnum.Smooth)));
            FragmentSubTabEditBinding fragmentSubTabEditBinding4 = this.viewBinding;
            if (fragmentSubTabEditBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            }
            fragmentSubTabEditBinding4.rvFunction.addItemDecoration(new DotIndicatorDecoration(companion2.getModules().indexOf(SubModuleEnum.NoseSwing)));
            FragmentSubTabEditBinding fragmentSubTabEditBinding5 = this.viewBinding;
            if (fragmentSubTabEditBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            }
            fragmentSubTabEditBinding5.rvFunction.addItemDecoration(new DotIndicatorDecoration(companion2.getModules().indexOf(SubModuleEnum.DarkCircles)));
        }
        FragmentSubTabEditBinding fragmentSubTabEditBinding6 = this.viewBinding;
        if (fragmentSubTabEditBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        RecyclerView recyclerView2 = fragmentSubTabEditBinding6.rvFunction;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "viewBinding.rvFunction");
        recyclerView2.setLayoutManager(new CenterScrollLayoutManager(this.hostActivity, 0, false));
        MultiTypeAdapter multiTypeAdapter2 = this.functionAdapter;
        if (multiTypeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("functionAdapter");
        }
        // Loads the final module list, so indexOfData later maps a module to the same position its
        // divider used.
        multiTypeAdapter2.addItems(SubTabEnum.Companion.getModules(), FunctionItemViewHolder.class);
        MultiTypeAdapter multiTypeAdapter3 = this.functionAdapter;
        if (multiTypeAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("functionAdapter");
        }
        // Runs on each item tap and returns false in every case.
        multiTypeAdapter3.registerInterceptor(SubModuleEnum.class, new MultiTypeAdapter.TypeInterceptor<SubModuleEnum>() {
            @Override
            public boolean intercept(int position, SubModuleEnum subModuleEnum) {
                ANRTrace.begin(8539);
                boolean onSubModuleSelected = onSubModuleSelected(position, subModuleEnum);
                ANRTrace.end(8539);
                return onSubModuleSelected;
            }

            public final boolean onSubModuleSelected(int position, SubModuleEnum subModuleEnum) {
                ANRTrace.begin(8540);
                // For each of the three guided modules, a tap marks the guide shown in
                // StudioConfig and hides a tip already on screen. The holder may be null if it was
                // never found.
                if (subModuleEnum == SubModuleEnum.Makeup) {
                    StudioConfig.setShownMakeupGuide(true);
                    FunctionItemViewHolder makeupHolder = SubTabEditFragment.access$getMakeupHolder$p(SubTabEditFragment.this);
                    if (makeupHolder != null) {
                        makeupHolder.setTipsVisible(false);
                    }
                }
                if (subModuleEnum == SubModuleEnum.Tones) {
                    StudioConfig.setShownToneGuide(true);
                    FunctionItemViewHolder tonesHolder = SubTabEditFragment.access$getTonesHolder$p(SubTabEditFragment.this);
                    if (tonesHolder != null) {
                        tonesHolder.setTipsVisible(false);
                    }
                }
                if (subModuleEnum == SubModuleEnum.BodyShape) {
                    StudioConfig.setShownShapeGuide(true);
                    FunctionItemViewHolder bodyShapeHolder = SubTabEditFragment.access$getBodyShapeHolder$p(SubTabEditFragment.this);
                    if (bodyShapeHolder != null) {
                        bodyShapeHolder.setTipsVisible(false);
                    }
                }
                // The Bundle is null here, so a tap never makes the observer scroll; only events
                // posted with a Bundle do. Taps still reach the observer, which clears the
                // module's new tag.
                SubTabEditFragment.this.getViewModel().getSelectSubModuleEvent().setValue(new Pair<>(subModuleEnum, null));
                // Logs the tap with the module's statistic name as the single parameter value.
                AnalyticsAgent2.logSingleParamEvent("beauty_appr_beau_clk", "\u5b50\u529f\u80fd", subModuleEnum.getStatisticName());
                ANRTrace.end(8540);
                return false;
            }
        });
        ((LiveData) getViewModel().getSelectSubModuleEvent()).observe(getViewLifecycleOwner(), new Observer<Pair<? extends SubModuleEnum, ? extends Bundle>>() {
            @Override
            public void onChanged(Pair<? extends SubModuleEnum, ? extends Bundle> pair) {
                ANRTrace.begin(3727);
                handlePair(pair);
                ANRTrace.end(3727);
            }

            public final void handlePair(Pair<? extends SubModuleEnum, ? extends Bundle> pair) {
                boolean hasExtras;
                ANRTrace.begin(3728);
                if (pair != null) {
                    hasExtras = pair.getSecond() != null;
                } else {
                    hasExtras = false;
                }
                if (hasExtras) {
                    int indexOfData = SubTabEditFragment.access$getFunctionAdapter$p(SubTabEditFragment.this).indexOfData(pair.getFirst());
                    // indexOfData gives -1 when the module is not in the adapter, for example
                    // GaldaRix under privacy restriction; in that case no scroll happens.
                    if (indexOfData != -1) {
                        SubTabEditFragment.this.getViewBinding().rvFunction.scrollToPosition(indexOfData);
                    }
                }
                // Every event, tap or not, clears the module's new tag in BeautySettings and
                // refreshes all items with that module as payload.
                if (pair != null) {
                    SubModuleEnum first = pair.getFirst();
                    if (first != null) {
                        BeautySettings.setSubModuleNewTag(first, false);
                        SubTabEditFragment.access$getFunctionAdapter$p(SubTabEditFragment.this).refreshAllWithPayload(first);
                    }
                }
                ANRTrace.end(3728);
            }
        });
        // Must run after the adapter is loaded, since it reads the Tones position from it.
        attachScrollListener();
        ANRTrace.end(6213);
    }

    /**
     * Adds the listener only if the tone guide is still unshown at this point. The Tones position
     * is read once and captured by the listener.
     */
    private final void attachScrollListener() {
        ANRTrace.begin(6214);
        if (!StudioConfig.hasShownToneGuide()) {
            MultiTypeAdapter multiTypeAdapter = this.functionAdapter;
            if (multiTypeAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("functionAdapter");
            }
            final int indexOfData = multiTypeAdapter.indexOfData(SubModuleEnum.Tones);
            FragmentSubTabEditBinding fragmentSubTabEditBinding = this.viewBinding;
            if (fragmentSubTabEditBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            }
            fragmentSubTabEditBinding.rvFunction.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    ANRTrace.begin(8965);
                    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                    // Once the guide is marked shown, for example by tapping Tones, the listener
                    // stays attached but returns at once.
                    if (StudioConfig.hasShownToneGuide()) {
                        ANRTrace.end(8965);
                        return;
                    }
                    // The holder is null while Tones is off screen. It is stored either way, so
                    // tonesHolder follows the latest scroll.
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(indexOfData);
                    SubTabEditFragment.access$setTonesHolder$p(SubTabEditFragment.this, (FunctionItemViewHolder) findViewHolderForAdapterPosition);
                    SubTabEditFragment subTabEditFragment = SubTabEditFragment.this;
                    View view = null;
                    if (findViewHolderForAdapterPosition != null) {
                        view = findViewHolderForAdapterPosition.itemView;
                    }
                    // The tip shows while the item is fully visible and is hidden once the item
                    // nears an edge.
                    if (SubTabEditFragment.access$isItemVisible(subTabEditFragment, view)) {
                        FunctionItemViewHolder functionItemViewHolder = (FunctionItemViewHolder) findViewHolderForAdapterPosition;
                        if (functionItemViewHolder != null) {
                            functionItemViewHolder.showTips();
                        }
                    } else {
                        FunctionItemViewHolder functionItemViewHolder2 = (FunctionItemViewHolder) findViewHolderForAdapterPosition;
                        if (functionItemViewHolder2 != null) {
                            FunctionItemViewHolder.setTipsVisibleDefault(functionItemViewHolder2, false, 1, null);
                        }
                    }
                    ANRTrace.end(8965);
                }
            });
        }
        ANRTrace.end(6214);
    }

    /**
     * Looks up the Makeup and BodyShape holders on each call but reuses tonesHolder as the scroll
     * listener last set it, so the Tones tip cannot appear here before any scroll. Each tip shows
     * only when its item is fully visible and its guide is unshown.
     */
    @Override
    public void attachSubLayers() {
        ANRTrace.begin(6216);
        super.attachSubLayers();
        this.makeupHolder = findHolder(SubModuleEnum.Makeup);
        this.bodyShapeHolder = findHolder(SubModuleEnum.BodyShape);
        FunctionItemViewHolder functionItemViewHolder = this.makeupHolder;
        if (isFullyVisible(functionItemViewHolder != null ? functionItemViewHolder.itemView : null) && !StudioConfig.hasShownMakeupGuide()) {
            FunctionItemViewHolder functionItemViewHolder2 = this.makeupHolder;
            if (functionItemViewHolder2 != null) {
                functionItemViewHolder2.showTips();
            }
        }
        FunctionItemViewHolder functionItemViewHolder3 = this.bodyShapeHolder;
        if (isFullyVisible(functionItemViewHolder3 != null ? functionItemViewHolder3.itemView : null) && !StudioConfig.hasShownShapeGuide()) {
            FunctionItemViewHolder functionItemViewHolder4 = this.bodyShapeHolder;
            if (functionItemViewHolder4 != null) {
                functionItemViewHolder4.showTips();
            }
        }
        FunctionItemViewHolder functionItemViewHolder5 = this.tonesHolder;
        if (isFullyVisible(functionItemViewHolder5 != null ? functionItemViewHolder5.itemView : null) && !StudioConfig.hasShownToneGuide()) {
            FunctionItemViewHolder functionItemViewHolder6 = this.tonesHolder;
            if (functionItemViewHolder6 != null) {
                functionItemViewHolder6.showTips();
            }
        }
        ANRTrace.end(6216);
    }

    /**
     * Hides all three tips, skipping any holder that is still null.
     */
    @Override
    public void removeSubLayers() {
        ANRTrace.begin(6217);
        super.removeSubLayers();
        FunctionItemViewHolder functionItemViewHolder = this.makeupHolder;
        if (functionItemViewHolder != null) {
            functionItemViewHolder.setTipsVisible(false);
        }
        FunctionItemViewHolder functionItemViewHolder2 = this.bodyShapeHolder;
        if (functionItemViewHolder2 != null) {
            functionItemViewHolder2.setTipsVisible(false);
        }
        FunctionItemViewHolder functionItemViewHolder3 = this.tonesHolder;
        if (functionItemViewHolder3 != null) {
            functionItemViewHolder3.setTipsVisible(false);
        }
        ANRTrace.end(6217);
    }

    /**
     * Returns null when the binding, adapter or view is not ready. It also returns null when the
     * module is absent from the adapter, as GaldaRix is under restriction, or when its item is not
     * laid out.
     */
    private final FunctionItemViewHolder findHolder(SubModuleEnum module) {
        if (this.viewBinding == null || this.functionAdapter == null || getView() == null) {
            return null;
        }
        int index = this.functionAdapter.indexOfData(module);
        if (index == -1) {
            return null;
        }
        return (FunctionItemViewHolder) this.viewBinding.rvFunction.findViewHolderForAdapterPosition(index);
    }

    /**
     * Compares against the fragment root's width, not the list's. Example: with a 150 px margin
     * and a 1080 px root, an item spanning 200 to 400 counts as visible. One starting at 150 does
     * not, since the test is inclusive, and neither does one ending at 930 or beyond. Throws if
     * the root view is gone while an item view is passed.
     */
    private final boolean isFullyVisible(View view) {
        ANRTrace.begin(6215);
        if (view == null || view.getLeft() <= EDGE_MARGIN) {
            ANRTrace.end(6215);
            return false;
        }
        View root = getView();
        if (root == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(root, "getView()!!");
        if (view.getRight() >= root.getWidth() - EDGE_MARGIN) {
            ANRTrace.end(6215);
            return false;
        }
        ANRTrace.end(6215);
        return true;
    }

    @Override
    public void clearViewCache() {
        ANRTrace.begin(6230);
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.end(6230);
    }

    /**
     * Creates the map on first use. A miss looks the id up under the root view and stores the
     * result; a stored null reads back as a miss and is looked up again. With no root view it
     * returns null and stores nothing.
     */
    @Override
    public View getCachedView(int id) {
        ANRTrace.begin(6229);
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                ANRTrace.end(6229);
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        ANRTrace.end(6229);
        return view;
    }

    /**
     * Gives callers outside the class EDGE_MARGIN through getEdgeMargin.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final float getEdgeMargin() {
            ANRTrace.begin(9893);
            float edgeMargin = SubTabEditFragment.access$getEDGE_MARGIN$cp();
            ANRTrace.end(9893);
            return edgeMargin;
        }
    }

    static {
        // The margin is converted from 50 dp once, at class load, by DeviceUtils.
        ANRTrace.begin(6218);
        Companion = new Companion(null);
        EDGE_MARGIN = DeviceUtils.dpToPx(50.0F);
        ANRTrace.end(6218);
    }

    /**
     * Static bridges that the anonymous listeners above use to reach private members.
     */
    public static final boolean access$isItemVisible(SubTabEditFragment subTabEditFragment, View view) {
        ANRTrace.begin(6227);
        boolean isFullyVisible = subTabEditFragment.isFullyVisible(view);
        ANRTrace.end(6227);
        return isFullyVisible;
    }

    public static final float access$getEDGE_MARGIN$cp() {
        ANRTrace.begin(6228);
        float edgeMargin = EDGE_MARGIN;
        ANRTrace.end(6228);
        return edgeMargin;
    }

    public static final FunctionItemViewHolder access$getBodyShapeHolder$p(SubTabEditFragment subTabEditFragment) {
        ANRTrace.begin(6223);
        FunctionItemViewHolder functionItemViewHolder = subTabEditFragment.bodyShapeHolder;
        ANRTrace.end(6223);
        return functionItemViewHolder;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onViewCreated sets the adapter.
     */
    public static final MultiTypeAdapter access$getFunctionAdapter$p(SubTabEditFragment subTabEditFragment) {
        ANRTrace.begin(6225);
        MultiTypeAdapter multiTypeAdapter = subTabEditFragment.functionAdapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("functionAdapter");
        }
        ANRTrace.end(6225);
        return multiTypeAdapter;
    }

    public static final FunctionItemViewHolder access$getMakeupHolder$p(SubTabEditFragment subTabEditFragment) {
        ANRTrace.begin(6219);
        FunctionItemViewHolder functionItemViewHolder = subTabEditFragment.makeupHolder;
        ANRTrace.end(6219);
        return functionItemViewHolder;
    }

    public static final FunctionItemViewHolder access$getTonesHolder$p(SubTabEditFragment subTabEditFragment) {
        ANRTrace.begin(6221);
        FunctionItemViewHolder functionItemViewHolder = subTabEditFragment.tonesHolder;
        ANRTrace.end(6221);
        return functionItemViewHolder;
    }

    public static final void access$setBodyShapeHolder$p(SubTabEditFragment subTabEditFragment, FunctionItemViewHolder functionItemViewHolder) {
        ANRTrace.begin(6224);
        subTabEditFragment.bodyShapeHolder = functionItemViewHolder;
        ANRTrace.end(6224);
    }

    public static final void access$setFunctionAdapter$p(SubTabEditFragment subTabEditFragment, MultiTypeAdapter multiTypeAdapter) {
        ANRTrace.begin(6226);
        subTabEditFragment.functionAdapter = multiTypeAdapter;
        ANRTrace.end(6226);
    }

    public static final void access$setMakeupHolder$p(SubTabEditFragment subTabEditFragment, FunctionItemViewHolder functionItemViewHolder) {
        ANRTrace.begin(6220);
        subTabEditFragment.makeupHolder = functionItemViewHolder;
        ANRTrace.end(6220);
    }

    public static final void access$setTonesHolder$p(SubTabEditFragment subTabEditFragment, FunctionItemViewHolder functionItemViewHolder) {
        ANRTrace.begin(6222);
        subTabEditFragment.tonesHolder = functionItemViewHolder;
        ANRTrace.end(6222);
    }
}
