/*
 * Pages sticker groups with one StickerPagerFragment per group and tracks the primary page.
 * getItem only creates a blank fragment, and instantiateItem assigns its group. getItemPosition
 * always returns POSITION_NONE, so after stickerGroups changes, notifyDataSetChanged rebuilds
 * every page.
 */
package com.elrovio.studio.sticker

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.renvozo.template.bean.StickerGroup
import com.res.ANRTrace

class StickerPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Null means no pages, and getCount returns 0.
     */
    var stickerGroups: List<StickerGroup>? = null
        get() {
            ANRTrace.e(36139)
            val a = field
            ANRTrace.a(36139)
            return a
        }
        set(value) {
            ANRTrace.e(36140)
            field = value
            ANRTrace.a(36140)
        }

    var currentFragment: StickerPagerFragment? = null
        get() {
            ANRTrace.e(36141)
            val b = field
            ANRTrace.a(36141)
            return b
        }
        set(value) {
            ANRTrace.e(36142)
            field = value
            ANRTrace.a(36142)
        }

    /**
     * Stays -1 until setPrimaryItem first runs.
     */
    var currentPosition: Int = -1
        get() {
            ANRTrace.e(36143)
            val c = field
            ANRTrace.a(36143)
            return c
        }
        set(value) {
            ANRTrace.e(36144)
            field = value
            ANRTrace.a(36144)
        }

    override fun getCount(): Int {
        ANRTrace.e(36147)
        val a = stickerGroups?.size ?: 0
        ANRTrace.a(36147)
        return a
    }

    override fun getItem(position: Int): Fragment {
        ANRTrace.e(36146)
        val a = StickerPagerFragment()
        ANRTrace.a(36146)
        return a
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        ANRTrace.e(36145)
        val fragment = (super.instantiateItem(container, position) as StickerPagerFragment).apply {
            // The group is assigned here rather than in getItem, so it is also set when the base
            // class returns an existing fragment. A null list leaves the group null.
            stickerGroup = stickerGroups?.get(position)
        }
        ANRTrace.a(36145)
        return fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        ANRTrace.e(36150)
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // new groups appear even at unchanged positions.
        val a = POSITION_NONE
        ANRTrace.a(36150)
        return a
    }

    override fun notifyDataSetChanged() {
        ANRTrace.e(36149)
        super.notifyDataSetChanged()
        ANRTrace.a(36149)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        ANRTrace.e(36148)
        // The fragment reference changes only when a different page becomes primary, but the
        // position is updated on every call.
        if (obj != currentFragment) {
            this.currentFragment = obj as StickerPagerFragment
        }
        currentPosition = position
        super.setPrimaryItem(container, position, obj)
        ANRTrace.a(36148)
    }

    /** Download type of the group on the page shown now (1 for a group by default); 0 with no page. */
    fun getCurrentType(): Int = currentFragment?.stickerGroup?.downloadType ?: 0
}
