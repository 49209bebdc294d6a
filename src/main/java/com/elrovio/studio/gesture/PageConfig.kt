package com.elrovio.studio.gesture

import com.elrovio.studio.sub.SubModuleEnum

/** Page settings of the studio's layer panel. */
object PageConfig {
    /** The screens of the sub functions: each takes the screen, so the layer panel hides under it. */
    val layerHiddenModules: Set<Class<*>> = SubModuleEnum.values().mapNotNull { it.fragmentClass }.toSet()
}
