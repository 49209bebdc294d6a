package com.renvozo.parse;

public class FilterData {
    public Object nativeInstance;
    private boolean needFaceData;
    private boolean needBodyMask;
    private boolean needHairMask;
    private Object darkStyle;
    private Object filterID;
    private Object darkAlpha;
    private Object filterAlpha;

    public boolean isNeedFaceData() {
        return needFaceData;
    }

    public boolean isNeedBodyMask() {
        return needBodyMask;
    }

    public boolean isNeedHairMask() {
        return needHairMask;
    }

    public Object getDarkStyle() {
        return darkStyle;
    }

    public Object getFilterID() {
        return filterID;
    }

    public void setDarkStyle(String text) {
        this.darkStyle = text;
    }

    public Object getDarkAlpha() {
        return darkAlpha;
    }

    public Object getFilterAlpha() {
        return filterAlpha;
    }
}
