/*
 * Both callbacks do nothing by default; subclasses override the ones they need.
 */
package com.renvozo.mtlab.net.http;

public class HttpListener {

    public void onFailure(int i, String s) {
    }

    public void onResponse(String s) {
    }
}
