/*
 * Passes each click, with its view, straight to the owning AlbumHelper's handleClick.
 */
package com.elrovio.mypage;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {
    public final AlbumHelper owner;

    public PageClickListener(AlbumHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        this.owner.handleClick(view);
    }
}
