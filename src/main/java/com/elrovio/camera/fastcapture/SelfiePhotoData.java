/*
 * Carries one photo from the shutter to its save and its statistics. The constructor copies the
 * effects in use at capture time out of the camera settings: the filter, look, AR material with
 * its ids and group, and the beauty entities. It also keeps the two makeup arrays it is given. The
 * frames, face results, save paths and save flags start empty and have their own setters. Setters
 * and getters neither copy nor check, so a bitmap, array or list handed in stays shared with
 * whoever passed it. ArAnalyAgent.reportSelfiePhoto reads the AR material id, filter id, front,
 * album and Giphy flags from it when a selfie is saved.
 */
package com.elrovio.camera.fastcapture;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseArray;

import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.CameraSettings;
import com.elrovio.camera.xcamera.cover.confirmbottomfunction.FlareEffect;
import com.elrovio.camera.xcamera.cover.confirmbottomfunction.WaterEntity;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.statistics.SelfieStatisticBean;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.LookMaterial;
import com.renvozo.template.bean.MakeupFilterState;

import java.util.HashMap;
import java.util.List;

/**
 * One selfie from capture to save: the frames taken, the effects they were taken with (filter, AR
 * material, makeup, look, beauty), where they are saved and what the save statistics report.
 */
public class SelfiePhotoData {

    /** Picture ratio chosen when it was taken. */
    public int mTakePictureRatio;
    /** the preview frame captured as the photo */
    private Bitmap screenShotBitmap;
    /** the photo with every effect */
    private Bitmap glEffectBitmap;
    /** the photo before effects, for saving the original */
    private Bitmap glOriBitmap;
    /** the photo after the movie filter */
    private Bitmap movieResultBitmap;
    /** body segmentation mask for the defocus effect */
    private NativeBitmap bodyMaskBitmap;
    /**
     * Paired with galdaRixProgress; the getters return the bitmaps themselves, not copies.
     */
    private Bitmap galdaRixBefore;
    private Bitmap galdaRixAfter;
    /** AI beauty slider value, -1 when not used */
    private int galdaRixProgress;
    private int filterId;
    private Filter filter;
    private Filter movieFilter;
    private int filterGroup;
    /**
     * Material number, copied from ArMaterial.getNumber by the constructor; the selfie statistics
     * report it as the AR material id, and it stays 0 when there was no AR material.
     */
    private long arMaterialId;
    /**
     * The material's id, with a null id stored as 0; ArAnalyAgent.reportArPictureSave uses a long
     * id above 0 in place of the number.
     */
    private long arMaterialLongId;
    private ArMaterial arMaterial;
    private int arMaterialGroup;
    /** 6 for a montage */
    private int arEntityGroupNumber;
    private int arFaceCount;
    private boolean fromAlbum;
    /**
     * True exactly when the settings held an AR material at capture time; only the constructor
     * sets it.
     */
    private boolean ar;
    /** taken with the front camera */
    private boolean front;
    private boolean captureMode;
    private boolean movieMode;
    private boolean arNeedWaterMark;
    /**
     * The selfie statistics also report Giphy as used when ArAnalyAgent saw a Giphy picture save
     * earlier in the session.
     */
    private boolean arGiphy;
    private boolean useArFilter;
    private boolean obtainOneCapture;
    private boolean processSuccess;
    private boolean hasSaveOrigin;
    private boolean arVideoReward;
    private boolean arCore;
    private boolean useLookPresetFilter;
    private boolean simpleBeautyEnable;
    private boolean screenShot;
    private boolean foodFilter;
    private boolean fillLight;
    private boolean fastCapture;
    private boolean dark;
    private boolean blur;
    private boolean needSaveOriginal;
    /**
     * Null until setSavePath is called; isHasSaveEffect is derived from it rather than kept as a
     * separate flag.
     */
    private String savePath;
    private String saveOriginalPath;
    private String backUpPath;
    private String albumPhotoPath;
    private Uri saveUri;
    private String cropValue;
    /** "off", "on", "auto" or "torch" */
    private String flashMode;
    private WaterEntity waterEntity;
    private FaceData faceData;
    private MTFaceResult aiFaceData;
    private int faceCount;
    private MakeupFilterState lookEffectBean;
    private LookMaterial lookMaterial;
    private FlareEffect movieFlareEffect;
    /** beauty values at capture */
    private int[] mkingAlpha;
    private int beautyLevel;
    private List<BeautyFaceBodyEntity> beautyEntities;
    private int screenOrientation;
    private SelfieStatisticBean statisticBean;
    private int maleCount;
    private int femaleCount;
    /** makeup per part */
    private SparseArray<MakeupMaterial> makeupWrappers;
    private SparseArray<MakeupMaterial> makeupStyleMaterials;
    private HashMap<Integer, MakeupParam> makeupParamMap;
    /** the web page that opened the camera */
    private RouterEntity webEntity;
    private int takePictureBtn;
    private int imageMaxSize;
    /** exposure slider value, 0 when untouched */
    private int exportValue;
    private int exif;
    private int delayMode;
    /** raw camera frame */
    private byte[] data;
    private int x;
    private int y;
    private int width;
    private int height;
    private int saveMode;

    /**
     * A photo the shutter takes, with the effects the camera has on when it is pressed: its filter,
     * look, AR material, makeup and beauty. Its frames come with the capture result.
     */
    public SelfiePhotoData(boolean front, CameraSettings effects, SparseArray<MakeupMaterial> makeupWrappers,
                           SparseArray<MakeupMaterial> makeupStyleMaterials) {
        this.front = front;
        // The class has no setter for this, so a photo built by this constructor always reports
        // capture mode.
        this.captureMode = true;
        this.galdaRixProgress = -1;
        // effects must not be null, because this line calls it before any check.
        this.filter = effects.getCurrentFilter();
        this.filterId = effects.getFilterId();
        this.lookEffectBean = effects.getFilterBean();
        this.lookMaterial = effects.getLookMaterial();
        this.arMaterial = effects.getArMaterial();
        this.ar = arMaterial != null;
        // Without a material, the ids and the group keep 0. For example, material number 12 with a
        // null id gives ids 12 and 0, and the group is whatever the settings return.
        if (arMaterial != null) {
            this.arMaterialId = arMaterial.getNumber();
            // getId can return null, and unboxing null into the long field would throw, so null is
            // mapped to 0.
            this.arMaterialLongId = arMaterial.getId() != null ? arMaterial.getId() : 0;
            // The group is read only when a material is set; for a plain photo it stays 0 even if
            // the settings hold a group.
            this.arMaterialGroup = effects.getGroupNumber();
        }
        this.beautyEntities = effects.getBeautyFaceBodies();
        // Both makeup arrays are kept by reference, so later changes the caller makes to them show
        // through getMakeupWrappers and getMakeupStyleMaterials.
        this.makeupWrappers = makeupWrappers;
        this.makeupStyleMaterials = makeupStyleMaterials;
    }

    public Bitmap getScreenShotBitmap() {
        return screenShotBitmap;
    }

    /**
     * The frame setters store the reference only; a bitmap recycled elsewhere is what the getters
     * then return.
     */
    public void setScreenShotBitmap(Bitmap screenShotBitmap) {
        this.screenShotBitmap = screenShotBitmap;
    }

    public Bitmap getGlEffectBitmap() {
        return glEffectBitmap;
    }

    public void setGlEffectBitmap(Bitmap glEffectBitmap) {
        this.glEffectBitmap = glEffectBitmap;
    }

    public Bitmap getGlOriBitmap() {
        return glOriBitmap;
    }

    public void setGlOriBitmap(Bitmap glOriBitmap) {
        this.glOriBitmap = glOriBitmap;
    }

    public Bitmap getMovieResultBitmap() {
        return movieResultBitmap;
    }

    public void setMovieResultBitmap(Bitmap movieResultBitmap) {
        this.movieResultBitmap = movieResultBitmap;
    }

    public NativeBitmap getBodyMaskBitmap() {
        return bodyMaskBitmap;
    }

    public void setBodyMaskBitmap(NativeBitmap bodyMaskBitmap) {
        // The native mask is held by reference; nothing in this class releases it.
        this.bodyMaskBitmap = bodyMaskBitmap;
    }

    public Bitmap getGaldaRixBefore() {
        return galdaRixBefore;
    }

    public Bitmap getGaldaRixAfter() {
        return galdaRixAfter;
    }

    public int getGaldaRixProgress() {
        return galdaRixProgress;
    }

    public int getFilterId() {
        return filterId;
    }

    public Filter getFilter() {
        return filter;
    }

    public Filter getMovieFilter() {
        return movieFilter;
    }

    public int getFilterGroup() {
        return filterGroup;
    }

    public long getArMaterialId() {
        return arMaterialId;
    }

    public long getArMaterialLongId() {
        return arMaterialLongId;
    }

    public ArMaterial getArMaterial() {
        return arMaterial;
    }

    public int getArMaterialGroup() {
        return arMaterialGroup;
    }

    public int getArEntityGroupNumber() {
        return arEntityGroupNumber;
    }

    public int getArFaceCount() {
        return arFaceCount;
    }

    public boolean isFromAlbum() {
        return fromAlbum;
    }

    public boolean isAr() {
        return ar;
    }

    public boolean isFront() {
        return front;
    }

    public boolean isCaptureMode() {
        return captureMode;
    }

    public boolean isMovieMode() {
        return movieMode;
    }

    public boolean isArNeedWaterMark() {
        return arNeedWaterMark;
    }

    public boolean isArGiphy() {
        return arGiphy;
    }

    public boolean isUseArFilter() {
        return useArFilter;
    }

    public boolean isObtainOneCapture() {
        return obtainOneCapture;
    }

    public boolean isProcessSuccess() {
        return processSuccess;
    }

    /**
     * Stored as given; nothing here ties it to whether the result bitmaps are present.
     */
    public void setProcessSuccess(boolean processSuccess) {
        this.processSuccess = processSuccess;
    }

    public boolean isHasSaveOrigin() {
        return hasSaveOrigin;
    }

    public void setHasSaveOrigin(boolean hasSaveOrigin) {
        this.hasSaveOrigin = hasSaveOrigin;
    }

    /** Saved: its picture has its path (clearSaveStatus drops it, so the next save writes a new file). */
    public boolean isHasSaveEffect() {
        // For example, setSavePath with any path makes this true, and setSavePath(null) makes it
        // false again; an empty string still counts as saved, since only null is checked.
        return savePath != null;
    }

    public boolean isArVideoReward() {
        return arVideoReward;
    }

    public boolean isArCore() {
        return arCore;
    }

    public boolean isUseLookPresetFilter() {
        return useLookPresetFilter;
    }

    public boolean isSimpleBeautyEnable() {
        return simpleBeautyEnable;
    }

    public boolean isScreenShot() {
        return screenShot;
    }

    public boolean isFoodFilter() {
        return foodFilter;
    }

    public boolean isFillLight() {
        return fillLight;
    }

    public boolean isFastCapture() {
        return fastCapture;
    }

    public boolean isDark() {
        return dark;
    }

    public boolean isBlur() {
        return blur;
    }

    public boolean getNeedSaveOriginal() {
        return needSaveOriginal;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getSaveOriginalPath() {
        return saveOriginalPath;
    }

    public void setSaveOriginalPath(String saveOriginalPath) {
        this.saveOriginalPath = saveOriginalPath;
    }

    public String getBackUpPath() {
        return backUpPath;
    }

    public void setBackUpPath(String backUpPath) {
        this.backUpPath = backUpPath;
    }

    public String getAlbumPhotoPath() {
        return albumPhotoPath;
    }

    public Uri getSaveUri() {
        return saveUri;
    }

    public String getCropValue() {
        return cropValue;
    }

    public String getFlashMode() {
        return flashMode;
    }

    public WaterEntity getWaterEntity() {
        return waterEntity;
    }

    public FaceData getFaceData() {
        return faceData;
    }

    /**
     * The face data, the AI face result and faceCount are stored independently; setting one does
     * not update the others.
     */
    public void setFaceData(FaceData faceData) {
        this.faceData = faceData;
    }

    public MTFaceResult getAiFaceData() {
        return aiFaceData;
    }

    public void setAiFaceData(MTFaceResult aiFaceData) {
        this.aiFaceData = aiFaceData;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public MakeupFilterState getLookEffectBean() {
        return lookEffectBean;
    }

    public LookMaterial getLookMaterial() {
        return lookMaterial;
    }

    public FlareEffect getMovieFlareEffect() {
        return movieFlareEffect;
    }

    /**
     * Returns the array itself, so writing into it changes this photo's stored beauty values.
     */
    public int[] getMkingAlpha() {
        return mkingAlpha;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    /**
     * The list from getBeautyFaceBodies at capture time, kept by reference.
     */
    public List<BeautyFaceBodyEntity> getBeautyEntities() {
        return beautyEntities;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public SelfieStatisticBean getStatisticBean() {
        return statisticBean;
    }

    public int getMaleCount() {
        return maleCount;
    }

    /**
     * The gender counts are set apart from faceCount and arFaceCount; nothing here keeps them
     * consistent with those totals.
     */
    public void setMaleCount(int maleCount) {
        this.maleCount = maleCount;
    }

    public int getFemaleCount() {
        return femaleCount;
    }

    public void setFemaleCount(int femaleCount) {
        this.femaleCount = femaleCount;
    }

    public SparseArray<MakeupMaterial> getMakeupWrappers() {
        return makeupWrappers;
    }

    public SparseArray<MakeupMaterial> getMakeupStyleMaterials() {
        return makeupStyleMaterials;
    }

    public HashMap<Integer, MakeupParam> getMakeupParamMap() {
        return makeupParamMap;
    }

    public RouterEntity getWebEntity() {
        return webEntity;
    }

    public int getTakePictureBtn() {
        return takePictureBtn;
    }

    public int getImageMaxSize() {
        return imageMaxSize;
    }

    public int getExportValue() {
        return exportValue;
    }

    public int getExif() {
        return exif;
    }

    public int getDelayMode() {
        return delayMode;
    }

    /**
     * Returns the raw frame array itself, not a copy.
     */
    public byte[] getData() {
        return data;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSaveMode() {
        return saveMode;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setSaveMode(int saveMode) {
        this.saveMode = saveMode;
    }
}
