package com.elrovio.util.common;

/**
 * A material that an online list and the stored list are reconciled on (see
 * OnlineLocalMaterialCompator): matched with its stored copy, ordered, and dropped when the
 * server no longer lists it. T is the entity's own type; the Java entities that name it raw
 * take any SortableEntity.
 */
public interface SortableEntity<T extends SortableEntity> {

    /**
     * Takes over the stored copy's local state (its row id, download state) and tells whether the
     * online content is still the same, so no update is needed.
     */
    boolean onCompareLocal(T localEntity);

    /** Order against another entity of the same kind, as Comparator.compare. */
    int onSortCompare(T nextEntity);

    /** True when a stored entity the server no longer lists is to be deleted. */
    boolean isNeedRemove();
}
