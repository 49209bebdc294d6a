package com.renvozo.mtmvcore.backend.android.surfaceview;

import android.content.Context;
import android.view.TextureView;

/**
 * The backend's texture view: a TextureView that the GL rendering draws into.
 */
public class MTTextureView extends TextureView {

    /**
     * Only a context constructor, so this view is made in code; XML inflation needs an
     * AttributeSet one.
     */
    public MTTextureView(Context context) {
        super(context);
    }
}
