/*
 * Each invoke returns a new BlushColorCompatorTask carrying the same fixed task name.
 */
package com.elrovio.repository.child.makeup

object BlushColorCompatorFactory : () -> BlushColorCompatorTask {
    override fun invoke(): BlushColorCompatorTask {
        return BlushColorCompatorTask("beautyplus_blush_color")
    }
}
