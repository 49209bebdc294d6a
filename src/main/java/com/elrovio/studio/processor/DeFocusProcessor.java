/*
 * Renders one of five blur effects (motion blur, mosaic, radius zoom, stack blur, defocus) from
 * the source picture held in oriBitmap and uploads the result to the display FBO. oriBitmap must
 * be set, by onEditStart or setOriBitmap, before any render method is called. Most render methods
 * wrap oriBitmap in a NativeBitmap, blur a copy, and blend that copy with the unblurred one
 * through a mask redrawn at oriBitmap's size. Defocus instead blurs the wrapped picture in place
 * with face data from detection. Each native bitmap a render method creates is recycled after the
 * upload.
 */
package com.elrovio.studio.processor;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.core.processor.ImageSegment;
import com.renvozo.core.processor.MteBaseEffectUtil;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.types.NativeCanvas;
import com.renvozo.core.util.MixingUtil;
import com.res.ANRTrace;

import kotlin.Unit;

public final class DeFocusProcessor extends BaseEffectProcessor {

    /**
     * Source picture for every render call and for showing the magnifier; it is read from the
     * source FBO in onEditStart.
     */
    @NonNull
    public Bitmap oriBitmap;
    /**
     * Read only by applyMosaic, and only when no face was detected; the constructor sets it to
     * true.
     */
    private boolean useSegment;

    public DeFocusProcessor() {
        this.useSegment = true;
    }

    /**
     * Draws the mask into a fresh native bitmap sized like oriBitmap, so it matches the pictures
     * it is blended with. The native buffer is recycled once its image is taken, so the caller
     * holds only the returned Bitmap.
     */
    private final Bitmap copyAsBitmap(Bitmap bitmap) {
        ANRTrace.begin(40444);
        NativeBitmap nativeBitmap = NativeBitmap.createBitmap(this.oriBitmap.getWidth(), this.oriBitmap.getHeight());
        new NativeCanvas(nativeBitmap).drawBitmap(bitmap, (Rect) null, (Rect) null);
        Bitmap image = nativeBitmap.getImage();
        nativeBitmap.recycle();
        ANRTrace.end(40444);
        return image;
    }

    /**
     * Same as copyAsBitmap but returns the native bitmap itself, which the caller must recycle, as
     * renderDefocus does.
     */
    private final NativeBitmap copyAsNativeBitmap(Bitmap bitmap) {
        ANRTrace.begin(40445);
        NativeBitmap nativeBitmap = NativeBitmap.createBitmap(this.oriBitmap.getWidth(), this.oriBitmap.getHeight());
        new NativeCanvas(nativeBitmap).drawBitmap(bitmap, (Rect) null, (Rect) null);
        ANRTrace.end(40445);
        return nativeBitmap;
    }

    private final boolean applyMotionBlur(NativeBitmap blurred, NativeBitmap original, Bitmap mask, int progress, int min, int max) {
        ANRTrace.begin(40434);
        // Multiplying by (int) 1.0f leaves the radius unchanged, so the blur strength is
        // percentToRadius alone.
        boolean motionBlur = BlurProcessor.motionBlur(blurred, 0.0f, percentToRadius(progress, min, max) * (int) 1.0f);
        if (motionBlur) {
            applyScaledBlur(mask);
            try {
                // The caller uploads blurred afterwards, so the blended picture is read from it.
                // If this throws, the trace is printed and the blur's result is returned.
                motionBlur = MixingUtil.mixingWidthMaskNew(original, blurred, mask, 1.0f, -1, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ANRTrace.end(40434);
        return motionBlur;
    }

    private final boolean applyMosaic(NativeBitmap blurred, NativeBitmap original, Bitmap mask, int progress, int min, int max) {
        ANRTrace.begin(40436);
        // Block size is the radius as a share of 1280 times the longer side. For example, progress
        // 50, min 0 and max 100 give radius 50, so a 2560x1440 picture gets blocks of 50 / 1280 *
        // 2560 = 100 pixels.
        boolean mosaicBlock = BlurProcessor.mosaicBlock(blurred, (int) ((((float) percentToRadius(progress, min, max)) / 1280.0f) * ((float) Math.max(blurred.getWidth(), blurred.getHeight()))));
        if (mosaicBlock) {
            // Without a detected face the segmentation mask is converted to alpha first.
            if (getDetectData().getFaceDataBox().getFaceCount() == 0 && this.useSegment) {
                ImageSegment.processMaskToAlphaByColor(mask, 150);
            }
            applyScaledBlur(mask);
            try {
                mosaicBlock = MixingUtil.mixingWidthMaskNew(original, blurred, mask, 1.0f, -1, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ANRTrace.end(40436);
        return mosaicBlock;
    }

    private final boolean applyDefocus(NativeBitmap result, FaceData faceData, NativeBitmap mask, String kernelPath, String lutPath, int level, float radius, int type) {
        ANRTrace.begin(40440);
        // With no face the radius is raised by dividing by 0.52, so 5.2 becomes 10.0 before the
        // native defocus runs.
        if (faceData.getFaceCount() <= 0) {
            radius /= 0.52f;
        }
        boolean defocus = BlurProcessor.defocus(result, faceData, mask, kernelPath, lutPath, level, radius, type);
        ANRTrace.end(40440);
        return defocus;
    }

    private final boolean applyRadiusZoom(NativeBitmap blurred, NativeBitmap original, Bitmap mask, int progress, int min, int max) {
        ANRTrace.begin(40438);
        // The zoom strength is 1.5 times the mapped radius, so a radius of 50 gives 75.
        boolean radiusZoomBlur = BlurProcessor.radiusZoomBlur(blurred, (int) (((double) percentToRadius(progress, min, max)) * 1.5d));
        if (radiusZoomBlur) {
            applyScaledBlur(mask);
            try {
                radiusZoomBlur = MixingUtil.mixingWidthMaskNew(original, blurred, mask, 1.0f, -1, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ANRTrace.end(40438);
        return radiusZoomBlur;
    }

    private final boolean applyStackBlur(NativeBitmap original, NativeBitmap blurred, Bitmap mask, int progress, int min, int max) {
        ANRTrace.begin(40432);
        // Progress 50 with min 20 and max 100 gives 0.2 + 0.8 * 0.5 = 0.6, so the blur radius
        // below is (int) (8 * 0.6) = 4.
        float percentToFloat = percentToFloat(progress, min, max);
        boolean CASDA = MteBaseEffectUtil.CASDA(mask, 127, 0, 255);
        if (CASDA) {
            // Each step runs only if the one before it returned true. Here the mask is feathered
            // with a fixed radius of 10 instead of through applyScaledBlur.
            CASDA = BlurProcessor.stackBlur_bitmap(mask, 10);
        }
        if (CASDA) {
            CASDA = BlurProcessor.stackBlur(blurred, (int) (8.0f * percentToFloat));
        }
        if (CASDA) {
            // Blend mode 0 is used here, where the other effects use -1.
            try {
                CASDA = MixingUtil.mixingWidthMaskNew(original, blurred, mask, 1.0f, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ANRTrace.end(40432);
        return CASDA;
    }

    // Shrinks and feathers the mask edges, scaled to the bitmap size.
    private final void applyScaledBlur(Bitmap bitmap) {
        ANRTrace.begin(40443);
        // Erosion unit from the longer side, truncated: 1440 gives (int) (1440 / 720 * 2) = 4, and
        // a longer side under 360 gives 0, which makes the filter radius 0.
        int max = (int) ((((float) Math.max(bitmap.getWidth(), bitmap.getHeight())) / 720.0f) * ((float) 2));
        // For a 1440x1080 mask the min filter radius is (int) (1080 / 540 * 4) = 8.
        MteBaseEffectUtil.minFilter(bitmap, (int) ((((float) Math.min(bitmap.getWidth(), bitmap.getHeight())) / 540.0f) * ((float) max)));
        // The feather radius uses 5 in place of 2, so the same 1440x1080 mask gets (int) (1080 /
        // 540 * 10) = 20.
        BlurProcessor.stackBlur_bitmap(bitmap, (int) ((((float) Math.min(bitmap.getWidth(), bitmap.getHeight())) / 540.0f) * ((float) ((int) ((((float) Math.max(bitmap.getWidth(), bitmap.getHeight())) / 720.0f) * ((float) 5))))), true);
        ANRTrace.end(40443);
    }

    private final float percentToFloat(int progress, int min, int max) {
        ANRTrace.begin(40441);
        float f2 = ((float) progress) / 100.0f;
        float f3 = ((float) min) / 100.0f;
        float f4 = ((float) max) / 100.0f;
        ANRTrace.end(40441);
        // Linear interpolation in hundredths: progress 0 gives min / 100 and progress 100 gives
        // max / 100.
        return (f4 - f3) * f2 + f3;
    }

    private final int percentToRadius(int progress, int min, int max) {
        ANRTrace.begin(40442);
        // Adding 0.5 before truncation rounds non-negative values: progress 30, min 10 and max 50
        // give 0.3 * 40 + 10 + 0.5 = 22.5, which becomes 22.
        int radius = (int) (((((float) progress) / 100.0f) * ((float) (max - min))) + ((float) min) + 0.5f);
        ANRTrace.end(40442);
        return radius;
    }

    @NonNull
    public final Bitmap getOriBitmap() {
        ANRTrace.begin(40425);
        Bitmap bitmap = this.oriBitmap;
        ANRTrace.end(40425);
        return bitmap;
    }

    public final boolean getUseSegment() {
        ANRTrace.begin(40427);
        boolean useSegment = this.useSegment;
        ANRTrace.end(40427);
        return useSegment;
    }

    /**
     * createBitmap stays unblurred as the blend's original while copy receives the blur and the
     * blend, so copy is what reaches the display FBO.
     */
    public void renderMotionBlur(@NonNull Bitmap maskBitmap, int progress, int min, int max) {
        ANRTrace.begin(40433);
        NativeBitmap createBitmap = NativeBitmap.createBitmap(this.oriBitmap);
        NativeBitmap copy = createBitmap.copy();
        applyMotionBlur(copy, createBitmap, copyAsBitmap(maskBitmap), progress, min, max);
        TextureHelper.uploadBitmap(copy.getImage(), getDisFBOEntity());
        createBitmap.recycle();
        copy.recycle();
        ANRTrace.end(40433);
    }

    public void renderMosaic(@NonNull Bitmap maskBitmap, int progress, int min, int max) {
        ANRTrace.begin(40435);
        NativeBitmap createBitmap = NativeBitmap.createBitmap(this.oriBitmap);
        NativeBitmap copy = createBitmap.copy();
        Bitmap copyAsBitmap = copyAsBitmap(maskBitmap);
        applyMosaic(copy, createBitmap, copyAsBitmap, progress, min, max);
        TextureHelper.uploadBitmap(copy.getImage(), getDisFBOEntity());
        createBitmap.recycle();
        copy.recycle();
        ANRTrace.end(40435);
    }

    public void renderRadiusZoom(@NonNull Bitmap maskBitmap, int progress, int min, int max) {
        ANRTrace.begin(40437);
        NativeBitmap createBitmap = NativeBitmap.createBitmap(this.oriBitmap);
        NativeBitmap copy = createBitmap.copy();
        applyRadiusZoom(copy, createBitmap, copyAsBitmap(maskBitmap), progress, min, max);
        TextureHelper.uploadBitmap(copy.getImage(), getDisFBOEntity());
        createBitmap.recycle();
        copy.recycle();
        ANRTrace.end(40437);
    }

    public void renderStackBlur(@NonNull Bitmap maskBitmap, int progress, int min, int max) {
        ANRTrace.begin(40431);
        NativeBitmap createBitmap = NativeBitmap.createBitmap(this.oriBitmap);
        NativeBitmap copy = createBitmap.copy();
        // Unlike the other effects, the original comes first here. createBitmap can be recycled
        // before the upload because only copy is uploaded.
        applyStackBlur(createBitmap, copy, copyAsBitmap(maskBitmap), progress, min, max);
        createBitmap.recycle();
        TextureHelper.uploadBitmap(copy.getImage(), getDisFBOEntity());
        copy.recycle();
        ANRTrace.end(40431);
    }

    @Override
    public void onEditStart() {
        ANRTrace.begin(40429);
        super.onEditStart();
        // Reads back the source FBO's pixels; every render method and showOriginal start from this
        // picture.
        Bitmap readBitmap = TextureHelper.loadBitmapFromFbo(getSrcFBOEntity());
        this.oriBitmap = readBitmap;
        ANRTrace.end(40429);
    }

    public final void setUseSegment(boolean useSegment) {
        ANRTrace.begin(40428);
        this.useSegment = useSegment;
        ANRTrace.end(40428);
    }

    public final void setOriBitmap(@NonNull Bitmap bitmap) {
        ANRTrace.begin(40426);
        this.oriBitmap = bitmap;
        ANRTrace.end(40426);
    }

    public final void showOriginal() {
        ANRTrace.begin(40430);
        // Copies the untouched source texture to the display target on the GL thread.
        runOnGlThread(() -> {
            ANRTrace.begin(15063);
            TextureHelper.copyTexture(getSrcFBOEntity(), getDisFBOEntity());
            ANRTrace.end(15063);
            // The callback is a Kotlin function returning Unit, so the block ends with
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        ANRTrace.end(40430);
    }

    public void renderDefocus(@NonNull Bitmap mask, @NonNull String kernelPath, @NonNull String lutPath, int level, float radius, int type) {
        ANRTrace.begin(40439);
        // Defocus works on this bitmap directly with no second copy, and the blurred result is
        // uploaded from it.
        NativeBitmap createBitmap = NativeBitmap.createBitmap(this.oriBitmap);
        NativeBitmap copyAsNativeBitmap = copyAsNativeBitmap(mask);
        FaceData faceData = getDetectData().getFaceDataBox().getFaceData();
        applyDefocus(createBitmap, faceData, copyAsNativeBitmap, kernelPath, lutPath, level, radius, type);
        TextureHelper.uploadBitmap(createBitmap.getImage(), getDisFBOEntity());
        createBitmap.recycle();
        copyAsNativeBitmap.recycle();
        ANRTrace.end(40439);
    }

    // --- studiofn2: the soft-focus screen's mode switch and magnifier source ---

    /** Auto mode uses the segmentation mask, manual mode the painted one. */
    private boolean autoMode = true;

    public final boolean isAutoMode() {
        return autoMode;
    }

    public final void setAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
    }

    /** The picture the effects are rendered from, which the magnifier shows. */
    @NonNull
    public final Bitmap outputBitmap() {
        // Returns the same object as getOriBitmap, not the blurred picture uploaded to the display
        // FBO.
        return this.oriBitmap;
    }
}
