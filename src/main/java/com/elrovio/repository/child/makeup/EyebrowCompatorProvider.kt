/*
 * Creates a new eyebrow compator keyed "beautyplus_eyebrow" on each call.
 */
package com.elrovio.repository.child.makeup

internal object EyebrowCompatorProvider : () -> EyebrowLocalCompator {
    override fun invoke() = EyebrowLocalCompator("beautyplus_eyebrow")
}
