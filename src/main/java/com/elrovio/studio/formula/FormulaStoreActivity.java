/*
 * Runs the formula store screen: a horizontal tag strip of categories above a ViewPager2 of
 * category pages, both driven by LiveData in FormulaStoreViewModel. onCreate builds the bound
 * layout, the error and retry mask, the back button and tag click handling. observeData then
 * subscribes to the view model and the repository before loadCategories publishes the first list.
 * The pager ignores swipes, so tag taps go through selectCategory to move the strip and the pager
 * together. A formula id on the UI reply stream ends the screen with RESULT_OK and that id under
 * TARGET_FORMULA_ID.
 */
package com.elrovio.studio.formula;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.ActivityFormulaShopBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.FastCenterScrollLayoutManager;
import com.elrovio.store.ShopTagItemDecoration;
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

import app.core.context.AppContext;
import app.toast.ToastUtils;

import java.util.HashMap;

public final class FormulaStoreActivity extends BaseActivity {

    /**
     * Scoped to this activity through ViewModelProvider and created on first access, so every
     * getViewModel call returns the same instance.
     */
    @NonNull
    private final Lazy<FormulaStoreViewModel> formulaStoreViewModel = LazyKt.lazy(new Function0<FormulaStoreViewModel>() {
        @NonNull
        @Override
        public FormulaStoreViewModel invoke() {
            ANRTrace.begin(13023);
            final ViewModelProvider provider = new ViewModelProvider(FormulaStoreActivity.this);
            final FormulaStoreViewModel provide = provider.get(FormulaStoreViewModel.class);
            ANRTrace.end(13023);
            return provide;
        }
    });

    /**
     * A single tag adapter shared by the strip, CategoriesObserver and selectCategory, created on
     * the first getTagAdapter call.
     */
    private final Lazy<MultiTypeAdapter> tagAdapter = LazyKt.lazy(new Function0<MultiTypeAdapter>() {
        @NonNull
        @Override
        public MultiTypeAdapter invoke() {
            ANRTrace.begin(28618);
            final MultiTypeAdapter tagAdapter = new MultiTypeAdapter(FormulaStoreActivity.this);
            ANRTrace.end(28618);
            return tagAdapter;
        }
    });

    @NonNull
    FormulaStoreViewModel getViewModel() {
        ANRTrace.begin(28672);
        final FormulaStoreViewModel model = formulaStoreViewModel.getValue();
        ANRTrace.end(28672);
        return model;
    }

    @NonNull
    protected MultiTypeAdapter getTagAdapter() {
        ANRTrace.begin(28671);
        final MultiTypeAdapter adapter = tagAdapter.getValue();
        ANRTrace.end(28671);
        return adapter;
    }

    private void observeData() {
        ANRTrace.begin(28676);
        // A chosen formula id closes the store and hands the id back to the caller, with the same
        // exit animation as a back press.
        getViewModel().getUiReplyEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String cgId) {
                ANRTrace.begin(15391);
                final Intent intent = new Intent();
                intent.putExtra(TARGET_FORMULA_ID, cgId);
                setResult(Activity.RESULT_OK, intent);
                finish();
                overridePendingTransition(ResANIM.slide_left_in, ResANIM.slide_right_out);
                ANRTrace.end(15391);
            }
        });

        // Category lists rebuild the tags and pages; subscribe events dispatch a ProLaunchDelegate
        // through SubscribeObserver.
        getViewModel().getTagDataEvent().observe(this, new CategoriesObserver<>(this));

        getViewModel().getSubscribeEvent().observe(this, new SubscribeObserver<>(this));

        FormulaRepo.INSTANCE.getLoadedLiveData().observeWithVersion(this, new NoStickLiveData.VersionedObserver() {
            @Override
            public void onValue(Object value) {
                ANRTrace.begin(4856);
                handleFormulaLoaded((Boolean) value);
                ANRTrace.end(4856);
            }

            public void handleFormulaLoaded(@Nullable Boolean isLoaded) {
                ANRTrace.begin(4855);
                // A null load state is ignored. True reloads the categories and reveals the
                // content. Both true and false then call postUiAction.
                if (isLoaded != null) {
                    if (isLoaded) {
                        getViewModel().loadCategories();
                        viewBinding.maskContainer.showContent();
                    }
                    postUiAction();
                }
                ANRTrace.end(4855);
            }
        });

        ANRTrace.end(28676);
    }

    private void selectCategory(FormulaCategory category) {
        ANRTrace.begin(28677);
        // The index is read back from the adapter after selectByData, so the strip scroll and the
        // pager page both use the adapter's position for this category. The pager animates here,
        // unlike the reset in CategoriesObserver.
        getTagAdapter().selectByData(category);
        viewBinding.recyclerView.smoothScrollToPosition(getTagAdapter().getSelectedPosition());
        viewBinding.viewPager.setCurrentItem(getTagAdapter().getSelectedPosition(), true);
        ANRTrace.end(28677);
    }

    @Override
    protected void onReturnToPage() {
        ANRTrace.begin(28675);
        // Uses the same page name and id as reportPageView, but replaces the top analytics entry
        // instead of entering a new page, so the two ids have to match.
        final PositionModel model = new PositionModel();
        model.setPageName(FormulaStoreActivity.class.getSimpleName());
        model.setActivity(this);
        model.setPageId("1012_04");
        SPMManager.Companion.getInstance().replaceTopModel(model);
        ANRTrace.end(28675);
    }

    public void clearViewCache() {
        ANRTrace.begin(28688);
        if (viewCache != null) {
            viewCache.clear();
        }
        ANRTrace.end(28688);
    }

    /**
     * A lazily created map from view id to the view found for it; entries stay until
     * clearViewCache.
     */
    private HashMap viewCache;

    public View findCachedView(int id) {
        ANRTrace.begin(28687);
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A missing or null entry falls through to findViewById, and a null result is stored as
        // well, so an id absent from the layout is looked up again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        ANRTrace.end(28687);
        return view;
    }

    @Override
    protected void reportPageView() {
        ANRTrace.begin(28674);
        // Reports entering this page to the analytics manager; onReturnToPage covers coming back
        // to it.
        final PositionModel model = new PositionModel();
        model.setPageName(FormulaStoreActivity.class.getSimpleName());
        model.setActivity(this);
        model.setPageId("1012_04");
        SPMManager.Companion.getInstance().onPageEnter(model);
        ANRTrace.end(28674);
    }

    @Override
    public void onBackPressed() {
        ANRTrace.begin(28678);
        // Finishes without setResult, so the caller gets RESULT_CANCELED and no formula id.
        finish();
        overridePendingTransition(ResANIM.slide_left_in, ResANIM.slide_right_out);
        ANRTrace.end(28678);
    }

    ActivityFormulaShopBinding viewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.begin(28673);
        super.onCreate(savedInstanceState);
        overridePendingTransition(ResANIM.slide_right_in, ResANIM.slide_left_out);

        // The binding has to exist before any observer runs, because CategoriesObserver and
        // selectCategory read viewBinding.
        viewBinding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_formula_shop);

        // With swiping disabled, pages change only through code. The offscreen limit keeps two
        // pages on each side of the current one alive.
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.setOffscreenPageLimit(2);
        // Registers an error state that shows the refresh icon; the retry listener acts only on a
        // click whose view id is that icon.
        viewBinding.maskContainer.getMaskContainerHelper().getStateHelper()
                .addState("error", ResID.refreshIcon)
                .setOnRetryListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ANRTrace.begin(41573);
                        Integer id = view != null ? view.getId() : null;
                        final int retry = ResID.refreshIcon;
                        if (id != null && id == retry) {
                            // With a network, postToUiThread runs and the repository is
                            // force-refreshed; without one, only a network error toast is shown.
                            if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                                postToUiThread();
                                FormulaRepo.INSTANCE.forceRefresh();
                            } else {
                                ToastUtils.showShortRes(ResSTRING.error_network);
                            }
                        }
                        ANRTrace.end(41573);
                    }
                });

        // Adds the back item at the title bar's default (left) gravity
        viewBinding.titleBar.addLeftItem(new BackTitleItem() {
            @Override
            public void onItemClick(@Nullable View view) {
                ANRTrace.begin(29610);
                onBackPressed();
                ANRTrace.end(29610);
            }
        });

        // Sets up the horizontal tag strip. Taps on FormulaCategory items are intercepted and
        // routed to selectCategory, which always returns true.
        viewBinding.recyclerView.setLayoutManager(
                new FastCenterScrollLayoutManager(
                        this, LinearLayoutManager.HORIZONTAL, false));
        viewBinding.recyclerView.addItemDecoration(new ShopTagItemDecoration());
        getTagAdapter().registerInterceptor(FormulaCategory.class, new MultiTypeAdapter.TypeInterceptor() {
            @Override
            public boolean intercept(int position, Object data) {
                ANRTrace.begin(21181);
                boolean onEvent = handleCategoryClick(position, (FormulaCategory) data);
                ANRTrace.end(21181);
                return onEvent;
            }

            private boolean handleCategoryClick(int position, FormulaCategory entity) {
                ANRTrace.begin(21182);
                selectCategory(entity);
                ANRTrace.end(21182);
                return true;
            }
        });

        viewBinding.recyclerView.setAdapter(getTagAdapter());

        // With no user formulas in the repository, the error state is shown at once; a later load
        // result of true switches back to content.
        if (!FormulaRepo.INSTANCE.hasUserFormulas()) {
            viewBinding.maskContainer.showState("error");
        }
        // Observers are attached before loadCategories publishes the first list; LiveData keeps
        // that value and delivers it once the activity is started.
        observeData();

        getViewModel().loadCategories();

        ANRTrace.end(28673);
    }

    /**
     * Static holder for the launcher, reached through the Companion field.
     */
    public static final class Companion {

        private Companion() {
        }

        public final void startForResult(@NonNull Fragment frg, int requestCode) {
            ANRTrace.begin(41446);
            // Builds an explicit intent from the fragment's context; starting it from the fragment
            // routes the result back to that fragment.
            final Intent intent = new Intent(frg.getContext(), FormulaStoreActivity.class);
            frg.startActivityForResult(intent, requestCode);
            ANRTrace.end(41446);
        }
    }

    /**
     * Extra key under which the chosen formula id is returned.
     */
    @NonNull
    public static final String TARGET_FORMULA_ID = "TARGET_FORMULA_ID";

    @NonNull
    public static final Companion Companion;

    static {
        ANRTrace.begin(28679);
        Companion = new Companion();
        ANRTrace.end(28679);
    }

    /** Opens the formula store from a fragment, which gets the chosen formula id in onActivityResult. */
    public static void startForResult(@NonNull Fragment frg, int requestCode) {
        Companion.startForResult(frg, requestCode);
    }
}
