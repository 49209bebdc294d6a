package com.renvozo.core.imageloader;

public class ImageInfo {
    private int width;
    private int height;

    public void setWidth(int value) {
        this.width = value;
    }

    public void setHeight(int value) {
        this.height = value;
    }
    private Object exif;

    public void setExif(Object value) {
        this.exif = value;
    }

    public static class ImageExif {
        public static Object ORIENTATION_UNDEFINED;
        public static Object ORIENTATION_FLIP_HORIZONTAL;
        public static Object ORIENTATION_FLIP_VERTICAL;
        public static Object ORIENTATION_NORMAL;
        public static Object ORIENTATION_ROTATE_90;
        public static Object ORIENTATION_ROTATE_180;
        public static Object ORIENTATION_ROTATE_270;
        public static Object ORIENTATION_TRANSPOSE;
        public static Object ORIENTATION_TRANSVERSE;

        public static Object values() {
            return null;
        }
    }

    public static class ImageFormat {
        public Object nativeInt;
        public static Object JPEG;
        public static Object PNG;
        public static Object WEBP;

        public static Object values() {
            return null;
        }
    }
}
