/*
 * Stand-in for the GIPHY core SDK (com.giphy.sdk.core), which no registry serves: the members the
 * app calls. What a GIPHY response says about itself: its HTTP-like status and its id.
 */
package com.giphy.sdk.core.models;

public class Meta {
    private final int status;
    private final String responseId;

    public Meta(int status, String responseId) {
        this.status = status;
        this.responseId = responseId;
    }

    public int getStatus() {
        return status;
    }

    public String getResponseId() {
        return responseId;
    }
}
