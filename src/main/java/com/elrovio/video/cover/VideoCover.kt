/*
 * Provides a lazily inflated cover layout for a video UI group. attachTo must run first: it adds a
 * ViewStub for layoutId to the group. inflateBinding later inflates that stub once, binds it as T
 * and calls onBindingInflated, while the empty player callbacks are left for subclasses to
 * override.
 */
package com.elrovio.video.cover

import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.video.view.XVideoUIGroup

abstract class VideoCover<T : ViewDataBinding>(@LayoutRes val layoutId: Int) : CoverControl {

    lateinit var uiGroup: XVideoUIGroup
    lateinit var vsCover: ViewStub

    var binding: T? = null

    override fun attachTo(uiGroup: XVideoUIGroup) {
        this.uiGroup = uiGroup
        vsCover = ViewStub(uiGroup.context, layoutId)
        uiGroup.addView(vsCover)
    }

    fun inflateBinding() {
        // The null check keeps the stub from being inflated a second time.
        if (binding == null) {
            binding = DataBindingUtil.bind<ViewDataBinding>(vsCover.inflate()) as T
            onBindingInflated()
        }
    }

    abstract fun onBindingInflated()

    override fun release() {}
    override fun onPlayStateChanged(playState: Int) {}
    override fun onPlayingChanged(isPlaying: Int) {}
    override fun onPositionChanged(pos: Int) {}
    override fun onDurationChanged(duration: Int) {}
    override fun onVideoSizeChanged(width: Int, height: Int) {}
    override fun onLoadingChanged(isLoading: Int) {}
    override fun onControlsVisibilityChanged(isVisible: Boolean) {}
}
