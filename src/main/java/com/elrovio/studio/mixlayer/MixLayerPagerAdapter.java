/*
 * Supplies the fixed set of four pages for a view pager. Page 0 is a MixLayerFragment and pages 1
 * to 3 are ImageStyleSubFragments, each created with its own page index as its argument.
 */
package com.elrovio.studio.mixlayer;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elrovio.beautyplus.base.BaseFragment;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class MixLayerPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    /**
     * With this behavior mode only the current page's fragment is moved to RESUMED; the others
     * stop at STARTED.
     */
    public MixLayerPagerAdapter(@NonNull FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
        fragments.add(MixLayerFragment.Factory.newInstance(0));
        // Starts at 1 so that each sub-fragment's argument matches its position in the pager.
        for (int i = 1; i <= 3; i++) {
            fragments.add(ImageStyleSubFragment.Companion.newInstance(i));
        }
    }

    @Override
    public int getCount() {
        ANRTrace.begin(7800);
        int size = fragments.size();
        ANRTrace.end(7800);
        return size;
    }

    /**
     * Returns the instances built in the constructor and never makes new ones. An index outside 0
     * to 3 makes the list throw IndexOutOfBoundsException.
     */
    @NonNull
    @Override
    public Fragment getItem(int i) {
        ANRTrace.begin(7801);
        Fragment fragment = fragments.get(i);
        ANRTrace.end(7801);
        return fragment;
    }
}
