package com.renvozo.core.imageloader;

/**
 * What an image loader read about an image file without decoding it: its format, size and EXIF
 * orientation.
 */
public class ImageInfo {
    private int width;
    private int height;
    /**
     * The defaults are what callers see when a reader sets nothing: JPEG, undefined orientation,
     * and width and height 0.
     */
    private ImageFormat imageFormat = ImageFormat.JPEG;
    private ImageExif exif = ImageExif.ORIENTATION_UNDEFINED;

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public ImageFormat getImageFormat() {
        return imageFormat;
    }

    public void setImageFormat(ImageFormat imageFormat) {
        this.imageFormat = imageFormat;
    }

    public ImageExif getExif() {
        return exif;
    }

    public void setExif(ImageExif value) {
        this.exif = value;
    }

    /**
     * EXIF orientation tags, in the order of their EXIF values (0 undefined, 1 normal … 8 rotate
     * 270), so values()[tag] gives the tag's constant.
     */
    public enum ImageExif {
        /**
         * This must stay first with the order unchanged, because values()[tag] relies on it. A tag
         * outside 0..8 throws ArrayIndexOutOfBoundsException.
         */
        ORIENTATION_UNDEFINED,
        ORIENTATION_NORMAL,
        ORIENTATION_FLIP_HORIZONTAL,
        ORIENTATION_ROTATE_180,
        ORIENTATION_FLIP_VERTICAL,
        ORIENTATION_TRANSPOSE,
        ORIENTATION_ROTATE_90,
        ORIENTATION_TRANSVERSE,
        ORIENTATION_ROTATE_270
    }

    /**
     * Encoded formats; nativeInt is the engine's number for it, which is also its index.
     */
    public enum ImageFormat {
        /**
         * A new constant must keep nativeInt equal to its index, as WEBP is 2 at index 2.
         */
        JPEG(0),
        PNG(1),
        WEBP(2);

        public final int nativeInt;

        ImageFormat(int nativeInt) {
            this.nativeInt = nativeInt;
        }
    }
}
