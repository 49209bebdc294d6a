/*
 * Forwards host lifecycle callbacks to the nodes held by a NodeServer. Each callback walks
 * nodesServer.getDataNodes() in list order. It calls the matching method on every node that
 * implements FocusEventListener, passing the CameraContainer built from the Builder's lifecycle
 * object. setNodesServer must be called before any callback, since every dispatch reads the node
 * list from it. View creation is forwarded from onCreate when the container reports an activity,
 * and from onViewCreated otherwise.
 */
package com.renvozo.library.input.image;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.node.Node;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.FocusEventListener;

import java.util.ArrayList;

/**
 * 负责转发Activity的生命周期。
 */
public class LifecycleDispatcher implements Node, NodesServerHolder {
    private NodeServer nodesServer;

    /**
     * Container built once from the lifecycle object and passed to every listener call.
     */
    private CameraContainer cameraDevice;


    public static class Builder {
        private CameraContainer device;

        /**
         * The lifecycle object is wrapped in a CameraContainer here, so all dispatches share this
         * one instance.
         */
        public Builder(Object lifecycle) {
            device = new CameraContainer(lifecycle);
        }

        public LifecycleDispatcher build() {
            return new LifecycleDispatcher(this);
        }
    }

    private LifecycleDispatcher(Builder builder) {
        this.cameraDevice = builder.device;
    }

    private CameraContainer getDevice() {
        return cameraDevice;
    }


    private void dispatchViewCreated(@NonNull CameraContainer device, Bundle savedInstanceState) {
        // Requires nodesServer to be set; the list comes from it on every dispatch rather than
        // being cached.
        final ArrayList<Node> nodes = nodesServer.getDataNodes();
        // The size is read once before the loop, so nodes appended during this pass are not
        // called.
        final int size = nodes.size();
        for (int i = 0; i < size; i++) {
            Node node = nodes.get(i);
            // Nodes that do not implement FocusEventListener are skipped.
            if (node instanceof FocusEventListener) {
                FocusEventListener component = (FocusEventListener) node;
                component.onViewCreated(device, savedInstanceState);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        final ArrayList<Node> nodes = nodesServer.getDataNodes();
        final int size = nodes.size();
        for (int i = 0; i < size; i++) {
            Node node = nodes.get(i);
            if (node instanceof FocusEventListener) {
                FocusEventListener component = (FocusEventListener) node;
                component.onCreate(getDevice(), savedInstanceState);
            }
        }
        // An activity container gets view-created straight after create; other containers get it
        // later through onViewCreated.
        if (cameraDevice.isActivity()) {
            dispatchViewCreated(cameraDevice, savedInstanceState);
        }
    }

    @Override
    public void setNodesServer(NodeServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The View argument is not forwarded; listeners receive the stored container instead.
        dispatchViewCreated(cameraDevice, savedInstanceState);
    }

    @Override
    public void onResume() {
        final ArrayList<Node> nodes = nodesServer.getDataNodes();
        final int size = nodes.size();
        for (int i = 0; i < size; i++) {
            Node node = nodes.get(i);
            if (node instanceof FocusEventListener) {
                FocusEventListener component = (FocusEventListener) node;
                component.onResume(getDevice());
            }
        }
    }

    @Override
    public void onPause() {
        final ArrayList<Node> nodes = nodesServer.getDataNodes();
        final int size = nodes.size();
        for (int i = 0; i < size; i++) {
            Node node = nodes.get(i);
            if (node instanceof FocusEventListener) {
                FocusEventListener component = (FocusEventListener) node;
                component.onPause(getDevice());
            }
        }
    }

    @Override
    public void onStart() {
        final ArrayList<Node> nodes = nodesServer.getDataNodes();
        final int size = nodes.size();
        for (int i = 0; i < size; i++) {
            Node node = nodes.get(i);
            if (node instanceof FocusEventListener) {
                FocusEventListener component = (FocusEventListener) node;
                component.onStart(getDevice());
            }
        }
    }

    @Override
    public void onStop() {
        final ArrayList<Node> nodes = nodesServer.getDataNodes();
        final int size = nodes.size();
        for (int i = 0; i < size; i++) {
            Node node = nodes.get(i);
            if (node instanceof FocusEventListener) {
                FocusEventListener component = (FocusEventListener) node;
                component.onStop(getDevice());
            }
        }
    }

    @Override
    public void onDestroy() {
        final ArrayList<Node> nodes = nodesServer.getDataNodes();
        final int size = nodes.size();
        for (int i = 0; i < size; i++) {
            Node node = nodes.get(i);
            if (node instanceof FocusEventListener) {
                FocusEventListener component = (FocusEventListener) node;
                component.onDestroy(getDevice());
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Every listener writes into the same outState bundle, in node-list order.
        final ArrayList<Node> nodes = nodesServer.getDataNodes();
        final int size = nodes.size();
        for (int i = 0; i < size; i++) {
            Node node = nodes.get(i);
            if (node instanceof FocusEventListener) {
                FocusEventListener component = (FocusEventListener) node;
                component.onSaveInstanceState(getDevice(), outState);
            }
        }
    }

    @Override
    public NodeServer getNodesServer() {
        // Returns whatever setNodesServer stored, which is null before it is called.
        return nodesServer;
    }


}
