/*
 * Runs an AI enhancement pass on a copy of a bitmap once a model file is on storage. The model
 * path is built once when the class loads. The first call to enhance that finds the model ready
 * creates the native enhancer, and later calls reuse it. Each call draws the input into a pooled
 * bitmap and enhances that copy in place. The input comes back unchanged when the enhancer can't
 * be built or the strength is zero.
 */
package com.elrovio.easyeditor.blur;

import android.graphics.Bitmap;

import app.core.context.AppContext;
import app.material.MaterialUtils;
import com.elrovio.util.CopyAssetToSdManager;
import com.elrovio.util.common.BitmapUtils;
import com.renvozo.mtlab.beautyplus.imageproc.MTlabImageAiEnhance;
import com.res.ANRTrace;

public class AiEnhanceProcessor {
    /**
     * Created lazily under the instance lock in enhance and kept after that; it stays null until
     * isModelReady passes.
     */
    private MTlabImageAiEnhance enhancer;
    private static final String modelPath;
    static {
        ANRTrace.e(24325);
        modelPath = MaterialUtils.getHdrDir(AppContext.getContext()) + "/" + "GeneralEnhanceModelFile_10bit.bin";
        ANRTrace.a(24325);
    }

    private boolean isModelReady() {
        ANRTrace.e(24324);
        // Both checks must pass: the model file exists and the AiHDR asset copy is reported done;
        // if either fails, the enhancer stays unbuilt.
        boolean result = com.renvozo.library.storage.FileUtils.fileExists(modelPath) && CopyAssetToSdManager.isCopied(CopyAssetToSdManager.CopyATSEnum.AiHDR);
        ANRTrace.a(24324);
        return result;
    }

    public Bitmap enhance(Bitmap bitmap, float to, boolean fastMode) {
        ANRTrace.e(24323);
        synchronized (this) {
            if (bitmap == null) {
                ANRTrace.a(24323);
                return null;
            }
            // fastMode only matters on the call that builds the enhancer; later calls reuse it in
            // the mode it was built with.
            if (enhancer == null && isModelReady()) {
                enhancer = new MTlabImageAiEnhance (CopyAssetToSdManager.CopyATSEnum.AiHDR.getTotalSDPath(), MTlabImageAiEnhance.EnhanceType.TYPE_GENERATE, false, fastMode);
            }
            if(enhancer != null && to != 0) {
                Bitmap newBitmap;
                // The input bitmap isn't modified; the result is a separate bitmap taken from the
                // pool, or a Bitmap.createBitmap copy if that throws.
                try {
                    newBitmap = BitmapUtils.obtainBitmapFromPool (bitmap.getWidth (), bitmap.getHeight ());
                    BitmapUtils.drawBitmapOnto (bitmap, newBitmap);
                } catch (Exception e) {
                    e.printStackTrace ();
                    newBitmap = Bitmap.createBitmap (bitmap);
                }
                enhancer.enhance (newBitmap, to);
                ANRTrace.a(24323);
                return newBitmap;
            }
            ANRTrace.a(24323);
            return bitmap;
        }
    }


}
