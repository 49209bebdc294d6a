package com.renvozo.template.feedback.util;

/**
 * The pre-release key check's answer (the "data" of the server's reply): the status
 * (PreReleaseConfig.STATUS_VERIFIED when the key is accepted) and when the acceptance expires, in
 * seconds.
 */
public class PreVerifyResult {
    public int status;
    /**
     * This is in seconds, so multiply by 1000 before comparing it with System.currentTimeMillis().
     */
    public long expire_at;
}
