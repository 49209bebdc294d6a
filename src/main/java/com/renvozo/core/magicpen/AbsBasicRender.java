/*
 * Abstract renderer contract: the same three GL surface callbacks as Android's
 * GLSurfaceView.Renderer, without implementing that interface, plus queries for image, output and
 * scale sizes, a model-matrix hook, magnifier show and hide, and mapping a point to texture
 * coordinates. It holds no state or default behaviour.
 */
package com.renvozo.core.magicpen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class AbsBasicRender {

    public abstract void onDrawFrame(GL10 gl);

    public abstract void onSurfaceChanged(GL10 gl, int with, int height);

    public abstract void onSurfaceCreated(GL10 gl, EGLConfig eglConfig);

    public abstract int getImageWidth();

    public abstract int getImageHeight();

    public abstract float getScale();

    public abstract int getOutputWidth();

    public abstract int getOutputHeight();

    public abstract float getScaleWidth();

    public abstract float getScaleHeight();

    public abstract void handleChangeMatrix(float[] modelMatrix);

    public abstract void showMagnifier(float[] data);

    public abstract void hideMagnifier();

    public abstract float[] getAdjustCube();

    public abstract float[] translateToTexCoord(float x, float y);
}
