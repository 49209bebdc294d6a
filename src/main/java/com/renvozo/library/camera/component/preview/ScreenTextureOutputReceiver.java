/*
 * Draws the camera pipeline's output texture onto an on-screen window surface through a shared EGL
 * context, and tells listeners when the first ready frame has been shown. The window surface is
 * built only when both the GL context (onPrepareGLContext) and the native surface (setSurface) are
 * present, whichever arrives second. It is torn down by onReleaseGLContext or releaseSurface, and
 * these methods share the instance lock with onOutputTexture. Each frame, onOutputTexture computes
 * a centered viewport, may wait for the surface to reach a requested size, and checks the
 * session's view rect against the one recorded from the UI. It then draws under a scissor, swaps
 * buffers and measures the interval since the previous frame. FrameRenderStatus holds the target
 * size, view rect holder and first-frame flag that caller threads and the drawing thread share.
 */
package com.renvozo.library.camera.component.preview;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

import androidx.annotation.MainThread;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.engine.CropInfo;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.camera.engine.GlRenderContext;
import com.renvozo.library.camera.engine.TextureDrawer;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.preview.pipeline.FrameCallback;
import com.renvozo.library.render.core.output.OutputReceiver;
import com.renvozo.library.camera.statistics2.BuglyLogHelper;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.render.egl.WindowSurface;
import com.renvozo.library.trace.EngineClock;
import com.renvozo.library.trace.HardwareEncodeSupport;
import com.renvozo.library.graphics.util.MatrixUtils;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * An output receiver that always reports itself active and available; whether a frame is drawn is
 * decided inside onOutputTexture.
 */
public class ScreenTextureOutputReceiver extends OutputReceiver {
    private static final String TAG = "ScreenTextureOutputReceiver";

    /**
     * Native surface object from setSurface; releaseSurface clears it only when given this same
     * object.
     */
    private Object surface;
    private EngineFrame eglCore;
    /**
     * Built lazily by tryInitWindowSurface; while it is null, onOutputTexture returns false and
     * makeCurrent returns false.
     */
    private WindowSurface displaySurface;
    /**
     * One-slot array reused every frame to hand the input texture id to the drawer without
     * allocating.
     */
    private int[] textureIds = new int[1];
    /**
     * EngineClock time of the previous drawn frame; null until the first frame after construction
     * or resetFrameState, so that frame only records a start time.
     */
    private Long lastFrameTime;
    /**
     * Sticky: once any frame interval exceeds 200 ms it stays true until resetFrameState.
     */
    private boolean slowFrameFlag = false;
    private final CropInfo viewport = new CropInfo();
    /**
     * Replaced as a whole object by setScreenSize, so a reader sees a width and height that belong
     * together; its height converts top-left view coordinates into GL's bottom-left origin.
     */
    private volatile FrameSize screenSize = new FrameSize();
    /**
     * Starts as a Y flip and is replaced on every drawn frame from scaleType and the session
     * height.
     */
    private float[] transformMatrix = GlConstants.FLIP_Y_4X4;
    private int scaleType = 1;
    /**
     * Plain list with no locking; notifyFrameListeners walks it by index up to the size read at
     * the start.
     */
    private List<FrameCallback> frameListeners = new ArrayList<>();
    private final FrameRenderStatus frameRenderStatus = new FrameRenderStatus();
    //此开关用于控制是否显示和绘制 Surface
    private volatile boolean drawEnabled = true;
    //强制更新SurfaceSize的标志，置为true后，如果mWindowSurface size和目标size不相等，不会进行渲染,直到mWindowSurface size和目标size相等时，此标志会被置为false
    //更新标志在framesize变化后置为true
    private volatile boolean needForceSwap = false;
    //是否强制要求 View 的大小与 Surface 的大小一致
    private volatile boolean forceViewSizeEqual = false;
    //当View和Surface 大小不匹配时要填充的颜色
    private volatile int clearColor = Color.BLACK;
    /**
     * Background clears done since the window surface was made or the display rect last changed;
     * onOutputTexture clears only while this is below 2.
     */
    private int clearCount;

    /**
     * 计算从原始尺寸至目标尺寸的缩放比例
     *
     * @param originalWidth  原始宽度
     * @param originalHeight 原始高度
     * @param targetWidth    目标宽度
     * @param targetHeight   目标高度
     *
     * @return 需要的缩放比例
     */
    private float computeScale(int originalWidth, int originalHeight, int targetWidth, int targetHeight) {
        // Ratios are original over target, so with the view as original and the texture as target
        // the result multiplies texture size into view pixels. Example: view 1080x1440, target
        // 720x1280 gives 1.5 and 1.125; both sides are larger, so min returns 1.125. When both
        // sides are smaller, max is returned: view 540x960 with target 720x1440 gives 0.75 and
        // 0.667, so 0.75. In mixed cases the ratio of the side that is not smaller wins.
        float ratioWidth = originalWidth * 1f / targetWidth;
        float ratioHeight = originalHeight * 1f / targetHeight;
        if (originalWidth >= targetWidth && originalHeight >= targetHeight) {
            return Math.min(ratioWidth, ratioHeight);
        }
        if (originalWidth < targetWidth && originalHeight < targetHeight) {
            return Math.max(ratioWidth, ratioHeight);
        }
        return originalWidth < targetWidth ? ratioHeight : ratioWidth;
    }

    /**
     * 更新 viewport
     *
     * @param viewRect    试图框
     * @param paused      是否暂停
     * @param rotateValue 旋转值
     * @param clip        预览裁剪框
     * @param width       预览宽
     * @param height      预览高
     */
    private void updateViewport(Rect viewRect, boolean paused, int rotateValue, RectF clip,
                                int width, int height) {
        // Local copy of the volatile field, so both y computations in one call use the same screen
        // size.
        final FrameSize screenSize = this.screenSize;
        // While paused the viewport is exactly the view rect, converted to a bottom-left origin.
        if (paused) {
            viewport.width = viewRect.width();
            viewport.height = viewRect.height();
            viewport.x = viewRect.left;
            // viewport 坐标系是左下角为原点
            viewport.y = screenSize.height - viewRect.bottom;
        } else {
            float previewWidth;
            float previewHeight;
            int textureWidth;
            int textureHeight;
            // At 0 and 180 the clip's width and height and the texture's width and height are
            // swapped, so the preview is measured in the frame's rotated orientation.
            if (rotateValue == 0 || rotateValue == 180) {
                previewWidth = clip.height();
                previewHeight = clip.width();
                textureWidth = height;
                textureHeight = width;
            } else {
                previewWidth = clip.width();
                previewHeight = clip.height();
                textureWidth = width;
                textureHeight = height;
            }
            // The clip dimensions are multiplied by the texture dimensions and only set the scale;
            // the viewport below still covers the whole texture at that scale.
            int tWidth = scaleCeil(previewWidth, textureWidth);
            int tHeight = scaleCeil(previewHeight, textureHeight);
            float scale = computeScale(viewRect.width(), viewRect.height(), tWidth, tHeight);
            // Example at rotation 90: source 720x1280 with clip width and height 1 gives tWidth
            // 720 and tHeight 1280. In a 1080x1440 view the scale is 1.125, so the viewport
            // becomes ceil(810)x1440.
            viewport.width = scaleCeil(scale, textureWidth);
            viewport.height = scaleCeil(scale, textureHeight);

            // Continuing the example, offsetX = (1080 - 810) / 2 = 135 and offsetY = 0. When the
            // viewport is larger than the view, the offsets go negative and the overflow is
            // centered.
            int offsetX = (viewRect.width() - viewport.width) / 2;
            int offsetY = (viewRect.height() - viewport.height) / 2;

            viewport.x = viewRect.left + offsetX;
            // viewport 坐标系是左下角为原点，需要转换
            viewport.y = screenSize.height - viewRect.bottom + offsetY;
        }
    }

    /**
     * 乘以给定的尺寸并向上取整
     *
     * @param a 值
     * @param b 尺寸
     *
     * @return 相乘并向上取整的结果
     */
    private int scaleCeil(float a, int b) {
        // Rounds up, so 1.125 * 720 = 810 stays 810 while 1.5 * 719 = 1078.5 becomes 1079.
        return (int) Math.ceil(a * b);
    }

    private void tryInitWindowSurface() {
        // Called under the instance lock from both onPrepareGLContext and setSurface, so whichever
        // of the two arrives second builds the window surface.
        if (this.surface != null && eglCore != null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]tryIniWindowSurface");
            }
            // An existing window surface is kept, so setting a new native surface while one exists
            // does not rebuild it here.
            if (displaySurface == null) {
                displaySurface = new WindowSurface(this.eglCore, surface, false);
                // FrameRenderStatus reads this surface's real width and height for its size
                // checks.
                frameRenderStatus.setWindowSurface(displaySurface);
                displaySurface.makeCurrent();
                // Reset so the next two frames start from a cleared background.
                clearCount = 0;
            }
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle] preview prepare end prepare preview step(3/4)");
            }
        } else {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]tryIniWindowSurface but not all params ready");
            }
        }
    }

    /**
     * 根据缩放类型更新变换矩阵
     *
     * @param height 高度
     */
    private void updateTransformMatrix(int height) {
        // MatrixUtils builds the matrix from scaleType and the given height.
        transformMatrix = MatrixUtils.getTransformMatrix(scaleType, height);
    }

    /**
     * 根据当前控制变量判断是否需要强制重绘当前绑定背景色
     *
     * @return true 可以继续绘制
     */
    private boolean forceSwapIfNeeded() {
        // 只有当强制标志位为true，且 Surface 大小与目标大小一致时，才清除标志位并强制交换一次缓冲区
        boolean needSwap = false;
        // Defaults to allowing the draw; it becomes false only while a resize request is pending
        // and the surface still differs from the target size.
        boolean isDrawNeedForceViewSurfaceSizeEqual = true;
        if (needForceSwap) {
            // Reads the window surface's size, so this needs displaySurface to be non-null, which
            // onOutputTexture checks before calling.
            boolean isSizeMatchScreen = frameRenderStatus.isSurfaceSizeMatched();
            if (isSizeMatchScreen) {
                // Once the sizes match, the request is cleared, one cleared buffer is swapped and
                // true is returned, so the normal draw follows in the same call.
                needForceSwap = false;
                needSwap = true;
            } else {
                isDrawNeedForceViewSurfaceSizeEqual = false;
            }
        }
        if (needSwap) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "force swap buffer");
            }
            // 清除缓冲区，更新imageView背景色。
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            // Color components are ints from 0 to 255 scaled to GL's 0..1 range; for example 255
            // becomes 1.0.
            GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f,
                    Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // 缓冲区交换
            displaySurface.swapBuffers();
        }
        // While sizes still differ, each frame presents only the clear color and returns false,
        // which makes onOutputTexture skip the texture draw.
        if (!isDrawNeedForceViewSurfaceSizeEqual) {
            // 清除缓冲区，更新imageView背景色。
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f,
                    Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // 缓冲区交换
            displaySurface.swapBuffers();
        }

        return isDrawNeedForceViewSurfaceSizeEqual;
    }

    private void notifyFrameListeners() {
        // The flag is cleared first, so isSurfaceSizeReady turns false on later frames and
        // listeners fire once per setFirstFrameStatus(true).
        setFirstFrameRendered(false);
        final int size = frameListeners.size();
        int i = 0;
        while (i < size) {
            frameListeners.get(i).onReady();
            i++;
        }
    }

    public static boolean isSlowFrame(long frameRenderInterval) {
        // Strictly greater than 200 ms, so an interval of exactly 200 ms is not slow.
        return frameRenderInterval > 200;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onPrepareGLContext(EngineFrame eglCore) {
        // The same lock guards setSurface, releaseSurface, onReleaseGLContext and the synchronized
        // onOutputTexture, so the window surface cannot be released during a draw.
        synchronized (ScreenTextureOutputReceiver.this) {
            this.eglCore = eglCore;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]onPrepareGLContext eglCore:" + (this.eglCore != null) + ",surface:" + (surface != null));
            }
            tryInitWindowSurface();
        }
    }

    @Override
    public void onReleaseGLContext() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[LifeCycle]onReleaseGLContext");
        }
        synchronized (ScreenTextureOutputReceiver.this) {
            if (displaySurface != null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "[LifeCycle]onReleaseGLContext release surface success stop preview step(3/4)");
                }
                // The window surface is released before the context reference is dropped; after
                // this, setSurface alone cannot rebuild it until a new context arrives.
                displaySurface.release();
                displaySurface = null;
            }
            this.eglCore = null;
        }
    }

    @Override
    public boolean makeCurrent() {
        // Local copy so the null check and the call use the same reference even if a release runs
        // on another thread.
        final WindowSurface displaySurface = this.displaySurface;
        return displaySurface != null ? displaySurface.makeCurrent() : false;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @MainThread
    public void releaseSurface(Object surface, boolean destroySurfaceView) {
        synchronized (ScreenTextureOutputReceiver.this) {
            // With destroySurfaceView false, the window surface is kept even though the native
            // surface reference may be cleared below.
            if (destroySurfaceView && this.displaySurface != null) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug(TAG, "[LifeCycle]onDestroySurface release surface success ， stop preview step(3/4)");
                }
                this.displaySurface.release();
                displaySurface = null;
            }
            // Compared by identity, so releasing an older surface does not clear a newer one that
            // has already been set.
            if (this.surface == surface) {
                this.surface = null;
            }
            // Zeroes the target size and drops any pending forced swap, so a fresh resize request
            // is needed before frames wait on the size again.
            frameRenderStatus.reset();
            needForceSwap = false;
        }

    }

    public void setScreenSize(int width, int height) {
        // A new object rather than mutating the old one, for the reason given at the field;
        // FrameRenderStatus keeps its own copy under its lock.
        screenSize = new FrameSize(width, height);
        frameRenderStatus.setScreenSize(screenSize);
    }

    @CallbackTarget
    public void setDisplayRect(Rect viewRect) {
        // The rect is stored only if setFirstFrameStatus has supplied a holder; clearCount is
        // reset so the next two frames clear the background.
        frameRenderStatus.setViewRect(viewRect);
        clearCount = 0;
    }

    public void setFirstFrameStatus(boolean renderedFirstFrame, ViewRectHolder viewRectHolder) {
        frameRenderStatus.setFirstFrameCallback(renderedFirstFrame, viewRectHolder);
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void requestSurfaceResize(int targetWidth, int targetHeight) {
        // The next frames compare the window surface against this size; with forceViewSizeEqual
        // set they show only the clear color until it matches.
        frameRenderStatus.setTargetSize(targetWidth, targetHeight);
        //标识需要强制重绘背景
        needForceSwap = true;
    }

    /**
     * 设置是否强制要求 View 的大小与 Surface 的大小一致
     *
     * @param forceViewSizeEqual 是否强制
     */
    public void setForceViewSizeEqual(boolean forceViewSizeEqual) {
        this.forceViewSizeEqual = forceViewSizeEqual;
    }

    /**
     * 设置SurfaceView大小不匹配时背景填充色
     *
     * @param clearColor 背景色
     */
    public void setClearColor(int clearColor) {
        this.clearColor = clearColor;
    }

    /**
     * 设置预览裁剪框
     */
    public void setPreviewRect(RectF rect) {
        frameRenderStatus.setPreviewRect(rect);
    }

    /**
     * 设置是否绘制Surface
     *
     * @param enabled true:绘制，false不绘制
     */
    public void setDrawEnabled(boolean enabled) {
        this.drawEnabled = enabled;
    }

    public void addFrameListener(FrameCallback frameListener) {
        frameListeners.add(frameListener);
    }

    @Override
    public synchronized boolean onOutputTexture(GlRenderContext context, SessionState sessionState, int input) {
        BuglyLogHelper.logPauseStart("before_swap_bugger");
        // With drawing disabled, nothing is cleared, drawn or swapped, and false is returned.
        if (!drawEnabled) {
            return false;
        }
        if (this.displaySurface == null) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "onOutPutTexture: mDisplaySurface is null!");
            }
            return false;
        }
        // Evaluated once before drawing; listeners are notified only after this frame's swap.
        boolean needNotify = frameRenderStatus.isSurfaceSizeReady(sessionState);
        final boolean supportHardwareEncode = HardwareEncodeSupport.isSupported();
        // Clears the default framebuffer for at most two frames after the surface is built or the
        // display rect changes, and only where hardware encoding is reported as supported.
        if (clearCount < 2 && supportHardwareEncode) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f,
                    Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            clearCount++;
        }
        updateViewport(sessionState.rect, sessionState.paused, sessionState.rotation, sessionState.clip,
                sessionState.source.getWidth(), sessionState.source.getHeight());
        // Applies the viewport computed just above before any draw in this call.
        viewport.apply();
        //强制要求view和surface的size一致，所以如果大小不一致就不往下走;
        if (forceViewSizeEqual && !forceSwapIfNeeded()) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "isDrawNeedForceViewSurfaceSizeEqual false");
            }
            return true;
        }
        //申请的view宽高与返回的view宽高不一致进行拦截
        if (!frameRenderStatus.isViewRectMatched(sessionState)) {
            return false;
        }
        updateTransformMatrix(sessionState.height);
        float[] mvpMatrix = transformMatrix;
        textureIds[0] = input;
        TextureDrawer drawer = context.getTextureDrawer();
        // The scissor uses the bottom-left origin and keeps drawing inside the view rect even when
        // the viewport overflows it; left 0, bottom 1920 and screen height 2400 give y 480.
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        GLES20.glScissor(sessionState.rect.left, screenSize.height - sessionState.rect.bottom,
                sessionState.rect.width(), sessionState.rect.height());
        drawer.draw(GlConstants.VERTEX_BUFFER, GlConstants.TEXTURE_UPRIGHT_BUFFER, textureIds, GLES20.GL_TEXTURE_2D, 0,
                GlConstants.IDENTITY_2X2, mvpMatrix);
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        BuglyLogHelper.logPauseEnd("before_swap_bugger");

        BuglyLogHelper.logPauseStart("swap_bugger");
        // Presents the frame; the first-frame event below depends on this having happened.
        displaySurface.swapBuffers();
        BuglyLogHelper.logPauseEnd("swap_bugger");

        BuglyLogHelper.logPauseStart("after_swap_bugger");
        //第一帧准备好后触发帧事件回调
        if (needNotify) {
            CameraStatistics.getStatistics().getEventRecorder().record("handle_first_frame");
            notifyFrameListeners();
        }
        if (lastFrameTime == null) {
            lastFrameTime = EngineClock.now();
        } else {
            long base = lastFrameTime;
            sessionState.timing.markStart("frame_render_interval", base);
            long newValue = EngineClock.now();
            sessionState.timing.markEnd("frame_render_interval", newValue);
            // Example: a 250 ms gap sets the flag, and later fast frames do not clear it.
            slowFrameFlag = slowFrameFlag || isSlowFrame(EngineClock.toMillis(newValue - base));
            if (lastFrameTime != null) {
                lastFrameTime = newValue;
            }
        }
        BuglyLogHelper.logPauseEnd("after_swap_bugger");
        return true;
    }

    /**
     * 设置surface
     *
     * @param surface surface
     */
    @CallbackTarget
    public void setSurface(Object surface) {
        // Stores the surface and tries to build the window surface under the same lock used by
        // onPrepareGLContext.
        synchronized (ScreenTextureOutputReceiver.this) {
            this.surface = surface;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "[LifeCycle]onPrepareGLContext eglCore:" + (this.eglCore != null) + ",surface:" + (this.surface != null));
            }
            tryInitWindowSurface();
        }
    }

    void setFirstFrameRendered(boolean rendered) {
        frameRenderStatus.setFirstFrameRendered(rendered);
    }

    public boolean getSlowFrameFlag() {
        return slowFrameFlag;
    }

    public void resetFrameState() {
        // The next frame only records a start time, so the gap before it is never measured.
        slowFrameFlag = false;
        lastFrameTime = null;
    }

    /**
     * 第一帧的渲染状态
     */
    private class FrameRenderStatus {
        /**
         * Holder given by setFirstFrameStatus; while it is null, isViewRectMatched is false and
         * every frame is rejected.
         */
        private volatile ViewRectHolder firstFrameCallback;
        /**
         * Guards the holder and the first-frame flag between UI callers and the drawing call.
         */
        private ReadWriteLock stateLock = new ReentrantReadWriteLock();
        private volatile boolean firstFrameRendered;
        private final RectF previewRect = new RectF();

        private WindowSurface windowSurface;
        //屏幕大小
        private final FrameSize screenSizeHolder = new FrameSize();
        private ReadWriteLock screenSizeLock = new ReentrantReadWriteLock();
        private ReadWriteLock previewRectLock = new ReentrantReadWriteLock();
        /**
         * Volatile and replaced in setTargetSize; reset zeroes it in place.
         */
        private volatile FrameSize targetSize = new FrameSize();

        /**
         * Set by every resize request and never cleared in this class, so after the first request
         * each readiness check compares sizes.
         */
        private AtomicBoolean targetSizeChanged = new AtomicBoolean();


        /**
         * Reads the flag under the read lock so it is consistent with setFirstFrameCallback's
         * paired write.
         */
        private boolean isFirstFrameRendered() {
            stateLock.readLock().lock();
            try {
                return firstFrameRendered;
            } finally {
                stateLock.readLock().unlock();
            }

        }

        public void reset() {
            resetTargetSize();
        }

        private void resetTargetSize() {
            targetSize.set(0, 0);
        }

        public void setTargetSize(int targetWidth, int targetHeight) {
            targetSize = new FrameSize(targetWidth, targetHeight);
            targetSizeChanged.set(true);
        }


        public void setViewRect(Rect viewRect) {
            stateLock.writeLock().lock();
            // The rect is copied into the holder, so later changes to the caller's Rect do not
            // affect the comparison.
            if (firstFrameCallback != null) {
                firstFrameCallback.setRect(viewRect);
            }
            stateLock.writeLock().unlock();

        }

        public void setFirstFrameCallback(boolean renderFirstFrame, ViewRectHolder rectHolder) {
            stateLock.writeLock().lock();
            this.firstFrameCallback = rectHolder;
            firstFrameRendered = renderFirstFrame;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "updateFirstFrameRenderStatus:" + firstFrameRendered);
            }
            stateLock.writeLock().unlock();
        }

        public void setPreviewRect(RectF clipRect) {
            previewRectLock.writeLock().lock();
            previewRect.set(clipRect);
            previewRectLock.writeLock().unlock();
        }

        public void setScreenSize(FrameSize size) {
            screenSizeLock.writeLock().lock();
            screenSizeHolder.copyFrom(size);
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "setScreenSize,size:" + size.toString());
            }
            screenSizeLock.writeLock().unlock();
        }

        public void setWindowSurface(WindowSurface displaySurface) {
            windowSurface = displaySurface;
        }


        public void setFirstFrameRendered(boolean firstFrameRendered) {
            stateLock.writeLock().lock();
            this.firstFrameRendered = firstFrameRendered;
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug(TAG, "updateFirstFrameRenderStatus:" + firstFrameRendered);
            }
            stateLock.writeLock().unlock();
        }

        public boolean isSurfaceSizeMatched() {
            // Compares the requested size with the window surface's current width and height, so
            // windowSurface must already be set.
            return targetSize.matches(windowSurface.getWidth(), windowSurface.getHeight());
        }

        /**
         * SurfaceView surface大小是否和请求的大小接近,防止渲染预览画面时， surface大小不一致
         *
         * @return true surface大小和请求的大小接近
         */
        public boolean isSurfaceSizeReady(SessionState state) {
            // Before any resize request the surface counts as ready; after one, its size must
            // match the target.
            boolean surfaceSizeReady = !targetSizeChanged.get() || isSurfaceSizeMatched();
            if (ThrottledCameraLog.isEnabled() && !surfaceSizeReady) {
                ThrottledCameraLog.warn(TAG, "SurfaceView surface size changed or not yet," +
                        "mTargetSize:" + targetSize.width + "x" + targetSize.height + "" +
                        "mWindowSurface:" + windowSurface.getWidth() + "x" + windowSurface.getHeight()
                );
            }
            // Both conditions are needed, so a ready surface with no first-frame request yields
            // false.
            return surfaceSizeReady && isFirstFrameRendered();
        }

        /**
         * view绘制完成后，如果申请绘制的矩形区域与当前接收到的sessionState中，view的矩形区域不一致说明此帧可能未完全，不进行后续动作
         *
         * @return true 绘制可以继续 ，false 绘制未完成
         */
        public boolean isViewRectMatched(SessionState state) {
            stateLock.readLock().lock();
            try {
                // Matching is by Rect.equals on all four edges; a missing holder or a null session
                // rect gives false.
                return firstFrameCallback != null ? firstFrameCallback.matchesRect(state.rect) : false;
            } finally {
                stateLock.readLock().unlock();
            }
        }


    }

    /**
     * Holds the view rect last sent from the UI; drawing checks every frame against it.
     */
    public static class ViewRectHolder {
        private Rect rect;

        public ViewRectHolder(Rect rect) {
            this.rect = rect;
        }

        public void setRect(Rect rect) {
            // Allocates lazily, so a holder constructed with null can still receive a rect, and
            // the value is copied rather than aliased.
            if (this.rect == null) {
                this.rect = new Rect();
            }
            this.rect.set(rect);
        }

        public boolean matchesRect(Rect r1) {
            // False if either rect is null.
            return rect != null && r1 != null && rect.equals(r1);
        }
    }

    // ---- The output receiver's steps under the names the record receiver gives them ----

    @Override
    public boolean receiveFrame(GlRenderContext renderContext, SessionState state, int textureId) {
        // Forwards to onOutputTexture, so the call takes the instance lock and obeys all of its
        // draw checks.
        return onOutputTexture(renderContext, state, textureId);
    }

    @Override
    public void prepareGLContext(EngineFrame engineFrame) {
        // Goes through the same locked path that builds the window surface once a native surface
        // is present.
        onPrepareGLContext(engineFrame);
    }

    @Override
    public void releaseGLContext() {
        // Releases the window surface and drops the context under the instance lock.
        onReleaseGLContext();
    }

    /** The screen draws on the render engine's own thread; it has no record engine. */
    @Override
    public boolean isRecordEngineCurrent() {
        return false;
    }
}
