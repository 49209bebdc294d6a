/*
 * Builds and manages the list of mosaic brush materials for a photo editor and publishes each
 * state change through LiveData. A background task parses built-in pens from an XML resource,
 * inserts repository records after them and swaps the finished list into the shared field.
 * Selection, download and unlock checks then act on entries of that list. Each entry's brush size
 * doubles as a status code: 0 built-in, 1 downloaded, 2 downloading, 3 not yet downloaded. Its
 * strength carries download progress. The analytics methods read the entry at the stored selected
 * index, so selectMaterial must have set a valid index first.
 */
package com.elrovio.beautymain.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautymain.data.MosaicLocalEntity;
import com.elrovio.beautymain.data.MosaicRepository;
import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.material.DownloadQueue;
import com.elrovio.material.download.callback.BatchDownloader;
import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;

import app.settings.CameraConfig2;
import app.settings.MosaicMaterialPrefs;
import app.settings.SubscribeManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MosaicViewModel extends BaseVm {

    /**
     * Replaced as a whole by the loader rather than edited in place, so readers see either the old
     * list or the complete new one.
     */
    private volatile List<MosaicLocalEntity> materials = new ArrayList<>();
    private MutableLiveData<List<MosaicLocalEntity>> materialListLive = new MutableLiveData<>();
    private MutableLiveData<MosaicLocalEntity> selectedLive = new MutableLiveData<>();
    private MutableLiveData<MosaicLocalEntity> downloadedLive = new MutableLiveData<>();
    private MutableLiveData<MosaicLocalEntity> downloadingLive = new MutableLiveData<>();
    private MutableLiveData<MosaicLocalEntity> unavailableLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> noNetworkLive = new MutableLiveData<>();
    /**
     * Starts at 0, so the first parsed pen is posted as selected after the first load.
     */
    private int selectedIndex = 0;
    private float strength = 0.5f;
    private MosaicLocalEntity defaultMaterial;
    private boolean defaultSelected = false;
    private HashSet<String> viewedIds = new HashSet<>();
    private HashSet<String> usageTags = new HashSet<>();
    private boolean adUnlocked = false;
    /**
     * Tracks queued and running download URLs, so repeated taps on one material start only one
     * download.
     */
    private DownloadQueue materialChecker = new DownloadQueue();

    public MosaicViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadMaterialsFromXml(final Context context, final int id) {
        TaskExecutor.execute(new NamedTask("LoadMosaicMaterials") {
            @Override
            public void execute() {
                // Runs on a background thread and fills a fresh list; it replaces the shared list
                // that getMaterials hands to callers only once it is complete.
                final List<MosaicLocalEntity> materials = new ArrayList<>();
                Resources resources = context.getResources();
                // The XML parser starts at the document start, so the loop visits every event
                // until END_DOCUMENT and keeps only "pen" start tags.
                XmlResourceParser xmlResourceParser = resources.getXml(id);
                try {
                    while (xmlResourceParser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                        if (xmlResourceParser.getEventType() == XmlResourceParser.START_TAG) {
                            String name = xmlResourceParser.getName();
                            if ("pen".equals(name)) {
                                MosaicLocalEntity element = new MosaicLocalEntity();
                                element.setBrushSize(0);
                                element.setMosaicId(xmlResourceParser.getAttributeValue(null, "id"));
                                // A missing type attribute reads as 0 and goes through
                                // toMosaicType like any other number.
                                element.setMosaicType(toMosaicType(xmlResourceParser.getAttributeIntValue(null, "type", 0)));
                                element.setConfigPath(xmlResourceParser.getAttributeValue(null, "configPath"));
                                element.setMaterialPath(xmlResourceParser.getAttributeValue(null, "materialPath"));
                                element.setMaskPath(xmlResourceParser.getAttributeValue(null, "maskPath"));
                                // Turns the thumb attribute, a drawable name, into a resource id
                                // in this app's package; an unknown name gives 0.
                                element.setPosition(resources.getIdentifier(xmlResourceParser.getAttributeValue(null, "thumb"), "drawable", context.getPackageName()));
                                materials.add(element);
                            }
                        }
                        xmlResourceParser.next();
                    }
                    // Downloadable materials go after the first two built-in pens.
                    if (prepareMaterials() != null && prepareMaterials().size() > 0) {
                        // If the XML held fewer than two pens, addAll throws
                        // IndexOutOfBoundsException, the catch below logs it, and neither the
                        // field nor the LiveData changes.
                        materials.addAll(2,prepareMaterials());
                    }
                    MosaicViewModel.this.materials = materials;
                    materialListLive.postValue(materials);
                    // Posted after the list, so observers get the list before the selection. An
                    // index past the end throws here after the list was already posted.
                    selectedLive.postValue(materials.get(selectedIndex));
                } catch (Exception e) {
                    Debug.logException(e);
                }
            }
        });
    }

    /**
     * Compares the number with each enum constant's type field in a fixed order and returns the
     * first match. Any number matching none falls back to MOSAIC_VIVA.
     */
    private MtPenGLSurfaceView.MosaicType toMosaicType(int type) {
        MtPenGLSurfaceView.MosaicType mosaicType = MtPenGLSurfaceView.MosaicType.MOSAIC_VIVA;
        if(type == mosaicType.type) {
            return mosaicType;
        }
        mosaicType = MtPenGLSurfaceView.MosaicType.MOSAIC_IMAGE;
        if(type == mosaicType.type) {
            return mosaicType;
        }
        mosaicType = MtPenGLSurfaceView.MosaicType.MOSAIC_ALGORITHM;
        if(type == mosaicType.type) {
            return mosaicType;
        }
        mosaicType = MtPenGLSurfaceView.MosaicType.MOSAIC_ERASE;
        if(type == mosaicType.type) {
            return mosaicType;
        }
        mosaicType = MtPenGLSurfaceView.MosaicType.MOSAIC_TRANSPARENT_IMAGE;
        if(type == mosaicType.type) {
            return mosaicType;
        }
        return MtPenGLSurfaceView.MosaicType.MOSAIC_VIVA;
    }

    /**
     * Returns null, not an empty list, when the repository has no records. It sets fields on the
     * repository's own entities, so each call changes them again.
     */
    private List<MosaicLocalEntity> prepareMaterials() {
        List<MosaicLocalEntity> moreMaterials = MosaicRepository.getInstance().getRecordList();
        if (moreMaterials != null && moreMaterials.size() > 0) {
            for (MosaicLocalEntity item : moreMaterials) {
                if (item.isDownloaded()) {
                    // Downloaded items become image brushes with paths under the mosaic directory.
                    // For id "m7" these are dir + "m7/m7.mtpe" and dir + "m7/asset.png", and every
                    // downloaded item shares dir + "penMask.png".
                    item.setBrushSize(1);
                    item.setMosaicType(MtPenGLSurfaceView.MosaicType.MOSAIC_IMAGE);
                    item.setMaskPath(MosaicMaterialPrefs.getMosaicDirectory() + "penMask.png");
                    item.setConfigPath(MosaicMaterialPrefs.getMosaicDirectory() + item.getMosaicId() + File.separator + item.getMosaicId() + ".mtpe");
                    item.setMaterialPath(MosaicMaterialPrefs.getMosaicDirectory() + item.getMosaicId() + File.separator +"asset.png");
                    // Only paid items already bought set the update-finished preference; free or
                    // unbought items leave it as it is.
                    if (item.getIsPaid()==1 && CameraConfig2.isPurchased(item.getGoodsId())) {
                        MosaicMaterialPrefs.setUpdateFinished(true);
                    }
                } else {
                    item.setBrushSize(3);
                }
            }
        } else {
            return null;
        }
        return moreMaterials;
    }

    public MutableLiveData<MosaicLocalEntity> getSelectedLive() {
        return selectedLive;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public MutableLiveData<MosaicLocalEntity> getDownloadedLive() {
        return downloadedLive;
    }

    /**
     * The index is stored and the default flag cleared before any check, even when the call ends
     * up posting only a no-network or unavailable event. An available item in status 2
     * (downloading) falls through every branch and nothing is posted.
     */
    public void selectMaterial(int index, MosaicLocalEntity entity) {
        defaultSelected = false;
        this.selectedIndex = index;
        if (isMaterialAvailable(entity)) {
            if(entity.getBrushSize() == 1 || entity.getBrushSize() == 0){

                selectedLive.postValue(entity);
            }else if(entity.getBrushSize() == 3){
                // Downloading needs a network, so the no-network event is posted instead of
                // starting downloadMaterial, which would do nothing.
                if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApplication())) {
                    noNetworkLive.postValue(true);
                    return;
                }
                downloadMaterial(entity);
            }
        } else {
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApplication())) {
                noNetworkLive.postValue(true);
                return;
            }
            // A locked paid item is reported only while online; offline, the no-network event
            // takes its place.
            unavailableLive.postValue(entity);
        }
    }

    /**
     * Free items are always available. Paid ones need a subscription, a purchase of the goods id,
     * or a watched flag for it, checked in that order.
     */
    public boolean isMaterialAvailable(MosaicLocalEntity material) {
        if (material.getIsPaid() == 1) {
            if (SubscribeManager.isSubscribed()||CameraConfig2.isPurchased(material.getGoodsId())) {
                return true;
            } else {
                return CameraConfig2.isWatched(material.getGoodsId());
            }
        } else {
            return true;
        }
    }

    /**
     * Does nothing without a network, or when the file URL is already queued or running in
     * materialChecker.
     */
    public void downloadMaterial(final MosaicLocalEntity entity) {
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getApplication())) {
            if (materialChecker.isUrlQueued(entity.getFile()) || materialChecker.isUrlRunning(entity.getFile())) {
                return;
            }
            // Progress is reset to 0 and status set to downloading before the first post, so
            // observers start from an empty bar.
            entity.setStrength(0);
            entity.setBrushSize(2);
            downloadingLive.postValue(entity);
            AnalyticsAgent2.logSingleParamEvent("mosaic_download_req", "马赛克素材id", entity.getMosaicId());
            BatchDownloader.TaskBatchBuilder batchBuilder = new BatchDownloader.TaskBatchBuilder();
            // The zip is saved as dir + id + ".zip", and the mosaic directory is passed as the
            // last argument of the task.
            batchBuilder.addTask(new ZipDownloadTask(entity.getFile(), MosaicMaterialPrefs.getMosaicDirectory() + entity.getMosaicId() + ".zip", true, MosaicMaterialPrefs.getMosaicDirectory()),materialChecker,null).build(new DownloadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                    // The progress value goes into the entity's strength field, and status 2 is
                    // set again with it.
                    entity.setStrength(progress);
                    entity.setBrushSize(2);
                    downloadingLive.postValue(entity);
                }

                @Override
                public void onSuccess() {
                    AnalyticsAgent2.logSingleParamEvent("mosaic_download_suc", "马赛克素材id", entity.getMosaicId());
                    // Success counts only if a folder named by the material id exists in the
                    // mosaic directory; otherwise the item goes back to status 3.
                    if (new File(MosaicMaterialPrefs.getMosaicDirectory() + entity.getMosaicId()).exists()) {
                        entity.setBrushSize(1);
                        entity.setMosaicType(MtPenGLSurfaceView.MosaicType.MOSAIC_IMAGE);
                        entity.setMaskPath(MosaicMaterialPrefs.getMosaicDirectory() + "penMask.png");
                        entity.setConfigPath(MosaicMaterialPrefs.getMosaicDirectory() + entity.getMosaicId() + File.separator + entity.getMosaicId() + ".mtpe");
                        entity.setMaterialPath(MosaicMaterialPrefs.getMosaicDirectory() + entity.getMosaicId() + File.separator +"asset.png");
                        // Success and failure both post through downloadedLive, so observers tell
                        // them apart by brush size: 1 ready, 3 retry.
                        downloadedLive.postValue(entity);
                    } else {
                        entity.setBrushSize(3);
                        downloadedLive.postValue(entity);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Any error puts the item back to status 3, so the next selectMaterial call
                    // tries the download again.
                    entity.setBrushSize(3);
                    downloadedLive.postValue(entity);
                }
            });
        }
    }

    public MutableLiveData<List<MosaicLocalEntity>> getMaterialListLive() {
        return materialListLive;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public int getStrengthLevel() {
        // Maps strength in 0..1 to a level by truncation: 0.5 gives 2, 0.3 gives 1, 1.0 gives 4.
        return (int) (getStrength() * 4);
    }

    public MutableLiveData<MosaicLocalEntity> getDownloadingLive() {
        return downloadingLive;
    }

    public MosaicLocalEntity getDefaultMaterial() {
        // The lock makes sure only one default entity is created, and it is reused after that.
        synchronized (this) {
            if (defaultMaterial == null) {
                defaultMaterial = new MosaicLocalEntity();
                defaultMaterial.setMosaicId("0");
                defaultMaterial.setConfigPath("mosaic/default.mtpe");
                defaultMaterial.setMaterialPath("mosaic/eraseMask.png");
                defaultMaterial.setMaskPath("mosaic/eraseMask.png");
                // The default is an eraser built from asset paths, with no brush size set.
                defaultMaterial.setMosaicType(MtPenGLSurfaceView.MosaicType.MOSAIC_ERASE);
            }
            // Every call marks the default as selected, even one that only reads it.
            // selectMaterial clears the flag again.
            defaultSelected = true;
            return defaultMaterial;
        }
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public MutableLiveData<MosaicLocalEntity> getUnavailableLive() {
        return unavailableLive;
    }

    public MutableLiveData<Boolean> getNoNetworkLive() {
        return noNetworkLive;
    }

    public List<MosaicLocalEntity> getMaterials() {
        return materials;
    }

    public void addViewedId(String id) {
        viewedIds.add(id);
    }

    public HashSet<String> getViewedIds() {
        return viewedIds;
    }

    public HashSet<String> getUsageTags() {
        return usageTags;
    }

    /**
     * Clears the watched flag for each paid item in the current list, so any video unlocks must be
     * earned again.
     */
    public void resetAdUnlocks() {
        if (materials.size() > 0) {
            for (MosaicLocalEntity item : materials) {
                if (item.getIsPaid() == 1) {
                    CameraConfig2.setWatched(item.getGoodsId(), false);
                }
            }
        }
    }

    public boolean isAdUnlocked() {
        return adUnlocked;
    }

    /**
     * Type 1 logs a video click and type 2 a buy click; other types and free items log nothing.
     */
    public void reportAdClick(int type) {
        MosaicLocalEntity item = materials.get(selectedIndex);
        if(item.getIsPaid()==1) {
            HashMap<String, String> params = buildReportParams(item);
            if (type == 1) {
                AnalyticsAgent2.logEventInternal("ad_features_video_click", params);
            } else if (type == 2) {
                AnalyticsAgent2.logEventInternal("ad_features_buy_click", params);
            }
        }
    }

    public void reportPurchaseSuccess(MosaicLocalEntity entity) {
        if(entity==null) return;
        // A purchase is checked before a watched unlock, so a bought item is logged as bought and
        // does not set adUnlocked.
        if(entity.getIsPaid()==1) {
            if (CameraConfig2.isPurchased(entity.getGoodsId())) {
                MosaicMaterialPrefs.setUpdateFinished(true);
                AnalyticsAgent2.logEventInternal("ad_features_buy_success", buildReportParams(entity));
            } else if (CameraConfig2.isWatched(entity.getGoodsId())) {
                adUnlocked = true;
            }
        }
    }

    private HashMap<String, String> buildReportParams(MosaicLocalEntity item) {
        // Each report carries the same fixed category and source values plus the material id.
        HashMap<String, String> params = new HashMap<>(8);
        params.put("类型", "马赛克");
        params.put("ID", item.getMosaicId());
        params.put("来源", "人像美颜");
        return params;
    }

    /**
     * Adds one tag per call to a set, so repeated uses of the same kind leave one entry.
     */
    public void reportMaterialUse() {
        final MosaicLocalEntity item = materials.get(selectedIndex);
        if (item.getIsPaid()==1) {
            HashMap<String, String> params = buildReportParams(item);
            // A subscription takes priority: subscribed users get the purchased tag and no
            // per-item event. Without one, a watched unlock is checked before a purchase. A paid
            // item with neither adds no tag.
            if (SubscribeManager.isSubscribed()) {
                usageTags.add("已购买");
            } else {
                if (CameraConfig2.isWatched(item.getGoodsId())) {
                    usageTags.add("激励视频解锁");
                    AnalyticsAgent2.logEventInternal("ad_features_video_use", params);
                } else if (CameraConfig2.isPurchased(item.getGoodsId())) {
                    usageTags.add("已购买");
                    AnalyticsAgent2.logEventInternal("ad_features_buy_use", params);
                }
            }
        } else {
            usageTags.add("免费");
        }
    }
}
