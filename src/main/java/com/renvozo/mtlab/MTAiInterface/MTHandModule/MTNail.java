package com.renvozo.mtlab.MTAiInterface.MTHandModule;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

/**
 * Nail segmentation result holding a mask buffer, keypoints, a box and an image.
 */
public class MTNail
        implements Cloneable {
    public byte[] mask;
    public int mask_width;
    public int mask_height;
    public int mask_stride;
    public int mask_format;
    public PointF[] kpt; ///< for red rect abs point, no for mask!
    public RectF box; ///< for red rect
    public float box_score; ///< for red rect score
    public MTAiEngineImage image;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48487);
        MTNail stRet = null;

        stRet = (MTNail) super.clone();
        if (stRet == null) {
            ANRTrace.a(48487);
            return stRet;
        }

        if (box != null) {
            stRet.box = new RectF(box);
        }

        stRet.box_score = box_score;

        // The mask copy keeps the source stride and format; for example
        // width 64 with stride 80 gives a clone with stride 80.
        if (mask != null && mask.length > 0) {
            stRet.mask = new byte[mask.length];
            System.arraycopy(mask, 0, stRet.mask, 0, mask.length);
            stRet.mask_width = mask_width;
            stRet.mask_height = mask_height;
            stRet.mask_stride = mask_stride;
            stRet.mask_format = mask_format;
        }

        // Each keypoint becomes a new PointF, so changes to the clone do not reach the source
        // points.
        if (kpt != null && kpt.length > 0) {
            stRet.kpt = new PointF[kpt.length];
            for (int i = 0; i < kpt.length; i++) {
                stRet.kpt[i] = new PointF(kpt[i].x, kpt[i].y);
            }
        }

        // The image is copied through its own clone, so how deep that copy goes depends on
        // MTAiEngineImage.
        if (image != null) {
            stRet.image = (MTAiEngineImage) image.clone();
        }

        ANRTrace.a(48487);
        return stRet;
    }
}
