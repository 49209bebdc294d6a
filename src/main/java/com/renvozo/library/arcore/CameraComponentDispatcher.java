/*
 * Fans camera, gesture and ARCore events out to the nodes held by a NodeServer, choosing receivers
 * by the interface each node implements. Lifecycle calls go first to the graph's lifecycleNodes,
 * each timed while MethodTimeUtils is enabled, and then to every data node that is a
 * LifecycleListener. Layout calls go to the graph's outputNodes, while gesture, frame-rect,
 * orientation and AR calls walk getDataNodes() in list order. Gesture and FrameListener walks read
 * the shared blockableEnabled flag and end at the first BlockableDataNode while it is false, so
 * list order decides who still hears an event. Each dispatch body opens an ANRTrace section and
 * closes it with the same id before returning, and the short methods at the bottom only forward
 * the layout's and the ARCore camera's calls to these dispatchers.
 */
package com.renvozo.library.arcore;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.camera.component.ArComponent;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.component.preview.MTSurfaceView;
import com.renvozo.library.camera.node.Node;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.CameraEventListener;
import com.renvozo.library.camera.node.impl.CameraLayoutCreator;
import com.renvozo.library.camera.node.impl.CameraLifecycleListener;
import com.renvozo.library.camera.node.impl.DigestTarget;
import com.renvozo.library.camera.node.impl.FirstFrameListener;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.node.impl.FocusStateListener;
import com.renvozo.library.camera.node.impl.FrameListener;
import com.renvozo.library.camera.node.impl.LifecycleListener;
import com.renvozo.library.camera.node.impl.OutputNode;
import com.renvozo.library.camera.node.impl.PermissionListener;
import com.renvozo.library.camera.node.impl.RotationListener;
import com.renvozo.library.camera.node.impl.blockable.BlockableDataNode;
import com.renvozo.library.camera.util.MTGestureDetector;
import com.renvozo.library.camera.util.MethodTimeUtils;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能(ARECamera 层组件（生命周期，事件）的分发器)
 */
public class CameraComponentDispatcher implements MTCameraLayout.CameraLayoutCallback {
    /**
     * Source of every receiver: getDataNodes() supplies the ordered list walked by the gesture,
     * frame, orientation and AR dispatches, and getGraph() supplies the lifecycleNodes and
     * outputNodes lists used by the lifecycle and layout dispatches.
     */
    private NodeServer components;
    private ArCoreCamera listener;

    /**
     * 默认是false，
     * 为 false 时，分发遇到 BlockableDataNode 即停止
     */
    private boolean blockableEnabled = false;

    /**
     * Stores both references as given, with no null check; a null NodeServer would only show up as
     * a NullPointerException on the first dispatch that reads it.
     */
    public CameraComponentDispatcher(NodeServer components, ArCoreCamera listener) {
        this.components = components;
        this.listener = listener;
    }

    /**
     * Returns false only for a BlockableDataNode while blockableEnabled is false; every other node
     * passes, and every node passes once the flag is true. Callers treat false as the end of the
     * walk, not a skip: with data nodes [A, B (blockable), C] and the flag false, A is called,
     * then the walk stops at B, so neither B nor C is called.
     */
    private boolean canDispatch(Node node) {
        // The trace section opens before the check and closes before the single return, so it
        // stays paired on both branches.
        ANRTrace.begin(43020);
        boolean result;
        if (!blockableEnabled && node instanceof BlockableDataNode) {
            result = false;
        } else {
            result = true;
        }
        ANRTrace.end(43020);
        return result;
    }

    /**
     * Calls onArStart on each ArComponent among the data nodes, in list order, skipping everything
     * else. Like the other plain AR dispatches here, it is neither timed nor stopped by the
     * blockable flag; dispatchArResume at the bottom forwards here.
     */
    void dispatchArStart() {
        ANRTrace.begin(42972);
        // The list is asked for again on every dispatch rather than kept in a field, so each walk
        // sees whatever getDataNodes() returns at that moment.
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof ArComponent) {
                ((ArComponent) args.get(i)).onArStart();
            }
        }
        ANRTrace.end(42972);
    }

    /**
     * Runs onDestroy in two passes: every graph lifecycle node first, then every data node that
     * implements LifecycleListener. A node reachable through both lists receives onDestroy once
     * per list, and the graph pass always finishes before any data node hears it, the same order
     * used for create.
     */
    public void dispatchDestroy(CameraContainer container) {
        ANRTrace.begin(43013);
        // The graph list is typed FocusEventListener yet receives all the lifecycle calls; its
        // elements are called with no type filter and no blockable check.
        List<FocusEventListener> lifecycleNodes = this.components.getGraph().lifecycleNodes;
        for (int i = 0; i < lifecycleNodes.size(); i++) {
            long cost;
            // While timing is enabled, cost holds the start time in milliseconds for
            // logMethodCost; otherwise it is 0 and is not read, since logging sits behind the same
            // check.
            if (MethodTimeUtils.isEnabled()) {
                cost = System.currentTimeMillis();
            } else {
                cost = 0;
            }
            lifecycleNodes.get(i).onDestroy(container);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(lifecycleNodes.get(i), "onDestroy", cost);
            }
        }

        // The second pass filters by instanceof, so data nodes that are not LifecycleListener are
        // ignored; this pass is not timed.
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) args.get(i)).onDestroy(container);
            }
        }
        ANRTrace.end(43013);
    }

    /**
     * Same walk as dispatchArStart but calling onArPause; dispatchPauseArCoreSession at the bottom
     * forwards here.
     */
    void dispatchArPause() {
        ANRTrace.begin(42973);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof ArComponent) {
                ((ArComponent) args.get(i)).onArPause();
            }
        }
        ANRTrace.end(42973);
    }

    /**
     * Package-private like the other AR dispatches, so only code in this package can trigger
     * onArDetach; it reaches every ArComponent in list order.
     */
    void dispatchArDetach() {
        ANRTrace.begin(42974);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof ArComponent) {
                ((ArComponent) args.get(i)).onArDetach();
            }
        }
        ANRTrace.end(42974);
    }

    /**
     * Calls onArAttach on each ArComponent, untimed and without the blockable check.
     */
    void dispatchArAttach() {
        ANRTrace.begin(42975);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof ArComponent) {
                ((ArComponent) args.get(i)).onArAttach();
            }
        }
        ANRTrace.end(42975);
    }

    /**
     * Carries no session or frame, unlike dispatchArSessionFrame; dispatchArSessionUpdate forwards
     * here.
     */
    void dispatchArUpdate() {
        ANRTrace.begin(42966);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof ArComponent) {
                ((ArComponent) args.get(i)).onArUpdate();
            }
        }
        ANRTrace.end(42966);
    }

    /**
     * Calls onArRelease on each ArComponent in data-node order; non-AR nodes are not told.
     */
    void dispatchArRelease() {
        ANRTrace.begin(42967);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof ArComponent) {
                ((ArComponent) args.get(i)).onArRelease();
            }
        }
        ANRTrace.end(42967);
    }

    /**
     * dispatchSessionReset forwards here; every ArComponent gets onArReset with no arguments.
     */
    void dispatchArReset() {
        ANRTrace.begin(42970);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof ArComponent) {
                ((ArComponent) args.get(i)).onArReset();
            }
        }
        ANRTrace.end(42970);
    }

    /**
     * dispatchSessionTeardown forwards here; the walk runs to the end of the list regardless of
     * blockable nodes.
     */
    void dispatchArTeardown() {
        ANRTrace.begin(42971);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof ArComponent) {
                ((ArComponent) args.get(i)).onArTeardown();
            }
        }
        ANRTrace.end(42971);
    }

    /**
     * The message string is handed unchanged to each ArComponent, null included, since nothing
     * here inspects it.
     */
    void dispatchArMessage(String msg) {
        ANRTrace.begin(42969);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof ArComponent) {
                ((ArComponent) args.get(i)).onArMessage(msg);
            }
        }
        ANRTrace.end(42969);
    }

    /**
     * Passes all three arguments unchanged to each ArComponent; the ArCoreCamera handed on is this
     * argument, not the one stored in the listener field.
     */
    void dispatchArSessionFrame(ArCoreCamera arCoreCamera, Session session,
                                ArCoreCamera.CameraProvider cameraProvider) {
        ANRTrace.begin(42968);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof ArComponent) {
                ((ArComponent) args.get(i)).onArSessionFrame(arCoreCamera, session, cameraProvider);
            }
        }
        ANRTrace.end(42968);
    }

    /**
     * True lets gesture and FrameListener dispatches run past blockable nodes; false, the starting
     * value, ends them at the first one. setBlocked sets this flag to the inverse of its argument.
     */
    public void setBlockableEnabled(boolean blockableEnabled) {
        ANRTrace.begin(42965);
        this.blockableEnabled = blockableEnabled;
        ANRTrace.end(42965);
    }

    /**
     * Result is the OR of every called listener's return, and a true from one listener does not
     * stop the walk: with A returning true and B false, both run and true is returned. The walk
     * ends early only at a blockable node, and an empty list or one without listeners yields
     * false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ANRTrace.begin(43000);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            // Only CameraEventListener nodes go through canDispatch, so a blockable node that is
            // not a CameraEventListener never stops a gesture walk.
            if (args.get(i) instanceof CameraEventListener) {
                // The cast assumes every CameraEventListener in the data nodes is also a Node. If
                // one is not, a ClassCastException is thrown here before ANRTrace.end runs.
                if (!canDispatch((Node) args.get(i))) {
                    // break rather than continue: the first blocked listener ends the walk for
                    // every node after it in the list.
                    break;
                }
                // Compound |= on booleans always evaluates its right side, which is why every
                // listener before the stop point is called even after one has returned true.
                result |= ((CameraEventListener) args.get(i)).onTouchEvent(event);
            }
        }

        ANRTrace.end(43000);
        return result;
    }

    /**
     * Both events go to every listener unchanged; the result follows the same OR rule as
     * onTouchEvent.
     */
    @Override
    public boolean onTap(MotionEvent e1, MotionEvent e2) {
        ANRTrace.begin(42977);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onTap(e1, e2);
            }
        }

        ANRTrace.end(42977);
        return result;
    }

    /**
     * All three events are forwarded as received; this class does not pair or check them.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e1, MotionEvent e2, MotionEvent e3) {
        ANRTrace.begin(42990);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onDoubleTap(e1, e2, e3);
            }
        }

        ANRTrace.end(42990);
        return result;
    }

    /**
     * onDown follows the shared walk: listeners in list order, stop at the first blocked one, OR
     * of the returns.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        ANRTrace.begin(42978);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onDown(event);
            }
        }

        ANRTrace.end(42978);
        return result;
    }

    /**
     * The major-finger press goes to the same listeners as onDown; which finger counts as major is
     * decided before this call.
     */
    @Override
    public boolean onMajorFingerDown(MotionEvent event) {
        ANRTrace.begin(42980);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onMajorFingerDown(event);
            }
        }

        ANRTrace.end(42980);
        return result;
    }

    /**
     * Mirrors onMajorFingerDown; a listener that consumes the down is still called here, as
     * nothing tracks earlier results.
     */
    @Override
    public boolean onMajorFingerUp(MotionEvent event) {
        ANRTrace.begin(42979);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onMajorFingerUp(event);
            }
        }

        ANRTrace.end(42979);
        return result;
    }

    /**
     * Second-finger press, forwarded with the same walk and OR result as the major-finger calls.
     */
    @Override
    public boolean onMinorFingerDown(MotionEvent event) {
        ANRTrace.begin(42988);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onMinorFingerDown(event);
            }
        }

        ANRTrace.end(42988);
        return result;
    }

    /**
     * Second-finger release; returns false when no listener is reached.
     */
    @Override
    public boolean onMinorFingerUp(MotionEvent event) {
        ANRTrace.begin(42989);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onMinorFingerUp(event);
            }
        }

        ANRTrace.end(42989);
        return result;
    }

    /**
     * The detector is not passed on, since listeners' onPinchBegin takes no argument; the OR of
     * their results is returned.
     */
    @Override
    public boolean onPinchBegin(MTGestureDetector detector) {
        ANRTrace.begin(42983);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onPinchBegin();
            }
        }

        ANRTrace.end(42983);
        return result;
    }

    /**
     * Listeners get onPinchEnd with no argument and nothing is collected from them; the walk still
     * stops at the first blocked listener.
     */
    @Override
    public void onPinchEnd(MTGestureDetector detector) {
        ANRTrace.begin(42985);
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                ((CameraEventListener) args.get(i)).onPinchEnd();
            }
        }
        ANRTrace.end(42985);
    }

    /**
     * Reads the scale factor once, before the walk, so every listener sees the same value, and
     * returns true whatever the listeners do, even when none are present.
     */
    @Override
    public boolean onPinch(MTGestureDetector detector) {
        ANRTrace.begin(42984);
        float scaleFactor = detector.getScaleFactor();
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                ((CameraEventListener) args.get(i)).onPinch(scaleFactor);
            }
        }
        ANRTrace.end(42984);
        return true;
    }

    /**
     * Both events and both distances reach each listener unchanged; the sign convention is
     * whatever the layout's detector supplies.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent event, float distanceX, float distanceY) {
        ANRTrace.begin(42993);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onScroll(e1, event, distanceX, distanceY);
            }
        }

        ANRTrace.end(42993);
        return result;
    }

    /**
     * Kept apart from onScroll so listeners can react to the major finger only; the walk and
     * result rules are the same.
     */
    @Override
    public boolean onMajorScroll(MotionEvent e1, MotionEvent event, float distanceX, float distanceY) {
        ANRTrace.begin(42994);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onMajorScroll(e1, event, distanceX, distanceY);
            }
        }

        ANRTrace.end(42994);
        return result;
    }

    /**
     * Long press goes through the shared walk; a listener returning true does not keep later
     * listeners from seeing it.
     */
    @Override
    public boolean onLongPress(MotionEvent event) {
        ANRTrace.begin(42991);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onLongPress(event);
            }
        }

        ANRTrace.end(42991);
        return result;
    }

    /**
     * Release after a long press, forwarded with the same walk; an empty list returns false.
     */
    @Override
    public boolean onLongPressUp(MotionEvent event) {
        ANRTrace.begin(42992);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onLongPressUp(event);
            }
        }

        ANRTrace.end(42992);
        return result;
    }

    /**
     * The direction is chosen by the caller, not computed here; this only forwards both events and
     * both velocities to each listener.
     */
    @Override
    public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent event, float velocityX, float velocityY) {
        ANRTrace.begin(42981);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onFlingFromLeftToRight(e1, event, velocityX,
                        velocityY);
            }
        }

        ANRTrace.end(42981);
        return result;
    }

    /**
     * Same forwarding as the left-to-right fling, reaching listeners' onFlingFromRightToLeft.
     */
    @Override
    public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent event, float velocityX, float velocityY) {
        ANRTrace.begin(42982);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onFlingFromRightToLeft(e1, event, velocityX, velocityY);
            }
        }

        ANRTrace.end(42982);
        return result;
    }

    /**
     * Vertical downward fling, forwarded unchanged and combined by OR.
     */
    @Override
    public boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent event, float velocityX, float velocityY) {
        ANRTrace.begin(42996);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onFlingFromTopToBottom(e1, event, velocityX,
                        velocityY);
            }
        }

        ANRTrace.end(42996);
        return result;
    }

    /**
     * Vertical upward fling, forwarded unchanged and combined by OR.
     */
    @Override
    public boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent event, float velocityX, float velocityY) {
        ANRTrace.begin(42997);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onFlingFromBottomToTop(e1, event, velocityX,
                        velocityY);
            }
        }

        ANRTrace.end(42997);
        return result;
    }

    /**
     * The undirected fling callback; the directed ones above are separate calls, and this class
     * does not derive one from the other.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent event, float velocityX, float velocityY) {
        ANRTrace.begin(42995);
        boolean result = false;
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                result |= ((CameraEventListener) args.get(i)).onFling(e1, event, velocityX, velocityY);
            }
        }

        ANRTrace.end(42995);
        return result;
    }

    /**
     * isDown is forwarded as given; onSingleTapInDisplayArea also arrives here, passing its
     * in-area flag in this slot.
     */
    @Override
    public void onGestureEnd(MotionEvent e1, MotionEvent event, boolean isDown) {
        ANRTrace.begin(42976);
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                ((CameraEventListener) args.get(i)).onGestureEnd(e1, event, isDown);
            }
        }
        ANRTrace.end(42976);
    }

    /**
     * Void callback: nothing is collected, but a blocked listener still ends the walk.
     */
    @Override
    public void onShowPress(MotionEvent event) {
        ANRTrace.begin(42999);
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                ((CameraEventListener) args.get(i)).onShowPress(event);
            }
        }
        ANRTrace.end(42999);
    }

    /**
     * The screen point and event are handed on as received; this class does no coordinate
     * conversion.
     */
    @Override
    public void onCancel(PointF screenPointF, MotionEvent event) {
        ANRTrace.begin(42998);
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraEventListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                ((CameraEventListener) args.get(i)).onCancel(screenPointF, event);
            }
        }
        ANRTrace.end(42998);
    }

    /**
     * Goes to the graph's outputNodes, not the data nodes, with no type filter and no blockable
     * stop, so every output node gets each layout change.
     */
    @Override
    public void dispatchLayoutChanged(MTCameraLayout layout, Rect newParamsRegion, Rect newPreviewRegion) {
        ANRTrace.begin(42986);
        List<OutputNode> pack = this.components.getGraph().outputNodes;
        for (int i = 0; i < pack.size(); i++) {
            pack.get(i).onLayoutChanged(layout, newParamsRegion, newPreviewRegion);
        }
        ANRTrace.end(42986);
    }

    /**
     * Asks only the first CameraLayoutCreator in data-node order; later creators are never
     * consulted. Returns null when the list is empty or holds no creator, so callers must handle a
     * null layout.
     */
    public MTCameraLayout createCameraLayout(MTSurfaceView surfaceView) {
        ANRTrace.begin(43001);
        ArrayList<Object> args = this.components.getDataNodes();
        MTCameraLayout layout = null;

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraLayoutCreator) {
                layout = ((CameraLayoutCreator) args.get(i)).createCameraLayout(surfaceView);
                break;
            }
        }

        ANRTrace.end(43001);
        return layout;
    }

    /**
     * Tells every output node, timing each call while MethodTimeUtils is enabled; setCameraLayout
     * forwards here and nothing is stored in this class.
     */
    public void dispatchCameraLayoutCreated(MTCameraLayout mCameraLayout) {
        ANRTrace.begin(43001);
        List<OutputNode> pack = this.components.getGraph().outputNodes;
        for (int i = 0; i < pack.size(); i++) {
            long cost;
            if (MethodTimeUtils.isEnabled()) {
                cost = System.currentTimeMillis();
            } else {
                cost = 0;
            }
            pack.get(i).onCameraLayoutCreated(mCameraLayout);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(pack.get(i), "onCameraLayoutCreated", cost);
            }
        }
        ANRTrace.end(43001);
    }

    /**
     * Calls setRotation on each RotationListener; the cost is logged under the label
     * onActivityOrientationChanged, so timing logs show that name rather than setRotation.
     */
    @Override
    public void dispatchActivityOrientationChanged(int orientation) {
        ANRTrace.begin(42987);
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof RotationListener) {
                // Starts at 0 and takes the clock only while timing is enabled; the log call reads
                // it only under the same check.
                long dispatchTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    dispatchTime = System.currentTimeMillis();
                }
                ((RotationListener) args.get(i)).setRotation(orientation);
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(args.get(i), "onActivityOrientationChanged", dispatchTime);
                }
            }
        }
        ANRTrace.end(42987);
    }

    /**
     * Two passes like the other lifecycle dispatches, all sharing one outState; keys written by
     * earlier receivers are visible to later ones, and a key written twice keeps the later
     * writer's value, as Bundle puts replace.
     */
    public void dispatchSaveInstanceState(CameraContainer container, @NonNull Bundle outState) {
        ANRTrace.begin(43003);
        List<FocusEventListener> lifecycleNodes = this.components.getGraph().lifecycleNodes;

        for (int i = 0; i < lifecycleNodes.size(); i++) {
            long cost;
            if (MethodTimeUtils.isEnabled()) {
                cost = System.currentTimeMillis();
            } else {
                cost = 0;
            }
            lifecycleNodes.get(i).onSaveInstanceState(container, outState);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(lifecycleNodes.get(i), "onSaveInstanceState", cost);
            }
        }

        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) args.get(i)).onSaveInstanceState(container, outState);
            }
        }
        ANRTrace.end(43003);
    }

    /**
     * The same array instances go to every PermissionListener in list order;
     * dispatchRequestPermissionsResult forwards here.
     */
    public void dispatchPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ANRTrace.begin(43002);
        ArrayList<Object> args = this.components.getDataNodes();

        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof PermissionListener) {
                ((PermissionListener) args.get(i)).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        ANRTrace.end(43002);
    }

    /**
     * Calls onBeforeFrame on each DigestTarget, untimed and without the blockable check.
     */
    public void dispatchBeforeFrame() {
        ANRTrace.begin(43004);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof DigestTarget) {
                ((DigestTarget) args.get(i)).onBeforeFrame();
            }
        }
        ANRTrace.end(43004);
    }

    /**
     * Graph lifecycle nodes get onViewCreated before data-node LifecycleListeners;
     * dispatchSetupCamera forwards here.
     */
    public void dispatchViewCreated(@NonNull CameraContainer container, Bundle savedInstanceState) {
        ANRTrace.begin(43005);
        List<FocusEventListener> lifecycleNodes = this.components.getGraph().lifecycleNodes;
        for (int i = 0; i < lifecycleNodes.size(); i++) {
            long cost;
            if (MethodTimeUtils.isEnabled()) {
                cost = System.currentTimeMillis();
            } else {
                cost = 0;
            }
            lifecycleNodes.get(i).onViewCreated(container, savedInstanceState);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(lifecycleNodes.get(i), "onViewCreated", cost);
            }
        }

        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) args.get(i)).onViewCreated(container, savedInstanceState);
            }
        }
        ANRTrace.end(43005);
    }

    /**
     * The only non-gesture dispatch that uses canDispatch: it ends at the first blocked
     * FrameListener, so while blocked, frame listeners after it in the list miss rect updates.
     */
    public void dispatchValidRectChange(RectF glPreviewRegion, boolean previewRegionChanged, Rect previewValidRect,
                                        boolean validRectChanged, Rect validRect) {
        ANRTrace.begin(43006);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof FrameListener) {
                if (!canDispatch((Node) args.get(i))) {
                    break;
                }
                // The clock is read after the blockable check, so the logged cost covers only the
                // listener callback.
                long validRectTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    validRectTime = System.currentTimeMillis();
                }
                ((FrameListener) args.get(i)).onValidRectChange(glPreviewRegion, previewRegionChanged, previewValidRect,
                        validRectChanged, validRect);
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(args.get(i), "onValidRectChange", validRectTime);
                }
            }
        }
        ANRTrace.end(43006);
    }

    /**
     * Reaches every FocusStateListener with no blockable stop, each call timed while enabled;
     * dispatchDisplayRectChanged forwards here.
     */
    public void dispatchValidRectOnTextureChange(RectF glPreviewRegion, Rect previewValidRect) {
        ANRTrace.begin(43007);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof FocusStateListener) {
                long dispatchTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    dispatchTime = System.currentTimeMillis();
                }
                ((FocusStateListener) args.get(i)).onValidRectOnTextureChange(glPreviewRegion, previewValidRect);
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(args.get(i), "onValidRectOnTextureChange", dispatchTime);
                }
            }
        }
        ANRTrace.end(43007);
    }

    /**
     * Graph lifecycle nodes pause before data-node LifecycleListeners; the order matches
     * dispatchResume rather than reversing it.
     */
    public void dispatchPause(CameraContainer container) {
        ANRTrace.begin(43011);
        List<FocusEventListener> lifecycleNodes = this.components.getGraph().lifecycleNodes;
        for (int i = 0; i < lifecycleNodes.size(); i++) {
            long cost;
            if (MethodTimeUtils.isEnabled()) {
                cost = System.currentTimeMillis();
            } else {
                cost = 0;
            }
            lifecycleNodes.get(i).onPause(container);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(lifecycleNodes.get(i), "onPause", cost);
            }
        }

        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) args.get(i)).onPause(container);
            }
        }
        ANRTrace.end(43011);
    }

    /**
     * First of the lifecycle dispatches; savedInstanceState may be null and is passed through to
     * both passes unchecked.
     */
    public void dispatchCreate(CameraContainer container, @Nullable Bundle savedInstanceState) {
        ANRTrace.begin(43008);
        List<FocusEventListener> lifecycleNodes = this.components.getGraph().lifecycleNodes;
        for (int i = 0; i < lifecycleNodes.size(); i++) {
            long cost;
            if (MethodTimeUtils.isEnabled()) {
                cost = System.currentTimeMillis();
            } else {
                cost = 0;
            }
            lifecycleNodes.get(i).onCreate(container, savedInstanceState);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(lifecycleNodes.get(i), "onCreate", cost);
            }
        }

        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) args.get(i)).onCreate(container, savedInstanceState);
            }
        }
        ANRTrace.end(43008);
    }

    /**
     * Graph pass timed per node, then the untimed LifecycleListener pass.
     */
    public void dispatchResume(CameraContainer container) {
        ANRTrace.begin(43010);
        List<FocusEventListener> lifecycleNodes = this.components.getGraph().lifecycleNodes;
        for (int i = 0; i < lifecycleNodes.size(); i++) {
            long cost;
            if (MethodTimeUtils.isEnabled()) {
                cost = System.currentTimeMillis();
            } else {
                cost = 0;
            }
            lifecycleNodes.get(i).onResume(container);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(lifecycleNodes.get(i), "onResume", cost);
            }
        }

        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) args.get(i)).onResume(container);
            }
        }
        ANRTrace.end(43010);
    }

    /**
     * Same two-pass order as create and resume; no blockable check applies to lifecycle calls.
     */
    public void dispatchStart(CameraContainer container) {
        ANRTrace.begin(43009);
        List<FocusEventListener> lifecycleNodes = this.components.getGraph().lifecycleNodes;
        for (int i = 0; i < lifecycleNodes.size(); i++) {
            long cost;
            if (MethodTimeUtils.isEnabled()) {
                cost = System.currentTimeMillis();
            } else {
                cost = 0;
            }
            lifecycleNodes.get(i).onStart(container);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(lifecycleNodes.get(i), "onStart", cost);
            }
        }

        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) args.get(i)).onStart(container);
            }
        }
        ANRTrace.end(43009);
    }

    /**
     * Stops graph lifecycle nodes first, then data-node LifecycleListeners, keeping the same order
     * used to start them.
     */
    public void dispatchStop(CameraContainer container) {
        ANRTrace.begin(43012);
        List<FocusEventListener> lifecycleNodes = this.components.getGraph().lifecycleNodes;
        for (int i = 0; i < lifecycleNodes.size(); i++) {
            long cost;
            if (MethodTimeUtils.isEnabled()) {
                cost = System.currentTimeMillis();
            } else {
                cost = 0;
            }
            lifecycleNodes.get(i).onStop(container);
            if (MethodTimeUtils.isEnabled()) {
                MethodTimeUtils.logMethodCost(lifecycleNodes.get(i), "onStop", cost);
            }
        }

        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof LifecycleListener) {
                ((LifecycleListener) args.get(i)).onStop(container);
            }
        }
        ANRTrace.end(43012);
    }

    @MainThread
    protected void dispatchDeviceOrientationChanged(int orientation) {
        ANRTrace.begin(43016);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraLifecycleListener) {
                long cost;
                if (MethodTimeUtils.isEnabled()) {
                    cost = System.currentTimeMillis();
                } else {
                    cost = 0;
                }
                ((CameraLifecycleListener) args.get(i)).onDeviceOrientationChanged(orientation);
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(args.get(i), "onDeviceOrientationChanged", cost);
                }
            }
        }
        ANRTrace.end(43016);
    }

    /**
     * Same receivers as dispatchDeviceOrientationChanged, but untimed;
     * dispatchRawOrientationChanged forwards here.
     */
    @MainThread
    protected void dispatchDeviceOrientationLocked(int orientation) {
        ANRTrace.begin(43017);
        ArrayList<Object> args = this.components.getDataNodes();
        for (int i = 0; i < args.size(); i++) {
            if (args.get(i) instanceof CameraLifecycleListener) {
                ((CameraLifecycleListener) args.get(i)).onDeviceOrientationLocked(orientation);
            }
        }
        ANRTrace.end(43017);
    }

    /**
     * Reaches ArComponent and FirstFrameListener nodes in one walk, each call timed while enabled;
     * dispatchSessionStarted forwards here.
     */
    public void dispatchFirstFrameAvailable() {
        ANRTrace.begin(43014);
        ArrayList<Object> args = this.components.getDataNodes();
        // The early return closes the trace itself so begin and end stay paired; an empty list
        // would leave the loop doing nothing anyway.
        if (args.size() <= 0) {
            ANRTrace.end(43014);
            return;
        }
        for (int i = 0; i < args.size(); i++) {
            if ((args.get(i) instanceof ArComponent)) {
                long dispatchTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    dispatchTime = System.currentTimeMillis();
                }
                ((ArComponent) args.get(i)).onFirstFrameAvailable();
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(args.get(i), "onFirstFrameAvailable", dispatchTime);
                }
            } else if (args.get(i) instanceof FirstFrameListener) {
                long dispatchTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    dispatchTime = System.currentTimeMillis();
                }
                ((FirstFrameListener) args.get(i)).onFirstFrameAvailable();
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(args.get(i), "onFirstFrameAvailable", dispatchTime);
                }
            }
        }
        ANRTrace.end(43014);
    }

    /**
     * Only ArComponent nodes hear this; the cost is logged under the label afterCameraStopPreview.
     */
    void dispatchAfterStopPreview() {
        ANRTrace.begin(43018);
        ArrayList<Object> args = this.components.getDataNodes();
        // Same paired early return as the first-frame dispatch.
        if (args.size() <= 0) {
            ANRTrace.end(43018);
            return;
        }
        for (int i = 0; i < args.size(); i++) {
            if ((args.get(i) instanceof ArComponent)) {
                long dispatchTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    dispatchTime = System.currentTimeMillis();
                }
                ((ArComponent) args.get(i)).onAfterCameraStopPreview();
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(args.get(i), "afterCameraStopPreview", dispatchTime);
                }
            }
        }
        ANRTrace.end(43018);
    }

    /**
     * Only ArComponent nodes hear this, logged as afterSwitchCamera; dispatchCameraSwitched
     * forwards here.
     */
    void dispatchAfterSwitchCamera() {
        ANRTrace.begin(43019);
        ArrayList<Object> args = this.components.getDataNodes();
        if (args.size() <= 0) {
            ANRTrace.end(43019);
            return;
        }
        for (int i = 0; i < args.size(); i++) {
            if ((args.get(i) instanceof ArComponent)) {
                long dispatchTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    dispatchTime = System.currentTimeMillis();
                }
                ((ArComponent) args.get(i)).onAfterSwitchCamera();
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(args.get(i), "afterSwitchCamera", dispatchTime);
                }
            }
        }
        ANRTrace.end(43019);
    }


    /**
     * 分发 当ARCore 追踪状态变化时的事件
     */
    public void dispatchTrackStateChange(@Nullable TrackingState pre, TrackingState current) {
        // pre may be null and is passed as is; nothing compares pre and current, so a call with
        // equal states still reaches every ArComponent.
        ANRTrace.begin(43015);
        ArrayList<Object> args = this.components.getDataNodes();
        if (args.size() <= 0) {
            ANRTrace.end(43015);
            return;
        }
        for (int i = 0; i < args.size(); i++) {
            if ((args.get(i) instanceof ArComponent)) {
                long dispatchTime = 0;
                if (MethodTimeUtils.isEnabled()) {
                    dispatchTime = System.currentTimeMillis();
                }
                ((ArComponent) args.get(i)).onTrackStateChange(pre, current);
                if (MethodTimeUtils.isEnabled()) {
                    MethodTimeUtils.logMethodCost(args.get(i), "onTrackStateChange", dispatchTime);
                }
            }
        }
        ANRTrace.end(43015);
    }



    /** Blocked: dispatch stops at the AR layer's blockable nodes, so camera frames do not reach it. */
    public void setBlocked(boolean blocked) {
        // Inverts its argument: setBlocked(true) clears blockableEnabled so walks end at blockable
        // nodes, and setBlocked(false) lets them through.
        setBlockableEnabled(!blocked);
    }

    // The camera layout's callbacks, led to this dispatcher's own calls.

    @Override
    public void onSingleTapInDisplayArea(MotionEvent motionEvent, MotionEvent e, boolean isInArea) {
        // The tap's two events and the in-area flag go to onGestureEnd, so listeners see the tap
        // as a gesture end, under the blockable rule.
        onGestureEnd(motionEvent, e, isInArea);
    }

    @Override
    public void onActivityOrientationChanged(int newOrientation) {
        // Forwards unchanged, so RotationListener nodes get the new orientation through
        // setRotation.
        dispatchActivityOrientationChanged(newOrientation);
    }

    @Override
    public void onLayoutChanged(MTCameraLayout layout, Rect previewRect, Rect validRect) {
        // The layout's previewRect lands in dispatchLayoutChanged's newParamsRegion slot and
        // validRect in newPreviewRegion.
        dispatchLayoutChanged(layout, previewRect, validRect);
    }

    // The ARCore camera's calls, under the names of the events they dispatch.

    void dispatchTrackingStateChanged(TrackingState oldState, TrackingState newState) {
        // Old and new states map to pre and current in that order.
        dispatchTrackStateChange(oldState, newState);
    }

    void dispatchSessionTeardown() {
        // Routes the session teardown to ArComponent.onArTeardown.
        dispatchArTeardown();
    }

    void dispatchSessionReset() {
        // Routes the session reset to ArComponent.onArReset.
        dispatchArReset();
    }

    void dispatchCameraSwitched() {
        // Routes the switch to ArComponent.onAfterSwitchCamera, with the empty-list early return.
        dispatchAfterSwitchCamera();
    }

    void dispatchArSessionUpdate() {
        // Routes the per-update call to ArComponent.onArUpdate, which carries no frame.
        dispatchArUpdate();
    }

    void dispatchPauseArCoreSession() {
        // Routes the session pause to ArComponent.onArPause.
        dispatchArPause();
    }

    /**
     * The session runs again: the nodes see it as an ARCore start.
     */
    void dispatchArResume() {
        // Reaches ArComponent.onArStart.
        dispatchArStart();
    }

    /**
     * The session is set up with the camera's aspect ratio: the nodes learn the first frame comes.
     */
    void dispatchSessionStarted() {
        // Reaches both ArComponent and FirstFrameListener nodes through
        // dispatchFirstFrameAvailable.
        dispatchFirstFrameAvailable();
    }

    void dispatchRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Arguments pass through in order to every PermissionListener.
        dispatchPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The device's orientation in whole quarter turns; the raw one is the sensor's as it comes.
     */
    void dispatchRotationChanged(int degrees) {
        // Lands in the main-thread-annotated dispatch that times each CameraLifecycleListener.
        dispatchDeviceOrientationChanged(degrees);
    }

    void dispatchRawOrientationChanged(int rotation) {
        // Lands in onDeviceOrientationLocked, untimed.
        dispatchDeviceOrientationLocked(rotation);
    }

    void dispatchSetupCamera(CameraContainer container, Bundle savedInstanceState) {
        // Runs the two-pass onViewCreated dispatch.
        dispatchViewCreated(container, savedInstanceState);
    }

    void setCameraLayout(MTCameraLayout cameraLayout) {
        // Stores nothing here; it only tells the output nodes the layout was created.
        dispatchCameraLayoutCreated(cameraLayout);
    }

    void dispatchRectsUpdated(RectF validSurfaceRegion, boolean displayChanged, Rect newDisplayRect,
                              boolean validRegionChanged, Rect newValidRegion) {
        // Arguments map in order: validSurfaceRegion to glPreviewRegion, displayChanged to
        // previewRegionChanged, newDisplayRect to previewValidRect, validRegionChanged to
        // validRectChanged, newValidRegion to validRect.
        dispatchValidRectChange(validSurfaceRegion, displayChanged, newDisplayRect, validRegionChanged, newValidRegion);
    }

    void dispatchDisplayRectChanged(RectF validSurfaceRegion, Rect newDisplayRect) {
        // validSurfaceRegion becomes glPreviewRegion and newDisplayRect becomes previewValidRect
        // for each FocusStateListener.
        dispatchValidRectOnTextureChange(validSurfaceRegion, newDisplayRect);
    }
}
