package com.renvozo.library.render.core.preview;

import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;

public class PreviewPipeline {
    public static boolean state;
    public static boolean prepared;
    public static boolean engine;

    public void onResume() {
    }

    public void runOnGlThread(Runnable r) {
    }

    public String getProducerName() {
        return null;
    }

    public void onDestroy() {
    }

    public void runOnMainThread(Runnable r) {
    }

    public void setStopping(boolean stop) {
    }

    public String getName() {
        return null;
    }

    public Object tag() {
        return null;
    }

    public static void logFrame(int value, Object value2, String text) {
    }

    public static void logFrame(int value, Object value2, Object value3) {
    }

    public static void logFrame(int value, ControllerState controllerState, Object value2) {
    }

    public static void logFrame(int value, ControllerState controllerState, String text) {
    }

    public static void sendFrame(int value, ControllerState controllerState) {
    }

    public static void postTask(DrawSceneTask drawSceneTask) {
    }

    public static void postTask(DrawSceneTask drawSceneTask) {
    }

}
