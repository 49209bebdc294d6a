package com.renvozo.media.util.plist;

/**
 * A value of a parsed plist: Dict, Array, String or Integer.
 */
public abstract class PListObject {
}
