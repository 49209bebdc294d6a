package com.renvozo.libmt3dface.data;

public class MTFace2DMesh {
    public static Object ptrVertexs;
    public static Object ptrTextureCoordinates;
    public static Object nVertex;
    public static int ptrTriangleIndex;
    public static Object nTriangle;
    public static int ANRTrace;
}
