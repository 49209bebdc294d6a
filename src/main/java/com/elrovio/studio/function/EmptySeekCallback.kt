/*
 * A seek-progress callback that ignores the progress value it receives.
 */
package com.elrovio.studio.function

import com.res.ANRTrace

internal object EmptySeekCallback : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        ANRTrace.e(16647)
        ANRTrace.a(16647)
    }
}
