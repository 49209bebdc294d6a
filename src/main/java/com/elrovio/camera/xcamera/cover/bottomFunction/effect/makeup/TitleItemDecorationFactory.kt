/*
 * A function object that returns a new MakeupGroupSpacingDecoration on each invoke.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

internal object TitleItemDecorationFactory : () -> MakeupGroupSpacingDecoration {

    override fun invoke(): MakeupGroupSpacingDecoration {
        return MakeupGroupSpacingDecoration()
    }


}
