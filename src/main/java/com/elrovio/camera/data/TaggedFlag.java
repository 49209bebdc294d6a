/*
 * Pairs an arbitrary tag object with an enabled flag that defaults to false, with each read and
 * write wrapped in ANRTrace enter and exit calls.
 */
package com.elrovio.camera.data;

import com.res.ANRTrace;

public class TaggedFlag {

    private Object tag;

    private boolean enabled;

    public Object getTag() {
        ANRTrace.enter(33693);
        Object tag = this.tag;
        ANRTrace.exit(33693);
        return tag;
    }

    public void setTag(final Object tag) {
        ANRTrace.enter(33694);
        this.tag = tag;
        ANRTrace.exit(33694);
    }

    public boolean isEnabled() {
        ANRTrace.enter(33695);
        boolean enabled = this.enabled;
        ANRTrace.exit(33695);
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        ANRTrace.enter(33696);
        this.enabled = enabled;
        ANRTrace.exit(33696);
    }
}
