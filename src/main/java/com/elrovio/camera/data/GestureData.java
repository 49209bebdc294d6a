package com.elrovio.camera.data;

/**
 * The hand-gesture data a render proxy can ask for, as its component key: the AR hand effect
 * enables it when its kernel needs gesture data (data type 20), and the result dispatcher then
 * turns hand-gesture detection on (needGestureData); the gestures reach the proxies with the
 * hand result (FaceDetectData).
 */
public final class GestureData {

    /**
     * Private constructor: nothing creates an instance, and the class itself serves as the key.
     */
    private GestureData() {
    }
}
