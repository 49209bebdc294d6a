package com.renvozo.libmtsns.framwork.activity;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * An image to share: a bitmap, or the uri of one.
 */
public class ShareImage {
    public Bitmap bitmap;
    public Uri imageUrl;

    /**
     * Each constructor sets one source; the other field stays null.
     */
    public ShareImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ShareImage(Uri imageUrl) {
        this.imageUrl = imageUrl;
    }
}
