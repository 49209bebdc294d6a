@file:JvmName("XDialogExtKt")

package com.elrovio.widget.dialog.delegate

import com.elrovio.widget.dialog.delegate.tips.DialogConfig
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig

/**
 * XDialogKt's builders as Kotlin extensions, so a config block runs with the config as receiver.
 */
fun DelegateDialogFragment.showVideoPictureTips(content: VideoPictureTipsDialogConfig.() -> Unit) =
    XDialogKt.showVideoPictureTips(this, content)

/**
 * Returns the same config type it was called on, so calls chain without casts.
 */
fun <T : DialogConfig> T.popupCenter(): T = XDialogKt.popupCenter(this)

/**
 * The click handler gets the dialog fragment, so it can dismiss it.
 */
fun DialogConfig.addPositiveButton(text: String, onClick: (DelegateDialogFragment) -> Unit) =
    XDialogKt.addPositiveButton(this, text, onClick)
