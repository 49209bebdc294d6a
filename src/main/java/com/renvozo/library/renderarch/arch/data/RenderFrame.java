package com.renvozo.library.renderarch.arch.data;

/**
 * The watermark as the video recorder hands it to the encoder: the same as WaterMarkInfo.
 */
public class RenderFrame extends WaterMarkInfo {
}
