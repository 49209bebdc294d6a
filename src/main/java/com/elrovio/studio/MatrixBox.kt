/*
 * Keeps a 2D affine transform as an android.graphics.Matrix mirrored into a nine-float array, plus
 * flags for horizontal and vertical flips. Every mutator changes the Matrix and then copies its
 * values into matrixFloat, while the setters write the array and push it back, so the scale,
 * rotate and trans getters, which read only the array, stay current. Both animate methods share
 * one ValueAnimator: animateByMatrix applies a relative transform in per-frame steps, and
 * animateToMatrix rebuilds the matrix each frame from interpolated translation, scale and
 * rotation. Two conversions turn the transform into 4x4 column-major OpenGL arrays in normalized
 * device units.
 */
package com.elrovio.studio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.PointF
import android.view.animation.AccelerateDecelerateInterpolator
import com.elrovio.studio.layer.Position
import com.elrovio.util.printLog
import java.io.Serializable

class MatrixBox : Serializable {

    @Transient
    val matrix = Matrix()

    /**
     * One animator serves both animate methods, so starting either one drops the other's listeners
     * and cancels it.
     */
    @Transient
    var matrixAnimator: ValueAnimator? = null

    val matrixFloat = FloatArray(9)

    /**
     * The scale getter is a magnitude and cannot show a mirror, so flips are recorded here and
     * applied as signs by scaleX and scaleY; set(Matrix) clears them and set(MatrixBox) copies
     * them.
     */
    var flipX = false
    var flipY = false

    /**
     * Reused as the output of both inversion methods, so an inverse returned by
     * calculateInvertMatrix is overwritten by the next call.
     */
    @Transient
    private val invertMatrix = Matrix()

    /**
     * Buffer that getMatrixInOpenGL rewrites and returns on every call.
     */
    @Transient
    private val matrixInOpenGL = FloatArray(16)

    constructor() {
        matrix.reset()
        matrix.getValues(matrixFloat)
    }

    constructor(targetMatrix: Matrix) {
        set(targetMatrix)
    }

    constructor(matrixBox: MatrixBox) {
        set(matrixBox)
    }

    /**
     * If an animation is running, Android calls the listener's cancel callback and then its end
     * callback, so both onCancel and onEnd run.
     */
    fun cancel() {
        matrixAnimator?.cancel()
    }

    fun animateByMatrix(animateMatrixBox: MatrixBox,
                        duration: Long = 200,
                        onUpdate: (() -> Unit)? = null,
                        onEnd: (() -> Unit)? = null) {
        if (animateMatrixBox.matrix.isIdentity) {   // 效果为不做变化
            return
        }
        // The relative transform is split into translation, uniform scale and angle. Each frame
        // applies only the part between the previous and the current fraction, post-multiplied
        // onto the current matrix, so changes made to this box in the meantime are kept.
        val transX = animateMatrixBox.transX
        val transY = animateMatrixBox.transY
        val scale = animateMatrixBox.scale
        val rotate = animateMatrixBox.rotate
        val p = MatrixBox()


        if (matrixAnimator == null) {
            matrixAnimator = ValueAnimator.ofFloat(0f, 1f)
                    .setDuration(duration)
        }
        matrixAnimator?.run {
            // Listeners are removed before cancel, so the previous run's end callback does not
            // fire when the new run starts.
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                var lastFraction = 0f
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val animatedFraction = animation.animatedValue as Float
                    val transX = transX
                    val lastFraction = lastFraction
                    val transY = transY
                    val rotate = rotate
                    // Ratio of the scale reached now to the scale reached last frame, so the
                    // per-frame factors multiply to the target: for scale 2 and fractions 0.5 then
                    // 1, the factors are 1.5 and 2/1.5, giving 2.
                    val scaleX = ((scale - 1) * animatedFraction + 1) / ((scale - 1) * lastFraction + 1)

                    p.reset()
                    // Rotation and scale pivot at the translation already applied, lastFraction
                    // times the total, so they turn around the point the motion has reached.
                    p.matrix.postRotate(rotate * (animatedFraction - lastFraction), this.lastFraction * transX, this.lastFraction * transY)
                    p.matrix.postScale(scaleX, scaleX, this.lastFraction * transX, this.lastFraction * transY)
                    p.matrix.postTranslate((transX * (animatedFraction - lastFraction)), (transY * (animatedFraction - lastFraction)))
                    p.updateMatrixFloat()

                    this.lastFraction = animatedFraction

                    this@MatrixBox.matrix.postConcat(p.matrix)
                    this@MatrixBox.updateMatrixFloat()
                    onUpdate?.invoke()
                }
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator?) {
                    onEnd?.invoke()
                }
            })
            start()
        }
    }

    @JvmOverloads
    fun animateToMatrix(
            targetMatrix: MatrixBox,
            point: PointF? = null,
            duration: Long = 200,
            onUpdate: (() -> Unit)? = null,
            onEnd: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null) {
        // Working copies, so the decomposition and the pivot shift leave this box and targetMatrix
        // unchanged until frames run.
        val startMatrixBox = MatrixBox(this)
        val endMatrixBox = MatrixBox(targetMatrix)
        val centerOffset = MatrixBox()

        // 以 point 的一半作为偏移，起止矩阵都先乘上该偏移的逆矩阵
        point?.let {
            centerOffset.postTranslate(-it.x / 2, -it.y / 2)
            // Pre-multiplying by the inverse of the -point/2 shift expresses both ends about a
            // pivot at half of point. Each frame applies centerOffset first, so for
            // rotate-scale-translate matrices, fractions 0 and 1 rebuild the start and end.
            startMatrixBox.preConcat(centerOffset.calculateInvertMatrixBox())
            endMatrixBox.preConcat(centerOffset.calculateInvertMatrixBox())
        }
        val sx = startMatrixBox.transX
        val sy = startMatrixBox.transY
        // These carry the flip signs of the source boxes, so a change of flip makes the scale pass
        // through zero partway through the animation.
        val ssx = startMatrixBox.scaleX
        val ssy = startMatrixBox.scaleY
        // Angles from atan2 lie in (-180, 180] and are interpolated directly, so going from 170 to
        // -170 sweeps 340 degrees through 0.
        val rz = startMatrixBox.rotate

        val ex = endMatrixBox.transX
        val ey = endMatrixBox.transY
        val esx = endMatrixBox.scaleX
        val esy = endMatrixBox.scaleY
        val erz = endMatrixBox.rotate
        "targetMatrix:${endMatrixBox.matrix}".printLog("MatrixBox")
        if (matrixAnimator == null) {
            matrixAnimator = ValueAnimator.ofFloat(0f, 1f)
        }
        matrixAnimator?.run {
            setDuration(duration)
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
            interpolator = AccelerateDecelerateInterpolator() // 加减速动画差值器，开始和结束速度慢，中间速度快
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // This calls this box's reset, because ValueAnimator has no such method; the
                    // next line overwrites the matrix anyway.
                    reset()
                    // The value is already shaped by the accelerate-decelerate interpolator, so
                    // every component moves slowest near both ends.
                    val labmda = animation.animatedValue as Float
                    matrix.set(centerOffset.matrix)
                    matrix.postScale(ssx + (esx - ssx) * labmda, ssy + (esy - ssy) * labmda)
                    matrix.postRotate(rz + (erz - rz) * labmda)
                    matrix.postTranslate(sx + (ex - sx) * labmda, sy + (ey - sy) * labmda)
                    updateMatrixFloat()

                    onUpdate?.invoke()
                    "Matrix:${matrix}".printLog("MatrixBox")
                }
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    onCancel?.invoke()
                }
            })
            start()
        }
    }

    /**
     * The cached inverse and the OpenGL buffer are duplicated along with the matrix and its array.
     */
    fun copy(): MatrixBox {
        val copy = MatrixBox()
        copy.matrix.set(matrix)
        copy.invertMatrix.set(invertMatrix)
        System.arraycopy(matrixInOpenGL, 0, copy.matrixInOpenGL, 0, matrixInOpenGL.size)
        System.arraycopy(matrixFloat, 0, copy.matrixFloat, 0, matrixFloat.size)
        return copy
    }

    /**
     * Only the Matrix and its array are compared, not the flip flags; hashCode combines the same
     * two values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MatrixBox)
            return false
        if (matrix != other.matrix)
            return false
        if (!matrixFloat.contentEquals(other.matrixFloat))
            return false
        return true
    }

    /**
     * Only uniform scale and translation are kept, and rotation is dropped. Pixel translation
     * becomes normalized units through 2/size, with y negated because OpenGL's y axis points up:
     * transX 250 at width 1000 gives 0.5.
     */
    fun getMatrixInOpenGL(width: Int, height: Int): FloatArray {
        android.opengl.Matrix.setIdentityM(matrixInOpenGL, 0)
        matrixInOpenGL[0] = scale
        matrixInOpenGL[5] = scale
        matrixInOpenGL[12] = matrixFloat[2] / width * 2
        matrixInOpenGL[13] = -matrixFloat[5] / height * 2
        return matrixInOpenGL
    }

    fun getOpenGlMatrix(width: Int, height: Int, viewWidth: Int, viewHeight: Int): FloatArray {
        val matrixInOpenGL = FloatArray(16)
        android.opengl.Matrix.setIdentityM(matrixInOpenGL, 0)

        // The steps below form T(-c)·M·T(c), with c the view center, which expresses the transform
        // about the view center to match OpenGL's centered origin.
        val copyMatrixBox = MatrixBox(matrix)
        val offset = MatrixBox()
        val vw = viewWidth.toFloat()
        val vh = viewHeight.toFloat()
        offset.postTranslate(vw / 2, vh / 2)
        val smb = offset.calculateInvertMatrixBox()
        copyMatrixBox.postConcat(smb)

        val center = MatrixBox()
        center.postTranslate(vw / 2, vh / 2)
        copyMatrixBox.preConcat(center)

        val stackMatrix = copyMatrixBox.matrixFloat

        // Larger of the two size ratios: 2160x1000 content in a 1080x1920 view gives max(2, 0.52)
        // = 2.
        val factor = Math.max(width / vw, height / vh)

        // Index 0 is MSCALE_X, which includes the cosine of any rotation.
        val scale = stackMatrix[0] * factor
        val x = stackMatrix[2]
        val y = stackMatrix[5]

        // Calling translateM and then scaleM yields translate times scale, so vertices are scaled
        // before they are moved.
        android.opengl.Matrix.translateM(matrixInOpenGL, 0, x / vw * 2, -y / vh * 2, 1f)
        android.opengl.Matrix.scaleM(matrixInOpenGL, 0, scale, scale, 1f)
        return matrixInOpenGL
    }

    val scale: Float
        get() {
            // Length of the first column: for scale s at any angle, s·cos and s·sin give back s.
            // The result is never negative.
            return Math.sqrt((matrixFloat[Matrix.MSCALE_X] * matrixFloat[Matrix.MSCALE_X] + matrixFloat[Matrix.MSKEW_Y] * matrixFloat[Matrix.MSKEW_Y]).toDouble()).toFloat()
        }

    val scaleX: Float
        get() = scale.let { if (flipX) -it else it }

    val scaleY: Float
        get() = scale.let { if (flipY) -it else it }

    // 旋转角度，单位为度
    val rotate: Float
        get() {
            // For a matrix built by postRotate(θ), MSKEW_X is -sin θ and MSCALE_X is cos θ, so the
            // negation returns θ: a 90-degree turn gives atan2(-1, 0) = -90, reported as 90.
            return -(Math.atan2(matrixFloat[Matrix.MSKEW_X].toDouble(), matrixFloat[Matrix.MSCALE_X].toDouble()).toFloat() * (180 / Math.PI)).toFloat()
        }

    val transX: Float
        get() {
            // Index 2 is MTRANS_X and index 5 is MTRANS_Y.
            return matrixFloat[2]
        }

    val transY: Float
        get() {
            return matrixFloat[5]
        }

    override fun hashCode(): Int {
        var result = matrix.hashCode()
        result = 31 * result + matrixFloat.contentHashCode()
        return result
    }

    /**
     * Each array is mapped in place as consecutive x, y pairs.
     */
    fun mapRectFloatArray(rectFloatArray: Array<FloatArray>) {
        rectFloatArray.forEach {
            matrix.mapPoints(it)
        }
    }

    /**
     * This and each mutator below re-read matrixFloat after changing the Matrix, which keeps the
     * getters valid.
     */
    fun postConcat(matrixBox: MatrixBox) {
        matrix.postConcat(matrixBox.matrix)
        matrix.getValues(matrixFloat)
    }

    fun postRotate(degrees: Float, px: Float = 0f, py: Float = 0f) {
        matrix.postRotate(degrees, px, py)
        matrix.getValues(matrixFloat)
    }

    fun postScale(scale: Float, px: Float = 0f, py: Float = 0f) {
        matrix.postScale(scale, scale, px, py)
        matrix.getValues(matrixFloat)
    }

    fun postScale(sx: Float, sy: Float, px: Float = 0f, py: Float = 0f) {
        matrix.postScale(sx, sy, px, py)
        matrix.getValues(matrixFloat)
    }

    fun postTranslate(dx: Float, dy: Float) {
        matrix.postTranslate(dx, dy)
        matrix.getValues(matrixFloat)
    }

    fun preConcat(matrixBox: MatrixBox) {
        matrix.preConcat(matrixBox.matrix)
        matrix.getValues(matrixFloat)
    }

    fun preTranslate(dx: Float, dy: Float) {
        matrix.preTranslate(dx, dy)
        matrix.getValues(matrixFloat)
    }

    fun reset() {
        matrix.reset()
        matrix.getValues(matrixFloat)
    }

    fun set(width: Int, height: Int, cx: Float, cy: Float, scale: Float, angle: Float) {
        matrix.reset()
        postScale(scale)
        // Moves the scaled width-by-height box so its center lands on (cx, cy): width 100, height
        // 50, scale 2 and center (300, 200) put the top-left corner at (200, 150). The rotation
        // then turns about that center.
        postTranslate(cx - scale * width / 2, cy - scale * height / 2)
        postRotate(angle, cx, cy)
        updateMatrixFloat()
    }

    fun set(imageWidth: Int, imageHeight: Int, viewWidth: Int, viewHeight: Int, position: Position) {
        val widthRate = position.centerOffset.x * imageWidth
        val heightRate = position.centerOffset.y * imageHeight
        // Compares aspect ratios by cross-multiplying. A 2000x1000 image in a 1000x1000 view gives
        // true, so with ratio 1 the scale is 1000/1000 = 1.
        val margin = (imageWidth * viewHeight > imageHeight * viewWidth)
        val scale = if (margin) {
            imageHeight * position.ratio / viewHeight
        } else {
            imageWidth * position.ratio / viewWidth
        }
        set(viewWidth, viewHeight, widthRate, heightRate, scale, position.rotate)
    }

    /**
     * A bare Matrix carries no flip record, so both flags are cleared.
     */
    fun set(matrix: Matrix) {
        this.matrix.set(matrix)
        this.matrix.getValues(matrixFloat)
        flipX = false
        flipY = false
    }

    fun set(matrixBox: MatrixBox) {
        matrix.set(matrixBox.matrix)
        matrix.getValues(matrixFloat)
        flipX = matrixBox.flipX
        flipY = matrixBox.flipY
    }

    fun setScale(scale: Float) {
        // Only the diagonal entries are written. The scale getter also reads MSKEW_Y, so when a
        // rotation is present it does not read back exactly this value.
        matrixFloat[Matrix.MSCALE_X] = scale
        matrixFloat[Matrix.MSCALE_Y] = scale
        matrix.setValues(matrixFloat)
    }

    fun setTranslateX(x: Float) {
        matrixFloat[2] = x
        matrix.setValues(matrixFloat)
    }

    fun setTranslateY(y: Float) {
        matrixFloat[5] = y
        matrix.setValues(matrixFloat)
    }

    fun updateMatrixFloat() {
        matrix.getValues(matrixFloat)
    }

    /**
     * For a singular matrix, Android's invert returns false and leaves the target untouched, so
     * the previous inverse is returned. The same instance is returned on every call.
     */
    fun calculateInvertMatrix(): Matrix {
        matrix.invert(invertMatrix)
        return invertMatrix
    }

    fun calculateInvertMatrixBox(): MatrixBox {
        matrix.invert(invertMatrix)
        // The inverse is copied into a new box, so the result survives later inversions.
        return MatrixBox(invertMatrix)
    }
}
