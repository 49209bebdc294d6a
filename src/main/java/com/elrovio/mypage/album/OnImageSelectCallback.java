/*
 * Serializable callback that receives the owning activity and the jump info when an image is
 * selected.
 */
package com.elrovio.mypage.album;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public interface OnImageSelectCallback extends Serializable {
    void onImageSelect(@NonNull Activity owner, @NonNull AlbumJumpInfo jumpInfo);
}
