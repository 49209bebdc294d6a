/*
 * Pairs an update string with the list of FilterCenterAd entries, the same update and list shape
 * used by the other collection beans.
 */
package com.elrovio.backend.bean;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterCenterCollection implements Serializable {
    private String update;
    private ArrayList<FilterCenterAd> list;

    public String getUpdate() {
        ANRTrace.e(8228);
        String update = this.update;
        ANRTrace.a(8228);
        return update;
    }

    public void setUpdate(String update) {
        ANRTrace.e(8229);
        this.update = update;
        ANRTrace.a(8229);
    }

    public ArrayList<FilterCenterAd> getList() {
        ANRTrace.e(8230);
        // Hands out the stored ArrayList itself, not a copy, so adding or removing items changes
        // this collection; it is null until set.
        ArrayList<FilterCenterAd> list = this.list;
        ANRTrace.a(8230);
        return list;
    }

    public void setList(ArrayList<FilterCenterAd> list) {
        ANRTrace.e(8231);
        this.list = list;
        ANRTrace.a(8231);
    }
}
