package com.renvozo.puckerrecyclerview;

/**
 * Posted after a parent expands: scrolls the list so the expanded parent and its first children
 * come into view.
 */
class AdsorbentScrollListener implements Runnable {

    private final ExpandableItemStore store;
    private final int parentIndex;

    AdsorbentScrollListener(ExpandableItemStore store, int parentIndex) {
        this.store = store;
        this.parentIndex = parentIndex;
    }

    @Override
    public void run() {
        // The visible list may have changed before this ran, so an index outside it is ignored
        // instead of scrolled to.
        if (parentIndex >= 0 && parentIndex < store.getVisibleItems().size()) {
            store.scrollTo(parentIndex);
        }
    }
}
