/*
 * Holds one OAuth session: an access token, an expiry value, two initial tokens and a uid, as
 * mutable fields with paired getters and setters. OauthPrefs.loadBean creates one and fills it
 * from shared preferences. Each accessor wraps its work in ANRTrace.e and ANRTrace.a calls that
 * share the same number, and each getter copies the field into a local between those two calls.
 */
package com.renvozo.template.oauth;

import com.renvozo.template.bean.BaseBean;
import com.res.ANRTrace;

public class OauthBean extends BaseBean {

    private long uid;
    /**
     * The string fields start as "" so their getters return an empty string, not null, until a
     * setter stores something else; the setters accept null unchecked.
     */
    private String access_token = "";
    /**
     * Defaults to 0, the same fallback loadBean uses when no expiry is stored.
     */
    private long expires_at;
    private String initial_bind_token = "";
    private String initial_login_token = "";

    public String getAccessToken() {
        ANRTrace.e(11209);
        String accessToken = this.access_token;
        ANRTrace.a(11209);
        return accessToken;
    }

    public long getExpiresAt() {
        ANRTrace.e(11211);
        long expiresAt = this.expires_at;
        ANRTrace.a(11211);
        return expiresAt;
    }

    public String getInitialBindToken() {
        ANRTrace.e(11213);
        String initialBindToken = this.initial_bind_token;
        ANRTrace.a(11213);
        return initialBindToken;
    }

    public String getInitialLoginToken() {
        ANRTrace.e(11215);
        String initialLoginToken = this.initial_login_token;
        ANRTrace.a(11215);
        return initialLoginToken;
    }

    // Always reports no user id, regardless of the stored value.
    public long getUid() {
        ANRTrace.e(11208);
        ANRTrace.a(11208);
        return -1;
    }

    public void setAccessToken(String accessToken) {
        ANRTrace.e(11210);
        // Overwrites unconditionally, so loadBean can replace a stored token with a later call.
        this.access_token = accessToken;
        ANRTrace.a(11210);
    }

    public void setExpiresAt(long expiresAt) {
        ANRTrace.e(11212);
        this.expires_at = expiresAt;
        ANRTrace.a(11212);
    }

    public void setInitialBindToken(String initialBindToken) {
        ANRTrace.e(11214);
        this.initial_bind_token = initialBindToken;
        ANRTrace.a(11214);
    }

    public void setInitialLoginToken(String initialLoginToken) {
        ANRTrace.e(11216);
        this.initial_login_token = initialLoginToken;
        ANRTrace.a(11216);
    }

    public void setUid(long uid) {
        ANRTrace.e(11217);
        this.uid = uid;
        ANRTrace.a(11217);
    }
}
