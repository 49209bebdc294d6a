/*
 * Relays each click it receives to the target view's own click handling.
 */
package com.elrovio.home.banner

import android.view.View

internal class ViewClickForwarder(val targetView: View) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.performClick()
    }
}
