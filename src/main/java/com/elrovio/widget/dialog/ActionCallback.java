package com.elrovio.widget.dialog;

/** A dialog's action, run when its button is pressed or its step comes. */
public interface ActionCallback {
    /**
     * No arguments are passed; the caller decides what the action acts on.
     */
    void invoke();
}
