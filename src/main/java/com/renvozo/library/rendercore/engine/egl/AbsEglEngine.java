package com.renvozo.library.rendercore.engine.egl;

public class AbsEglEngine {
}
