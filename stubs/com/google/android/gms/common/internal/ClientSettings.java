/*
 * Stand-in for Google Play services' ClientSettings (com.google.android.gms.common.internal), which
 * no registry serves: the account, the scopes and the client's class name that a GmsClient is made
 * with.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ClientSettings {
    private final Account account;
    private final Set<Scope> allRequestedScopes;
    private final String realClientClassName;

    public ClientSettings(Account account, Set<Scope> requiredScopes, String realClientClassName) {
        this.account = account;
        this.allRequestedScopes = Collections.unmodifiableSet(new HashSet<>(requiredScopes));
        this.realClientClassName = realClientClassName;
    }

    public Account getAccount() {
        return account;
    }

    public Set<Scope> getAllRequestedScopes() {
        return allRequestedScopes;
    }

    public String getRealClientClassName() {
        return realClientClassName;
    }
}
