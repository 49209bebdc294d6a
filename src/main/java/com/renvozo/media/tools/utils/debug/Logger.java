package com.renvozo.media.tools.utils.debug;

public class Logger {

    public static void i(String text) {
    }

    public static void debug(String text) {
    }

    public static void error(String text) {
    }

    public static void verbose(String text) {
    }

    public static void J(String text) {
    }

    public static void j(String text, String text2) {
    }

    public static void warn(String text, String text2) {
    }

    public static void debug(String text, String text2) {
    }

    public static void info(String text) {
    }
}
