/*
 * Given an image cache path, starts a subscription through the studio pro model for the activity
 * and source list, and runs the callback only when that subscription reports true.
 */
package com.elrovio.studio

import androidx.fragment.app.FragmentActivity
import com.res.ANRTrace

internal class ToProSourceCallback(
    private val model: ImageStudioViewModel,
    private val activity: FragmentActivity,
    private val subscribeMultiSource: Array<String>,
    private val callback: () -> Unit
) :
    ((String) -> Unit) {

    override fun invoke(imageCachePath: String) {
        ANRTrace.e(16127)
        ANRTrace.e(16128)
        model.studioProViewModel.subscribe(activity, subscribeMultiSource, imageCachePath){
            ANRTrace.e(8176)
            ANRTrace.e(8177)
            // A false result ends here with no other action.
            if (it) {
                callback()
            }
            ANRTrace.a(8177)
            ANRTrace.a(8176)
        }
        ANRTrace.a(16128)
        ANRTrace.a(16127)

    }
}
