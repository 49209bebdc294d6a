/*
 * Plain holder for one beauty list entry: a string resource for its name, a type code and free
 * text. Each accessor is wrapped in paired ANRTrace calls that share one number.
 */
package com.elrovio.beautyplus.data;

import androidx.annotation.StringRes;

import com.res.ANRTrace;

public class BeautyItem {

    /**
     * Type codes start at 1, and new items default to TYPE_FIRST. setType stores any int without
     * checking it against these four values.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FOURTH = 4;

    @StringRes
    private int nameResId;
    private int type = TYPE_FIRST;
    /**
     * Kept apart from nameResId, and null until setText is called.
     */
    private String text;

    @StringRes
    public int getNameResId() {
        ANRTrace.begin(13642);
        int nameResId = this.nameResId;
        ANRTrace.end(13642);
        return nameResId;
    }

    public void setNameResId(@StringRes int nameResId) {
        ANRTrace.begin(13641);
        this.nameResId = nameResId;
        ANRTrace.end(13641);
    }

    public int getType() {
        ANRTrace.begin(13646);
        int type = this.type;
        ANRTrace.end(13646);
        return type;
    }

    public void setType(int type) {
        ANRTrace.begin(13645);
        this.type = type;
        ANRTrace.end(13645);
    }

    public String getText() {
        ANRTrace.begin(13644);
        String text = this.text;
        ANRTrace.end(13644);
        return text;
    }

    public void setText(String text) {
        ANRTrace.begin(13643);
        this.text = text;
        ANRTrace.end(13643);
    }
}
