/*
 * Runs on the main thread and smoothly scrolls the fragment's view pager to the page whose index
 * is the group's position in the captured group list.
 */
package com.elrovio.studio.function.ar;

import com.renvozo.template.bean.ArMaterialGroup;
import com.res.ANRTrace;

import java.util.List;

final class ScrollToGroupTask implements Runnable {
    final ArMaterialGroup group;
    final List groups;
    final int groupNumber;
    final GroupObserver groupObserver;

    ScrollToGroupTask(ArMaterialGroup arMaterialGroup, List list, int i, GroupObserver groupObserver) {
        this.group = arMaterialGroup;
        this.groups = list;
        this.groupNumber = i;
        this.groupObserver = groupObserver;
    }

    @Override
    public final void run() {
        ANRTrace.begin(7547);
        // The page index is the same as the list index because ArGroupPagerAdapter creates exactly
        // one page for each group in that list.
        groupObserver.fragment.getViewBinding().vp.setCurrentItem(groups.indexOf(group), true);
        ANRTrace.end(7547);
    }
}
