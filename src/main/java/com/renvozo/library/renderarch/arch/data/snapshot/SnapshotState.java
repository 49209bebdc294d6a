/*
 * Base for snapshot states that can be cleared (reset) and filled from another object (copyFrom).
 */
package com.renvozo.library.renderarch.arch.data.snapshot;

public abstract class SnapshotState {

    public abstract void reset();

    public abstract void copyFrom(Object object);
}
