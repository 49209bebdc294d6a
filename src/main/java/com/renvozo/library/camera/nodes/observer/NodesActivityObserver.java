package com.renvozo.library.camera.nodes.observer;

public interface NodesActivityObserver {
}
