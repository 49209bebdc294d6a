/*
 * Keeps a plist array's elements in insertion order; get throws IndexOutOfBoundsException for an
 * index outside 0 to size() - 1.
 */
package com.renvozo.media.util.plist;

import java.util.ArrayList;
import java.util.List;

/**
 * A plist array.
 */
public class Array extends PListObject {

    private final List<PListObject> values = new ArrayList<>();

    public int size() {
        return values.size();
    }

    public PListObject get(int index) {
        return values.get(index);
    }

    public void add(PListObject value) {
        values.add(value);
    }
}
