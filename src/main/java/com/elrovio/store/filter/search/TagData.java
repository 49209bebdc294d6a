package com.elrovio.store.filter.search;

/**
 * One suggested search tag shown in the filter search's tag list; the text is what a tap puts into
 * the search box.
 */
public class TagData {

    /**
     * Kept as given: it is not trimmed or checked for null or empty.
     */
    private final String tag;

    public TagData(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
