/*
 * Collects a parsed filter graph: version, node list, one FilterParam and an enabled flag, plus a
 * hasFace flag derived from the nodes. setParts stores the node list and raises hasFace while
 * scanning it. setHasFace can overwrite that, so whichever of the two runs last decides the flag.
 * Getters return the stored objects directly, so changes to the returned list show up here.
 */
package com.renvozo.realtimefilter.parse;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Iterator;

public class FilterGraph {
    private int version = 0;
    private ArrayList<FilterNode> parts = null;
    private FilterParam config = null;
    private boolean enabled = false;
    private boolean hasFace = false;

    public int getVersion() {
        ANRTrace.e(48798);
        int i = this.version;
        ANRTrace.a(48798);
        return i;
    }

    public FilterParam getConfig() {
        ANRTrace.e(48796);
        FilterParam filterParam = this.config;
        ANRTrace.a(48796);
        return filterParam;
    }

    public ArrayList<FilterNode> getParts() {
        ANRTrace.e(48794);
        ArrayList arrayList = this.parts;
        ANRTrace.a(48794);
        return arrayList;
    }

    public boolean isEnabled() {
        ANRTrace.e(48802);
        boolean z = this.enabled;
        ANRTrace.a(48802);
        return z;
    }

    public boolean hasFace() {
        ANRTrace.e(48800);
        boolean z = this.hasFace;
        ANRTrace.a(48800);
        return z;
    }

    public void setEnabled(int index) {
        ANRTrace.e(48803);
        // Any positive value enables; 0 and negatives disable.
        this.enabled = (index > 0);
        ANRTrace.a(48803);
    }

    public void setVersion(int version) {
        ANRTrace.e(48799);
        this.version = version;
        ANRTrace.a(48799);
    }

    public void setConfig(FilterParam param) {
        ANRTrace.e(48797);
        this.config = param;
        ANRTrace.a(48797);
    }

    //Array Function
    public void setParts(ArrayList<FilterNode> nodes) {
        ANRTrace.e(48795);
        // nodes must be non-null. hasFace is only ever set true here, never cleared, so an earlier
        // true stays. Levels [3, 12] or a title "FaceMask" set it; "face" in lower case or a level
        // of exactly 10 do not.
        Iterator it = nodes.iterator();
        while (it.hasNext()){
            FilterNode node = (FilterNode) it.next();
            if (node.getLevel() > 10){
                this.hasFace = true;
            }
            if (node.getTitle() != null && node.getTitle().indexOf("Face")!=-1){
                this.hasFace = true;
            }
        }
        this.parts = nodes;
        ANRTrace.a(48795);
    }

    public void setHasFace(boolean hasFace) {
        ANRTrace.e(48801);
        this.hasFace = hasFace;
        ANRTrace.a(48801);
    }
}
