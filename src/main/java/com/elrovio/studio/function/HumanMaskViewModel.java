package com.elrovio.studio.function;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.util.TaskExecutor;

import java.util.Collections;
import java.util.List;

import app.ai.image.SegmentUtils;

/**
 * The cut-out page's person masks: the picture is segmented off the main thread into masks (white
 * where a person is) at the size the mask layer paints in.
 * Stand-in for the online segmentation service, which is not reachable here: the app's own body
 * segmentation does the work and gives one mask for all the people in the picture.
 */
public final class HumanMaskViewModel extends AndroidViewModel {

    /** Error posted when the picture gave no mask. */
    public static final int ERROR_PROCESS_FAIL = 1;

    private final MutableLiveData<List<Bitmap>> bitmapsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> errorLiveData = new MutableLiveData<>();
    /** Raised by each request and by cancel: a run whose number is no longer current posts nothing. */
    private volatile int requestId;

    public HumanMaskViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public MutableLiveData<List<Bitmap>> getBitmapsLiveData() {
        return bitmapsLiveData;
    }

    @NonNull
    public MutableLiveData<Integer> getErrorLiveData() {
        return errorLiveData;
    }

    /** True until a segmentation has given masks. */
    public boolean isResultEmpty() {
        List<Bitmap> masks = bitmapsLiveData.getValue();
        return masks == null || masks.isEmpty();
    }

    /** Segments [source]; the masks come back scaled to width x height through the bitmaps live data. */
    public void segment(@NonNull Bitmap source, int width, int height) {
        // Each request takes a new number. A run started earlier will see a mismatch.
        final int id = ++requestId;
        TaskExecutor.execute("human mask segment", () -> {
            Bitmap mask = SegmentUtils.getBodyImage(source);
            // Checked after the slow segmentation, so a superseded or cancelled run posts neither
            // mask nor error.
            if (id != requestId) {
                return;
            }
            // A zero or negative size counts as failure, since createScaledBitmap throws for it.
            if (mask == null || width <= 0 || height <= 0) {
                errorLiveData.postValue(ERROR_PROCESS_FAIL);
                return;
            }
            // Always one mask covering every person in the picture.
            bitmapsLiveData.postValue(Collections.singletonList(Bitmap.createScaledBitmap(mask, width, height, true)));
        });
    }

    /** The running segmentation's result is dropped. */
    public void cancelSegment() {
        requestId++;
    }

    /** The first mask that covers [point] (in mask pixels), or null when none does. */
    @Nullable
    public Bitmap findMaskAt(@NonNull List<Bitmap> masks, @NonNull float[] point) {
        for (Bitmap mask : masks) {
            // Rounded to the nearest pixel: (3.6, 2.4) reads pixel (4, 2).
            int x = Math.round(point[0]);
            int y = Math.round(point[1]);
            if (x >= 0 && y >= 0 && x < mask.getWidth() && y < mask.getHeight()
                    && (mask.getPixel(x, y) & 0xff) > 127) {
                return mask;
            }
        }
        return null;
    }
}
