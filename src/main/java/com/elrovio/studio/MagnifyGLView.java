/*
 * Draws an offscreen image onto an OpenGL texture view, with the view acting as its own renderer.
 * onCreate builds and links the TextureDrawProgram, and onDestroy releases it. Each frame clears
 * to opaque white and, when an FboEntity has been set, draws it through that program with the
 * eight floats of magnifyRect. Callers supply the image with setImageFBO and move the rectangle
 * with updateMagnifyRect, which recomputes the corners from a viewport point and three scale
 * factors and then requests a render.
 */
package com.elrovio.studio;

import android.content.Context;
import android.opengl.GLES20;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.EglProvider;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.GLRenderer;
import com.elrovio.easyeditor.utils.opengl.GLTextureView;
import com.elrovio.studio.shader.ShaderProgram;
import com.elrovio.studio.shader.TextureDrawProgram;
import com.res.ANRTrace;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * The GLView for magnify.
 */
public final class MagnifyGLView extends GLTextureView implements GLRenderer {
    /**
     * Created on first use; it maps a view id to the view found for it, and
     * _$_clearFindViewByIdCache empties it.
     */
    private HashMap _$_findViewCache;
    @Nullable
    private FboEntity imageFBO;
    @NonNull
    public TextureDrawProgram imageProgram;
    /**
     * Eight floats forming x,y pairs for four corners: the pairs at 0-1 and 2-3 share one y, and
     * the pairs at 4-5 and 6-7 share the other. All are zero until updateMagnifyRect fills them.
     */
    @NonNull
    private float[] magnifyRect;

    public MagnifyGLView(@NonNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.magnifyRect = new float[8];
        // Registers this object as the renderer of its own view, so the GLRenderer methods below
        // serve this view.
        this.setRenderer(this);
    }

    public void _$_clearFindViewByIdCache() {
        ANRTrace.enter(39848);
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

        ANRTrace.exit(39848);
    }

    public View _$_findCachedViewById(int id) {
        ANRTrace.enter(39847);
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View)this._$_findViewCache.get(id);
        View view = cached;
        // A lookup that yields null, whether the id was never cached or was cached as null, falls
        // through to findViewById again.
        if (cached == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        ANRTrace.exit(39847);
        return view;
    }

    private final void clearScreen() {
        ANRTrace.enter(39845);
        GLES20.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
        GLES20.glClear(16640);
        ANRTrace.exit(39845);
    }

    private final void drawImage(FboEntity fboEntity) {
        ANRTrace.enter(39846);
        // The viewport is set to the full view on every draw, so a new size is picked up without
        // any work in onSurfaceChanged.
        GLES20.glViewport(0, 0, this.getWidth(), this.getHeight());
        TextureDrawProgram program = this.imageProgram;
        if (program == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageProgram");
        }

        program.draw(fboEntity, this.magnifyRect);
        ANRTrace.exit(39846);
    }

    @Override
    public void onAttach(@Nullable EglProvider eglProvider) {
        ANRTrace.enter(39839);
        ANRTrace.exit(39839);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        ANRTrace.enter(39842);
        ANRTrace.exit(39842);
    }

    @Nullable
    public final FboEntity getImageFBO() {
        ANRTrace.enter(39834);
        FboEntity fboEntity = this.imageFBO;
        ANRTrace.exit(39834);
        return fboEntity;
    }

    @NonNull
    public final TextureDrawProgram getImageProgram() {
        ANRTrace.enter(39832);
        TextureDrawProgram program = this.imageProgram;
        if (program == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageProgram");
        }

        ANRTrace.exit(39832);
        return program;
    }

    @NonNull
    public final float[] getMagnifyRect() {
        ANRTrace.enter(39836);
        float[] rect = this.magnifyRect;
        ANRTrace.exit(39836);
        return rect;
    }

    @Override
    public void onCreate() {
        ANRTrace.enter(39840);
        // The program is built and linked here on the GL thread; imageProgram stays unset until
        // this runs, and the getter fails through Intrinsics.throwUninitializedPropertyAccessException if read earlier.
        this.imageProgram = new TextureDrawProgram();
        TextureDrawProgram program = this.imageProgram;
        if (program == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageProgram");
        }

        program.link();
        ANRTrace.exit(39840);
    }

    @Override
    public void onDestroy() {
        ANRTrace.enter(39844);
        // onCreate has to run before onDestroy; if imageProgram was never assigned, the check
        // below throws instead of releasing.
        ShaderProgram program = this.imageProgram;
        if (program == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageProgram");
        }

        program.release();
        ANRTrace.exit(39844);
    }

    @Override
    public void onDrawFrame() {
        ANRTrace.enter(39841);
        GLES20.glBindFramebuffer(36160, 0);
        this.clearScreen();
        FboEntity fboEntity = this.imageFBO;
        // With no FBO set, the frame is only the white clear.
        if (fboEntity != null) {
            this.drawImage(fboEntity);
        }

        ANRTrace.exit(39841);
    }

    @Override
    public void onSurfaceCreated() {
        ANRTrace.enter(39843);
        ANRTrace.exit(39843);
    }

    public final void setImageFBO(@Nullable FboEntity fboEntity) {
        ANRTrace.enter(39835);
        this.imageFBO = fboEntity;
        ANRTrace.exit(39835);
    }

    public final void setImageProgram(@NonNull TextureDrawProgram textureDrawProgram) {
        ANRTrace.enter(39833);
        Intrinsics.checkNotNullParameter(textureDrawProgram, "<set-?>");
        this.imageProgram = textureDrawProgram;
        ANRTrace.exit(39833);
    }

    public final void setMagnifyRect(@NonNull float[] rect) {
        ANRTrace.enter(39837);
        Intrinsics.checkNotNullParameter(rect, "<set-?>");
        // The array itself is kept, not copied, so later updateMagnifyRect calls write into the
        // caller's array; no render is requested here.
        this.magnifyRect = rect;
        ANRTrace.exit(39837);
    }

    public final void updateMagnifyRect(@NonNull float[] viewPortPointF, float scale, float mViewPortMatrix, float mViewPortScale) {
        ANRTrace.enter(39838);
        Intrinsics.checkNotNullParameter(viewPortPointF, "viewPortPointF");
        // Before the view has a size, both dimensions are 0; the rect is then left as it was and
        // no render is requested.
        if (this.getWidth() != 0 && this.getHeight() != 0) {
            // The point's x is divided by scale and its y by mViewPortMatrix. For example, width
            // 200, height 100, point (200, 100), scale 400, mViewPortMatrix 200 and mViewPortScale
            // 2 give x 0.5, y 0.5, w 0.25 and h 0.25.
            float x = viewPortPointF[0] / scale;
            // y is flipped here and flipped back when the corners are stored. As a result, indexes
            // 1 and 3 end up at the point's normalized y plus half the height, and indexes 5 and 7
            // at that y minus half.
            float y = 1.0F - viewPortPointF[1] / mViewPortMatrix;
            float w = (float)this.getWidth() / scale / mViewPortScale;
            float h = (float)this.getHeight() / mViewPortMatrix / mViewPortScale;
            // In the example above this gives corners (0.375, 0.625), (0.625, 0.625), (0.375,
            // 0.375) and (0.625, 0.375).
            this.magnifyRect[0] = x - w / (float)2;
            this.magnifyRect[1] = 1.0F - (y - h / (float)2);
            this.magnifyRect[2] = x + w / (float)2;
            this.magnifyRect[3] = 1.0F - (y - h / (float)2);
            this.magnifyRect[4] = x - w / (float)2;
            this.magnifyRect[5] = 1.0F - (y + h / (float)2);
            this.magnifyRect[6] = x + w / (float)2;
            this.magnifyRect[7] = 1.0F - (y + h / (float)2);
            this.requestRender();
        }

        ANRTrace.exit(39838);
    }
}
