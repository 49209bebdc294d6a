package com.renvozo.library.arcore2;

public class FilterItem {

    public int getCode() {
        return 0;
    }
}
