package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.anim.AnimatorListenerDefaults;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.part.CenterPointPart;
import com.elrovio.widget.part.DefaultThumbPart;
import com.elrovio.widget.part.ProgressRectPart;
import com.elrovio.widget.part.ThumbIndicatorPart;
import com.elrovio.widget.part.ThumbPart;
import com.elrovio.widget.part.TrackBackgroundPart;
import com.elrovio.widget.part.TrackPathPart;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTYLEABLE;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class XSeekBar extends View {
    public static final Companion Companion;
    public static final long ANIMATION_DURATION = 300L;
    public static final long SHORT_ANIMATION_DURATION = 200L;
    private static final float defaultPadding;
    public static final int DEFAULT_DIVIDER = 2;
    private boolean enableStroke;
    private int progressColor;
    private int mBackgroundColor;
    private int strokeColor;
    private int mCenterPointHeight;
    private int mThumbIndicatorColor;
    private int mThumbRadius;
    private int mCenterPointWidth;
    private float mSeekBarHeight;
    private float contentHeight;
    private float mExpandHeight;
    private int minProgress;
    private int maxProgress;
    @NonNull
    private Paint mProgressPaint;
    @NonNull
    private Paint mBackgroundPaint;
    @NonNull
    private Paint mStrokePaint;
    private boolean enableCenterPoint;
    @NonNull
    private Paint mThumbIndicatorPaint;
    private float progress;
    private float progressX;
    private final float strokeWidth;
    private int customWidth;
    private int intProgress;
    private int defaultProgress;
    private final int defaultRadius;
    private float progressStartX;
    private float progressEndX;
    private float barWidth;
    private float backgroundWidth;
    private float defaultPositionX;
    @FloatRange(
            from = 0.0D,
            to = 1.0D
    )
    private float defaultPosition;
    private boolean enableAutoAdsorbPosition;
    private float forwardProgress;
    private boolean enableExpandMode;
    private int customHeight;
    private boolean seekEnable;
    private boolean enableThumbIndicator;
    @NonNull
    private final FloatValuer progressValuer;
    @NonNull
    private final ArrayList<BaseSeekBarPart> drawParts;
    private final ArrayList<ProgressListener> listeners;
    private final Lazy progressAnimator;
    private float centerPointPercent;
    private float centerPointPositionX;
    private FloatValuer secondaryValuer;
    @Nullable
    private Function1<? super Boolean, Unit> onVisibilityChangeAction;
    private HashMap viewCache;

    private final FloatAnimator getProgressAnimator() {
        ANRTrace.e(1207);
        FloatAnimator animator = (FloatAnimator) progressAnimator.getValue();
        ANRTrace.a(1207);
        return animator;
    }

    private final void initPaint(Context context, AttributeSet attrs) {
        ANRTrace.e(1211);
        readAttributes(context, attrs);
        mBackgroundPaint.setColor(mBackgroundColor);
        mBackgroundPaint.setStyle(Style.FILL_AND_STROKE);
        mStrokePaint.setColor(strokeColor);
        mStrokePaint.setStrokeWidth(strokeWidth);
        mStrokePaint.setStyle(Style.STROKE);
        mProgressPaint.setColor(progressColor);
        mProgressPaint.setStyle(Style.FILL_AND_STROKE);
        mThumbIndicatorPaint.setColor(mThumbIndicatorColor);
        mThumbIndicatorPaint.setStyle(Style.FILL_AND_STROKE);
        ANRTrace.a(1211);
    }

    private final void readAttributes(Context context, AttributeSet attrs) {
        ANRTrace.e(1210);
        // Without a context or attributes, the constructor defaults are kept unchanged.
        if (context != null && attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, ResSTYLEABLE.C2);
            setEnableStroke(array.getBoolean(1, false));
            this.enableCenterPoint = array.getBoolean(0, false);
            this.enableThumbIndicator = array.getBoolean(2, false);
            setMThumbIndicatorColor(array.getColor(13, -304762));
            setMBackgroundColor(array.getColor(3, -2131561742));
            this.strokeColor = array.getColor(12, ResourceUtil.getColor(ResCOLOR.color_4d000000));
            setProgressColor(array.getColor(10, -1));
            this.mThumbRadius = array.getDimensionPixelSize(14, DeviceUtils.dpToPxInt(9.5F));
            this.mCenterPointWidth = array.getDimensionPixelSize(6, DeviceUtils.dpToPxInt(3.0F));
            this.mCenterPointHeight = array.getDimensionPixelSize(4, DeviceUtils.dpToPxInt(7.0F));
            this.mSeekBarHeight = (float)array.getDimensionPixelSize(11, DeviceUtils.dpToPxInt(2.5F));
            // contentHeight starts at the collapsed height. applyExpandHeight switches it between
            // this value and mExpandHeight.
            this.contentHeight = this.mSeekBarHeight;
            setCenterPointPercent(array.getFloat(5, 0.0F));
            this.maxProgress = array.getInteger(7, 100);
            this.minProgress = array.getInteger(8, 0);
            // Assigned directly with no clamping or listener call. updateLayout clamps it later
            // through setProgressInternal.
            this.progress = (float)array.getInteger(9, 0);
            array.recycle();
        }
        ANRTrace.a(1210);
    }

    /**
     * Recomputes all horizontal geometry from the view size. progressX and centerPointPositionX
     * depend on barWidth and must be computed after it; the progress is then re-committed so
     * listeners and parts see the new positions.
     */
    private final void updateLayout(int width, int height) {
        ANRTrace.e(1221);
        this.customWidth = width;
        this.customHeight = height;
        this.barWidth = (float)width - this.getLimitLeft() - this.getLimitRight();
        this.progressStartX = this.getLimitLeft();
        this.progressEndX = (float)width - this.getLimitRight();
        this.progressX = this.progressToX(this.progress);
        this.centerPointPositionX = this.progressToX((float)(this.maxProgress + this.minProgress) / (float)2);
        // The background is narrower than the view by the padding and four stroke widths, which
        // matches the two stroke widths that each limit subtracts from its side.
        this.backgroundWidth = (float)width - (float)((View)this).getPaddingLeft() - (float)((View)this).getPaddingRight() - this.strokeWidth * (float)4;
        this.setProgressInternal(this.progress, false);
        this.notifyParts(false);
        ANRTrace.a(1221);
    }

    public final void notifyParts(boolean animate) {
        ANRTrace.e(1228);
        Iterator iterator = this.drawParts.iterator();

        while(iterator.hasNext()) {
            ((BaseSeekBarPart)iterator.next()).layout(animate);
        }

        ANRTrace.a(1228);
    }

    /**
     * Central point for committing a progress value. Callers must set progressX themselves before
     * calling, because listeners receive the current progressX and this method never recomputes
     * it.
     */
    private final void setProgressInternal(float value, boolean fromUser) {
        ANRTrace.e(1215);
        // Clamps into [minProgress, maxProgress] before anything else reads progress. A caller may
        // pass any float, including values from touch or animation that fall slightly outside the
        // range.
        if (value < (float)this.minProgress) {
            this.progress = (float)this.minProgress;
        } else if (value > (float)this.maxProgress) {
            this.progress = (float)this.maxProgress;
        } else {
            this.progress = value;
        }

        // Nudge away from zero before truncating to absorb float rounding errors.
        int newIntProgress;
        // Truncation rounds toward zero, so a 0.1 bias in the direction of the sign keeps values
        // such as 49.9999 from becoming 49. For example 49.9999 + 0.1 truncates to 50, while 49.5
        // + 0.1 still truncates to 49.
        if (this.progress < 0.0F) {
            newIntProgress = (int)(this.progress - 0.1F);
        } else {
            newIntProgress = (int)(this.progress + 0.1F);
        }

        // onProgressChanging fires only when the integer value actually changes. onProgressChanged
        // below fires on every call, even when the integer stays the same.
        if (this.intProgress != newIntProgress) {
            this.intProgress = newIntProgress;
            for (ProgressListener listener : this.listeners) {
                listener.onProgressChanging(this.intProgress, this.progressX, fromUser);
            }
        }

        for (ProgressListener listener : this.listeners) {
            listener.onProgressChanged(this.intProgress, this.progressX, fromUser);
        }

        // Parts are refreshed with animation only for user-driven changes. Programmatic and
        // animated updates redraw immediately.
        this.notifyParts(fromUser);
        ((View)this).invalidate();
        ANRTrace.a(1215);
    }

    public void clearViewCache() {
        ANRTrace.e(1236);
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

        ANRTrace.a(1236);
    }

    /**
     * The cache is created lazily. A lookup that finds nothing is cached as null and looked up
     * again on the next call.
     */
    public View findCachedView(int itemId) {
        ANRTrace.e(1235);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(itemId);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(itemId);
            this.viewCache.put(itemId, view);
        }

        ANRTrace.a(1235);
        return view;
    }

    public final void addListener(@Nullable ProgressListener listener) {
        ANRTrace.e(1222);
        // Null and duplicate listeners are ignored, so each listener is notified at most once per
        // event.
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

        ANRTrace.a(1222);
    }

    public final float progressToFraction(float progress) {
        ANRTrace.e(1225);
        // Returns 0 at minProgress and 1 at maxProgress. Values outside the range are not clamped,
        // and max equal to min divides by zero.
        float fraction = (progress - (float)this.minProgress) / (float)(this.maxProgress - this.minProgress);
        ANRTrace.a(1225);
        return fraction;
    }

    public final float getBackgroundWidth() {
        ANRTrace.e(1184);
        float value = this.backgroundWidth;
        ANRTrace.a(1184);
        return value;
    }

    public final float getBarWidth() {
        ANRTrace.e(1178);
        float value = this.barWidth;
        ANRTrace.a(1178);
        return value;
    }

    public final float getCenterPointPercent() {
        ANRTrace.e(1165);
        float value = this.centerPointPercent;
        ANRTrace.a(1165);
        return value;
    }

    public final float getCenterPointPositionX() {
        ANRTrace.e(1167);
        float value = this.centerPointPositionX;
        ANRTrace.a(1167);
        return value;
    }

    public final float getContentHeight() {
        ANRTrace.e(1155);
        float value = this.contentHeight;
        ANRTrace.a(1155);
        return value;
    }

    public final int getCustomHeight() {
        ANRTrace.e(1176);
        int value = this.customHeight;
        ANRTrace.a(1176);
        return value;
    }

    public final int getCustomWidth() {
        ANRTrace.e(1174);
        int value = this.customWidth;
        ANRTrace.a(1174);
        return value;
    }

    public final float getDefaultPosition() {
        ANRTrace.e(1197);
        float value = this.defaultPosition;
        ANRTrace.a(1197);
        return value;
    }

    public final float getDefaultPositionX() {
        ANRTrace.e(1195);
        float value = this.defaultPositionX;
        ANRTrace.a(1195);
        return value;
    }

    public final int getDefaultProgress() {
        ANRTrace.e(1199);
        int value = this.defaultProgress;
        ANRTrace.a(1199);
        return value;
    }

    public final int getDefaultRadius() {
        ANRTrace.e(1194);
        int value = this.defaultRadius;
        ANRTrace.a(1194);
        return value;
    }

    @NonNull
    public final ArrayList<BaseSeekBarPart> getDrawParts() {
        ANRTrace.e(1206);
        ArrayList<BaseSeekBarPart> value = this.drawParts;
        ANRTrace.a(1206);
        return value;
    }

    public final float getForwardProgress() {
        ANRTrace.e(1201);
        float value = this.forwardProgress;
        ANRTrace.a(1201);
        return value;
    }

    public final int getIntProgress() {
        ANRTrace.e(1163);
        int progress = this.intProgress;
        ANRTrace.a(1163);
        return progress;
    }

    public final float getLimitLeft() {
        ANRTrace.e(1219);
        // The left edge of the track is inset by the padding, one thumb radius and two stroke
        // widths, so the thumb and its outline are not clipped at the end.
        float limit = (float)this.getPaddingLeft() + (float)this.mThumbRadius + this.strokeWidth * (float)2;
        ANRTrace.a(1219);
        return limit;
    }

    public final float getLimitRight() {
        ANRTrace.e(1220);
        float limit = (float)this.getPaddingRight() + (float)this.mThumbRadius + this.strokeWidth * (float)2;
        ANRTrace.a(1220);
        return limit;
    }

    public final int getMBackgroundColor() {
        ANRTrace.e(1139);
        int value = this.mBackgroundColor;
        ANRTrace.a(1139);
        return value;
    }

    @NonNull
    public final Paint getMBackgroundPaint() {
        ANRTrace.e(1188);
        Paint value = this.mBackgroundPaint;
        ANRTrace.a(1188);
        return value;
    }

    public final int getMCenterPointHeight() {
        ANRTrace.e(1151);
        int value = this.mCenterPointHeight;
        ANRTrace.a(1151);
        return value;
    }

    public final int getMCenterPointWidth() {
        ANRTrace.e(1149);
        int value = this.mCenterPointWidth;
        ANRTrace.a(1149);
        return value;
    }

    public final float getMExpandHeight() {
        ANRTrace.e(1157);
        float value = this.mExpandHeight;
        ANRTrace.a(1157);
        return value;
    }

    @NonNull
    public final Paint getMProgressPaint() {
        ANRTrace.e(1186);
        Paint value = this.mProgressPaint;
        ANRTrace.a(1186);
        return value;
    }

    public final float getMSeekBarHeight() {
        ANRTrace.e(1153);
        float value = this.mSeekBarHeight;
        ANRTrace.a(1153);
        return value;
    }

    @NonNull
    public final Paint getMStrokePaint() {
        ANRTrace.e(1190);
        Paint value = this.mStrokePaint;
        ANRTrace.a(1190);
        return value;
    }

    public final int getMThumbIndicatorColor() {
        ANRTrace.e(1145);
        int value = this.mThumbIndicatorColor;
        ANRTrace.a(1145);
        return value;
    }

    @NonNull
    public final Paint getMThumbIndicatorPaint() {
        ANRTrace.e(1192);
        Paint value = this.mThumbIndicatorPaint;
        ANRTrace.a(1192);
        return value;
    }

    public final int getMThumbRadius() {
        ANRTrace.e(1147);
        int value = this.mThumbRadius;
        ANRTrace.a(1147);
        return value;
    }

    public final int getMaxProgress() {
        ANRTrace.e(1172);
        int value = this.maxProgress;
        ANRTrace.a(1172);
        return value;
    }

    public final int getMinProgress() {
        ANRTrace.e(1170);
        int value = this.minProgress;
        ANRTrace.a(1170);
        return value;
    }

    @Nullable
    public final Function1<Boolean, Unit> getOnVisibilityChangeAction() {
        ANRTrace.e(1208);
        Function1<Boolean, Unit> action = (Function1<Boolean, Unit>) this.onVisibilityChangeAction;
        ANRTrace.a(1208);
        return action;
    }

    public final float getProgress() {
        ANRTrace.e(1161);
        float value = this.progress;
        ANRTrace.a(1161);
        return value;
    }

    public final int getProgressColor() {
        ANRTrace.e(1143);
        int value = this.progressColor;
        ANRTrace.a(1143);
        return value;
    }

    public final float getProgressEndX() {
        ANRTrace.e(1182);
        float value = this.progressEndX;
        ANRTrace.a(1182);
        return value;
    }

    public final float getProgressStartX() {
        ANRTrace.e(1180);
        float value = this.progressStartX;
        ANRTrace.a(1180);
        return value;
    }

    @NonNull
    public final FloatValuer getProgressValuer() {
        ANRTrace.e(1205);
        FloatValuer value = this.progressValuer;
        ANRTrace.a(1205);
        return value;
    }

    public final float getProgressX() {
        ANRTrace.e(1159);
        float value = this.progressX;
        ANRTrace.a(1159);
        return value;
    }

    public final int getStrokeColor() {
        ANRTrace.e(1141);
        int value = this.strokeColor;
        ANRTrace.a(1141);
        return value;
    }

    public final float getStrokeWidth() {
        ANRTrace.e(1169);
        float value = this.strokeWidth;
        ANRTrace.a(1169);
        return value;
    }

    public final float progressToX(float progress) {
        ANRTrace.e(1224);
        // Maps progress linearly onto [progressStartX, progressEndX] and clamps the result. For
        // example, with min 0, max 100, barWidth 200 and limitLeft 30, progress 25 maps to 25 *
        // 200 / 100 + 30 = 80. If max equals min, the division is by zero.
        float x = (progress - (float)this.minProgress) * this.barWidth / (float)(this.maxProgress - this.minProgress) + this.getLimitLeft();
        if (x < this.progressStartX) {
            x = this.progressStartX;
        } else if (x > this.progressEndX) {
            x = this.progressEndX;
        }

        ANRTrace.a(1224);
        return x;
    }

    public final void applyExpandHeight(boolean expand) {
        ANRTrace.e(1229);
        if (expand) {
            this.contentHeight = this.mExpandHeight;
        } else {
            this.contentHeight = this.mSeekBarHeight;
        }

        ANRTrace.a(1229);
    }

    public final boolean isEnableAutoAdsorbPosition() {
        ANRTrace.e(1135);
        boolean value = this.enableAutoAdsorbPosition;
        ANRTrace.a(1135);
        return value;
    }

    public final boolean isEnableCenterPoint() {
        ANRTrace.e(1131);
        boolean value = this.enableCenterPoint;
        ANRTrace.a(1131);
        return value;
    }

    public final boolean isEnableExpandMode() {
        ANRTrace.e(1137);
        boolean value = this.enableExpandMode;
        ANRTrace.a(1137);
        return value;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.e(1212);
        super.onDraw(canvas);
        Iterator iterator = this.drawParts.iterator();

        while(iterator.hasNext()) {
            ((BaseSeekBarPart)iterator.next()).draw(canvas);
        }

        ANRTrace.a(1212);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ANRTrace.e(1216);
        super.onLayout(changed, left, top, right, bottom);
        this.updateLayout(right - left, bottom - top);
        ANRTrace.a(1216);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(1217);
        super.onSizeChanged(w, h, oldw, oldh);
        this.updateLayout(w, h);
        ANRTrace.a(1217);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        ANRTrace.e(1218);
        // When the view is disabled or seekEnable is false, the default View handling runs and
        // progress is left unchanged.
        if (this.isEnabled() && this.seekEnable) {
            int action = event.getAction();
            this.progressX = event.getX();
            if (this.progressX < this.progressStartX) {
                this.progressX = this.progressStartX;
            } else if (this.progressX > this.progressEndX) {
                this.progressX = this.progressEndX;
            }

            float xPosition = this.progressX;
            float limitLeft = this.getLimitLeft();
            // Inverse of progressToX, measured from getLimitLeft. For example, with min 0, max 100
            // and barWidth 200, a touch 50 px right of the left limit gives 100 * 50 / 200 = 25.
            float rawProgress = (float)(this.maxProgress - this.minProgress) * (xPosition - limitLeft) / this.barWidth + (float)this.minProgress;
            float newProgress = rawProgress;
            int newIntProgress = (int)rawProgress;
            float centerProgress = (float)(this.maxProgress + this.minProgress) / (float)2;
            // Snap to the center point when the touch lands close to it.
            if (this.enableCenterPoint && this.enableAutoAdsorbPosition && (float)newIntProgress >= centerProgress - (float)2
                    && (float)newIntProgress <= centerProgress + (float)2) {
                this.progressX = this.progressToX(centerProgress);
                newProgress = centerProgress;
                newIntProgress = (int)centerProgress;
            }

            // Snap to the default progress when the touch lands close to it.
            if (this.defaultProgress != 0 && this.enableAutoAdsorbPosition
                    && newIntProgress >= this.defaultProgress - 2 && newIntProgress <= this.defaultProgress + 2) {
                this.progressX = this.progressToX((float)this.defaultProgress);
                newIntProgress = this.defaultProgress;
                newProgress = (float)newIntProgress;
            }

            // Feedback is triggered only when the snapped integer differs from the current one.
            // Holding a finger on a snap point therefore does not repeat the feedback.
            boolean changed = newIntProgress != this.intProgress;
            if (this.enableAutoAdsorbPosition && changed) {
                if (this.defaultProgress != 0 && newIntProgress == this.defaultProgress
                        || this.enableCenterPoint && newIntProgress == (int)centerProgress) {
                    ViewUtils.hapticVirtualKey((View)this);
                }
            }

            // Every touch action, including move, up and cancel, commits the touched position
            // before the action is dispatched.
            this.setProgressInternal(newProgress, true);
            // Action 0 is ACTION_DOWN. The parent is asked not to intercept, so horizontal drags
            // stay with this view while the finger is down.
            if (action == 0) {
                for (ProgressListener listener : this.listeners) {
                    listener.onTouchDown(this.intProgress, this.progressX);
                }

                ViewParent parent = ((View)this).getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                ANRTrace.a(1218);
                return true;
            } else if (action == 2) {
                ANRTrace.a(1218);
                return true;
            } else {
                // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. Listeners get a final
                // onProgressChanging followed by onTouchRelease, and the parent may intercept
                // again.
                if (action == 1 || action == 3) {
                    for (ProgressListener listener : this.listeners) {
                        listener.onProgressChanging(this.intProgress, this.progressX, true);
                        listener.onTouchRelease(this.intProgress, this.progressX, true);
                    }

                    ViewParent parent = ((View)this).getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }

                boolean handled = super.onTouchEvent(event);
                ANRTrace.a(1218);
                return handled;
            }
        } else {
            boolean handled = super.onTouchEvent(event);
            ANRTrace.a(1218);
            return handled;
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        ANRTrace.e(1230);
        super.onVisibilityChanged(changedView, visibility);
        // Only visibility changes of this view itself are reported, not those of its ancestors.
        // The action receives true when visibility is 0, which is VISIBLE.
        if (changedView == this) {
            Function1<? super Boolean, Unit> action = this.onVisibilityChangeAction;
            if (action != null) {
                action.invoke(visibility == 0);
            }
        }

        ANRTrace.a(1230);
    }

    public final boolean isEnableStroke() {
        ANRTrace.e(1129);
        boolean value = this.enableStroke;
        ANRTrace.a(1129);
        return value;
    }

    public final boolean isEnableThumbIndicator() {
        ANRTrace.e(1133);
        boolean value = this.enableThumbIndicator;
        ANRTrace.a(1133);
        return value;
    }

    public final boolean isSeekEnable() {
        ANRTrace.e(1203);
        boolean value = this.seekEnable;
        ANRTrace.a(1203);
        return value;
    }

    public final void removeListener(@Nullable ProgressListener listener) {
        ANRTrace.e(1223);
        if (listener != null && this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }

        ANRTrace.a(1223);
    }

    public final void setBackgroundWidth(float value) {
        ANRTrace.e(1185);
        this.backgroundWidth = value;
        ANRTrace.a(1185);
    }

    public final void setBarWidth(float value) {
        ANRTrace.e(1179);
        this.barWidth = value;
        ANRTrace.a(1179);
    }

    public final void setCenterPointPercent(float value) {
        ANRTrace.e(1166);
        this.centerPointPercent = value;
        // The center X is always taken from the midpoint of the range. The stored percent does not
        // enter this calculation.
        this.centerPointPositionX = this.progressToX((float)(this.maxProgress + this.minProgress) / (float)2);
        this.notifyParts(false);
        ((View)this).invalidate();
        ANRTrace.a(1166);
    }

    public final void setCenterPointPositionX(float value) {
        ANRTrace.e(1168);
        this.centerPointPositionX = value;
        ANRTrace.a(1168);
    }

    public final void setContentHeight(float value) {
        ANRTrace.e(1156);
        this.contentHeight = value;
        ANRTrace.a(1156);
    }

    public final void setCustomHeight(int value) {
        ANRTrace.e(1177);
        this.customHeight = value;
        ANRTrace.a(1177);
    }

    public final void setCustomWidth(int value) {
        ANRTrace.e(1175);
        this.customWidth = value;
        ANRTrace.a(1175);
    }

    public final void setDefaultPosition(float value) {
        ANRTrace.e(1198);
        this.defaultPosition = value;
        // defaultProgress is the fraction times the span, and minProgress is not added back. For
        // example, 0.5 over 0..100 gives 50. The int cast truncates toward zero.
        this.defaultProgress = (int)(value * (float)(this.maxProgress - this.minProgress));
        this.defaultPositionX = this.progressToX((float)this.defaultProgress);
        this.notifyParts(false);
        ((View)this).invalidate();
        ANRTrace.a(1198);
    }

    public final void setDefaultPositionX(float value) {
        ANRTrace.e(1196);
        this.defaultPositionX = value;
        ANRTrace.a(1196);
    }

    public final void setDefaultProgress(int value) {
        ANRTrace.e(1200);
        this.defaultProgress = value;
        ANRTrace.a(1200);
    }

    public final void setEnableAutoAdsorbPosition(boolean value) {
        ANRTrace.e(1136);
        this.enableAutoAdsorbPosition = value;
        ANRTrace.a(1136);
    }

    public final void setEnableCenterPoint(boolean value) {
        ANRTrace.e(1132);
        this.enableCenterPoint = value;
        ANRTrace.a(1132);
    }

    /**
     * Switches contentHeight between the two heights and refreshes the parts so the new height
     * takes effect.
     */
    public final void setEnableExpandMode(boolean value) {
        ANRTrace.e(1138);
        this.enableExpandMode = value;
        this.applyExpandHeight(value);
        this.notifyParts(false);
        ((View)this).invalidate();
        ANRTrace.a(1138);
    }

    public final void setEnableStroke(boolean value) {
        ANRTrace.e(1130);
        this.enableStroke = value;
        ((View)this).invalidate();
        ANRTrace.a(1130);
    }

    public final void setEnableThumbIndicator(boolean value) {
        ANRTrace.e(1134);
        this.enableThumbIndicator = value;
        ANRTrace.a(1134);
    }

    public final void setForwardProgress(float value) {
        ANRTrace.e(1202);
        this.forwardProgress = value;
        ANRTrace.a(1202);
    }

    public final void setIntProgress(int value) {
        ANRTrace.e(1164);
        this.intProgress = value;
        ANRTrace.a(1164);
    }

    public final void setMBackgroundColor(int value) {
        ANRTrace.e(1140);
        this.mBackgroundColor = value;
        this.mBackgroundPaint.setColor(value);
        ((View)this).invalidate();
        ANRTrace.a(1140);
    }

    public final void setMBackgroundPaint(@NonNull Paint paint) {
        ANRTrace.e(1189);
        this.mBackgroundPaint = paint;
        ANRTrace.a(1189);
    }

    public final void setMCenterPointHeight(int value) {
        ANRTrace.e(1152);
        this.mCenterPointHeight = value;
        ANRTrace.a(1152);
    }

    public final void setMCenterPointWidth(int value) {
        ANRTrace.e(1150);
        this.mCenterPointWidth = value;
        ANRTrace.a(1150);
    }

    public final void setMExpandHeight(float value) {
        ANRTrace.e(1158);
        this.mExpandHeight = value;
        ANRTrace.a(1158);
    }

    public final void setMProgressPaint(@NonNull Paint paint) {
        ANRTrace.e(1187);
        this.mProgressPaint = paint;
        ANRTrace.a(1187);
    }

    public final void setMSeekBarHeight(float value) {
        ANRTrace.e(1154);
        this.mSeekBarHeight = value;
        ANRTrace.a(1154);
    }

    public final void setMStrokePaint(@NonNull Paint paint) {
        ANRTrace.e(1191);
        this.mStrokePaint = paint;
        ANRTrace.a(1191);
    }

    public final void setMThumbIndicatorColor(int value) {
        ANRTrace.e(1146);
        this.mThumbIndicatorColor = value;
        this.mThumbIndicatorPaint.setColor(value);
        ((View)this).invalidate();
        ANRTrace.a(1146);
    }

    public final void setMThumbIndicatorPaint(@NonNull Paint paint) {
        ANRTrace.e(1193);
        this.mThumbIndicatorPaint = paint;
        ANRTrace.a(1193);
    }

    public final void setMThumbRadius(int value) {
        ANRTrace.e(1148);
        this.mThumbRadius = value;
        ANRTrace.a(1148);
    }

    public final void setMaxProgress(int value) {
        // Changing the range does not recompute positions until the next layout or progress
        // update.
        ANRTrace.e(1173);
        this.maxProgress = value;
        ANRTrace.a(1173);
    }

    public final void setMinProgress(int value) {
        ANRTrace.e(1171);
        this.minProgress = value;
        ANRTrace.a(1171);
    }

    public final void setOnVisibilityChangeAction(@Nullable Function1<? super Boolean, Unit> action) {
        ANRTrace.e(1209);
        this.onVisibilityChangeAction = action;
        ANRTrace.a(1209);
    }

    public final void setProgress(float value) {
        ANRTrace.e(1162);
        // Sets the raw field only, with no clamping, listener calls or redraw. The int overload
        // below is the one that commits and notifies.
        this.progress = value;
        ANRTrace.a(1162);
    }

    public final void setProgress(int progress) {
        ANRTrace.e(1213);
        this.setProgressAnimated(progress, false);
        ANRTrace.a(1213);
    }

    public final void setProgressColor(int value) {
        ANRTrace.e(1144);
        this.progressColor = value;
        this.mProgressPaint.setColor(value);
        ((View)this).invalidate();
        ANRTrace.a(1144);
    }

    public final void setProgressEndX(float value) {
        ANRTrace.e(1183);
        this.progressEndX = value;
        ANRTrace.a(1183);
    }

    public final void setProgressStartX(float value) {
        ANRTrace.e(1181);
        this.progressStartX = value;
        ANRTrace.a(1181);
    }

    public final void setProgressX(float value) {
        ANRTrace.e(1160);
        this.progressX = value;
        ANRTrace.a(1160);
    }

    public final void setSeekEnable(boolean value) {
        ANRTrace.e(1204);
        this.seekEnable = value;
        ANRTrace.a(1204);
    }

    public final void setStrokeColor(int value) {
        ANRTrace.e(1142);
        this.strokeColor = value;
        ANRTrace.a(1142);
    }

    /**
     * When animated, the animator runs from the current progress to forwardProgress over 300 ms.
     * Any running animation is cancelled first, so the new run restarts from wherever the previous
     * one stopped.
     */
    public final void setProgressAnimated(int progress, boolean animated) {
        ANRTrace.e(1214);
        if (animated) {
            this.forwardProgress = (float)progress;
            this.getProgressAnimator().cancel();
            this.getProgressAnimator().start();
        } else {
            // progressX is set before setProgressInternal, because listeners read it during that
            // call.
            float target = (float)progress;
            this.progressX = this.progressToX(target);
            this.setProgressInternal(target, false);
        }

        ANRTrace.a(1214);
    }

    public final void setSeekEnableWithAlpha(boolean enable, boolean isFilter) {
        ANRTrace.e(1226);
        this.seekEnable = enable;
        float alpha;
        // A disabled bar is dimmed to 0.15 alpha when isFilter is true and to 0.5 otherwise.
        if (enable) {
            alpha = 1.0F;
        } else if (isFilter) {
            alpha = 0.15F;
        } else {
            alpha = 0.5F;
        }

        ((View)this).setAlpha(alpha);
        ANRTrace.a(1226);
    }

    public static void setSeekEnableWithAlphaDefault(XSeekBar seekBar, boolean enable, boolean isFilter, int mask, Object marker) {
        ANRTrace.e(1227);
        // Bit 2 in the mask replaces isFilter with false.
        if ((mask & 2) != 0) {
            isFilter = false;
        }

        seekBar.setSeekEnableWithAlpha(enable, isFilter);
        ANRTrace.a(1227);
    }

    @JvmOverloads
    public XSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.enableStroke = true;
        this.progressColor = -1;
        this.mBackgroundColor = ResourceUtil.getColor(ResCOLOR.color_80f2f2f2);
        this.strokeColor = ResourceUtil.getColor(ResCOLOR.color_4d000000);
        this.mThumbIndicatorColor = -1;
        this.mThumbRadius = DeviceUtils.dpToPxInt(9.5F);
        this.mCenterPointWidth = DeviceUtils.dpToPxInt(3.0F);
        this.mCenterPointHeight = DeviceUtils.dpToPxInt(7.0F);
        this.mSeekBarHeight = DeviceUtils.dpToPx(2.0F);
        this.contentHeight = this.mSeekBarHeight;
        this.mExpandHeight = DeviceUtils.dpToPx(14.0F);
        this.strokeWidth = DeviceUtils.dpToPx(0.5F);
        this.maxProgress = 100;
        this.mProgressPaint = new Paint(1);
        this.mBackgroundPaint = new Paint(1);
        this.mStrokePaint = new Paint(1);
        this.mThumbIndicatorPaint = new Paint(1);
        this.defaultRadius = DeviceUtils.dpToPxInt(2.5F);
        this.enableAutoAdsorbPosition = true;
        this.seekEnable = true;
        this.progressValuer = new FloatValuer();
        // The parts are drawn and refreshed in list order, so later parts paint over earlier ones.
        // Keep the thumb-related parts after the track and progress parts.
        ArrayList<BaseSeekBarPart> parts = new ArrayList<>();
        parts.add(new TrackBackgroundPart(this));
        parts.add(new TrackPathPart(this));
        parts.add(new ProgressRectPart(this));
        parts.add(new CenterPointPart(this));
        parts.add(new DefaultThumbPart(this));
        parts.add(new ThumbPart(this));
        parts.add(new ThumbIndicatorPart(this));
        this.drawParts = parts;
        this.listeners = new ArrayList<>();
        // Animates the progress from its current value towards forwardProgress.
        this.progressAnimator = LazyKt.lazy(() -> {
            ANRTrace.e(41529);
            FloatAnimator animator = FloatAnimator.ofFloat(0.0F, 1.0F).setDuration(300L)
                    .setInterpolator(new AccelerateInterpolator()).setAnimatorListener(new FloatAnimator.AnimatorListener() {
                @Override
                public void onAnimationCancel(@NonNull FloatAnimator animation) {
                    ANRTrace.e(33475);
                    for (ProgressListener listener : (ArrayList<ProgressListener>) getListeners(XSeekBar.this)) {
                        listener.onProgressChanging(XSeekBar.this.getIntProgress(), XSeekBar.this.getProgressX(), false);
                    }
                    ANRTrace.a(33475);
                }

                @Override
                public void onAnimationStart(@NonNull FloatAnimator animation) {
                    ANRTrace.e(33473);
                    // The start and end values are captured when the animation starts, so each run
                    // interpolates from the progress at that moment.
                    XSeekBar.this.getProgressValuer().setStartAndEnd(XSeekBar.this.getProgress(), XSeekBar.this.getForwardProgress());
                    ANRTrace.a(33473);
                }

                @Override
                public void onAnimationRepeat(FloatAnimator animation) {
                    AnimatorListenerDefaults.onAnimationRepeat(this, animation);
                }

                @Override
                public void onAnimationEnd(@NonNull FloatAnimator animation) {
                    ANRTrace.e(33474);
                    for (ProgressListener listener : (ArrayList<ProgressListener>) getListeners(XSeekBar.this)) {
                        listener.onProgressChanging(XSeekBar.this.getIntProgress(), XSeekBar.this.getProgressX(), false);
                    }
                    ANRTrace.a(33474);
                }

                @Override
                public void onAnimationUpdate(float fraction, float value) {
                    ANRTrace.e(33472);
                    float animatedProgress = XSeekBar.this.getProgressValuer().getValue(fraction);
                    XSeekBar bar = XSeekBar.this;
                    // Mirrors the non-animated path: X is set first, then the progress is
                    // committed with fromUser false.
                    bar.setProgressX(bar.progressToX(animatedProgress));
                    updateProgressInternal(XSeekBar.this, animatedProgress, false);
                    ANRTrace.a(33472);
                }
            });
            ANRTrace.a(41529);
            return animator;
        });
        this.secondaryValuer = new FloatValuer();
        // Attribute values from XML override the defaults set above. This must therefore stay the
        // last step in the constructor, after the paints exist.
        this.initPaint(context, attrs);
    }

    // Applies the default arguments selected by the mask bits.
    public XSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public XSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    @JvmOverloads
    public XSeekBar(@NonNull Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public static final float getDefaultPadding() {
        ANRTrace.e(1234);
        float value = defaultPadding;
        ANRTrace.a(1234);
        return value;
    }

    public static final ArrayList getListeners(XSeekBar seekBar) {
        ANRTrace.e(1233);
        ArrayList value = seekBar.listeners;
        ANRTrace.a(1233);
        return value;
    }

    public static final void updateProgressInternal(XSeekBar seekBar, float value, boolean fromUser) {
        ANRTrace.e(1232);
        seekBar.setProgressInternal(value, fromUser);
        ANRTrace.a(1232);
    }

    static {
        ANRTrace.e(1231);
        Companion = new Companion((DefaultConstructorMarker)null);
        defaultPadding = ViewUtils.dpToPx(8);
        ANRTrace.a(1231);
    }

    public static final class Companion {
        private Companion() {
        }

        public final float getDefaultPaddingValue() {
            ANRTrace.e(17193);
            float value = XSeekBar.getDefaultPadding();
            ANRTrace.a(17193);
            return value;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface ProgressListener {
        default void onTouchDown(int progress, float x) {
            DefaultImpls.onTouchDown(this, progress, x);
        }

        default void onProgressChanged(int progress, float x, boolean fromUser) {
            DefaultImpls.onProgressChanged(this, progress, x, fromUser);
        }

        default void onProgressChanging(int progress, float x, boolean fromUser) {
            DefaultImpls.onProgressChanging(this, progress, x, fromUser);
        }

        default void onTouchRelease(int progress, float x, boolean fromUser) {
            DefaultImpls.onTouchRelease(this, progress, x, fromUser);
        }

        /** The Kotlin-compiled name of the defaults, as the Kotlin-side callers use it. */
        public static final class DefaultImpls {
            public static void onTouchDown(ProgressListener listener, int progress, float x) {
                ListenerDefaults.onTouchDownDefault(listener, progress, x);
            }

            public static void onProgressChanged(ProgressListener listener, int progress, float x, boolean fromUser) {
                ListenerDefaults.onProgressChangedDefault(listener, progress, x, fromUser);
            }

            public static void onProgressChanging(ProgressListener listener, int progress, float x, boolean fromUser) {
                ListenerDefaults.onProgressChangingDefault(listener, progress, x, fromUser);
            }

            public static void onTouchRelease(ProgressListener listener, int progress, float x, boolean fromUser) {
                ListenerDefaults.onTouchReleaseDefault(listener, progress, x, fromUser);
            }
        }

        public static final class ListenerDefaults {
            public static void onTouchDownDefault(ProgressListener listener, int progress, float x) {
                ANRTrace.e(12491);
                ANRTrace.a(12491);
            }

            public static void onProgressChangedDefault(ProgressListener listener, int progress, float x, boolean fromUser) {
                ANRTrace.e(12492);
                ANRTrace.a(12492);
            }

            public static void onProgressChangingDefault(ProgressListener listener, int progress, float x, boolean fromUser) {
                ANRTrace.e(12493);
                ANRTrace.a(12493);
            }

            public static void onTouchReleaseDefault(ProgressListener listener, int progress, float x, boolean fromUser) {
                ANRTrace.e(12494);
                ANRTrace.a(12494);
            }
        }
    }

    // --- studiofn2: a drag listener in the lambda form the soft-focus screen passes ---

    /** Adds a listener that gets (progress, x, fromUser) while the thumb is dragged. */
    public final void setOnProgressChangeListener(@NonNull final kotlin.jvm.functions.Function3<Integer, Float, Boolean, Unit> listener) {
        addListener(new ProgressListener() {
            @Override
            public void onProgressChanging(int progress, float x, boolean fromUser) {
                listener.invoke(progress, x, fromUser);
            }
        });
    }

    /**
     * A listener that hears a drag start and stop and the thumb's position: the bar's touch-down,
     * release and progress-changed calls reach it under those names.
     */
    public interface OnProgressChangeListener extends ProgressListener {
        default void onStartTracking(int progress, float x) {
            DefaultImpls.onStartTracking(this, progress, x);
        }

        default void onStopTracking(int progress, float x, boolean fromUser) {
            DefaultImpls.onStopTracking(this, progress, x, fromUser);
        }

        default void onPositionChanged(int progress, float x, boolean fromUser) {
            DefaultImpls.onPositionChanged(this, progress, x, fromUser);
        }

        @Override
        default void onTouchDown(int progress, float x) {
            onStartTracking(progress, x);
        }

        @Override
        default void onTouchRelease(int progress, float x, boolean fromUser) {
            onStopTracking(progress, x, fromUser);
        }

        @Override
        default void onProgressChanged(int progress, float x, boolean fromUser) {
            onPositionChanged(progress, x, fromUser);
        }

        /** The defaults, under the Kotlin-compiled name the callers use: nothing more happens. */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onStartTracking(OnProgressChangeListener listener, int progress, float x) {
            }

            public static void onStopTracking(OnProgressChangeListener listener, int progress, float x, boolean fromUser) {
            }

            public static void onPositionChanged(OnProgressChangeListener listener, int progress, float x, boolean fromUser) {
            }

            public static void onProgressChanging(OnProgressChangeListener listener, int progress, float x, boolean fromUser) {
                ProgressListener.DefaultImpls.onProgressChanging(listener, progress, x, fromUser);
            }
        }
    }

    /** A touch listener whose progress-changed calls reach it as the thumb's position. */
    public interface OnTouchProgressAdapter extends ProgressListener {
        default void onPositionChanged(int progress, float x, boolean fromUser) {
            DefaultImpls.onPositionChanged(this, progress, x, fromUser);
        }

        @Override
        default void onProgressChanged(int progress, float x, boolean fromUser) {
            onPositionChanged(progress, x, fromUser);
        }

        /** The defaults, under the Kotlin-compiled name the callers use: nothing more happens. */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onPositionChanged(OnTouchProgressAdapter listener, int progress, float x, boolean fromUser) {
            }
        }
    }
}
