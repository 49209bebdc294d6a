/*
 * Draws a pill-shaped next-step button over a row of five dots, and the pill grows by one slot per
 * step. onSizeChanged splits the width into five equal slots and builds the geometry.
 * startNextStep bumps stepIndex and runs a 300 ms animator whose updates recompute offset and
 * redraw. onDraw paints the dots, then a rounded background reaching stepWidth plus offset, then
 * the arrow shifted right by offset, so the size must be known before a step can animate.
 */
package com.elrovio.beautyplus.onboarding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrovio.camera.animation.AnimatorCallbacks;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class StepButton extends View {
    private HashMap viewCache;
    /**
     * 小圆点的数量(代表剩余步数)
     */
    private final int dotCount = 5;

    /**
     * 背景的绘制区域
     */
    private final RectF backgroundRect = new RectF();
    /**
     * 圆角半径
     */
    private final float cornerRadius = DeviceUtils.dpToPx(30.0f);

    /**
     * 下一步按钮背景色
     */
    private final Paint backgroundPaint = new Paint();
    /**
     * 绘制剩余小圆点
     */
    private final Paint dotPaint = new Paint();
    /**
     * 小圆点半径
     */
    private final float dotRadius = DeviceUtils.dpToPx(2.0f);

    /**
     * 下一步按钮图标
     */
    private Bitmap arrowIcon;

    /**
     * 按钮图标的偏移量
     */
    private float offset;
    /**
     * 步的宽度
     */
    private float stepWidth;
    /**
     * 当前的步骤（索引）
     */
    private int stepIndex;
    /**
     * Spans 0 to stepWidth once the view is sized. Added to stepIndex times stepWidth, it makes
     * offset glide across exactly one slot per step.
     */
    private final FloatValuer offsetValue = new FloatValuer();

    /**
     * 按钮Icon
     */
    private final RectF iconBounds = new RectF();
    /**
     * 前进一步（动画）
     */
    private final FloatAnimator animator = FloatAnimator.ofFloat(0.0f, 1.0f).setDuration(300L).setListener(new FloatAnimator.Listener() {
        // Start, cancel and end only validate their argument; every visible change happens in
        // onUpdate.
        @Override
        public void onStart(@NonNull FloatAnimator floatAnimator) {
            ANRTrace.begin(16816);
            Intrinsics.checkNotNullParameter(floatAnimator, "animation");
            ANRTrace.end(16816);
        }

        @Override
        public void onCancel(@NonNull FloatAnimator floatAnimator) {
            ANRTrace.begin(16817);
            Intrinsics.checkNotNullParameter(floatAnimator, "animation");
            ANRTrace.end(16817);
        }

        @Override
        public void onRepeat(FloatAnimator floatAnimator) {
            AnimatorCallbacks.onAnimationRepeat(this, floatAnimator);
        }

        @Override
        public void onEnd(@NonNull FloatAnimator floatAnimator) {
            ANRTrace.begin(16815);
            Intrinsics.checkNotNullParameter(floatAnimator, "animation");
            ANRTrace.end(16815);
        }

        @Override
        public void onUpdate(float fraction, float value) {
            ANRTrace.begin(16818);
            StepButton button = StepButton.this;
            // Worked example: a width of 500 gives a stepWidth of 100. After the first
            // startNextStep, stepIndex is 1, so offset runs from 100 at fraction 0 to 200 at
            // fraction 1, widening the background from 200 to 300 px.
            StepButton.access$setOffset$p(button,
                    StepButton.access$getOffsetValue$p(button).getValue(fraction) + StepButton.access$getStepIndex$p(StepButton.this) * StepButton.access$getStepWidth$p(StepButton.this));
            // invalidate schedules onDraw so that each animated offset is actually painted.
            StepButton.this.invalidate();
            ANRTrace.end(16818);
        }
    });

    @JvmOverloads
    public StepButton(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        // Passes mask 4 so that the default-argument constructor uses a defStyleAttr of 0.
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public StepButton(@NonNull Context context, @NonNull AttributeSet attributeSet, int defstyleAttr) {
        super(context, attributeSet, defstyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // The background and dot colors are packed ARGB ints, and the dots are painted with a fill
        // style.
        this.backgroundPaint.setColor((int) 4294662534L);
        Context viewContext = getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext()");
        // The arrow bitmap is decoded once here and reused on every draw.
        Bitmap decodeResource = BitmapFactory.decodeResource(viewContext.getResources(), ResDRAWABLE.arrow_right_next_icon);
        Intrinsics.checkNotNullExpressionValue(decodeResource, "BitmapFactory.decodeReso\u2026le.arrow_right_next_icon)");
        this.arrowIcon = decodeResource;
        this.dotPaint.setColor(855638016);
        this.dotPaint.setStyle(Paint.Style.FILL);
    }

    public StepButton(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Static accessors through which the animator listener reads and writes stepWidth, stepIndex,
     * offset and offsetValue.
     */
    public static final float access$getStepWidth$p(StepButton stepButton) {
        ANRTrace.begin(37659);
        float f = stepButton.stepWidth;
        ANRTrace.end(37659);
        return f;
    }

    public static final int access$getStepIndex$p(StepButton stepButton) {
        ANRTrace.begin(37657);
        int i = stepButton.stepIndex;
        ANRTrace.end(37657);
        return i;
    }

    public static final float access$getOffset$p(StepButton stepButton) {
        ANRTrace.begin(37654);
        float f = stepButton.offset;
        ANRTrace.end(37654);
        return f;
    }

    public static final FloatValuer access$getOffsetValue$p(StepButton stepButton) {
        ANRTrace.begin(37656);
        FloatValuer floatValuer = stepButton.offsetValue;
        ANRTrace.end(37656);
        return floatValuer;
    }

    public static final void access$setStepWidth$p(StepButton stepButton, float f) {
        ANRTrace.begin(37660);
        stepButton.stepWidth = f;
        ANRTrace.end(37660);
    }

    public static final void access$setStepIndex$p(StepButton stepButton, int i) {
        ANRTrace.begin(37658);
        stepButton.stepIndex = i;
        ANRTrace.end(37658);
    }

    public static final void access$setOffset$p(StepButton stepButton, float f) {
        ANRTrace.begin(37655);
        stepButton.offset = f;
        ANRTrace.end(37655);
    }

    public void clearCache() {
        ANRTrace.begin(37662);
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.end(37662);
    }

    /**
     * Memoizes findViewById per id. A null result is stored but treated as a miss, so that id is
     * looked up again on the next call.
     */
    public View findCachedView(int i) {
        ANRTrace.begin(37661);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view2 = (View) this.viewCache.get(i);
        View view = view2;
        if (view2 == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(i, findViewById);
            view = findViewById;
        }
        ANRTrace.end(37661);
        return view;
    }

    /**
     * 开始下一步动画
     */
    public final boolean startNextStep() {
        ANRTrace.begin(37653);
        // Refuses a new step while the animator runs, so rapid taps cannot advance stepIndex twice
        // during one slide. The boolean tells the caller whether the step was taken.
        if (this.animator.isRunning()) {
            ANRTrace.end(37653);
            return false;
        }
        this.stepIndex++;
        this.animator.start();
        ANRTrace.end(37653);
        return true;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.begin(37651);
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Each dot sits at the center of its slot. With a stepWidth of 100, the dots are drawn at
        // x = 50, 150, 250, 350 and 450, centered vertically.
        float f = this.stepWidth / 2.0f;
        int i = 0;
        int i2 = this.dotCount;
        while (i < i2) {
            canvas.drawCircle((this.stepWidth * i) + f, ((View) this).getHeight() / 2.0f, this.dotRadius, this.dotPaint);
            i++;
        }
        // Because the background is drawn after the dots, it hides every dot it covers, so the
        // dots left visible count the slots not yet reached.
        this.backgroundRect.set(0.0f, 0.0f, this.stepWidth + this.offset, (float) ((View) this).getHeight());
        RectF rectF = this.backgroundRect;
        float f2 = this.cornerRadius;
        canvas.drawRoundRect(rectF, f2, f2, this.backgroundPaint);
        // Translating by offset shifts iconBounds, which is centered on the first slot, so the
        // arrow rides in the last slot the background covers. An offset of 100 puts it at x 150,
        // inside a background ending at 200.
        canvas.translate(this.offset, 0.0f);
        canvas.drawBitmap(this.arrowIcon, null, this.iconBounds, null);
        ANRTrace.end(37651);
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        ANRTrace.begin(37652);
        super.onSizeChanged(i, i2, i3, i4);
        // Resets offset to one slot, so before any step the background spans two slots. A resize
        // after some steps also resets offset until the next animation frame.
        float width = ((float) ((View) this).getWidth()) / ((float) this.dotCount);
        this.offset = width;
        this.stepWidth = width;
        this.offsetValue.setRange(0.0f, width);
        // The icon box is 16 dp wide and 10 dp tall, centered in the first slot. The 16 dp width
        // is halved with integer division, so an odd pixel count loses one pixel.
        this.iconBounds.left = (width / 2.0f) - ((float) (DeviceUtils.dpToPxInt(16.0f) / 2));
        this.iconBounds.top = (((float) ((View) this).getHeight()) / 2.0f) - ((float) DeviceUtils.dpToPxInt(5.0f));
        this.iconBounds.right = (width / 2.0f) + ((float) (DeviceUtils.dpToPxInt(16.0f) / 2));
        this.iconBounds.bottom = (((float) ((View) this).getHeight()) / 2.0f) + ((float) DeviceUtils.dpToPxInt(5.0f));
        ANRTrace.end(37652);
    }
}
