/*
 * Tracks a camera filter bar: the flat filter list built from the filter manager's visible
 * categories, the selected filter and its position, and saved selections for AR, look, download
 * and pending cases. Methods change one shared FilterIndex (currentIndex) and one FilterSet
 * (filterList) in place, then publish them through postSelectionState and postFilterList.
 * applyFilterIndex rebuilds the list and relocates a selection, while selectFilterAtPosition
 * checks and applies a single choice. The AR and look handlers copy the selection aside before
 * overriding it and restore it when the material is removed. Analytics events are logged alongside
 * clicks, list toggles and collection changes.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

import android.app.Application;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.camera.animation.ListUtils;
import com.elrovio.camera.xcamera.cover.FlagLiveData;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FilterCategoryRange;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.MakeupFilterState;
import com.renvozo.template.bean.FilterGroup;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.context.AppContext;
import app.settings.CameraConfig2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 美颜页面滤镜栏状态跟踪
 */
public final class BeautyFilterViewModel extends AndroidViewModel {

    /**
     * 滤镜数据储存
     */
    private final NewBeautyFilterManager filterManager;

    /**
     * 默认选项
     */
    @NonNull
    private final Filter defaultFilter;

    /**
     * The default filter is whatever the shared manager returns for getFilter(0). requireNonNull
     * makes construction fail with a NullPointerException when that lookup gives null, so the
     * manager must already hold it. The rest of the class relies on defaultFilter being non-null,
     * for example when it is handed to filterList on each rebuild.
     */
    public BeautyFilterViewModel(@NonNull Application application) {
        super(application);
        filterManager = NewBeautyFilterManager.Companion.getInstance();
        defaultFilter = Objects.requireNonNull(filterManager.getFilter(0));
    }

    /**
     * Plain flag set through setListExpanded; reportFilterClick reads it for the selfie, mode 0
     * click event. Nothing here keeps it in step with the listShown LiveData.
     */
    private boolean listExpanded;

    /**
     * Starts at -1 until setFilterMode or changeFilterMode stores a mode. It is passed to
     * FilterUtils.isFilterAllowed when selecting or stepping through filters, and modes 0, 2 and 3
     * pick different analytics events.
     */
    private int filterMode = -1;

    /**
     * 美颜/自拍模式状态
     */
    private boolean selfieMode = true;

    /**
     * 缓存的滤镜选项
     */
    private int previousSelectPosition = -1;

    /**
     * Used as a set of filter ids by markShownOnce: a stored value of 1 marks an id as seen, and a
     * lookup that falls back to -1 marks it unseen. reset clears it.
     */
    @NonNull
    private final SparseIntArray shownFilterIds = new SparseIntArray();

    /**
     * ar素材状态缓存
     */
    @Nullable
    private ArMaterial arMaterial;

    /**
     * Field-by-field copy of the selection taken when the first AR material arrives, from
     * lookBackupIndex when present and from currentIndex otherwise. applyArMaterial(null)
     * re-applies it and then drops it.
     */
    @Nullable
    private FilterIndex arBackupIndex;

    /**
     * look素材状态缓存
     */
    @Nullable
    private LookMaterial lookMaterial;

    /**
     * Copy of currentIndex taken when a non-default look replaces a plain selection. Switching
     * from one custom look to another keeps it, so it still holds the selection from before the
     * first look. Clearing the look re-applies it and then drops it.
     */
    @Nullable
    private FilterIndex lookBackupIndex;

    /**
     * 下载中的滤镜缓存
     */
    @Nullable
    private FilterIndex downloadingIndex;

    /**
     * 切回默认模式时待恢复的滤镜
     */
    @Nullable
    private FilterIndex pendingIndex;

    /**
     * 当前滤镜展开面板列表
     */
    @NonNull
    private final FlagLiveData<Boolean> listShown = new FlagLiveData<>();

    /**
     * 当前选中的滤镜
     */
    @NonNull
    private final FlagLiveData<Filter> selectedFilter = new FlagLiveData<>();

    /**
     * 当前选中的滤镜位置
     */
    @NonNull
    private final FlagLiveData<FilterIndex> selectedIndex = new FlagLiveData<>();

    /**
     * The single selection object. Methods change it in place, and postSelectionState hands this
     * same instance to selectedIndex, so anyone holding the published value also sees later
     * writes. Its filter is what selectedFilter receives.
     */
    @NonNull
    private final FilterIndex currentIndex = new FilterIndex();

    /**
     * 滤镜列表状态
     */
    @NonNull
    private final FilterSet filterList = new FilterSet();

    /**
     * Publishes the same filterList instance on each post; postFilterList marks it changed first.
     */
    @NonNull
    private final FlagLiveData<FilterSet> filterListLiveData = new FlagLiveData<>();

    @NonNull
    private final MutableLiveData<Boolean> filterRefreshing = new MutableLiveData<>();

    /**
     * Receives the category list from a rebuild in applyFilterIndex, with regular categories that
     * had no filters removed.
     */
    @NonNull
    private final MutableLiveData<List<FilterCategoryEntity>> categoryLiveData = new MutableLiveData<>();

    /**
     * The manager's own status LiveData, not a new one; finishCollectToggle sets true on it
     * through the manager.
     */
    @NonNull
    private final NoStickLiveData<Boolean> filterEnabledLiveData = NewBeautyFilterManager.Companion.getInstance().getStatusLiveData();

    /**
     * Receives the selected filter when updateCurrentFilterAlpha changes its alpha with sync set.
     */
    @NonNull
    private final MutableLiveData<Filter> alphaChangedFilter = new MutableLiveData<>();

    /**
     * Carries the text shown when a filter is refused, either for the current mode or for the
     * active AR material.
     */
    @NonNull
    private final MutableLiveData<String> toastMessage = new MutableLiveData<>();

    /**
     * Set with its flag raised as soon as toggleCollection flips a filter's collected state, ahead
     * of the delayed persistence step.
     */
    @NonNull
    private final FlagLiveData<Filter> collectedFilter = new FlagLiveData<>();

    /**
     * Set to true when applySelectedCategory receives the category already selected, and after
     * refreshCurrentFilter; reset sets it to null.
     */
    @NonNull
    private final MutableLiveData<Boolean> sameFilterSelected = new MutableLiveData<>();

    /**
     * Carries a position in the flat list, set by syncSelectedFilter from currentIndex and by
     * updateListIndex.
     */
    @NonNull
    private final MutableLiveData<Integer> listIndexLiveData = new MutableLiveData<>();

    /**
     * Within this class, categoryPositionLiveData, selectedPositionLiveData and
     * searchPositionLiveData are written only by reset, which clears them to null.
     */
    @NonNull
    private final MutableLiveData<Integer> categoryPositionLiveData = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Integer> selectedPositionLiveData = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Integer> searchPositionLiveData = new MutableLiveData<>();

    /**
     * onStoreResult puts a list position here when a filter from the store should be shown but not
     * selected.
     */
    @NonNull
    private final MutableLiveData<Integer> classPositionLiveData = new MutableLiveData<>();

    /**
     * Set to true 500 ms after finishCollectToggle runs.
     */
    @NonNull
    private final MutableLiveData<Boolean> refreshedLiveData = new MutableLiveData<>();

    /**
     * Error codes from checkFilterAvailable. 3 means a null filter. 1 means a filter with download
     * and internal state 0 and a non-zero id while the network is down. 2 means a filter whose
     * group is missing or not available.
     */
    @NonNull
    private final MutableLiveData<Integer> errorCodeLiveData = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Boolean> filterLoadedLiveData = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Boolean> filterLoadingLiveData = new MutableLiveData<>();

    /**
     * Held for callers through getRouterEntity and setRouterEntity; no logic in this class reads
     * it.
     */
    @Nullable
    private RouterEntity routerEntity;

    /**
     * Sets the flag on both LiveData to sync before the value goes out, so the flag travels with
     * this update. On the main thread, setValue delivers at once. From other threads, postValue
     * hands delivery to the main thread, and LiveData passes on only the latest value when several
     * posts arrive before it runs. Both values are read from currentIndex at call time.
     */
    private void postSelectionState(boolean sync) {
        ANRTrace.begin(17513);
        selectedFilter.setFlag(sync);
        selectedIndex.setFlag(sync);
        if (MainThread2.isMainThread()) {
            selectedFilter.setValue(currentIndex.getFilter());
            selectedIndex.setValue(currentIndex);
        } else {
            selectedFilter.postValue(currentIndex.getFilter());
            selectedIndex.postValue(currentIndex);
        }
        ANRTrace.end(17513);
    }

    /**
     * Marks the shared filterList as changed, then publishes that same instance with the flag set
     * to sync. It uses setValue on the main thread and postValue elsewhere.
     */
    private void postFilterList(boolean sync) {
        ANRTrace.begin(17512);

        filterListLiveData.setFlag(sync);
        filterList.markChanged();

        if (MainThread2.isMainThread()) {
            filterListLiveData.setValue(filterList);
        } else {
            filterListLiveData.postValue(filterList);
        }
        ANRTrace.end(17512);
    }

    @NonNull
    public FlagLiveData<Boolean> getListShown() {
        ANRTrace.begin(17520);
        FlagLiveData<Boolean> liveData = listShown;
        ANRTrace.end(17520);
        return liveData;
    }

    @NonNull
    public MutableLiveData<List<FilterCategoryEntity>> getCategoryLiveData() {
        ANRTrace.begin(17521);
        MutableLiveData<List<FilterCategoryEntity>> liveData = categoryLiveData;
        ANRTrace.end(17521);
        return liveData;
    }

    @NonNull
    public NoStickLiveData<Boolean> getFilterEnabledLiveData() {
        ANRTrace.begin(17522);
        NoStickLiveData<Boolean> liveData = filterEnabledLiveData;
        ANRTrace.end(17522);
        return liveData;
    }

    @NonNull
    public MutableLiveData<Filter> getAlphaChangedFilter() {
        ANRTrace.begin(17523);
        MutableLiveData<Filter> liveData = alphaChangedFilter;
        ANRTrace.end(17523);
        return liveData;
    }

    @NonNull
    public MutableLiveData<String> getToastMessage() {
        ANRTrace.begin(17524);
        MutableLiveData<String> liveData = toastMessage;
        ANRTrace.end(17524);
        return liveData;
    }

    @NonNull
    public FlagLiveData<Filter> getCollectedFilter() {
        ANRTrace.begin(17525);
        FlagLiveData<Filter> liveData = collectedFilter;
        ANRTrace.end(17525);
        return liveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getSameFilterSelected() {
        ANRTrace.begin(17526);
        MutableLiveData<Boolean> liveData = sameFilterSelected;
        ANRTrace.end(17526);
        return liveData;
    }

    @NonNull
    public MutableLiveData<Integer> getListIndexLiveData() {
        ANRTrace.begin(17527);
        MutableLiveData<Integer> liveData = listIndexLiveData;
        ANRTrace.end(17527);
        return liveData;
    }

    @NonNull
    public MutableLiveData<Integer> getCategoryPositionLiveData() {
        ANRTrace.begin(17528);
        MutableLiveData<Integer> liveData = categoryPositionLiveData;
        ANRTrace.end(17528);
        return liveData;
    }

    @NonNull
    public MutableLiveData<Integer> getSelectedPositionLiveData() {
        ANRTrace.begin(17529);
        MutableLiveData<Integer> liveData = selectedPositionLiveData;
        ANRTrace.end(17529);
        return liveData;
    }

    @NonNull
    public MutableLiveData<Integer> getSearchPositionLiveData() {
        ANRTrace.begin(17530);
        MutableLiveData<Integer> liveData = searchPositionLiveData;
        ANRTrace.end(17530);
        return liveData;
    }

    @NonNull
    public MutableLiveData<Integer> getClassPositionLiveData() {
        ANRTrace.begin(17531);
        MutableLiveData<Integer> liveData = classPositionLiveData;
        ANRTrace.end(17531);
        return liveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getRefreshedLiveData() {
        ANRTrace.begin(17532);
        MutableLiveData<Boolean> liveData = refreshedLiveData;
        ANRTrace.end(17532);
        return liveData;
    }

    @NonNull
    public MutableLiveData<Integer> getErrorCodeLiveData() {
        ANRTrace.begin(17533);
        MutableLiveData<Integer> liveData = errorCodeLiveData;
        ANRTrace.end(17533);
        return liveData;
    }

    public int getFilterMode() {
        ANRTrace.begin(17534);
        int i = filterMode;
        ANRTrace.end(17534);
        return i;
    }

    public void setFilterMode(int filterMode) {
        ANRTrace.begin(17535);
        this.filterMode = filterMode;
        ANRTrace.end(17535);
    }

    @Nullable
    public ArMaterial getArMaterial() {
        ANRTrace.begin(17536);
        ArMaterial arMaterial1 = arMaterial;
        ANRTrace.end(17536);
        return arMaterial1;
    }

    public void setArMaterial(@Nullable ArMaterial arMaterial) {
        ANRTrace.begin(17537);
        this.arMaterial = arMaterial;
        ANRTrace.end(17537);
    }

    @Nullable
    public LookMaterial getLookMaterial() {
        ANRTrace.begin(17538);
        LookMaterial lookMaterial1 = lookMaterial;
        ANRTrace.end(17538);
        return lookMaterial1;
    }

    public void setLookMaterial(@Nullable LookMaterial lookMaterial) {
        ANRTrace.begin(17539);
        this.lookMaterial = lookMaterial;
        ANRTrace.end(17539);
    }

    /**
     * selectedCategory is declared near the end of the class. As an instance field with an
     * initializer it is assigned before the constructor body runs, so it is ready for this getter.
     */
    @NonNull
    public FlagLiveData<FilterCategoryEntity> getSelectedCategory() {
        ANRTrace.begin(17540);
        FlagLiveData<FilterCategoryEntity> selectedCat = selectedCategory;
        ANRTrace.end(17540);
        return selectedCat;
    }

    @Nullable
    public RouterEntity getRouterEntity() {
        ANRTrace.begin(17541);
        RouterEntity temp = routerEntity;
        ANRTrace.end(17541);
        return temp;
    }

    public void setRouterEntity(@Nullable RouterEntity routerEntity) {
        ANRTrace.begin(17542);
        this.routerEntity = routerEntity;
        ANRTrace.end(17542);
    }

    public boolean getListExpanded() {
        ANRTrace.begin(17543);
        boolean flag = listExpanded;
        ANRTrace.end(17543);
        return flag;
    }

    /**
     * Writes only the listExpanded flag that analytics reads; the listShown LiveData is not
     * touched.
     */
    public void setListExpanded(boolean listShown) {
        ANRTrace.begin(17544);
        this.listExpanded = listShown;
        ANRTrace.end(17544);
    }

    @NonNull
    public Filter getDefaultFilter() {
        ANRTrace.begin(17545);
        Filter filter = defaultFilter;
        ANRTrace.end(17545);
        return filter;
    }

    @NonNull
    public MutableLiveData<Boolean> getFilterLoadedLiveData() {
        ANRTrace.begin(17546);
        MutableLiveData<Boolean> mutableLiveData = filterLoadedLiveData;
        ANRTrace.end(17546);
        return mutableLiveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getFilterLoadingLiveData() {
        ANRTrace.begin(17547);
        MutableLiveData<Boolean> mutableLiveData = filterLoadingLiveData;
        ANRTrace.end(17547);
        return mutableLiveData;
    }

    public int getPreviousSelectPosition() {
        ANRTrace.begin(17548);
        int position = previousSelectPosition;
        ANRTrace.end(17548);
        return position;
    }

    public void setPreviousSelectPosition(int previousSelectPosition) {
        ANRTrace.begin(17549);
        this.previousSelectPosition = previousSelectPosition;
        ANRTrace.end(17549);
    }

    /**
     * Returns the live array, so changes the caller makes affect later markShownOnce results.
     */
    @NonNull
    public SparseIntArray getShownFilterIds() {
        ANRTrace.begin(17550);
        SparseIntArray array = shownFilterIds;
        ANRTrace.end(17550);
        return array;
    }

    @NonNull
    public FlagLiveData<Filter> getSelectedFilter() {
        ANRTrace.begin(17514);
        FlagLiveData<Filter> selectedF = selectedFilter;
        ANRTrace.end(17514);
        return selectedF;
    }

    @NonNull
    public FlagLiveData<FilterIndex> getSelectedIndex() {
        ANRTrace.begin(17515);
        FlagLiveData<FilterIndex> selectedI = selectedIndex;
        ANRTrace.end(17515);
        return selectedI;
    }

    /**
     * Returns the live selection object; writing to it changes the selection without anything
     * being posted.
     */
    @NonNull
    public FilterIndex getCurrentIndex() {
        ANRTrace.begin(17516);
        FilterIndex currentIdx = currentIndex;
        ANRTrace.end(17516);
        return currentIdx;
    }

    /**
     * Returns the shared list instance that applyFilterIndex fills; observers see caller changes
     * on the next postFilterList.
     */
    @NonNull
    public FilterSet getFilterList() {
        ANRTrace.begin(17517);
        FilterSet temp = filterList;
        ANRTrace.end(17517);
        return temp;
    }

    @NonNull
    public FlagLiveData<FilterSet> getFilterListLiveData() {
        ANRTrace.begin(17518);
        FlagLiveData<FilterSet> selectedList = filterListLiveData;
        ANRTrace.end(17518);
        return selectedList;
    }

    @NonNull
    public MutableLiveData<Boolean> getFilterRefreshing() {
        ANRTrace.begin(17519);
        MutableLiveData<Boolean> liveData = filterRefreshing;
        ANRTrace.end(17519);
        return liveData;
    }

    public boolean getSelfieMode() {
        ANRTrace.begin(17508);
        boolean flag = selfieMode;
        ANRTrace.end(17508);
        return flag;
    }

    /**
     * A new value takes effect on the next rebuild, which passes !selfieMode to the manager's
     * collected and category queries. It also changes createDefaultIndex, the timing in
     * syncSelectedFilter and which analytics events are logged.
     */
    public void setSelfieMode(boolean selfieMode) {
        ANRTrace.begin(17509);
        this.selfieMode = selfieMode;
        ANRTrace.end(17509);
    }

    /**
     * A LiveData that has never been set reads as null, which is reported as false.
     */
    public boolean isListShown() {
        ANRTrace.begin(17578);
        boolean showing = false;
        if (listShown.getValue() != null) {
            showing = listShown.getValue();
        }
        ANRTrace.end(17578);
        return showing;
    }

    /**
     * Uses setValue, which LiveData requires on the main thread. The flag is set before the value
     * so it travels with it.
     */
    public void setListShown(boolean shown, boolean sync) {
        ANRTrace.begin(17553);
        listShown.setFlag(sync);
        listShown.setValue(shown);
        ANRTrace.end(17553);
    }

    /**
     * Bit 2 of mask replaces sync with true; the other bits do not change the arguments. Example:
     * setListShownDefault(vm, true, false, 2, null) shows the list with sync true.
     */
    public static void setListShownDefault(BeautyFilterViewModel viewModel, boolean shown, boolean sync, int mask, Object marker) {
        ANRTrace.begin(17554);
        if ((mask & 2) != 0) {
            sync = true;
        }
        viewModel.setListShown(shown, sync);
        ANRTrace.end(17554);
    }

    /**
     * Returns true the first time an id is seen and false afterwards, until reset clears the
     * array. Example: markShownOnce(7) gives true and stores 7 → 1. A second call finds 1 instead
     * of the -1 default and gives false.
     */
    public boolean markShownOnce(int filterId) {
        ANRTrace.begin(17574);
        if (shownFilterIds.get(filterId, -1) == -1) {
            shownFilterIds.put(filterId, 1);
            ANRTrace.end(17574);
            return true;
        }
        ANRTrace.end(17574);
        return false;
    }

    /**
     * For modes 2 and 3, a selected filter the mode does not allow is dropped with a toast. Mode 0
     * re-selects pendingIndex when nothing is selected. Any other mode is only stored.
     */
    public void changeFilterMode(int mode) {
        ANRTrace.begin(17597);
        // Stored before the checks so that FilterUtils.isFilterAllowed below judges against the
        // new mode.
        this.filterMode = mode;
        if (mode != 0) {
            if ((mode == 2 || mode == 3) && !FilterUtils.isFilterAllowed(mode, selectedFilter.getValue())) {
                toastMessage.setValue(ResourceUtil.getString(ResSTRING.unable_to_apply_special_filter));
                // Passing null reaches selectFilterAtPosition(0, null, false), which clears
                // currentIndex and posts an empty selection.
                selectFilterAutoPosition(null, false);
                // pendingIndex is handed to CameraConfig2.setNoneLookFilter right after the
                // selection is cleared.
                CameraConfig2.setNoneLookFilter(AppContext.getContext(), pendingIndex);
            }
        } else {
            FilterIndex index = pendingIndex;
            if (index != null) {
                // The pending filter is re-selected only when nothing is selected, but
                // pendingIndex is cleared either way, so it is used at most once.
                if (selectedFilter.getValue() == null) {
                    selectFilterAutoPosition(index.getFilter(), false);
                }
                pendingIndex = null;
            }
        }
        ANRTrace.end(17597);

    }

    public void refreshCurrentFilter() {
        ANRTrace.begin(17555);
        // The check and the LiveData writes run on the main thread, which
        // sameFilterSelected.setValue requires.
        MainThread2.runOnMain(() -> {
            ANRTrace.begin(39380);
            // A selection that came from the collections row, but whose id filterList no longer
            // counts as collected, is replaced by createDefaultIndex. The list is rebuilt so the
            // collection row matches the manager.
            if (currentIndex.isInCollections() && !filterList.isCollected(currentIndex.getFilterId())) {
                // 如果收藏中没有了，就显示默认值
                applyFilterIndex(createDefaultIndex(), true, true, true, false);
                // Runs after the new index is applied so that the category and scroll position
                // follow it.
                syncSelectedFilter();
                sameFilterSelected.setValue(true);
                ANRTrace.end(39380);
                return;
            }
            syncSelectedFilter();
            sameFilterSelected.setValue(true);
            ANRTrace.end(39380);
        });
        ANRTrace.end(17555);
    }

    /**
     * Returns early when the category equals the current one, signalling sameFilterSelected
     * instead. Otherwise the flag is set from sync and the value goes out by setValue on the main
     * thread or postValue elsewhere.
     */
    public void applySelectedCategory(@Nullable FilterCategoryEntity category, boolean sync) {
        ANRTrace.begin(17551);
        if(Objects.equals(selectedCategory.getValue(), category)) {
            sameFilterSelected.setValue(true);
            ANRTrace.end(17551);
            return;
        }
        selectedCategory.setFlag(sync);
        if (MainThread2.isMainThread()) {
            selectedCategory.setValue(category);
        } else {
            selectedCategory.postValue(category);
        }
        ANRTrace.end(17551);
    }

    /**
     * Bit 2 of mask replaces sync with true.
     */
    public static void applySelectedCategoryDefault(BeautyFilterViewModel viewModel, @Nullable FilterCategoryEntity category, boolean sync, int mask, Object marker) {
        ANRTrace.begin(17552);
        if ((mask & 2) != 0) {
            sync = true;
        }
        viewModel.applySelectedCategory(category, sync);
        ANRTrace.end(17552);
    }

    public void syncSelectedFilter(){
        ANRTrace.begin(17590);
        // The task publishes the category at currentIndex's select position and scrolls the list
        // there. Nothing happens while currentIndex has no filter.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                ANRTrace.begin(37226);
                if(currentIndex.getFilter() != null){
                    if(currentIndex.getFilterId() != -1 && currentIndex.getFilterId() != 0){
                        applySelectedCategory(filterList.getCategoryAt(currentIndex.getSelectPosition()), false);
                    }else {
                        applySelectedCategory(filterList.getCategoryAt(currentIndex.getSelectPosition()), false);
                    }
                    listIndexLiveData.setValue(currentIndex.getSelectPosition());
                }
                ANRTrace.end(37226);
            }
        };
        // In selfie mode the task goes to MainThread2.runOnMain; otherwise it is posted 500 ms
        // later.
        if(selfieMode){
            MainThread2.runOnMain(task);
        }
        else{
            MainThread2.postToMainDelayed(task, 500L);
        }
        ANRTrace.end(17590);
    }

    /**
     * Makes selectFilterIndex the selection. With rebuild set, it first regenerates filterList
     * from the manager, and it then posts the list in every case. When the target has an id, it
     * writes id, filter, slot position and (unless silent) category into currentIndex and posts
     * the selection. syncFilterList sets the flag on the list post, syncIndex becomes filterList's
     * auto-select setting, and the selection post carries flag false.
     */
    public void applyFilterIndex(@NonNull FilterIndex selectFilterIndex,
                                 boolean rebuild,
                                 boolean syncFilterList,
                                 boolean syncIndex,
                                 boolean silent) {
        ANRTrace.begin(17510);
        // 如果 selected filter index 为空，使用 id 的变更手动建立
        int selectedFilterId;
        // The id comes from the index's filter first, then from its stored id; -1 from both means
        // there is no target. Example: an index with no filter and id 12 gives 12.
        if (selectFilterIndex.getFilter() != null) {
            selectedFilterId = selectFilterIndex.getFilter().getFilterId();
        } else if (selectFilterIndex.getFilterId() != -1) {
            selectedFilterId = selectFilterIndex.getFilterId();
        } else {
            // 以上条件都不涉及，意味着index完全为空
            selectedFilterId = -1;
        }
        // Read from the incoming index before currentIndex is written. When the caller passes
        // currentIndex itself, the later writes land on the same object.
        boolean inCollections = selectFilterIndex.isInCollections();
        boolean inRecommends = selectFilterIndex.isInRecommends();
        // Walks the visible categories. Id -2 supplies the recommend row and id -1 the collection
        // row. Other categories are concatenated into one flat list, and empty ones are removed
        // from the category list that gets published.
        if(rebuild){
            // 同步滤镜列表
            ArrayList<FilterCategoryEntity> selfieCategoryList = new ArrayList<>();
            // A new ArrayList, so removing empty categories does not change the list the manager
            // returned.
            selfieCategoryList.addAll(filterManager.getVisibleCategories());

            // ranges maps a category id to its FilterCategoryRange; offsets holds the running end
            // position of each kept category.
            ArrayList<Integer> offsets = new ArrayList<>();
            SparseArray<FilterCategoryRange> ranges = new SparseArray<>();

            Iterator<FilterCategoryEntity> categoryIterator = selfieCategoryList.iterator();

            // 遍历，筛选有效列表
            ArrayList<Filter> filterList = new ArrayList<>();
            // Inside this block the local filterList shadows the field, so the field is reached as
            // this.filterList. listLength is the flat list's length so far.
            int listLength = 0;
            while (categoryIterator.hasNext()) {
                FilterCategoryEntity category = categoryIterator.next();
                int categoryId = category.getCategoryId();
                if (categoryId == -2) {
                    this.filterList.setRecommendFilters(new ArrayList<>(filterManager.getRecommendFilters()));
                    this.filterList.setRecommendCategory(category);
                } else if (categoryId == -1) {
                    this.filterList.setCollectedFilters(new ArrayList<>(filterManager.getCollectedFilters(!selfieMode)));
                    this.filterList.setCollectionCategory(category);
                } else {
                    List<Filter> categoryFilters = filterManager.getFiltersInCategory(category.getCategoryId(), !selfieMode);
                    boolean empty = categoryFilters == null || categoryFilters.isEmpty();
                    if (empty) {
                        categoryIterator.remove();
                    } else {
                        // Example: category A has 3 filters, B none and C 2. A gets start 0 and
                        // size 3, B is removed, and C gets start 3 and size 2. offsets become [3,
                        // 5] and the flat list holds 5 filters. C's index in selfieCategoryList is
                        // taken after B's removal, so it matches the published list.
                        int lastIndex = listLength + categoryFilters.size();
                        ranges.put(category.getCategoryId(), new FilterCategoryRange(category, selfieCategoryList.indexOf(category), listLength, categoryFilters.size()));
                        offsets.add(lastIndex);
                        listLength = lastIndex;
                        filterList.addAll(categoryFilters);
                    }
                }
            }
            // The ranges, offsets and flat list are stored after the loop, so filterList keeps its
            // old flat data until the walk ends.
            this.filterList.setDefaultFilter(defaultFilter);

            this.filterList.setCategoryRanges(ranges);
            this.filterList.setCategoryOffsets(offsets);
            this.filterList.setFilters(filterList);

            if (MainThread2.isMainThread()) {
                categoryLiveData.setValue(selfieCategoryList);
            } else {
                categoryLiveData.postValue(selfieCategoryList);
            }
        }
        // Runs whether or not the list was rebuilt, so the list is posted even when there is no
        // target id.
        filterList.setAutoSelect(syncIndex);
        postFilterList(syncFilterList);

        // 选定滤镜无效
        if (selectedFilterId == -1) {
            ANRTrace.end(17510);
            return;
        }

        // 更新选定滤镜id
        currentIndex.setFilterId(selectedFilterId);
        // 更新选定滤镜
        currentIndex.setFilter(filterList.findTailFilter(selectedFilterId));

        // By now currentIndex holds the target id and the filter findTailFilter found for it; the
        // slot flags below start from the incoming index.
        boolean foundInCollections = inCollections;
        boolean foundInRecommends = inRecommends;
        // These checks apply when selectFilterIndex equals currentIndex, which includes the same
        // object. They switch to createDefaultIndex's filter and slot flags in two cases: when the
        // filter is not available in filterList, or when it came from collections and is no longer
        // collected.
        if (Objects.equals(selectFilterIndex, currentIndex) && !filterList.isFilterAvailable(currentIndex.getFilter())) {
            FilterIndex autoIndex = createDefaultIndex();
            selectedFilterId = autoIndex.getFilterId();
            currentIndex.setFilter(filterList.findTailFilter(selectedFilterId));
            foundInCollections = autoIndex.isInCollections();
            foundInRecommends = autoIndex.isInRecommends();
        }
        if (Objects.equals(selectFilterIndex, currentIndex) && foundInCollections && !filterList.isCollected(selectedFilterId)) {
            FilterIndex autoIndex = createDefaultIndex();
            selectedFilterId = autoIndex.getFilterId();
            currentIndex.setFilter(filterList.findTailFilter(selectedFilterId));
            foundInCollections = autoIndex.isInCollections();
            foundInRecommends = autoIndex.isInRecommends();
        }

        // 查找 index 重定位
        if (selectedFilterId == 0) {
            // setSelectPosition takes the collection, recommend and main-list positions, with -1
            // for unused slots. Id 0 goes to main position 0, and id -17111 to the recommend slot
            // at the look filter's position. Collection and recommend targets go to their row
            // positions, and others to their position in the flat list.
            currentIndex.setSelectPosition(-1, -1, 0);
        } else if (selectedFilterId == -17111) {
            currentIndex.setSelectPosition(-1, filterList.getLookFilterPosition(), -1);
        } else if (foundInCollections) {
            int collectionPosition = filterList.getCollectionPosition(selectedFilterId);
            currentIndex.setSelectPosition(collectionPosition, -1, -1);
        } else if (foundInRecommends) {
            int recommendPosition = filterList.getRecommendPosition(selectedFilterId);
            currentIndex.setSelectPosition(-1, recommendPosition, -1);
        } else {
            currentIndex.setSelectPosition(-1, -1, filterList.getPosition(selectedFilterId));
        }

        // 更新分类
        if (!silent) {
            // When silent is set, the category fields keep whatever they held before.
            FilterCategoryEntity category = filterList.getCategoryAt(currentIndex.getSelectPosition());
            if (category != null) {
                currentIndex.setCategoryIdWhenSelect(category.getCategoryId());
                currentIndex.setCategoryInfo(category);
            }
        }

        postSelectionState(false);
        ANRTrace.end(17510);
    }

    /**
     * Rebuilds the list from the filter store with every default: the current index, the list and
     * index posted as synced, the category refreshed.
     */
    public void applyFilterIndex() {
        applyFilterIndex(currentIndex, true, true, true, false);
    }

    /**
     * The filter store closed with a filter to show (id above 0). The list is rebuilt first, since
     * the store may have downloaded or collected filters; the filter is then selected, or, when
     * select is false, only scrolled to.
     */
    public void onStoreResult(int filterId, boolean select) {
        applyFilterIndex();
        // Ids of 0 or below only refresh the list.
        if (filterId <= 0) {
            return;
        }
        // Looked up after the rebuild so that a filter just downloaded or collected in the store
        // is found. An unknown id stops here.
        Filter filter = filterList.findTailFilter(filterId);
        if (filter == null) {
            return;
        }
        if (select) {
            selectFilterAutoPosition(filter, true);
        } else {
            // Same row choice as selectFilterAutoPosition: the recommend position when the id is
            // recommended, otherwise the flat-list position.
            int position = filterList.isRecommended(filterId) ? filterList.getRecommendPosition(filterId) : filterList.getPosition(filterId);
            classPositionLiveData.setValue(position);
        }
    }

    /**
     * Each set bit of mask replaces one argument with its default: 1 uses currentIndex, 2 sets
     * rebuild, 4 sets syncFilterList, 8 sets syncIndex and 16 clears silent. Example: applyFilter
     * passes 14 (2 + 4 + 8), so rebuild and both syncs become true while its own index and silent
     * true are kept.
     */
    public static void applyFilterIndexDefault(BeautyFilterViewModel viewModel, FilterIndex selectFilterIndex, boolean rebuild, boolean syncFilterList, boolean syncIndex, boolean silent, int mask, Object marker) {
        ANRTrace.begin(17511);
        if ((mask & 1) != 0) {
            selectFilterIndex = viewModel.currentIndex;
        }
        if ((mask & 2) != 0) {
            rebuild = true;
        }
        if ((mask & 4) != 0) {
            syncFilterList = true;
        }
        if ((mask & 8) != 0) {
            syncIndex = true;
        }
        if ((mask & 16) != 0) {
            silent = false;
        }
        viewModel.applyFilterIndex(selectFilterIndex, rebuild, syncFilterList, syncIndex, silent);
        ANRTrace.end(17511);
    }

    /**
     * Stores the alpha on the selected filter and notifies first. Then, unless an AR material or
     * custom look is active, it writes the alpha as user and camera alpha and saves it through
     * updateFilterDb.
     */
    public void applyFilterAlpha(int alpha) {
        ANRTrace.begin(17576);
        Filter filter = updateCurrentFilterAlpha(alpha, true);
        if (filter != null) {
            // 使用AR或自定义look时不保存透明度
            if (!(hasArMaterial() || hasCustomLook())){
                filter.setUserAlpha(alpha);
                filter.setAlphaInCamera(alpha);
                filterManager.updateFilterDb(filter);
            }
        }
        ANRTrace.end(17576);
    }

    @Nullable
    public Filter updateCurrentFilterAlpha(int alpha, boolean sync){
        ANRTrace.begin(17575);
        Filter currentFilter = selectedFilter.getValue();
        if(currentFilter != null && sync){
            // 缓存但不持久化
            currentFilter.setUserAlpha(alpha);
            alphaChangedFilter.setValue(currentFilter);
        }
        ANRTrace.end(17575);
        return currentFilter;
    }

    /**
     * The source value follows selfieMode, the manager adds the filter's statistic params, and
     * isFavorite picks the add or remove event.
     */
    public void reportFavoriteEvent(boolean isFavorite, @NonNull Filter filter) {
        ANRTrace.begin(17593);
        HashMap<String, String> eventParams = new HashMap<>();
        String filterSource = selfieMode ? "自拍" : "人像美颜";
        eventParams.put("来源", filterSource);
        eventParams.putAll(NewBeautyFilterManager.Companion.getStatisticParams(filter));
        if (isFavorite) {
            AnalyticsAgent2.logEventInternal("filter_favorite", eventParams);
        } else {
            AnalyticsAgent2.logEventInternal("filter_favorite_remove", eventParams);
        }
        ANRTrace.end(17593);
    }

    /**
     * In selfie mode the event depends on filterMode. Mode 0 logs a click or swipe event with the
     * list-expanded state, modes 2 and 3 log events with the manager's params, and other modes log
     * nothing. Outside selfie mode one event is logged with the list reported as expanded. A null
     * filter logs nothing.
     */
    public void reportFilterClick(@Nullable Filter filter, boolean byClick) {
        ANRTrace.begin(17591);
        if (filter != null) {
            if (selfieMode) {
                switch (filterMode) {
                    case 0:
                        Map<String, String> params = new HashMap<>(4);
                        params.put("type", byClick ? "点击" : "左右滑动");
                        params.put("特效ID", filter.getFilterStatisticId());
                        params.put("滤镜分类", filter.getFilterStatisticCategoryId());
                        params.put("滤镜列表是否展开", listExpanded ? "是" : "否");
                        AnalyticsAgent2.logEventInternal("selfie_filter_click", params);
                        break;
                    case 2:
                        AnalyticsAgent2.logEventInternal("selfievideo_filter_click", NewBeautyFilterManager.Companion.getStatisticParams(filter));
                        break;
                    case 3:
                        AnalyticsAgent2.logEventInternal("movie_filterid_click", NewBeautyFilterManager.Companion.getStatisticParams(filter));
                        break;
                    default:
                        break;
                }
            } else {
                Map<String, String> params = new HashMap<>(4);
                params.put("type", byClick ? "点击" : "左右滑动");
                params.put("特效ID", filter.getFilterStatisticId());
                params.put("滤镜分类", filter.getFilterStatisticCategoryId());
                params.put("滤镜列表是否展开", "是");
                AnalyticsAgent2.logEventInternal("beauty_filter_click", params);
            }
        }
        ANRTrace.end(17591);
    }
    /**
     * Logs only in selfie mode. Modes 2 and 3 have their own event ids, and the rest, including -1
     * and 0, share the selfie one. The argument picks the expanded or collapsed label.
     */
    public void reportFilterListToggle(boolean to) {
        ANRTrace.begin(17592);
        if (selfieMode) {
            String eventId;
            switch (filterMode) {
                case 2:
                    eventId = "selfievideo_filter_class";
                    break;
                case 3:
                    eventId = "movie_filter_class";
                    break;
                default:
                    eventId = "selfie_filter_class";
                    break;
            }
            String statsValue;
            if (to) {
                statsValue = "展开";
            } else {
                statsValue = "收起";
            }
            AnalyticsAgent2.logSingleParamEvent(eventId, "列表状态", statsValue);
        }
        ANRTrace.end(17592);
    }

    /**
     * Same event choice by mode as reportFilterListToggle, with the category id sent as a string.
     * Outside selfie mode a separate event is logged.
     */
    public void reportFilterClassClick(int categoryId) {
        ANRTrace.begin(17594);
        if (selfieMode) {
            switch (filterMode) {
                case 2:
                    AnalyticsAgent2.logSingleParamEvent("selfievideo_filter_class_click", "滤镜分类", String.valueOf(categoryId));
                    break;
                case 3:
                    AnalyticsAgent2.logSingleParamEvent("movie_filter_class_click", "滤镜分类", String.valueOf(categoryId));
                    break;
                default:
                    AnalyticsAgent2.logSingleParamEvent("selfie_filter_class_click", "滤镜分类", String.valueOf(categoryId));
                    break;
            }
        } else {
            AnalyticsAgent2.logSingleParamEvent("beauty_filter_class_click", "滤镜分类", String.valueOf(categoryId));
        }
        ANRTrace.end(17594);
    }

    /**
     * Looks the argument up with findTailFilter and publishes that filter's index in the flat
     * list, or null when filterList holds no flat list. Nothing is published when the lookup finds
     * no filter.
     */
    public void updateListIndex(int position) {
        ANRTrace.begin(17558);
        Filter findPosition = filterList.findTailFilter(position);
        if (findPosition != null) {
            CopyOnWriteArrayList<Filter> filters = filterList.getFilters();
            listIndexLiveData.setValue(filters != null ? filters.indexOf(findPosition) : null);
        }
        ANRTrace.end(17558);
    }

    public void selectFilterWithDownload(int position, @Nullable Filter filter) {
        ANRTrace.begin(17561);
        // Does nothing when the position equals the current select position, not even analytics. A
        // filter that is still downloading is only reported.
        boolean samePosition = currentIndex.getSelectPosition() == position;
        if (samePosition) {
            ANRTrace.end(17561);
            return;
        }
        if (filter != null) {
            reportFilterClick(filter, true);
            if (!filter.isDownloading()) {
                // 已经下载过的直接走逻辑
                if (filter.isDownloaded()) {
                    // 清空等待index
                    clearDownloadingIndex();
                    // Mask 4 replaces the false passed for alive with true.
                    selectFilterAtPositionDefault(this, position, filter, false, 4, null);
                } else {
                    // 判断网络，没有网络弹网络弹窗
                    if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                        // Without network the dialog is shown and no download starts.
                        CommonDialog.showNoNetworkDialog(ActivityStackTracker.getInstance().getTopActivity());
                        ANRTrace.end(17561);
                        return;
                    }

                    // 记录下载滤镜
                    FilterCategoryEntity entity = filterList.getCategoryAt(position);
                    // When there is no category at the position, no downloadingIndex is recorded
                    // and onFilterDownloaded will not select the filter; the download still
                    // starts.
                    if (entity != null) {
                        FilterIndex index = new FilterIndex();
                        index.setFilterId(filter.getFilterId());
                        index.setFilter(filter);
                        // The slot is chosen the same way as in selectFilterAtPosition, and
                        // onFilterDownloaded passes the stored position back.
                        if (filterList.isCollectionPosition(position)) {
                            index.setSelectPosition(position, -1, -1);
                        } else if (filterList.isRecommendPosition(position)) {
                            index.setSelectPosition(-1, position, -1);
                        } else {
                            index.setSelectPosition(-1, -1, position);
                        }
                        index.setCategoryIdWhenSelect(entity.getCategoryId());
                        index.setCategoryInfo(entity);

                        // Replaces any earlier pending download.
                        downloadingIndex = index;
                    }

                    // 开始下载
                    filterManager.downloadFilter(filter, false, selfieMode ? "自拍" : "人像美颜");
                }
            }
        }
        ANRTrace.end(17561);
    }

    /**
     * A non-null filter is placed at its recommend position when filterList counts it as
     * recommended, otherwise at its flat-list position. A null filter goes to position 0, where
     * selectFilterAtPosition clears the selection.
     */
    public void selectFilterAutoPosition(@Nullable Filter filter, boolean syncPosition) {
        ANRTrace.begin(17563);
        Integer matchPosition = null;
        if (filter != null) {
            int position = filterList.isRecommended(filter.getFilterId()) ?
                    filterList.getRecommendPosition(filter.getFilterId()) :
                    filterList.getPosition(filter.getFilterId());
            matchPosition = position;
        }
        selectFilterAtPosition(matchPosition != null ? matchPosition : 0, filter, syncPosition);
        ANRTrace.end(17563);
    }

    /**
     * A filter missing from filterList is applied by id at a fixed position 1, in the recommend
     * row or the main list as getFilterRecommend() decides. The list is rebuilt and both posts are
     * synced, silent skips the category, and syncSelectedFilter then publishes category and
     * scroll. A filter already listed goes through the normal selection.
     */
    public void applyFilter(@NonNull Filter filter) {
        ANRTrace.begin(17557);
        if (!filterList.containsFilterId(filter.getFilterId())) {
            FilterIndex index = new FilterIndex();
            index.setFilterId(filter.getFilterId());
            if (filter.getFilterRecommend() == 1) {
                index.setSelectPosition(-1, 1, -1);
            } else {
                index.setSelectPosition(-1, -1, 1);
            }
            applyFilterIndexDefault(this, index, false, false, false, true, 14, null);
            reportFilterClick(filter, true);
            syncSelectedFilter();
        } else {
            reportFilterClick(filter, true);
            selectFilterAutoPosition(filter, true);
        }
        ANRTrace.end(17557);
    }

    public void toggleCollection(int position, @Nullable Filter filter) {
        ANRTrace.begin(17562);
        // Ids 0, -109 and -17111, and filters still downloading, cannot be toggled.
        if (filter != null && filter.getFilterId() != 0 && filter.getFilterId() != -109 && filter.getFilterId() != -17111 && !filter.isDownloading()) {
            // With material that passes FilterUtils.isMaterialAvailable, the state flips at once
            // and collectedFilter is emitted; saving and the list refresh wait 500 ms for
            // finishCollectToggle. A filter not yet downloaded goes to the download path instead,
            // and a downloaded one that fails the check is left as is.
            if (FilterUtils.isMaterialAvailable(filter)) {
                if (FilterUtils.isCollected(filter)) {
                    filter.setCollectedState(0);
                } else {
                    filter.setCollectedState(1);
                    // The time is stamped only when collecting.
                    filter.setCollectedTime(System.currentTimeMillis());
                }
                collectedFilter.setFlag(true);
                collectedFilter.setValue(filter);
                MainThread2.postToMainDelayed(() -> {
                    ANRTrace.begin(19164);
                    finishCollectToggle(position, filter);
                    ANRTrace.end(19164);
                }, 500L);
            } else if (!filter.isDownloaded()) {
                selectFilterWithDownload(position, filter);
            }
        }
        ANRTrace.end(17562);
    }

    /**
     * 收藏状态变更后上报、持久化并刷新
     */
    public void finishCollectToggle(int position, @Nullable Filter filter) {
        ANRTrace.begin(17572);
        if (filter != null) {
            // Reports the state that toggleCollection has just set.
            boolean isCollected = FilterUtils.isCollected(filter);

            if (isCollected) {
                reportFavoriteEvent(true, filter);
            } else {
                reportFavoriteEvent(false, filter);
            }

            // 持久化
            filterManager.updateFilterDb(filter);

            // If the toggled position is in the collection row and is also the current selection,
            // that entry may have left collections, so the default index is applied with a
            // rebuild. Otherwise the manager's status LiveData is set true through setValue on the
            // main thread.
            boolean isCollectionPostion = filterList.isCollectionPosition(position);
            // 如果当前所选择的就是需要变更的收藏位置
            boolean isCurrentPosition = currentIndex.getSelectPosition() == position;

            if (isCollectionPostion && isCurrentPosition) {
                applyFilterIndex(createDefaultIndex(), true, true, true, false);
                syncSelectedFilter();
            } else {
                NewBeautyFilterManager.Companion.getInstance().getStatusLiveData().setValue(true);
            }

            // refreshedLiveData is set 500 ms later, whichever branch ran.
            MainThread2.postToMainDelayed(() -> {
                ANRTrace.begin(24710);
                refreshedLiveData.setValue(true);
                ANRTrace.end(24710);
            }, 500L);
        }
        ANRTrace.end(17572);
    }

    @WorkerThread
    public void persistFilter(@Nullable Filter filter) {
        ANRTrace.begin(17577);
        if (filter != null) {
            filterManager.saveFilter(filter);
        }
        ANRTrace.end(17577);
    }

    /**
     * Mask 12 (4 + 8) clears the fallback and extra task, so the scan starts one past the current
     * position. If that fails, mask 13 adds bit 1, which replaces the 0 with -2 so the scan starts
     * at the first filter. Example: current 9 of 10 filters gives start 10; if
     * ListUtils.isValidIndex rejects it, the second call searches from 0.
     */
    public void selectNextFilter() {
        ANRTrace.begin(17583);
        if (!selectNextInListDefault(this, currentIndex.getSelectPosition() + 1, filterList.getFilters(), null, null, 12, null)) {
            selectNextInListDefault(this, 0, filterList.getFilters(), null, null, 13, null);
        }
        ANRTrace.end(17583);
    }

    /**
     * When the original filter is selected, the backward scan starts at -2, the last filter.
     * Otherwise it starts one before the current position and, if that fails, wraps to the last
     * filter.
     */
    public void selectPreviousFilter() {
        ANRTrace.begin(17584);
        Filter currentFilter = selectedFilter.getValue();
        if (currentFilter != null) {
            if (currentFilter.isOriginalFilter()) {
                selectPreviousInListDefault(this, 0, filterList.getFilters(), null, null, 13, null);
                ANRTrace.end(17584);
                return;
            }
        }
        if (!selectPreviousInListDefault(this, currentIndex.getSelectPosition() - 1, filterList.getFilters(), null, null, 12, null)) {
            selectPreviousInListDefault(this, 0, filterList.getFilters(), null, null, 13, null);
        }
        ANRTrace.end(17584);
    }

    /**
     * -2 means start at the last filter. From start downward, the first filter that is downloaded,
     * allowed for filterMode, passes FilterUtils.isMaterialAvailable and is not restricted under a
     * simple AR material is selected with alive true. extraTask runs and a swipe click is reported
     * first. A start that ListUtils.isValidIndex rejects returns false without trying the
     * fallback. A null or empty list, or a scan with no match, tries fallbackFilter at position.
     * True means a filter was passed to selectFilterAtPosition, whatever that call returned.
     */
    public boolean selectPreviousInList(int position, @Nullable List<Filter> filters, @Nullable Filter fallbackFilter, @Nullable Function0<Unit> extraTask) {
        ANRTrace.begin(17585);
        if (filters != null && !filters.isEmpty()) {
            int start = position == -2 ? filters.size() - 1 : position;
            if (ListUtils.isValidIndex(filters, start)) {
                for (int i = start; i >= 0; i--) {
                    Filter filter = filters.get(i);
                    boolean available = filter.isDownloaded() &&
                            !(isSimpleArMaterial() && FilterUtils.isRestricted(filter)) &&
                            FilterUtils.isFilterAllowed(filterMode, filter) &&
                            FilterUtils.isMaterialAvailable(filter);
                    if (available) {
                        if (extraTask != null) {
                            extraTask.invoke();
                        }
                        reportFilterClick(filter, false);
                        selectFilterAtPosition(i, filter, true);
                        ANRTrace.end(17585);
                        return true;
                    }
                }
            } else {
                ANRTrace.end(17585);
                return false;
            }
        }
        if (fallbackFilter != null) {
            boolean available = fallbackFilter.isDownloaded() &&
                    !(isSimpleArMaterial() && FilterUtils.isRestricted(fallbackFilter)) &&
                    FilterUtils.isFilterAllowed(filterMode, fallbackFilter) && FilterUtils.isMaterialAvailable(fallbackFilter);
            if (available) {
                if (extraTask != null) {
                    extraTask.invoke();
                }
                reportFilterClick(fallbackFilter, false);
                selectFilterAtPosition(position, fallbackFilter, true);
                ANRTrace.end(17585);
                return true;
            }
        }
        ANRTrace.end(17585);
        return false;
    }

    /**
     * Bits of mask reset arguments: 1 sets position to -2, 2 clears filters, 4 clears
     * fallbackFilter and 8 clears extraTask. Example: mask 13 keeps only the filters list.
     */
    public static boolean selectPreviousInListDefault(BeautyFilterViewModel viewModel, int position, List<Filter> filters, Filter fallbackFilter, Function0<Unit> extraTask, int mask, Object marker) {
        ANRTrace.begin(17586);
        if ((mask & 1) != 0) {
            position = -2;
        }
        if ((mask & 2) != 0) {
            filters = null;
        }
        if ((mask & 4) != 0) {
            fallbackFilter = null;
        }
        if ((mask & 8) != 0) {
            extraTask = null;
        }
        boolean selected = viewModel.selectPreviousInList(position, filters, fallbackFilter, extraTask);
        ANRTrace.end(17586);
        return selected;
    }

    /**
     * Forward counterpart of selectPreviousInList: -2 means start at index 0, and the same
     * availability test and return rules apply.
     */
    public boolean selectNextInList(int position,
                                    @Nullable List<Filter> filters,
                                    @Nullable Filter fallbackFilter,
                                    @Nullable Function0<Unit> extraTask) {
        ANRTrace.begin(17587);
        if (filters != null && !filters.isEmpty()) {
            int start = position == -2 ? 0 : position;
            if (ListUtils.isValidIndex(filters, start)) {
                int size = filters.size();
                for (int i = start; i < size; i++) {
                    Filter filter = filters.get(i);
                    boolean available = filter.isDownloaded() &&
                            !(isSimpleArMaterial() && FilterUtils.isRestricted(filter)) &&
                            FilterUtils.isFilterAllowed(filterMode, filter) &&
                            FilterUtils.isMaterialAvailable(filter);
                    if (available) {
                        if (extraTask != null) {
                            extraTask.invoke();
                        }
                        reportFilterClick(filter, false);
                        selectFilterAtPosition(i, filter, true);
                        ANRTrace.end(17587);
                        return true;
                    }
                }
            } else {
                ANRTrace.end(17587);
                return false;
            }
        }

        if (fallbackFilter != null) {
            boolean available = fallbackFilter.isDownloaded() &&
                    !(isSimpleArMaterial() && FilterUtils.isRestricted(fallbackFilter)) &&
                    FilterUtils.isFilterAllowed(filterMode, fallbackFilter) &&
                    FilterUtils.isMaterialAvailable(fallbackFilter);
            if (available) {
                if (extraTask != null) {
                    extraTask.invoke();
                }
                reportFilterClick(fallbackFilter, false);
                selectFilterAtPosition(position, fallbackFilter, true);
                ANRTrace.end(17587);
                return true;
            }
        }
        ANRTrace.end(17587);
        return false;
    }

    /**
     * Same mask bits as selectPreviousInListDefault, with -2 read as the first filter.
     */
    public static boolean selectNextInListDefault(BeautyFilterViewModel viewModel, int position, List<Filter> filters, Filter fallbackFilter, Function0<Unit> extraTask, int mask, Object marker) {
        ANRTrace.begin(17588);
        if ((mask & 1) != 0) {
            position = -2;
        }
        if ((mask & 2) != 0) {
            filters = null;
        }
        if ((mask & 4) != 0) {
            fallbackFilter = null;
        }
        if ((mask & 8) != 0) {
            extraTask = null;
        }
        boolean selected = viewModel.selectNextInList(position, filters, fallbackFilter, extraTask);
        ANRTrace.end(17588);
        return selected;
    }

    /**
     * True while an AR material is held, whether simple or not.
     */
    public boolean hasArMaterial() {
        ANRTrace.begin(17579);
        boolean loaded = arMaterial != null;
        ANRTrace.end(17579);
        return loaded;
    }

    /**
     * True when the AR material has any of the four listed properties. While it is true, filters
     * flagged by FilterUtils.isRestricted are refused by selection and skipped when stepping.
     */
    public boolean isSimpleArMaterial() {
        ANRTrace.begin(17580);
        boolean loaded = arMaterial != null && (arMaterial.isDbg() || arMaterial.isHumanPosture() || arMaterial.getIsDyeHair() == 1 || arMaterial.isMontageAr());
        ANRTrace.end(17580);
        return loaded;
    }

    /**
     * A null lookMaterial makes both this and hasDefaultLook false.
     */
    public boolean hasCustomLook() {
        ANRTrace.begin(17581);
        boolean loaded = lookMaterial != null && !lookMaterial.isDefaultLook();
        ANRTrace.end(17581);
        return loaded;
    }

    public boolean hasDefaultLook() {
        ANRTrace.begin(17582);
        boolean loaded = lookMaterial != null && lookMaterial.isDefaultLook();
        ANRTrace.end(17582);
        return loaded;
    }

    /**
     * Four cases. The same material changes nothing, and null restores the saved selection. The
     * first material saves the selection and clears it. A different material replaces the current
     * one and clears the selection again, keeping the first saved copy.
     */
    public void applyArMaterial(@Nullable ArMaterial theMaterial) {
        ANRTrace.begin(17570);
        if (Objects.equals(arMaterial, theMaterial)){
            ANRTrace.end(17570);
            return;
        }else if (theMaterial == null) {
            // Cleared before createDefaultIndex runs, so the default is not the empty index used
            // while AR is active.
            arMaterial = null;
            FilterIndex restoreIndex = arBackupIndex == null ? createDefaultIndex() : arBackupIndex;
            // There is no rebuild, but auto-select is turned back on and both the list and the
            // selection are posted.
            applyFilterIndex(restoreIndex, false, false, true, false);
            arBackupIndex = null;
        } else if (arMaterial == null) {
            arMaterial = theMaterial;
            // When a look is active, its saved selection is the one from before the look, so
            // removing AR later returns past both.
            FilterIndex validLookIndex = lookBackupIndex == null ? currentIndex : lookBackupIndex;
            // A copy is taken because currentIndex is cleared below and reused.
            FilterIndex backup = new FilterIndex();
            backup.setFilterId(validLookIndex.getFilterId());
            backup.setFilter(validLookIndex.getFilter());
            backup.setCollectionIndex(validLookIndex.getCollectionIndex());
            backup.setRecommendIndex(validLookIndex.getRecommendIndex());
            backup.setIndex(validLookIndex.getIndex());
            backup.setCategoryIdWhenSelect(validLookIndex.getCategoryIdWhenSelect());
            backup.setCategoryInfo(validLookIndex.getCategoryInfo());
            arBackupIndex = backup;
            // The look filter is removed and the list reposted only when one was present.
            if (filterList.getLookFilter() != null) {
                filterList.setLookFilter(null);
                postFilterList(false);
            }
            filterList.setAutoSelect(false); // 停止自动select
            // Clearing currentIndex and posting it leaves nothing selected while AR is on.
            currentIndex.clear();
            postSelectionState(false);
        } else {
            if (filterList.getLookFilter() != null) {
                filterList.setLookFilter(null);
                postFilterList(false);
            }
            // arBackupIndex stays as saved by the first material.
            arMaterial = theMaterial;
            currentIndex.clear();
            postSelectionState(false);
        }
        ANRTrace.end(17570);
    }

    public void applyLookMaterial(@Nullable LookMaterial theMaterial) {
        ANRTrace.begin(17571);
        if (Objects.equals(lookMaterial, theMaterial)){
            ANRTrace.end(17571);
            return;
        }
        // A non-default look shows its effect filter as the list's look filter and selects it at
        // the look position with alive false. A null or default look removes that filter and
        // restores the saved selection.
        if (theMaterial != null && !theMaterial.isDefaultLook()) {
            if (lookMaterial != null && !lookMaterial.isDefaultLook()) {
                // look 之间切换，不覆盖备份
                lookMaterial = theMaterial;
                // A null effect bean leaves no look filter, so the selection call below receives
                // null and clears the selection.
                MakeupFilterState effectBean = theMaterial.getEffectBean();
                filterList.setLookFilter(effectBean == null ? null : effectBean.getFilter());
                filterList.setAutoSelect(false); // 停止自动select
                postFilterList(false);
                selectFilterAtPosition(filterList.getLookFilterPosition(), filterList.getLookFilter(), false);
                ANRTrace.end(17571);
                return;
            }
            lookMaterial = theMaterial;
            // Fields are copied because the look selection below overwrites currentIndex.
            FilterIndex backup = new FilterIndex();
            backup.setFilterId(currentIndex.getFilterId());
            backup.setFilter(currentIndex.getFilter());
            backup.setCollectionIndex(currentIndex.getCollectionIndex());
            backup.setRecommendIndex(currentIndex.getRecommendIndex());
            backup.setIndex(currentIndex.getIndex());
            backup.setCategoryIdWhenSelect(currentIndex.getCategoryIdWhenSelect());
            backup.setCategoryInfo(currentIndex.getCategoryInfo());
            lookBackupIndex = backup;
            MakeupFilterState effectBean = theMaterial.getEffectBean();
            filterList.setLookFilter(effectBean == null ? null : effectBean.getFilter());
            filterList.setAutoSelect(false); // 停止自动select
            postFilterList(false);
            // 应用到滤镜列中
            selectFilterAtPosition(filterList.getLookFilterPosition(), filterList.getLookFilter(), false);
        } else {
            lookMaterial = theMaterial;
            filterList.setLookFilter(null);
            // Without a saved copy, currentIndex itself is re-applied, which relocates it in the
            // list now that the look filter is gone. The list is not rebuilt, but applyFilterIndex
            // still posts it.
            FilterIndex restoreIndex = lookBackupIndex == null ? currentIndex : lookBackupIndex;
            applyFilterIndex(restoreIndex, false, false, true, false);
            lookBackupIndex = null;
        }
        ANRTrace.end(17571);
    }

    /**
     * The download is matched against downloadingIndex by id, or by equality with its stored
     * filter, and then selected at the recorded position with alive true. downloadingIndex stays
     * set here.
     */
    public void onFilterDownloaded(@Nullable Filter downloaded) {
        ANRTrace.begin(17565);
        if (downloaded == null) {
            ANRTrace.end(17565);
            return;
        }
        FilterIndex index = downloadingIndex;
        // 下载的滤镜与等待中的一致时自动选中
        if (index != null && (downloaded.getFilterId() == index.getFilterId() || Objects.equals(downloaded, index.getFilter()))) {
            selectFilterAtPosition(index.getSelectPosition(), downloaded, true);
        }
        ANRTrace.end(17565);
    }

    public boolean isCurrentFilterFavorite() {
        ANRTrace.begin(17601);
        // FilterUtils.isCollected receives selectedFilter's value, which may be null.
        Filter currentFilter = selectedFilter.getValue();
        int filterId = currentFilter != null ? currentFilter.getFilterId() : 0;
        boolean result = FilterUtils.isCollected(currentFilter);
        ANRTrace.end(17601);
        return result;
    }

    /**
     * Example: 0 and -1 give false; 5 gives true.
     */
    public boolean isSelectableFilterId(int filterId) {
        ANRTrace.begin(17598);
        boolean selectable = filterId != 0 && filterId != -1;
        ANRTrace.end(17598);
        return selectable;
    }

    /**
     * False while nothing is selected; otherwise true for an equal filter or one with the same id.
     */
    public boolean isCurrentFilter(@Nullable Filter target) {
        ANRTrace.begin(17600);
        boolean result = false;
        if (selectedFilter.getValue() == null) {
            ANRTrace.end(17600);
            return false;
        }
        if (target != null) {
            if (Objects.equals(target, selectedFilter.getValue()) || target.getFilterId() == selectedFilter.getValue().getFilterId()) {
                result = true;
            }
        }
        ANRTrace.end(17600);
        return result;
    }

    public boolean isOriginalFilterSelected() {
        ANRTrace.begin(17602);
        boolean result = false;
        if (selectedFilter.getValue() != null) {
            result = selectedFilter.getValue().getFilterId() == 0;
        }
        ANRTrace.end(17602);
        return result;
    }

    public boolean isCurrentFilterRestricted() {
        ANRTrace.begin(17603);
        // Passes selectedFilter's value, possibly null, to FilterUtils.isRestricted.
        boolean restricted = FilterUtils.isRestricted(selectedFilter.getValue());
        ANRTrace.end(17603);
        return restricted;
    }

    /**
     * Uses postValue, so it can be called from any thread. Checks run in order, and the first
     * failure sets the code. Example: offline, a filter with id 12 whose download and internal
     * states are 0 gives 1 without its group being looked at.
     */
    public boolean checkFilterAvailable(@Nullable Filter filter) {
        ANRTrace.begin(17589);
        if (filter == null) {
            errorCodeLiveData.postValue(3);
            ANRTrace.end(17589);
            return false;
        }

        Filter currentFilter = filter;
        if ((currentFilter.getDownloadState() == 0 &&
                currentFilter.getInternalState() == 0) &&
                currentFilter.getFilterId() != 0 &&
                !NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            errorCodeLiveData.postValue(1);
            ANRTrace.end(17589);
            return false;
        }

        FilterGroup group = filterManager.getGroup(filter.getGroupId());
        boolean available = group != null && group.getAvailable() == 1;
        if (available) {
            ANRTrace.end(17589);
            return true;
        }
        errorCodeLiveData.postValue(2);
        ANRTrace.end(17589);
        return false;
    }

    /**
     * 在指定位置选中滤镜，选中成功返回 true
     */
    public boolean selectFilterAtPosition(int selectPosition, @Nullable Filter theFilter, boolean alive) {
        ANRTrace.begin(17563);
        // empty covers null and id 0, and -17111 marks the look filter; both skip the group check
        // below.
        boolean empty = theFilter == null || theFilter.getFilterId() == 0;
        boolean isLookFilter = theFilter != null && theFilter.getFilterId() == -17111;
        // A null filter clears every field of currentIndex, posts that with alive as the flag and
        // returns false.
        if (theFilter == null) {
            currentIndex.setSelectPosition(-1, -1, -1);
            currentIndex.setFilterId(-1);
            currentIndex.setFilter(null);
            currentIndex.setCategoryInfo(null);
            currentIndex.setCategoryIdWhenSelect(-1);
            postSelectionState(alive);
            ANRTrace.end(17563);
            return false;
        }

        if (!empty && !isLookFilter) {
            FilterGroup group = filterManager.getGroup(theFilter.getGroupId());
            boolean available = group != null && group.getAvailable() == 1;
            // An unavailable group shows a dialog and returns false with nothing changed.
            if (!available) {
                CommonDialog.showGroupUnavailableDialog(ActivityStackTracker.getInstance().getTopActivity());
                ANRTrace.end(17563);
                return false;
            }
        }

        // Refusals from here on show a toast, leave currentIndex as it was and post nothing.
        boolean matchMode = FilterUtils.isFilterAllowed(filterMode, theFilter);

        if (!matchMode) {
            toastMessage.setValue(ResourceUtil.getString(ResSTRING.unable_to_apply_special_filter));
            ANRTrace.end(17563);
            return false;
        }

        if (isSimpleArMaterial() && FilterUtils.isRestricted(theFilter)) {
            toastMessage.setValue(ResourceUtil.getString(ResSTRING.ar_no_support_filter));
            ANRTrace.end(17563);
            return false;
        }

        theFilter.checkAlphaSafe();
        currentIndex.setFilter(theFilter);
        currentIndex.setFilterId(theFilter.getFilterId());

        // Saved before the position is overwritten.
        this.previousSelectPosition = currentIndex.getSelectPosition();
        // The row is found from the position: collection first, then recommend, otherwise the main
        // list.
        if (filterList.isCollectionPosition(selectPosition)) {
            currentIndex.setSelectPosition(selectPosition, -1, -1);
        } else if (filterList.isRecommendPosition(selectPosition)) {
            currentIndex.setSelectPosition(-1, selectPosition, -1);
        } else {
            currentIndex.setSelectPosition(-1, -1, selectPosition);
        }

        // When there is no category at the position, -1 and null are stored.
        FilterCategoryEntity category = filterList.getCategoryAt(selectPosition);
        currentIndex.setCategoryIdWhenSelect(category != null ? category.getCategoryId() : -1);
        currentIndex.setCategoryInfo(category);

        // Saves the selection through CameraConfig2.setNoneLookFilter on a background task. This
        // happens only in selfie mode, with alive set, for a non-preset filter, with the default
        // look and no AR. The task receives the shared currentIndex object rather than a copy.
        if (selfieMode && alive && !theFilter.isPresetFilter() && hasDefaultLook() && arMaterial == null) {
            TaskExecutor.execute(new NamedTask("") {
                @Override
                public void execute() {
                    ANRTrace.begin(39417);
                    CameraConfig2.setNoneLookFilter(AppContext.getContext(), currentIndex);
                    ANRTrace.end(39417);
                }
            });
        }
        postSelectionState(alive);
        ANRTrace.end(17563);
        return true;
    }

    /**
     * Bit 4 of mask replaces alive with true; selectFilterWithDownload passes 4 together with
     * false.
     */
    public static boolean selectFilterAtPositionDefault(BeautyFilterViewModel viewModel, int selectPosition, Filter theFilter, boolean alive, int mask, Object marker) {
        ANRTrace.begin(17564);
        if ((mask & 4) != 0) {
            alive = true;
        }
        boolean selected = viewModel.selectFilterAtPosition(selectPosition, theFilter, alive);
        ANRTrace.end(17564);
        return selected;
    }

    /**
     * Clears the position and signal LiveData and the selection with setValue, so it must run on
     * the main thread. currentIndex is cleared and published, and then its id is set to 0 on the
     * same object the published value points to. Emptying shownFilterIds makes markShownOnce
     * return true again.
     */
    public void reset() {
        ANRTrace.begin(17604);
        sameFilterSelected.setValue(null);
        refreshedLiveData.setValue(null);
        classPositionLiveData.setValue(null);
        listIndexLiveData.setValue(null);
        searchPositionLiveData.setValue(null);
        categoryPositionLiveData.setValue(null);
        selectedPositionLiveData.setValue(null);
        selectedCategory.setValue(null);
        selectedFilter.setValue(null);
        currentIndex.clear();
        selectedIndex.setValue(currentIndex);
        currentIndex.setFilterId(0);
        shownFilterIds.clear();
        ANRTrace.end(17604);
    }

    /**
     * After this, a finished download no longer selects its filter through onFilterDownloaded.
     */
    public void clearDownloadingIndex() {
        ANRTrace.begin(17599);
        downloadingIndex = null;
        ANRTrace.end(17599);
    }

    /**
     * changeFilterMode(0) re-selects this index's filter if nothing is selected and then clears
     * it. Modes 2 and 3 pass it to CameraConfig2 when they drop a disallowed filter.
     */
    public void setPendingIndex(@Nullable FilterIndex pendingIndex) {
        ANRTrace.begin(17596);
        this.pendingIndex = pendingIndex;
        ANRTrace.end(17596);
    }

    /**
     * Outside selfie mode, the default is the original filter with id 0 at main position 1. In
     * selfie mode, an active AR material gives a bare new FilterIndex, and a custom look gives its
     * look filter and id with no position. Otherwise the filter with id 101 is looked up and
     * placed at main position 1.
     */
    @NonNull
    public FilterIndex createDefaultIndex() {
        ANRTrace.begin(17573);
        if (!selfieMode) {
            FilterIndex fallbackIndex = new FilterIndex();
            fallbackIndex.setFilter(filterList.getOriginalFilter());
            fallbackIndex.setFilterId(0);
            fallbackIndex.setSelectPosition(-1, -1, 1);
            ANRTrace.end(17573);
            return fallbackIndex;
        }

        if (hasArMaterial()) {
            FilterIndex fallbackIndex = new FilterIndex();
            ANRTrace.end(17573);
            return fallbackIndex;
        }

        if (hasCustomLook()) {
            FilterIndex fallbackIndex = new FilterIndex();
            Filter lookFilter = filterList.getLookFilter();
            if (lookFilter != null) {
                fallbackIndex.setFilterId(lookFilter.getFilterId());
                fallbackIndex.setFilter(lookFilter);
            }
            ANRTrace.end(17573);
            return fallbackIndex;
        }

        FilterIndex fallbackIndex = new FilterIndex();
        fallbackIndex.setFilter(filterList.findTailFilter(101));
        fallbackIndex.setFilterId(101);
        fallbackIndex.setSelectPosition(-1, -1, 1);
        ANRTrace.end(17573);
        return fallbackIndex;
    }

    /**
     * These setters let callers replace the saved copies outside applyArMaterial and
     * applyLookMaterial.
     */
    public void setArBackupIndex(@Nullable FilterIndex index) {
        ANRTrace.begin(17567);
        arBackupIndex = index;
        ANRTrace.end(17567);
    }

    public void setLookBackupIndex(@Nullable FilterIndex index) {
        ANRTrace.begin(17569);
        lookBackupIndex = index;
        ANRTrace.end(17569);
    }

    @Nullable
    public FilterIndex getLookBackupIndex() {
        ANRTrace.begin(17568);
        FilterIndex index = lookBackupIndex;
        ANRTrace.end(17568);
        return index;
    }

    @Nullable
    public FilterIndex getArBackupIndex() {
        ANRTrace.begin(17566);
        FilterIndex index = arBackupIndex;
        ANRTrace.end(17566);
        return index;
    }

    @Nullable
    public FilterIndex getDownloadingIndex() {
        ANRTrace.begin(17559);
        FilterIndex index = downloadingIndex;
        ANRTrace.end(17559);
        return index;
    }

    public void setDownloadingIndex(@Nullable FilterIndex index) {
        ANRTrace.begin(17560);
        downloadingIndex = index;
        ANRTrace.end(17560);
    }

    @Nullable
    public FilterIndex getPendingIndex() {
        ANRTrace.begin(17595);
        FilterIndex index = pendingIndex;
        ANRTrace.end(17595);
        return index;
    }

    /**
     * Schedules an ApplyFilterTask built from this model, position and expectedStatus on the main
     * thread after 500 ms.
     */
    public void postDelayedSelect(int position, boolean expectedStatus) {
        ANRTrace.begin(17556);
        MainThread2.postToMainDelayed(new ApplyFilterTask(this, position, expectedStatus), 500L);
        ANRTrace.end(17556);
    }

    /**
     * 当前选中的滤镜分类
     */
    @NonNull
    private final FlagLiveData<FilterCategoryEntity> selectedCategory = new FlagLiveData<>();

    // --- studiofn2: what the studio's filter tab calls ---

    /** True asks the studio's filter tab to show the "long press to collect" guide. */
    private final MutableLiveData<Boolean> downloadGuideLiveData = new MutableLiveData<>();

    /**
     * Nothing in this class posts to it.
     */
    public MutableLiveData<Boolean> getDownloadGuideLiveData() {
        return downloadGuideLiveData;
    }

    /**
     * Records the filter of this id (at its list position) as the one being downloaded, so it is
     * selected when its download completes.
     */
    public void markPendingDownload(int filterId) {
        // The position comes from the flat list only and no filter is stored, so
        // onFilterDownloaded matches by id. An earlier pending download is replaced.
        FilterIndex index = new FilterIndex();
        index.setFilterId(filterId);
        index.setSelectPosition(-1, -1, filterList.getPosition(filterId));
        downloadingIndex = index;
    }

    /** The studio's filter edit ended (confirmed or cancelled): no download may select a filter any more. */
    public void finishEdit() {
        // Also drops pendingIndex, so a later changeFilterMode(0) has nothing to restore.
        downloadingIndex = null;
        pendingIndex = null;
    }
}
