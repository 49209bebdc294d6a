package com.renvozo.library.camera.nodes;

import java.util.ArrayList;

public class NodesServer {

    public static ArrayList getNodes() {
        return null;
    }
}
