package com.renvozo.library.camera.util;

public class PictureUtils {
}
