package com.renvozo.library.camera.node;

/**
 * A camera node as the dispatchers and builders name it; the node server keeps them as Node2.
 */
public interface Node extends Node2 {
}
