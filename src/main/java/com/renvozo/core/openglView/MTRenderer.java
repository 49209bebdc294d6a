/*
 * Uploads a bitmap into three GL textures and draws either the source or the output texture to the
 * screen each frame, as a GLSurfaceView renderer. Callers on any thread queue GL work with
 * addDrawRun, and onDrawFrame drains that queue on the GL thread between clearing and drawing.
 * Queued work runs only after onSurfaceCreated has created mMTOpenGL and set mIsInit. release only
 * raises a flag under mLock, and the actual teardown happens at the end of the next drawn frame.
 */
package com.renvozo.core.openglView;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

import java.util.LinkedList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MTRenderer implements GLSurfaceView.Renderer {

    private int mWidth = 0;

    private int mHeight = 0;

    /**
     * Texture drawn when the original is not shown and read back by getResultBitmap; -1 means no
     * texture is held.
     */
    private int mtextureOut = -1;

    /**
     * Holds a copy of the source made on load and on reset; it is only exposed through its getter
     * here.
     */
    private int mTextureDes = -1;

    private int mTextureSrc = -1;

    private MTEffectBase mProcessor;

    private int mOutputWidth = 0;

    private int mOutputHeight = 0;

    private boolean mIsShowOrgBitmap = false;

    private boolean mRunning = false;

    /**
     * Written by release and read once per frame, both under mLock.
     */
    private boolean mDestroy = false;

    /**
     * Gates onDrawFrame; it is cleared after teardown, so frames do nothing until onSurfaceCreated
     * runs initEGL again.
     */
    private boolean mIsInit = false;

    private MTOpenGL mMTOpenGL = null;

    /**
     * Clear color components in the range 0 to 1; they are applied only in onSurfaceCreated, so
     * later changes wait for the next surface creation.
     */
    private float mColorR = 0f;

    private float mColorG = 0f;

    private float mColorB = 0f;

    private float mColorA = 1f;

    private Object mLock = new Object();

    private RenderComplete mComplete = null;

    public MTRenderer() {
    }

    /**
     * Runs on the GL thread; each texture id is reset to -1 after deletion so a second call
     * deletes nothing twice.
     */
    private void destroy(){
        if (mTextureSrc != -1) {
            GLES20.glDeleteTextures(1, new int[]{mTextureSrc}, 0);
            mTextureSrc = -1;
        }
        if (mtextureOut != -1) {
            GLES20.glDeleteTextures(1, new int[]{mtextureOut}, 0);
            mtextureOut = -1;
        }

        if (mTextureDes != -1) {
            GLES20.glDeleteTextures(1, new int[]{mTextureDes}, 0);
            mTextureDes = -1;
        }

        if (mMTOpenGL != null) {
            mMTOpenGL.release();
        }

        if (mProcessor != null) {
            mProcessor.release();
        }
    }

    /**
     * A new MTOpenGL is built each time mIsInit is false, including after a teardown; the effect
     * is initialized only here.
     */
    private void initEGL() {
        if (!mIsInit) {
            mMTOpenGL = new MTOpenGL();
            mMTOpenGL.init();

            if (mProcessor != null) {
                mProcessor.init();
            }
            mIsInit = true;
        }
    }

    private final List<Runnable> mRunOnDraw = new LinkedList<>();
    /**
     * Tasks run in FIFO order while holding the monitor, so other threads calling addDrawRun block
     * until the drain ends, and a task that queues another task sees it run in the same drain.
     */
    private void onRunDraw() {
        synchronized (this) {
            while (!mRunOnDraw.isEmpty()) {
                mRunOnDraw.remove(0).run();
            }
        }
    }

    public void addDrawRun(Runnable r) {
        synchronized (this) {
            mRunOnDraw.add(r);
        }
    }

    /**
     * Returns null until initEGL has created mMTOpenGL.
     */
    public float[] getAdjustCube(){
        if(mMTOpenGL !=null){
           return mMTOpenGL.getAdjustCube();
        }
        return null;
    }

    public int getHeight() {
        return mHeight;
    }

    public boolean getIsRunning(){
        return mRunning;
    }

    public MTOpenGL getMTOpenGL() {
        return mMTOpenGL;
    }

    public int getOutputHeight() {
        return mOutputHeight;
    }

    public int getOutputWidth() {
        return mOutputWidth;
    }

    /**
     * 该方法必须等完成了onSurfaceCreate()之后才可以使用
     */
    public void getResultBitmap(final SaveComplete iSaveComplete) {
        // A null callback queues nothing; the readback runs on the next drawn frame, after the
        // queued loads ahead of it.
        if (iSaveComplete != null) {
            addDrawRun(new Runnable() {
                @Override
                public void run() {
                    NativeBitmap bitmap = mMTOpenGL.getResultBitmapFromTexture(mtextureOut);
                    iSaveComplete.complete(bitmap);
                }
            });
        }
    }

    public float getScaleHeight(){
        if(mMTOpenGL!=null)
            return mMTOpenGL.getScaleHeight();

        return 1;
    }

    public float getScaleWidth(){
        if(mMTOpenGL!=null)
            return mMTOpenGL.getScaleWidth();

        return 1;
    }

    public int getTextureDes() {
        return mTextureDes;
    }

    public int getTextureOut() {
        return mtextureOut;
    }

    public int getTextureSrc() {
        return mTextureSrc;
    }

    public int getWidth() {
        return mWidth;
    }

    public void handleChangeMatrix(float[] matrix) {
        if (mMTOpenGL != null && matrix != null){
                mMTOpenGL.setMatrix(matrix);
        }
    }

    /**
     *  当加载纹理完毕时将纹理复制到mTextureDes上面，还有
     *  mtextureOut上面
     */
    public void loadTexture(final Bitmap bitmap, final boolean autoRecycle, final RenderComplete complete) {
        // The bitmap must be non-null; the size is stored at once, while the textures are only
        // created on the next drawn frame.
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        mWidth = width;
        mHeight = height;
        addDrawRun(new Runnable() {
            @Override
            public void run() {
                mMTOpenGL.setOutputSize(mOutputWidth,mOutputHeight,width,height);
                // Only the source id is checked because all three textures are always created
                // together.
                if (mTextureSrc != -1) {
                    GLES20.glDeleteTextures(3, new int[]{mTextureSrc, mtextureOut, mTextureDes}, 0);
                }
                // The source comes from the bitmap, while out and des start as blank textures of
                // the same size and are filled by the two copies below.
                mTextureSrc = MTOpenGLUtil.loadTexture(bitmap, -1, autoRecycle);
                mtextureOut = MTOpenGLUtil.loadTexture(width, height);
                mTextureDes = MTOpenGLUtil.loadTexture(width, height);
                mMTOpenGL.copyTexture(mTextureSrc, mTextureDes);
                mMTOpenGL.copyTexture(mTextureSrc, mtextureOut);

                if (complete != null) {
                    complete.complete();
                }
            }
        });
    }

    /**
     * 可外部调用
     */
    public void loadTexture(NativeBitmap bitmap, RenderComplete complete){
        // Passes autoRecycle as true and the callback, so complete fires on the GL thread
        // after the textures are loaded.
        loadTexture(bitmap.getImage(),true,complete);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mIsInit && mMTOpenGL != null) {

            mRunning = true;
            boolean destroy = false;
            // Snapshotting the flag means a release arriving mid-frame still lets this frame draw
            // and takes effect on the next one.
            synchronized (mLock) {
                destroy = mDestroy;
            }

            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            // Queued work runs after the clear and before the draw, so a freshly loaded texture
            // appears in this same frame.
            onRunDraw();

            if (mIsShowOrgBitmap) {
                mMTOpenGL.drawToScreen(mTextureSrc);
            }else {
                mMTOpenGL.drawToScreen(mtextureOut);
            }

            if (destroy) {
                destroy();
                mIsInit = false;
            }

            mRunning = false;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The surface size becomes the output size that loadTexture passes to setOutputSize along
        // with the image size.
        mOutputWidth = width;
        mOutputHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(mColorR, mColorG, mColorB, mColorA);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        initEGL();
        if (mComplete != null) {
            mComplete.complete();
        }
    }

    public void release() {
        synchronized (mLock) {
            mDestroy = true;
        }
    }

    public void resetTexture() {
        // Draws the source, then overwrites des and out with it, discarding whatever had been
        // rendered into them.
        addDrawRun(new Runnable() {
            @Override
            public void run() {
                mMTOpenGL.drawToScreen(mTextureSrc);
                mMTOpenGL.copyTexture(mTextureSrc, mTextureDes);
                mMTOpenGL.copyTexture(mTextureSrc, mtextureOut);
            }
        });
    }

    /**
     * 设置画布背景颜色
     */
    public void setBackgroundColor(int r, int g, int b, int a) {
        // Each channel maps as value/255, so 128 becomes about 0.502; an out-of-range value such
        // as 300 leaves that channel unchanged.
        if (r >= 0 && r <= 255) {
            mColorR = r / 255f;
        }

        if (g >= 0 && g <= 255) {
            mColorG = g / 255f;
        }

        if (b >= 0 && b <= 255) {
            mColorB = b / 255f;
        }

        if (a >= 0 && a <= 255) {
            mColorA = a / 255f;
        }
    }

    public void setEffect(MTEffectBase mProcessor) {
        // A null effect keeps the current one; an effect set after the surface exists is not
        // initialized until initEGL runs again.
        if (mProcessor != null) {
            this.mProcessor = mProcessor;
        }
    }

    public void setRenderComplete(RenderComplete complete) {
        mComplete = complete;
    }

    public void showOrgTexture(boolean isShow) {
        // Read by onDrawFrame, so the switch shows on the next frame.
        mIsShowOrgBitmap = isShow;
    }

    public interface RenderComplete {
        void complete();
    }

    public interface SaveComplete{
        void complete(NativeBitmap nativeBitmap);
    }
}
