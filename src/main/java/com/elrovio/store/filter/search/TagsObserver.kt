package com.elrovio.store.filter.search

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.camera.animation.KeyboardUtils
import com.elrovio.util.ViewUtils
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResDRAWABLE

/**
 * Receives tag lists from NoStickLiveData and rebuilds the fragment's tag views on each value.
 * With no tags it shows the no-result view instead. Each tag becomes a rounded TextView. When a
 * TagListAdapter was given, it is handed the same tags and receives the taps. Without one, a tap
 * copies the tag into the search box.
 */
class TagsObserver(val fragment: FilterSearchFragment) : NoStickLiveData.VersionedObserver<List<String>?>() {
    private var tagListAdapter: TagListAdapter? = null

    constructor(fragment: FilterSearchFragment, tagListAdapter: TagListAdapter) : this(fragment) {
        this.tagListAdapter = tagListAdapter
    }

    /** Told when tags are shown and when one is tapped; a tap then goes to it instead of the search box. */
    interface TagListAdapter {
        fun add(context: Context?, list: List<TagData>?): View?

        fun onClickTag(context: Context?, tag: TagData?)
    }

    override fun onValue(value: List<String>?) {
        showTags((value as List<String>?))
    }

    fun showTags(value: List<String>?) {
        // A null list and an empty list both hide the tags and search content and show the
        // no-result view.
        if (value.isNullOrEmpty()) {
            //显示没有结果
            ViewUtils.gone(fragment.viewBinding.tagLayout)
            ViewUtils.gone(fragment.viewBinding.searchContent)
            ViewUtils.visible(fragment.viewBinding.filterNoResult)
        } else {
            ViewUtils.gone(fragment.viewBinding.filterNoResult)
            ViewUtils.gone(fragment.viewBinding.searchContent)
            ViewUtils.visible(fragment.viewBinding.tagLayout)
            // The container is cleared first so tags from an earlier value are not kept alongside
            // the new ones.
            fragment.viewBinding.tagContainer.removeAllViews()
            value.forEach { tag ->
                fragment.viewBinding.tagContainer.addView(TextView(fragment.fragmentActivity).apply {
                    setBackgroundResource(ResDRAWABLE.radius_20_f5f5f5)
                    setPadding(DeviceUtils.dpToPxInt(16f), DeviceUtils.dpToPxInt(8f), DeviceUtils.dpToPxInt(16f), DeviceUtils.dpToPxInt(8f))
                    text = tag
                    setOnClickListener(TagClickListener(this, tag, this@TagsObserver))
                })
            }
            // The adapter receives the same tags wrapped as TagData; the View it returns is not
            // used here.
            tagListAdapter?.add(fragment.fragmentActivity, value.map { TagData(it) })
        }
    }

    /**
     * Keeps the TextView and its tag string so that a tap can either forward the tag or copy the
     * view's text.
     */
    class TagClickListener(private val view: TextView, private val tag: String, val owner: TagsObserver) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // When an adapter is present the tap goes only to it, and the return skips the search
            // box update below.
            owner.tagListAdapter?.let {
                it.onClickTag(v?.context, TagData(tag))
                return
            }
            owner.fragment.viewBinding.editText.setText(view.text.toString())
            // Clearing focus and hiding the keyboard follow the text change, so the search box
            // ends up unfocused with the keyboard closed.
            owner.fragment.viewBinding.editText.clearFocus()
            KeyboardUtils.hideKeyboard(owner.fragment.viewBinding.editText)
        }
    }

}
