/*
 * Shows the Montage AR group: when the group has materials it lists them behind a leading add
 * entry, and when it is empty it swaps the recycler for a lazily inflated create panel.
 * observeData binds the downloading material and the shared Montage group LiveData to observers,
 * and the public refresh methods either rebind one row or rebuild the whole list. Taps on the add
 * entry or the create panel are debounced, logged and posted as an ArPanelItem to the view model's
 * child list LiveData, while selecting a downloaded material applies it.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.LayoutArMontageCreateBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ClickDebouncer;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.optimus.apm.util.NetworkUtils;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import android.annotation.SuppressLint;
import app.core.context.AppContext;

import java.util.Collections;
import java.util.List;

@SuppressLint("ViewConstructor")
public class MontageArPanel extends BaseArGroupPanel {

    private LayoutArMontageCreateBinding montageBinding;

    public MontageArPanel(Context context, LifecycleOwner lifecycleOwner, ArGroupPagerAdapter pagerAdapter) {
        super(context, lifecycleOwner, pagerAdapter);
    }

    // <editor-fold defaultstate="collapsed" desc="Override & Interface">

    @Override
    protected void observeData() {
        ANRTrace.enter(8481);
        super.observeData();

        // Both observers are bound to lifecycleOwner, so LiveData stops delivering to them once
        // that owner is destroyed.
        LiveData<ArMaterial> downloading = arGroupViewModel.getDownloadingLiveData();
        downloading.observe(lifecycleOwner, new MontageDownloadingObserver(this));

        LiveData<ArMaterialGroup> montageGroup = ArGroupDownloader.getInstance().getMontageGroupLiveData();
        montageGroup.observe(lifecycleOwner, new MontageGroupObserver(this));

        ANRTrace.exit(8481);
    }

    @Override
    protected List<? extends ItemWrapper> buildItems(int group, ArMaterialGroup materialGroup) {
        ANRTrace.enter(8482);
        if (materialGroup == null) {
            ANRTrace.exit(8482);
            return null;
        }

        if (materialGroup.getMaterials().isEmpty()) {
            // 当前分组无素材，显示Montage面板
            showMontagePanel();
            ANRTrace.exit(8482);
            return null;
        } else {
            // 有素材，显示普通素材列表
            hideMontagePanel();
            // The add entry is always at position 0, so material rows start at adapter position 1;
            // three materials give four items.
            List<ItemWrapper> items = ItemListBuilder.create()
                    .addTyped(Collections.singletonList(new ArPanelItem(ArPanelItem.TYPE_ADD, ResDRAWABLE.selfie_montage_function_add_icon)),
                            ArFunctionItemHolder.class)
                    .addTyped(materialGroup.getMaterials(), ArMaterialHolder.class).getItems();
            ANRTrace.exit(8482);
            return items;
        }
    }

    @Override
    protected void reportItemClick(final int group, ArPanelItem panelItem) {
        ANRTrace.enter(8480);
        // Repeat taps inside the debounce window are dropped before any network check or logging.
        if (ClickDebouncer.isRepeatClick()) {
            ANRTrace.exit(8480);
            return;
        }

        // Without a connection only the network error dialog appears and nothing is posted.
        if (!NetworkUtils.isNetworkConnected(AppContext.getContext())) {
            CommonDialog.showNetworkErrorDialog(activity);
            ANRTrace.exit(8480);
            return;
        }

        AnalyticsAgent2.logSingleParamEvent("montage_icon_imp", "来源", "直接点击");

        // Posting the clicked item hands the action to whoever observes the child list LiveData;
        // setValue has to run on the main thread.
        super.arGroupViewModel.getChildListLiveData()
                .setValue(panelItem);

        ANRTrace.exit(8480);
    }

    @Override
    protected void onMaterialSelected(final int group, ArMaterial panelItem) {
        ANRTrace.enter(8479);
        if (panelItem != null) {
            // Tags the material with the current group's number before it may be applied; when the
            // group field is null the tag is left as it was.
            ArMaterialGroup matGroup = materialGroup;
            if (matGroup != null) {
                panelItem.setClickGroupNumber(matGroup.getNumber());
            }
        }
        // A null material is skipped here as well, so nothing is applied for it.
        if (panelItem != null && panelItem.isDownload()) {
            arGroupViewModel.applyMaterial(panelItem);
        }
        ANRTrace.exit(8479);
    }

    public void onMaterialRefreshed(ArMaterial material) {
        updateMaterialItem(material);
    }

    public void onGroupRefreshed(ArMaterialGroup group) {
        updateMaterialGroup(group);
    }
    // </editor-fold>


    private void showMontagePanel() {
        ANRTrace.enter(8483);
        if (montageBinding == null) {
            // Inflated once on first use; later calls only flip visibility, so the click listener
            // and the height are set a single time.
            montageBinding = LayoutArMontageCreateBinding.inflate(LayoutInflater.from(getContext()));
            montageBinding.container.setOnClickListener(new MontageClickListener(this));
            addView(montageBinding.getRoot());

            // Height is scaled from a 375-unit reference side: with a 1080 px short side the
            // margin is 1080*176/375 = 506.88, and if 54dp and 14dp come to 162 and 42 px the
            // container height is (int) 302.88 = 302.
            float marginTop = DeviceUtils.getMinScreenSide() * 176f / 375f;
            int finalHeight = (int) (marginTop - DeviceUtils.dpToPxInt(54) - DeviceUtils.dpToPxInt(14));
            ViewUtils2.setViewHeight(montageBinding.container, finalHeight);
        }
        montageBinding.getRoot().setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        ANRTrace.exit(8483);
    }
    private void hideMontagePanel(){
        ANRTrace.enter(8484);
        // The binding stays null if the group never arrived empty, and in that case only the list
        // is made visible.
        if(montageBinding != null){
            montageBinding.getRoot().setVisibility(GONE);
        }
        recyclerView.setVisibility(VISIBLE);
        ANRTrace.exit(8484);
    }

    /**
     * 局部更新单个素材项
     */
    private void updateMaterialItem(ArMaterial arMaterial) {
        ANRTrace.enter(8487);
        if (arMaterial == null) {
            ANRTrace.exit(8487);
            return;
        }
        int pos = adapter.indexOfData(arMaterial);
        if (pos != RecyclerView.NO_POSITION) {
            // A null payload makes RecyclerView rebind the whole row; a material not in the
            // current list is ignored.
            adapter.notifyItemChanged(pos, null);
        }
        ANRTrace.exit(8487);
    }

    /**
     * 刷新整个分组
     */
    private void updateMaterialGroup(ArMaterialGroup materialGroup) {
        ANRTrace.enter(8486);
        // Before the panel is bound there is no list to rebuild, so the update is dropped.
        if (!bound) {
            ANRTrace.exit(8486);
            return;
        }
        adapter.setItems(buildItems(groupIndex, materialGroup));
        // Restores the highlight from the view model's selected material against the freshly built
        // items.
        adapter.selectByData(arGroupViewModel.getSelectedMaterialLiveData().getValue());
        ANRTrace.exit(8486);
    }

    public void onMontageClick(View view) {
        handleMontageClick(view);
    }

    private void handleMontageClick(View v) {
        ANRTrace.enter(8485);
        if (ClickDebouncer.isRepeatClick()) {
            ANRTrace.exit(8485);
            return;
        }

        AnalyticsAgent2.logSingleParamEvent("montage_icon_imp", "来源", "直接点击");

        // Posts a fresh TYPE_ADD item with resource id -1, so child list observers see the same
        // kind as a tap on the list's add entry.
        arGroupViewModel.getChildListLiveData()
                .setValue(new ArPanelItem(ArPanelItem.TYPE_ADD, -1));

        ANRTrace.exit(8485);
    }
}
