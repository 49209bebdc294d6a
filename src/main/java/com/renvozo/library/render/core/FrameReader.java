package com.renvozo.library.render.core;

public class FrameReader {
}
