package com.renvozo.libmtsns.framwork.activity;

import android.graphics.Bitmap;

/**
 * An image to share: a bitmap, or the url of one.
 */
public class ShareImage {
    public Bitmap bitmap;
    public String imageUrl;

    public ShareImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ShareImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
