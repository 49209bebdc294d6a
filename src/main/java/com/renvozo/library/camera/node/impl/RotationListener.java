/*
 * Declares a node that is handed an int rotation value through setRotation.
 */
package com.renvozo.library.camera.node.impl;

public interface RotationListener extends com.renvozo.library.camera.node.Node {

    void setRotation(int value);
}
