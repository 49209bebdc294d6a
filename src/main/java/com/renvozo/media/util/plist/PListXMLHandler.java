package com.renvozo.media.util.plist;

public class PListXMLHandler {
    private Object pList;

    public Object getPList() {
        return pList;
    }
}
