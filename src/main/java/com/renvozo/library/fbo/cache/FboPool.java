package com.renvozo.library.fbo.cache;

import com.elrovio.easyeditor.utils.opengl.FboEntity;

public interface FboPool {
    int ANRTrace = 0;
    FboEntity TextureHelper = null;
    boolean Intrinsics = false;
}
