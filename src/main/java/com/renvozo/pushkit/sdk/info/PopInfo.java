/*
 * Holds a popup's title, description and button labels as a serializable, cloneable value; clone
 * goes through cloneInfo, whose Object.clone copy is shallow, so a copy shares the buttons array
 * with the original.
 */
package com.renvozo.pushkit.sdk.info;

import com.res.ANRTrace;

import java.io.Serializable;

public class PopInfo implements Serializable, Cloneable {

    public String title;
    public String desc;
    public String[] buttons;

    protected PopInfo cloneInfo() throws CloneNotSupportedException {
        ANRTrace.e(53572);
        PopInfo popInfo = (PopInfo)super.clone();
        ANRTrace.a(53572);
        return popInfo;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        ANRTrace.e(53574);
        PopInfo cloned = cloneInfo();
        ANRTrace.a(53574);
        return cloned;
    }

    /**
     * Buttons are left out of the text, and a null title or desc is appended as "null".
     */
    @Override
    public String toString() {
        ANRTrace.e(53573);
        final StringBuilder s = new StringBuilder();
        s.append("title=").append(title);
        s.append("desc=").append(desc);
        String result = s.toString();
        ANRTrace.a(53573);
        return result;
    }
}
