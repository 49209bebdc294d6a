/*
 * Builds a vertex shader that passes 2D positions straight to gl_Position and forwards texture
 * coordinates to the fragment stage with no matrix transform. VertexParams resolves default
 * coordinate arrays lazily from GlConstants and wraps them in direct FloatBuffers. bindValues
 * hands those buffers to the position and textureCoordinates attributes. queryLocations must run
 * on a linked program before bindValues. Whether coordinates are flipped is fixed once the vertex
 * array is first resolved.
 */
package com.elrovio.studio.shader;

import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.GlConstants;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 直通，无需Mvp矩阵处理
 */
public final class PassThroughVertexShader extends BaseShader {

    @NonNull
    private final VertexParams params;

    private int positionLocation;
    private int textureCoordLocation;

    /**
     * Delegates with mask 1, so a fresh VertexParams is used.
     */
    public PassThroughVertexShader() {
        this(null, 1, null);
    }

    public PassThroughVertexShader(@NonNull VertexParams params) {
        super(GLES20.GL_VERTEX_SHADER);

        Intrinsics.checkNotNullParameter(params, "params");

        this.params = params;
    }

    /**
     * When bit 1 of mask is set, a new VertexParams replaces the passed one.
     */
    public PassThroughVertexShader(VertexParams params, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new VertexParams() : params);
    }

    @NonNull
    @Override
    public String getSource() {
        ANRTrace.enter(15793);
        StringBuilder sb = new StringBuilder();
        sb.append("attribute vec4 position;");
        sb.append("\nattribute vec2 textureCoordinates;");
        sb.append("\n");
        sb.append("\nvarying vec2 v_textureCoordinates;");
        sb.append("\n");
        sb.append("\nvoid main()");
        sb.append("\n{");
        // The position attribute is a vec4 fed two floats per vertex; GL fills the missing z and w
        // with 0 and 1.
        sb.append("\n    gl_Position =position;");
        sb.append("\n    v_textureCoordinates = textureCoordinates;");
        sb.append("\n}");
        String str = sb.toString();
        ANRTrace.exit(15793);
        return str;
    }

    @Override
    public void queryLocations(int programId) {
        ANRTrace.enter(15794);
        // Attribute names must match getSource; a name that is not active yields -1.
        positionLocation = GLES20.glGetAttribLocation(programId, "position");
        textureCoordLocation = GLES20.glGetAttribLocation(programId, "textureCoordinates");
        ANRTrace.exit(15794);
    }

    @Override
    public void bindValues() {
        ANRTrace.enter(15795);
        // A stride of 8 bytes is two 32-bit floats per vertex, so both arrays must hold tightly
        // packed x,y pairs. The buffers are client-side, so they must stay positioned at 0 until
        // the draw reads them.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8, params.getVertexBuffer());
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 8, params.getTextureBuffer());
        GLES20.glEnableVertexAttribArray(textureCoordLocation);
        ANRTrace.exit(15795);
    }

    @NonNull
    public final VertexParams getParams() {
        ANRTrace.enter(15796);
        VertexParams vertexParams = this.params;
        ANRTrace.exit(15796);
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

        public final boolean isFlipped() {
            ANRTrace.enter(28439);
            boolean z = this.flipped;
            ANRTrace.exit(28439);
            return z;
        }

        /**
         * Built on first call and cached, so later calls return the same buffer even if flipped or
         * the coords change. Throws NullPointerException if no vertex coordinates resolve.
         */
        @Nullable
        public final FloatBuffer getVertexBuffer() {
            ANRTrace.enter(28441);
            if (vertexBuffer == null) {
                float[] vertexCoords = getVertexCoords();
                if (vertexCoords == null) {
                    Intrinsics.throwNpe();
                }
                // Direct memory in native byte order is what the GLES20 bindings need for
                // client-side vertex arrays. For instance, 8 floats describing 4 vertices take 8 ×
                // BYTES_PER_FLOAT bytes.
                FloatBuffer buffer = ByteBuffer.allocateDirect(vertexCoords.length * GlConstants.BYTES_PER_FLOAT)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer();
                vertexBuffer = buffer;

                if (buffer != null) {
                    buffer.put(getVertexCoords());
                    // Rewinding to 0 after the put makes GL read from the first float rather than
                    // from the end of the data.
                    buffer.position(0);
                }
            }
            FloatBuffer floatBuffer = vertexBuffer;
            ANRTrace.exit(28441);
            return floatBuffer;
        }

        /**
         * On first call, picks FLIPPED_VERTEX_COORDS or VERTEX_COORDS according to the current
         * flipped value and caches the choice, so a later setFlipped leaves this array unchanged.
         */
        @Nullable
        public final float[] getVertexCoords() {
            ANRTrace.enter(28445);
            if (vertexCoords == null) {
                float[] fArr;
                if (flipped) {
                    fArr = GlConstants.FLIPPED_VERTEX_COORDS;
                } else {
                    fArr = GlConstants.VERTEX_COORDS;
                }
                vertexCoords = fArr;
            }
            float[] fArr2 = vertexCoords;
            ANRTrace.exit(28445);
            return fArr2;
        }

        /**
         * Same lazy build as getVertexBuffer, but from the texture coordinates, which have no
         * flipped variant.
         */
        @Nullable
        public final FloatBuffer getTextureBuffer() {
            ANRTrace.enter(28443);
            if (textureBuffer == null) {
                float[] textureCoords = getTextureCoords();
                if (textureCoords == null) {
                    Intrinsics.throwNpe();
                }
                FloatBuffer buffer = ByteBuffer.allocateDirect(textureCoords.length * GlConstants.BYTES_PER_FLOAT)
                        .order(ByteOrder.nativeOrder())
                        .asFloatBuffer();
                textureBuffer = buffer;

                if (buffer != null) {
                    buffer.put(getTextureCoords());
                    buffer.position(0);
                }
            }
            FloatBuffer floatBuffer = textureBuffer;
            ANRTrace.exit(28443);
            return floatBuffer;
        }

        @Nullable
        public final float[] getTextureCoords() {
            ANRTrace.enter(28447);
            if (textureCoords == null) {
                textureCoords = GlConstants.TEXTURE_COORDS;
            }
            float[] fArr = textureCoords;
            ANRTrace.exit(28447);
            return fArr;
        }

        /**
         * Takes effect only if called before the first getVertexCoords or getVertexBuffer call on
         * this instance.
         */
        public final void setFlipped(boolean z) {
            ANRTrace.enter(28440);
            flipped = z;
            ANRTrace.exit(28440);
        }

        /**
         * Replaces the cached buffer as is; passing null makes the next getVertexBuffer rebuild it
         * from the current coords.
         */
        public final void setVertexBuffer(@Nullable FloatBuffer floatBuffer) {
            ANRTrace.enter(28442);
            vertexBuffer = floatBuffer;
            ANRTrace.exit(28442);
        }

        /**
         * Stores the array and copies it into the buffer, building the buffer from this array if
         * none exists yet, then rewinds to 0. The array must be non-null and fit the buffer's
         * capacity, or put throws. A shorter array overwrites only the leading floats and leaves
         * the rest.
         */
        public final void setVertexCoords(@Nullable float[] fArr) {
            ANRTrace.enter(28446);
            vertexCoords = fArr;

            FloatBuffer floatBuffer;

            FloatBuffer buffer = getVertexBuffer();
            if (buffer != null) {
                floatBuffer = buffer.put(fArr);
            } else {
                floatBuffer = null;
            }
            if (floatBuffer != null) {
                floatBuffer.position(0);
            }
            ANRTrace.exit(28446);
        }

        public final void setTextureBuffer(@Nullable FloatBuffer floatBuffer) {
            ANRTrace.enter(28444);
            textureBuffer = floatBuffer;
            ANRTrace.exit(28444);
        }

        /**
         * Same as setVertexCoords, but for the texture array and its buffer.
         */
        public final void setTextureCoords(@Nullable float[] fArr) {
            ANRTrace.enter(28448);
            textureCoords = fArr;

            FloatBuffer floatBuffer;

            FloatBuffer buffer = getTextureBuffer();
            if (buffer != null) {
                floatBuffer = buffer.put(fArr);
            } else {
                floatBuffer = null;
            }
            if (floatBuffer != null) {
                floatBuffer.position(0);
            }
            ANRTrace.exit(28448);
        }
    }
}
