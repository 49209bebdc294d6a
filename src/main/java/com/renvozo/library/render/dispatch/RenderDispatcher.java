/*
 * Routes a detection frame to the first effect node that claims its tag and, when no node claims
 * it, draws the frame itself into the result's framebuffer. setFrameSource supplies the node
 * server whose effect nodes are scanned, and setEngine supplies the drawer used for the fallback
 * draw; both must be set before dispatch. The return value is the claiming node's answer, or false
 * when the frame was drawn here or there were no nodes.
 */
package com.renvozo.library.render.dispatch;

import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.FrameDispatchNode;
import com.renvozo.library.camera.engine.CropInfo;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.camera.engine.TextureDrawer;
import com.renvozo.library.render.core.annotation.GlThread;
import com.renvozo.library.fbo.Framebuffer;
import com.res.ANRTrace;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * 将检测数据分发给能处理的节点，没有节点处理时直接绘制
 */
public class RenderDispatcher implements FrameDispatch {
    private NodeServer engine;
    private TextureDrawer frameSource;

    /**
     * Must run on the GL thread; the crop is applied first so the draw uses it. The request's
     * texture target is passed as the drawer's index, and its MVP and texture matrices as the
     * vertex and texture coordinates.
     */
    @GlThread
    private void drawFrame(CropInfo cropInfo, int[] ids, int index, Framebuffer framebuffer, FloatBuffer buffer, float[] vertexCoords, float[] textureCoords) {
        ANRTrace.begin(45960);
        cropInfo.apply();
        frameSource.draw(GlConstants.VERTEX_BUFFER, buffer, ids, index, framebuffer.getFboId(), vertexCoords, textureCoords);
        ANRTrace.end(45960);
    }

    public void setFrameSource(NodeServer engine) {
        ANRTrace.begin(45957);
        this.engine = engine;
        ANRTrace.end(45957);
    }

    public void setEngine(TextureDrawer node) {
        ANRTrace.begin(45958);
        this.frameSource = node;
        ANRTrace.end(45958);
    }

    /**
     * 按旋转角度选取坐标
     */
    public final float[] getCoordsForRotation(int angle) {
        ANRTrace.begin(45961);
        float[] coords;
        // Only 0, 90, 180 and 270 select a rotation table; any other angle, such as 45 or 360,
        // gets the identity matrix.
        switch (angle) {
            case 90:
                coords = GlConstants.FLIP_Y_4X4;
                break;
            case 180:
                coords = GlConstants.SWAP_XY_4X4;
                break;
            case 270:
                coords = GlConstants.FLIP_X_4X4;
                break;
            case 0:
                coords = GlConstants.ROTATE_NEG_90_4X4;
                break;
            default:
                coords = GlConstants.IDENTITY_4X4;
                break;
        }
        ANRTrace.end(45961);
        return coords;
    }

    @Override
    public boolean dispatch(DetectRequest request, DetectResult result) {
        ANRTrace.begin(45959);
        ArrayList<?> nodes = engine.getEffectNodes();
        // A null node list means there is nothing to scan and nothing is drawn; the method reports
        // false.
        if (nodes == null) {
            ANRTrace.end(45959);
            return false;
        }
        for (int i = 0; i < nodes.size(); i++) {
            // Only the first matching node runs; later nodes with the same tag are never
            // consulted, and its result is returned unchanged.
            if (nodes.get(i) instanceof FrameDispatchNode && ((FrameDispatchNode) nodes.get(i)).handlesTag(request.tag)) {
                boolean handled = ((FrameDispatchNode) nodes.get(i)).dispatch(request, result);
                ANRTrace.end(45959);
                return handled;
            }
        }
        // Fallback when no node claims the tag: the frame is drawn into the result's output FBO,
        // and false is still returned.
        drawFrame(request.cropInfo, request.textureIds, request.textureTarget, result.outputFbo, request.textureBuffer, request.mvpMatrix, request.textureMatrix);
        ANRTrace.end(45959);
        return false;
    }
}
