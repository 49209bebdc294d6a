/*
 * Holds three FIFO queues of Runnables, each tied to a camera event: start tasks to
 * onCameraStarted, stop tasks to onCameraClosed, and preview tasks to prepareTextureCallback. When
 * its queue is non-empty, each of these callbacks posts a drain to the main thread that polls and
 * runs tasks until the queue is empty. The queueXOnMain methods post the add itself to the main
 * thread, while queueX and runX act directly on the calling thread. ArrayDeque has no locking of
 * its own. Every other listener callback only records trace calls, apart from
 * afterCameraStartPreview, which logs a warning.
 */
package com.elrovio.camera;

import androidx.annotation.NonNull;

import com.elrovio.util.MainThread2;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * 在相机回调中执行排队的任务。
 */
@Deprecated
public class CameraTaskDispatcher implements com.renvozo.library.camera.node.impl.ParamsListener,
        com.renvozo.library.camera.node.impl.PreviewListener, com.renvozo.library.camera.node.impl.CameraLifecycleListener {

    /**
     * Tasks waiting for the camera to start; a drain removes each one as it runs it, so a task
     * runs once per enqueue, in insertion order.
     */
    public Queue<Runnable> startTasks = new ArrayDeque<>();
    /**
     * Tasks waiting for prepareTextureCallback or runPreviewTasks.
     */
    public Queue<Runnable> previewTasks = new ArrayDeque<>();
    /**
     * Tasks waiting for onCameraClosed or runStopTasks.
     */
    public Queue<Runnable> stopTasks = new ArrayDeque<>();

    @Override
    public void onCameraOpenFailed(String s) {
        ANRTrace.e(39956);
        ANRTrace.a(39956);
    }

    @Override
    public void onCameraStarted() {
        ANRTrace.e(39957);
        // The check runs on the callback thread and skips posting a drain that would do nothing; a
        // task added after this point waits for the next start event or runStartTasks.
        if (startTasks.isEmpty()) {
            ANRTrace.a(39957);
            return;
        }
        // The drain runs later on the main thread, so tasks added before it actually runs are
        // included as well.
        MainThread2.runOnMainThread(() -> drainStartTasks());
        ANRTrace.a(39957);
    }

    /**
     * 添加相机启动任务
     */
    public void queueStartTask(Runnable task) {
        // Adds on the caller's thread rather than posting to the main thread, unlike
        // queueStartTaskOnMain.
        addStartTask(task);
    }

    /**
     * 在主线程添加相机启动任务
     */
    public void queueStartTaskOnMain(Runnable r) {
        ANRTrace.e(39953);
        // Because the add is posted, it runs after main-thread work already queued; if a drain was
        // posted first, the task misses it and waits for the next start event.
        MainThread2.runOnMainThread(() -> addStartTask(r));
        ANRTrace.a(39953);
    }

    @Override
    public void onCameraError(String s) {
        ANRTrace.e(39958);
        ANRTrace.a(39958);
    }

    /**
     * 在主线程添加预览任务
     */
    public void queuePreviewTaskOnMain(Runnable r) {
        ANRTrace.e(39954);
        MainThread2.runOnMainThread(() -> addPreviewTask(r));
        ANRTrace.a(39954);
    }

    /**
     * 在主线程添加相机停止任务
     */
    public void queueStopTaskOnMain(Runnable r) {
        ANRTrace.e(39952);
        MainThread2.runOnMainThread(() -> addStopTask(r));
        ANRTrace.a(39952);
    }

    @Override
    public void onCameraClosed() {
        ANRTrace.e(39959);
        if (stopTasks.isEmpty()) {
            ANRTrace.a(39959);
            return;
        }
        MainThread2.runOnMainThread(() -> drainStopTasks());
        ANRTrace.a(39959);
    }

    /**
     * 添加相机停止任务
     */
    public void queueStopTask(Runnable task) {
        addStopTask(task);
    }

    @Override
    public void prepareTextureCallback() {
        ANRTrace.e(39970);
        // An empty queue means no drain is posted; tasks queued later wait for the next texture
        // callback or runPreviewTasks.
        if (previewTasks.isEmpty()) {
            ANRTrace.a(39970);
            return;
        }
        MainThread2.runOnMainThread(() -> drainPreviewTasks());
        ANRTrace.a(39970);
    }


    /**
     * The three runX methods drain synchronously on the caller's thread, so queued tasks can be
     * flushed without waiting for a camera event.
     */
    public void runPreviewTasks() {
        drainPreviewTasks();
    }

    public void runStartTasks() {
        drainStartTasks();
    }

    public void runStopTasks() {
        drainStopTasks();
    }

    @Override
    public void onPreviewPaused() {
        ANRTrace.e(39963);
        ANRTrace.a(39963);
    }

    /**
     * 添加预览任务
     */
    public void queuePreviewTask(Runnable task) {
        addPreviewTask(task);
    }

    /**
     * 执行预览任务
     */
    private void drainPreviewTasks() {
        ANRTrace.e(39977);
        // Each task is polled before it runs, so a task that queues another preview task sees it
        // run in the same loop; if a task throws, the tasks behind it stay queued.
        while (!previewTasks.isEmpty())
            previewTasks.poll().run();
        ANRTrace.a(39977);
    }

    private void addStopTask(Runnable task) {
        ANRTrace.e(39980);
        stopTasks.add(task);
        ANRTrace.a(39980);
    }

    private void addStartTask(Runnable task) {
        ANRTrace.e(39982);
        startTasks.add(task);
        ANRTrace.a(39982);
    }

    /**
     * 执行相机开启任务
     */
    private void drainStartTasks() {
        ANRTrace.e(39979);
        while (!startTasks.isEmpty())
            startTasks.poll().run();
        ANRTrace.a(39979);
    }

    /**
     * 执行相机停止任务
     */
    private void drainStopTasks() {
        ANRTrace.e(39978);
        while (!stopTasks.isEmpty())
            stopTasks.poll().run();
        ANRTrace.a(39978);
    }

    private void addPreviewTask(Runnable task) {
        ANRTrace.e(39981);
        previewTasks.add(task);
        ANRTrace.a(39981);
    }

    @Override
    public void onFirstFrame() {
        ANRTrace.e(39962);
        ANRTrace.a(39962);
    }

    @Override
    public void onPreviewStarted() {
        ANRTrace.e(39964);
        ANRTrace.a(39964);
    }

    @Override
    public void onPreviewResumed() {
        ANRTrace.e(39965);
        ANRTrace.a(39965);
    }

    @Override
    public com.renvozo.library.camera.node.NodeServer getNodesServer() {
        ANRTrace.e(39973);
        ANRTrace.a(39973);
        // Always returns null; setNodesServer stores nothing.
        return null;
    }

    @Override
    public void setNodesServer(com.renvozo.library.camera.node.NodeServer nodeServer) {
        ANRTrace.e(39974);
        ANRTrace.a(39974);
    }

    @Override
    public void releaseTextureCallback() {
        ANRTrace.e(39971);
        ANRTrace.a(39971);
    }

    @Override
    public void onTextureCallback(com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult renderDataResult) {
        ANRTrace.e(39972);
        ANRTrace.a(39972);
    }

    @Override
    public void onCameraOpened(MTCamera mtCamera, MTCamera.CameraInfo info) {
        ANRTrace.e(39955);
        ANRTrace.a(39955);
    }

    @Override
    public void onCameraInfoChanged(MTCamera.CameraInfo info) {
        ANRTrace.e(39960);
        ANRTrace.a(39960);
    }

    @Override
    public void onCameraStopped() {
        ANRTrace.e(39969);
        ANRTrace.a(39969);
    }

    @Override
    public void onCameraReleased() {
        ANRTrace.e(39968);
        ANRTrace.a(39968);
    }

    @Override
    public void onAspectRatioChanged(@NonNull MTCamera.AspectRatio aspectRatio, @NonNull MTCamera.AspectRatio aspectRatio1) {
        ANRTrace.e(39966);
        ANRTrace.a(39966);
    }

    @Override
    public void onAspectRatioSet(@NonNull MTCamera.AspectRatio aspectRatio) {
        ANRTrace.e(39967);
        ANRTrace.a(39967);
    }

    @Override
    public void onOrientationChanged(int i) {
        ANRTrace.e(39976);
        ANRTrace.a(39976);
    }

    @Override
    public void onZoomChanged(int i) {
        ANRTrace.e(39975);
        ANRTrace.a(39975);
    }

    @Override
    public void afterCameraStartPreview() {
        ANRTrace.e(39961);
        // The only callback here that logs; no queue is drained by it.
        Debug.warn("xyz", "afterCameraStartPreview");
        ANRTrace.a(39961);
    }

    // The params and preview listener types both declare these preview calls; no task waits on them.

    @Override
    public void beforeStartPreview(MTCamera.CameraInfo info) {
    }

    @Override
    public void onPreviewReady() {
    }

    @Override
    public void onPreviewStart() {
    }

    @Override
    public void onPreviewStop() {
    }
}
