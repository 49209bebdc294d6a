/*
 * Draws a bitmap clipped to a circle or a rounded rectangle, with an optional stroke border.
 * Whether the image arrives as a bitmap, a drawable or a resource, it ends up as a Bitmap in the
 * bitmap field. updateShader then wraps that bitmap in a BitmapShader, derives the content and
 * border geometry from the view's current size, and calls updateMatrix to place the image through
 * the shader's local matrix. onSizeChanged rebuilds the rounded rect, the border rect and the
 * corner squares before calling updateShader. onDraw only fills shapes with imagePaint's shader,
 * so nothing appears until both a bitmap and a non-zero size exist.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.renvozo.library.app.util.ResUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTYLEABLE;

/**
 * 圆形/圆角图片控件。
 * 支持整圆、圆角、四个角单独保持直角、描边，以及额外的放大裁切方式。
 */


public class CircleImageView extends AppCompatImageView {


    private static final ImageView.ScaleType defaultScaleType = ScaleType.CENTER_CROP;
    /**
     * ARGB_8888 keeps the alpha channel, so transparent parts of a rasterized drawable stay
     * transparent.
     */
    private static final Bitmap.Config  bitmapConfig          = Bitmap.Config.ARGB_8888;
    /**
     * Side length of the bitmap a ColorDrawable is rendered into; one colour needs no more pixels
     * because the shader matrix stretches it over the whole shape.
     */
    private static final        int DEFAULT_SAMPLE_SIZE        = 2;
    private static final        int DEFAULT_BORDER_WIDTH       = 0;
    private static final        int DEFAULT_BORDER_COLOR;

    static {
        ANRTrace.e(38225);
        // The default colour is resolved from a resource once, when the class is initialized, and
        // is then shared by every instance.
        DEFAULT_BORDER_COLOR = ResUtils.getColor(ResCOLOR.black10);
        ANRTrace.a(38225);
    }

    /**
     * 额外裁切方式
     */
    public static final int EXTRA_SCALE_NONE    = 0x0;
    /**
     * 额外裁切方式，仅缩放不平移
     */
    public static final int EXTRA_SCALE_FIT     = 0x1;
    /**
     * 额外裁切方式，右上切割
     */
    public static final int EXTRA_SCALE_TOP_RIGHT = 0x2;
    /**
     * 额外裁切方式，左下切割
     */
    public static final int EXTRA_SCALE_BOTTOM_LEFT = 0x3;
    /**
     * 额外裁切方式，右下切割
     */
    public static final int EXTRA_SCALE_BOTTOM_RIGHT = 0x4;

    /**
     * The view bounds inset by borderWidth on all four sides; the image is fitted into this area
     * so the stroke does not cover it.
     */
    private final RectF contentRect = new RectF();

    private final RectF viewBounds = new RectF();

    private final Matrix matrix = new Matrix();

    private final Paint imagePaint = new Paint();

    private final Paint borderPaint = new Paint();

    private int   borderColor = DEFAULT_BORDER_COLOR;

    private int   borderWidth = DEFAULT_BORDER_WIDTH;

    /**
     * Radius of the circular stroke measured to the stroke's centre line, so the outer half of the
     * stroke ends at the shorter side of the view.
     */
    private float borderRadius;

    /**
     * Radius of the image circle, half the shorter side of contentRect; it starts where the
     * stroke's inner edge ends.
     */
    private float fillRadius;

    /**
     * Width divided by height, applied in onMeasure; 0 means the normal ImageView measurement is
     * used.
     */
    private float   aspectRatio;

    private Bitmap bitmap;


    @Nullable
    private BitmapShader shader;

    private int   bitmapWidth;

    private int   bitmapHeight;

    private boolean fullCircle = false;

    /**
     * The view rect inset by half the border width, so a stroke centred on this outline stays
     * completely inside the view.
     */
    private RectF   borderRect = new RectF();

    // 四个角保持直角时的填充区域
    private RectF topLeftCorner;
    private RectF topRightCorner;
    private RectF bottomLeftCorner;
    private RectF bottomRightCorner;

    /**
     * A false flag makes onDraw fill that corner's roundRadius-sized square with the image, which
     * covers the rounded cut-out so that corner renders square.
     */
    private boolean        topLeftSquare, bottomLeftSquare, topRightSquare, bottomRightSquare;

    @Nullable
    private ColorFilter colorFilter;

    /**
     * Corner radius in pixels for the non-circle mode; it is also the side length of each corner
     * square.
     */
    private int roundRadius = 0;

    /**
     * Created in onSizeChanged (or as an empty rect in setBorderWidth); onDraw draws no rounded
     * image while it is null.
     */
    private RectF roundRect;

    /**
     * 额外的放大意义的裁切。
     *
     */
    private int   extraScaleType = EXTRA_SCALE_NONE;
    /**
     * Uniform scale used instead of the fit calculation whenever extraScaleType is not
     * EXTRA_SCALE_NONE.
     */
    private float extraScale     = 1.f;


    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each attribute is read by its index in the styleable array, so these indices must follow
        // that array's declaration order.
        TypedArray a = context.obtainStyledAttributes(attrs, ResSTYLEABLE.P, defStyleAttr, 0);

        borderWidth = a.getDimensionPixelSize(1, DEFAULT_BORDER_WIDTH);
        borderColor = a.getColor(0, DEFAULT_BORDER_COLOR);
        roundRadius = a.getDimensionPixelSize(12, roundRadius);
        fullCircle = a.getBoolean(6, false);
        // The corner flags default to true, so all four corners stay rounded unless a layout
        // attribute sets one of them to false.
        topLeftSquare = a.getBoolean(8, true);
        bottomLeftSquare = a.getBoolean(7, true);
        topRightSquare = a.getBoolean(11, true);
        bottomRightSquare = a.getBoolean(10, true);

        extraScaleType = a.getInt(4, 0);
        extraScale = a.getFloat(5, 1f);

        a.recycle();

    }

    /**
     * Returns the bitmap a BitmapDrawable already holds; any other drawable is rendered into a new
     * ARGB bitmap. Returns null for a null drawable or when creating the bitmap fails.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        ANRTrace.e(38219);

        if (drawable == null) {
            ANRTrace.a(38219);
            return null;
        }

        Bitmap bitmap;

        try {

            if (drawable instanceof BitmapDrawable) {

                bitmap = ((BitmapDrawable) drawable).getBitmap();

            } else {
                if (drawable instanceof ColorDrawable) {

                    // A ColorDrawable has no intrinsic size, so a small fixed bitmap is used; a
                    // plain colour looks the same at any scale.
                    bitmap = Bitmap.createBitmap(DEFAULT_SAMPLE_SIZE, DEFAULT_SAMPLE_SIZE, bitmapConfig);

                } else {

                    // createBitmap throws IllegalArgumentException when the intrinsic width or
                    // height is not positive, for example on a drawable with no size of its own;
                    // the catch below turns that into a null bitmap.
                    bitmap = Bitmap.createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            bitmapConfig);
                }

                Canvas canvas = new Canvas(bitmap);
                // The drawable's bounds are set to the whole bitmap so it fills it; this also
                // changes the bounds the drawable itself keeps.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        } catch (OutOfMemoryError e) {

            // A very large intrinsic size can exhaust memory; with a null bitmap onDraw then draws
            // nothing.
            bitmap = null;

        } catch (IllegalArgumentException e) {

            bitmap = null;
        }
        ANRTrace.a(38219);
        return bitmap;
    }

    /**
     * Rebuilds the paints and geometry for the current bitmap and size. It returns early until
     * both exist, so onSizeChanged calls it again once layout gives the view a size.
     */
    private void updateShader() {
        ANRTrace.e(38220);

        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            ANRTrace.a(38220);
            return;
        }

        Bitmap bitmap = this.bitmap;

        // CLAMP repeats the edge pixels wherever the shape reaches beyond the positioned image.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);

        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        // The border paint is set up again on every call, so a new border width also reaches the
        // stroke.
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();


        viewBounds.set(0, 0, getWidth(), getHeight());


        // Example for a 100x80 view with a 4 px border: min((80-4)/2, (100-4)/2) = 38, so the
        // stroke covers radii 36 to 40 and its outer edge touches the shorter side.
        borderRadius = Math.min(((viewBounds.height() - borderWidth) / 2.0f), ((viewBounds.width() - borderWidth) / 2.0f));
        // For the same example contentRect is (4,4,96,76), so fillRadius = min(72/2, 92/2) = 36,
        // exactly the stroke's inner edge.
        contentRect.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        fillRadius = Math.min(contentRect.height() / 2, contentRect.width() / 2);

        updateMatrix();

        invalidate();
        ANRTrace.a(38220);
    }

    /**
     * Maps bitmap pixels into view coordinates. It reads contentRect and the bitmap size set by
     * updateShader, and writes into the shader that updateShader has just created.
     */
    private void updateMatrix() {
        ANRTrace.e(38221);


        float dx = 0;
        float dy = 0;

        // With no extra scale type the image is scaled to cover the display area, centred, and
        // shifted according to the ImageView scale type.
        if (extraScaleType == EXTRA_SCALE_NONE) {
            float contentRectH = contentRect.height();
            float contentRectW = contentRect.width();
            float scale;
            // In circle mode only a centred square of the shorter side is visible, so the image is
            // fitted to that square.
            if (fullCircle) {
                contentRectH = Math.min(contentRectW, contentRectH);
                contentRectW = contentRectH;
            }
            ScaleType stype = getScaleType();

            // 图片宽高比大于 区域宽高比，以高度为基准缩放
            if (bitmapWidth * contentRectH > contentRectW * bitmapHeight) {
                // 按此显示，左右边有一定裁切

                scale = (contentRectH / (float) bitmapHeight);
                // Example: a 200x100 bitmap in an 80x80 area gives 200*80 > 80*100, so scale =
                // 80/100 = 0.8. The scaled width is 160 and dx = (80-160)/2 = -40, which crops 40
                // px on each side.
                dx = (contentRectW - bitmapWidth * scale) * 0.5f;
            } else {
                // Otherwise the width fits exactly and dy, zero or negative, centres the overflow
                // vertically.
                scale = (contentRectW / (float) bitmapWidth);
                dy = (contentRectH - bitmapHeight * scale) * 0.5f;
            }
            // FIT_START drops the centring offset so the top-left of the image shows. FIT_END
            // doubles it, which moves all of the overflow to one side so the right or bottom edge
            // shows.
            if (stype == ScaleType.FIT_START) {
                dx = dy = 0;
            } else if (stype == ScaleType.FIT_END) {
                // 图片对齐到右下
                dx *= 2;
                dy *= 2;
            }

            // 显示区域在内容区域中的居中偏移
            float dSX = (contentRect.width() - contentRectW) / 2.f;
            // Non-zero only in circle mode. For example, a 92x72 content rect fitted to a 72x72
            // square gives dSX = 10.
            float dSY = (contentRect.height() - contentRectH) / 2.f;

            matrix.set(null);
            matrix.setScale(scale, scale);
            // 偏移取整，并加上描边宽度
            matrix.postTranslate((int) (dx + dSX + 0.5f) + borderWidth, (int) (dy + dSY + 0.5f) + borderWidth);
        } else {
            // The extra modes skip the fit: the bitmap is only scaled by extraScale and then
            // aligned to an edge. EXTRA_SCALE_FIT has no case below, so it only scales from the
            // top-left.
            matrix.reset();
            // 先放大bitmap，再按裁切方式对齐
            matrix.postScale(extraScale, extraScale);
            switch (extraScaleType) {
                case EXTRA_SCALE_BOTTOM_LEFT:
                    // Example: content height 100, bitmap height 50 and extraScale 3 give 100 -
                    // 150 + 1 = -49, so the scaled image's bottom edge sits one pixel past the
                    // content height.
                    matrix.postTranslate(0,
                            contentRect.height() - bitmapHeight * extraScale
                                    + 1f);
                    break;
                case EXTRA_SCALE_BOTTOM_RIGHT:
                    matrix.postTranslate(contentRect.width() - bitmapWidth * extraScale + 1f, contentRect.height() - bitmapHeight * extraScale + 1f);
                    break;
                case EXTRA_SCALE_TOP_RIGHT:
                    matrix.postTranslate(contentRect.width() - bitmapWidth * extraScale + 1f, 0);
                    break;
            }
        }

        // shader is non-null here because updateShader assigns it before calling this method.
        shader.setLocalMatrix(matrix);
        ANRTrace.a(38221);
    }


    public
    @ColorInt
    int getBorderColor() {
        ANRTrace.e(38211);
        int borderColor = this.borderColor;
        ANRTrace.a(38211);
        return borderColor;
    }


    public int getBorderWidth() {
        ANRTrace.e(38213);
        int borderWidth = this.borderWidth;
        ANRTrace.a(38213);
        return borderWidth;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(38209);


        if (bitmap == null) {
            ANRTrace.a(38209);
            return;
        }

        if (fullCircle) {
            // The image circle is drawn first, so the stroke drawn after it covers the image's
            // edge.
            canvas.drawCircle((float) getWidth() / 2, (float) getHeight() / 2, fillRadius, imagePaint);

            if (borderWidth != 0) {
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
            }
        } else {

            // roundRect is null until the first size change, so before layout nothing is drawn in
            // this mode.
            if (roundRect != null) {
                canvas.drawRoundRect(roundRect, roundRadius, roundRadius, imagePaint);
            }
            // The shader works in view coordinates, so each corner square shows exactly the image
            // pixels that the rounding cut away.
            if (!topLeftSquare && null != topLeftCorner) {
                canvas.drawRect(topLeftCorner, imagePaint);
            }
            if (!topRightSquare && null != topRightCorner) {
                canvas.drawRect(topRightCorner, imagePaint);
            }
            if (!bottomLeftSquare && null != bottomLeftCorner) {
                canvas.drawRect(bottomLeftCorner, imagePaint);
            }
            if (!bottomRightSquare && null != bottomRightCorner) {
                canvas.drawRect(bottomRightCorner, imagePaint);
            }
            // The stroke follows borderRect with the same radius, inset by half its width so that
            // it stays inside the view.
            if (borderWidth != 0 && roundRect != null) {
                canvas.drawRoundRect(borderRect, roundRadius, roundRadius, borderPaint);
            }
        }
        ANRTrace.a(38209);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ANRTrace.e(38208);

        // Only the width from the spec is used, whatever its mode; for example a width of 300 with
        // a ratio of 1.5 gives a height of 200.
        if (aspectRatio != 0.f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, Math.round(width / aspectRatio));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        ANRTrace.a(38208);


    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(38210);
        super.onSizeChanged(w, h, oldw, oldh);


        // The rects are rebuilt from the new size, and the corner squares take roundRadius as it
        // is at this point.
        roundRect = new RectF(0, 0, w, h);
        borderRect.set(roundRect);
        borderRect.inset(borderWidth / (float) 2, borderWidth / (float) 2);

        topLeftCorner = new RectF(0, 0, roundRadius, roundRadius);
        bottomLeftCorner = new RectF(0, roundRect.bottom - roundRadius, roundRadius, roundRect.bottom);
        topRightCorner = new RectF(roundRect.right - roundRadius, 0, roundRect.right, roundRadius);
        bottomRightCorner = new RectF(roundRect.right - roundRadius, roundRect.bottom - roundRadius, roundRect.right, roundRect.bottom);

        // Called last because it reads getWidth and getHeight, which already hold the new size
        // here.
        updateShader();
        ANRTrace.a(38210);
    }


    /**
     * Passing true throws; false is accepted but not passed to super, so super's own flag is left
     * as it was.
     */
    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        ANRTrace.e(38207);

        if (adjustViewBounds) {

            ANRTrace.a(38207);
            throw new IllegalArgumentException("adjustViewBounds not supported.");

        }
        ANRTrace.a(38207);
    }


    /**
     * The value is only stored; onMeasure reads it on the next measure pass.
     */
    public void setAspectRatio(float aspectRatio) {
        ANRTrace.e(38206);

        this.aspectRatio = aspectRatio;
        ANRTrace.a(38206);
    }


    /**
     * Only the paint colour changes, since the geometry does not depend on it; an equal colour
     * returns without a redraw.
     */
    public void setBorderColor(@ColorInt int borderColor) {
        ANRTrace.e(38212);


        if (borderColor == this.borderColor) {

            ANRTrace.a(38212);
            return;
        }

        this.borderColor = borderColor;

        borderPaint.setColor(this.borderColor);

        invalidate();
        ANRTrace.a(38212);
    }


    /**
     * A new width changes borderRect, contentRect and the radii, so the whole shader setup runs
     * again.
     */
    public void setBorderWidth(int borderWidth) {
        ANRTrace.e(38214);

        if (borderWidth == this.borderWidth) {

            ANRTrace.a(38214);
            return;
        }

        this.borderWidth = borderWidth;

        if (roundRect == null) {
            // Before the first layout an empty rect gives borderRect something to copy;
            // onSizeChanged replaces it later.
            roundRect = new RectF();
        }
        borderRect.set(roundRect);
        borderRect.inset(borderWidth / (float) 2, borderWidth / (float) 2);

        updateShader();
        ANRTrace.a(38214);
    }


    /**
     * The filter goes on imagePaint only, so the border keeps its colour; the check compares
     * references, not filter contents.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
        ANRTrace.e(38218);


        if (cf == colorFilter) {

            ANRTrace.a(38218);
            return;
        }

        this.colorFilter = cf;

        imagePaint.setColorFilter(this.colorFilter);

        invalidate();
        ANRTrace.a(38218);
    }


    /**
     * The bitmap is kept as given, and the shader is rebuilt from it at once.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        ANRTrace.e(38216);


        super.setImageBitmap(bm);

        bitmap = bm;

        updateShader();
        ANRTrace.a(38216);
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        ANRTrace.e(38215);


        super.setImageDrawable(drawable);

        bitmap = drawableToBitmap(drawable);

        updateShader();
        ANRTrace.a(38215);
    }


    /**
     * super loads the resource into a drawable, which is then read back through getDrawable and
     * rasterized.
     */
    @Override
    public void setImageResource(int resId) {
        ANRTrace.e(38217);

        super.setImageResource(resId);

        bitmap = drawableToBitmap(getDrawable());

        updateShader();
        ANRTrace.a(38217);
    }


    /**
     * 设置ROUND RADIUS。
     *
     */
    public void setRoundRadius(int roundRadius) {
        // The value is only stored; onDraw uses it at the next redraw, and the corner squares use
        // it after the next size change.
        ANRTrace.e(38222);

        this.roundRadius = roundRadius;
        ANRTrace.a(38222);
    }


    public void setExtraScaleType(int extraScaleType) {
        ANRTrace.e(38223);
        // Read by updateMatrix the next time updateShader runs.
        this.extraScaleType = extraScaleType;
        ANRTrace.a(38223);
    }

    public void setFullCircle(boolean fullCircle) {
        ANRTrace.e(38224);
        // Read by onDraw and updateMatrix; the radii and matrix follow the next time updateShader
        // runs.
        this.fullCircle = fullCircle;
        ANRTrace.a(38224);
    }


}
