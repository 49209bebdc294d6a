/*
 * Holds the launch ads as an update string plus an ArrayList of LaunchAd, with the same shape as
 * the filter center and top banner collections.
 */
package com.elrovio.backend.bean;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;

public class LaunchCollection implements Serializable {
    private String update;
    private ArrayList<LaunchAd> list;

    public String getUpdate() {
        ANRTrace.e(28925);
        String update = this.update;
        ANRTrace.a(28925);
        return update;
    }

    public void setUpdate(String update) {
        ANRTrace.e(28926);
        this.update = update;
        ANRTrace.a(28926);
    }

    public ArrayList<LaunchAd> getList() {
        ANRTrace.e(28927);
        // The list is returned by reference and may be null, so an empty list and a missing one
        // are different states the caller has to handle.
        ArrayList<LaunchAd> list = this.list;
        ANRTrace.a(28927);
        return list;
    }

    public void setList(ArrayList<LaunchAd> list) {
        ANRTrace.e(28928);
        this.list = list;
        ANRTrace.a(28928);
    }
}
