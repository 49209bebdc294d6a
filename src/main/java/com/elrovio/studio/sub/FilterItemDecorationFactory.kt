/*
 * Gives a new filter indicator decoration on each call.
 */
package com.elrovio.studio.sub

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.FilterIndicatorDecoration

val FilterItemDecorationFactory: () -> FilterIndicatorDecoration = {
    FilterIndicatorDecoration()
}
