/*
 * Mutable bean for an item's name, staticsId, label, image path, level and type, filled through
 * setters after the no-argument constructor; the nested ItemHolder wraps one instance behind a
 * getter.
 */
package com.elrovio.beautymain.utils;

public class BeautyItemInfo {

    public static final int MODE_DEFAULT = 0, MODE_FIRST = 1, MODE_SECOND = 2, MODE_THIRD = 3;

    /**
     * These strings stay null until their setters run, and the getters return them as they are.
     */
    private String name, staticsId, label, imagePath;
    /**
     * level and type start at 0, and their setters accept any int, including negative values.
     */
    private int level = 0;
    private int type = 0;

    public BeautyItemInfo() {

    }

    public String getImagePath() {
        return imagePath;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getStaticsId() {
        return staticsId;
    }

    public String getLabel() {
        return label;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStaticsId(String staticsId) {
        this.staticsId = staticsId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Keeps the item reference given at construction and has no setter, so the reference cannot be
     * swapped, though the item's own fields stay mutable.
     */
    public static class ItemHolder {
        private BeautyItemInfo item;

        public ItemHolder(BeautyItemInfo item) {
            this.item = item;
        }

        public BeautyItemInfo getItem() {
            return item;
        }
    }

}
