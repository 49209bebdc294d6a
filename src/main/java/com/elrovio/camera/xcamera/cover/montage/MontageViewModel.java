package com.elrovio.camera.xcamera.cover.montage;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.montage.MontageArPaths;
import com.elrovio.camera.montage.MontageConfigManager;
import com.elrovio.camera.montage.bean.MontageUploadBean;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.util.ArConfigLoader;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.mtlab.imaging.UploadJsonBuilder;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.webview.utils.GsonUtils;
import com.res.provider.ResSTRING;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.material.MaterialUtils;
import app.net.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Creates a montage suit from one face photo, taken by the shutter in montage mode (slot 0, source
 * 0) or picked from the album (the chosen slot, source 1). The loading cover shows the photo and
 * the loading state; CreateMontageCover applies the created material, saves its thumbnail and then
 * posts {@link StateCodes#getStateTimeout()} to end the loading. Failures post the error or the
 * invalid-image state, which CreateMontageCover shows as a toast.
 */
public class MontageViewModel extends AndroidViewModel {

    /**
     * One shared instance; its codes are constants, so all observers compare against the same
     * values.
     */
    public static final StateCodes stateCodes = new StateCodes();

    private final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArMaterial> materialLiveData = new MutableLiveData<>();
    private final MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();

    /**
     * Read and written only on the main thread: in setMontageBitmap, in cancelProcessing and in
     * onSuitResult, which is posted back to the main thread.
     */
    private boolean processing;
    /** Bumped by every start and cancel, so a result of a cancelled request is dropped. */
    private int requestId;

    public MontageViewModel(@NonNull Application application) {
        super(application);
    }

    /** The states posted on {@link #getStateLiveData()}. */
    public static final class StateCodes {
        private static final int STATE_IDLE = 0;
        private static final int STATE_LOADING = 1;
        private static final int STATE_DONE = 2;
        private static final int STATE_ERROR = 3;
        private static final int STATE_INVALID_IMAGE = 4;
        private static final int STATE_TIMEOUT = 5;

        public int getStateIdle() {
            return STATE_IDLE;
        }

        public int getLoadingState() {
            return STATE_LOADING;
        }

        public int getStateDone() {
            return STATE_DONE;
        }

        public int getStateError() {
            return STATE_ERROR;
        }

        public int getStateInvalidImage() {
            return STATE_INVALID_IMAGE;
        }

        public int getStateTimeout() {
            return STATE_TIMEOUT;
        }
    }

    @NonNull
    public MutableLiveData<Integer> getStateLiveData() {
        return stateLiveData;
    }

    @NonNull
    public MutableLiveData<ArMaterial> getMaterialLiveData() {
        return materialLiveData;
    }

    @NonNull
    public MutableLiveData<Bitmap> getBitmapLiveData() {
        return bitmapLiveData;
    }

    /** True from a photo handed in until its suit is created, fails or is cancelled. */
    public boolean isProcessing() {
        return processing;
    }

    /**
     * Starts creating a suit from the photo; called on the main thread. A photo that arrives while
     * another is processed is ignored, and an unusable bitmap posts the invalid-image state.
     */
    public void setMontageBitmap(@Nullable final Bitmap bitmap, final int index, final int source) {
        // A second photo during processing is dropped without posting any state.
        if (processing) {
            return;
        }
        // An invalid bitmap does not set processing, so another photo can be tried at once.
        if (!BitmapUtil.isValid(bitmap)) {
            stateLiveData.setValue(stateCodes.getStateInvalidImage());
            return;
        }
        processing = true;
        // The worker keeps this id. onSuitResult drops its result if a cancel or a later start has
        // moved requestId on.
        final int request = ++requestId;
        stateLiveData.setValue(stateCodes.getLoadingState());
        bitmapLiveData.setValue(bitmap);
        // The upload, download and unzip run off the main thread; only the result handling comes
        // back to it.
        TaskExecutor.execute("createMontage", new Runnable() {
            @Override
            public void run() {
                final ArMaterial material = requestSuit(bitmap, index, source);
                MainThread2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onSuitResult(request, material);
                    }
                });
            }
        });
    }

    /**
     * Stops waiting for the suit of the photo being processed, whether the user tapped the loading
     * text (byUser) or the screen was left: its result is dropped and the loading ends.
     */
    public void cancelProcessing(boolean byUser) {
        if (!processing) {
            return;
        }
        // Example: request 3 is in flight and cancel moves requestId to 4, so its result, tagged
        // 3, is ignored and a new photo may start right away.
        processing = false;
        requestId++;
        // Only the state goes back to idle; the bitmap and material LiveData keep their last
        // values.
        stateLiveData.setValue(stateCodes.getStateIdle());
    }

    private void onSuitResult(int request, @Nullable ArMaterial material) {
        if (request != requestId) {
            // A stale result leaves processing alone, since a newer request may be running.
            return;
        }
        processing = false;
        if (material == null) {
            // Null covers no answer, an answer without a zip, a failed download, a failed unzip
            // and any IO or parse error.
            stateLiveData.setValue(stateCodes.getStateError());
            return;
        }
        // The state is posted before the material, so state observers see done before the material
        // arrives.
        stateLiveData.setValue(stateCodes.getStateDone());
        materialLiveData.setValue(material);
    }

    /**
     * Asks the montage service for the suit made from the face photo; runs on a worker thread. The
     * photo goes to the service at the setting montage_service_url, as the AI editor sends its
     * photos; its answer (MontageUploadBean) names the suit's zip, which is fetched and unpacked
     * into the suit folder of a new material of the montage group (MontageArPaths' layout), whose AR
     * configuration is then read for the camera. No answer, an answer without a zip or a zip that
     * does not unpack gives null.
     */
    @Nullable
    private ArMaterial requestSuit(@NonNull Bitmap face, int index, int source) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG at quality 90, then Base64 with NO_WRAP so the encoded photo has no line breaks
        // inside the JSON.
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String payload = UploadJsonBuilder.buildMediaPayload("", null, null, true,
                Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        Request request = new Request.Builder().url(ResourceUtil.getString(ResSTRING.montage_service_url))
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload)).build();
        OkHttpClient client = ApiClient.getInstance().getClient();
        long now = System.currentTimeMillis();
        ArMaterial material = new ArMaterial();
        // The number is the current time in whole seconds (1,234,567 ms gives 1234); the id copies
        // it, and so does the zip name below.
        material.setNumber((int) (now / 1000));
        material.setId((long) material.getNumber());
        material.setGroupNumber(ArGroupViewModel.MONTAGE_GROUP);
        // Marked as fully downloaded, since the files are unpacked here rather than fetched later.
        material.setIsDownload(1);
        material.setDownloadProgress(100);
        material.setDownloadTime(now);
        // For number 1234 this is 1234.zip in the suit folder. The finally below deletes it on
        // every path.
        File zip = new File(MontageConfigManager.getSuitDir(), material.getNumber() + ".zip");
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx answer counts as no answer and gives null.
            MontageUploadBean answer = response.isSuccessful()
                    ? GsonUtils.getGson().fromJson(response.body().string(), MontageUploadBean.class) : null;
            String zipUrl = answer == null || answer.getParameter() == null ? null : answer.getParameter().getZipFile();
            if (TextUtils.isEmpty(zipUrl)) {
                return null;
            }
            try (Response download = client.newCall(new Request.Builder().url(zipUrl).build()).execute()) {
                if (!download.isSuccessful()) {
                    return null;
                }
                // Creates the suit folder if it is missing; a failed write throws IOException and
                // gives null.
                zip.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(zip)) {
                    // The whole zip is held in memory before it is written.
                    out.write(download.body().bytes());
                }
            }
            if (!MaterialUtils.unzipFile(zip.getPath(), MontageArPaths.getMaterialDir(material))) {
                return null;
            }
            material.setArMaterialInfo(ArConfigLoader.INSTANCE.loadArConfig(material)); // read here, off the main thread
            return material;
        } catch (IOException | RuntimeException e) { // no answer, or not the answer's format
            return null;
        } finally {
            // Runs on success too, since after the unzip the material folder holds everything the
            // suit needs.
            zip.delete();
        }
    }
}
