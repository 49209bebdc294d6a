/*
 * Holds the AI editor screen's state as LiveData that background work posts into and the UI
 * observes. decodeInBackground runs on a TaskExecutor thread: it loads or reuses the source
 * bitmap, posts it as the preview, checks the network for most types, and for type 3 requires a
 * face or enough body mask before handing off to AiEditorProcessor. The source bitmap and the
 * face-check flag persist across calls for the life of the view model.
 */
package com.elrovio.aieditor;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.util.NamedTask;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

import java.util.HashMap;
import java.util.Map;

import app.ai.image.SegmentUtils;

public class AiEditorViewModel extends ViewModel {

    /**
     * Each LiveData is created once in the instance initializer and never replaced, so observers
     * attached through the getters stay valid for the view model's lifetime.
     */
    private MutableLiveData<Integer> progress;
    private MutableLiveData<Bitmap> result;
    private MutableLiveData<Bitmap> preview;
    private MutableLiveData<Boolean> processing;
    private MutableLiveData<Boolean> faceMissing;
    private MutableLiveData<Boolean> networkError;
    private MutableLiveData<Boolean> dismiss;
    private MutableLiveData<Integer> progressType;
    private MutableLiveData<Boolean> complete;

    private Bitmap sourceBitmap;
    /**
     * Becomes true after the first containsFace call, whatever its outcome; while true,
     * decodeInBackground skips the face check for type 3.
     */
    private boolean faceChecked;

    {
        progress = new MutableLiveData<>();
        result = new MutableLiveData<>();
        preview = new MutableLiveData<>();
        processing = new MutableLiveData<>();
        faceMissing = new MutableLiveData<>();
        networkError = new MutableLiveData<>();
        dismiss = new MutableLiveData<>();
        progressType = new MutableLiveData<>();
        complete = new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> getFaceMissing() {
        return faceMissing;
    }

    public MutableLiveData<Boolean> getComplete() {
        return complete;
    }

    public MutableLiveData<Boolean> getNetworkError() {
        return networkError;
    }

    public MutableLiveData<Bitmap> getPreview() {
        return preview;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    public MutableLiveData<Bitmap> getResult() {
        return result;
    }

    public MutableLiveData<Boolean> getProcessing() {
        return processing;
    }

    public MutableLiveData<Boolean> getDismiss() {
        return dismiss;
    }

    public MutableLiveData<Integer> getProgressType() {
        return progressType;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public void clearDismiss() {
        AiEditorProcessor.saveResult(dismiss);
    }

    public boolean isProcessing() {
        return AiEditorProcessor.isProcessing();
    }

    public void reportPopupClick(String type, boolean result) {
        Map<String, String> params = new HashMap<>(4);
        params.put("type", type);
        params.put("clk", result ? "yes" : "no");
        AnalyticsAgent2.logEventInternal("ai_editor_popup_clk", params);
    }

    public void markComplete(int aiType) {
        complete.postValue(true);
    }

    /**
     * Progress and result are passed through so AiEditorProcessor can publish into the same
     * LiveData this view model exposes.
     */
    public void runProcess(int aiType, String path) {
        AiEditorProcessor.processImage(aiType, path, progress, result);
    }

    /**
     * Runs face detection on sourceBitmap, so it expects decodeInBackground to have set that field
     * first; the path is only read for the fallback segmentation.
     */
    private boolean containsFace(String path) {
        MTFaceResult faceResult = FaceDetector.getInstance().detectFaceResult(sourceBitmap);
        if (faceResult != null && faceResult.faces != null && faceResult.faces.length > 0) {
            faceChecked = true;
            return true;
        }

        // No face found: accept the image when at least 5% of the body mask is bright
        try {
            Bitmap bitmap = com.elrovio.util.common.BitmapUtils.loadBitmapFromFile(path, 200, true, false);
            Bitmap body = SegmentUtils.getBodyImage(bitmap);

            boolean containsBrightRegion = false;
            // Example: a 100 by 100 mask gives 10000 pixels, so the 5 percent ratio is reached at
            // the 500th bright pixel.
            float totalPixelCount = body.getWidth() * body.getHeight();
            int brightPixelCount = 0;
            for (int x = 0; x < body.getWidth(); x++) {
                for (int y = 0; y < body.getHeight(); y++) {
                    // The low byte of an ARGB int is the blue channel; values from 200 to 255
                    // count as bright.
                    int brightness = body.getPixel(x, y) & 0xFF;
                    if (brightness < 200) {
                        continue;
                    }
                    brightPixelCount++;
                    if (brightPixelCount * 1.0F / totalPixelCount >= 0.05F) {
                        containsBrightRegion = true;
                        break;
                    }
                }
            }
            faceChecked = true;
            return containsBrightRegion;
        } catch (Exception e) {
            // Any exception while loading or segmenting counts as no face, yet still marks the
            // check as done.
            faceChecked = true;
            return false;
        }
    }

    /**
     * Reuses a bitmap from an earlier call, so only the first call pays for decoding.
     */
    public void decodeInBackground(String path, int type) {
        TaskExecutor.execute(new NamedTask("AI-EDITOR-DECODE") {
            @Override
            public void execute() {
                if (!BitmapUtil.isValid(sourceBitmap)) {
                    sourceBitmap = AiEditorProcessor.getPreviewBitmap(path, type);
                }
                // postValue is needed on this worker thread; the preview is posted before the
                // network and face checks, so it shows even when processing is refused.
                preview.postValue(sourceBitmap);

                // Type 6 is the only type that proceeds without a network connection.
                if (type != 6 && !NetworkUtils.isNetworkAvailable(BaseApplication.getApplication())) {
                    networkError.postValue(true);
                    return;
                }

                // Short-circuit order matters: types other than 3, or an already checked image,
                // never call containsFace.
                if (type != 3
                        || faceChecked
                        || containsFace(path)) {
                    AnalyticsAgent2.logSingleParamEvent("ai_editor_process", "miniapp_feature", AiEditorConfig.getFunctionKey(type));
                    runProcess(type, path);
                } else {
                    faceMissing.postValue(true);
                }
            }
        });
    }
}
