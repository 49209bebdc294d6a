/*
 * Carries one batch of brush quads from MaskBrushShader.addStrokePoint and draws it when run. run
 * wraps the vertex and texture arrays in direct, native-order float buffers and sets them and the
 * opacity on the owner's shader params. It then calls MaskBrushShader.drawIndices, which binds the
 * mask framebuffer and issues the draw. The params must be set before that call, because
 * drawElements draws with them.
 */
package com.elrovio.studio.shader;

import com.res.ANRTrace;

import kotlin.jvm.internal.Ref;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

final class StrokeDrawTask implements Runnable {
    final float[] vertices
;

    final float[] texCoords
;

    /**
     * Holder of the opacity computed in addStrokePoint; run reads its element when it executes.
     */
    final Ref.FloatRef alpha;

    final short[] indices
;

    final MaskBrushShader owner;

    final boolean subtractMode;

    final float pointX;

    final float pointY;

    StrokeDrawTask(float[] vertices, float[] texCoords, Ref.FloatRef alpha, short[] indices, MaskBrushShader owner, boolean subtractMode, float pointX, float pointY) {
        this.vertices = vertices;
        this.texCoords = texCoords;
        this.alpha = alpha;
        this.indices = indices;
        this.owner = owner;
        this.subtractMode = subtractMode;
        this.pointX = pointX;
        this.pointY = pointY;
    }

    @Override
    public final void run() {
        ANRTrace.e(2521);
        PassThroughVertexShader vertexShader = this.owner.getVertexShader();
        // Four bytes per float; the buffer is rewound to position 0 so GL reads from the first
        // vertex.
        FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(this.vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(this.vertices).position(0);
        vertexShader.getParams().setVertexBuffer(vertexBuffer);
        PassThroughVertexShader vertexShader2 = this.owner.getVertexShader();
        FloatBuffer textureBuffer = ByteBuffer.allocateDirect(this.texCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(this.texCoords).position(0);
        vertexShader2.getParams().setTextureBuffer(textureBuffer);
        this.owner.getFragmentShader().getParams().setOpacity(this.alpha.element);
        MaskBrushShader.drawIndices(this.owner, this.indices);
        ANRTrace.a(2521);
    }
}
