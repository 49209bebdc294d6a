package com.elrovio.studio.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.elrovio.camera.data.FaceDataHolder
import com.elrovio.studio.BitmapFrameHolder
import com.elrovio.util.AppTools
import com.elrovio.util.TaskExecutor
import com.renvozo.core.processor.ImageSegment
import com.renvozo.core.types.NativeBitmap
import com.elrovio.util.MainThread2
import com.res.provider.ResSTRING
import app.toast.ToastUtils

internal class AddPointsAndRedrawAction(private val bitmap: Bitmap, private val layer: DeFocusLayer) : () -> Unit {

	override fun invoke() {
		try {
			// Engine failures are only logged, so the result bitmap is still applied afterwards.
			layer.pointEngine.addPoints(layer.touchPoints, false, false, bitmap, null)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		MainThread2.runOnMainThread {
			// The activity may be destroyed before this callback runs, so no view is touched in
			// that case.
			if (AppTools.isActivityDestroyed(layer.context)) return@runOnMainThread
			layer.applyResultBitmap(bitmap)
			layer.layerView.postInvalidate()
			layer.onPointsAdded()
		}
	}
}

internal class AddSingleInvertPointsAction(private val bitmap: Bitmap, private val layer: DeFocusLayer) : () -> Unit {
	override fun invoke() {
		try {
			layer.pointEngine.addPoints(layer.touchPoints, true, false, bitmap, layer.maskProvider.currentMask)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// Unlike AddPointsAndRedrawAction, the callback runs on the calling thread.
		layer.onPointsAdded()
	}
}

internal class AddSinglePointsAction(private val bitmap: Bitmap, private val layer: DeFocusLayer) : () -> Unit {
	override fun invoke() {
		try {
			layer.pointEngine.addPoints(layer.touchPoints, false, false, bitmap, layer.maskProvider.currentMask)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		layer.onPointsAdded()
	}
}

internal class MaskFadeRunnable(private val layer: DeFocusLayer, private val action: () -> Unit) : Runnable {
	override fun run() {
		// Alpha ramps 0 to 128 over the first 0.3, holds between 0.3 and 1.0, then falls back to 0
		// by 1.3; at 1.15 the alpha is 64.
		val animator = ValueAnimator.ofFloat(0f, 1.3f)
		animator.addUpdateListener {
			val floatValue = it.animatedValue as Float
			if (floatValue < 0.3f) {
				layer.maskPaint.alpha = (floatValue / 0.3f * 128).toInt()
			}
			if (floatValue > 1f && floatValue <= 1.3f) {
				layer.maskPaint.alpha = (((1.3f - floatValue) / 0.3f) * 128).toInt()
			}
			layer.layerView.invalidate()
		}
		animator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator?) {
				action()
			}
		})
		// One animator unit per 1000 ms, so the fade-in and fade-out take 300 ms each.
		animator.duration = 1300
		animator.start()
	}
}

internal object UnableToEditToastRunnable : Runnable {
	override fun run() {
		ToastUtils.show(ResSTRING.space_unable_to_edit)
	}
}

/**
 * Mask layer of the soft-focus and cutout panels. The mask (picture size) says where the effect
 * goes: the auto mask comes from the segment engine, the manual one is painted with the finger in
 * the paint modes (Add, AiAdd and Eraser; Blur only shows the effect). Each stroke's points go to
 * the segment engine on a worker thread and every finished stroke is kept for undo.
 */
class DeFocusLayer(context: Context) : GestureDispatchLayer(context), GestureDispatchLayer.GestureListener {

	enum class PaintMode(val iconFontRes: Int, val nameRes: Int) {
		Blur(ResSTRING.if_ee_blur, ResSTRING.t_blur),
		AiAdd(ResSTRING.if_studio_paint, ResSTRING.t_add_mask_tips),
		Add(ResSTRING.if_new_makeup_brush, ResSTRING.doodle_pen),
		Eraser(ResSTRING.if_studio_eraser, ResSTRING.beauty_main_eraser)
	}

	/** Holds the mask the single-stroke actions paint into. */
	class MaskProvider {
		var currentMask: Bitmap? = null
	}

	/** Snapshots of the mask, one per finished stroke; the cursor points at the shown one. */
	class MaskUndoStack {
		private val states = ArrayList<Bitmap>()
		private var cursor = -1

		fun push(mask: Bitmap) {
			while (states.size > cursor + 1) states.removeAt(states.size - 1)
			states.add(mask.copy(Bitmap.Config.ARGB_8888, false))
			cursor = states.size - 1
		}

		fun canUndo() = cursor > 0
		fun canRedo() = cursor < states.size - 1
		fun undo(): Bitmap? = if (canUndo()) states[--cursor] else null
		fun redo(): Bitmap? = if (canRedo()) states[++cursor] else null

		fun clear() {
			states.clear()
			cursor = -1
		}
	}

	val pointEngine = ImageSegment()
	val touchPoints = ArrayList<PointF>()
	val maskProvider = MaskProvider()
	val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
	val comparingLiveData = MutableLiveData<Boolean>()

	/** The picture the masks belong to. */
	var sourceBitmap: Bitmap? = null
		private set
	/** The painted (manual) mask. */
	var maskBitmap: Bitmap? = null
		private set
	private var autoMask: Bitmap? = null
	private var faceDataHolder: FaceDataHolder? = null
	private var faceLayer: FaceLabelLayer? = null
	var faceStatesListener: ((List<FaceOval.FaceLabelData>?) -> Unit)? = null
	var isBusy = false
	private var maskDrawEnabled = true
	private var paintMode = PaintMode.Blur
	private val undoStack = MaskUndoStack()
	private val pendingActions = ArrayList<() -> Unit>()
	private val drawMatrix = Matrix()

	/** Brush size factor of the slider; the engine radius follows it. */
	var brushSize = 1f
		set(value) {
			field = value
			pointEngine.setBrushRadius((BRUSH_RADIUS * value).toInt())
		}

	var gestureEnabled: Boolean
		get() = isGestureEnabled
		@JvmName("changeGestureEnabled") set(value) {
			isGestureEnabled = value
		}

	val maskWidth: Float get() = (maskBitmap?.width ?: 0).toFloat()
	val maskHeight: Float get() = (maskBitmap?.height ?: 0).toFloat()

	init {
		maskPaint.alpha = MASK_ALPHA
		addScrollListener(this, 0)
	}

	fun undoStack() = undoStack

	fun currentPaintMode() = paintMode

	fun setPaintMode(mode: PaintMode) {
		paintMode = mode
	}

	fun applyPaintMode(mode: PaintMode) {
		setPaintMode(mode)
		layerView.invalidate()
	}

	fun enableMaskDraw(enabled: Boolean) {
		maskDrawEnabled = enabled
		layerView.invalidate()
	}

	/** 0 hides the mask, 1 shows it at its half-transparent colour. */
	fun setMaskAlpha(alpha: Float) {
		maskDrawEnabled = alpha > 0f
		maskPaint.alpha = (alpha * MASK_ALPHA).toInt()
		layerView.invalidate()
	}

	fun hasMask() = undoStack.canUndo() || autoMask != null

	fun autoSourceBitmap(): Bitmap? = autoMask

	fun manualSourceBitmap(): Bitmap? = maskBitmap

	fun attachFaceLayer(layer: FaceLabelLayer?) {
		faceLayer = layer
	}

	/** Runs the action at once when the mask is set up, else once initMask has run. */
	fun runWhenReady(action: () -> Unit) {
		if (maskBitmap != null) action() else pendingActions.add(action)
	}

	/** A mask the size of the source; with autoMask the segment engine fills it with the subject. */
	fun createMaskBitmap(source: Bitmap?, canvasSize: Point?, autoMask: Boolean): Bitmap? {
		if (source == null) return null
		val mask = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
		val width = canvasSize?.x ?: source.width
		val height = canvasSize?.y ?: source.height
		pointEngine.setImage(NativeBitmap.createBitmap(source), null, null, 0, width, height, 0, BRUSH_RADIUS, false, true)
		if (autoMask) {
			try {
				pointEngine.addPoints(ArrayList(), true, false, mask, null)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		return mask
	}

	/** Sets the picture and its auto mask; the painted mask starts from the auto one. */
	fun initMask(source: Bitmap?, canvasSize: Point?, autoMask: Boolean, mask: Bitmap?) {
		sourceBitmap = source
		val start = mask ?: createMaskBitmap(source, canvasSize, autoMask) ?: return
		this.autoMask = if (autoMask) start else null
		maskBitmap = start.copy(Bitmap.Config.ARGB_8888, true)
		maskProvider.currentMask = maskBitmap
		undoStack.clear()
		undoStack.push(maskBitmap!!)
		layerView.postInvalidate()
		val actions = ArrayList(pendingActions)
		pendingActions.clear()
		actions.forEach { it() }
	}

	fun loadFrame(holder: BitmapFrameHolder, faces: FaceDataHolder?, autoMask: Boolean) {
		faceDataHolder = faces
		initMask(holder.bitmap, null, autoMask, null)
	}

	/** Segments the picture on the engine: the whole auto mask becomes the painted mask. */
	fun startSegment(holder: BitmapFrameHolder, faces: FaceDataHolder?, resetMask: Boolean, onDone: (() -> Unit)?) {
		if (resetMask || maskBitmap == null) loadFrame(holder, faces, true)
		faceDataHolder = faces
		val mask = maskBitmap ?: return
		AddPointsAndRedrawAction(mask, this).invoke()
		onDone?.invoke()
	}

	/** Puts the given mask (picture size) in place of the painted one, flashing it once. */
	fun applyMask(mask: Bitmap, oval: FaceOval?, resetLocation: Boolean) {
		val target = maskBitmap ?: return
		val canvas = Canvas(target)
		if (resetLocation) canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
		canvas.drawBitmap(mask, null, Rect(0, 0, target.width, target.height), null)
		onPointsAdded()
		MaskFadeRunnable(this) { layerView.invalidate() }.run()
	}

	/** Copies the engine's result into the painted mask. */
	fun applyResultBitmap(bitmap: Bitmap) {
		val target = maskBitmap ?: return
		if (bitmap === target) return
		val canvas = Canvas(target)
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
		canvas.drawBitmap(bitmap, null, Rect(0, 0, target.width, target.height), null)
	}

	/** A stroke is done: it is kept for undo and the face labels hear of it. */
	fun onPointsAdded() {
		touchPoints.clear()
		maskBitmap?.let { undoStack.push(it) }
		faceStatesListener?.invoke(faceLayer?.faceStates)
		layerView.postInvalidate()
	}

	/** Back to the auto mask (or an empty one), the strokes forgotten; the mask shown at alpha. */
	fun restoreEffect(alpha: Float) {
		val target = maskBitmap ?: return
		val auto = autoMask
		if (auto != null) applyResultBitmap(auto) else target.eraseColor(Color.TRANSPARENT)
		undoStack.clear()
		undoStack.push(target)
		setMaskAlpha(alpha)
	}

	private fun addTouchPoint(x: Float, y: Float) {
		val mask = maskBitmap ?: return
		val point = floatArrayOf(x, y)
		invertPointToViewPort(point)
		val width = viewPortWidth
		if (width <= 0f) return
		val scale = mask.width / width
		touchPoints.add(PointF(point[0] * scale, point[1] * scale))
	}

	override fun onFingerDown(x: Float, y: Float, motionEvent: MotionEvent) {
		if (isBusy || paintMode == PaintMode.Blur) return
		touchPoints.clear()
		comparingLiveData.value = true
		addTouchPoint(x, y)
	}

	override fun onFingerMove(x: Float, y: Float, motionEvent: MotionEvent) {
		if (isBusy || paintMode == PaintMode.Blur) return
		addTouchPoint(x, y)
		layerView.invalidate()
	}

	override fun onFingerUp(x: Float, y: Float, z: Boolean, z2: Boolean, motionEvent: MotionEvent?) {
		comparingLiveData.value = false
		if (paintMode == PaintMode.Blur) return
		if (isBusy) {
			MainThread2.runOnMainThread(UnableToEditToastRunnable)
			return
		}
		val mask = maskBitmap ?: return
		val action: () -> Unit = when (paintMode) {
			PaintMode.Eraser -> AddSingleInvertPointsAction(mask, this)
			PaintMode.Add -> AddSinglePointsAction(mask, this)
			else -> AddPointsAndRedrawAction(mask, this)
		}
		isBusy = true
		TaskExecutor.execute("defocus add points") {
			action()
			MainThread2.runOnMainThread { isBusy = false }
		}
	}

	override fun createLayerView(): View = MaskView(context)

	inner class MaskView(context: Context) : View(context) {
		override fun onDraw(canvas: Canvas) {
			val mask = maskBitmap ?: return
			if (!maskDrawEnabled || viewPortWidth <= 0f) return
			canvas.save()
			canvas.translate(viewPortLeft, viewPortTop)
			canvas.concat(totalMatrix.matrix)
			val scale = viewPortWidth / mask.width
			drawMatrix.setScale(scale, scale)
			canvas.drawBitmap(mask, drawMatrix, maskPaint)
			canvas.restore()
		}
	}

	companion object {
		/** Mask alpha while shown: half transparent over the picture. */
		const val MASK_ALPHA = 128
		const val BRUSH_RADIUS = 30
	}
}
