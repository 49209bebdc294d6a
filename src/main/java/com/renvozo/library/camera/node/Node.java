package com.renvozo.library.camera.node;
import android.view.View;
import android.os.Bundle;

/**
 * A camera node, as the dispatchers and builders name it: the node server hands itself to each node it adds, and keeps it among its data nodes, the
 * list the camera walks to hand each event to the nodes that listen for it.
 */
public interface Node extends NodeServerBinder, com.renvozo.library.camera.node.impl.base.DataNode {

    /** The server reaches the node's binding call, and the nodes that keep it under the other name. */
    default void setNodeServer(NodeServer nodeServer) {
        // Both calls run, bindServer first. A listener such as CameraEventListener takes the
        // server there, and nodes that keep it as setNodesServer get it next. Both defaults are
        // empty, so a node overriding neither drops the server.
        bindServer(nodeServer);
        setNodesServer(nodeServer);
    }

    default void onCreate(Bundle savedInstanceState) {
    }

    default void onViewCreated(View view, Bundle savedInstanceState) {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onSaveInstanceState(Bundle outState) {
    }

    // Around the camera's preview start and stop: the output nodes and the preview listeners
    // (the segment detector) both follow them.

    default void afterStartPreview() {
    }

    default void beforeStopPreview() {
    }

    /** A node that keeps the server it was added to takes it here (the camera switch's listeners). */
    default void setNodesServer(NodeServer nodesServer) {
    }
}
