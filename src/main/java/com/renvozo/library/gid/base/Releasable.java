package com.renvozo.library.gid.base;

/**
 * Something that holds a resource and gives it back when released.
 */
public interface Releasable {
    /**
     * Gives back the resource this object holds.
     */
    void release();
}
