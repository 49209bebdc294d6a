package com.renvozo.library.imagereader;

public interface FrameProcessor {
}
