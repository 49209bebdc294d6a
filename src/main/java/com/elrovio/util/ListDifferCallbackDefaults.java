package com.elrovio.util;

/**
 * The three-list form of {@link ListDiffer.DiffCallback} for callbacks that implement the four-list
 * form.
 */
public final class ListDifferCallbackDefaults {

    private ListDifferCallbackDefaults() {
    }

    /**
     * The fourth list is null; the callback's own onDiffResult handles the rest.
     */
    public static void onDiff(ListDiffer.DiffCallback callback, Object inserted, Object updated, Object deleted) {
        callback.onDiffResult(inserted, updated, deleted, null);
    }
}
