package app.core.common.ui

import android.widget.PopupWindow
import java.util.Collections
import java.util.WeakHashMap

/**
 * The popups (tips, menus) that stand over a screen. A page that goes away, such as a studio
 * sub-function on exit, closes every one still showing. Entries are held weakly, so a popup that
 * is gone is dropped on its own.
 */
object PopupManager {

    private val popups: MutableSet<PopupWindow> = Collections.newSetFromMap(WeakHashMap())

    fun add(popup: PopupWindow) {
        popups.add(popup)
    }

    fun dismissAll() {
        // Iterating a copy lets the weak set change during dismiss. Popups already hidden are left
        // alone.
        popups.toList().forEach { if (it.isShowing) it.dismiss() }
        popups.clear()
    }
}
