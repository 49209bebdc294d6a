package com.renvozo.flymedia.glx.utils;

public class GlxRuntimeException {
}
