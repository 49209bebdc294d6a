package com.renvozo.library.rendercore.engine.render;

public class FrameRenderer {
}
