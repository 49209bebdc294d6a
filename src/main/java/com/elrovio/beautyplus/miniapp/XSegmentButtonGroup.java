/*
 * Draws a segmented control: a rounded background, an optional inset stroke and a rounded
 * indicator that slides behind its horizontally laid-out children, followed by any registered
 * painters. The first layout pass counts the children, makes the group their click listener and
 * splits the width into equal blocks. A click or selectPosition records the target in
 * forwardPosition and animates the float position toward it through setPosition. When that
 * animation ends or is cancelled, checkPosition snaps position to a whole index, updates each
 * child's selected state and notifies the select listener. setSelected(int) jumps straight to an
 * index without animation or listener.
 */
package com.elrovio.beautyplus.miniapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTYLEABLE;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * You can add more {@link SegmentButtonPainter} to draw XSegmentIndicators
 *
 */
@Keep
public class XSegmentButtonGroup extends LinearLayout implements View.OnClickListener {

    private int backgroundColor;
    /**
     * <pre>
     * the inner padding
     * </pre>
     */
    private int paddingChild = DeviceUtils.dpToPxInt(3);
    /**
     * <pre>
     * stroke color
     * </pre>
     */
    private int strokeColor;
    /**
     * <pre>
     * stroke width
     * </pre>
     */
    private int strokeWidth;
    /**
     * <pre>
     * indicatorColor
     * </pre>
     */
    private int indicatorColor;
    /**
     * <pre>
     * indicatorShadowColor
     * </pre>
     */
    private int indicatorShadowColor;
    /**
     * <pre>
     * Whether the shadow is enable
     * </pre>
     */
    private boolean isIndicatorShadowEnable;

    /**
     * <pre>
     * indicatorCorner
     * </pre>
     */
    int indicatorCorner = DeviceUtils.dpToPxInt(60);
    /**
     * <pre>
     * the corner of background
     * </pre>
     */
    int backgroundCorner = DeviceUtils.dpToPxInt(60);

    /**
     * <pre>
     * paint of background
     * </pre>
     */
    private Paint mBackgroundPaint;

    /**
     * <pre>
     * paint of indicator
     * </pre>
     */
    private Paint mIndicatorPaint;
    /**
     * <pre>
     * paint of stroke
     * </pre>
     */
    private Paint strokePaint;

    /**
     * Last size passed to initSize; onDraw uses these values rather than querying the view.
     */
    private int width;
    private int height;
    /**
     * <pre>
     * background rect
     * </pre>
     */
    private RectF backgroundRectf = new RectF();
    /**
     * <pre>
     * indicator rect
     * </pre>
     */
    private RectF indicatorRectf = new RectF();
    /**
     * <pre>
     * stroke rect
     * </pre>
     */
    private RectF strokeRectf = new RectF();
    /**
     * <pre>
     * the block width
     * </pre>
     */
    private int blockWidth;
    /**
     * <pre>
     * indicator position
     * </pre>
     */
    private float position;
    /**
     * <pre>
     * the real select position
     * </pre>
     */
    private int forwardPosition;
    /**
     * <pre>
     * maxcount
     * </pre>
     */
    private int maxCount;

    /**
     * Per-index enable flags set by setPositionEnable, and an index never set reads as enabled.
     * They are checked only on the click path, so selectPosition can still move to a disabled
     * index.
     */
    private SparseArray<Boolean> enableArray = new SparseArray<>();

    private ObjectAnimator indicatorAnimation;
    private OnSelectListener onSelectListener;
    private OnPreSelectListener onPreSelectListener;

    /**
     * Copy-on-write, so painters can be added or removed, even from inside a painter's draw,
     * without disturbing the loop in onDraw.
     */
    private CopyOnWriteArrayList<SegmentButtonPainter> XSegmentIndicators = new CopyOnWriteArrayList<>();

    /**
     * Stored by selectPosition and passed as the second argument of onSelected once the move
     * settles.
     */
    private boolean fromUser;

    /**
     * When true, any click toggles between indices 0 and 1 instead of selecting the tapped child.
     */
    private boolean isSupportInvertSelect = false;

    public XSegmentButtonGroup(Context context) {
        this(context, null);
    }

    public XSegmentButtonGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before init, because init builds the paints from the colors and
     * widths they fill in.
     */
    public XSegmentButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(context, attrs);
        init();
    }

    /**
     * <pre>
     * check final position
     * </pre>
     */
    private void checkPosition() {
        ANRTrace.begin(25205);
        // Truncates toward zero, so a move cancelled at 1.7 settles on 1. At a normal end,
        // position already equals forwardPosition.
        int realPosition = (int) position;
        position = realPosition;
        invalidate();
        for (int i = 0; i < this.getChildCount(); i++) {
            // Compares the int index with the float position, which is whole after the line above.
            if (i == position) {
                this.getChildAt(i).setSelected(true);
            } else {
                this.getChildAt(i).setSelected(false);
            }
        }
        if (onSelectListener != null) {
            // Runs on both end and cancel, so a cancelled move also reports the index it settled
            // on.
            onSelectListener.onSelected(realPosition, fromUser);
        }
        ANRTrace.end(25205);
    }

    private boolean getIsEnable(int position) {
        ANRTrace.begin(25218);
        // Indices never passed to setPositionEnable default to enabled.
        boolean isEnable = enableArray.get(position, true);
        ANRTrace.end(25218);
        return isEnable;
    }

    /**
     * <pre>
     * init indicator background stroke  and AnimationListener
     * </pre>
     */
    private void init() {
        ANRTrace.begin(25200);
        setClickable(true);
        // A LinearLayout skips onDraw unless this is cleared, and the background, stroke and
        // indicator are all drawn there.
        setWillNotDraw(false);
        setOrientation(LinearLayout.HORIZONTAL);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(backgroundColor);

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setColor(indicatorColor);

        // The shadow flag is read only here, so it has effect only as set by attributes at
        // construction.
        if (isIndicatorShadowEnable) {
            mIndicatorPaint.setShadowLayer(5f, 3f, 3f, indicatorShadowColor);
        }
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);

        // Animates the property named "position" by calling setPosition on each frame, so renaming
        // that setter would stop the indicator from moving. selectPosition replaces the start and
        // end values before each start.
        indicatorAnimation = ObjectAnimator.ofFloat(this, "position", 0);
        indicatorAnimation.setDuration(200);
        indicatorAnimation.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                ANRTrace.begin(41764);
                super.onAnimationCancel(animation);
                checkPosition();
                ANRTrace.end(41764);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ANRTrace.begin(41765);
                super.onAnimationEnd(animation);
                checkPosition();
                ANRTrace.end(41765);
            }
        });
        ANRTrace.end(25200);
    }

    @Override
    public void onClick(View view) {
        ANRTrace.begin(25198);
        if (isSupportInvertSelect) {
            // 1 - forwardPosition flips 0 to 1 and 1 to 0, whichever child was tapped.
            selectPosition(1 - forwardPosition, true);
        } else {
            for (int i = 0; i < maxCount; i++) {
                if (getChildAt(i) == view) {
                    boolean isEnable = getIsEnable(i);
                    // A disabled child can still be selected when there is no pre-select listener
                    // or the listener returns false. The argument passed is always false here.
                    if (!isEnable && onPreSelectListener != null) {
                        // the listener consumed the click on a disabled position
                        boolean prenable = onPreSelectListener.onPreSelect(isEnable);
                        if (prenable) {
                            ANRTrace.end(25198);
                            return;
                        }
                    }
                    selectPosition(i, true);
                }
            }
            // Marks the tapped child selected at once, before the indicator finishes moving, and
            // checkPosition sets the same states again when the move settles.
            for (int i = 0; i < maxCount; i++) {
                if (getChildAt(i) == view) {
                    getChildAt(i).setSelected(true);
                } else {
                    getChildAt(i).setSelected(false);
                }
            }
        }
        ANRTrace.end(25198);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ANRTrace.begin(25201);
        super.onDraw(canvas);
        // Everything in onDraw sits beneath the children, which the framework draws afterwards.
        // The order is background, stroke, indicator, then painters.
        backgroundRectf.set(0, 0, width, height);
        if (strokeWidth > 0) {
            // Insets by half the stroke width so the stroke, which is centred on its path, stays
            // inside the view. A 4 px stroke on a 300 x 100 view gives (2, 2, 298, 98).
            strokeRectf.set(backgroundRectf.left + strokeWidth / 2f, backgroundRectf.top + strokeWidth / 2f, backgroundRectf.right - strokeWidth / 2f, backgroundRectf.bottom - strokeWidth / 2f);
        }
        // Uses the fractional position so the indicator slides between blocks. With blockWidth
        // 100, padding 9 and height 60, position 1 gives (109, 9, 191, 51) and position 1.5 gives
        // a left edge of 159.
        indicatorRectf.set(blockWidth * position + paddingChild, paddingChild, blockWidth * (position + 1) - paddingChild, height - paddingChild);
        //draw boundary
        canvas.drawRoundRect(backgroundRectf, backgroundCorner, backgroundCorner, mBackgroundPaint);
        if (strokeWidth > 0) {
            //draw stroke
            canvas.drawRoundRect(strokeRectf, backgroundCorner, backgroundCorner, strokePaint);
        }
        //draw indicator
        canvas.drawRoundRect(indicatorRectf, indicatorCorner, indicatorCorner, mIndicatorPaint);
        //draw the plugin
        for (SegmentButtonPainter painter : XSegmentIndicators) {
            painter.draw(this, canvas);
        }
        ANRTrace.end(25201);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ANRTrace.begin(25202);
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass, so the block width follows the latest size even when
        // onSizeChanged was not called.
        initSize(right - left, bottom - top);
        ANRTrace.end(25202);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ANRTrace.begin(25203);
        super.onSizeChanged(w, h, oldw, oldh);
        initSize(w, h);
        ANRTrace.end(25203);
    }

    /**
     * <pre>
     * init View size
     * </pre>
     *
     * @param w
     * @param h
     */
    private void initSize(int w, int h) {
        ANRTrace.begin(25204);
        // Children are counted and wired for clicks only on the first pass where maxCount is 0.
        // With no children, this retries on the next pass, and children added after counting are
        // neither counted nor made clickable.
        if (maxCount == 0) {
            maxCount = getChildCount();
            for (int i = 0; i < maxCount; i++) {
                getChildAt(i).setOnClickListener(this);
            }
        }
        width = w;
        height = h;
        //caculate every tab block width
        blockWidth = maxCount == 0 ? 0 : width / maxCount;
        ANRTrace.end(25204);
    }

    /**
     * <pre>
     * obtain xml attrs
     * </pre>
     *
     * @param context
     * @param attrs
     */
    private void obtainAttributes(Context context, AttributeSet attrs) {
        ANRTrace.begin(25199);
        // Values are read by index into this styleable array, so each index must match the order
        // of entries in ResSTYLEABLE.XSegmentButtonGroup.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResSTYLEABLE.XSegmentButtonGroup);

        backgroundColor = ta.getColor(0, 0xD9E8E8E8);
        indicatorColor = ta.getColor(4, 0xFFFFFFFF);
        indicatorShadowColor = ta.getColor(6, 0xFFDEDEDE);
        // Overwrites paddingChild and both corners, so their field initializers only apply until
        // this point.
        paddingChild = ta.getDimensionPixelSize(8, DeviceUtils.dpToPxInt(3));
        indicatorCorner = ta.getDimensionPixelSize(5, DeviceUtils.dpToPxInt(60));
        backgroundCorner = ta.getDimensionPixelSize(1, DeviceUtils.dpToPxInt(60));
        isIndicatorShadowEnable = ta.getBoolean(7, true);
        strokeWidth = ta.getDimensionPixelSize(2, 0);
        strokeColor = ta.getColor(3, 0xFFDEDEDE);
        // Recycled only after every value is read, and the array must not be used after this.
        ta.recycle();
        ANRTrace.end(25199);
    }

    /**
     * <pre>
     * Adding {@link SegmentButtonPainter} to draw XSegmentIndicators
     * </pre>
     *
     * @param painter
     */
    public void addIndicator(SegmentButtonPainter painter) {
        ANRTrace.begin(25215);
        // The same painter is never added twice.
        if (!XSegmentIndicators.contains(painter)) {
            XSegmentIndicators.add(painter);
        }
        ANRTrace.end(25215);
    }

    /**
     * <pre>
     * Remove the {@link SegmentButtonPainter} from XSegmentIndicators.
     * </pre>
     *
     * @param painter
     */
    public void removeIndicator(SegmentButtonPainter painter) {
        ANRTrace.begin(25216);
        if (XSegmentIndicators.contains(painter)) {
            XSegmentIndicators.remove(painter);
        }
        ANRTrace.end(25216);
    }

    /**
     * <pre>
     * clear all XSegmentIndicators
     * </pre>
     */
    public void clearIndicators() {
        ANRTrace.begin(25220);
        XSegmentIndicators.clear();
        ANRTrace.end(25220);
    }

    /**
     * <pre>
     * jump to the position with an animator
     * </pre>
     *
     * @param position
     */
    public void selectPosition(int position) {
        ANRTrace.begin(25207);
        // Passes fromUser as false, so the listener sees a programmatic move.
        selectPosition(position, false);
        ANRTrace.end(25207);
    }

    /**
     * <pre>
     * jump to the position with an animator
     * </pre>
     *
     * @param position
     */
    public void selectPosition(int position, boolean fromUser) {
        ANRTrace.begin(25208);
        // Re-selecting the current target returns before fromUser is stored, so no animation runs
        // and the listener is not called.
        if (forwardPosition == position) {
            ANRTrace.end(25208);
            return;
        }
        this.fromUser = fromUser;
        if (position < 0) {
            position = 0;
        }
        if (position > maxCount) {
            position = maxCount - 1;
        }
        this.forwardPosition = position;
        // A running move is cancelled first, and its cancel callback truncates position. The new
        // move therefore starts from that whole index.
        if (indicatorAnimation.isRunning()) {
            indicatorAnimation.cancel();
        }
        indicatorAnimation.setFloatValues(this.position, this.forwardPosition);
        indicatorAnimation.start();
        ANRTrace.end(25208);
    }

    /**
     * <pre>
     * directly jump to the position without animator
     * the real select position
     * </pre>
     *
     * @param forwardPosition
     */
    public void setSelected(int forwardPosition) {
        ANRTrace.begin(25206);
        // Named like View.setSelected(boolean) but takes an int, so it overloads rather than
        // overrides that method. It leaves fromUser untouched and never calls onSelectListener.
        position = forwardPosition;
        this.forwardPosition = forwardPosition;
        invalidate();
        for (int i = 0; i < this.getChildCount(); i++) {
            if (i == position) {
                this.getChildAt(i).setSelected(true);
            } else {
                this.getChildAt(i).setSelected(false);
            }
        }
        ANRTrace.end(25206);
    }

    /**
     * Returns the target index, which can differ from getPosition while the indicator is moving.
     */
    public int getForwardPosition() {
        ANRTrace.begin(25212);
        int forwardPosition = this.forwardPosition;
        ANRTrace.end(25212);
        return forwardPosition;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        ANRTrace.begin(25209);
        this.onSelectListener = onSelectListener;
        ANRTrace.end(25209);
    }

    public void setPosition(float position) {
        ANRTrace.begin(25214);
        // Called on each animation frame by indicatorAnimation as well as directly. It only
        // redraws and does not update child states or the listener.
        this.position = position;
        invalidate();
        ANRTrace.end(25214);
    }

    public float getPosition() {
        ANRTrace.begin(25213);
        float position = this.position;
        ANRTrace.end(25213);
        return position;
    }

    public void setOnPreSelectListener(OnPreSelectListener onPreSelectListener) {
        ANRTrace.begin(25217);
        this.onPreSelectListener = onPreSelectListener;
        ANRTrace.end(25217);
    }

    public int getMaxCount() {
        ANRTrace.begin(25211);
        // Stays 0 until the first layout pass counts the children.
        int maxCount = this.maxCount;
        ANRTrace.end(25211);
        return maxCount;
    }

    public int getBlockWidth() {
        ANRTrace.begin(25210);
        // 0 until the first size pass, and also 0 while there are no children.
        int blockWidth = this.blockWidth;
        ANRTrace.end(25210);
        return blockWidth;
    }

    public void setPositionEnable(int position, boolean isEnable) {
        ANRTrace.begin(25219);
        // Affects only clicks handled in onClick; selectPosition and setSelected ignore it.
        enableArray.put(position, isEnable);
        ANRTrace.end(25219);
    }

    public boolean isSupportInvertSelect() {
        ANRTrace.begin(25221);
        boolean isSupportInvertSelect = this.isSupportInvertSelect;
        ANRTrace.end(25221);
        return isSupportInvertSelect;
    }

    public void setSupportInvertSelect(boolean supportInvertSelect) {
        ANRTrace.begin(25222);
        // Read on each click, so switching it takes effect on the next tap.
        isSupportInvertSelect = supportInvertSelect;
        ANRTrace.end(25222);
    }

    /**
     * Returning true consumes a click on a disabled index, and returning false lets the selection
     * go ahead.
     */
    public interface OnPreSelectListener {
        boolean onPreSelect(boolean isEnable);
    }

    /**
     * The second argument carries the fromUser value from the selectPosition call that started the
     * move.
     */
    public interface OnSelectListener {
        void onSelected(int position, boolean needAnimation);
    }
}
