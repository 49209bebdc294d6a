package com.elrovio.util;

/**
 * The three-list onResult of {@link ListDiffer.DiffCallback} for callbacks that implement the
 * four-list form.
 */
public final class DiffCallbackDefaults {

    private DiffCallbackDefaults() {
    }

    public static void onResult(ListDiffer.DiffCallback callback, Object inserted, Object updated, Object deleted) {
        // The fourth list is always null here, so a four-list onDiffResult must accept a null last
        // argument.
        callback.onDiffResult(inserted, updated, deleted, null);
    }
}
