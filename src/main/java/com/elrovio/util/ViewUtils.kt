/*
 * Top-level Kotlin extensions here give Android code null defaults, logging, dp and color
 * conversion, margin and size edits, rectangle corner arrays and sparse array checks. They also
 * run ViewPropertyAnimator fades and slides, and the ViewUtils object at the end forwards to them
 * as static calls for Java. Each view has one shared animator. So the animation helpers clear its
 * listener and cancel it before they start a new animation, which keeps an earlier end callback
 * from running late. The exposure helpers walk only the RecyclerView's attached children and grade
 * each one 0, 1 or 2 from its bounds. The shape helpers work on the view's GradientDrawable
 * background.
 */
package com.elrovio.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.toast.ViewBindingAdapters
import com.elrovio.util.common.ExposureListener
import com.elrovio.widget.recycler.BaseViewHolder
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.util.Debug.Debug
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *对外常用方法聚合及view扩展方法
 */
public fun Float?.floatOrDefault(default: Float = 0.0f): Float = this ?: default

/**
 * Each of these returns the receiver unless it is null, in which case the given default, or the
 * type's zero value, comes back.
 */
public fun Int?.intOrDefault(default: Int = 0): Int = this ?: default

public fun Long?.longOrDefault(default: Long = 0L): Long = this ?: default

public fun String?.stringOrDefault(default: String = ""): String = this ?: default

public fun Boolean?.booleanOrDefault(default: Boolean = false): Boolean = this ?: default

/**
 * 打印字符串
 */
fun String.printLog(tag: String? = null, level: Debug.DebugLevel = Debug.DebugLevel.INFO) {
    // A null tag falls back to Debug.b, and any level not matched by the branches below is sent to
    // Debug.trace.
    val useTag = tag ?: Debug.b
    when (level) {
        Debug.DebugLevel.DEBUG -> Debug.debug(useTag, this)
        Debug.DebugLevel.INFO -> Debug.info(useTag, this)
        Debug.DebugLevel.ERROR -> Debug.e(useTag, this)
        Debug.DebugLevel.WARN -> Debug.warn(useTag, this)
        else -> Debug.trace(useTag, this)
    }
}

/**
 * Writes the four corners as x,y pairs, going top-left, top-right, bottom-right, bottom-left. A
 * passed array is filled in place and returned, so it needs at least 8 slots; otherwise a new
 * 8-slot array is made.
 */
fun RectF.rectFToArray(arrays: FloatArray? = null): FloatArray {
    return (arrays ?: FloatArray(8)).apply {
        this[0] = left
        this[1] = top
        this[2] = right
        this[3] = top
        this[4] = right
        this[5] = bottom
        this[6] = left
        this[7] = bottom
    }
}

/**
 * Any count below 2, including 0 and negatives, drops the marker, and every "(s)" in the string is
 * replaced. So "item(s)" becomes "item" for 0 or 1 and "items" for 3.
 */
fun String.replaceStringWithPlural(count: Int): String {
    return if (count < 2) this.replace("(s)", "") else this.replace("(s)", "s")
}

fun getResColor(resId: Int): Int = ResourceUtil.getColor(resId)

/**
 * Walks from the last index down to 0. An empty iterable gives last = -1, so the loop does not
 * run.
 */
inline fun <T> Iterable<T>.reverseForEach(action: (T) -> Unit): Unit {
    val last = this.count() - 1
    for (i in last downTo 0) {
        action(this.elementAt(i))
    }
}

/**
 * A negative or too large index gives null, which a caller cannot tell apart from a null element
 * stored at that index.
 */
fun <T> List<T>.safeGet(i: Int): T? {
    val size = size
    return if (i in 0 until size) this[i] else null
}

/**
 * GradientDrawable.cornerRadii takes an x and a y radius per corner, in the order top-left,
 * top-right, bottom-right, bottom-left, so each value is written twice. The parameter order here
 * differs from that array order. A null background leaves the view as it is.
 */
fun View.setCornerRadius(topLeft: Float = 0f, bottomLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f) {
    (background as GradientDrawable?)?.cornerRadii =
        floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

fun View.setMarginAll(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(margin, margin, margin, margin)
}

/**
 * Each default reads that side's current margin, so a caller that names only some sides keeps the
 * others. A view whose layout params are not MarginLayoutParams is left alone.
 */
fun View.setMargins2(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    layoutParams?.let {
        (it as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.setMargins(left, top, right, bottom)
            // Assigning the params back makes the view request a new layout, so the new margins
            // take effect.
            layoutParams = it
        }
    }
}

fun View.setShapeBgColor(color: Int) {
    (background as GradientDrawable?)?.setColor(color)
}

fun View.setShapeStrokeColor(strokeWidth: Int, strokeColor: Int) {
    (background as GradientDrawable?)?.setStroke(strokeWidth, strokeColor)
}

/**
 * -1 means leave that side unchanged, and ViewGroup.LayoutParams.MATCH_PARENT is also -1, so this
 * helper never sets MATCH_PARENT. For example, setSize(height = 40) changes only the height.
 */
fun View.setSize(height: Int = -1, width: Int = -1) {
    if (height != -1 || width != -1) {
        layoutParams?.let {
            if (height != -1) {
                it.height = height
            }
            if (width != -1) {
                it.width = width
            }
            // Reassigning the params triggers a layout pass with the new size.
            layoutParams = it
        }
    }
}

/**
 * The fade starts from fully transparent, so a view that is already shown drops to alpha 0 and
 * then fades back to 1.
 */
fun View.alphaAnimate(duration: Long = 200L, onEnd: Runnable? = null) {
    alpha = 0f
    // The listener is cleared before cancel because cancelling an animator also reports its end to
    // the listener. Without this, an earlier call's end callback would run now.
    animate().setListener(null).cancel()
    animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            animation?.removeAllListeners()
            onEnd?.run()
        }
    }).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(duration).start()
}

fun View.setVisible(show: Boolean) {
    if (show) {
        visible()
    } else {
        gone()
    }
}

/**
 * On a GONE view this only stops the running animation, and onEnd is not called.
 */
fun View.alphaDismiss(hideWhenDone: Boolean = true, duration: Long = 200L, onEnd: (() -> Unit)? = null) {
    animate().setListener(null).cancel()
    if (visibility == View.GONE) return
    // With hideWhenDone, an INVISIBLE view is made VISIBLE first so the fade can be seen. Without
    // it, visibility stays as it is and only alpha goes to 0.
    if (hideWhenDone) {
        visible()
    }
    animate().alpha(0f).setDuration(duration).setInterpolator(AccelerateDecelerateInterpolator())
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // onEnd runs before the view becomes GONE, so the callback still sees it as
                // visible.
                onEnd?.invoke()
                if (hideWhenDone) {
                    gone()
                }
            }
        }).start()
}

/**
 * A delay of 0 or less scrolls at once on the calling thread. A positive delay posts the scroll to
 * the main thread through MainThread2 after that many milliseconds.
 */
fun RecyclerView.smoothScrollToPositionDelay(position: Int, delay: Long) {
    if (delay > 0) {
        MainThread2.postToMainDelayed(Runnable { smoothScrollToPosition(position) }, delay)
    } else {
        smoothScrollToPosition(position)
    }
}

/**
 * 两个下标都有效时交换元素
 */
fun <T> MutableList<T>.swap(from: Int, to: Int) {
    // An index out of range on either side makes the call do nothing rather than throw, and equal
    // indices leave the list unchanged.
    if (from < 0 || from >= size) return
    if (to < 0 || to >= size) return
    val temp = this[from]
    this[from] = this[to]
    this[to] = temp
}

/**
 * Unlike alphaAnimate, the fade starts from the current alpha, so a call on a half-faded view goes
 * on smoothly to the target alpha.
 */
fun View.alphaShow(
    alpha: Float = 1f,
    makeVisible: Boolean = true,
    duration: Long = 200L,
    onEnd: (() -> Unit)? = null
) {
    animate().setListener(null).cancel()
    // With makeVisible false, a GONE or INVISIBLE view only has its alpha changed and stays
    // hidden.
    if (makeVisible) {
        visible()
    }
    animate().alpha(alpha).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            animation?.removeAllListeners()
            onEnd?.invoke()
        }
    }).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(duration).start()
}

fun getResString(@StringRes resId: Int): String = ResourceUtil.getString(resId)

/**
 * Transform aspect ratio string to float value.
 */
fun String.toAspectRatio(): Float {
    // "16:9" splits into 16 and 9 and gives about 1.78. A string with no colon, or with a part
    // that is not a number, throws inside the try and yields 1.0.
    val tokens = this.split(":")
    return try {
        tokens[0].toFloat() / tokens[1].toFloat()
    } catch (e: Exception) {
        1.0f
    }
}

/**
 * Width divided by height, so a 1920 by 1080 bitmap gives about 1.78.
 */
fun Bitmap.aspectRatio(): Float {
    return width.toFloat() / height.toFloat()
}

fun String.toColor(): Int {
    return try {
        // An empty string makes get(0) throw, which lands in the catch and returns white. "FF0000"
        // gets a "#" prefix and parses to opaque red.
        if (get(0) == '#') {
            Color.parseColor(this)
        } else {
            Color.parseColor("#$this")
        }
    } catch (e: Exception) {
        Color.WHITE
    }
}

fun withAlpha(color: Int, alpha: Float = 1f): Int {
    // The alpha byte is ORed into the top 8 bits rather than replacing them. 0x00FF0000 with alpha
    // 0.5 gives 127 shl 24, so 0x7FFF0000, while a color whose top byte is already 0xFF keeps it
    // whatever alpha is passed.
    return color or ((255 * alpha).toInt() shl 24)
}

fun formatDate(timeStamp: Long, format: String = "hh:mm:ss"): String {
    // "hh" is the 12-hour clock and the default pattern has no AM/PM field, so 13:05:09 and
    // 01:05:09 both print as "01:05:09". The time is shown in the device's default time zone.
    return SimpleDateFormat(format, Locale("en")).format(Date(timeStamp))
}

fun sameSparseIntValues(first: SparseIntArray?, second: SparseIntArray?): Boolean {
    // Null on either side counts as different, even when both are null.
    if (first == null || second == null) return false
    if (first.size() != second.size()) return false
    val firstSize = first.size()
    // Values are compared position by position in key order, and the keys themselves are not
    // compared. So two arrays with different keys but the same values in the same order match.
    for (i in 0 until firstSize) {
        if (first.valueAt(i) != second.valueAt(i)) return false
    }
    return true
}

/**
 * A duration of 0 or less leaves the animator's duration as it stands, which on this view may be
 * one set by an earlier call.
 */
fun View.translateXTo(x: Float, duration: Long = 0, onEnd: (() -> Unit)? = null) {
    animate().setListener(null).cancel()
    animate().apply {
        this@apply.translationX(x)
        if (duration > 0) {
            this@apply.setDuration(duration)
        }
        this@apply.setInterpolator(AccelerateDecelerateInterpolator())
        this@apply.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                onEnd?.invoke()
                // The listener is cleared once the animation ends so it does not fire again for a
                // later animation started on the view's shared animator.
                this@apply.setListener(null)
            }
        }).start()
    }
}

/**
 * Each value is copied into a new Rect, so changing a copied rect leaves the source map's rects as
 * they were. The keys are shared, not copied.
 */
fun <T> java.util.HashMap<T, Rect>.deepCopyRectMap(): HashMap<*, Rect> {
    val copy = HashMap<T, Rect>()
    this.entries.forEach { item ->
        copy[item.key] = Rect(item.value)
    }
    return copy
}

/**
 * Each Point is copied, so moving a copy does not move the source point.
 */
fun List<Point>.deepCopyPoints(): MutableList<Point> {
    val cpy = ArrayList<Point>(this.size)
    this.forEach {
        cpy.add(Point(it))
    }
    return cpy
}

/**
 * A view that is not VISIBLE, including an INVISIBLE one, is left as it is, and onEnd is not
 * called.
 */
fun View.translateYDismiss(y: Float, onEnd: (() -> Unit)? = null) {
    if (!isVisible()) {
        return
    }
    animate().setListener(null).cancel()
    visible()
    animate().apply {
        this@apply.translationY(y)
        this@apply.setInterpolator(AccelerateDecelerateInterpolator())
        this@apply.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                this@apply.setListener(null)
                // The view becomes GONE before onEnd runs, and its translationY stays at y.
                gone()
                onEnd?.invoke()
            }
        }).start()
    }
}

fun Float.dpToPx(): Int = DeviceUtils.dpToPxInt(this)

fun Int.dpToPx(): Int = DeviceUtils.dpToPxInt(this.toFloat())

/**
 * The view is made visible and slides back to translationY 0, using whatever duration the animator
 * last had.
 */
fun View.translateYShow(y: Float, onEnd: (() -> Unit)? = null) {
    animate().setListener(null).cancel()
    visible()
    animate().apply {
        this@apply.translationY(0f)
        this@apply.setInterpolator(AccelerateDecelerateInterpolator())
        this@apply.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                this@apply.setListener(null)
                onEnd?.invoke()
            }
        }).start()
    }
}

fun Float.dpToPxF(): Float = DeviceUtils.dpToPx(this)

fun Int.dpToPxF(): Float = DeviceUtils.dpToPx(this.toFloat())

/**
 * The duration works as in translateXTo: 0 or less keeps the animator's current duration.
 */
fun View.translateYTo(y: Float, duration: Long = 0, onEnd: (() -> Unit)? = null) {
    animate().setListener(null).cancel()
    animate().apply {
        this@apply.translationY(y)
        this@apply.setInterpolator(AccelerateDecelerateInterpolator())
        if (duration > 0) {
            this@apply.setDuration(duration)
        }
        this@apply.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                onEnd?.invoke()
                this@apply.setListener(null)
            }
        }).start()
    }
}

fun View.expandTouchZone(zone: IntArray) {
    ViewBindingAdapters.setExpendZone(this, zone)
}

/**
 * 从单调递增的 values 中取与 applyValue 最接近的值
 *
 * values 需要保证数列单调递增
 */
fun nearestValue(applyValue: Float, values: FloatArray): Float {
    // prePoint starts at negative infinity, so a value at or below the first element returns that
    // element, because its distance is finite. With values 0, 10, 20 and applyValue 14, prePoint
    // steps to 10. Then 20 - 14 = 6 is not less than 14 - 10 = 4, so 10 is returned, and a tie
    // also returns the lower value.
    var prePoint = Float.NEGATIVE_INFINITY
    values.forEach {
        if (applyValue <= it) {
            return@nearestValue if ((it - applyValue) < (applyValue - prePoint)) {
                it
            } else {
                prePoint
            }
        } else {
            prePoint = it
        }
    }
    // This is reached when applyValue is above every element, which gives the last one, or when
    // the array is empty, which gives negative infinity.
    return prePoint
}

/**
 * 曝光程度：0 不可见，1 部分可见，2 完全可见
 */
fun <T> RecyclerView.traverseShowBaseViewHolder(isHorizontal: Boolean, callback: ExposureListener<in Int, in BaseViewHolder<T>>) {
    // Only children attached to the RecyclerView are visited, in child order, not every adapter
    // position.
    for (id in 0 until childCount) {
        val child = getChildAt(id)
        if (child != null) {
            var exposure: Int = 0
            if (isHorizontal) {
                // Bounds are in the RecyclerView's own coordinates. With width 1000, a child
                // spanning -50 to 200 is partly shown (1), one spanning 100 to 300 is fully shown
                // (2), and one starting at 1000 or more stays 0.
                if (child.right > 0 && child.left < width) {
                    exposure = if (child.left < 0 || child.right > width) {
                        1
                    } else {
                        2
                    }
                }
            } else {
                // A vertical list runs the same test on top and bottom against the height.
                if (child.bottom > 0 && child.top < height) {
                    exposure = if (child.top < 0 || child.bottom > height) {
                        1
                    } else {
                        2
                    }
                }
            }
            (getChildViewHolder(child) as? BaseViewHolder<T>)?.run {
                // Only holders that are a BaseViewHolder get here. T is erased at run time, so the
                // cast checks only the class, and other holders get no callback.
                callback.onExposure(exposure, this)
            }
        }
    }
}

/**
 * The grading matches traverseShowBaseViewHolder, but every attached child's holder is reported,
 * whatever its class.
 */
fun RecyclerView.traverseShowViewHolder(isHorizontal: Boolean, callback: ExposureListener<in Int, in RecyclerView.ViewHolder>) {
    for (id in 0 until childCount) {
        val child = getChildAt(id)
        if (child != null) {
            var exposure: Int = 0
            if (isHorizontal) {
                if (child.right > 0 && child.left < width) {
                    exposure = if (child.left < 0 || child.right > width) {
                        1
                    } else {
                        2
                    }
                }
            } else {
                if (child.bottom > 0 && child.top < height) {
                    exposure = if (child.top < 0 || child.bottom > height) {
                        1
                    } else {
                        2
                    }
                }
            }
            callback.onExposure(exposure, getChildViewHolder(child))
        }
    }
}

public fun Paint.getCenterBaseLine(y: Float): Float {
    val fontMetrics = fontMetricsInt
    // Ascent is negative and descent positive, so the baseline moves down by half their sum.
    // Ascent -30 and descent 8 give (-30 + 8) / 2 = -11, so the baseline is at y + 11 and the
    // glyphs are centred on y. The sum is divided as an Int, so an odd sum is truncated toward
    // zero.
    return y - ((fontMetrics.ascent + fontMetrics.descent) / 2)
}

/**
 * Corner indices follow fillRectPoints and rectFToArray: 0 is top-left, 1 top-right, 2
 * bottom-right and 3 bottom-left. Any other index reads as right.
 */
public fun RectF.getPointX(index: Int): Float {
    return when (index) {
        0, 3 -> left
        else -> right
    }
}

/**
 * Indices 0 and 1 are the top corners, and any other index reads as bottom.
 */
public fun RectF.getPointY(index: Int): Float {
    return when (index) {
        0, 1 -> top
        else -> bottom
    }
}

/**
 * A null or empty array gives false, and only values are checked, never keys.
 */
fun SparseIntArray?.hasNonZeroValue(): Boolean {
    if (this == null) return false
    val thisSize = size()
    for (i in 0 until thisSize) {
        if (valueAt(i) != 0) {
            return true
        }
    }
    return false
}

fun <T> SparseArray<T>.valuesToList(): ArrayList<T> {
    return ArrayList<T>().apply {
        try {
            for (i in 0 until size()) {
                add(this@valuesToList.valueAt(i))
            }
        } catch (e: Exception) {
            clear()
        }
    }
}

/**
 * points needs at least four rows of at least two floats each, filled in the same corner order
 * that getPointX and getPointY read.
 */
fun RectF.fillRectPoints(points: Array<FloatArray>) {
    points[0][0] = left
    points[0][1] = top
    points[1][0] = right
    points[1][1] = top
    points[2][0] = right
    points[2][1] = bottom
    points[3][0] = left
    points[3][1] = bottom
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hapticVirtualKey() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Only VISIBLE counts, so an INVISIBLE view is not visible here even though it still takes up
 * space.
 */
fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * The function and property forms give the same results, so 16.dp() and 16.dp both return
 * DeviceUtils.dpToPxInt(16f).
 */
fun Int.dp(): Int = dpToPx()

fun Float.dp(): Int = dpToPx()

fun Int.dpf(): Float = dpToPxF()

fun Float.dpf(): Float = dpToPxF()

fun Int?.orDefault(default: Int = 0): Int = intOrDefault(default)

fun Long?.orDefault(default: Long = 0L): Long = longOrDefault(default)

fun Int.resColor(): Int = getResColor(this)

val Int.dp: Int get() = dpToPx()

val Float.dp: Int get() = dpToPx()

val Int.dpf: Float get() = dpToPxF()

val Float.dpf: Float get() = dpToPxF()

/**
 * The JvmName keeps this getter from compiling to getResColor(int), which would clash with the
 * top-level getResColor function that has the same JVM signature.
 */
val Int.resColor: Int @JvmName("resColorOf") get() = getResColor(this)

fun Int.resString(): String = getResString(this)

/**
 * This always makes the view visible and fades it to full opacity.
 */
fun View.fadeIn(duration: Long = 200L, onEnd: (() -> Unit)? = null) = alphaShow(duration = duration, onEnd = onEnd)

fun View.fadeOut(hideWhenDone: Boolean = true, duration: Long = 200L, onEnd: (() -> Unit)? = null) =
    alphaDismiss(hideWhenDone, duration, onEnd)

fun View.setViewHeight(height: Int) = setSize(height = height)

fun View.setViewWidth(width: Int) = setSize(width = width)

/**
 * Only the named side changes, and the other margins keep their current values.
 */
fun View.setLeftMargin(margin: Int) = setMargins2(left = margin)

fun View.setBottomMargin(margin: Int) = setMargins2(bottom = margin)

fun View.setPaddingAll(padding: Int) = setPadding(padding, padding, padding, padding)

/**
 * Fills a shape background with [color]; a background that is no shape is replaced by the plain
 * color.
 */
fun View.setBgColor(color: Int) {
    val shape = background as? GradientDrawable
    if (shape != null) shape.setColor(color) else setBackgroundColor(color)
}

/** Slides the view back to translation 0 from wherever it was. */
fun View.animateShow(endAction: (() -> Unit)? = null) = translateYTo(0f, onEnd = endAction)

/** Slides the view by [hideTerm] px (by default up by its own height). */
fun View.animateHide(hideTerm: Int = -height, endAction: (() -> Unit)? = null) =
    translateYTo(hideTerm.toFloat(), onEnd = endAction)

fun View.animateTranslation(translationY: Float, action: (() -> Unit)? = null) = translateYTo(translationY, onEnd = action)

/** Lays the view out and draws it again, as after its content was cleared. */
fun View.resetLayout() {
    requestLayout()
    invalidate()
}

/** True while some part of the view is attached, shown and inside the screen. */
fun View.isShownOnScreen(): Boolean = isShown && getGlobalVisibleRect(Rect())

/** Typographic points to px. */
fun Float.pt(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, this, Resources.getSystem().displayMetrics)

/** dp to px as a float, for paint sizes. */
fun px(dp: Int): Float = dp.dpToPxF()

/** A color given without its alpha byte, made opaque (or given [alpha]). */
fun Int.toArgbColor(alpha: Float = 1f): Int = withAlpha(this, alpha)

fun colorOrDefault(color: Int?, default: Int): Int = color ?: default

/** "(s)" in [text] becomes plural for a [count] of 2 or more. */
fun formatCount(text: String, count: Int): String = text.replaceStringWithPlural(count)

/**
 * Wraps a Kotlin lambda in an ExposureListener so callers can pass (state, holder) directly, with
 * the same grading as traverseShowViewHolder.
 */
fun RecyclerView.observeExposure(isHorizontal: Boolean, callback: (Int, RecyclerView.ViewHolder) -> Unit) {
    traverseShowViewHolder(isHorizontal, object : ExposureListener<Int, RecyclerView.ViewHolder> {
        override fun onExposure(state: Int, target: RecyclerView.ViewHolder) {
            callback(state, target)
        }
    })
}

/**
 * The helpers above as static calls, for Java callers and for Kotlin code that names ViewUtils.
 * A null view is skipped.
 */
object ViewUtils {

    /**
     * The Int overloads convert to Float first, so 16 and 16f give the same pixel count.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp.dpToPx()

    @JvmStatic
    fun dpToPxF(dp: Int): Float = dp.dpToPxF()

    @JvmStatic
    fun dpToPxF(dp: Float): Float = dp.dpToPxF()

    @JvmStatic
    fun visible(view: View?) {
        view?.visible()
    }

    @JvmStatic
    fun gone(view: View?) {
        view?.gone()
    }

    @JvmStatic
    fun invisible(view: View?) {
        view?.invisible()
    }

    @JvmStatic
    fun setVisible(view: View?, show: Boolean) {
        view?.setVisible(show)
    }

    /**
     * A null view counts as not visible.
     */
    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.isVisible() == true

    @JvmStatic
    fun getColor(resId: Int): Int = getResColor(resId)

    @JvmStatic
    fun getString(@StringRes resId: Int): String = getResString(resId)

    /** A null level logs at INFO, as printLog does. */
    @JvmStatic
    @JvmOverloads
    fun log(msg: String?, tag: String? = null, level: Debug.DebugLevel? = null) {
        // A null msg is logged as an empty string.
        msg.orEmpty().printLog(tag, level ?: Debug.DebugLevel.INFO)
    }

    /** -1 leaves that side unchanged, as in View.setSize. */
    @JvmStatic
    fun setSize(view: View?, height: Int, width: Int) {
        view?.setSize(height, width)
    }

    /** Each margin left out keeps its current value. */
    @JvmStatic
    @JvmOverloads
    fun setMargins(
        view: View,
        left: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        top: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        right: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        bottom: Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    ) {
        // JvmOverloads gives Java overloads that drop trailing sides. So setMargins(view, 8)
        // changes only the left margin, and the others keep their current values.
        view.setMargins2(left, top, right, bottom)
    }

    @JvmStatic
    fun <T> orDefault(value: T?, default: T): T = value ?: default

    /** Only Boolean.TRUE is true; null is false. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    @JvmStatic
    fun <T> valuesToList(array: SparseArray<T>): ArrayList<T> = array.valuesToList()

    @JvmStatic
    fun <T> swap(list: MutableList<T>, from: Int, to: Int) {
        list.swap(from, to)
    }

    @JvmStatic
    @JvmOverloads
    fun withAlpha(color: Int, alpha: Float = 1f): Int = com.elrovio.util.withAlpha(color, alpha)

    @JvmStatic
    @JvmOverloads
    fun formatDate(timeStamp: Long, format: String = "hh:mm:ss"): String = com.elrovio.util.formatDate(timeStamp, format)

    @JvmStatic
    fun setShapeStrokeColor(view: View?, strokeWidth: Int, strokeColor: Int) {
        view?.setShapeStrokeColor(strokeWidth, strokeColor)
    }

    @JvmStatic
    fun toColor(color: String): Int = color.toColor()

    @JvmStatic
    fun toAspectRatio(ratio: String): Float = ratio.toAspectRatio()

    @JvmStatic
    fun nearestValue(applyValue: Float, values: FloatArray): Float = com.elrovio.util.nearestValue(applyValue, values)

    @JvmStatic
    fun hasNonZeroValue(values: SparseIntArray?): Boolean = values.hasNonZeroValue()

    @JvmStatic
    fun sameSparseIntValues(first: SparseIntArray?, second: SparseIntArray?): Boolean =
        com.elrovio.util.sameSparseIntValues(first, second)

    @JvmStatic
    fun getCenterBaseLine(paint: Paint, y: Float): Float = paint.getCenterBaseLine(y)

    @JvmStatic
    fun translateYTo(view: View?, y: Float, duration: Long, onEnd: (() -> Unit)?) {
        // Java must pass all four arguments here, and a duration of 0 keeps the animator's current
        // duration.
        view?.translateYTo(y, duration, onEnd)
    }

    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View?, duration: Long = 200L, onEnd: (() -> Unit)? = null) {
        view?.fadeIn(duration, onEnd)
    }

    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View?, hideWhenDone: Boolean = true, duration: Long = 200L, onEnd: (() -> Unit)? = null) {
        view?.fadeOut(hideWhenDone, duration, onEnd)
    }

    @JvmStatic
    @JvmOverloads
    fun alphaShow(view: View?, alpha: Float = 1f, makeVisible: Boolean = true, duration: Long = 200L, onEnd: (() -> Unit)? = null) {
        view?.alphaShow(alpha, makeVisible, duration, onEnd)
    }

    @JvmStatic
    @JvmOverloads
    fun animateTranslationX(view: View?, x: Float, duration: Long = 0, onEnd: (() -> Unit)? = null) {
        view?.translateXTo(x, duration, onEnd)
    }

    @JvmStatic
    @JvmOverloads
    fun animateTranslationY(view: View?, y: Number, duration: Long = 0, onEnd: (() -> Unit)? = null) {
        // y is a Number so Java callers can pass an Integer or a Float, and it is converted with
        // toFloat.
        view?.translateYTo(y.toFloat(), duration, onEnd)
    }

    @JvmStatic
    fun setBackgroundColor(view: View?, color: Int) {
        view?.setBgColor(color)
    }

    @JvmStatic
    fun setPadding(view: View?, padding: Int) {
        view?.setPaddingAll(padding)
    }

    /** Width and height in px; -1 leaves that side unchanged. */
    @JvmStatic
    fun setLayoutSize(view: View?, width: Int, height: Int) {
        // The parameters here are width then height, while View.setSize takes height first, so the
        // call swaps them.
        view?.setSize(height, width)
    }

    @JvmStatic
    fun setTopMarginPx(view: View, top: Int) {
        // Only the top margin changes, and the view must not be null.
        view.setMargins2(top = top)
    }

    /** Corner radii in px, as View.setCornerRadius takes them. */
    @JvmStatic
    fun setCornerRadius(view: View?, topLeft: Float, bottomLeft: Float, topRight: Float, bottomRight: Float) {
        view?.setCornerRadius(topLeft, bottomLeft, topRight, bottomRight)
    }

    @JvmStatic
    fun hapticVirtualKey(view: View?) {
        view?.hapticVirtualKey()
    }

    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? = list?.safeGet(index)

    @JvmStatic
    fun spToPx(sp: Int): Int = DeviceUtils.spToPx(sp.toFloat())

    @JvmStatic
    fun copyPoints(points: List<Point>): MutableList<Point> = points.deepCopyPoints()

    /** Reports each child holder's exposure (0 hidden, 1 partly, 2 fully shown) to [callback]. */
    @JvmStatic
    fun dispatchVisibleItems(recyclerView: RecyclerView?, isHorizontal: Boolean, callback: ExposureListener<in Int, in RecyclerView.ViewHolder>) {
        recyclerView?.traverseShowViewHolder(isHorizontal, callback)
    }

    /**
     * Both dispatchVisibleItems overloads erase to the same JVM signature, so this one is named
     * dispatchVisibleHolders on the JVM.
     */
    @JvmStatic
    @JvmName("dispatchVisibleHolders")
    fun <T> dispatchVisibleItems(recyclerView: RecyclerView?, isHorizontal: Boolean, callback: ExposureListener<in Int, in BaseViewHolder<T>>) {
        recyclerView?.traverseShowBaseViewHolder(isHorizontal, callback)
    }

    /** A custom-drawn view draws through onDraw even where it would be skipped. */
    @JvmStatic
    fun initView(view: View) {
        // A ViewGroup sets willNotDraw by default, so without this a container with no background
        // would never reach its onDraw.
        view.setWillNotDraw(false)
    }

    /** Drawn on a hardware layer while a transition runs, for smooth frames. */
    @JvmStatic
    fun beginTransition(view: View) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    @JvmStatic
    fun endTransition(view: View) {
        // This pairs with beginTransition. Dropping back to no layer frees the offscreen buffer
        // the hardware layer held during the transition.
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /** A video's cover image fills the player, cropped to keep its ratio. */
    @JvmStatic
    fun initCover(cover: ImageView) {
        cover.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /** Stops a running animation and puts offset, scale and alpha back to rest. */
    @JvmStatic
    fun resetView(view: View?) {
        view ?: return
        // The listener is cleared before cancelling so a pending end callback, such as the gone()
        // in alphaDismiss, does not run after the reset. Visibility, rotation and pivot are not
        // touched.
        view.animate().setListener(null).cancel()
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f
    }

    /** Fades [view] in to [alpha] (a dimmed state below 1); [action] runs when it has ended. */
    @JvmStatic
    fun fadeIn(view: View?, alpha: Float, action: (() -> Unit)?) {
        // From Java, a float second argument picks this overload over fadeIn(view, duration),
        // whose duration is a long. The view is made visible and fades over 200 ms.
        view?.alphaShow(alpha = alpha, onEnd = action)
    }

    /** Fades [view] out and hides it; [action] runs when it has ended. */
    @JvmStatic
    fun fadeOut(view: View?, action: (() -> Unit)?) {
        // This uses the defaults, so the view ends GONE after 200 ms, and action runs just before
        // it is hidden.
        view?.fadeOut(onEnd = action)
    }
}
