/*
 * Runs the sticker store screen: a horizontal tag row of categories above a ViewPager2 with one
 * page per category, plus a container for group detail fragments. onCreate binds the layout and
 * then runs initViews, initTitleBar, observeData and applyIntentGroup in that order, because the
 * observers write into the adapters and views. State is shared through the lazy
 * StickerStoreViewModel. Its tag data fills both the tag row and the pager, its selected group
 * opens a detail fragment, and its UI reply event finishes the activity with a group id.
 * StickerManager's loading and update streams trigger a new load of the categories.
 */
package com.elrovio.store.sticker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.StickerShopActivityBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FragmentBuilder;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.store.ShopTagItemDecoration;
import com.elrovio.store.ShopTagViewHolder;
import com.elrovio.studio.sticker.StickerConfig;
import com.elrovio.studio.sticker.StickerManager;
import com.elrovio.util.TransitionUtils;
import com.elrovio.widget.mask.MaskContainer;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.elrovio.widget.title.BackTitleItem;
import com.elrovio.widget.title.XTitleBar;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.template.bean.StickerCategory;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.context.AppContext;
import app.toast.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 贴纸商店
 */
public final class StickerStoreActivity extends BaseActivity {

    private static final int NO_GROUP_ID = -1;

    /**
     * Static holder of the launch helpers; startForResult goes through it.
     */
    public static final Companion Companion;

    static {
        ANRTrace.enter(14614);
        Companion = new Companion(null);
        ANRTrace.exit(14614);
    }

    /**
     * Intent extra that names the group to open on start. applyIntentGroup reads it with -1 as the
     * absent value, and the same key carries the group id in the detail fragment's arguments.
     */
    @NonNull
    public static final String EXTRA_GROUP_ID = "GROUP_ID";
    /**
     * Result extra that finishWithGroup fills with the group id handed back to the caller.
     */
    @NonNull
    public static final String EXTRA_TARGET_GROUP_ID = "TARGET_GROUP_ID";


    private StickerShopActivityBinding viewBinding;
    /**
     * Built on first use by VpAdapterProvider; initViews triggers that when it attaches the pager
     * adapter.
     */
    private final Lazy vpAdapter = LazyKt.lazy(new VpAdapterProvider(this));

    /**
     * ViewModelProvider keyed to this activity returns the same model instance across
     * configuration changes.
     */
    private final Lazy stickerStoreViewModel = LazyKt.lazy(new Function0<StickerStoreViewModel>() {
        @Override
        public StickerStoreViewModel invoke() {
            ANRTrace.enter(39997);
            ANRTrace.enter(39998);
            StickerStoreViewModel model = new ViewModelProvider(StickerStoreActivity.this).get(StickerStoreViewModel.class);
            ANRTrace.exit(39998);
            ANRTrace.exit(39997);
            return model;
        }
    });

    /**
     * Stays null until the first tag data arrives. GroupPagerAdapter reads it for its page count,
     * and its order matches both the tag row items and the pager indexes.
     */
    private List<StickerCategory> groupList;

    private MultiTypeAdapter mTagAdapter;

    /**
     * Lazily created map from view id to View, used by findCachedView.
     */
    private HashMap _$_findViewCache;

    public StickerStoreActivity() {
        super();
    }

    /**
     * Static accessor that lets the pager adapter read the private list; it returns null before
     * any tag data has been delivered.
     */
    public static final List<StickerCategory> getGroupListOf(StickerStoreActivity activity) {
        ANRTrace.enter(14619);
        List<StickerCategory> list = activity.groupList;
        ANRTrace.exit(14619);
        return list;
    }

    /**
     * Static accessor used by LoginResultCallback; the first call creates the model.
     */
    public static final StickerStoreViewModel getViewModelOf(StickerStoreActivity activity) {
        ANRTrace.enter(14624);
        StickerStoreViewModel model = activity.getStickerStoreViewModel();
        ANRTrace.exit(14624);
        return model;
    }

    /**
     * Builds the same page position as reportPageView but replaces the SPM top entry with it,
     * instead of entering a new page.
     */
    @Override
    protected void onReturnToPage() {
        ANRTrace.enter(14607);
        PositionModel positionModel = new PositionModel();
        positionModel.setPageId(StickerStoreActivity.class.getSimpleName());
        positionModel.setPage("1012_02");
        positionModel.setPageObject(this);
        SPMManager.Companion.getInstance().replaceTopModel(positionModel);
        ANRTrace.exit(14607);
    }

    private final StickerStoreViewModel getStickerStoreViewModel() {
        ANRTrace.enter(14604);
        StickerStoreViewModel viewModel = (StickerStoreViewModel) this.stickerStoreViewModel.getValue();
        ANRTrace.exit(14604);
        return viewModel;
    }

    private final GroupPagerAdapter getVpAdapter() {
        ANRTrace.enter(14603);
        GroupPagerAdapter groupPagerAdapter = (GroupPagerAdapter) this.vpAdapter.getValue();
        ANRTrace.exit(14603);
        return groupPagerAdapter;
    }

    /**
     * Always asks the model for tag data. If the intent named a group, it also marks the model as
     * loaded and publishes that group as selected, which makes the selectedGroup observer open its
     * detail fragment. Without the extra, the default -1 skips the selection. It is called from
     * onCreate, and again from the loading observer while no group is selected.
     */
    private final void applyIntentGroup() {
        ANRTrace.enter(14610);
        int intExtra = getIntent().getIntExtra(EXTRA_GROUP_ID, -1);
        getStickerStoreViewModel().loadTagData();
        if (intExtra != -1) {
            // When the loaded flag is set, onBackPressed skips removing the detail fragment and
            // goes straight to returning or finishing.
            getStickerStoreViewModel().setLoaded(true);
            // If StickerManager has no group with this id, the null value published here is
            // ignored by openGroupDetail.
            getStickerStoreViewModel().getSelectedGroup().setValue(StickerManager.INSTANCE.getGroup(intExtra));
        }
        ANRTrace.exit(14610);
    }

    /**
     * The back item calls onBackPressed, so the same exit rules apply as for the system back key.
     */
    private final void initTitleBar() {
        ANRTrace.enter(14609);
        StickerShopActivityBinding stickerShopActivityBinding = this.viewBinding;
        final int i2 = 2;
        stickerShopActivityBinding.titleBar.addLeftItem(new BackTitleItem() {
            @Override
            public void onItemClick(@Nullable View view) {
                ANRTrace.enter(10279);
                StickerStoreActivity.this.onBackPressed();
                ANRTrace.exit(10279);
            }
        });
        StickerShopActivityBinding stickerShopActivityBinding2 = this.viewBinding;
        MaskContainer maskContainer = stickerShopActivityBinding2.mask;
        // The refresh icon on the error mask loads the categories again and pulls online data only
        // when a network is available; otherwise it shows a network error toast.
        maskContainer.getMaskContainerHelper().newBuilder().addClickView("error", ResID.refreshIcon).setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.enter(33383);
                if (view != null && view.getId() == ResID.refreshIcon) {
                    if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                        StickerStoreActivity.this.reloadPage();
                        StickerManager.INSTANCE.pullOnlineData();
                    } else {
                        ToastUtils.showShortRes(ResSTRING.error_network);
                    }
                }
                ANRTrace.exit(33383);
            }
        }).commit();
        // When only local groups exist, the error mask is shown at once, and the loading observer
        // hides it after a successful load.
        if (!StickerManager.INSTANCE.hasNonLocalGroups()) {
            StickerShopActivityBinding stickerShopActivityBinding3 = this.viewBinding;
            stickerShopActivityBinding3.mask.showMask("error");
        }
        ANRTrace.exit(14609);
    }

    /**
     * Binds the view model and StickerManager streams to the UI, with every observer tied to this
     * activity's lifecycle.
     */
    private final void observeData() {
        ANRTrace.enter(14611);
        getStickerStoreViewModel().getUiReplyEvent().observe(this, new Observer<Integer>() {
            public final void finishWithGroup(Integer num) {
                ANRTrace.enter(19898);
                Intent intent = new Intent();
                intent.putExtra(EXTRA_TARGET_GROUP_ID, num.intValue());
                // A result code of -1 is Activity.RESULT_OK; the caller reads the group id from
                // EXTRA_TARGET_GROUP_ID.
                setResult(-1, intent);
                finish();
                TransitionUtils.pushDownTransition(StickerStoreActivity.this);
                ANRTrace.exit(19898);
            }

            @Override
            public void onChanged(Integer num) {
                ANRTrace.enter(19897);
                finishWithGroup(num);
                ANRTrace.exit(19897);
            }
        });
        getStickerStoreViewModel().getTagDataEvent().observe(this, new Observer<List<? extends StickerCategory>>() {
            public final void onTagData(List<StickerCategory> list) {
                ANRTrace.enter(29595);
                // A null list is ignored, which leaves the previous tags and pages in place.
                if (list != null) {
                    MultiTypeAdapter multiTypeAdapter = mTagAdapter;
                    StickerCategory obj = null;
                    // The selection is cleared before the items are replaced, and it is set again
                    // at the end from the chosen default category.
                    multiTypeAdapter.selectByData(null);
                    mTagAdapter.setItems(ItemListBuilder.create().addTyped(list, ShopTagViewHolder.class).getItems());
                    // The list is stored before notifyDataSetChanged so that getItemCount already
                    // sees the new size.
                    groupList = list;
                    getVpAdapter().notifyDataSetChanged();
                    StickerConfig stickerConfig = StickerConfig.INSTANCE;
                    StickerCategory stickerCategory = null;
                    // The store flag path runs once because the flag is reset to false right away,
                    // so later deliveries look for category -6 instead of -8. For example, with
                    // ids [-6, -8, 3] the first delivery after the flag is set opens index 1, and
                    // later deliveries open index 0.
                    if (stickerConfig.isShowStickerStore()) {
                        stickerConfig.setShowStickerStore(false);
                        Iterator<StickerCategory> it = list.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                StickerCategory next = it.next();
                                if (next.getCategoryId() == -8) {
                                    obj = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        stickerCategory = obj;
                    } else {
                        Iterator<StickerCategory> it2 = list.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                StickerCategory next2 = it2.next();
                                if (next2.getCategoryId() == -6) {
                                    obj = next2;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        stickerCategory = obj;
                    }
                    // If neither id is in the list, the pager stays where it is and a null
                    // category is passed for selection.
                    if (stickerCategory != null) {
                        // Passing false switches pages without animation, so the default page
                        // appears directly.
                        viewBinding.vp.setCurrentItem(list.indexOf(stickerCategory), false);
                    }
                    mTagAdapter.selectByData(stickerCategory);
                }
                ANRTrace.exit(29595);
            }

            @Override
            public void onChanged(List<? extends StickerCategory> list) {
                ANRTrace.enter(29594);
                onTagData((List<StickerCategory>) list);
                ANRTrace.exit(29594);
            }
        });
        // A non-null selected group slides in a StickerStoreDetailFragment that carries the group
        // id in detailContainer; a null group does nothing.
        getStickerStoreViewModel().getSelectedGroup().observe(this, new Observer<StickerGroup>() {
            public final void openGroupDetail(StickerGroup stickerGroup) {
                ANRTrace.enter(41803);
                if (stickerGroup != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(StickerStoreActivity.EXTRA_GROUP_ID, stickerGroup.getGroupId());
                    FragmentBuilder lazyInstance = FragmentBuilder.Companion.getInstance();
                    FrameLayout frameLayout = viewBinding.detailContainer;
                    lazyInstance.addFragmentWithArgs(frameLayout, StickerStoreDetailFragment.class, bundle, ResANIM.slide_right_in, ResANIM.slide_left_out);
                }
                ANRTrace.exit(41803);
            }

            @Override
            public void onChanged(StickerGroup stickerGroup) {
                ANRTrace.enter(41802);
                openGroupDetail(stickerGroup);
                ANRTrace.exit(41802);
            }
        });
        // Each subscribe event starts a login dispatch, and its outcome comes back through
        // LoginResultCallback.
        getStickerStoreViewModel().getSubscribeEvent().observe(this, new LoginRequestObserver<>(this));
        // A null loading value does nothing. A true value restores the intent's group when none is
        // selected yet, hides the error mask and starts automatic group downloads. Both true and
        // false then load the categories again.
        StickerManager.INSTANCE.getLoadingLiveData().observeWithVersion(this, new NoStickLiveData.VersionedObserver() {
            public void handleLoading(@Nullable Boolean bool) {
                ANRTrace.enter(20775);
                if (bool == null) {
                    ANRTrace.exit(20775);
                } else {
                    if (bool.booleanValue()) {
                        if (getStickerStoreViewModel().getSelectedGroup().getValue() == null) {
                            applyIntentGroup();
                        }
                        viewBinding.mask.hideMask();
                        StickerManager.INSTANCE.autoDownloadGroups("贴纸商店页");
                    }
                    StickerStoreActivity.this.reloadPage();
                    ANRTrace.exit(20775);
                }
            }

            @Override
            public void onValue(Object obj) {
                ANRTrace.enter(20776);
                handleLoading((Boolean) obj);
                ANRTrace.exit(20776);
            }
        });
        // Any non-null update state, true or false, loads the categories again.
        StickerManager.INSTANCE.getUpdateState().observeWithVersion(this, new NoStickLiveData.VersionedObserver() {
            public void handleUpdate(@Nullable Boolean bool) {
                ANRTrace.enter(10763);
                if (bool != null) {
                    bool.booleanValue();
                    StickerStoreActivity.this.reloadPage();
                }
                ANRTrace.exit(10763);
            }

            @Override
            public void onValue(Object obj) {
                ANRTrace.enter(10764);
                handleUpdate((Boolean) obj);
                ANRTrace.exit(10764);
            }
        });
        ANRTrace.exit(14611);
    }

    /**
     * Must run before observeData and applyIntentGroup, because the tag data observer writes into
     * mTagAdapter and the pager.
     */
    private final void initViews() {
        ANRTrace.enter(14608);
        this.mTagAdapter = new MultiTypeAdapter(this);
        StickerShopActivityBinding stickerShopActivityBinding = this.viewBinding;
        RecyclerView recyclerView = stickerShopActivityBinding.rvGroup;
        // Orientation 0 is horizontal, and the layout is not reversed.
        recyclerView.setLayoutManager(new FastCenterScrollLayoutManager(this, 0, false));
        StickerShopActivityBinding stickerShopActivityBinding2 = this.viewBinding;
        stickerShopActivityBinding2.rvGroup.addItemDecoration(new ShopTagItemDecoration());
        MultiTypeAdapter multiTypeAdapter = this.mTagAdapter;
        // Every StickerCategory click is consumed by returning true and goes to selectTag, which
        // keeps the tag row and the pager on the same index.
        multiTypeAdapter.registerInterceptor(StickerCategory.class, new MultiTypeAdapter.TypeInterceptor() {
            @Override
            public boolean intercept(int i2, Object obj) {
                ANRTrace.enter(36067);
                boolean handleTagClick = handleTagClick(i2, (StickerCategory) obj);
                ANRTrace.exit(36067);
                return handleTagClick;
            }

            public final boolean handleTagClick(int i2, StickerCategory stickerCategory) {
                ANRTrace.enter(36068);
                StickerStoreActivity stickerStoreActivity = StickerStoreActivity.this;
                stickerStoreActivity.selectTag(stickerCategory);
                ANRTrace.exit(36068);
                return true;
            }
        });
        StickerShopActivityBinding stickerShopActivityBinding3 = this.viewBinding;
        RecyclerView recyclerView2 = stickerShopActivityBinding3.rvGroup;
        MultiTypeAdapter multiTypeAdapter2 = this.mTagAdapter;
        recyclerView2.setAdapter(multiTypeAdapter2);
        StickerShopActivityBinding stickerShopActivityBinding4 = this.viewBinding;
        ViewPager2 viewPager2 = stickerShopActivityBinding4.vp;
        // Fetching the adapter here is what creates it through VpAdapterProvider.
        viewPager2.setAdapter(getVpAdapter());
        ANRTrace.exit(14608);
    }

    /** Lists the sticker categories again, after a refresh or a data or update change. */
    private void reloadPage() {
        getStickerStoreViewModel().loadTagData();
    }

    /**
     * Selects the tag, scrolls the row to it, moves the pager to the same selected position, and
     * then logs the category id. The tag position works as a pager index because onTagData fills
     * both from one list.
     */
    private final void selectTag(StickerCategory stickerCategory) {
        ANRTrace.enter(14612);
        MultiTypeAdapter multiTypeAdapter = this.mTagAdapter;
        multiTypeAdapter.selectByData(stickerCategory);
        StickerShopActivityBinding stickerShopActivityBinding = this.viewBinding;
        RecyclerView recyclerView = stickerShopActivityBinding.rvGroup;
        MultiTypeAdapter multiTypeAdapter2 = this.mTagAdapter;
        recyclerView.smoothScrollToPosition(multiTypeAdapter2.getSelectedPosition());
        StickerShopActivityBinding stickerShopActivityBinding2 = this.viewBinding;
        ViewPager2 viewPager2 = stickerShopActivityBinding2.vp;
        MultiTypeAdapter multiTypeAdapter3 = this.mTagAdapter;
        viewPager2.setCurrentItem(multiTypeAdapter3.getSelectedPosition(), true);
        AnalyticsAgent2.logSingleParamEvent("sticker_shop_clk_keyword", "贴纸分类ID", String.valueOf(stickerCategory.getCategoryId()));
        ANRTrace.exit(14612);
    }

    /**
     * Empties the cache so that later findCachedView calls look views up again; if no lookup has
     * created the cache yet, nothing happens.
     */
    public void clearViewCache() {
        ANRTrace.enter(14628);
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.exit(14628);
    }

    /**
     * Serves views from the cache. A null result from findViewById is stored but still counts as a
     * miss, so the next call searches again.
     */
    public View findCachedView(int i2) {
        ANRTrace.enter(14627);
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View findViewById = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
            ANRTrace.exit(14627);
            return findViewById;
        }
        ANRTrace.exit(14627);
        return view;
    }

    @Override
    protected void reportPageView() {
        ANRTrace.enter(14606);
        PositionModel positionModel = new PositionModel();
        positionModel.setPageId(StickerStoreActivity.class.getSimpleName());
        positionModel.setPageObject(this);
        positionModel.setPage("1012_02");
        SPMManager.Companion.getInstance().onPageEnter(positionModel);
        ANRTrace.exit(14606);
    }

    /**
     * When the model is loaded, a positive position whose group StickerManager knows is sent to
     * the caller through the UI reply event, and a position of 0 or less finishes the activity.
     * When the model is not loaded, an open detail fragment is removed first and back stops there.
     * Only when there is no fragment to remove does the same position check run, and that path
     * finishes with a slide-out transition. For example, position 5 with a known group 5 sends 5,
     * which finishWithGroup puts into the result.
     */
    @Override
    public void onBackPressed() {
        ANRTrace.enter(14613);
        if (getStickerStoreViewModel().isLoaded()) {
            if (getStickerStoreViewModel().getPosition() > 0) {
                if (StickerManager.INSTANCE.getGroup(getStickerStoreViewModel().getPosition()) != null) {
                    getStickerStoreViewModel().getUiReplyEvent().setValue(Integer.valueOf(getStickerStoreViewModel().getPosition()));
                }
            } else {
                finish();
            }
        } else if (!FragmentBuilder.Companion.getInstance().removeFragment(StickerStoreDetailFragment.class, ResANIM.slide_left_in, ResANIM.slide_right_out)) {
            if (getStickerStoreViewModel().getPosition() > 0) {
                if (StickerManager.INSTANCE.getGroup(getStickerStoreViewModel().getPosition()) != null) {
                    getStickerStoreViewModel().getUiReplyEvent().setValue(Integer.valueOf(getStickerStoreViewModel().getPosition()));
                }
            } else {
                finish();
                overridePendingTransition(ResANIM.slide_left_in, ResANIM.slide_right_out);
            }
        }
        ANRTrace.exit(14613);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        ANRTrace.enter(14605);
        super.onCreate(bundle);
        // Uses a slide-in on entry, which pairs with the slide-out used when going back.
        overridePendingTransition(ResANIM.slide_right_in, ResANIM.slide_left_out);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, ResLAYOUT.activity_sticker_shop);
        StickerShopActivityBinding stickerShopActivityBinding = (StickerShopActivityBinding) contentView;
        this.viewBinding = stickerShopActivityBinding;
        ViewPager2 viewPager2 = stickerShopActivityBinding.vp;
        // Swiping is turned off, so pages change only through tag clicks or the default choice
        // made in onTagData.
        viewPager2.setUserInputEnabled(false);
        initViews();
        initTitleBar();
        observeData();
        // Runs last, once the views and observers exist.
        applyIntentGroup();
        ANRTrace.exit(14605);
    }

    /** Opens the sticker store at a group (-1 for none); the fragment gets the result. */
    public static void startForResult(@NonNull Fragment fragment, int requestCode, int groupId) {
        Companion.start(fragment, requestCode, groupId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * When the mask i4 has its 4 bit set, the group id is replaced with -1; obj is ignored.
         * For example, with mask 4 the call becomes start(fragment, i2, -1) whatever i3 was.
         */
        public static void startWithDefaults(Companion companion, Fragment fragment, int i2, int i3, int i4, Object obj) {
            ANRTrace.enter(14860);
            if ((i4 & 4) != 0) {
                i3 = -1;
            }
            companion.start(fragment, i2, i3);
            ANRTrace.exit(14860);
        }

        /**
         * Starts the activity through the fragment, so the result is delivered to that fragment's
         * onActivityResult with request code i2.
         */
        public final void start(@NonNull Fragment fragment, int i2, int i3) {
            ANRTrace.enter(14859);
            Intent intent = new Intent(fragment.getContext(), StickerStoreActivity.class);
            intent.putExtra(StickerStoreActivity.EXTRA_GROUP_ID, i3);
            fragment.startActivityForResult(intent, i2);
            ANRTrace.exit(14859);
        }
    }
}
