/*
 * An empty marker interface: it declares no methods, so implementing it only tags a type.
 */
package com.renvozo.library.camera.node;

public interface LifecycleNode {
}
