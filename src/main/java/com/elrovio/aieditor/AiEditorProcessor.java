package com.elrovio.aieditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.IntDef;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.ImageSaver;
import com.elrovio.util.NamedTask;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.mtlab.imaging.UploadJsonBuilder;
import com.renvozo.webview.utils.GsonUtils;
import com.res.provider.ResSTRING;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import app.net.ApiClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The AI editor's processor: it sends the photo to the maker's AI image service (its address is the
 * setting ai_editor_service_url) for the function asked, reads the answer as AiEditorRespone and
 * shows the first media_data of its media_info_list as the result, which a save then keeps.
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
    /**
     * 5: the service could not be reached or its answer could not be read.
     */
    public static final int PROGRESS_NETWORK_ERROR = 5;

    /**
     * Longest side of the photo loaded and sent, which caps the upload size.
     */
    private static final int PREVIEW_MAX_SIDE = 1920;

    private static volatile boolean processing;
    private static volatile Bitmap resultBitmap;

    private AiEditorProcessor() {
    }

    /** The photo at path, fitted for the screen and turned upright. */
    public static Bitmap getPreviewBitmap(String path, @AiEditorType int type) {
        // The type is not used; every function gets the same preview.
        return BitmapUtil.loadBitmap(path, PREVIEW_MAX_SIDE, PREVIEW_MAX_SIDE, true);
    }

    public static boolean isProcessing() {
        return processing;
    }

    /**
     * Runs one request for the photo at path on the calling (worker) thread; progress gets the
     * running state and, unless result gets the processed photo, its end: network error without an
     * answer, failed for a photo that cannot be sent or an answer without a picture.
     */
    public static void processImage(@AiEditorType int type, String path, MutableLiveData<Integer> progress,
                                    MutableLiveData<Bitmap> result) {
        processing = true;
        // Cleared first so a failed run never shows or saves the previous result.
        resultBitmap = null;
        progress.postValue(PROGRESS_PROCESSING);
        // Stays failed unless an IOException makes it a network error; a refused HTTP status or an
        // answer without a picture also ends as failed.
        int end = PROGRESS_FAILED;
        Bitmap photo = getPreviewBitmap(path, type);
        if (BitmapUtil.isValid(photo)) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The JPEG goes as Base64 without line breaks so it sits in one JSON string.
            String payload = UploadJsonBuilder.buildMediaPayload("", null, null, true,
                    Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
            Request request = new Request.Builder().url(ResourceUtil.getString(ResSTRING.ai_editor_service_url, type))
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload)).build();
            try (Response response = ApiClient.getInstance().getClient().newCall(request).execute()) {
                Bitmap picture = response.isSuccessful() ? firstPicture(response.body().string()) : null;
                if (BitmapUtil.isValid(picture)) {
                    resultBitmap = picture;
                }
            } catch (IOException e) {
                end = PROGRESS_NETWORK_ERROR;
            }
        }
        // Cleared before posting so an observer reacting to the end already sees isProcessing
        // false.
        processing = false;
        if (resultBitmap != null) {
            result.postValue(resultBitmap);
        } else {
            progress.postValue(end);
        }
    }

    /** The picture of the answer's first media_data, or null. */
    private static Bitmap firstPicture(String answer) {
        try {
            AiEditorRespone respone = GsonUtils.getGson().fromJson(answer, AiEditorRespone.class);
            List<AiEditorRespone.MediaInfo> media = respone == null ? null : respone.getResult();
            if (media == null || media.isEmpty() || media.get(0).getMediaData() == null) {
                return null;
            }
            byte[] bytes = Base64.decode(media.get(0).getMediaData(), Base64.DEFAULT);
            // Undecodable bytes give null here, which callers treat as no picture.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (RuntimeException e) { // not the answer's format
            return null;
        }
    }

    /** Saves the last result to the photo folder on a worker thread; dismiss gets whether it did. */
    public static void saveResult(MutableLiveData<Boolean> dismiss) {
        // Taken now, so a reset or a new run after this call does not change what is saved.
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
