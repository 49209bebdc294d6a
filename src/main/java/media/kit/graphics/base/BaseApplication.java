package media.kit.graphics.base;

import com.renvozo.mtmvcore.application.EGLContextDelegate;
import com.renvozo.mtmvcore.backend.android.ToggleRenderViewListener;

import java.util.concurrent.Callable;

import javax.microedition.khronos.egl.EGLContext;

/**
 * The application a graphics backend drives: the backend's GL thread hands it the surface's
 * life cycle (create, resize, render, pause, resume, dispose), the touches on the view and the
 * shared EGL context, and asks it whether a background save is running before each frame.
 */
public abstract class BaseApplication {

    public abstract void create(int w, int h);

    public abstract void resize(int w, int h);

    public abstract void render();

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    /**
     * The same shared context in two forms: EGL10's (javax.microedition) and EGL14's
     * (android.opengl). setSharedEglContext sets both at once.
     */
    public abstract EGLContext getSharedEglContext();

    public abstract android.opengl.EGLContext getSharedEglContext2();

    public abstract int getFrameBufferId();

    public abstract void setTextureId(int textureId);

    public abstract void setSharedEglContext(EGLContext sharedEglContext, android.opengl.EGLContext sharedEglContext2);

    public abstract void setFrameBufferId(int frameBufferId);

    public abstract boolean isBackgroundSaving();

    public abstract void setToggleRenderViewListener(ToggleRenderViewListener listener);

    public abstract void setEGLDelegate(EGLContextDelegate d);

    /**
     * Down and up carry one pointer by its index. Move and cancel carry all pointers in parallel
     * arrays, where ids[i] goes with xs[i] and ys[i].
     */
    public abstract void touchDown(int index, float x, float y);

    public abstract void touchUp(int index, float x, float y);

    public abstract void touchMove(int[] ids, float[] xs, float[] ys);

    public abstract void touchCancel(int[] ids, float[] xs, float[] ys);

    public abstract boolean saveCurrentFrame();

    public abstract void requestResetFboInOffscreenGlEnv(boolean dirty);

    public abstract void runRunnableInOffscreenThread(Runnable runnable);

    public abstract void reset();

    public abstract void syncRunCallableInOffscreenThread(Callable<Integer> call);
}
