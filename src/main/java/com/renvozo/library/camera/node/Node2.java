package com.renvozo.library.camera.node;

public interface Node2 {

    void setNodeServer(NodeServer nodeServer);
}
