package com.renvozo.library.uxkit.widget.color;

/**
 * A colour entry of a colour picker: the colour it stands for, as an ARGB int.
 */
public abstract class AbsColorBean {
    /**
     * Alpha is the top byte: 0xFFFF0000 is opaque red.
     */
    public abstract int getColor();
}
