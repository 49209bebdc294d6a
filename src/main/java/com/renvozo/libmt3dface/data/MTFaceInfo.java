package com.renvozo.libmt3dface.data;

public class MTFaceInfo {
    public Object Face2DPoints;
    public Object FaceID;
    public int FaceWidth;
    public int FaceHeight;
}
