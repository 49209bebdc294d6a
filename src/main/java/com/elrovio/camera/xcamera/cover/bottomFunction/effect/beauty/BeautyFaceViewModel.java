/*
 * Builds the list of face beauty adjustments for the camera's beauty panel and publishes
 * selection, progress, change and reset state through LiveData. getEntities fills the list once,
 * loading each item's saved strength and its default. One combined item (currentEntity) stands for
 * three linked shape items (enabledEntities), and syncCurrentProgress with refreshCurrentEntity
 * keeps the combined item in step with them. Slider moves go through updateSelectedProgress or
 * updateEntityProgress, which change progress, recompute the has-changes flag and emit events.
 * resetAll restores defaults, and saveProgress writes each progress back to CameraConfig2 keyed by
 * beauty type.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.settings.AppSettings;
import app.settings.CameraConfig2;

import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.elrovio.camera.BeautyDefaults;
import com.elrovio.camera.xcamera.cover.FlagLiveData;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.List;

public class BeautyFaceViewModel extends AndroidViewModel {
    
    public static final String TAG = BeautyFaceViewModel.class.getSimpleName();
    
    public BeautyFaceViewModel(@NonNull Application application) {
        super(application);
    }
    
    /**
     * The combined item that drives the linked shape items; it is set to the beauty-type-14 entity
     * when getEntities first builds the list, and stays null until then.
     */
    private BeautyFaceBodyEntity currentEntity;
    
    private MutableLiveData<Integer> countLiveData;
    
    /**
     * Every entity shown in the panel, built lazily and only once by getEntities; currentEntity
     * and each member of enabledEntities are also held here as the same object instances.
     */
    private final List<BeautyFaceBodyEntity> entities = new ArrayList<>();
    
    private final int[] levels = new int[9];
    
    private MutableLiveData<List<BeautyFaceBodyEntity>> entitiesLiveData = new MutableLiveData<>();
    
    private MutableLiveData<BeautyFaceBodyEntity> selectedLiveData = new MutableLiveData<>();
    
    /**
     * Carries currentEntity whenever the combined slider value changes; its flag tells observers
     * whether the change came from feedback (true) or from a plain refresh (false).
     */
    private FlagLiveData<BeautyFaceBodyEntity> progressEvent = new FlagLiveData<>();
    
    /**
     * Carries the entity the user picked. The same instance is also returned by
     * getApplyBeautyEvent, so both getters observe one stream.
     */
    private FlagLiveData<BeautyFaceBodyEntity> selectionEvent = new FlagLiveData<>();
    
    /**
     * The shape items that follow the combined slider (beauty types 0, 2 and 3). It is filled only
     * by getEntities, so it stays empty until that method runs.
     */
    private List<BeautyFaceBodyEntity> enabledEntities = new ArrayList<>();
    
    private MutableLiveData<Boolean> hasChangesLiveData = new MutableLiveData<>();
    
    private MutableLiveData<Boolean> resetLiveData = new MutableLiveData<>();
    
    private MutableLiveData<Boolean> confirmLiveData = new MutableLiveData<>();
    
    //----------create entity-------------------------------------------------------------------
    
    private BeautyFaceBodyEntity createSimpleBeautyEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        // Each factory reads the stored strength for its beauty type from CameraConfig2 as the
        // current progress and takes the default from BeautyDefaults; refreshHasChanges and
        // resetAll later compare against that default.
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity.setBeautyName(ResourceUtil.getString3(ResSTRING.simple_beauty_face));
        beautyFaceBodyEntity.setBeautyType(14);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_simple);
        beautyFaceBodyEntity.setSelected(false);
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.getCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType()));
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createSmoothEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity
                .setBeautyName(ResourceUtil.getString3(ResSTRING.beauty_main_smooth));
        beautyFaceBodyEntity.setBeautyType(4);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_smooth);
        beautyFaceBodyEntity.setSelected(false);
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.getCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType()));
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createSlimEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity.setBeautyName(ResourceUtil.getString3(ResSTRING.slim));
        beautyFaceBodyEntity.setBeautyType(0);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_slim);
        beautyFaceBodyEntity.setSelected(false);
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.getCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType()));
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createEnlargeEyesEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity
                .setBeautyName(ResourceUtil.getString3(ResSTRING.enlarge_eyes));
        beautyFaceBodyEntity.setBeautyType(2);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_eye);
        beautyFaceBodyEntity.setSelected(false);
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.getCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType()));
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createNarrowWingEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity.setBeautyName(ResourceUtil.getString3(ResSTRING.camera_narrow));
        beautyFaceBodyEntity.setBeautyType(3);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_wing);
        beautyFaceBodyEntity.setSelected(false);
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.getCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType()));
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createAcneEntity() {
        
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity.setBeautyName(ResourceUtil.getString3(ResSTRING.camera_acne));
        beautyFaceBodyEntity.setBeautyType(15);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_acne);
        beautyFaceBodyEntity.setSelected(false);
        // Unlike the other items, acne strength comes from a boolean setting: enabled maps to 100
        // and disabled maps to -100, not to a stored per-type strength.
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.isRemoveBeverageAcne(AppContext.getContext()) ? 100 : -100);
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createFirmEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity.setBeautyName(ResourceUtil.getString3(ResSTRING.camera_firm));
        beautyFaceBodyEntity.setBeautyType(16);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_firm);
        beautyFaceBodyEntity.setSelected(false);
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.getCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType()));
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createDarkCircleEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity
                .setBeautyName(ResourceUtil.getString3(ResSTRING.camera_dark_circle));
        beautyFaceBodyEntity.setBeautyType(17);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_dark_circle);
        beautyFaceBodyEntity.setSelected(false);
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.getCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType()));
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createBrightenEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity.setBeautyName(ResourceUtil.getString3(ResSTRING.camera_brighten));
        beautyFaceBodyEntity.setBeautyType(18);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_brighten);
        beautyFaceBodyEntity.setSelected(false);
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.getCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType()));
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createWhitenEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity.setBeautyName(ResourceUtil.getString3(ResSTRING.camera_whiten));
        beautyFaceBodyEntity.setBeautyType(19);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_whiten);
        beautyFaceBodyEntity.setSelected(false);
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.getCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType()));
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createShrinkHeadEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        beautyFaceBodyEntity.setSourceType(0);
        // This item and the skin item read their label through the application's resources instead
        // of ResourceUtil.getString3.
        beautyFaceBodyEntity
                .setBeautyName(getApplication().getResources().getString(ResSTRING.beauty_main_shrink_head));
        beautyFaceBodyEntity.setBeautyType(13);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_head);
        beautyFaceBodyEntity.setSelected(false);
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.getCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType()));
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createSkinEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity.setBeautyName(getApplication().getResources().getString(ResSTRING.beauty_skin));
        beautyFaceBodyEntity.setBeautyType(12);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_tone);
        beautyFaceBodyEntity.setSelected(false);
        beautyFaceBodyEntity.setProgress(
                CameraConfig2.getCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType()));
        beautyFaceBodyEntity.setDefaultProgress(
                BeautyDefaults.getFallbackBeautyValue(AppContext.getContext(),
                        beautyFaceBodyEntity.getBeautyType()));
        return beautyFaceBodyEntity;
    }
    
    private BeautyFaceBodyEntity createSoftHairEntity() {
        BeautyFaceBodyEntity beautyFaceBodyEntity = new BeautyFaceBodyEntity();
        beautyFaceBodyEntity.setSourceType(0);
        beautyFaceBodyEntity.setBeautyName(ResourceUtil.getString3(ResSTRING.soft_hair));
        beautyFaceBodyEntity
                .setBeautyType(8);
        beautyFaceBodyEntity.setDrawableResId(ResSTRING.if_camera_soft_hair);
        beautyFaceBodyEntity.setSelected(false);
        // Soft hair starts at 0 with a default of 0 and ignores any stored strength, so it only
        // counts as a change after the user moves it in this session.
        beautyFaceBodyEntity.setProgress(0);
        beautyFaceBodyEntity.setDefaultProgress(0);
        return beautyFaceBodyEntity;
    }
    
    //-----------operate------------------------------------------------
    
    public void selectEntity(BeautyFaceBodyEntity entity, boolean fromFeedBack) {
        // The flag is set before the value so that observers, which are notified during setValue,
        // already see whether the pick came from feedback.
        getSelectionEvent().setFlag(fromFeedBack);
        getSelectionEvent().setValue(entity);
    }
    
    /**
     * Sets one item's strength. If that item is one of the linked shape items, the combined item
     * is re-checked, because the shape items may no longer share a single value; the item is then
     * republished on selectedLiveData.
     */
    public void updateEntityProgress(BeautyFaceBodyEntity entity, int p) {
        // A null entity is ignored, and no events are emitted.
        if (entity == null) {
            return;
        }
        entity.setProgress(p);
        // The membership test uses List.contains, so it relies on the entity's equals. Items
        // outside the linked group, such as smooth or acne, skip the combined-item refresh.
        if (enabledEntities.contains(entity)) {
            refreshCurrentEntity(true);
        }
        refreshHasChanges();
        getSelectedLiveData().setValue(entity);
    }
    
    /**
     * Called while the combined slider is dragged: the combined item is marked enabled and,
     * together with every linked shape item, set to p. Each linked item is published on
     * selectedLiveData in turn, and the combined item is then sent on progressEvent with the
     * feedback flag set to true.
     */
    public void updateSelectedProgress(int p) {
        if (currentEntity != null) {
            currentEntity.setEnable(true);
            currentEntity.setProgress(p);
        }
        //拖动时同步所有美型为统一值
        setAllProgress(p);
        // selectedLiveData keeps only its last value, so observers that are not active during this
        // loop later receive just the final linked item.
        for (BeautyFaceBodyEntity entity : enabledEntities) {
            getSelectedLiveData().setValue(entity);
        }
        refreshHasChanges();
        
        // The flag is forced to true here, whereas refreshCurrentEntity takes it from its caller.
        getProgressEvent().setFlag(true);
        getProgressEvent().setValue(currentEntity);
    }
    
    //---------getter setter-----------------------------
    
    public FlagLiveData<BeautyFaceBodyEntity> getSelectionEvent() {
        return selectionEvent;
    }

    /** The applied (selected) entity, as the fragments and covers read it: the selection event. */
    public FlagLiveData<BeautyFaceBodyEntity> getApplyBeautyEvent() {
        return selectionEvent;
    }
    
    /**
     * The build runs only while the list is empty. Later calls return the same list, so the stored
     * strengths are read only on the first call.
     */
    public List<BeautyFaceBodyEntity> getEntities() {
        if (entities.isEmpty()) {
            entities.clear();
            currentEntity = createSimpleBeautyEntity();
            entities.add(currentEntity);
            entities.add(createSmoothEntity());
            
            BeautyFaceBodyEntity entity = createSlimEntity();
            entities.add(entity);
            // Only slim, enlarge eyes and narrow wing are added to enabledEntities, so only these
            // three follow the combined slider.
            enabledEntities.add(entity);
            
            entity = createEnlargeEyesEntity();
            entities.add(entity);
            enabledEntities.add(entity);
            
            entity = createNarrowWingEntity();
            entities.add(entity);
            enabledEntities.add(entity);
            
            entities.add(createSkinEntity());
            entities.add(createShrinkHeadEntity());
            entities.add(createAcneEntity());
            entities.add(createFirmEntity());
            entities.add(createDarkCircleEntity());
            entities.add(createBrightenEntity());
            entities.add(createWhitenEntity());
            
            // Soft hair is offered only when AppSettings reports GL3 support; without it the list
            // holds twelve items instead of thirteen.
            if (AppSettings.isGl3Supported(AppContext.getContext(), true)) {
                entities.add(createSoftHairEntity());
            }
            
            // After building, the combined item's enabled state and progress are derived from the
            // three linked items and published with the feedback flag set to false.
            refreshCurrentEntity(false);
        }
        
        return entities;
    }
    
    public MutableLiveData<List<BeautyFaceBodyEntity>> getEntitiesLiveData() {
        return entitiesLiveData;
    }
    
    public MutableLiveData<BeautyFaceBodyEntity> getSelectedLiveData() {
        return selectedLiveData;
    }
    
    /**
     * Replacing a LiveData instance leaves observers attached to the old instance, so this should
     * happen before any observer subscribes.
     */
    public void setSelectedLiveData(MutableLiveData<BeautyFaceBodyEntity> selectedLiveData) {
        this.selectedLiveData = selectedLiveData;
    }
    
    public FlagLiveData<BeautyFaceBodyEntity> getProgressEvent() {
        return progressEvent;
    }
    
    public void setProgressEvent(
            FlagLiveData<BeautyFaceBodyEntity> progressEvent) {
        this.progressEvent = progressEvent;
    }
    
    public MutableLiveData<Boolean> getConfirmLiveData() {
        return confirmLiveData;
    }
    
    public MutableLiveData<Boolean> getHasChangesLiveData() {
        return hasChangesLiveData;
    }
    
    /**
     * Publishes TRUE as soon as any entity's progress differs from its default, and FALSE
     * otherwise. It reads entitiesLiveData, not the entities list, so it reports FALSE while no
     * list has been set there. For example, with smooth at 40 and its default at 30 it reports
     * TRUE, even if every other item matches its default.
     */
    public void refreshHasChanges() {
        if (entitiesLiveData.getValue() != null) {
            for (BeautyFaceBodyEntity entity : entitiesLiveData.getValue()) {
                if (entity.getProgress() != entity.getDefaultProgress()) {
                    getHasChangesLiveData().setValue(Boolean.TRUE);
                    return;
                }
            }
        }
        getHasChangesLiveData().setValue(Boolean.FALSE);
    }
    
    public MutableLiveData<Boolean> getResetLiveData() {
        // Lazily creates the LiveData in case the field is null, although the field is already
        // initialised where it is declared.
        if (resetLiveData == null) {
            resetLiveData = new MutableLiveData<>();
        }
        return resetLiveData;
    }
    
    /**
     * Recomputes whether the combined item can represent the linked items and publishes it.
     * setValue is used on the main thread, and postValue from any other thread, because
     * LiveData.setValue throws off the main thread.
     */
    public void refreshCurrentEntity(boolean fromFeedBack) {
        getProgressEvent().setFlag(fromFeedBack);
        if (currentEntity != null) {
            // The combined item is enabled only when all linked items share one strength.
            // Otherwise it is disabled, and its progress keeps its previous value.
            currentEntity.setEnable(syncCurrentProgress());
            if (MainThread2.isMainThread()) {
                getProgressEvent().setValue(currentEntity);
            } else {
                getProgressEvent().postValue(currentEntity);
            }
        }
    }
    
    public BeautyFaceBodyEntity getCurrentEntity() {
        return currentEntity;
    }
    
    /**
     * Changes only the linked shape items, not currentEntity or the other entities, and emits no
     * events; callers publish the change themselves.
     */
    public void setAllProgress(int p) {
        for (BeautyFaceBodyEntity entity : enabledEntities) {
            entity.setProgress(p);
        }
    }
    
    /**
     * 同步当前美型
     */
    public boolean syncCurrentProgress() {
        // Returns false when the linked items disagree. When they agree, it copies their common
        // value into currentEntity and returns true.
        if (currentEntity == null) {
            return false;
        }
        // -999 marks that no linked item has been read yet. The first item's progress becomes the
        // reference, and every later item must match it. For example, 30, 30, 30 sets the combined
        // item to 30 and returns true, while 30, 30, 40 returns false at the third item.
        int progress = -999;
        for (BeautyFaceBodyEntity entity : enabledEntities) {
            if (progress == -999) {
                progress = entity.getProgress();
            } else if (progress != entity.getProgress()) {
                return false;
            }
        }
        // With an empty enabledEntities list, meaning before getEntities has run, the loop never
        // runs and the combined item receives -999.
        currentEntity.setProgress(progress);
        return true;
    }
    
    /**
     * 重置美型
     */
    public void resetAll() {
        // Nothing happens until a list has been set on entitiesLiveData. Otherwise every item in
        // that list goes back to its default, the acne setting is switched off, and the combined
        // item is recomputed.
        if (entitiesLiveData.getValue() != null) {
            for (BeautyFaceBodyEntity entity : entitiesLiveData.getValue()) {
                entity.setProgress(entity.getDefaultProgress());
            }
            CameraConfig2.setRemoveBeverageAcne(AppContext.getContext(), false);
            refreshCurrentEntity(false);
            getSelectionEvent().setFlag(false);
            // Sets the current selection again so that selection observers are notified and redraw
            // with the restored strengths, even though the selected item itself has not changed.
            getSelectionEvent().setValue(getSelectionEvent().getValue());     //刷新必要
            // resetLiveData is read directly here; it is non-null because it is initialised where
            // it is declared and never set to null in this class.
            resetLiveData.setValue(Boolean.TRUE);
        }
    }
    
    /**
     * 保存
     */
    public void saveProgress() {
        // Persists the strength of each item in entitiesLiveData under its beauty type. With no
        // list set, nothing is written. Acne is saved through the same per-type call with its 100
        // or -100 value; the boolean acne setting is not touched here.
        if (entitiesLiveData == null) {
            return;
        }
        List<BeautyFaceBodyEntity> beautyFaceBodyEntities = entitiesLiveData.getValue();
        if (beautyFaceBodyEntities == null) {
            return;
        }
        for (BeautyFaceBodyEntity beautyFaceBodyEntity : beautyFaceBodyEntities) {
            CameraConfig2.setCameraBeautyTypeAlpha(beautyFaceBodyEntity.getBeautyType(),
                    beautyFaceBodyEntity.getProgress());
        }
    }
    
    /**
     * Created on first request, so observers and the code that sets the count share whichever
     * instance this getter first returned.
     */
    public MutableLiveData<Integer> getCountLiveData() {
        if (countLiveData == null) {
            countLiveData = new MutableLiveData<>();
        }
        return countLiveData;
    }
    
    public boolean hasSelection() {
        return getSelectionEvent().getValue() != null;
    }
    
    /**
     * Compares by reference, so it is true only when the selection event holds the very
     * combined-item instance built by getEntities.
     */
    public boolean isCurrentSelected() {
        return currentEntity != null && getSelectionEvent().getValue() == currentEntity;
    }
    
    /**
     * True when the current selection is one of the linked shape items; this uses List.contains
     * and so depends on the entity's equals. A null selection gives false.
     */
    public boolean isSelectedInList() {
        if (getSelectionEvent().getValue() != null) {
            return enabledEntities.contains(getSelectionEvent().getValue());
        }
        return false;
    }
    
}
