/*
 * Shows one AR material group as a five-column grid inside a full-size FrameLayout and sends item
 * clicks to the activity-scoped ArGroupViewModel. The constructor creates the adapter in
 * setupRecyclerView before observeData registers click interceptors and LiveData observers, so
 * that order matters. bindGroup records the group and its index, fills the adapter and sets bound.
 * Until then the update, selection and scroll paths return early, and a requested material number
 * is held in pendingPosition until binding. Impression and valid-click events are logged only
 * while groupChecker reports this panel's groupIndex as the current tab.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.arads.ArAdManager;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.bean.ApiResponse;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArClassifyStats;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.util.ArConfigCache;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.ExposureListener;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;

import app.settings.AppSettings;
import app.settings.CameraConfig2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class BaseArGroupPanel extends FrameLayout {
    protected Activity              activity;
    protected MaterialGroupAdapter  adapter;
    protected RecyclerView          recyclerView;
    protected LifecycleOwner        lifecycleOwner;
    protected ArMaterialGroup       materialGroup;
    /**
     * getCurrentPosition is compared with groupIndex to tell whether this panel is the tab on
     * screen.
     */
    protected ArGroupPagerAdapter   groupChecker; // 分类展示器，选择tab后验证 position；
    public    ArGroupViewModel      arGroupViewModel;
    public    BottomFunctionViewModel bottomFunctionModel;
    public    BpCameraViewModel     cameraViewModel;
    /**
     * True from bindGroup until unbindGroup; updateMaterial(s), onMaterialValidClick and
     * scrollToMaterial do nothing while it is false.
     */
    protected boolean               bound;
    /**
     * Index of this panel among all groups, -1 until bindGroup runs.
     */
    public    int                   groupIndex = -1;
    /**
     * Holds a material number, not an adapter index, because it is later passed to
     * scrollToMaterial; -1 means nothing is pending.
     */
    private   int                   pendingPosition = -1;
    public BaseArGroupPanel(Context context, LifecycleOwner lifecycleOwner,ArGroupPagerAdapter groupChecker) {
        super(context);
        // The context must be both an Activity and a FragmentActivity, or these casts throw
        // ClassCastException.
        activity = (Activity) context;
        this.lifecycleOwner = lifecycleOwner;
        this.groupChecker    = groupChecker;
        FragmentActivity  fragmentActivity = (FragmentActivity) context;

        bottomFunctionModel = ViewModelProviders.of(fragmentActivity).get(BottomFunctionViewModel.class);
        arGroupViewModel    = ViewModelProviders.of(fragmentActivity).get(ArGroupViewModel.class);
        cameraViewModel = ViewModelProviders.of(fragmentActivity).get(BpCameraViewModel.class);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        recyclerView    = new RecyclerView(context);
        recyclerView.setId(ResID.rv_ar);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Bottom padding is one item size plus 14dp beyond the shared spacing. Because
        // clipToPadding is false, rows scroll into the padded area instead of being cut at its
        // edge.
        recyclerView.setPadding(ArSpacingDecoration.Companion.getSpacing(),
                ArSpacingDecoration.Companion.getSpacing(),
                ArSpacingDecoration.Companion.getSpacing(),
                ArMaterialHolder.itemSize + DeviceUtils.dpToPxInt(14.0F));
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        // This must run before observeData, which registers interceptors on the adapter created
        // here.
        setupRecyclerView();

        observeData();
    }

    protected void observeData() {
        // Clicks are dispatched by data type: ArMaterial items go to selection, and ArPanelItem
        // function entries go to reportItemClick.
        adapter.registerInterceptorLegacy(this::onMaterialClick, ArMaterial.class);
        adapter.registerInterceptorLegacy(this::onSpecialItemClick, ArPanelItem.class);
        // The material, preview and AR LiveData each refresh one item. The list LiveData refreshes
        // its items one by one.
        arGroupViewModel.getMaterialLiveData().observe(lifecycleOwner, this::updateMaterial);
        arGroupViewModel.getPreviewLiveData().observe(lifecycleOwner, this::updateMaterial);
        arGroupViewModel.getMaterialListLiveData().observe(lifecycleOwner, this::updateMaterials);
        arGroupViewModel.getArLiveData().observe(lifecycleOwner, this::updateMaterial);
        arGroupViewModel.getSelectedMaterialLiveData().observe(lifecycleOwner, this::onMaterialValidClick);
        arGroupViewModel.getSelectNumberLiveData().observe(lifecycleOwner, this::applySelection);
    }

    protected void setupRecyclerView() {

        adapter = new MaterialGroupAdapter(activity);
        adapter.setPayload(arGroupViewModel.getPortraitMode());
        // Five columns; the exposure and hot-panel layouts assume rows of this width.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ArSpacingDecoration());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Exposure is re-checked on every scroll callback, and markShown decides whether a
                // visible material is logged again.
                reportExposure();
            }
        });
    }

    private boolean onSpecialItemClick(int position, ArPanelItem material) {
        reportItemClick(position, material);// 系统埋点器，报告用户点击；
        return false;
    }

    // 选择一个素材；
    private boolean onMaterialClick(int position, ArMaterial material) {
        onMaterialSelected(position, material);
        return false;
    }

    /**
     * The value is a material number. If the panel is bound, it scrolls now; otherwise the number
     * is kept for bindGroup to apply.
     */
    private void applySelection(Integer position) {
        if (position == null) return;
        if (bound)
            scrollToMaterial(position);
        else pendingPosition = position;
    }

    private void smoothScrollTo(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    class ExposureCallback implements ExposureListener<Integer, RecyclerView.ViewHolder> {

        @Override
        public void accept(Integer status, RecyclerView.ViewHolder viewHolder) {
            // Only holders that ViewUtils.dispatchVisibleItems reports with status 2 and whose
            // data is present are logged.
            if (viewHolder instanceof ArMaterialHolder && status == 2) {
                ArMaterialHolder   itemHolder  = (ArMaterialHolder) viewHolder;
                if (itemHolder.getItem() == null || itemHolder.getItem().getData() == null) {
                    return;
                }
                int gID = ((ArMaterial) itemHolder.getItem().getData()).getGroupNumber();
                int arID = ((ArMaterial) itemHolder.getItem().getData()).getNumber();
                // An impression is sent only when markShown returns true for this group and
                // material number. The event is built and logged on a background task through
                // TaskExecutor.
                if (arGroupViewModel.markShown(gID, arID)) {
                    TaskExecutor.execute("onCallback", () -> {
                        HashMap<String, String> map = new HashMap<>(4);
                        ArClassifyStats.Companion stats = ArClassifyStats.Companion;
                        map.put("AR分类", stats.getGroupName(gID));
                        map.put("AR素材ID", stats.getMaterialName(arID));
                        AnalyticsAgent2.logEventInternal("selfie_ar_imp", map);
                    });
                }
            }
        }
    }

    /**
     * 记录当前屏幕有哪些素材被 曝光了；
     *
     */
    private final ExposureListener<Integer, RecyclerView.ViewHolder> exposureCallback = new BaseArGroupPanel.ExposureCallback();

    /**
     * Does nothing unless this panel's groupIndex is the pager's current position, so hidden tabs
     * log no impressions.
     */
    public void reportExposure() {
        if (groupChecker != null && groupChecker.getCurrentPosition() == groupIndex) {
            ViewUtils.dispatchVisibleItems(recyclerView, false, exposureCallback);
        }
    }

    /**
     * In portrait mode, restricted materials are removed from a copy, which leaves the group's own
     * list untouched. In other modes the group's list is used as is. This reads the materialGroup
     * field, not the group argument, so bindGroup assigns that field first.
     */
    protected List<? extends ItemWrapper> buildItems(int position, ArMaterialGroup group) {
        List<ArMaterial> originalList;
        List<ArMaterial> properList;

        if (arGroupViewModel.getPortraitMode()) {

            properList = new ArrayList<>(group.getMaterials());

            Iterator<ArMaterial> iter = properList.iterator();

            while (iter.hasNext()) {
                ArMaterial material = iter.next();
                if (ArMaterialUtils.isRestricted(material)) {
                    iter.remove();
                }
            }


            originalList = properList;
        } else {
            originalList = group.getMaterials();
        }
        ItemListBuilder builder = ItemListBuilder.create()
                .addTyped(originalList, ArMaterialHolder.class);


        // 当前分组添加 跳转IP聚合页；
        if (materialGroup.getIsIp() == 1) {
            // When the bound group has isIp equal to 1, one kind-1 store entry is appended after
            // all materials.
            builder.addTyped(Arrays.asList(new ArPanelItem(1, ResDRAWABLE.selfie_ipar_icon_store)), ArFunctionItemHolder.class);
        }
        return builder.getItems();
    }

    /**
     * bind adapter & AR list & listener
     *
     * @param position order in all groups
     * @param group    The AR group data.
     */
    protected void bindGroup(int position, ArMaterialGroup group) {
        // Set before the adapter is filled so the scrollToMaterial calls at the end of this method
        // are not rejected.
        this.bound = true; // the rv can be operated;
        this.groupIndex = position;
        this.materialGroup = group;

        adapter.setSelectedGroup(group);
        adapter.setStyleDelegate(arGroupViewModel);
        // Read before the items are replaced and re-applied afterwards with selectByData, so the
        // highlight survives rebinding.
        ArMaterial selected = arGroupViewModel.getSelectedMaterialLiveData().getValue();
        if (AppSettings.isScanArPerformance()) {
            // The performance config is loaded from AppSettings only once and then reused from
            // ArConfigCache.
            if (ArConfigCache.INSTANCE.getCachedConfig() == null) {
                ArConfigCache.INSTANCE.setCachedConfig((AppSettings.getArPerformanceData()));
            }
            List<? extends ItemWrapper> items = buildItems(position, group);
            if (items != null) {
                try {
                    if (items.size() > 0 && ArConfigCache.INSTANCE.getCachedConfig() != null
                            && ArConfigCache.INSTANCE.getCachedConfig().getData().size() > 0) {
                        // 移除性能配置中命中的素材
                        Iterator<? extends ItemWrapper> iter = items.iterator();
                        while (iter.hasNext()) {
                            ItemWrapper material = iter.next();
                            if (material.getData() instanceof ArMaterial) {
                                for (ApiResponse.ArItem arItem : ArConfigCache.INSTANCE.getCachedConfig().getData()) {
                                    // A material is dropped only if an entry's arId equals its
                                    // number and the entry's non-empty md5 equals its non-empty
                                    // fileUrl. For example, an entry with arId 7 and md5 "x"
                                    // removes material 7 when its fileUrl is "x", but keeps it
                                    // when its fileUrl is anything else.
                                    boolean isSame = !TextUtils.isEmpty(arItem.getMd5()) && !TextUtils.isEmpty(((ArMaterial) material.getData()).getFileUrl()) && arItem.getMd5().equals(((ArMaterial) material.getData()).getFileUrl());
                                    if (arItem.getArId().intValue() == ((ArMaterial) material.getData()).getNumber() && isSame) {
                                        iter.remove();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // If any exception occurs, the list is still handed to the adapter as filtered
                    // up to that point.
                    e.printStackTrace();

                }

            }
            adapter.setItems(items);
        } else {
            adapter.setItems(buildItems(position, group));
        }

        adapter.selectByData(selected);
        // A pending number takes priority and is cleared only when it was found in the list. If it
        // is not found, or nothing is pending, the current selection is scrolled to instead.
        if (pendingPosition != -1 && scrollToMaterial(pendingPosition)) {
            pendingPosition = -1;
        } else if (selected != null) {
            scrollToMaterial(selected.getNumber());
        }
    }


    /**
     * 功能项点击处理与埋点
     *
     * @param position where the item in all groups
     * @param material data
     */
    protected void reportItemClick(int position, ArPanelItem material) {

        // Kind 1 is the store entry that buildItems adds. It opens the ad panel with a label
        // chosen by portrait mode.
        if (material.getKind() == 1 && activity != null) {//广告埋点
            CameraConfig2.setSecondaryFlag(false);
            ArAdManager.getInstance().showArPanel(activity, arGroupViewModel.getPortraitMode()?"人像美颜":"自拍", arGroupViewModel);
        }

        // Click analytics need a bound group, because the position name comes from materialGroup.
        if (materialGroup != null) {
            String positionName = materialGroup.getGroupAnalyPosition(position);
            if (arGroupViewModel.isIpEntryMode()) {
                ArAnalyAgent.logIpFunctionClick(material.getKind(), positionName, materialGroup.getNumber(), false);
            } else {
                ArAnalyAgent.logFunctionClick(false, material.getKind(), materialGroup.getNumber(), positionName, arGroupViewModel.getModeName(), false);
            }
        }
    }

    /**
     * 选中素材，埋点
     *
     * @param position where the item in all groups
     * @param m        data
     */
    protected void onMaterialSelected(int position, ArMaterial m) {

        // Selection is delegated to the view model together with the group and the adapter
        // position. This panel changes its highlight only when getSelectedMaterialLiveData emits.
        arGroupViewModel.clickMaterial(m, materialGroup, position);
    }


    public void onStop() {
        // Flushes impressions for the group that was on screen before refreshing every item.
        if (materialGroup != null)
            reportExposure();

        if (adapter != null) {
            adapter.refreshAll();
        }
    }

    protected void unbindGroup() {
        // Cleared before the items are reset, so LiveData updates arriving afterwards are ignored.
        // materialGroup and groupIndex keep their last values.
        bound = false;
        adapter.resetItems(null, false);
    }


    /**
     * 刷新素材所在项
     *
     * @param material data
     */
    public void updateMaterial(ArMaterial material) {
        if (!bound || material == null || materialGroup == null) {
            return;
        }
        // Only materials whose group number matches this panel's group are refreshed.
        if (materialGroup.getNumber() == material.getGroupNumber()) {
            adapter.refreshByData(material);
        }
    }

    /**
     * Each item update once, incremental updates.
     */
    public void updateMaterials(List<ArMaterial> datas) {
        if (!bound) return;
        if (datas != null) {
            for (ArMaterial data : datas) {
                updateMaterial(data);
            }
        }
    }

    /**
     * 选中素材并统计有效点击
     *
     * @param material data
     */


    public void onMaterialValidClick(ArMaterial material) {
        if (!bound) {
            return;
        }
        if (adapter != null && materialGroup != null) {
            adapter.selectByData(material);
            // A valid click is logged only for the visible tab in portrait mode. The position
            // comes from the adapter index, which also counts any function entries placed before
            // the material.
            if (groupChecker.getCurrentPosition() == groupIndex && arGroupViewModel.getPortraitMode() && material != null) {
                int position = adapter.indexOfData(material);
                String positionName = materialGroup.getGroupAnalyPosition(position);
                HashMap<String, String> map = new HashMap<>(4);
                map.put("AR素材位置", positionName);
                map.put("AR素材id", "AR" + material.getId());
                map.put("ar_group", ArAnalyAgent.getArCategoryName(materialGroup.getNumber()));
                AnalyticsAgent2.logEventInternal("beauty_ar_validclk", map);
            }
        }
    }

    /**
     * select the material then scroll to
     *
     * @param number, the expected displayed material number,
     * @return Are you scrolling to a specific position
     */
    @UiThread
    public boolean scrollToMaterial(int number) {
        if (!bound) return false;
        List<? extends ItemWrapper> wrappers = adapter.getItems();

        // -1 is the "no material" value used by pendingPosition.
        if (number == -1 || wrappers == null) {
            return false;
        }
        // Linear search for the first item whose material number matches. The index i is an
        // adapter position that includes function entries, and the scroll itself is posted to the
        // main thread.
        for (int i = 0; i < wrappers.size(); i++) {
            Object data = wrappers.get(i).getData();
            if (data instanceof ArMaterial) {
                if (((ArMaterial) data).getNumber() == number) {
                    final int position = i;
                    MainThread2.runOnMain(() -> {
                        smoothScrollTo(position);
                    });
                    return true;
                }
            }
        }
        return false;
    }
}
