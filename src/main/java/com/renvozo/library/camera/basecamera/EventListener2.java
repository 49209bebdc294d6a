package com.renvozo.library.camera.basecamera;

public class EventListener2 {

    public static void onEventStart() {
    }

    public static void onEventConfigure(AbsBaseCamera absBaseCamera) {
    }

    public static void onEventError(String text) {
    }

    public static void onEventMessage(AbsBaseCamera absBaseCamera, String text) {
    }

    public static void onEventCameraChanged(AbsBaseCamera absBaseCamera, Object value) {
    }

    public static void onEventPrepared(AbsBaseCamera absBaseCamera) {
    }

    public static void onEventOpened(AbsBaseCamera absBaseCamera) {
    }

    public static void onEventSwitched(String text) {
    }

    public static void onEventCaptured(AbsBaseCamera absBaseCamera) {
    }

    public static void onEventPictureTaken(Object value) {
    }

    public static void onEventFrameInfo(Object value) {
    }

    public static void onEventClosing(AbsBaseCamera absBaseCamera) {
    }

    public static void onEventResumed(AbsBaseCamera absBaseCamera) {
    }
}
