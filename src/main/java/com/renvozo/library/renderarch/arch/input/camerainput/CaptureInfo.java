package com.renvozo.library.renderarch.arch.input.camerainput;

public interface CaptureInfo {
}
