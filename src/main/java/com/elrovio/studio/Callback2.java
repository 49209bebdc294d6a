package com.elrovio.studio;

/**
 * No-argument callback.
 */
public interface Callback2 {

    void execute();
}
