/*
 * Glide target that loads an album thumbnail into a recycled row. The bitmap is applied only if
 * the row's position tag still points at the same CAImageInfo in the adapter's data set, so a late
 * load cannot overwrite a row that now shows another image.
 */
package com.elrovio.mypage.album;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.res.ANRTrace;

class AlbumThumbnailTarget extends SimpleTarget {
    final CAImageInfo info;
    final CommonAlbumAdapter.AlbumViewHolder outer;

    AlbumThumbnailTarget(CommonAlbumAdapter.AlbumViewHolder outer, CAImageInfo info) {
        this.outer = outer;
        this.info = info;
    }

    public void applyBitmapToView(Bitmap resource, Transition<? super Bitmap> transition) {
        ANRTrace.e(33692);
        // The adapter must store the row position as an Integer tag on itemView; any other tag
        // makes this cast fail.
        int pos = (int) outer.itemView.getTag();
        // 仅当该位置仍对应同一张图片时才设置缩略图
        if (CommonAlbumAdapter.getDataSet(outer.owner).getImages() != null && pos < CommonAlbumAdapter.getDataSet(outer.owner).getImages()
            .size() && info.equals(CommonAlbumAdapter.getDataSet(outer.owner).getImages().get(pos))) {
            outer.albumBinding.overlay.setImageBitmap(resource);
        }
        ANRTrace.a(33692);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        ANRTrace.e(33692);
        applyBitmapToView((Bitmap) resource, transition);
        ANRTrace.a(33692);
    }
}
