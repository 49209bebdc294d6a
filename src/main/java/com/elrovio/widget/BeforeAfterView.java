/*
 * Shows two same-sized pictures split by a vertical divider at dividerX. second fills the part
 * left of the divider and first fills the part to its right, and each side has a text label in its
 * bottom corner. setBitmaps scales both pictures to the view size, loads the indicator icon and
 * labels, and only then sets ready, so nothing is drawn until it has run on a laid-out view.
 * onDraw records the icon's enlarged hit box in touchArea. A finger that lands inside it starts a
 * drag, and scroll events then move the divider and both source rects together.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elrovio.beautymain.widget.gesturewidget.GestureWidget;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

/**
 * Before/after view which can slide between the processed and the original picture.
 */

public class BeforeAfterView extends View {
    /**
     * Both are replaced by the result of createScaledBitmap at the view's size in setBitmaps, so
     * one rect can serve as both source and destination when drawing.
     */
    private Bitmap first;
    private Bitmap second;

    private Bitmap indicatorBitmap;

    private Paint linePaint;

    /**
     * firstRect spans from the divider to the right edge and secondRect from the left edge to the
     * divider; both edges are moved whenever a drag or setBitmaps changes dividerX.
     */
    private Rect firstRect = new Rect();
    private Rect secondRect = new Rect();

    private int pLabelWidth;
    private int pLabelHeight;
    private String pLabel;
    private int rLabelWidth;
    private int rLabelHeight;
    private String rLabel;
    private Paint textPaint;
    /**
     * Divider position in view pixels; the drag handler keeps it between 0 and getWidth().
     */
    private float dividerX = 0;
    private GestureWidget gestureDetector;

    /**
     * Set only at the end of a setBitmaps run that had valid bitmaps and a non-zero view size;
     * until then onDraw draws nothing.
     */
    private boolean ready;

    private boolean dragging;   // 标示是否在拖动滑块

    /**
     * Filled in by onDraw from the last drawn icon position. Before the first draw it is empty, so
     * no touch can start a drag.
     */
    private RectF touchArea = new RectF();  // 滑块可触摸区域

    private TouchHotListener hotListener;   // 滑块按下、松手监听器

    public BeforeAfterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureWidget(getContext(), new GestureWidget.GestureListener() {
            @Override
            public boolean onMajorFingerDown(MotionEvent e) {
                ANRTrace.enter(41014);
                // dragging is only assigned here, so after the finger lifts it keeps its value
                // until the next finger down.
                dragging = touchArea.contains(e.getX(), e.getY());

                if (dragging && hotListener != null) {
                    hotListener.onHotTouch(true);
                }

                ANRTrace.exit(41014);
                return true;
            }

            @Override
            public boolean onMajorFingerUp(MotionEvent e) {
                ANRTrace.enter(41015);
                // The listener hears the release on every finger up, even when the press did not
                // start on the handle.
                if (hotListener != null) {
                    hotListener.onHotTouch(false);
                }
                boolean handled = super.onMajorFingerUp(e);
                ANRTrace.exit(41015);
                return handled;
            }

            @Override
            public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                ANRTrace.enter(41016);
                if (dragging) {
                    // The drag moves dividerX by the negated distanceX, then clamps it. For
                    // example, with width 1080, dividerX 1070 and distanceX -20 the value is 1090,
                    // clamped to 1080; the rects below take the truncated int.
                    dividerX -= distanceX;
                    if (dividerX < 0) {
                        dividerX = 0;
                    } else {
                        if (dividerX > getWidth()) {
                            dividerX = getWidth();
                        }
                    }

                    firstRect.left = (int) dividerX;
                    secondRect.right = (int) dividerX;
                    // postInvalidate requests a redraw and can also be called off the UI thread.
                    postInvalidate();
                }
                ANRTrace.exit(41016);
                return true;
            }

        });
    }

    private void initPaints() {
        ANRTrace.enter(19441);
        linePaint = new Paint();
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);

        textPaint = new Paint();
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DeviceUtils.dpToPxInt(12F));

        textPaint.setShadowLayer(4, 0, 2, Color.parseColor("#00000000"));

        // measureLabels needs textPaint already configured, so it runs after the paint setup. The
        // labels must already be set, which setBitmaps ensures by calling setLabels first.
        measureLabels();

        int totalWidth = first.getWidth();
        int totalHeight = first.getHeight();

        // first must be non-null here. The rects start with first covering the whole width and
        // second empty, and setBitmaps then moves both edges to the centre.
        firstRect.set(0, 0, totalWidth, totalHeight);
        secondRect.set(0, 0, 0, totalHeight);
        ANRTrace.exit(19441);
    }

    private void measureLabels() {
        ANRTrace.enter(19446);
        // Sizes are measured only when both labels are non-empty; otherwise the previous widths
        // and heights (0 before any measurement) remain.
        if (!TextUtils.isEmpty(pLabel) && !TextUtils.isEmpty(rLabel)) {
            Rect r = new Rect();
            String label = pLabel;
            textPaint.getTextBounds(label, 0, label.length(), r);
            pLabelWidth = r.width();
            pLabelHeight = r.height();

            Rect rr = new Rect();
            label = rLabel;
            textPaint.getTextBounds(label, 0, label.length(), rr);
            rLabelWidth = rr.width();
            rLabelHeight = rr.height();
        }
        ANRTrace.exit(19446);
    }

    @Override
    public void onDraw(Canvas canvas) {
        ANRTrace.enter(19442);
        if (!ready) {
            ANRTrace.exit(19442);
            return;
        }

        if (BitmapUtil.isValid(first) && BitmapUtil.isValid(second) && rLabel != null && pLabel != null) {
            // Draw order decides which label stays visible. The label on the smaller side is drawn
            // before the other picture, so that picture covers it as the divider passes over it.
            // The label on the larger side is drawn last and stays on top.
            if (dividerX < getWidth() * 0.5f) {
                canvas.drawBitmap(second, secondRect, secondRect, null);

                // Both labels share one baseline 7dp above the bottom, offset by pLabelHeight.
                // rLabel starts 15dp from the left edge, and pLabel ends 15dp from the right edge.
                int rLabelYPos = getHeight() - DeviceUtils.dpToPxInt(7F) - pLabelHeight;
                canvas.drawText(rLabel, DeviceUtils.dpToPxInt(15F), rLabelYPos, textPaint);
                canvas.drawBitmap(first, firstRect, firstRect, null);

                int lLabelXPos = getWidth() - pLabelWidth - DeviceUtils.dpToPxInt(15F);
                canvas.drawText(pLabel, lLabelXPos, rLabelYPos, textPaint);

            } else {
                canvas.drawBitmap(first, firstRect, firstRect, null);

                int pLabelYPos = getHeight() - DeviceUtils.dpToPxInt(7F) - pLabelHeight;
                int lLabelXPos = getWidth() - pLabelWidth - DeviceUtils.dpToPxInt(15F);
                canvas.drawText(pLabel, lLabelXPos, pLabelYPos, textPaint);
                canvas.drawBitmap(second, secondRect, secondRect, null);
                canvas.drawText(rLabel, DeviceUtils.dpToPxInt(15F), pLabelYPos, textPaint);
            }

            int saveCount = canvas.saveLayer(dividerX, 0, dividerX, second.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.translate(dividerX, 0);
            canvas.restoreToCount(saveCount);
        }

        if (BitmapUtil.isValid(indicatorBitmap)) {
            // The icon's bottom sits 22dp above the view's bottom and it is centred on the
            // divider. For example, height 1920, 22dp = 66px at density 3 and an icon 60px high
            // give indicatorTop 1794.
            int indicatorTop = getHeight() - DeviceUtils.dpToPxInt(22F) - indicatorBitmap.getHeight();
            canvas.drawBitmap(indicatorBitmap, dividerX - indicatorBitmap.getWidth() / 2f, indicatorTop, null);

            // The two lines leave a gap for the icon: one runs from the top down to the icon's top
            // edge, the other from the bottom up to its bottom edge.
            canvas.drawLine(dividerX, 0, dividerX, indicatorTop, linePaint);   // 把画线放在画图标之后
            // 画线有一点长，画在图标阴影区域以下
            canvas.drawLine(dividerX, getHeight(), dividerX, indicatorTop + indicatorBitmap.getHeight(), linePaint);

            // 记录图标可拖动区域
            float toutchAreaExtra = DeviceUtils.dpToPx(10F);
            // The hit box is the icon grown by 10dp on each side. For example, an icon 60px wide,
            // dividerX 540 and 10dp = 30px give x from 480 to 600.
            touchArea.set(dividerX - indicatorBitmap.getWidth() / 2f - toutchAreaExtra,
                    indicatorTop - toutchAreaExtra,
                    dividerX + indicatorBitmap.getWidth() / 2f + toutchAreaExtra,
                    indicatorTop + indicatorBitmap.getHeight() + toutchAreaExtra);
        }
        ANRTrace.exit(19442);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ANRTrace.enter(19443);
        // Every touch event goes to GestureWidget, which calls back into the listener built in the
        // constructor.
        boolean handled = gestureDetector.handleTouchEvent(event);
        ANRTrace.exit(19443);
        return handled;
    }

    public void setBitmaps(final Bitmap first, final Bitmap second) {
        ANRTrace.enter(19445);
        // Scaling and state setup run inside a TaskExecutor task; the postInvalidate at its end
        // requests the redraw.
        TaskExecutor.execute(new NamedTask("AI_EDITOR_DECODE") {
            @Override
            public void execute() {
                ANRTrace.enter(12326);
                BeforeAfterView.this.first = first;
                BeforeAfterView.this.second = second;

                if (BitmapUtil.isValid(BeforeAfterView.this.first) && BitmapUtil.isValid(BeforeAfterView.this.second)) {
                    // If the view has no size yet, the pictures are stored unscaled and ready is
                    // not set here. The view therefore needs a layout before this call in order to
                    // draw.
                    if (getWidth() > 0 && getHeight() > 0) {
                        BeforeAfterView.this.first = Bitmap.createScaledBitmap(BeforeAfterView.this.first, getWidth(), getHeight(), false);
                        BeforeAfterView.this.second = Bitmap.createScaledBitmap(BeforeAfterView.this.second, getWidth(), getHeight(), false);

                        indicatorBitmap = BitmapFactory.decodeResource(BaseApplication.getApplication().getResources(),ResDRAWABLE.edit_before_after_indicator_icon);
                        // The "after" text becomes pLabel, drawn on first's right side, and the
                        // "before" text becomes rLabel, drawn on second's left side. setLabels
                        // runs before initPaints so that measureLabels sees both labels.
                        setLabels(ResourceUtil.getString(ResSTRING.ai_editor_after), ResourceUtil.getString(ResSTRING.ai_editor_before));

                        initPaints();
                        // The divider starts in the middle, for example at 540 on a 1080-wide
                        // view.
                        dividerX = getWidth() * 0.5f;
                        firstRect.left = (int) dividerX;
                        secondRect.right = (int) dividerX;

                        ready = true;
                        postInvalidate();
                    }
                }
                ANRTrace.exit(12326);
            }

        });
        ANRTrace.exit(19445);
    }

    public void setLabels(String pLabel, String rLabel) {
        ANRTrace.enter(19444);
        this.pLabel = pLabel;
        this.rLabel = rLabel;
        ANRTrace.exit(19444);
    }

    public void setOnTouchHotListener(TouchHotListener l) {
        ANRTrace.enter(19448);
        hotListener = l;
        ANRTrace.exit(19448);
    }

    /**
     * scale is a fraction of the width; for example, 0.25 on a 1080-wide view puts dividerX at
     * 270.
     */
    public void setPosition(float scale) {
        ANRTrace.enter(19447);
        dividerX = getWidth() * scale;
        postInvalidate();
        ANRTrace.exit(19447);
    }

    /**
     * Receives true when a press lands on the handle and false on every finger up.
     */
    public interface TouchHotListener {
        /**
         * 滑块触控监听器
         *
         * @param hot true: 按下;  false: 松手
         */
        void onHotTouch(boolean hot);
    }

}
