/*
 * Mutable bean for a named subscription state: a timestamp, enabled and visible flags, and a
 * label. Each field has a getter and setter that only wrap the field access in trace begin and end
 * calls, each method using its own id.
 */
package com.elrovio.billing.pro;

import com.res.ANRTrace;

public class SubscriptionState {

    private String name;
    /**
     * The timestamp defaults to 0, and the enabled and visible flags default to false, until a
     * setter runs. No setter validates its input or converts units, and the name and label stay
     * null until set.
     */
    private long timestamp;
    private boolean enabled;
    private boolean visible;
    private String label;

    public long getTimestamp() {
        ANRTrace.begin(32034);
        long timestamp = this.timestamp;
        ANRTrace.end(32034);
        return timestamp;
    }

    public String getName() {
        ANRTrace.begin(32030);
        String name = this.name;
        ANRTrace.end(32030);
        return name;
    }

    public String getLabel() {
        ANRTrace.begin(32038);
        String label = this.label;
        ANRTrace.end(32038);
        return label;
    }

    public boolean isVisible() {
        ANRTrace.begin(32036);
        boolean visible = this.visible;
        ANRTrace.end(32036);
        return visible;
    }

    public boolean isEnabled() {
        ANRTrace.begin(32032);
        boolean enabled = this.enabled;
        ANRTrace.end(32032);
        return enabled;
    }

    public void setVisible(boolean visible) {
        ANRTrace.begin(32037);
        this.visible = visible;
        ANRTrace.end(32037);
    }

    public void setTimestamp(long timestamp) {
        ANRTrace.begin(32035);
        this.timestamp = timestamp;
        ANRTrace.end(32035);
    }

    public void setName(String name) {
        ANRTrace.begin(32031);
        this.name = name;
        ANRTrace.end(32031);
    }

    public void setLabel(String label) {
        ANRTrace.begin(32039);
        this.label = label;
        ANRTrace.end(32039);
    }

    public void setEnabled(boolean enabled) {
        ANRTrace.begin(32033);
        this.enabled = enabled;
        ANRTrace.end(32033);
    }
}
