package com.renvozo.media.util.plist;

public class Dict {

    public com.renvozo.media.util.plist.Integer getConfigurationInteger(String text) {
        return null;
    }

    public com.renvozo.media.util.plist.String getConfiguration(String text) {
        return null;
    }

    public com.renvozo.media.util.plist.Integer getConfigurationIntegerWithDefault(String text, Integer integer) {
        return null;
    }
}
