/*
 * Routes a click on one dialog button view to that button's onClickValue callback, handing it the
 * dialog of the delegate that built the button.
 */
package com.elrovio.widget.dialog.delegate

import android.view.View
import android.widget.LinearLayout

internal class ButtonClickListener(
    val index: Int,
    val button: DialogButton,
    val layout: LinearLayout,
    val lastIndex: Int,
    val owner: ContentDialogDelegate,
    val buttonCount: Int,
    val sideBySide: Boolean,
    val premium: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        button.onClickValue.invoke(owner.dialog)
    }
}
