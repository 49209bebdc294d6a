package com.renvozo.library.render.util;

public class TextureUtils {

    public static void generateTextures(int[] ints) {
    }

    public static void createTexture(int[] ints, int value, int value2) {
    }
}
