package com.renvozo.library.rendercore.engine.egl;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.rendercore.engine.egl.share.ShareContextErrorListener;
import com.renvozo.library.rendercore.engine.egl.thread.EglThread;

public class EglEngine {
    private Object useSecondaryThread;
    private Object inputEglThread;
    private EglThread secondaryEglThread;
    private EglThread primaryEglThread;
    private EventReporter eventReporter;
    private NodeServer nodesServer;

    public Object isUseSecondaryThread() {
        return useSecondaryThread;
    }

    public void addShareContextErrorListener(ShareContextErrorListener shareContextErrorListener) {
    }

    public Object getInputEglThread() {
        return inputEglThread;
    }

    public EglThread getSecondaryEglThread() {
        return secondaryEglThread;
    }

    public EglThread getPrimaryEglThread() {
        return primaryEglThread;
    }

    public void setEventReporter(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public void start() {
    }

    public void setNodesServer(NodeServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    public void removeShareContextErrorListener(ShareContextErrorListener shareContextErrorListener) {
    }

    public void releaseEglCore() {
    }

    public void create(boolean enabled) {
    }

    public void prepareEglCore(Object value) {
    }

    public static class Builder {
    }

    public static class PrepareCallback {

        public void onPrepared() {
        }
    }
}
