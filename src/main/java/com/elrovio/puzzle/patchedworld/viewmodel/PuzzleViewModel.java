/*
 * Backs the photo-stitch screen with LiveData for the chosen images, crop ratios, layout
 * templates, the pipeline config and save progress. loadFromIntent must run first. It reads the
 * image list and mode, creates the LevelLoader, publishes ratios and templates for the image
 * count, and builds the config, which sets ready so that selectTemplate starts working. Saving
 * runs as a background task and remembers the written path. onUserOperate clears that path, and
 * isStitchUnchanged combines both flags to tell whether unsaved changes exist.
 */
package com.elrovio.puzzle.patchedworld.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.puzzle.patchedworld.core.ImagePipelineWarehouse;
import com.elrovio.puzzle.patchedworld.layout.CropRatios;
import com.elrovio.puzzle.patchedworld.layout.PatchSpec;
import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader;
import com.elrovio.puzzle.patchedworld.level.LevelLoader;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ImageSaver;
import com.elrovio.util.StorageUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PuzzleViewModel extends BaseVm
{

    /**
     * Fields without an initializer stay null until their getter first creates them, so reach them
     * through the getters.
     */
    private MutableLiveData<ImagePipelineWarehouse.PipelineConfig> polygonLiveData;
    private MutableLiveData<PatchWorldLoader> selectedTemplateLiveData;
    private MutableLiveData<List<PatchWorldLoader>> templatesLiveData;
    private MutableLiveData<Boolean> emptyErrorLiveData;
    private MutableLiveData<List<PatchSpec>> typesLiveData;
    private MutableLiveData<List<CAImageInfo>> imageListLiveData;


    private MutableLiveData<List<Pair<Integer, Bitmap>>>  pairsLiveData = new MutableLiveData();
    private MutableLiveData<Pair<Integer,Bitmap> > stitchedLiveData = new MutableLiveData();
    private MutableLiveData<Boolean> finishedLiveData = new MutableLiveData();
    private MutableLiveData<Boolean> limitLiveData = new MutableLiveData();
    private MutableLiveData<String> savePathLiveData = new MutableLiveData();

    private MutableLiveData<Boolean> savingLiveData = new MutableLiveData();
    /**
     * Set by onUserOperate and never reset in this class; isStitchUnchanged pairs it with
     * savedPath.
     */
    private boolean stitchOperated;

    /**
     * 图片总数
     */
    private int imageCount;
    /**
     * Set in buildPolygonConfig once a config is published; until then selectTemplate ignores
     * every call.
     */
    private boolean ready = false;
    private boolean stripMode =false;

    private LevelLoader levelLoader;

    /**
     * Path of the last successful save. While non-empty, saveStitchedImage reposts it instead of
     * writing again.
     */
    private String savedPath;

    public PuzzleViewModel(@NonNull Application application)
    {
        super(application);
    }

    public void clearSavedPath(){
        this.savedPath = null;
    }

    public MutableLiveData<PatchWorldLoader> getSelectedTemplateLiveData()
    {
        if (this.selectedTemplateLiveData == null)
        {
            this.selectedTemplateLiveData = new MutableLiveData();
        }
        return selectedTemplateLiveData;
    }

    public MutableLiveData<List<CAImageInfo>> getImageListLiveData()
    {
        if (imageListLiveData == null)
        {
            imageListLiveData = new MutableLiveData<>();
        }
        return imageListLiveData;
    }

    public MutableLiveData<List<Pair<Integer, Bitmap>>> getPairsLiveData()
    {
        return pairsLiveData;
    }

    public MutableLiveData<ImagePipelineWarehouse.PipelineConfig> getPolygonLiveData()
    {
        if (polygonLiveData == null)
        {
            polygonLiveData = new MutableLiveData();
        }
        return polygonLiveData;
    }

    public MutableLiveData<List<PatchSpec>> getTypesLiveData()
    {
        if (typesLiveData == null)
        {
            typesLiveData = new MutableLiveData();
        }
        return typesLiveData;
    }

    public MutableLiveData<Boolean> getEmptyErrorLiveData()
    {
        if (emptyErrorLiveData == null)
        {
            emptyErrorLiveData = new MutableLiveData();
        }
        return emptyErrorLiveData;
    }

    public MutableLiveData<Boolean> getSavingLiveData()
    {
        return savingLiveData;
    }

    public MutableLiveData<Boolean> getLimitLiveData(){
        return limitLiveData;
    }

    public MutableLiveData<List<PatchWorldLoader>> getTemplatesLiveData()
    {
        if (this.templatesLiveData == null)
        {
            this.templatesLiveData = new MutableLiveData();
        }
        return templatesLiveData;
    }

    public MutableLiveData<Pair<Integer,Bitmap>> getStitchedLiveData()
    {
        return stitchedLiveData;
    }

    public MutableLiveData<Boolean> getFinishedLiveData()
    {
        return finishedLiveData;
    }

    public MutableLiveData<String> getSavePathLiveData(){
        return savePathLiveData;
    }

    public void loadFromIntent(Intent intent)
    {
        // Uses setValue, so this must run on the main thread. A null or empty list publishes
        // nothing and leaves ready false.
        List<CAImageInfo> imageList = (List<CAImageInfo>) intent.getSerializableExtra("KEY_PUZZLE_DATA");
        // Strip mode is on only when the mode extra equals this exact string.
        stripMode = "f_picstirp".equals(intent.getStringExtra("KEY_PUZZLE_MODE"));
        levelLoader = new LevelLoader();

        if (imageList != null && !imageList.isEmpty())
        {
            getImageListLiveData().setValue(imageList);
            imageCount = imageList.size();

            postTemplateTypes();
            // Templates are chosen by image count alone.
            List<PatchWorldLoader> loaderList = levelLoader.loadLevel(imageCount);
            getTemplatesLiveData().setValue(loaderList);

            buildPolygonConfig();

        }
    }


    public void buildPolygonConfig()
    {
        List<CAImageInfo> imageList = getImageListLiveData().getValue();
        if (imageList != null && !imageList.isEmpty())
        {
            ImagePipelineWarehouse.PipelineConfig config = new ImagePipelineWarehouse.PipelineConfig();

            // Width is 90% of the screen's shorter side and height is five times that; for
            // example, a 1080 side gives 972 × 4860.
            int minSide = (int) (DeviceUtils.getMinScreenSide() * 0.9f);
            //限定画布宽高，画布大小会影响图片布局呈现
            config.width = minSide;
            config.height = minSide * 5;
            // A single image runs single-threaded, and its path is added twice below, so the
            // pipeline still receives two paths.
            config.multiThreaded = imageList.size() != 1;
            config.copyMemory = true;
            config.imagePath = StoragePaths.getPuzzleDir();
            List<String> imagePathList = new ArrayList<>();
            if (imageList.size() == 1)
            {
                for (int i = 0; i < 2; ++i)
                {
                    String imagePath = imageList.get(0).getImagePath();
                    if (!TextUtils.isEmpty(imagePath))
                    {
                        imagePathList.add(imagePath);
                    }
                    else
                    {
                        getEmptyErrorLiveData().setValue(true);
                    }
                }
            }
            else
            {
                for (int i = 0; i < imageList.size(); i++)
                {
                    String imagePath = imageList.get(i).getImagePath();
                    // An empty path is skipped and raises the error flag, but the loop continues
                    // and the config is still published with the remaining paths, setting ready.
                    if (!TextUtils.isEmpty(imagePath))
                    {
                        imagePathList.add(imagePath);
                    }
                    else
                    {
                        getEmptyErrorLiveData().setValue(true);
                    }
                }
            }
            config.imagePaths = imagePathList;
            ready = true;
            getPolygonLiveData().setValue(config);

        }
        else
        {
            getEmptyErrorLiveData().setValue(true);
        }
    }

    public void postTemplateTypes()
    {
        List<PatchSpec> types = new ArrayList<>();

        types.add(CropRatios.SQUARE);
        types.add(CropRatios.PORTRAIT_3_4);
        types.add(CropRatios.PORTRAIT_4_5);
        types.add(CropRatios.PORTRAIT_9_16);
        types.add(CropRatios.LANDSCAPE_4_3);
        types.add(CropRatios.LANDSCAPE_5_4);
        types.add(CropRatios.LANDSCAPE_16_9);

        // Unlike the setValue calls around it, postValue may be called from any thread; observers
        // receive the list later on the main thread.
        getTypesLiveData().postValue(types);
    }

    public boolean isStripMode(){
        return stripMode;
    }

    /** The user changed the stitch: a later save writes a new file. */
    public void onUserOperate(){
        stitchOperated = true;
        clearSavedPath();
    }

    /** Nothing changed in the stitch since the page opened or since it was last saved. */
    public boolean isStitchUnchanged(){
        // True if the user never changed anything, or if a save succeeded after the last change,
        // because onUserOperate clears savedPath.
        return !stitchOperated || hasSavedPath();
    }

    public boolean hasSavedPath(){
        return !TextUtils.isEmpty(savedPath);
    }


    public void selectTemplate(PatchWorldLoader template,int pos,boolean report)
    {
        // Ignored until buildPolygonConfig has published a config.
        if (!ready || template == null)
        {
            return;
        }
        if (report){
            AnalyticsAgent2.logSingleParamEvent("puzzle_template","模板",template.getTitle());
        }
        // loadPatchWorld runs on a background task, so the template is published with postValue
        // and reaches observers only after loading.
        TaskExecutor.executeFast(new NamedTask("onSelectPuzzle") {
            @Override
            public void execute() {
                template.loadPatchWorld();
                getSelectedTemplateLiveData().postValue(template);
            }
        });
    }

    public void replaceImage(int index,CAImageInfo imageInfo){
        List<CAImageInfo> leftImageList = getImageListLiveData().getValue();

        // Out-of-range indexes are ignored. The list is changed in place without setValue, so this
        // call does not notify observers.
        if (leftImageList != null && !leftImageList.isEmpty() && index >= 0 && index < leftImageList.size()){
            leftImageList.set(index,imageInfo);
        }
    }


    /**
     * Checks run in order. An invalid bitmap posts a null path, too little storage (threshold 50)
     * posts the limit flag, and an existing savedPath is reposted without writing. These early
     * returns leave the bitmap with the caller.
     */
    public void saveStitchedImage(final Bitmap bitmap, final int pictureCount) {
        if (!BitmapUtil.isValid(bitmap)){
            savePathLiveData.postValue(null);
            return;
        }
        if (!StorageUtils.isSdCardReadyWithSpace(50)) {
            limitLiveData.postValue(true);
            return;
        }
        if (!TextUtils.isEmpty(savedPath)){
            savePathLiveData.postValue(savedPath);
            return;
        }
        // setValue needs the main thread here, while the task below reports with postValue because
        // it runs off it.
        savingLiveData.setValue(true);
        TaskExecutor.executeSlow(new NamedTask("SAVE-STITCH-IMAGE") {
            @Override
            public void execute() {
                String orgPath = StoragePaths.createOrgPhotoPath();
                boolean result = ImageSaver.saveBitmap(bitmap, 0, orgPath);

                // The save event, with the picture count, is logged only on success.
                if (result) {
                    Map<String,String> map = new HashMap<>(4);
                    map.put("张数",String.valueOf(pictureCount));
                    map.put("type","拼接");
                    AnalyticsAgent2.logEventInternal("puzzle_save",map);
                }

                savingLiveData.postValue(false);
                savePathLiveData.postValue(result?orgPath:null);
                // A failed save leaves savedPath null, so the next call tries again.
                savedPath = result ? orgPath : null;

                // Recycled after every attempt that reaches this task, written or not, so the
                // caller must not draw this bitmap afterwards.
                bitmap.recycle();
            }
        });
    }
}
