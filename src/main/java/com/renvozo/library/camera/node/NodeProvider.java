package com.renvozo.library.camera.node;

import com.renvozo.library.arcore2.ArCoreHitTestProvider;

public class NodeProvider {

    public void addProvider(ArCoreHitTestProvider arCoreHitTestProvider) {
    }
}
