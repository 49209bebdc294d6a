/*
 * Holds one face's 2D output (an id, a mesh and a vertex byte buffer); clone gives the copy its
 * own mesh and its own buffer, so neither is shared with the source.
 */
package com.renvozo.mtlab.MTAiInterface.MT3DFaceModule;

import com.renvozo.mtlab.MTAiInterface.MT3DFaceModule.attribute.MTFace2DMesh;

import java.nio.ByteBuffer;

public class MT3DFace2D implements Cloneable{
    public int faceID = -1;
    public MTFace2DMesh face2DMesh = null;
    public ByteBuffer standVertsData ;

    @Override
    public Object clone() throws CloneNotSupportedException {
        MT3DFace2D mt3DFace2D = (MT3DFace2D) super.clone();

        if(mt3DFace2D !=  null) {
            if (face2DMesh != null) {
                mt3DFace2D.face2DMesh = (MTFace2DMesh) face2DMesh.clone();
            }

            // put copies the source from its position up to its limit, so the source is rewound
            // afterwards to put its position back to zero, and flip makes the copy readable from
            // zero up to the number of bytes written.
            if (standVertsData != null && standVertsData.capacity() > 0) {
                ByteBuffer cloneStandVertsData= ByteBuffer.allocateDirect(standVertsData.capacity());
                cloneStandVertsData.rewind();
                cloneStandVertsData.put(standVertsData);
                standVertsData.rewind();
                cloneStandVertsData.flip();
                mt3DFace2D.standVertsData = cloneStandVertsData;
            }
        }

        return mt3DFace2D;
    }
}
