/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, com.bun.supplier), which no registry serves:
 * the members the app calls. This device has no OAID service, so no id is found.
 */
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
