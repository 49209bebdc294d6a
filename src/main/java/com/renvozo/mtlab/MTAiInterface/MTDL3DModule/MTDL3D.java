/*
 * Holds one face's 3D data, a normal-vector network result and a mesh result, keyed by the face's
 * ID in the source image. The constructor sets the ID to -1 and creates empty network and mesh
 * objects, so a fresh instance clones into new copies of both. A field set to null stays null in
 * the clone.
 */
package com.renvozo.mtlab.MTAiInterface.MTDL3DModule;

import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.attribute.MTDL3DMesh;
import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.attribute.MTDL3DNet;
import com.res.ANRTrace;

/**
 * 单张脸的 3D 信息，包括法向量网络和 3D Mesh
 */

public class MTDL3D implements Cloneable {
    /**
     * 此脸在原图像上的ID<br>
     * 默认为-1
     * */
    public int nFaceID;
    /**
     * 对脸的 3D 构建中法向量网络
     * */
    public MTDL3DNet dl3dNetResult;
    /**
     * 对脸的 3D 构建中形状网络
     * */
    public MTDL3DMesh dl3dMeshResult;

    public MTDL3D() {
        nFaceID = -1;
        dl3dNetResult = new MTDL3DNet();
        dl3dMeshResult = new MTDL3DMesh();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48552);
        MTDL3D dl3d = (MTDL3D) super.clone();
        if (dl3d != null) {
            if (dl3d.dl3dNetResult != null) {
                dl3d.dl3dNetResult = (MTDL3DNet) dl3dNetResult.clone();
            }
            if (dl3d.dl3dMeshResult != null) {
                dl3d.dl3dMeshResult = (MTDL3DMesh) dl3dMeshResult.clone();
            }
        }
        ANRTrace.a(48552);
        return dl3d;
    }

}
