/*
 * Holds the AR camera's layout margins; the aspect ratio sits in a static field shared by every
 * instance.
 */
package com.renvozo.library.arcore;

public class ArCoreParams {
    public static Object aspectRatio;
    public Object topMargin;
    public Object bottomMargin;
    public int marginTop;
    public int marginBottom;
    public int marginLeft;
    public int marginRight;

    public boolean equals(ArCoreParams arCoreParams) {
        return false;
    }

}
