/*
 * Draws a horizontal strip of three camera mode labels with a fixed dot below the view center, and
 * slides the strip so the selected label sits over the dot. A tap on release goes through
 * getTabIndexAt to moveToTab. moveToTab maps the tab index to a mode code and shifts translateX,
 * either at once or through translateAnimator, whose update callback copies the FloatValuer's
 * value into translateX and redraws. It then reports the previous and new mode to the
 * CameraModeSwitchListener, which can also lock switching. applyCameraMode, setCameraMode and
 * onSizeChanged drive the same path from a mode code, and setRatioStyle swaps between two colour
 * sets for drawing.
 */
package com.elrovio.camera.xcamera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.CameraModeSwitchListener;
import com.elrovio.camera.animation.FloatAnimator;
import com.elrovio.camera.animation.FloatValuer;
import com.elrovio.camera.mvp.annotation.CameraModeDef;
import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTRING;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 摄像头模式选择
 */
public final class CameraModeTab extends View {
    /**
     * Singleton that exposes the static dimensions below through getters; built once in the static
     * block with the marker constructor.
     */
    public static final Dimens dimens;
    /**
     * Raw pixel width, not converted from dp; it is the stroke of indicatorPaint and modePaint and
     * the base of strokePaint's wider outline.
     */
    private static final float strokeWidth = 0.5F;
    /**
     * Gap in pixels between adjacent labels; computeTranslateX, getTabIndexAt, getTabCenter and
     * onDraw all use it, so their layouts stay consistent only while they share this value.
     */
    private static final float itemSpacing;
    private static final float dotRadius;
    /**
     * The dot is drawn this far below the vertical center, while text baselines sit textOffsetY
     * above it, so the dot appears under the labels.
     */
    private static final float dotOffsetY;
    private static final float textOffsetY;
    @NonNull
    private final TextPaint modePaint;
    @NonNull
    private final TextPaint strokePaint;
    @NonNull
    private final Paint indicatorPaint;
    @NonNull
    private final ArrayList<String> modeList;
    @NonNull
    private final ArrayList<Float> sizeList;
    @NonNull
    private final FloatValuer translateXValuer;
    private final FloatAnimator translateAnimator;
    private int viewWidth;
    private int viewHeight;
    @Nullable
    private CameraModeSwitchListener switchListener;
    /**
     * Index of the highlighted label; starts at -1 so the first moveToTab always passes the
     * same-index check.
     */
    private int selectedIndex;
    /**
     * Mode code reported to the listener: 2 for tab 0, 0 for tab 1, 3 for tab 2.
     */
    private int cameraMode;
    private int previousMode;
    /**
     * Horizontal shift of the label strip from the view center, applied in onDraw after the dot is
     * drawn; computeTranslateX makes it zero or negative so the selected label is centered.
     */
    private float translateX;
    /**
     * Forces the first setRatioStyle call to apply its paints even when the style flag would not
     * change.
     */
    private boolean first;
    private final int selectColor;
    private final int unselectColor;
    private final int selectFullColor;
    private final int unselectFullColor;
    /**
     * View x coordinate of each label's center, in modeList order; it is also set as the view tag
     * so other code can read it through getTag, and it is refreshed after each finished move.
     */
    private final Float[] positions;
    /**
     * When true, labels use the full colours and get a grey outline; only setRatioStyle changes
     * it.
     */
    private boolean ratioStyle;
    private HashMap viewCache;

    static {
        // Dimensions are converted from dp to pixels once, when the class loads.
        ANRTrace.begin(21976);
        dimens = new Dimens(null);
        itemSpacing = DeviceUtils.dpToPx(20.0f);
        dotRadius = DeviceUtils.dpToPx(2.5f);
        dotOffsetY = DeviceUtils.dpToPx(5.5f);
        textOffsetY = DeviceUtils.dpToPx(2.0f);
        ANRTrace.end(21976);
    }

    @JvmOverloads
    public CameraModeTab(@NonNull Context context) {
        // Kotlin default-argument bridge: mask 6 sets bits 2 and 4, so attrs becomes null and
        // defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public CameraModeTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps attrs and defaults only defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public CameraModeTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Float[] initialPositions = new Float[3];
        initialPositions[0] = 0.0F;
        initialPositions[1] = 0.0F;
        initialPositions[2] = 0.0F;
        this.positions = initialPositions;
        this.setTag(this.positions);
        this.selectColor = ResourceUtil.getColor(ResCOLOR.color_333333);
        this.unselectColor = ResourceUtil.getColor(ResCOLOR.color_99333333);
        this.selectFullColor = ResourceUtil.getColor(ResCOLOR.white);
        this.unselectFullColor = ResourceUtil.getColor(ResCOLOR.white60);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.indicatorPaint = new Paint(1);
        this.indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.indicatorPaint.setStrokeWidth(strokeWidth);
        this.indicatorPaint.setColor(ResourceUtil.getColor(ResCOLOR.white));
        this.modePaint = new TextPaint(1);
        this.modePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.modePaint.setStrokeWidth(strokeWidth);
        this.modePaint.setColor(ResourceUtil.getColor(ResCOLOR.white));
        this.modePaint.setTextSize(DeviceUtils.dpToPx(13.0f));
        this.strokePaint = new TextPaint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setTypeface(Typeface.DEFAULT);
        // The outline is 0.5dp wider than the fill stroke on each side, so drawing it first leaves
        // a thin grey rim around the filled text.
        this.strokePaint.setStrokeWidth(strokeWidth + 2 * DeviceUtils.dpToPx(0.5f));
        this.strokePaint.setColor(ResourceUtil.getColor(ResCOLOR.Gray_Stroke));
        this.strokePaint.setTextSize(DeviceUtils.dpToPx(13.0f));
        String videoMode = ResourceUtil.getString(ResSTRING.camera_video_mode);
        Intrinsics.checkNotNullExpressionValue(videoMode, "ResourcesUtils.getString…string.camera_video_mode)");
        String shootMode = ResourceUtil.getString(ResSTRING.shoot);
        Intrinsics.checkNotNullExpressionValue(shootMode, "ResourcesUtils.getString(R.string.shoot)");
        String studioMode = ResourceUtil.getString(ResSTRING.studio);
        Intrinsics.checkNotNullExpressionValue(studioMode, "ResourcesUtils.getString(R.string.studio)");
        this.modeList = CollectionsKt.arrayListOf(videoMode, shootMode, studioMode);
        // Widths are measured once with modePaint's 13dp size; strokePaint uses the same size so
        // outlines line up with the fill.
        this.sizeList = CollectionsKt.arrayListOf(this.modePaint.measureText(this.modeList.get(0)), this.modePaint.measureText(this.modeList.get(1)), this.modePaint.measureText(this.modeList.get(2)));
        this.translateXValuer = new FloatValuer();
        // The animator only supplies a 0 to 1 fraction over 250 ms; the actual x values come from
        // translateXValuer.
        this.translateAnimator = FloatAnimator.ofFloat(0.0F, 1.0F).setDuration(250L).setInterpolator(new SizeAdjustInterpolator()).setAnimatorListener(new FloatAnimator.FloatAnimatorListener() {
            @Override
            public void onAnimationEnd(@Nullable FloatAnimator animator) {
                ANRTrace.begin(41515);
                super.onAnimationEnd(animator);
                // Centers are refreshed only when the slide ends, because getTabCenter reads
                // translateX, which is final only then.
                CameraModeTab.this.positions[0] = CameraModeTab.this.getTabCenter(0);
                CameraModeTab.this.positions[1] = CameraModeTab.this.getTabCenter(1);
                CameraModeTab.this.positions[2] = CameraModeTab.this.getTabCenter(2);
                ANRTrace.end(41515);
            }

            @Override
            public void onAnimationUpdate(float fraction, float value) {
                ANRTrace.begin(41514);
                super.onAnimationUpdate(fraction, value);
                // postInvalidate queues a redraw with the new offset.
                CameraModeTab.this.setTranslateX(CameraModeTab.this.getTranslateXValuer().valueAt(fraction));
                CameraModeTab.this.postInvalidate();
                ANRTrace.end(41514);
            }
        });
        this.selectedIndex = -1;
        this.first = true;
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
     */
    public CameraModeTab(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Central move: the lock check comes first, then selection and offset, then mode mapping, then
     * the listener call with notify passed through unchanged.
     */
    private void moveToTab(int index, boolean animate, boolean notify) {
        ANRTrace.begin(21969);
        CameraModeSwitchListener currentListener = this.switchListener;
        // While the listener reports a lock, nothing changes, not even selectedIndex.
        if (currentListener != null && currentListener.isSwitchLocked()) {
            ANRTrace.end(21969);
        } else {
            // Reselecting the current index or passing a negative index does nothing.
            if (index != this.selectedIndex && index >= 0 && index <= this.modeList.size()) {
                int cameraMode;
                this.selectedIndex = index;
                if (animate) {
                    // Animated path sets only the target here; translateX follows through the
                    // update callback and positions is refreshed in onAnimationEnd.
                    this.translateXValuer.setTarget(this.computeTranslateX(index));
                    this.translateAnimator.cancel();
                    this.translateAnimator.start();
                } else {
                    // translateX must be assigned before the getTabCenter calls below, since they
                    // read it.
                    float target = this.computeTranslateX(index);
                    this.translateX = target;
                    this.translateXValuer.setCurrent(target);
                    this.positions[0] = this.getTabCenter(0);
                    this.positions[1] = this.getTabCenter(1);
                    this.positions[2] = this.getTabCenter(2);
                    this.invalidate();
                }

                // With tab 0 the mode is 2, with tab 2 it is 3, and any other index gives 0.
                if (index == 0) {
                    cameraMode = 2;
                } else if (index != 1) {
                    cameraMode = index != 2 ? 0 : 3;
                } else {
                    cameraMode = 0;
                }

                // previousMode moves only on a real mode change; when applyCameraMode already
                // stored the new mode, this test fails and its previousMode stays.
                if (this.cameraMode != cameraMode) {
                    this.previousMode = this.cameraMode;
                }
                this.cameraMode = cameraMode;
                CameraModeSwitchListener listener = this.switchListener;
                if (listener != null) {
                    // Called on every accepted move, including immediate ones from onSizeChanged
                    // and applyCameraMode, which pass notify as false.
                    listener.onCameraModeSwitch(this.previousMode, this.cameraMode, notify);
                }
            }

            ANRTrace.end(21969);
        }
    }

    /**
     * Default-argument helper: when bit 4 of mask is set the third argument is forced to true;
     * marker is ignored.
     */
    static void moveToTabWithDefaults(CameraModeTab tab, int index, boolean animate, boolean playSound, int mask, Object marker) {
        ANRTrace.begin(21970);
        if ((mask & 4) != 0) {
            playSound = true;
        }

        tab.moveToTab(index, animate, playSound);
        ANRTrace.end(21970);
    }

    /**
     * Sums leftward: each earlier label costs its full width plus spacing, the target label half
     * its width. With widths 40, 30, 50 and spacing 20, index 1 gives -60 then -75, so label 1
     * spans -15 to 15 around the center; index 0 gives -20. A negative index returns 0.
     */
    private float computeTranslateX(int index) {
        ANRTrace.begin(21963);
        float x = 0.0f;
        if (index >= 0) {
            int i = 0;

            while (true) {
                float next;
                if (i == index) {
                    next = x - (this.sizeList.get(i)).floatValue() / (float) 2;
                } else {
                    Object size = this.sizeList.get(i);
                    Intrinsics.checkNotNullExpressionValue(size, "sizeList[index]");
                    next = (x - (Float) size) - itemSpacing;
                }

                x = next;
                if (i == index) {
                    break;
                }

                ++i;
            }
        }

        ANRTrace.end(21963);
        return x;
    }

    /**
     * Converts touch x to an offset from label 0's left edge, then matches bands that split each
     * gap in half. With widths 40, 30, 50, spacing 20, translateX -75 and width 400, x 200 gives
     * offset 75, inside band 1 (50 to 100); band 2 ends at 170.
     */
    private int getTabIndexAt(float x) {
        ANRTrace.begin(21964);
        x = x - (float) this.viewWidth / (float) 2 - this.translateX;
        if (x < 0.0F) {
            ANRTrace.end(21964);
            return -1;
        } else if (!(x >= 0.0F) || !(x <= (this.sizeList.get(0)).floatValue() + itemSpacing / (float) 2)) {
            if (x >= (this.sizeList.get(0)).floatValue() + itemSpacing / (float) 2 && x <= (this.sizeList.get(0)).floatValue() + (this.sizeList.get(1)).floatValue() + 3 * itemSpacing / (float) 2) {
                ANRTrace.end(21964);
                return 1;
            } else if (x >= (this.sizeList.get(0)).floatValue() + (this.sizeList.get(1)).floatValue() + 3 * itemSpacing / (float) 2 && x <= (this.sizeList.get(0)).floatValue() + (this.sizeList.get(1)).floatValue() + (this.sizeList.get(2)).floatValue() + 5 * itemSpacing / (float) 2) {
                ANRTrace.end(21964);
                return 2;
            } else {
                ANRTrace.end(21964);
                return -1;
            }
        } else {
            ANRTrace.end(21964);
            return 0;
        }
    }

    /**
     * Adds a band's lower and upper edges and halves them to get the label center, then maps it
     * into view coordinates. Tab 1 above gives (50 + 100) / 2 = 75, and 75 - 75 + 200 = 200. Tab 0
     * uses 0 to the label width. Any other index yields translateX plus the view center.
     */
    private float getTabCenter(int index) {
        ANRTrace.begin(21965);
        float total = 0.0f;
        switch (index) {
            case 0:
                total = this.sizeList.get(0).floatValue();
                break;
            case 1:
                total = this.sizeList.get(0).floatValue() + itemSpacing / (float) 2 + this.sizeList.get(0).floatValue() + this.sizeList.get(1).floatValue() + 3 * itemSpacing / (float) 2;
                break;
            case 2:
                total = this.sizeList.get(0).floatValue() + this.sizeList.get(1).floatValue() + 3 * itemSpacing / (float) 2 + this.sizeList.get(0).floatValue() + this.sizeList.get(1).floatValue() + this.sizeList.get(2).floatValue() + 5 * itemSpacing / (float) 2;
                break;
            default:
        }


        float viewCenter = (float) this.viewWidth / (float) 2;
        ANRTrace.end(21965);
        return total / (float) 2 + this.translateX + viewCenter;
    }

    /**
     * Taps always animate and pass notify as true.
     */
    private void animateToTab(int index) {
        ANRTrace.begin(21968);
        moveToTab(index, true, true);
        ANRTrace.end(21968);
    }

    public final int getSelectColor() {
        ANRTrace.begin(21945);
        int result = this.selectColor;
        ANRTrace.end(21945);
        return result;
    }

    public final int getUnselectColor() {
        ANRTrace.begin(21946);
        int result = this.unselectColor;
        ANRTrace.end(21946);
        return result;
    }

    public final int getSelectFullColor() {
        ANRTrace.begin(21947);
        int result = this.selectFullColor;
        ANRTrace.end(21947);
        return result;
    }

    public final int getUnselectFullColor() {
        ANRTrace.begin(21948);
        int result = this.unselectFullColor;
        ANRTrace.end(21948);
        return result;
    }

    @NonNull
    public final Paint getIndicatorPaint() {
        ANRTrace.begin(21949);
        Paint result = this.indicatorPaint;
        ANRTrace.end(21949);
        return result;
    }

    @NonNull
    public final TextPaint getModePaint() {
        ANRTrace.begin(21950);
        TextPaint result = this.modePaint;
        ANRTrace.end(21950);
        return result;
    }

    @NonNull
    public final TextPaint getStrokePaint() {
        ANRTrace.begin(21951);
        TextPaint result = this.strokePaint;
        ANRTrace.end(21951);
        return result;
    }

    @NonNull
    public final ArrayList<String> getModeList() {
        ANRTrace.begin(21952);
        ArrayList<String> result = this.modeList;
        ANRTrace.end(21952);
        return result;
    }

    @NonNull
    public final ArrayList<Float> getSizeList() {
        ANRTrace.begin(21953);
        ArrayList<Float> result = this.sizeList;
        ANRTrace.end(21953);
        return result;
    }

    public final float getTranslateX() {
        ANRTrace.begin(21954);
        float result = this.translateX;
        ANRTrace.end(21954);
        return result;
    }

    /**
     * No invalidate here; the animation callback posts the redraw.
     */
    public final void setTranslateX(float pos) {
        ANRTrace.begin(21955);
        this.translateX = pos;
        ANRTrace.end(21955);
    }

    @NonNull
    public final FloatValuer getTranslateXValuer() {
        ANRTrace.begin(21956);
        FloatValuer result = this.translateXValuer;
        ANRTrace.end(21956);
        return result;
    }

    public final FloatAnimator getTranslateAnimator() {
        ANRTrace.begin(21957);
        FloatAnimator result = this.translateAnimator;
        ANRTrace.end(21957);
        return result;
    }

    @Nullable
    public final CameraModeSwitchListener getOnCameraModeSwitchListener() {
        ANRTrace.begin(21960);
        CameraModeSwitchListener result = this.switchListener;
        ANRTrace.end(21960);
        return result;
    }

    /**
     * The listener receives mode switches and can also block them through isSwitchLocked.
     */
    public final void setOnCameraModeSwitchListener(@Nullable CameraModeSwitchListener value) {
        ANRTrace.begin(21961);
        this.switchListener = value;
        ANRTrace.end(21961);
    }

    /**
     * Stores the size for drawing and hit testing, then maps the current mode to a tab (2 to tab
     * 0, 3 to tab 2, anything else tab 1) and moves without animation or notify. On first layout
     * selectedIndex is -1, so this move always runs then.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.begin(21962);
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        int tabIndex = 1;
        switch (cameraMode) {
            case 2:
                tabIndex = 0;
                break;
            case 3:
                tabIndex = 2;
        }

        moveToTab(tabIndex, false, false);
        ANRTrace.end(21962);
    }

    /**
     * Origin moves to the view center; the dot is drawn before the translateX shift so it stays
     * fixed while labels slide. Labels are drawn left-aligned, each step advancing by width plus
     * spacing, matching computeTranslateX.
     */
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        ANRTrace.begin(21966);
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(this.viewWidth / 2.0F, this.viewHeight / 2.0F);
        if (this.ratioStyle) {
            // The outline circle is drawn first so the indicator fill lands on top of it.
            canvas.drawCircle(0.0F, dotOffsetY, dotRadius, this.strokePaint);
        }

        int i = 0;
        canvas.drawCircle(0.0F, dotOffsetY, dotRadius, this.indicatorPaint);
        canvas.translate(this.translateX, 0.0F);
        int size = this.modeList.size();

        for (; i < size; ++i) {
            String mode = this.modeList.get(i);
            if (this.ratioStyle) {
                // Outline text first, filled text on top.
                canvas.drawText(mode, 0.0F, -textOffsetY, this.strokePaint);
            }

            // modePaint's colour is reset for every label on each draw, so these four colours
            // decide label colours.
            if (this.selectedIndex == i) {
                if (this.ratioStyle) {
                    this.modePaint.setColor(this.selectFullColor);
                } else {
                    this.modePaint.setColor(this.selectColor);
                }
            } else if (this.ratioStyle) {
                this.modePaint.setColor(this.unselectFullColor);
            } else {
                this.modePaint.setColor(this.unselectColor);
            }

            canvas.drawText(mode, 0.0F, -textOffsetY, this.modePaint);
            canvas.translate(itemSpacing + (this.sizeList.get(i)).floatValue(), 0.0F);
        }

        canvas.restore();
        ANRTrace.end(21966);
    }

    /**
     * Action 0 is ACTION_DOWN; returning true claims the gesture so ACTION_UP (1) arrives. The
     * label under the release point is picked; taps outside every band are ignored, and other
     * actions go to the superclass.
     */
    @Override
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        ANRTrace.begin(21967);
        if (event != null && event.getAction() == 0) {
            ANRTrace.end(21967);
            return true;
        } else if (event != null && event.getAction() == 1) {
            float x = event.getX();
            int index = this.getTabIndexAt(x);
            if (index != -1) {
                this.animateToTab(index);
            }

            ANRTrace.end(21967);
            return true;
        } else {
            boolean result = super.onTouchEvent(event);
            ANRTrace.end(21967);
            return result;
        }
    }

    /**
     * @param mode    {@link CameraModeDef}
     * @param animate 是否执行动画
     */
    public final void applyCameraMode(@CameraModeDef int mode, boolean animate) {
        // cameraMode and previousMode are set before moving, so moveToTab sees no mode change and
        // keeps this previousMode. They change even if the lock stops the move; codes other than
        // 0, 2 and 3 change cameraMode without moving.
        ANRTrace.begin(21972);
        if (mode == cameraMode) {
            ANRTrace.end(21972);
        } else {
            previousMode = cameraMode;
            cameraMode = mode;

            switch (mode) {
                case 0:
                    moveToTab(1, animate, false);
                    break;
                case 2:
                    moveToTab(0, animate, false);
                    break;
                case 3:
                    moveToTab(2, animate, false);
                    break;
                default:
            }
            ANRTrace.end(21972);
        }
    }

    public final void setCameraMode(@CameraModeDef int mode) {
        ANRTrace.begin(21971);
        // Immediate, unanimated switch.
        applyCameraMode(mode, false);
        ANRTrace.end(21971);
    }

    public final boolean isFirst() {
        ANRTrace.begin(21973);
        boolean result = this.first;
        ANRTrace.end(21973);
        return result;
    }

    public final void setFirst(boolean first) {
        ANRTrace.begin(21974);
        this.first = first;
        ANRTrace.end(21974);
    }

    /**
     * Only code 3 selects the full style. The first call always applies, after which only a change
     * of style does, followed by a redraw.
     */
    public final void setRatioStyle(int cameraMode) {
        ANRTrace.begin(21975);
        boolean fullStyle = cameraMode == 3;
        if (this.ratioStyle != fullStyle || this.first) {
            this.first = false;
            this.ratioStyle = fullStyle;
            if (this.ratioStyle) {
                this.modePaint.setColor(ResourceUtil.getColor(ResCOLOR.white));
                this.indicatorPaint.setColor(ResourceUtil.getColor(ResCOLOR.white));
                this.modePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                this.indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            } else {
                this.modePaint.setColor(ResourceUtil.getColor(ResCOLOR.black));
                this.indicatorPaint.setColor(ResourceUtil.getColor(ResCOLOR.black));
                this.modePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Outside the full style the dot is filled only, without the added stroke.
                this.indicatorPaint.setStyle(Paint.Style.FILL);
            }

            this.invalidate();
        }

        ANRTrace.end(21975);
    }

    @CameraModeDef
    private static void cameraModeAnnotations() {
        ANRTrace.begin(21958);
        ANRTrace.end(21958);
    }

    @CameraModeDef
    private static void previousModeAnnotations() {
        ANRTrace.begin(21959);
        ANRTrace.end(21959);
    }

    /**
     * Empties the lookup cache if it was ever created.
     */
    public void clearViewCache() {
        ANRTrace.begin(21985);
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

        ANRTrace.end(21985);
    }

    public View findCachedViewById(int id) {
        ANRTrace.begin(21984);
        // Cache is created lazily; ids are boxed as map keys, and a null lookup result is stored
        // but reads back as null, so it is searched again next time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        ANRTrace.end(21984);
        return view;
    }

    /**
     * Read-only access to the static pixel dimensions, reached through the shared dimens instance.
     */
    public static final class Dimens {

        private Dimens() {
        }

        public final float getItemSpacing() {
            ANRTrace.begin(34065);
            float result = CameraModeTab.itemSpacing;
            ANRTrace.end(34065);
            return result;
        }


        public final float getDotRadius() {
            ANRTrace.begin(34066);
            float result = CameraModeTab.dotRadius;
            ANRTrace.end(34066);
            return result;
        }

        public final float getDotOffsetY() {
            ANRTrace.begin(34067);
            float result = CameraModeTab.dotOffsetY;
            ANRTrace.end(34067);
            return result;
        }


        public final float getTextOffsetY() {
            ANRTrace.begin(34068);
            float result = CameraModeTab.textOffsetY;
            ANRTrace.end(34068);
            return result;
        }


        public final float getStrokeWidth() {
            ANRTrace.begin(34069);
            float result = CameraModeTab.strokeWidth;
            ANRTrace.end(34069);
            return result;
        }


        /**
         * Marker constructor used by the static block to build the single instance.
         */
        public Dimens(DefaultConstructorMarker marker) {
            this();
        }
    }
}
