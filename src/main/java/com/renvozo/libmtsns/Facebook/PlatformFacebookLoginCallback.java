/*
 * Wraps the caller's login callback. When the wrapper finishes, it removes the login's pending
 * entry from PlatformFacebook's callback table.
 */
package com.renvozo.libmtsns.Facebook;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.res.ANRTrace;

class PlatformFacebookLoginCallback extends PlatformFacebook.CallbackWrapper<LoginResult> {
    final PlatformFacebook facebook;

    PlatformFacebookLoginCallback(PlatformFacebook facebook, FacebookCallback wrapped) {
        // CallbackWrapper is an inner class of PlatformFacebook, so its constructor must be called
        // on an enclosing instance. This call binds the wrapper to the same facebook that is kept
        // in the field.
        facebook.super(wrapped);
        this.facebook = facebook;
    }

    @Override
    public void finish() {
        ANRTrace.enter(53869);
        // Drops the pending callback stored under the login request code 65537 once this login
        // finishes, so it is not delivered twice.
        PlatformFacebook.getPendingCallbacks(facebook).remove(65537);
        ANRTrace.exit(53869);
    }
}
