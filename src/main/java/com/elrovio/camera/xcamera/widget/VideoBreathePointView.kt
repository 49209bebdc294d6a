/*
 * A recording indicator draws a pulsing dot beside an elapsed-time label, with the label drawn
 * twice, outline first and fill second. The state field decides what is drawn: idle draws nothing,
 * running pulses the dot, and paused holds the dot fully opaque. Callers use startBreathing,
 * stopBreathing, updateTime and reset to drive it, while onMeasure and onSizeChanged set the view
 * size and the text baseline.
 */
package com.elrovio.camera.xcamera.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.elrovio.util.ResourceUtil
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResCOLOR
import java.util.Locale
import kotlin.math.roundToInt

class VideoBreathePointView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_RUNNING = 1
        private const val STATE_PAUSED = 2
    }

    /**
     * Alpha goes from 1.0 to 0.2 and back within each second, repeating without end. Each frame
     * scales it to 0–255 (0.2 gives 51) on the dot paint and redraws.
     */
    private val breatheAnimator = ValueAnimator.ofFloat(1.0f, 0.2f, 1.0f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val alpha = it.animatedValue as Float
            breathePaint.alpha = (255 * alpha).roundToInt()
            invalidate()
        }
    }

    private val breathePaintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourceUtil.getColor(ResCOLOR.Primary_A)
        }
    }

    private val breathePaint: Paint
        get() = breathePaintLazy.value

    private val progressPaintLazy = lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourceUtil.getColor(ResCOLOR.Gray_A)
            textSize = DeviceUtils.dpToPxInt(12f).toFloat()
        }
    }

    private val progressPaint: TextPaint
        get() = progressPaintLazy.value

    private val strokeColor = ResourceUtil.getColor(ResCOLOR.color_4d000000)
    private val strokeWidth = DeviceUtils.dpToPxInt(1f).toFloat()

    private val strokePaintLazy = lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.DEFAULT
            this.style = Paint.Style.STROKE
            color = strokeColor
            this.strokeWidth = this@VideoBreathePointView.strokeWidth
            textSize = DeviceUtils.dpToPxInt(12f).toFloat()
        }
    }

    private val strokePaint: TextPaint
        get() = strokePaintLazy.value


    private val radius = DeviceUtils.dpToPx(2.5f).roundToInt()
    private val textX = DeviceUtils.dpToPxInt(8f)

    private var baseline: Int = 0
    private var timeText = "0:00"
    private var state = STATE_IDLE


    /**
     * Repeat calls while running return early, so the animator is not restarted mid-cycle.
     */
    fun startBreathing() {
        if (state == STATE_RUNNING) {
            return
        }
        state = STATE_RUNNING
        breatheAnimator.start()
    }

    /**
     * The animator is cancelled in every state. An idle view stays idle and keeps drawing nothing;
     * otherwise the dot is forced back to opaque so it does not freeze partway through a fade.
     */
    fun stopBreathing() {
        breatheAnimator.cancel()
        clearAnimation()
        if (state == STATE_IDLE) {
            return
        }
        state = STATE_PAUSED
        breathePaint.alpha = 255
    }

    fun reset() {
        state = STATE_IDLE
        timeText = "0:00"
        invalidate()
    }

    fun updateTime(timeInSec: Float) {
        // Fractional seconds are truncated and minutes never roll into hours, so 125.7 gives
        // "2:05" and 3725 gives "62:05".
        val sec = timeInSec.toInt()
        timeText = "${sec / 60}:${"%02d".format(Locale("en"), sec % 60)}"
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (state == STATE_IDLE) {
            return
        }
        // The dot sits against the left edge, centered vertically.
        canvas.drawCircle(radius.toFloat(), height.toFloat() / 2, radius.toFloat(), breathePaint)
        // The stroke pass comes first so the fill pass lands on top of it, leaving only the
        // outline's outer edge visible.
        canvas.drawText(timeText, textX.toFloat(), baseline.toFloat(), strokePaint)
        canvas.drawText(timeText, textX.toFloat(), baseline.toFloat(), progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Width is the current text width plus 8dp, matching the text's x offset. Height is a
        // fixed 13dp regardless of the measure specs.
        val width = (progressPaint.measureText(timeText) + DeviceUtils.dpToPx(8f)).toInt()
        val height = DeviceUtils.dpToPx(13f).toInt()

        setMeasuredDimension(width, height)
    }

    /**
     * Ascent is negative, so for h=40, ascent -30 and descent 8 the baseline is 20 - (-22)/2 = 31.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Baseline that centers the text vertically
        baseline = Math.round((h / 2).toFloat() - (progressPaint.descent() + progressPaint.ascent()) / 2f)
    }

    /**
     * The white style pairs white text with a 1dp outline. Otherwise the text is gray and the
     * outline width is set to 0.
     */
    fun setWhiteStyle(isWhite: Boolean) {
        if (isWhite) {
            progressPaint.color = ResourceUtil.getColor(ResCOLOR.white)
            strokePaint.strokeWidth = DeviceUtils.dpToPx(1f)
        } else {
            progressPaint.color = ResourceUtil.getColor(ResCOLOR.Gray_A)
            strokePaint.strokeWidth = 0f
        }
        invalidate()
    }
}
