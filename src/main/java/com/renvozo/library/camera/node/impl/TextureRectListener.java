/*
 * A callback for a new texture rect and valid rect, which does nothing unless overridden.
 */
package com.renvozo.library.camera.node.impl;
import android.graphics.RectF;
import android.graphics.Rect;

public interface TextureRectListener {

    default void onTextureRectChanged(RectF textureRect, Rect validRect) {
    }
}
