/*
 * Shows one category of doodle materials as a three-column grid, with an optional full-width
 * subscription banner in the first row. The activity-scoped DoodleStoreViewModel supplies the
 * category list, and this fragment's "position" argument picks which category it shows.
 * updateAdapterItems rebuilds the adapter items whenever the categories or the subscription result
 * change, and rereads the subscription state each time. Material taps are routed through adapter
 * type interceptors to analytics, to the view model's reply event, to a network-error dialog, or
 * to the repository download. Repository material-change events refresh single items in place.
 */
package com.elrovio.store.doodle;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.base.BaseFragment;
import com.elrovio.beautyplus.databinding.FragmentFilterChildStoreBinding;
import com.elrovio.camera.animation.ListUtils;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.store.ProStoreViewHolder;
import com.elrovio.studio.doodle.DoodleCategory;
import com.elrovio.studio.doodle.DoodleMaterial;
import com.elrovio.studio.doodle.NewDoodleRepository;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.settings.SubscribeManager;

import app.core.context.AppContext;
import com.renvozo.library.util.net.NetworkUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The view model, binding and adapter are held in Kotlin Lazy fields, so each is built on its
 * first getValue and then reused for the fragment instance's life. Every method is wrapped in
 * paired enter/exit calls that share one number, and every early return also calls exit.
 */
public final class DoodleChildStoreFragment extends BaseFragment {
    /**
     * Boxed view id to View cache, created on demand by findCachedView and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;
    private final Lazy viewModel;
    private final Lazy viewBinding;
    private final Lazy groupAdapter;
    /**
     * Index into the view model's category list. It is read from the arguments in onCreateView and
     * defaults to 0.
     */
    private int position;
    private DoodleCategory category;
    /**
     * True while the user is not subscribed. It decides whether the banner row exists, and the
     * item decoration reads it to decide which rows get a top inset.
     */
    private boolean proFlag;

    public DoodleChildStoreFragment() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            ViewModelInitializer() {
                super(0);
            }

            @NonNull
            public final DoodleStoreViewModel createViewModel() {
                ANRTrace.enter(22929);
                // The provider is keyed on the activity, not the fragment, so every child store
                // fragment in that activity shares one DoodleStoreViewModel and its events.
                DoodleStoreViewModel viewModel = (DoodleStoreViewModel) new ViewModelProvider(DoodleChildStoreFragment.this.getFragmentActivity()).get(DoodleStoreViewModel.class);
                ANRTrace.exit(22929);
                return viewModel;
            }

            @Override
            public Object invoke() {
                ANRTrace.enter(22928);
                DoodleStoreViewModel viewModel = createViewModel();
                ANRTrace.exit(22928);
                return viewModel;
            }
        }
        viewModel = LazyKt.lazy(new ViewModelInitializer());
        final class ViewBindingInitializer extends Lambda implements Function0 {
            ViewBindingInitializer() {
                super(0);
            }

            @NonNull
            public final FragmentFilterChildStoreBinding createViewBinding() {
                ANRTrace.enter(14551);
                // Because the binding is lazy, it is inflated only once, so every onCreateView
                // call on this instance returns the same root view.
                FragmentFilterChildStoreBinding inflate = FragmentFilterChildStoreBinding.inflate(DoodleChildStoreFragment.this.getLayoutInflater());
                ANRTrace.exit(14551);
                return inflate;
            }

            @Override
            public Object invoke() {
                ANRTrace.enter(14550);
                FragmentFilterChildStoreBinding inflate = createViewBinding();
                ANRTrace.exit(14550);
                return inflate;
            }
        }
        viewBinding = LazyKt.lazy(new ViewBindingInitializer());
        final class GroupAdapterInitializer extends Lambda implements Function0 {
            GroupAdapterInitializer() {
                super(0);
            }

            @NonNull
            public final MultiTypeAdapter createGroupAdapter() {
                ANRTrace.enter(20523);
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(DoodleChildStoreFragment.this.getContext());
                ANRTrace.exit(20523);
                return multiTypeAdapter;
            }

            @Override
            public Object invoke() {
                ANRTrace.enter(20522);
                MultiTypeAdapter multiTypeAdapter = createGroupAdapter();
                ANRTrace.exit(20522);
                return multiTypeAdapter;
            }
        }
        groupAdapter = LazyKt.lazy(new GroupAdapterInitializer());
        // Gives a starting value for the decoration before the first rebuild. updateAdapterItems
        // recomputes it.
        proFlag = !SubscribeManager.isSubscribed();
    }

    /**
     * The static accessors below let the anonymous observers, interceptors and decorations in
     * onViewCreated read and write this fragment's private fields and methods.
     */
    public static final MultiTypeAdapter getGroupAdapterOf(DoodleChildStoreFragment doodleChildStoreFragment) {
        ANRTrace.enter(6902);
        MultiTypeAdapter multiTypeAdapter = doodleChildStoreFragment.getGroupAdapter();
        ANRTrace.exit(6902);
        return multiTypeAdapter;
    }

    public static final boolean getProFlagOf(DoodleChildStoreFragment doodleChildStoreFragment) {
        ANRTrace.enter(6903);
        boolean z = doodleChildStoreFragment.proFlag;
        ANRTrace.exit(6903);
        return z;
    }

    public static final int getPositionOf(DoodleChildStoreFragment doodleChildStoreFragment) {
        ANRTrace.enter(6906);
        int i = doodleChildStoreFragment.position;
        ANRTrace.exit(6906);
        return i;
    }

    public static final void updateAdapterItemsOf(DoodleChildStoreFragment doodleChildStoreFragment) {
        ANRTrace.enter(6910);
        doodleChildStoreFragment.updateAdapterItems();
        ANRTrace.exit(6910);
    }

    public static final void setCategoryOf(DoodleChildStoreFragment doodleChildStoreFragment, DoodleCategory doodleCategory) {
        ANRTrace.enter(6909);
        doodleChildStoreFragment.category = doodleCategory;
        ANRTrace.exit(6909);
    }

    public static final void setProFlagOf(DoodleChildStoreFragment doodleChildStoreFragment, boolean z) {
        ANRTrace.enter(6904);
        doodleChildStoreFragment.proFlag = z;
        ANRTrace.exit(6904);
    }

    public static final void setPositionOf(DoodleChildStoreFragment doodleChildStoreFragment, int i) {
        ANRTrace.enter(6907);
        doodleChildStoreFragment.position = i;
        ANRTrace.exit(6907);
    }

    /**
     * Safe to call before any lookup, because the cache map may still be null.
     */
    public void clearViewCache() {
        ANRTrace.enter(6912);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.exit(6912);
    }

    private final DoodleStoreViewModel getViewModel() {
        ANRTrace.enter(6896);
        DoodleStoreViewModel doodleStoreViewModel = (DoodleStoreViewModel) this.viewModel.getValue();
        ANRTrace.exit(6896);
        return doodleStoreViewModel;
    }

    private final MultiTypeAdapter getGroupAdapter() {
        ANRTrace.enter(6898);
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.groupAdapter.getValue();
        ANRTrace.exit(6898);
        return multiTypeAdapter;
    }

    private final FragmentFilterChildStoreBinding getViewBinding() {
        ANRTrace.enter(6897);
        FragmentFilterChildStoreBinding fragmentFilterChildStoreBinding = (FragmentFilterChildStoreBinding) this.viewBinding.getValue();
        ANRTrace.exit(6897);
        return fragmentFilterChildStoreBinding;
    }

    /**
     * Does nothing until a category has been set by the category observer, so an early
     * subscription result leaves the adapter untouched.
     */
    private final void updateAdapterItems() {
        ANRTrace.enter(6901);
        DoodleCategory doodleCategory = this.category;
        if (doodleCategory != null) {
            MultiTypeAdapter groupAdapter = getGroupAdapter();
            ItemListBuilder builder = ItemListBuilder.create();
            // Rereading the subscription state here means a rebuild after a successful
            // subscription drops the banner, and the decoration sees the new value on its next
            // layout pass.
            this.proFlag = !SubscribeManager.isSubscribed();
            if (this.proFlag) {
                // Placeholder entry for the full-width subscription banner
                builder.addItems(CollectionsKt.mutableListOf(""), ProStoreViewHolder.class);
            }
            // Items are added in order, banner first and materials after it. With the banner,
            // material index k sits at adapter position k+1. Without it, material k sits at
            // position k.
            groupAdapter.setItems(builder.addItems(doodleCategory.getMaterials(), DoodleMaterialViewHolder.class).build());
        }
        ANRTrace.exit(6901);
    }

    public static final DoodleStoreViewModel getViewModelOf(DoodleChildStoreFragment doodleChildStoreFragment) {
        ANRTrace.enter(6905);
        DoodleStoreViewModel viewModel = doodleChildStoreFragment.getViewModel();
        ANRTrace.exit(6905);
        return viewModel;
    }

    public static final DoodleCategory getCategoryOf(DoodleChildStoreFragment doodleChildStoreFragment) {
        ANRTrace.enter(6908);
        DoodleCategory doodleCategory = doodleChildStoreFragment.category;
        ANRTrace.exit(6908);
        return doodleCategory;
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ANRTrace.enter(6899);
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key keeps 0. With no arguments at all, the previous field value stays.
            this.position = arguments.getInt("position", 0);
        }
        FragmentFilterChildStoreBinding viewBinding = getViewBinding();
        Intrinsics.checkNotNullExpressionValue(viewBinding, "mViewBinding");
        View root = viewBinding.getRoot();
        ANRTrace.exit(6899);
        return root;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.enter(6913);
        super.onDestroyView();
        clearViewCache();
        ANRTrace.exit(6913);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ANRTrace.enter(6900);
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = getViewBinding().rv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBinding.rv");
        // Three spans per row. Each material takes one span, so three materials fill a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                ANRTrace.enter(1521);
                // Depends on the adapter reporting the holder class's hashCode as the view type.
                // The banner then spans all 3 columns and fills the first row alone, and any other
                // item takes 1 span.
                int i2 = DoodleChildStoreFragment.getGroupAdapterOf(DoodleChildStoreFragment.this).getItemViewType(i) == ProStoreViewHolder.class.hashCode() ? 3 : 1;
                ANRTrace.exit(1521);
                return i2;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        ViewGroup viewGroup = (ViewGroup) getViewBinding().rv;
        // Adds 10dp of side padding to the list, on top of the 6dp left and right offset the
        // decoration gives each item.
        viewGroup.setPadding(ViewUtils.dpToPx(10), 0, ViewUtils.dpToPx(10), 0);
        // Removes any decoration left from an earlier onViewCreated, so the offsets below are
        // applied once rather than stacked.
        while (getViewBinding().rv.getItemDecorationCount() > 0) {
            getViewBinding().rv.removeItemDecorationAt(0);
        }
        getViewBinding().rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view2, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView.State state) {
                ANRTrace.enter(18594);
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view2, "view");
                Intrinsics.checkNotNullParameter(recyclerView2, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view2, recyclerView2, state);
                int childAdapterPosition = recyclerView2.getChildAdapterPosition(view2);
                // Only the first row gets a 12dp top inset, and every item gets 12dp at the
                // bottom. With the banner, that first row is position 0 alone. Without it,
                // positions 0, 1 and 2 form the first row of three.
                if (DoodleChildStoreFragment.getProFlagOf(DoodleChildStoreFragment.this)) {
                    if (childAdapterPosition != 0) {
                        rect.set(ViewUtils.dpToPx(6), 0, ViewUtils.dpToPx(6), ViewUtils.dpToPx(12));
                    } else {
                        rect.set(ViewUtils.dpToPx(6), ViewUtils.dpToPx(12), ViewUtils.dpToPx(6), ViewUtils.dpToPx(12));
                    }
                } else {
                    // Example without the banner: position 4 is in the second row, so it falls
                    // through to a top inset of 0.
                    if (childAdapterPosition == 0 || childAdapterPosition == 1 || childAdapterPosition == 2) {
                        rect.set(ViewUtils.dpToPx(6), ViewUtils.dpToPx(12), ViewUtils.dpToPx(6), ViewUtils.dpToPx(12));
                    } else {
                        rect.set(ViewUtils.dpToPx(6), 0, ViewUtils.dpToPx(6), ViewUtils.dpToPx(12));
                    }
                }
                ANRTrace.exit(18594);
            }
        });
        RecyclerView recyclerView2 = getViewBinding().rv;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mViewBinding.rv");
        recyclerView2.setAdapter(getGroupAdapter());
        // The observer is tied to the view lifecycle owner, so it stops when the view is destroyed
        // and is registered again on the next onViewCreated.
        NoStickLiveData<DoodleMaterial> materialEvent = NewDoodleRepository.INSTANCE.getEventCenter().getMaterialChangeEvent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        materialEvent.observeWithVersion(viewLifecycleOwner, new NoStickLiveData.VersionedObserver<DoodleMaterial>() {
            @Override
            public void onValue(DoodleMaterial doodleMaterial) {
                ANRTrace.enter(23770);
                onMaterialChanged(doodleMaterial);
                ANRTrace.exit(23770);
            }

            public void onMaterialChanged(@Nullable DoodleMaterial doodleMaterial) {
                ANRTrace.enter(23769);
                // Asks the adapter to refresh the entry matching the changed material, for example
                // after a download finishes, without rebuilding the whole list.
                DoodleChildStoreFragment.getGroupAdapterOf(DoodleChildStoreFragment.this).notifyEntityChanged(doodleMaterial);
                ANRTrace.exit(23769);
            }
        });
        // Runs when a String item is tapped, and the only String item added is the banner
        // placeholder.
        getGroupAdapter().setTypeInterceptor(String.class, new MultiTypeAdapter.TypeInterceptor<String>() {
            @Override
            public boolean intercept(int i, String str) {
                ANRTrace.enter(23712);
                boolean interceptString = interceptString(i, str);
                ANRTrace.exit(23712);
                return interceptString;
            }

            public final boolean interceptString(int i, String str) {
                ANRTrace.enter(23713);
                // Posts a fixed value to the shared subscribe event for whoever observes the view
                // model. This interceptor returns false, unlike the material one.
                DoodleChildStoreFragment.getViewModelOf(DoodleChildStoreFragment.this).getSubscribeEvent().setValue(-100);
                ANRTrace.exit(23713);
                return false;
            }
        });
        // Handles taps on material cells. It always returns true, including for debounced, offline
        // and unmatched-state taps.
        getGroupAdapter().setTypeInterceptor(DoodleMaterial.class, new MultiTypeAdapter.TypeInterceptor<DoodleMaterial>() {
            @Override
            public boolean intercept(int i, DoodleMaterial doodleMaterial) {
                ANRTrace.enter(28147);
                boolean interceptMaterial = interceptMaterial(i, doodleMaterial);
                ANRTrace.exit(28147);
                return interceptMaterial;
            }

            public final boolean interceptMaterial(int i, DoodleMaterial doodleMaterial) {
                ANRTrace.enter(28148);
                // Taps that come within 500 ms of an earlier one do nothing.
                if (!ClickDebouncer.isWithinInterval(500L)) {
                    // A material counts as usable when its download state or its internal state is
                    // 1. Such a tap logs a "try" event with the category id, or an empty string
                    // when that is null, and posts the material id to the UI reply event.
                    if (doodleMaterial.getDownloadState() == 1 || doodleMaterial.getInternalState() == 1) {
                        HashMap hashMap = new HashMap();
                        String categoryId = doodleMaterial.getCategoryId();
                        if (categoryId == null) {
                            categoryId = "";
                        }
                        hashMap.put("bru_material_tag", categoryId);
                        hashMap.put("涂鸦笔素材ID", doodleMaterial.getId());
                        AnalyticsAgent2.logEventInternal("doodle_shop_clk_try", hashMap);
                        DoodleChildStoreFragment.getViewModelOf(DoodleChildStoreFragment.this).getUiReplyEvent().setValue(doodleMaterial.getId());
                    } else if (!NetworkUtils.isNetworkAvailable(AppContext.get())) {
                        CommonDialog.showNetworkErrorDialog(DoodleChildStoreFragment.this.getContext());
                    } else if (doodleMaterial.getDownloadState() == 0) {
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("bru_material_tag", String.valueOf(doodleMaterial.getCategoryId()));
                        hashMap2.put("涂鸦笔素材ID", doodleMaterial.getId());
                        AnalyticsAgent2.logEventInternal("doodle_shop_clk_download", hashMap2);
                        NewDoodleRepository newDoodleRepository = NewDoodleRepository.INSTANCE;
                        Intrinsics.checkNotNullExpressionValue(doodleMaterial, "entity");
                        // The repository's material-change event, observed above, is what lets the
                        // cell show the download's progress or result.
                        newDoodleRepository.downloadMaterial(doodleMaterial, false);
                    }
                }
                ANRTrace.exit(28148);
                return true;
            }
        });
        ((LiveData) getViewModel().getTagDataEvent()).observe(getViewLifecycleOwner(), new Observer<List<? extends DoodleCategory>>() {
            // Picks the category at this fragment's position from the shared list. If the list is
            // null or too short, for example position 5 in a list of 3, the current category and
            // items are kept unchanged.
            public final void onCategoriesChanged(List<DoodleCategory> list) {
                ANRTrace.enter(11709);
                if (list != null) {
                    if (!ListUtils.isValidIndex(list, DoodleChildStoreFragment.getPositionOf(DoodleChildStoreFragment.this))) {
                        list = null;
                    }
                    if (list != null) {
                        DoodleChildStoreFragment.setCategoryOf(DoodleChildStoreFragment.this, list.get(DoodleChildStoreFragment.getPositionOf(DoodleChildStoreFragment.this)));
                        // Each new category list rebuilds all items, with the banner decision
                        // taken again.
                        DoodleChildStoreFragment.updateAdapterItemsOf(DoodleChildStoreFragment.this);
                    }
                }
                ANRTrace.exit(11709);
            }

            @Override
            public void onChanged(List<? extends DoodleCategory> categories) {
                ANRTrace.enter(11708);
                onCategoriesChanged((List) categories);
                ANRTrace.exit(11708);
            }
        });
        ((LiveData) getViewModel().getSubscribeResultEvent()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                ANRTrace.enter(8379);
                onFlagChanged(value);
                ANRTrace.exit(8379);
            }

            // The Boolean is ignored. Any subscription result triggers a rebuild, and that rebuild
            // reads the subscription state from SubscribeManager.
            public final void onFlagChanged(Boolean bool) {
                ANRTrace.enter(8380);
                DoodleChildStoreFragment.updateAdapterItemsOf(DoodleChildStoreFragment.this);
                ANRTrace.exit(8380);
            }
        });
        ANRTrace.exit(6900);
    }

    /**
     * Returns null when the fragment has no view. A cache miss, including a null stored by an
     * earlier failed lookup, runs findViewById again on the current view.
     */
    public View findCachedView(int i) {
        ANRTrace.enter(6911);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                ANRTrace.exit(6911);
                return null;
            }
            view = view2.findViewById(i);
            // Stores even a null result. onDestroyView clears these entries so views from a
            // destroyed hierarchy are not returned later.
            this.viewCache.put(i, view);
        }
        ANRTrace.exit(6911);
        return view;
    }
}
