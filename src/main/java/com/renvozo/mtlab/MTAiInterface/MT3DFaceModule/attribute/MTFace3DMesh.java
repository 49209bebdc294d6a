/*
 * Holds a reconstructed 3D face mesh: vertex positions, two sets of texture coordinates, vertex
 * normals, triangle indices, and the vertex and triangle counts. Its clone gives the copy its own
 * arrays, so code that edits the clone's geometry does not alter the original mesh.
 */
package com.renvozo.mtlab.MTAiInterface.MT3DFaceModule.attribute;

import com.res.ANRTrace;

public class MTFace3DMesh implements Cloneable {
    public float[] vecReconstructVertexs;
    public int nVertex;
    public int nTriangle;
    public int nTriangleNoLips;
    public float[] vecTextureCoordinates;
    public float[] vecTextureCoordinatesV1;
    public int[] vecTriangleIndex;
    public float[] vecVertexNormals;

    public MTFace3DMesh() {
    }

    /**
     * super.clone first copies the three int counts and shares every array reference; the steps
     * below then swap in copies.
     */
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48169);

        MTFace3DMesh result = null;
        result = (MTFace3DMesh) super.clone();
        if (null != result) {
            // Each of the four float arrays goes through the same test. Only when it is non-null
            // and non-empty is it copied element by element into a fresh array of the same length;
            // otherwise the shared reference stays.
            float[] pTmp = null;
            if (null != this.vecReconstructVertexs && this.vecReconstructVertexs.length > 0) {
                pTmp = new float[this.vecReconstructVertexs.length];
                System.arraycopy(this.vecReconstructVertexs, 0, pTmp, 0, this.vecReconstructVertexs.length);
                result.vecReconstructVertexs = pTmp;
            }

            pTmp = null;
            if (null != this.vecTextureCoordinates && this.vecTextureCoordinates.length > 0) {
                pTmp = new float[this.vecTextureCoordinates.length];
                System.arraycopy(this.vecTextureCoordinates, 0, pTmp, 0, this.vecTextureCoordinates.length);
                result.vecTextureCoordinates = pTmp;
            }

            pTmp = null;
            if (null != this.vecTextureCoordinatesV1 && this.vecTextureCoordinatesV1.length > 0) {
                pTmp = new float[this.vecTextureCoordinatesV1.length];
                System.arraycopy(this.vecTextureCoordinatesV1, 0, pTmp, 0, this.vecTextureCoordinatesV1.length);
                result.vecTextureCoordinatesV1 = pTmp;
            }

            pTmp = null;
            if (null != this.vecVertexNormals && this.vecVertexNormals.length > 0) {
                pTmp = new float[this.vecVertexNormals.length];
                System.arraycopy(this.vecVertexNormals, 0, pTmp, 0, this.vecVertexNormals.length);
                result.vecVertexNormals = pTmp;
            }

            // Triangle indices are ints, so they need their own int[] temporary and are copied the
            // same way.
            int[] pTmp2 = null;
            if (null != this.vecTriangleIndex && this.vecTriangleIndex.length > 0) {
                pTmp2 = new int[this.vecTriangleIndex.length];
                System.arraycopy(this.vecTriangleIndex, 0, pTmp2, 0, this.vecTriangleIndex.length);
                result.vecTriangleIndex = pTmp2;
            }
        }
        ANRTrace.a(48169);
        return result;
    }
}
