/*
 * Runs camera-node detection for each frame, either one node after another on the calling thread
 * or by submitting one DetectTask per active node to CameraExecutor and joining them on a
 * CyclicBarrier. While paused, detect hands back an empty pooled result; otherwise
 * runPrimaryDetection prepares PrimaryDetectable nodes and calls detectAll. detectAll filters
 * nodes through collectNodes and sizes the barrier through prepareBarrier. Results come from a
 * static pool, and callers hand them back through release, which empties their value map. The
 * activeNodes list and the barrier are shared between detectAll and the tasks it starts.
 */
package com.renvozo.library.imagereader;

import com.renvozo.library.camera.node.CameraNode;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.PrimaryDetectable;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.MethodTimeUtils;
import com.renvozo.library.camera.util.ObjectPool;
import com.renvozo.library.camera.util.TraceUtils;
import com.renvozo.library.camera.util.executor.CameraExecutor;
import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.render.core.annotation.GlThread;
import com.renvozo.library.render.core.detector.result.DetectionResultHolder;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CyclicBarrier;

/**
 * Node并行计算器. 支持并行识别的相机检测器，可以根据实际相机节点的个数创建多线程处理画面。
 */
public class ParallelDetector implements FrameProcessor {
    /**
     * Nodes whose isDetectionRequired was true at the last prepareBarrier call; the parallel
     * branch of detectAll submits exactly these.
     */
    private ArrayList<CameraNode> activeNodes = new ArrayList<>();
    private NodeServer nodeProvider;
    /**
     * Has barrierParties + 1 parties, and is kept across frames while the active-node count stays
     * the same.
     */
    private CyclicBarrier barrier;
    private int barrierParties;
    /**
     * Volatile so that onPause and onResume called from another thread are seen by detect.
     */
    private volatile boolean paused = false;
    /**
     * Reused on every collectNodes call, so the returned list is only valid until the next call.
     */
    private final List nodesBuffer = new ArrayList();
    /**
     * When non-null, replaces the provider's node list entirely, skipping the shouldDetect filter.
     */
    private List<CameraNode> overrideNodes;
    /**
     * Shared by all instances; results are taken in acquireResult and returned in release.
     */
    private static ObjectPool<FrameInfo> pool;

    static {
        ANRTrace.e(46509);
        pool = new ObjectPool<>(4);
        ANRTrace.a(46509);
    }

    /**
     * 检测结果的持有类
     */
    public static class ResultHolder {
        /**
         * Concurrent because nodes running in parallel write into the same FrameInfo at once; the
         * same map also backs the DetectionResultHolder.
         */
        public final Map<String, Object> values = new ConcurrentHashMap<>(8);
    }

    /**
     * 任务运行的Node
     */
    void runNode(FrameState frameState, FrameInfo result, CameraNode node) {
        // Wraps node.process with a trace section, start and end marks on the frame's timing
        // collector keyed by the node name, and optional cost logging; it is called directly on
        // the serial path and from DetectTask threads on the parallel path.
        ANRTrace.e(46498);
        String name = node.getName();
        TimeConsumingCollector TimeConsumingCollector = frameState.timing;
        TraceUtils.beginSection(name);
        if (TimeConsumingCollector != null) {
            TimeConsumingCollector.startProcess(name);
        }
        long s = 0;
        if (MethodTimeUtils.isEnabled()) {
            s = System.currentTimeMillis();
        }
        node.process(frameState, result);
        if (MethodTimeUtils.isEnabled()) {
            MethodTimeUtils.logMethodCost(node, "process", s);
        }
        if (TimeConsumingCollector != null) {
            TimeConsumingCollector.endProcess(name);
        }
        TraceUtils.endSection();
        ANRTrace.a(46498);
    }

    /**
     * 执行所有需要的主检测，返回检测结果
     */
    @GlThread
    private FrameInfo runPrimaryDetection(FrameState frameState) {
        ANRTrace.e(46497);
        // A result is taken before the node list is checked, so a FrameInfo is returned even when
        // the provider gives no nodes.
        FrameInfo result = acquireResult();

        TraceUtils.beginSection("primary_all_required_detections");
        TimeConsumingCollector TimeConsumingCollector = frameState.timing;
        if (TimeConsumingCollector != null) {
            TimeConsumingCollector.startProcess("primary_all_required_detections");
        }

        ArrayList<CameraNode> nodes = nodeProvider.getCameraNodes();
        if (nodes == null) {
            CameraLog.debug("Detector", "run detect but nodesProviders is null");
        } else {
            // prepareDetection runs on every PrimaryDetectable node before detectAll, whose
            // collectNodes then asks each one shouldDetect.
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.get(i) instanceof PrimaryDetectable) {
                    ((PrimaryDetectable) nodes.get(i)).prepareDetection();
                }
            }
            detectAll(frameState, result);
            if (TimeConsumingCollector != null) {
                TimeConsumingCollector.endProcess("primary_all_required_detections");
            }
            TraceUtils.endSection();
        }

        ANRTrace.a(46497);
        return result;
    }

    /**
     * 运行之前，验证Node处于运转还是不需要运行，然后创建相应的Node多线程
     */
    private boolean prepareBarrier(List<CameraNode> nodes) {
        // Returns true when the nodes should run one after another. Example: with three nodes of
        // which two need detection, p is 2 and the barrier gets 3 parties; with the same count
        // next frame it is reused; with a count of 1 it returns true and keeps the old barrier.
        ANRTrace.e(46504);
        int size = nodes.size();
        activeNodes.clear();
        int p = 0;
        for (int i = 0; i < size; i++) {
            CameraNode node = nodes.get(i);
            if (node.isDetectionRequired()) {
                p++;
                activeNodes.add(node);
            }
        }
        if (p <= 1) {
            ANRTrace.a(46504);
            return true;
        }
        // 当前并行任务的节点数目相同不要创建barrier
        if (barrier == null || p != barrierParties) {
            // The extra party is the thread in detectAll, which awaits alongside the tasks.
            barrier = new CyclicBarrier(p + 1);
            barrierParties = p;
        }
        ANRTrace.a(46504);
        return false;
    }

    private FrameInfo acquireResult() {
        ANRTrace.e(46499);
        // The pool may return null when it is empty; a new FrameInfo then gets a ResultHolder
        // whose map also backs detectedData, and release relies on that ResultHolder cast.
        FrameInfo result = pool.acquire();
        if (result == null) {
            result = new FrameInfo();
            result.result = new ResultHolder();
            result.detectedData = new DetectionResultHolder(((ResultHolder) result.result).values);
        }
        ANRTrace.a(46499);
        return result;
    }

    /**
     * 等待所有并行任务到达barrier
     */
    void awaitBarrier() {
        ANRTrace.e(46503);
        // Read once into a local, so a replacement of the field during the wait does not change
        // which barrier this call awaits.
        CyclicBarrier barrier = this.barrier;
        if (barrier != null) {
            // On interruption or a broken barrier the stack trace is printed and the caller simply
            // carries on.
            try {
                barrier.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (BrokenBarrierException e) {
                e.printStackTrace();
            }
        }
        ANRTrace.a(46503);
    }

    private List<CameraNode> collectNodes() {
        ANRTrace.e(46505);
        // Nodes that are not PrimaryDetectable are always kept; PrimaryDetectable nodes are kept
        // only when shouldDetect is true. isDetectionRequired is checked later, in prepareBarrier.
        if (overrideNodes == null) {
            List nodes = nodeProvider.getCameraNodes();
            nodesBuffer.clear();
            List nodes2 = nodesBuffer;
            for (int i = 0; i < nodes.size(); i++) {
                if (!(nodes.get(i) instanceof PrimaryDetectable) || ((PrimaryDetectable) nodes.get(i)).shouldDetect()) {
                    nodes2.add(nodes.get(i));
                }
            }
            ANRTrace.a(46505);
            return nodes2;
        } else {
            ANRTrace.a(46505);
            return overrideNodes;
        }
    }

    private boolean isParallelEnabled() {
        ANRTrace.e(46506);
        ANRTrace.a(46506);
        // Always true, so only prepareBarrier decides between the serial and parallel paths.
        return true;
    }

    @Override
    public int getFeatures() {
        ANRTrace.e(46502);
        // Ors together every node's required feature bits, giving 0 for a null list; for example,
        // nodes needing 0b01 and 0b10 yield 0b11.
        ArrayList<CameraNode> nodes = nodeProvider.getCameraNodes();
        int features = 0;
        if (nodes != null) {
            Iterator<CameraNode> iterator = nodes.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                CameraNode node = iterator.next();
                features |= node.getRequiredFeatures();
            }
        }
        ANRTrace.a(46502);
        return features;
    }

    @GlThread
    @Override
    public FrameInfo detect(FrameState frameState) {
        ANRTrace.e(46502);
        FrameInfo result;
        // While paused no node runs, but the caller still gets a pooled result that it can
        // release.
        if (paused) {
            if (CameraLog.isEnabled()) {
                CameraLog.log("Detector", "Stop Detection after onPause() is called.");
            }
            result = acquireResult();
        } else {
            result = runPrimaryDetection(frameState);
        }
        ANRTrace.a(46502);
        return result;
    }

    public void setNodeProvider(NodeServer nodeProvider) {
        ANRTrace.e(46501);
        this.nodeProvider = nodeProvider;
        ANRTrace.a(46501);
    }

    public void release(FrameInfo result) {
        ANRTrace.e(46500);
        // The map is cleared before the result goes back to the pool, so the next acquire starts
        // empty; a null argument is ignored.
        if (result != null) {
            ((ResultHolder) result.result).values.clear();
            pool.release(result);
        }
        ANRTrace.a(46500);
    }

    /**
     * 运行Detector中的Node
     * 1：串行运转Node逻辑中的Task
     * 2：并行运转Node逻辑中的Task
     */
    public void detectAll(FrameState frameState, FrameInfo result) {
        ANRTrace.e(46498);
        List<CameraNode> nodes = collectNodes();
        // The serial path is taken when at most one node needs detection, so it creates no tasks
        // and needs no barrier.
        boolean serial = prepareBarrier(nodes);
        if (serial || !isParallelEnabled()) {
            for (int i = 0, size = nodes.size(); i < size; i++) {
                CameraNode node = nodes.get(i);
                // Checked again here because the collected list still holds nodes that need no
                // detection.
                if (node.isDetectionRequired()) {
                    runNode(frameState, result, node);
                }
            }
        } else {
            int i = 0, size = activeNodes.size();
            for (; i < size; i++) {
                CameraNode node = activeNodes.get(i);
                // 任务名附带当前并行Node的数目
                CameraExecutor.execute(new DetectTask(this, node.getName() + "_Count_" + size, node, frameState, result));
            }
            // Blocks until all size tasks and this thread have arrived, so result is complete when
            // detectAll returns.
            awaitBarrier();
            // Puts the barrier back to its initial state before it may be reused on the next
            // frame.
            barrier.reset();
        }
        ANRTrace.a(46498);
    }

    public void setOverrideNodes(List<CameraNode> overrideNodes) {
        ANRTrace.e(46494);
        // Passing null returns to the provider's nodes.
        this.overrideNodes = overrideNodes;
        ANRTrace.a(46494);
    }

    public void onResume() {
        ANRTrace.e(46495);
        // Read by detect on the next frame.
        paused = false;
        ANRTrace.a(46495);
    }

    public void onPause() {
        ANRTrace.e(46496);
        paused = true;
        ANRTrace.a(46496);
    }

    public void clearActiveNodes() {
        ANRTrace.e(46507);
        // prepareBarrier rebuilds this list on the next detection pass.
        activeNodes.clear();
        ANRTrace.a(46507);
    }
}
