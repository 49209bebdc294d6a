package com.renvozo.parse;

public class FilterDataHelper {

    public static FilterData parserFilterData(String text) {
        return null;
    }

    public static Object parserFilterData(String text, String text2, int value, int value2) {
        return null;
    }

    public static Object parserFilterData(String text, String text2) {
        return null;
    }
}
