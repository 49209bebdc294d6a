package com.renvozo.debug;

public class Logger {

    public static void warn(String text, String text2) {
    }

    public static void info(String text, String text2) {
    }

    public static void debug(String text, String text2) {
    }

    public static void error(String text, String text2) {
    }

    public static void i(String text) {
    }
}
