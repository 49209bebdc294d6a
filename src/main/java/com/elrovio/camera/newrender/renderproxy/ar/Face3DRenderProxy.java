/*
 * Copies per-face 3D reconstruction results from the Model3DHolder component into a native
 * reconstructor and hands it to the kernel on each update. requestData turns the holder components
 * on or off according to whether the kernel needs data types 38 and 41, so models only appear once
 * the kernel asks for them. When no models exist or rendering isn't ready, the reconstructor is
 * reset instead of sent, and reset() does the same.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import com.elrovio.camera.data.Model3DHolder;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.MTDL3D;
import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.attribute.MTDL3DMesh;
import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.attribute.MTDL3DNet;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFaceDL3DReconstructorInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;

import java.util.Map;

public class Face3DRenderProxy extends RenderProxyBase {

    /**
     * Created lazily on the first update that has models and null until then, which is why both
     * reset paths check it first.
     */
    private ARKernelFaceDL3DReconstructorInterfaceJNI reconstructor;

    @Override
    public void updateNativeData(int surfaceWidth, int surfaceHeight, boolean isFlipPoints) {
        Model3DHolder model = getRenderProxy().getComponent(Model3DHolder.class);
        // A missing holder, a missing model array or an unready render clears earlier
        // reconstruction data rather than sending it.
        if (model == null || model.models == null || !getRenderProxy().isRenderReady()) {
            if (reconstructor != null) {
                reconstructor.reset();
            }
            return;
        }
        if (reconstructor == null) {
            reconstructor = new ARKernelFaceDL3DReconstructorInterfaceJNI();
        }
        int count = model.models.length;

        // The face count is set before the per-face calls, which address faces by index 0 to
        // count-1.
        reconstructor.setFaceCount(count);

        for (int i = 0; i < count; i++) {
            MTDL3D mmodel = model.models[i];
            /**
             * ID
             */
            reconstructor.setFaceID(i, mmodel.nFaceID);

            // Every face is flagged as having data even when the mesh or matrix checks below fail
            // and nothing is copied for it.
            reconstructor.setHasFaceDL3DReconstructorData(i, true);
            /**
             * 模型数据
             */
            MTDL3DMesh mMesh = mmodel.dl3dMeshResult;
            // The mesh is copied only when both counts are nonzero and all three arrays are
            // present. Otherwise no mesh is set for this face on this update.
            if (mMesh != null && mMesh.nVertex != 0 && mMesh.nTriangle != 0 && mMesh.pTriangles != null && mMesh.pVertices != null && mMesh.pVerticesTexture != null) {
                reconstructor.setMeshDataWithCopy(i, mMesh.nVertex, mMesh.pVertices, mMesh.pVerticesTexture, mMesh.nTriangle, mMesh.pTriangles);
            }
            /**
             * 矩阵数据
             */
            MTDL3DNet mNet = mmodel.dl3dNetResult;
            if (mNet != null && mNet.fEuler != null && mNet.fExpressionBlendshape != null && mNet.fGLMVP != null
                    && mNet.fProjection != null && mNet.fRotation != null && mNet.fTranslation != null) {
                reconstructor.setMatrixDataWithCopy(i, mNet.fEuler, mNet.fGLMVP, mNet.fRotation,
                        mNet.fTranslation,
                        mNet.fProjection);
            }

            // Without a net result there are no expression arrays, so the loop moves on to the
            // next face.
            if (mmodel.dl3dNetResult == null) {
                continue;
            }

            /**
             * 表情数据
             */
            MTDL3DNet dl3dNetResult = mmodel.dl3dNetResult;
            float[] fIndentity = dl3dNetResult.fIndentity;
            float[] fExpression = dl3dNetResult.fExpression;
            int[] fExpressionFlag = dl3dNetResult.fExpressionFlag;
            float[] fExpressionBlendshape = dl3dNetResult.fExpressionBlendshape;

            // All four expression arrays must be present or the expression copy is skipped for
            // this face.
            if (fIndentity != null && fExpression != null && fExpressionFlag != null && fExpressionBlendshape != null) {
                reconstructor.SetExpressionWithCopy(i, fIndentity, fExpression, fExpressionFlag, fExpressionBlendshape);
            }
        }
        // Sent even for an empty model array, with a face count of 0.
        getRenderProxy().getKernel().setNativeData(reconstructor);
    }

    @Override
    public void requestData(Map<Integer, ARKernelPlistDataInterfaceJNI> dataPacketMap, ARKernelRenderProxy.MakeupApplyRequest request) {
        // Each holder component is enabled exactly when the kernel reports it needs the matching
        // data type, 38 for models and 41 for the owner reference.
        boolean modelEnable = getRenderProxy().getKernel().needDataRequireType(38);
        getRenderProxy().setComponentEnabled(modelEnable, Model3DHolder.class);
        boolean ownerEnable = getRenderProxy().getKernel().needDataRequireType(41);
        getRenderProxy().setComponentEnabled(ownerEnable, Model3DHolder.OwnerRef.class);
    }

    @Override
    public void reset() {
        if (reconstructor != null) {
            reconstructor.reset();
        }
    }


}
