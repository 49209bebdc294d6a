/*
 * A static hook for a render-process scene change; it keeps nothing from the scene and returns
 * null.
 */
package com.renvozo.library.camera.node.impl;

import com.renvozo.library.renderarch.arch.data.snapshot.RenderProcessScene;

public class SceneChangeListener {

    public static Object onRenderProcessSceneChanged(RenderProcessScene renderProcessScene) {
        return null;
    }
}
