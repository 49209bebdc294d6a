package com.renvozo.webview.utils;

/**
 * Marker for the models that scripts parse from JSON with Gson: their field names are the protocol
 * and must stay as written.
 */
public interface UnProguard {
}
