/*
 * Creates a new blush compator keyed "beautyplus_blush" on each call.
 */
package com.elrovio.repository.child.makeup

internal object BlushCompatorProvider : () -> BlushLocalCompator {
    override fun invoke() = BlushLocalCompator("beautyplus_blush")
}
