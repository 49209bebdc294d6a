/*
 * Fetches and caches the pair of demo images for an AI editor type, reporting through two LiveData
 * flags. When AiEditorConfig already has cached images, demoAvailable is set at once; otherwise
 * demoLoading is raised, and a background task downloads the primary and secondary images, writes
 * them to their cache paths, and posts whether the cache now holds them. Also logs the agreement
 * popup choice.
 */
package com.elrovio.aieditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.util.NamedTask;
import com.elrovio.statistics.AnalyticsAgent2;
import com.renvozo.library.storage.IoUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class DemoImageViewModel extends ViewModel {

    private MutableLiveData<Boolean> demoAvailable;
    private MutableLiveData<Boolean> demoLoading;

    {
        demoAvailable = new MutableLiveData<>();
        demoLoading = new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> getDemoLoading() {
        return demoLoading;
    }

    public MutableLiveData<Boolean> getDemoAvailable() {
        return demoAvailable;
    }

    public void reportAgreementClick(boolean result) {
        Map<String, String> params = new HashMap<>(4);
        params.put("type", "agreement");
        params.put("clk", result ? "yes" : "no");
        AnalyticsAgent2.logEventInternal("ai_editor_popup_clk", params);
    }

    /**
     * Uses setValue on both branches, so this must be called on the main thread; the background
     * task switches to postValue.
     */
    public void requestDemonstration(@AiEditorProcessor.AiEditorType int type) {
        if (!AiEditorConfig.hasCachedImages(type)) {
            demoLoading.setValue(true);
            TaskExecutor.execute(new NamedTask("Request-Demonstration-Image") {
                @Override
                public void execute() {
                    InputStream source = null;
                    InputStream result = null;

                    try {
                        // Both images are downloaded in full before anything is written, so a
                        // failure on the second URL leaves the cache untouched by this call.
                        source = new URL(AiEditorConfig.getPrimaryImageUrl(type)).openStream();
                        Bitmap sourceBitmap = BitmapFactory.decodeStream(source);

                        result = new URL(AiEditorConfig.getSecondaryImageUrl(type)).openStream();
                        Bitmap resultBitmap = BitmapFactory.decodeStream(result);

                        // The boolean picks the cache path, true for the primary image and false
                        // for the secondary; both are stored as JPEG at quality 100.
                        BitmapUtils.saveBitmapToFile(sourceBitmap, AiEditorConfig.getImagePath(type, true), 100, Bitmap.CompressFormat.JPEG);
                        BitmapUtils.saveBitmapToFile(resultBitmap, AiEditorConfig.getImagePath(type, false), 100, Bitmap.CompressFormat.JPEG);

                        // Success is judged by rechecking the cache rather than trusting the save
                        // calls.
                        if (AiEditorConfig.hasCachedImages(type)) {
                            demoLoading.postValue(false);
                            demoAvailable.postValue(true);
                        } else {
                            demoAvailable.postValue(false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        demoAvailable.postValue(false);
                    } finally {
                        // Runs on success and failure alike, closing whichever of the two streams
                        // were opened.
                        IoUtils.closeQuietly(source);
                        IoUtils.closeQuietly(result);
                    }
                }
            });
        } else {
            demoAvailable.setValue(true);
        }
    }
}
