/*
 * Holds the nodes of one camera setup. The Builder collects nodes, and build passes each one to
 * addNode in order. addNode gives each node a back-reference to this server and files it into
 * every per-kind list whose interface it implements. Nodes that are FocusEventListener or
 * OutputNode are also indexed in the NodeGraph, which setGraph can replace while carrying those
 * indexed nodes over. The getters return the live lists themselves, so callers see later additions
 * and can change them.
 */
package com.renvozo.library.camera.node;

import androidx.annotation.StringDef;

import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.OutputNode;
import com.renvozo.library.camera.node.impl.base.DataNode;
import com.renvozo.library.camera.node.impl.base.EffectNode;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 节点管理器,用于管理节点的添加删除以及节点的分发
 */
public class NodeServer {

    /**
     * A node implementing several interfaces appears in each matching list; these lists do not
     * check for duplicates, so adding one node twice lists it twice.
     */
    private final ArrayList<LifecycleNode> lifecycleNodes = new ArrayList<>();
    private final ArrayList<CameraNode> cameraNodes = new ArrayList<>();
    private final ArrayList<UpdateNode> updateNodes = new ArrayList<>();
    private final ArrayList<EffectNode> effectNodes = new ArrayList<>();
    private final ArrayList<DataNode> dataNodes = new ArrayList<>();
    private final ArrayList<Node> nodes = new ArrayList<>();

    /**
     * Not final: setGraph swaps in a new graph after merging this one's nodes into it.
     */
    private NodeGraph graph = new NodeGraph();
    private final String mode;

    /**
     * Routing builder nodes through addNode gives them the same back-reference and indexing as
     * nodes added later.
     */
    private NodeServer(Builder builder, String mode) {
        this.mode = mode;
        for (int i = 0, size = builder.nodes.size(); i < size; i++) {
            Node node = builder.nodes.get(i);
            addNode(node);
        }
    }

    private void indexNode(Node node) {
        ANRTrace.e(45512);
        // The contains checks keep each graph list free of repeats, unlike the per-kind lists.
        if (node instanceof FocusEventListener && !graph.previewNodes.contains(node)) {
            graph.previewNodes.add((FocusEventListener) node);
        }

        if (node instanceof OutputNode && !graph.outputNodes.contains(node)) {
            graph.outputNodes.add((OutputNode) node);
        }
        ANRTrace.a(45512);
    }

    /**
     * 尝试添加节点
     *
     * @param node 新增节点
     */
    public void addNode(Node node) {
        ANRTrace.e(45511);
        // A null node is logged and dropped, leaving every list unchanged.
        if (node == null) {
            ThrottledCameraLog.error("NodesServer", "add node is NULL!!");
            ANRTrace.a(45511);
            return;
        }
        // The back-reference is set before the node is listed anywhere.
        node.setNodeServer(this);
        nodes.add(node);
        indexNode(node);
        if (node instanceof CameraNode) {
            CameraNode cpNode = ((CameraNode) node);
            cameraNodes.add(cpNode);
        }
        if (node instanceof UpdateNode) {
            UpdateNode updateNode = (UpdateNode) node;
            updateNodes.add(updateNode);
        }
        if (node instanceof LifecycleNode) {
            LifecycleNode cNode = ((LifecycleNode) node);
            lifecycleNodes.add(cNode);
        }
        if (node instanceof EffectNode) {
            effectNodes.add((EffectNode) node);
        }
        if (node instanceof DataNode) {
            dataNodes.add((DataNode) node);
        }
        ANRTrace.a(45511);
    }

    public String getMode() {
        ANRTrace.e(45520);
        String result = mode;
        ANRTrace.a(45520);
        return result;
    }

    public NodeGraph getGraph() {
        ANRTrace.e(45518);
        NodeGraph result = graph;
        ANRTrace.a(45518);
        return result;
    }

    /**
     * 当前是否为常规模式
     */
    public boolean isNormal() {
        ANRTrace.e(45521);
        // A null mode compares unequal, so it counts as not normal.
        boolean result = CameraMode.MODE_NORMAL.equals(mode);
        ANRTrace.a(45521);
        return result;
    }


    /**
     * 获取当前所有效果节点
     */
    public ArrayList getEffectNodes() {
        // Raw ArrayList type, but it is the same list addNode fills with EffectNode instances.
        ANRTrace.e(45517);
        ArrayList<EffectNode> result = effectNodes;
        ANRTrace.a(45517);
        return result;
    }

    /**
     * 获取当前所有相机节点
     */
    public ArrayList<CameraNode> getCameraNodes() {
        ANRTrace.e(45514);
        ArrayList<CameraNode> result = cameraNodes;
        ANRTrace.a(45514);
        return result;
    }

    /**
     * 获取当前所有数据节点
     */
    public ArrayList getDataNodes() {
        ANRTrace.e(45516);
        ArrayList<DataNode> result = dataNodes;
        ANRTrace.a(45516);
        return result;
    }

    /**
     * 获取当前所有需要管理生命周期的节点
     */
    public ArrayList<LifecycleNode> getLifecycleNodes() {
        ANRTrace.e(45513);
        ArrayList<LifecycleNode> result = lifecycleNodes;
        ANRTrace.a(45513);
        return result;
    }

    /**
     * 获取当前所有更新节点
     */
    public ArrayList<UpdateNode> getUpdateNodes() {
        ANRTrace.e(45515);
        ArrayList<UpdateNode> result = updateNodes;
        ANRTrace.a(45515);
        return result;
    }

    /**
     * The incoming graph is changed in place: each preview and output node of the current graph
     * that it lacks is appended after its own entries, so nodes indexed by addNode stay reachable
     * after the swap.
     */
    public void setGraph(NodeGraph graph) {
        ANRTrace.e(45519);
        for (int i = 0, size = this.graph.previewNodes.size(); i < size; i++) {
            if (!graph.previewNodes.contains(this.graph.previewNodes.get(i))) {
                graph.previewNodes.add(this.graph.previewNodes.get(i));
            }
        }
        for (int i = 0, size = this.graph.outputNodes.size(); i < size; i++) {
            if (!graph.outputNodes.contains(this.graph.outputNodes.get(i))) {
                graph.outputNodes.add(this.graph.outputNodes.get(i));
            }
        }
        this.graph = graph;
        ANRTrace.a(45519);
    }

    public static class Builder {

        private final ArrayList<Node> nodes = new ArrayList<>();

        public Builder addNode(Node node) {
            ANRTrace.e(45964);
            nodes.add(node);
            ANRTrace.a(45964);
            return this;
        }

        /**
         * CameraMode is source-retained, so nothing checks mode at run time.
         */
        public NodeServer build(@CameraMode String mode) {
            ANRTrace.e(45965);
            NodeServer server = new NodeServer(this, mode);
            ANRTrace.a(45965);
            return server;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CameraMode.MODE_NORMAL, CameraMode.MODE_ARCORE, CameraMode.MODE_OTHER})
    public @interface CameraMode {

        String MODE_NORMAL = "NORMAL";

        String MODE_ARCORE = "ARCORE";

        String MODE_OTHER = "OTHER";
    }

    /**
     * Public mutable lists, filled by indexNode and merged by setGraph.
     */
    public static class NodeGraph {
        public List<FocusEventListener> previewNodes = new ArrayList<>();
        // The camera dispatchers walk the same nodes under this name for the lifecycle calls.
        public final List<FocusEventListener> lifecycleNodes = previewNodes;
        public List<OutputNode> outputNodes = new ArrayList<>();
        // The camera dispatcher hands the camera layout to the same nodes under this name.
        public final List<OutputNode> cameraNodes = outputNodes;
    }

    /**
     * Every node added, in the order added, whatever kinds it is.
     */
    public ArrayList<Node> getNodes() {
        return nodes;
    }

    /**
     * Returns the same list as getNodes.
     */
    public ArrayList<Node> getNodesProviders() {
        return getNodes();
    }
}
