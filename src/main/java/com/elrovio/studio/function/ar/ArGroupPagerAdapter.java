/*
 * Supplies the AR group view pager with one page per group in the fragment's view model. The page
 * count follows the current group list, and each page is a new fragment: page 0 is
 * StudioMyArFragment and every later page is a StudioArChildFragment told its position.
 */
package com.elrovio.studio.function.ar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LiveData;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ArGroupPagerAdapter extends FragmentStatePagerAdapter {
    final StudioArFragmentPagerAdapterInitializer owner;

    ArGroupPagerAdapter(StudioArFragmentPagerAdapterInitializer initializer, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = initializer;
    }

    public int getCount() {
        int size;
        ANRTrace.begin(5523);
        ArGroupViewModel arViewModel = this.owner.fragment.getArViewModel();
        Intrinsics.checkNotNullExpressionValue(arViewModel, "arViewModel");
        LiveData groupListLiveData = arViewModel.getGroupListLiveData();
        Intrinsics.checkNotNullExpressionValue(groupListLiveData, "arViewModel.groupsEvent");
        List list = (List) groupListLiveData.getValue();
        // A group list that is not yet set gives zero pages rather than an error. The count is
        // read at each call, so it reflects the list as it is at that moment.
        size = list != null ? list.size() : 0;
        ANRTrace.end(5523);
        return size;
    }

    @NonNull
    public Fragment getItem(int i) {
        Fragment fragment;
        ANRTrace.begin(5524);
        if (i == 0) {
            fragment = (Fragment) new StudioMyArFragment();
        } else {
            fragment = (Fragment) new StudioArChildFragment();
            Bundle bundle = new Bundle();
            // The child learns its pager index, which equals the group's index in the list;
            // ScrollToGroupTask relies on that when it scrolls to a group.
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
        }
        ANRTrace.end(5524);
        return fragment;
    }
}
