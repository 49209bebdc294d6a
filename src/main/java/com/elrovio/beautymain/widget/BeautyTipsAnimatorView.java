/*
 * Draws an animated beauty hint: translucent icons that move across the upper part of the view,
 * optionally leaving dashed trails, with a centred tip text laid out near the lower third.
 * Attributes read in init set the text style, the text, and which of two animations runs.
 * onSizeChanged starts that animation once the view has a size and is visible, unless one is
 * already running. Each animation is a single AnimatorSet whose end listener restarts it, so it
 * loops until stopAnimation removes that listener and cancels it. Update listeners write the
 * shared rects, paths and drawable alphas and then invalidate, and onDraw paints that state only
 * while animationStarted is true.
 */
package com.elrovio.beautymain.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PointFEvaluator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResDIMEN;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTYLEABLE;

/**
 * 美颜动态提示view
 *
 */
public class BeautyTipsAnimatorView extends View {

    /**
     * These are the values of the animation-type attribute read in init, and they are also what
     * runningAnimation records. ANIMATION_NONE equals the field default, so a view built without
     * attributes never starts animating by itself.
     */
    private static final int ANIMATION_NONE = 0;
    private static final int ANIMATION_HORIZONTAL = 1;
    private static final int ANIMATION_ARC = 2;

    /**
     * Two drawables are loaded from the same resource; only the arc animation moves and fades the
     * right one.
     */
    private Drawable leftIcon;
    private Drawable rightIcon;
    /**
     * This is a quarter of the icon's intrinsic width. Inflating a point by it on every side gives
     * a square of side 2 * iconInset, so a 48px-wide icon is drawn 24 by 24 centred on the
     * animated point. It also sets how far from the centre the arc trails start.
     */
    private int iconInset;         //icon内缩值

    private Paint linePaint;        //虚线画笔
    private TextPaint textPaint;    //提示画笔
    private StaticLayout textLayout;
    private String tipText;         //提示语

    /**
     * When true, the next left-trail update starts a new subpath with moveTo instead of lineTo;
     * needMoveToSecond does the same for the right trail. Both flags are set back to true, and the
     * paths are reset, before an arc cycle restarts.
     */
    private boolean needMoveTo = true;  //标识是否需要重置Path起始点
    private boolean needMoveToSecond = true;
    private Path leftPath = new Path();
    private Path rightPath = new Path();

    /**
     * Scratch geometry rewritten on each animation frame: the RectF is built around the animated
     * point and rounded into the Rect that becomes the icon's bounds.
     */
    private Rect leftBounds = new Rect();
    private Rect rightBounds = new Rect();
    private RectF leftRect = new RectF();
    private RectF rightRect = new RectF();

    /**
     * Horizontal inset of the tip text: the text layout is 2 * textMargin narrower than the view
     * and is drawn textMargin from the left edge.
     */
    private final int textMargin = DeviceUtils.dpToPxInt(15f);  //左右边距
    /**
     * Dashes and gaps are 10dp each, with a 1px phase offset.
     */
    private PathEffect dashEffect = new DashPathEffect(new float[]{DeviceUtils.dpToPxInt(10f), DeviceUtils.dpToPxInt(10f)}, 1);

    private AnimatorSet animatorSet;
    /**
     * Set only after a start method has built and started animatorSet, and cleared by
     * stopAnimation. It gates drawing in onDraw, the automatic start in onSizeChanged, and what
     * onDetachedFromWindow records.
     */
    private boolean animationStarted = false;
    private int animationType;  //0:无动画,1:左右动画,2:斜线动画
    /**
     * Type of the last animation started. Unlike animationStarted it is not cleared on stop, which
     * is why onDetachedFromWindow checks animationStarted before copying it into resumeAnimation.
     */
    private int runningAnimation = ANIMATION_NONE;  //当前运行的动画
    private int resumeAnimation = ANIMATION_NONE;   //重新附着时恢复的动画

    public BeautyTipsAnimatorView(Context context) {
        super(context);
        init(context, null);
    }

    public BeautyTipsAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BeautyTipsAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Loads both icons fully transparent with this view as their drawable callback and prepares
     * the dashed-line and text paints. It then overrides the defaults from the styleable
     * attributes when attrs are present.
     */
    private void init(Context context, AttributeSet attrs) {
        leftIcon = getResources().getDrawable(ResDRAWABLE.beauty_tips_view_ic);
        leftIcon.setAlpha(0);
        leftIcon.setCallback(this);
        rightIcon = getResources().getDrawable(ResDRAWABLE.beauty_tips_view_ic);
        rightIcon.setAlpha(0);
        rightIcon.setCallback(this);
        iconInset = leftIcon.getIntrinsicWidth() >> 2;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(DeviceUtils.dpToPxInt(2f));
        linePaint.setPathEffect(dashEffect);
        // 255 * (1 - 0.7) truncates to 76, roughly 30% opacity. The arc animation restores this
        // value each cycle and fades out from it.
        linePaint.setAlpha((int) (255 * (1 - 0.7)));

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int defaultSize = context.getResources().getDimensionPixelSize(ResDIMEN.beauty_help_tip_text_size);
        textPaint.setTextSize(defaultSize);
        textPaint.setColor(Color.WHITE);
        tipText = "";
        if (attrs != null) {
            // The numeric indexes below are positions in the BeautyTipsAnimatorView styleable
            // array and must match its attribute order.
            TypedArray array = context.obtainStyledAttributes(attrs, ResSTYLEABLE.BeautyTipsAnimatorView);
            // 3: 文字大小
            int textSize = array.getDimensionPixelSize(3, defaultSize);
            textPaint.setTextSize(textSize);

            // 2: 文字颜色
            int textColor = array.getColor(2, Color.WHITE);
            textPaint.setColor(textColor);

            // 1: 提示语
            String tipText = array.getString(1);
            // A missing or empty string keeps the default empty text, which onDraw skips.
            if (!TextUtils.isEmpty(tipText)) {
                this.tipText = tipText;
            }

            // 0: 动画类型
            animationType = array.getInt(0, ANIMATION_NONE);
            array.recycle();
        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until an animation has started, even though the text layout already
        // exists. Paths are drawn before the icons, so the icons sit on top of their trails.
        if (animationStarted) {
            canvas.drawPath(leftPath, linePaint);
            canvas.drawPath(rightPath, linePaint);
            leftIcon.draw(canvas);
            rightIcon.draw(canvas);
            if (!TextUtils.isEmpty(tipText) && textLayout != null) {
                canvas.save();
                // The text block starts two thirds of the way down, e.g. at y = 200 in a
                // 300px-tall view.
                canvas.translate(textMargin, getHeight() / 3f * 2f);
                textLayout.draw(canvas);
                canvas.restore();
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The start methods return without effect while the width or height is zero, so the first
        // real size is the earliest point at which they can place the icons.
        if (!animationStarted && getVisibility() == VISIBLE) {
            if (animationType == ANIMATION_HORIZONTAL) {
                startHorizontalAnimation();
            } else if (animationType == ANIMATION_ARC) {
                startArcAnimation();
            }
        }
        // Rebuilt on every size change because the wrap width follows the view width. For example,
        // if textMargin is 45px, a 400px-wide view wraps text at 310px and centres each line
        // within it.
        textLayout = new StaticLayout(tipText, textPaint,
                Math.round(getWidth() - 2 * textMargin), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
    }

    /**
     * 开启左右动画
     */
    public void startHorizontalAnimation() {
        // A single icon slides right to left at a third of the height, from 3/4 to 1/4 of the
        // width; in a 400 by 300 view it moves from (300, 100) to (100, 100). No trail appears
        // because this path leaves both paths untouched, and the right icon stays transparent.
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        PointF start = new PointF(width / 4f * 3, height / 3f);
        PointF end = new PointF(width / 4f, height / 3f);

        ValueAnimator translateScaleAnimator = ValueAnimator.ofObject(new PointFEvaluator(), start, end);
        translateScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                leftRect.setEmpty();
                leftBounds.setEmpty();
                leftRect.left = pointF.x;
                leftRect.top = pointF.y;
                leftRect.right = leftRect.left;
                leftRect.bottom = leftRect.top;
                leftRect.inset(-iconInset, -iconInset);
                leftRect.round(leftBounds);
                leftIcon.setBounds(leftBounds);
                invalidate();
            }
        });
        // The 250ms fade-in runs together with the 1000ms move. Its listener does not invalidate
        // because the move listener already redraws on every frame.
        translateScaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translateScaleAnimator.setDuration(1000);

        ValueAnimator alphaAnimator = ValueAnimator.ofInt(0, (int) (255 * 0.8));
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                leftIcon.setAlpha(alpha);
            }
        });
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(250);

        // The fade-out starts when the move ends, so it has to invalidate by itself. Its starting
        // alpha is 255 * 0.8 = 204.
        ValueAnimator alphaAnimatorReverse = ValueAnimator.ofInt((int) (255 * 0.8), 0);
        alphaAnimatorReverse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                leftIcon.setAlpha(alpha);
                invalidate();
            }
        });
        alphaAnimatorReverse.setInterpolator(new LinearInterpolator());
        alphaAnimatorReverse.setDuration(750);

        // This resolves to ValueAnimator.ofInt and has no listener; it only adds a 250ms pause
        // after the fade-out. One cycle therefore lasts 1000 + 750 + 250 = 2000ms.
        ValueAnimator delayAnimator = ObjectAnimator.ofInt(0, 250);
        delayAnimator.setDuration(250);

        animatorSet = new AnimatorSet();
        animatorSet.play(translateScaleAnimator).with(alphaAnimator);
        animatorSet.play(alphaAnimatorReverse).after(translateScaleAnimator);
        animatorSet.play(delayAnimator).after(alphaAnimatorReverse);
        // Restarting from onAnimationEnd makes the set loop. stopAnimation removes this listener
        // before cancelling; otherwise the end event fired by cancel would start the set again.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet.start();
            }
        });
        animatorSet.start();
        animationStarted = true;
        runningAnimation = ANIMATION_HORIZONTAL;
    }

    /**
     * 开启斜线动画
     */
    public void startArcAnimation() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float gap = (float) (width/10f);
        float left = width / 2f;
        float top = height / 3f;
        // deltaPointY is iconInset * cos 30° and deltaPointX works out to iconInset * sin 30°, so
        // each start point lies iconInset from the centre along the 30° line. For width 400,
        // height 300 and iconInset 12, gap is 40 and the centre is (200, 100). The left icon runs
        // (189.6, 106) to (109.6, 152.2) and the right one (210.4, 94) to (290.4, 47.8).
        float deltaPointY = (float) (iconInset * Math.cos(Math.PI / 6));
        float deltaPointX = (float) (deltaPointY * Math.tan(Math.PI / 6));

        //左侧点起点 终点
        PointF start = new PointF(left - deltaPointY, top + deltaPointX);
        PointF end = new PointF(start.x - gap * 2, start.y + (float) ((gap * 2) * Math.tan(Math.PI / 6)));

        ValueAnimator translateScaleAnimator = ValueAnimator.ofObject(new PointFEvaluator(), start, end);
        translateScaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translateScaleAnimator.setDuration(1000);
        translateScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // Puts the line back to its base opacity on each frame, because the previous
                // cycle's line fade left it at 0.
                int curAlpha = (int) (255 * (1 - 0.7));
                linePaint.setAlpha(curAlpha);
                // The first frame of a cycle starts the subpath at the icon position and later
                // frames extend it, so the path is the trail travelled so far.
                if (needMoveTo) {
                    leftPath.moveTo(pointF.x, pointF.y);
                    needMoveTo = false;
                } else {
                    leftPath.lineTo(pointF.x, pointF.y);
                }

                leftRect.setEmpty();
                leftBounds.setEmpty();
                leftRect.left = pointF.x;
                leftRect.top = pointF.y;
                leftRect.right = leftRect.left;
                leftRect.bottom = leftRect.top;
                leftRect.inset(-iconInset, -iconInset);
                leftRect.round(leftBounds);
                leftIcon.setBounds(leftBounds);
                invalidate();
            }
        });

        //右侧点起点 终点
        PointF start2 = new PointF(left + deltaPointY, top - deltaPointX);
        PointF end2 = new PointF(start2.x + gap * 2, start2.y - (float) ((gap * 2) * Math.tan(Math.PI / 6)));

        ValueAnimator translateScaleAnimator2 = ValueAnimator.ofObject(new PointFEvaluator(), start2, end2);
        translateScaleAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
        translateScaleAnimator2.setDuration(1000);
        translateScaleAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Mirrors the left listener for the right icon and path but does not invalidate.
                // It runs in the same frames as the left move, whose invalidate redraws both.
                PointF pointF = (PointF) animation.getAnimatedValue();
                if (needMoveToSecond) {
                    rightPath.moveTo(pointF.x, pointF.y);
                    needMoveToSecond = false;
                } else {
                    rightPath.lineTo(pointF.x, pointF.y);
                }
                rightRect.setEmpty();
                rightBounds.setEmpty();
                rightRect.left = pointF.x;
                rightRect.top = pointF.y;
                rightRect.right = rightRect.left;
                rightRect.bottom = rightRect.top;
                rightRect.inset(-iconInset, -iconInset);
                rightRect.round(rightBounds);
                rightIcon.setBounds(rightBounds);
            }
        });

        //图标渐显
        ValueAnimator alphaAnimator = ValueAnimator.ofInt(0, 255 * 4 / 5);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                leftIcon.setAlpha(alpha);
                rightIcon.setAlpha(alpha);
            }
        });
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(250);

        //图标渐隐
        ValueAnimator alphaAnimatorReverse = ValueAnimator.ofInt(255 * 4 / 5, 0);
        alphaAnimatorReverse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                leftIcon.setAlpha(alpha);
                rightIcon.setAlpha(alpha);
                invalidate();
            }
        });
        alphaAnimatorReverse.setInterpolator(new LinearInterpolator());
        alphaAnimatorReverse.setDuration(750);

        //线条渐隐
        ValueAnimator alphaLineAnimator = ValueAnimator.ofInt((int) (255 * (1 - 0.7)), 0);
        alphaLineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                linePaint.setAlpha(alpha);
            }
        });
        alphaLineAnimator.setInterpolator(new LinearInterpolator());
        alphaLineAnimator.setDuration(750);

        ValueAnimator delayAnimator = ObjectAnimator.ofInt(0, 250);
        delayAnimator.setDuration(250);

        animatorSet = new AnimatorSet();
        animatorSet.play(translateScaleAnimator).with(translateScaleAnimator2).with(alphaAnimator);
        // Icons and line fade out together over 750ms once the left move ends, and then the 250ms
        // pause follows, so each cycle lasts 2000ms.
        animatorSet.play(alphaAnimatorReverse).with(alphaLineAnimator).after(translateScaleAnimator);
        animatorSet.play(delayAnimator).after(alphaAnimatorReverse);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Paths and moveTo flags must be cleared before restarting; otherwise the new
                // cycle would lineTo from the old end point and the trails would keep growing.
                needMoveTo = true;
                needMoveToSecond = true;
                rightPath.reset();
                leftPath.reset();
                animatorSet.start();
            }
        });
        animatorSet.start();
        animationStarted = true;
        runningAnimation = ANIMATION_ARC;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts whatever was running at detach. The arc case first clears trails and flags,
        // because stopAnimation leaves them as they were. If the view has no size yet, the start
        // call returns without animating and the type is still cleared below.
        if (resumeAnimation == ANIMATION_HORIZONTAL) {
            startHorizontalAnimation();
        } else if (resumeAnimation == ANIMATION_ARC) {
            needMoveTo = true;
            needMoveToSecond = true;
            leftPath.reset();
            rightPath.reset();
            startArcAnimation();
        }
        resumeAnimation = ANIMATION_NONE;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records the type only if an animation was actually running, then stops it before the
        // view leaves the window so the looping set does not keep restarting while detached.
        resumeAnimation = animationStarted ? runningAnimation : ANIMATION_NONE;
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // animatorSet stays null until a start method gets past its size check, so calling stop
        // before any start does nothing. Clearing animationStarted blanks onDraw, and zero alpha
        // makes the next start fade in from transparent.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animationStarted = false;
            leftBounds.setEmpty();
            leftRect.setEmpty();
            rightBounds.setEmpty();
            rightRect.setEmpty();
            leftIcon.setAlpha(0);
            rightIcon.setAlpha(0);
        }
    }

    /**
     * Interpolates a PointF linearly: each coordinate is start + (end - start) * fraction, so
     * fraction 0.25 from (0, 0) to (100, 40) gives (25, 10). With a reuse point, the same instance
     * is overwritten and returned on every call; without one, each call allocates a new point.
     */
    private class PointFEvaluator2 implements TypeEvaluator<PointF> {
        private PointF reusablePoint;

        /**
         * Create a PointFEvaluator that does not reuse the animated value. Care must be taken
         * when using this option because on every evaluation a new <code>PointF</code> object
         * will be allocated.
         */
        public PointFEvaluator2() {
        }

        /**
         * Create a PointFEvaluator that reuses <code>reuse</code> for every evaluation. Caution
         * must be taken to ensure that the value returned from
         * {@link android.animation.ValueAnimator#getAnimatedValue()} will not be modified elsewhere.
         */
        public PointFEvaluator2(PointF reuse) {
            reusablePoint = reuse;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            float x = startValue.x + ((endValue.x - startValue.x) * fraction);
            float y = startValue.y + (fraction * (endValue.y - startValue.y));

            if (reusablePoint != null) {
                reusablePoint.set(x, y);
                return reusablePoint;
            } else {
                return new PointF(x, y);
            }
        }
    }

}
