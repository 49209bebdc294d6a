/*
 * Stand-in for Google Play services' Scope (com.google.android.gms.common.api), which no registry
 * serves: an access scope a client asks for, equal to another with the same URI.
 */
package com.google.android.gms.common.api;

public final class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        // Unlike Play services' Scope, a null or empty URI is not rejected here.
        this.scopeUri = scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && scopeUri.equals(((Scope) o).scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
