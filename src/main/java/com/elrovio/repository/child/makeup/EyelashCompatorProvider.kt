/*
 * Creates a new eyelash compator keyed "beautyplus_eyelash" on every call.
 */
package com.elrovio.repository.child.makeup

internal object EyelashCompatorProvider : () -> EyelashLocalCompator {
    override fun invoke() = EyelashLocalCompator("beautyplus_eyelash")
}
