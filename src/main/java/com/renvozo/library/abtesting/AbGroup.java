/*
 * Holds a group id and its list of bucket codes and reports whether a given code is in that list;
 * a null list contains nothing.
 */
package com.renvozo.library.abtesting;

import com.res.ANRTrace;

public class AbGroup {
    protected int groupId;
    protected int[] codes;

    public AbGroup(int id, int[] codes) {
        this.groupId = id;
        this.codes = codes;
    }

    protected boolean containsCode(int code) {
        ANRTrace.e(51714);
        if (codes == null) {
            ANRTrace.a(51714);
            return false;
        }

        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == code) {
                ANRTrace.a(51714);
                return true;
            }
        }

        ANRTrace.a(51714);
        return false;
    }

}
