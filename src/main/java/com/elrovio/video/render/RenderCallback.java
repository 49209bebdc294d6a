/*
 * Receives a render view's surface events, each with a SurfaceBinder that can pass the surface to
 * a player.
 */
package com.elrovio.video.render;

import androidx.annotation.NonNull;

public interface RenderCallback {

    void onSurfaceCreated(@NonNull SurfaceBinder binder , int width, int height);

    void onSurfaceChanged(@NonNull SurfaceBinder binder , int format , int width, int height);

    void onSurfaceDestroyed(@NonNull SurfaceBinder binder);

}
