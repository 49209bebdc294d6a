/*
 * Describes a background fill: a type code, start and end points, colors with their stop
 * positions, a picker flag, a pure color and a mutable BackgroundColor. It is Serializable, and
 * @Keep stops shrinking tools from removing or renaming it. equals and hashCode compare array
 * contents rather than array references, so two instances built from separate but equal arrays
 * match.
 */
package com.elrovio.studio.function.background

import android.annotation.SuppressLint
import androidx.annotation.IntDef
import androidx.annotation.Keep
import com.res.ANRTrace
import java.io.Serializable
import java.util.Arrays

@Keep
class BackgroundType @JvmOverloads constructor(
        @BackgroundType.TypeDef
        val type: Int,
        val startPoint: FloatArray,
        val endPoint: FloatArray,
        val colors: IntArray,
        val positions: FloatArray,
        val isFromPicker: Boolean = false,
        val pureColor: Int = 255 shl 24 or (136 shl 16) or (136 shl 8) or 136) : Serializable {
    /**
     * Mutable and left out of equals and hashCode, so changing it never changes equality.
     */
    var backgroundColor: BackgroundColor? = null

    /**
     * Lets lint check that type is one of the constants 1, 2 or 3. RUNTIME retention keeps the
     * annotation readable through reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(value = [TypeDef.TYPE_FIRST, TypeDef.TYPE_SECOND, TypeDef.TYPE_THIRD])
    annotation class TypeDef {
        companion object typeHolder {
            const val TYPE_FIRST = 1
            const val TYPE_SECOND = 2
            const val TYPE_THIRD = 3
        }
    }

    @SuppressLint("MissingBraces")
    override fun equals(other: Any?): Boolean {
        ANRTrace.enter(10497)
        if (this === other) return true.also { ANRTrace.exit(10497) }
        // An exact class match is required, so a subclass is never equal. A null other gives a
        // null javaClass, which also returns false.
        if (BackgroundType::class.java != other?.javaClass) return false
                .also { ANRTrace.exit(10497) }

        other as BackgroundType

        if (this.type != other.type) return false.also { ANRTrace.exit(10497) }
        // Arrays.equals compares the elements, so two different arrays holding the same values
        // count as equal.
        if (!Arrays.equals(startPoint, other.startPoint)) return false
                .also { ANRTrace.exit(10497) }
        if (!Arrays.equals(endPoint, other.endPoint)) return false
                .also { ANRTrace.exit(10497) }
        if (!Arrays.equals(colors, other.colors)) return false
                .also { ANRTrace.exit(10497) }
        if (!Arrays.equals(positions, other.positions)) return false
                .also { ANRTrace.exit(10497) }
        // pureColor and backgroundColor take no part in equality.
        if (this.isFromPicker != other.isFromPicker) return false
                .also { ANRTrace.exit(10497) }

        return true.also { ANRTrace.exit(10497) }
    }

    override fun hashCode(): Int {
        ANRTrace.enter(10498)
        // Uses the same fields as equals, so equal instances always produce equal hash codes.
        var result = type
        result = 31 * result + Arrays.hashCode(startPoint)
        result = 31 * result + Arrays.hashCode(endPoint)
        result = 31 * result + Arrays.hashCode(colors)
        result = 31 * result + Arrays.hashCode(positions)
        result = 31 * result + isFromPicker.hashCode()
        return result.also { ANRTrace.exit(10498) }
    }
}
