/*
 * A view that shades everything outside an adjustable top region and lets the user drag an arrow
 * handle to set that region's height. It shows the height-to-screen-width ratio as text and
 * reports each new height to a Listener. onSizeChanged resets fullRect and visibleRect to the
 * whole view and places the handle near the bottom. A touch down on the handle enables dragging.
 * Each move after that shrinks visibleRect, moves the handle, reformats the ratio, notifies the
 * listener and redraws. onDraw, the touch handler and the public accessors all share the rects,
 * limitHeight, ratio and the handle's translation.
 */
package com.elrovio.camera.xcamera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.CenterDrawable;
import com.elrovio.widget.NotchUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.text.DecimalFormat;
import java.util.HashMap;

public final class SizeAdjustView extends View {

    @NonNull
    private final RectF               fullRect    = new RectF();
    @NonNull
    private final RectF               visibleRect = new RectF();
    @NonNull
    private final Path                path        = new Path();
    @NonNull
    private final CenterDrawable      upDrawable;
    @NonNull
    private final Lazy                paintHolder;
    /**
     * The pattern ".00" gives two decimals with no leading zero below 1, so 0.75 formats as ".75".
     */
    @NonNull
    private       DecimalFormat       decimalFormat;
    @Nullable
    private       Listener            listener;

    private int mWidth;
    private int mHeight;
    /**
     * 相对于起点的高度
     */
    private int limitHeight;
    /**
     * Stays "normal" until the first drag writes a formatted number.
     */
    @NonNull
    private String ratio = "normal";

    /**
     * Set true when a touch starts on the handle; in this class only setCanChange clears it.
     */
    private boolean canChange;

    /**
     * Maps view ids to views, filled lazily by findCachedViewById.
     */
    private HashMap viewCache;

    public SizeAdjustView(@NonNull Context context) {
        this(context, null);
    }

    public SizeAdjustView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeAdjustView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The handle's first offset uses half the screen width; updateSize replaces it with one
        // based on the real height.
        upDrawable = new CenterDrawable(ResDRAWABLE.arrow_up_icon_black).setWidth(DeviceUtils.dip2px(40f)).setHeight(DeviceUtils.dip2px(40f)).setTranslationY(DeviceUtils.getScreenWidth() / 2 - DeviceUtils.dip2px(40f)).reset();
        paintHolder = LazyKt.lazy(PaintProvider.INSTANCE);
        decimalFormat = new DecimalFormat(".00");
    }

    private void updateSize(int w, int h) {
        ANRTrace.e(3637);
        mWidth = w;
        mHeight = h;
        // On notch devices fullRect extends past the bottom by the status bar height.
        fullRect.set(0f, 0f, w, NotchUtils.hasNotch() ? h + DeviceUtils.getStatusBarHeight() : h);
        visibleRect.set(fullRect);
        limitHeight = h;
        // The offset is measured from the view's center, which onDraw uses as its origin. With
        // h=2000 at density 3 it is 1000−120 = 880, so the handle sits at y=1880.
        upDrawable.setTranslationY(h / 2 - DeviceUtils.dip2px(40f)).reset();
        ANRTrace.a(3637);
    }

    public void clearFindViewByIdCache() {
        ANRTrace.e(3646);
        if (viewCache != null) {
            viewCache.clear();
        }
        ANRTrace.a(3646);
    }

    public View findCachedViewById(int id) {
        ANRTrace.e(3645);
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null result is cached as null, so the lookup is retried on the next call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        ANRTrace.a(3645);
        return view;
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        ANRTrace.e(3635);
        super.onDraw(canvas);
        if (canvas != null) {
            // The path is rebuilt on every frame from the current rects.
            path.reset();
            // Opposite directions cut the visible area out of the filled path.
            path.addRect(fullRect, Path.Direction.CCW);
            path.addRect(visibleRect, Path.Direction.CW);
            canvas.drawPath(path, getPaint());
            // The ratio text sits 10dp from the left and 10dp above limitHeight.
            canvas.drawText(ratio, DeviceUtils.dip2px(10f), limitHeight - DeviceUtils.dip2px(10f), getPaint());

            canvas.save();
            // Draws around the center, the same origin the touch test uses.
            canvas.translate(mWidth / 2f, mHeight / 2f);
            upDrawable.draw(canvas);
            canvas.restore();
        }
        ANRTrace.a(3635);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.e(3636);
        super.onSizeChanged(w, h, oldw, oldh);

        updateSize(w, h);
        ANRTrace.a(3636);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        ANRTrace.e(3642);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The touch point is shifted to the center origin. Returning true keeps the following
            // MOVE events coming to this view.
            if (upDrawable.containsPoint(event.getX() - mWidth / 2, event.getY() - mHeight / 2)) {
                canChange = true;
                ANRTrace.a(3642);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && canChange) {
            // limitHeight takes the raw y, but the ratio subtracts the status bar on notch
            // devices. With y=1500, a 90px bar and screen width 1080, that is 1410/1080, formatted
            // as "1.31".
            limitHeight = (int) event.getY();
            float realHeight = event.getY();

            if (NotchUtils.hasNotch()) {
                realHeight = realHeight - DeviceUtils.getStatusBarHeight();
            }
            ratio = decimalFormat.format(realHeight / DeviceUtils.getScreenWidth());
            // Spans the screen width rather than the view width.
            visibleRect.set(0f, 0f, DeviceUtils.getScreenWidth(), event.getY());
            // mHeight−y is how far the finger has moved up from the bottom. With height 2000,
            // y=1500 and 40dp=120, the offset is 1000−120−500 = 380.
            upDrawable.setTranslationY(getHeight() / 2 - DeviceUtils.dip2px(40f) - (mHeight - event.getY())).reset();
            if (listener != null) {
                listener.onHeightChanged((int) event.getY());
            }
            invalidate();
        }
        // MOVE events and DOWN events that miss the handle all end here with super's result.
        boolean handled = super.onTouchEvent(event);
        ANRTrace.a(3642);
        return handled;
    }


    @NonNull
    public final RectF getFullRectF() {
        ANRTrace.e(3622);
        ANRTrace.a(3622);
        return fullRect;
    }

    @NonNull
    public final RectF getVisibleRectF() {
        ANRTrace.e(3623);
        ANRTrace.a(3623);
        return visibleRect;
    }

    @NonNull
    public final Path getPath() {
        ANRTrace.e(3624);
        ANRTrace.a(3624);
        return path;
    }

    public final int getLimitHeight() {
        ANRTrace.e(3625);
        int height = limitHeight;
        ANRTrace.a(3625);
        return height;
    }

    /**
     * None of these setters call invalidate, so the view redraws only when something else triggers
     * it.
     */
    public final void setLimitHeight(int limitHeight) {
        ANRTrace.e(3626);
        this.limitHeight = limitHeight;
        ANRTrace.a(3626);
    }

    public final int getMWidth() {
        ANRTrace.e(3627);
        int width = mWidth;
        ANRTrace.a(3627);
        return width;
    }

    public final void setMWidth(int width) {
        ANRTrace.e(3628);
        mWidth = width;
        ANRTrace.a(3628);
    }

    public final int getMHeight() {
        ANRTrace.e(3629);
        int height = mHeight;
        ANRTrace.a(3629);
        return height;
    }

    public final void setMHeight(int height) {
        ANRTrace.e(3630);
        mHeight = height;
        ANRTrace.a(3630);
    }

    @NonNull
    public final String getRatio() {
        ANRTrace.e(3631);
        String value = ratio;
        ANRTrace.a(3631);
        return value;
    }

    public final void setRatio(@NonNull String ratio) {
        ANRTrace.e(3632);
        this.ratio = ratio;
        ANRTrace.a(3632);
    }

    @NonNull
    public final CenterDrawable getUpDrawable() {
        ANRTrace.e(3633);
        ANRTrace.a(3633);
        return upDrawable;
    }

    @NonNull
    public final Paint getPaint() {
        ANRTrace.e(3634);
        Paint paint = (Paint) paintHolder.getValue();
        ANRTrace.a(3634);
        return paint;
    }

    public final boolean isCanChange() {
        ANRTrace.e(3638);
        boolean value = canChange;
        ANRTrace.a(3638);
        return value;
    }

    public final void setCanChange(boolean canChange) {
        ANRTrace.e(3639);
        this.canChange = canChange;
        ANRTrace.a(3639);
    }

    @NonNull
    public final DecimalFormat getDecimalFormat() {
        ANRTrace.e(3640);
        DecimalFormat format = decimalFormat;
        ANRTrace.a(3640);
        return format;
    }

    public final void setDecimalFormat(@NonNull DecimalFormat format) {
        ANRTrace.e(3641);
        decimalFormat = format;
        ANRTrace.a(3641);
    }

    @Nullable
    public final Listener getListener() {
        ANRTrace.e(3643);
        Listener value = listener;
        ANRTrace.a(3643);
        return value;
    }

    public final void setListener(@Nullable Listener listener) {
        ANRTrace.e(3644);
        this.listener = listener;
        ANRTrace.a(3644);
    }

    public interface Listener {
        /**
         * Receives the raw touch y as an int, without the status-bar adjustment used for the
         * ratio.
         */
        void onHeightChanged(int height);
    }
}
