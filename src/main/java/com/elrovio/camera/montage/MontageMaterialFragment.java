/*
 * Drives the montage material panel: a horizontal strip of group tabs and a ViewPager with one
 * page per group, kept in step so that tapping a tab moves the pager and each page change scrolls,
 * highlights and reports the matching tab. onViewCreated fetches the activity-scoped view models
 * and registers the observers, so every other callback assumes it has already run. A new group
 * list resets both widgets to the first group. A selected material is routed to a purchase dialog,
 * a download, or a list of tags posted to the dress-up view model. The panel slides up from below
 * the screen when activated and slides away before its hide callback runs.
 */
package com.elrovio.camera.montage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautyplus.databinding.MontageMaterialFragmentBinding;
import com.elrovio.camera.montage.bean.MontageStateManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.dialog.MaterialPurchaseDialog;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public class MontageMaterialFragment extends ViewCacheFragment {
    /**
     * All three view models come from the activity's provider in onViewCreated, so they are shared
     * with other fragments of that activity and stay null until then.
     */
    private MontageViewModel materialViewModel;
    private MontageDressUpViewModel mainViewModel;
    private BottomFunctionViewModel bottomFunctionViewModel;
    private MontageMaterialFragmentBinding binding;
    private MontageItemAdapter materialAdapter;
    private MontagePagerAdapter pagerAdapter;
    private CenterScrollLayoutManager layoutManager;
    /**
     * Kept across calls so one dialog instance is reused, and also handed activity results in
     * onActivityResult.
     */
    private MaterialPurchaseDialog purchaseDialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_montage_material, container, false);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Without groups there is no first page to select, and initPager would fail on
        // getGroups().get(0).
        if (materialViewModel.getGroups() == null || materialViewModel.getGroups().isEmpty()) {
            return;
        }
        // Showing the panel again while the view model is marked ready rebuilds the pager; any
        // other change, including showing while not ready, clears the ready flag.
        if (!hidden && materialViewModel.isReady()) {
            // Posted so the rebuild runs after the list has handled its pending layout pass.
            binding.listView.post(this::initPager);
        } else {
            materialViewModel.setReady(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        materialViewModel = ViewModelProviders.of(getFragmentActivity()).get(MontageViewModel.class);
        mainViewModel = ViewModelProviders.of(getFragmentActivity()).get(MontageDressUpViewModel.class);
        bottomFunctionViewModel = ViewModelProviders.of(getFragmentActivity()).get(BottomFunctionViewModel.class);

        materialAdapter = new MontageItemAdapter();
        layoutManager = new CenterScrollLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(materialAdapter);
        // Every tab gets a left gap and the last one also gets a right gap, so the strip starts
        // and ends with equal spacing.
        binding.listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // gap that fits five and a half 35dp items across the screen
                float space = (com.renvozo.library.device2.DeviceUtils.getMinScreenSide() - com.renvozo.library.device2.DeviceUtils.dpToPxInt(35.0F) * 5.5F) / 6f;
                // Example: a 1080px short side at density 3 makes each item 105px, so (1080 -
                // 577.5) / 6 = 83.75, truncated to an 83px gap. Without an adapter the item is
                // treated as not last.
                if (parent.getAdapter() == null) {
                    outRect.set((int) space, 0, 0, 0);
                } else {
                    // A view with no adapter position gives -1, which is below the last index, so
                    // it only gets the left gap.
                    if (parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1) {
                        outRect.set((int) space, 0, 0, 0);
                    } else {
                        outRect.set((int) space, 0, (int) space, 0);
                    }
                }
            }
        });

        // The tab strip's host takes the bottom panel's collapsed height whenever that layout is
        // published.
        bottomFunctionViewModel.getLayoutLiveData().observe(getViewLifecycleOwner(), this::showTip);
        // A tab tap only moves the pager; the pager's page-change listener below then does the
        // scrolling, highlighting and bookkeeping for both controls.
        materialAdapter.setListener(this::selectPage);

        // The child fragment manager makes the page fragments children of this fragment, so they
        // follow its lifecycle.
        pagerAdapter = new MontagePagerAdapter(getChildFragmentManager());
        binding.materialPager.setAdapter(pagerAdapter);
        binding.materialPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page changes can fire while the group list is empty, and the lookups below index
                // straight into it.
                if (materialViewModel.getGroups() == null || materialViewModel.getGroups().isEmpty()) {
                    return;
                }
                binding.listView.smoothScrollToPosition(position);
                materialViewModel.clearRedDot(position);
                materialAdapter.selectGroup(position);
                // postValue delivers on the main thread later, so observers see the group name
                // only after this callback returns.
                mainViewModel.getMessageLiveData().postValue(materialViewModel.getGroups().get(position).getName());
                // The current index holds the group's type, not its page position;
                // refreshItemState compares against this value.
                materialViewModel.setCurrentIndex(materialViewModel.getGroups().get(position).getType());
            }
        });

        // Each LiveData re-delivers its latest value when the view lifecycle starts, so a group
        // list loaded earlier still reaches updateList.
        materialViewModel.getGroupsLiveData().observe(getViewLifecycleOwner(), this::updateList);
        materialViewModel.getMessageLiveData().observe(getViewLifecycleOwner(), this::refreshCurrentPage);
        materialViewModel.getSelectedLiveData().observe(getViewLifecycleOwner(), this::loadMaterial);
        materialViewModel.getMaterialLiveData().observe(getViewLifecycleOwner(), this::refreshItemState);
    }

    @Override
    public void runWhenActive(@NonNull Function0<Unit> callback) {
        // Clearing the listener before cancel keeps a cancelled exit animation from reporting its
        // end and running an earlier hide callback; the view is then parked a full screen length
        // below and animateIn is posted so it starts after layout.
        super.runWhenActive(callback);
        binding.getRoot().animate().setListener(null).cancel();
        binding.getRoot().setTranslationY(com.renvozo.library.device2.DeviceUtils.getMaxScreenSide());
        binding.getRoot().post(this::animateIn);
    }

    @Override
    public void runWhenVisible(@NonNull Function0<Unit> callback) {
        // The callback runs only from onAnimationEnd, once the panel has slid a full screen length
        // down; the preceding cancel stops any slide-in still running without firing a stale
        // listener.
        binding.getRoot().animate().setListener(null).cancel();
        binding.getRoot().animate()
                .setDuration(BottomFunction.BOTTOM_DURATION)
                .translationY(com.renvozo.library.device2.DeviceUtils.getMaxScreenSide())
                .setInterpolator(new ExitInterpolator())
                .withLayer()
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        callback.invoke();
                    }
                })
                .start();
    }

    private void animateIn() {
        // Slides from the offset set in runWhenActive back to the resting position; withLayer
        // renders the view into a hardware layer for the duration.
        binding.getRoot().animate()
                .translationY(0f)
                .setInterpolator(new EaseInterpolator())
                .withLayer()
                .setDuration(BottomFunction.BOTTOM_DURATION)
                .start();
    }

    private void initPager() {
        // Reattaches the tab adapter if the list no longer has one.
        if (binding.listView.getAdapter() == null) {
            binding.listView.setAdapter(materialAdapter);
        }
        // Replaces the pager adapter instead of reusing the one from onViewCreated, then resets
        // both controls to the first group; onHiddenChanged has already checked that the group
        // list is non-empty.
        pagerAdapter = new MontagePagerAdapter(getChildFragmentManager());
        binding.materialPager.setAdapter(pagerAdapter);
        pagerAdapter.setGroups(materialViewModel.getGroups(), true);
        binding.materialPager.setCurrentItem(0);
        materialViewModel.clearRedDot(0);
        materialAdapter.selectGroup(0);
        binding.listView.scrollToPosition(0);
        materialViewModel.setCurrentIndex(materialViewModel.getGroups().get(0).getType());
    }

    private void showTip(BottomFunctionViewModel.BottomLayout bottomLayout) {
        ViewUtils2.setViewHeight(binding.recyclerHost, bottomLayout.collapsedHeight);
    }

    private void selectPage(String materialGroupKey, int materialKey) {
        // The group key is not used; the second argument is taken as the page index.
        binding.materialPager.setCurrentItem(materialKey);
    }

    private void updateList(List<MontageGroup> groups) {
        // A null or empty update falls back to the groups already held by the view model, and
        // nothing changes if those are empty too.
        if (groups == null || groups.size() <= 0) {
            groups = materialViewModel.getGroups();
            if (groups == null) {
                return;
            }
            if (groups.size() <= 0) {
                return;
            }
        }
        materialAdapter.setGroups(groups);
        pagerAdapter.setGroups(groups, true);
        // ViewPager does not report a selection when the item is already current, so the
        // first-group state is applied directly below instead of through onPageSelected.
        binding.materialPager.setCurrentItem(0);
        materialViewModel.clearRedDot(0);
        materialAdapter.selectGroup(0);
        materialViewModel.setCurrentIndex(groups.get(0).getType());
    }

    private void refreshCurrentPage(String baseKey) {
        // The posted key is not used; the page now showing is refreshed at position 0 with
        // selection on.
        pagerAdapter.refreshFragment(binding.materialPager.getCurrentItem(), 0, true);
    }

    void handleMaterialSelection(MontageMaterialEntity entity, boolean isSelect) {
        // Invoked with the purchase dialog's result; a false result leaves everything unchanged.
        if (!isSelect) {
            return;
        }
        materialViewModel.reportAdjustClick(entity);
        MontageStateManager stateManager = MontageStateManager.getInstance();
        stateManager.setDirty(true);
        // A material already on disk only needs its page redrawn, at the position returned by
        // getRetryCount(); otherwise it is downloaded first.
        if (entity.isLocalFileExists()) {
            pagerAdapter.refreshFragment(materialViewModel.getGroupIndex(entity.getCategoryId()), entity.getRetryCount(), true);
        } else {
            materialViewModel.downloadMaterial(entity);
        }
    }

    private void loadMaterial(MontageMaterialEntity current) {
        MontageStateManager stateManager = MontageStateManager.getInstance();
        // Selections arriving while the panel is hidden or while a save is in progress are
        // dropped, not queued.
        if (current == null || !isVisible() || stateManager.isSaving()) {
            return;
        }
        materialViewModel.getShowLiveData().postValue(stateManager.hasActiveKeys());
        // A material already in the ready state only needs the loading indicator cleared.
        if (current.isStateReady()) {
            mainViewModel.getLoadingLiveData().postValue(false);
            return;
        }
        List<String> tags;
        // Only one branch builds the tags; the other paths wait for a download or a purchase, or
        // signal the group LiveData, and return before anything is marked dirty.
        if (current.isStateExpired()) {
            tags = materialViewModel.buildFaceSkinCommands(current.getCustomPath());
        } else if (current.isStateCustom()) {
            // A custom material without a file path cannot be reloaded, so the group LiveData is
            // signalled instead.
            if (TextUtils.isEmpty(current.getFilePath())) {
                mainViewModel.getGroupLiveData().postValue(true);
                return;
            }
            // The loaded flag is true only while buildReloadCommand runs; it is cleared again
            // further down.
            current.setLoaded(true);
            tags = materialViewModel.buildReloadCommand(current);
        } else {
            // When canApply is true the purchase dialog opens, and its positive result comes back
            // through handleMaterialSelection.
            if (materialViewModel.canApply(current)) {
                showPurchaseDialog(current, isSelect -> handleMaterialSelection(current, isSelect));
                return;
            }
            // An updating material is rebuilt even if the local file check fails; otherwise a
            // download starts and no tags are posted now.
            if (current.isLocalFileExists() || current.isStateUpdating()) {
                tags = materialViewModel.buildReloadCommand(current);
            } else {
                materialViewModel.downloadMaterial(current);
                return;
            }
        }
        stateManager.setDirty(true);
        materialViewModel.reportAdjustClick(current);
        // Clearing the path means the next selection of this custom material takes the empty-path
        // branch above unless a new path is set first.
        if (current.isStateCustom()) {
            current.setFilePath(null);
            current.setLoaded(false);
        }
        mainViewModel.getTagsLiveData().postValue(tags);
    }

    private void refreshItemState(MontageMaterialEntity entity) {
        if (entity == null || !isVisible()) {
            return;
        }
        // Updates for materials outside the group type stored as the current index are ignored,
        // since their page is not the one selected.
        if (materialViewModel.getCurrentIndex() != materialViewModel.getGroupType(entity.getCategoryId())) {
            return;
        }
        int pageIndex = materialViewModel.getGroupIndex(entity.getCategoryId());
        // The position inside the page comes from getRetryCount().
        int position = entity.getRetryCount();
        boolean isSelect = entity.isSelected();
        pagerAdapter.refreshFragment(pageIndex, position, isSelect);
    }

    public void showPurchaseDialog(MontageMaterialEntity material, MaterialPurchaseDialog.ResultListener callback) {
        // A missing or finishing activity cannot host the dialog.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        String iapID = material.getGoodsId();
        String url = material.getSampleUrl();
        int adID = ResSTRING.ad_slot_mengtaiqi_rewardedvideo_ad;
        if (purchaseDialog == null) {
            // On the first call, a dialog already held by the activity's fragment manager under
            // the tag is adopted before a new one is built.
            purchaseDialog = (MaterialPurchaseDialog) getActivity().getSupportFragmentManager().findFragmentByTag("MONTAGE-PURCHASE-DIALOG");
            if (purchaseDialog == null) {
                purchaseDialog = new MaterialPurchaseDialog.Builder()
                        .setIapId(iapID)
                        .setStyle(true)
                        .setAdId(adID)
                        .setPaidUrl(url)
                        .setResultListener(callback)
                        .build();
            }
        } else {
            // Later calls reuse the cached dialog with the new material's arguments and listener.
            purchaseDialog.initArguments(url, iapID, adID, null);
            purchaseDialog.setResultListener(callback);
        }
        // showNow throws once the manager's state is saved, and an added dialog is already shown.
        if (!purchaseDialog.isAdded() && !purchaseDialog.isStateSaved()) {
            purchaseDialog.showNow(getActivity().getSupportFragmentManager(), "MONTAGE-PURCHASE-DIALOG");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the cached dialog, if this fragment has shown one.
        MaterialPurchaseDialog purchaseDialog = this.purchaseDialog;
        if (purchaseDialog != null) {
            purchaseDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

}
