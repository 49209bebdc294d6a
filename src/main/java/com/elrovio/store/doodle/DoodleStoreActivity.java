/*
 * Shows a doodle store screen where a horizontal tag strip (a RecyclerView backed by a
 * MultiTypeAdapter) drives a ViewPager2 with one DoodleChildStoreFragment page per DoodleCategory.
 * onCreate wires the views and registers observers on DoodleStoreViewModel and
 * NewDoodleRepository, then asks the view model for tags. The view model pushes three things: the
 * tag list, which TagsObserver uses to rebuild the strip and pager; a chosen doodle id, which
 * becomes the activity result before finishing; and subscribe events, which ProcessObserver turns
 * into a ProLaunchDelegate dispatch. The view model and tag adapter are created lazily on first
 * read, and the binding must be set in onCreate before any helper reads it.
 */
package com.elrovio.store.doodle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.DoodleShopBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.store.ShopTagItemDecoration;
import com.elrovio.store.ShopTagViewHolder;
import com.elrovio.studio.doodle.DoodleCategory;
import com.elrovio.studio.doodle.DoodleConfig;
import com.elrovio.studio.doodle.NewDoodleRepository;
import com.elrovio.util.TransitionUtils;
import com.elrovio.util.delegate.process.ProLaunchDelegate;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.widget.mask.MaskContainer;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.elrovio.widget.title.BackTitleItem;
import com.elrovio.widget.title.XTitleBar;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.util.net.NetworkUtils;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.context.AppContext;
import app.toast.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DoodleStoreActivity extends BaseActivity {
    @NonNull
    public static final String EXTRA_TARGET_DOODLE_ID = "TARGET_DOODLE_ID";

    /**
     * Kotlin Lazy runs ViewModelCreator on the first getValue and returns that same instance
     * afterwards; the first read happens in onCreate through observeViewModel.
     */
    private final Lazy viewModel = LazyKt.lazy(new ViewModelCreator(this));

    /**
     * Built on first use by TagAdapterCreator with this activity as its context; onCreate,
     * selectTag and TagsObserver all share this one adapter.
     */
    private final Lazy tagAdapter = LazyKt.lazy(new TagAdapterCreator(this));

    /**
     * Assigned only in onCreate; every reader checks for null and throws an
     * UninitializedPropertyAccessException labelled "viewBinding" if it is read earlier.
     */
    private DoodleShopBinding binding;

    /**
     * Map from view id to View, created on the first findCachedViewById call and emptied by
     * clearViewCache.
     */
    private HashMap viewCache;

    /**
     * Single shared instance, created in the static initializer at the end of the class.
     */
    public static final Companion companion;

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Launching through the fragment makes the result come back to that fragment rather than
         * to its host activity; a null fragment is rejected by checkNotNullParameter before any
         * Intent is built.
         */
        public final void launch(@NonNull Fragment frg, int requestCode) {
            ANRTrace.e(41934);
            Intrinsics.checkNotNullParameter(frg, "frg");
            frg.startActivityForResult(new Intent(frg.getContext(), DoodleStoreActivity.class), requestCode);
            ANRTrace.a(41934);
        }
    }

    /** Opens the doodle store from a fragment, which gets the chosen doodle id in onActivityResult. */
    public static void startForResult(@NonNull Fragment frg, int requestCode) {
        companion.launch(frg, requestCode);
    }

    /**
     * Each call goes through the Lazy, so the view model is resolved once per activity instance;
     * ViewModelProvider scoped to this activity returns the retained instance.
     */
    private final DoodleStoreViewModel getViewModel() {
        ANRTrace.e(11238);
        DoodleStoreViewModel value = (DoodleStoreViewModel) this.viewModel.getValue();
        ANRTrace.a(11238);
        return value;
    }

    private final MultiTypeAdapter getTagAdapter() {
        ANRTrace.e(11237);
        MultiTypeAdapter value = (MultiTypeAdapter) this.tagAdapter.getValue();
        ANRTrace.a(11237);
        return value;
    }

    private final void observeViewModel() {
        ANRTrace.e(11242);
        // A doodle id from the view model ends the screen: it is put in the result under
        // TARGET_DOODLE_ID with RESULT_OK (-1), and then the activity finishes with a push-down
        // transition.
        getViewModel().getUiReplyEvent().observe(this, new Observer<String>() {
            public final void onDoodleSelected(String doodleId) {
                ANRTrace.e(3467);
                Intent intent = new Intent();
                intent.putExtra("TARGET_DOODLE_ID", doodleId);
                setResult(-1, intent);
                finish();
                TransitionUtils.pushDownTransition(DoodleStoreActivity.this);
                ANRTrace.a(3467);
            }

            @Override
            public void onChanged(String doodleId) {
                ANRTrace.e(3466);
                onDoodleSelected(doodleId);
                ANRTrace.a(3466);
            }
        });
        // The tag list feeds TagsObserver, which rebuilds both the strip and the pager on every
        // emission.
        getViewModel().getTagDataEvent().observe(this, new TagsObserver<>(this));
        // Subscribe events go to ProcessObserver; the emitted Integer is not read, and only the
        // fact of the emission matters.
        getViewModel().getSubscribeEvent().observe(this, new ProcessObserver<>(this));
        // The emitted value is cast to Boolean in onValue, so any other type on this LiveData
        // would throw ClassCastException.
        NewDoodleRepository.INSTANCE.getDataLiveData().observeWithVersion(this, new NoStickLiveData.VersionedObserver() {
            @Override
            public void onValue(Object value) {
                ANRTrace.e(12235);
                onDataLoaded((Boolean) value);
                ANRTrace.a(12235);
            }

            public void onDataLoaded(@Nullable Boolean loaded) {
                ANRTrace.e(12234);
                // A null value is ignored. True reloads tags and hides the mask (including the
                // error state set in onCreate). closeFromRepository runs for both true and false.
                if (loaded != null) {
                    loaded.booleanValue();
                    if (loaded) {
                        DoodleStoreActivity.getViewModelOf(DoodleStoreActivity.this).loadTags();
                        DoodleStoreActivity.getBindingOf(DoodleStoreActivity.this).maskContainer.hide();
                    }
                    DoodleStoreActivity.closeFromRepository(DoodleStoreActivity.this);
                }
                ANRTrace.a(12234);
            }
        });
        ANRTrace.a(11242);
    }

    /**
     * Adapter selection must come first, because both the strip scroll and the pager page are read
     * back from getSelectedPosition. For example, selecting the tag at index 3 scrolls the strip
     * to 3 and moves the pager to page 3 with animation.
     */
    private final void selectTag(DoodleCategory tag) {
        String keyword;
        ANRTrace.e(11243);
        getTagAdapter().selectByData(tag);
        DoodleShopBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        binding.recyclerView.smoothScrollToPosition(getTagAdapter().getSelectedPosition());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        binding.viewPager.setCurrentItem(getTagAdapter().getSelectedPosition(), true);
        // A tag whose keys() is "-6" is logged under a fixed keyword; any other tag is logged
        // under its own key.
        if (Intrinsics.areEqual("-6", tag.keys())) {
            keyword = "BP_cat_BRU_REM";
        } else {
            keyword = tag.keys();
        }
        AnalyticsAgent2.logSingleParamEvent("doodle_shop_clk_keyword", "bru_material_tag", keyword);
        ANRTrace.a(11243);
    }

    @Override // com.elrovio.beautyplus.BaseActivity
    protected void onReturnToPage() {
        ANRTrace.e(11241);
        PositionModel model = new PositionModel();
        model.setPageId(DoodleStoreActivity.class.getSimpleName());
        model.setPageObject(this);
        model.setPage("1012_03");
        SPMManager.Companion.getInstance().replaceTopModel(model);
        ANRTrace.a(11241);
    }

    /**
     * A hit returns the cached view. A miss calls findViewById and stores the result even when it
     * is null, but a stored null reads as a miss, so a missing id is looked up again on every
     * call.
     */
    public View findCachedViewById(int id) {
        ANRTrace.e(11253);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            ANRTrace.a(11253);
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        ANRTrace.a(11253);
        return findViewById;
    }

    /**
     * Only empties the map; a later lookup fills it again from findViewById.
     */
    public void clearViewCache() {
        ANRTrace.e(11254);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(11254);
    }

    @Override // com.elrovio.beautyplus.BaseActivity
    protected void reportPageView() {
        ANRTrace.e(11240);
        PositionModel model = new PositionModel();
        model.setPageId(DoodleStoreActivity.class.getSimpleName());
        model.setPageObject(this);
        model.setPage("1012_03");
        SPMManager.Companion.getInstance().onPageEnter(model);
        ANRTrace.a(11240);
    }

    @Override
    public void onBackPressed() {
        ANRTrace.e(11244);
        // With a keyword set, back replies through the same event as a tap, so the caller gets
        // RESULT_OK with that id. The reply is sent only if the repository still knows the id;
        // otherwise back closes without setting a result.
        if (getViewModel().getKeyword() != null) {
            if (NewDoodleRepository.INSTANCE.getMaterialById(getViewModel().getKeyword()) != null) {
                getViewModel().getUiReplyEvent().setValue(getViewModel().getKeyword());
            } else {
                finish();
                // This is the reverse of the slide-in set in onCreate, so leaving mirrors
                // entering.
                overridePendingTransition(ResANIM.slide_left_in, ResANIM.slide_right_out);
            }
        } else {
            finish();
            overridePendingTransition(ResANIM.slide_left_in, ResANIM.slide_right_out);
        }
        ANRTrace.a(11244);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.e(11239);
        super.onCreate(savedInstanceState);
        // Entry animation is set right after super.onCreate, before the content view is inflated.
        overridePendingTransition(ResANIM.slide_right_in, ResANIM.slide_left_out);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_doodle_shop);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "DataBindingUtil.setConte…out.activity_doodle_shop)");
        // The data-binding result is cast to DoodleShopBinding, so the layout must produce that
        // binding class.
        this.binding = (DoodleShopBinding) contentBinding;
        DoodleShopBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        ViewPager2 viewPager2 = binding.viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "viewBinding.vp");
        // Swiping is turned off, so pages change only through selectTag or TagsObserver moving the
        // pager from the tag strip.
        viewPager2.setUserInputEnabled(false);
        DoodleShopBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        MaskContainer maskContainer = binding2.maskContainer;
        Intrinsics.checkNotNullExpressionValue(maskContainer, "viewBinding.mask");
        // Registers an "error" mask state whose refresh icon retries loading. The click handler
        // compares the clicked view's id with refreshIcon, so other views in that state do
        // nothing.
        maskContainer.getMaskContainerHelper().getStateBuilder().addState("error", ResID.refreshIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.e(35308);
                Integer viewId;
                if (view != null) {
                    viewId = view.getId();
                } else {
                    viewId = null;
                }
                int refreshIcon = ResID.refreshIcon;
                if (viewId != null && viewId.intValue() == refreshIcon) {
                    // With a network, reloadDoodles runs first and the repository reload is
                    // requested second; with no network, only a toast is shown and nothing
                    // reloads.
                    if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                        DoodleStoreActivity.reloadDoodles(DoodleStoreActivity.this);
                        NewDoodleRepository.INSTANCE.requestReload();
                    } else {
                        ToastUtils.show(ResSTRING.error_network);
                    }
                }
                ANRTrace.a(35308);
            }
        });
        DoodleShopBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        // The title-bar back item calls onBackPressed, so it follows the same result rules as the
        // system back key.
        binding3.titleBar.addLeftItem(new BackTitleItem() {
            @Override
            public void onItemClick(@Nullable View view) {
                ANRTrace.e(7904);
                DoodleStoreActivity.this.onBackPressed();
                ANRTrace.a(7904);
            }
        });
        DoodleShopBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        RecyclerView recyclerView = binding4.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "viewBinding.rvGroup");
        // Orientation 0 is RecyclerView.HORIZONTAL, not reversed, which lays the tags out in a
        // single scrolling row.
        recyclerView.setLayoutManager(new FastCenterScrollLayoutManager(this, 0, false));
        DoodleShopBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        binding5.recyclerView.addItemDecoration(new ShopTagItemDecoration());
        // Every tap on a DoodleCategory item is routed to selectTag, and the interceptor returns
        // true for each one.
        getTagAdapter().registerInterceptor(DoodleCategory.class, new MultiTypeAdapter.TypeInterceptor() {
            @Override
            public boolean intercept(int position, Object data) {
                ANRTrace.e(765);
                boolean handled = onTagClick(position, (DoodleCategory) data);
                ANRTrace.a(765);
                return handled;
            }

            public final boolean onTagClick(int position, DoodleCategory tag) {
                ANRTrace.e(766);
                DoodleStoreActivity.selectTagOf(DoodleStoreActivity.this, tag);
                ANRTrace.a(766);
                return true;
            }
        });
        DoodleShopBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        RecyclerView recyclerView2 = binding6.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "viewBinding.rvGroup");
        recyclerView2.setAdapter(getTagAdapter());
        // When the repository has no custom categories, the error state is shown up front; it
        // stays until the data LiveData reports true or the user refreshes.
        if (!NewDoodleRepository.INSTANCE.hasCustomCategories()) {
            DoodleShopBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            }
            binding7.maskContainer.showState("error");
        }
        // Observers are attached before loadTags, so the tag list this request produces is handled
        // by TagsObserver.
        observeViewModel();
        getViewModel().loadTags();
        ANRTrace.a(11239);
    }

    /**
     * Receives the outcome of a launch dispatched by ProcessObserver and reaches the activity
     * through the observer's this$0 reference.
     */
    public static final class ProcessCallback extends ProLaunchDelegate {
        final ProcessObserver this$0;

        ProcessCallback(ProcessObserver $receiver, String source) {
            super(source);
            this.this$0 = $receiver;
        }

        @Override // com.elrovio.util.delegate.process.ProLaunchDelegate
        public void onProResult(boolean did) {
            ANRTrace.e(29955);
            if (did) {
                DoodleStoreActivity.getViewModelOf(this.this$0.this$0).getSubscribeResultEvent().setValue(true);
            }
            ANRTrace.a(29955);
        }
    }

    /**
     * Each emission creates a new DelegateHolder and ProcessCallback, so repeated emissions
     * dispatch repeated launches.
     */
    public static final class ProcessObserver<T> implements Observer<Integer> {
        final DoodleStoreActivity this$0;

        ProcessObserver(DoodleStoreActivity $receiver) {
            this.this$0 = $receiver;
        }

        public final void onProcessChanged(Integer it) {
            ANRTrace.e(6662);
            // The string passed to ProcessCallback is handed unchanged to the ProLaunchDelegate
            // constructor as its source.
            new DelegateHolder(this.this$0).dispatch(new ProcessCallback(this, "涂鸦笔商店页"));
            ANRTrace.a(6662);
        }

        @Override // androidx.lifecycle.Observer
        public void onChanged(Integer it) {
            ANRTrace.e(6661);
            onProcessChanged(it);
            ANRTrace.a(6661);
        }
    }

    /**
     * Holds the same list object that TagsObserver received, so its page count follows that list;
     * a new adapter is built for every tag emission.
     */
    public static final class TagPagerAdapter extends FragmentStateAdapter {
        final List tags;
        final TagsObserver tagsObserver;

        TagPagerAdapter(List list, FragmentActivity $receiver, TagsObserver c) {
            super($receiver);
            this.tags = list;
            this.tagsObserver = c;
        }

        @Override // androidx.viewpager2.adapter.FragmentStateAdapter
        public int getItemCount() {
            ANRTrace.e(8690);
            int size = this.tags.size();
            ANRTrace.a(8690);
            return size;
        }

        @Override // androidx.viewpager2.adapter.FragmentStateAdapter
        @NonNull
        public Fragment createFragment(int i) {
            ANRTrace.e(8691);
            Fragment f = new DoodleChildStoreFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            f.setArguments(bundle);
            ANRTrace.a(8691);
            return f;
        }
    }

    /**
     * Rebuilds the tag strip and pager from a new category list and chooses which tag starts
     * selected.
     */
    public static final class TagsObserver<T> implements Observer<List<? extends DoodleCategory>> {
        final DoodleStoreActivity this$0;

        TagsObserver(DoodleStoreActivity $receiver) {
            this.this$0 = $receiver;
        }

        /**
         * A null list is ignored. Otherwise, selection is cleared before the items are replaced,
         * so no stale selection carries over into the new list.
         */
        public final void onTagsChanged(List<? extends DoodleCategory> list) {
            DoodleCategory doodleCategory;
            ANRTrace.e(5271);
            if (list != null) {
                DoodleStoreActivity.getTagAdapterOf(this.this$0).selectByData(null);
                DoodleStoreActivity.getTagAdapterOf(this.this$0).setItems(ItemListBuilder.create().addTyped(list, ShopTagViewHolder.class).getItems(), false);
                ViewPager2 viewPager = DoodleStoreActivity.getBindingOf(this.this$0).viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "viewBinding.vp");
                viewPager.setAdapter(new TagPagerAdapter(list, this.this$0, this));
                // The store flag is consumed once: when it is set, it is cleared and the first tag
                // keyed "-8" is chosen; otherwise the first tag keyed "-6" is chosen. For example,
                // keys ["1", "-6", "5"] without the flag select index 1.
                if (DoodleConfig.INSTANCE.shouldShowDoodleStore()) {
                    DoodleConfig.INSTANCE.setShowDoodleStore(false);
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            doodleCategory = null;
                            break;
                        }
                        Object next = it.next();
                        if (Intrinsics.areEqual(((DoodleCategory) next).keys(), "-8")) {
                            doodleCategory = (DoodleCategory) next;
                            break;
                        }
                    }
                } else {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            doodleCategory = null;
                            break;
                        }
                        Object next = it.next();
                        if (Intrinsics.areEqual(((DoodleCategory) next).keys(), "-6")) {
                            doodleCategory = (DoodleCategory) next;
                            break;
                        }
                    }
                }
                // Passing null when no key matches leaves nothing selected in the strip.
                DoodleStoreActivity.getTagAdapterOf(this.this$0).selectByData(doodleCategory);
                // The pager jumps without animation only when a tag was found; list.indexOf gives
                // the first equal element, which is the one the loop picked.
                if (doodleCategory != null) {
                    DoodleStoreActivity.getBindingOf(this.this$0).viewPager.setCurrentItem(list.indexOf(doodleCategory), false);
                }
            }
            ANRTrace.a(5271);
        }

        @Override // androidx.lifecycle.Observer
        public void onChanged(List<? extends DoodleCategory> list) {
            ANRTrace.e(5270);
            onTagsChanged(list);
            ANRTrace.a(5270);
        }
    }

    /**
     * Factory for the tagAdapter Lazy; Kotlin calls invoke once on first access.
     */
    public static final class TagAdapterCreator extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
        final DoodleStoreActivity this$0;

        TagAdapterCreator(DoodleStoreActivity $receiver) {
            super(0);
            this.this$0 = $receiver;
        }

        @NonNull
        public final MultiTypeAdapter create() {
            ANRTrace.e(40666);
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this.this$0);
            ANRTrace.a(40666);
            return multiTypeAdapter;
        }

        @Override
        public MultiTypeAdapter invoke() {
            ANRTrace.e(40665);
            MultiTypeAdapter multiTypeAdapter = create();
            ANRTrace.a(40665);
            return multiTypeAdapter;
        }
    }

    /**
     * Factory for the viewModel Lazy, resolving DoodleStoreViewModel through a ViewModelProvider
     * scoped to the owning activity.
     */
    public static final class ViewModelCreator extends Lambda<DoodleStoreViewModel> implements Function0<DoodleStoreViewModel> {
        final DoodleStoreActivity this$0;

        ViewModelCreator(DoodleStoreActivity $receiver) {
            super(0);
            this.this$0 = $receiver;
        }

        @NonNull
        public final DoodleStoreViewModel create() {
            ANRTrace.e(35908);
            DoodleStoreViewModel doodleStoreViewModel = (DoodleStoreViewModel) new ViewModelProvider(this.this$0).get(DoodleStoreViewModel.class);
            ANRTrace.a(35908);
            return doodleStoreViewModel;
        }

        @Override
        public DoodleStoreViewModel invoke() {
            ANRTrace.e(35907);
            DoodleStoreViewModel doodleStoreViewModel = create();
            ANRTrace.a(35907);
            return doodleStoreViewModel;
        }
    }

    /**
     * Static accessors like this let the nested observer and callback classes reach private
     * members of an activity instance.
     */
    public static final DoodleStoreViewModel getViewModelOf(DoodleStoreActivity doodleStoreActivity) {
        ANRTrace.e(11251);
        DoodleStoreViewModel viewModel2 = doodleStoreActivity.getViewModel();
        ANRTrace.a(11251);
        return viewModel2;
    }

    public static final MultiTypeAdapter getTagAdapterOf(DoodleStoreActivity doodleStoreActivity) {
        ANRTrace.e(11248);
        MultiTypeAdapter tagAdapter2 = doodleStoreActivity.getTagAdapter();
        ANRTrace.a(11248);
        return tagAdapter2;
    }

    /**
     * Throws if called before onCreate has assigned the binding; the repository observer and
     * TagsObserver read the binding through this.
     */
    public static final DoodleShopBinding getBindingOf(DoodleStoreActivity doodleStoreActivity) {
        ANRTrace.e(11249);
        DoodleShopBinding doodleShopBinding = doodleStoreActivity.binding;
        if (doodleShopBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        ANRTrace.a(11249);
        return doodleShopBinding;
    }

    public static final void selectTagOf(DoodleStoreActivity doodleStoreActivity, DoodleCategory doodleCategory) {
        ANRTrace.e(11247);
        doodleStoreActivity.selectTag(doodleCategory);
        ANRTrace.a(11247);
    }

    public static final void setBindingOf(DoodleStoreActivity doodleStoreActivity, DoodleShopBinding doodleShopBinding) {
        ANRTrace.e(11250);
        doodleStoreActivity.binding = doodleShopBinding;
        ANRTrace.a(11250);
    }

    /**
     * Delegates to the inherited postToUiThread; the refresh click calls this before asking the
     * repository to reload.
     */
    public static final void reloadDoodles(DoodleStoreActivity doodleStoreActivity) {
        ANRTrace.e(11246);
        doodleStoreActivity.postToUiThread();
        ANRTrace.a(11246);
    }

    /**
     * Delegates to the inherited postUiAction; the repository data observer calls this for every
     * non-null value.
     */
    public static final void closeFromRepository(DoodleStoreActivity doodleStoreActivity) {
        ANRTrace.e(11252);
        doodleStoreActivity.postUiAction();
        ANRTrace.a(11252);
    }

    static {
        // Runs when the class is initialized, so startForResult can use the companion before any
        // activity instance exists.
        ANRTrace.e(11245);
        companion = new Companion(null);
        ANRTrace.a(11245);
    }
}
