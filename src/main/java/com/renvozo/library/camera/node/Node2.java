package com.renvozo.library.camera.node;

public interface Node2 {

    default void setNodeServer(NodeServer nodeServer) {
    }
}
