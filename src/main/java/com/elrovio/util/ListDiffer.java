package com.elrovio.util;

import androidx.annotation.Nullable;

import com.elrovio.util.common.SortableEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reconciles the list the server sends with the stored one. An online entity with no stored twin
 * (by equals) is inserted; one whose twin differs is updated (it first takes over the twin's local
 * state through {@link SortableEntity#onCompareLocal}); a stored entity the server no longer lists
 * is deleted when it says so ({@link SortableEntity#isNeedRemove}) and kept otherwise. The lists
 * go to the caller's callback to be written, and the result, everything that remains, comes back
 * sorted by {@link SortableEntity#onSortCompare}.
 */
public final class ListDiffer {

    private ListDiffer() {
    }

    /** The split of one reconciliation. */
    private static final class Split<T> {
        final List<T> inserted = new ArrayList<>();
        final List<T> updated = new ArrayList<>();
        final List<T> deleted = new ArrayList<>();
        final List<T> result = new ArrayList<>();
    }

    /**
     * A null list counts as empty, and null items in either list are skipped. Matching uses
     * equals, so each stored entity pairs with at most one online entity.
     */
    private static <T> Split<T> split(@Nullable List<? extends T> online, @Nullable List<? extends T> local) {
        Split<T> split = new Split<>();
        List<T> unmatched = new ArrayList<>();
        if (local != null) {
            for (T item : local) {
                if (item != null) {
                    unmatched.add(item);
                }
            }
        }
        if (online != null) {
            for (T item : online) {
                if (item == null) {
                    continue;
                }
                // With two equal online entities and one stored twin, the first takes the twin and
                // the second is inserted.
                int index = unmatched.indexOf(item);
                if (index < 0) {
                    split.inserted.add(item);
                } else {
                    // Removing the twin keeps it from matching again and from being treated as
                    // stale below.
                    T twin = unmatched.remove(index);
                    // onCompareLocal is called for its side effect as well: the online entity
                    // takes over the twin's local state before replacing it in the result. Items
                    // that are not SortableEntity always count as updated.
                    boolean same = item instanceof SortableEntity && twin instanceof SortableEntity
                            && ((SortableEntity) item).onCompareLocal((SortableEntity) twin);
                    if (!same) {
                        split.updated.add(item);
                    }
                }
                // Every online entity goes into the result, changed or not; its stored twin never
                // does.
                split.result.add(item);
            }
        }
        // What is left here is stored but no longer listed by the server.
        for (T item : unmatched) {
            if (item instanceof SortableEntity && ((SortableEntity) item).isNeedRemove()) {
                split.deleted.add(item);
            } else {
                split.result.add(item);
            }
        }
        // Collections.sort is stable, so entities that compare equal keep online-then-stored
        // order. Non-SortableEntity items compare as 0.
        Collections.sort(split.result, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                if (o1 instanceof SortableEntity && o2 instanceof SortableEntity) {
                    return ((SortableEntity) o1).onSortCompare((SortableEntity) o2);
                }
                return 0;
            }
        });
        return split;
    }

    /**
     * @param online what the server sent
     * @param local  what is stored
     * @return what remains, sorted
     */
    public static <T> List<T> diff(@Nullable List<? extends T> online, @Nullable List<? extends T> local, DiffCallback callback) {
        Split<T> split = split(online, local);
        if (callback != null) {
            callback.onDiffResult(split.inserted, split.updated, split.deleted, null);
        }
        return split.result;
    }

    public static <T> List<T> diff(@Nullable List<? extends T> online, @Nullable List<? extends T> local, DiffListener listener) {
        Split<T> split = split(online, local);
        if (listener != null) {
            listener.onSplit(split.inserted, split.updated, split.deleted);
        }
        return split.result;
    }

    /** Same as {@link #diff(List, List, DiffListener)}: the server's list first. */
    public static <T> List<T> mergeLists(@Nullable List<? extends T> online, @Nullable List<? extends T> local, DiffListener listener) {
        return diff(online, local, listener);
    }

    /**
     * The server's list first, as its callers (the sticker manager's) pass it: the callback gets the inserted, deleted
     * and written entities, the last the inserted and updated ones (the sticker manager's callbacks stamp the inserted,
     * write the last list with Room's replacing insert and update the first, which stores no new row).
     */
    public static <T> List<T> compare(@Nullable List<? extends T> online, @Nullable List<? extends T> local, Callback callback) {
        Split<T> split = split(online, local);
        if (callback != null) {
            // Example: 2 inserted and 1 updated give a written list of 3, the inserted first.
            List<T> written = new ArrayList<>(split.inserted);
            written.addAll(split.updated);
            // The order here is inserted, deleted, written, unlike DiffCallback's inserted,
            // updated, deleted.
            callback.onResult(split.inserted, split.deleted, written, null);
        }
        return split.result;
    }

    /**
     * Told inserted, updated, deleted and a fourth list (null here) through onDiffResult; a
     * callback written against the three typed lists implements onDiff.
     */
    public interface DiffCallback<T> {
        /**
         * The casts are not checked at runtime; a list of another element type fails only when an
         * element is read.
         */
        default void onDiffResult(Object inserted, Object updated, Object deleted, Object other) {
            onDiff((List<T>) inserted, (List<T>) updated, (List<T>) deleted);
        }

        default void onDiff(List<T> inserted, List<T> updated, List<T> deleted) {
        }

        /**
         * The casts in onDiffResult select the typed onDiff, so this overload and onDiffResult do
         * not call each other in a loop.
         */
        default void onDiff(Object inserted, Object updated, Object deleted) {
            onDiffResult(inserted, updated, deleted, null);
        }

        /**
         * Takes the same route as onDiff(Object, Object, Object).
         */
        default void onResult(Object inserted, Object updated, Object deleted) {
            onDiffResult(inserted, updated, deleted, null);
        }
    }

    /** Told inserted, updated and deleted, as lists of type L. */
    public interface DiffListener<L> {
        /**
         * Overriding onSplit means applyChanges is no longer called.
         */
        default void onSplit(L inserted, L updated, L deleted) {
            applyChanges(inserted, updated, deleted);
        }

        default void applyChanges(L inserted, L updated, L deleted) {
        }
    }

    /** Told inserted, deleted, written (inserted and updated) and a fourth list (null here). */
    public interface Callback {
        void onResult(Object inserted, Object deleted, Object written, Object other);

        /**
         * The fourth list is null, as compare passes it.
         */
        default void onPartial(Object inserted, Object deleted, Object written) {
            onResult(inserted, deleted, written, null);
        }
    }
}
