/*
 * Collects face mesh buffers and center poses from a list of AugmentedFace objects and passes them
 * to the render data object. setFaces must be called before updateMeshes, which reallocates its
 * arrays only when the face count changes. Each face's rotation and translation is packed into
 * transforms, then unpacked face by face for the per-face transform call.
 */
package com.elrovio.camera.data;

import com.google.ar.core.AugmentedFace;
import com.google.ar.core.Pose;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelAugmentedRealityDataInterfaceJNI;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.List;

public class FaceMeshData {

    /**
     * Starting at Integer.MIN_VALUE guarantees that the first updateMeshes call, with any list
     * size including zero, allocates the arrays.
     */
    public int faceCount = Integer.MIN_VALUE;
    private List<AugmentedFace> faces;
    public FloatBuffer[] vertices;
    public FloatBuffer[] textureCoords;
    public FloatBuffer[] normals;
    public ShortBuffer[] triangleIndices;

    public float[] transforms;
    public float[] rotation;
    public float[] translation;

    public List<AugmentedFace> getFaces() {
        return faces;
    }

    public void setFaces(List<AugmentedFace> faces) {
        this.faces = faces;
    }

    public void updateMeshes(ARKernelAugmentedRealityDataInterfaceJNI newData) {
        final int currentFaceCount = faces == null ? 0 : faces.size();
        // When the count is unchanged the arrays are kept and their slots overwritten, so buffer
        // references from the previous frame are replaced in place.
        if (this.faceCount != currentFaceCount) {
            vertices = new FloatBuffer[currentFaceCount];
            textureCoords = new FloatBuffer[currentFaceCount];
            normals = new FloatBuffer[currentFaceCount];
            triangleIndices = new ShortBuffer[currentFaceCount];

            // transforms holds 7 floats per face, while rotation and translation are single
            // scratch arrays reused for every face in both loops.
            transforms = new float[currentFaceCount * 7];
            rotation = new float[4];
            translation = new float[3];
        }
        this.faceCount = currentFaceCount;
        // The face count is sent before any per-face data, and a null list sends 0.
        newData.setFaceMeshCount(currentFaceCount);
        //AugmentedFace 表示人脸，可同时有多个。

        //从 AugmentedFace 收集人脸网格数据
        if (faces != null && !faces.isEmpty()) {
            for (int i = 0; i < currentFaceCount; i++) {
                AugmentedFace face = faces.get(i);
                vertices[i] = face.getMeshVertices();
                textureCoords[i] = face.getMeshTextureCoordinates();
                normals[i] = face.getMeshNormals();
                triangleIndices[i] = face.getMeshTriangleIndices();

                Pose pose = face.getCenterPose();
                pose.getRotationQuaternion(rotation, 0);
                pose.getTranslation(translation, 0);
                // 每张脸占7个float：4个旋转四元数 + 3个平移
                System.arraycopy(rotation, 0, transforms, i * 7, 4);
                // For face 1, the quaternion lands in transforms[7..10] and the translation in
                // transforms[11..13].
                System.arraycopy(translation, 0, transforms, i * 7 + 4, 3);
            }
        }
        //FaceMeshData 传递到 特效渲染的C++端
        for (int i = 0; i < faceCount; i++) {
            newData.setFaceMeshData(i, vertices[i], textureCoords[i], normals[i], triangleIndices[i]);
            rotation[0] = transforms[i * 7 + 0];
            rotation[1] = transforms[i * 7 + 1];
            rotation[2] = transforms[i * 7 + 2];
            rotation[3] = transforms[i * 7 + 3];

            translation[0] = transforms[i * 7 + 4];
            translation[1] = transforms[i * 7 + 5];
            translation[2] = transforms[i * 7 + 6];
            newData.setFaceMeshTransformInfo(i, rotation, translation);
        }
    }
}
