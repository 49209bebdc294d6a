package com.renvozo.library.camera.node;

/**
 * A camera node under the name the node server and the camera builders take; the same as Node.
 */
public interface Node2 extends Node {
}
