/*
 * Base for studio canvas layers: each layer owns a lazily built view stacked over the shared
 * StudioCanvasContainer, and reads the viewport bounds and matrices from that container.
 * bindContainer must run before any viewport, matrix, coordinate or GL helper is used, because
 * canvasContainer is lateinit and those getters read it. Enabling a layer switches both its
 * gesture listener and its view visibility. The coordinate helpers move points between screen
 * space, viewport-relative space and canvas units by undoing the total matrix and then the init
 * matrix.
 */
package com.elrovio.studio.layer

import android.content.Context
import android.graphics.RectF
import android.view.View
import androidx.annotation.UiThread
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.easyeditor.utils.opengl.EglThread
import com.elrovio.studio.ImageStudioViewModel
import com.elrovio.studio.MatrixBox
import com.elrovio.studio.StudioCanvasContainer
import com.elrovio.studio.GestureDetectorPro.GestureListenerGroup
import com.elrovio.util.MainThread2
import com.elrovio.util.ViewUtils

/**
 * 图层基类
 *
 */
abstract class BaseLayer constructor(context: Context) {

	var context: Context = context
	val context2: Context get() = context
	open var isSelected = false

	val canvasHeight: Float
		get() = canvasContainer.canvasHeight.toFloat()
	val canvasWidth: Float
		get() = canvasContainer.canvasWidth.toFloat()
	val canvasHeightValue get() = canvasHeight
	val canvasInitMatrix get() = canvasContainer.canvasInitMatrix

	val canvasWidthValue get() = canvasWidth

	/**
	 * Bottom plus top is the viewport height plus twice the top inset: top 100 and bottom 900 give
	 * 1000.
	 */
	val viewPortVerticalSum get() = viewPortBottom + (viewPortTop)
	val viewPortHorizontalSum get() = viewPortRight + viewPortLeft

	val viewPortBottom: Float
		get() = canvasContainer.viewPortBottom

	val viewPortHeight: Float
		get() = canvasContainer.viewPortBottom - canvasContainer.viewPortTop

	val viewPortLeft: Float
		get() = canvasContainer.viewPortLeft

	val viewPortRectF: RectF
		get() = canvasContainer.viewPortRectF

	val viewPortRight: Float
		get() = canvasContainer.viewPortRight

	val viewPortTop: Float
		get() = canvasContainer.viewPortTop

	val viewPortWidth: Float
		get() = canvasContainer.viewPortRight - canvasContainer.viewPortLeft

	/**
	 * With left 20 and right 1060 the rect is 1080 wide, which is the viewport width plus twice
	 * the left inset.
	 */
	val viewPortSizeRectF get() = RectF(0f, 0f, viewPortHorizontalSum, viewPortVerticalSum)

	val totalMatrix get() = canvasContainer.totalMatrix

	val totalScale get() = totalMatrix.scale

	/** The scale the canvas is shown at (screen pixels per canvas unit). */
	val canvasScale: Float get() = totalScale

	/** The user's zoom and pan of the canvas. */
	val transform: MatrixBox get() = totalMatrix

	/** The scale that fits the picture into the view port, before the user's zoom. */
	val baseScale: Float get() = canvasInitMatrix.scale

	lateinit var canvasContainer: StudioCanvasContainer

	/**
	 * Resolved while the layer is being constructed, so context must be a BaseActivity or the cast
	 * throws; layers of one activity get the same ViewModel instance.
	 */
	var viewModel: ImageStudioViewModel =
		ViewModelProvider((this.context as BaseActivity)).get(ImageStudioViewModel::class.java)

	/** The studio's shared state, under the name the gesture code uses. */
	val studioViewModel: ImageStudioViewModel
		get() = viewModel

	/**
	 * Lazy, so an override of createGestureListener is used; the first isGestureEnabled write
	 * creates it.
	 */
	val gestureListener: GestureListenerGroup by lazy { createGestureListener() }

	open fun createGestureListener(): GestureListenerGroup {
		return GestureListenerGroup()
	}

	/**
	 * Built on first access, not during construction.
	 */
	val layerView: View by lazy {
		createLayerView()
	}

	/**
	 * 图层是否开启
	 */
	open var isLayerEnabled: Boolean = true
		set(value) {
			// The field is set before isViewVisible, so the enabled check in that setter already
			// sees the new value.
			field = value
			isGestureEnabled = value
			isViewVisible = value
		}

	/**
	 * 图层是否可获取到手势
	 */
	open var isGestureEnabled: Boolean = true
		set(value) {
			field = value
			gestureListener.isEnable = value
		}

	open var isViewVisible: Boolean = true
		set(value) {
			field = value
			// Showing only applies while the layer is enabled; hiding always applies.
			if (value) {
				if (isLayerEnabled) {
					ViewUtils.visible(layerView)
				}
			} else {
				ViewUtils.gone(layerView)
			}
		}


	abstract fun createLayerView(): View

	open fun applyMatrixToView(matrixBox: MatrixBox) {
		MainThread2.runOnMainThread(Runnable {
			val scale = matrixBox.scale
			// A NaN scale is skipped, leaving the view's last transform in place.
			if (scale.isNaN()) return@Runnable
			// A top-left pivot makes the view map x to x*scale+transX, which matches the matrix.
			layerView.pivotX = 0f
			layerView.pivotY = 0f
			layerView.scaleX = scale
			layerView.scaleY = scale
			layerView.translationX = matrixBox.transX
			layerView.translationY = matrixBox.transY
		})
	}

	open fun onActivate() {
	}

	open fun onDeactivate() {
	}

	open fun onFocusLost() {
	}

	open fun onDrag(x: Float, y: Float, dx: Float, dy: Float) {
	}

	open fun onSizeChanged(w: Int, h: Int) {
	}

	/**
	 * 判断该点是否在裁切框内
	 */
	fun isPointInViewPort(x: Float, y: Float): Boolean {
		// Takes viewport-relative coordinates; both ends are inclusive.
		return x in 0f..viewPortWidth && y in 0f..viewPortHeight
	}

	/**
	 * 【工具方法】将坐标转为画布上的坐标。
	 */
	fun toCanvasUnits(value: Float): Float {
		// With total scale 2 and init scale 0.5, a value of 100 stays 100 (100/2/0.5).
		return value / totalMatrix.scale / canvasInitMatrix.scale
	}

	fun invertPoint(point: FloatArray) {
		// The total matrix is undone first, then the init matrix; this reverses applying init and
		// then total.
		totalMatrix.calculateInvertMatrix().mapPoints(point)
		canvasInitMatrix.calculateInvertMatrix().mapPoints(point)
	}

	/**
	 * 将坐标点转换为ViewPort坐标系内的坐标点，此方法不经过canvasScale放缩
	 */
	fun invertPointToViewPort(point:FloatArray){
		totalMatrix.calculateInvertMatrix().mapPoints(point)
		// The result is relative to the viewport's top-left corner.
		point[0] -= viewPortLeft
		point[1] -= viewPortTop
	}


	/**
	 * 反转缩放
	 */
	fun unscalePoint(point: FloatArray) {
		// Only the scale is undone; any init translation is left in place.
		point[0] /= canvasInitMatrix.scale
		point[1] /= canvasInitMatrix.scale
	}

	fun transformPoint(point: FloatArray) {
		// Reverses invertPointToViewPort: the inset is added back before the total matrix is
		// applied.
		point[0] += viewPortLeft
		point[1] += viewPortTop
		totalMatrix.matrix.mapPoints(point)
	}

	/**
	 * 在GL线程执行action，GL线程不存在时不执行
	 */
	fun runOnGlThread(action: () -> Unit) {
		val eglThread: EglThread? = canvasContainer.glLayer.editEngine.engine.glEditor
		// Posts nothing when no GL thread exists.
		eglThread?.post(ActionRunnable(action))
	}

	/**
	 * 请在主线程调用
	 */
	@UiThread
	open fun refreshViews() {
		canvasContainer.invalidate()
		layerView.invalidate()
	}

	/**
	 * 请在主线程调用
	 */
	@UiThread
	open fun invalidateLayer() {
		layerView.invalidate()
		canvasContainer.invalidate()
	}

	open class LayerGestureListener:GestureListenerGroup(){
		lateinit var layer:BaseLayer
	}

	fun attachGestureListener(listener: LayerGestureListener) {
		// The back-reference is set before registration, so it is ready when events arrive.
		listener.layer = this
		gestureListener.addListener(listener)
	}

	private class ActionRunnable(private val action: () -> Unit) : Runnable {
		override fun run() {
			action()
		}
	}


	/** Attaches the layer to the canvas it is drawn in. */
	fun bindContainer(container: StudioCanvasContainer) {
		canvasContainer = container
	}
}
