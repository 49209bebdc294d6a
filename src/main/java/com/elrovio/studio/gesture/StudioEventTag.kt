package com.elrovio.studio.gesture

/** Tags of the studio's page events, as the layer panel's observers compare them. */
object StudioEventTag {
    /** A module of the bottom tab bar opened: the layer panel leaves the screen. */
    const val TAB_MODULE = 1L
}
