package com.renvozo.library.gid.base.proxy.activity;

/**
 * Stands for an activity by its hash code, so that nothing holds the activity itself.
 */
public class ActivityKey {
    public final int id;

    public ActivityKey(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Equal by id alone, so two activities with the same hash code share one key.
        return o instanceof ActivityKey && ((ActivityKey) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
