/*
 * Groups makeup materials under one type. items holds the full list and selectedItems the chosen
 * ones. Both lists are created empty in the constructor and returned by reference, so callers fill
 * and edit them in place. type is fixed at construction and defaults to 0. position and
 * secondaryPosition are plain mutable indices that callers keep in step with the lists.
 */
package com.elrovio.repository.child.makeup;

import androidx.annotation.NonNull;
import androidx.room.Ignore;

import java.util.ArrayList;

public final class MakeupGroup {

    @NonNull
    @Ignore
    private final ArrayList<MakeupMaterial> selectedItems;
    @NonNull
    @Ignore
    private final ArrayList<MakeupMaterial> items;
    private final int type;
    private int position;
    private int secondaryPosition;

    public MakeupGroup() {
        this(0);
    }

    public MakeupGroup(int type) {
        this.type = type;
        this.selectedItems = new ArrayList<>();
        this.items = new ArrayList<>();
    }

    @NonNull
    public ArrayList<MakeupMaterial> getItems() {
        return items;
    }

    /** The group's styles (its materials), as the style panel lists them: same as {@link #getItems()}. */
    @NonNull
    public ArrayList<MakeupMaterial> getStyles() {
        return getItems();
    }

    public int getSecondaryPosition() {
        return secondaryPosition;
    }

    @NonNull
    public ArrayList<MakeupMaterial> getSelectedItems() {
        return selectedItems;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    /**
     * This checks only items, so a group with selections but no items reports false.
     */
    public boolean hasItems() {
        return !items.isEmpty();
    }

    public void setSecondaryPosition(int secondaryPosition) {
        this.secondaryPosition = secondaryPosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
