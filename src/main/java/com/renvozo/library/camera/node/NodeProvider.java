/*
 * Declares a node that takes an ArCoreHitTestProvider through addProvider, which every implementer
 * must define.
 */
package com.renvozo.library.camera.node;

import com.renvozo.library.arcore2.ArCoreHitTestProvider;

/**
 * A node that brings further provider nodes into the node server it is added to.
 */
public interface NodeProvider extends Node {

    void addProvider(ArCoreHitTestProvider arCoreHitTestProvider);
}
