/*
 * Receives encoder info as text. The base onEncodeInfo ignores it; a subclass overrides it to act
 * on the text.
 */
package com.renvozo.library.camera.encode;

public class TextureCallback {

    public void onEncodeInfo(String text) {
    }
}
