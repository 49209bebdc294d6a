package com.renvozo.library.renderarch.arch.input.camerainput;

public class CaptureParams {
}
