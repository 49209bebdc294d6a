/*
 * Gives the AR kernel up to four extra input textures per frame. requestData asks the kernel
 * whether it needs data types 21, 22, 24 and 23, keeps one flag per type and enables or disables
 * the matching component on the render proxy. updateNativeData then pushes the texture id and size
 * of each enabled component into texture slots 2, 3, 5 and 4. The flags start false, so nothing is
 * pushed until requestData has run while the renderer was ready.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.data.FaceYuvFrame;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.camera.data.TextureHolder;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.res.ANRTrace;

import java.util.Map;

public class ColorGradeRenderNode extends RenderProxyBase {

    private boolean glTextureEnabled;
    private boolean yuvFrameEnabled;
    private boolean textureHolderEnabled;
    private boolean frameProcessorEnabled;

    @Override
    public void updateNativeData(int width, int height, boolean isMain) {
        ANRTrace.e(11866);
        if (!getRenderProxy().isRenderReady()) {
            ANRTrace.a(11866);
            return;
        }

        // A component is pushed only when it exists and its flag is set, so a type the kernel no
        // longer needs is skipped even if getComponent still returns that component.
        GlTextureHolder dataGlTexture = getRenderProxy().getComponent(GlTextureHolder.class);
        if (dataGlTexture != null && glTextureEnabled) {
            getRenderProxy().getTextureDataOf().pushTextureData(2, dataGlTexture.getTextureId(), dataGlTexture.getWidth(), dataGlTexture.getHeight());
        }

        FaceYuvFrame yuvFrame = getRenderProxy().getComponent(FaceYuvFrame.class);
        if (yuvFrame != null && yuvFrameEnabled) {
            getRenderProxy().getTextureDataOf().pushTextureData(3, yuvFrame.getTextureId(), yuvFrame.getWidth(), yuvFrame.getHeight());
        }

        FrameProcessor frameProcessor = getRenderProxy().getComponent(FrameProcessor.class);
        if (frameProcessor != null && frameProcessorEnabled) {
            getRenderProxy().getTextureDataOf().pushTextureData(5, frameProcessor.getTextureId(), frameProcessor.getWidth(), frameProcessor.getHeight());
        }

        TextureHolder textureHolder = getRenderProxy().getComponent(TextureHolder.class);
        if (textureHolder != null && textureHolderEnabled) {
            getRenderProxy().getTextureDataOf().pushTextureData(4, textureHolder.getTextureId(), textureHolder.getWidth(), textureHolder.getHeight());
        }
        ANRTrace.a(11866);
    }

    @Override
    public void requestData(Map<Integer, ARKernelPlistDataInterfaceJNI> id2ARResource, ARKernelRenderProxy.MakeupApplyRequest makeupApplyRequest) {
        ANRTrace.e(11865);
        if (!getRenderProxy().isRenderReady()) {
            ANRTrace.a(11865);
            return;
        }

        // Each type is paired with one component and one slot: 21 with GlTextureHolder in slot 2,
        // 22 with FaceYuvFrame in 3, 24 with FrameProcessor in 5, and 23 with TextureHolder in 4.
        // Changing a pairing here means changing the matching block in updateNativeData.
        glTextureEnabled = getRenderProxy().getKernel().needDataRequireType(21);
        getRenderProxy().setComponentEnabled(glTextureEnabled, GlTextureHolder.class);

        yuvFrameEnabled = getRenderProxy().getKernel().needDataRequireType(22);
        getRenderProxy().setComponentEnabled(yuvFrameEnabled, FaceYuvFrame.class);

        frameProcessorEnabled = getRenderProxy().getKernel().needDataRequireType(24);
        getRenderProxy().setComponentEnabled(frameProcessorEnabled, FrameProcessor.class);

        textureHolderEnabled = getRenderProxy().getKernel().needDataRequireType(23);
        getRenderProxy().setComponentEnabled(textureHolderEnabled, TextureHolder.class);

        ANRTrace.a(11865);
    }

    /**
     * Report the flags last set by requestData; only two of the four are exposed.
     */
    public boolean isGlTextureEnabled() {
        ANRTrace.e(11867);
        boolean result = glTextureEnabled;
        ANRTrace.a(11867);
        return result;
    }

    public boolean isYuvFrameEnabled() {
        ANRTrace.e(11868);
        boolean result = yuvFrameEnabled;
        ANRTrace.a(11868);
        return result;
    }
}
