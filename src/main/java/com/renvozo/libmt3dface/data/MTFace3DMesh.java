package com.renvozo.libmt3dface.data;

/**
 * One face's reconstructed 3D mesh as the native library leaves it: the arrays stay in native
 * memory and are handed on by address.
 */
public class MTFace3DMesh {
    /**
     * On construction every count and address is 0, until the native library writes them.
     */
    public int nVertex;
    public int nTriangle;
    public long ptrReconstructVertexs;
    public long ptrTextureCoordinates;
    public long ptrTriangleIndex;
    public long ptrVertexNormals;
}
