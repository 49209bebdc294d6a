/*
 * Failure and response callbacks have empty bodies, so an override is optional.
 */
package com.renvozo.mtlab.sdk.callback;

public class HttpListener {

    public void onFailure(int value, String text) {
    }

    public void onResponse(String text) {
    }
}
