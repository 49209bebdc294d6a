/*
 * Shows one makeup category as a horizontal list: a leading "none" row followed by that category's
 * materials, kept in step with a makeup view model and a tips view model that are both obtained
 * from the parent fragment. newInstance stores a list position in the arguments, and onViewCreated
 * reads it back to pick the group from the view model's group list, build the rows and preselect
 * the current choice. Taps on rows reach adapter interceptors that ask the view model to apply or
 * clear a selection. LiveData observers bound to the view lifecycle push view-model changes and
 * repository download events back into the adapter's selection and row state. Exposure of material
 * rows is logged through a scroll listener attached to the same list.
 */
package com.elrovio.studio.function.makeup;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.base.BaseFragment;
import com.elrovio.beautyplus.databinding.FragmentStudioMakeupChildBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupChildAdapter;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHorizontalViewHolder;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupNoneViewHolder;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupViewModel;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.repository.child.makeup.MakeupMaterialRepository;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.VisibleItemScrollListener;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Child fragment that depends on its host: both view models are resolved from getParentFragment
 * and the lazy adapter needs a non-null context, so neither may be requested before the fragment
 * is attached under a parent.
 */
public final class StudioMakeupChildFragment extends BaseFragment {

    /**
     * Single factory instance, built once in the static initializer; newInstance on it is the path
     * that puts the position argument into the fragment's arguments.
     */
    public static final FragmentFactory Factory;

    /**
     * Each of these five Lazy fields defers construction until its getter first runs, then returns
     * that same object for the rest of this fragment instance's life.
     */
    @NonNull
    private final Lazy mAdapter;
    @NonNull
    private final Lazy mLayoutManager;
    @NonNull
    private final Lazy makeupViewModel;
    @NonNull
    private final Lazy tipsViewModel;
    /**
     * The binding is inflated once with no parent, so every onCreateView on this instance returns
     * the same root view.
     */
    @NonNull
    private final Lazy mViewBinding;
    /**
     * Data value of the leading "none" row; the String interceptor and selectByData both identify
     * that row by this value, and it sits at adapter position 0 because the list builder adds it
     * first.
     */
    @NonNull
    private final String noneKey;
    /**
     * Exposure tracker for the list; it is hooked to the RecyclerView only in onViewCreated, so a
     * replacement set later through the setter is not attached there.
     */
    @NonNull
    private VisibleItemScrollListener<String> exposureHelper;
    /**
     * Group this page shows, assigned in onViewCreated from the argument position; null until
     * then, and the observers and the none-row interceptor check it before acting.
     */
    @Nullable
    private MakeupGroup selectedCategory;
    /**
     * Lazily created map from view id to looked-up view, filled by findChildView and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    static {
        ANRTrace.e(29546);
        Factory = new FragmentFactory(null);
        ANRTrace.a(29546);
    }

    public StudioMakeupChildFragment() {
        // Builds the adapter on the first getAdapter call; if getContext is null at that moment
        // throwNpe throws, so the adapter can only be created while attached.
        final class AdapterProvider extends Lambda implements Function0 {
            final StudioMakeupChildFragment fragment;

            AdapterProvider(StudioMakeupChildFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @NonNull
            public final MakeupChildAdapter createAdapter() {
                ANRTrace.e(42259);
                Context context = fragment.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                MakeupChildAdapter adapter = new MakeupChildAdapter(context);
                ANRTrace.a(42259);
                return adapter;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(42258);
                MakeupChildAdapter adapter = createAdapter();
                ANRTrace.a(42258);
                return adapter;
            }
        }
        mAdapter = LazyKt.lazy(new AdapterProvider(this));
        final class LayoutManagerProvider extends Lambda implements Function0 {
            final StudioMakeupChildFragment fragment;

            LayoutManagerProvider(StudioMakeupChildFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @NonNull
            public final FastCenterScrollLayoutManager createLayoutManager() {
                ANRTrace.e(31039);
                FastCenterScrollLayoutManager manager = new FastCenterScrollLayoutManager(fragment.getContext(), 0, false);
                ANRTrace.a(31039);
                return manager;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(31038);
                FastCenterScrollLayoutManager manager = createLayoutManager();
                ANRTrace.a(31038);
                return manager;
            }
        }
        mLayoutManager = LazyKt.lazy(new LayoutManagerProvider(this));
        final class MakeupViewModelProvider extends Lambda implements Function0 {
            final StudioMakeupChildFragment fragment;

            MakeupViewModelProvider(StudioMakeupChildFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @NonNull
            public final MakeupViewModel createMakeupViewModel() {
                ANRTrace.e(21301);
                androidx.fragment.app.Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment == null) {
                    Intrinsics.throwNpe();
                }
                // Scoping to the parent fragment means every child fragment under the same parent
                // gets the same MakeupViewModel instance, which is how pages share the applied
                // materials and pending selection.
                MakeupViewModel viewModel = new ViewModelProvider(parentFragment).get(MakeupViewModel.class);
                ANRTrace.a(21301);
                return viewModel;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(21300);
                MakeupViewModel viewModel = createMakeupViewModel();
                ANRTrace.a(21300);
                return viewModel;
            }
        }
        makeupViewModel = LazyKt.lazy(new MakeupViewModelProvider(this));
        final class TipsViewModelProvider extends Lambda implements Function0 {
            final StudioMakeupChildFragment fragment;

            TipsViewModelProvider(StudioMakeupChildFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @NonNull
            public final TipsViewModel createTipsViewModel() {
                ANRTrace.e(28177);
                androidx.fragment.app.Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment == null) {
                    Intrinsics.throwNpe();
                }
                // Same parent scoping as the makeup view model, so tips raised from any page go to
                // one shared TipsViewModel.
                TipsViewModel viewModel = new ViewModelProvider(parentFragment).get(TipsViewModel.class);
                ANRTrace.a(28177);
                return viewModel;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(28176);
                TipsViewModel viewModel = createTipsViewModel();
                ANRTrace.a(28176);
                return viewModel;
            }
        }
        tipsViewModel = LazyKt.lazy(new TipsViewModelProvider(this));
        final class BindingProvider extends Lambda implements Function0 {
            final StudioMakeupChildFragment fragment;

            BindingProvider(StudioMakeupChildFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @NonNull
            public final FragmentStudioMakeupChildBinding createViewBinding() {
                ANRTrace.e(14046);
                // Inflated with a null parent and attachToParent false; the fragment machinery
                // attaches the returned root after onCreateView.
                FragmentStudioMakeupChildBinding binding = FragmentStudioMakeupChildBinding.inflate(fragment.getLayoutInflater(), null, false);
                ANRTrace.a(14046);
                return binding;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(14045);
                FragmentStudioMakeupChildBinding binding = createViewBinding();
                ANRTrace.a(14045);
                return binding;
            }
        }
        mViewBinding = LazyKt.lazy(new BindingProvider(this));

        noneKey = "none";
        // Each exposure callback is forwarded to reportItem, and canReport answers with
        // isUserVisible so reports depend on the page being visible to the user.
        exposureHelper = new VisibleItemScrollListener(new HashMap<>(32), true) {

            @Override
            public void onExposure(Object position, Object viewHolder) {
                ANRTrace.e(41310);
                reportItem((Integer) position, (RecyclerView.ViewHolder) viewHolder);
                ANRTrace.a(41310);
            }

            @Override
            public boolean canReport() {
                ANRTrace.e(41309);
                boolean visible = StudioMakeupChildFragment.this.isUserVisible();
                ANRTrace.a(41309);
                return visible;
            }

            public void reportItem(@Nullable Integer num, @Nullable RecyclerView.ViewHolder viewHolder) {
                ANRTrace.e(41310);
                if (viewHolder instanceof MakeupMaterialHorizontalViewHolder) {
                    // Only the values 1 or 2 in the position slot lead to a report; null or any
                    // other value is ignored, as are holders that are not material rows.
                    if ((num != null && num == 1) || (num != null && num == 2)) {
                        ItemWrapper itemWrapper = ((MakeupMaterialHorizontalViewHolder) viewHolder).getItem();
                        if (itemWrapper != null) {
                            MakeupMaterial makeupMaterial = (MakeupMaterial) itemWrapper.getData();
                            // A null wrapper or null material is skipped, and the event is sent
                            // only when markVisible returns true for the material's online id.
                            if (makeupMaterial != null && markVisible(makeupMaterial.getSafeOnlineId())) {
                                // The event map holds one fixed module entry plus the material's
                                // display name mapped to its online id, logged under
                                // makeup_material_imp.
                                Map<String, String> map = new HashMap();
                                map.put("模块", "修图");
                                map.put(makeupMaterial.getDisplayName(), makeupMaterial.getSafeOnlineId());
                                AnalyticsAgent2.logEventInternal("makeup_material_imp", map);
                            }
                        }
                    }
                }
                ANRTrace.a(41310);
            }
        };
    }

    /**
     * Attach a position of material group
     */
    public static final class FragmentFactory {
        private FragmentFactory() {
        }

        /**
         * Public overload whose marker argument is unused; it only delegates to the private
         * constructor and is what the static initializer calls with null.
         */
        public FragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the page index under "position"; onViewCreated reads it back with a default of -1
         * and uses it as an index into the view model's group list.
         */
        @NonNull
        public final StudioMakeupChildFragment newInstance(int position) {
            ANRTrace.e(25382);
            StudioMakeupChildFragment studioMakeupChildFragment = new StudioMakeupChildFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            studioMakeupChildFragment.setArguments(bundle);
            ANRTrace.a(25382);
            return studioMakeupChildFragment;
        }
    }

    /**
     * These getters unwrap the Lazy fields, so the first call of each runs the matching provider
     * and later calls return the cached object.
     */
    @NonNull
    public final FastCenterScrollLayoutManager getLayoutManager() {
        ANRTrace.e(29533);
        FastCenterScrollLayoutManager fastCenterScrollLayoutManager = (FastCenterScrollLayoutManager) this.mLayoutManager.getValue();
        ANRTrace.a(29533);
        return fastCenterScrollLayoutManager;
    }

    @NonNull
    public final FragmentStudioMakeupChildBinding getViewBinding() {
        ANRTrace.e(29536);
        FragmentStudioMakeupChildBinding fragmentStudioMakeupChildBinding = (FragmentStudioMakeupChildBinding) this.mViewBinding.getValue();
        ANRTrace.a(29536);
        return fragmentStudioMakeupChildBinding;
    }

    @NonNull
    public final MakeupChildAdapter getAdapter() {
        ANRTrace.e(29532);
        MakeupChildAdapter makeupChildAdapter = (MakeupChildAdapter) this.mAdapter.getValue();
        ANRTrace.a(29532);
        return makeupChildAdapter;
    }

    @NonNull
    public final MakeupViewModel getMakeupViewModel() {
        ANRTrace.e(29534);
        MakeupViewModel makeupViewModel = (MakeupViewModel) this.makeupViewModel.getValue();
        ANRTrace.a(29534);
        return makeupViewModel;
    }

    @NonNull
    public final String getNoneKey() {
        ANRTrace.e(29537);
        String str = this.noneKey;
        ANRTrace.a(29537);
        return str;
    }

    @NonNull
    public final TipsViewModel getTipsViewModel() {
        ANRTrace.e(29535);
        TipsViewModel tipsViewModel = (TipsViewModel) this.tipsViewModel.getValue();
        ANRTrace.a(29535);
        return tipsViewModel;
    }

    /**
     * Plain accessor pair; assigning a different group here does not rebuild the rows, which are
     * only built in onViewCreated.
     */
    @Nullable
    public final MakeupGroup getSelectedCategory() {
        ANRTrace.e(29538);
        MakeupGroup makeupGroup = this.selectedCategory;
        ANRTrace.a(29538);
        return makeupGroup;
    }

    public final void setSelectedCategory(@Nullable MakeupGroup makeupGroup) {
        ANRTrace.e(29539);
        this.selectedCategory = makeupGroup;
        ANRTrace.a(29539);
    }

    @NonNull
    public final VisibleItemScrollListener<String> getExposureHelper() {
        ANRTrace.e(29540);
        VisibleItemScrollListener visibleItemScrollListener = this.exposureHelper;
        ANRTrace.a(29540);
        return visibleItemScrollListener;
    }

    public final void setExposureHelper(@NonNull VisibleItemScrollListener<String> visibleItemScrollListener) {
        ANRTrace.e(29541);
        this.exposureHelper = visibleItemScrollListener;
        ANRTrace.a(29541);
    }

    /**
     * Report exposure
     */
    @Override
    public void onFirstShow() {
        // On first display, reports the rows currently visible in the list, then, when a group is
        // already set, hands ScrollToSelectedItem with that group and this fragment to
        // MainThread2.runOnMain.
        ANRTrace.e(29544);
        super.onFirstShow();
        VisibleItemScrollListener<String> visibleItemScrollListener = this.exposureHelper;
        RecyclerView recyclerView = getViewBinding().rvChild;
        visibleItemScrollListener.reportVisible(recyclerView);
        MakeupGroup makeupGroup = this.selectedCategory;
        if (makeupGroup != null) {
            MainThread2.runOnMain(new ScrollToSelectedItem(makeupGroup, this));
        }
        ANRTrace.a(29544);
    }

    /**
     * Shared handler for the download events: asks the adapter to refresh the row bound to this
     * material, and does nothing for null.
     */
    public final void onMaterialSelected(@Nullable MakeupMaterial makeupMaterial) {
        ANRTrace.e(29545);
        if (makeupMaterial != null) {
            getAdapter().refreshByData(makeupMaterial);
        }
        ANRTrace.a(29545);
    }

    /**
     * Ignores the given inflater and container and returns the root of the lazily inflated
     * binding, so the same root comes back if the view is created again on this instance.
     */
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(29542);
        FragmentStudioMakeupChildBinding mViewBinding = getViewBinding();
        View root = mViewBinding.getRoot();
        ANRTrace.a(29542);
        return root;
    }

    /**
     * Emptying the cache here keeps findChildView from returning views of the destroyed hierarchy
     * after the view is recreated.
     */
    @Override
    public void onDestroyView() {
        ANRTrace.e(29549);
        super.onDestroyView();
        clearViewCache();
        ANRTrace.a(29549);
    }

    /**
     * Order matters: the list gets its layout manager and adapter and the exposure helper is
     * attached, observers and interceptors are registered, and only then are the rows built and
     * selected from the argument position.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(29543);
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getViewBinding().rvChild;
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView = getViewBinding().rvChild;
        recyclerView.setAdapter(getAdapter());
        VisibleItemScrollListener<String> visibleItemScrollListener = this.exposureHelper;
        recyclerView = getViewBinding().rvChild;
        visibleItemScrollListener.attachTo(recyclerView);
        // Download events come from the repository singleton; each is observed with the view
        // lifecycle owner so callbacks stop when the view is destroyed and are registered anew on
        // the next onViewCreated.
        MakeupMaterialRepository makeupMaterialRepository = MakeupMaterialRepository.INSTANCE;
        NoStickLiveData liveData = makeupMaterialRepository.getDownloadObserver().startEvent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner, new Observer<MakeupMaterial>() {

            public final void onDataChanged(MakeupMaterial makeupMaterial) {
                ANRTrace.e(7065);
                StudioMakeupChildFragment.this.onMaterialSelected(makeupMaterial);
                ANRTrace.a(7065);
            }

            @Override
            public void onChanged(MakeupMaterial makeupMaterial) {
                ANRTrace.e(7064);
                onDataChanged(makeupMaterial);
                ANRTrace.a(7064);
            }
        });
        // Progress and failure events only refresh the affected row, same as the start event.
        liveData = makeupMaterialRepository.getDownloadObserver().progressEvent();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner2, new Observer<MakeupMaterial>() {

            public final void onDataChanged(MakeupMaterial makeupMaterial) {
                ANRTrace.e(12980);
                StudioMakeupChildFragment.this.onMaterialSelected(makeupMaterial);
                ANRTrace.a(12980);
            }

            @Override
            public void onChanged(MakeupMaterial makeupMaterial) {
                ANRTrace.e(12979);
                onDataChanged(makeupMaterial);
                ANRTrace.a(12979);
            }
        });
        liveData = makeupMaterialRepository.getDownloadObserver().failedEvent();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner3, new Observer<MakeupMaterial>() {

            public final void onDataChanged(MakeupMaterial makeupMaterial) {
                ANRTrace.e(29614);
                StudioMakeupChildFragment.this.onMaterialSelected(makeupMaterial);
                ANRTrace.a(29614);
            }

            @Override
            public void onChanged(MakeupMaterial makeupMaterial) {
                ANRTrace.e(29613);
                onDataChanged(makeupMaterial);
                ANRTrace.a(29613);
            }
        });
        // Besides refreshing the row, success can complete a deferred selection: the downloaded
        // material is applied only when it equals the view model's pending wrapper and its makeup
        // type matches this page's group type.
        liveData = makeupMaterialRepository.getDownloadObserver().successEvent();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner4, new Observer<MakeupMaterial>() {

            public final void onDataChanged(MakeupMaterial makeupMaterial) {
                ANRTrace.e(41238);
                // Apply the downloaded material if it is the one waiting to be applied in the current category
                if (makeupMaterial != null && Intrinsics.areEqual(makeupMaterial, StudioMakeupChildFragment.this.getMakeupViewModel().getPendingWrapper())) {
                    MakeupGroup selectedCategory = StudioMakeupChildFragment.this.getSelectedCategory();
                    if (selectedCategory != null && selectedCategory.getType() == makeupMaterial.getMakeupType()) {
                        // Read before the select call so the tip direction is judged against the
                        // row that was selected until now.
                        int selectedPosition = StudioMakeupChildFragment.this.getAdapter().getSelectedPosition();
                        // A tip is shown only when the view model accepts the selection and
                        // returns true.
                        if (MakeupViewModel.selectWrapperWithDefaults(StudioMakeupChildFragment.this.getMakeupViewModel(), 0, makeupMaterial, false, true, false, 16, null)) {
                            int indexOf;
                            ArrayList selectedItems;
                            selectedCategory = StudioMakeupChildFragment.this.getSelectedCategory();
                            // The index comes from the group's selected items, falling back to 0
                            // with no group or no list; for example, material at index 1 with row
                            // 4 previously selected gives 1 < 4, so the tip flag is true.
                            if (selectedCategory == null || (selectedItems = selectedCategory.getSelectedItems()) == null) {
                                indexOf = 0;
                            } else {
                                indexOf = selectedItems.indexOf(makeupMaterial);
                            }
                            StudioMakeupChildFragment.this.getTipsViewModel().showTipData(makeupMaterial.getMaterialName(), indexOf < selectedPosition);
                        }
                    }
                }
                // Runs whether or not the material was applied, so a successful download refreshes
                // its row in either case.
                StudioMakeupChildFragment.this.onMaterialSelected(makeupMaterial);
                ANRTrace.a(41238);
            }

            @Override
            public void onChanged(MakeupMaterial makeupMaterial) {
                ANRTrace.e(41237);
                onDataChanged(makeupMaterial);
                ANRTrace.a(41237);
            }
        });
        ((LiveData) getMakeupViewModel().getBeautyWrappersLive()).observe(getViewLifecycleOwner(), new Observer<SparseArray<MakeupMaterial>>() {

            // Beauty wrappers are a SparseArray keyed by group type; this observer handles only
            // non-slider groups and the overlay observer below only slider groups, so for a
            // non-null group exactly one of them reacts.
            public final void onWrappersChanged(SparseArray<MakeupMaterial> sparseArray) {
                ANRTrace.e(22801);
                MakeupGroup selectedCategory = StudioMakeupChildFragment.this.getSelectedCategory();
                if (!(selectedCategory == null || MakeupMaterialHelper.Companion.isSliderType(selectedCategory.getType()))) {
                    MakeupMaterial makeupMaterial = (MakeupMaterial) sparseArray.get(selectedCategory.getType());
                    // No entry for this group type means nothing is applied, so the none row at
                    // position 0 is selected and scrolled to; otherwise the material's row is
                    // selected and scrolled to at its adapter index.
                    if (makeupMaterial == null) {
                        StudioMakeupChildFragment.this.getAdapter().selectByData(StudioMakeupChildFragment.this.getNoneKey());
                        StudioMakeupChildFragment.this.getViewBinding().rvChild.smoothScrollToPosition(0);
                    } else {
                        StudioMakeupChildFragment.this.getAdapter().selectByData(makeupMaterial);
                        StudioMakeupChildFragment.this.getViewBinding().rvChild.smoothScrollToPosition(StudioMakeupChildFragment.this.getAdapter().indexOfData(makeupMaterial));
                    }
                }
                ANRTrace.a(22801);
            }

            @Override
            public void onChanged(SparseArray<MakeupMaterial> sparseArray) {
                ANRTrace.e(22800);
                onWrappersChanged(sparseArray);
                ANRTrace.a(22800);
            }
        });
        ((LiveData) getMakeupViewModel().getOverlayWrappersLive()).observe(getViewLifecycleOwner(), new Observer<SparseArray<MakeupMaterial>>() {

            // Same handling as the beauty observer, but limited to slider groups and fed by the
            // overlay wrappers.
            public final void onWrappersChanged(SparseArray<MakeupMaterial> sparseArray) {
                ANRTrace.e(17409);
                MakeupGroup selectedCategory = StudioMakeupChildFragment.this.getSelectedCategory();
                if (selectedCategory != null && MakeupMaterialHelper.Companion.isSliderType(selectedCategory.getType())) {
                    MakeupMaterial makeupMaterial = (MakeupMaterial) sparseArray.get(selectedCategory.getType());
                    if (makeupMaterial == null) {
                        StudioMakeupChildFragment.this.getAdapter().selectByData(StudioMakeupChildFragment.this.getNoneKey());
                        StudioMakeupChildFragment.this.getViewBinding().rvChild.smoothScrollToPosition(0);
                    } else {
                        StudioMakeupChildFragment.this.getAdapter().selectByData(makeupMaterial);
                        StudioMakeupChildFragment.this.getViewBinding().rvChild.smoothScrollToPosition(StudioMakeupChildFragment.this.getAdapter().indexOfData(makeupMaterial));
                    }
                }
                ANRTrace.a(17409);
            }

            @Override
            public void onChanged(SparseArray<MakeupMaterial> sparseArray) {
                ANRTrace.e(17408);
                onWrappersChanged(sparseArray);
                ANRTrace.a(17408);
            }
        });
        // Interceptor registered for rows whose data is a MakeupMaterial, run by the adapter with
        // the row position and its data.
        getAdapter().registerInterceptor(MakeupMaterial.class, new MultiTypeAdapter.TypeInterceptor() {

            @Override
            public boolean intercept(int position, Object entity) {
                ANRTrace.e(30692);
                boolean result = interceptMaterial(position, (MakeupMaterial) entity);
                ANRTrace.a(30692);
                return result;
            }

            // Asks the view model to select the material at its adapter position; on success it
            // shows a tip whose flag is true when the tap lies before the current selection, for
            // example a tap at 2 with 5 selected gives true, and scrolls to the tapped row.
            // Returns false in every case.
            public final boolean interceptMaterial(int position, MakeupMaterial entity) {
                boolean z = false;
                ANRTrace.e(30693);
                // Captured before the select call so the comparison uses the previously selected
                // row.
                int selectedPosition = StudioMakeupChildFragment.this.getAdapter().getSelectedPosition();
                MakeupViewModel makeupViewModel = StudioMakeupChildFragment.this.getMakeupViewModel();
                if (MakeupViewModel.selectWrapperWithDefaults(makeupViewModel, position, entity, false, false, false, 28, null)) {
                    TipsViewModel tipsViewModel = StudioMakeupChildFragment.this.getTipsViewModel();
                    String str = entity.getMaterialName();
                    if (position < selectedPosition) {
                        z = true;
                    }
                    tipsViewModel.showTipData(str, z);
                    StudioMakeupChildFragment.this.getViewBinding().rvChild.smoothScrollToPosition(position);
                }
                ANRTrace.a(30693);
                return false;
            }
        });
        getAdapter().registerInterceptor(String.class, new MultiTypeAdapter.TypeInterceptor() {

            @Override
            public boolean intercept(int position, Object entity) {
                ANRTrace.e(40077);
                boolean result = interceptKey(position, (String) entity);
                ANRTrace.a(40077);
                return result;
            }

            // Tapping the none row drops any pending wrapper in the view model, and clears its
            // selected group only when this page has a group set; returns false in every case.
            public final boolean interceptKey(int position, String entity) {
                ANRTrace.e(40078);
                StudioMakeupChildFragment.this.getMakeupViewModel().clearPendingWrapper();
                if (StudioMakeupChildFragment.this.getSelectedCategory() != null) {
                    StudioMakeupChildFragment.this.getMakeupViewModel().clearSelectedGroup();
                }
                ANRTrace.a(40078);
                return false;
            }
        });
        // Without arguments no rows are built and selectedCategory keeps whatever value it had.
        Bundle arguments = getArguments();
        if (arguments != null) {
            int position = arguments.getInt("position", -1);
            MakeupViewModel makeupViewModel = getMakeupViewModel();
            LiveData groupListLive = makeupViewModel != null ? makeupViewModel.getGroupListLive() : null;
            // The group list is read once at this moment; if the LiveData has no value yet, no
            // rows are built and no group is chosen.
            List<MakeupGroup> list = (List) groupListLive.getValue();
            if (list != null) {
                // The argument position is used directly as the index into the group list.
                this.selectedCategory = (MakeupGroup) list.get(position);
                MultiTypeAdapter adapter = getAdapter();
                // The none row is added first, which is why position 0 stands for none in the
                // observers above.
                ItemListBuilder builder = ItemListBuilder.create().addItems(CollectionsKt.mutableListOf(new String[]{this.noneKey}), MakeupNoneViewHolder.class);
                MakeupMaterialHelper.Companion companion = MakeupMaterialHelper.Companion;
                MakeupGroup makeupGroup = this.selectedCategory;
                if (makeupGroup == null) {
                    Intrinsics.throwNpe();
                }
                // Slider groups list all their items, while other groups list only their selected
                // items, each after the none row.
                if (companion.isSliderType(makeupGroup.getType())) {
                    makeupGroup = this.selectedCategory;
                    if (makeupGroup == null) {
                        Intrinsics.throwNpe();
                    }
                    builder.addItems(makeupGroup.getItems(), MakeupMaterialHorizontalViewHolder.class);
                } else {
                    makeupGroup = this.selectedCategory;
                    if (makeupGroup == null) {
                        Intrinsics.throwNpe();
                    }
                    builder.addItems(makeupGroup.getSelectedItems(), MakeupMaterialHorizontalViewHolder.class);
                }
                adapter.setItems(builder.build());
                // Initial selection comes from the beauty wrapper for the group type, with null
                // selecting the none row; the ObjectRef carries that material into
                // ScrollToCurrentItem, which is posted to the main thread with the position and
                // this fragment.
                Ref.ObjectRef selectedRef = new Ref.ObjectRef();
                MakeupViewModel makeupViewModel2 = getMakeupViewModel();
                MakeupGroup makeupGroup2 = this.selectedCategory;
                if (makeupGroup2 == null) {
                    Intrinsics.throwNpe();
                }
                selectedRef.element = makeupViewModel2.getBeautyWrapper(makeupGroup2.getType());
                if (((MakeupMaterial) selectedRef.element) == null) {
                    getAdapter().selectByData(this.noneKey);
                } else {
                    getAdapter().selectByData((MakeupMaterial) selectedRef.element);
                }
                MainThread2.postToMain(new ScrollToCurrentItem(selectedRef, position, this));
            }
        }
        ANRTrace.a(29543);
    }

    /**
     * Does nothing when no lookup has created the map yet.
     */
    public void clearViewCache() {
        ANRTrace.e(29548);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(29548);
    }

    /**
     * Returns the view with id i under this fragment's root, caching it by id; before the root
     * exists it returns null without touching the cache.
     */
    public View findChildView(int i) {
        ANRTrace.e(29547);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                ANRTrace.a(29547);
                return null;
            }
            view = view2.findViewById(i);
            // A null result from findViewById is stored as well, but because get then returns null
            // just like a miss, that id is searched again on the next call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        ANRTrace.a(29547);
        return view;
    }
}
