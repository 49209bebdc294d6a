/*
 * Holds a 2D face mesh as three byte buffers (vertices, texture coordinates, triangle indices)
 * plus vertex and triangle counts. Its clone copies each non-empty buffer into a new direct
 * buffer, so the copy does not share buffer contents with the original.
 */
package com.renvozo.mtlab.MTAiInterface.MT3DFaceModule.attribute;

import com.res.ANRTrace;

import java.nio.ByteBuffer;

public class MTFace2DMesh implements Cloneable {
    public ByteBuffer triangleIndexData;
    public ByteBuffer textureCoordinatesData;
    public ByteBuffer vertexsData;
    public int nVertex;
    public int nTriangle;

    public MTFace2DMesh() {
    }

    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48630);

        MTFace2DMesh result = null;
        result = (MTFace2DMesh) super.clone();
        if (null != result) {

            // A null or zero-capacity buffer is skipped, so the clone keeps the reference that
            // super.clone copied. put copies only from the source's position to its limit, and the
            // source is then rewound to position 0. flip sets the copy's limit to the number of
            // bytes copied.
            if (null != this.vertexsData && this.vertexsData.capacity() > 0) {
                ByteBuffer pData = ByteBuffer.allocateDirect(this.vertexsData.capacity());

                pData.rewind();
                pData.put(this.vertexsData);
                this.vertexsData.rewind();

                pData.flip();
                result.vertexsData = pData;
            }

            if (null != this.textureCoordinatesData && this.textureCoordinatesData.capacity() > 0) {
                ByteBuffer pData = ByteBuffer.allocateDirect(this.textureCoordinatesData.capacity());

                pData.rewind();
                pData.put(this.textureCoordinatesData);
                this.textureCoordinatesData.rewind();

                pData.flip();
                result.textureCoordinatesData = pData;
            }

            if (null != this.triangleIndexData && this.triangleIndexData.capacity() > 0) {
                ByteBuffer pData = ByteBuffer.allocateDirect(this.triangleIndexData.capacity());

                pData.rewind();
                pData.put(this.triangleIndexData);
                this.triangleIndexData.rewind();

                pData.flip();
                result.triangleIndexData = pData;
            }

        }
        ANRTrace.a(48630);
        return result;
    }
}
