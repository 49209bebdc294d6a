/*
 * Observes LookMaterial changes. The body only opens and closes a trace pair and never reads the
 * value it receives.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty

import androidx.lifecycle.Observer
import com.renvozo.template.bean.LookMaterial
import com.res.ANRTrace

/**
 * 切换到了新的妆容
 */
internal object LookMaterialObserver : Observer<LookMaterial> {
    override fun onChanged(it: LookMaterial?) {
        ANRTrace.e(1275)

        ANRTrace.a(1275)
    }

}
