/*
 * Holds the watermark state for the photo confirm screen: the list of entities, the rendered
 * bitmap, the selected entity and an enabled flag. Construction starts a background load that
 * posts the entity list. loadWaterBitmap starts a WaterBitmapTask that posts into the bitmap
 * LiveData. selectWater stores the chosen id, updates the selection at once and logs an analytics
 * event. Each getter returns the same LiveData instance for the whole life of the view model, so
 * observers can subscribe before any data arrives.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.beauty.WaterMarkHelper;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.TaskExecutor;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import app.settings.CameraConfig2;
import app.core.context.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WaterMarkViewModel extends AndroidViewModel {

    @NonNull
    private final MutableLiveData<List<WaterEntity>> waterList = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<WaterEntity> selectedWaterLiveData = new MutableLiveData<>();

    /**
     * Seeded once from the stored config at construction. setWaterMarkEnabled changes only this
     * in-memory copy.
     */
    private boolean waterMarkEnabled = CameraConfig2.isWaterMarkOn(AppContext.get());

    public WaterMarkViewModel(@NonNull Application application) {
        super(application);
        // The list arrives asynchronously. Until the post lands, observers of getWaterList see no
        // value.
        TaskExecutor.execute("load water data", new Runnable() {
            @Override
            public final void run() {
                ANRTrace.begin(35029);
                getWaterList().postValue(WaterMarkHelper.loadWaterEntities());
                ANRTrace.end(35029);
            }
        });
    }

    @NonNull
    public final MutableLiveData<List<WaterEntity>> getWaterList() {
        ANRTrace.begin(30578);
        MutableLiveData<List<WaterEntity>> obj = waterList;
        ANRTrace.end(30578);
        return obj;
    }

    @NonNull
    public final MutableLiveData<Bitmap> getBitmap() {
        ANRTrace.begin(30581);
        MutableLiveData<Bitmap> obj = bitmapLiveData;
        ANRTrace.end(30581);
        return obj;
    }

    public final boolean isWaterMarkEnabled() {
        ANRTrace.begin(30579);
        boolean b = waterMarkEnabled;
        ANRTrace.end(30579);
        return b;
    }

    @UiThread
    public final void loadWaterBitmap(@Nullable SelfiePhotoData selfiePhotoData) {
        ANRTrace.begin(30584);
        if (selfiePhotoData != null) {
            // One-capture photos, movie-mode photos, a disabled watermark and a missing entity all
            // skip bitmap loading. In these cases the bitmap LiveData keeps whatever value it held
            // before.
            if (!selfiePhotoData.isObtainOneCapture() && !selfiePhotoData.isMovieMode() && waterMarkEnabled
                    && selfiePhotoData.getWaterEntity() != null) {
                selfiePhotoData = selfiePhotoData;
            } else {
                selfiePhotoData = null;
            }
            if (selfiePhotoData != null) {
                TaskExecutor.execute("load water Bitmap", new WaterBitmapTask(selfiePhotoData, this));
            }
        }
        ANRTrace.end(30584);
    }

    /**
     * This does not write back to CameraConfig2 and does not reload the bitmap. The new value only
     * affects later calls to loadWaterBitmap.
     */
    public final void setWaterMarkEnabled(boolean z) {
        ANRTrace.begin(30580);
        waterMarkEnabled = z;
        ANRTrace.end(30580);
    }

    public final void selectWater(@NonNull WaterEntity waterEntity) {
        ANRTrace.begin(30583);
        Intrinsics.checkNotNullParameter(waterEntity, "waterEntity");
        // The id is persisted before the LiveData update, so observers reacting to the new
        // selection already see it in the config.
        CameraConfig2.setWaterMarkId(getApplication(), waterEntity.getId());
        // setValue, unlike postValue, must run on the main thread, so selectWater must be called
        // from it. Observers are notified synchronously.
        selectedWaterLiveData.setValue(waterEntity);
        Map<String, String> hashMap = new HashMap<>(8);
        String str;
        // Id 0 is reported as "1000" and any other id is reported as itself. For example, id 0
        // gives "1000" and id 7 gives "7".
        if (waterEntity.getId() == 0) {
            str = "1000";
        } else {
            str = String.valueOf(waterEntity.getId());
        }
        hashMap.put("水印ID", str);
        hashMap.put("mode_a", "shoot");
        AnalyticsAgent2.logEventInternal("selfieconfirm_watermarkmaterial", hashMap);
        ANRTrace.end(30583);
    }

    @NonNull
    public final MutableLiveData<WaterEntity> getSelectedWater() {
        ANRTrace.begin(30582);
        MutableLiveData<WaterEntity> obj = selectedWaterLiveData;
        ANRTrace.end(30582);
        return obj;
    }
}
