package com.renvozo.secret;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the maker's native crypt library (absent here), through which the pen configs' text passes before it
 * is parsed: it decodes nothing, so the plain text of a config the app ships comes back as it was given.
 */
@Implements(MtSecret.class)
public class ShadowMtSecret {

    @Implementation
    protected static String nativeDesVsEncode(String str, boolean isArrayByteToHexString) {
        return str;
    }
}
