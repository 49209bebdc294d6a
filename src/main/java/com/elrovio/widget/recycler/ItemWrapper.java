/*
 * Holds one data item with its list state: a view type, a view holder class, expanded, pinned and
 * sticky flags, and an optional map of extras. ItemListBuilder sets the type, holder class and
 * sticky flag on its typed route; expanded and pinned are left to callers. The alias methods
 * delegate to the main accessors, so either name reads and writes the same field.
 */
package com.elrovio.widget.recycler;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class ItemWrapper<E> {
    protected E data;
    /**
     * Created on the first putExtra and null until then; getExtra covers the null case.
     */
    private Map<String, Object> extras;
    private boolean expanded = false;
    /**
     * Stays 0 until setType or setViewType is called.
     */
    private int type;
    private boolean pinned;
    private boolean sticky;
    /**
     * Set by typed adds in ItemListBuilder; factory adds leave it null unless bind sets it.
     */
    private Class<? extends BaseViewHolder> itemFactoryClass;

    public ItemWrapper(E data) {
        this.data = data;
    }

    public void putExtra(String key, Object extra) {
        ANRTrace.e(7247);
        if (extras == null) {
            // A key put again replaces its earlier value.
            extras = new HashMap<>(4);
        }
        extras.put(key, extra);
        ANRTrace.a(7247);
    }

    public E getData() {
        ANRTrace.e(7244);
        E e = data;
        ANRTrace.a(7244);
        return e;
    }

    /** Same as {@link #getData()}. */
    public E getEntity() {
        return getData();
    }

    public int getType() {
        ANRTrace.e(7238);
        int i = type;
        ANRTrace.a(7238);
        return i;
    }

    public Object getExtra(String key) {
        ANRTrace.e(7248);
        // null comes back for no map, an absent key or a stored null alike.
        if (extras == null) {
            ANRTrace.a(7248);
            return null;
        }
        Object obj = extras.get(key);
        ANRTrace.a(7248);
        return obj;
    }

    public Class<? extends BaseViewHolder> getItemFactoryClass() {
        ANRTrace.e(7245);
        Class<? extends BaseViewHolder> cls = itemFactoryClass;
        ANRTrace.a(7245);
        return cls;
    }

    public boolean isExpanded() {
        ANRTrace.e(7249);
        boolean z = expanded;
        ANRTrace.a(7249);
        return z;
    }

    public boolean isPinned() {
        ANRTrace.e(7240);
        boolean z = pinned;
        ANRTrace.a(7240);
        return z;
    }

    public boolean isSticky() {
        ANRTrace.e(7242);
        boolean z = sticky;
        ANRTrace.a(7242);
        return z;
    }

    public void setExpanded(boolean expanded) {
        ANRTrace.e(7250);
        this.expanded = expanded;
        ANRTrace.a(7250);
    }

    public void setType(int type) {
        ANRTrace.e(7239);
        this.type = type;
        ANRTrace.a(7239);
    }

    public void setPinned(boolean pinned) {
        ANRTrace.e(7241);
        this.pinned = pinned;
        ANRTrace.a(7241);
    }

    public void setSticky(boolean sticky) {
        ANRTrace.e(7243);
        this.sticky = sticky;
        ANRTrace.a(7243);
    }

    /** Same as {@link #getItemFactoryClass}. */
    public Class<? extends BaseViewHolder> getViewHolderClass() {
        return getItemFactoryClass();
    }

    /** Same as {@link #setType}: the adapter's view type of this item. */
    public void setViewType(int viewType) {
        setType(viewType);
    }

    /** Same as {@link #setItemFactoryClass}. */
    public void setViewHolderClass(Class<? extends BaseViewHolder> holderClass) {
        setItemFactoryClass(holderClass);
    }

    public void setItemFactoryClass(Class<? extends BaseViewHolder> itemFactoryClass) {
        ANRTrace.e(7246);
        this.itemFactoryClass = itemFactoryClass;
        ANRTrace.a(7246);
    }

    @NonNull
    @Override
    public String toString() {
        ANRTrace.e(7251);
        // Relies on data being non-null; a null data makes this throw NullPointerException.
        String obj = data.toString();
        ANRTrace.a(7251);
        return obj;
    }
}
