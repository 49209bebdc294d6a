package com.elrovio.puzzle.patchedworld;

/**
 * Told when the puzzle's "pick from album" spot is clicked, to open the album for a photo.
 */
public interface AlbumClickListener {

    /**
     * No argument is passed, so the listener has to know which spot the photo is for.
     */
    void onAlbumClick();
}
