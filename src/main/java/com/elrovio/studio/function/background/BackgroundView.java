/*
 * A View that shows a background and its texture through a BackgroundDrawer. setBackgroundInfo
 * applies the background type at once. Any texture bitmap is loaded on TaskExecutor through
 * TextureLoadTask, which updates the drawer and requests a redraw. onSizeChanged and onDraw
 * forward the size and the canvas to the drawer.
 */
package com.elrovio.studio.function.background;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.bean.BgLayerInfo;
import com.elrovio.util.TaskExecutor;

import kotlin.jvm.JvmOverloads;

import java.util.HashMap;

/**
 * 显示背景及其纹理的 {@link View}。
 */
public final class BackgroundView extends View {

    @NonNull
    private final BackgroundDrawer backgroundDrawer;

    public final void setBackgroundInfo(@NonNull BgLayerInfo info) {
        BackgroundDrawer drawer = this.backgroundDrawer;
        // Applied synchronously, so the type changes before the texture does; until the load task
        // finishes, draw still uses the previous texture shader.
        drawer.applyBackgroundType(info.getBackgroundType());
        if (info.getBackgroundTexture() != null) {
            BackgroundTexture texture = info.getBackgroundTexture();
            if (texture != null) {
                TaskExecutor.execute(new TextureLoadTask(texture, "backgroundTextureLoad", drawer, this, info));
            }
        } else {
            // With no texture, this clears the shader and the texture, which also clears the blend
            // mode, and then redraws.
            drawer.setBitmap(null, null);
            this.postInvalidate();
        }

    }

    @NonNull
    public final BackgroundDrawer getBackgroundDrawer() {
        return this.backgroundDrawer;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        backgroundDrawer.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes the drawer's bounds and texture scale for the new size.
        backgroundDrawer.resize(w, h);
    }

    private HashMap viewCache;

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Lazily created id cache; a null findViewById result is stored but reads back as a miss.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @JvmOverloads
    public BackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.backgroundDrawer = new BackgroundDrawer();
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so this view is rendered in software.
        this.setLayerType(1, null);
    }

    @JvmOverloads
    public BackgroundView(@NonNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public BackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
