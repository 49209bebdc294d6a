package com.elrovio.camera.xcamera.cover

import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.util.printLog

/**
 *
 * 懒加载的封面，跟{@link com.elrovio.camera.xcamera.cover.AbsCover}区别在于
 * 这里仅仅是个{@link ViewStub}，需要显示的时候手动调用{@link AbsLazyCover#inflateLazily()}，默认会执行初始化
 * 流程
 */
abstract class AbsLazyCover<T : ViewDataBinding> : AbsBaseCover<T>() {
    lateinit var vsCover: ViewStub
    var lazyBinding: T? = null


    override fun bindGroup(group: CoverGroup) {
        super.bindGroup(group)
        // The stub holds the layout id and stays empty until inflateLazily is called.
        vsCover = ViewStub(coverGroup.context, layoutId)
        group.addView(vsCover)
    }

    fun inflateLazily() {
        // Inflation runs once; later calls do nothing because the stub is replaced on inflate.
        if (lazyBinding == null) {
            ("-----Lazy create Cover------" + javaClass.simpleName).printLog("CoverContainer")
            lazyBinding = DataBindingUtil.bind<ViewDataBinding>(vsCover.inflate()) as T
            initView()
            initData()
            // A late-built cover missed earlier layout and orientation updates, so the current
            // state is pushed to it once here, as CoverBuilder.build does for the others.
            onFocusAreaChanged(coverGroup.cameraConfigViewModel.screenRect, coverGroup.cameraConfigViewModel.previewRect)
            onPreviewScaleChanged(coverGroup.orientationValuer.endValue, 1.0f)
        }
    }
}
