/*
 * Decides whether a list of feature entries holds anything that takes effect, and compares two
 * lists, treating any two lists without such an entry as equal even if their contents differ.
 */
package com.elrovio.mypage.util;

import com.elrovio.mypage.model.FeatureItem;
import com.res.ANRTrace;

import java.util.Iterator;
import java.util.List;

public class FilterUtils {
    /**
     * Returns true at the first entry that counts: "FILTER" needs a non-zero id or a child list,
     * "ONE_KEY" needs alpha above 0, and any other name needs alpha above 0 or a child list. For
     * example [ONE_KEY alpha 0, FILTER id 0 with null children] gives false; null or empty gives
     * false.
     */
    public static boolean hasEffectiveItems(List<FeatureItem> list) {
        boolean result;
        ANRTrace.e(40142);
        result = false;
        if (list != null && !list.isEmpty()) {
            Iterator<FeatureItem> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    FeatureItem featureItem = it.next();
                    if ("FILTER".equals(featureItem.getName())) {
                        // An empty but non-null child list still counts here.
                        if (featureItem.getFeatureId() != 0 || featureItem.getSubModules() != null) {
                            result = true;
                            break;
                        }
                    } else if ("ONE_KEY".equals(featureItem.getName())) {
                        if (featureItem.getAlpha() > 0.0f) {
                            result = true;
                            break;
                        }
                    } else if (featureItem.getAlpha() > 0.0f || featureItem.getSubModules() != null) {
                        result = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        ANRTrace.a(40142);
        return result;
    }

    public static boolean areItemListsEqual(List<FeatureItem> oldList, List<FeatureItem> newList) {
        ANRTrace.e(40143);
        // Same reference, including both null.
        if (oldList == newList) {
            ANRTrace.a(40143);
            return true;
        }
        // So null, an empty list and [ONE_KEY alpha 0] all compare equal to each other.
        if (!hasEffectiveItems(oldList) && !hasEffectiveItems(newList)) {
            ANRTrace.a(40143);
            return true;
        }
        // Past the check above, at least one side has an effective entry, so a null list on either
        // side means a real difference.
        if (oldList == null || newList == null) {
            ANRTrace.a(40143);
            return false;
        }
        if (oldList.size() != newList.size()) {
            ANRTrace.a(40143);
            return false;
        }
        // Compared by position using each old entry's isContentEqual, so the same entries in
        // another order give false.
        for (int i = 0; i < oldList.size(); i++) {
            if (!oldList.get(i).isContentEqual(newList.get(i))) {
                ANRTrace.a(40143);
                return false;
            }
        }
        ANRTrace.a(40143);
        return true;
    }
}
