/*
 * Holds one background texture's opacity, path and named blend settings, and turns a background
 * color into an Android PorterDuff blend mode. getBlendMode picks a white, black, light, dark or
 * default blend name from the color, then maps that name to a mode. Each method body is wrapped in
 * an ANRTrace.enter and exit pair that share one number.
 */
package com.elrovio.studio.function.background

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.annotation.Keep
import com.res.ANRTrace
import java.io.Serializable

/**
 * 背景纹理参数
 */
@Keep
data class BackgroundTexture(
    val id: String,
    val alpha: Float,
    val blend: String,
    val darkBlend: String?,
    val lightBlend: String?,
    val whiteBlend: String?,
    val blackBlend: String?,
    val isPaid: Boolean,
    val isInternal: Boolean,
    val path: String
) : Serializable {

    @SuppressLint("MissingBraces")
    override fun equals(other: Any?): Boolean {
        // Equality looks only at id, so two textures with the same id match whatever their other
        // fields hold.
        ANRTrace.enter(33704)
        return if (this === other) true else {
            other is BackgroundTexture && id == other.id
        }.also { ANRTrace.exit(33704) }
    }
    /**
     * Get blend mode
     *
     * @param color backgroundColor
     */
    fun getBlendMode(color: Int? = 0xFF888888.toInt()): PorterDuff.Mode? {
        ANRTrace.enter(33702)
        if (color == null) {
            return null.also { ANRTrace.exit(33702) }
        }
        // Weights the red, green and blue bytes into a gray level from 0 to about 252.7. The
        // default 0xFF888888 has 136 in each channel, which gives about 134.8.
        val r = 0.299f * ((color and 0xff0000) ushr 16)
        val g = 0.578f * ((color and 0xff00) ushr 8)
        val b = 0.114f * (color and 0xff)
        val gray = r + g + b
        // Exact white or black use their own blend when it is set; otherwise the gray level
        // decides. White without whiteBlend has a gray of about 252.7 and takes lightBlend, and a
        // null pick falls back to blend.
        val currentBlend: String? = when {
            color == Color.WHITE && whiteBlend != null -> whiteBlend
            color == Color.BLACK && blackBlend != null -> blackBlend
            gray > 205 -> lightBlend
            gray < 50 -> darkBlend
            else -> blend
        } ?: blend
        // Names other than these four give null, and softlight maps to OVERLAY as well.
        return when (currentBlend) {
            "multiply" -> PorterDuff.Mode.MULTIPLY
            "screen" -> PorterDuff.Mode.SCREEN
            "overlay", "softlight" -> PorterDuff.Mode.OVERLAY
            else -> null
        }.also { ANRTrace.exit(33702) }
    }

    override fun hashCode(): Int {
        ANRTrace.enter(33728)
        // Hashes every field with the usual 31 multiplier, counting booleans as 1 or 0.
        var result = id.hashCode()
        result = 31 * result + alpha.toBits()
        result = 31 * result + blend.hashCode()
        result = 31 * result + (darkBlend?.hashCode() ?: 0)
        result = 31 * result + (lightBlend?.hashCode() ?: 0)
        result = 31 * result + (whiteBlend?.hashCode() ?: 0)
        result = 31 * result + (blackBlend?.hashCode() ?: 0)
        result = 31 * result + (if (isPaid) 1 else 0)
        result = 31 * result + (if (isInternal) 1 else 0)
        result = 31 * result + path.hashCode()
        return result.also { ANRTrace.exit(33728) }
    }

    override fun toString(): String {
        ANRTrace.enter(33727)
        return ("BackgroundTexture(id=$id, alpha=$alpha, blend=$blend, darkBlend=$darkBlend, " +
                "lightBlend=$lightBlend, whiteBlend=$whiteBlend, blackBlend=$blackBlend, " +
                "isPaid=$isPaid, isInternal=$isInternal, " +
                "path=$path)").also { ANRTrace.exit(33727) }
    }

}
