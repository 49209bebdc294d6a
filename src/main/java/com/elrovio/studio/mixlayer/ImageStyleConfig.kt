/*
 * Holds one layer's mix, shadow and stroke style settings plus a center offset as mutable
 * properties, each starting from a companion default. copy() returns a field-by-field duplicate
 * through Object.clone. Every property is a primitive or a nullable boxed Int, so the duplicate
 * can be edited without touching the source. equals and hashCode cover every property, so two
 * configs with the same values compare equal and hash alike. Being Serializable, an instance can
 * be written whole through Java serialization.
 */
package com.elrovio.studio.mixlayer

import com.res.ANRTrace
import java.io.Serializable

class ImageStyleConfig : Serializable, Cloneable {
    var isPickMixColor = COLOR_MIX_PICKED
    /**
     * Nullable colors: equals tells null apart from 0, but hashCode folds both to 0, which only
     * adds hash collisions.
     */
    var mixColor: Int? = null
    var mixColorAlpha = MIX_ALPHA
    var isPickShadowColor = COLOR_SHADOW_PICKED
    var shadowColor: Int? = null
    var shadowBlur = SHADOW_BLUR
    var shadowAlpha = SHADOW_ALPHA
    var shadowDistanceFactor = SHADOW_DISTANCE_FACTOR
    var shadowAngle = SHADOW_ANGLE
    var isPickStrokeColor = COLOR_STROKE_PICKED
    var strokeColor: Int? = null
    var strokeDistance = STROKE_DISTANCE
    var strokeAlpha = STROKE_ALPHA
    var strokeThickness = STROKE_THICKNESS
    /**
     * doStrokeMode defaults to 0 directly, and strokeLineStyle defaults to null rather than to a
     * companion value.
     */
    var doStrokeMode = 0
    var strokeLineStyle: Int? = null

    var offsetCenterX = 0f
    var offsetCenterY = 0f

    /**
     * Public override of Object.clone that makes a shallow field copy. It works because the class
     * implements Cloneable; without that, super.clone throws CloneNotSupportedException.
     */
    public override fun clone(): Any {
        ANRTrace.e(17673)
        val result = super.clone()
        ANRTrace.a(17673)
        return result
    }

    /**
     * Typed wrapper over clone; the cast holds because Object.clone keeps the runtime class.
     */
    fun copy(): ImageStyleConfig {
        ANRTrace.e(17674)
        val result = clone() as ImageStyleConfig
        ANRTrace.a(17674)
        return result
    }

    override fun equals(other: Any?): Boolean {
        ANRTrace.e(17671)
        if (this === other) {
            ANRTrace.a(17671)
            return true
        }
        // A null other, or one of a different runtime class, is unequal.
        if (javaClass != other?.javaClass) {
            ANRTrace.a(17671)
            return false
        }

        other as ImageStyleConfig

        // Each property is checked in turn and the first mismatch returns false. The order differs
        // from hashCode, but that does not change the outcome.
        if (isPickMixColor != other.isPickMixColor) {
            ANRTrace.a(17671)
            return false
        }
        if (mixColor != other.mixColor) {
            ANRTrace.a(17671)
            return false
        }
        if (mixColorAlpha != other.mixColorAlpha) {
            ANRTrace.a(17671)
            return false
        }
        if (isPickShadowColor != other.isPickShadowColor) {
            ANRTrace.a(17671)
            return false
        }
        if (shadowColor != other.shadowColor) {
            ANRTrace.a(17671)
            return false
        }
        if (shadowBlur != other.shadowBlur) {
            ANRTrace.a(17671)
            return false
        }
        if (shadowAlpha != other.shadowAlpha) {
            ANRTrace.a(17671)
            return false
        }
        if (shadowAngle != other.shadowAngle) {
            ANRTrace.a(17671)
            return false
        }
        if (offsetCenterX != other.offsetCenterX) {
            ANRTrace.a(17671)
            return false
        }
        if (offsetCenterY != other.offsetCenterY) {
            ANRTrace.a(17671)
            return false
        }
        if (shadowDistanceFactor != other.shadowDistanceFactor) {
            ANRTrace.a(17671)
            return false
        }
        if (isPickStrokeColor != other.isPickStrokeColor) {
            ANRTrace.a(17671)
            return false
        }
        if (strokeColor != other.strokeColor) {
            ANRTrace.a(17671)
            return false
        }
        if (strokeDistance != other.strokeDistance) {
            ANRTrace.a(17671)
            return false
        }
        if (strokeAlpha != other.strokeAlpha) {
            ANRTrace.a(17671)
            return false
        }
        if (strokeThickness != other.strokeThickness) {
            ANRTrace.a(17671)
            return false
        }
        if (strokeLineStyle != other.strokeLineStyle) {
            ANRTrace.a(17671)
            return false
        }
        if (doStrokeMode != other.doStrokeMode) {
            ANRTrace.a(17671)
            return false
        }

        ANRTrace.a(17671)
        return true
    }

    override fun hashCode(): Int {
        ANRTrace.e(17672)
        // Standard 31-multiplier fold over the same properties equals compares. With defaults, the
        // first three steps give 0, then 31*0+0 = 0, then 31*0+100 = 100.
        var result = isPickMixColor
        result = 31 * result + (mixColor ?: 0)
        result = 31 * result + mixColorAlpha
        result = 31 * result + isPickShadowColor
        result = 31 * result + (shadowColor ?: 0)
        result = 31 * result + shadowBlur
        result = 31 * result + shadowAlpha
        // Floats contribute their Float.hashCode bit pattern rather than a truncated integer
        // value.
        result = 31 * result + offsetCenterX.hashCode()
        result = 31 * result + offsetCenterY.hashCode()
        result = 31 * result + shadowDistanceFactor.hashCode()
        result = 31 * result + shadowAngle
        result = 31 * result + isPickStrokeColor
        result = 31 * result + (strokeColor ?: 0)
        result = 31 * result + strokeDistance
        result = 31 * result + strokeAlpha
        result = 31 * result + strokeThickness
        result = 31 * result + doStrokeMode
        result = 31 * result + (strokeLineStyle ?: 0)
        ANRTrace.a(17672)
        return result
    }

    /**
     * Defaults read by the property initializers above; no initializer here reads
     * STROKE_LINE_STYLE.
     */
    companion object {
        const val COLOR_MIX_PICKED = 0
        const val MIX_ALPHA = 100

        const val SHADOW_DISTANCE_FACTOR = 0.5f
        const val SHADOW_ANGLE = -135
        const val SHADOW_BLUR = 30
        const val SHADOW_ALPHA = 60

        const val COLOR_SHADOW_PICKED = 0

        const val COLOR_STROKE_PICKED = 0
        const val STROKE_DISTANCE = 10
        const val STROKE_ALPHA = 100

        const val STROKE_LINE_STYLE = 1
        const val STROKE_THICKNESS = 15
    }
}
