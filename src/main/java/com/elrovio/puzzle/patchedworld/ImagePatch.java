/*
 * An image piece of a patched layout. On top of VisualPatch it holds how the image is fitted, its
 * kind, source path, placement and anchoring, edit permissions, a border width, hue state and a
 * content lock, plus the loaded bitmap and a weak reference to it. Instances come from Builder,
 * which copies every placement and permission value and then the visibility, or from another
 * ImagePatch through the copy constructor. The loaded bitmap is handled apart from the
 * configuration: resetImage, updateImage and bindBitmap change it. contentHashCode folds the path
 * and the bitmap object's identity into the VisualPatch content hash.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Bitmap;
import android.os.Parcel;

import java.lang.ref.WeakReference;

/**
 * 图片补丁：带图片、缩放方式与内容/色调状态的可视补丁。
 */
public class ImagePatch extends VisualPatch {

    /** How the image is fitted into the patch bounds (read by ImagePatchDrawable). */
    public enum ScaleType {
        FIT_XY, CENTER_CROP, CENTER_INSIDE, MATCH_WIDTH, SCALE_SQUARE
    }

    /** Kind of image a template piece holds; COMMON pieces get no drawable layer. */
    public enum ImageType {
        COMMON, WEATHER, MASK;

        /**
         * Maps an index to a constant in declaration order: 0 COMMON, 1 WEATHER, 2 MASK. Anything
         * out of range, such as -1 or 5, falls back to COMMON instead of throwing.
         */
        public static ImageType enumOf(int value) {
            ImageType[] values = values();
            return value >= 0 && value < values.length ? values[value] : COMMON;
        }
    }

    protected ScaleType scaleType = ScaleType.CENTER_CROP;
    protected ImageType imageType = ImageType.COMMON;
    protected String imagePath;
    protected int weatherColor;
    /**
     * An int, not a boolean. It is copied as given by the builder and the copy constructor.
     */
    protected int useRelativePosition;
    protected float relativeLeft, relativeTop;
    protected boolean ignoreAnchor;
    protected int anchorType;
    /**
     * Both start at -1 until a builder or a copy sets them.
     */
    protected int photoIndex = -1, patchIndex = -1;
    /**
     * Four entries in the order left, top, right, bottom, as setBorderHasNeighbors writes them.
     */
    protected boolean[] borderHasNeighbors = new boolean[4];
    /**
     * touchable starts true and every other permission starts false.
     */
    protected boolean translatable, scalable, rotatable, swappable, touchable = true, replaceable, selectable;
    protected boolean matchWidthInside;
    protected int borderWidth;
    /**
     * The bitmap fields are transient, so Java serialization skips them. They hold runtime image
     * data, not configuration.
     */
    protected transient Bitmap image;
    protected transient Bitmap maskBitmap;
    protected transient WeakReference<Bitmap> bitmapRef;
    /**
     * Hue and content-state fields are not set by the Builder. They start at their defaults and
     * change through setters or a copy.
     */
    protected long hueStamp;
    protected String hueKey;
    protected boolean contentEnabled = true, contentVisible = true, contentLocked;
    protected int contentLevel;
    protected float hueAngle;
    protected boolean hueEnabled = true;
    protected long timestamp;

    public ImagePatch(VisualPatch src) {
        super(src);
        // When src is only a VisualPatch, just the base fields are copied and the image fields
        // keep their defaults.
        if (src instanceof ImagePatch) {
            ImagePatch p = (ImagePatch) src;
            scaleType = p.scaleType;
            imageType = p.imageType;
            imagePath = p.imagePath;
            weatherColor = p.weatherColor;
            photoIndex = p.photoIndex;
            patchIndex = p.patchIndex;
            // The array is cloned, so the copy's neighbor flags can change without touching the
            // source.
            borderHasNeighbors = p.borderHasNeighbors.clone();
            translatable = p.translatable;
            scalable = p.scalable;
            rotatable = p.rotatable;
            swappable = p.swappable;
            touchable = p.touchable;
            replaceable = p.replaceable;
            selectable = p.selectable;
            useRelativePosition = p.useRelativePosition;
            relativeLeft = p.relativeLeft;
            relativeTop = p.relativeTop;
            ignoreAnchor = p.ignoreAnchor;
            anchorType = p.anchorType;
            borderWidth = p.borderWidth;
            hueStamp = p.hueStamp;
            hueKey = p.hueKey;
            contentEnabled = p.contentEnabled;
            contentVisible = p.contentVisible;
            contentLocked = p.contentLocked;
            contentLevel = p.contentLevel;
            hueAngle = p.hueAngle;
            hueEnabled = p.hueEnabled;
            // The bitmap and its weak reference are shared, not duplicated, so both patches point
            // at the same Bitmap object.
            image = p.image;
            bitmapRef = p.bitmapRef;
        }
    }

    protected ImagePatch(Parcel src) {
        super(src);
    }

    public ImagePatch(Builder builder) {
        super(builder);
        scaleType = builder.scaleType;
        imageType = builder.imageType;
        imagePath = builder.imagePath;
        weatherColor = builder.weatherColor;
        useRelativePosition = builder.useRelativePosition;
        relativeLeft = builder.relativeLeft;
        relativeTop = builder.relativeTop;
        ignoreAnchor = builder.ignoreAnchor;
        anchorType = builder.anchorType;
        photoIndex = builder.photoIndex;
        patchIndex = builder.patchIndex;
        // Cloned so that reusing or changing the builder afterward cannot alter this patch.
        borderHasNeighbors = builder.borderHasNeighbors.clone();
        translatable = builder.translatable;
        scalable = builder.scalable;
        rotatable = builder.rotatable;
        swappable = builder.swappable;
        touchable = builder.touchable;
        replaceable = builder.replaceable;
        selectable = builder.selectable;
        // Visibility goes through the VisualPatch setter rather than a field of this class.
        setVisible(builder.visible);
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getWeatherColor() {
        return weatherColor;
    }

    public int getPhotoIndex() {
        return photoIndex;
    }

    public int getPatchIndex() {
        return patchIndex;
    }

    public boolean isMatchWidthInside() {
        return matchWidthInside;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    /** A border (drawn around the image by ImagePatchDrawable) shows only when it has a width. */
    public boolean isBorderEnabled() {
        return borderWidth > 0;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    /** A template's own picture (not a user photo) stays fixed: it is neither swapped nor replaced. */
    public boolean isFixedImage() {
        // Example: replaceable false and swappable true gives false, because either permission
        // alone makes the image changeable.
        return !replaceable && !swappable;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        // Replaces only the strong reference. It leaves bitmapRef, the timestamp and the redraw
        // flag alone, unlike updateImage.
        this.image = image;
    }

    public WeakReference<Bitmap> getBitmapRef() {
        return bitmapRef;
    }

    public void setBitmapRef(WeakReference<Bitmap> bitmapRef) {
        this.bitmapRef = bitmapRef;
    }

    /** Drops the current image and its bound bitmap before a new one is set. */
    public void resetImage() {
        this.image = null;
        this.bitmapRef = null;
        // The cached reference on the VisualPatch side is cleared too, so no stale bitmap stays
        // bound there.
        setCachedBitmapRef(null);
    }

    /** Replaces the image and marks the patch for redraw. */
    public void updateImage(Bitmap bitmap) {
        this.image = bitmap;
        // The timestamp records when the image was replaced, and the patch is flagged for redraw.
        // bitmapRef is not touched.
        this.timestamp = System.currentTimeMillis();
        setRedrawPending(true);
    }

    /** Binds the bitmap as this patch's cached bitmap, held weakly. */
    public void bindBitmap(Bitmap bitmap) {
        // A null bitmap clears the reference instead of wrapping null.
        this.bitmapRef = bitmap == null ? null : new WeakReference<>(bitmap);
        // The same WeakReference object is handed to the VisualPatch cache, so both sides see the
        // same referent.
        setCachedBitmapRef(this.bitmapRef);
    }

    public int getIntrinsicWidth() {
        // Uses the loaded bitmap's size when there is one, otherwise the image width stored on the
        // VisualPatch side.
        return image != null ? image.getWidth() : getImageWidth();
    }

    public int getIntrinsicHeight() {
        return image != null ? image.getHeight() : getImageHeight();
    }

    /** Lays the patch out against its anchor patch (the world passes it in before this pass). */
    public void applyLayout() {
        if (!ignoreAnchor) {
            // This is the only effect: with ignoreAnchor set, the patch is never marked as laid
            // out here.
            setLaidOut(true);
        }
    }

    public long getHueStamp() {
        return hueStamp;
    }

    public void setHueStamp(long hueStamp) {
        this.hueStamp = hueStamp;
    }

    public String getHueKey() {
        return hueKey;
    }

    public void setHueKey(String hueKey) {
        this.hueKey = hueKey;
    }

    public boolean isContentEnabled() {
        return contentEnabled;
    }

    public void setContentEnabled(boolean contentEnabled) {
        this.contentEnabled = contentEnabled;
    }

    public boolean isContentVisible() {
        return contentVisible;
    }

    public void setContentVisible(boolean contentVisible) {
        this.contentVisible = contentVisible;
    }

    public boolean isContentLocked() {
        return contentLocked;
    }

    public int getContentLevel() {
        return contentLevel;
    }

    public void setContentLock(boolean locked, int level) {
        this.contentLocked = locked;
        // The lock flag and its level are always set together.
        this.contentLevel = level;
    }

    public float getHueAngle() {
        return hueAngle;
    }

    public void setHueAngle(float hueAngle) {
        this.hueAngle = hueAngle;
    }

    public boolean isHueEnabled() {
        return hueEnabled;
    }

    public void setHueEnabled(boolean hueEnabled) {
        this.hueEnabled = hueEnabled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Digest of the "content" dimension: the patch's own content hash with its image and path. */
    public int contentHashCode() {
        // Worked example: contentHash 1, null path and null image give 31*(31*1+0)+0 = 961.
        int hash = contentHash();
        hash = 31 * hash + (imagePath == null ? 0 : imagePath.hashCode());
        // Identity hash, not pixel content: two bitmaps with the same pixels hash differently, and
        // swapping in another Bitmap object changes the result.
        hash = 31 * hash + (image == null ? 0 : System.identityHashCode(image));
        return hash;
    }

    /**
     * 图片补丁的构造器
     */
    public static class Builder extends VisualPatch.Builder {
        /**
         * The builder defaults match the patch field defaults, so unset values produce the same
         * patch as a bare field.
         */
        protected ScaleType scaleType = ScaleType.CENTER_CROP;
        protected ImageType imageType = ImageType.COMMON;
        protected String imagePath;
        protected int weatherColor;
        protected int useRelativePosition;
        protected float relativeLeft, relativeTop;
        protected boolean ignoreAnchor;
        protected int anchorType;
        protected int photoIndex = -1, patchIndex = -1;
        protected boolean[] borderHasNeighbors = new boolean[4];
        protected boolean translatable, scalable, rotatable, swappable, touchable = true, replaceable, selectable;
        /**
         * Applied to the patch through setVisible in the ImagePatch(Builder) constructor.
         */
        protected boolean visible = true;

        public Builder() {
            super();
        }

        public Builder(int refWidth, int refHeight) {
            super(refWidth, refHeight);
        }

        public Builder(int refSize, int scaleX, int scaleY, int sampling) {
            super(refSize, scaleX, scaleY, sampling);
        }

        public Builder setScaleType(ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder setImageType(ImageType imageType) {
            this.imageType = imageType;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder setWeatherColor(int weatherColor) {
            this.weatherColor = weatherColor;
            return this;
        }

        public Builder setUseRelativePosition(int useRelativePosition) {
            this.useRelativePosition = useRelativePosition;
            return this;
        }

        public Builder setRelativeLeft(float relativeLeft) {
            this.relativeLeft = relativeLeft;
            return this;
        }

        public Builder setRelativeTop(float relativeTop) {
            this.relativeTop = relativeTop;
            return this;
        }

        public Builder setIgnoreAnchor(boolean ignoreAnchor) {
            this.ignoreAnchor = ignoreAnchor;
            return this;
        }

        public Builder setAnchorType(int anchorType) {
            this.anchorType = anchorType;
            return this;
        }

        public Builder setPhotoIndex(int photoIndex) {
            this.photoIndex = photoIndex;
            return this;
        }

        public Builder setPatchIndex(int patchIndex) {
            this.patchIndex = patchIndex;
            return this;
        }

        public Builder setBorderHasNeighbors(boolean left, boolean top, boolean right, boolean bottom) {
            // Builds a fresh array each call, so earlier calls never alias later ones.
            this.borderHasNeighbors = new boolean[]{left, top, right, bottom};
            return this;
        }

        public Builder setTranslatable(boolean translatable) {
            this.translatable = translatable;
            return this;
        }

        public Builder setScalable(boolean scalable) {
            this.scalable = scalable;
            return this;
        }

        public Builder setRotatable(boolean rotatable) {
            this.rotatable = rotatable;
            return this;
        }

        public Builder setSwappable(boolean swappable) {
            this.swappable = swappable;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder setReplaceable(boolean replaceable) {
            this.replaceable = replaceable;
            return this;
        }

        public Builder setSelectable(boolean selectable) {
            this.selectable = selectable;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public ImagePatch buildImagePatch() {
            // Every configured value is copied into the new patch, so one builder can produce
            // several independent patches.
            return new ImagePatch(this);
        }

        @Override
        public VisualPatch build() {
            // Overridden so callers holding a plain VisualPatch.Builder still get an ImagePatch.
            return buildImagePatch();
        }
    }

    /**
     * 普通图片补丁的构造器（模板中的图片块）
     */
    public static class ImagePatchBuilder extends Builder {

        /**
         * Exposes only the reference-size constructor of Builder.
         */
        public ImagePatchBuilder(int refWidth, int refHeight) {
            super(refWidth, refHeight);
        }
    }
}
