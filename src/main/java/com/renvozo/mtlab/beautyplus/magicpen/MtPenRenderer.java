/*
 * Drives a GL surface's frame loop and hands each callback to a NativeGLMagicPen, while other
 * threads post work into three queues that the GL thread drains inside onDrawFrame. Before-draw
 * tasks take the whole frame: if any ran, nothing else happens that frame. Otherwise, unless
 * rendering is paused, render tasks run, and pending tasks run only on frames where no render task
 * ran. requestRelease pauses drawing and queues the pen's release, and the next onSurfaceCreated
 * or onSurfaceChanged clears the pause.
 */
package com.renvozo.mtlab.beautyplus.magicpen;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.res.ANRTrace;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView的Render
 * gl 调用需要在 gl 线程执行
 */
public class MtPenRenderer implements GLSurfaceView.Renderer {


    static {
        // Each library gets its own try, so a missing one is only logged and the others still load
        // without failing class initialisation.
        try {
            System.loadLibrary("gnustl_shared");
        } catch (Throwable throwable) {
            Log.e("MtPenRenderer", "gnustl_shared load fail");
            throwable.printStackTrace();
        }

        try {
            System.loadLibrary("c++_shared");
        } catch (Throwable throwable) {
            Log.e("MtPenRenderer", "c++_shared load fail");
            throwable.printStackTrace();
        }

        try {
            System.loadLibrary("beautyplusJNI");
            Log.i("lier_MtPenRender"," loadLibrary successful");
        } catch (Throwable throwable) {
            Log.e("lier_MtPenRender"," loadLibrary fail");
            throwable.printStackTrace();
        }
    }


    /**
     * Static, so the pause flag is shared by every renderer instance, not just this one.
     */
    private static final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * GL线程在每帧绘制前执行的task
     */
    private Queue<Runnable> beforeDrawTasks = new LinkedList<>();
    /**
     * GL线程执行，在onDrawFrame中执行
     */
    private Queue<Runnable> glTasks = new LinkedList<>();
    /**
     * 供出去使用的队列
     * 接受到的任务首先进入pendingTasks队列中，在每次执行前，都要先转到runningTasks队列中，执行runningTasks队列中的任务
     */
    private Queue<Runnable> pendingTasks = new LinkedList<>();

    /**
     * renderer线程中的task队列，从pendingTasks塞进来
     */
    private Queue<Runnable> runningTasks = new LinkedList<>();
    private NativeGLMagicPen magicPen;
    private MtPenGLSurfaceView glSurfaceView;

    volatile boolean isInitialized = false;
    volatile boolean isPendingRelease = false;
    private RenderListener listener;

    /**
     * 暂停渲染，并在GL线程中释放资源
     */
    void requestRelease() {
        // Pausing first makes onDrawFrame skip its queues and the pen's draw until a surface
        // callback clears the flag.
        paused.set(true);

        if (glSurfaceView != null) {
            // Release runs later through the surface's event queue rather than on the caller's
            // thread; with a null view, only the pause takes effect.
            glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    magicPen.glRelease();
                    magicPen.release();
                    isPendingRelease = false;
                }
            });
        }
    }


    public MtPenRenderer(MtPenGLSurfaceView glSurfaceView){
        this.glSurfaceView = glSurfaceView;
        magicPen = new NativeGLMagicPen();
    }

    public NativeGLMagicPen getMagicPen() {
        return magicPen;
    }

    /**
     * 添加到glTasks队列，在onDrawFrame中于GL线程执行
     * @param task 任务
     */
    public void addRenderTask(Runnable task){
        synchronized (glTasks){
            glTasks.add(task);
        }
    }

    /**
     * beforeDrawTasks不为空时，本帧只执行这些任务，不进行绘制
     * @param task 任务
     */
    public void addBeforeDrawTask(Runnable task){
        synchronized (beforeDrawTasks){
            beforeDrawTasks.add(task);
        }
    }


    public void addPendingTask(Runnable task){
        synchronized (pendingTasks){
            pendingTasks.add(task);
        }
    }

    /**
     * glcolor表示的是，0-1， 保证参数在这个区间
     * @param red 红色 0-1
     * @param green 绿色 0-1
     * @param blue 蓝色 0-1
     * @param alpha 透明度 0-1
     */
    public void clearScreen(final float red,final float green, final float blue, final float alpha){
        // Queued as a before-draw task, so the frame that clears the screen draws nothing else.
        addBeforeDrawTask(new Runnable() {
            @Override
            public void run() {
                GLES20.glClearColor(red, green, blue, alpha);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
        });
    }

    public void setListener(RenderListener listener){
        this.listener = listener;
    }


    /**
     * 执行beforeDrawTasks中的所有任务
     * @return 队列非空且执行无异常时返回true
     */
    private boolean drainBeforeDrawTasks(){
        boolean empty;
        synchronized (beforeDrawTasks){
            try {
                // Emptiness is sampled before running, so the result reports whether any task was
                // present, even if every one finished.
                empty = beforeDrawTasks.isEmpty();
                while (!beforeDrawTasks.isEmpty()){
                    beforeDrawTasks.poll().run();
                }
            }catch (Exception e){
                e.printStackTrace();
                // On an exception, the tasks still queued stay for the next frame, and the caller
                // sees false as if the queue were empty.
                return false;
            }
        }
        return !empty;
    }

    /**
     * 执行glTasks中的所有任务
     * @return 队列非空且执行无异常时返回true
     */
    private boolean drainRenderTasks(){
        boolean empty;
        synchronized (glTasks){
            try {
                empty = glTasks.isEmpty();
                while (!glTasks.isEmpty()){
                    Runnable task = glTasks.poll();
                    task.run();
                }
            }  catch (Exception e) {
                e.printStackTrace();
                // Returning false here lets onDrawFrame drain the pending tasks in the same frame
                // as a failed render task.
                return false;
            }
        }
        return !empty;
    }

    /**
     * 将pendingTasks中的所有任务，都塞进去runningTasks，然后依次执行runningTasks中的任务
     */
    private void drainPendingTasks(){
        synchronized (pendingTasks){
            // Tasks are moved out under the lock and run outside it, so other threads can keep
            // adding pending tasks while these run.
            runningTasks.addAll(pendingTasks);
            pendingTasks.clear();
        }

        try {
            while (!runningTasks.isEmpty()){
                runningTasks.poll().run();
            }
        }catch (Exception e){
            // After an exception, the tasks left in runningTasks run first on the next drain,
            // ahead of newly moved ones.
            e.printStackTrace();
        }
    }



    /**
     * 先执行beforeDrawTasks，若有任务则跳过本帧绘制
     * @param gl opengl
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        // Example: after clearScreen, this frame only clears and returns, and the pen does not
        // draw until the next frame.
        if(drainBeforeDrawTasks()){
            return;
        }

        if (!paused.get()) {
            // Example: with two render tasks queued, both run and the pending tasks wait; on the
            // next frame the render queue is empty, so the pending tasks run.
            if (!drainRenderTasks()) {
                drainPendingTasks();
            }

            // The step is a fixed 1/35 of a second (about 0.0286) every frame, whatever the real
            // frame time.
            magicPen.onDrawFrame(1/35.0f);
        }
    }


    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        magicPen.onSurfaceChanged(width, height);

        // Clearing the pause here resumes drawing after requestRelease once a surface is reported
        // again.
        paused.set(false);
        if (listener != null) {
            listener.onSurfaceChanged();
        }
    }



    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig conf) {
        magicPen.onSurfaceCreated();

        paused.set(false);
        if (listener != null) {
            listener.onSurfaceCreated();
        }
    }

}
