/*
 * Creates a new eyelash color compator keyed "beautyplus_eyelash_color" on each call.
 */
package com.elrovio.repository.child.makeup

internal object EyelashColorCompatorProvider : () -> EyelashColorLocalCompator {
    override fun invoke() = EyelashColorLocalCompator("beautyplus_eyelash_color")
}
