/*
 * Stand-in for Google Play services' Feature (com.google.android.gms.common), which no registry
 * serves: a feature that a Play services client needs from the service, by name and version.
 */
package com.google.android.gms.common;

public class Feature {
    private final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
