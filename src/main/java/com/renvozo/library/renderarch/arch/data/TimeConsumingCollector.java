package com.renvozo.library.renderarch.arch.data;

public class TimeConsumingCollector {
    public static Object enabled;
    public static int fpsKeys;
    public static final int RECEIVER_NAMES = 0;

    public void recordFrom(String text, long time) {
    }

    public void stop(String text) {
    }

    public void start(String text) {
    }

    public void clearAll() {
    }

    public static String getSendKey(String text) {
        return null;
    }

    public void begin(String text) {
    }

    public void end(String text) {
    }

    public void startProcess(String text) {
    }

    public void endProcess(String text) {
    }

    public void markStart(String text, long time) {
    }

    public void markEnd(String text, long time) {
    }
}
