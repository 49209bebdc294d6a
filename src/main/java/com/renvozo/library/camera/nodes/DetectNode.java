/*
 * Static pause and resume detect hooks; both return null.
 */
package com.renvozo.library.camera.nodes;

public class DetectNode {

    public static Object pauseDetect() {
        return null;
    }

    public static Object resumeDetect() {
        return null;
    }
}
