/*
 * Keeps the AR panel's state in one place and feeds it to views through LiveData. Groups arrive
 * from the ArGroupDownloader singleton through an observer that applyGroups handles; applyGroups
 * publishes all groups and the IP subset, and refreshes the current group. Taps and lookups go
 * through requestMaterial, selectGroup, onMaterialClick and prepareMaterial. A material that is
 * ready goes straight to applyMaterial. One that still needs a download is recorded as pending,
 * and onDownloaded applies it when its completion shows up on arLiveData. Both registrations with
 * the downloader are made in the constructor and undone in onCleared, so nothing else has to
 * detach this view model.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArPanelItem;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.common.ResultCallback;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * State of the camera's AR panel, shared by its fragments and covers: the groups and the materials
 * of the current group (from {@link ArGroupDownloader}), the material that is selected and applied,
 * the one waiting for its download, and the camera mode the panel serves. A tap on a material that
 * is not downloaded yet starts its download and applies it once the download ends.
 */
public class ArGroupViewModel extends ViewModel {

    /** Camera modes, as CameraCaptureViewModel numbers them. */
    public static final int MODE_CAPTURE = 0;
    /**
     * Any other entry mode value, for example 1, makes both isCaptureMode and isVideoMode false,
     * and getModeName then reports the capture-mode name.
     */
    public static final int MODE_VIDEO = 2;
    /** Group number of the montage materials. */
    public static final int MONTAGE_GROUP = 6;

    /**
     * applyGroups sets it from every downloader update, with an empty list in place of null.
     * getGroupsEvent returns this same object.
     */
    private final MutableLiveData<List<ArMaterialGroup>> groupListLiveData = new MutableLiveData<>();
    /**
     * Holds only the groups whose getIsIp() is 1, in the downloader's order, and is rebuilt on
     * every update.
     */
    private final MutableLiveData<List<ArMaterialGroup>> ipGroupsLiveData = new MutableLiveData<>();
    /**
     * showGroup posts to it. applyGroups swaps in a newer object with the same number when the
     * downloader sends one.
     */
    private final MutableLiveData<ArMaterialGroup> currentGroupLiveData = new MutableLiveData<>();
    /**
     * Always written together with currentGroupLiveData, so it holds that group's materials.
     */
    private final MutableLiveData<List<ArMaterial>> materialListLiveData = new MutableLiveData<>();
    /**
     * Written together with applyArEvent in applyMaterial. isCurrentMaterial reads it to decide
     * whether a tap takes the effect off.
     */
    private final MutableLiveData<ArMaterial> selectedMaterialLiveData = new MutableLiveData<>();
    /** The material to put on the camera now; null takes the effect off. */
    private final MutableLiveData<ArMaterial> applyArEvent = new MutableLiveData<>();
    /** A material whose display changed (download progress, state). */
    private final MutableLiveData<ArMaterial> materialLiveData = new MutableLiveData<>();
    /** A material whose download started. */
    private final MutableLiveData<ArMaterial> previewLiveData = new MutableLiveData<>();
    /** A material whose download ended. */
    private final MutableLiveData<ArMaterial> arLiveData = new MutableLiveData<>();
    /**
     * No method of this class sets a value on these fields; they are only handed out through their
     * getters.
     */
    private final MutableLiveData<ArMaterial> clickedMaterialLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArMaterial> payLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArMaterial> touchLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArMaterial> switchingLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArMaterial> downloadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<ArMaterial>> deletedLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArDialogState> dialogLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArPanelItem> childListLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    /** Group number to scroll the group list to. */
    private final MutableLiveData<Integer> scrollPositionLiveData = new MutableLiveData<>();
    /** Group number a search result belongs to. */
    private final MutableLiveData<Integer> targetNumberLiveData = new MutableLiveData<>();
    /** Position of the selected material in its group. */
    private final MutableLiveData<Integer> selectNumberLiveData = new MutableLiveData<>();
    /**
     * Like the fields above, these are never written in this class, only exposed through getters.
     */
    private final MutableLiveData<Integer> numberLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> scrollToMaterialEvent = new MutableLiveData<>();
    private final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> sortLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> beautyLevelLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> makeupLevelLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> musicLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> toastLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> arPlayEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> netWorkErrorEvent = new MutableLiveData<>();

    /**
     * Keys have the form "group:material". For example, markShown(3, 12) adds "3:12" and returns
     * true, and a second call returns false. The set lasts as long as the view model.
     */
    private final Set<String> shownKeys = new HashSet<>();
    /**
     * Held in a field so onCleared can remove the exact instance that was registered. An
     * observeForever observer stays attached until it is removed explicitly.
     */
    private final Observer<List<ArMaterialGroup>> groupsObserver = new Observer<List<ArMaterialGroup>>() {
        @Override
        public void onChanged(List<ArMaterialGroup> groups) {
            applyGroups(groups);
        }
    };

    /**
     * setEntryMode(null) also falls back to this value.
     */
    private int entryMode = MODE_CAPTURE;
    private boolean portraitMode;
    private boolean ipSource;
    /**
     * Besides blocking taps, it stops onDownloaded from applying a finished download. That
     * download is dropped from pending anyway, so unlocking later does not apply it.
     */
    private boolean locked;
    private boolean paused;
    private boolean hidden;
    private boolean featureEnabled;
    /** The panel runs on the editor's GL engine instead of the camera's. */
    private boolean eglEngine;
    /** Number of the material tapped while it was still downloading; -1 for none. */
    private int pendingMaterialId = -1;
    /**
     * Set and cleared together with pendingMaterialId; the pair is null and -1 when nothing is
     * waiting.
     */
    private ArMaterial pendingMaterial;

    /**
     * Uses observeForever, which LiveData only allows on the main thread, so this view model must
     * be created there.
     */
    public ArGroupViewModel() {
        ArGroupDownloader downloader = ArGroupDownloader.getInstance();
        downloader.addObserver(this);
        downloader.getGroupsLiveData().observeForever(groupsObserver);
        // A value set on arLiveData reaches onDownloaded at once through setValue, or later on the
        // main thread through postValue.
        arLiveData.observeForever(new Observer<ArMaterial>() {
            @Override
            public void onChanged(ArMaterial material) {
                onDownloaded(material);
            }
        });
    }

    @Override
    protected void onCleared() {
        // Without these removals, the downloader singleton would keep referencing this view model
        // and would keep calling applyGroups on it after it is cleared.
        ArGroupDownloader downloader = ArGroupDownloader.getInstance();
        downloader.removeObserver(this);
        downloader.getGroupsLiveData().removeObserver(groupsObserver);
        super.onCleared();
    }

    /**
     * Runs on the main thread as the downloader's observer, which is why setValue can be used
     * here.
     */
    private void applyGroups(@Nullable List<ArMaterialGroup> groups) {
        List<ArMaterialGroup> all = groups == null ? new ArrayList<ArMaterialGroup>() : groups;
        List<ArMaterialGroup> ip = new ArrayList<>();
        for (ArMaterialGroup group : all) {
            if (group.getIsIp() == 1) {
                ip.add(group);
            }
        }
        groupListLiveData.setValue(all);
        ipGroupsLiveData.setValue(ip);
        // If the current group is missing from the new list, the old object stays current. For
        // example, if current group 4 is still present but as a new object, both the current group
        // and its material list are replaced.
        ArMaterialGroup current = currentGroupLiveData.getValue();
        if (current != null) {
            // findGroup reads the downloader's LiveData, which already holds the list that was
            // just delivered.
            ArMaterialGroup fresh = findGroup(current.getNumber());
            // The identity check skips re-publishing when the downloader sent back the same group
            // object.
            if (fresh != null && fresh != current) {
                currentGroupLiveData.setValue(fresh);
                materialListLiveData.setValue(fresh.getMaterials());
            }
        }
    }

    /** A finished download of the material the user is waiting for is applied. */
    private void onDownloaded(@Nullable ArMaterial material) {
        // Only the pending material counts. For example, if pending is 25, a finished download of
        // 30 is ignored, while 25 clears pending and is then applied.
        if (material == null || material.getNumber() != pendingMaterialId) {
            return;
        }
        pendingMaterialId = -1;
        pendingMaterial = null;
        if (!locked) {
            applyMaterial(material);
        }
    }

    @Nullable
    private ArMaterialGroup findGroup(int number) {
        List<ArMaterialGroup> groups = ArGroupDownloader.getInstance().getGroupsLiveData().getValue();
        if (groups != null) {
            for (ArMaterialGroup group : groups) {
                if (group.getNumber() == number) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Makes the group with this number current and scrolls the group list to it; a number of a
     * group not loaded yet is looked up once the data is there.
     */
    public void selectGroup(int number) {
        // The synchronous path covers loaded groups. Otherwise the downloader is asked, and a null
        // result leaves everything unchanged.
        ArMaterialGroup group = findGroup(number);
        if (group != null) {
            showGroup(group);
            return;
        }
        ArGroupDownloader.getInstance().getGroupByNumberAsync(number, new ResultCallback<ArMaterialGroup>() {
            @Override
            public void onResult(ArMaterialGroup result) {
                if (result != null) {
                    showGroup(result);
                }
            }
        });
    }

    /**
     * Uses postValue so it works from the async callbacks as well. Values arrive later on the main
     * thread, so reading currentGroupLiveData right after this call still returns the old group,
     * and repeated posts before delivery keep only the last one.
     */
    private void showGroup(ArMaterialGroup group) {
        currentGroupLiveData.postValue(group);
        materialListLiveData.postValue(group.getMaterials());
        scrollPositionLiveData.postValue(group.getNumber());
    }

    /**
     * Finds the material with this number, shows its group and, when apply is true, prepares it
     * (downloads it if needed) and puts it on.
     */
    public void requestMaterial(final int number, final boolean apply) {
        // A null result ends the request, and apply is then ignored.
        ArGroupDownloader.getInstance().getMaterialAsync(number, new ResultCallback<ArMaterial>() {
            @Override
            public void onResult(ArMaterial material) {
                if (material == null) {
                    return;
                }
                // selectGroup may complete asynchronously, so the material can be applied before
                // its group is shown.
                selectGroup(material.getGroupNumber());
                targetNumberLiveData.postValue(material.getGroupNumber());
                if (apply) {
                    prepareMaterial(material);
                }
            }
        });
    }

    /**
     * Puts the material on when it is ready; otherwise starts its download and puts it on when the
     * download ends.
     */
    public void prepareMaterial(@Nullable ArMaterial material) {
        if (material == null) {
            return;
        }
        // The pending id is recorded before the download starts, so whenever completion arrives
        // onDownloaded can match it. Each new tap overwrites pending: if the user taps 25 and then
        // 30 while both are downloading, only 30 is applied.
        if (material.needDownLoad()) {
            pendingMaterialId = material.getNumber();
            pendingMaterial = material;
            ArGroupDownloader.getInstance().downloadIfNeeded(material);
        } else {
            // Clearing pending here stops an older download that finishes later from replacing
            // this material.
            resetPendingMaterialId();
            applyMaterial(material);
        }
    }

    /** A tap on a material of a group at a position of the panel. */
    public void clickMaterial(@Nullable ArMaterial material, @Nullable ArMaterialGroup group, int position) {
        // Always passes fromUser as true, so tapping the applied material takes it off.
        onMaterialClick(material, group, position, true);
    }

    /**
     * A tap on a material: tapping the applied one takes it off, any other is prepared and put on.
     */
    public void onMaterialClick(@Nullable ArMaterial material, @Nullable ArMaterialGroup group, int position, boolean fromUser) {
        // A locked panel or a null material leaves the clicked, position and selection state
        // untouched.
        if (locked || material == null) {
            return;
        }
        // These are set before the toggle check, so they update even when the tap takes the effect
        // off.
        clickedMaterialLiveData.setValue(material);
        selectNumberLiveData.setValue(position);
        // Materials are compared by number. If 12 is applied and the user taps 12, the effect goes
        // off; a call with fromUser false re-applies 12 instead.
        if (fromUser && isCurrentMaterial(material)) {
            applyMaterial(null);
            return;
        }
        prepareMaterial(material);
    }

    /** Puts this material on the camera (null takes the AR effect off) and marks it selected. */
    public void applyMaterial(@Nullable ArMaterial material) {
        // The selection is set first, so applyArEvent observers that call getSelectedMaterial
        // already see the new material.
        selectedMaterialLiveData.setValue(material);
        applyArEvent.setValue(material);
    }

    /**
     * Drops the pending selection (a material tapped while it downloads); the material on the camera
     * stays (its callers take it off themselves, with applyMaterial(null)).
     */
    public void clearSelectedMaterial() {
        // Has the same effect as resetPendingMaterialId.
        pendingMaterialId = -1;
        pendingMaterial = null;
    }

    /** Forgets the selection without telling the camera. */
    public void resetSelectedMaterial() {
        // applyArEvent keeps its last value, so a new observer of it still receives the old
        // material. Tapping that material afterwards applies it again instead of taking it off.
        selectedMaterialLiveData.setValue(null);
    }

    public void resetPendingMaterialId() {
        pendingMaterialId = -1;
        pendingMaterial = null;
    }

    @Nullable
    public ArMaterial getSelectedMaterial() {
        return selectedMaterialLiveData.getValue();
    }

    public boolean hasSelectedMaterialValue() {
        return selectedMaterialLiveData.getValue() != null;
    }

    public boolean isMaterialSelected() {
        return hasSelectedMaterialValue();
    }

    public boolean isCurrentMaterial(@Nullable ArMaterial material) {
        ArMaterial selected = selectedMaterialLiveData.getValue();
        // Matching by number means a material object from a newer group list still counts as the
        // current one.
        return material != null && selected != null && selected.getNumber() == material.getNumber();
    }

    public boolean isSelectedMontageAr() {
        ArMaterial selected = getSelectedMaterial();
        return selected != null && selected.getGroupNumber() == MONTAGE_GROUP;
    }

    /** The selected material reacts to touches on the preview. */
    public boolean isSelectedTouchAr() {
        ArMaterial selected = getSelectedMaterial();
        return selected != null && selected.isTouchAr();
    }

    /** The selected material is for subscribers and this user may not use it. */
    public boolean isSelectedNeedSubscribe() {
        ArMaterial selected = getSelectedMaterial();
        return selected != null && selected.isNeedSubscribe();
    }

    /** The selected material is an IP material that is not paid for. */
    public boolean isNeedPay() {
        ArMaterial selected = getSelectedMaterial();
        return selected != null && selected.isIpArNeedPay();
    }

    /**
     * True the first time this material of this group is shown in this view model, for the show
     * statistics.
     */
    public boolean markShown(int groupId, int materialId) {
        // HashSet.add returns false for a key that is already present, which is what gives the
        // first-time result.
        return shownKeys.add(groupId + ":" + materialId);
    }

    public void trackGroupShow(int groupNumber) {
        // Reads the portrait flag and the video mode at the moment of the call.
        AnalyticsAgent2.logArGroupShow(groupNumber, portraitMode, isVideoMode());
    }

    /** Group lists come from the IP groups (true) or from all groups. */
    public void setArDataSource(boolean ip) {
        this.ipSource = ip;
    }

    public void bindGroupSource(boolean ip) {
        setArDataSource(ip);
    }

    public void setEntryMode(Integer mode) {
        this.entryMode = mode == null ? MODE_CAPTURE : mode;
    }

    public boolean isCaptureMode() {
        return entryMode == MODE_CAPTURE;
    }

    public boolean isNormalMode() {
        // Returns false for video mode or for an IP data source.
        return !ipSource && entryMode == MODE_CAPTURE;
    }

    public boolean isVideoMode() {
        return entryMode == MODE_VIDEO;
    }

    public boolean isIpEntryMode() {
        return ipSource;
    }

    /** Name of the mode for the statistics. */
    public String getModeName() {
        // The portrait check comes first, so portrait plus video reports the portrait name.
        if (portraitMode) {
            return "人像美颜";
        }
        return isVideoMode() ? "视频模式" : "拍摄模式";
    }

    public boolean getPortraitMode() {
        return portraitMode;
    }

    public boolean isPortraitMode() {
        return portraitMode;
    }

    public void setPortraitMode(boolean portraitMode) {
        this.portraitMode = portraitMode;
    }

    public boolean getLocked() {
        return locked;
    }

    /** While locked, taps on materials are ignored. */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean getPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    public boolean getEglEngine() {
        return eglEngine;
    }

    public void setEglEngine(boolean eglEngine) {
        this.eglEngine = eglEngine;
    }

    public int getPendingMaterialId() {
        // Returns -1 when no download is waiting to be applied.
        return pendingMaterialId;
    }

    @Nullable
    public ArMaterial getPendingMaterial() {
        return pendingMaterial;
    }

    public MutableLiveData<List<ArMaterialGroup>> getGroupListLiveData() {
        return groupListLiveData;
    }

    public MutableLiveData<List<ArMaterialGroup>> getGroupsEvent() {
        return groupListLiveData;
    }

    public MutableLiveData<List<ArMaterialGroup>> getIpGroupsLiveData() {
        return ipGroupsLiveData;
    }

    public MutableLiveData<ArMaterialGroup> getCurrentGroupLiveData() {
        return currentGroupLiveData;
    }

    public MutableLiveData<List<ArMaterial>> getMaterialListLiveData() {
        return materialListLiveData;
    }

    public MutableLiveData<ArMaterial> getSelectedMaterialLiveData() {
        return selectedMaterialLiveData;
    }

    public MutableLiveData<ArMaterial> getApplyArEvent() {
        return applyArEvent;
    }

    public MutableLiveData<ArMaterial> getMaterialLiveData() {
        return materialLiveData;
    }

    public MutableLiveData<ArMaterial> getPreviewLiveData() {
        return previewLiveData;
    }

    public MutableLiveData<ArMaterial> getArLiveData() {
        return arLiveData;
    }

    public MutableLiveData<ArMaterial> getClickedMaterialLiveData() {
        return clickedMaterialLiveData;
    }

    public MutableLiveData<ArMaterial> getPayLiveData() {
        return payLiveData;
    }

    public MutableLiveData<ArMaterial> getTouchLiveData() {
        return touchLiveData;
    }

    public MutableLiveData<ArMaterial> getSwitchingLiveData() {
        return switchingLiveData;
    }

    public MutableLiveData<ArMaterial> getDownloadingLiveData() {
        return downloadingLiveData;
    }

    public MutableLiveData<List<ArMaterial>> getDeletedLiveData() {
        return deletedLiveData;
    }

    public MutableLiveData<ArDialogState> getDialogLiveData() {
        return dialogLiveData;
    }

    /** The function item tapped in a panel (the montage's "create"): the child list's event, under the name its handlers read. */
    public MutableLiveData<ArPanelItem> getArFunctionEvent() {
        return childListLiveData;
    }

    public MutableLiveData<ArPanelItem> getChildListLiveData() {
        return childListLiveData;
    }

    public MutableLiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    public MutableLiveData<Integer> getScrollPositionLiveData() {
        return scrollPositionLiveData;
    }

    public MutableLiveData<Integer> getTargetNumberLiveData() {
        return targetNumberLiveData;
    }

    public MutableLiveData<Integer> getSelectNumberLiveData() {
        return selectNumberLiveData;
    }

    public MutableLiveData<Integer> getNumberLiveData() {
        return numberLiveData;
    }

    public MutableLiveData<Integer> getScrollToMaterialEvent() {
        return scrollToMaterialEvent;
    }

    public MutableLiveData<Integer> getCountLiveData() {
        return countLiveData;
    }

    public MutableLiveData<Integer> getSortLiveData() {
        return sortLiveData;
    }

    public MutableLiveData<Integer> getBeautyLevelLiveData() {
        return beautyLevelLiveData;
    }

    public MutableLiveData<Integer> getMakeupLevelLiveData() {
        return makeupLevelLiveData;
    }

    public MutableLiveData<Boolean> getMusicLiveData() {
        return musicLiveData;
    }

    public MutableLiveData<Boolean> getToastLiveData() {
        return toastLiveData;
    }

    public MutableLiveData<Boolean> getArPlayEvent() {
        return arPlayEvent;
    }

    public MutableLiveData<Boolean> getNetWorkErrorEvent() {
        return netWorkErrorEvent;
    }

    /** Show/hide events of the AR panel; the group tip hides on each. */
    private final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getVisibleLiveData() {
        return visibleLiveData;
    }

    /** A shutter press: a material still downloading is no longer put on when its download ends. */
    public void onCaptureClick() {
        // Only the pending material is dropped; the material already on the camera stays.
        resetPendingMaterialId();
    }
}
