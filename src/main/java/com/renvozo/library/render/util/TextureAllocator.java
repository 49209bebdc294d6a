package com.renvozo.library.render.util;

public class TextureAllocator {

    public static void allocate(int[] ints, int value, int value2) {
    }
}
