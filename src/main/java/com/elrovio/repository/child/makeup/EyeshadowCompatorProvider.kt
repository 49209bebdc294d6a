/*
 * Creates a new eyeshadow compator keyed "beautyplus_eyeshadow" on each call.
 */
package com.elrovio.repository.child.makeup

internal object EyeshadowCompatorProvider : () -> EyeshadowLocalCompator {
    override fun invoke() = EyeshadowLocalCompator("beautyplus_eyeshadow")
}
