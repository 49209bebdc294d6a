package com.renvozo.library.rendercore.engine.multi;

public class MultiInputEglEngine {
}
