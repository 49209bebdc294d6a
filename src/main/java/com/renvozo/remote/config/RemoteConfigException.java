package com.renvozo.remote.config;

/**
 * A remote config fetch or activation failed.
 */
public class RemoteConfigException extends Exception {
    /**
     * Checked, so both fetch paths and l() have to declare or handle it.
     */
    public RemoteConfigException(String message) {
        super(message);
    }

    /**
     * Both subclasses build through here, so one catch of this type covers server and client
     * failures.
     */
    public RemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
