package com.elrovio.util.common;

/**
 * A material that an online list and the stored list are reconciled on (see
 * OnlineLocalMaterialCompator): matched with its stored copy, ordered, and dropped when the
 * server no longer lists it.
 */
public interface SortableEntity {

    /**
     * Takes over the stored copy's local state (its row id, download state) and tells whether the
     * online content is still the same, so no update is needed.
     */
    boolean onCompareLocal(SortableEntity localEntity);

    /** Order against another entity of the same kind, as Comparator.compare. */
    int onSortCompare(SortableEntity nextEntity);

    /** True when a stored entity the server no longer lists is to be deleted. */
    boolean isNeedRemove();
}
