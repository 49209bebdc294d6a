/*
 * Handles the Hot AR group, whose list starts with function entries. Portrait mode gets the store
 * entry before its unrestricted materials. Other modes get a montage jump entry first and, when
 * giphy is enabled, a giphy entry passed to addTypedAt with position 5. Clicks on montage or giphy
 * entries switch the current group or the bottom function. Refreshes apply to hot-ranked materials
 * from any group instead of matching the group number.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.optimus.apm.util.NetworkUtils;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.provider.ResDRAWABLE;
import app.settings.AppSettings;
import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class HotArGroupPanel extends BaseArGroupPanel {
    private ArGiphyMaterialViewModel giphyViewModel;
    /**
     * Assigned in observeData while the superclass constructor is still running. It has no
     * initializer, so the value is not overwritten when subclass fields are initialized.
     */
    private boolean                  giphyEnabled;

    public HotArGroupPanel(Context context, LifecycleOwner lifecycleOwner, ArGroupPagerAdapter groupChecker) {
        super(context, lifecycleOwner, groupChecker);
        // This is assigned only after super returns, so observeData, which runs inside super,
        // cannot use it.
        giphyViewModel = ViewModelProviders.of((FragmentActivity) super.activity).get(ArGiphyMaterialViewModel.class);
    }

    @Override
    protected void observeData() {
        super.observeData();
        // After a connection is seen once, the setting is stored as true, and later checks skip
        // the network test.
        giphyEnabled = AppSettings.isShowGiphyWithNetwork();
        if (!giphyEnabled) { // 如果没有任何的动图显示数据；则 检查；
            giphyEnabled = NetworkUtils.isNetworkConnected(AppContext.getContext());
            if (giphyEnabled) {
                AppSettings.setShowGiphyWithNetwork(true);
            }
        }
    }

    /**
     * 构建Hot分类的列表项；
     *
     * @param position where the item in all groups
     * @param group    data
     * @return
     */
    @Override
    protected List<? extends ItemWrapper> buildItems(int position, ArMaterialGroup group) {
        ItemListBuilder builder = ItemListBuilder.create();
        if (arGroupViewModel.getPortraitMode()) {
            List<ArMaterial> originalList = new ArrayList<>(group.getMaterials());
            Iterator<ArMaterial> iterator = originalList.iterator();
            while (iterator.hasNext()) {
                ArMaterial material = iterator.next();
                if (ArMaterialUtils.isRestricted(material)) {
                    iterator.remove();
                }
            }
            // In portrait mode the store entry comes first and there are no montage or giphy
            // entries.
            builder.addTyped(Arrays.asList(new ArPanelItem(1, ResDRAWABLE.selfie_ipar_icon_store)), ArFunctionItemHolder.class)
                    .addTyped(originalList, ArMaterialHolder.class);
        } else {
            List<ArMaterial> originalList = new ArrayList<>(group.getMaterials());
            builder.addTyped(Arrays.asList(new ArPanelItem(3, ResDRAWABLE.selfie_montage_jump_icon)
            ), ArFunctionItemHolder.class);
            builder.addTyped(originalList, ArMaterialHolder.class);
            if (giphyEnabled) {
                // The giphy entry is passed to addTypedAt with position 5, after the montage entry
                // and the materials have been added.
                builder.addTypedAt(Collections.singletonList(new ArPanelItem(2, ResDRAWABLE.selfie_ar_giphy_icon)), ArFunctionItemHolder.class, 5);
            }
        }
        return builder.getItems();
    }


    @Override
    protected void reportItemClick(int position, ArPanelItem material) {
        super.reportItemClick(position, material);
        // Kind 3 (montage) replaces the current group with the montage group held by
        // ArGroupDownloader. Kind 2 opens the giphy bottom function with deeplink turned off.
        if (material.getKind() == 3) {
            AnalyticsAgent2.logSingleParamEvent("montage_icon_imp", "来源", "ARHOT分类");
            arGroupViewModel.getCurrentGroupLiveData().setValue(ArGroupDownloader.getInstance().getMontageGroupLiveData().getValue());
        } else if (material.getKind() == 2) {
            giphyViewModel.setDeeplink(false);
            bottomFunctionModel.setFunction(BottomFunction.AR_GIPHY);
        }
    }

    @Override
    public void updateMaterial(ArMaterial material) {
        if (!bound || material == null || materialGroup == null) {
            return;
        }
        // The group number is not checked here. Any material with a positive region hot sort, or
        // with the single number tested here, is refreshed.
        if (material.getRegionHotSort() > 0 || material.getNumber() == 500016) {
            adapter.refreshByData(material);//只刷新本分类在hot这一项
        }
    }
}
