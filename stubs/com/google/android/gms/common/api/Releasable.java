/*
 * Stand-in for Google Play services' common API (com.google.android.gms.common.api), which no
 * registry serves: a holder of resources that its user frees with release().
 */
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
