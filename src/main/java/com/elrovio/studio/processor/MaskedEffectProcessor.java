/*
 * Keeps a CPU-side copy of the source FBO, edits it with a subclass effect or a mask blend, and
 * pushes the result back to the display FBO. initBitmaps reads the source FBO into effectBitmap
 * and keeps an unedited copy in oriBitmap. Until initBitmaps has run, both apply methods return
 * false without doing anything. Each apply call edits effectBitmap, uploads it to
 * getDisFBOEntity() when the storage check passes, and then calls onRenderFinished. When the check
 * fails, it posts a toast runnable to the main thread and returns false.
 */
package com.elrovio.studio.processor;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.util.MainThread2;
import com.elrovio.util.StorageUtils;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.util.MixingUtil;
import com.renvozo.library.util.Debug.Debug;

public abstract class MaskedEffectProcessor<T> extends BaseEffectProcessor {

    @NonNull
    public Bitmap effectBitmap;

    @NonNull
    public Bitmap oriBitmap;

    private boolean initialized;

    public final void attachFragment(@NonNull Fragment fragment) {
    }

    public final boolean applyMaskEffect(@NonNull Bitmap mask) {
        if (!initialized) {
            return false;
        }
        // effectBitmap is replaced before the storage check, so it keeps the mixed result even
        // when this method then returns false.
        mixWithMask(effectBitmap, mask);
        if (StorageUtils.hasFreeSpaceMb(30)) {
            TextureHelper.uploadBitmap(effectBitmap, getDisFBOEntity());
        } else {
            MainThread2.runOnMainThread(UnableToEditToastOne.INSTANCE);
            return false;
        }
        onRenderFinished(getDisFBOEntity());
        return true;
    }

    public final boolean applyEffectWithParam(T data) {
        if (!initialized) {
            return false;
        }
        // Subclasses may edit lastEffectBitmap or call setEffectBitmap; the upload below reads the
        // field, so either result is what gets uploaded.
        applyEffect(effectBitmap, data);
        if (StorageUtils.hasFreeSpaceMb(30)) {
            TextureHelper.uploadBitmap(effectBitmap, getDisFBOEntity());
        } else {
            MainThread2.runOnMainThread(UnableToEditToastTwo.INSTANCE);
            return false;
        }
        onRenderFinished(getDisFBOEntity());
        return true;
    }

    public abstract void applyEffect(@NonNull Bitmap lastEffectBitmap, T data);

    public final void initBitmaps() {
        effectBitmap = TextureHelper.loadBitmapFromFbo(getSrcFBOEntity());
        // This mutable ARGB_8888 copy holds the unedited base that mixWithMask blends against on
        // every call.
        oriBitmap = effectBitmap.copy(Bitmap.Config.ARGB_8888, true);
        initialized = true;
    }

    /**
     * Blends oriBitmap with the current effectBitmap field through mask at alpha 1.0. The blend
     * writes into the native copy of the effect, and that copy's image becomes the new
     * effectBitmap. Exceptions are printed and not rethrown, so callers go on to upload whatever
     * effectBitmap then holds.
     */
    public void mixWithMask(@NonNull Bitmap lastEffectBitmap, @NonNull Bitmap mask) {
        try {
            NativeBitmap ori = NativeBitmap.createBitmap(oriBitmap);
            NativeBitmap tempEffectBitmap = NativeBitmap.createBitmap(effectBitmap);
            float alpha = 1.0f;

            MixingUtil.mixingWidthMask(ori, tempEffectBitmap, mask, alpha);
            NativeBitmap mixResultBitmap = tempEffectBitmap;
            effectBitmap = mixResultBitmap.getImage();
            // Both native copies are recycled only after getImage has produced the new bitmap.
            ori.recycle();
            tempEffectBitmap.recycle();
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
    }

    @NonNull
    public final Bitmap getEffectBitmap() {
        return effectBitmap;
    }

    public final void setEffectBitmap(@NonNull Bitmap effectBitmap) {
        this.effectBitmap = effectBitmap;
    }

    public final boolean getInitialized() {
        return initialized;
    }

    public final void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    @NonNull
    public final Bitmap getOriBitmap() {
        return oriBitmap;
    }

    public final void setOriBitmap(@NonNull Bitmap oriBitmap) {
        this.oriBitmap = oriBitmap;
    }
}
