/*
 * Creates a new eyebrow color compator keyed "beautyplus_eyebrow_color" on each call.
 */
package com.elrovio.repository.child.makeup

internal object EyebrowColorCompatorProvider : () -> EyebrowColorLocalCompator {
    override fun invoke() = EyebrowColorLocalCompator("beautyplus_eyebrow_color")
}
