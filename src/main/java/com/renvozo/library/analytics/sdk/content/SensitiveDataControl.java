package com.renvozo.library.analytics.sdk.content;

/**
 * How a SensitiveData value is sent: as it is (the first constant, the default of an unset
 * entry) or as its MD5 hash.
 */
public enum SensitiveDataControl {
    /**
     * Keep DEFAULT first, because an unset entry takes the first constant.
     */
    DEFAULT,
    MD5
}
