/*
 * Shows the user's own AR group with a trash entry ahead of the materials, filtered for portrait
 * mode and, when a performance scan setting is on, against a cached config. The constructor
 * subscribes to the shared my-group LiveData and observeData to the downloading material; the
 * public updateMaterial2 and updateGroup forward to a single-row rebind or a full rebuild. Tapping
 * the trash entry pauses the view model and opens a delete dialog, whose dismiss listener calls
 * onDismissed to resume and to apply null when the selected material is not downloaded.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.ArDeleteDialog;
import com.elrovio.camera.xcamera.bean.ApiResponse;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.camera.xcamera.util.ArConfigCache;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import app.settings.AppSettings;
import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class MyArGroupPanel extends BaseArGroupPanel {

    public MyArGroupPanel(Context context, LifecycleOwner lifecycleOwner, ArGroupPagerAdapter pagerAdapter) {
        super(context, lifecycleOwner, pagerAdapter);
        ArGroupDownloader.getInstance().getMyGroupLiveDataValue().observe(lifecycleOwner, new MyGroupObserver(this));
    }


    // <editor-fold defaultstate="collapsed" desc="Override & Interface">

    @Override
    protected void observeData() {
        ANRTrace.enter(6290);
        super.observeData();

        LiveData<ArMaterial> downloading = super.arGroupViewModel.getDownloadingLiveData();
        downloading.observe(super.lifecycleOwner, new MyDownloadingObserver(this));
        ANRTrace.exit(6290);
    }

    @Override
    protected List<? extends ItemWrapper> buildItems(int group, ArMaterialGroup materialGroup) {
        ANRTrace.enter(6291);
        List<ArMaterial> materials = null;
        // Works on a copy, so removing restricted materials in portrait mode never changes the
        // group's own list.
        if (super.arGroupViewModel.getPortraitMode()) {
            materials = new ArrayList<>(materialGroup.getMaterials());
            final Iterator<ArMaterial> iterator = materials.iterator();
            while (iterator.hasNext()) {
                final ArMaterial next = iterator.next();
                if (ArMaterialUtils.isRestricted(next)) {
                    iterator.remove();
                }
            }
        } else {
            materials = new ArrayList<>(materialGroup.getMaterials());
        }

        // 只有一个素材时不显示删除入口
        if (materialGroup.getMaterials().size() == 1) {
            List<ItemWrapper> items = ItemListBuilder.create()
                    .addTyped(materials, ArMaterialHolder.class)
                    .getItems();
            ANRTrace.exit(6291);
            return items;
        }

        // The trash entry sits at position 0, ahead of the materials.
        List<ItemWrapper> items = ItemListBuilder.create()
                .addTyped(Collections.singletonList(new ArPanelItem(ArPanelItem.TYPE_TRASH, ResDRAWABLE.selfie_ar_icon_trash_white)), ArFunctionItemHolder.class)
                .addTyped(materials, ArMaterialHolder.class).getItems();
        ANRTrace.exit(6291);
        return items;
    }

    @Override
    protected void reportItemClick(int group, ArPanelItem panelItem) {
        ANRTrace.enter(6292);
        if (ClickDebouncer.isRepeatClick()) {
            ANRTrace.exit(6292);
            return;
        }
        // Any function item click opens the delete dialog, since the kind is not checked; the host
        // activity must be a FragmentActivity for this cast to succeed.
        ArDeleteDialog arDeleteDialog = new ArDeleteDialog(((FragmentActivity) activity),super.arGroupViewModel.getPortraitMode());
        arDeleteDialog.setOnDismissListener(new MyArGroupPanelDismissListener(this));
        // The view model stays paused while the dialog is up; onManageDialogDismiss resumes it,
        // which is why the dismiss listener is attached before show.
        super.arGroupViewModel.setPaused(true);
        arDeleteDialog.setBottomFunction(super.arGroupViewModel);
        arDeleteDialog.setViewModel(cameraViewModel);
        AnalyticsAgent2.logSimpleEvent("arstickermanage");
        HashMap<String, String> arManageMap = new HashMap<>(4);
        arManageMap.put("手动点击更换素材", "kARMaterialNumberDelete");
        arManageMap.put("AR分类", "My");
        arManageMap.put("AR素材ID", "0");
        arManageMap.put("AR素材位置", "My_0");
        // The event name depends on mode: portrait logs beauty_ar_clk, otherwise IP entry mode
        // logs video_archangematerial and every other case logs archangematerial, all with the
        // same parameter map.
        if (super.arGroupViewModel.getPortraitMode()) {
            AnalyticsAgent2.logEvent("beauty_ar_clk", arManageMap);
        } else {
            if (super.arGroupViewModel.isIpEntryMode()) {
                AnalyticsAgent2.logEvent("video_archangematerial", arManageMap);
            } else {
                AnalyticsAgent2.logEvent("archangematerial", arManageMap);
            }

        }
        arDeleteDialog.show();
        ANRTrace.exit(6292);

    }
    // </editor-fold>

    public void updateMaterial2(ArMaterial arMaterial) {
        refreshMaterialItem(arMaterial);
    }


    public void updateGroup(ArMaterialGroup materialGroup) {
        loadGroupMaterials(materialGroup);
    }

    // <editor-fold defaultstate="collapsed" desc="Private Method">

    /**
     * 局部更新单个素材项
     */
    private void refreshMaterialItem(ArMaterial arMaterial) {
        ANRTrace.enter(6294);
        // A null or absent material causes no rebind; a null payload asks RecyclerView to fully
        // rebind the row that is found.
        if (arMaterial == null) {
            ANRTrace.exit(6294);
            return;
        }
        int pos = super.adapter.indexOfData(arMaterial);
        if (pos != RecyclerView.NO_POSITION) {
            super.adapter.notifyItemChanged(pos, null);
        }
        ANRTrace.exit(6294);
    }

    /**
     * 刷新整个分组
     */
    private void loadGroupMaterials(ArMaterialGroup materialGroup) {
        ANRTrace.enter(6295);
        // This null check also covers buildItems, which reads the group's materials without
        // checking.
        if (!super.bound || materialGroup == null) {
            ANRTrace.exit(6295);
            return;
        }
        // With the performance scan setting on, the cache is filled from settings only while it is
        // empty, so later calls reuse it.
        if(AppSettings.isScanArPerformance()) {
            ArConfigCache arConfigCache = ArConfigCache.INSTANCE;
            if (arConfigCache.getCachedConfig() == null) {
                arConfigCache.setCachedConfig(AppSettings.getArPerformanceData());
            }
            List<? extends ItemWrapper> list = buildItems(groupIndex, materialGroup);
            if (list != null && list.size() > 0) {
                if (arConfigCache.getCachedConfig() != null && arConfigCache.getCachedConfig().getData().size() > 0) {
                    Iterator<? extends ItemWrapper> iterator = list.iterator();
                    ItemWrapper filterData;
                    while (iterator.hasNext()) {
                        filterData = iterator.next();
                        if (filterData.getData() instanceof ArMaterial) {
                            for (ApiResponse.ArItem arItem : ArConfigCache.INSTANCE.getCachedConfig().getData()) {
                                boolean isSameMd5 = false;
                                // A row is removed when some cached item has the same id as the
                                // material number and a non-empty md5 string equal to the
                                // material's file URL string; the trash entry is kept because its
                                // data is not an ArMaterial.
                                if (!TextUtils.isEmpty(arItem.getMd5()) && !TextUtils.isEmpty(((ArMaterial) filterData.getData()).getFileUrl())) {
                                    isSameMd5 = arItem.getMd5().equals(((ArMaterial) filterData.getData()).getFileUrl());
                                }
                                boolean isSameId = arItem.getArId().intValue() == ((ArMaterial) filterData.getData()).getNumber();
                                if (isSameId && isSameMd5) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
            }
            // The filtered list, or the unfiltered one when the cached config has no data,
            // replaces the adapter items.
            super.adapter.setItems(list);
        } else {
            super.adapter.setItems(buildItems(groupIndex, materialGroup));
        }
        // Restores the highlight from the view model's selected material after the rebuild.
        super.adapter.selectByData(super.arGroupViewModel.getSelectedMaterialLiveData().getValue());
        ANRTrace.exit(6295);
    }

    private void onManageDialogDismiss(DialogInterface dialog) {
        ANRTrace.enter(6293);
        // Resumes the view model that was paused when the dialog opened.
        super.arGroupViewModel.setPaused(false);
        // 选中的素材未下载时取消应用
        ArMaterial value = super.arGroupViewModel.getSelectedMaterialLiveData().getValue();
        // If the selected material is still not downloaded when the dialog closes, applying null
        // clears it; a downloaded or null selection is left alone.
        if (value != null && !value.isDownload()) {
           super.arGroupViewModel.applyMaterial(null);
        }
        ANRTrace.exit(6293);
    }
    // </editor-fold>

    public void onDismissed(DialogInterface dialog) {
        onManageDialogDismiss(dialog);
    }
}
