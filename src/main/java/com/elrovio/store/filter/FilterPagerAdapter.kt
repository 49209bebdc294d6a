/*
 * Supplies one store page fragment per filter category; each page knows only its position, and the
 * page count follows the list given at construction.
 */
package com.elrovio.store.filter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrovio.beautyfilter.FilterCategoryEntity

class FilterPagerAdapter(private val items: ArrayList<FilterCategoryEntity>, activity: FragmentActivity,
                         private val listObserver: FilterListObserver) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        val fragment = FilterChildStoreFragment()
        // The fragment gets only its position, under the "position" key, not the category itself.
        fragment.arguments = Bundle().also { it.putInt("position", position) }
        return fragment
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
