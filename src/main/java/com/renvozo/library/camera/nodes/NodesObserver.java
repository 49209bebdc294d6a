package com.renvozo.library.camera.nodes;

public class NodesObserver {
}
