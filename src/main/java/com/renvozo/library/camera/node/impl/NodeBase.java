/*
 * Holds only an empty nested DataNode interface, a type distinct from the top-level DataNode in
 * this package.
 */
package com.renvozo.library.camera.node.impl;

public class NodeBase {

    public static interface DataNode {
    }
}
