/*
 * Shows one pager page per montage group, keeping a fragment list parallel to the group list so
 * index i in both refers to the same group. setGroups replaces both lists together and calls
 * notifyDataSetChanged. getItemPosition then makes the pager drop and recreate its pages.
 * refreshFragment forwards a selection change to the page at a given index.
 */
package com.elrovio.camera.montage;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MontagePagerAdapter extends FragmentStatePagerAdapter {

    private List<MontageBaseFragment> fragments = new ArrayList<>();
    private List<MontageGroup> groups = new ArrayList<>();

    public MontagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager treat every existing page as removed on
        // notifyDataSetChanged, so the freshly created fragments from setGroups replace the old
        // ones instead of being ignored.
        return PagerAdapter.POSITION_NONE;
    }

    public void refreshFragment(int pos, int extraInfo, boolean adjust) {
        // Only groups is bounds-checked, which is enough because setGroups gives fragments the
        // same size as groups.
        if (groups.size() > pos && pos>= 0) {
            String currentGroup = groups.get(pos).getName();
            fragments.get(pos).onMaterialSelectionChanged(currentGroup, extraInfo, adjust);
        }
    }

    public void setGroups(List<MontageGroup> newGroup,boolean isRotate) {
        if (newGroup == null) {
            return;
        }
        groups.clear();
        groups.addAll(newGroup);

        fragments.clear();

        // fragments was just cleared, so start is always 0 and every group gets a brand-new
        // fragment.
        int start = fragments.size();
        for (int i = start; i < newGroup.size(); i ++) {
            MontageBaseFragment fragment;
            // isRotate selects MontagePageFragment; otherwise each page is a
            // MontageAdjustPageFragment.
            if(isRotate){
                fragment = new MontagePageFragment();
            }
            else {
                fragment = new MontageAdjustPageFragment();
            }
            fragment.setGroupName(newGroup.get(i).getName());
            fragment.setGroupType(newGroup.get(i).getType());
            fragments.add(fragment);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        MontageBaseFragment fragment = fragments.get(position);
        // Only positions from 1 upward get their group name re-applied here; position 0 keeps the
        // name assigned in setGroups.
        if (groups.size() > position && position > 0) {
            String currentGroup = groups.get(position).getName();
            if (fragment != null) {
                fragment.setGroupName(currentGroup);
            }
        }
        return fragment;
    }

}
