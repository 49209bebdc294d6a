/*
 * Holds one triangle mesh as plain arrays: vertex positions, a neutral face, texture coordinates,
 * normals and triangle indices, with separate vertex and triangle counts. Its clone copies each
 * non-empty array, so the copy can be edited without touching the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTDL3DModule.attribute;

import com.res.ANRTrace;

public class MTDL3DMesh implements Cloneable {
    /**
     * The counts are stored apart from the arrays, and nothing here checks them against the array
     * lengths; super.clone copies them by value.
     */
    public int nVertex;
    public int nTriangle;
    public float[] pVertices; // vertices
    public float[] pNeutralFace; // 标准脸
    public float[] pVerticesTexture; // texture coordinate
    public float[] pVerticesNormal; // normal

    public short[] pTriangles; // triangles

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48239);
        MTDL3DMesh clone = (MTDL3DMesh) super.clone();
        if (null != clone) {

            // Each array is copied only when it is non-null and non-empty. A null field stays null
            // in the clone, and a zero-length array stays shared, which holds no data either
            // object could change.
            if (null != pVertices && 0 < pVertices.length) {
                float[] pSrcData = pVertices;
                clone.pVertices = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.pVertices, 0, pSrcData.length);
            }

            if (null != pNeutralFace && 0 < pNeutralFace.length) {
                float[] pSrcData = pNeutralFace;
                clone.pNeutralFace = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.pNeutralFace, 0, pSrcData.length);
            }

            if (null != pVerticesTexture && 0 < pVerticesTexture.length) {
                float[] pSrcData = pVerticesTexture;
                clone.pVerticesTexture = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.pVerticesTexture, 0, pSrcData.length);
            }

            if (null != pVerticesNormal && 0 < pVerticesNormal.length) {
                float[] pSrcData = pVerticesNormal;
                clone.pVerticesNormal = new float[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.pVerticesNormal, 0, pSrcData.length);
            }

            if (null != pTriangles && 0 < pTriangles.length) {
                short[] pSrcData = pTriangles;
                clone.pTriangles = new short[pSrcData.length];
                System.arraycopy(pSrcData, 0, clone.pTriangles, 0, pSrcData.length);
            }
        }
        ANRTrace.a(48239);
        return clone;
    }
}
