/*
 * Base for one GL shader stage. A subclass supplies the source, looks up its variable locations in
 * a linked program, and binds values before drawing. The shader id is lazy: the first getShaderId
 * compiles getSource for the stage type given to the constructor. Later calls reuse that id until
 * forgetShaderId puts a fresh lazy holder in its place.
 */
package com.elrovio.studio.shader;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.GlUtils;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 着色器基类, 封装常用的 uniform 和 attribute 的名字 <br/>
 * getSource 源码 <br/>
 * queryLocations 查询变量位置 <br/>
 * bindValues 设置值 <br/>
 * delete 删除
 */
public abstract class BaseShader {
    /**
     * 顶点属性 -- 顶点坐标
     */
    @NonNull
    public static final String ATTRIBUTE_POSITION = "position";

    /**
     * 顶点属性 -- 纹理坐标系
     */
    @NonNull
    public static final String ATTRIBUTE_TEXTURE_COORDINATES = "textureCoordinates";

    /**
     * 把外界传过来的 纹理坐标系 传给 片段着色器的 参数名字
     */
    @NonNull
    public static final String VARYING_TEXTURE_COORDINATES = "v_textureCoordinates";

    /**
     * 透明度
     */
    @NonNull
    public static final String UNIFORM_OPACITY = "opacity";

    /**
     * 进度
     */
    @NonNull
    public static final String UNIFORM_PROGRESS = "progress";

    /**
     * 蒙版
     */
    @NonNull
    public static final String UNIFORM_MASK_TEXTURE = "maskTexture";

    /**
     * 片段着色器里面用来取输入的 纹理的变量名字
     */
    @NonNull
    public static final String UNIFORM_TEXTURE = "texture";

    /**
     * Name of the transform matrix uniform. MatrixVertexShader's GLSL declares u_Matrix under this
     * exact name, so the two must change together.
     */
    @NonNull
    public static final String UNIFORM_MATRIX = "u_Matrix";

    public static final Companion COMPANION = new Companion(null);
    private final int shaderType;

    @NonNull
    private Lazy shaderId;

    public BaseShader(int shaderType) {
        this.shaderType = shaderType;
        // Nothing compiles here; compiling waits for the first getShaderId, which has to run with
        // a current GL context.
        shaderId = LazyKt.lazy(new ShaderIdInitializer(this));
    }

    public static final int getShaderType(BaseShader baseShader) {
        return baseShader.shaderType;
    }

    @NonNull
    public abstract String getSource();

    public abstract void queryLocations(int programId);

    public abstract void bindValues();


    public final int getShaderId() {
        // invoke returns the id boxed, hence the unboxing through Number.
        return ((Number) shaderId.getValue()).intValue();
    }

    public final void delete() {
        // Goes through getShaderId, so deleting a shader that was never compiled first compiles
        // it.
        GLES20.glDeleteShader(getShaderId());
    }

    /**
     * Forgets the id compiled in an earlier GL context (that context took it with it), so the next
     * getShaderId compiles again in the current one.
     */
    final void forgetShaderId() {
        shaderId = LazyKt.lazy(new ShaderIdInitializer(this));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * 首次取 shaderId 时编译着色器
     */
    static final class ShaderIdInitializer extends Lambda implements Function0 {

        /**
         * The shader whose stage type and source the compile uses.
         */
        final BaseShader owner;

        public ShaderIdInitializer(BaseShader shader) {
            super(0);
            this.owner = shader;
        }

        public final int computeShaderId() {
            ANRTrace.begin(1690);
            int id = GlUtils.compileShader(getShaderType(owner), owner.getSource());
            ANRTrace.end(1690);
            return id;
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(1689);
            int id = computeShaderId();
            ANRTrace.end(1689);
            return id;
        }
    }
}
