/*
 * Shows one sticker category as a three-column grid of sticker groups, with an optional full-width
 * subscription row at the top for users who are not subscribed. The category is picked by the
 * "position" argument from the category list held in a StickerStoreViewModel, which is scoped to
 * the activity and so shared. Data reaches the grid through refreshGroups, which rebuilds the
 * adapter items whenever the category list or the subscription result changes. Clicks go back out
 * through that same view model, and download updates for single groups are pushed into the adapter
 * to redraw them.
 */
package com.elrovio.store.sticker;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.base.BaseFragment;
import com.elrovio.beautyplus.databinding.FragmentFilterChildStoreBinding;
import com.elrovio.camera.animation.ListUtils;
import com.elrovio.store.ProStoreViewHolder;
import com.elrovio.studio.sticker.StickerManager;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.template.bean.StickerCategory;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.settings.SubscribeManager;

import java.util.HashMap;
import java.util.List;

public final class StickerChildStoreFragment extends BaseFragment {

    // 当前页面在这一页的哪一个位置
    private int position;

    private StickerCategory currentCategory;
    /**
     * Read both when the fragment is built and on each refreshGroups call; the item decoration
     * reads it on layout to know whether position 0 is the full-width subscription row.
     */
    private boolean showProStore = !SubscribeManager.isSubscribed();

    private HashMap<Integer, View> _$_findViewCache;

    // 使用 viewBinding
    private final Lazy viewBinding = LazyKt.lazy(new Function0<FragmentFilterChildStoreBinding>() {
        @Override
        public FragmentFilterChildStoreBinding invoke() {
            ANRTrace.e(17259);
            FragmentFilterChildStoreBinding binding = create();
            ANRTrace.a(17259);
            return binding;
        }

        @NonNull
        public final FragmentFilterChildStoreBinding create() {
            ANRTrace.e(17260);
            FragmentFilterChildStoreBinding binding = FragmentFilterChildStoreBinding.inflate(getLayoutInflater());
            ANRTrace.a(17260);
            return binding;
        }
    });

    // 适配器
    private final Lazy stickerAdapter = LazyKt.lazy(new Function0<MultiTypeAdapter>() {
        @Override
        public MultiTypeAdapter invoke() {
            ANRTrace.e(13547);
            MultiTypeAdapter adapter = create();
            ANRTrace.a(13547);
            return adapter;
        }

        @NonNull
        public final MultiTypeAdapter create() {
            ANRTrace.e(13548);
            MultiTypeAdapter adapter = new MultiTypeAdapter(getContext());
            ANRTrace.a(13548);
            return adapter;
        }
    });

    // ViewModel
    private final Lazy viewModel = LazyKt.lazy(new Function0<StickerStoreViewModel>() {
        @Override
        public StickerStoreViewModel invoke() {
            ANRTrace.e(12497);
            StickerStoreViewModel model = create();
            ANRTrace.a(12497);
            return model;
        }

        @NonNull
        public final StickerStoreViewModel create() {
            ANRTrace.e(12498);
            StickerStoreViewModel model = new ViewModelProvider(getFragmentActivity()).get(StickerStoreViewModel.class);
            ANRTrace.a(12498);
            return model;
        }
    });

    private FragmentFilterChildStoreBinding getViewBinding() {
        ANRTrace.e(28965);
        FragmentFilterChildStoreBinding value = (FragmentFilterChildStoreBinding) this.viewBinding.getValue();
        ANRTrace.a(28965);
        return value;
    }

    private MultiTypeAdapter getStickerAdapter() {
        ANRTrace.e(28966);
        MultiTypeAdapter value = (MultiTypeAdapter) this.stickerAdapter.getValue();
        ANRTrace.a(28966);
        return value;
    }

    private StickerStoreViewModel getViewModel() {
        ANRTrace.e(28964);
        StickerStoreViewModel value = (StickerStoreViewModel) this.viewModel.getValue();
        ANRTrace.a(28964);
        return value;
    }

    /**
     * Does nothing until the category observer has set currentCategory. It replaces the whole item
     * list, so the subscription row is added or dropped to match the state at this moment.
     */
    private void refreshGroups() {
        ANRTrace.e(28969);
        StickerCategory category = this.currentCategory;
        if (category != null) {
            MultiTypeAdapter stickerAdapter = this.getStickerAdapter();
            ItemListBuilder builder = ItemListBuilder.create();

            // Updated before setItems so the item decoration and the span lookup see the new
            // layout in the same pass as the new items.
            this.showProStore = !SubscribeManager.isSubscribed();
            if (this.showProStore) {
                // A single empty string stands for the subscription row; its type is what the
                // String interceptor and the span lookup key on.
                builder.addTyped(CollectionsKt.mutableListOf(new String[]{""}), ProStoreViewHolder.class);
            }
            stickerAdapter.setItems(builder.addTyped(category.getStickerPacks(), StickerStoreGroupViewHolder.class).getItems());
        }
        ANRTrace.a(28969);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(28967);

        // Without arguments the position keeps its current value, which starts at 0.
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.position = arguments.getInt("position", 0);
        }

        View root = this.getViewBinding().getRoot();
        ANRTrace.a(28967);
        return root;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.e(28981);
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
        ANRTrace.a(28981);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(28968);

        super.onViewCreated(view, savedInstanceState);


        final RecyclerView rv = this.getViewBinding().rv;

        // Three columns; each sticker group takes one cell.
        GridLayoutManager manager = new GridLayoutManager(this.getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                ANRTrace.e(2031);
                int l;
                // ProStore 占3项
                if (getStickerAdapter().getItemViewType(position) == ProStoreViewHolder.class.hashCode()) {
                    l = 3;
                } else {
                    l = 1;
                }

                ANRTrace.a(2031);
                return l;
            }
        });

        rv.setLayoutManager(manager);
        ((ViewGroup) this.getViewBinding().rv).setPadding(ViewUtils.dpToPx(10), 0, ViewUtils.dpToPx(10), 0);
        // Because the binding, and so this RecyclerView, outlives the view, decorations from
        // earlier onViewCreated calls must be removed or their offsets would add up.
        while (getViewBinding().rv.getItemDecorationCount() > 0) {
            getViewBinding().rv.removeItemDecorationAt(0);
        }
        this.getViewBinding().rv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                ANRTrace.e(20599);

                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 6dp on each side and 12dp below; only items in the first visual
                // row also get 12dp above.
                final int position = parent.getChildAdapterPosition(view);
                // With the subscription row present, the first line holds only position 0. Groups
                // at positions 1 to 3 sit on the second line and rely on the 12dp below that row
                // for their gap.
                if (StickerChildStoreFragment.this.showProStore) {
                    if (position != 0) {
                        outRect.set(ViewUtils.dpToPx(6), 0, ViewUtils.dpToPx(6), ViewUtils.dpToPx(12));
                    } else {
                        outRect.set(ViewUtils.dpToPx(6), ViewUtils.dpToPx(12), ViewUtils.dpToPx(6), ViewUtils.dpToPx(12));
                    }
                } else {
                    // With no subscription row, positions 0, 1 and 2 fill the first line of three
                    // cells, so all three get the top offset.
                    if (position != 0 && position != 1 && position != 2) {
                        outRect.set(ViewUtils.dpToPx(6), 0, ViewUtils.dpToPx(6), ViewUtils.dpToPx(12));
                    } else {
                        outRect.set(ViewUtils.dpToPx(6), ViewUtils.dpToPx(12), ViewUtils.dpToPx(6), ViewUtils.dpToPx(12));
                    }
                }

                ANRTrace.a(20599);
            }
        });


        // 使用 DataBinding 设置 RecyclerView
        final RecyclerView stickerRecycler = getViewBinding().rv;
        stickerRecycler.setAdapter(this.getStickerAdapter());

        // 添加和处理 MultiTypeAdapter，用来处理各个 ViewHolder 的交互点击事件
        this.getStickerAdapter().registerInterceptor(String.class, new MultiTypeAdapter.TypeInterceptor() {

            @Override
            public boolean intercept(int position, Object o) {
                ANRTrace.e(9573);
                boolean result = interceptString(position, (String) o);
                ANRTrace.a(9573);
                return result;
            }

            // A click on the subscription row posts -100 to the subscribe event for whoever
            // observes the shared view model; it returns false in every case.
            public final boolean interceptString(int position, String item) {
                ANRTrace.e(9574);

                getViewModel().getSubscribeEvent().setValue(-100);
                ANRTrace.a(9574);
                return false;
            }
        });

        this.getStickerAdapter().registerInterceptor(StickerGroup.class, new MultiTypeAdapter.TypeInterceptor() {

            @Override
            public boolean intercept(int position, Object o) {
                ANRTrace.e(41017);
                boolean result = interceptGroup(position, (StickerGroup) o);
                ANRTrace.a(41017);
                return result;
            }

            // Clicks that the debouncer reports as within 500 ms are dropped; any other click
            // publishes the group as the selected one in the shared view model.
            public final boolean interceptGroup(int position, StickerGroup item) {
                ANRTrace.e(41018);

                if (!ClickDebouncer.isWithinInterval(500L)) {
                    getViewModel().getSelectedGroup().setValue(item);
                }

                ANRTrace.a(41018);
                return false;
            }
        });

        // 在整个分类发生变化的时候，拿到其中一个分类
        this.getViewModel().getTagDataEvent().observe(getViewLifecycleOwner(), new Observer<List<? extends StickerCategory>>() {

            public final void onCategoriesChanged(List<? extends StickerCategory> categories) {
                ANRTrace.e(33513);

                // A null list or a position beyond the list leaves currentCategory and the grid as
                // they were.
                if (categories != null && ListUtils.isValidIndex(categories, position)) {
                    currentCategory = categories.get(position);
                    refreshGroups();
                }
                ANRTrace.a(33513);
            }

            @Override
            public void onChanged(List<? extends StickerCategory> categories) {
                ANRTrace.e(33512);
                onCategoriesChanged(categories);
                ANRTrace.a(33512);
            }
        });

        // The Boolean value is ignored; the list is rebuilt either way, and refreshGroups asks
        // SubscribeManager again whether to show the subscription row.
        this.getViewModel().getSubscribeResultEvent().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {

            public final void onSubscribeResult(Boolean isSuccess) {
                ANRTrace.e(17855);

                refreshGroups();
                ANRTrace.a(17855);
            }

            @Override
            public void onChanged(Boolean isSuccess) {
                ANRTrace.e(17854);
                onSubscribeResult(isSuccess);
                ANRTrace.a(17854);
            }
        });

        // Download progress for single groups comes from the StickerManager singleton, not from
        // the view model, and is observed with the view's lifecycle.
        final NoStickLiveData stickLiveData = StickerManager.INSTANCE.getGroupDownloadLiveData();
        final LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        stickLiveData.observeWithVersion(lifecycleOwner, new NoStickLiveData.VersionedObserver() {
            @Override
            public void onValue(Object value) {
                ANRTrace.e(22610);
                this.applyGroup((StickerGroup) value);
                ANRTrace.a(22610);
            }

            // Passes the group, which may be null, to the adapter so it can redraw the entry that
            // holds that group instead of rebuilding the list.
            public void applyGroup(@Nullable StickerGroup group) {
                ANRTrace.e(22609);
                getStickerAdapter().refreshByData(group);
                ANRTrace.a(22609);
            }
        });
        ANRTrace.a(28968);
    }

    /**
     * Called from onDestroyView so cached views from the destroyed view are not handed back after
     * it is re-created.
     */
    public void _$_clearFindViewByIdCache() {
        ANRTrace.e(28980);
        HashMap<Integer, View> cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
        ANRTrace.a(28980);
    }

    /**
     * Creates the map on first use, then looks up the id under the current root view; a miss
     * stores the result, which may be null.
     */
    public View _$_findCachedViewById(int id) {
        ANRTrace.e(28979);
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }

        View cached = this._$_findViewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            // With no view yet, or after it is gone, this returns null and stores nothing; the
            // trace call is repeated here because this return skips the one at the end.
            if (root == null) {
                ANRTrace.a(28979);
                return null;
            }

            cached = root.findViewById(id);
            this._$_findViewCache.put(id, cached);
        }

        ANRTrace.a(28979);
        return cached;
    }
}
