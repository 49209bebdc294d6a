/*
 * Callback that is given an error as an integer and a text.
 */
package com.renvozo.library.render.core.error;

public interface ErrorListener {

    void onError(int value, String text);
}
