/*
 * Plays the doodle prompt guide as a single animation set, then asks the fragment to collect its
 * default material. The prompt container's bounds inside the prompt root are measured first. That
 * rectangle drives the container's slide toward a 10dp offset from the root's corner. The slide
 * runs alongside a chain of glow, label, dot, hand, ripple, arrow and dot-fade steps.
 * fragment.collectDefaultMaterial is called from the set's end callback.
 */
package com.elrovio.studio.doodle

import android.graphics.Rect
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.ViewGroupUtils
import com.elrovio.util.ViewUtils
import com.renvozo.common.animutil.animSet
import com.res.ANRTrace

internal class PromptRunnable(private val fragment: DoodlePagerFragment) : Runnable {
    override fun run() {
        ANRTrace.e(28069)
        // The rectangle is filled with the container's bounds in the root's coordinate space, read
        // once at the moment run executes.
        val rect = Rect()
        ViewGroupUtils.getDescendantRect(
            fragment.binding.promptView.root as ViewGroup,
            fragment.binding.promptView.promptContainer,
            rect
        )
        // Plays the prompt steps in order and notifies the fragment once the whole set has ended
        animSet {
            ANRTrace.e(35314)
            // The outer group starts the sequential chain and the 600 ms container slide together.
            playTogether(
                playSequentially(
                    playTogether(
                        playSequentially(
                            playSequentially(
                                playSequentially(
                                    playTogether(
                                        anim {
                                            ANRTrace.e(36155)
                                            target(
                                                fragment.binding.promptView.promptGlow
                                            )
                                            alpha(0f)
                                            duration(600L)
                                            ANRTrace.a(36155)
                                        },
                                        anim {
                                            ANRTrace.e(24137)
                                            target(
                                                fragment.binding.promptView.promptLabel
                                            )
                                            alpha(1f)
                                            duration(600L)
                                            ANRTrace.a(24137)
                                        }
                                    ),
                                    anim {
                                        ANRTrace.e(25431)
                                        target(
                                            fragment.binding.promptView.promptDot
                                        )
                                        // The dot slides back to its laid-out x position as it
                                        // becomes visible.
                                        translationX(0f)
                                        alpha(1f)
                                        duration(300L)
                                        ANRTrace.a(25431)
                                    }
                                ), anim {
                                    ANRTrace.e(37873)
                                    target(
                                        fragment.binding.promptView.clickHand
                                    )
                                    // The hand tilts slightly before the ripple step.
                                    rotation(-3f)
                                    duration(300L)
                                    ANRTrace.a(37873)
                                }
                            ),
                            anim {
                                ANRTrace.e(37077)
                                target(
                                    fragment.binding.promptView.clickRipple
                                )
                                scale(2f)
                                duration(800L)
                                reverse(true)
                                // The hand is hidden once the ripple animation finishes.
                                onEnd {
                                    ANRTrace.e(39599)
                                    ViewUtils.gone(
                                        fragment.binding.promptView.clickHand
                                    )
                                    ANRTrace.a(39599)
                                }
                                ANRTrace.a(37077)
                            }
                        ), anim {
                            ANRTrace.e(15927)
                            target(
                                fragment.binding.promptView.promptArrow
                            )
                            alpha(1f)
                            duration(300L)
                            ANRTrace.a(15927)
                        }
                    ), anim {
                        ANRTrace.e(3905)
                        target(
                            fragment.binding.promptView.promptDot
                        )
                        alpha(0f)
                        duration(300L)
                        reverse(true)
                        ANRTrace.a(3905)
                    }
                ), anim {
                    ANRTrace.e(4790)
                    target(
                        fragment.binding.promptView.promptContainer
                    )
                    // Example: if rect.left is 200 px and 10dp is 30 px, the result is -170,
                    // shifting the container 170 px left so its measured left edge ends up 10dp
                    // from the root's left.
                    translationX((ViewUtils.dpToPx(10) - rect.left).toFloat())
                    translationY((ViewUtils.dpToPx(10) - rect.top).toFloat())
                    duration(600L)
                    ANRTrace.a(4790)
                }
            )
            // This fires after the whole set has ended, including the longer sequential chain.
            onEnd {
                ANRTrace.e(6412)
                fragment.collectDefaultMaterial()
                ANRTrace.a(6412)
            }
            ANRTrace.a(35314)
        }.start()
        ANRTrace.a(28069)
    }
}
