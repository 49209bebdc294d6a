package com.renvozo.common.animutil

/**
 * Makes the animation builders: [setup] gets the new builder to configure; the caller starts it.
 */
object AnimatorFactory {

    /**
     * Setup runs before returning; nothing plays until the caller calls start.
     */
    @JvmStatic
    fun createAnimator(setup: AnimBuilder.() -> Unit): AnimBuilder = AnimBuilder().apply(setup)

    /**
     * Same as createAnimator.
     */
    @JvmStatic
    fun create(setup: AnimBuilder.() -> Unit): AnimBuilder = createAnimator(setup)

    @JvmStatic
    fun createFloatAnimator(setup: FloatAnimBuilder.() -> Unit): FloatAnimBuilder = FloatAnimBuilder().apply(setup)
}
