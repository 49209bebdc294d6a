/*
 * Holds 3D model parameters as a width and height plus nine arrays: fIndentity, fTranslation,
 * fRotation, the expression base and blendshape, the expression flags, fEuler, fProjection and
 * fGLMVP. Its clone gives each non-empty array its own copy. The copies run in a different order
 * from the field declarations, which has no effect because each array is copied on its own.
 */
package com.renvozo.mtlab.MTAiInterface.MTDL3DModule.attribute;

import com.res.ANRTrace;

public class MTDL3DNet implements Cloneable {
    /**
     * nWidth and nHeight are primitives, so super.clone already copies them by value.
     */
    public int nWidth;
    public int nHeight;

    public float[] fIndentity;
    public float[] fTranslation;
    public float[] fRotation;
    public float[] fExpression; // expression base
    public float[] fExpressionBlendshape; // expression blendshape

    /**
     * fExpressionFlag is the one int array, and its copy below allocates an int[] to match, since
     * System.arraycopy needs both arrays to have the same primitive component type.
     */
    public int[] fExpressionFlag; // expression flag
    public float[] fEuler;
    public float[] fProjection;
    public float[] fGLMVP;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48416);
        MTDL3DNet clone = (MTDL3DNet) super.clone();
        if (null != clone) {

            // A null or zero-length array is left as super.clone set it: null stays null, and an
            // empty array stays shared between the original and the clone.
            if (null != fIndentity && 0 < fIndentity.length) {
                float[] pSrcData = fIndentity;
                clone.fIndentity = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.fIndentity, 0, pSrcData.length);
            }

            if (null != fExpression && 0 < fExpression.length) {
                float[] pSrcData = fExpression;
                clone.fExpression = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.fExpression, 0, pSrcData.length);
            }

            if (null != fEuler && 0 < fEuler.length) {
                float[] pSrcData = fEuler;
                clone.fEuler = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.fEuler, 0, pSrcData.length);
            }

            if (null != fGLMVP && 0 < fGLMVP.length) {
                float[] pSrcData = fGLMVP;
                clone.fGLMVP = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.fGLMVP, 0, pSrcData.length);
            }

            if (null != fExpressionFlag && 0 < fExpressionFlag.length) {
                int[] pSrcData = fExpressionFlag;
                clone.fExpressionFlag = new int[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.fExpressionFlag, 0, pSrcData.length);
            }

            if (null != fExpressionBlendshape && 0 < fExpressionBlendshape.length) {
                float[] pSrcData = fExpressionBlendshape;
                clone.fExpressionBlendshape = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.fExpressionBlendshape, 0, pSrcData.length);
            }

            if (null != fRotation && 0 < fRotation.length) {
                float[] pSrcData = fRotation;
                clone.fRotation = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.fRotation, 0, pSrcData.length);
            }

            if (null != fTranslation && 0 < fTranslation.length) {
                float[] pSrcData = fTranslation;
                clone.fTranslation = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.fTranslation, 0, pSrcData.length);
            }

            if (null != fProjection && 0 < fProjection.length) {
                float[] pSrcData = fProjection;
                clone.fProjection = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.fProjection, 0, pSrcData.length);
            }
        }
        // The closing ANRTrace call takes the same argument as the opening one, pairing the two
        // around the copy.
        ANRTrace.a(48416);
        return clone;
    }
}
