/*
 * A Runnable that, when run, hands a deferred crop to the fragment's runAfterDelay. After that
 * delay, it cuts the source bitmap by the mask layer's bitmap, stores the crop offset on the
 * fragment, and confirms the cropped bitmap as the new effect. The fragment's view models, mask
 * layer and segment state are all read when the delayed action runs, not when this task is built.
 */
package com.elrovio.studio.function;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.sticker.MaskStickerMaker;
import com.res.ANRTrace;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SegmentConfirmTask implements Runnable {
    final SegmentFragment fragment;

    SegmentConfirmTask(SegmentFragment segmentFragment) {
        this.fragment = segmentFragment;
    }

    @Override
    public final void run() {
        ANRTrace.e(380);

        // Crops the source image by the mask, stores the crop rect and applies the result.
        final class CropAndApplyAction extends Lambda implements Function0 {
            CropAndApplyAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                ANRTrace.e(382);
                cropAndApply();
                Unit result = Unit.INSTANCE;
                ANRTrace.a(382);
                return result;
            }

            public final void cropAndApply() {
                ANRTrace.e(383);
                MaskStickerMaker stickerMaker = SegmentFragment.access$getCustomStickerViewModel$p(fragment);
                Bitmap sourceBitmap = fragment.getStudioViewModel().getImageData().getBitmap();
                Bitmap maskBitmap = SegmentFragment.access$getMaskLayer$p(fragment).getMaskBitmap();
                // The crop cannot go ahead without a mask, so a missing mask bitmap stops here
                // with a NullPointerException.
                if (maskBitmap == null) {
                    Intrinsics.throwNpe();
                }
                // The third argument is true unless the host activity is an ImageStudioActivity.
                // The returned pair holds the cropped bitmap first and the Rect it was taken from
                // second.
                Pair cropByMask = stickerMaker.cropByMask(sourceBitmap, maskBitmap, !(fragment.getFragmentActivity() instanceof ImageStudioActivity));
                Bitmap bitmap = (Bitmap) cropByMask.getFirst();
                SegmentFragment.access$getOffsetRect$p(fragment).set((Rect) cropByMask.getSecond());
                SegmentFragment segmentFragment = fragment;
                segmentFragment.confirmEffect(segmentFragment.getSegmentState(), bitmap, true);
                ANRTrace.a(383);
            }
        }
        this.fragment.runAfterDelay(new CropAndApplyAction());
        ANRTrace.a(380);
    }
}
