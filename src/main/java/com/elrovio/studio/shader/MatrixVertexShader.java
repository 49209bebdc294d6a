/*
 * Vertex stage that multiplies each position by a 4x4 matrix and passes texture coordinates
 * through unchanged. VertexParams lazily builds what bindValues feeds to GL: an identity matrix,
 * plus direct float buffers filled from the vertex and texture coordinate arrays. The vertex array
 * is chosen by the flipped flag. queryLocations must run on the linked program before bindValues,
 * so the attribute and uniform locations are known.
 */
package com.elrovio.studio.shader;

import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.GlConstants;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 带变换矩阵的顶点着色器
 */
public final class MatrixVertexShader extends BaseShader {

    @NonNull
    private final VertexParams params;

    private int positionLocation;

    private int textureCoordinatesLocation;

    private int matrixLocation;

    public MatrixVertexShader() {
        this(null, 1, null);
    }

    public MatrixVertexShader(@NonNull VertexParams params) {
        super(GLES20.GL_VERTEX_SHADER);
        this.params = params;
    }

    /**
     * When bit 0 of mask is set, a new VertexParams replaces params; the no-argument constructor
     * passes 1.
     */
    public MatrixVertexShader(VertexParams params, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new VertexParams() : params);
    }

    @Override
    @NonNull
    public String getSource() {
        ANRTrace.begin(16486);
        ANRTrace.end(16486);

        //language=GLSL
        return "uniform mat4 u_Matrix;\n" +
            "\n" +
            "attribute vec4 position;\n" +
            "attribute vec2 textureCoordinates;\n" +
            "\n" +
            "varying vec2 v_textureCoordinates;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = u_Matrix * position;\n" +
            "    v_textureCoordinates = textureCoordinates;\n" +
            "}";
    }

    @Override
    public void queryLocations(int programId) {
        ANRTrace.begin(16487);
        // These names must match the declarations in getSource; a name the program does not have
        // yields -1.
        positionLocation = GLES20.glGetAttribLocation(programId, ATTRIBUTE_POSITION);
        textureCoordinatesLocation = GLES20.glGetAttribLocation(programId, ATTRIBUTE_TEXTURE_COORDINATES);
        matrixLocation = GLES20.glGetUniformLocation(programId, UNIFORM_MATRIX);
        ANRTrace.end(16487);
    }

    @Override
    public void bindValues() {
        ANRTrace.begin(16488);
        // Two floats per vertex with a stride of 8 bytes (2 floats of 4 bytes each), so the
        // buffers must hold tightly packed x,y pairs. The getters refill them on every call.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8, params.getVertexBuffer());
        GLES20.glEnableVertexAttribArray(positionLocation);

        GLES20.glVertexAttribPointer(textureCoordinatesLocation, 2, GLES20.GL_FLOAT, false, 8, params.getTextureBuffer());
        GLES20.glEnableVertexAttribArray(textureCoordinatesLocation);

        // transpose is false, so the array is read in GL's column-major order. With no matrix set,
        // this is the identity and positions pass through as given.
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, params.getMatrix(), 0);
        ANRTrace.end(16488);
    }

    @NonNull
    public final VertexParams getParams() {
        ANRTrace.begin(16489);
        VertexParams vertexParams = this.params;
        ANRTrace.end(16489);
        return vertexParams;
    }

    public static final class VertexParams {

        private boolean flipped;

        @Nullable
        private FloatBuffer vertexBuffer;

        @Nullable
        private FloatBuffer textureBuffer;

        @Nullable
        private float[] vertexCoords;

        @Nullable
        private float[] textureCoords;

        @Nullable
        private float[] matrix;

        public final boolean isFlipped() {
            ANRTrace.begin(15729);
            boolean z = this.flipped;
            ANRTrace.end(15729);
            return z;
        }

        @Nullable
        public final float[] getMatrix() {
            ANRTrace.begin(15739);
            // Created once as an identity when unset; setMatrix(null) makes the next call create a
            // new identity.
            if (this.matrix == null) {
                float[] fArr = new float[16];
                Matrix.setIdentityM(fArr, 0);
                this.matrix = fArr;
            }
            float[] fArr2 = this.matrix;
            ANRTrace.end(15739);
            return fArr2;
        }

        @Nullable
        public final FloatBuffer getVertexBuffer() {
            ANRTrace.begin(15731);
            if (this.vertexBuffer == null) {
                float[] vertexCoords = getVertexCoords();
                // Allocated direct and in native order, as GL reads it from native memory. The
                // capacity is fixed by the coordinate count at first allocation, so later
                // coordinates must not be longer.
                this.vertexBuffer = ByteBuffer.allocateDirect((vertexCoords.length) * GlConstants.BYTES_PER_FLOAT).order(ByteOrder.nativeOrder()).asFloatBuffer();
            }
            FloatBuffer fb = this.vertexBuffer;
            if (fb != null) {
                // put writes from the current position, which the previous call left at 0.
                // Rewinding afterwards leaves the buffer ready for GL to read from the first
                // vertex.
                fb.put(getVertexCoords());
                fb.position(0);
            }
            FloatBuffer fb2 = this.vertexBuffer;
            ANRTrace.end(15731);
            return fb2;
        }

        @Nullable
        public final float[] getVertexCoords() {
            ANRTrace.begin(15735);
            if (this.vertexCoords == null) {
                // flipped is read only while vertexCoords is null, so setFlipped has an effect
                // only before the first call or after setVertexCoords(null).
                this.vertexCoords = this.flipped ? GlConstants.FLIPPED_VERTEX_COORDS : GlConstants.VERTEX_COORDS;
            }
            float[] fArr = this.vertexCoords;
            ANRTrace.end(15735);
            return fArr;
        }

        @Nullable
        public final FloatBuffer getTextureBuffer() {
            ANRTrace.begin(15733);
            if (this.textureBuffer == null) {
                float[] textureCoords = getTextureCoords();
                this.textureBuffer = ByteBuffer.allocateDirect((textureCoords.length) * GlConstants.BYTES_PER_FLOAT).order(ByteOrder.nativeOrder()).asFloatBuffer();
            }
            FloatBuffer fb = this.textureBuffer;
            if (fb != null) {
                fb.put(getTextureCoords());
                fb.position(0);
            }
            FloatBuffer fb2 = this.textureBuffer;
            ANRTrace.end(15733);
            return fb2;
        }

        @Nullable
        public final float[] getTextureCoords() {
            ANRTrace.begin(15737);
            if (this.textureCoords == null) {
                // Texture coordinates do not depend on flipped; only the vertex array changes with
                // it.
                this.textureCoords = GlConstants.TEXTURE_COORDS;
            }
            float[] fArr = this.textureCoords;
            ANRTrace.end(15737);
            return fArr;
        }

        public final void setFlipped(boolean flipped) {
            ANRTrace.begin(15730);
            this.flipped = flipped;
            ANRTrace.end(15730);
        }

        public final void setMatrix(@Nullable float[] fArr) {
            ANRTrace.begin(15740);
            this.matrix = fArr;
            ANRTrace.end(15740);
        }

        /**
         * A buffer set here is still refilled from the coordinates by getVertexBuffer, so it must
         * be large enough to hold them.
         */
        public final void setVertexBuffer(@Nullable FloatBuffer floatBuffer) {
            ANRTrace.begin(15732);
            this.vertexBuffer = floatBuffer;
            ANRTrace.end(15732);
        }

        /**
         * New coordinates do not reallocate an existing vertex buffer; they are written into it on
         * the next getVertexBuffer.
         */
        public final void setVertexCoords(@Nullable float[] fArr) {
            ANRTrace.begin(15736);
            this.vertexCoords = fArr;
            ANRTrace.end(15736);
        }

        public final void setTextureBuffer(@Nullable FloatBuffer floatBuffer) {
            ANRTrace.begin(15734);
            this.textureBuffer = floatBuffer;
            ANRTrace.end(15734);
        }

        public final void setTextureCoords(@Nullable float[] fArr) {
            ANRTrace.begin(15738);
            this.textureCoords = fArr;
            ANRTrace.end(15738);
        }
    }
}
