/*
 * Shows the new-materials AR group: in portrait mode a store entry leads the materials left after
 * dropping restricted, AR Core and posture ones, and otherwise a Montage jump entry leads the full
 * list. observeData installs a NewArSelectListener on the adapter, and onPreviewChanged turns a
 * long press on a material row into a preview state posted to the view model's dialog LiveData. A
 * Montage tap switches the current group to the shared Montage group, and stopping outside
 * portrait mode shows a one-time long-press tip.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArDialogState;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.delegate.ContentDialogDelegate;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.DialogButton;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.elrovio.widget.dialog.delegate.tips.PictureConfig;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

import app.settings.CameraConfig2;
import kotlin.Unit;
import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class NewArGroupPanel extends BaseArGroupPanel {



    public NewArGroupPanel(Context context, LifecycleOwner lifecycleOwner, ArGroupPagerAdapter pagerAdapter) {
        super(context, lifecycleOwner, pagerAdapter);
    }

    // <editor-fold defaultstate="collapsed" desc="Override & Interface">

    @Override
    protected void observeData() {
        ANRTrace.enter(19523);
        super.observeData();
        adapter.setSelectListener(new NewArSelectListener(this));
        ANRTrace.exit(19523);
    }

    @Override
    protected List<? extends ItemWrapper> buildItems(int group, ArMaterialGroup materialGroup) {
        ANRTrace.enter(19526);
        ItemListBuilder builder = ItemListBuilder.create();

       // Both branches read the panel's materialGroup field rather than the materialGroup
       // parameter.
       if(arGroupViewModel.getPortraitMode()){

           // Filters a copy in two passes, first restricted materials and then any with AR Core or
           // posture use, so the group's own list stays intact; five materials with one restricted
           // and one posture leave three.
           List<ArMaterial> materials = new ArrayList<>(this.materialGroup.getMaterials());
           Iterator<ArMaterial> iterator = materials.iterator();
           while (iterator.hasNext()){
               final ArMaterial next = iterator.next();
               if(ArMaterialUtils.isRestricted(next)){
                   iterator.remove();
               }
           }

           // A fresh iterator walks the list again to drop AR Core and posture materials.
           iterator = materials.iterator();
           while (iterator.hasNext()){
               final ArMaterial next = iterator.next();
               if(ArMaterialUtils.hasArCore(next) || ArMaterialUtils.isPostureMaterial(next)){
                   iterator.remove();
               }
           }

           // The leading function item is the store in portrait mode and the Montage jump
           // otherwise, and the materials always follow it from position 1.
           builder.addTyped(Collections.singletonList(new ArPanelItem(ArPanelItem.TYPE_STORE, ResDRAWABLE.selfie_ipar_icon_store)), ArFunctionItemHolder.class)
                   .addTyped(materials, ArMaterialHolder.class);
       }else{
           builder.addTyped(
                   Collections.singletonList(new ArPanelItem(ArPanelItem.TYPE_MONTAGE, ResDRAWABLE.selfie_montage_jump_icon)),
                   ArFunctionItemHolder.class)
                   .addTyped(this.materialGroup.getMaterials(), ArMaterialHolder.class);
       }

        List<ItemWrapper> items = builder.getItems();
        ANRTrace.exit(19526);
        return items;
    }

    @Override
    protected void reportItemClick(int group, ArPanelItem panelItem) {
        ANRTrace.enter(19525);
        // The base handling runs first for every function item; only the Montage kind adds the
        // logging and the group switch.
        super.reportItemClick(group,panelItem);
        if(panelItem.getKind() == ArPanelItem.TYPE_MONTAGE){

            AnalyticsAgent2.logSingleParamEvent("montage_icon_imp", "来源", "ARNEW分类");

            LiveData<ArMaterialGroup> montageGroupLiveData = ArGroupDownloader.getInstance().getMontageGroupLiveData();
            // If the Montage group has not been loaded, its LiveData value is null and null
            // becomes the current group.
            ArMaterialGroup montageGroup = montageGroupLiveData.getValue();
            MutableLiveData<ArMaterialGroup> currentGroupLiveData = arGroupViewModel.getCurrentGroupLiveData();
            currentGroupLiveData.setValue(montageGroup);
        }
        ANRTrace.exit(19525);
    }

    @Override
    public void onStop() {
        ANRTrace.enter(19524);
        super.onStop();
        // The tip shows only outside portrait mode and at most once, since the flag is cleared
        // before the dialog is built.
        if (!arGroupViewModel.getPortraitMode() && CameraConfig2.isShowPreviewDialog()) {
            CameraConfig2.setShowPreviewDialog(false);

            DelegateDialogFragment dialog = new DelegateDialogFragment();
            VideoPictureTipsDialogConfig config = new VideoPictureTipsDialogConfig();
            PictureConfig pictureConfig = new PictureConfig();
            pictureConfig.setDrawable(ResourceUtil.getDrawable(ResDRAWABLE.selfie_ar_img_guide_longpress));
            config.setPictureConfig(pictureConfig);
            config.setTitle(ResourceUtil.getString3(ResSTRING.ar_long_click_to_preview));
            List<String> list = new ArrayList<>();
            list.add(ResourceUtil.getString3(ResSTRING.only_new_has_this_func));
            config.setContent(list);
            List<DialogButton> buttonList = new ArrayList<>();
            // The single button's click handler is dismissDialog.
            buttonList.add(new DialogButton(1, ResourceUtil.getString3(ResSTRING.dialog_i_konw), NewArGroupPanel::dismissDialog));
            config.setButtons(buttonList);

            // Back presses and outside taps both close the tip, and no close icon is shown.
            config.setCancelable(true);
            config.setCanceledOnTouchOutside(true);
            config.setShowClose(false);

            XDialogKt.popupCenter(config);

            dialog.setDelegate(new ContentDialogDelegate(dialog, config));
            dialog.show();
        }
        ANRTrace.exit(19524);
    }

    @Override
    public void updateMaterial(ArMaterial arMaterial) {
        ANRTrace.enter(19527);
        // Skipped when unbound, for a null material, or before a group is set.
        if (!bound || arMaterial == null || materialGroup == null) {
            ANRTrace.exit(19527);
            return;
        }

        // 仅刷新新素材对应的条目
        if(arMaterial.getIsNew() == 1){
            adapter.refreshByData(arMaterial);
        }
        ANRTrace.exit(19527);
    }
    // </editor-fold>


    private void setPreviewState(boolean longPress, int groupIndex, ItemWrapper item){
        ANRTrace.enter(19529);
        // The groupIndex argument shadows the field and is used as the adapter position; when that
        // row has no attached holder or is not a material row, nothing is posted.
        final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(groupIndex);
        if(viewHolder instanceof ArMaterialHolder){

            final ArMaterialHolder arMaterialHolder = (ArMaterialHolder) viewHolder;
            if(longPress){
                // A long press on a material without a preview URL posts nothing, so no preview
                // state is set for it.
                String url = ((ArMaterial) arMaterialHolder.getItemWrapper().getData()).getPreviewUrl();
                if(TextUtils.isEmpty(url)){
                    ANRTrace.exit(19529);
                    return;
                }
                // The posted state carries the material, the holder's index and the position for
                // the dialog observer.
                arGroupViewModel.getDialogLiveData().setValue(new ArDialogState((ArMaterial) arMaterialHolder.getItemWrapper().getData(), arMaterialHolder.getIndex(), groupIndex));
            }else{
                // Releasing the press clears the dialog state by posting null.
                arGroupViewModel.getDialogLiveData().setValue(null);
            }
        }
        ANRTrace.exit(19529);
    }

    static Unit dismissDialog(DelegateDialogFragment dialog) {
        ANRTrace.enter(19528);
        ((CommonDialog) dialog).dismiss();
        ANRTrace.exit(19528);
        return null;
    }

    public void onPreviewChanged(boolean longPress, int groupIndex, ItemWrapper item) {
        // Public entry point that forwards to setPreviewState.
        setPreviewState(longPress, groupIndex, item);
    }
}
