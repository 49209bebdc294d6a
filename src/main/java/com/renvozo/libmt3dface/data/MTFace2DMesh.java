package com.renvozo.libmt3dface.data;

/**
 * One face's 2D (2.5D) mesh from the native library: counts, and the arrays by native address.
 */
public class MTFace2DMesh {
    /**
     * Counts and addresses are 0 until the native call fills them.
     */
    public int nVertex;
    public int nTriangle;
    public long ptrVertexs;
    public long ptrTextureCoordinates;
    public long ptrTriangleIndex;
}
