/*
 * Callback pair an implementer receives when an edit starts and when it ends.
 */
package com.elrovio.editengine;

public interface EditStateListener {

    void onEditStart();

    void onEditEnd();

}
