/*
 * Draws an oval guide around a detected face over the camera preview, optionally with a darkened
 * screen and a rounded label above the face. setFaceRegion supplies the face box, size ratio, roll
 * angle and orientation and requests a redraw; setPreview turns drawing on, while setProgress,
 * setChanging and setUp only change state read at the next draw. On each draw updateMatrix
 * stretches the face box along the orientation axis by the size ratio, then enlarges it by up to
 * 10 percent depending on progress, and onDraw clears and outlines that oval rotated by the roll
 * angle.
 */
package com.elrovio.autocamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

public class PortraitView extends View {
    /**
     * Read as a percentage in updateMatrix: 0 grows the oval by 10 percent and 100 leaves it
     * unchanged.
     */
    private int progress;

    private Paint strokePaint;
    private Paint fillPaint;
    private Paint textPaint;
    private Paint clearPaint;
    private RectF boundsRect = new RectF();
    /**
     * Allocated in initPaints and reused; setFaceRegion copies into it rather than keeping the
     * caller's RectF.
     */
    private RectF faceRect;
    private RectF textRect = new RectF();
    private int centerX;
    private int centerY;

    /**
     * Off by default, so nothing is drawn until setPreview(true).
     */
    private boolean preview = false;

    private int orientation;
    private float angle;
    private Matrix matrix = new Matrix();
    /**
     * Face size ratio from setFaceRegion; updateMatrix stretches by 1 + scale - 0.1 along the
     * orientation axis.
     */
    private float scale;
    /**
     * Output of updateMatrix, recomputed from faceRect on every draw.
     */
    private RectF scaledRect;
    private boolean isUp = false;
    private String upText = "Up";
    private String downText = "Down";
    private boolean changing = false;

    private int textSize;

    public PortraitView(Context context) {
        super(context);
        textSize = DeviceUtils.dpToPxInt(17f);
        initPaints();
    }

    public PortraitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textSize = DeviceUtils.dpToPxInt(17f);
        initPaints();
    }

    public PortraitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = DeviceUtils.dpToPxInt(17f);
        initPaints();
    }

    private void initPaints() {
        ANRTrace.e(33658);
        // With a software layer, drawing with clearPaint (SRC mode, transparent color) replaces
        // the pixels under the oval with transparent ones, cutting it out of the dark overlay.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DeviceUtils.dpToPx(1.0f));
        strokePaint.setColor(0xfffb5986);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xfffb5986);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);


        scaledRect = new RectF();
        faceRect = new RectF();

        // Replaces the built-in "Up" and "Down" defaults with string resources.
        upText = getResources().getString(ResSTRING.group_capture_scale_up);
        downText = getResources().getString(ResSTRING.group_capture_scale_down);
        ANRTrace.a(33658);
    }

    /**
     * First pass scales faceRect by 1 + scale - 0.1 along the orientation axis, anchored at one
     * edge, and by 1.1 across it about the center; at orientation 0 with scale 0.4, a 100x100 box
     * becomes 110 wide and 130 tall, growing upward from its bottom. Orientations other than 0,
     * 90, 180 and 270 leave the box unscaled.
     */
    private void updateMatrix() {
        ANRTrace.e(33660);
        matrix.reset();
        float deltaYRatio = 0.1f;
        float factor = (progress / 100f);
        if (orientation == 0) {
            matrix.postScale(1f, 1f + scale - deltaYRatio, (faceRect.left + faceRect.right) / 2, faceRect.bottom);
            matrix.postScale(1.1f, 1f, (faceRect.left + faceRect.right) / 2, (faceRect.top + faceRect.bottom) / 2);
        } else if (orientation == 90) {
            matrix.postScale(1 + scale - deltaYRatio, 1f, faceRect.right, (faceRect.top + faceRect.bottom) / 2);
            matrix.postScale(1f, 1.1f, (faceRect.left + faceRect.right) / 2, (faceRect.top + faceRect.bottom) / 2);
        } else if (orientation == 180) {
            matrix.postScale(1f, 1 + scale - deltaYRatio, (faceRect.left + faceRect.right) / 2, faceRect.top);
            matrix.postScale(1.1f, 1f, (faceRect.left + faceRect.right) / 2, (faceRect.top + faceRect.bottom) / 2);
        } else if (orientation == 270) {
            matrix.postScale(1 + scale - deltaYRatio, 1f, faceRect.left, (faceRect.top + faceRect.bottom) / 2);
            matrix.postScale(1f, 1.1f, (faceRect.left + faceRect.right) / 2, (faceRect.top + faceRect.bottom) / 2);
        }
        matrix.mapRect(scaledRect, faceRect);

        // Second pass enlarges the result about its own center by 1 + 0.1 * (1 - progress / 100);
        // with progress 50 that factor is 1.05.
        matrix.reset();
        matrix.postScale(1f + deltaYRatio * (1f - factor), 1f + deltaYRatio * (1f - factor),
                (scaledRect.left + scaledRect.right) / 2, (scaledRect.top + scaledRect.bottom) / 2);
        matrix.mapRect(scaledRect);
        ANRTrace.a(33660);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ANRTrace.e(33661);
        super.onLayout(changed, left, top, right, bottom);
        onLayoutInternal(left, top, right, bottom);
        ANRTrace.a(33661);
    }

    private void onLayoutInternal(int left, int top, int right, int bottom) {
        ANRTrace.e(33662);
        ANRTrace.a(33662);
    }

    public void setFaceRegion(RectF rect, float r, float angle, int orientation) {
        ANRTrace.e(33667);
        this.angle = angle;
        scale = r;
        this.orientation = orientation;
        if (rect != null) {
            centerX = (int) rect.centerX();
            centerY = (int) rect.centerY();
            int width = (int) (rect.right - rect.left);
            int height = (int) (rect.bottom - rect.top);
            boundsRect.set(-width / 2, -height / 2, width / 2, height / 2);
            faceRect.set(rect);
        } else {
            // A null region empties faceRect, which stops onDraw from drawing the oval.
            faceRect.setEmpty();
        }
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
        ANRTrace.a(33667);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.e(33659);
        super.onDraw(canvas);
        if (preview && faceRect != null && !faceRect.isEmpty()) {
            updateMatrix();

            // While changing, darkens the whole view and draws the up or down label above the
            // oval, rotated with the face.
            if (changing) {
                canvas.drawColor(0x33000000);
                canvas.save();
                // innerR is half the oval's larger side; the label baseline sits 20 dp beyond it
                // from the oval center, and its backdrop pads the text by 10 dp sideways, reaching
                // textSize plus 3 dp above the baseline and a third of textSize plus 3 dp below.
                int innerR = (int) Math.max(scaledRect.right - scaledRect.left, scaledRect.bottom - scaledRect.top) / 2;
                int offsetRadius = DeviceUtils.dpToPxInt(20f);
                canvas.translate(scaledRect.centerX(), scaledRect.centerY());
                // The label turns by angle minus orientation, whereas the oval below turns by
                // angle alone.
                canvas.rotate(angle - orientation);
                String text = isUp ? upText : downText;
                if (!TextUtils.isEmpty(text)) {
                    float width = textPaint.measureText(text);
                    textRect.set(-width / 2 - DeviceUtils.dpToPxInt(10f), -(innerR + offsetRadius) - textSize - DeviceUtils.dpToPxInt(3f)
                            , width / 2 + DeviceUtils.dpToPxInt(10f), -(innerR + offsetRadius) + textSize / 3 + DeviceUtils.dpToPxInt(3f));
                    canvas.drawRoundRect(textRect, 8, 8, fillPaint);
                    canvas.drawText(text, 0, -(innerR + offsetRadius), textPaint);
                }
                canvas.restore();
            }

            canvas.save();
            matrix.reset();
            matrix.postRotate(angle, (faceRect.left + faceRect.right) / 2,
                    (faceRect.top + faceRect.bottom) / 2);
            canvas.concat(matrix);
            // The outline is fully opaque while changing and at alpha 100 of 255 otherwise.
            strokePaint.setAlpha(changing ? 255 : 100);
            // Clearing the oval before stroking it leaves the face area unshaded even after the
            // dark overlay was drawn.
            canvas.drawOval(scaledRect, clearPaint);
            canvas.drawOval(scaledRect, strokePaint);
            canvas.restore();
        }
        ANRTrace.a(33659);
    }

    public void setPreview(boolean preview) {
        ANRTrace.e(33663);
        this.preview = preview;
        postInvalidate();
        ANRTrace.a(33663);
    }

    /**
     * setProgress, setChanging and setUp do not invalidate; their effect shows at the next redraw,
     * such as one from setFaceRegion or setPreview.
     */
    public void setProgress(int progress) {
        ANRTrace.e(33664);
        this.progress = progress;
        ANRTrace.a(33664);
    }

    public void setChanging(boolean changing) {
        ANRTrace.e(33665);
        this.changing = changing;
        ANRTrace.a(33665);
    }

    public void setUp(boolean up) {
        ANRTrace.e(33666);
        isUp = up;
        ANRTrace.a(33666);
    }
}
