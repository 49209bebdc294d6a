/*
 * Draws a round thumbnail of an image file inside a bordered circle, and uses the parent view's
 * own drawing until a thumbnail exists. loadLatestAlbumImage looks up the newest image in the
 * media store's camera bucket and shows it at once. createThumb builds a thumbnail for a given
 * path, moves the current thumbnail to preDrawable and animates the new one in through
 * nextAnimator. Both decode bitmaps on TaskExecutor threads and size them from mWidth and mHeight,
 * which onSizeChanged records along with the two centred ovals. The stroke width and circle sizes
 * are static, so every instance shares them.
 */
package com.elrovio.camera.xcamera.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.album.provider.BucketInfo;
import com.elrovio.album.provider.MediaStoreHelper;
import com.elrovio.camera.animation.PathDrawer;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.permission.PermissionRequest;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.IconFrontView;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import app.core.context.AppContext;

import java.util.HashMap;

public final class CameraAlbumPreviewView extends IconFrontView {
    /**
     * Border line width, dpToPx(1.5). It is static, so setStrokeWidth changes it for all
     * instances, but an existing borderPaint keeps the width it was built with.
     */
    private static float strokeWidth;
    /**
     * Diameter of both the thumbnail circle and the border oval: 24dp less two stroke widths.
     */
    private static float fullSize;
    /**
     * Diameter of the optional outer ring drawn with the parent's strokePaint. It is 4 pixels
     * wider than fullSize, which leaves a 2-pixel gap on each side.
     */
    private static float strokeSize;
    /**
     * Holder for the three shared sizes; the thumbnail code reads fullSize through it.
     */
    public static final CameraAlbumPreviewView.Companion Companion;
    /**
     * Thumbnail that was showing before the latest createThumb. It is drawn under nextDrawable.
     */
    @Nullable
    private PathDrawer preDrawable;
    /**
     * Current thumbnail. loadLatestAlbumImage sets it directly, while createThumb animates it in.
     */
    @Nullable
    private PathDrawer nextDrawable;
    /**
     * Border oval bounds, centred on the origin because onDraw translates the canvas to the view
     * centre.
     */
    @NonNull
    private RectF fullRectf;
    /**
     * Outer ring bounds, centred the same way as fullRectf.
     */
    @NonNull
    private RectF strokeRectf;
    @NonNull
    private Paint borderPaint;
    /**
     * Last width from onSizeChanged. It stays 0 until the first layout, and the thumbnail code
     * then asks for 35dp instead.
     */
    private int mWidth;
    private int mHeight;
    /** Animates the next drawable in. */
    private final FloatAnimator nextAnimator;
    /**
     * Lazily created map from view id to found view. findCachedViewById fills it and
     * clearViewCache empties it.
     */
    private HashMap viewCache;

    static {
        ANRTrace.enter(28883);
        Companion = new CameraAlbumPreviewView.Companion();
        strokeWidth = DeviceUtils.dpToPx(1.5F);
        // Worked example: if dpToPx gives 3 for 1.5dp and 48 for 24dp, fullSize is 48 - 2 * 3 = 42
        // and strokeSize is 46. onSizeChanged then spans fullRectf over -21..21 and strokeRectf
        // over -23..23.
        fullSize = DeviceUtils.dpToPx(24.0F) - 2 * strokeWidth;
        strokeSize = fullSize + 4.0F;
        ANRTrace.exit(28883);
    }

    public CameraAlbumPreviewView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.fullRectf = new RectF();
        this.strokeRectf = new RectF();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The paint only strokes, and setTextColor later recolors
        // it.
        Paint paint = new Paint(1);
        paint.setColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        this.borderPaint = paint;
        // Runs from 0 to 1 over 300 ms. Only the listener's fraction reaches the drawable.
        this.nextAnimator = FloatAnimator.ofFloat(0.0F, 1.0F).setDuration(300L).setInterpolator(new SizeAdjustInterpolator()).setListener(new FloatAnimator.Listener() {
            @Override
            public void onAnimationStart(@Nullable FloatAnimator animator) {
                ANRTrace.enter(1438);
                super.onAnimationStart(animator);
                PathDrawer next = CameraAlbumPreviewView.this.getNextDrawable();
                if (next != null) {
                    // Before the first update, sets the next drawable's start and end values to 0
                    // and 1. setEndValue is skipped if setStartValue returns null.
                    PathDrawer started = next.setStartValue(0.0F);
                    if (started != null) {
                        started.setEndValue(1.0F);
                    }
                }
                ANRTrace.exit(1438);
            }

            @Override
            public void onAnimationUpdate(float fraction, float value) {
                ANRTrace.enter(1439);
                super.onAnimationUpdate(fraction, value);
                PathDrawer next = CameraAlbumPreviewView.this.getNextDrawable();
                if (next != null) {
                    // Hands the animator fraction to the drawable as its progress, then
                    // invalidates so onDraw repaints each frame. If nextDrawable is null, the
                    // frame only repaints.
                    next.setProgress(fraction);
                }
                CameraAlbumPreviewView.this.invalidate();
                ANRTrace.exit(1439);
            }
        });
    }

    public static final float getStrokeWidth() {
        ANRTrace.enter(28884);
        float value = strokeWidth;
        ANRTrace.exit(28884);
        return value;
    }

    public static final float getFullSize() {
        ANRTrace.enter(28886);
        float value = fullSize;
        ANRTrace.exit(28886);
        return value;
    }

    public static final float getStrokeSize() {
        ANRTrace.enter(28888);
        float value = strokeSize;
        ANRTrace.exit(28888);
        return value;
    }

    /**
     * Changes the size for every instance. fullRectf and strokeRectf only pick up new static sizes
     * on the next onSizeChanged.
     */
    public static final void setStrokeWidth(float value) {
        ANRTrace.enter(28885);
        strokeWidth = value;
        ANRTrace.exit(28885);
    }

    public static final void setFullSize(float value) {
        ANRTrace.enter(28887);
        fullSize = value;
        ANRTrace.exit(28887);
    }

    public static final void setStrokeSize(float value) {
        ANRTrace.enter(28889);
        strokeSize = value;
        ANRTrace.exit(28889);
    }

    // Uses a delay of 0 when bit 0 of the mask is set.
    public static void loadLatestAlbumImage$default(
        CameraAlbumPreviewView view,
        long delay,
        int mask,
        Object marker
    ) {
        ANRTrace.enter(28881);
        // When bit 0 is set, any delay the caller passed is discarded. Other mask bits and marker
        // have no effect.
        if ((mask & 1) != 0) {
            delay = 0L;
        }
        view.loadLatestAlbumImage(delay);
        ANRTrace.exit(28881);
    }

    public void clearViewCache() {
        ANRTrace.enter(28891);
        // The map is null until findCachedViewById first runs, and then there is nothing to clear.
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
        ANRTrace.exit(28891);
    }

    public View findCachedViewById(int id) {
        ANRTrace.enter(28890);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A missing entry and a stored null both read as null. So an id that findViewById cannot
        // resolve is looked up again on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        ANRTrace.exit(28890);
        return view;
    }

    @NonNull
    public final Paint getBorderPaint() {
        ANRTrace.enter(28870);
        Paint paint = this.borderPaint;
        ANRTrace.exit(28870);
        return paint;
    }

    @NonNull
    public final RectF getFullRectf() {
        ANRTrace.enter(28866);
        RectF rect = this.fullRectf;
        ANRTrace.exit(28866);
        return rect;
    }

    public final int getMHeight() {
        ANRTrace.enter(28877);
        int height = this.mHeight;
        ANRTrace.exit(28877);
        return height;
    }

    public final int getMWidth() {
        ANRTrace.enter(28875);
        int width = this.mWidth;
        ANRTrace.exit(28875);
        return width;
    }

    public final FloatAnimator getNextAnimator() {
        ANRTrace.enter(28879);
        FloatAnimator animator = this.nextAnimator;
        ANRTrace.exit(28879);
        return animator;
    }

    @Nullable
    public final PathDrawer getNextDrawable() {
        ANRTrace.enter(28864);
        PathDrawer drawer = this.nextDrawable;
        ANRTrace.exit(28864);
        return drawer;
    }

    @Nullable
    public final PathDrawer getPreDrawable() {
        ANRTrace.enter(28862);
        PathDrawer drawer = this.preDrawable;
        ANRTrace.exit(28862);
        return drawer;
    }

    @NonNull
    public final RectF getStrokeRectf() {
        ANRTrace.enter(28868);
        RectF rect = this.strokeRectf;
        ANRTrace.exit(28868);
        return rect;
    }

    public final void loadLatestAlbumImage(long delay) {
        ANRTrace.enter(28880);
        // Without the storage permission the call does nothing, and no retry is scheduled.
        if (PermissionRequest.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // This task only hands the real work to TaskExecutor, so the caller's thread never
            // decodes bitmaps.
            Runnable task = new Runnable() {
                @Override
                public final void run() {
                    ANRTrace.enter(4549);
                    TaskExecutor.execute("getAlbumImage", new Runnable() {
                        @Override
                        public final void run() {
                            ANRTrace.enter(2789);
                            Context context = AppContext.getContext();
                            // When no camera bucket is found, dirPath is passed to
                            // getLatestImagePath as null.
                            BucketInfo bucket = MediaStoreHelper.getCameraBucket(AppContext.getContext());
                            String dirPath;
                            if (bucket != null) {
                                dirPath = bucket.getDirPath();
                            } else {
                                dirPath = null;
                            }
                            String thumb = MediaStoreHelper.getLatestImagePath(context, dirPath);
                            int width;
                            // Before the first layout mWidth and mHeight are 0, so a 35dp square
                            // is requested instead.
                            if (CameraAlbumPreviewView.this.getMWidth() == 0) {
                                width = ViewUtils.dpToPx(35);
                            } else {
                                width = CameraAlbumPreviewView.this.getMWidth();
                            }
                            int height;
                            if (CameraAlbumPreviewView.this.getMHeight() == 0) {
                                height = ViewUtils.dpToPx(35);
                            } else {
                                height = CameraAlbumPreviewView.this.getMHeight();
                            }
                            // A null or empty path, or a null result from any bitmap step, leaves
                            // the current drawables unchanged.
                            if (thumb != null && thumb.length() > 0) {
                                Bitmap imageBitmap = BitmapUtil.extractThumbnail(thumb, width, height, true);
                                if (imageBitmap != null) {
                                    Bitmap cropThumb = BitmapUtil.cropToSquare(imageBitmap, true);
                                    if (cropThumb != null) {
                                        // The corner radius is half the side of the square from
                                        // cropToSquare; for example, a 70-pixel square gets radius
                                        // 35.
                                        Bitmap roundThumb = BitmapUtil.roundCorners(cropThumb,
                                                cropThumb.getWidth() / 2.0F, true);
                                        if (roundThumb != null) {
                                            CameraAlbumPreviewView view = CameraAlbumPreviewView.this;
                                            PathDrawer drawer = new PathDrawer(new BitmapDrawable(roundThumb));
                                            CameraAlbumPreviewView.Companion companion = CameraAlbumPreviewView.Companion;
                                            // Replaces nextDrawable with no animation and leaves
                                            // preDrawable alone. postInvalidate is used because
                                            // this runs on a worker thread.
                                            view.setNextDrawable(drawer
                                                    .setWidth(companion.getFullSize())
                                                    .setHeight(companion.getFullSize())
                                                    .apply());
                                            CameraAlbumPreviewView.this.postInvalidate();
                                        }
                                    }
                                }
                            }
                            ANRTrace.exit(2789);
                        }
                    });
                    ANRTrace.exit(4549);
                }
            };
            // A positive delay posts the task on the view's message queue. Zero or a negative
            // delay runs it at once on the calling thread.
            if (delay > 0L) {
                this.postDelayed(task, delay);
            } else {
                task.run();
            }
        }
        ANRTrace.exit(28880);
    }

    public final void createThumb(@Nullable final String path) {
        ANRTrace.enter(28882);
        // A null path or a missing storage permission means no work is queued.
        if (path != null) {
            String permittedPath;
            if (PermissionRequest.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                permittedPath = path;
            } else {
                permittedPath = null;
            }
            if (permittedPath != null) {
                TaskExecutor.execute("createThumb", new Runnable() {
                    @Override
                    public final void run() {
                        ANRTrace.enter(41717);
                        try {
                            int width;
                            if (CameraAlbumPreviewView.this.getMWidth() == 0) {
                                width = ViewUtils.dpToPx(35);
                            } else {
                                width = CameraAlbumPreviewView.this.getMWidth();
                            }
                            int height;
                            if (CameraAlbumPreviewView.this.getMHeight() == 0) {
                                height = ViewUtils.dpToPx(35);
                            } else {
                                height = CameraAlbumPreviewView.this.getMHeight();
                            }
                            // Decodes to the view size, crops to a square, then rounds it. An
                            // exception at any step is caught below.
                            Bitmap cropThumb = BitmapUtil.cropToSquare(
                                    BitmapUtil.extractThumbnail(path, width, height, true), true);
                            final Bitmap roundThumb = BitmapUtil.roundCorners(cropThumb, cropThumb.getWidth() / 2.0F, true);
                            // The swap runs in a runnable posted to the view, so the drawables and
                            // the animator change on the UI thread that also runs onDraw.
                            CameraAlbumPreviewView.this.post(new Runnable() {
                                @Override
                                public final void run() {
                                    ANRTrace.enter(23807);
                                    // A recycled bitmap cannot be drawn, so in that case the swap
                                    // is skipped and the current drawables stay.
                                    if (roundThumb != null && !roundThumb.isRecycled()) {
                                        CameraAlbumPreviewView view = CameraAlbumPreviewView.this;
                                        // The old next becomes pre, reset to full alpha and zero
                                        // offset so it shows fully behind the incoming one. If
                                        // next was null, pre becomes null too.
                                        view.setPreDrawable(view.getNextDrawable());
                                        PathDrawer pre = CameraAlbumPreviewView.this.getPreDrawable();
                                        if (pre != null) {
                                            PathDrawer withAlpha = pre.setAlpha(1.0F);
                                            if (withAlpha != null) {
                                                PathDrawer withOffset = withAlpha.setOffset(0.0F);
                                                if (withOffset != null) {
                                                    withOffset.apply();
                                                }
                                            }
                                        }
                                        PathDrawer drawer = new PathDrawer(new BitmapDrawable(roundThumb));
                                        CameraAlbumPreviewView.Companion companion = CameraAlbumPreviewView.Companion;
                                        // The new next starts at alpha 0 and offset fullSize / 2,
                                        // which is 21 pixels when fullSize is 42. The animator
                                        // then drives its progress from 0 to 1.
                                        view.setNextDrawable(drawer
                                                .setWidth(companion.getFullSize())
                                                .setHeight(companion.getFullSize())
                                                .setAlpha(0.0F)
                                                .setOffset(companion.getFullSize() / 2.0F)
                                                .apply());
                                        // Cancel comes before start, so a thumbnail arriving while
                                        // an animation runs begins a fresh one for the new
                                        // drawable.
                                        CameraAlbumPreviewView.this.getNextAnimator().cancel();
                                        CameraAlbumPreviewView.this.getNextAnimator().start();
                                    }
                                    ANRTrace.exit(23807);
                                }
                            });
                        } catch (Exception e) {
                            // Thumbnail could not be created; keep the current drawables.
                        }
                        ANRTrace.exit(41717);
                    }
                });
            }
        }
        ANRTrace.exit(28882);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.enter(28872);
        // Until a thumbnail has been set, the parent's drawing is used unchanged.
        if (this.preDrawable == null && this.nextDrawable == null) {
            super.onDraw(canvas);
        } else {
            canvas.save();
            // Moves the origin to the view centre, so the origin-centred ovals and drawables land
            // in the middle; a 96x96 view gives an origin at 48,48.
            canvas.translate(this.mWidth / 2.0F, this.mHeight / 2.0F);
            PathDrawer pre = this.preDrawable;
            if (pre != null) {
                // pre is drawn first, so next paints over it during the fade.
                pre.draw(canvas);
            }

            PathDrawer next = this.nextDrawable;
            if (next != null) {
                next.draw(canvas);
            }

            // The outer ring appears only when the parent's showStroke is set. The border oval is
            // always drawn last, on top of both thumbnails.
            if (super.showStroke) {
                canvas.drawOval(this.strokeRectf, super.strokePaint);
            }

            canvas.drawOval(this.fullRectf, this.borderPaint);
            // Undoes the translate, so later drawing by the parent is unaffected.
            canvas.restore();
        }
        ANRTrace.exit(28872);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.enter(28874);
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored for thumbnail decoding and centring. The ovals depend only on the static sizes,
        // not on w and h.
        this.mWidth = w;
        this.mHeight = h;
        this.fullRectf.set(-fullSize / 2, -fullSize / 2, fullSize / 2, fullSize / 2);
        this.strokeRectf.set(-strokeSize / 2, -strokeSize / 2, strokeSize / 2, strokeSize / 2);
        ANRTrace.exit(28874);
    }

    public final void setBorderPaint(@NonNull Paint paint) {
        ANRTrace.enter(28871);
        this.borderPaint = paint;
        ANRTrace.exit(28871);
    }

    public final void setFullRectf(@NonNull RectF rect) {
        ANRTrace.enter(28867);
        this.fullRectf = rect;
        ANRTrace.exit(28867);
    }

    public final void setMHeight(int height) {
        ANRTrace.enter(28878);
        this.mHeight = height;
        ANRTrace.exit(28878);
    }

    public final void setMWidth(int width) {
        ANRTrace.enter(28876);
        this.mWidth = width;
        ANRTrace.exit(28876);
    }

    public final void setNextDrawable(@Nullable PathDrawer drawer) {
        ANRTrace.enter(28865);
        this.nextDrawable = drawer;
        ANRTrace.exit(28865);
    }

    public final void setPreDrawable(@Nullable PathDrawer drawer) {
        ANRTrace.enter(28863);
        this.preDrawable = drawer;
        ANRTrace.exit(28863);
    }

    public final void setStrokeRectf(@NonNull RectF rect) {
        ANRTrace.enter(28869);
        this.strokeRectf = rect;
        ANRTrace.exit(28869);
    }

    @Override
    public void setTextColor(int color) {
        ANRTrace.enter(28873);
        // The border takes the same color as the parent's text.
        this.borderPaint.setColor(color);
        super.setTextColor(color);
        ANRTrace.exit(28873);
    }

    /**
     * Each getter and setter forwards to the outer static accessor, so both sets read and write
     * the same three fields.
     */
    public static final class Companion {
        private Companion() {}

        public final float getStrokeWidth() {
            ANRTrace.enter(12372);
            float value = CameraAlbumPreviewView.getStrokeWidth();
            ANRTrace.exit(12372);
            return value;
        }

        public final float getFullSize() {
            ANRTrace.enter(12374);
            float value = CameraAlbumPreviewView.getFullSize();
            ANRTrace.exit(12374);
            return value;
        }

        public final float getStrokeSize() {
            ANRTrace.enter(12376);
            float value = CameraAlbumPreviewView.getStrokeSize();
            ANRTrace.exit(12376);
            return value;
        }

        public final void setStrokeWidth(float value) {
            ANRTrace.enter(12373);
            CameraAlbumPreviewView.setStrokeWidth(value);
            ANRTrace.exit(12373);
        }

        public final void setFullSize(float value) {
            ANRTrace.enter(12375);
            CameraAlbumPreviewView.setFullSize(value);
            ANRTrace.exit(12375);
        }

        public final void setStrokeSize(float value) {
            ANRTrace.enter(12377);
            CameraAlbumPreviewView.setStrokeSize(value);
            ANRTrace.exit(12377);
        }
    }
}
