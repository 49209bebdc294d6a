/*
 * Shows the user's AR materials in a checkable list so a selection can be deleted. onCreate binds
 * the views and then observes the downloader's group LiveData, whose updates reach bindGroup
 * through onGroupChanged and fill a filtered copy of the group's materials. Check changes drive
 * onCheckedCountChanged, which updates the select-all icon and the delete button. The delete
 * button opens a confirmation; confirming runs deleteArMaterials, which deletes on a background
 * task and then refreshes the list on the main thread. setViewModel and setBottomFunction must be
 * called before the dialog is shown, because onCreate, bindGroup and dismiss read those fields.
 */
package com.elrovio.camera;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.montage.MontageConfigManager;
import com.elrovio.camera.widget.ArMaterialRecyclerView;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.LoadingDialog;
import com.elrovio.widget.dialog.BaseDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;
import com.elrovio.widget.dialog.BaseDialogFragment;
import app.settings.ArMaterialConfig;
import app.settings.CameraConfig2;
import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArDeleteDialog extends BaseDialog implements ArMaterialRecyclerView.OnCheckedCountListener, View.OnClickListener {

    public static final String TAG = "ArDeleteDialog";

    /**
     * Sent with every delete analytics event in reportMaterials.
     */
    private boolean fromPreview = false;

    private ArMaterialRecyclerView recyclerView;
    private ImageView checkAllView;
    private TextView deleteText;
    private TextView contentText;
    private LinearLayout downloadTipsLayout;
    private RelativeLayout bottomLayout;
    /**
     * Filtered copy of the observed group's materials; it stays null until the first non-null
     * group arrives, and onDeleted removes deleted entries from it.
     */
    private List<ArMaterial> materials;
    private BpCameraViewModel viewModel;
    private ArGroupViewModel bottomFunction;
    /**
     * Kept in a field so that dismiss can remove the same observer instance that onCreate
     * registered.
     */
    private Observer<ArMaterialGroup> groupObserver = this::onGroupChanged;
    /**
     * Set only by the two-argument constructor; it is the lifecycle owner for the group observer
     * and the context for the confirmation and loading dialogs.
     */
    private FragmentActivity activity;

    public ArDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ArDeleteDialog(FragmentActivity activity, boolean fromPreview) {
        this(activity, ResSTYLE.PopwindowAnimTheme);
        this.fromPreview = fromPreview;
        this.activity = activity;
    }

    /**
     * Runs as the confirm callback of the dialog opened by showDeleteConfirm, which is why the
     * dialog is cast to CommonDialog before it is dismissed; deletion starts before that dismiss.
     */
    private void applyDelete(List list, BaseDialogFragment dialog) {
        ANRTrace.begin(40357);
        deleteArMaterials(list);
        ((CommonDialog) dialog).dismiss();
        ANRTrace.end(40357);
    }

    public void setViewModel(BpCameraViewModel viewModel) {
        ANRTrace.begin(40344);
        this.viewModel = viewModel;
        ANRTrace.end(40344);
    }

    public void setBottomFunction(ArGroupViewModel bottomFunction) {
        ANRTrace.begin(40343);
        this.bottomFunction = bottomFunction;
        ANRTrace.end(40343);
    }

    /**
     * Copies the group's list so that removing entries never changes the group itself. In portrait
     * mode restricted materials are dropped, and the material numbered 500016 is always dropped. A
     * null group leaves the current list unchanged. If the views are not bound yet, the list is
     * only stored.
     */
    public void bindGroup(ArMaterialGroup group) {
        ANRTrace.begin(40355);
        if (group != null) {
            materials = new ArrayList<>(group.getMaterials());
            for (Iterator<ArMaterial> iterator = materials.iterator(); iterator.hasNext(); ) {
                ArMaterial material = iterator.next();
                if ((bottomFunction.isPortraitMode() && ArMaterialUtils.isRestricted(material))
                        || material.getNumber() == 500016) {
                    iterator.remove();
                }
            }
            if (recyclerView != null) {
                recyclerView.setMaterials(materials);
            }
        }
        ANRTrace.end(40355);
    }

    /**
     * A null or empty list shows the download tips in place of the content text and disables
     * select-all, so there is nothing to toggle.
     */
    private void updateEmptyState() {
        ANRTrace.begin(40348);
        if (materials == null || materials.size() == 0) {
            downloadTipsLayout.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.GONE);
            checkAllView.setEnabled(false);
        } else {
            downloadTipsLayout.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            checkAllView.setEnabled(true);
        }
        ANRTrace.end(40348);
    }

    @Override
    public void onCheckedCountChanged(int count) {
        ANRTrace.begin(40349);
        if (materials != null
                && count >= materials.size()
                && materials.size() != 0) {
            checkAllView.setImageResource(ResDRAWABLE.selfie_ar_icon_deselect_all);
        } else {
            checkAllView.setImageResource(ResDRAWABLE.selfie_ar_icon_select_all);
        }
        if (count > 0) {
            deleteText.setText(getContext().getString(ResSTRING.ar_delete_btn, count + ""));
            bottomLayout.setEnabled(true);
        } else {
            deleteText.setText(ResSTRING.album_preview_dialog_delete);
            bottomLayout.setEnabled(false);
        }
        ANRTrace.end(40349);
    }

    @Override
    public void dismiss() {
        ANRTrace.begin(40346);
        super.dismiss();
        ArMaterial material = bottomFunction.getSelectedMaterialLiveData().getValue();
        if (viewModel != null && CameraConfig2.isArBgmOn(AppContext.getContext()) && material != null && material.isDownload()) {
            viewModel.setTorchEnabled(true);
        }
        ArGroupDownloader.getInstance().getMyGroupLiveDataValue().removeObserver(groupObserver);
        ANRTrace.end(40346);
    }

    @Override
    public void onClick(View v) {
        ANRTrace.begin(40350);
        int id = v.getId();
        if (id == ResID.iv_check_all) {
            recyclerView.toggleAll();
        } else if (id == ResID.rl_bottom) {
            showDeleteConfirm();
        } else if (id == ResID.iv_close) {
            dismiss();
        }
        ANRTrace.end(40350);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.begin(40345);
        super.onCreate(savedInstanceState);
        setContentView(ResLAYOUT.ar_delect_fragment);
        initViews();
        ArGroupDownloader.getInstance().getMyGroupLiveDataValue().observe(activity, groupObserver);
        ANRTrace.end(40345);
    }

    private void initViews() {
        ANRTrace.begin(40347);
        recyclerView = findViewById(ResID.rv_material);
        recyclerView.setOnItemClickListener(this);
        checkAllView = findViewById(ResID.iv_check_all);
        checkAllView.setOnClickListener(this);
        deleteText = findViewById(ResID.tv_delete);
        bottomLayout = findViewById(ResID.rl_bottom);
        bottomLayout.setOnClickListener(this);
        // Stays disabled until onCheckedCountChanged reports at least one checked item.
        bottomLayout.setEnabled(false);
        downloadTipsLayout = findViewById(ResID.ll_download_tips);
        contentText = findViewById(ResID.tv_content);
        findViewById(ResID.iv_close).setOnClickListener(this);
        // When AR background music is on, the torch is turned off while the dialog is open;
        // dismiss turns it back on.
        if (viewModel != null && CameraConfig2.isArBgmOn(AppContext.getContext())) {
            viewModel.setTorchEnabled(false);
        }
        ANRTrace.end(40347);
    }
    @Override
    protected void onStart() {
        ANRTrace.begin(40354);
        super.onStart();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            recyclerView.refresh();
        }
        updateEmptyState();
        ANRTrace.end(40354);
    }

    public void onFinish() {
        ANRTrace.begin(40356);

        ANRTrace.end(40356);
    }

    /**
     * Does nothing when no item is checked. The checked list is captured in the callback, so the
     * items confirmed are the ones that were checked when the prompt opened.
     */
    private void showDeleteConfirm() {
        ANRTrace.begin(40351);
        List checkItem = recyclerView.getCheckItem();
        if (checkItem != null && checkItem.size() > 0) {
            CommonDialog.showMessageWithButton(activity.getString(ResSTRING.ar_delete_dialog_content), activity.getString(ResSTRING.album_preview_dialog_delete),
                    dialog -> applyDelete(checkItem, dialog), activity.getString(ResSTRING.cancel));
                    
        }
        ANRTrace.end(40351);
    }
    /**
     * The loading dialog is shown on the calling thread and deletion runs on TaskExecutor. The
     * list and empty-state update is posted back through MainThread2, because it touches views.
     */
    private void deleteArMaterials(List<ArMaterial> arMaterials) {
        ANRTrace.begin(40352);
        final LoadingDialog loadingDialog = new LoadingDialog.LoadingDialogBuilder(activity).create();
        loadingDialog.show();
        TaskExecutor.submit(new NamedTask("DeleteArTask") {
            @Override
            public void execute() {
                ANRTrace.begin(21651);
                ArGroupDownloader.getInstance().deleteMaterials(arMaterials);
                // 恢复默认状态
                if (ArMaterialConfig.isNotRestricted()) {
                    // Read once before the loop. A deleted material that matches it by number gets
                    // its download flag set to 0, so dismiss will not re-enable the torch for a
                    // deleted material.
                    ArMaterial selectedMaterial = bottomFunction.getSelectedMaterialLiveData().getValue();
                    for (ArMaterial arMaterial : arMaterials) {
                        String tag = MontageConfigManager.getUserTag(String.valueOf(arMaterial.getId()));
                        // Per-material montage settings (tag, suit adjust config and skin) are
                        // cleared only when a user tag was set.
                        if (!TextUtils.isEmpty(tag)) {
                            MontageConfigManager.setUserTag(String.valueOf(arMaterial.getId()), null);
                            MontageConfigManager.setSuitAdjustConfig(arMaterial.getId(), null);
                            MontageConfigManager.setMaterialSkin(String.valueOf(arMaterial.getId()), -1);
                        }
                        if (selectedMaterial != null && selectedMaterial.getNumber() == arMaterial.getNumber()) {
                            selectedMaterial.setIsDownload(0);
                        }
                    }
                }
                MainThread2.runOnMainThread(() -> onDeleted(loadingDialog, arMaterials));
                ANRTrace.end(21651);
            }

            // Removes the deleted items from the local copy, clears the checks and then rebinds
            // the list, so the remaining rows start unchecked.
            private void onDeleted(LoadingDialog dialog, List list) {
                ANRTrace.begin(21652);
                // 更新ArDeleteDialog素材列表和选中状态
                dialog.dismiss();
                materials.removeAll(list);
                recyclerView.clearChecked();
                recyclerView.setMaterials(materials);
                // 更新ArDeleteDialog底部空状态视图及“全选”按钮状态
                updateEmptyState();
                reportMaterials(list);
                ANRTrace.end(21652);
            }
        });
        ANRTrace.end(40352);
    }

    /**
     * Sends one delete event per non-null material, tagged with its number and fromPreview.
     */
    private void reportMaterials(List<ArMaterial> data) {
        ANRTrace.begin(40353);
        for (ArMaterial material : data) {
            if (material != null) {
                ArAnalyAgent.reportArDelete(material.getNumber(), fromPreview);
            }
        }
        ANRTrace.end(40353);
    }

    /**
     * Ignores null groups, so the list being shown is kept.
     */
    private void onGroupChanged(ArMaterialGroup group) {
        ANRTrace.begin(40358);
        if (group != null) {
            bindGroup(group);
        }
        ANRTrace.end(40358);
    }

}
