/*
 * Task that BackgroundView.setBackgroundInfo runs on TaskExecutor. It loads a texture bitmap
 * through TextureRepository, hands the bitmap and the texture's opacity to the BackgroundDrawer,
 * and asks the BackgroundView to redraw.
 */
package com.elrovio.studio.function.background;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elrovio.repository.child.TextureRepository;
import com.elrovio.studio.bean.BgLayerInfo;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;

import kotlin.math.MathKt;

public final class TextureLoadTask extends NamedTask {
    final BackgroundView view;
    final BgLayerInfo info;
    final BackgroundTexture texture;
    final BackgroundDrawer drawer;


    TextureLoadTask(BackgroundTexture texture, String name, BackgroundDrawer drawer, BackgroundView view, BgLayerInfo info) {
        super(name);
        this.texture = texture;
        this.drawer = drawer;
        this.view = view;
        this.info = info;
    }

    @Override
    public void execute() {
        // With an empty path or a null bitmap nothing changes, so the drawer keeps its previous
        // texture.
        if (!TextUtils.isEmpty(this.texture.getPath())) {
            Bitmap bitmap = TextureRepository.INSTANCE.loadBitmap(this.texture);
            if (bitmap != null) {
                this.drawer.setBitmap(bitmap, this.texture);
                // The texture alpha is scaled by 255 and rounded, so 0.5 gives 127.5, which rounds
                // to 128. It is set after setBitmap and before postInvalidate so the redraw sees
                // both.
                this.drawer.setAlpha2(MathKt.roundToInt(this.texture.getAlpha() * 255));
                this.view.postInvalidate();
            }
        }

    }
}
