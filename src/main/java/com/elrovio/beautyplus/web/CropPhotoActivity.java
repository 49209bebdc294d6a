/*
 * Hosts the crop screen: it needs a ratio string and a CAImageInfo from the launching intent and
 * finishes at once if either is missing. Setup is deferred with a post on the crop view, where
 * CropViewSizeRunnable reads the view and image sizes and calls startMontageCrop, which schedules
 * MontageCropBackgroundTask to load the image into the bitmap field. Tapping rotateButton calls
 * triggerCrop, which schedules CropImageTask to crop and save that bitmap and return it as the
 * result. The static accessors give these helper classes access to the private fields, and each
 * method brackets its body with ANRTrace begin and end calls under its own id.
 */
package com.elrovio.beautyplus.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.ActivityCropPhotoBinding;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.TaskExecutor;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class CropPhotoActivity extends BaseActivity {

    /**
     * Key for the CAImageInfo input extra; CropImageTask uses the same key for the result extra.
     */
    @NonNull
    public static final String EXTRA_IMAGE_KEY = "EXTRA_IMAGE";

    /**
     * Ratio extra, which MontageCropBackgroundTask splits on ":" and parses as two ints, e.g.
     * "3:4" gives 3 and 4.
     */
    @NonNull
    public static final String EXTRA_RATIO_KEY = "EXTRA_RATIO";

    public static final Companion Companion;

    /**
     * An empty ratio after onCreate has read the intent makes the activity finish.
     */
    @NonNull
    private String ratio = "";

    @Nullable
    private ActivityCropPhotoBinding binding;

    private CAImageInfo imageInfo;

    /**
     * Written by MontageCropBackgroundTask after loading and read by CropImageTask; null until a
     * load stores a bitmap.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.begin(13868);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_crop_photo);

        //检查传过来的数据是不是正确
        if (getIntent().getStringExtra(EXTRA_RATIO_KEY) != null) {
            String ratioExtra = getIntent().getStringExtra(EXTRA_RATIO_KEY);
            // The extra is read a second time here, so the null fallback still keeps ratio
            // non-null.
            if (ratioExtra == null) {
                ratioExtra = "";
            }
            this.ratio = ratioExtra;
        }
        if (getIntent().getParcelableExtra(EXTRA_IMAGE_KEY) != null) {
            this.imageInfo = getIntent().getParcelableExtra(EXTRA_IMAGE_KEY);
        }
        // Both extras are required; without them the screen closes before any listener or layout
        // callback is set.
        if (imageInfo == null || TextUtils.isEmpty(ratio)) {
            finish();
            ANRTrace.end(13868);
            return;
        }
        if (binding != null) {
            ActivityCropPhotoBinding t = binding;
            // Posting puts the size read after the crop view is laid out, so its width and height
            // are not yet zero.
            t.cropView.post(new CropViewSizeRunnable(t, CropPhotoActivity.this));

            // confirmButton only finishes and sets no result.
            t.confirmButton.setOnClickListener(v -> {
                ANRTrace.begin(20251);
                CropPhotoActivity.this.finish();
                ANRTrace.end(20251);
            });

            // The rotate button is the one that starts the crop-and-save path.
            t.rotateButton.setOnClickListener(v -> {
                ANRTrace.begin(9930);
                CropPhotoActivity.triggerCrop(CropPhotoActivity.this);
                ANRTrace.end(9930);
            });

        }
        ANRTrace.end(13868);
    }

    private void cropImage() {
        ANRTrace.begin(13870);
        ActivityCropPhotoBinding t = binding;
        if (t != null) {
            // With no valid crop rect the tap does nothing at all, and no task is scheduled.
            if (t.cropView.hasValidCropRect()) {
                // runOnUiThreadTask runs before scheduling; the task later calls runUiAction on
                // the main thread.
                runOnUiThreadTask();
                TaskExecutor.execute(new CropImageTask(t, "CropImageTask", CropPhotoActivity.this));
            }
        }
        ANRTrace.end(13870);
    }


    private void cropMontageBackground(int viewWidthMeasure, int viewHeightMeasure, int width, int height) {
        ANRTrace.begin(13869);
        runOnUiThreadTask();
        // The constructor takes heights before widths: (activity, viewHeight, imageHeight,
        // viewWidth, imageWidth, name).
        TaskExecutor.execute(new MontageCropBackgroundTask(CropPhotoActivity.this, viewHeightMeasure, height, viewWidthMeasure, width, "MONTAGE-CROP-BG"));
        ANRTrace.end(13869);
    }

    /**
     * Raw map from boxed view id to view, created lazily by getViewById.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        ANRTrace.begin(13879);
        if (viewCache != null) {
            viewCache.clear();
        }
        ANRTrace.end(13879);
    }

    /**
     * Caches findViewById results; a cached null is looked up again on the next call because get
     * returns null for it too.
     */
    public View getViewById(int id) {
        ANRTrace.begin(13878);
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View resultView = (View) viewCache.get(id);
        if (resultView == null) {
            resultView = findViewById(id);
            viewCache.put(id, resultView);
        }
        ANRTrace.end(13878);
        return resultView;
    }

    /**
     * @return Crop ratio in the form "width:height".
     */
    @NonNull
    public final String getRatio() {
        ANRTrace.begin(13864);
        String it = this.ratio;
        ANRTrace.end(13864);
        return it;
    }

    /**
     * Set the crop ratio.
     *
     * @param ratio Crop ratio in the form "width:height".
     */
    public final void setRatio(@NonNull String ratio) {
        ANRTrace.begin(13865);
        this.ratio = ratio;
        ANRTrace.end(13865);
    }

    @Nullable
    public final ActivityCropPhotoBinding getBinding() {
        ANRTrace.begin(13866);
        ActivityCropPhotoBinding it = this.binding;
        ANRTrace.end(13866);
        return it;
    }

    public final void setBinding(@Nullable ActivityCropPhotoBinding binding) {
        ANRTrace.begin(13867);
        this.binding = binding;
        ANRTrace.end(13867);
    }

    /**
     * Holds no members.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        ANRTrace.begin(13871);
        Companion = new Companion((DefaultConstructorMarker) null);
        ANRTrace.end(13871);
    }

    /**
     * These static accessors let CropViewSizeRunnable, MontageCropBackgroundTask and CropImageTask
     * reach the private fields and methods.
     */
    public static final CAImageInfo getImageInfo(CropPhotoActivity activity) {
        ANRTrace.begin(13872);
        CAImageInfo it = activity.imageInfo;
        ANRTrace.end(13872);
        return it;
    }

    public static final void setImageInfo(CropPhotoActivity activity, CAImageInfo info) {
        ANRTrace.begin(13873);
        activity.imageInfo = info;
        ANRTrace.end(13873);
    }

    public static final void startMontageCrop(CropPhotoActivity activity, int viewWidth, int viewHeight, int imageWidth, int imageHeight) {
        ANRTrace.begin(13874);
        activity.cropMontageBackground(viewWidth, viewHeight, imageWidth, imageHeight);
        ANRTrace.end(13874);
    }

    public static final void triggerCrop(CropPhotoActivity activity) {
        ANRTrace.begin(13875);
        activity.cropImage();
        ANRTrace.end(13875);
    }

    public static final Bitmap getBitmap(CropPhotoActivity activity) {
        ANRTrace.begin(13876);
        Bitmap it = activity.bitmap;
        ANRTrace.end(13876);
        return it;
    }

    public static final void setBitmap(CropPhotoActivity activity, Bitmap bitmap) {
        ANRTrace.begin(13877);
        activity.bitmap = bitmap;
        ANRTrace.end(13877);
    }
}
