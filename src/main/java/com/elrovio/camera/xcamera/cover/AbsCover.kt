/*
 * Builds a cover's view as soon as it is bound: bindGroup inflates layoutId through data binding,
 * adds the root to the cover group at full size and runs initView, while initData waits until
 * onAttach.
 */
package com.elrovio.camera.xcamera.cover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 *
 * 表示创建即需要显示的封面
 */
abstract class AbsCover<T : ViewDataBinding> : AbsBaseCover<T>() {
    lateinit var mViewBinding: T

    private fun inflateBinding(group: ViewGroup): T {
        // Inflated with attachToRoot false, so the root comes back with no parent and the checks
        // below add it themselves; the result is cast to T unchecked.
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(coverGroup.mActivity),
            layoutId,
            group,
            false
        ) as T
    }

    override fun onGroupAttached(group: CoverGroup) {
        super.onGroupAttached(group)
        // Only a root without a parent is added to this group; the root must already be inflated,
        // or mViewBinding throws.
        if (mViewBinding.root.parent == null) {
            group.addView(mViewBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun bindGroup(group: CoverGroup) {
        super.bindGroup(group)
        mViewBinding = inflateBinding(group)
        if (mViewBinding.root.parent == null) {
            coverGroup.addView(mViewBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        initView()
    }

    override fun onAttach() {
        initData()
    }
}
