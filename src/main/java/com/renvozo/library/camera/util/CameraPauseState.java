/*
 * Offers a static pausing switch whose call keeps and changes nothing.
 */
package com.renvozo.library.camera.util;

public class CameraPauseState {

    public static void setPausing(boolean enabled) {
    }
}
