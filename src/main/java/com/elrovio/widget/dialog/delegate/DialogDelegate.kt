/*
 * Base for dialog content delegates: binding lazily inflates the layout that config.theme names,
 * attachToRoot moves that root into a host FrameLayout, and onContentReady runs only on the first
 * attach.
 */
package com.elrovio.widget.dialog.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.widget.dialog.delegate.tips.DialogConfig

abstract class DialogDelegate<Config : DialogConfig, Binding : ViewDataBinding>(
    val dialog: DelegateDialogFragment,
    val config: Config
) {


    val configType: Int
        get() = config.animation

    val binding: Binding by lazy {
        DataBindingUtil.inflate<Binding>(
            LayoutInflater.from(dialog.context),
            config.theme,
            null,
            false
        )
    }

    val rootView: View
        get() = binding.root

    var contentShown = false

    /**
     * Removes the root from any previous parent first, because a view can have only one parent and
     * addView would throw otherwise.
     */
    fun attachToRoot(rootView: FrameLayout) {
        binding.root.parent?.let {
            (it as ViewGroup).removeView(binding.root)
        }
        rootView.addView(binding.root)
        if (!contentShown) {
            contentShown = true
            onContentReady()
        }
    }


    abstract fun onContentReady()

    open fun onRelease() {}

}
