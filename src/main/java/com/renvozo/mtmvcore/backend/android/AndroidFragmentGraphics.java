/*
 * Graphics for a fragment-hosted GL view; the constructor passes the application, configuration,
 * size measurer and texture provider straight to AndroidGraphics, and the class adds no behaviour
 * of its own.
 */
package com.renvozo.mtmvcore.backend.android;

import com.renvozo.mtmvcore.backend.android.offscreen.OffscreenStateListener;
import com.renvozo.mtmvcore.backend.android.surfaceview.SizeMeasurer;

/**
 * The graphics a fragment's GL view runs on: the engine's player view, made by {@link AndroidFragmentApplication}.
 */
public class AndroidFragmentGraphics extends AndroidGraphics {

    public AndroidFragmentGraphics(AndroidApplication application, AndroidApplicationConfiguration config, SizeMeasurer measurer, OffscreenStateListener textureProvider) {
        super(application, config, measurer, textureProvider);
    }
}
