/*
 * Builds a list of ItemWrapper entries by two routes. Typed adds wrap each element with a view
 * holder class, use that class's hashCode as the type and set the sticky flag; factory adds look
 * up an ItemFactory registered for each element's runtime class and let it fill the wrapper. Both
 * routes append, or insert at a position clamped to the list size. register has to run before add
 * or addAt for each data class, and drainItems hands over the collected list while starting a new
 * one.
 */
package com.elrovio.widget.recycler;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ItemListBuilder {
    private List<ItemWrapper> items = new ArrayList<>();

    /**
     * Keyed by exact class, as lookup uses data.getClass(), so a subclass needs its own
     * registration; registering a class again replaces its factory.
     */
    private HashMap<Class, ItemFactory> itemFactories = new HashMap<>(8);

    public interface ItemFactory<T> {
        void bind(ItemWrapper<T> wrapper, T data);
    }

    private <T, E extends Class<? extends BaseViewHolder>> void addItems(List<T> list, E itemFactoryClass, boolean isPinned, int position) {
        ANRTrace.e(20235);
        // A null list is ignored; an empty one adds nothing.
        if (list == null) {
            ANRTrace.a(20235);
            return;
        }
        // Every item of one holder class gets the same type value.
        int type = itemFactoryClass.hashCode();

        List<ItemWrapper<T>> wrappers = new LinkedList<>();
        ItemWrapper<T> wrapper;

        for (T data : list) {
            wrapper = new ItemWrapper<>(data);
            wrapper.setType(type);
            wrapper.setItemFactoryClass(itemFactoryClass);
            wrapper.setSticky(isPinned);
            wrappers.add(wrapper);
        }
        // -1 appends; a position at or past the end is clamped, so with 3 items position 10
        // inserts at 3, while other negative values make ArrayList.addAll throw
        // IndexOutOfBoundsException.
        if (position != -1) {
            if (items.size() <= position) {
                position = items.size();
            }
            items.addAll(position, wrappers);
        } else {
            items.addAll(wrappers);
        }
        ANRTrace.a(20235);
    }

    public static ItemListBuilder create() {
        ANRTrace.e(20231);
        ItemListBuilder itemListBuilder = new ItemListBuilder();
        ANRTrace.a(20231);
        return itemListBuilder;
    }

    public <T> ItemListBuilder add(List<T> list) {
        ANRTrace.e(20233);
        ItemListBuilder addAt = addAt(list, -1);
        ANRTrace.a(20233);
        return addAt;
    }

    public <T> ItemListBuilder addAt(List<T> list, int position) {
        ANRTrace.e(20233);
        if (list == null || list.size() == 0) {
            ANRTrace.a(20233);
            return this;
        }
        List<ItemWrapper<T>> wrappers = new LinkedList<>();

        ItemWrapper<T> wrapper;
        for (T data : list) {
            // Wrappers are collected before items changes, so a missing factory throws with items
            // untouched, though bind may already have run for earlier elements; a null element
            // throws NullPointerException here.
            ItemFactory itemFactory = itemFactories.get(data.getClass());
            if (itemFactory != null) {
                wrapper = new ItemWrapper<>(data);
                // This route sets no type, holder class or sticky flag itself; whatever the
                // factory's bind sets is all the wrapper gets.
                itemFactory.bind(wrapper, data);
                wrappers.add(wrapper);
            } else {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("forget to set " + data.getClass().getSimpleName() + " itemFactory");
                ANRTrace.a(20233);
                throw illegalArgumentException;
            }
        }
        if (position != -1) {
            if (items.size() <= position) {
                position = items.size();
            }
            items.addAll(position, wrappers);
        } else {
            items.addAll(wrappers);
        }
        ANRTrace.a(20233);
        return this;
    }

    public <T, E extends Class<? extends BaseViewHolder>> ItemListBuilder addItems(List<T> list, E itemFactoryClass) {
        return addTyped(list, itemFactoryClass);
    }

    public <T, E extends Class<? extends BaseViewHolder>> ItemListBuilder addTyped(List<T> list, E itemFactoryClass) {
        ANRTrace.e(20233);
        addItems(list, itemFactoryClass, false, -1);
        ANRTrace.a(20233);
        return this;
    }

    /** Same as {@link #addTyped}. */
    public <T, E extends Class<? extends BaseViewHolder>> ItemListBuilder addEntities(List<T> list, E itemFactoryClass) {
        return addTyped(list, itemFactoryClass);
    }

    /** The items added so far, as {@link #getItems()}. */
    public List<ItemWrapper> build() {
        return getItems();
    }

    public <T, E extends Class<? extends BaseViewHolder>> ItemListBuilder addTypedAt(List<T> list, E itemFactoryClass, int position) {
        ANRTrace.e(20233);
        addItems(list, itemFactoryClass, false, position);
        ANRTrace.a(20233);
        return this;
    }

    public <T> ItemListBuilder register(Class<T> clazz, ItemFactory<T> factory) {
        ANRTrace.e(20232);
        itemFactories.put(clazz, factory);
        ANRTrace.a(20232);
        return this;
    }

    public <T, E extends Class<? extends BaseViewHolder>> ItemListBuilder addSticky(List<T> list, E itemFactoryClass) {
        ANRTrace.e(20234);
        addItems(list, itemFactoryClass, true, -1);
        ANRTrace.a(20234);
        return this;
    }

    public <T, E extends Class<? extends BaseViewHolder>> ItemListBuilder addStickyAt(List<T> list, E itemFactoryClass, int position) {
        ANRTrace.e(20234);
        addItems(list, itemFactoryClass, true, position);
        ANRTrace.a(20234);
        return this;
    }

    /**
     * Returns the live list, not a copy, so later adds show up in it and changes by the caller
     * affect this builder.
     */
    public List<ItemWrapper> getItems() {
        ANRTrace.e(20236);
        List<ItemWrapper> list = items;
        ANRTrace.a(20236);
        return list;
    }

    public List<ItemWrapper> drainItems() {
        ANRTrace.e(20237);
        // The caller keeps the old list and later adds go to a fresh one, so neither side sees the
        // other's changes.
        List<ItemWrapper> result = items;
        items = new ArrayList<>();
        ANRTrace.a(20237);
        return result;
    }
}
