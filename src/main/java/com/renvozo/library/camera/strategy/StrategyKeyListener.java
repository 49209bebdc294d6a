package com.renvozo.library.camera.strategy;

public class StrategyKeyListener {

    public static void setSecondKey(String text) {
    }

    public static void setKeys(String text, String text2) {
    }
}
