/*
 * Holds the editing state for one photo and drives its render pipeline and undo history. loadImage
 * must run first: it stores the pipeline, decodes and downsizes the image on a background task,
 * detects faces, and builds the EditHistory and the per-face landmark regions that most other
 * methods dereference. Edits come in through setEffect, selectFaceEffect, selectFaceFilter,
 * applyAlpha, applyFilter and applyCropRotate. Each one mutates the shared EditState, pushes it to
 * the renderer, records it in editSnapshot and publishes snapshot and state through LiveData. undo
 * and redo replay records into that same state, enhance and GaldaRix changes re-run
 * AiEnhanceProcessor off the main thread and swap the source bitmap, and save reads the rendered
 * texture on the GL thread.
 */
package com.elrovio.easyeditor;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautymain.widget.gesturewidget.EditRotateCropView;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.face.FaceUtil;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.beauty.SelfieEffectUtils;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupRepository;
import com.elrovio.camera.makeup.MakeupSuitHelper;
import com.elrovio.easyeditor.blur.AiEnhanceProcessor;
import com.elrovio.easyeditor.blur.EditPipeline;
import com.elrovio.easyeditor.entity.CropState;
import com.elrovio.easyeditor.entity.EditEffect;
import com.elrovio.easyeditor.entity.EditEffectEnum;
import com.elrovio.easyeditor.entity.EditRecord;
import com.elrovio.easyeditor.entity.EditState;
import com.elrovio.easyeditor.entity.FaceEffect;
import com.elrovio.easyeditor.entity.FaceEffectEnum;
import com.elrovio.easyeditor.entity.FaceRegions;
import com.elrovio.easyeditor.faceedit.EditHistory;
import com.elrovio.easyeditor.faceedit.EditorConfig;
import com.elrovio.easyeditor.faceedit.FaceEffectUtils;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.util.common.ResultCallback;
import com.elrovio.util.AppTools;
import com.elrovio.util.ImageSaver;
import com.elrovio.util.MainThread2;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.StorageUtils;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.BitmapUtils;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;
import app.core.context.AppContext;
import app.galdarix.GaldaRixController;
import app.settings.PictureQualityPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EditViewModel extends AndroidViewModel {
    /**
     * Receives the full-size decoded image from loadImage, or null when any loading step fails.
     */
    private MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
    private MutableLiveData<FaceData> faceDataLiveData = new MutableLiveData<>();
    private MutableLiveData<List<FaceRegions>> landmarksLiveData = new MutableLiveData<>();
    private MutableLiveData<EditHistory> snapshotLiveData = new MutableLiveData<>();
    private MutableLiveData<EditRecord> historyLiveData = new MutableLiveData<>();
    /**
     * Receives a blurred copy of the 640-bounded preview bitmap from loadImage.
     */
    private MutableLiveData<Bitmap> cachedBitmapLiveData = new MutableLiveData<>();
    /**
     * Created lazily in getEffectLiveData; relays single-entity updates from MakeupRepository
     * through applyFilterItem.
     */
    private MediatorLiveData<MakeupEntity> effectLiveData;
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Filter>> filtersLiveData = new MutableLiveData<>();
    private MutableLiveData<CropState> cropLiveData = new MutableLiveData<>();
    private MutableLiveData<String> pathLiveData = new MutableLiveData<>();
    private MutableLiveData<EditState> editStateData = new MutableLiveData<>();
    /**
     * Last slider strength per face and makeup choice, keyed "faceIndex_effectIndex" and stored as
     * a 0–100 integer; getAlphaFor reads it so that returning to a makeup restores its previous
     * strength.
     */
    private Map<String, Integer> alphaCache = new HashMap<>(8);
    /**
     * Stays -1 until setFaceSelection sets it; passed to EditHistory.recordEffect and mapped to a
     * FaceEffectEnum in selectFaceFilter.
     */
    private int selectedType = -1;
    /**
     * The one mutable state shared with the renderer (setEditData) and EditHistory; undo and redo
     * copy into it instead of replacing it, so those references stay valid.
     */
    private EditState editState = new EditState();
    private AiEnhanceProcessor processor = new AiEnhanceProcessor();
    /**
     * Set in loadImage; it is the input for face detection and for native landmark detection.
     */
    private NativeBitmap nativeImage;
    /**
     * Created lazily in getFilterGroups.
     */
    private MediatorLiveData<SparseArray<List<MakeupEntity>>> filterGroupsLiveData;
    /**
     * Current non-face edit. setEffect clears faceEffect, and selectFaceEffect and
     * selectFaceFilter clear this field, so applyAlpha sees at most one of the two set.
     */
    private EditEffect effect;
    /**
     * Raw groups from MakeupSuitHelper.filterByType; applyFilterItem searches these for download
     * updates, while the published tab lists hold copies made with new MakeupEntity(entity).
     */
    private SparseArray<List<MakeupEntity>> filterGroups;
    /**
     * One region per detected face, in detection order, built in loadImage and indexed by
     * faceIndex.
     */
    private List<FaceRegions> faceItems;
    private EditPipeline renderer;
    @EditMode
    private int mode = EditMode.MODE_FIRST;
    private FaceEffect faceEffect;
    /**
     * Full-size bitmap from nativeImage; the base input for enhancement and for the GaldaRix
     * controller.
     */
    private Bitmap image;
    /**
     * Defaults to 0, the first detected face.
     */
    private int faceIndex;
    private String source;
    /**
     * Supplied through setImageProcessor; refreshProcessorRender and isProcessorReady check it for
     * null.
     */
    private GaldaRixController imageProcessor;
    private FaceData faceData;
    /**
     * Starts as the input path from loadImage and becomes the path of each file written by
     * exportImage; save reposts it when nothing has changed.
     */
    private String savedImagePath;
    private EditHistory editSnapshot;
    /**
     * Copy of editState taken at the last export; it is null until the first save, and isModified
     * compares against it.
     */
    private EditState savedState;

    public EditViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Used as the enhance callback during undo/redo, so it runs on the TaskExecutor thread rather
     * than the main thread.
     */
    public void setBitmap(Bitmap bitmap) {
        applyBitmap(bitmap);
    }

    /**
     * Swaps the renderer's source and refreshes with markDirty true, so a selected HeadScale
     * effect recomputes landmarks against the new image.
     */
    private void applyBitmap(Bitmap bitmap) {
        ANRTrace.e(23089);
        renderer.setSourceBitmap(bitmap);
        refreshPreview(true);
        ANRTrace.a(23089);
    }

    /**
     * Used as the enhance callback from applyEffectAlpha, so it runs on the TaskExecutor thread.
     */
    public void replaceBitmapPublic(Bitmap bitmap) {
        replaceBitmap(bitmap);
    }

    private void replaceBitmap(Bitmap bitmap) {
        ANRTrace.e(23092);
        renderer.setSourceBitmap(bitmap);
        refreshPreview(true);
        ANRTrace.a(23092);
    }

    /**
     * Used as the enhance callback from applyFaceAlpha, so it runs on the TaskExecutor thread.
     */
    public void updateBitmap(Bitmap bitmap) {
        applyUpdatedBitmap(bitmap);
    }

    private void applyUpdatedBitmap(Bitmap bitmap) {
        ANRTrace.e(23093);
        renderer.setSourceBitmap(bitmap);
        refreshPreview(true);
        ANRTrace.a(23093);
    }

    public void applyFaceEffect(FaceEffect effect) {
        commitFaceEffect(effect);
    }

    /**
     * Reached from selectFaceEffect through a delayed main-thread post; it renders the effect's
     * current value and refreshes.
     */
    private void commitFaceEffect(FaceEffect faceEffect) {
        ANRTrace.e(23091);
        renderer.applyFaceItem(faceEffect, false);
        refreshPreview(true);
        ANRTrace.a(23091);
    }

    /**
     * Returns true when either the face or the type changed, and only a face change asks the
     * renderer to switch faces. Example: from (0,2), calling (0,3) changes only the type, skips
     * updateFaceAsync and returns true; calling (0,3) again returns false.
     */
    public boolean setFaceSelection(int faceIndex, int selectedType) {
        ANRTrace.e(23060);
        if (this.selectedType != selectedType || this.faceIndex != faceIndex) {
            if (this.faceIndex != faceIndex) {
                renderer.updateFaceAsync(faceIndex);
            }
            this.faceIndex = faceIndex;
            this.selectedType = selectedType;
            ANRTrace.a(23060);
            return true;
        } else {
            ANRTrace.a(23060);
            return false;
        }
    }


    /**
     * The record from editSnapshot.undo goes to statistics as is; applyHistoryItem ignores a null
     * record, so then nothing in the state or LiveData changes.
     */
    @UiThread
    public void undo() {
        ANRTrace.e(23057);
        EditRecord record = editSnapshot.undo();
        EditStatistics.trackUndoRedo(true, record);
        applyHistoryItem(record);
        ANRTrace.a(23057);
    }

    /**
     * Restores editState from the record, then reapplies it. Enhance and GaldaRix records rebuild
     * the bitmap, because those results live in the source bitmap rather than in renderer
     * settings. Other records go through updateEdits, and for face makeup or crop the matching
     * side data is resynced. Record, history and state LiveData are published on both paths.
     */
    private void applyHistoryItem(EditRecord record) {
        ANRTrace.e(23054);
        if (record != null) {
            editState.copyFrom(record.getActiveState());
            if (FaceEffectUtils.isEnhanceEffect(record.getEffect()) ||
                    FaceEffectUtils.isGaldaRixEffect(record.getFaceEffect())) {
                // The enhance task reads editState on a worker thread, so the copyFrom above must
                // come first for the restored values to be used.
                enhanceBitmap(bitmap -> setBitmap(bitmap));
            } else {
                renderer.updateEdits(record.getIndex(), editState, false);
                refreshPreview(true);
                if (record.getFaceEffect() != null) {
                    // Writes the restored makeup strength back into alphaCache so that reselecting
                    // this makeup later starts from the undone or redone value.
                    if (FaceEffectUtils.isFaceMakeupEffect(record.getFaceEffect().getType())) {
                        FaceEffect faceEffect = editState.getFaceEffect(record.getIndex(), record.getFaceEffect().getType());
                        putAlpha(record.getIndex(), faceEffect.getIndex(), faceEffect.getValue());
                    }
                } else if (record.getCropState() != null) {
                    // Republishes the crop so the crop UI matches the restored geometry.
                    getCropLiveData().setValue(editState.getCropState());
                }
            }
            getHistoryLiveData().setValue(record);
            getSnapshotLiveData().setValue(editSnapshot);
            getEditStateLiveData().setValue(editState);
        }
        ANRTrace.a(23054);
    }

    /**
     * markDirty is false during slider drags. With HeadScale selected and markDirty true,
     * landmarks for the current face are recomputed on the GL thread; in every other case only a
     * render request is made.
     */
    @UiThread
    public void refreshPreview(boolean markDirty) {
        ANRTrace.e(23052);
        if (faceEffect != null && faceEffect.getType() == FaceEffectEnum.HeadScale && markDirty) {
            renderer.postGlTask(() -> detectLandmarks());
        } else {
            renderer.requestRender();
        }
        ANRTrace.a(23052);
    }

    /**
     * Writes a file only when edits differ from the last save or no path exists. Example: right
     * after loading with no edits, isModified is false and savedImagePath holds the input path, so
     * that path is reposted unchanged. When storage is not ready nothing is posted and loading
     * stays untouched.
     */
    @UiThread
    public void save(final FaceTransformer faceTransformer) {
        ANRTrace.e(23055);
        if (isModified() || TextUtils.isEmpty(savedImagePath)) {
            if (StorageUtils.ensureSdCardReady()) {
                getLoadingLiveData().setValue(true);
                EditorConfig.setLastSaveFilterId(editState.getFilterEffect().getIndex());
                // Queued on the GL thread because exportImage reads the renderer's result texture.
                renderer.queueGlTask(() -> saveImage(faceTransformer));
            }
        } else {
            getPathLiveData().postValue(savedImagePath);
        }
        ANRTrace.a(23055);
    }

    public void saveImage(FaceTransformer faceTransformer) {
        exportImage(faceTransformer);
    }

    /**
     * Runs on the GL thread, hence postValue. It clears the loading flag that save set, and
     * snapshots editState into savedState so that later edits make isModified true again.
     */
    private void exportImage(FaceTransformer faceTransformer) {
        ANRTrace.e(23088);
        Bitmap bitmap = TextureHelper.readBitmap(renderer.getResultTexture());
        String savePath = StoragePaths.createSavePhotoPath();
        ImageSaver.saveBitmap(bitmap, 0, savePath);
        getPathLiveData().postValue(savePath);
        getLoadingLiveData().postValue(false);
        savedImagePath = savePath;
        savedState = new EditState(editState);
        EditStatistics.trackSave(editState, faceTransformer, source);
        ANRTrace.a(23088);
    }


    public void setImageProcessor(GaldaRixController imageProcessor) {
        ANRTrace.e(23066);
        this.imageProcessor = imageProcessor;
        ANRTrace.a(23066);
    }

    /**
     * Stores a value from EditMode; in this class it is only read back by getMode.
     */
    public void setMode(int mode) {
        ANRTrace.e(23065);
        this.mode = mode;
        ANRTrace.a(23065);
    }

    public int getMode() {
        ANRTrace.e(23064);
        int i = mode;
        ANRTrace.a(23064);
        return i;
    }

    /**
     * The network is checked once before the loop. Only ordinary entities that need no upgrade
     * start downloading, and none start while offline.
     */
    public void prefetchEffects(@NonNull List<MakeupEntity> prefetchList) {
        ANRTrace.e(23053);
        boolean hasNet = com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(AppContext.getContext());
        for (MakeupEntity makeupEntity : prefetchList) {
            if (MakeupSuitHelper.isOrdinary(makeupEntity) && hasNet && !MakeupSuitHelper.needsUpgrade(makeupEntity.getParentId(), makeupEntity.getMinVersion())) {
                MakeupRepository.getInstance().startDownload(makeupEntity);
            }
        }
        ANRTrace.a(23053);
    }

    /**
     * Stores the 0–1 strength as a rounded percentage. Example: face 1, effect 42, alpha 0.374 →
     * key "1_42", value 37.
     */
    private void putAlpha(int faceIndex, int effectIndex, float alpha) {
        ANRTrace.e(23041);
        String formatKey = faceIndex + "_" + effectIndex;
        int value = Math.round(alpha * 100);
        alphaCache.put(formatKey, value);
        ANRTrace.a(23041);
    }

    /**
     * The value selectFaceEffect assigns when it enables a disabled effect.
     */
    private float resolveDefaultAlpha(FaceEffect faceEffect) {
        ANRTrace.e(23039);
        FaceEffectEnum type = faceEffect.getType();
        float alpha = type.getDefaultAlpha();
        ANRTrace.a(23039);
        return alpha;
    }

    /**
     * Asks the GaldaRix controller to process the full image with the detected faces again; does
     * nothing before a controller is set.
     */
    public void refreshProcessorRender() {
        ANRTrace.e(23068);
        if (imageProcessor != null) {
            imageProcessor.requestBeauty(image, faceData, null, true);
        }
        ANRTrace.a(23068);
    }

    public GaldaRixController getImageProcessor() {
        ANRTrace.e(23067);
        GaldaRixController imageProcessor1 = imageProcessor;
        ANRTrace.a(23067);
        return imageProcessor1;
    }

    /**
     * Mirror of undo: a null record from editSnapshot.redo leaves state untouched.
     */
    @UiThread
    public void redo() {
        ANRTrace.e(23056);
        EditRecord record = editSnapshot.redo();
        EditStatistics.trackUndoRedo(false, record);
        applyHistoryItem(record);
        ANRTrace.a(23056);
    }

    /**
     * Created on first call, so the repository subscription starts only when something asks for
     * the groups; each emission from the repository rebuilds the tabs through setFilterGroups.
     */
    public MutableLiveData<SparseArray<List<MakeupEntity>>> getFilterGroups() {
        ANRTrace.e(23079);
        if (filterGroupsLiveData == null) {
            filterGroupsLiveData = new MediatorLiveData<>();
            filterGroupsLiveData.addSource(MakeupRepository.getInstance().getEntitiesLiveData(),
                    makeupEntities -> updateFilterGroups(makeupEntities));
        }
        MediatorLiveData<SparseArray<List<MakeupEntity>>> liveData = filterGroupsLiveData;
        ANRTrace.a(23079);
        return liveData;
    }

    public void updateFilterGroups(SparseArray makeupEntities) {
        setFilterGroups(makeupEntities);
    }

    /**
     * Builds tab lists from the type-3 groups. Each non-empty group becomes the empty suit
     * followed by copies of its entities with alpha reset to default. Null or empty groups and
     * keys with no area index (-1) are dropped. Example: a group whose key maps to tab 2 holding A
     * and B yields groups[2] = [empty, A', B'].
     */
    private void setFilterGroups(SparseArray<List<MakeupEntity>> makeupEntities) {
        ANRTrace.e(23087);
        filterGroups = MakeupSuitHelper.filterByType(makeupEntities, 3);
        if (filterGroups == null) {
            ANRTrace.a(23087);
            return;
        }

        SparseArray<List<MakeupEntity>> groups = new SparseArray<>();
        for (int i = 0; i < filterGroups.size(); i++) {
            int key = filterGroups.keyAt(i);
            List<MakeupEntity> entities = filterGroups.valueAt(i);
            List<MakeupEntity> suitEntities = new ArrayList<>();
            if (entities == null || entities.isEmpty()) {
                continue;
            }
            MakeupEntity emptySuit = MakeupSuitHelper.getEmptySuit();
            suitEntities.add(emptySuit);
            for (MakeupEntity entity : entities) {
                MakeupEntity copy = new MakeupEntity(entity);
                // This one id gets its default alpha set to 80 before alpha is copied from the
                // default, so it starts at 80.
                if (copy.getId() == 3100002) {
                    copy.setDefaultAlpha(80);
                }
                copy.setAlpha(copy.getDefaultAlpha());
                suitEntities.add(copy);
            }
            int tabPosition = FaceEffectUtils.getAreaIndex(key);
            if (tabPosition != -1) {
                groups.put(tabPosition, suitEntities);
            }
        }
        // The same tab map goes into editState and to observers.
        editState.setCameraEffects(groups);
        ((MutableLiveData) filterGroupsLiveData).setValue(groups);
        ANRTrace.a(23087);
    }

    public void updateFilterItem(MakeupEntity bgEntity) {
        applyFilterItem(bgEntity);
    }

    /**
     * Copies download state and progress from the repository's entity onto the matching entry in
     * filterGroups, then relays the entity itself; a null entity is ignored.
     */
    private void applyFilterItem(MakeupEntity bgEntity) {
        ANRTrace.e(23086);
        if (bgEntity == null) {
            ANRTrace.a(23086);
            return;
        }
        MakeupEntity bestEntity = MakeupSuitHelper.findSuitById(filterGroups, bgEntity.getId());
        if (bestEntity != null) {
            bestEntity.setDownloadState(bgEntity.getDownloadState());
            bestEntity.setProgress(bgEntity.getDownloadProgress());
        }
        ((MutableLiveData) effectLiveData).setValue(bgEntity);
        ANRTrace.a(23086);
    }

    public MutableLiveData<Bitmap> getCachedBitmap() {
        ANRTrace.e(23078);
        MutableLiveData<Bitmap> bitmapMutableLiveData = cachedBitmapLiveData;
        ANRTrace.a(23078);
        return bitmapMutableLiveData;
    }

    public void detectLandmarks() {
        computeLandmarks();
    }

    /**
     * Recomputes 171-point landmarks for the current face from the renderer's current face info,
     * then stores them on that face's region. It returns early when face info or regions are
     * missing, or when either landmark array for that face is null. Called on the GL thread from
     * refreshPreview.
     */
    private void computeLandmarks() {
        ANRTrace.e(23090);
        int index = faceIndex;
        List<FaceRegions> faceItems = this.faceItems;
        FaceDataHolder faceInfo = renderer.getFaceInfo();
        if (faceInfo == null || faceItems == null) {
            ANRTrace.a(23090);
            return;
        }
        FaceRegions faceRegions = faceItems.get(index);
        FaceData faceData = new FaceData();
        float[] points = faceInfo.getLandmarks(index);
        float[] s96 = faceInfo.getSecondaryLandmarks(index);
        if (s96 == null || points == null) {
            ANRTrace.a(23090);
            return;
        }
        faceData.setDetectWidth(faceRegions.getImageWidth());
        faceData.setDetectHeight(faceRegions.getImageHeight());
        faceData.addMTFaceFeatureToFaceData(faceData.nativeInstance(),
                faceRegions.getImageWidth(), faceRegions.getImageHeight(), 0, s96[0],
                s96[1], s96[2], s96[3], points, 0.0F, 0.0F, 0.0F, 0, 0, 0);
        InterPoint interPoint1 = new InterPoint();
        interPoint1.run(faceData);
        faceRegions.setPoints(interPoint1.getLandmarks(0, InterPoint.PointType.TYPE_171));
        ANRTrace.a(23090);
    }

    /**
     * Created on first call, like getFilterGroups; every single-entity emission goes through
     * updateFilterItem.
     */
    public MediatorLiveData<MakeupEntity> getEffectLiveData() {
        ANRTrace.e(23080);
        if (effectLiveData == null) {
            effectLiveData = new MediatorLiveData<>();
            effectLiveData.addSource(MakeupRepository.getInstance().getEntityLiveData(),
                    effectEntity -> updateFilterItem(effectEntity));
        }
        MediatorLiveData<MakeupEntity> liveData = effectLiveData;
        ANRTrace.a(23080);
        return liveData;
    }

    public MutableLiveData<CropState> getCropLiveData() {
        ANRTrace.e(23085);
        MutableLiveData<CropState> cropStateMutableLiveData = cropLiveData;
        ANRTrace.a(23085);
        return cropStateMutableLiveData;
    }

    /**
     * Copies the crop view's geometry into the shared crop state. The CropRotate effect is set to
     * 1 when anything is transformed or cropped and to 0 otherwise, so history sees it as on or
     * off. The renderer is updated first, LiveData is published only when recordLayerChange
     * reports a change, and the preview always refreshes.
     */
    public void applyCropRotate(EditRotateCropView cropView) {
        ANRTrace.e(23050);
        CropState cropState = editState.getCropState();
        cropState.setScale(cropView.getFreeAngle());
        cropState.setAspect(cropView.getRotateScale());
        cropState.setCropRect(cropView.getCropSelectedRectFRatio());
        cropState.setRotation(cropView.getCurrentAngle());
        cropState.setRatioX(cropView.getFlipHorizonVector());
        cropState.setRatioY(cropView.getFlipVerticalVector());
        EditEffect editEffect = editState.getEditEffect(EditEffectEnum.CropRotate);
        if (cropState.isTransformed() || cropState.isCropped()) {
            editEffect.setValue(1.0F);
        } else {
            editEffect.setValue(0.0F);
        }
        renderer.applyConfig(cropState);
        if (editSnapshot.recordLayerChange(cropState, editEffect)) {
            getSnapshotLiveData().setValue(editSnapshot);
            getEditStateLiveData().setValue(editState);
            getCropLiveData().setValue(editState.getCropState());
        }
        refreshPreview(true);
        ANRTrace.a(23050);
    }

    /**
     * Returns the region's mirrored flag, which loadImage sets from FaceUtil.isLongFace; before
     * loading, or for an index past the last face, it returns false.
     */
    public boolean isFaceItemEnabled(int faceIndex) {
        ANRTrace.e(23051);
        if (faceItems != null && faceItems.size() > faceIndex) {
            boolean mirrored = faceItems.get(faceIndex).isMirrored();
            ANRTrace.a(23051);
            return mirrored;
        }
        ANRTrace.a(23051);
        return false;
    }

    /**
     * commit is false while the slider is dragging and true on release; a selected face effect
     * takes priority over a plain edit effect.
     */
    public void applyAlpha(int alpha, boolean commit) {
        ANRTrace.e(23042);
        if (faceEffect != null) {
            applyFaceAlpha(alpha, commit);
        } else if (effect != null) {
            applyEffectAlpha(alpha, commit);
        }
        ANRTrace.a(23042);
    }

    /**
     * An enhance effect only updates its value while dragging and rebuilds the bitmap on release,
     * because enhancement processes the full image on a worker thread. Other effects render live
     * on every move and mark the preview dirty only on release. For a filter, the Filter's own
     * default alpha follows the slider.
     */
    private void applyEffectAlpha(int alpha, boolean commit) {
        ANRTrace.e(23044);
        boolean enhanceEffect = FaceEffectUtils.isEnhanceEffect(effect);
        if (enhanceEffect) {
            effect.setValue(FaceEffectUtils.toEditEffectValue(alpha, effect.getType()));
            if (!commit) {
                ANRTrace.a(23044);
                return;
            }
            enhanceBitmap(bitmap -> replaceBitmapPublic(bitmap));
        } else {
            effect.setValue(FaceEffectUtils.toEditEffectValue(alpha, effect.getType()));
            if (effect.getType() == EditEffectEnum.Filter && editState.getFilter() != null) {
                editState.getFilter().setFilterDefaultAlpha(alpha);
            }
            renderer.applyEditItem(effect, false);
            refreshPreview(commit);
        }
        // recordSettingsChange runs only on release, so drag steps never enter history.
        boolean update = commit && editSnapshot.recordSettingsChange(effect);
        if (update) {
            getSnapshotLiveData().setValue(editSnapshot);
            getEditStateLiveData().setValue(editState);
        }
        if (commit) {
            if (effect.getType() == EditEffectEnum.Filter) {
                EditStatistics.trackEditFilterSlip(effect);
            }
            EditStatistics.trackEditFeatureSlip(effect);
        }
        ANRTrace.a(23044);
    }


    /**
     * Runs on TaskExecutor. The base image is the original, or the GaldaRix result when faces
     * exist and the GaldaRix value is exactly 1.0, so enhancement stacks on face processing. The
     * callback runs on the worker thread, and the loading flag is posted false only after the
     * callback returns.
     */
    @UiThread
    private void enhanceBitmap(@NonNull ResultCallback<Bitmap> callback) {
        ANRTrace.e(23045);
        getLoadingLiveData().setValue(true);
        TaskExecutor.execute(new NamedTask("EE_Enhance") {
            @Override
            public void execute() {
                ANRTrace.e(33965);
                Bitmap bitmap = image;
                if (hasFace() && editState.getGaldaRixEffect().getValue() == 1.0F) {
                    bitmap = imageProcessor.getResultBitmap();
                }
                Bitmap enhance = processor.enhance(bitmap, editState.getEnhanceEffect().getValue(), false);
                callback.onResult(enhance);
                getLoadingLiveData().postValue(false);
                ANRTrace.a(33965);
            }
        });
        ANRTrace.a(23045);
    }

    /**
     * Makes the filter effect current. Choosing the already active filter id does nothing;
     * otherwise the strength comes from the filter's default, e.g. 70 → 0.7. The renderer and
     * preview update only when history reports a change.
     */
    public void applyFilter(Filter filter) {
        ANRTrace.e(23048);
        setEffect(editState.getFilterEffect());
        EditEffect oldEntity = getEditState().getFilterEffect();
        if (oldEntity != null) {
            if (filter.getFilterId() == oldEntity.getIndex()) {
                ANRTrace.a(23048);
                return;
            }
            oldEntity.setValue(filter.getFilterDefaultAlpha() / 100f);
            oldEntity.setIndex(filter.getFilterId());
        }
        if (editSnapshot.recordSettingsChange(oldEntity)) {
            getSnapshotLiveData().setValue(editSnapshot);
            getEditStateLiveData().setValue(editState);
            renderer.applyEditItem(oldEntity, false);
            refreshPreview(true);
        }
        ANRTrace.a(23048);
    }

    /**
     * A null or already current effect is ignored; otherwise the face effect is cleared so
     * applyAlpha drives this one.
     */
    public void setEffect(EditEffect effect) {
        ANRTrace.e(23047);
        if (effect == null || this.effect == effect) {
            ANRTrace.a(23047);
            return;
        }
        this.faceEffect = null;
        this.effect = effect;
        ANRTrace.a(23047);
    }

    public int getSelectedType() {
        ANRTrace.e(23063);
        int i = selectedType;
        ANRTrace.a(23063);
        return i;
    }

    public int getFaceIndex() {
        ANRTrace.e(23062);
        int i = faceIndex;
        ANRTrace.a(23062);
        return i;
    }

    /**
     * A null or already current effect is ignored. A disabled effect is enabled at its type's
     * default strength, and resetToDefaultAlpha notes whether that actually changed the value.
     * Nothing renders unless history records a change. When the user toggled it on and the value
     * changed, rendering is posted 600 ms later on the main thread; otherwise it renders at once.
     */
    public void selectFaceEffect(FaceEffect faceEffect, boolean toggleStatus) {
        ANRTrace.e(23046);
        if (faceEffect == this.faceEffect || faceEffect == null) {
            ANRTrace.a(23046);
            return;
        }
        boolean resetToDefaultAlpha = false;
        if (!faceEffect.isEnabled()) {
            float defaultAlpha = resolveDefaultAlpha(faceEffect);
            resetToDefaultAlpha = defaultAlpha != faceEffect.getValue();
            faceEffect.setValue(defaultAlpha);
            faceEffect.setEnabled(true);
        }
        this.faceEffect = faceEffect;
        effect = null;
        if (editSnapshot.recordEffect(faceIndex, selectedType, faceEffect)) {
            getSnapshotLiveData().setValue(editSnapshot);
            getEditStateLiveData().setValue(editState);
            if (!toggleStatus || !resetToDefaultAlpha) {
                renderer.applyFaceItem(faceEffect, false);
                refreshPreview(true);
            } else {
                MainThread2.postToMainDelayed(() -> applyFaceEffect(faceEffect), 600L);
            }
        }
        ANRTrace.a(23046);
    }

    /**
     * Targets the face effect for the current face and tab type. It becomes current even when the
     * same makeup is chosen again, but only a new id updates index, strength, renderer and
     * history. The strength is the remembered value for this face and id, or the entity default.
     */
    public void selectFaceFilter(MakeupEntity entity) {
        ANRTrace.e(23049);
        FaceEffectEnum type = FaceEffectUtils.toFaceEffect(selectedType);
        FaceEffect oldEntity = editState.getFaceEffect(faceIndex, type);
        if (oldEntity == null || entity == null) {
            ANRTrace.a(23049);
            return;
        }
        this.faceEffect = oldEntity;
        effect = null;
        if (oldEntity.getIndex() == entity.getId()) {
            ANRTrace.a(23049);
            return;
        }
        oldEntity.setIndex(entity.getId());
        oldEntity.setValue(getAlphaFor(entity));
        renderer.selectFaceOnGl(faceIndex, false);
        if (editSnapshot.recordEffect(faceIndex, selectedType, faceEffect)) {
            getSnapshotLiveData().setValue(editSnapshot);
            getEditStateLiveData().setValue(editState);
        }
        refreshPreview(true);
        ANRTrace.a(23049);
    }

    /**
     * putAlpha keys by faceEffect.getIndex(), which selectFaceFilter sets to the entity id, so the
     * keys match. Example: cache "0_42" → 60 gives 0.6; with no entry and a default of 80 it gives
     * 0.8.
     */
    private float getAlphaFor(MakeupEntity entity) {
        ANRTrace.e(23040);
        String formatKey = faceIndex + "_" + entity.getId();
        Integer integer = alphaCache.get(formatKey);
        if (integer == null) {
            float alpha = entity.getDefaultAlpha() / 100f;
            ANRTrace.a(23040);
            return alpha;
        }
        float alpha = integer / 100f;
        ANRTrace.a(23040);
        return alpha;
    }

    /**
     * GaldaRix effects update their value while dragging and rebuild the bitmap only on release.
     * Other face effects render live, and makeup types also store their strength in alphaCache per
     * face and makeup id. History and statistics run only on release.
     */
    private void applyFaceAlpha(int alpha, boolean commit) {
        ANRTrace.e(23043);
        boolean enhanceEffect = FaceEffectUtils.isGaldaRixEffect(faceEffect);
        if (enhanceEffect) {
            faceEffect.setValue(FaceEffectUtils.toFaceEffectValue(alpha, faceEffect.getType()));
            if (!commit) {
                ANRTrace.a(23043);
                return;
            }
            enhanceBitmap(bitmap -> updateBitmap(bitmap));
        } else {
            faceEffect.setValue(FaceEffectUtils.toFaceEffectValue(alpha, faceEffect.getType()));
            if (FaceEffectUtils.isFaceMakeupEffect(faceEffect.getType())) {
                putAlpha(faceIndex, faceEffect.getIndex(), faceEffect.getValue());
            }
            renderer.applyFaceItem(faceEffect, false);
            refreshPreview(commit);
        }
        boolean update = commit && editSnapshot.recordEffect(faceIndex, selectedType, faceEffect);
        if (update) {
            getSnapshotLiveData().setValue(editSnapshot);
            getEditStateLiveData().setValue(editState);
        }
        if (commit) {
            // track & statistics
            EditStatistics.trackFaceFeatureSlip(selectedType, faceEffect);
        }
        ANRTrace.a(23043);
    }

    public MutableLiveData<EditState> getEditStateLiveData() {
        ANRTrace.e(23084);
        MutableLiveData<EditState> editStateMutableLiveData = editStateData;
        ANRTrace.a(23084);
        return editStateMutableLiveData;
    }

    /**
     * Returns the live shared instance; changes made through it reach the renderer and history
     * too.
     */
    public EditState getEditState() {
        ANRTrace.e(23061);
        EditState editState1 = editState;
        ANRTrace.a(23061);
        return editState1;
    }

    public MutableLiveData<EditHistory> getSnapshotLiveData() {
        ANRTrace.e(23076);
        MutableLiveData<EditHistory> snapshotMutableLiveData = snapshotLiveData;
        ANRTrace.a(23076);
        return snapshotMutableLiveData;
    }

    public MutableLiveData<FaceData> getFaceDataLiveData() {
        ANRTrace.e(23074);
        MutableLiveData<FaceData> mutableLiveData = faceDataLiveData;
        ANRTrace.a(23074);
        return mutableLiveData;
    }

    public MutableLiveData<List<FaceRegions>> getLandmarksLiveData() {
        ANRTrace.e(23075);
        MutableLiveData<List<FaceRegions>> liveData = landmarksLiveData;
        ANRTrace.a(23075);
        return liveData;
    }

    public MutableLiveData<List<Filter>> getFiltersLiveData() {
        ANRTrace.e(23083);
        MutableLiveData<List<Filter>> listMutableLiveData = filtersLiveData;
        ANRTrace.a(23083);
        return listMutableLiveData;
    }

    public MutableLiveData<Bitmap> getBitmapLiveData() {
        ANRTrace.e(23073);
        MutableLiveData<Bitmap> bitmapMutableLiveData = bitmapLiveData;
        ANRTrace.a(23073);
        return bitmapMutableLiveData;
    }

    public MutableLiveData<String> getPathLiveData() {
        ANRTrace.e(23082);
        MutableLiveData<String> stringMutableLiveData = pathLiveData;
        ANRTrace.a(23082);
        return stringMutableLiveData;
    }

    public EditEffect getEffect() {
        ANRTrace.e(23059);
        EditEffect effect1 = effect;
        ANRTrace.a(23059);
        return effect1;
    }

    public FaceEffect getFaceEffect() {
        ANRTrace.e(23058);
        FaceEffect faceEffect1 = faceEffect;
        ANRTrace.a(23058);
        return faceEffect1;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        ANRTrace.e(23081);
        MutableLiveData<Boolean> booleanMutableLiveData = loadingLiveData;
        ANRTrace.a(23081);
        return booleanMutableLiveData;
    }

    public String getSource() {
        ANRTrace.e(23071);
        String source1 = source;
        ANRTrace.a(23071);
        return source1;
    }

    public MutableLiveData<EditRecord> getHistoryLiveData() {
        ANRTrace.e(23077);
        MutableLiveData<EditRecord> editRecordMutableLiveData = historyLiveData;
        ANRTrace.a(23077);
        return editRecordMutableLiveData;
    }

    /**
     * False until face detection in loadImage has finished.
     */
    public boolean hasFace() {
        ANRTrace.e(23070);
        boolean result = faceData != null && faceData.getFaceCount() > 0;
        ANRTrace.a(23070);
        return result;
    }

    /**
     * True only when the state differs from the last save and still has some edit. Example:
     * undoing back to no edits counts as unmodified even though it differs from the saved state.
     */
    public boolean isModified() {
        ANRTrace.e(23072);
        boolean result = !editState.isSameAs(savedState) && editState.hasAnyEdit();
        ANRTrace.a(23072);
        return result;
    }

    public boolean isProcessorReady() {
        ANRTrace.e(23069);
        boolean result = imageProcessor != null && imageProcessor.hasResultBitmap();
        ANRTrace.a(23069);
        return result;
    }

    /**
     * Must run before any other edit call, since it sets renderer, and it shares editState with
     * the pipeline. The worker steps run in order: filters, native decode scaled to the
     * picture-size preference, blurred preview, face detection, landmarks, history, face regions
     * and face mask. The first three failures post a null bitmap and stop.
     */
    public void loadImage(Intent intent, EditPipeline pipeline) {
        ANRTrace.e(23038);
        final String imagePath = intent.getStringExtra("IMAGE_PATH");
        source = intent.getStringExtra("EXTRA_SOURCE");
        renderer = pipeline;
        renderer.setEditData(editState);
        savedImagePath = imagePath;
        getLoadingLiveData().setValue(true);
        TaskExecutor.execute(new NamedTask("EasyEditorLoadImage") {
            @Override
            public void execute() {
                ANRTrace.e(37747);
                Stopwatch stopwatch = Stopwatch.createStarted();
                List<Filter> filters = FaceEffectUtils.getFilters();
                editState.setFilters(filters);
                getFiltersLiveData().postValue(filters);
                nativeImage = BitmapUtils.loadNativeBitmapScaled(imagePath, PictureQualityPrefs.getPictureSize(AppContext.getContext()));
                if (nativeImage == null) {
                    getBitmapLiveData().postValue(null);
                    ANRTrace.a(37747);
                    return;
                }
                image = nativeImage.getImage();
                if (image == null) {
                    getBitmapLiveData().postValue(null);
                    ANRTrace.a(37747);
                    return;
                }
                Debug.warn("InitConsume", "--------加载NativeBitmap耗时：" + stopwatch.elapsed() + "-------");
                Bitmap resultBitmap = com.renvozo.library.image.bitmap.BitmapUtil.shrinkToFit(image, 640, 640);
                if (resultBitmap == null) {
                    getBitmapLiveData().postValue(null);
                    ANRTrace.a(37747);
                    return;
                }
                // Copied as mutable because the stack blur works in place, and the copy keeps
                // resultBitmap unblurred for initFaceMask; the blur is skipped on the J250 model.
                Bitmap blurBitmap = resultBitmap.copy(resultBitmap.getConfig(), true);
                if (!AppTools.isJ250Model()) {
                    BlurProcessor.stackBlur_bitmap(blurBitmap, 50);
                }
                getCachedBitmap().postValue(blurBitmap);
                getBitmapLiveData().postValue(image);
                Debug.warn("InitConsume", "--------生成高斯模糊图耗时：" + stopwatch.elapsed() + "-------");
                faceData = FaceDetector.getInstance().toFaceData(nativeImage);
                // Face lists are sized to the detected count before the renderer and EditHistory
                // see the state.
                editState.resizeFaceLists(faceData.getFaceCount());
                renderer.setFaceData(faceData);
                Debug.warn("InitConsume", "--------监测人脸耗时：" + stopwatch.elapsed() + "-------");
                getFaceDataLiveData().postValue(faceData);
                // Loading is cleared here, before landmark detection, history creation and region
                // building below have finished.
                getLoadingLiveData().postValue(false);
                InterPoint interPoint = SelfieEffectUtils.detectFacePointsNative(nativeImage, faceData);
                // Created over the shared editState only after its face lists are sized.
                editSnapshot = new EditHistory(editState);
                faceItems = new LinkedList<>();
                for (int i = 0; i < faceData.getFaceCount(); i++) {
                    FaceRegions faceRegions = new FaceRegions(interPoint.getLandmarks(i, InterPoint.PointType.TYPE_171),
                            faceData.getDetectWidth(), faceData.getDetectHeight());
                    // This flag is what isFaceItemEnabled later returns for the face.
                    faceRegions.setMirrored(FaceUtil.isLongFace(faceData, i));
                    faceItems.add(faceRegions);
                }
                getLandmarksLiveData().postValue(faceItems);
                // The face mask is built from the 640-bounded preview bitmap, not the full image.
                renderer.initFaceMask(resultBitmap, hasFace());
                BitmapUtils.noOp(resultBitmap);
                ANRTrace.a(37747);
            }
        });
        ANRTrace.a(23038);
    }

    /**
     * Values for mode; in this class they are stored through setMode and read back through
     * getMode.
     */
    public @interface EditMode {
        int MODE_FIRST = 0;
        int MODE_SECOND = 1;
    }

}
