/*
 * Passes a back press through a fragment tree. A manager's fragments get the press from last to
 * first, and a manager whose fragments all decline pops its back stack. It reports false only when
 * its stack is empty.
 */
package com.elrovio.util.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.res.ANRTrace;

import java.util.List;

public class FragmentBackUtils {

    public interface BackHandler {

        /**
         * 返回true表示fragment消费了返回键，false表示转而由activity消费返回键
         */
        boolean handleBackPressed();
    }

    /**
     * 处理fragment内部返回键事件
     */
    public static boolean handleBackForFragment(Fragment fragment) {
        ANRTrace.e(37716);
        boolean handled = handleBackForManager(fragment.getChildFragmentManager());
        ANRTrace.a(37716);
        return handled;
    }

    /**
     * 拦截activity中的backPress事件，并传递给其中的Fragment
     */
    public static boolean handleBackForActivity(FragmentActivity activity) {
        ANRTrace.e(37717);
        boolean handled = handleBackForManager(activity.getSupportFragmentManager());
        ANRTrace.a(37717);
        return handled;
    }

    public static boolean handleBackForManager(FragmentManager fm) {
        ANRTrace.e(37715);
        // A null list counts as nothing to handle, and the back stack check is skipped.
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) {
            ANRTrace.a(37715);
            return false;
        }
        // The walk from the end tries the newest fragment first: with [A, B], where B returns
        // false and A returns true, the result is true and nothing is popped.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (canHandleBack(f)) {
                ANRTrace.a(37715);
                return true;
            }
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            ANRTrace.a(37715);
            return true;
        } else {
            ANRTrace.a(37715);
            return false;
        }
    }

    public static boolean canHandleBack(Fragment f) {
        ANRTrace.e(37718);
        // The && chain stops early, so handleBackPressed runs only on a non-null fragment that is
        // visible and has its user-visible hint set.
        boolean handled = f != null && f.isVisible() && f.getUserVisibleHint() && f instanceof BackHandler
                && ((BackHandler) f).handleBackPressed();
        ANRTrace.a(37718);
        return handled;
    }
}
