/*
 * Supplies a rendered FboEntity on request, and implementations may return null instead.
 */
package com.elrovio.editengine;

import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.FboEntity;

public interface RenderProvider {
    @Nullable
    FboEntity render();
}
