package com.renvozo.debug;

public class Logger {

    public void debug(String tag, String msg) {
    }

    public void info(String tag, String msg) {
    }

    public void warn(String tag, String msg) {
    }

    public void error(String tag, String msg) {
    }

    public void verbose(String tag, String msg) {
    }

    public void log(String message) {
    }
    public static int LoggerLevel;

    public static void i(String text) {
    }
}
