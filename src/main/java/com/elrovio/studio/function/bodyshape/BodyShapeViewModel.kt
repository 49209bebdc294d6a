package com.elrovio.studio.function.bodyshape

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrovio.studio.effect.bodyshape.BodyShapeEffect
import com.elrovio.studio.effect.bodyshape.BodyShapeValue

/**
 * State of the body-shape screen: the effect being edited, its per-shape values (keyed by
 * BodyShapeEnum id) and whether the user has changed anything.
 */
class BodyShapeViewModel : ViewModel() {

    /**
     * Replacing the effect also swaps shapeEntities, which reads it on every access.
     */
    var effect = BodyShapeEffect()

    /** Every shape's value, keyed by BodyShapeEnum id; the effect reads the same entries. */
    val shapeEntities: SparseArray<BodyShapeValue>
        get() = effect.baseShapes

    private var effectChanged = false

    /** True when the effect differs from the picture (the screen shows compare and confirm then). */
    val effectStateEvent = MutableLiveData<Boolean>()

    /**
     * Only records the flag. Observers hear of it after refreshEffectState.
     */
    fun markEffectChanged(changed: Boolean) {
        effectChanged = changed
    }

    /** Posts whether there is an effect to keep: a change was made and some shape is not zero. */
    fun refreshEffectState() {
        // Uses setValue, so call this on the main thread.
        effectStateEvent.value = effectChanged && effect.isEnabled
    }
}
