/*
 * Hides the tips bubble whenever the emitted pair names a sub module. A null pair leaves the
 * bubble as is, and the Bundle is not read.
 */
package com.elrovio.studio.gesture

import android.os.Bundle
import androidx.lifecycle.Observer
import com.elrovio.studio.sub.SubModuleEnum
import com.res.ANRTrace

class SubModuleObserver(private val component: LayerSelectComponent) : Observer<Pair<SubModuleEnum, Bundle?>> {
    override fun onChanged(subModulePair: Pair<SubModuleEnum, Bundle?>?) = ANRTrace.m(6409) {
        onSubModuleChanged(subModulePair)
    }

    fun onSubModuleChanged(subModulePair: Pair<SubModuleEnum, Bundle?>?) = ANRTrace.m(6410) {
        // 子模块显示
        if (subModulePair?.first != null) {
            // 隐藏气泡
            component.requestHideTipsBubble()
        }
    }
}
