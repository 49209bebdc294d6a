/*
 * Drives a PatchedWorldView that shows one photo inside a frame layout and recolors the frame's
 * non-photo image patches. setSourceBitmap stores the photo and shows it alone, and bindPatchData
 * later copies that stored bitmap into each poster photo patch, stopping if none is valid.
 * bindPatchData then loads the frame's world, swaps it into the view and may tint it, while
 * applyColor retints whatever world was last bound. The decoded frame asset is kept in
 * cachedBitmap and reused across tint calls until the next bind clears it. captureBitmap renders
 * the view at full scale, and saveBitmap does that on a background task.
 */
package puzzle.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.context.AppContext;

import com.elrovio.puzzle.patchedworld.ImagePatch;
import com.elrovio.puzzle.patchedworld.PatchView;
import com.elrovio.puzzle.patchedworld.PatchedWorldView;
import com.elrovio.puzzle.patchedworld.PosterPhotoPatch;
import com.elrovio.puzzle.patchedworld.VisualPatch;
import com.elrovio.puzzle.patchedworld.codingUtil.CacheDigest;
import com.elrovio.puzzle.patchedworld.PatchedWorld;
import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.uxkit.widget.color.AbsColorBean;
import com.res.ANRTrace;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * PhotoFrame 取色组件管理器
 */
@CacheDigest(dimensions = {"image_hue", "content"})
public class WorldColorController {

    // View configured in the constructor; only bindPatchData and captureBitmap check it for null
    // before use.
    private PatchedWorldView worldView;
    // Loader last passed to bindPatchData, whose world applyColor reads, so applyColor does
    // nothing before any bind.
    private PatchWorldLoader patchData;
    // Photo set by setSourceBitmap and copied into each poster photo patch by fillPosterPhotos.
    private Bitmap sourceBitmap;
    // Decoded frame asset that applyColorToPatches tints; bindPatchData recycles and clears it so
    // the next tint decodes again.
    private Bitmap cachedBitmap;

    public WorldColorController(PatchedWorldView worldView) {
        this.worldView = worldView;
        initWorldView();
    }

    /**
     * 初始化世界画布
     */
    private void initWorldView() {
        ANRTrace.begin(12858);
        worldView.setSupportSwapPatchPhoto(false);
        worldView.setExpressionAmount(1);
        worldView.setUseWorldMaskView(false);
        this.worldView.setPhotoAmount(1);
        // Each callback only opens and closes its trace section, so drags and check changes alter
        // no state here.
        this.worldView.setOnCheckedChangeListener(new PatchedWorldView.OnCheckedChangeListener() {
            @Override
            public void onDragTargetChanged() {
                ANRTrace.begin(35318);
                ANRTrace.end(35318);
            }

            @Override
            public void onDragFinished() {
                ANRTrace.begin(35317);
                ANRTrace.end(35317);
            }

            @Override
            public void onCheckedChanged(@NonNull PatchedWorldView patchedWorldView, int i) {
                ANRTrace.begin(35316);
                ANRTrace.end(35316);
            }
        });
        ANRTrace.end(12858);
    }

    /**
     * 将Bean绑定到预览层
     */
    public void bindPatchData(@NonNull PatchWorldLoader frame, AbsColorBean colorBean, boolean updateWorld) {
        ANRTrace.begin(12861);
        // Each early return closes the trace section opened above with the same id before leaving.
        if (frame == null || worldView == null) {
            ANRTrace.end(12861);
            return;
        }
        // Stored before the world is loaded, so it stays set even when the bind returns early
        // below.
        this.patchData = frame;
        this.worldView.setWorldScrollableOnYAxis(false);
        this.worldView.setPhotoPatchConfined(true);
        // Loading comes first so getPatchWorld reads this frame's world; a null result ends the
        // bind with the view unchanged.
        frame.loadPatchWorld();
        PatchedWorld world = frame.getPatchWorld();
        if (world == null) {
            ANRTrace.end(12861);
            return;
        }
        // If the frame has a poster photo patch but no valid source photo is set, binding stops
        // here and the view keeps its current world.
        if (!fillPosterPhotos(world)) {
            ANRTrace.end(12861);
            return;
        }
        world.layoutPatches(null);
        world.updateLayout();
        // The world the view hands back as replaced is recycled here; a null return means there
        // was none.
        PatchedWorld oldWorld = worldView.replacePatchedWorld(world);
        if (oldWorld != null) {
            oldWorld.recycleAll();
        }
        // Clearing the cache makes applyColorToPatches decode this frame's asset instead of
        // tinting the previous frame's.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        // With invalidate false no per-patch redraw is posted, so the runnable below is the only
        // main-thread work this call queues; a null bean leaves the frame untinted.
        if (colorBean != null) {
            world.getBasePatch().setTag(colorBean.getColor());
            applyColorToPatches(world, colorBean.getColor(), false);
        }
        MainThread2.runOnMainThread(new BindRefreshRunnable(this));
        ANRTrace.end(12861);
    }

    /**
     * 填充抠图分片中的照片分片，使用原图
     */
    private boolean fillPosterPhotos(@NonNull PatchedWorld world) {
        ANRTrace.begin(12862);
        try {
            // The patch list is locked for the whole walk, as applyColorToPatches also does.
            synchronized (world.getPatches()) {
                // Stays true when the world has no poster photo patch, so such a frame binds even
                // without a source photo; once false the loop still visits the remaining patches.
                boolean hasBitmap = true;
                Iterator<VisualPatch> itr = world.getPatches().iterator();
                while (itr.hasNext()) {
                    VisualPatch patch = itr.next();
                    if (!(patch instanceof PosterPhotoPatch)) {
                        continue;
                    }
                    PosterPhotoPatch photoPatch = (PosterPhotoPatch) patch;
                    if (BitmapUtil.isValid(sourceBitmap)) {
                        photoPatch.setBitmap(sourceBitmap);
                    } else {
                        hasBitmap = false;
                    }
                }
                return hasBitmap;
            }
        } finally {
            // In finally so the trace section closes whether the method returns or throws.
            ANRTrace.end(12862);
        }
    }

    /**
     * 对所有非照片分片进行颜色填充
     */
    public void applyColor(AbsColorBean info) {
        ANRTrace.begin(12860);
        // Acts only when a frame has been bound, its world exists and info is non-null.
        PatchWorldLoader layoutInfo = this.patchData;
        if (layoutInfo != null) {
            PatchedWorld world = layoutInfo.getPatchWorld();
            if (world != null) {
                if (info != null) {
                    // Unlike bindPatchData this invalidates patch views, and the tint is applied
                    // before the base patch tag changes; since cachedBitmap persists, only the
                    // first tint after a bind decodes the asset.
                    applyColorToPatches(world, info.getColor(), true);
                    world.getBasePatch().setTag(info.getColor());
                    MainThread2.runOnMainThread(new ColorRefreshRunnable(this));
                }
            }
        }
        ANRTrace.end(12860);
    }

    /**
     * change the default photo
     */
    public void setSourceBitmap(Bitmap source) {
        ANRTrace.begin(12859);
        // An invalid bitmap is ignored, leaving the stored source and the view as they were.
        if (BitmapUtil.isValid(source)) {
            this.sourceBitmap = source;
            // The world takes the photo's size, e.g. a 1080x1920 source gives a 1080x1920 world,
            // and the same bitmap serves as both base bitmap and cached bitmap.
            PatchedWorld photo = new PatchedWorld(source.getWidth(), source.getHeight());
            photo.getBasePatch().setIndex(2).setBitmap(source);
            photo.getBasePatch().setCachedBitmap(source);
            worldView.replacePatchedWorld(photo);
        }
        ANRTrace.end(12859);
    }

    /**
     * 重新配置世界画布
     */
    public void resetWorld() {
        configureWorld();
    }

    /**
     * re draw the view
     */
    public void redraw() {
        refreshWorld();
    }

    /**
     * capture bitmap from worldView
     */
    public void saveBitmap(SaveCallback listener, boolean needSave) {
        ANRTrace.begin(12864);
        // Capture runs on a background task, so onSaved is called off the caller's thread; with
        // needSave false nothing is captured and the listener is never called.
        TaskExecutor.execute(new NamedTask("saveBitmap") {
            @Override
            public void execute() {
                ANRTrace.begin(25178);
                if (needSave) {
                    Bitmap bitmap = captureBitmap();
                    if (listener != null) {
                        listener.onSaved(BitmapUtil.isValid(bitmap), bitmap);
                    }
                }
                ANRTrace.end(25178);
            }
        });
        ANRTrace.end(12864);
    }

    /**
     * 从工作区拉取图片对象
     */
    @Nullable
    public Bitmap captureBitmap() {
        ANRTrace.begin(12865);
        if (this.worldView != null) {
            // This method itself yields null only when no view is set; otherwise it passes on
            // whatever the view returns.
            Bitmap highQuality = this.worldView.createPreviewBitmap(1.0f);
            ANRTrace.end(12865);
            return highQuality;
        }
        ANRTrace.end(12865);
        return null;
    }

    /**
     * 配置世界画布的显示模式和参数
     */
    private void configureWorld() {
        ANRTrace.begin(12867);
        // Rebuild happens before the flags are set, and photo swapping, turned off in
        // initWorldView, is turned back on here.
        worldView.slideInViews();
        worldView.rebuildWorldFull(true);
        worldView.setSupportSwapPatchPhoto(true);
        worldView.setWorldScrollableOnYAxis(false);
        worldView.setPhotoPatchConfined(true);
        ANRTrace.end(12867);
    }

    /**
     * 刷新世界画布，强制刷新预览图显示
     */
    private void refreshWorld() {
        ANRTrace.begin(12868);
        worldView.invalidate();
        ANRTrace.end(12868);
    }

    public interface SaveCallback {
        void onSaved(boolean success, Bitmap bitmap);
    }

    // The cast requires the patch view to be a RelativeLayout, otherwise a ClassCastException is
    // thrown.
    static void invalidateView(PatchView patchView) {
        ANRTrace.begin(12866);
        ((RelativeLayout) patchView).invalidate();
        ANRTrace.end(12866);
    }

    /**
     * 对图像染色，并生成新的位图
     */
    public static Bitmap tintBitmap(Bitmap original, int color) {
        ANRTrace.begin(12863);
        // An invalid input is returned as is rather than copied.
        if (!BitmapUtil.isValid(original)) {
            ANRTrace.end(12863);
            return original;
        }
        try {
            // SRC_IN keeps only the original's alpha and fills it with the color, so with an
            // opaque tint a pixel at alpha 0.5 becomes the tint at alpha 0.5 and transparent
            // pixels stay transparent.
            Bitmap colored = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
            Canvas canvas = new Canvas(colored);
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(original, 0, 0, paint);
            ANRTrace.end(12863);
            return colored;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            ANRTrace.end(12863);
            return original;
        }
    }

    /**
     * 使用指定的色彩处理所有不是照片图层
     */
    private boolean applyColorToPatches(@NonNull PatchedWorld world, int tintColor, boolean invalidate) {
        ANRTrace.begin(12862);
        try {
            synchronized (world.getPatches()) {
                boolean succeed = true;
                for (VisualPatch patch : world.getPatches()) {
                    // Poster photo patches and non-image patches are skipped, so the source photo
                    // is never tinted.
                    if (!(patch instanceof ImagePatch) || patch instanceof PosterPhotoPatch) {
                        continue;
                    }
                    ImagePatch imagePatch = (ImagePatch) patch;
                    // Only the first patch with a path decodes while the cache is empty; later
                    // patches, and later calls until the next bind, tint that same cached bitmap.
                    String attachedLabel = patch.getPath();
                    // 资源图只在缓存为空或已回收时加载一次
                    if (!TextUtils.isEmpty(attachedLabel) && (this.cachedBitmap == null || this.cachedBitmap.isRecycled())) {
                        InputStream stream = null;
                        try {
                            stream = AppContext.get().getAssets().open(attachedLabel);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A sample size of 2 halves width and height, e.g. a 2000x1000 asset
                            // decodes as 1000x500, a quarter of the pixels.
                            options.inSampleSize = 2;
                            options.inJustDecodeBounds = false;

                            // decodeStream returns null when it cannot decode, which makes the
                            // tint below fail for this patch.
                            this.cachedBitmap = BitmapFactory.decodeStream(stream, null, options);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Failing to open the asset marks the result false but the loop goes
                            // on to the next patch.
                            succeed = false;
                        } finally {
                            // The stream is closed whether decoding worked or not; a failure to
                            // close is only logged.
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // With no cached bitmap yet, e.g. an empty path on the first patch, tintBitmap
                    // returns null and the patch is skipped with the result set false.
                    Bitmap tinted = tintBitmap(this.cachedBitmap, tintColor);
                    if (!BitmapUtil.isValid(tinted)) {
                        succeed = false;
                        continue;
                    }
                    // Each patch gets its own drawable wrapping a freshly tinted copy.
                    imagePatch.setDrawable(new BitmapDrawable(AppContext.get().getResources(), tinted));
                    int type = patch.getType();
                    // The patch's type is the key used to find its view in the world view.
                    PatchView patchView = this.worldView.findImagePatchView(type);
                    // A redraw is posted to the main thread only when invalidate is set and a view
                    // was found; applyColor passes true, bindPatchData false.
                    if (patchView != null && invalidate) {
                        MainThread2.runOnMainThread(new AbTestKey(patchView));
                    }
                }
                // False if any eligible patch failed to open its asset or produce a valid tint,
                // though every other patch is still processed.
                return succeed;
            }
        } finally {
            ANRTrace.end(12862);
        }
    }

}
