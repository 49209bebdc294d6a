/*
 * Mutable, Serializable holder for one permission row: an icon resource id, a title and a content
 * string, which PermissionAdapter reads when binding a row. Every getter and setter brackets its
 * access with ANRTrace.e and ANRTrace.a inside try/finally, each pair sharing one number.
 */
package com.elrovio.beautyplus.permission;

import com.res.ANRTrace;

import java.io.Serializable;

public class PermissionBean implements Serializable {
    private int mIconResId;
    private String mTitle;
    private String mContent;

    /**
     * No values are checked; a null title or content is stored as is and later handed to
     * TextView.setText by the adapter.
     */
    public PermissionBean(int iconResId, String title, String content) {
        mIconResId = iconResId;
        mTitle = title;
        mContent = content;
    }

    public int getIconResId() {
        ANRTrace.e(13271);
        try {
            // The return value is read before the finally block runs ANRTrace.a, so tracing never
            // changes what is returned.
            return mIconResId;
        } finally {
            ANRTrace.a(13271);
        }
    }

    public void setIconResId(int pIconResId) {
        ANRTrace.e(13272);
        try {
            mIconResId = pIconResId;
        } finally {
            ANRTrace.a(13272);
        }
    }

    public String getTitle() {
        ANRTrace.e(13273);
        try {
            return mTitle;
        } finally {
            ANRTrace.a(13273);
        }
    }

    public void setTitle(String pTitle) {
        ANRTrace.e(13274);
        try {
            mTitle = pTitle;
        } finally {
            ANRTrace.a(13274);
        }
    }

    public String getContent() {
        ANRTrace.e(13275);
        try {
            return mContent;
        } finally {
            ANRTrace.a(13275);
        }
    }

    public void setContent(String pContent) {
        ANRTrace.e(13276);
        try {
            mContent = pContent;
        } finally {
            ANRTrace.a(13276);
        }
    }
}
