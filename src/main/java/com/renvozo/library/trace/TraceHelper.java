package com.renvozo.library.trace;

public class TraceHelper {

    public static void endTrace() {
    }

    public static void genTextures(int[] ints) {
    }

    public static void beginSection(String text) {
    }

    public static void endSection() {
    }

    public static void createFramebufferPair(int[] ints, int[] ints2, int value, int value2) {
    }

    public static void beginTrace(String text) {
    }
}
