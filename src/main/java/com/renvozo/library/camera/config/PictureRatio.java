/*
 * Holds a picture width, height and enabled flag, and writes them back in the dash-separated form
 * that ConfigReader parses.
 */
package com.renvozo.library.camera.config;

/**
 * 图片的比例，表示图片的宽,高
 */
public class PictureRatio extends ConfigReader implements ParamValue {

    private static final String TYPE_NAME = "pictureRatioValue";
    private String key;
    private int width;
    private int height;
    private Boolean enabled = false;

    public PictureRatio() {
        super(TYPE_NAME);
    }

    public PictureRatio(int width, int height, Boolean enabled) {
        super(TYPE_NAME);
        this.width = width;
        this.height = height;
        // A null enabled becomes false. The hash key joins the three without separators, so 4000,
        // 3000, true gives "40003000true".
        this.enabled = enabled == null ? false : enabled;
        key = String.valueOf(width) + height + this.enabled;
    }

    @Override
    public String toValue() {
        // Gives "4000-3000-true", matching the "w-h-bool" values parsePictureMap reads.
        return String.valueOf(width) + VALUE_SEPARATOR + height + VALUE_SEPARATOR + enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof AspectRatio)) {
            return false;
        }

        PictureRatio other = (PictureRatio)obj;
        return (width == other.width) && (height == other.height);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public float getRatio() {
        // Float division, so 4000:3000 gives about 1.3333.
        return width * 1.0f / height;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
