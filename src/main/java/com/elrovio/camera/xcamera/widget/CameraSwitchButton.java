/*
 * A toggle-switch view draws a gray rounded background, lays a gradient background over it whose
 * alpha follows the open state, and draws a white rounded indicator that slides horizontally
 * between two positions. A click, or a call to applyOpenState or one of its wrappers, records the
 * new state and restarts a 0-to-1 FloatAnimator. The animator's start callback picks target values
 * for the indicator offset and the open alpha; each update rebuilds the indicator rectangle,
 * resets both paint alphas and invalidates; the end callback reports the state to the
 * OnSwitchListener. Sizes live in static fields shared by every instance and are read whenever the
 * rectangles are rebuilt. Most methods wrap their body in ANRTrace.begin and end calls that use
 * the same id.
 */
package com.elrovio.camera.xcamera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatAnimator.FloatAnimatorListener;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 摄像头切换按钮
 */
public final class CameraSwitchButton extends View {

    /**
     * Created once in the static block; its methods only forward to the static getters and
     * setters, so Companion.getIndicatorSize() and getIndicatorSize() read the same field.
     */
    public static final Companion Companion;

    /**
     * Pixel sizes shared by all instances, set from 16, 20 and 4 dp in the static block. Changing
     * them later changes every instance's indicator geometry on its next resize or animation
     * update. Corner valuers already built keep the radii they read in their constructor, and the
     * gradient keeps the radius it read on first use.
     */
    private static float indicatorSize;
    private static float backgroundCornerRadius;
    private static float indicatorMargin;

    // 是否是用户操作
    private boolean fromUser;
    /**
     * Called once per animation end with the state and the fromUser flag of the last accepted
     * change; when null, nothing is notified.
     */
    @Nullable
    private OnSwitchListener onSwitchListener;

    /**
     * 指示器移动动画器
     */
    private final FloatAnimator animator;

    /**
     * Latest requested state; applyOpenState compares against it to drop repeated requests, so it
     * changes before the animation that shows it has finished.
     */
    private boolean open;
    /**
     * Last size reported to onSizeChanged, stored as floats; the height centers the indicator
     * vertically both there and in each animation update.
     */
    private float width;
    private float height;

    /**
     * Whole-view rectangle, refilled in place by onSizeChanged; replacing it through
     * setBackgroundRectF changes the object both background layers are drawn into.
     */
    @NonNull
    private RectF backgroundRectF;

    /**
     * Indicator bounds, rewritten on resize and on each animation update, and drawn last so the
     * indicator sits above both backgrounds.
     */
    @NonNull
    private RectF indicatorRectF;

    /**
     * 指示器偏移量
     */
    @NonNull
    private FloatValuer indicatorTranslateXValuer;

    /**
     * Indicator corner radius, starting at indicatorSize; onDraw uses its current value as both
     * the x and y radius.
     */
    @NonNull
    private FloatValuer cornerValuer;

    /**
     * Background corner radius, starting at backgroundCornerRadius; both background layers use its
     * current value, so they share one outline.
     */
    @NonNull
    private FloatValuer backgroundCornerValuer;

    /**
     * Opacity of the gradient layer; its target is 1 when opening and 0 when closing, and each
     * update scales its value by 255.
     */
    @NonNull
    private FloatValuer openAlphaValuer;

    /**
     * Built on first access through getGradient and reused after that; the open-state paint
     * factory is what first asks for it.
     */
    @NonNull
    private final Lazy gradient;

    @NonNull
    private final Lazy backgroundOpenPaint;

    @NonNull
    private final Lazy backgroundClosePaint;

    @NonNull
    private final Lazy indicatorPaint;

    /**
     * Lazily created map from view id to a found view; only findCachedViewById fills it.
     */
    private HashMap viewCache;

    /**
     * Empties the map, if there is one, so later lookups go back to findViewById.
     */
    public void clearViewCache() {
        ANRTrace.begin(30012);
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }
        ANRTrace.end(30012);
    }

    /**
     * Returns the cached view for an id, or looks it up and stores the result. A null result is
     * stored too, but a stored null reads the same as a missing key, so the next call for that id
     * searches again.
     */
    public View findCachedViewById(int id) {
        ANRTrace.begin(30011);
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        ANRTrace.end(30011);
        return view;
    }

    /**
     * Static accessors over the shared size fields; Companion forwards to these.
     */
    public static final float getBackgroundCornerRadius() {
        ANRTrace.begin(30007);
        float value = CameraSwitchButton.backgroundCornerRadius;
        ANRTrace.end(30007);
        return value;
    }

    public static final float getIndicatorSize() {
        ANRTrace.begin(30005);
        float value = CameraSwitchButton.indicatorSize;
        ANRTrace.end(30005);
        return value;
    }

    public static final float getIndicatorMargin() {
        ANRTrace.begin(30009);
        float value = CameraSwitchButton.indicatorMargin;
        ANRTrace.end(30009);
        return value;
    }

    public static final void setBackgroundCornerRadius(float value) {
        ANRTrace.begin(30008);
        CameraSwitchButton.backgroundCornerRadius = value;
        ANRTrace.end(30008);
    }

    public static final void setIndicatorSize(float value) {
        ANRTrace.begin(30006);
        CameraSwitchButton.indicatorSize = value;
        ANRTrace.end(30006);
    }

    public static final void setIndicatorMargin(float value) {
        ANRTrace.begin(30010);
        CameraSwitchButton.indicatorMargin = value;
        ANRTrace.end(30010);
    }

    /**
     * Each lazy getter builds its object on the first call and returns the same instance
     * afterward, so alpha changes made by the animator stay on these paints between draws.
     */
    @NonNull
    public final LinearGradient getGradient() {
        ANRTrace.begin(29990);
        LinearGradient value = (LinearGradient)this.gradient.getValue();
        ANRTrace.end(29990);
        return value;
    }

    @NonNull
    public final Paint getBackgroundOpenPaint() {
        ANRTrace.begin(29991);
        Paint value = (Paint)this.backgroundOpenPaint.getValue();
        ANRTrace.end(29991);
        return value;
    }

    @NonNull
    public final Paint getBackgroundClosePaint() {
        ANRTrace.begin(29992);
        Paint value = (Paint)this.backgroundClosePaint.getValue();
        ANRTrace.end(29992);
        return value;
    }

    @NonNull
    public final Paint getIndicatorPaint() {
        ANRTrace.begin(29993);
        Paint value = (Paint)this.indicatorPaint.getValue();
        ANRTrace.end(29993);
        return value;
    }

    /**
     * The one- and two-argument constructors pass null attributes and style 0 to the
     * three-argument constructor, where all setup happens.
     */
    @JvmOverloads
    public CameraSwitchButton(@NonNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public CameraSwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public CameraSwitchButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundRectF = new RectF();
        indicatorRectF = new RectF();
        indicatorTranslateXValuer = new FloatValuer(0f);
        // The corner valuers copy the static radii at construction, so a later static change does
        // not reach the corners of buttons that already exist.
        cornerValuer = new FloatValuer(CameraSwitchButton.indicatorSize);
        backgroundCornerValuer = new FloatValuer(CameraSwitchButton.backgroundCornerRadius);
        openAlphaValuer = new FloatValuer(0f);
        this.gradient = LazyKt.lazy(new Function0() {
            public final LinearGradient createGradient() {
                ANRTrace.begin(36021);
                // Diagonal gradient from the origin to (2r, 2r), where r is
                // backgroundCornerRadius, with color stops at 0, 0.59 and 1; CLAMP repeats the
                // edge colors beyond that square. With r = 20 dp, the color changes only across
                // the first 40 dp of the diagonal.
                LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 2.0F * CameraSwitchButton.Companion.getBackgroundCornerRadius(), 2.0F * CameraSwitchButton.Companion.getBackgroundCornerRadius(), new int[]{(int)4294920369L, (int)4294857599L, (int)4294793820L}, new float[]{0.0F, 0.59F, 1.0F}, android.graphics.Shader.TileMode.CLAMP);
                ANRTrace.end(36021);
                return gradient;
            }

            public Object invoke() {
                ANRTrace.begin(36020);
                LinearGradient gradient = this.createGradient();
                ANRTrace.end(36020);
                return gradient;
            }
        });
        // The open-state paint uses a named factory class because it needs this view's gradient.
        this.backgroundOpenPaint = LazyKt.lazy(new BackgroundOpenPaintFactory(this));
        this.backgroundClosePaint = LazyKt.lazy(new Function0() {
            public final Paint createBackgroundClosePaint() {
                ANRTrace.begin(10859);
                // Flag 1 turns on anti-aliasing; the gray layer starts fully opaque to match the
                // initial closed state.
                Paint paint = new Paint(1);
                paint.setColor(ResourceUtil.getColor(ResCOLOR.Gray_C));
                paint.setStyle(Style.FILL_AND_STROKE);
                paint.setAlpha(255);
                ANRTrace.end(10859);
                return paint;
            }

            public Object invoke() {
                ANRTrace.begin(10858);
                Paint paint = this.createBackgroundClosePaint();
                ANRTrace.end(10858);
                return paint;
            }
        });
        this.indicatorPaint = LazyKt.lazy(new Function0() {
            public final Paint createIndicatorPaint() {
                ANRTrace.begin(23778);
                Paint paint = new Paint(1);
                paint.setColor(ResourceUtil.getColor(ResCOLOR.white));
                paint.setStyle(Style.FILL_AND_STROKE);
                ANRTrace.end(23778);
                return paint;
            }

            public Object invoke() {
                ANRTrace.begin(23777);
                Paint paint = this.createIndicatorPaint();
                ANRTrace.end(23777);
                return paint;
            }
        });
        // A tension of 1.5 makes the animated value run past 1 before settling, so the indicator
        // offset briefly overshoots its target and the alpha below needs clamping.
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1.5F);
        this.animator = FloatAnimator.ofFloat(0.0F, 1.0F).setDuration(200L).setInterpolator(overshootInterpolator).setListener((FloatAnimatorListener)(new FloatAnimatorListener() {
            @Override
            public void onAnimationStart(@Nullable FloatAnimator target) {
                ANRTrace.begin(4740);
                super.onAnimationStart(target);
                // Targets are chosen here from open, which applyOpenState has already updated, so
                // every update in this run moves toward the new state. Opening moves the indicator
                // right by one indicator size and fades the gradient in; closing brings both back
                // to zero.
                if(CameraSwitchButton.this.isOpen()) {
                    CameraSwitchButton.this.getOpenAlphaValuer().setTarget(1.0F);
                    CameraSwitchButton.this.getIndicatorTranslateXValuer().setTarget(CameraSwitchButton.Companion.getIndicatorSize());
                } else {
                    CameraSwitchButton.this.getOpenAlphaValuer().setTarget(0.0F);
                    CameraSwitchButton.this.getIndicatorTranslateXValuer().setTarget(0.0F);
                }
                ANRTrace.end(4740);
            }

            @Override
            public void onAnimationEnd(@Nullable FloatAnimator animator) {
                ANRTrace.begin(4742);
                super.onAnimationEnd(animator);
                // Runs after the movement, so the listener sees the final state together with
                // whether a user caused it.
                OnSwitchListener listener = CameraSwitchButton.this.getOnSwitchListener();
                if(listener != null) {
                    listener.onSwitch(CameraSwitchButton.this.isOpen(), CameraSwitchButton.this.getFromUser());
                }
                ANRTrace.end(4742);
            }

            @Override
            public void onAnimationUpdate(float currentValue, float fraction) {
                ANRTrace.begin(4741);
                super.onAnimationUpdate(currentValue, fraction);
                float offset = CameraSwitchButton.this.getIndicatorTranslateXValuer().evaluate(currentValue);
                // The indicator is a square of side indicatorSize, placed indicatorMargin plus the
                // offset from the left edge and centered on height / 2. Example: height 32, size
                // 16, margin 4 and offset 16 give left 20, top 8, right 36 and bottom 24.
                CameraSwitchButton.this.getIndicatorRectF().set(offset + Companion.getIndicatorMargin(), CameraSwitchButton.this.getMHeight() / 2.0F - CameraSwitchButton.Companion.getIndicatorSize() / 2.0F, offset + Companion.getIndicatorMargin() + CameraSwitchButton.Companion.getIndicatorSize(), CameraSwitchButton.this.getMHeight() / 2.0F + CameraSwitchButton.Companion.getIndicatorSize() / 2.0F);
                // Overshoot can push the evaluated alpha above 1 or below 0, so the scaled value
                // is clamped to 0..255 before it is used.
                float alpha = FloatValuer.clamp(CameraSwitchButton.this.getOpenAlphaValuer().evaluate(currentValue) * 255.0F, 0.0F, 255.0F);
                CameraSwitchButton.this.getBackgroundOpenPaint().setAlpha((int)alpha);
                // The gray layer takes the complement, so the two backgrounds cross-fade. Each
                // cast truncates: with alpha 127.6, both layers get 127.
                CameraSwitchButton.this.getBackgroundClosePaint().setAlpha((int)(255.0F - alpha));
                // Triggers onDraw, which reads the rectangles and paints just updated.
                CameraSwitchButton.this.invalidate();
                ANRTrace.end(4741);
            }
        }));
        // Set after the animator is built; applyOpenState overwrites it on each accepted change.
        this.fromUser = true;
        this.setOnClickListener((OnClickListener)(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                ANRTrace.begin(885);
                // A click always flips the state, animated and marked as coming from the user;
                // applyOpenState still ignores it while the view is disabled.
                CameraSwitchButton.this.applyOpenState(!CameraSwitchButton.this.isOpen(), true, true);
                ANRTrace.end(885);
            }
        }));
        // The tag mirrors the open state as a Boolean, starting at false; applyOpenState keeps it
        // in step.
        this.setTag(false);
    }

    /**
     * Rebuilds both rectangles from the new size. The indicator is first placed at its unshifted
     * spot, then shifted by the current translate value, so a resize keeps it on whichever side
     * the last animation left it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.begin(30002);
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = (float)w;
        this.height = (float)h;
        this.backgroundRectF.set(0.0F, 0.0F, this.width, this.height);
        this.indicatorRectF.set(CameraSwitchButton.indicatorMargin, this.height / 2.0F - CameraSwitchButton.indicatorSize / 2.0F, CameraSwitchButton.indicatorMargin + CameraSwitchButton.indicatorSize, this.height / 2.0F + CameraSwitchButton.indicatorSize / 2.0F);
        this.indicatorRectF.offset(this.indicatorTranslateXValuer.getCurrent(), 0.0F);
        ANRTrace.end(30002);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.begin(30003);
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The layer order matters: gray first, then the gradient over it at its own alpha, then
        // the indicator last so it is never covered.
        canvas.drawRoundRect(this.backgroundRectF, this.backgroundCornerValuer.getCurrent(), this.backgroundCornerValuer.getCurrent(), this.getBackgroundClosePaint());
        canvas.drawRoundRect(this.backgroundRectF, this.backgroundCornerValuer.getCurrent(), this.backgroundCornerValuer.getCurrent(), this.getBackgroundOpenPaint());
        canvas.drawRoundRect(this.indicatorRectF, this.cornerValuer.getCurrent(), this.cornerValuer.getCurrent(), this.getIndicatorPaint());
        ANRTrace.end(30003);
    }

    /**
     * 设置打开状态
     *
     * @param animate 是否需要动画效果
     */
    public final void applyOpenState(boolean open, boolean animate, boolean fromUser) {
        ANRTrace.begin(30000);
        // A disabled button, or a request for the state already held, returns without starting the
        // animator, so the listener is not called.
        if(!this.isEnabled()) {
            ANRTrace.end(30000);
        } else if(this.open == open) {
            ANRTrace.end(30000);
        } else {
            this.open = open;
            this.fromUser = fromUser;
            this.setTag(open);
            // Any running animation is cancelled first, so the restart below fires the start
            // callback again and the targets follow the new state.
            this.animator.cancel();
            if(animate) {
                // The duration is reset on every call because the non-animated branch leaves it at
                // 0.
                this.animator.setDuration(200L);
                this.animator.start();
            } else {
                // A jump without animation still runs the animator, with zero duration, instead of
                // setting the rectangles and paints directly.
                this.animator.setDuration(0L);
                this.animator.start();
            }
            ANRTrace.end(30000);
        }
    }

    /** Sets the open state without animation, as not coming from the user. */
    public final void setChecked(boolean checked) {
        // Makes the same call as setOpenWithoutAnimation, without the trace calls.
        applyOpenState(checked, false, false);
    }

    /**
     * Reads the requested state, which can differ from what is drawn while an animation runs.
     */
    public final boolean isChecked() {
        return this.open;
    }

    /**
     * mask 中置位的参数改用默认值 false（2: animate，4: fromUser）
     */
    public static void applyOpenStateWithDefaults(CameraSwitchButton button, boolean open, boolean animate, boolean fromUser, int mask, Object marker) {
        ANRTrace.begin(30001);
        // Bit 2 clears animate and bit 4 clears fromUser; marker is never read. Example: mask 6
        // with animate and fromUser both true still calls applyOpenState(open, false, false).
        if((mask & 2) != 0) {
            animate = false;
        }
        if((mask & 4) != 0) {
            fromUser = false;
        }
        button.applyOpenState(open, animate, fromUser);
        ANRTrace.end(30001);
    }

    /**
     * Builds the gradient paint for the lazy backgroundOpenPaint; holding the button lets it
     * fetch, and on first use create, the gradient.
     */
    static final class BackgroundOpenPaintFactory extends Lambda implements Function0 {
        BackgroundOpenPaintFactory(CameraSwitchButton button) {
            super(0);
            this.button = button;
        }

        public final Paint createBackgroundOpenPaint() {
            ANRTrace.begin(39405);
            Paint paint = new Paint(1);
            paint.setShader(this.button.getGradient());
            paint.setStyle(Style.FILL_AND_STROKE);
            // Starts transparent, so a closed button shows only the gray layer until an update
            // raises the alpha.
            paint.setAlpha(0);
            ANRTrace.end(39405);
            return paint;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(39404);
            Paint paint = this.createBackgroundOpenPaint();
            ANRTrace.end(39404);
            return paint;
        }

        private final CameraSwitchButton button;
    }

    @NonNull
    public final RectF getBackgroundRectF() {
        ANRTrace.begin(29978);
        RectF value = this.backgroundRectF;
        ANRTrace.end(29978);
        return value;
    }

    /**
     * Replaces the rectangle object; onSizeChanged and onDraw then use the new one.
     */
    public final void setBackgroundRectF(@NonNull RectF backgroundRectF) {
        ANRTrace.begin(29979);
        Intrinsics.checkNotNullParameter(backgroundRectF, "<set-?>");
        this.backgroundRectF = backgroundRectF;
        ANRTrace.end(29979);
    }

    @NonNull
    public final RectF getIndicatorRectF() {
        ANRTrace.begin(29980);
        RectF value = this.indicatorRectF;
        ANRTrace.end(29980);
        return value;
    }

    public final void setIndicatorRectF(@NonNull RectF indicatorRectF) {
        ANRTrace.begin(29981);
        Intrinsics.checkNotNullParameter(indicatorRectF, "<set-?>");
        this.indicatorRectF = indicatorRectF;
        ANRTrace.end(29981);
    }

    @NonNull
    public final FloatValuer getIndicatorTranslateXValuer() {
        ANRTrace.begin(29982);
        FloatValuer value = this.indicatorTranslateXValuer;
        ANRTrace.end(29982);
        return value;
    }

    public final void setIndicatorTranslateXValuer(@NonNull FloatValuer valuer) {
        ANRTrace.begin(29983);
        Intrinsics.checkNotNullParameter(valuer, "<set-?>");
        this.indicatorTranslateXValuer = valuer;
        ANRTrace.end(29983);
    }

    @NonNull
    public final FloatValuer getCornerValuer() {
        ANRTrace.begin(29984);
        FloatValuer value = this.cornerValuer;
        ANRTrace.end(29984);
        return value;
    }

    public final void setCornerValuer(@NonNull FloatValuer valuer) {
        ANRTrace.begin(29985);
        Intrinsics.checkNotNullParameter(valuer, "<set-?>");
        this.cornerValuer = valuer;
        ANRTrace.end(29985);
    }

    @NonNull
    public final FloatValuer getBackgroundCornerValuer() {
        ANRTrace.begin(29986);
        FloatValuer value = this.backgroundCornerValuer;
        ANRTrace.end(29986);
        return value;
    }

    public final void setBackgroundCornerValuer(@NonNull FloatValuer valuer) {
        ANRTrace.begin(29987);
        Intrinsics.checkNotNullParameter(valuer, "<set-?>");
        this.backgroundCornerValuer = valuer;
        ANRTrace.end(29987);
    }

    @NonNull
    public final FloatValuer getOpenAlphaValuer() {
        ANRTrace.begin(29988);
        FloatValuer value = this.openAlphaValuer;
        ANRTrace.end(29988);
        return value;
    }

    public final void setOpenAlphaValuer(@NonNull FloatValuer valuer) {
        ANRTrace.begin(29989);
        Intrinsics.checkNotNullParameter(valuer, "<set-?>");
        this.openAlphaValuer = valuer;
        ANRTrace.end(29989);
    }

    /**
     * Plain accessors for the size copied in onSizeChanged. Setting the height changes where the
     * next animation update centers the indicator, but does not rebuild the rectangles by itself.
     */
    public final float getMWidth() {
        ANRTrace.begin(29972);
        float value = this.width;
        ANRTrace.end(29972);
        return value;
    }

    public final void setMWidth(float width) {
        ANRTrace.begin(29973);
        this.width = width;
        ANRTrace.end(29973);
    }

    public final float getMHeight() {
        ANRTrace.begin(29974);
        float value = this.height;
        ANRTrace.end(29974);
        return value;
    }

    public final void setMHeight(float height) {
        ANRTrace.begin(29975);
        this.height = height;
        ANRTrace.end(29975);
    }

    public final boolean isOpen() {
        ANRTrace.begin(29976);
        boolean value = this.open;
        ANRTrace.end(29976);
        return value;
    }

    /**
     * Writes the field only, with no animation, tag update, redraw or listener call. A later
     * applyOpenState with the same value is then dropped as no change.
     */
    public final void setOpen(boolean open) {
        ANRTrace.begin(29977);
        this.open = open;
        ANRTrace.end(29977);
    }

    /**
     * 设置状态不带动画
     */
    public final void setOpenWithoutAnimation(boolean open) {
        // Changes the state without animation, reported to the listener as not coming from the
        // user.
        ANRTrace.begin(29999);
        this.applyOpenState(open, false, false);
        ANRTrace.end(29999);
    }

    /**
     * 设置状态，由 animate 决定是否带动画，视为用户操作
     */
    public final void setOpenAnimated(boolean open, boolean animate) {
        ANRTrace.begin(29998);
        // Animates according to the flag and always reports the change as coming from the user.
        this.applyOpenState(open, animate, true);
        ANRTrace.end(29998);
    }

    /**
     * Flag passed to the listener at animation end; it belongs to the last accepted change.
     */
    public final boolean getFromUser() {
        ANRTrace.begin(29996);
        boolean value = this.fromUser;
        ANRTrace.end(29996);
        return value;
    }

    public final void setFromUser(boolean fromUser) {
        ANRTrace.begin(29997);
        this.fromUser = fromUser;
        ANRTrace.end(29997);
    }

    @Nullable
    public final OnSwitchListener getOnSwitchListener() {
        ANRTrace.begin(29994);
        OnSwitchListener value = this.onSwitchListener;
        ANRTrace.end(29994);
        return value;
    }

    /**
     * Replaces any previous listener; only one is held at a time.
     */
    public final void setOnSwitchListener(@Nullable OnSwitchListener listener) {
        ANRTrace.begin(29995);
        this.onSwitchListener = listener;
        ANRTrace.end(29995);
    }

    static {
        ANRTrace.begin(30004);
        Companion = new Companion();
        // dpToPx converts the dp sizes once, when the class loads; these values feed the valuers
        // and the gradient that instances build later.
        CameraSwitchButton.indicatorSize = DeviceUtils.dpToPx(16.0F);
        CameraSwitchButton.backgroundCornerRadius = DeviceUtils.dpToPx(20.0F);
        CameraSwitchButton.indicatorMargin = DeviceUtils.dpToPx(4.0F);
        ANRTrace.end(30004);
    }

    /**
     * open is the state after the change; user is the fromUser flag given with that change.
     */
    public interface OnSwitchListener {
        void onSwitch(boolean open, boolean user);
    }

    public static final class Companion {
        public final float getBackgroundCornerRadius() {
            ANRTrace.begin(21331);
            float value = CameraSwitchButton.getBackgroundCornerRadius();
            ANRTrace.end(21331);
            return value;
        }

        public final float getIndicatorSize() {
            ANRTrace.begin(21329);
            float value = CameraSwitchButton.getIndicatorSize();
            ANRTrace.end(21329);
            return value;
        }

        public final float getIndicatorMargin() {
            ANRTrace.begin(21333);
            float value = CameraSwitchButton.getIndicatorMargin();
            ANRTrace.end(21333);
            return value;
        }

        public final void setBackgroundCornerRadius(float value) {
            ANRTrace.begin(21332);
            CameraSwitchButton.setBackgroundCornerRadius(value);
            ANRTrace.end(21332);
        }

        public final void setIndicatorSize(float value) {
            ANRTrace.begin(21330);
            CameraSwitchButton.setIndicatorSize(value);
            ANRTrace.end(21330);
        }

        public final void setIndicatorMargin(float value) {
            ANRTrace.begin(21334);
            CameraSwitchButton.setIndicatorMargin(value);
            ANRTrace.end(21334);
        }

        /**
         * Private constructor; the static Companion field holds the only instance.
         */
        private Companion() {
        }
    }
}
