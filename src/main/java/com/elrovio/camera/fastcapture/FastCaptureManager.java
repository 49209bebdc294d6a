/*
 * Saves captured selfie photos on a background worker and reports their progress as CaptureRecord
 * values on a LiveData. submit routes each photo by its AR material id to one of two pipelines and
 * queues it on a single worker thread. The worker filters, watermarks, cleans skin flecks, writes
 * the file, bumps save counters and reports statistics. Status changes go to
 * MainThread2.runOnMainThread as small task objects that call back into the notify methods, which
 * set the LiveData value.
 */
package com.elrovio.camera.fastcapture;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.camera.beauty.SelfieEffectUtils;
import com.elrovio.camera.beauty.WaterMarkHelper;
import com.elrovio.camera.fastcapture.model.CaptureRecord;
import com.elrovio.camera.fastcapture.processing.OilPaintRenderer;
import com.elrovio.camera.xcamera.util.SelfieStatistics;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.statistics.AiStatistics;
import com.elrovio.util.ImageSaver;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.MainThread2;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.util.CameraUtils2;
import com.renvozo.mtlab.beautyplus.imageproc.MeituFleckCleaner;
import com.res.ANRTrace;

import app.ai.image.SegmentUtils;
import app.core.context.AppContext;
import app.settings.CameraConfig2;
import com.elrovio.beautyplus.face.FaceDetector;
import com.renvozo.library.image.bitmap.BitmapUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FastCaptureManager {

    /**
     * Only hasCapacity reads this limit; submit queues without checking it.
     */
    private final int maxQueued = 5;
    private ThreadPoolExecutor executor;
    private static FastCaptureManager instance;

    private volatile boolean saving = false;
    private MutableLiveData<CaptureRecord> resultLiveData = new MutableLiveData<>();
    private OilPaintRenderer filterProcessor;

    private FastCaptureManager() {
        // One core thread and one maximum thread over an unbounded queue means jobs run strictly
        // one at a time in submission order. execute never rejects, so a burst of captures simply
        // waits in the queue.
        executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }

    public static FastCaptureManager getInstance() {
        ANRTrace.e(13729);
        if (instance == null) {
            instance = new FastCaptureManager();
        }
        FastCaptureManager fastCaptureManager = instance;
        ANRTrace.a(13729);
        return fastCaptureManager;
    }

    /**
     * Later status posts go to the given LiveData; observers of the previous one receive nothing
     * further.
     */
    public void setResultLiveData(MutableLiveData<CaptureRecord> resultLiveData) {
        ANRTrace.e(13728);
        this.resultLiveData = resultLiveData;
        ANRTrace.a(13728);
    }

    /**
     * A positive AR material id sends the photo to the screenshot pipeline with no bitmap check.
     * Otherwise both GL bitmaps must be valid; if either is not, the photo is dropped and no
     * status is posted. A null photoData throws on the first getter.
     */
    public void submit(SelfiePhotoData photoData) {
        ANRTrace.e(13730);
        if (photoData.getArMaterialLongId() > 0) {
            submitArTask(photoData);
        } else {
            if (BitmapUtil.isValid(photoData.getGlOriBitmap()) && BitmapUtil.isValid(photoData.getGlEffectBitmap())) {
                submitNonArTask(photoData);
            }
        }
        ANRTrace.a(13730);
    }

    public MutableLiveData<CaptureRecord> getResultLiveData() {
        ANRTrace.e(13727);
        MutableLiveData<CaptureRecord> captureRecordMutableLiveData = resultLiveData;
        ANRTrace.a(13727);
        return captureRecordMutableLiveData;
    }

    public boolean isBusy() {
        ANRTrace.e(13736);
        // getActiveCount is an estimate, so this is true roughly while the worker is running a
        // job.
        boolean z = executor != null && executor.getActiveCount() > 0;
        ANRTrace.a(13736);
        return z;
    }

    public boolean hasCapacity() {
        ANRTrace.e(13737);
        // taskCount minus completedTaskCount counts the running job plus the queued ones. For
        // example, 7 scheduled and 3 completed gives 4, which is still under 5, so one more fits.
        // Both counts are approximate.
        boolean z = executor != null && (executor.getTaskCount() - executor.getCompletedTaskCount() < maxQueued);
        ANRTrace.a(13737);
        return z;
    }

    private void noop(SelfiePhotoData photoData) {
        ANRTrace.e(13733);
        ANRTrace.a(13733);
    }

    /**
     * The notify methods are the entry points the nested status tasks call; each one forwards to
     * its matching post method.
     */
    public void notifyCompletedTwice(SelfiePhotoData photoData) {
        postCompletedTwice(photoData);
    }

    public void notifyStarted(SelfiePhotoData photoData) {
        postStarted(photoData);
    }

    public void notifyFailed(SelfiePhotoData photoData) {
        postFailed(photoData);
    }

    public void notifyCompletedTwiceAr(SelfiePhotoData photoData) {
        postCompletedTwiceAr(photoData);
    }

    public void notifyStartedAr(SelfiePhotoData photoData) {
        postStartedAr(photoData);
    }

    public void notifyFailedAr(SelfiePhotoData photoData) {
        postFailedAr(photoData);
    }

    public void processScreenshot(SelfiePhotoData photoData) {
        doProcessScreenshot(photoData);
    }

    public void processGlEffect(SelfiePhotoData photoData) {
        doProcessGlEffect(photoData);
    }

    private void submitNonArTask(SelfiePhotoData photoData) {
        ANRTrace.e(13732);
        executor.execute(new NonArSubmitTask(this, photoData));
        ANRTrace.a(13732);
    }

    private void submitArTask(SelfiePhotoData photoData) {
        ANRTrace.e(13731);
        executor.execute(new ArSubmitTask(this, photoData));
        ANRTrace.a(13731);
    }

    // Status codes: 1 = save started, 2 = completed, 3 = save failed.
    private void postCompletedTwiceAr(SelfiePhotoData photoData) {
        ANRTrace.e(13741);
        // The completed record is set twice, as two separate objects, so an active observer gets
        // two callbacks. LiveData.setValue must be called on the main thread, and in this class
        // these methods are reached through the tasks the process methods hand to
        // MainThread2.runOnMainThread.
        resultLiveData.setValue(new CaptureRecord(2, photoData));
        resultLiveData.setValue(new CaptureRecord(2, photoData));
        ANRTrace.a(13741);
    }

    private void postCompletedTwice(SelfiePhotoData photoData) {
        ANRTrace.e(13745);
        resultLiveData.setValue(new CaptureRecord(2, photoData));
        resultLiveData.setValue(new CaptureRecord(2, photoData));
        ANRTrace.a(13745);
    }

    private void postStartedAr(SelfiePhotoData photoData) {
        ANRTrace.e(13740);
        resultLiveData.setValue(new CaptureRecord(1, photoData));
        ANRTrace.a(13740);
    }

    private void postStarted(SelfiePhotoData photoData) {
        ANRTrace.e(13744);
        resultLiveData.setValue(new CaptureRecord(1, photoData));
        ANRTrace.a(13744);
    }

    private void postFailedAr(SelfiePhotoData photoData) {
        ANRTrace.e(13739);
        resultLiveData.setValue(new CaptureRecord(3, photoData));
        ANRTrace.a(13739);
    }

    private void postFailed(SelfiePhotoData photoData) {
        ANRTrace.e(13743);
        resultLiveData.setValue(new CaptureRecord(3, photoData));
        ANRTrace.a(13743);
    }

    private void doProcessScreenshot(SelfiePhotoData photoData) {
        ANRTrace.e(13742);
        // This runs on the worker for AR captures. The start status is handed off first and
        // delivered asynchronously, so it can arrive while processing is already under way.
        MainThread2.runOnMainThread(new ScreenshotStartTask(this, photoData));

        applyFilter(photoData, photoData.getScreenShotBitmap());
        // The AR watermark is drawn only when the market check passes, the AR group is not a group
        // number, and the photo asks for an AR watermark. Every other case gets the regular
        // watermark from the photo's water entity. Both helpers return a bitmap that replaces the
        // screenshot.
        if (LocationUtils.isInPriorityMarket() && !ArMaterialHelper.isGroupNumber(photoData.getArMaterialGroup()) && photoData.isArNeedWaterMark()) {
            photoData.setScreenShotBitmap(WaterMarkHelper.drawArWatermark(photoData.getScreenShotBitmap()));
        } else {
            photoData.setScreenShotBitmap(WaterMarkHelper.applyWatermark(photoData.getScreenShotBitmap(),
                    photoData.getWaterEntity(),
                    false,
                    false));
        }
        // applyFilter already ran fleck cleaning before the watermark was drawn; this call runs it
        // again on the watermarked bitmap.
        cleanFleck(photoData.getScreenShotBitmap());
        boolean screenshotSucc = ImageSaver.saveSelfiePhoto(photoData, photoData.getScreenShotBitmap());

        if (screenshotSucc) {
            // Counters advance only while the referral flag is unset. Group number 6 selects the
            // montage counter and any other group the picture counter; for example, a stored
            // picture count of 4 becomes 5.
            if (!CameraConfig2.isReferral75020Shown()) {
                int count = photoData.getArEntityGroupNumber() == 6 ? CameraConfig2.getMontageSaveCount() : CameraConfig2.getPictureSaveCount();
                count ++;
                if (photoData.getArEntityGroupNumber() == 6) {
                    CameraConfig2.setMontageSaveCount(count);
                } else {
                    CameraConfig2.setPictureSaveCount(count);
                }
            }
            // Recognition parameters and the age, gender and race report are all taken from the
            // final bitmap that was just saved.
            Map<String, String> params = AiStatistics.getImageRecognitionParams(photoData.getScreenShotBitmap());
            SelfieStatistics.Companion.getInstance().reportSaveMode(3, null, params);
            AiStatistics.reportAgeGenderRace(photoData.getScreenShotBitmap());
            MainThread2.runOnMainThread(new ScreenshotSavedTask(this, photoData));
        } else {
            MainThread2.runOnMainThread(new ScreenshotFailedTask(this, photoData));
        }

        ANRTrace.a(13742);
    }

    private void doProcessGlEffect(SelfiePhotoData photoData) {
        ANRTrace.e(13738);
        // This runs on the worker for non-AR captures, in the same order as the screenshot
        // pipeline: start status, processing, save, counters, statistics, then the saved or failed
        // status.
        MainThread2.runOnMainThread(new GlEffectStartTask(this, photoData));

        // When requested, the unfiltered original is written first, and its save result has no
        // effect on the status posted later.
        if (photoData.getNeedSaveOriginal()) {
            ImageSaver.saveBitmap(photoData.getGlOriBitmap(), 0, StoragePaths.createOrgPhotoPath());
        }

        applyFilter(photoData, photoData.getGlEffectBitmap());
        // Front-camera shots are mirrored only when hasCameraFeature returns false, and the
        // mirrored bitmap replaces the effect bitmap before the watermark is drawn.
        if (!CameraUtils2.hasCameraFeature(AppContext.getContext()) && photoData.isFront()) {
            photoData.setGlEffectBitmap(CameraUtils2.mirrorBitmap(photoData.getGlEffectBitmap(), false));
        }
        photoData.setGlEffectBitmap(WaterMarkHelper.applyWatermark(photoData.getGlEffectBitmap(),
                photoData.getWaterEntity(),
                false,
                false));

        String savePath = StoragePaths.createSavePhotoPath();
        // The path is stored on photoData only after a successful JPEG write, so the completed
        // record carries the written file and a failed write leaves the path unchanged.
        boolean screenshotSucc = ImageSaver.saveBitmapWithFormat(photoData.getGlEffectBitmap(), 0, savePath, Bitmap.CompressFormat.JPEG, true);
        if (screenshotSucc) {
            photoData.setSavePath(savePath);
            if (!CameraConfig2.isReferral75020Shown()) {
                int count = photoData.getArEntityGroupNumber() == 6 ? CameraConfig2.getMontageSaveCount() : CameraConfig2.getPictureSaveCount();
                count ++;
                if (photoData.getArEntityGroupNumber() == 6) {
                    CameraConfig2.setMontageSaveCount(count);
                } else {
                    CameraConfig2.setPictureSaveCount(count);
                }
            }
            Map<String, String> params = AiStatistics.getImageRecognitionParams(photoData.getGlEffectBitmap());
            SelfieStatistics.Companion.getInstance().reportSaveMode(3, null, params);
            AiStatistics.reportAgeGenderRace(photoData.getGlEffectBitmap());
            MainThread2.runOnMainThread(new GlEffectSavedTask(this, photoData));
        } else {
            MainThread2.runOnMainThread(new GlEffectFailedTask(this, photoData));
        }
        ANRTrace.a(13738);
    }

    private void applyFilter(SelfiePhotoData photoData, Bitmap targetBmp) {
        ANRTrace.e(13734);
        // A null photoData skips everything, including fleck cleaning. The renderer is created on
        // the first oil-filter photo and kept for later ones; in this class only the worker thread
        // reaches it.
        if (photoData != null) {
            if (FilterUtils.isArOilFilterId(photoData.getFilterId()) && BitmapUtil.isValid(targetBmp)) {
                if (filterProcessor == null) {
                    filterProcessor = new OilPaintRenderer();
                }
                filterProcessor.render(targetBmp, FilterUtils.getOilPaintType(photoData.getFilterId()), photoData.getFilterId());
            }
            // Fleck cleaning runs whether or not an oil filter was applied; cleanFleck checks the
            // bitmap's validity itself.
            cleanFleck(targetBmp);
        }
        ANRTrace.a(13734);
    }

    private void cleanFleck(Bitmap bitmap) {
        ANRTrace.e(13735);
        // Cleaning runs only for a valid bitmap when CameraConfig2.isRemoveBeverageAcne is true,
        // and then only if face detection returns data.
        if (BitmapUtil.isValid(bitmap) && CameraConfig2.isRemoveBeverageAcne(BaseApplication.getApplication())) {
            FaceData faceData = FaceDetector.getInstance().detectFaceData(bitmap);
            if (faceData != null) {
                Bitmap skinMaskBitmap = SegmentUtils.getSkinImage(bitmap);
                int faceCount = faceData.getFaceCount();
                // 310 landmarks per face, stored as interleaved x/y pairs
                float[] points = new float[310 * 2 * faceCount];
                InterPoint interPoint = SelfieEffectUtils.detectFacePoints(bitmap, faceData);
                if (interPoint != null) {
                    // Face i fills the 620 slots starting at i*620, with landmark j at i*620+2j
                    // (x) and i*620+2j+1 (y). For example, with 2 faces the array holds 1240
                    // floats, and landmark 5 of face 1 sits at 630 and 631. If interPoint or a
                    // face's list is null, those slots stay 0; each list must hold at least 310
                    // points.
                    for (int i = 0; i < faceCount; i++) {
                        ArrayList<PointF> list = interPoint.getLandmarks(i, InterPoint.PointType.TYPE_310);
                        if (null != list) {
                            for (int j = 0, len = 310; j < len; j++) {
                                points[i * 310 * 2 + j * 2] = list.get(j).x;
                                points[i * 310 * 2 + j * 2 + 1] = list.get(j).y;
                            }
                        }
                    }
                }

                // The skin mask, face count and flat landmark array go to the cleaner together;
                // the last argument is the LocationUtils.isIndia result.
                MeituFleckCleaner.cleanFleck(bitmap, skinMaskBitmap, faceCount, points, LocationUtils.isIndia(AppContext.getContext()));
            }
        }
        ANRTrace.a(13735);
    }

    /** One step for one photo, run on the worker (submit) or posted to the main thread (status). */
    private abstract static class PhotoTask implements Runnable {
        final FastCaptureManager manager;
        final SelfiePhotoData photoData;

        PhotoTask(FastCaptureManager manager, SelfiePhotoData photoData) {
            this.manager = manager;
            this.photoData = photoData;
        }
    }

    /** A capture without AR material: its GL effect picture is processed and saved. */
    static class NonArSubmitTask extends PhotoTask {
        NonArSubmitTask(FastCaptureManager manager, SelfiePhotoData photoData) {
            super(manager, photoData);
        }

        @Override
        public void run() {
            manager.processGlEffect(photoData);
        }
    }

    /** A capture with AR material: its screenshot is processed and saved. */
    static class ArSubmitTask extends PhotoTask {
        ArSubmitTask(FastCaptureManager manager, SelfiePhotoData photoData) {
            super(manager, photoData);
        }

        @Override
        public void run() {
            manager.processScreenshot(photoData);
        }
    }

    /**
     * The three Screenshot tasks are the AR pipeline's start, saved and failed messages, mapping
     * to status 1, 2 (set twice) and 3.
     */
    static class ScreenshotStartTask extends PhotoTask {
        ScreenshotStartTask(FastCaptureManager manager, SelfiePhotoData photoData) {
            super(manager, photoData);
        }

        @Override
        public void run() {
            manager.notifyStartedAr(photoData);
        }
    }

    static class ScreenshotSavedTask extends PhotoTask {
        ScreenshotSavedTask(FastCaptureManager manager, SelfiePhotoData photoData) {
            super(manager, photoData);
        }

        @Override
        public void run() {
            manager.notifyCompletedTwiceAr(photoData);
        }
    }

    static class ScreenshotFailedTask extends PhotoTask {
        ScreenshotFailedTask(FastCaptureManager manager, SelfiePhotoData photoData) {
            super(manager, photoData);
        }

        @Override
        public void run() {
            manager.notifyFailedAr(photoData);
        }
    }

    /**
     * The three GlEffect tasks play the same roles for the non-AR pipeline and call the notify
     * methods without the Ar suffix.
     */
    static class GlEffectStartTask extends PhotoTask {
        GlEffectStartTask(FastCaptureManager manager, SelfiePhotoData photoData) {
            super(manager, photoData);
        }

        @Override
        public void run() {
            manager.notifyStarted(photoData);
        }
    }

    static class GlEffectSavedTask extends PhotoTask {
        GlEffectSavedTask(FastCaptureManager manager, SelfiePhotoData photoData) {
            super(manager, photoData);
        }

        @Override
        public void run() {
            manager.notifyCompletedTwice(photoData);
        }
    }

    static class GlEffectFailedTask extends PhotoTask {
        GlEffectFailedTask(FastCaptureManager manager, SelfiePhotoData photoData) {
            super(manager, photoData);
        }

        @Override
        public void run() {
            manager.notifyFailed(photoData);
        }
    }
}
