/*
 * Declares a callback that takes no arguments and returns nothing, run through execute.
 */
package com.elrovio.studio;

/**
 * No-argument callback.
 */
public interface OnLayoutChildListener {

    void execute();
}
