package com.renvozo.puckerrecyclerview;

import java.util.List;

/**
 * One row of an {@link ExpandableAdapter}. The holder class that shows it is the item class's
 * type argument (read by {@link GenericTypeResolver}), and {@link #getItemType()} is its view
 * type. Rows are matched across updates with equals(), so items that stand for the same data
 * should be equal.
 *
 * @param <T> the holder class for this row
 */
public abstract class BaseItem<T extends BaseViewHolder> {

    /** The RecyclerView view type; every item class with the same value must use the same holder. */
    public abstract int getItemType();

    /**
     * Partial-update payloads for changing from other to this item, or null for a full rebind.
     */
    public abstract List<Object> getPayloads(BaseItem other);
}
