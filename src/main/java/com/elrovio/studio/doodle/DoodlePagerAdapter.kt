/*
 * Shows one DoodlePagerFragment page per category in the list the adapter holds. That list changes
 * only through submitCategories, and each page's category is attached when the page is
 * instantiated.
 */
package com.elrovio.studio.doodle

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.res.ANRTrace

class DoodlePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    var categories: List<DoodleCategory>? = null

    override fun getItem(p0: Int): Fragment {
        ANRTrace.begin(14201)
        return DoodlePagerFragment().apply { ANRTrace.end(14201) }
    }


    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged drop and recreate all
     * pages, so a new category list reaches every page.
     */
    override fun getItemPosition(`object`: Any): Int {
        ANRTrace.begin(14203)
        return PagerAdapter.POSITION_NONE.apply { ANRTrace.end(14203) }
    }

    override fun getCount(): Int {
        ANRTrace.begin(14202)
        return (categories?.size ?: 0).apply { ANRTrace.end(14202) }
    }

    /**
     * Only stores the list; the caller must call notifyDataSetChanged so the count and pages
     * update.
     */
    fun submitCategories(categories: List<DoodleCategory>?) {
        ANRTrace.begin(14199)
        this.categories = categories
        ANRTrace.end(14199)
    }

    fun categories(): List<DoodleCategory>? {
        ANRTrace.begin(14198)
        return categories.apply { ANRTrace.end(14198) }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        ANRTrace.begin(14200)
        // super may hand back a fragment restored from saved state without calling getItem, so the
        // category is assigned here to cover both paths.
        val fragment = super.instantiateItem(container, position) as DoodlePagerFragment
        fragment.doodleCategory = categories?.get(position)
        return fragment.apply { ANRTrace.end(14200) }
    }
}
