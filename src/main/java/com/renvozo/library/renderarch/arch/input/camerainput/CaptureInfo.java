/*
 * Names a capture's result kinds (texture, buffer, bytes); each constant is null.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

public interface CaptureInfo {
    Object texture = null;
    Object buffer = null;
    Object bytes = null;
}
