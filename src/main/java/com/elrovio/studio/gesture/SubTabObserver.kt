/*
 * Hides the tips bubble when the sub tab becomes anything other than Beauty or Edit, including
 * null; those two tabs keep it.
 */
package com.elrovio.studio.gesture

import androidx.lifecycle.Observer
import com.elrovio.studio.sub.SubTabEnum
import com.res.ANRTrace

class SubTabObserver(private val component: LayerSelectComponent) : Observer<SubTabEnum> {
    override fun onChanged(ste: SubTabEnum?) = ANRTrace.m(2944) {
        onSubTabChanged(ste)
    }

    fun onSubTabChanged(ste: SubTabEnum?) = ANRTrace.m(2945) {
        if (ste != SubTabEnum.Beauty && ste != SubTabEnum.Edit) {
            // 隐藏气泡
            component.requestHideTipsBubble()
        }
    }
}
