package com.renvozo.hubble.exception;

import java.net.UnknownHostException;

/**
 * A host could not be resolved because the app may not use the network (a SecurityException on
 * lookup), as opposed to a host that does not exist.
 */
public class MissingNetPermissionException extends UnknownHostException {
    /**
     * Extends UnknownHostException, so existing catches for failed lookups still catch it.
     */
    public MissingNetPermissionException(String message) {
        super(message);
    }
}
