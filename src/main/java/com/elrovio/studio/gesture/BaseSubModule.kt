package com.elrovio.studio.gesture

import com.elrovio.studio.sub.SubTabEnum

/** A studio sub module as the layer panel sees it: the sub tab it belongs to, if any. */
interface BaseSubModule {
    /**
     * Null for a module that belongs to no sub tab.
     */
    val subTab: SubTabEnum?
}
