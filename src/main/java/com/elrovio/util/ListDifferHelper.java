package com.elrovio.util;

/**
 * The three-list form of {@link ListDiffer.Callback} for callbacks that implement the four-list
 * form.
 */
public final class ListDifferHelper {

    private ListDifferHelper() {
    }

    /**
     * The fourth list is always null, as ListDiffer.compare passes it.
     */
    public static void dispatch(ListDiffer.Callback callback, Object inserted, Object deleted, Object written) {
        callback.onResult(inserted, deleted, written, null);
    }
}
