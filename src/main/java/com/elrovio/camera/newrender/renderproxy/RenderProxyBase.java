/*
 * Base for render steps plugged into the camera renderer. getCallbackAdapter hands out the inner
 * CallbackAdapter. Its render call forwards to the subclass's renderToTexture2 unless enabledFlag
 * is off, passing the mirror flag taken from frame data or from setMirror. A map of TaggedFlag
 * entries keyed by class lets callers attach objects and enabled flags to a proxy by type. Work
 * goes to the render thread when one is set and runs at once otherwise.
 */
package com.elrovio.camera.newrender.renderproxy;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.elrovio.camera.dispatch.FrameCallbackListener;
import com.elrovio.camera.data.TaggedFlag;
import com.renvozo.library.consumer.mtcamera.RendererManager;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.res.ANRTrace;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class RenderProxyBase {
    /**
     * Defaults to true; when false, render returns the source texture without calling
     * renderToTexture2.
     */
    private boolean enabledFlag = true;
    /**
     * The latest mirror flag, passed as the needTransform argument of renderToTexture2.
     */
    private boolean flagFromData;
    private CallbackAdapter callbackAdapter = new CallbackAdapter();
    private boolean started = false;

    private FrameCallbackListener renderThread;
    /**
     * A concurrent map, so entries may be added and read from different threads; the keys are
     * component classes.
     */
    private Map<Class, TaggedFlag> componentCache = new ConcurrentHashMap<>(16);

    public abstract void initRender();

    public abstract void releaseRender();

    public abstract int renderToTexture2(int srcFboId, int dstFboId, int srcTextureId, int dstTextureId, int width, int height, boolean needTransform);

    public void updateFromData(RenderDataResult dataResult) {
        if (dataResult != null) {
            // A null result leaves the previous flag in place.
            this.flagFromData = dataResult.frameInfo.mirrored;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * 有渲染线程时交由其执行, 否则直接执行
     */
    public void runOnRenderThread(@NonNull Runnable runnable) {
        // With no render thread set, the runnable runs synchronously on the caller's thread; this
        // is also the case before setRenderThread is called.
        if (renderThread == null)
            runnable.run();
        else
            renderThread.runOnRenderThread(runnable);
    }

    public void postRunnable(@NonNull Runnable runnable) {
        if (renderThread == null)
            runnable.run();
        else
            renderThread.postRunnable(runnable);
    }

    public void onDebugChanged(boolean debug) {

    }

    public void setRenderThread(FrameCallbackListener renderThread) {
        this.renderThread = renderThread;
    }

    /** Same as {@link #setRenderThread}. */
    public void setFrameCallbackListener(FrameCallbackListener listener) {
        setRenderThread(listener);
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setComponentEnabled(boolean enabled, Class componentName) {
        // Creates the entry if it is absent, so a flag can be set before any object is attached
        // with setComponent; both use the same entry.
        TaggedFlag component = this.getOrCreateComponent(componentName, true);
        if (component != null) {
            component.setEnabled(enabled);
        }

    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    /**
     * 取出组件对应的标记, create为true时不存在则创建
     */
    private TaggedFlag getOrCreateComponent(Class componentName, boolean create) {
        TaggedFlag component = this.componentCache.get(componentName);
        if (component == null && create) {
            component = new TaggedFlag();
            this.componentCache.put(componentName, component);
        }
        return component;
    }

    public <T> void setComponent(T component, Class<T> componentName) {
        TaggedFlag componentCache = getOrCreateComponent(componentName, true);
        if (componentCache != null) {
            componentCache.setTag(component);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getComponent(Class<T> componentName) {
        // Looks up without creating, so an unknown class yields null rather than an empty entry.
        // The cast is unchecked, so the stored tag's type depends on the Class<T> parameter of
        // setComponent.
        TaggedFlag component = this.getOrCreateComponent(componentName, false);
        return component != null ? (T) component.getTag() : null;
    }

    public RendererManager.Renderer getCallbackAdapter() {
        return this.callbackAdapter;
    }

    public boolean isStarted() {
        return this.started;
    }

    public boolean isComponentEnabled(Class componentName) {
        TaggedFlag component = this.getOrCreateComponent(componentName, false);
        // False when no entry exists for the class.
        return component != null && component.isEnabled();
    }

    private class CallbackAdapter implements RendererManager.Renderer {

        private CallbackAdapter() {
        }

        @Override
        public String getName() {
            ANRTrace.e(5336);
            ANRTrace.a(5336);
            return null;
        }

        @Override
        public boolean isEnabled() {
            ANRTrace.e(5335);
            ANRTrace.a(5335);
            // Always reports enabled, so the on/off decision happens inside render through
            // enabledFlag.
            return true;
        }

        @Override
        public int render(int srcFboId, int dstFboId, int srcTextureId, int dstTextureId, int width, int height) {
            ANRTrace.e(5334);
            // Example: with enabledFlag true and a mirrored frame passed to updateFromData, this
            // calls renderToTexture2 with needTransform set to true.
            int result = enabledFlag ? RenderProxyBase.this.renderToTexture2(srcFboId, dstFboId, srcTextureId, dstTextureId, width, height, flagFromData) : srcTextureId;
            ANRTrace.a(5334);
            return result;
        }

        @Override
        public String getCurrentTag() {
            ANRTrace.e(5337);
            ANRTrace.a(5337);
            return null;
        }
    }

    /** Sets the mirror flag handed to renderToTexture2 until the next frame's data replaces it. */
    public void setMirror(boolean mirror) {
        this.flagFromData = mirror;
    }

    /** Whether the proxy draws: while off, the source texture goes through unrendered. */
    public boolean isEnabled() {
        return enabledFlag;
    }
}
