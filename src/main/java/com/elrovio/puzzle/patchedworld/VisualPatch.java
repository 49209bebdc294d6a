/*
 * Models one rectangular patch of an image layout: its size and position in image coordinates,
 * margins, paddings, border insets, display flags and a rotation matrix, plus the bitmap drawable
 * and extra layers used to paint it. A patch comes from the nested Builder, the copy constructor
 * or a Parcel, and each of these derives bounds from position and size, and a fraction-of-image
 * rectangle from bounds. Geometry methods such as setBounds, growBy, clampTo, adjustBorders and
 * anchorTo keep position, width, height and bounds in step. computeScaledBounds and
 * applyRelativeBounds map between patch coordinates and a scaled, offset canvas. Bitmaps load on
 * demand from a file or asset path, and draw paints the background renderer and then each added
 * layer while holding the layer list's lock.
 */
package com.elrovio.puzzle.patchedworld;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.puzzle.patchedworld.codingUtil.AspectRatioUtils;
import com.elrovio.puzzle.patchedworld.codingUtil.CacheDigest;
import com.elrovio.puzzle.patchedworld.codingUtil.CacheField;
import com.elrovio.puzzle.patchedworld.codingUtil.DefaultConstants;
import com.elrovio.puzzle.patchedworld.codingUtil.DigestMethod;
import com.elrovio.puzzle.patchedworld.codingUtil.MatrixTransform;
import com.elrovio.puzzle.patchedworld.codingUtil.MatrixUtils;
import com.elrovio.util.common.BitmapUtils;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.storage.IoUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked with the "image_hue" dimension are seed and label; those marked "content" are tag,
 * index, thumbnail, path and tiled, and contentHash is the method tagged for "content", the
 * dimension this annotation lists as customized.
 */
@CacheDigest(customizedDigestDimensions = "content", dimensions = {"image_hue", "content"})
public class VisualPatch implements Parcelable, Cloneable {

    //region Constants

    public static final String TAG = "VisualPatch";
    // Assigned in the static block below; it rebuilds a patch through the protected Parcel
    // constructor, so any change to writeToParcel has to be mirrored there in the same order.
    public static final Parcelable.Creator<VisualPatch> CREATOR;
    // Values for anchorIndex, which anchorTo switches on; any other value leaves position as it
    // was before bounds are reset.
    public static final int ANCHOR_LEFT = 0;
    public static final int ANCHOR_RIGHT = 1;
    public static final int ANCHOR_TOP = 2;
    public static final int ANCHOR_BOTTOM = 3;
    public static final int ANCHOR_FREE = 4;
    // Sentinel for paddingLeft, checked by the ANCHOR_FREE branch of anchorTo: when paddingLeft
    // equals it, the patch is right-aligned inside the image instead.
    private static final int UNSET = -1;
    // Values for layoutMode; anchorTo does nothing unless the mode is LAYOUT_FOLLOW, and both the
    // field and the Builder start at LAYOUT_FREE.
    public static final int LAYOUT_FREE = 0;
    public static final int LAYOUT_FOLLOW = 1;
    private static final int DEFAULT_COLOR;
    public static final int SCALE_NONE = 0;
    public static final int SCALE_FIT = 1;
    public static final int SCALE_FILL = 2;

    static {
        ANRTrace.e(7237);
        DEFAULT_COLOR = Color.rgb(0xfb, 0x59, 0x86);
        CREATOR = new Creator<VisualPatch>() {

            @Override
            public VisualPatch createFromParcel(Parcel source) {
                ANRTrace.e(11671);
                VisualPatch subPatch = new VisualPatch(source);
                ANRTrace.a(11671);
                return subPatch;
            }

            @Override
            public VisualPatch[] newArray(int size) {
                ANRTrace.e(11672);
                // Only allocates the array; its slots stay null until the caller fills them.
                VisualPatch[] subPatches = new VisualPatch[size];
                ANRTrace.a(11672);
                return subPatches;
            }
        };
        ANRTrace.a(7237);
    }

    //endregion

    //region Fields

    protected int type;
    protected boolean hidden = false;
    // Per-side flags indexed 0 left, 1 top, 2 right, 3 bottom, the order Builder.setSides writes;
    // adjustBorders halves the inset on each side whose flag is true.
    protected boolean[] enabledSides = new boolean[4];
    // Insets last applied by adjustBorders; the next call adds them back to width, height and
    // bounds before cutting the new ones, so repeated calls do not stack.
    protected int borderLeft, borderTop, borderRight, borderBottom;
    // Read by getInnerWidth, getInnerHeight and the margin getters; bounds and position do not
    // include them.
    protected int marginLeft, marginTop, marginRight, marginBottom;
    // Used by anchorTo as gaps: with no reference patch the patch sits at (paddingLeft,
    // paddingTop), and ANCHOR_FREE adds the reference's right and bottom paddings to this patch's
    // left and top ones.
    protected int paddingLeft, paddingTop, paddingRight, paddingBottom;
    // Cached size of bounds; setBounds, clampTo, growBy, growAnchoredBy and adjustBorders keep it
    // in step, but setWidth and setHeight change only this field, not bounds.
    protected int width = 0, height = 0;
    // Size of the whole image: the divisor for normalizedBounds, the target size when decoding the
    // bitmap, and the span that anchorTo centres or right-aligns within.
    public int imageWidth, imageHeight;
    private final boolean fixedAspect;
    @CacheField(dimensions = "content")
    private int tag = 0;
    @CacheField(dimensions = "content")
    private int index = 0;
    @CacheField(dimensions = "image_hue")
    private long seed = -1;
    @CacheField(dimensions = "image_hue")
    private String label;
    protected transient Bitmap bitmap;
    private transient BitmapDrawable drawable;
    // Weak so the cached bitmap can still be collected; recycleBitmap refuses to recycle whichever
    // bitmap this currently points to.
    private transient WeakReference<Bitmap> cachedBitmap;
    @CacheField(dimensions = "content")
    private WeakReference<Bitmap> thumbnail;
    // Guarded by synchronizing on the list itself in addLayer, release and draw; code that changes
    // the list returned by getLayers should hold the same lock.
    private final transient List<PatchContent> layers = new ArrayList<>();
    // Background painter bound to this patch; draw paints it before any layer.
    private transient PatchBackgroundDrawable renderer = new PatchBackgroundDrawable(this);
    // Rectangle in unscaled patch coordinates whose top-left corner is position;
    // computeScaledBounds multiplies it by the canvas scale.
    public final Rect bounds;
    // Starts as a copy of the initial bounds and afterwards changes only through setClip;
    // containsRect tests against it, not against bounds.
    protected final Rect clipRect;
    // Bounds as fractions of the image size, e.g. bounds (100, 50, 300, 150) in a 400 x 200 image
    // give (0.25, 0.25, 0.75, 0.75). Only the constructors assign it, so later moves and resizes
    // leave it at its construction-time values.
    public final RectF normalizedBounds;
    /** Size of the world the bounds were last laid out in. */
    public int worldWidth, worldHeight;
    // zOrder starts at Integer.MIN_VALUE; anchorIndex holds one of the ANCHOR_ values and
    // layoutMode one of the LAYOUT_ values, and anchorTo reads both together with the two offsets.
    private int zOrder = Integer.MIN_VALUE, anchorIndex, layoutMode = 0, anchorOffsetX, anchorOffsetY;
    public Point position = new Point(0, 0);
    // Set by setAnchor; anchorTo positions the patch from anchorIndex and the reference patch and
    // does not read this point.
    protected Point anchor = new Point(position);
    @CacheField(dimensions = "content")
    private String path;
    @CacheField(dimensions = "content")
    private boolean tiled = false;
    private transient BorderRenderer listener;
    // Reused by getScaledBounds so each call avoids an allocation; the rect it returns is
    // overwritten by the next call.
    private transient Rect scratchRect = new Rect();
    private boolean mirrored = false, clipEnabled = false, movable = true, lockedPosition = false, interactive = false,
            fixedSize = false, stretchable = false, shadowed = false, outlined = false,
            highlighted = false, selected = false, draggable = false, snapToGrid = false, renderable = true, dirty = false;
    private transient boolean laidOut = false, redrawPending = false;
    private int rotation;
    private float scaleX, scaleY, alpha;
    private transient RectStrokeDrawable frameLayer = null, layer = null;
    // Rotated together by applyRotation and reset separately; contentHash reads transform's short
    // string.
    private transient Matrix transform = new Matrix(), inverseMatrix = new Matrix();
    private LayerPolicy layerPolicy = LayerPolicy.FOLLOW_SEQUENCE;

    //endregion

    //region Property

    public BitmapDrawable getDrawable() {
        ANRTrace.e(7180);
        BitmapDrawable bitmapDrawable = drawable;
        ANRTrace.a(7180);
        return bitmapDrawable;
    }

    public WeakReference<Bitmap> getCachedBitmapRef() {
        ANRTrace.e(7132);
        WeakReference<Bitmap> weakReference = cachedBitmap;
        ANRTrace.a(7132);
        return weakReference;
    }

    // Recycles b only when BitmapUtil.isValid accepts it and it is not the bitmap the cachedBitmap
    // reference currently holds, so release cannot recycle the cache through this path. Returns
    // true only when recycle was called; a null cachedBitmap or a cleared weak reference means no
    // bitmap is protected.
    protected final boolean recycleBitmap(Bitmap b) {
        ANRTrace.e(7130);
        boolean isSameBitmap = (cachedBitmap != null && b == cachedBitmap.get());
        if (BitmapUtil.isValid(b) && !isSameBitmap) {
            b.recycle();
            ANRTrace.a(7130);
            return true;
        } else {
            ANRTrace.a(7130);
            return false;
        }
    }

    // Only stores the reference; it does not touch drawable, which is what the loaders check and
    // what draw-time code reads through getDrawable.
    public void setBitmap(Bitmap bitmap) {
        ANRTrace.e(7129);
        this.bitmap = bitmap;
        ANRTrace.a(7129);
    }

    public int getIndex() {
        ANRTrace.e(7122);
        int i = index;
        ANRTrace.a(7122);
        return i;
    }

    public LayerPolicy getLayerPolicy() {
        ANRTrace.e(7162);
        LayerPolicy layerPolicy = this.layerPolicy;
        ANRTrace.a(7162);
        return layerPolicy;
    }

    public VisualPatch setLayerPolicy(LayerPolicy layerPolicy) {
        ANRTrace.e(7161);
        this.layerPolicy = layerPolicy;
        ANRTrace.a(7161);
        return this;
    }

    public long getSeed() {
        ANRTrace.e(7124);
        long j = seed;
        ANRTrace.a(7124);
        return j;
    }

    public VisualPatch setSeed(long seed) {
        ANRTrace.e(7123);
        this.seed = seed;
        ANRTrace.a(7123);
        return this;
    }

    public String getLabel() {
        ANRTrace.e(7126);
        String str = label;
        ANRTrace.a(7126);
        return str;
    }

    public VisualPatch setLabel(String label) {
        ANRTrace.e(7125);
        this.label = label;
        ANRTrace.a(7125);
        return this;
    }

    public int getTag() {
        ANRTrace.e(7127);
        int i = tag;
        ANRTrace.a(7127);
        return i;
    }

    public VisualPatch setTag(int tag) {
        ANRTrace.e(7135);
        this.tag = tag;
        ANRTrace.a(7135);
        return this;
    }

    // A null bitmap is ignored and the previous thumbnail reference stays, so this setter cannot
    // clear it.
    public VisualPatch setThumbnail(Bitmap bitmap) {
        ANRTrace.e(7137);
        if (bitmap != null) {
            thumbnail = new WeakReference<>(bitmap);
        }
        ANRTrace.a(7137);
        return this;
    }

    public boolean isMirrored() {
        ANRTrace.e(7164);
        boolean z = mirrored;
        ANRTrace.a(7164);
        return z;
    }

    public VisualPatch setMirrored(boolean mirrored) {
        ANRTrace.e(7163);
        this.mirrored = mirrored;
        ANRTrace.a(7163);
        return this;
    }

    public boolean isFixedSize() {
        ANRTrace.e(7149);
        boolean z = fixedSize;
        ANRTrace.a(7149);
        return z;
    }

    public boolean isStretchable() {
        ANRTrace.e(7151);
        boolean z = stretchable;
        ANRTrace.a(7151);
        return z;
    }

    public int getZOrder() {
        ANRTrace.e(7225);
        int i = zOrder;
        ANRTrace.a(7225);
        return i;
    }

    public void setZOrder(int zOrder) {
        ANRTrace.e(7224);
        this.zOrder = zOrder;
        ANRTrace.a(7224);
    }

    public int getAnchorIndex() {
        ANRTrace.e(7228);
        int i = anchorIndex;
        ANRTrace.a(7228);
        return i;
    }

    public int getLayoutMode() {
        ANRTrace.e(7229);
        int i = layoutMode;
        ANRTrace.a(7229);
        return i;
    }

    public int getAnchorOffsetX() {
        ANRTrace.e(7230);
        int i = anchorOffsetX;
        ANRTrace.a(7230);
        return i;
    }

    public int getAnchorOffsetY() {
        ANRTrace.e(7231);
        int i = anchorOffsetY;
        ANRTrace.a(7231);
        return i;
    }


    //endregion

    //region Getter

    public PatchContent getRenderer() {
        ANRTrace.e(7179);
        PatchContent patchContent = renderer;
        ANRTrace.a(7179);
        return patchContent;
    }

    public BorderRenderer getListener() {
        ANRTrace.e(7110);
        BorderRenderer borderRenderer = listener;
        ANRTrace.a(7110);
        return borderRenderer;
    }

    public int getRotation() {
        ANRTrace.e(7154);
        int i = rotation;
        ANRTrace.a(7154);
        return i;
    }

    public Matrix getTransform() {
        ANRTrace.e(7175);
        Matrix matrix = transform;
        ANRTrace.a(7175);
        return matrix;
    }

    public float getScaleX() {
        ANRTrace.e(7155);
        float f = scaleX;
        ANRTrace.a(7155);
        return f;
    }

    public float getScaleY() {
        ANRTrace.e(7156);
        float f = scaleY;
        ANRTrace.a(7156);
        return f;
    }

    public float getAlpha() {
        ANRTrace.e(7157);
        float f = alpha;
        ANRTrace.a(7157);
        return f;
    }

    public Bitmap getBitmap() {
        ANRTrace.e(7128);
        Bitmap bitmap = this.bitmap;
        ANRTrace.a(7128);
        return bitmap;
    }

    public RectStrokeDrawable getLayer() {
        ANRTrace.e(7116);
        RectStrokeDrawable rectStrokeDrawable = layer;
        ANRTrace.a(7116);
        return rectStrokeDrawable;
    }

    // Returns the live Rect rather than a copy; editing it directly bypasses setBounds and leaves
    // position, width and height out of step.
    public Rect getBounds() {
        ANRTrace.e(7192);
        Rect rect = bounds;
        ANRTrace.a(7192);
        return rect;
    }

    @Override
    public String toString() {
        ANRTrace.e(7174);
        String toString = "VisualPatch size(" + width + ", " + height + ") boundary(" + bounds.toString() + ")";
        ANRTrace.a(7174);
        return toString;
    }

    public String getPath() {
        ANRTrace.e(7121);
        String str = path;
        ANRTrace.a(7121);
        return str;
    }

    public List<PatchContent> getLayers() {
        ANRTrace.e(7108);
        List<PatchContent> list = layers;
        ANRTrace.a(7108);
        return list;
    }

    public Rect getClipRect() {
        ANRTrace.e(7105);
        Rect rect = clipRect;
        ANRTrace.a(7105);
        return rect;
    }

    public RectStrokeDrawable getFrameLayer() {
        ANRTrace.e(7112);
        RectStrokeDrawable rectStrokeDrawable = frameLayer;
        ANRTrace.a(7112);
        return rectStrokeDrawable;
    }

    // Returns the live array, so writing into it changes which sides adjustBorders halves.
    public boolean[] getEnabledSides() {
        ANRTrace.e(7203);
        boolean[] zArr = enabledSides;
        ANRTrace.a(7203);
        return zArr;
    }

    public Matrix getInverseMatrix() {
        ANRTrace.e(7177);
        Matrix matrix = inverseMatrix;
        ANRTrace.a(7177);
        return matrix;
    }

    public boolean isRenderable() {
        ANRTrace.e(7114);
        boolean z = renderable;
        ANRTrace.a(7114);
        return z;
    }


    //endregion

    //region Setter
    public VisualPatch setIndex(int index) {
        ANRTrace.e(7134);
        this.index = index;
        ANRTrace.a(7134);
        return this;
    }

    public void setFrameLayer(RectStrokeDrawable layer) {
        ANRTrace.e(7111);
        this.frameLayer = layer;
        ANRTrace.a(7111);
    }

    public void setLayer(RectStrokeDrawable layer) {
        ANRTrace.e(7115);
        this.layer = layer;
        ANRTrace.a(7115);
    }

    public VisualPatch setDrawable(BitmapDrawable drawable) {
        ANRTrace.e(7138);
        this.drawable = drawable;
        ANRTrace.a(7138);
        return this;
    }

    public void setClipEnabled(boolean clipEnabled) {
        ANRTrace.e(7165);
        this.clipEnabled = clipEnabled;
        ANRTrace.a(7165);
    }

    public void setType(int type) {
        ANRTrace.e(7223);
        this.type = type;
        ANRTrace.a(7223);
    }

    public void setWidth(int w) {
        ANRTrace.e(7217);
        this.width = w;
        ANRTrace.a(7217);
    }

    public void setHeight(int h) {
        ANRTrace.e(7219);
        this.height = h;
        ANRTrace.a(7219);
    }

    public VisualPatch setHighlighted(boolean highlighted) {
        ANRTrace.e(7148);
        this.highlighted = highlighted;
        ANRTrace.a(7148);
        return this;
    }

    public VisualPatch setSelected(boolean selected) {
        ANRTrace.e(7169);
        this.selected = selected;
        ANRTrace.a(7169);
        return this;
    }

    public VisualPatch setRenderable(boolean renderable) {
        ANRTrace.e(7113);
        this.renderable = renderable;
        ANRTrace.a(7113);
        return this;
    }

    public VisualPatch setAnchor(int x, int y) {
        ANRTrace.e(7160);
        anchor.set(x, y);
        ANRTrace.a(7160);
        return this;
    }


    public VisualPatch setPath(String path) {
        ANRTrace.e(7136);
        this.path = path;
        ANRTrace.a(7136);
        return this;
    }


    public VisualPatch setListener(BorderRenderer listener) {
        ANRTrace.e(7109);
        this.listener = listener;
        ANRTrace.a(7109);
        return this;
    }

    public VisualPatch setTiled(boolean isTiled) {
        ANRTrace.e(7119);
        this.tiled = isTiled;
        ANRTrace.a(7119);
        return this;
    }

    // Null is ignored and keeps the previous reference; setCachedBitmapRef below stores whatever
    // it is given, null included.
    public void setCachedBitmap(Bitmap cache) {
        ANRTrace.e(7131);
        if (cache != null) {
            this.cachedBitmap = new WeakReference<>(cache);
        }
        ANRTrace.a(7131);
    }

    protected void setCachedBitmapRef(WeakReference<Bitmap> cache) {
        ANRTrace.e(7133);
        this.cachedBitmap = cache;
        ANRTrace.a(7133);
    }

    //endregion

    //region life cycle

    public VisualPatch(VisualPatch patch) {
        // Copies layout fields from patch, but bounds, normalizedBounds and clipRect are rebuilt
        // from the copied position and size, so a clip set on the source through setClip is not
        // carried over. The copy gets a fresh empty layer list, its own background renderer and
        // identity matrices from the field initializers.
        this.type = patch.getType();
        this.imageWidth = patch.imageWidth;
        this.imageHeight = patch.imageHeight;
        this.width = patch.width;
        this.height = patch.height;
        this.marginLeft = patch.marginLeft;
        this.marginTop = patch.marginTop;
        this.marginRight = patch.marginRight;
        this.marginBottom = patch.marginBottom;
        // The copy gets its own Point objects, so moving one patch through setPosition or
        // anchorTo leaves the other patch's position alone.
        this.position = new Point(patch.position);
        this.anchor = new Point(patch.anchor);
        this.fixedAspect = patch.fixedAspect;
        this.mirrored = patch.mirrored;
        this.movable = patch.movable;
        this.fixedSize = patch.fixedSize;
        this.stretchable = patch.stretchable;
        this.shadowed = patch.shadowed;
        this.outlined = patch.outlined;
        this.scaleX = patch.scaleX;
        this.scaleY = patch.scaleY;
        this.rotation = patch.rotation;
        this.alpha = patch.alpha;
        this.snapToGrid = patch.snapToGrid;
        this.selected = patch.selected;
        this.draggable = patch.draggable;
        this.highlighted = patch.highlighted;
        this.clipEnabled = patch.clipEnabled;
        this.layerPolicy = patch.layerPolicy;
        this.path = patch.path;
        this.tiled = patch.tiled;
        this.index = patch.index;
        this.seed = patch.seed;
        this.label = patch.label;
        this.tag = patch.tag;
        // bitmap and drawable are the same objects the source holds, not duplicates, and
        // enabledSides is the same array object.
        this.bitmap = patch.bitmap;
        this.drawable = patch.drawable;
        this.hidden = patch.hidden;
        this.enabledSides = patch.enabledSides;
        this.renderable = patch.renderable;
        this.zOrder = patch.zOrder;
        this.anchorIndex = patch.anchorIndex;
        this.layoutMode = patch.layoutMode;
        this.anchorOffsetX = patch.anchorOffsetX;
        this.anchorOffsetY = patch.anchorOffsetY;

        // Bounds follow from the top-left corner and size, e.g. position (10, 20) with size 100 x
        // 50 gives (10, 20, 110, 70).
        bounds = new Rect(position.x, position.y, position.x + width, position.y + height);
        // Float division: an imageWidth or imageHeight of zero yields Infinity or NaN here rather
        // than an exception.
        normalizedBounds = new RectF(bounds.left * 1f / imageWidth, bounds.top * 1f / imageHeight, bounds.right * 1f / imageWidth, bounds.bottom * 1f / imageHeight);
        clipRect = new Rect(bounds);
    }

    // Takes every value from the builder; position, anchor and the sides array are the builder's
    // own objects rather than copies.
    public VisualPatch(@NonNull Builder builder) {
        this.type = builder.type;
        this.imageWidth = builder.imageWidth;
        this.imageHeight = builder.imageHeight;
        this.width = builder.width;
        this.height = builder.height;
        this.marginLeft = builder.marginLeft;
        this.marginTop = builder.marginTop;
        this.marginRight = builder.marginRight;
        this.marginBottom = builder.marginBottom;
        this.paddingLeft = builder.paddingLeft;
        this.paddingTop = builder.paddingTop;
        this.paddingRight = builder.paddingRight;
        this.paddingBottom = builder.paddingBottom;
        this.position = builder.position;
        this.anchor = builder.anchor;
        this.fixedAspect = builder.fixedAspect;
        this.mirrored = builder.mirrored;
        this.clipEnabled = builder.clipEnabled;
        this.movable = builder.movable;
        this.lockedPosition = builder.lockedPosition;
        this.fixedSize = builder.fixedSize;
        this.stretchable = builder.stretchable;
        this.shadowed = builder.shadowed;
        this.outlined = builder.outlined;
        this.rotation = builder.rotation;
        this.scaleX = builder.scaleX;
        this.scaleY = builder.scaleY;
        this.alpha = builder.alpha;
        this.snapToGrid = builder.snapToGrid;
        this.highlighted = builder.highlighted;
        this.draggable = builder.draggable;
        this.layerPolicy = builder.layerPolicy;
        this.path = builder.path;
        this.tiled = builder.tiled;
        this.index = builder.index;
        this.seed = builder.seed;
        this.label = builder.label;
        this.tag = builder.tag;
        this.drawable = builder.drawable;
        this.hidden = builder.hidden;
        this.enabledSides = builder.sides;
        this.zOrder = builder.zOrder;
        this.anchorIndex = builder.anchorIndex;
        this.layoutMode = builder.layoutMode;
        this.anchorOffsetX = builder.anchorOffsetX;
        this.anchorOffsetY = builder.anchorOffsetY;

        bounds = new Rect(position.x, position.y, position.x + width, position.y + height);
        normalizedBounds = new RectF(bounds.left * 1f / imageWidth, bounds.top * 1f / imageHeight, bounds.right * 1f / imageWidth, bounds.bottom * 1f / imageHeight);
        clipRect = new Rect(bounds);
    }

    // Reads fields in exactly the order and types writeToParcel writes them; changing one side's
    // order misaligns every later value.
    protected VisualPatch(Parcel in) {
        type = in.readInt();
        path = in.readString();
        tiled = in.readByte() != 0;
        tag = in.readInt();
        index = in.readInt();
        seed = in.readLong();
        label = in.readString();
        position = in.readParcelable(Point.class.getClassLoader());
        anchor = in.readParcelable(Point.class.getClassLoader());
        bounds = in.readParcelable(Rect.class.getClassLoader());
        clipRect = in.readParcelable(Rect.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
        hidden = in.readByte() != 0;
        enabledSides = in.createBooleanArray();
        borderLeft = in.readInt();
        borderTop = in.readInt();
        borderRight = in.readInt();
        borderBottom = in.readInt();
        marginLeft = in.readInt();
        marginTop = in.readInt();
        marginRight = in.readInt();
        marginBottom = in.readInt();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        fixedAspect = in.readByte() != 0;
        mirrored = in.readByte() != 0;
        clipEnabled = in.readByte() != 0;
        movable = in.readByte() != 0;
        lockedPosition = in.readByte() != 0;
        fixedSize = in.readByte() != 0;
        stretchable = in.readByte() != 0;
        shadowed = in.readByte() != 0;
        outlined = in.readByte() != 0;
        rotation = in.readInt();
        scaleX = in.readFloat();
        scaleY = in.readFloat();
        alpha = in.readFloat();
        snapToGrid = in.readByte() != 0;
        highlighted = in.readByte() != 0;
        selected = in.readByte() != 0;
        zOrder = in.readInt();
        anchorIndex = in.readInt();
        layoutMode = in.readInt();
        anchorOffsetX = in.readInt();
        anchorOffsetY = in.readInt();

        // normalizedBounds is not in the parcel, so it is recomputed from the restored bounds and
        // image size.
        normalizedBounds = new RectF(bounds.left * 1f / imageWidth, bounds.top * 1f / imageHeight, bounds.right * 1f / imageWidth, bounds.bottom * 1f / imageHeight);
    }

    //endregion

    //region Geometry

    public VisualPatch addLayer(@NonNull PatchContent layer) {
        ANRTrace.e(7107);
        // Layers draw in insertion order after the background; locking the list keeps a draw on
        // another thread from iterating it mid-change.
        synchronized (layers) {
            layers.add(layer);
        }
        ANRTrace.a(7107);
        return this;
    }

    public Point getCenter() {
        ANRTrace.e(7193);
        // Rect.centerX and centerY halve with integer arithmetic, e.g. left 10 and right 21 give a
        // centre x of 15.
        Point point = new Point(bounds.centerX(), bounds.centerY());
        ANRTrace.a(7193);
        return point;
    }

    public int verticalCenterOffset() {
        ANRTrace.e(7195);
        // Distance from the centre to the image's top edge at y 0, e.g. a centre at y 200 gives
        // 200.
        int abs = Math.abs(getCenter().y);
        ANRTrace.a(7195);
        return abs;
    }

    public int horizontalCenterOffset() {
        ANRTrace.e(7194);
        int abs = Math.abs(getCenter().x);
        ANRTrace.a(7194);
        return abs;
    }

    public int verticalDistanceToBottom() {
        ANRTrace.e(7197);
        // Distance from the centre to the image's bottom edge, e.g. a centre at y 200 in an image
        // 1000 high gives 800.
        int abs = Math.abs(getCenter().y - imageHeight);
        ANRTrace.a(7197);
        return abs;
    }

    public int horizontalDistanceToRight() {
        ANRTrace.e(7196);
        int abs = Math.abs(getCenter().x - imageWidth);
        ANRTrace.a(7196);
        return abs;
    }

    public int horizontalDistanceTo(@NonNull VisualPatch other) {
        ANRTrace.e(7198);
        // Compares centres only, e.g. centres at x 100 and x 350 give 250 whichever patch is
        // asked.
        int dis = Math.abs(getCenter().x - other.getCenter().x);
        ANRTrace.a(7198);
        return dis;
    }

    public int verticalDistanceTo(@NonNull VisualPatch other) {
        ANRTrace.e(7199);
        int dis = Math.abs(getCenter().y - other.getCenter().y);
        ANRTrace.a(7199);
        return dis;
    }

    public void release() {
        ANRTrace.e(7118);
        // Both bitmaps pass through recycleBitmap, so the one held as cachedBitmap survives;
        // dropping drawable lets a later loadBitmap decode again, since loading is skipped while a
        // drawable exists.
        recycleBitmap(bitmap);
        if (drawable != null) {
            recycleBitmap(drawable.getBitmap());
            drawable = null;
        }

        // Clearing under the list lock keeps a concurrent draw from seeing the list mid-clear.
        synchronized (layers) {
            layers.clear();
        }
        ANRTrace.a(7118);
    }

    public void clampTo(Rect canvasRect) {
        ANRTrace.e(7200);
        if (canvasRect == null) {
            ANRTrace.a(7200);
            return;
        }
        // Patches with movable false are never clamped. Each edge is pulled in on its own, so a
        // patch overhanging on the left, e.g. left -30 and right 70 in a canvas 0 to 100, ends at
        // 0 to 70 and loses 30 of width rather than sliding right.
        if (movable) {
            if (bounds.left < canvasRect.left) {
                bounds.left = canvasRect.left;
            }
            if (bounds.top < canvasRect.top) {
                bounds.top = canvasRect.top;
            }
            if (bounds.right > canvasRect.right) {
                bounds.right = canvasRect.right;
            }
            if (bounds.bottom > canvasRect.bottom) {
                bounds.bottom = canvasRect.bottom;
            }
            // Clamping can shrink the rectangle, so the cached size is taken again from bounds.
            // Position follows the clamped top-left corner.
            width = bounds.width();
            height = bounds.height();
            position.set(bounds.left, bounds.top);
        }
        ANRTrace.a(7200);
    }

    /**
     * @param x delta X
     * @param y delta Y
     */
    public void translate(int x, int y) {
        ANRTrace.e(7211);
        setPosition(position.x + x, position.y + y);
        ANRTrace.a(7211);
    }

    public void setPosition(int x, int y) {
        ANRTrace.e(7212);
        position.set(x, y);
        // offsetTo moves bounds without changing its size, so width and height stay valid; unlike
        // setBounds nothing is resized.
        bounds.offsetTo(position.x, position.y);
        ANRTrace.a(7212);
    }

    public void applyRelativeBounds(@NonNull Rect other, @NonNull Rect relativeTo, float scale) {
        ANRTrace.e(7187);
        // Inverse of computeScaledBounds: subtracts relativeTo's top-left corner and divides by
        // scale, e.g. other (110, 220, 310, 420), relativeTo at (10, 20) and scale 2 give (50,
        // 100, 150, 200). The int casts truncate toward zero, and setBounds then updates position
        // and size.
        setBounds((int) ((other.left - relativeTo.left) / scale), (int) ((other.top - relativeTo.top) / scale),
                (int) ((other.right - relativeTo.left) / scale), (int) ((other.bottom - relativeTo.top) / scale));
        ANRTrace.a(7187);
    }

    public void computeScaledBounds(@NonNull Rect canvasRect, float scale, @NonNull Rect toDraw) {
        ANRTrace.e(7189);
        // Multiplies each edge by scale, truncates it to int and shifts it by canvasRect's corner,
        // e.g. bounds (50, 100, 150, 200), canvas at (10, 20) and scale 2 give (110, 220, 310,
        // 420). Edges are truncated one by one, so the scaled width can differ by one from width
        // times scale.
        toDraw.set(canvasRect.left + (int) (bounds.left * scale), canvasRect.top + ((int) (bounds.top * scale)),
                canvasRect.left + ((int) (bounds.right * scale)), canvasRect.top + ((int) (bounds.bottom * scale)));
        ANRTrace.a(7189);
    }

    public Rect getScaledBounds(@NonNull Rect canvasRect, float scale) {
        ANRTrace.e(7190);
        // The result is the shared scratchRect; copy it before another call if it must be kept,
        // and do not share it across threads.
        computeScaledBounds(canvasRect, scale, scratchRect);
        Rect rect = scratchRect;
        ANRTrace.a(7190);
        return rect;
    }

    public void toLocalRect(@NonNull Rect other, @NonNull Rect local, float ratio, @NonNull Rect rect) {
        ANRTrace.e(7188);
        // Same arithmetic as applyRelativeBounds, but the result goes into rect and this patch's
        // own bounds stay unchanged.
        rect.set((int) ((other.left - local.left) / ratio), (int) ((other.top - local.top) / ratio), (int) ((other.right - local.left) / ratio), (int) ((other.bottom - local.top) / ratio));
        ANRTrace.a(7188);
    }

    public PointF toScreenPoint(float x, float y, @NonNull Rect canvasRect, float scale) {
        ANRTrace.e(7191);
        Rect inner = new Rect();
        // x and y are unscaled offsets from the patch's top-left, e.g. bounds left 50, canvas left
        // 10, scale 2 and x 5 give screen x 10 + 100 + 10 = 120.
        computeScaledBounds(canvasRect, scale, inner);
        PointF pointF = new PointF(inner.left + (x * scale), inner.top + (y * scale));
        ANRTrace.a(7191);
        return pointF;
    }

    public boolean containsRect(@NonNull Rect rect) {
        ANRTrace.e(7201);
        boolean result = clipRect.contains(rect);
        ANRTrace.a(7201);
        return result;
    }

    public boolean growBy(int xOffset, int yOffset) {
        ANRTrace.e(7208);
        // Only movable patches grow; the top-left corner stays fixed while the right and bottom
        // edges move, e.g. position (50, 50), size 100 x 40 and growBy(20, -10) give bounds (50,
        // 50, 170, 80).
        if (movable) {
            width += xOffset;
            height += yOffset;
            bounds.set(position.x, position.y, position.x + width, position.y + height);
            ANRTrace.a(7208);
            // Reports whether anything changed: false for a (0, 0) call and for immovable patches,
            // which the scale helpers below turn into 1.
            return (xOffset == 0 && yOffset == 0) ? false : true;
        } else {
            ANRTrace.a(7208);
            return false;
        }
    }

    public boolean growAnchoredBy(int xOffset, int yOffset) {
        ANRTrace.e(7205);
        // Also shifts the top-left corner back by the offsets so the right and bottom edges stay
        // put, e.g. x 50, width 100 and xOffset 20 give x 30 and width 120, with the right edge
        // still at 150.
        if (movable) {
            width += xOffset;
            height += yOffset;
            position.offset(-xOffset, -yOffset);
            bounds.set(position.x, position.y, position.x + width, position.y + height);
            ANRTrace.a(7205);
            return (xOffset == 0 && yOffset == 0) ? false : true;
        } else {
            ANRTrace.a(7205);
            return false;
        }
    }

    // Grows the width by dx through growBy and returns new width over old, e.g. 100 grown by 20
    // gives 1.2; returns 1 when growBy reports no change. The division is in float, so an old
    // width of 0 with a non-zero dx gives Infinity.
    public float widthScaleAfterResize(int dx) {
        ANRTrace.e(7209);
        int oldWidth = width;
        if (!growBy(dx, 0)) {
            ANRTrace.a(7209);
            return 1f;
        }
        float width = this.width;
        float oldWidth2 = oldWidth;
        float f = width * 1f / oldWidth2;
        ANRTrace.a(7209);
        return f;
    }

    // Height counterpart of widthScaleAfterResize, using growBy(0, dy) so only the bottom edge
    // moves.
    public float heightScaleAfterResize(int dy) {
        ANRTrace.e(7210);
        int oldHeight = height;
        if (!growBy(0, dy)) {
            ANRTrace.a(7210);
            return 1f;
        }
        float height = this.height;
        float oldHeight2 = oldHeight;
        float f = height * 1f / oldHeight2;
        ANRTrace.a(7210);
        return f;
    }

    // Like widthScaleAfterResize but through growAnchoredBy, so the left edge moves and the right
    // edge stays, e.g. width 100 and dx 50 give 1.5 with position x reduced by 50.
    public float widthScaleAfterMove(int dx) {
        ANRTrace.e(7206);
        int oldWidth = width;
        if (!growAnchoredBy(dx, 0)) {
            ANRTrace.a(7206);
            return 1f;
        }
        float width = this.width;
        float oldWidth2 = oldWidth;
        float f = width * 1f / oldWidth2;
        ANRTrace.a(7206);
        return f;
    }

    // Height counterpart of widthScaleAfterMove: the top edge moves and the bottom edge stays.
    public float heightScaleAfterMove(int dy) {
        ANRTrace.e(7207);
        int oldHeight = height;
        if (!growAnchoredBy(0, dy)) {
            ANRTrace.a(7207);
            return 1f;
        }
        float height = this.height;
        float oldHeight2 = oldHeight;
        float f = height * 1f / oldHeight2;
        ANRTrace.a(7207);
        return f;
    }

    public boolean isLockedPosition() {
        ANRTrace.e(7168);
        boolean z = lockedPosition;
        ANRTrace.a(7168);
        return z;
    }

    public boolean isMovable() {
        ANRTrace.e(7167);
        boolean z = movable;
        ANRTrace.a(7167);
        return z;
    }

    public boolean isClipEnabled() {
        ANRTrace.e(7166);
        boolean z = clipEnabled;
        ANRTrace.a(7166);
        return z;
    }

    public int getWidth() {
        ANRTrace.e(7216);
        int i = width;
        ANRTrace.a(7216);
        return i;
    }

    public int getHeight() {
        ANRTrace.e(7218);
        int i = height;
        ANRTrace.a(7218);
        return i;
    }

    public boolean isFixedAspect() {
        ANRTrace.e(7213);
        boolean z = fixedAspect;
        ANRTrace.a(7213);
        return z;
    }

    // Keeps position and the cached width and height in step with bounds; applyRelativeBounds and
    // anchorTo go through it. The equality checks only skip redundant writes, so the outcome is
    // the same either way.
    protected void setBounds(int left, int top, int right, int bottom) {
        ANRTrace.e(7104);
        bounds.set(left, top, right, bottom);
        if (!(position.x == left && position.y == top)) {
            position.set(left, top);
        }
        if (!(width == bounds.width() && height == bounds.height())) {
            width = bounds.width();
            height = bounds.height();
        }
        ANRTrace.a(7104);
    }

    public boolean isHidden() {
        ANRTrace.e(7202);
        boolean z = hidden;
        ANRTrace.a(7202);
        return z;
    }

    // Forwards only to the stroke layer and does nothing when none is set; the hidden flag stays
    // as it was.
    public void setVisible(boolean v) {
        ANRTrace.e(7117);
        if (layer != null) {
            layer.setVisible(v, true);
        }
        ANRTrace.a(7117);
    }

    public boolean isSelected() {
        ANRTrace.e(7170);
        boolean z = selected;
        ANRTrace.a(7170);
        return z;
    }

    public boolean isInteractive() {
        ANRTrace.e(7227);
        boolean z = interactive;
        ANRTrace.a(7227);
        return z;
    }

    public void setInteractive(boolean interactive) {
        ANRTrace.e(7226);
        this.interactive = interactive;
        ANRTrace.a(7226);
    }

    public void setRedrawPending(boolean redrawPending) {
        ANRTrace.e(7232);
        this.redrawPending = redrawPending;
        ANRTrace.a(7232);
    }

    public boolean isRedrawPending() {
        ANRTrace.e(7233);
        boolean z = redrawPending;
        ANRTrace.a(7233);
        return z;
    }

    public final int getImageWidth() {
        ANRTrace.e(7214);
        int i = imageWidth;
        ANRTrace.a(7214);
        return i;
    }

    public final int getImageHeight() {
        ANRTrace.e(7215);
        int i = imageHeight;
        ANRTrace.a(7215);
        return i;
    }

    public boolean isHighlighted() {
        ANRTrace.e(7147);
        boolean z = highlighted;
        ANRTrace.a(7147);
        return z;
    }

    public boolean isShadowed() {
        ANRTrace.e(7152);
        boolean z = shadowed;
        ANRTrace.a(7152);
        return z;
    }

    public boolean isOutlined() {
        ANRTrace.e(7153);
        boolean z = outlined;
        ANRTrace.a(7153);
        return z;
    }

    // True when any of stretchable, shadowed or outlined is set; mirrored, highlighted and the
    // other flags do not count.
    public boolean hasAnyEffect() {
        ANRTrace.e(7150);
        boolean z = stretchable || shadowed || outlined;
        ANRTrace.a(7150);
        return z;
    }

    public int getPaddingBottom() {
        ANRTrace.e(7146);
        int i = paddingBottom;
        ANRTrace.a(7146);
        return i;
    }

    public int getPaddingRight() {
        ANRTrace.e(7145);
        int i = paddingRight;
        ANRTrace.a(7145);
        return i;
    }

    public int getPaddingLeft() {
        ANRTrace.e(7143);
        int i = paddingLeft;
        ANRTrace.a(7143);
        return i;
    }

    public int getPaddingTop() {
        ANRTrace.e(7144);
        int i = paddingTop;
        ANRTrace.a(7144);
        return i;
    }

    public int getMarginLeft() {
        ANRTrace.e(7139);
        int i = marginLeft;
        ANRTrace.a(7139);
        return i;
    }

    public int getMarginTop() {
        ANRTrace.e(7140);
        int i = marginTop;
        ANRTrace.a(7140);
        return i;
    }

    public int getMarginRight() {
        ANRTrace.e(7141);
        int i = marginRight;
        ANRTrace.a(7141);
        return i;
    }

    public int getMarginBottom() {
        ANRTrace.e(7142);
        int i = marginBottom;
        ANRTrace.a(7142);
        return i;
    }

    // Zero: the parcel carries no file descriptors.
    public int describeContents() {
        ANRTrace.e(7172);
        ANRTrace.a(7172);
        return 0;
    }

    // Booleans go out as one byte each, 1 or 0, and are read back with != 0. Only the fields
    // written here survive a parcel round trip; transient drawing state such as the bitmap,
    // drawable, layers, renderer and matrices comes back empty, null or at identity.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ANRTrace.e(7171);
        dest.writeInt(type);
        dest.writeString(path);
        dest.writeByte((byte) (tiled ? 1 : 0));
        dest.writeInt(tag);
        dest.writeInt(index);
        dest.writeLong(seed);
        dest.writeString(label);
        dest.writeParcelable(position, 0);
        dest.writeParcelable(anchor, 0);
        // bounds and clipRect travel as separate rectangles, so a clip set through setClip
        // survives a parcel round trip, unlike a pass through the copy constructor.
        dest.writeParcelable(bounds, 0);
        dest.writeParcelable(clipRect, 0);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeBooleanArray(enabledSides);
        dest.writeInt(borderLeft);
        dest.writeInt(borderTop);
        dest.writeInt(borderRight);
        dest.writeInt(borderBottom);
        dest.writeInt(marginLeft);
        dest.writeInt(marginTop);
        dest.writeInt(marginRight);
        dest.writeInt(marginBottom);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeByte((byte) (fixedAspect ? 1 : 0));
        dest.writeByte((byte) (mirrored ? 1 : 0));
        dest.writeByte((byte) (clipEnabled ? 1 : 0));
        dest.writeByte((byte) (movable ? 1 : 0));
        dest.writeByte((byte) (lockedPosition ? 1 : 0));
        dest.writeByte((byte) (fixedSize ? 1 : 0));
        dest.writeByte((byte) (stretchable ? 1 : 0));
        dest.writeByte((byte) (shadowed ? 1 : 0));
        dest.writeByte((byte) (outlined ? 1 : 0));
        dest.writeInt(rotation);
        dest.writeFloat(scaleX);
        dest.writeFloat(scaleY);
        dest.writeFloat(alpha);
        dest.writeByte((byte) (snapToGrid ? 1 : 0));
        dest.writeByte((byte) (highlighted ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(zOrder);
        dest.writeInt(anchorIndex);
        dest.writeInt(layoutMode);
        dest.writeInt(anchorOffsetX);
        dest.writeInt(anchorOffsetY);
        ANRTrace.a(7171);
    }

    public float alignWithin(int aspectRatio, @NonNull Rect outerRect) {
        ANRTrace.e(7185);
        // Passes the current width and height with aspectRatio and outerRect to
        // AspectRatioUtils.fitWidth and returns its factor unchanged.
        float calcScaleFactor = AspectRatioUtils.fitWidth(getWidth(), getHeight(), aspectRatio, outerRect);
        ANRTrace.a(7185);
        return calcScaleFactor;
    }

    public float calcScale(int parentWidth, int parentHeight, Rect border) {
        ANRTrace.e(7184);
        // Passes the current size, the parent size and border to AspectRatioUtils.fitInside and
        // returns its factor unchanged.
        float calcScaleFactor = AspectRatioUtils.fitInside(getWidth(), getHeight(), parentWidth, parentHeight, border);
        ANRTrace.a(7184);
        return calcScaleFactor;
    }

    //endregion

    /**
     * Draws the background first and then every layer on top of it.
     */
    public void draw(@NonNull Canvas canvas, Rect canvasRect, float scale) {
        ANRTrace.e(7186);
        renderer.draw(canvas, canvasRect, scale);
        // Locking the list pairs with addLayer and release, so layers are not added or cleared
        // while this loop runs.
        synchronized (layers) {
            for (PatchContent layer : layers) {
                layer.draw(canvas, canvasRect, scale);
            }
        }
        ANRTrace.a(7186);
    }

    @DigestMethod(dimension = "content")
    public int contentHash() {
        ANRTrace.e(7102);
        // Joins the decimal text of three ints, the object's hashCode, the hash of transform's
        // short string and the hash of bounds' short string, and hashes the joined string. This
        // class does not override hashCode, so for a plain VisualPatch two patches with equal
        // geometry still give different digests, while moving, resizing or rotating the same patch
        // changes its result.
        StringBuilder builder = new StringBuilder();
        builder.append(hashCode());
        builder.append(transform != null ? transform.toShortString().hashCode() : DefaultConstants.DEFAULT_DIGEST);
        builder.append(bounds != null ? bounds.toShortString().hashCode() : DefaultConstants.DEFAULT_DIGEST);
        int builderString = builder.toString().hashCode();
        ANRTrace.a(7102);
        return builderString;
    }

    public void resetInverseMatrix() {
        ANRTrace.e(7178);
        inverseMatrix.reset();
        ANRTrace.a(7178);
    }

    public void resetTransform() {
        ANRTrace.e(7176);
        transform.reset();
        ANRTrace.a(7176);
    }

    public void applyRotation(boolean newRotation, MatrixTransform.ZoomState ts, MatrixTransform.ZoomState tsi) {
        ANRTrace.e(7103);
        // Applies the same step to both matrices, transform about the point from ts.getTranslateX
        // and getTranslateY and inverseMatrix about the point from tsi.
        patchStdRotate(newRotation, ts, transform);
        patchStdRotate(newRotation, tsi, inverseMatrix);
        ANRTrace.a(7103);
    }

    // Turns the matrix on to the next quarter turn around the state's pivot.
    private void patchStdRotate(boolean isNewRotation, MatrixTransform.ZoomState ts, Matrix transform) {
        ANRTrace.e(7103);
        // Under one degree either way counts as unrotated and gets a plain 90 degree turn about
        // the pivot.
        float currentRotation = MatrixUtils.getRotation(transform);
        float absRotation = Math.abs(currentRotation);
        if (absRotation < 1.0f) {
            transform.postRotate(90.0f, ts.getTranslateX(), ts.getTranslateY());
        } else {
            // Otherwise the angle is snapped with MatrixUtils.nearestAxisAngle; a non-positive
            // result has 90 added, e.g. -90 becomes 0, and anything still under 1 is forced to 90,
            // so the post-rotation is at least one degree. If the snap returns 90, the matrix
            // turns a further 90 degrees.
            float targetNearest = MatrixUtils.nearestAxisAngle(currentRotation);
            if (Math.abs(targetNearest - 2.0f) < 0.0f) {
                targetNearest = 90.0f;
            } else if (!(targetNearest > 0.0f)) {
                targetNearest += 90.0f;
            }

            if (targetNearest < 1.0f) {
                targetNearest = 90.0f;
            }

            transform.postRotate(targetNearest, ts.getTranslateX(), ts.getTranslateY());
        }
        ANRTrace.a(7103);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        ANRTrace.e(7173);
        // Object.clone copies field values shallowly, so the clone shares bounds, position,
        // clipRect, layers and matrices with this patch; the copy constructor gives independent
        // geometry.
        Object clone = super.clone();
        ANRTrace.a(7173);
        return clone;
    }

    public int getInnerWidth() {
        ANRTrace.e(7220);
        // Width less the left and right margins, e.g. 100 - 10 - 15 = 75; margins wider than the
        // patch give a negative result.
        int i = (width - marginLeft) - marginRight;
        ANRTrace.a(7220);
        return i;
    }

    public int getInnerHeight() {
        ANRTrace.e(7221);
        int i = (height - marginTop) - marginBottom;
        ANRTrace.a(7221);
        return i;
    }

    // Replaces the border insets: the previous ones are added back first, then dx and dy are cut
    // from the restored rectangle. A side whose enabledSides flag is true takes half, the others
    // the full amount, e.g. width 100, no old borders, dx 20, left flag true and right false give
    // left 10, right 20, width 70. A later call with dx 10 and no flags first restores 100, then
    // cuts 10 and 10 to give 80.
    public void adjustBorders(int dx, int dy) {
        ANRTrace.e(7204);
        if (movable) {
            // Negative amounts, or amounts above half the restored width or height, are ignored;
            // this keeps the combined inset within the restored size even when neither side is
            // halved.
            if (dx < 0 || dy < 0 || dx > (width + borderLeft + borderRight) / 2 || dy > (height + borderTop + borderBottom) / 2) {
                ANRTrace.a(7204);
                return;
            }
            int left = enabledSides[0] ? dx / 2 : dx;
            int top = enabledSides[1] ? dy / 2 : dy;
            int right = enabledSides[2] ? dx / 2 : dx;
            int bottom = enabledSides[3] ? dy / 2 : dy;
            width += borderLeft + borderRight;
            height += borderTop + borderBottom;
            bounds.left -= borderLeft;
            bounds.top -= borderTop;
            bounds.right += borderRight;
            bounds.bottom += borderBottom;
            position.set(bounds.left, bounds.top);
            width -= left + right;
            height -= top + bottom;
            bounds.left += left;
            bounds.top += top;
            bounds.right -= right;
            bounds.bottom -= bottom;
            position.set(bounds.left, bounds.top);
            borderLeft = left;
            borderTop = top;
            borderRight = right;
            borderBottom = bottom;
        }
        ANRTrace.a(7204);
    }

    public void setClip(Rect rect) {
        ANRTrace.e(7106);
        // Copies rect's edges into the existing clipRect, so later edits to rect do not affect the
        // clip.
        clipRect.set(rect);
        ANRTrace.a(7106);
    }

    // Repositions a LAYOUT_FOLLOW patch relative to ref and leaves patches in other modes alone;
    // the size never changes, and the final setBounds moves bounds to the new corner. With no ref
    // the patch goes to (paddingLeft, paddingTop). When leaveAlone is false the four side anchors
    // centre the patch horizontally in the image instead of reading ref's x, e.g. an image 1080
    // wide and width 400 give x 340.
    public void anchorTo(@Nullable VisualPatch ref, boolean leaveAlone) {
        ANRTrace.e(7236);
        if (getLayoutMode() == LAYOUT_FOLLOW) {
            if (ref == null) {
                position.x = getPaddingLeft();
                position.y = getPaddingTop();
            } else {
                int anchor = getAnchorIndex();
                // LEFT and TOP start from ref's left x, RIGHT and BOTTOM from ref's right edge;
                // LEFT and RIGHT align with ref's top, while TOP and BOTTOM sit below ref's bottom
                // edge. The offsets are then added, e.g. ANCHOR_RIGHT with ref at (100, 200),
                // width 300 and offsets (20, 5) gives (420, 205).
                if (anchor == ANCHOR_LEFT) {
                    position.x = leaveAlone ? ref.position.x + getAnchorOffsetX() : (getImageWidth() - width) / 2;
                    position.y = ref.position.y + getAnchorOffsetY();
                } else if (anchor == ANCHOR_RIGHT) {
                    position.x = leaveAlone ? (ref.position.x + ref.getWidth()) + getAnchorOffsetX() : (getImageWidth() - width) / 2;
                    position.y = ref.position.y + getAnchorOffsetY();
                } else if (anchor == ANCHOR_TOP) {
                    position.x = leaveAlone ? ref.position.x + getAnchorOffsetX() : (getImageWidth() - width) / 2;
                    position.y = ref.position.y + ref.getHeight() + getAnchorOffsetY();
                } else if (anchor == ANCHOR_BOTTOM) {
                    position.x = leaveAlone ? (ref.position.x + ref.getWidth()) + getAnchorOffsetX() : (getImageWidth() - width) / 2;
                    position.y = ref.position.y + ref.getHeight() + getAnchorOffsetY();
                } else if (anchor == ANCHOR_FREE) {
                    // ANCHOR_FREE reads ref.bounds and paddings rather than ref's position and the
                    // anchor offsets: leaveAlone places the patch past ref's right edge plus both
                    // paddings; otherwise paddingLeft is used unless it equals UNSET, and then the
                    // patch is right-aligned, e.g. image 1080, paddingRight 20 and width 300 give
                    // x 760.
                    position.x = leaveAlone ? ref.bounds.right + ref.getPaddingRight() + getPaddingLeft() : getPaddingLeft() != UNSET ? getPaddingLeft() : (getImageWidth() - getPaddingRight()) - getWidth();
                    position.y = ref.bounds.bottom + ref.getPaddingBottom() + getPaddingTop();
                }
            }
            // Any other anchorIndex leaves position as it was; setBounds still runs and re-syncs
            // bounds to position and the current size.
            setBounds(position.x, position.y, position.x + getWidth(), position.y + getHeight());
        }
        ANRTrace.a(7236);
    }

    public void setLaidOut(boolean laidOut) {
        ANRTrace.e(7234);
        this.laidOut = laidOut;
        ANRTrace.a(7234);
    }

    public boolean isLaidOut() {
        ANRTrace.e(7235);
        boolean z = laidOut;
        ANRTrace.a(7235);
        return z;
    }

    // Skips when a drawable already exists or path is empty, and treats path as a file path only,
    // with no asset fallback. The larger image dimension is passed as the size argument to
    // BitmapUtils.loadNativeBitmapFromFile; a missing file leaves drawable null so a later call
    // can retry.
    public void loadBitmapNative(@NonNull Context context) {
        ANRTrace.e(7182);
        Debug.e("VisualPatch", "当前线程： " + Thread.currentThread().getName());
        if (drawable == null && !TextUtils.isEmpty(path)) {
            Bitmap bmp = null;
            File file = new File(path);
            if (file.exists()) {
                int size = Math.max(getImageWidth(), getImageHeight());
                NativeBitmap nativeBitmap = BitmapUtils.loadNativeBitmapFromFile(path, size, true, false);
                bmp = nativeBitmap.getImage();
                nativeBitmap.recycle();
            }
            if (bmp != null) {
                drawable = new BitmapDrawable(context.getResources(), bmp);
                // Tiled patches repeat the bitmap along both axes instead of stretching it over
                // the bounds.
                if (isTiled()) {
                    drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
            }
        }
        ANRTrace.a(7182);
    }

    // Loads only when no drawable exists; loadBitmapInternal with isReset true forces a reload.
    public void loadBitmap(Context context) {
        ANRTrace.e(7183);
        loadBitmapInternal(context, false);
        ANRTrace.a(7183);
    }

    // isReset forces a new decode even when a drawable exists, and an empty or null path skips
    // loading. A path starting with File.separator is read from the file system; any other path is
    // opened as an asset through the context. drawable is replaced only when a bitmap was decoded,
    // so every failure keeps the previous drawable.
    public void loadBitmapInternal(Context context, boolean isReset) {
        ANRTrace.e(7181);
        Debug.e("VisualPatch", "当前线程： " + Thread.currentThread().getName());
        if ((drawable == null || isReset) && !TextUtils.isEmpty(path)) {
            Bitmap bmp = null;
            if (path.startsWith(File.separator)) {
                File file = new File(path);
                if (file.exists()) {
                    try {
                        // Decodes at the image size in ARGB_8888 first; on OutOfMemoryError it
                        // retries in ARGB_4444, which needs half the bytes per pixel, and returns
                        // quietly if that also fails.
                        bmp = BitmapUtil.decodeFileWithConfig(path, Bitmap.Config.ARGB_8888, getImageWidth(), getImageHeight());
                    } catch (OutOfMemoryError e) {
                        try {
                            bmp = BitmapUtil.decodeFileWithConfig(path, Bitmap.Config.ARGB_4444, getImageWidth(), getImageHeight());
                        } catch (Throwable ce) {
                            ANRTrace.a(7181);
                            return;
                        }
                    }
                }
            } else {
                InputStream is = null;
                try {
                    is = context.getAssets().open(path);
                    bmp = BitmapFactory.decodeStream(is);
                } catch (OutOfMemoryError e2) {
                    // retry with a smaller pixel format
                    android.graphics.BitmapFactory.Options options = null;
                    try {
                        options = new android.graphics.BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                        // The failed decode has already consumed part of the first stream, so it
                        // is closed and the asset reopened before the retry.
                        IoUtils.close(is);
                        is = context.getAssets().open(path);
                        bmp = BitmapFactory.decodeStream(is, null, options);
                    } catch (Throwable e) {
                        Debug.printThrowable(TAG, e);
                        bmp = null;
                    } finally {
                        IoUtils.close(is);
                    }
                } catch (Throwable t) {
                    Debug.printThrowable(TAG, t);
                    bmp = null;
                } finally {
                    IoUtils.close(is);
                }
            }
            if (bmp != null) {
                drawable = new BitmapDrawable(context.getResources(), bmp);
                if (isTiled()) {
                    drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
            }
        }
        ANRTrace.a(7181);
    }

    public boolean isDraggable() {
        ANRTrace.e(7159);
        boolean z = draggable;
        ANRTrace.a(7159);
        return z;
    }

    public boolean isTiled() {
        ANRTrace.e(7120);
        boolean z = tiled;
        ANRTrace.a(7120);
        return z;
    }

    public boolean isSnapToGrid() {
        ANRTrace.e(7158);
        boolean z = snapToGrid;
        ANRTrace.a(7158);
        return z;
    }

    public int getType() {
        ANRTrace.e(7222);
        int i = type;
        ANRTrace.a(7222);
        return i;
    }

    // Collects settings for a VisualPatch with its own defaults, e.g. type -1, index 1, movable
    // true, zOrder Integer.MIN_VALUE and scaleX 1; build hands the builder to the
    // VisualPatch(Builder) constructor, which derives bounds from position and size.
    public static class Builder {

        //region Fields
        protected int type = -1;
        private int imageWidth, imageHeight;
        private int width, height;
        private int marginLeft, marginTop, marginRight, marginBottom;
        private int paddingLeft, paddingTop, paddingRight, paddingBottom;
        private Point position = new Point(0, 0);
        private Point anchor = new Point(position);
        private boolean fixedAspect = false, mirrored = false, clipEnabled = false,
                movable = true, lockedPosition = false, fixedSize = false,
                stretchable = false, shadowed = false, outlined = false, snapToGrid = false, highlighted = false, draggable = false;
        private int rotation = 0, zOrder = Integer.MIN_VALUE, anchorIndex, layoutMode = 0, anchorOffsetX = 0, anchorOffsetY;
        private float scaleX = 1.0f, scaleY = 0, alpha = 0;
        private String path;
        private boolean tiled = false;
        private int index = 1;
        private long seed = -1;
        private String label;
        private int tag = 0;
        private LayerPolicy layerPolicy = LayerPolicy.FOLLOW_SEQUENCE;
        private boolean hidden = false;

        /**
         * Order left, top, right, bottom, matching the patch's enabledSides indexes used by
         * adjustBorders.
         */
        private boolean[] sides = new boolean[4];
        private BitmapDrawable drawable = null;

        //endregion

        //region Constructors

        public Builder() {
        }

        /**
         * Sets the image size only; the patch size stays 0 x 0 until setWidth and setHeight are
         * called.
         */
        public Builder(int imageWidth, int imageHeight) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
        }

        public Builder(int imageWidth, int imageHeight, int width, int height) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.width = width;
            this.height = height;
        }

        //endregion

        //region getter

        public int getType() {
            ANRTrace.e(38498);
            int i = type;
            ANRTrace.a(38498);
            return i;
        }

        public int getImageWidth() {
            ANRTrace.e(38457);
            int i = imageWidth;
            ANRTrace.a(38457);
            return i;
        }

        public int getImageHeight() {
            ANRTrace.e(38459);
            int i = imageHeight;
            ANRTrace.a(38459);
            return i;
        }

        //endregion

        //region setter

        public Builder setZOrder(int zOrder) {
            ANRTrace.e(38492);
            this.zOrder = zOrder;
            ANRTrace.a(38492);
            return this;
        }

        public Builder setAnchorIndex(int index) {
            ANRTrace.e(38493);
            this.anchorIndex = index;
            ANRTrace.a(38493);
            return this;
        }

        public Builder setLayoutMode(int layoutMode) {
            ANRTrace.e(38494);
            this.layoutMode = layoutMode;
            ANRTrace.a(38494);
            return this;
        }

        public Builder setAnchorOffsetX(int offset) {
            ANRTrace.e(38495);
            this.anchorOffsetX = offset;
            ANRTrace.a(38495);
            return this;
        }

        public Builder setAnchorOffsetY(int offset) {
            ANRTrace.e(38496);
            this.anchorOffsetY = offset;
            ANRTrace.a(38496);
            return this;
        }

        public Builder setDraggable(boolean draggable) {
            ANRTrace.e(38482);
            this.draggable = draggable;
            ANRTrace.a(38482);
            return this;
        }

        public Builder setDrawable(BitmapDrawable drawable) {
            ANRTrace.e(38491);
            this.drawable = drawable;
            ANRTrace.a(38491);
            return this;
        }

        public Builder setTag(int tag) {
            ANRTrace.e(38488);
            this.tag = tag;
            ANRTrace.a(38488);
            return this;
        }

        public Builder setSeed(long seed) {
            ANRTrace.e(38486);
            this.seed = seed;
            ANRTrace.a(38486);
            return this;
        }

        public Builder setLabel(String label) {
            ANRTrace.e(38487);
            this.label = label;
            ANRTrace.a(38487);
            return this;
        }

        public Builder setPath(String path) {
            ANRTrace.e(38490);
            this.path = path;
            ANRTrace.a(38490);
            return this;
        }

        public Builder setTiled(boolean tiled) {
            ANRTrace.e(38489);
            this.tiled = tiled;
            ANRTrace.a(38489);
            return this;
        }

        public Builder setIndex(int index) {
            ANRTrace.e(38485);
            this.index = index;
            ANRTrace.a(38485);
            return this;
        }

        public Builder setLayerPolicy(LayerPolicy layerPolicy) {
            ANRTrace.e(38484);
            this.layerPolicy = layerPolicy;
            ANRTrace.a(38484);
            return this;
        }

        public Builder setMovable(boolean isMovable) {
            ANRTrace.e(38471);
            this.movable = isMovable;
            ANRTrace.a(38471);
            return this;
        }

        public Builder setOutlined(boolean outlined) {
            ANRTrace.e(38476);
            this.outlined = outlined;
            ANRTrace.a(38476);
            return this;
        }

        public Builder setShadowed(boolean shadowed) {
            ANRTrace.e(38475);
            this.shadowed = shadowed;
            ANRTrace.a(38475);
            return this;
        }

        public Builder setFixedSize(boolean fixedSize) {
            ANRTrace.e(38473);
            this.fixedSize = fixedSize;
            ANRTrace.a(38473);
            return this;
        }

        public Builder setStretchable(boolean stretchable) {
            ANRTrace.e(38474);
            this.stretchable = stretchable;
            ANRTrace.a(38474);
            return this;
        }

        public Builder setLockedPosition(boolean lockedPosition) {
            ANRTrace.e(38472);
            this.lockedPosition = lockedPosition;
            ANRTrace.a(38472);
            return this;
        }

        public Builder setHidden(boolean hidden) {
            ANRTrace.e(38462);
            this.hidden = hidden;
            ANRTrace.a(38462);
            return this;
        }

        public Builder setHighlighted(boolean highlighted) {
            ANRTrace.e(38483);
            this.highlighted = highlighted;
            ANRTrace.a(38483);
            return this;
        }

        public Builder setSnapToGrid(boolean snap) {
            ANRTrace.e(38481);
            this.snapToGrid = snap;
            ANRTrace.a(38481);
            return this;
        }

        public Builder setRotation(int rotation) {
            ANRTrace.e(38477);
            this.rotation = rotation;
            ANRTrace.a(38477);
            return this;
        }

        public Builder setScaleX(float scaleX) {
            ANRTrace.e(38478);
            this.scaleX = scaleX;
            ANRTrace.a(38478);
            return this;
        }

        public Builder setScaleY(float scaleY) {
            ANRTrace.e(38479);
            this.scaleY = scaleY;
            ANRTrace.a(38479);
            return this;
        }

        public Builder setAlpha(float alpha) {
            ANRTrace.e(38480);
            this.alpha = alpha;
            ANRTrace.a(38480);
            return this;
        }

        public Builder setHeight(int height) {
            ANRTrace.e(38461);
            this.height = height;
            ANRTrace.a(38461);
            return this;
        }

        public Builder setWidth(int width) {
            ANRTrace.e(38460);
            this.width = width;
            ANRTrace.a(38460);
            return this;
        }

        public Builder setMargin(int left, int top, int right, int bottom) {
            ANRTrace.e(38464);
            this.marginLeft = left;
            this.marginTop = top;
            this.marginRight = right;
            this.marginBottom = bottom;
            ANRTrace.a(38464);
            return this;
        }

        public Builder setSides(boolean left, boolean top, boolean right, boolean bottom) {
            ANRTrace.e(38463);
            sides[0] = left;
            sides[1] = top;
            sides[2] = right;
            sides[3] = bottom;
            ANRTrace.a(38463);
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            ANRTrace.e(38465);
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            ANRTrace.a(38465);
            return this;
        }

        public Builder setPosition(int x, int y) {
            ANRTrace.e(38466);
            position.set(x, y);
            ANRTrace.a(38466);
            return this;
        }

        public Builder setAnchor(int x, int y) {
            ANRTrace.e(38467);
            anchor.set(x, y);
            ANRTrace.a(38467);
            return this;
        }

        public Builder setFixedAspect(boolean fixedAspect) {
            ANRTrace.e(38468);
            this.fixedAspect = fixedAspect;
            ANRTrace.a(38468);
            return this;
        }

        public Builder setMirrored(boolean mirrored) {
            ANRTrace.e(38469);
            this.mirrored = mirrored;
            ANRTrace.a(38469);
            return this;
        }

        public Builder setClipEnabled(boolean clipEnabled) {
            ANRTrace.e(38470);
            this.clipEnabled = clipEnabled;
            ANRTrace.a(38470);
            return this;
        }

        public Builder setImageWidth(int imageWidth) {
            ANRTrace.e(38456);
            this.imageWidth = imageWidth;
            ANRTrace.a(38456);
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            ANRTrace.e(38458);
            this.imageHeight = imageHeight;
            ANRTrace.a(38458);
            return this;
        }

        /**
         * Each call makes a new patch, but patches built from the same builder share its position,
         * anchor and sides objects, so later builder setters also change those patches' points and
         * flags.
         */
        public VisualPatch build() {
            ANRTrace.e(38499);
            VisualPatch visualPatch = new VisualPatch(this);
            ANRTrace.a(38499);
            return visualPatch;
        }

        //endregion

        public Builder setType(int type) {
            ANRTrace.e(38497);
            this.type = type;
            ANRTrace.a(38497);
            return this;
        }

    }
}
