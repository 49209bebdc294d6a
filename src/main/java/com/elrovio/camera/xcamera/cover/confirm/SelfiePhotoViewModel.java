/*
 * Drives the selfie confirm screen: it keeps the loaded SelfiePhotoData and publishes the bitmaps,
 * flags and follow-up events that the screen observes through LiveData. loadPhotoData and
 * startMovieProcess store the data before any processing starts. The worker steps read the
 * selfiePhotoData field, so once resetState clears it those steps stop early or return null. Heavy
 * work runs on TaskExecutor through task and runnable classes of this package, which call back in
 * through the package-private static helpers. Saving is gated by savingLiveData and by the data's
 * process and save flags, and dispatchSaveResult picks the single screen event that follows a
 * save.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.elrovio.beautymain.utils.RatingDialogHelper;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.BeautyDefaults;
import com.elrovio.camera.CountryLevelConfig;
import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.beauty.ArPopManager;
import com.elrovio.camera.beauty.SelfieEffectUtils;
import com.elrovio.camera.beauty.WaterMarkHelper;
import com.elrovio.camera.dispatch.RenderPipeline;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.fastcapture.processing.OilPaintRenderer;
import com.elrovio.camera.xcamera.cover.confirmbottomfunction.FlareEffect;
import com.elrovio.camera.xcamera.util.SelfieStatistics;
import com.elrovio.home.HomeDeepLinkAnalyze;
import com.elrovio.statistics.AiStatistics;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.SelfieStatisticsReporter;
import com.elrovio.util.ImageSaver;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.ArCoreChecker;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.core.processor.ImageSegment;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.util.MixingUtil;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.util.CameraUtils2;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.mtlab.beautyplus.imageproc.MeituFleckCleaner;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.MakeupFilterState;
import com.res.provider.ResSTRING;

import app.ai.image.SegmentUtils;
import app.settings.CameraConfig2;
import app.settings.SubscribeManager;

import app.core.context.AppContext;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * As an AndroidViewModel it can reach the Application through getApplication(), which it passes to
 * ArPopManager.init, BeautyDefaults and CountryLevelConfig.
 */
public final class SelfiePhotoViewModel extends AndroidViewModel {
    /**
     * Created once per view model and only handed out through getDataHelper.
     */
    private final Stopwatch dataHelper = Stopwatch.create();
    @NonNull
    private final MutableLiveData<SelfiePhotoData> photoLiveData = new MutableLiveData<>(); //数据
    @Nullable
    private SelfiePhotoData selfiePhotoData;
    @NonNull
    private final MutableLiveData<SelfiePhotoData> movieLiveData = new MutableLiveData<>();
    /**
     * Created lazily by processFastCapture and reused for later renders; resetState releases it
     * and drops the reference.
     */
    private OilPaintRenderer fastCaptureProcessor;
    @NonNull
    private final MutableLiveData<Bitmap> screenShotLiveData = new MutableLiveData<>(); //显示图
    @NonNull
    private final MutableLiveData<Bitmap> glOriLiveData = new MutableLiveData<>(); //原图
    @NonNull
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<String> obtainedPathLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<String> shareLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Pair<ArMaterial, Integer>> arMaterialLiveData = new MutableLiveData<>(); //AR素材
    @NonNull
    private final MutableLiveData<String> albumLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<ArPopManager> arGroupLiveData = new MutableLiveData<>(); //弹出组外推消息
    @NonNull
    private final MutableLiveData<String> tipLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> adRequiredLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<NativeAd> nativeAdLiveData = new MutableLiveData<>(); //广告
    @NonNull
    private final MutableLiveData<Boolean> cleanLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> finishLiveData = new MutableLiveData<>(); //自拍照结束
    @NonNull
    private final MutableLiveData<Boolean> savingLiveData = new MutableLiveData<>(); //保存中
    @NonNull
    private final MutableLiveData<Boolean> flareChangingLiveData = new MutableLiveData<>(); //光圈变化中
    @NonNull
    private final MutableLiveData<Integer> blurLevelLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> movieReadyLiveData = new MutableLiveData<>();

    @Nullable
    private ArPopManager arProcessor;
    private boolean hasReported;    // 上报过数据

    private long startTime = System.currentTimeMillis(); //进入时间


    public SelfiePhotoViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * First step for AR or Giphy photos. Food-filter photos get a ScreenshotRunnable. When acne
     * removal is configured and the AR group is not 6, a ResultScreenshotRunnable runs instead.
     * Otherwise the stored screenshot is shown as is. Both background tasks are submitted under
     * the same name.
     */
    private void processArOrFood() {
        SelfiePhotoData data = selfiePhotoData;

        if (data != null) {
            if (data.isFoodFilter()) {
                TaskExecutor.submitNamed("processFoodFilter", new ScreenshotRunnable(data, this));
            } else if (CameraConfig2.isRemoveBeverageAcne(BaseApplication.getApplication())
                    && data.getArMaterialGroup() != 6) {
                TaskExecutor.submitNamed("processFoodFilter", new ResultScreenshotRunnable(data, this));
            } else {
                // No background processing here, so the capture's screenshot is published
                // directly.
                postScreenShotBitmap(data.getScreenShotBitmap());
            }
        }

        // A new ArPopManager replaces any earlier one on every call, even when no photo data is
        // loaded.
        arProcessor = new ArPopManager();

        if (arProcessor != null) {
            arProcessor.init(getApplication());
        }
    }

    /**
     * Builds the movie-mode result. It defocuses the GL effect bitmap around the body mask,
     * mirrors it when needed and watermarks it. The result is stored on the data as
     * movieResultBitmap and also returned. It returns null when no data or no flare effect is
     * present. startMovieProcess calls it after the face data and body mask steps have filled
     * those fields.
     */
    @WorkerThread
    private Bitmap createMovieBitmap() {
        SelfiePhotoData data = selfiePhotoData;
        if (data == null) {
            return null;
        }

        final FlareEffect flareEffect = data.getMovieFlareEffect();
        if (flareEffect == null) {
            return null;
        }

        NativeBitmap sourceNativeBitmap = NativeBitmap.createBitmap(data.getGlEffectBitmap());
        // Both blur inputs scale with the flare alpha. For alpha 100 the radius is 0.145, and
        // 0.145 * 0.65 gives 0.09425 passed to defocus. The offset becomes 9.0, which rounds to 9.
        float defocusRadius = flareEffect.getAlphaValue() * 0.00145f;
        float offsetParam = flareEffect.getAlphaValue() * 0.09f;

        float bgAlpha = 0.65f;
        BlurProcessor.defocus(sourceNativeBitmap, data.getFaceData(), data.getBodyMaskBitmap(),
                "style/defocus", "style/defocus", flareEffect.getMode(), defocusRadius * bgAlpha, Math.round(offsetParam) == 0 ? 1 : Math.round(offsetParam));

        // Front-camera results are mirrored only when hasCameraFeature is false; in every other
        // case the defocused image is stored unmirrored.
        if (!CameraUtils2.hasCameraFeature(AppContext.getContext())) {
            if (data.isFront()) {
                data.setMovieResultBitmap(CameraUtils2.mirrorBitmap(sourceNativeBitmap.getImage(), true));
            } else {
                data.setMovieResultBitmap(sourceNativeBitmap.getImage());
            }
        } else {
            data.setMovieResultBitmap(sourceNativeBitmap.getImage());
        }

        WaterMarkHelper.drawMovieWatermark(data.getMovieResultBitmap());

        // The native wrapper is recycled only after its image has been stored on the data and
        // watermarked.
        sourceNativeBitmap.recycle();

        return data.getMovieResultBitmap();
    }

    /**
     * Renders the screenshot with the oil-paint type derived from the photo's filter id, reusing a
     * single renderer across calls until resetState releases it.
     */
    @WorkerThread
    private void processFastCapture() {
        SelfiePhotoData data = selfiePhotoData;
        if (data == null) {
            return;
        }

        if (fastCaptureProcessor == null) {
            fastCaptureProcessor = new OilPaintRenderer();
        }
        if (fastCaptureProcessor != null) {
            fastCaptureProcessor.render(data.getScreenShotBitmap(), FilterUtils.getOilPaintType(data.getFilterId()), data.getFilterId());
        }
    }

    /**
     * Starts processing for photos that are neither AR nor Giphy. The current GL effect and
     * original bitmaps go into mutable Ref.ObjectRef boxes handed to GlEffectTask. The boxes hold
     * the bitmaps read at this moment, not live links to the data's fields.
     */
    private void runGlAdvanceProcess() {
        SelfiePhotoData data = selfiePhotoData;

        if (data == null) {
            return;
        }

        final Ref.ObjectRef<Bitmap> bitmapObjectRef = new Ref.ObjectRef<>();
        bitmapObjectRef.element = data.getGlEffectBitmap();
        final Ref.ObjectRef<Bitmap> glOriBitmap = new Ref.ObjectRef<>();
        glOriBitmap.element = data.getGlOriBitmap();

        TaskExecutor.submit(new GlEffectTask(data, glOriBitmap, bitmapObjectRef, "SelfieGLAdvanceProcessTask", this, data));
    }

    /**
     * Picks the bitmap written by saveEffectFile. With a non-negative progress and an after image,
     * progress 0 returns the before image unmixed and unwatermarked. Any other progress
     * alpha-mixes the after image with the before image and watermarks the result. Without those
     * inputs, the watermarked GL effect bitmap is used. Failures and missing bitmaps give null.
     */
    @WorkerThread
    private Bitmap mixGaldaRixBitmap(SelfiePhotoData photoData) {
        // 如果有美肤需求，则进行alpha混合重绘
        if (photoData.getGaldaRixProgress() >= 0 && photoData.getGaldaRixAfter() != null) {
            if (photoData.getGaldaRixProgress() == 0) {
                return photoData.getGaldaRixBefore();
            }

            NativeBitmap mixBitmap = null;
            NativeBitmap beforeBitmap = null;
            try {
                mixBitmap = NativeBitmap.createBitmap(photoData.getGaldaRixAfter());
                beforeBitmap = NativeBitmap.createBitmap(photoData.getGaldaRixBefore());
                // The mixed pixels are read back from mixBitmap, the first argument, on the next
                // line.
                MixingUtil.alphaMix(mixBitmap,
                        beforeBitmap,
                        photoData.getGaldaRixProgress());
                // The return value is produced before the finally block recycles both native
                // bitmaps.
                return WaterMarkHelper.applyWatermark(mixBitmap.getImage(), photoData.getWaterEntity(), false, false);
            } catch (Exception e) {
                // A failure is only printed; execution falls through to the trailing return of
                // null.
                e.printStackTrace();
            } finally {
                if (mixBitmap != null) {
                    mixBitmap.recycle();
                }
                if (beforeBitmap != null) {
                    beforeBitmap.recycle();
                }
            }
        } else if (photoData.getGlEffectBitmap() != null) {
            Bitmap bitmap = WaterMarkHelper.applyWatermark(photoData.getGlEffectBitmap(), photoData.getWaterEntity(), false, false);
            return bitmap;
        }

        if (!BitmapUtil.isValid(photoData.getGlEffectBitmap())) {
            return null;
        }
        return null;
    }

    /**
     * Runs the fleck cleaner on the screenshot in place of any earlier output. It needs face data
     * and a valid screenshot. A skin image and 310 landmarks per face are gathered first, and the
     * India location flag is passed through to the cleaner.
     */
    @WorkerThread
    private void cleanFleck() {
        SelfiePhotoData data = selfiePhotoData;

        if (data == null || data.getFaceData() == null) {
            return;
        }

        if (BitmapUtil.isValid(data.getScreenShotBitmap())) {
            Bitmap skinImage = SegmentUtils.getSkinImage(data.getScreenShotBitmap());

            FaceData faceData = data.getFaceData();
            int faceCount = faceData != null ? faceData.getFaceCount() : 0;

            // 每张脸 310 个点，每个点 x、y 两个坐标
            float[] pointCords = new float[faceCount * 310 * 2];

            InterPoint interPoint = SelfieEffectUtils.detectFacePoints(data.getScreenShotBitmap(), faceData);
            ArrayList<PointF> list;
            // If point detection returns null, the zero-filled array is still passed to the
            // cleaner with the full face count.
            if (interPoint != null) {
                for (int i = 0; i < faceCount; i++) {
                    list = interPoint.getLandmarks(i, InterPoint.PointType.TYPE_310);
                    if (list == null) {
                        // A missing landmark list for any face ends the method without cleaning
                        // anything, even for faces already copied.
                        return;
                    }
                    // The loop covers indices 0 to 309 inclusive, so each list must hold at least
                    // 310 points or list.get throws.
                    for (int j = 0; j <= 309; j++) {
                        pointCords[i * 310 * 2 + j * 2] = list.get(j).x;
                        pointCords[i * 310 * 2 + j * 2 + 1] = list.get(j).y;
                    }
                }
            }

            MeituFleckCleaner.cleanFleck(data.getScreenShotBitmap(), skinImage, faceCount, pointCords, LocationUtils.isIndia(AppContext.getContext()));
        }
    }

    /**
     * When acne removal is configured, runs it on the GL effect bitmap with the current face data.
     * It returns that bitmap, which is null only when no data is loaded, so the startMovieProcess
     * chain can test it.
     */
    @WorkerThread
    private Bitmap applyGlEffect() {
        final SelfiePhotoData selfiePhotoData = this.selfiePhotoData;
        if (CameraConfig2.isRemoveBeverageAcne(AppContext.getContext())) {
            RenderPipeline.removeAcne(selfiePhotoData != null ? selfiePhotoData.getGlEffectBitmap() : null,
                    this.selfiePhotoData != null ? this.selfiePhotoData.getFaceData() : null);
        }
        return selfiePhotoData != null ? selfiePhotoData.getGlEffectBitmap() : null;
    }

    /**
     * Called only after a movie save succeeds. Records the AppsFlyer weekly and daily save
     * markers, then logs movecheck_save. Missing values fall back to "0" for the effect id,
     * "00000" for the look material id and the text "null" for the filter category. light_id is
     * added only when a flare effect exists.
     */
    private void reportSaveStatistics(SelfiePhotoData photoData) {
        AppsFlyerController.recordSaveWithinWeek(AppContext.getContext());
        AppsFlyerController.recordSaveWithinDay(AppContext.getContext());
        Map<String, String> params = new HashMap<>(4);

        MakeupFilterState lookEffectBean = photoData.getLookEffectBean();
        Filter filter = lookEffectBean != null ? lookEffectBean.getFilter() : null;
        params.put("特效ID", ViewUtils.orDefault(filter != null ? filter.getFilterStatisticId() : null, "0"));
        params.put("Look素材ID",
                ViewUtils.orDefault(photoData.getLookMaterial() != null ? photoData.getLookMaterial().getStatisticId() : null, "00000"));
        if (photoData.getMovieFlareEffect() != null) {
            String value = String.valueOf(photoData.getMovieFlareEffect().getMode());
            if (value != null) {
                params.put("light_id", value);
            }
        }

        MakeupFilterState categoryBean = photoData.getLookEffectBean();
        Filter categoryFilter = categoryBean != null ? categoryBean.getFilter() : null;
        params.put("滤镜分类",
                ViewUtils.orDefault(categoryFilter != null ? categoryFilter.getFilterStatisticCategoryId() : null, "null"));
        AnalyticsAgent2.logEventInternal("movecheck_save", params);
    }

    /**
     * Saves the screenshot with a watermark. The AR watermark is used for priority markets when an
     * AR material id above 0 outside an IP group needs one. Otherwise the regular watermark is
     * applied with the AR flags. Statistics run only on success, and the save-mode report is sent
     * only for capture-mode photos not taken from the album.
     */
    @WorkerThread
    private boolean saveScreenShotFile(final SelfiePhotoData photoData, final @ConfirmStateConfig int saveMode) {
        Bitmap resultBitmap;

        if (LocationUtils.isInPriorityMarket() && photoData.getArMaterialLongId() > 0 && !ArMaterialUtils.isIpGroup(photoData.getArMaterialGroup())
                && photoData.isArNeedWaterMark()) {
            resultBitmap = WaterMarkHelper.drawArWatermark(photoData.getScreenShotBitmap());
        } else {
            resultBitmap = WaterMarkHelper.applyWatermark(photoData.getScreenShotBitmap(), photoData.getWaterEntity(),
                    photoData.getArMaterialLongId() > 0, photoData.isArNeedWaterMark());
        }

        boolean success = ImageSaver.saveSelfiePhoto(photoData, resultBitmap);

        if (success) {
            AiStatistics.reportAgeGenderRace(resultBitmap);
            final Map<String, String> imageRecognition = AiStatistics.getImageRecognitionParams(resultBitmap);
            if (!photoData.isFromAlbum()) {
                if (photoData.isCaptureMode()) {
                    SelfieStatistics.Companion.getInstance().reportSaveMode(saveMode, photoData, imageRecognition);
                }
            }
        }
        return success;
    }

    /**
     * Writes the movie result to a fresh save path, first saving the untouched original when that
     * is required. On success it reports AI, save-mode, deep-link and movecheck_save statistics
     * and returns true; otherwise it returns false and reports nothing.
     */
    @WorkerThread
    private boolean saveMovieFile(final SelfiePhotoData photoData, final @ConfirmStateConfig int saveMode) {
        // The original is written at most once per photo, and never for album photos. Its path
        // doubles as the backup path. If writing fails, hasSaveOrigin stays false, so the next
        // save retries with a new path.
        if (photoData.getNeedSaveOriginal() && !photoData.isFromAlbum() && !photoData.isHasSaveOrigin()) {
            photoData.setSaveOriginalPath(StoragePaths.createOrgPhotoPath());
            photoData.setHasSaveOrigin(ImageSaver.saveBitmap(photoData.getGlOriBitmap(), 0, photoData.getSaveOriginalPath()));
            photoData.setBackUpPath(photoData.getSaveOriginalPath());
        }
        // A new path is created on every call, so saving again after a flare change writes a new
        // file instead of overwriting the last one.
        photoData.setSavePath(StoragePaths.createSavePhotoPath());

        if (ImageSaver.saveBitmap(photoData.getMovieResultBitmap(), 0, photoData.getSavePath())) {
            AiStatistics.reportAgeGenderRace(photoData.getMovieResultBitmap());
            final Map<String, String> imageRecognition = AiStatistics.getImageRecognitionParams(photoData.getMovieResultBitmap());
            if (!photoData.isFromAlbum() && photoData.isCaptureMode()) {
                SelfieStatistics.Companion.getInstance().reportSaveMode(saveMode, photoData, imageRecognition);
            }
            if (photoData.getFilter() != null) {
                HomeDeepLinkAnalyze analyze = HomeDeepLinkAnalyze.Companion.getInstance();
                Filter filter = photoData.getFilter();
                analyze.reportCaptureResult(filter != null ? filter.getFilterId() : 0, 3);
            }
            reportSaveStatistics(photoData);
            return true;
        }
        return false;
    }

    /**
     * Same original-photo step as saveMovieFile, then writes the mixGaldaRixBitmap result as a
     * JPEG to a fresh save path. Only AI and save-mode statistics follow a successful write.
     */
    @WorkerThread
    private boolean saveEffectFile(final SelfiePhotoData photoData, final @ConfirmStateConfig int saveMode) {
        if (photoData.getNeedSaveOriginal() && !photoData.isFromAlbum() && !photoData.isHasSaveOrigin()) {
            photoData.setSaveOriginalPath(StoragePaths.createOrgPhotoPath());
            photoData.setHasSaveOrigin(ImageSaver.saveBitmap(photoData.getGlOriBitmap(), 0, photoData.getSaveOriginalPath()));
            photoData.setBackUpPath(photoData.getSaveOriginalPath());
        }
        photoData.setSavePath(StoragePaths.createSavePhotoPath());

        Bitmap resultBitmap = mixGaldaRixBitmap(photoData);
        if (ImageSaver.saveBitmapWithFormat(resultBitmap, 0, photoData.getSavePath(), Bitmap.CompressFormat.JPEG, true)) {
            AiStatistics.reportAgeGenderRace(resultBitmap);
            final Map<String, String> imageRecognition = AiStatistics.getImageRecognitionParams(resultBitmap);
            if (!photoData.isFromAlbum() && photoData.isCaptureMode()) {
                SelfieStatistics.Companion.getInstance().reportSaveMode(saveMode, photoData, imageRecognition);
            }
            return true;
        }
        return false;
    }

    /**
     * Logs how long the user stayed on the confirm screen before saving. With startTime 10000 and
     * a current time of 12500, "2500" is sent; nothing is logged when save is false.
     */
    public void reportApprovalTime(boolean save) {
        if (save) {
            AnalyticsAgent2.logSingleParamEvent("selfieconfirm_appr_time", "time",
                    String.valueOf(System.currentTimeMillis() - startTime));
        }
    }

    /**
     * Analytics only; no file is written here. The first-level beauty event sends the level plus
     * one, so level 0 is logged as "1". The AR save report is limited to capture-mode AR photos,
     * and its ARCore flag is true only when the device also supports ARCore.
     */
    private void saveAndReportPhoto(SelfiePhotoData photoData, int model) {
        // 图片保存
        SelfieStatisticsReporter.reportSelfieSave(model, photoData);

        AppsFlyerController.logEvent2(BaseApplication.getApplication(), "photo_save");

        //统计自拍保存次数，第一次的美颜等级分别是多少。
        BeautyDefaults.reportSelfieReshape(getApplication(), photoData, false);
        if (!photoData.isFromAlbum() && photoData.isCaptureMode()) {
            if (CountryLevelConfig.isPrimaryLevel(getApplication(), photoData.getBeautyLevel())) {
                AnalyticsAgent2.logSingleParamEvent("selfiesave_firstlevel",
                        "美颜级别",
                        String.valueOf(photoData.getBeautyLevel() + 1));
            }
        }


        if (photoData.isAr() && photoData.isCaptureMode()) {
            ArAnalyAgent.reportArPictureSave(photoData.getArFaceCount(), photoData.getFilter(), photoData.getArMaterialId(),
                    photoData.getArMaterialGroup(), photoData.isUseArFilter(), photoData.isArVideoReward(),
                    photoData.getArMaterialLongId(), photoData.getArMaterialGroup(), photoData.isArGiphy(),
                    photoData.isArCore() && ArCoreChecker.isSupported());
        }
        // hasReported is set before the call, so each view model reports a selfie capture at most
        // once.
        if (!hasReported && photoData.isCaptureMode()) {
            hasReported = true;
            HomeDeepLinkAnalyze.Companion.getInstance().reportSelfieCapture(photoData);
        }
    }

    /**
     * Ignored while no photo data is loaded, so a worker finishing after resetState cannot refill
     * the cleared preview. setValue delivers at once on the main thread; postValue from a worker
     * is handed to the main thread, and only the latest pending value is delivered.
     */
    private void postGlOriBitmap(Bitmap bitmap) {
        if (selfiePhotoData == null) {
            return;
        }
        if (MainThread2.isMainThread()) {
            glOriLiveData.setValue(bitmap);
        } else {
            glOriLiveData.postValue(bitmap);
        }
    }

    /**
     * Same guard and thread handling as postGlOriBitmap, applied to the displayed bitmap.
     */
    private void postScreenShotBitmap(Bitmap bitmap) {
        if (selfiePhotoData == null) {
            return;
        }
        if (MainThread2.isMainThread()) {
            screenShotLiveData.setValue(bitmap);
        } else {
            screenShotLiveData.postValue(bitmap);
        }
    }

    @UiThread
    public void loadPhotoData(@NonNull SelfiePhotoData selfiePhotoData) {
        // The field must be set before posting, because the post helpers drop values while it is
        // null.
        this.selfiePhotoData = selfiePhotoData;
        postGlOriBitmap(selfiePhotoData.getGlOriBitmap());

        // AR and Giphy photos take the screenshot path; all others go through the GL effect task.
        if (selfiePhotoData.isAr() || selfiePhotoData.isArGiphy()) {
            processArOrFood();
        } else {
            runGlAdvanceProcess();
        }
    }

    /** resetState with isLeave defaulting to false when bit 1 of mask is set. */
    public static void resetState$default(SelfiePhotoViewModel viewModel, boolean isLeave, int mask, Object marker) {
        // With mask 1, the bit test fails, so resetState(false) runs whatever isLeave is. With
        // mask 0 and isLeave true, resetState(true) runs.
        viewModel.resetState((mask & 1) == 0 && isLeave);
    }

    // Steps of this view model run by the tasks and runnables of this package.

    static void postScreenShot(SelfiePhotoViewModel owner, Bitmap bitmap) {
        owner.postScreenShotBitmap(bitmap);
    }

    static Bitmap fetchMovieBitmap(SelfiePhotoViewModel owner) {
        // Returns null when no data or no flare effect is loaded; otherwise returns the stored
        // movie result.
        return owner.createMovieBitmap();
    }

    static void runFastCapture(SelfiePhotoViewModel owner) {
        owner.processFastCapture();
    }

    static void runFleckClean(SelfiePhotoViewModel owner) {
        owner.cleanFleck();
    }

    static void saveAndReport(SelfiePhotoViewModel owner, SelfiePhotoData data, int type) {
        owner.saveAndReportPhoto(data, type);
    }

    static boolean saveMovieResultImage(SelfiePhotoViewModel owner, SelfiePhotoData data, int type) {
        // Writes the movie result and, on success, runs the movie save statistics.
        return owner.saveMovieFile(data, type);
    }

    static boolean saveScreenShotImage(SelfiePhotoViewModel owner, SelfiePhotoData data, int type) {
        // Writes the watermarked screenshot used by AR and food photos.
        return owner.saveScreenShotFile(data, type);
    }

    static boolean saveGaldaRixImage(SelfiePhotoViewModel owner, SelfiePhotoData data, int type) {
        // Writes the mixed or watermarked GL effect image as a JPEG.
        return owner.saveEffectFile(data, type);
    }

    /**
     * Clears the confirm screen. A second call does nothing because the null field makes it return
     * early. Uses setValue throughout, so it must run on the main thread. Loading, progress,
     * share, album-path, AR-material, tip, ad-required, flare-changing and movie-ready values
     * other than those cleared here keep their last values.
     */
    @UiThread
    public void resetState(boolean isLeave) {
        if (selfiePhotoData == null) {
            return;
        }

        if (isLeave) {
            // Leaving the page is reported only when the caller says the user is leaving.
            SPMManager.Companion.getInstance().onPageLeave();
        }

        //防重入，切换异步后的保护
        selfiePhotoData = null;
        glOriLiveData.setValue(null);
        screenShotLiveData.setValue(null);
        photoLiveData.setValue(null);
        movieLiveData.setValue(null);
        // Finish is signalled after the photo and preview values are cleared, so observers
        // reacting to it see an empty screen.
        finishLiveData.setValue(Boolean.TRUE);
        savingLiveData.setValue(Boolean.FALSE);
        nativeAdLiveData.setValue(null);
        cleanLiveData.setValue(null);
        albumLiveData.setValue(null);

        blurLevelLiveData.setValue(null);
        arGroupLiveData.setValue(null);

        // The renderer is released before the reference is dropped; a later processFastCapture
        // creates a new one.
        if (fastCaptureProcessor != null) {
            fastCaptureProcessor.release();
        }

        arProcessor = null;
        fastCaptureProcessor = null;
    }

    /**
     * Logs the back action as a selfie confirm back for capture photos and as a movecheck back
     * otherwise. btn true records the physical back key; false records the on-screen back button.
     */
    public void reportBackPress(boolean btn, boolean capture) {
        if (capture) {
            AnalyticsAgent2.logSingleParamEvent("selfieconfirm_back", "返回类型",
                    btn ? "物理返回键" : "左下角返回");
        } else {
            AnalyticsAgent2.logSingleParamEvent("movecheck_back", "返回类型",
                    btn ? "物理返回键" : "左侧返回键");
        }
    }

    /**
     * Runs the movie pipeline on a worker. The && chain stops at the first null: original bitmap,
     * face data (detected if missing), body mask, acne removal, then the movie bitmap. Only a
     * fully successful chain publishes the movie result. Steps read the field, so a reset before
     * they run stops the chain.
     */
    @UiThread
    public void startMovieProcess(@NonNull final  SelfiePhotoData data) {
        selfiePhotoData = data;

        TaskExecutor.submit(new NamedTask("MovieBlurProcessTask") {
            @Override
            public void execute() {
                if (loadGlOriBitmap() != null && ensureFaceData() != null
                        && createBodyMask() != null && applyGlEffect() != null && createMovieBitmap() != null) {
                    postScreenShotBitmap(data.getMovieResultBitmap());
                }
            }
        });
    }

    /**
     * Only acts in movie mode. Any earlier save is dropped first, because the result is about to
     * change. Then the new alpha is stored on the flare effect before ShotBitmapTask re-renders
     * with it.
     */
    public void applyMovieFlare(int alpha) {
        SelfiePhotoData data = selfiePhotoData;
        if (data != null && data.isMovieMode()) {
            clearSaveStatus();

            final FlareEffect flareEffect = data.getMovieFlareEffect();
            if (flareEffect != null) {
                flareEffect.setFlareAlpha(alpha);
            }

            TaskExecutor.submit(new ShotBitmapTask("MovieBlurProcessTask", this, alpha));
        }
    }

    /**
     * When an effect was already saved, this drops its path, sets the save mode to -1 and flags
     * the movie as ready again. It uses setValue, so call it on the main thread.
     */
    public void clearSaveStatus() {
        SelfiePhotoData data = selfiePhotoData;
        if (data != null && data.isHasSaveEffect()) {
            data.setSavePath(null);
            data.setSaveMode(-1);

            movieReadyLiveData.setValue(Boolean.TRUE);
        }
    }

    /**
     * Detects faces on the GL effect bitmap only when the data has none, then caches the result on
     * the data so later steps reuse it.
     */
    @WorkerThread
    private FaceData ensureFaceData() {
        SelfiePhotoData data = selfiePhotoData;

        if (data != null) {
            if (data.getFaceData() == null) {
                data.setFaceData(FaceDetector.getInstance().detectFaceData(data.getGlEffectBitmap()));
            }
        }

        return data != null ? data.getFaceData() : null;
    }

    /**
     * Stores and returns the body mask used by the defocus step. With at least one face, the mask
     * comes from body segmentation of the GL effect bitmap. Otherwise, or if that leaves no mask,
     * a blank mask the size of the GL effect bitmap is created and given a focus point at 0.5f,
     * 0.5f.
     */
    @WorkerThread
    private NativeBitmap createBodyMask() {
        SelfiePhotoData data = selfiePhotoData;

        if (data != null) {
            final FaceData faceData = data.getFaceData();
            if (faceData != null) {
                final boolean hasFace = faceData.getFaceCount() > 0;
                if (hasFace) {
                    if (data.getFaceData() != null) {
                        data.setBodyMaskBitmap(NativeBitmap.createBitmap(SegmentUtils.getBodyImage(data.getGlEffectBitmap())));
                    }
                }
            }
            // An existing mask from an earlier run is kept when no face is found, because this
            // branch only fills a null mask.
            if (data.getBodyMaskBitmap() == null) {
                data.setBodyMaskBitmap(NativeBitmap.createBitmap(data.getGlEffectBitmap().getWidth(), data.getGlEffectBitmap().getHeight()));
                ImageSegment.getMaskWithFocus(data.getBodyMaskBitmap(), 0.5f, 0.5f);
            }
        }
        return data != null ? data.getBodyMaskBitmap() : null;
    }

    /**
     * Publishes the original bitmap and returns it, so a missing original stops the
     * startMovieProcess chain at its first step.
     */
    @WorkerThread
    private Bitmap loadGlOriBitmap() {
        SelfiePhotoData data = selfiePhotoData;

        postGlOriBitmap(data != null ? data.getGlOriBitmap() : null);

        return data != null ? data.getGlOriBitmap() : null;
    }

    /**
     * Returns true only when a different flare mode was applied and a re-render was queued. The
     * save status is cleared even when the mode is unchanged. Marking processing as unsuccessful
     * makes saveWithMode skip saving until the data is marked successful again.
     */
    public boolean changeMovieFlare(int flareMode) {
        SelfiePhotoData data = selfiePhotoData;
        if (data != null) {
            final FlareEffect flareEffect = data.getMovieFlareEffect();
            if (flareEffect != null) {
                clearSaveStatus();

                if (flareEffect.getMode() == flareMode) {
                    return false;
                }

                flareChangingLiveData.setValue(Boolean.TRUE);

                if (selfiePhotoData != null) {
                    selfiePhotoData.setProcessSuccess(false);
                }

                flareEffect.setFlareMode(flareMode);
                TaskExecutor.submit(new FinishTask("MovieBlurProcessTask", this, flareMode));

                return true;
            }
        }
        return false;
    }

    /**
     * Saves the observed photo on the main thread. An effect that is already saved skips straight
     * to dispatchSaveResult. A successfully processed photo whose AR material is pending share
     * goes to arMaterialLiveData instead. Otherwise the saving flag is raised and ProcessRunnable
     * runs.
     */
    @UiThread
    public void saveWithMode(final @ConfirmStateConfig int saveMode) {
        if (savingLiveData.getValue() != null && savingLiveData.getValue()) {
            return;
        }

        // The data comes from photoLiveData, not from the selfiePhotoData field, so nothing
        // happens while the observed value is null.
        SelfiePhotoData data = photoLiveData.getValue();
        if (data != null) {
            data.setSaveMode(saveMode);

            if (!data.isHasSaveEffect()) {

                if (data.isProcessSuccess()) {
                    ArMaterial arMaterial = data.getArMaterial();
                    if (arMaterial != null && ArMaterialUtils.isPendingShare(arMaterial)) {
                        arMaterialLiveData.setValue(new Pair<>(arMaterial, saveMode));
                        return;
                    }
                }

                savingLiveData.setValue(Boolean.TRUE);
                if (data.isProcessSuccess()) {
                    TaskExecutor.submitNamed("save confirm", new ProcessRunnable(data, this, saveMode));
                } else {
                    // An unsuccessfully processed photo lowers the flag it just raised, so the
                    // call ends with no save and no event.
                    savingLiveData.setValue(Boolean.FALSE);
                }

            } else {
                dispatchSaveResult(saveMode, true);
            }
        }
    }

    /**
     * Chooses the single event that follows a save; reSave false returns without doing anything.
     * The first match wins: obtain-one-capture path, mode-0 AR popup, mode 5 share, mode 2 album,
     * then rating prompt, then cached ad, then reset. Example: mode 0, not subscribed, interval
     * reached, rating not eligible, ad cached, so nativeAdLiveData receives the ad.
     */
    public void dispatchSaveResult(final @ConfirmStateConfig int saveMode, boolean reSave) {
        SelfiePhotoData data = reSave ? selfiePhotoData : null;
        if (data == null) {
            return;
        }
        NativeAd nativeAd = null;
        // Ads are considered only for mode 0 and non-subscribers. When the interval has not yet
        // been reached, the call is counted toward the interval instead of fetching an ad.
        if (saveMode == 0 && !SubscribeManager.isSubscribed()) {
            String adSlot = ResourceUtil.getString(ResSTRING.ad_slot_selfiesave);
            if (HWBusinessSDK.isReachIntervalTime(adSlot)) {
                nativeAd = HWBusinessSDK.getNativeAd(adSlot);
            } else {
                HWBusinessSDK.countIntervalTime(adSlot);
            }
        }

        // Incremented on every save result that reaches this point, whichever event is chosen
        // below.
        RatingDialogHelper.getInstance().incrementShowCount();

        if (data.isObtainOneCapture()) {
            obtainedPathLiveData.postValue(data.getSavePath());
        } else if (saveMode == 0 && arProcessor != null && arProcessor.shouldShow((int) data.getArMaterialId())) {
            arGroupLiveData.postValue(arProcessor);
        } else if (saveMode == 5) {
            shareLiveData.postValue(data.getSavePath());
        } else if (saveMode == 2) {
            albumLiveData.postValue(data.getSavePath());
        } else {
            if (RatingDialogHelper.getInstance().isEligible(AppContext.getApplication())) {
                adRequiredLiveData.postValue(true);
            } else if (nativeAd != null && nativeAd.hasCacheAd()) {
                nativeAdLiveData.postValue(nativeAd);
            } else {
                resetState(true);
            }
        }
    }

    @Nullable
    public SelfiePhotoData getSelfiePhotoData() {
        return selfiePhotoData;
    }

    /**
     * True only for orientations 90 or 270; 0, 180 or no observed data give false.
     */
    public boolean isLandscape() {
        return photoLiveData.getValue() != null
                && (photoLiveData.getValue().getScreenOrientation() == 90
                || photoLiveData.getValue().getScreenOrientation() == 270);
    }

    /**
     * Reflects the observed value, which can differ from the selfiePhotoData field.
     */
    public boolean hasPhotoData() {
        return photoLiveData.getValue() != null;
    }

    /**
     * False when no data is observed.
     */
    public boolean isCapturePhoto() {
        return photoLiveData.getValue() != null && photoLiveData.getValue().isCaptureMode();
    }

    /**
     * False when no data is observed.
     */
    public boolean isMovieSelected() {
        SelfiePhotoData data = photoLiveData.getValue();
        return data != null && data.isMovieMode();
    }

    /**
     * Replaces the processor that processArOrFood created; dispatchSaveResult uses whichever is
     * set last.
     */
    public void setArProcessor(@Nullable ArPopManager arProcessor) {
        this.arProcessor = arProcessor;
    }


    /**
     * Restarts the approval timer used by reportApprovalTime.
     */
    public void resetStartTime() {
        startTime = System.currentTimeMillis();
    }

    @NonNull
    public MutableLiveData<SelfiePhotoData> getPhotoLiveData() {
        return photoLiveData;
    }

    @NonNull
    public MutableLiveData<SelfiePhotoData> getMovieLiveData() {
        return movieLiveData;
    }

    @NonNull
    public MutableLiveData<Bitmap> getGlOriLiveData() {
        return glOriLiveData;
    }

    @NonNull
    public MutableLiveData<Bitmap> getScreenShotLiveData() {
        return screenShotLiveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    @NonNull
    public MutableLiveData<Integer> getProgressLiveData() {
        return progressLiveData;
    }

    @NonNull
    public MutableLiveData<String> getObtainedPathLiveData() {
        return obtainedPathLiveData;
    }

    @NonNull
    public MutableLiveData<String> getShareLiveData() {
        return shareLiveData;
    }

    @NonNull
    public MutableLiveData<Pair<ArMaterial, Integer>> getArMaterialLiveData() {
        return arMaterialLiveData;
    }

    @NonNull
    public MutableLiveData<String> getAlbumLiveData() {
        return albumLiveData;
    }

    @NonNull
    public MutableLiveData<ArPopManager> getArGroupLiveData() {
        return arGroupLiveData;
    }

    @NonNull
    public MutableLiveData<String> getTipLiveData() {
        return tipLiveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getAdRequiredLiveData() {
        return adRequiredLiveData;
    }

    @NonNull
    public MutableLiveData<NativeAd> getNativeAdLiveData() {
        return nativeAdLiveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getCleanLiveData() {
        return cleanLiveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getFinishLiveData() {
        return finishLiveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getSavingLiveData() {
        return savingLiveData;
    }

    @NonNull
    public MutableLiveData<Boolean> getFlareChangingLiveData() {
        return flareChangingLiveData;
    }

    @NonNull
    public MutableLiveData<Integer> getBlurLevelLiveData() {
        return blurLevelLiveData;
    }

    @Nullable
    public ArPopManager getArProcessor() {
        return arProcessor;
    }

    @NonNull
    public MutableLiveData<Boolean> getMovieReadyLiveData() {
        return movieReadyLiveData;
    }

    public Stopwatch getDataHelper() {
        return dataHelper;
    }

    /**
     * Sets the working data without posting bitmaps or starting any processing, unlike
     * loadPhotoData.
     */
    public void setSelfiePhotoData(@Nullable SelfiePhotoData selfiePhotoData) {
        this.selfiePhotoData = selfiePhotoData;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    /** A confirm held back while the pro page is open; it runs once the pro result comes back. */
    @Nullable
    private Runnable pendingConfirm;

    public void setPendingConfirm(@Nullable Runnable pendingConfirm) {
        this.pendingConfirm = pendingConfirm;
    }

    public boolean hasPendingConfirm() {
        return pendingConfirm != null;
    }

    /**
     * The field is cleared before the runnable runs, so each stored confirm runs at most once. A
     * new confirm stored from inside run is kept.
     */
    public void performPendingConfirm() {
        Runnable confirm = pendingConfirm;
        pendingConfirm = null;
        if (confirm != null) {
            confirm.run();
        }
    }

    /** True while the confirm cover shows a photo (the photo data is set), false once it is cleared. */
    @NonNull
    private final LiveData<Boolean> confirmVisibleEvent = Transformations.map(photoLiveData, data -> data != null);

    /**
     * Built with Transformations.map, it updates only while it has active observers.
     */
    @NonNull
    public LiveData<Boolean> getConfirmVisibleEvent() {
        return confirmVisibleEvent;
    }
}
