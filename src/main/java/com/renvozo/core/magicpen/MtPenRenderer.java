/*
 * Runs a NativeGLMagicPen from the GLSurfaceView renderer callbacks and maps screen touches back
 * into image texture coordinates. Other threads post work through three queues (background colour,
 * background, pen), and onDrawFrame drains them on the GL thread in that priority order. Drawing
 * only starts once onSurfaceChanged sets mRunning. destroy only raises a flag, so the native GL
 * release happens inside the next frame on the GL thread. handleChangeMatrix stores each gesture
 * matrix and its inverse, and translateToTexCoord uses the inverse to undo pan and zoom.
 */
package com.renvozo.core.magicpen;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.res.ANRTrace;

import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MtPenRenderer extends AbsBasicRender {
    private Context mContext;

    /* pen param */
    private NativeGLMagicPen mMtNativePen;

    /**
     * These queues are filled from any thread through the runOnDraw methods and drained in
     * onDrawFrame, and each colour or background queue is locked on itself. The pen queue is
     * double-buffered: writers lock mRunOnDrawPenWrite, and only the drawing thread touches
     * mRunOnDrawPenRead.
     */
    private Queue<Runnable> mRunOnDrawBackgroundColor = new LinkedList<>();
    private Queue<Runnable> mRunOnDrawBackground = new LinkedList<>();
    private Queue<Runnable> mRunOnDrawPenWrite = new LinkedList<>();
    private Queue<Runnable> mRunOnDrawPenRead = new LinkedList<>();

    private int mWidth = 0;
    private int mHeight = 0;
    private int mOutputWidth = 0;
    private int mOutputHeight = 0;

    private float[] mModelMatrix;
    /**
     * Holds the inverse of the latest gesture matrix and starts as identity, so
     * translateToTexCoord gives plain mapping before any gesture.
     */
    private final float[] modelInvertMatrix = new float[16];

    private IMtPenCallback mRenderListener;
    private boolean isShowMagnifier;

    /**
     * The magnifier quad is stored as four x,y pairs plus matching texture pairs, filled by
     * showMagnifier and handed to the native magnifier draw.
     */
    private float[] mVertex = new float[8];
    private float[] mTexture = new float[8];

    private MtPenGLSurfaceView mView;

    public interface RenderComplete {
        void onDrawFrame();
    }

    public MtPenRenderer(Context context, MtPenGLSurfaceView view) {
        mContext = context;
        mView = view;
        mMtNativePen = new NativeGLMagicPen();
        Matrix.setIdentityM(modelInvertMatrix, 0);
    }

    public void setImageSize(int width, int height) {
        ANRTrace.begin(56464);
        mWidth = width;
        mHeight = height;
        ANRTrace.end(56464);
    }

    private RenderComplete mComplete = null;

    public void setRenderComplete(RenderComplete complete) {
        ANRTrace.begin(56482);
        mComplete = complete;
        ANRTrace.end(56482);
    }

    public void setCallback(IMtPenCallback callback) {
        ANRTrace.begin(56481);
        mRenderListener = callback;
        ANRTrace.end(56481);
    }

    public NativeGLMagicPen getMtNativePen() {
        ANRTrace.begin(56483);
        NativeGLMagicPen pen = mMtNativePen;
        ANRTrace.end(56483);
        return pen;
    }

    /**
     * mRunning turns true in onSurfaceChanged, and mDestroy requests a release on the next frame.
     * onDrawFrame copies both under mSynchObj before acting on them.
     */
    volatile boolean mRunning = false;
    volatile boolean mDestroy = false;

    Object mSynchObj = new Object();

    /**
     * Runs every queued colour task and returns true only if the queue was non-empty on entry. If
     * a task throws, the pass stops and returns false, and any tasks not yet run stay queued.
     */
    private boolean pendingBackgroundColor() {
        ANRTrace.begin(56485);
        synchronized (mRunOnDrawBackgroundColor) {
            boolean pending = false;
            try {
                pending = mRunOnDrawBackgroundColor.isEmpty();
                while (!mRunOnDrawBackgroundColor.isEmpty()) {
                    mRunOnDrawBackgroundColor.poll().run();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ANRTrace.end(56485);
                return false;
            }
            ANRTrace.end(56485);
            return !pending;
        }
    }

    /**
     * Uses the same logic as the colour queue, so a true result means background tasks ran during
     * this frame.
     */
    private boolean pendingBackground() {
        ANRTrace.begin(56487);
        synchronized (mRunOnDrawBackground) {
            boolean pending = false;
            try {
                pending = mRunOnDrawBackground.isEmpty();
                while (!mRunOnDrawBackground.isEmpty()) {
                    mRunOnDrawBackground.poll().run();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ANRTrace.end(56487);
                return false;
            }
            ANRTrace.end(56487);
            return !pending;
        }
    }

    /**
     * Moves all posted pen tasks into the read queue under the write lock and then runs them
     * outside it, so posting pen work never waits on task execution. If a task throws, the pass
     * stops and the remaining tasks stay in the read queue for the next frame.
     */
    private void pendingMtPen() {
        ANRTrace.begin(56489);
        synchronized (mRunOnDrawPenWrite) {
            mRunOnDrawPenRead.addAll(mRunOnDrawPenWrite);
            mRunOnDrawPenWrite.clear();
        }
        try {
            while (!mRunOnDrawPenRead.isEmpty()) {
                mRunOnDrawPenRead.poll().run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.end(56489);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        ANRTrace.begin(56479);
        // A frame that ran colour tasks ends here, so the freshly cleared colour is what shows and
        // the pen is not drawn over it in that frame.
        if (pendingBackgroundColor()) {
            ANRTrace.end(56479);
            return;
        }
        boolean running = false;
        boolean destroy = false;
        synchronized (mSynchObj) {
            running = mRunning;
            destroy = mDestroy;
        }
        if (running) {
            // Pen tasks are held back while background tasks are being applied and run on the
            // first frame with no background work.
            if (!pendingBackground()) {
                pendingMtPen();
            }
            mMtNativePen.OnDrawFrame(0.028571429f);
            if (isShowMagnifier) {
                mMtNativePen.OnDrawMagnifier(mVertex, mTexture);
            }
            if (mComplete != null) {
                mComplete.onDrawFrame();
            }
        }

        // The release runs on the GL thread after any drawing in this frame. Both flags are reset,
        // so nothing draws again until a later onSurfaceChanged sets mRunning.
        if (destroy) {
            mMtNativePen.GLRelease();
            mMtNativePen.Release();
            mRunning = false;
            mDestroy = false;
        }
        ANRTrace.end(56479);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int with, int height) {
        ANRTrace.begin(56478);
        // The output size is the surface size, which translateToTexCoord uses to normalise touch
        // positions.
        mOutputWidth = with;
        mOutputHeight = height;
        mMtNativePen.OnSurfaceChanged(with, height);
        if (mRenderListener != null) {
            mRenderListener.onSurfaceChanged();
        }
        // Drawing is enabled only after the native pen has been told the surface size.
        synchronized (mSynchObj) {
            mRunning = true;
        }
        ANRTrace.end(56478);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
        ANRTrace.begin(56477);
        mMtNativePen.OnSurfaceCreated();
        if (mRenderListener != null) {
            mRenderListener.onSurfaceCreated();
        }
        ANRTrace.end(56477);
    }

    public void runOnDrawBackgroundColor(Runnable runnable) {
        ANRTrace.begin(56486);
        synchronized (mRunOnDrawBackgroundColor) {
            mRunOnDrawBackgroundColor.add(runnable);
        }
        ANRTrace.end(56486);
    }

    public void runOnDrawBackground(Runnable runnable) {
        ANRTrace.begin(56488);
        synchronized (mRunOnDrawBackground) {
            mRunOnDrawBackground.add(runnable);
        }
        ANRTrace.end(56488);
    }

    public void runOnDrawPen(Runnable runnable) {
        ANRTrace.begin(56490);
        synchronized (mRunOnDrawPenWrite) {
            mRunOnDrawPenWrite.add(runnable);
        }
        ANRTrace.end(56490);
    }

    @Override
    public int getImageWidth() {
        ANRTrace.begin(56465);
        int width = mWidth;
        ANRTrace.end(56465);
        return width;
    }

    @Override
    public int getImageHeight() {
        ANRTrace.begin(56466);
        int height = mHeight;
        ANRTrace.end(56466);
        return height;
    }

    @Override
    public float getScale() {
        ANRTrace.begin(56467);
        // Element 0 of the column-major matrix is the x scale for an unrotated transform, and the
        // scale is 1 until the first gesture matrix arrives.
        float scale = mModelMatrix == null ? 1.0f : mModelMatrix[0];
        ANRTrace.end(56467);
        return scale;
    }

    @Override
    public int getOutputWidth() {
        ANRTrace.begin(56468);
        int width = mOutputWidth;
        ANRTrace.end(56468);
        return width;
    }

    @Override
    public int getOutputHeight() {
        ANRTrace.begin(56469);
        int height = mOutputHeight;
        ANRTrace.end(56469);
        return height;
    }

    @Override
    public float getScaleWidth() {
        ANRTrace.begin(56470);
        float scaleWidth = mMtNativePen == null ? 1.0f : mMtNativePen.getScaleWidth();
        ANRTrace.end(56470);
        return scaleWidth;
    }

    @Override
    public float getScaleHeight() {
        ANRTrace.begin(56471);
        float scaleHeight = mMtNativePen == null ? 1.0f : mMtNativePen.getScaleHeight();
        ANRTrace.end(56471);
        return scaleHeight;
    }

    @Override
    public void handleChangeMatrix(float[] modelMatrix) {
        ANRTrace.begin(56475);
        if (modelMatrix != null) {

            // model matrix
            mModelMatrix = modelMatrix;
            // The inverse is computed once per matrix change instead of once per touch conversion.
            Matrix.invertM(modelInvertMatrix, 0, modelMatrix, 0);
            if (mMtNativePen != null) {
                mMtNativePen.setGestureMatrix(mModelMatrix);
                if (mView != null) {
                    // Asks the view to render again so the new transform shows without waiting for
                    // other input.
                    mView.requestRender();
                }
            }
        }
        ANRTrace.end(56475);
    }

    @Override
    public void showMagnifier(final float[] data) {
        ANRTrace.begin(56472);
        if (data != null) {
            // vertices of the magnifier quad
            mVertex[0] = data[16];
            mVertex[1] = data[17];

            mVertex[2] = data[12];
            mVertex[3] = data[13];

            mVertex[4] = data[4];
            mVertex[5] = data[5];

            mVertex[6] = data[8];
            mVertex[7] = data[9];

            // texture coordinates of the magnifier quad
            mTexture[0] = data[18];
            mTexture[1] = data[19];

            mTexture[2] = data[14];
            mTexture[3] = data[15];

            mTexture[4] = data[6];
            mTexture[5] = data[7];

            mTexture[6] = data[10];
            mTexture[7] = data[11];

            // The magnifier is drawn from the next frame onward, until hideMagnifier clears this
            // flag.
            isShowMagnifier = true;
        }
        ANRTrace.end(56472);
    }

    @Override
    public void hideMagnifier() {
        ANRTrace.begin(56473);
        isShowMagnifier = false;
        ANRTrace.end(56473);
    }

    @Override
    public float[] getAdjustCube() {
        ANRTrace.begin(56476);
        float scaleWidth = getScaleWidth();
        float scaleHeight = getScaleHeight();
        // The corners span the native scaled space. For example, scaleWidth 2 and scaleHeight 0.5
        // give x = ±0.5 and y = ±2, returned as bottom-left, bottom-right, top-left, top-right. A
        // zero scale yields infinities.
        float x1 = -1f / scaleWidth;
        float y1 = -1f / scaleHeight;
        float x2 = 1f / scaleWidth;
        float y2 = 1f / scaleHeight;
        ANRTrace.end(56476);
        return new float[]{
                // region quad
                x1, y1,
                x2, y1,
                x1, y2,
                x2, y2,
        };
    }

    @Override
    public float[] translateToTexCoord(float x, float y) {
        ANRTrace.begin(56474);
        // As an example, take a 1000x500 output and a touch at (250, 125). x gives 0.25 and then
        // -0.5 in clip space, and y gives -0.5, negated to 0.5 because screen y grows downward.
        float xf = x / (float) getOutputWidth();
        float yf = -(y / (float) getOutputHeight() * 2.0f - 1.0f);
        float[] result = new float[]{
                xf * 2.0f - 1.0f,
                yf,
                0.0f,
                1.0f
        };
        // The input is cloned because multiplyMV requires the input and result vectors not to
        // overlap.
        float[] ndc = result.clone();
        Matrix.multiplyMV(result, 0, modelInvertMatrix, 0, ndc, 0);
        // These lines map x from [-scaleWidth, scaleWidth] and y from [-scaleHeight, scaleHeight]
        // into [0, 1], flipping y so the top is 0. With an identity inverse and scale 1, the
        // example point (-0.5, 0.5) becomes (0.25, 0.25).
        float resultX = (result[0] + getScaleWidth()) / (getScaleWidth() * 2.0f);
        float resultY = (getScaleHeight() - result[1]) / (getScaleHeight() * 2.0f);
        ANRTrace.end(56474);
        return new float[]{
                resultX,
                resultY
        };
    }

    public void setBackgroundColor(final float red, final float green, final float blue, final float alpha) {
        ANRTrace.begin(56480);
        // The clear runs on the GL thread at the start of the next frame, and that frame then
        // returns before drawing the pen.
        runOnDrawBackgroundColor(new Runnable() {
            @Override
            public void run() {
                ANRTrace.begin(56542);
                GLES20.glClearColor(red, green, blue, alpha);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                ANRTrace.end(56542);
            }
        });
        if (mView != null) {
            mView.requestRender();
        }
        ANRTrace.end(56480);
    }

    void destroy() {
        ANRTrace.begin(56484);
        // If the renderer never started running there is nothing to release. Otherwise this only
        // marks the request, and onDrawFrame does the release.
        if (!mRunning) {
            ANRTrace.end(56484);
            return;
        }
        synchronized (mSynchObj) {
            mDestroy = true;
        }
        ANRTrace.end(56484);
    }
}
