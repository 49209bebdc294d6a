/*
 * A class with no members; it serves only as a type.
 */
package com.renvozo.library.camera.node.impl.blockable;

public class BlockableDataNode {
}
