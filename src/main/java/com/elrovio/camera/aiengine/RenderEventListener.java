package com.elrovio.camera.aiengine;

import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;

/** A node told when the renderer starts and stops, and handed each rendered frame it reads back. */
public interface RenderEventListener {

    void onRenderInit();

    void onRenderRelease();

    void onRenderData(RenderDataResult data);
}
