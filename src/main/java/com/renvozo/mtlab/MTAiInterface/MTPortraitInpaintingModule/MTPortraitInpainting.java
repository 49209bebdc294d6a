/*
 * Holds one inpainting output image, both as raw bytes with width, height, stride and format and
 * as an MTAiEngineImage, and clones it so the copy gets its own byte array and image object.
 */
package com.renvozo.mtlab.MTAiInterface.MTPortraitInpaintingModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

public class MTPortraitInpainting implements Cloneable {
    public byte[] imageData;
    public MTAiEngineImage image;
    public int width;
    public int height;
    public int stride;
    public int format;

    @Override
    public Object clone() throws CloneNotSupportedException {
        MTPortraitInpainting clonedPortraitInpainting = null;
        ANRTrace.e(48745);
        clonedPortraitInpainting = (MTPortraitInpainting) super.clone();
        if (clonedPortraitInpainting != null) {
            // A null or empty array keeps the reference copied by super.clone.
            if (imageData != null && imageData.length > 0) {
                byte[] img = new byte[imageData.length];
                System.arraycopy(imageData, 0, img, 0, imageData.length);
                clonedPortraitInpainting.imageData = img;
            }
            clonedPortraitInpainting.width = width;
            clonedPortraitInpainting.height = height;
            // The copy keeps the source stride and format.
            clonedPortraitInpainting.stride = stride;
            clonedPortraitInpainting.format = format;
            if (image != null) {
                // A null image stays null; otherwise the copy gets the image's own clone.
                clonedPortraitInpainting.image = (MTAiEngineImage) image.clone();
            }
        }
        ANRTrace.a(48745);
        return clonedPortraitInpainting;
    }

}
