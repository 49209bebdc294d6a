/*
 * Static receiver hooks for attach, message and detach; each ignores its text and returns null.
 */
package com.renvozo.library.camera.node.impl;

public class OutputReceiverNode {

    public static Object onReceiverAttached(String text) {
        return null;
    }

    public static String onReceiverMessage(String text) {
        return null;
    }

    public static Object onReceiverDetached(String text) {
        return null;
    }
}
