/*
 * Holds what a dense-hair run returns: frame size and orientation; crop, mask and output images;
 * texture ids with their sizes for the dense-hair, add-bangs and sparse branches; and factorHeight
 * and runTime. The constructor sets defaults, and clone gives the copy its own size and image
 * objects. Every primitive field, texture ids included, is copied by value.
 */
package com.renvozo.mtlab.MTAiInterface.MTDenseHairModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTDenseHairResult implements Cloneable {

    public MTAiEngineSize size;
    public int orientation;
    public boolean normalize;
    public MTAiEngineImage denseHairCropImage;
    public MTAiEngineImage p2pDataImage;
    public MTAiEngineImage p2pMaskImage;
    /**
     * Texture ids are plain ints, so a clone names the same textures as the original rather than
     * copies of them.
     */
    public int denseHairTextureId;
    public int denseHairTextureWidth;
    public int denseHairTextureHeight;
    public MTAiEngineImage addBangsCropImage;
    public int addBangsTextureId;
    public int addBangsTextureWidth;
    public int addBangsTextureHeight;
    public int addBangsRet;
    /**
     * sparseHairDetected starts false and, like addBangsRet, is copied by value in clone.
     */
    public boolean sparseHairDetected;
    public MTAiEngineImage sparseCropImage;
    public MTAiEngineImage sparseFaceImage;
    public MTAiEngineImage sparseRgbaMaskImage;
    public MTAiEngineImage sparseRgbaP2pImage;
    public MTAiEngineImage sparseRgbaMaskOutImage;
    public MTAiEngineImage sparseRgbaP2pOutImage;
    public int sparseTextureId;
    public int sparseTextureWidth;
    public int sparseTextureHeight;

    public float factorHeight;
    public float runTime;

    public MTAiEngineImage denseHairOutImage;
    public MTAiEngineImage addBangsOutImage;

    /**
     * Fields not set here, such as size, orientation, normalize, runTime and the sparse images,
     * keep Java defaults of null, 0 or false.
     */
    public MTDenseHairResult() {

        factorHeight = -1.0f; // 同 MTDenseHairOption.factorHeight
        denseHairCropImage = null;
        p2pDataImage = null;
        p2pMaskImage = null;
        denseHairTextureId = 0;
        denseHairTextureWidth = 0;
        denseHairTextureHeight = 0;

        addBangsCropImage = null;
        addBangsTextureId = 0;
        addBangsTextureWidth = 0;
        addBangsTextureHeight = 0;
        addBangsRet = 0;

        sparseHairDetected = false;
        sparseTextureId = 0;
        sparseTextureWidth = 0;
        sparseTextureHeight = 0;

        denseHairOutImage = null;
        addBangsOutImage = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48621);
        MTDenseHairResult clone = (MTDenseHairResult) super.clone();
        if (null != clone) {

            // size is rebuilt through its constructor from width and height instead of being
            // cloned.
            if (null != size) {
                clone.size = new MTAiEngineSize(size.width, size.height);
            }

            // Each image field is replaced by its own clone only when it is non-null; a null field
            // stays null, and how deep each image copy goes depends on MTAiEngineImage.clone.
            if (null != denseHairCropImage) {
                clone.denseHairCropImage = (MTAiEngineImage) denseHairCropImage.clone();
            }

            if (null != p2pDataImage) {
                clone.p2pDataImage = (MTAiEngineImage) p2pDataImage.clone();
            }

            if (null != p2pMaskImage) {
                clone.p2pMaskImage = (MTAiEngineImage) p2pMaskImage.clone();
            }

            if (null != denseHairOutImage) {
                clone.denseHairOutImage = (MTAiEngineImage) denseHairOutImage.clone();
            }

            if (null != addBangsCropImage) {
                clone.addBangsCropImage = (MTAiEngineImage) addBangsCropImage.clone();
            }

            if (null != addBangsOutImage) {
                clone.addBangsOutImage = (MTAiEngineImage) addBangsOutImage.clone();
            }

            if (null != sparseCropImage) {
                clone.sparseCropImage = (MTAiEngineImage) sparseCropImage.clone();
            }

            if (null != sparseFaceImage) {
                clone.sparseFaceImage = (MTAiEngineImage) sparseFaceImage.clone();
            }

            if (null != sparseRgbaMaskImage) {
                clone.sparseRgbaMaskImage = (MTAiEngineImage) sparseRgbaMaskImage.clone();
            }

            if (null != sparseRgbaP2pImage) {
                clone.sparseRgbaP2pImage = (MTAiEngineImage) sparseRgbaP2pImage.clone();
            }

            if (null != sparseRgbaMaskOutImage) {
                clone.sparseRgbaMaskOutImage = (MTAiEngineImage) sparseRgbaMaskOutImage.clone();
            }

            if (null != sparseRgbaP2pOutImage) {
                clone.sparseRgbaP2pOutImage = (MTAiEngineImage) sparseRgbaP2pOutImage.clone();
            }
        }
        // The closing ANRTrace call uses the same argument as the opening one, pairing the two
        // around the copy.
        ANRTrace.a(48621);
        return clone;
    }
}
