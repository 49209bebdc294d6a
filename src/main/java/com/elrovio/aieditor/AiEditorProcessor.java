package com.elrovio.aieditor;

import android.graphics.Bitmap;

import androidx.annotation.IntDef;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.ImageSaver;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.renvozo.library.image.bitmap.BitmapUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the AI editor's processor. The real one sends the photo to the maker's image
 * service and receives the processed photo; that service is not part of this project and no
 * address of it is set, so every request ends as a request without a network ends: progress
 * {@link #PROGRESS_NETWORK_ERROR}, which the process screen shows as its network dialog. The
 * preview and the saving of a result are done for real.
 */
public class AiEditorProcessor {

    /** The AI functions, as AiEditorConfig numbers them. */
    @IntDef({1, 2, 3, 4, 6})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AiEditorType {
    }

    /** Progress values the process screen reads: 2 still running, 3 failed, 4 no person. */
    public static final int PROGRESS_PROCESSING = 2;
    public static final int PROGRESS_FAILED = 3;
    public static final int PROGRESS_NO_PERSON = 4;
    public static final int PROGRESS_NETWORK_ERROR = 5;

    private static final int PREVIEW_MAX_SIDE = 1920;

    private static volatile boolean processing;
    private static volatile Bitmap resultBitmap;

    private AiEditorProcessor() {
    }

    /** The photo at path, fitted for the screen and turned upright. */
    public static Bitmap getPreviewBitmap(String path, @AiEditorType int type) {
        return BitmapUtil.loadBitmap(path, PREVIEW_MAX_SIDE, PREVIEW_MAX_SIDE, true);
    }

    public static boolean isProcessing() {
        return processing;
    }

    /**
     * Runs one request for the photo at path; progress gets the running state and then its end,
     * result gets the processed photo when there is one.
     */
    public static void processImage(@AiEditorType int type, String path, MutableLiveData<Integer> progress,
                                    MutableLiveData<Bitmap> result) {
        processing = true;
        resultBitmap = null;
        progress.postValue(PROGRESS_PROCESSING);
        // No image service can be reached from here: the request cannot be sent.
        processing = false;
        progress.postValue(PROGRESS_NETWORK_ERROR);
    }

    /** Saves the last result to the photo folder on a worker thread; dismiss gets whether it did. */
    public static void saveResult(MutableLiveData<Boolean> dismiss) {
        final Bitmap bitmap = resultBitmap;
        TaskExecutor.execute(new NamedTask("AiEditor-Save") {
            @Override
            public void execute() {
                boolean saved = BitmapUtil.isValid(bitmap)
                        && ImageSaver.saveBitmap(bitmap, 0, StoragePaths.createSavePhotoPath());
                dismiss.postValue(saved);
            }
        });
    }

    /** Forgets the session's request and result. */
    public static void reset() {
        processing = false;
        resultBitmap = null;
    }
}
