/*
 * Watches a group number and moves the AR group pager to the group with that number. On each
 * change it searches the view model's current group list for a group with that number. If one is
 * found, it posts a ScrollToGroupTask to the main thread. A null number, an unset list or no match
 * leaves the pager where it is.
 */
package com.elrovio.studio.function.ar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.util.MainThread2;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class GroupObserver<T> implements Observer<Integer> {
    final StudioArFragment fragment;

    GroupObserver(StudioArFragment studioArFragment) {
        this.fragment = studioArFragment;
    }

    public final void onGroupNumberChanged(Integer num) {
        ANRTrace.begin(28437);
        if (num != null) {
            int intValue = num.intValue();
            ArGroupViewModel arViewModel = fragment.getArViewModel();
            Intrinsics.checkNotNullExpressionValue(arViewModel, "arViewModel");
            LiveData groupListLiveData = arViewModel.getGroupListLiveData();
            Intrinsics.checkNotNullExpressionValue(groupListLiveData, "arViewModel.groupsEvent");
            List<ArMaterialGroup> list = (List) groupListLiveData.getValue();
            if (list != null) {
                Intrinsics.checkNotNullExpressionValue(list, "groups");
                // first group whose number matches
                ArMaterialGroup arMaterialGroup = null;
                // This is a linear scan, so when several groups share a number, the earliest one
                // in list order is chosen.
                for (ArMaterialGroup item : list) {
                    if (item.number == intValue) {
                        arMaterialGroup = item;
                        break;
                    }
                }
                if (arMaterialGroup != null) {
                    // The task gets the same list snapshot the match came from, so the page index
                    // it computes agrees with the group found here.
                    MainThread2.runOnMain(new ScrollToGroupTask(arMaterialGroup, list, intValue, this));
                }
            }
        }
        ANRTrace.end(28437);
    }

    @Override
    public void onChanged(Integer num) {
        ANRTrace.begin(28436);
        onGroupNumberChanged(num);
        ANRTrace.end(28436);
    }
}
