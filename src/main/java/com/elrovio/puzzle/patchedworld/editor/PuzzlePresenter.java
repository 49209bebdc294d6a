/*
 * Drives a puzzle editor by tying a PatchedWorldView to an ImagePipelineWarehouse of photos.
 * Photos load through setBitmapCallbacks or loadPhotoBitmap, and loadPhotoBitmap's completion
 * feeds refreshPatch, which pushes fresh bitmaps into patch views. applyPuzzleEffect hands a
 * template loader to ApplyPuzzleEffectTask, which calls fillPatchBitmaps and swaps the world in.
 * applyTemplate and setZoomScale change the aspect spec and patch scale. saveResult renders the
 * view to a bitmap on an executor thread and writes it to storage. State shared across threads
 * includes selectedIndex, set by the view's checked-change listener, and currentSpec and
 * zoomScale, which the background task reads.
 */
package com.elrovio.puzzle.patchedworld.editor;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.puzzle.patchedworld.AlbumClickListener;
import com.elrovio.puzzle.patchedworld.PatchView;
import com.elrovio.puzzle.patchedworld.PatchedWorld;
import com.elrovio.puzzle.patchedworld.PatchedWorldView;
import com.elrovio.puzzle.patchedworld.PosterPhotoPatch;
import com.elrovio.puzzle.patchedworld.VisualPatch;
import com.elrovio.puzzle.patchedworld.WorldAwareComponent;
import com.elrovio.puzzle.patchedworld.codingUtil.CacheDigest;
import com.elrovio.puzzle.patchedworld.codingUtil.CacheField;
import com.elrovio.puzzle.patchedworld.layout.CropRatios;
import com.elrovio.puzzle.patchedworld.layout.PatchSpec;
import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader;
import com.elrovio.puzzle.patchedworld.core.ImagePipelineWarehouse;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ImageSaver;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

@CacheDigest(dimensions = {"image_hue", "content"})
public class PuzzlePresenter implements WorldAwareComponent {

    private static final int MARGIN = 150;
    // Computed once at class load. This is the shorter screen side minus 15 dp on each side.
    private static final int maxWidth = DeviceUtils.getMinScreenSide() - DeviceUtils.dpToPxInt(15) * 2;
    // This is the longer screen side minus 63 dp and a further 14 dp.
    private static final int maxHeight = DeviceUtils.getMaxScreenSide() - DeviceUtils.dpToPxInt(50 + 13) - DeviceUtils.dpToPxInt(14 + 0);

    PatchedWorldView worldView;

    // expressionAmount always stays 3. photoAmount is replaced by the constructor argument.
    private int expressionAmount = 3, photoAmount = 3;
    // Stays -1 until the view reports a checked patch. It is volatile because loader callbacks and
    // background work read it while the view's listener writes it.
    private volatile int selectedIndex = -1;
    // Replaced only by applyTemplate. The rebuild task and the save analytics read it.
    PatchSpec currentSpec = CropRatios.SQUARE;
    private PatchWorldLoader puzzleTemplate;
    private float gap = 0.02f;
    // Holds the last scale that setZoomScale applied. It is re-applied after each template change
    // and world rebuild.
    float zoomScale = 0.02f;
    private String savePath;

    @CacheField(dimensions = "content")
    private ImagePipelineWarehouse bitmapCache = new ImagePipelineWarehouse();

    @CacheField(dimensions = {"content", "image_hue"})
    PatchedWorld patchedWorld;

    public PuzzlePresenter(PatchedWorldView worldView, int amount) {
        this.worldView = worldView;
        this.photoAmount = amount;
        // Runs at once, so the view passed in must be non-null even though later methods check
        // worldView for null.
        bindWorldView();
    }

    /**
     * @return 是否全部填充完整
     */
    boolean fillPatchBitmaps(@NonNull PatchedWorld world, boolean fromCache) {
        // Walks only PosterPhotoPatch entries, holding the patch list's lock. A patch with no
        // selection (-1) takes bitmap 0. It keeps filling after a miss: with three photo patches
        // and no bitmap for index 2, patches 0 and 1 are set and the result is false.
        boolean filledAll = true;
        synchronized (world.getPatches()) {
            for (VisualPatch patch : world.getPatches()) {
                if (!(patch instanceof PosterPhotoPatch)) {
                    continue;
                }
                final PosterPhotoPatch posterPhotoPatch = (PosterPhotoPatch) patch;
                int idx = posterPhotoPatch.getSelectedIndex();
                if (idx == -1) {
                    idx = 0;
                }
                Bitmap bitmap = bitmapCache.getBitmap(idx, !fromCache);
                if (BitmapUtil.isValid(bitmap)) {
                    posterPhotoPatch.setBitmap(bitmap);
                } else {
                    filledAll = false;
                }
            }
        }
        return filledAll;
    }

    private void bindWorldView() {
        worldView.setPhotoAmount(photoAmount);
        worldView.setExpressionAmount(expressionAmount);
        worldView.setUseWorldMaskView(true);
        // Only checked changes matter. Drag callbacks do nothing.
        worldView.setOnCheckedChangeListener(new PatchedWorldView.OnCheckedChangeListener() {
            @Override
            public void onDragTargetChanged() {

            }

            @Override
            public void onDragFinished() {


            }

            @Override
            public void onCheckedChanged(@NonNull PatchedWorldView container, int selectedIndex) {
                PuzzlePresenter.this.selectedIndex = selectedIndex;
            }
        });
    }

    @MainThread
    public void setZoomScale(float zoomScale) {
        // With no view the call is ignored, and zoomScale is not updated either.
        if (worldView != null) {
            this.zoomScale = zoomScale;
            worldView.scalePatches(zoomScale, null);
            worldView.invalidate();
        }
    }

    @Override
    public void onPatchTouch(@Nullable PatchView patch, @NonNull MotionEvent event) {
        patch.setTouchInteractingIntentionAware(true);
    }

    @Override
    public void onPatchAttached(@NonNull PatchedWorldView view) {

    }

    @Override
    public void onPatchDetached(@NonNull PatchedWorldView view) {

    }


    /**
     * 为拼图应用特效
     */
    public void applyPuzzleEffect(PatchWorldLoader template, boolean fromCache, @Nullable EditListener editCallback) {
        if (template == null || bitmapCache == null || worldView == null) {
            return;
        }
        this.puzzleTemplate = template;
        worldView.setWorldScrollableOnYAxis(false);
        worldView.setPhotoPatchConfined(true);
        // The view flags are set now and set again on the main thread after the task rebuilds the
        // world.
        TaskExecutor.execute(new ApplyPuzzleEffectTask(this, "applyPuzzleEffect", template));
    }

    @Nullable
    PosterPhotoPatch getSelectedPatch() {
        if (worldView != null) {
            return worldView.getPatchedWorld().findPhotoByIndex(selectedIndex);
        }
        return null;
    }

    public int getSelectedPhotoIndex() {
        // Returns the bitmap index the selected patch shows, not the checked view position. It is
        // -1 when nothing is found.
        PosterPhotoPatch photoPatch = getSelectedPatch();
        if (photoPatch != null) {
            return photoPatch.getSelectedIndex();
        }
        return -1;
    }

    public void setBitmapCallbacks(ImagePipelineWarehouse.PipelineConfig pipelineConfig, ImagePipelineWarehouse.OnLoadListener onLoadListener) {
        bitmapCache.loadImages(pipelineConfig, onLoadListener);
    }

    public void clearCache() {
        if (bitmapCache != null) {
            bitmapCache.cleanUp(true);
        }
    }

    public void refreshPatch(int bitmapIndex) {
        PatchedWorld patchedWorld = worldView.getPatchedWorld();
        if (patchedWorld == null) {
            return;
        }
        boolean reload = false;
        // When the template type is 3, per-view invalidation is skipped. The whole world is
        // instead prepared and rebuilt on the main thread at the end.
        final boolean isTwoTripleTemplate = patchedWorld.getTemplateType() == 3;
        // Integer.MAX_VALUE means refresh every patch view. Any other value is a single patch-view
        // position.
        if (bitmapIndex == Integer.MAX_VALUE) {
            // At most nine patch views are probed; slots with no view but a task still have their
            // bitmap decoded so it is ready later.
            for (int index = 0; index < 9; index++) {
                PatchView patchView = worldView.getPatchViewAt(index);
                if (patchView != null) {
                    PosterPhotoPatch photoPatch = (PosterPhotoPatch) patchView.getPatch();
                    Bitmap bitmap = bitmapCache.getBitmap(photoPatch.getSelectedIndex(), true);
                    if (BitmapUtil.isValid(bitmap)) {
                        photoPatch.resetImage();
                        photoPatch.setBitmap(bitmap);
                        // Only patches not snapped to the grid get their bounds resynced to the
                        // new bitmap.
                        if (!photoPatch.isSnapToGrid()) {
                            patchView.syncPatchBounds();
                        }
                        if (isTwoTripleTemplate) {
                            continue;
                        }
                        // postInvalidate lets this run from a non-main thread, such as a loader
                        // callback.
                        patchView.postInvalidate();
                    }
                } else if (bitmapCache.getTask(index) != null) {
                    bitmapCache.decodeBitmap(index);
                }
            }
            // After a full pass the whole world is refilled below, which also covers photo patches
            // with no view.
            reload = true;
        } else {
            PatchView patchView = worldView.getPatchViewAt(bitmapIndex);
            if (patchView != null) {
                PosterPhotoPatch photoPatch = (PosterPhotoPatch) patchView.getPatch();
                Bitmap bitmap = bitmapCache.getBitmap(photoPatch.getSelectedIndex(), true);
                // A single refresh refills the whole world only when that patch shows bitmap 0.
                // Unselected patches also default to 0, so they get refilled then too.
                reload = photoPatch.getSelectedIndex() == 0;
                if (BitmapUtil.isValid(bitmap)) {
                    photoPatch.resetImage();
                    photoPatch.setBitmap(bitmap);
                    if (!photoPatch.isSnapToGrid()) {
                        patchView.syncPatchBounds();
                    }
                    if (isTwoTripleTemplate) {

                    } else {
                        patchView.postInvalidate();
                    }
                }
            }
        }

        if (reload) {
            // Passing false makes fillPatchBitmaps call getBitmap with true, as the per-view code
            // above does.
            fillPatchBitmaps(patchedWorld, false);
            if (isTwoTripleTemplate) {

            } else {
                worldView.postInvalidate();
            }
        }

        if (isTwoTripleTemplate) {
            // The content is prepared on the calling thread, and only the rebuild is posted to the
            // main thread.
            patchedWorld.prepareContent();
            MainThread2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    worldView.rebuildWorldFull(false);
                }
            });
        }
    }

    public void loadPhotoBitmap(int bitmapIndex, String uri, final ImagePipelineWarehouse.OnLoadListener onLoadListener) {
        if (bitmapCache != null) {
            // With a single photo, the image goes to position Integer.MAX_VALUE and every view is
            // refreshed. Otherwise the refresh targets selectedIndex as it is when loading ends,
            // which may differ from bitmapIndex if the selection changed meanwhile.
            int position = photoAmount == 1 ? Integer.MAX_VALUE : bitmapIndex;
            bitmapCache.replaceImages(position, uri, new ImagePipelineWarehouse.OnLoadListener() {
                @Override
                public void onLoaded(ImagePipelineWarehouse warehouse) {
                    refreshPatch(photoAmount == 1 ? Integer.MAX_VALUE : selectedIndex);
                    if (onLoadListener != null) {
                        onLoadListener.onLoaded(warehouse);
                    }
                }
            });
        }
    }

    /**
     * 保存拼图结果
     */
    public void saveResult(final SaveCallback saveCallback, final boolean loadBitmap) {
        TaskExecutor.execute(new NamedTask("saveBitmap") {
            @Override
            public void execute() {
                // When no capture is requested the result is true, and the callback gets whatever
                // savePath holds from an earlier save, or null.
                boolean success = !loadBitmap;
                if (loadBitmap) {
                    Bitmap bitmap = captureBitmap();
                    if (BitmapUtil.isValid(bitmap)) {
                        // A new path is stored before writing, so a failed write still replaces
                        // the previous savePath.
                        savePath = StoragePaths.createOrgPhotoPath();
                        boolean result = ImageSaver.saveBitmap(bitmap, 0, savePath);
                        success = result;
                        if (result) {
                            // The analytics event is sent only after a successful write. It
                            // carries the spec label and template title when present, a fixed type
                            // and the photo count.
                            Map<String, String> params = new HashMap<>(8);
                            if (currentSpec != null) {
                                params.put("比例", currentSpec.getLabel());
                            }
                            if (puzzleTemplate != null) {
                                params.put("模板", puzzleTemplate.getTitle());
                            }
                            params.put("type", "拼图");
                            params.put("张数", photoAmount + "");
                            AnalyticsAgent2.logEventInternal("puzzle_save", params);
                        }
                    }
                }
                // The callback runs on the executor thread, not the main thread.
                if (saveCallback != null) {
                    // Reports false when capture or saving failed; the path is then null.
                    saveCallback.onSaved(success, success ? savePath : null);
                }
            }
        });
    }

    @Nullable
    public Bitmap captureBitmap() {
        if (worldView != null) {
            // A scale of 1.0 renders the preview at the view's full size.
            return worldView.createPreviewBitmap(1.0f);
        }
        return null;
    }

    public void setAlbumListener(AlbumClickListener albumListener) {
        if (worldView != null) {
            worldView.setOnClickAlbumListener(albumListener);
        }
    }

    public void applyTemplate(PatchSpec spec) {
        if (worldView != null && spec != null) {
            currentSpec = spec;
            // The scale is reset to 0 before the new spec is applied. The stored zoomScale is then
            // restored on the rebuilt layout by setZoomScale.
            worldView.scalePatches(0, null);
            worldView.applyPatchSpec(spec);
            final PatchedWorld layout = worldView.getPatchedWorld();
            if (layout != null) {
                layout.onLayoutSpecChanged();
            }
            worldView.rebuildWorldFull(true);
            setZoomScale(zoomScale);
        }
    }

    public interface EditListener {
        void onEditStarted();

        void onEditFinished();
    }

    public interface SaveCallback {
        void onSaved(boolean result, String filePath);
    }
}
